package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Departure clock time of a leg on a 12-hour clock.
 */
public class DepartureTimeFormat implements Serializable {

    /**
     * 1 to 12.
     */
    @SerializedName("Hours")
    @Expose
    private int hours;
    @SerializedName("Minutes")
    @Expose
    private int minutes;
    /**
     * "AM" or "PM".
     */
    @SerializedName("Meridian")
    @Expose
    private String meridian;

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getMeridian() {
        return meridian;
    }
}
