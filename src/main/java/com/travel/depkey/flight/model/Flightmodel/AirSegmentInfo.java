/*
 * Four strings bound by Gson to the JSON keys ArrivalCity, DateOfJourney, DepartureCity and
 * SeatingClass, read and written through paired getters and setters; the class is Serializable
 * with a fixed serialVersionUID.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirSegmentInfo implements Serializable
{

    @SerializedName("ArrivalCity")
    @Expose
    private String arrivalCity;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here, so callers must
     * parse it themselves.
     */
    @SerializedName("DateOfJourney")
    @Expose
    private String dateOfJourney;
    @SerializedName("DepartureCity")
    @Expose
    private String departureCity;
    @SerializedName("SeatingClass")
    @Expose
    private String seatingClass;
    /**
     * Fixed so that serialized copies stay readable after compatible edits to the class; changing
     * it makes older serialized forms fail to deserialize.
     */
    private final static long serialVersionUID = 6106582792820966910L;

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getDateOfJourney() {
        return dateOfJourney;
    }

    public void setDateOfJourney(String dateOfJourney) {
        this.dateOfJourney = dateOfJourney;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getSeatingClass() {
        return seatingClass;
    }

    public void setSeatingClass(String seatingClass) {
        this.seatingClass = seatingClass;
    }

}
