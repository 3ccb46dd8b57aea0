/*
 * Holds one check-in fee record that Gson fills from JSON, with each @SerializedName giving the
 * exact JSON key. The getters and setters only read or assign a field, with no checks or
 * conversion. Every field is a primitive or a String, so Java serialization can write a whole
 * instance.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInFee implements Serializable {
    /**
     * Numeric fields are primitives, so a key missing from the JSON leaves them at 0.0 rather than
     * null, and a real zero cannot be told apart from an absent value.
     */
    @SerializedName("Amount")
    @Expose
    double Amount;
    @SerializedName("EquivalentAmount")
    @Expose
    double EquivalentAmount;
    @SerializedName("EquivalentTotalAmount")
    @Expose
    double EquivalentTotalAmount;
    /**
     * String fields stay null when their key is absent, so callers reading a currency should
     * expect null.
     */
    @SerializedName("Currency")
    @Expose
    String Currency;
    @SerializedName("EquivalentCurrency")
    @Expose
    String EquivalentCurrency;
    @SerializedName("MinimumSurcharge")
    @Expose
    double MinimumSurcharge;
    @SerializedName("EquivalentMinimumSurcharge")
    @Expose
    double EquivalentMinimumSurcharge;
    @SerializedName("IsForEachPassenger")
    @Expose
    boolean IsForEachPassenger;
    @SerializedName("IsForEachSegment")
    @Expose
    boolean IsForEachSegment;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getEquivalentAmount() {
        return EquivalentAmount;
    }

    public void setEquivalentAmount(double equivalentAmount) {
        EquivalentAmount = equivalentAmount;
    }

    public double getEquivalentTotalAmount() {
        return EquivalentTotalAmount;
    }

    public void setEquivalentTotalAmount(double equivalentTotalAmount) {
        EquivalentTotalAmount = equivalentTotalAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getEquivalentCurrency() {
        return EquivalentCurrency;
    }

    public void setEquivalentCurrency(String equivalentCurrency) {
        EquivalentCurrency = equivalentCurrency;
    }

    public double getMinimumSurcharge() {
        return MinimumSurcharge;
    }

    public void setMinimumSurcharge(double minimumSurcharge) {
        MinimumSurcharge = minimumSurcharge;
    }

    public double getEquivalentMinimumSurcharge() {
        return EquivalentMinimumSurcharge;
    }

    public void setEquivalentMinimumSurcharge(double equivalentMinimumSurcharge) {
        EquivalentMinimumSurcharge = equivalentMinimumSurcharge;
    }

    /**
     * The accessors drop the Is prefix that the field and JSON key carry, so code calls
     * isForEachPassenger while the JSON key stays IsForEachPassenger.
     */
    public boolean isForEachPassenger() {
        return IsForEachPassenger;
    }

    public void setForEachPassenger(boolean forEachPassenger) {
        IsForEachPassenger = forEachPassenger;
    }

    public boolean isForEachSegment() {
        return IsForEachSegment;
    }

    public void setForEachSegment(boolean forEachSegment) {
        IsForEachSegment = forEachSegment;
    }
}
