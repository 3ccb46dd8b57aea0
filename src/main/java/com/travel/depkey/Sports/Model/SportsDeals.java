/*
 * Describes one sports deal or search with these fields: event name and deal id, culture, sport
 * and location (each a search type, id and caption), currency, start and end dates held as
 * strings, and a search URL. All fields are private and reached through getters and setters that
 * only read or store them. Gson reads and writes them under the PascalCase keys in their
 * SerializedName annotations.
 */
package com.travel.depkey.Sports.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SportsDeals implements Serializable {
    //region Properties
    @SerializedName("EventName")
    @Expose
    private String eventName;
    @SerializedName("Dealid")
    @Expose
    private Integer dealid;
    @SerializedName("Culture")
    @Expose
    private String culture;
    /**
     * Search-type strings are stored as received; this class enforces no set of allowed values.
     */
    @SerializedName("SportsSearchType")
    @Expose
    private String sportsSearchType;
    @SerializedName("SportsId")
    @Expose
    private Integer sportsId;
    @SerializedName("SportsCaption")
    @Expose
    private String sportsCaption;
    @SerializedName("LocationSearchType")
    @Expose
    private String locationSearchType;
    @SerializedName("LocationId")
    @Expose
    private Integer locationId;
    @SerializedName("LocationCaption")
    @Expose
    private String locationCaption;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("StartDateString")
    @Expose
    private String startDateString;
    @SerializedName("EndDateString")
    @Expose
    private String endDateString;
    @SerializedName("SearchAppUrl")
    @Expose
    private String searchAppUrl;
    //endregion


    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getDealid() {
        return dealid;
    }

    public void setDealid(Integer dealid) {
        this.dealid = dealid;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getSportsSearchType() {
        return sportsSearchType;
    }

    public void setSportsSearchType(String sportsSearchType) {
        this.sportsSearchType = sportsSearchType;
    }

    public Integer getSportsId() {
        return sportsId;
    }

    public void setSportsId(Integer sportsId) {
        this.sportsId = sportsId;
    }

    public String getSportsCaption() {
        return sportsCaption;
    }

    public void setSportsCaption(String sportsCaption) {
        this.sportsCaption = sportsCaption;
    }

    public String getLocationSearchType() {
        return locationSearchType;
    }

    public void setLocationSearchType(String locationSearchType) {
        this.locationSearchType = locationSearchType;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getLocationCaption() {
        return locationCaption;
    }

    public void setLocationCaption(String locationCaption) {
        this.locationCaption = locationCaption;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public String getSearchAppUrl() {
        return searchAppUrl;
    }

    public void setSearchAppUrl(String searchAppUrl) {
        this.searchAppUrl = searchAppUrl;
    }
}
