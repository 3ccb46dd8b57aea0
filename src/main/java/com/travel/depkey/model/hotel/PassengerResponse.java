package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The passenger forms of a hotel booking: the requested rooms and one passenger entry per guest.
 * Sent back, filled in, to get the payment details.
 */
public class PassengerResponse {
    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;
    @SerializedName("PassengerModel")
    @Expose
    private PassengerModel passengerModel;

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public PassengerModel getPassengerModel() {
        return passengerModel;
    }
}
