package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guests of a hotel booking as one flat list: room by room, adults before children.
 */
public class PassengerModel {
    @SerializedName("PassengerDetails")
    @Expose
    private List<PassengerDetail> passengerDetails;

    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(List<PassengerDetail> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }
}
