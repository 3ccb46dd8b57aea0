package com.travel.depkey.home.model.featureddeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A featured flight deal of the home screen pager: route, travel dates ("yyyy-MM-dd'T'HH:mm:ss"),
 * price and the ids that open the deal's details.
 */
public class FlightDeal implements Serializable {

    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("SourceCode")
    @Expose
    private String sourceCode;
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("DestinationCode")
    @Expose
    private String destinationCode;
    /**
     * "OneWay" for a one-way trip; any other value is a round trip.
     */
    @SerializedName("SearchType")
    @Expose
    private String searchType;
    @SerializedName("FromDateString")
    @Expose
    private String fromDateString;
    @SerializedName("ToDateString")
    @Expose
    private String toDateString;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Price")
    @Expose
    private double price;
    /**
     * Numeric text; with a discount above 0 the struck-out price is this plus the discount.
     */
    @SerializedName("DisplayPrice")
    @Expose
    private String displayPrice;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("FeaturedId")
    @Expose
    private int featuredId;
    @SerializedName("SearchID")
    @Expose
    private String searchID;

    public String getSource() {
        return source;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getFromDateString() {
        return fromDateString;
    }

    public String getToDateString() {
        return toDateString;
    }

    public String getImageName() {
        return imageName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public int getFeaturedId() {
        return featuredId;
    }

    public String getSearchID() {
        return searchID;
    }
}
