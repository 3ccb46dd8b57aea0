package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of one hotel search: the hotels found and the request as the server took it, which
 * the details call sends back.
 */
public class HotelResponse {
    @SerializedName("Hotels")
    @Expose
    private List<Hotel> hotels;
    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;

    public List<Hotel> getHotels() {
        return hotels;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
