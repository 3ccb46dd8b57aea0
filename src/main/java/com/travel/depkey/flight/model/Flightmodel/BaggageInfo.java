/*
 * Holds the JSON values Baggage, SegmentNumber and UniqueKey as mapped by Gson, and can be passed
 * through Java serialization under a fixed serialVersionUID.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaggageInfo implements Serializable
{

    @SerializedName("Baggage")
    @Expose
    private String baggage;
    /**
     * Both numbers are Integer, so an absent key gives null rather than 0; check before unboxing,
     * and compare with equals, since == on Integer compares references outside the small cached
     * range.
     */
    @SerializedName("SegmentNumber")
    @Expose
    private Integer segmentNumber;
    @SerializedName("UniqueKey")
    @Expose
    private Integer uniqueKey;
    private final static long serialVersionUID = 3918660672084022033L;

    public String getBaggage() {
        return baggage;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public Integer getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(Integer segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    public Integer getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(Integer uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

}
