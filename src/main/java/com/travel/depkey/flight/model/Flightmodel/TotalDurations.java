package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A span of days, hours and minutes: a journey's total duration, a leg's flying time or the transit
 * time before the next leg.
 */
public class TotalDurations implements Serializable {

    @SerializedName("Days")
    @Expose
    private Integer days;
    @SerializedName("Hours")
    @Expose
    private Integer hours;
    @SerializedName("Minutes")
    @Expose
    private Integer minutes;

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMinutes() {
        return minutes;
    }
}
