package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Last date to pay for a trip booked with pay later.
 */
public class PaylaterDate implements Serializable {

    /**
     * Reads "yyyy-MM-dd'T'HH:mm:ss".
     */
    @SerializedName("LastPaymentDate")
    @Expose
    private String lastPaymentDate;

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }
}
