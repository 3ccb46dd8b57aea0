package com.travel.depkey.flight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;

import java.util.ArrayList;

/**
 * Answer of one flight search API: the search id, the request as the server read it, and the trips.
 */
public class FlightResultModelItem {

    @SerializedName("SearchId")
    @Expose
    private String searchId;
    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;
    @SerializedName("FlightTrips")
    @Expose
    private ArrayList<FlightTrip> flightTrips = null;

    public String getSearchId() {
        return searchId;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public ArrayList<FlightTrip> getFlightTrips() {
        return flightTrips;
    }
}
