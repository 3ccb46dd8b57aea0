/*
 * Carries a coupon discount amount and its currency, which Gson reads from the "DiscountAmt" and
 * "Currency" keys.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponCodeData {
    /**
     * A primitive double, so a missing key yields 0.0, which can't be told apart from a real zero
     * discount.
     */
    @SerializedName("DiscountAmt")
    @Expose
    private double discountAmt;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public double getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(double discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
