/*
 * Carries one price quote as Gson parses it: an actual currency and amount, a quoted currency,
 * base fare, ticket price, discount, agent and service charges, shipping figures, a final price
 * and free-text comments. Each field is tied to a fixed JSON key by @SerializedName, so Java names
 * can change without affecting parsing, but the keys must match the response exactly and
 * case-sensitively. No method computes, checks or rounds any total; values are kept as received.
 * Several setters take Long while their field is double, so Java unboxes and widens the argument
 * on assignment.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class GenQuoteDetails implements Serializable {
    @SerializedName("ActualCurrency")
    @Expose
    private String actualCurrency;
    @SerializedName("ActualAmount")
    @Expose
    private double actualAmount;
    /**
     * Boxed Long, unlike the double amounts: it stays null when "ShippingRate" is absent, while
     * the primitive fields default to 0.0.
     */
    @SerializedName("ShippingRate")
    @Expose
    private Long shippingRate;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    @SerializedName("TicketPrice")
    @Expose
    private double ticketPrice;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("AgentServiceCharge")
    @Expose
    private double agentServiceCharge;
    @SerializedName("ShippingCostConverted")
    @Expose
    private double shippingCostConverted;
    @SerializedName("FinalPrice")
    @Expose
    private double finalPrice;
    /**
     * Stored as double even though its setter takes Long, so setDecimalPlace(2L) yields 2.0 and
     * the getter returns 2.0; code using it as a digit count must cast it back to an integer type.
     */
    @SerializedName("DecimalPlace")
    @Expose
    private double decimalPlace;
    @SerializedName("PriceComments")
    @Expose
    private String priceComments;
    @SerializedName("ServiceFee")
    @Expose
    private double serviceFee;

    public String getActualCurrency() {
        return actualCurrency;
    }

    public void setActualCurrency(String actualCurrency) {
        this.actualCurrency = actualCurrency;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * @return The shippingRate
     */
    public Long getShippingRate() {
        return shippingRate;
    }

    /**
     * @param shippingRate The ShippingRate
     */
    public void setShippingRate(Long shippingRate) {
        this.shippingRate = shippingRate;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The baseFare
     */
    public double getBaseFare() {
        return baseFare;
    }

    /**
     * @param baseFare The BaseFare
     */
    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    /**
     * @return The ticketPrice
     */
    public double getTicketPrice() {
        return ticketPrice;
    }

    /**
     * @param ticketPrice The TicketPrice
     */
    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    /**
     * @return The discount
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * @param discount The Discount
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * @return The agentServiceCharge
     */
    public double getAgentServiceCharge() {
        return agentServiceCharge;
    }

    /**
     * @param agentServiceCharge The AgentServiceCharge
     */
    public void setAgentServiceCharge(Long agentServiceCharge) {
        // The Long argument is unboxed and then widened to double, so passing null throws
        // NullPointerException and only whole amounts can be set here; for example, 12L is stored
        // as 12.0.
        this.agentServiceCharge = agentServiceCharge;
    }

    /**
     * @return The shippingCostConverted
     */
    public double getShippingCostConverted() {
        return shippingCostConverted;
    }

    /**
     * @param shippingCostConverted The ShippingCostConverted
     */
    public void setShippingCostConverted(Long shippingCostConverted) {
        // Same Long-to-double conversion as the agent charge setter: values above 2^53 round to
        // the nearest double, so 9007199254740993L is stored as 9007199254740992.0.
        this.shippingCostConverted = shippingCostConverted;
    }

    /**
     * @return The finalPrice
     */
    public double getFinalPrice() {
        return finalPrice;
    }

    /**
     * @param finalPrice The FinalPrice
     */
    public void setFinalPrice(Long finalPrice) {
        // Takes only whole amounts through Long, but Gson writes the field directly by reflection
        // and bypasses this setter, so a parsed price keeps its fractional part.
        this.finalPrice = finalPrice;
    }

    /**
     * @return The decimalPlace
     */
    public double getDecimalPlace() {
        return decimalPlace;
    }

    /**
     * @param decimalPlace The DecimalPlace
     */
    public void setDecimalPlace(Long decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    /**
     * @return The priceComments
     */
    public String getPriceComments() {
        return priceComments;
    }

    /**
     * @param priceComments The PriceComments
     */
    public void setPriceComments(String priceComments) {
        this.priceComments = priceComments;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }
}
