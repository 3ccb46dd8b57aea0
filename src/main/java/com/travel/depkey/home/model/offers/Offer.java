/*
 * Holds one offer as Gson reads it from or writes it to JSON. Each field's @SerializedName gives
 * its exact JSON key, and the getters and setters only read and replace fields, with no checks or
 * copies. Nested RoomDetail and PriceDescriptionList elements are filled in the same parse, so one
 * Gson pass builds the whole tree. Because the class implements Serializable, a whole Offer can
 * also go through Java serialization, which needs every nested element type to be serializable
 * too.
 */
package com.travel.depkey.home.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Offer implements Serializable {

    @SerializedName("OfferID")
    @Expose
    private long offerID;
    @SerializedName("OfferTitle")
    @Expose
    private String offerTitle;
    @SerializedName("OfferDescription")
    @Expose
    private String offerDescription;
    @SerializedName("MainImageUrl")
    @Expose
    private List<String> mainImageUrl = null;
    @SerializedName("ImageUrl")
    @Expose
    private List<String> imageUrl = null;
    /**
     * Both dates stay as the raw JSON strings and nothing here parses or validates them, so any
     * ordering or range check needs its own parsing first.
     */
    @SerializedName("OfferFromDate")
    @Expose
    private String offerFromDate;
    @SerializedName("OfferToDate")
    @Expose
    private String offerToDate;
    @SerializedName("Cancellation")
    @Expose
    private String cancellation;
    @SerializedName("RulesandConditions")
    @Expose
    private String rulesandConditions;
    /**
     * Amounts are long, so a JSON value of 150 reads as 150 while 150.5 makes Gson fail the whole
     * parse. A missing or null key leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("AdultAmount")
    @Expose
    private long adultAmount;
    @SerializedName("ChildAmount")
    @Expose
    private long childAmount;
    @SerializedName("InfantAmount")
    @Expose
    private long infantAmount;
    @SerializedName("PriceDescription")
    @Expose
    private String priceDescription;
    /**
     * Each element must itself be Serializable for Java serialization of an Offer to succeed.
     */
    @SerializedName("PriceDescriptionList")
    @Expose
    private List<PriceDescriptionList> priceDescriptionList = null;
    /**
     * This single string is stored apart from the inclusion and exclusion lists below, and nothing
     * keeps them in step.
     */
    @SerializedName("InclusionNdExclusion")
    @Expose
    private String inclusionNdExclusion;
    @SerializedName("DeptCity")
    @Expose
    private List<String> deptCity = null;
    /**
     * A missing key leaves 0 days, and a fractional value such as 3.5 fails the parse, as with the
     * amounts.
     */
    @SerializedName("NumberOfDays")
    @Expose
    private long numberOfDays;
    /**
     * Gson fills each element as a RoomDetail from the nested objects under "RoomDetails".
     */
    @SerializedName("RoomDetails")
    @Expose
    private List<RoomDetail> roomDetails = null;
    /**
     * These keys start lowercase, unlike most keys above, and must appear in the JSON exactly as
     * written.
     */
    @SerializedName("tabContent")
    @Expose
    private List<String> tabContent = null;
    @SerializedName("tabContentar")
    @Expose
    private List<String> tabContentar = null;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * Fields whose keys end in Arabic or Ar are separate fields. Nothing ties their contents or
     * list lengths to the matching fields without the suffix.
     */
    @SerializedName("CityArabic")
    @Expose
    private String cityArabic;
    @SerializedName("HolidayType")
    @Expose
    private List<String> holidayType = null;
    @SerializedName("HolidayTypeArabic")
    @Expose
    private List<String> holidayTypeArabic = null;
    @SerializedName("inclusion")
    @Expose
    private List<String> inclusion = null;
    @SerializedName("inclusionAr")
    @Expose
    private List<String> inclusionAr = null;
    @SerializedName("exclusion")
    @Expose
    private List<String> exclusion = null;
    @SerializedName("exclusionAr")
    @Expose
    private List<String> exclusionAr = null;

    /**
     * Gson skips this field because it is static. Java serialization compares it with the number
     * stored in a stream and rejects a mismatch, so changing it stops previously serialized Offers
     * from being read.
     */
    private final static long serialVersionUID = 1819669713565056238L;

    /**
     * Getters return the stored references themselves, so a change made to a returned list shows
     * up in this Offer.
     */
    public long getOfferID() {
        return offerID;
    }

    public void setOfferID(long offerID) {
        this.offerID = offerID;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public List<String> getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(List<String> mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOfferFromDate() {
        return offerFromDate;
    }

    public void setOfferFromDate(String offerFromDate) {
        this.offerFromDate = offerFromDate;
    }

    public String getOfferToDate() {
        return offerToDate;
    }

    public void setOfferToDate(String offerToDate) {
        this.offerToDate = offerToDate;
    }

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }

    public String getRulesandConditions() {
        return rulesandConditions;
    }

    public void setRulesandConditions(String rulesandConditions) {
        this.rulesandConditions = rulesandConditions;
    }

    public long getAdultAmount() {
        return adultAmount;
    }

    public void setAdultAmount(long adultAmount) {
        this.adultAmount = adultAmount;
    }

    public long getChildAmount() {
        return childAmount;
    }

    public void setChildAmount(long childAmount) {
        this.childAmount = childAmount;
    }

    public long getInfantAmount() {
        return infantAmount;
    }

    public void setInfantAmount(long infantAmount) {
        this.infantAmount = infantAmount;
    }

    public Object getPriceDescription() {
        return priceDescription;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public List<PriceDescriptionList> getPriceDescriptionList() {
        return priceDescriptionList;
    }

    public void setPriceDescriptionList(List<PriceDescriptionList> priceDescriptionList) {
        this.priceDescriptionList = priceDescriptionList;
    }

    public String getInclusionNdExclusion() {
        return inclusionNdExclusion;
    }

    public void setInclusionNdExclusion(String inclusionNdExclusion) {
        this.inclusionNdExclusion = inclusionNdExclusion;
    }

    public List<String> getDeptCity() {
        return deptCity;
    }

    public void setDeptCity(List<String> deptCity) {
        this.deptCity = deptCity;
    }

    public long getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(long numberOfDays) {
        this.numberOfDays = numberOfDays;
    }

    public List<RoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<RoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<String> getTabContent() {
        return tabContent;
    }

    public void setTabContent(List<String> tabContent) {
        this.tabContent = tabContent;
    }

    public List<String> getTabContentar() {
        return tabContentar;
    }

    public void setTabContentar(List<String> tabContentar) {
        this.tabContentar = tabContentar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityArabic() {
        return cityArabic;
    }

    public void setCityArabic(String cityArabic) {
        this.cityArabic = cityArabic;
    }

    public List<String> getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(List<String> holidayType) {
        this.holidayType = holidayType;
    }

    public List<String> getHolidayTypeArabic() {
        return holidayTypeArabic;
    }

    public void setHolidayTypeArabic(List<String> holidayTypeArabic) {
        this.holidayTypeArabic = holidayTypeArabic;
    }

    public List<String> getInclusion() {
        return inclusion;
    }

    public void setInclusion(List<String> inclusion) {
        this.inclusion = inclusion;
    }

    public List<String> getInclusionAr() {
        return inclusionAr;
    }

    public void setInclusionAr(List<String> inclusionAr) {
        this.inclusionAr = inclusionAr;
    }

    public List<String> getExclusion() {
        return exclusion;
    }

    public void setExclusion(List<String> exclusion) {
        this.exclusion = exclusion;
    }

    public List<String> getExclusionAr() {
        return exclusionAr;
    }

    public void setExclusionAr(List<String> exclusionAr) {
        this.exclusionAr = exclusionAr;
    }
}
