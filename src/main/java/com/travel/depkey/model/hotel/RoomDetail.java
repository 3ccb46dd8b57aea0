package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One bookable room of a hotel with its price, board, pay-later terms and cancellation rules.
 */
public class RoomDetail implements Serializable {
    /**
     * A primitive, so it compares by value with the boxed ids of an allocation option.
     */
    @SerializedName("RoomUniqueId")
    @Expose
    private long roomUniqueId;
    @SerializedName("RoomCode")
    @Expose
    private String roomCode;
    @SerializedName("RoomName")
    @Expose
    private String roomName;
    @SerializedName("AdultCount")
    @Expose
    private int adultCount;
    @SerializedName("ChildCount")
    @Expose
    private int childCount;
    @SerializedName("BoardType")
    @Expose
    private String boardType;
    @SerializedName("FareDetails")
    @Expose
    private FareDetails fareDetails;
    /**
     * True when the room can be booked now and paid later.
     */
    @SerializedName("CanInvoice")
    @Expose
    private boolean canInvoice;
    @SerializedName("PaylaterDates")
    @Expose
    private PaylaterDates paylaterDates;
    @SerializedName("CancellationPolicy")
    @Expose
    private CancellationPolicy cancellationPolicy;
    @SerializedName("ExtraNotes")
    @Expose
    private List<ExtraNote> extraNotes;

    public long getRoomUniqueId() {
        return roomUniqueId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getBoardType() {
        return boardType;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public boolean isCanInvoice() {
        return canInvoice;
    }

    public PaylaterDates getPaylaterDates() {
        return paylaterDates;
    }

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public List<ExtraNote> getExtraNotes() {
        return extraNotes;
    }
}
