/*
 * Built by the payment screen through setters alone and sent as JSON, attached to PaymentModel
 * through setSelectedPaymentGateway.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The gateway chosen on the payment screen, with its charge and the accepted terms, as sent to
 * pre-book.
 */
public class SelectedPaymentGateway {
    /**
     * A setter that is never called leaves its default. Gson by default omits the null strings,
     * while the charge goes out as 0.0 and both flags as false.
     */
    @SerializedName("SelectedPaymentGatewayId")
    @Expose
    private String selectedPaymentGatewayId;
    @SerializedName("PaymentGatewayCharge")
    @Expose
    private double paymentGatewayCharge;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("IsTermsAndConditionAccepted")
    @Expose
    private boolean isTermsAndConditionAccepted;
    @SerializedName("IsThirdParty")
    @Expose
    private boolean isThirdParty;

    public void setSelectedPaymentGatewayId(String selectedPaymentGatewayId) {
        this.selectedPaymentGatewayId = selectedPaymentGatewayId;
    }

    public void setPaymentGatewayCharge(double paymentGatewayCharge) {
        this.paymentGatewayCharge = paymentGatewayCharge;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Separate from PaymentModel's cancellation-policy flag; each is set only through its own
     * setter.
     */
    public void setTermsAndConditionAccepted(boolean termsAndConditionAccepted) {
        isTermsAndConditionAccepted = termsAndConditionAccepted;
    }

    public void setThirdParty(boolean thirdParty) {
        isThirdParty = thirdParty;
    }
}
