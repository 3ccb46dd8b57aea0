/*
 * Mirrors the server's hotel search so that each reply can carry it back. The stay and room fields
 * are only read here. The culture, source, device, mobile-app and currency fields are only
 * written. The same object can therefore be read from one reply and filled out before it is sent
 * again.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The hotel search as the server holds it (stay, rooms and their guests), echoed in the search,
 * details, passenger and payment answers. The payment screen adds the booking's culture, source,
 * device and currency before pre-booking.
 */
public class RequestInfo implements Serializable {
    @SerializedName("CheckInDate")
    @Expose
    private String checkInDate;
    @SerializedName("CheckOutDate")
    @Expose
    private String checkOutDate;
    /**
     * Read as sent; it is not worked out from the two dates here, and nothing checks it against
     * them.
     */
    @SerializedName("NoOfNights")
    @Expose
    private int noOfNights;
    /**
     * Held apart from RoomTypeDetails; nothing here keeps this count equal to the list's size.
     */
    @SerializedName("RoomCount")
    @Expose
    private int roomCount;
    @SerializedName("DestinationCity")
    @Expose
    private String destinationCity;
    @SerializedName("RoomTypeDetails")
    @Expose
    private List<RoomTypeDetail> roomTypeDetails;
    @SerializedName("CurrentCulture")
    @Expose
    private String currentCulture;
    @SerializedName("SourceInfo")
    @Expose
    private String sourceInfo;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    /**
     * Set through setMobileApp, which drops the is prefix; the JSON key stays IsMobileApp.
     */
    @SerializedName("IsMobileApp")
    @Expose
    private boolean isMobileApp;
    /**
     * Write-only, like the four fields above it, so its value shows only in the outgoing JSON.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public int getNoOfNights() {
        return noOfNights;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public List<RoomTypeDetail> getRoomTypeDetails() {
        return roomTypeDetails;
    }

    public void setCurrentCulture(String currentCulture) {
        this.currentCulture = currentCulture;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobileApp(boolean mobileApp) {
        isMobileApp = mobileApp;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
