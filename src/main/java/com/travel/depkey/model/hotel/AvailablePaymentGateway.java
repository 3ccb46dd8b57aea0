package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment gateway offered for a hotel booking (2 KNET, 30 TAP KNET, 15 TAP, 23 KFH) with its
 * service charge, flat or in percent.
 */
public class AvailablePaymentGateway {
    @SerializedName("PaymentId")
    @Expose
    private long paymentId;
    @SerializedName("ServiceCharge")
    @Expose
    private double serviceCharge;
    @SerializedName("IsPercentage")
    @Expose
    private boolean isPercentage;
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    public long getPaymentId() {
        return paymentId;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public boolean isIsPercentage() {
        return isPercentage;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
