/*
 * Exposes two integer ids that Gson fills from JSON keys; with getters only and no setters,
 * callers can only read what deserialization put there.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ids of the booking made for a trip.
 */
public class BookingResults implements Serializable {

    /**
     * A missing key leaves 0, because a primitive int has no null.
     */
    @SerializedName("TransactionId")
    @Expose
    private int transactionId;
    @SerializedName("TransactionTypeDetailId")
    @Expose
    private int transactionTypeDetailId;

    public int getTransactionId() {
        return transactionId;
    }

    public int getTransactionTypeDetailId() {
        return transactionTypeDetailId;
    }
}
