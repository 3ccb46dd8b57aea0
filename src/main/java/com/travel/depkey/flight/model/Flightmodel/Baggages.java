/*
 * Gson-mapped record of one baggage option: identifiers, piece and weight limits, availability,
 * flags and fees, each field bound to the key in its @SerializedName. Fields are package-private,
 * so code in the same package can read or change them without the accessors. BoardingDetails keeps
 * a list of these, and the class is Serializable without a declared serialVersionUID.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Baggages implements Serializable {

    /**
     * Primitive boolean flags stay false when their key is missing or null.
     */
    @SerializedName("AllowPriorityBoarding")
    @Expose
    boolean AllowPriorityBoarding;

    /**
     * A nested JSON object parsed into BaggageFee; it stays null when absent, and Java
     * serialization of this object needs its runtime type to be Serializable whenever it is set.
     */
    @SerializedName("BaggageFee")
    @Expose
    BaggageFee baggageFee;

    /**
     * Every int field here reads 0 when its key is missing, so an ID of 0 may mean the value was
     * not sent.
     */
    @SerializedName("BaggageId")
    @Expose
    int BaggageId;

    @SerializedName("CategoryId")
    @Expose
    int CategoryId;

    @SerializedName("CodeType")
    @Expose
    String CodeType;
    @SerializedName("Description")
    @Expose
    String  Description;

    @SerializedName("FlightID")
    @Expose
    int FlightID;

    /**
     * MaxPieceWeight, NumberOfPieces and TotalMaxWeight are stored separately and never checked
     * against each other here.
     */
    @SerializedName("MaxPieceWeight")
    @Expose
    int MaxPieceWeight;

    @SerializedName("NumberOfPieces")
    @Expose
    int NumberOfPieces;

    @SerializedName("PaySurchargesAtAirport")
    @Expose
    boolean PaySurchargesAtAirport;

    /**
     * Held as a String, while BoardingDetails maps the same JSON key to a PriorityBoardingFee
     * object; each class parses only the JSON shape its own field type accepts.
     */
    @SerializedName("PriorityBoardingFee")
    @Expose
    String PriorityBoardingFee;
    @SerializedName("QuantityAvailable")
    @Expose
    int QuantityAvailable;

    @SerializedName("ServiceID")
    @Expose
    int ServiceID;
    @SerializedName("TotalMaxWeight")
    @Expose
    int TotalMaxWeight;

    /**
     * Accessors are declared in a different order from the fields, but they cover all fourteen
     * fields one to one.
     */
    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCodeType() {
        return CodeType;
    }

    public void setCodeType(String codeType) {
        CodeType = codeType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getQuantityAvailable() {
        return QuantityAvailable;
    }

    public void setQuantityAvailable(int quantityAvailable) {
        QuantityAvailable = quantityAvailable;
    }

    public int getFlightID() {
        return FlightID;
    }

    public void setFlightID(int flightID) {
        FlightID = flightID;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public void setServiceID(int serviceID) {
        ServiceID = serviceID;
    }

    public int getBaggageId() {
        return BaggageId;
    }

    public void setBaggageId(int baggageId) {
        BaggageId = baggageId;
    }

    /**
     * Boolean getters use the is prefix, which JavaBeans-style tools expect for primitive boolean
     * properties.
     */
    public boolean isAllowPriorityBoarding() {
        return AllowPriorityBoarding;
    }

    public void setAllowPriorityBoarding(boolean allowPriorityBoarding) {
        AllowPriorityBoarding = allowPriorityBoarding;
    }

    public BaggageFee getBaggageFee() {
        return baggageFee;
    }

    public void setBaggageFee(BaggageFee baggageFee) {
        this.baggageFee = baggageFee;
    }

    public int getMaxPieceWeight() {
        return MaxPieceWeight;
    }

    public void setMaxPieceWeight(int maxPieceWeight) {
        MaxPieceWeight = maxPieceWeight;
    }

    public int getNumberOfPieces() {
        return NumberOfPieces;
    }

    public void setNumberOfPieces(int numberOfPieces) {
        NumberOfPieces = numberOfPieces;
    }

    public int getTotalMaxWeight() {
        return TotalMaxWeight;
    }

    public void setTotalMaxWeight(int totalMaxWeight) {
        TotalMaxWeight = totalMaxWeight;
    }

    public boolean isPaySurchargesAtAirport() {
        return PaySurchargesAtAirport;
    }

    public void setPaySurchargesAtAirport(boolean paySurchargesAtAirport) {
        PaySurchargesAtAirport = paySurchargesAtAirport;
    }

    public String getPriorityBoardingFee() {
        return PriorityBoardingFee;
    }

    public void setPriorityBoardingFee(String priorityBoardingFee) {
        PriorityBoardingFee = priorityBoardingFee;
    }
}
