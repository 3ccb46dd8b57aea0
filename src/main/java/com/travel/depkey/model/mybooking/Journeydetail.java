/*
 * Describes one direction of a booked journey as Gson reads it from JSON: a direction label, an
 * ordered list of JourneyItem entries, two duration objects and a stop count, each bound to its
 * key by @SerializedName. The accessors only read or replace single fields.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Journeydetail {

    @SerializedName("TravelDirection")
    @Expose
    private String travelDirection;
    /**
     * Gson fills this list in JSON array order and leaves it null when the key is absent, so code
     * that iterates the items needs a null check.
     */
    @SerializedName("JourneyItems")
    @Expose
    private List<com.travel.depkey.model.mybooking.JourneyItem> journeyItems = null;
    @SerializedName("TotalDurations")
    @Expose
    private TotalDurations totalDurations;
    @SerializedName("TotalFlightDurations")
    @Expose
    private TotalFlightDurations totalFlightDurations;
    /**
     * Stored as received and left at 0 when the key is missing. Nothing here checks it against the
     * size of journeyItems.
     */
    @SerializedName("TotalStops")
    @Expose
    private int totalStops;

    public String getTravelDirection() {
        return travelDirection;
    }

    public void setTravelDirection(String travelDirection) {
        this.travelDirection = travelDirection;
    }

    public List<com.travel.depkey.model.mybooking.JourneyItem> getJourneyItems() {
        return journeyItems;
    }

    public void setJourneyItems(List<com.travel.depkey.model.mybooking.JourneyItem> journeyItems) {
        this.journeyItems = journeyItems;
    }

    public TotalDurations getTotalDurations() {
        return totalDurations;
    }

    public void setTotalDurations(TotalDurations totalDurations) {
        this.totalDurations = totalDurations;
    }

    public TotalFlightDurations getTotalFlightDurations() {
        return totalFlightDurations;
    }

    public void setTotalFlightDurations(TotalFlightDurations totalFlightDurations) {
        this.totalFlightDurations = totalFlightDurations;
    }

    public int getTotalStops() {
        return totalStops;
    }

    public void setTotalStops(int totalStops) {
        this.totalStops = totalStops;
    }

}
