package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Refund class of a trip.
 */
public class RefundInfo implements Serializable {

    /**
     * 0 refundable, 1 refundable with a charge, 2 non-refundable.
     */
    @SerializedName("Value")
    @Expose
    private int value;
    @SerializedName("Name")
    @Expose
    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
