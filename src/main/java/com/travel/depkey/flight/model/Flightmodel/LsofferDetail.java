/*
 * Holds the offer reference Gson reads from the JSON keys OfferID, OfferItemID and PassengerReff;
 * there are only getters, so its values come only from deserialization.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Offer reference of a journey, sent back to the provider.
 */
public class LsofferDetail implements Serializable {

    @SerializedName("OfferID")
    @Expose
    private String offerID;
    @SerializedName("OfferItemID")
    @Expose
    private String offerItemID;
    /**
     * The key is spelled PassengerReff and must match the JSON exactly, or the field stays null.
     */
    @SerializedName("PassengerReff")
    @Expose
    private String passengerReff;

    public String getOfferID() {
        return offerID;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public String getPassengerReff() {
        return passengerReff;
    }
}
