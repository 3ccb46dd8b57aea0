/*
 * Holds the parameters of a flight request as a Gson-mapped bean. Each private field is bound to a
 * JSON key by @SerializedName, and each getter/setter pair only reads or replaces its field, with
 * no checks or conversion. Gson fills the fields directly through reflection when parsing, so the
 * accessors matter only to code that builds or reads the object by hand. Counts, identifiers and
 * flags use boxed types, so a key missing from the JSON leaves the field null rather than 0 or
 * false. Under Java serialization, a non-null segment list or utm parameters object also has to be
 * Serializable, or writing fails with NotSerializableException.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.model.hotel.Utmparams;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RequestInfo implements Serializable {

    @SerializedName("AdultCount")
    @Expose
    private Integer adultCount;
    @SerializedName("AgencyId")
    @Expose
    private Integer agencyId;
    /**
     * Explicitly null rather than an empty list: if the JSON omits AirSegmentInfos, or the object
     * is built without calling setAirSegmentInfos, getAirSegmentInfos returns null, so callers
     * that iterate it must check first.
     */
    @SerializedName("AirSegmentInfos")
    @Expose
    private ArrayList<AirSegmentInfo> airSegmentInfos = null;
    @SerializedName("BranchEmail")
    @Expose
    private String branchEmail;
    @SerializedName("ChildCount")
    @Expose
    private Integer childCount;
    @SerializedName("ConversionRate")
    @Expose
    private Integer conversionRate;
    @SerializedName("CurrentCulture")
    @Expose
    private String currentCulture;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DisplayCurrency")
    @Expose
    private String displayCurrency;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a boolean becomes
     * Boolean, a number Double, a string String, an array a list and an object a map. Callers must
     * test the type before casting.
     */
    @SerializedName("EnableWegoCouponCode")
    @Expose
    private Object enableWegoCouponCode;
    @SerializedName("IataBranchId")
    @Expose
    private Integer iataBranchId;
    @SerializedName("InfantInLapCount")
    @Expose
    private Integer infantInLapCount;
   @SerializedName("IsMobileApp")
    @Expose
    private Boolean isApp;
    @SerializedName("IsDomestic")
    @Expose
    private Boolean isDomestic;
    @SerializedName("IsMetaSearch")
    @Expose
    private Boolean isMetaSearch;
    /**
     * Uses the same Object typing as enableWegoCouponCode. The key Itenary must be kept exactly as
     * written, since Gson matches keys by exact spelling and case.
     */
    @SerializedName("Itenary")
    @Expose
    private Object itenary;
    @SerializedName("ItineraryNameForLogging")
    @Expose
    private String itineraryNameForLogging;
    @SerializedName("MetaType")
    @Expose
    private Integer metaType;
    @SerializedName("SearchType")
    @Expose
    private String searchType;
    @SerializedName("SourceInfo")
    @Expose
    private String sourceInfo;
    @SerializedName("TransactionTypeId")
    @Expose
    private Integer transactionTypeId;
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("UserBrowserAgent")
    @Expose
    private String userBrowserAgent;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("UserIpAddress")
    @Expose
    private String userIpAddress;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Unlike the other keys, this one is lowercase. Gson's key matching is case-sensitive, so a
     * payload that sends Utmparams would leave this field null.
     */
    @SerializedName("utmparams")
    @Expose
    private Utmparams utmparams;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the boxed field as is, so it may be null. Unboxing it in a condition such as if
     * (getApp()) throws NullPointerException when the key was absent.
     */
    public Boolean getApp() {
        return isApp;
    }

    public void setApp(Boolean app) {
        isApp = app;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer adultCount) {
        this.adultCount = adultCount;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public ArrayList<AirSegmentInfo> getAirSegmentInfos() {
        return airSegmentInfos;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this request.
     */
    public void setAirSegmentInfos(ArrayList<AirSegmentInfo> airSegmentInfos) {
        this.airSegmentInfos = airSegmentInfos;
    }

    public String getBranchEmail() {
        return branchEmail;
    }

    public void setBranchEmail(String branchEmail) {
        this.branchEmail = branchEmail;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public Integer getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(Integer conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getCurrentCulture() {
        return currentCulture;
    }

    public void setCurrentCulture(String currentCulture) {
        this.currentCulture = currentCulture;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public void setDisplayCurrency(String displayCurrency) {
        this.displayCurrency = displayCurrency;
    }

    public Object getEnableWegoCouponCode() {
        return enableWegoCouponCode;
    }

    public void setEnableWegoCouponCode(Object enableWegoCouponCode) {
        this.enableWegoCouponCode = enableWegoCouponCode;
    }

    public Integer getIataBranchId() {
        return iataBranchId;
    }

    public void setIataBranchId(Integer iataBranchId) {
        this.iataBranchId = iataBranchId;
    }

    public Integer getInfantInLapCount() {
        return infantInLapCount;
    }

    public void setInfantInLapCount(Integer infantInLapCount) {
        this.infantInLapCount = infantInLapCount;
    }

    public Boolean getDomestic() {
        return isDomestic;
    }

    public void setDomestic(Boolean domestic) {
        isDomestic = domestic;
    }

    public Boolean getMetaSearch() {
        return isMetaSearch;
    }

    public void setMetaSearch(Boolean metaSearch) {
        isMetaSearch = metaSearch;
    }

    public Object getItenary() {
        return itenary;
    }

    public void setItenary(Object itenary) {
        this.itenary = itenary;
    }

    public String getItineraryNameForLogging() {
        return itineraryNameForLogging;
    }

    public void setItineraryNameForLogging(String itineraryNameForLogging) {
        this.itineraryNameForLogging = itineraryNameForLogging;
    }

    public Integer getMetaType() {
        return metaType;
    }

    public void setMetaType(Integer metaType) {
        this.metaType = metaType;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public Integer getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(Integer transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserBrowserAgent() {
        return userBrowserAgent;
    }

    public void setUserBrowserAgent(String userBrowserAgent) {
        this.userBrowserAgent = userBrowserAgent;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Utmparams getUtmparams() {
        return utmparams;
    }

    public void setUtmparams(Utmparams utmparams) {
        this.utmparams = utmparams;
    }

}
