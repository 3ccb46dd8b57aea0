/*
 * Holds one hotel deal as Gson reads it from JSON. Each field is bound to its key by
 * @SerializedName and filled by reflection, because the class has no setters or constructor. The
 * getters only hand the values back.
 */
package com.travel.depkey.home.model.featureddeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A featured hotel deal of the home screen pager: hotel, stay dates
 * ("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX"), price and the ids that open the deal's details.
 */
public class HotelDeal implements Serializable {

    @SerializedName("HotelName")
    @Expose
    private String hotelName;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * The rating is a float, so a fractional value such as 3.5 keeps its fraction. It stays 0 when
     * the key is absent.
     */
    @SerializedName("StarRatingApp")
    @Expose
    private float starRatingApp;
    @SerializedName("Price")
    @Expose
    private double price;
    /**
     * Both stay dates are kept as raw text, so callers must parse them with the pattern given
     * above before comparing or formatting them.
     */
    @SerializedName("CheckinDate")
    @Expose
    private String checkinDate;
    @SerializedName("CheckOutDate")
    @Expose
    private String checkOutDate;
    @SerializedName("DealID")
    @Expose
    private int dealID;
    @SerializedName("SearchID")
    @Expose
    private String searchID;

    public String getHotelName() {
        return hotelName;
    }

    public String getCity() {
        return city;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getStarRatingApp() {
        return starRatingApp;
    }

    public double getPrice() {
        return price;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public int getDealID() {
        return dealID;
    }

    public String getSearchID() {
        return searchID;
    }
}
