/*
 * Has the same single-field shape as the payment reply: Gson maps the "hotelBookInfo" object into
 * a Result and leaves it null when that key is absent.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreBookingResponse {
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
