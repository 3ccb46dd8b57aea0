package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery time slot for cash on delivery.
 */
public class CashOnDeliveryTimeTableModel implements Serializable {

    @SerializedName("TimeId")
    @Expose
    private int timeId;
    @SerializedName("TimeCategory")
    @Expose
    private int timeCategory;
    /**
     * Clock time ending in AM or PM, e.g. "9:00 AM".
     */
    @SerializedName("FromTime")
    @Expose
    private String fromTime;
    @SerializedName("ToTime")
    @Expose
    private String toTime;
    /**
     * 0 when the slot is full.
     */
    @SerializedName("Capacity")
    @Expose
    private int capacity;

    public int getTimeId() {
        return timeId;
    }

    public int getTimeCategory() {
        return timeCategory;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public int getCapacity() {
        return capacity;
    }
}
