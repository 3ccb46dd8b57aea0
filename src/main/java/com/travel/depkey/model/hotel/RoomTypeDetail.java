package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One requested room of a search: its identifier, name and guest counts.
 */
public class RoomTypeDetail implements Serializable {
    /**
     * Kept as text; a JSON number reads as its digits.
     */
    @SerializedName("RoomTypeIdentifier")
    @Expose
    private String roomTypeIdentifier;
    @SerializedName("RoomTypeName")
    @Expose
    private String roomTypeName;
    @SerializedName("AdultCount")
    @Expose
    private int adultCount;
    @SerializedName("ChildCount")
    @Expose
    private int childCount;

    public String getRoomTypeIdentifier() {
        return roomTypeIdentifier;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }
}
