/*
 * One priced trip as built by Gson. It ties together the per-passenger quotes in
 * companyGenQuoteDetails and actualGenQuoteDetails, the journeys with their legs, the boarding and
 * booking parameters, the security data, the pay-later data and a BookingResults. Only rulesText
 * and samePriceCount have setters, so callers can change those two after Gson fills the object;
 * every other field is read-only. The request and availability flags mix two kinds: a boxed
 * Boolean reads null when absent and a primitive boolean reads false. Callers have to treat the
 * two kinds differently.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One fare option of a flight search: price, quote per passenger type, journeys and the flags of the
 * provider. The same object goes back to the server for fare rules, meals, passengers and payment.
 */
public class FlightTrip implements Serializable {

    /**
     * uniqueTripId and tripId are separate keys; both are boxed and read null when absent.
     */
    @SerializedName("UniqueTripId")
    @Expose
    private Integer uniqueTripId;
    @SerializedName("TripId")
    @Expose
    private Integer tripId;
    /**
     * Id of the provider API that priced this trip.
     */
    @SerializedName("ApiId")
    @Expose
    private int apiId;
    @SerializedName("HapId")
    @Expose
    private Integer hapId;
    /**
     * Getters for is-prefixed Boolean fields drop the prefix, for example getRefundable(), and
     * return null when the key is missing.
     */
    @SerializedName("IsRefundable")
    @Expose
    private Boolean isRefundable;
    @SerializedName("IsCombinedFare")
    @Expose
    private Boolean isCombinedFare;
    @SerializedName("IsDomestic")
    @Expose
    private Boolean isDomestic;
    @SerializedName("IsCouponCode")
    @Expose
    private Boolean isCouponCode;
    /**
     * Read through getRefundinfo(), whose lowercase i differs from the field name.
     */
    @SerializedName("RefundInfo")
    @Expose
    private RefundInfo refundInfo;
    @SerializedName("OperatingVender")
    @Expose
    private String operatingVender;
    @SerializedName("BookingClass")
    @Expose
    private String bookingClass;
    /**
     * Null when absent, so a null check is needed before comparing it with a number.
     */
    @SerializedName("SeatLeftCount")
    @Expose
    private Integer seatLeftCount;
    /**
     * A primitive double that is 0 when absent; it is read as sent, and the class does not sum the
     * quote details into it.
     */
    @SerializedName("FinalTotalFare")
    @Expose
    private double finalTotalFare;
    /**
     * One entry per passenger type, each with its own count and totals; null when the JSON has no
     * list.
     */
    @SerializedName("CompanyGenQuoteDetails")
    @Expose
    private ArrayList<CompanyGenQuoteDetail> companyGenQuoteDetails = null;
    /**
     * Kept beside companyGenQuoteDetails as a separate list; nothing here relates the two.
     */
    @SerializedName("ActualGenQuoteDetails")
    @Expose
    private ArrayList<ActualGenQuoteDetail> actualGenQuoteDetails = null;
    @SerializedName("FlightJourneys")
    @Expose
    private ArrayList<FlightJourney> flightJourneys = null;
    /**
     * Kept as an opaque string; nothing here reads or checks it.
     */
    @SerializedName("SecuritySignature")
    @Expose
    private String securitySignature;
    @SerializedName("RuleNumber")
    @Expose
    private String ruleNumber;
    @SerializedName("RoutingId")
    @Expose
    private String routingId;
    /**
     * A list of strings, null when absent.
     */
    @SerializedName("RuleKeys")
    @Expose
    private ArrayList<String> ruleKeys = null;
    @SerializedName("IsFareRuleRequested")
    @Expose
    private Boolean isFareRuleRequested;
    @SerializedName("IsServiceRequested")
    @Expose
    private Boolean isServiceRequested;
    /**
     * A primitive boolean, unlike the Boolean flags around it, so it is false when absent and
     * never null.
     */
    @SerializedName("IsBaggageRequested")
    @Expose
    private boolean isBaggageRequested;
    /**
     * Also primitive, so getFlightAvail() returns false when the key is missing.
     */
    @SerializedName("IsFlightAvail")
    @Expose
    private boolean isFlightAvail;
    @SerializedName("IsMealsRequested")
    @Expose
    private Boolean isMealsRequested;
    @SerializedName("IsSeatRequested")
    @Expose
    private Boolean isSeatRequested;
    @SerializedName("IsCashOnDelivery")
    @Expose
    private Boolean isCashOnDelivery;
    /**
     * HTML text of the fare rules.
     */
    @SerializedName("RulesText")
    @Expose
    private String rulesText;
    @SerializedName("MetaSearchKey")
    @Expose
    private String metaSearchKey;
    @SerializedName("CompareKey")
    @Expose
    private String compareKey;
    @SerializedName("OperatingAirlineName")
    @Expose
    private String operatingAirlineName;
    @SerializedName("OfflineFlightId")
    @Expose
    private String offlineFlightId;
    /**
     * The getter keeps the lowercase j: getjSessionIdentifier().
     */
    @SerializedName("JSessionIdentifier")
    @Expose
    private String jSessionIdentifier;
    @SerializedName("TransactionIdentifier")
    @Expose
    private String transactionIdentifier;
    /**
     * Both lists are null when absent and empty when the JSON sends an empty array.
     */
    @SerializedName("BoardingDetails")
    @Expose
    private ArrayList<BoardingDetails> boardingDetails = null;
    @SerializedName("BookingRequiredParameters")
    @Expose
    private ArrayList<BookingRequiredParameters> bookingRequiredParameters = null;
    @SerializedName("SecurityInfo")
    @Expose
    private SecurityInfo securityInfo;
    @SerializedName("ApiName")
    @Expose
    private String apiName;
    /**
     * A primitive boolean, false when absent; paylaterDate is a separate field and is not tied to
     * it here.
     */
    @SerializedName("IsFlightPayLaterAvailable")
    @Expose
    private boolean isFlightPayLaterAvailable;
    @SerializedName("PaylaterDate")
    @Expose
    private PaylaterDate paylaterDate;
    /**
     * Set by the server once the trip is booked.
     */
    @SerializedName("BookingResults")
    @Expose
    private BookingResults bookingResults;

    public Integer getUniqueTripId() {
        return uniqueTripId;
    }

    public Integer getTripId() {
        return tripId;
    }

    /**
     * Returns the int as stored, or 0 when the key was missing.
     */
    public int getApiId() {
        return apiId;
    }

    public Integer getHapId() {
        return hapId;
    }

    public Boolean getRefundable() {
        return isRefundable;
    }

    public Boolean getCombinedFare() {
        return isCombinedFare;
    }

    public Boolean getDomestic() {
        return isDomestic;
    }

    public Boolean getCouponCode() {
        return isCouponCode;
    }

    public RefundInfo getRefundinfo() {
        return refundInfo;
    }

    public String getOperatingVender() {
        return operatingVender;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public Integer getSeatLeftCount() {
        return seatLeftCount;
    }

    public double getFinalTotalFare() {
        return finalTotalFare;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this trip.
     */
    public ArrayList<CompanyGenQuoteDetail> getCompanyGenQuoteDetails() {
        return companyGenQuoteDetails;
    }

    public ArrayList<ActualGenQuoteDetail> getActualGenQuoteDetails() {
        return actualGenQuoteDetails;
    }

    public ArrayList<FlightJourney> getFlightJourneys() {
        return flightJourneys;
    }

    public String getSecuritySignature() {
        return securitySignature;
    }

    public String getRuleNumber() {
        return ruleNumber;
    }

    public String getRoutingId() {
        return routingId;
    }

    public ArrayList<String> getRuleKeys() {
        return ruleKeys;
    }

    public Boolean getFareRuleRequested() {
        return isFareRuleRequested;
    }

    public Boolean getServiceRequested() {
        return isServiceRequested;
    }

    public boolean getBaggageRequested() {
        return isBaggageRequested;
    }

    public boolean getFlightAvail() {
        return isFlightAvail;
    }

    public Boolean getMealsRequested() {
        return isMealsRequested;
    }

    public Boolean getSeatRequested() {
        return isSeatRequested;
    }

    public Boolean getCashOnDelivery() {
        return isCashOnDelivery;
    }

    public String getRulesText() {
        return rulesText;
    }

    /**
     * Replaces the stored HTML text as a whole; no merging or escaping is done here.
     */
    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }

    public String getMetaSearchKey() {
        return metaSearchKey;
    }

    public String getCompareKey() {
        return compareKey;
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public String getOfflineFlightId() {
        return offlineFlightId;
    }

    public String getjSessionIdentifier() {
        return jSessionIdentifier;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public ArrayList<BoardingDetails> getBoardingDetails() {
        return boardingDetails;
    }

    public ArrayList<BookingRequiredParameters> getBookingRequiredParameters() {
        return bookingRequiredParameters;
    }

    public SecurityInfo getSecurityInfo() {
        return securityInfo;
    }

    public String getApiName() {
        return apiName;
    }

    public boolean getFlightPayLaterAvailable() {
        return isFlightPayLaterAvailable;
    }

    public PaylaterDate getPaylaterDate() {
        return paylaterDate;
    }

    public BookingResults getBookingResults() {
        return bookingResults;
    }

    /**
     * How many trips of the result list share this trip's fare; counted on the device, so it is
     * neither read from nor sent to the server.
     */
    private transient int samePriceCount;

    /**
     * Zero until a caller sets it, and zero again after Java deserialization, because transient
     * fields are not restored.
     */
    public int getSamePriceCount() {
        return samePriceCount;
    }

    /**
     * Nothing here updates the count when the result list changes; it keeps the last value set.
     */
    public void setSamePriceCount(int samePriceCount) {
        this.samePriceCount = samePriceCount;
    }
}
