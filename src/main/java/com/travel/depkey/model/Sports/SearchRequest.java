/*
 * Bundles the parameters of a sports event search, such as event name, sport, location, date
 * range, currency, culture and search id, for Gson to read or write under fixed JSON keys. Every
 * field is a String, so the whole object can go through Java serialization. No field is validated
 * or defaulted; unset fields stay null, and Gson leaves null fields out of its output unless
 * serializeNulls is enabled.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class SearchRequest implements Serializable {
    @SerializedName("EventName")
    @Expose
    private String eventName;
    /**
     * The keys here mix casing ("searchtype", "sportsID" and "locsearchtype" beside "EventName"
     * and "LocID"); Gson matches keys case-sensitively, so each must be kept exactly as written.
     */
    @SerializedName("searchtype")
    @Expose
    private String searchtype;
    @SerializedName("sportsID")
    @Expose
    private String sportsID;
    @SerializedName("locsearchtype")
    @Expose
    private String locsearchtype;
    /**
     * Paired with locsearchtype, which the class stores as free text; nothing here checks that the
     * two agree.
     */
    @SerializedName("LocID")
    @Expose
    private String locID;
    @SerializedName("SportsEntity")
    @Expose
    private String sportsEntity;
    @SerializedName("SportsLocation")
    @Expose
    private String sportsLocation;
    /**
     * Dates are kept as raw strings; nothing here parses them or checks that fromDate comes before
     * toDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Culture")
    @Expose
    private String culture;
    /**
     * SportsDetails also has a SearchId field and a nested SearchRequest; this class has no
     * reference to those and does not copy values between them.
     */
    @SerializedName("SearchId")
    @Expose
    private String searchId;

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public String getSportsID() {
        return sportsID;
    }

    public void setSportsID(String sportsID) {
        this.sportsID = sportsID;
    }

    public String getLocsearchtype() {
        return locsearchtype;
    }

    public void setLocsearchtype(String locsearchtype) {
        this.locsearchtype = locsearchtype;
    }

    public String getLocID() {
        return locID;
    }

    public void setLocID(String locID) {
        this.locID = locID;
    }

    /**
     * @return The sportsEntity
     */
    public String getSportsEntity() {
        return sportsEntity;
    }

    /**
     * @param sportsEntity The SportsEntity
     */
    public void setSportsEntity(String sportsEntity) {
        this.sportsEntity = sportsEntity;
    }

    /**
     * @return The sportsLocation
     */
    public String getSportsLocation() {
        return sportsLocation;
    }

    /**
     * @param sportsLocation The SportsLocation
     */
    public void setSportsLocation(String sportsLocation) {
        this.sportsLocation = sportsLocation;
    }

    /**
     * @return The fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     * @param fromDate The FromDate
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * @return The toDate
     */
    public String getToDate() {
        return toDate;
    }

    /**
     * @param toDate The ToDate
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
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
     * @return The culture
     */
    public String getCulture() {
        return culture;
    }

    /**
     * @param culture The Culture
     */
    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
