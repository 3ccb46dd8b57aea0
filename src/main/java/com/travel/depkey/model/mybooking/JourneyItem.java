/*
 * Read-only holder that Gson fills from one leg of a booking reply. Every value, the times
 * included, stays the server's text and is not parsed here.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One flight leg of a booked journey: airline logo file, departure and arrival times and cities.
 */
public class JourneyItem {

    @SerializedName("FlightLogo")
    @Expose
    private String flightLogo;
    /**
     * Kept as a String, so any parsing or time-zone handling is up to the caller; nothing here
     * checks that arrival follows departure.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    @SerializedName("DepartureCityCode")
    @Expose
    private String departureCityCode;
    @SerializedName("DepartureCityName")
    @Expose
    private String departureCityName;
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    /**
     * Code and name come as separate keys, and nothing here ties one to the other.
     */
    @SerializedName("ArrivalCityCode")
    @Expose
    private String arrivalCityCode;
    @SerializedName("ArrivalCityName")
    @Expose
    private String arrivalCityName;

    public String getFlightLogo() {
        return flightLogo;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }
}
