/*
 * Holds the result of a payment request as Gson maps it. Each field is filled from the JSON key
 * named in its @SerializedName. @Expose keeps the field included when Gson is built to serialize
 * only exposed fields.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentResults implements Serializable {

    @SerializedName("PaymentUrl")
    @Expose
    private String paymentUrl;

    /**
     * This is a boxed Integer, so it stays null when SelectedPaymentId is missing from the JSON,
     * rather than reading as 0.
     */
    @SerializedName("SelectedPaymentId")
    @Expose
    private Integer selectedPaymentId;

    @SerializedName("PaymentForm")
    @Expose
    private String paymentForm;

    /**
     * A fixed ID lets Java serialization read instances written before compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 6917944298599625462L;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public Integer getSelectedPaymentId() {
        return selectedPaymentId;
    }

    public void setSelectedPaymentId(Integer selectedPaymentId) {
        this.selectedPaymentId = selectedPaymentId;
    }

    public String getPaymentForm() {
        return paymentForm;
    }

    public void setPaymentForm(String paymentForm) {
        this.paymentForm = paymentForm;
    }
}
