/*
 * Holds one country entry as Gson maps it from JSON: its code, name and mobile code, plus a
 * selected flag. The getters and setters read and write these fields, and Serializable lets the
 * object be stored in serialized form.
 */
package com.travel.depkey.flight.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryList implements Serializable{

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        this.CountryName = countryName;
    }

    public String getMobileCode() {
        return MobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.MobileCode = mobileCode;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    @SerializedName("CountryCode")
    @Expose
    String CountryCode;

    @SerializedName("CountryName")
    @Expose
    String CountryName;

    @SerializedName("MobileCode")
    @Expose
    String MobileCode;

    /**
     * Defaults to false when the JSON has no "Selected" key, since Gson leaves a missing primitive
     * at its default.
     */
    @SerializedName("Selected")
    @Expose
    boolean Selected;
}
