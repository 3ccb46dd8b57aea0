package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment details of a hotel booking: total, payment options, passengers, request and the
 * selected hotel. The payment screen fills in the chosen gateway and options and sends it to
 * pre-book.
 */
public class PaymentResponse {
    @SerializedName("SelectedHotel")
    @Expose
    private Hotel selectedHotel;
    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;
    @SerializedName("PassengerModel")
    @Expose
    private PassengerModel passengerModel;
    @SerializedName("PaymentModel")
    @Expose
    private PaymentModel paymentModel;
    @SerializedName("RefundProtectConfiguration")
    @Expose
    private RefundProtectConfiguration refundProtectConfiguration;
    @SerializedName("FinalTotal")
    @Expose
    private double finalTotal;
    @SerializedName("SessionKey")
    @Expose
    private String sessionKey;

    public Hotel getSelectedHotel() {
        return selectedHotel;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public PassengerModel getPassengerModel() {
        return passengerModel;
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public RefundProtectConfiguration getRefundProtectConfiguration() {
        return refundProtectConfiguration;
    }

    public double getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(double finalTotal) {
        this.finalTotal = finalTotal;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
