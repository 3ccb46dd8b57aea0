/*
 * Assembled field by field through setters and serialized by Gson as the search body. It has no
 * getters, so its values are only read back as JSON. The room breakdown is nested in
 * RequestRoomDetails, and the star classes go out as a list of integers.
 */
package com.travel.depkey.model.hotel.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a hotel search on one API: destination, stay, nationality, currency, star
 * classes and rooms.
 */
public class HotelRequestModel {
    @SerializedName("SearchID")
    @Expose
    private String searchID;
    @SerializedName("ApiID")
    @Expose
    private String apiID;
    /**
     * The picked destination as the autocomplete JSON text.
     */
    @SerializedName("LocationDetails")
    @Expose
    private String locationDetails;
    /**
     * Kept beside LocationDetails, so the destination goes out both as this plain field and as the
     * JSON text above. Gson writes that text as an escaped string, not as a nested object.
     */
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * yyyy-MM-dd.
     */
    @SerializedName("CheckIn")
    @Expose
    private String checkIn;
    /**
     * Same yyyy-MM-dd text as CheckIn; nothing here checks that it falls after it.
     */
    @SerializedName("CheckOut")
    @Expose
    private String checkOut;
    @SerializedName("Nationality")
    @Expose
    private String nationality;
    @SerializedName("CountryOfResidence")
    @Expose
    private String countryOfResidence;
    @SerializedName("SelectedCurrency")
    @Expose
    private String selectedCurrency;
    /**
     * Left null when never set, and Gson's default settings then omit the key; an empty list goes
     * out as [] instead.
     */
    @SerializedName("StarRating")
    @Expose
    private List<Integer> starRating;
    /**
     * A primitive, so it is sent as false unless setCompressedResult(true) is called.
     */
    @SerializedName("IsCompressedResult")
    @Expose
    private boolean isCompressedResult;
    @SerializedName("RequestRoomDetails")
    @Expose
    private RequestRoomDetails requestRoomDetails;

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    public void setApiID(String apiID) {
        this.apiID = apiID;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public void setSelectedCurrency(String selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

    public void setStarRating(List<Integer> starRating) {
        this.starRating = starRating;
    }

    public void setCompressedResult(boolean compressedResult) {
        isCompressedResult = compressedResult;
    }

    public void setRequestRoomDetails(RequestRoomDetails requestRoomDetails) {
        this.requestRoomDetails = requestRoomDetails;
    }
}
