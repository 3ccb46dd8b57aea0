/*
 * Wraps the JSON object under "hotelBookInfo" in a payment reply, which Gson turns into a Result;
 * the field is null if that key is absent.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequestResponse {
    @SerializedName("hotelBookInfo")
    @Expose
    private Result hotelBookInfo;

    public Result getHotelBookInfo() {
        return hotelBookInfo;
    }

    public void setHotelBookInfo(Result hotelBookInfo) {
        this.hotelBookInfo = hotelBookInfo;
    }

}
