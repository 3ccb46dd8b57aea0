/*
 * Read-only view of one gateway entry as Gson fills it from JSON; there are only getters, so its
 * values come solely from deserialization.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One payment gateway offered for a booking with its service charge.
 */
public class PaymentInfo implements Serializable {

    /**
     * 2 KNET, 15 TAP, 23 MIGS, 30 TAP KNET.
     */
    @SerializedName("PaymentId")
    @Expose
    private int paymentId;
    @SerializedName("PaymentName")
    @Expose
    private String paymentName;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * How this is applied depends on IsPercentage: with it true, a ServiceCharge of 2.5 on a total
     * of 40 comes to 1.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private double serviceCharge;
    /**
     * True when ServiceCharge is a percentage of the total.
     */
    @SerializedName("IsPercentage")
    @Expose
    private boolean isPercentage;
    /**
     * Boxed Integer, so it is null when the key is absent and unboxing it then throws
     * NullPointerException; the other numbers and flags fall back to 0 or false instead.
     */
    @SerializedName("TimeOut")
    @Expose
    private Integer timeOut;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("PaymentGateWayId")
    @Expose
    private int paymentGateWayId;
    @SerializedName("KfhUrl")
    @Expose
    private String kfhUrl;
    /**
     * Kept as sent; nothing in this class applies it to any amount.
     */
    @SerializedName("ConvertionRatio")
    @Expose
    private double convertionRatio;
    @SerializedName("ServiceChargeApp")
    @Expose
    private double serviceChargeApp;
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    public int getPaymentId() {
        return paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    /**
     * getPercentage, getActive and getDefault read the IsPercentage, IsActive and IsDefault flags.
     */
    public boolean getPercentage() {
        return isPercentage;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public boolean getActive() {
        return isActive;
    }

    public int getPaymentGateWayId() {
        return paymentGateWayId;
    }

    public String getKfhUrl() {
        return kfhUrl;
    }

    public double getConvertionRatio() {
        return convertionRatio;
    }

    public double getServiceChargeApp() {
        return serviceChargeApp;
    }

    public boolean getDefault() {
        return isDefault;
    }
}
