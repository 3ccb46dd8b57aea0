/*
 * Gson builds one of these per flight leg, nesting a FlightInfo, a CodeShareInfoAirline, departure
 * and arrival time parts, two TotalDurations and a list of BaggageInfo. The server sends the leg's
 * times in three forms side by side: a full date-time string, a display date string and hour,
 * minute and meridian parts. The class keeps all three and derives none from another. Each field
 * is read-only and may be null when its key is missing.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One flight leg of a journey: airports, dates, times, durations, flight data and baggage.
 */
public class FlightItem implements Serializable {

    /**
     * File name of the airline logo under the site's assets/images.
     */
    @SerializedName("FlightLogo")
    @Expose
    private String flightLogo;
    /**
     * Display strings kept as sent; no localisation is done here.
     */
    @SerializedName("FlightName")
    @Expose
    private String flightName;
    @SerializedName("DepartureCityName")
    @Expose
    private String departureCityName;
    @SerializedName("DepartureAirportName")
    @Expose
    private String departureAirportName;
    @SerializedName("DepartureAirportDisplayName")
    @Expose
    private String departureAirportDisplayName;
    @SerializedName("ArrivalCityName")
    @Expose
    private String arrivalCityName;
    @SerializedName("ArrivalAirportName")
    @Expose
    private String arrivalAirportName;
    @SerializedName("ArrivalAirportDisplayName")
    @Expose
    private String arrivalAirportDisplayName;
    /**
     * Both date-times read "yyyy-MM-dd'T'HH:mm:ss".
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * Not parsed here; a caller needs a parser for the pattern noted above, and a string in any
     * other form would fail that parse.
     */
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    /**
     * Both date strings read "MMM dd, yyyy".
     */
    @SerializedName("DepartureDateString")
    @Expose
    private String departureDateString;
    /**
     * Not derived from arrivalDateTime; both are sent separately, so nothing keeps them
     * consistent.
     */
    @SerializedName("ArrivalDateString")
    @Expose
    private String arrivalDateString;
    /**
     * Hours run 1 to 12 with an AM or PM meridian; for 24-hour use, 12 AM maps to 0, 12 PM to 12
     * and 1 PM to 13.
     */
    @SerializedName("DepartureTimeFormat")
    @Expose
    private DepartureTimeFormat departureTimeFormat;
    /**
     * Typed ArrivalTimeFormat rather than DepartureTimeFormat, so the departure and arrival parts
     * use separate classes.
     */
    @SerializedName("ArrivalTimeFormat")
    @Expose
    private ArrivalTimeFormat arrivalTimeFormat;
    /**
     * Flying time of this leg.
     */
    @SerializedName("DurationPerLeg")
    @Expose
    private TotalDurations durationPerLeg;
    /**
     * Layover (transit) time at the connection of this leg.
     */
    @SerializedName("TransitTime")
    @Expose
    private TotalDurations transitTime;
    /**
     * Nested per-leg details; null if the JSON has no FlightInfo object.
     */
    @SerializedName("FlightInfo")
    @Expose
    private FlightInfo flightInfo;
    @SerializedName("BaggageInfos")
    @Expose
    private ArrayList<BaggageInfo> baggageInfos = null;
    /**
     * A list of strings, not a single code; null when absent.
     */
    @SerializedName("FareBasisCode")
    @Expose
    private ArrayList<String> fareBasisCode = null;
    /**
     * A boxed Integer, null when absent.
     */
    @SerializedName("SegmentNumber")
    @Expose
    private Integer segmentNumber;
    /**
     * Null when the JSON has no code-share block for this leg.
     */
    @SerializedName("CodeShareInfoAirline")
    @Expose
    private CodeShareInfoAirline codeShareInfoAirline;

    public String getFlightLogo() {
        return flightLogo;
    }

    public String getFlightName() {
        return flightName;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public String getDepartureAirportDisplayName() {
        return departureAirportDisplayName;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public String getArrivalAirportDisplayName() {
        return arrivalAirportDisplayName;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureDateString() {
        return departureDateString;
    }

    public String getArrivalDateString() {
        return arrivalDateString;
    }

    public DepartureTimeFormat getDepartureTimeFormat() {
        return departureTimeFormat;
    }

    public ArrivalTimeFormat getArrivalTimeFormat() {
        return arrivalTimeFormat;
    }

    public TotalDurations getDurationPerLeg() {
        return durationPerLeg;
    }

    public TotalDurations getTransitTime() {
        return transitTime;
    }

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public ArrayList<BaggageInfo> getBaggageInfos() {
        return baggageInfos;
    }

    public ArrayList<String> getFareBasisCode() {
        return fareBasisCode;
    }

    public Integer getSegmentNumber() {
        return segmentNumber;
    }

    public CodeShareInfoAirline getCodeShareInfoAirline() {
        return codeShareInfoAirline;
    }
}
