/*
 * Carries one notification offer that Gson reads from JSON keys in mixed casing, with getters and
 * setters that read and assign fields directly. Numbers and the active flag use boxed Integer and
 * Boolean, so an absent key yields null instead of 0 or false.
 */
package com.travel.depkey.home.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or changing members makes instances serialized earlier fail to load.
 */
public class NotificationResponse implements Serializable {

    @SerializedName("offerId")
    @Expose
    private Integer offerId;
    @SerializedName("culture")
    @Expose
    private String culture;
    @SerializedName("offerName")
    @Expose
    private String offerName;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * The JSON key is Url while the field and accessors use Urls; only the annotation decides
     * which key fills it.
     */
    @SerializedName("Url")
    @Expose
    private String Urls;
    @SerializedName("homeImage")
    @Expose
    private String homeImage;
    @SerializedName("homeImageUrl")
    @Expose
    private String homeImageUrl;
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate;
    @SerializedName("validTo")
    @Expose
    private String validTo;
    /**
     * Boxed Boolean: using getActive() directly in a condition unboxes it and throws
     * NullPointerException when the key was missing.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    /**
     * Despite its name this holds an Integer, not a flag, and nothing here limits its range.
     */
    @SerializedName("isNumberOfDays")
    @Expose
    private Integer isNumberOfDays;
    @SerializedName("PropertyType")
    @Expose
    private Integer propertyType;
    /**
     * The key SearchID fills a field spelled SearchId; its setter assigns without this because the
     * parameter name differs only in case, which Java treats as a different identifier.
     */
    @SerializedName("SearchID")
    @Expose
    private String SearchId;

    public String getSearchId() {
        return SearchId;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrls() {
        return Urls;
    }

    public void setUrls(String urls) {
        Urls = urls;
    }

    public String getHomeImage() {
        return homeImage;
    }

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public void setHomeImageUrl(String homeImageUrl) {
        this.homeImageUrl = homeImageUrl;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Integer getIsNumberOfDays() {
        return isNumberOfDays;
    }

    public void setIsNumberOfDays(Integer isNumberOfDays) {
        this.isNumberOfDays = isNumberOfDays;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    /**
     * CreatedDate stays the raw String from the payload, like validFrom and validTo, so any
     * ordering or expiry check needs parsing first.
     */
    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }
}
