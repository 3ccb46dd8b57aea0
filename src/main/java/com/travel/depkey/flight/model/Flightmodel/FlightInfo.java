/*
 * Read-only flight data for one leg, which Gson fills from JSON and FlightItem holds in its
 * flightInfo field. Each value is kept as the server sent it: times and journey time stay strings,
 * with no parsing or conversion, and there are no setters. Counts and flags use boxed Integer and
 * Boolean, so each reads null when its key is missing rather than 0 or false.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flight data of one leg: codes, airports, terminals, times, cabin and meal.
 */
public class FlightInfo implements Serializable {

    @SerializedName("FlightCode")
    @Expose
    private String flightCode;
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;
    /**
     * The code and the display code are separate keys; nothing here derives one from the other.
     */
    @SerializedName("DepartureCityCode")
    @Expose
    private String departureCityCode;
    @SerializedName("DepartureCityDisplayCode")
    @Expose
    private String departureCityDisplayCode;
    @SerializedName("ArrivalCityCode")
    @Expose
    private String arrivalCityCode;
    @SerializedName("ArrivalCityDisplayCode")
    @Expose
    private String arrivalCityDisplayCode;
    @SerializedName("DepartureTerminal")
    @Expose
    private String departureTerminal;
    @SerializedName("ArrivalTerminal")
    @Expose
    private String arrivalTerminal;
    /**
     * Plain strings with no format check. FlightItem has its own date-time strings and time parts
     * for the leg, and nothing here keeps them in step.
     */
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    @SerializedName("ArrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("BookingCode")
    @Expose
    private String bookingCode;
    @SerializedName("MealCode")
    @Expose
    private String mealCode;
    @SerializedName("JourneyTime")
    @Expose
    private String journeyTime;
    @SerializedName("AircraftName")
    @Expose
    private String aircraftName;
    @SerializedName("EquipmentNumber")
    @Expose
    private String equipmentNumber;
    /**
     * A boxed Integer, null when absent; unboxing it into an int throws NullPointerException.
     */
    @SerializedName("DayChange")
    @Expose
    private Integer dayChange;
    /**
     * These getter names keep the is prefix (getIsConnection), unlike FlightTrip's getters, which
     * drop it.
     */
    @SerializedName("IsConnection")
    @Expose
    private Boolean isConnection;
    @SerializedName("IsAirportChange")
    @Expose
    private Boolean isAirportChange;
    /**
     * Null when absent, not 0.
     */
    @SerializedName("NumberOfStops")
    @Expose
    private Integer numberOfStops;
    /**
     * Kept as a string, not parsed into a number.
     */
    @SerializedName("FlightId")
    @Expose
    private String flightId;
    @SerializedName("AvailSource")
    @Expose
    private String availSource;
    /**
     * Y economy, W premium economy, C business, F first.
     */
    @SerializedName("CabinClass")
    @Expose
    private String cabinClass;
    /**
     * Kept as an opaque string; nothing here reads its value.
     */
    @SerializedName("MarriageGroup")
    @Expose
    private String marriageGroup;
    /**
     * segmentRefKey and segmentKey are two separate keys, and the class does not link them.
     */
    @SerializedName("SegmentRefKey")
    @Expose
    private String segmentRefKey;
    @SerializedName("SegmentKey")
    @Expose
    private String segmentKey;

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public String getDepartureCityDisplayCode() {
        return departureCityDisplayCode;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public String getArrivalCityDisplayCode() {
        return arrivalCityDisplayCode;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getJourneyTime() {
        return journeyTime;
    }

    public String getAircraftName() {
        return aircraftName;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public Integer getDayChange() {
        return dayChange;
    }

    public Boolean getIsConnection() {
        return isConnection;
    }

    public Boolean getIsAirportChange() {
        return isAirportChange;
    }

    public Integer getNumberOfStops() {
        return numberOfStops;
    }

    public String getFlightId() {
        return flightId;
    }

    public String getAvailSource() {
        return availSource;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getMarriageGroup() {
        return marriageGroup;
    }

    public String getSegmentRefKey() {
        return segmentRefKey;
    }

    public String getSegmentKey() {
        return segmentKey;
    }
}
