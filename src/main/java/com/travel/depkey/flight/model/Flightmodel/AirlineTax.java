/*
 * Gson fills a tax code and its amount from the TaxCode and TaxAmount keys. The amount is a
 * double, so adding several taxes can leave rounding residue, as 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One airline tax of a fare quote.
 */
public class AirlineTax implements Serializable {

    @SerializedName("TaxCode")
    @Expose
    private String taxCode;
    @SerializedName("TaxAmount")
    @Expose
    private double taxAmount;

    public String getTaxCode() {
        return taxCode;
    }

    public double getTaxAmount() {
        return taxAmount;
    }
}
