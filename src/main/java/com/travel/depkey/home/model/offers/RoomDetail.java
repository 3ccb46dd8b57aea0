/*
 * Binds one element of an offer's "RoomDetails" JSON array through Gson, with each @SerializedName
 * giving the key and plain accessors that read and replace fields without checks.
 */
package com.travel.depkey.home.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomDetail implements Serializable {

    @SerializedName("offerroomId")
    @Expose
    private long offerroomId;
    @SerializedName("offerroomCategory")
    @Expose
    private String offerroomCategory;
    @SerializedName("offerroomType")
    @Expose
    private String offerroomType;
    /**
     * Price and discount are stored as separate long values, and nothing here applies one to the
     * other. A fractional JSON number such as 99.5 makes Gson fail, while a missing key leaves 0.
     */
    @SerializedName("offerroomPrice")
    @Expose
    private long offerroomPrice;
    @SerializedName("offerroomDiscount")
    @Expose
    private long offerroomDiscount;
    /**
     * Kept as the raw string from JSON, with no validation.
     */
    @SerializedName("offerroomCulture")
    @Expose
    private String offerroomCulture;
    /**
     * Java serialization checks this against stored instances, and Gson ignores it because it is
     * static.
     */
    private final static long serialVersionUID = 7537510681849965989L;

    public long getOfferroomId() {
        return offerroomId;
    }

    public void setOfferroomId(long offerroomId) {
        this.offerroomId = offerroomId;
    }

    public String getOfferroomCategory() {
        return offerroomCategory;
    }

    public void setOfferroomCategory(String offerroomCategory) {
        this.offerroomCategory = offerroomCategory;
    }

    public String getOfferroomType() {
        return offerroomType;
    }

    public void setOfferroomType(String offerroomType) {
        this.offerroomType = offerroomType;
    }

    public long getOfferroomPrice() {
        return offerroomPrice;
    }

    public void setOfferroomPrice(long offerroomPrice) {
        this.offerroomPrice = offerroomPrice;
    }

    public long getOfferroomDiscount() {
        return offerroomDiscount;
    }

    public void setOfferroomDiscount(long offerroomDiscount) {
        this.offerroomDiscount = offerroomDiscount;
    }

    public String getOfferroomCulture() {
        return offerroomCulture;
    }

    public void setOfferroomCulture(String offerroomCulture) {
        this.offerroomCulture = offerroomCulture;
    }

}
