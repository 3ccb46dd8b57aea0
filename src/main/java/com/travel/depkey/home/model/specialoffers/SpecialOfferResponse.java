package com.travel.depkey.home.model.specialoffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A special offer of the home screen pager: title, HTML description and the image for the app.
 */
public class SpecialOfferResponse {

    @SerializedName("OfferTitle")
    @Expose
    private String offerTitle;
    /**
     * HTML text.
     */
    @SerializedName("OfferDescription")
    @Expose
    private String offerDescription;
    @SerializedName("AppImageUrl")
    @Expose
    private String appImageUrl;

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }
}
