package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to applying or resetting a coupon code: the discount under Data, absent when the
 * code is refused.
 */
public class CouponCodeResponse {
    @SerializedName("Data")
    @Expose
    private CouponCodeData data;

    public CouponCodeData getData() {
        return data;
    }
}
