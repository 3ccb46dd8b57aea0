/*
 * Read-only record of one changed leg as Gson reads it from JSON; it only stores strings and
 * exposes them through getters.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A leg whose schedule the airline changed, listed when a booking meets a schedule change.
 */
public class ScheduleChanged implements Serializable {

    @SerializedName("Airline")
    @Expose
    private String airline;
    @SerializedName("FlightCode")
    @Expose
    private String flightCode;
    @SerializedName("From")
    @Expose
    private String from;
    @SerializedName("To")
    @Expose
    private String to;
    /**
     * Reads "M/dd/yyyy h:mm:ss a".
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * Kept as the raw string like DepartureDateTime; no parsing happens in this class, so its form
     * is not checked.
     */
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;

    public String getAirline() {
        return airline;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Returns the unparsed string; a caller parsing it with the pattern above needs the h and a
     * parts together, since h alone is a 12-hour value.
     */
    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }
}
