package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The details of the chosen hotel with the search request. The booking screens send it back,
 * with the chosen room ids on the hotel, to fetch cancellation rules and passenger forms.
 */
public class HotelDetails implements Serializable {
    @SerializedName("SelectedHotel")
    @Expose
    private Hotel selectedHotel;
    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;
    @SerializedName("SessionKey")
    @Expose
    private String sessionKey;

    public Hotel getSelectedHotel() {
        return selectedHotel;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
