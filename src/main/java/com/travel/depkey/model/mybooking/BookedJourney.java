package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds one direction of a booked trip as Gson maps it from JSON: a direction label, the ordered
 * journey items, two duration objects and a stop count. The class only stores these values and
 * derives nothing from them.
 */
public class BookedJourney {

    @SerializedName("TravelDirection")
    @Expose
    private String travelDirection;
    @SerializedName("JourneyItems")
    @Expose
    private List<JourneyItem> journeyItems = null;
    @SerializedName("TotalDurations")
    @Expose
    private TotalDurations totalDurations;
    @SerializedName("TotalFlightDurations")
    @Expose
    private TotalFlightDurations totalFlightDurations;
    /**
     * totalStops is read as sent, not counted from journeyItems. A missing key leaves 0, the same
     * as a trip with no stops.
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

    public List<JourneyItem> getJourneyItems() {
        return journeyItems;
    }

    public void setJourneyItems(List<JourneyItem> journeyItems) {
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
