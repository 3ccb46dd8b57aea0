/*
 * Gson fills the three fields from the JSON keys Value, Amount and Currency, and the class offers
 * only getters, so the values stay as parsed.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cancellation rule: its text (HTML) and the amount charged.
 */
public class CancellationPolicy_ implements Serializable {
    @SerializedName("Value")
    @Expose
    private String value;
    /**
     * Stays 0.0 when the JSON has no Amount key, since a primitive double cannot be null.
     */
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getValue() {
        return value;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
