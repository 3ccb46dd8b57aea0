/*
 * Holds one offer as Gson parses it from the offers response, with each field bound to a JSON key
 * by @SerializedName. The key names differ in capitalisation, for example "Description" beside
 * "offerName", and Gson matches them exactly, so each must match the JSON as written.
 * OfferActivity parses with a plain new Gson(), which ignores @Expose, so every field is filled by
 * its serialized name alone. Numbers and flags are boxed types, so a key missing from the JSON
 * leaves null rather than 0 or false. The accessors only read and write the fields.
 */
package com.travel.depkey.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferListModel {
    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @Expose
    @SerializedName("culture")
    private String culture;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Declared as Object, so Gson fills it according to the JSON it finds: a map for an object, a
     * list for an array, a Double for a number, a String or Boolean, or null.
     */
    @Expose
    @SerializedName("homeImage")
    private Object homeImage;
    @Expose
    @SerializedName("homeImageUrl")
    private String homeImageUrl;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("isNumberOfDays")
    private Integer isNumberOfDays;
    @Expose
    @SerializedName("offerId")
    private Integer offerId;
    @Expose
    @SerializedName("offerName")
    private String offerName;
    /**
     * OfferAdapter sends this as text in the "property" extra. A value Gson cannot read as an
     * Integer makes it throw, and the whole list then fails with OfferActivity's code 2 alert.
     */
    @Expose
    @SerializedName("PropertyType")
    private Integer PropertyType;
    /**
     * When this is null or empty, OfferAdapter gives the row no click listener.
     */
    @Expose
    @SerializedName("Url")
    private String Url;
    /**
     * Kept as raw text. OfferAdapter turns it into a display date through CommonFunctions.getDate.
     */
    @Expose
    @SerializedName("validFrom")
    private String validFrom;
    @Expose
    @SerializedName("validTo")
    private String validTo;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public Integer getOfferId() {
        return this.offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getCulture() {
        return this.culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getOfferName() {
        return this.offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getHomeImage() {
        return this.homeImage;
    }

    public void setHomeImage(Object homeImage) {
        this.homeImage = homeImage;
    }

    public String getHomeImageUrl() {
        return this.homeImageUrl;
    }

    public void setHomeImageUrl(String homeImageUrl) {
        this.homeImageUrl = homeImageUrl;
    }

    public String getValidFrom() {
        return this.validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return this.validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Integer getIsNumberOfDays() {
        return this.isNumberOfDays;
    }

    public void setIsNumberOfDays(Integer isNumberOfDays) {
        this.isNumberOfDays = isNumberOfDays;
    }

    public Integer getPropertyType() {
        return this.PropertyType;
    }

    public void setPropertyType(Integer propertyType) {
        this.PropertyType = propertyType;
    }
}
