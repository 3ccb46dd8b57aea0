/*
 * Holds one coupon result as Gson maps it: a currency code and a discount amount, read from the
 * JSON keys "Currency" and "DiscountAmt", with plain accessors and no logic.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class CouponCodeData {

    @SerializedName("Currency")
    @Expose
    private String currency;

    /**
     * Primitive, so a response without "DiscountAmt" leaves 0.0 rather than null, and a missing
     * discount reads the same as a zero one.
     */
    @SerializedName("DiscountAmt")
    @Expose
    private double discountAmt;

    public double getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(double discountAmt) {
        this.discountAmt = discountAmt;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
