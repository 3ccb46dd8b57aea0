/*
 * Holds the payment options the server sends for a booking, read by Gson, together with the user's
 * picks. SelectedPaymentId, IsPayLaterActive, the two SMS selected flags, IsRefundProtectSelected,
 * RefundProtectAmount and IsFlightPayLaterChecked have setters and can change after parsing; the
 * other fields have only getters and keep what the JSON gave. No method computes or checks
 * anything, so totals and charges must be worked out by the caller.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.flight.model.addon.Addons;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Payment part of a flight booking: gateways, cash on delivery, pay later, SMS options and refund
 * protection, with the choices the user made.
 */
public class PaymentModel implements Serializable {

    /**
     * An int, so it reads 0 until set or when the key is absent; nothing here checks it against
     * the PaymentInfos list.
     */
    @SerializedName("SelectedPaymentId")
    @Expose
    private int selectedPaymentId;
    @SerializedName("PaymentInfos")
    @Expose
    private ArrayList<PaymentInfo> paymentInfos = null;
    @SerializedName("CashOnDeliveryInfo")
    @Expose
    private CashOnDeliveryInfo cashOnDeliveryInfo;
    /**
     * The IsXxxAvailable and IsXxxActive flags are separate keys and are never derived from one
     * another here.
     */
    @SerializedName("IsCodAvailable")
    @Expose
    private boolean isCodAvailable;
    @SerializedName("IsPayLaterAvailable")
    @Expose
    private boolean isPayLaterAvailable;
    /**
     * PayLaterAmount and PayLaterAmountConv are two separate values; this class does not convert
     * one into the other.
     */
    @SerializedName("PayLaterAmount")
    @Expose
    private double payLaterAmount;
    @SerializedName("PayLaterAmountConv")
    @Expose
    private double payLaterAmountConv;
    @SerializedName("PayLaterId")
    @Expose
    private int payLaterId;
    @SerializedName("IsPayLaterActive")
    @Expose
    private boolean isPayLaterActive;
    @SerializedName("IsCashOnDeliveryActive")
    @Expose
    private boolean isCashOnDeliveryActive;
    @SerializedName("kfhSessionId")
    @Expose
    private String kfhSessionId;
    @SerializedName("TapPaymentToken")
    @Expose
    private String tapPaymentToken;
    /**
     * BookingAddOns and Notes are null when their keys are absent, so check before iterating.
     */
    @SerializedName("BookingAddOns")
    @Expose
    private ArrayList<Addons> bookingAddOns = null;
    /**
     * Notes shown to the user on the review screen.
     */
    @SerializedName("Notes")
    @Expose
    private ArrayList<String> notes = null;
    /**
     * Both SMS charges are boxed Double: null when the key is absent, so unboxing them, e.g. in
     * arithmetic, throws NullPointerException.
     */
    @SerializedName("SMSCharge")
    @Expose
    private Double sMSCharge;
    @SerializedName("RemainderSMSCharge")
    @Expose
    private Double remainderSMSCharge;
    @SerializedName("IsSMSNotificationActive")
    @Expose
    private boolean isSMSNotificationActive;
    @SerializedName("IsReminderSMSNotificationActive")
    @Expose
    private boolean isReminderSMSNotificationActive;
    @SerializedName("IsSMSNotificationSelected")
    @Expose
    private boolean isSMSNotificationSelected;
    @SerializedName("IsReminderSMSNotificationSelected")
    @Expose
    private boolean isReminderSMSNotificationSelected;
    /**
     * Percentage of the total charged for refund protection.
     */
    @SerializedName("RefundProtectCharge")
    @Expose
    private double refundProtectCharge;
    @SerializedName("IsRefundProtectSelected")
    @Expose
    private boolean isRefundProtectSelected;
    @SerializedName("RefundProtectAmount")
    @Expose
    private double refundProtectAmount;
    @SerializedName("IsFlightPayLaterChecked")
    @Expose
    private boolean isFlightPayLaterChecked;

    public int getSelectedPaymentId() {
        return selectedPaymentId;
    }

    public void setSelectedPaymentId(int selectedPaymentId) {
        this.selectedPaymentId = selectedPaymentId;
    }

    public ArrayList<PaymentInfo> getPaymentInfos() {
        return paymentInfos;
    }

    public CashOnDeliveryInfo getCashOnDeliveryInfo() {
        return cashOnDeliveryInfo;
    }

    public boolean getCodAvailable() {
        return isCodAvailable;
    }

    public boolean getPayLaterAvailable() {
        return isPayLaterAvailable;
    }

    public double getPayLaterAmount() {
        return payLaterAmount;
    }

    public double getPayLaterAmountConv() {
        return payLaterAmountConv;
    }

    public int getPayLaterId() {
        return payLaterId;
    }

    public boolean getPayLaterActive() {
        return isPayLaterActive;
    }

    /**
     * Overwrites the flag read from JSON with the value given; nothing else in the model changes
     * with it.
     */
    public void setPayLaterActive(boolean isPayLaterActive) {
        this.isPayLaterActive = isPayLaterActive;
    }

    public boolean getCashOnDeliveryActive() {
        return isCashOnDeliveryActive;
    }

    public String getKfhSessionId() {
        return kfhSessionId;
    }

    public String getTapPaymentToken() {
        return tapPaymentToken;
    }

    public ArrayList<Addons> getBookingAddOns() {
        return bookingAddOns;
    }

    public ArrayList<String> getNotes() {
        return notes;
    }

    /**
     * The getter name starts with a lower-case s, following the field name.
     */
    public Double getsMSCharge() {
        return sMSCharge;
    }

    public Double getRemainderSMSCharge() {
        return remainderSMSCharge;
    }

    public boolean getSMSNotificationActive() {
        return isSMSNotificationActive;
    }

    public boolean getReminderSMSNotificationActive() {
        return isReminderSMSNotificationActive;
    }

    public boolean getSMSNotificationSelected() {
        return isSMSNotificationSelected;
    }

    /**
     * Selecting either SMS option does not check the matching IsXxxActive flag.
     */
    public void setSMSNotificationSelected(boolean isSMSNotificationSelected) {
        this.isSMSNotificationSelected = isSMSNotificationSelected;
    }

    public boolean getReminderSMSNotificationSelected() {
        return isReminderSMSNotificationSelected;
    }

    public void setReminderSMSNotificationSelected(boolean isReminderSMSNotificationSelected) {
        this.isReminderSMSNotificationSelected = isReminderSMSNotificationSelected;
    }

    public double getRefundProtectCharge() {
        return refundProtectCharge;
    }

    /**
     * Selecting refund protection does not set RefundProtectAmount; the two setters are
     * independent.
     */
    public void setRefundProtectSelected(boolean isRefundProtectSelected) {
        this.isRefundProtectSelected = isRefundProtectSelected;
    }

    /**
     * Stores the amount as given; the percentage in RefundProtectCharge is not applied here, so
     * the caller works it out, e.g. a charge of 5 on a total of 200 gives 10.
     */
    public void setRefundProtectAmount(double refundProtectAmount) {
        this.refundProtectAmount = refundProtectAmount;
    }

    /**
     * Has a setter only; the flag changes nothing else in this model.
     */
    public void setFlightPayLaterChecked(boolean isFlightPayLaterChecked) {
        this.isFlightPayLaterChecked = isFlightPayLaterChecked;
    }
}
