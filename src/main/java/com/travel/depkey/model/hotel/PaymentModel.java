/*
 * Carries the payment options the server offers and, through its setters, the choices the payment
 * screen records before the model is sent back. Gateways, SMS settings and the refund-protect
 * charge are only read here. The selected gateway, terms acceptance, SMS and refund-protect
 * choices are only written. Pay-later can be both read and set, and its active flag is only read.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment part of a hotel booking: the gateways offered, SMS and refund-protect charges,
 * pay-later state, and the choices the payment screen sends back.
 */
public class PaymentModel {
    @SerializedName("AvailablePaymentGateways")
    @Expose
    private List<AvailablePaymentGateway> availablePaymentGateways;
    @SerializedName("SMSSettingsInfo")
    @Expose
    private SMSSettingsInfo sMSSettingsInfo;
    /**
     * Percent of the total.
     */
    @SerializedName("RefundProtectCharge")
    @Expose
    private double refundProtectCharge;
    @SerializedName("SelectedPaymentGateway")
    @Expose
    private SelectedPaymentGateway selectedPaymentGateway;
    @SerializedName("IsCancellationPolicyTermsAccepted")
    @Expose
    private boolean isCancellationPolicyTermsAccepted;
    @SerializedName("IsSMSNotificationActive")
    @Expose
    private boolean isSMSNotificationActive;
    @SerializedName("IsRefundProtectSelected")
    @Expose
    private boolean isRefundProtectSelected;
    /**
     * Set by the caller next to setRefundProtectSelected; a double, so it stays 0.0 when it is
     * never set.
     */
    @SerializedName("RefundProtectAmount")
    @Expose
    private double refundProtectAmount;
    /**
     * IsPaylater is the choice the screen can read and change, while IsPayLaterActive below has
     * only a getter and keeps whatever the server sent.
     */
    @SerializedName("IsPaylater")
    @Expose
    private boolean isPaylater;
    @SerializedName("IsPayLaterActive")
    @Expose
    private boolean isPayLaterActive;

    public List<AvailablePaymentGateway> getAvailablePaymentGateways() {
        return availablePaymentGateways;
    }

    /**
     * The getter keeps the field's lower-case s, so callers use getsMSSettingsInfo.
     */
    public SMSSettingsInfo getsMSSettingsInfo() {
        return sMSSettingsInfo;
    }

    public double getRefundProtectCharge() {
        return refundProtectCharge;
    }

    public void setSelectedPaymentGateway(SelectedPaymentGateway selectedPaymentGateway) {
        this.selectedPaymentGateway = selectedPaymentGateway;
    }

    /**
     * The setter drops the field's is prefix, but Gson works on fields, so the JSON key stays
     * IsCancellationPolicyTermsAccepted.
     */
    public void setCancellationPolicyTermsAccepted(boolean cancellationPolicyTermsAccepted) {
        isCancellationPolicyTermsAccepted = cancellationPolicyTermsAccepted;
    }

    public void setSMSNotificationActive(boolean sMSNotificationActive) {
        isSMSNotificationActive = sMSNotificationActive;
    }

    public void setRefundProtectSelected(boolean refundProtectSelected) {
        isRefundProtectSelected = refundProtectSelected;
    }

    public void setRefundProtectAmount(double refundProtectAmount) {
        this.refundProtectAmount = refundProtectAmount;
    }

    public boolean isPaylater() {
        return isPaylater;
    }

    public void setPaylater(boolean paylater) {
        isPaylater = paylater;
    }

    public boolean isPayLaterActive() {
        return isPayLaterActive;
    }
}
