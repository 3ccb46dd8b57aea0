/*
 * Maps the payment-options JSON of a sports booking to a gateway array and a total through Gson.
 * Callers pick a gateway from the array and read its service charge against the total. They may
 * change gateways through the setters before the model is written back to JSON. Every field
 * carries @Expose, so the written JSON holds all of them whether or not Gson excludes unannotated
 * fields.
 */
package com.travel.depkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment options of a sports booking: the gateways the server offers, read by SportsDataHandler
 * and sent back as JSON with the KFH form.
 */
public class PaymentModel {

    /**
     * This is null when the reply has no AvailablePaymentGateways key and an empty array when the
     * server lists none, so check both before indexing.
     */
    @SerializedName("AvailablePaymentGateways")
    @Expose
    private AvailablePaymentGateways[] availablePaymentGateways;

    @SerializedName("TotalAmount")
    @Expose
    private double totalAmount;

    /**
     * Returns the stored array itself, so edits to its elements change this model.
     */
    public AvailablePaymentGateways[] getAvailablePaymentGateways() {
        return availablePaymentGateways;
    }

    /**
     * Keeps the passed array by reference, without copying it.
     */
    public void setAvailablePaymentGateways(AvailablePaymentGateways[] availablePaymentGateways) {
        this.availablePaymentGateways = availablePaymentGateways;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * One payment gateway with its service charge. An inner class, so each gateway belongs to a
     * payment model (created with paymentModel.new AvailablePaymentGateways()).
     */
    public class AvailablePaymentGateways {

        /**
         * 2 KNET, 15 TAP, 23 MIGS/KFH, 30 TAP KNET.
         */
        @SerializedName("PaymentGateWayId")
        @Expose
        private int paymentGateWayId;
        @SerializedName("PaymentId")
        @Expose
        private int paymentId;
        /**
         * A percentage of the total when isPercentage is true, else an amount.
         */
        @SerializedName("ServiceCharge")
        @Expose
        private double serviceCharge;
        /**
         * Decides how serviceCharge is read: with true, 2.5 on a total of 40 means a charge of
         * 1.0; with false, 2.5 is the charge itself.
         */
        @SerializedName("IsPercentage")
        @Expose
        private boolean isPercentage;
        @SerializedName("IsThirdParty")
        @Expose
        private boolean thirdParty;
        @SerializedName("IsActive")
        @Expose
        private boolean active;
        @SerializedName("IsDefault")
        @Expose
        private boolean isDefault;
        @SerializedName("CheckoutPublicKey")
        @Expose
        private String checkoutPublicKey;
        @SerializedName("CredimaxUrl")
        @Expose
        private String credimaxUrl;
        @SerializedName("Currency")
        @Expose
        private String currency;
        @SerializedName("KfhUrl")
        @Expose
        private String kfhUrl;
        @SerializedName("PaymentName")
        @Expose
        private String paymentName;

        /**
         * Compare the result with the codes in the field comment above to tell which gateway this
         * is, for example 23 for MIGS/KFH.
         */
        public int getPaymentGateWayId() {
            return paymentGateWayId;
        }

        public void setPaymentGateWayId(int paymentGateWayId) {
            this.paymentGateWayId = paymentGateWayId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        /**
         * Returns the raw figure, whose meaning depends on isIsPercentage.
         */
        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public boolean isIsPercentage() {
            return isPercentage;
        }

        public void setIsPercentage(boolean isPercentage) {
            this.isPercentage = isPercentage;
        }

        public boolean isThirdParty() {
            return thirdParty;
        }

        public void setThirdParty(boolean thirdParty) {
            this.thirdParty = thirdParty;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setCheckoutPublicKey(String checkoutPublicKey) {
            this.checkoutPublicKey = checkoutPublicKey;
        }

        public void setCredimaxUrl(String credimaxUrl) {
            this.credimaxUrl = credimaxUrl;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setKfhUrl(String kfhUrl) {
            this.kfhUrl = kfhUrl;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }
    }
}
