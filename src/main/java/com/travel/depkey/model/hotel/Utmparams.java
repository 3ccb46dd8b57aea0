/*
 * Holds the five UTM tracking values that Gson maps from the keys "utm_source" to "utm_content".
 * Each value is declared as Object, so Gson accepts any JSON type for it. The fields are public
 * and are also reachable through plain getters and setters.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Utmparams implements Serializable {

    /**
     * A JSON string arrives as String and a number as Double. A missing key or JSON null leaves
     * the field null. Java serialization of an instance also needs whatever object each field
     * holds to be Serializable itself.
     */
    @SerializedName("utm_source")
    @Expose
    public Object utmSource;
    @SerializedName("utm_medium")
    @Expose
    public Object utmMedium;
    @SerializedName("utm_campaign")
    @Expose
    public Object utmCampaign;
    @SerializedName("utm_term")
    @Expose
    public Object utmTerm;
    @SerializedName("utm_content")
    @Expose
    public Object utmContent;

    public Object getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(Object utmSource) {
        this.utmSource = utmSource;
    }

    public Object getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(Object utmMedium) {
        this.utmMedium = utmMedium;
    }

    public Object getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(Object utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public Object getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(Object utmTerm) {
        this.utmTerm = utmTerm;
    }

    public Object getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(Object utmContent) {
        this.utmContent = utmContent;
    }

}
