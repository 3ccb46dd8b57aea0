package com.travel.depkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.Currency.CurrencyModel;

import java.util.List;

/**
 * Reply of common/GetCurrencyDetails: one row per currency with its rate against the base
 * currency and its decimal places. SplashActivity writes it back to JSON and reads the "result"
 * array from that.
 */
public class CurrencyResponseBase {

    @SerializedName("result")
    @Expose
    private List<CurrencyModel> result = null;
}
