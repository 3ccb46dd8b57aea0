/*
 * Holds one priced flight journey as Gson reads it from or writes it to JSON. Each field is bound
 * to a JSON key through its SerializedName, and Gson fills the fields directly by reflection, so
 * the getters and setters play no part in the mapping. Nested flight items, offer details and
 * durations are carried as their own model types. The class has no logic beyond plain field
 * access.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightJourney implements Serializable {

    /**
     * The JSON key strings, not the Java field names, decide which keys bind, and they match case
     * by case, so a key arriving as FareId instead of Fareid would leave this field null.
     */
    @SerializedName("Fareid")
    @Expose
    private String fareid;

    /**
     * Boxed Integer, so an absent key stays null; a caller that unboxes it into an int without a
     * null check will throw a NullPointerException.
     */
    @SerializedName("OfferTotalAmount")
    @Expose
    private Integer offerTotalAmount;

    /**
     * Gson builds an ArrayList from the JSON array; the explicit null only restates the default,
     * so a missing key still yields null rather than an empty list.
     */
    @SerializedName("FlightItems")
    @Expose
    private ArrayList<FlightItem> flightItems = null;
    @SerializedName("SpecificFareId")
    @Expose
    private String specificFareId;
    @SerializedName("LsOfferDetails")
    @Expose
    private ArrayList<LsofferDetail> lsOfferDetails = null;
    @SerializedName("OfferResponseID")
    @Expose
    private String offerResponseID;
    @SerializedName("Supplier")
    @Expose
    private String supplier;
    /**
     * Primitive double, unlike the boxed fields around it, so an absent key reads as 0.0 and
     * cannot be told apart from a real zero duration.
     */
    @SerializedName("TotalDurationInMinutes")
    @Expose
    private double totalDurationInMinutes;
    @SerializedName("TotalDurations")
    @Expose
    private TotalDurations totalDurations;
    @SerializedName("TotalStops")
    @Expose
    private Integer totalStops;
    @SerializedName("TravelDirection")
    @Expose
    private String travelDirection;
    @SerializedName("UniqueReference")
    @Expose
    private String uniqueReference;

    public Integer getOfferTotalAmount() {
        return offerTotalAmount;
    }

    public void setOfferTotalAmount(Integer offerTotalAmount) {
        this.offerTotalAmount = offerTotalAmount;
    }

    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself: objects become maps,
     * arrays become lists, numbers become Double and strings become String. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("PaxJourneyRefID")
    @Expose
    private Object paxJourneyRefID;

    public Object getPaxJourneyRefID() {
        return paxJourneyRefID;
    }

    public void setPaxJourneyRefID(Object paxJourneyRefID) {
        this.paxJourneyRefID = paxJourneyRefID;
    }

    @SerializedName("OriginDestID")
    @Expose
    private Object originDestID;

    public Object getOriginDestID() {
        return originDestID;
    }

    public void setOriginDestID(Object originDestID) {
        this.originDestID = originDestID;
    }

    @SerializedName("FlexiFareData")
    @Expose
    private Object flexiFareData;

    public Object getFlexiFareData() {
        return flexiFareData;
    }

    public void setFlexiFareData(Object flexiFareData) {
        this.flexiFareData = flexiFareData;
    }

    @SerializedName("JourneyReference")
    @Expose
    private String journeyReference;

    public String getJourneyReference() {
        return journeyReference;
    }

    public void setJourneyReference(String journeyReference) {
        this.journeyReference = journeyReference;
    }

    @SerializedName("OfferOwner")
    @Expose
    private String offerOwner;

    public String getOfferOwner() {
        return offerOwner;
    }

    public void setOfferOwner(String offerOwner) {
        this.offerOwner = offerOwner;
    }

    public String getSpecificFareId() {
        return specificFareId;
    }

    public void setSpecificFareId(String specificFareId) {
        this.specificFareId = specificFareId;
    }

    public String getFareid() {
        return fareid;
    }

    public void setFareid(String fareid) {
        this.fareid = fareid;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this journey
     * and in anything serialized from it afterwards.
     */
    public ArrayList<FlightItem> getFlightItems() {
        return flightItems;
    }

    public void setFlightItems(ArrayList<FlightItem> flightItems) {
        this.flightItems = flightItems;
    }

    public ArrayList<LsofferDetail> getLsOfferDetails() {
        return lsOfferDetails;
    }

    public void setLsOfferDetails(ArrayList<LsofferDetail> lsOfferDetails) {
        this.lsOfferDetails = lsOfferDetails;
    }

    public String getOfferResponseID() {
        return offerResponseID;
    }

    public void setOfferResponseID(String offerResponseID) {
        this.offerResponseID = offerResponseID;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public double getTotalDurationInMinutes() {
        return totalDurationInMinutes;
    }

    public void setTotalDurationInMinutes(double totalDurationInMinutes) {
        this.totalDurationInMinutes = totalDurationInMinutes;
    }

    public TotalDurations getTotalDurations() {
        return totalDurations;
    }

    public void setTotalDurations(TotalDurations totalDurations) {
        this.totalDurations = totalDurations;
    }

    public Integer getTotalStops() {
        return totalStops;
    }

    public void setTotalStops(Integer totalStops) {
        this.totalStops = totalStops;
    }

    public String getTravelDirection() {
        return travelDirection;
    }

    public void setTravelDirection(String travelDirection) {
        this.travelDirection = travelDirection;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setUniqueReference(String uniqueReference) {
        this.uniqueReference = uniqueReference;
    }

}
