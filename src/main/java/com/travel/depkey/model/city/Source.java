package com.travel.depkey.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city or hotel found by the city/hotel search, with English and Arabic names and the ids of
 * the search providers that may book it. The language overloads pick the name to show.
 */
public class Source {

    @SerializedName("countrycode")
    @Expose
    private String countrycode;
    @SerializedName("cityname")
    @Expose
    private String cityname;
    @SerializedName("citynamear")
    @Expose
    private String citynamear;
    @SerializedName("countryname")
    @Expose
    private String countryname;
    @SerializedName("countrynamear")
    @Expose
    private String countrynamear;
    /**
     * True for a hotel, false for a city.
     */
    @SerializedName("ishotel")
    @Expose
    private boolean ishotel;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    @SerializedName("displaynamear")
    @Expose
    private String displaynamear;
    @SerializedName("hotelid")
    @Expose
    private String hotelid;
    @SerializedName("hotelname")
    @Expose
    private String hotelname;
    @SerializedName("hotelnamear")
    @Expose
    private String hotelnamear;
    /**
     * Provider ids, compared as text with the ids of ApiResponse.
     */
    @SerializedName("allowedapis")
    @Expose
    private List<Integer> allowedapis = null;

    public String getCountrycode() {
        return countrycode;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCitynamear() {
        return citynamear;
    }

    public String getCountryname() {
        return countryname;
    }

    public boolean isIshotel() {
        return ishotel;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getDisplaynamear() {
        return displaynamear;
    }

    public String getHotelid() {
        return hotelid;
    }

    public String getHotelname() {
        return hotelname;
    }

    public String getHotelnamear() {
        return hotelnamear;
    }

    public List<Integer> getAllowedapis() {
        return allowedapis;
    }

    /** The hotel name in Arabic for "ar" when there is one, else in English. */
    public String getHotelName(String lang) {
        return pick(lang, hotelname, hotelnamear);
    }

    /** The city name in Arabic for "ar" when there is one, else in English. */
    public String getCityname(String lang) {
        return pick(lang, cityname, citynamear);
    }

    /** The country name in Arabic for "ar" when there is one, else in English. */
    public String getCountryName(String lang) {
        return pick(lang, countryname, countrynamear);
    }

    /** The display name in Arabic for "ar" when there is one, else in English. */
    public String getDisplayName(String lang) {
        return pick(lang, displayname, displaynamear);
    }

    private static String pick(String lang, String english, String arabic) {
        if ("ar".equals(lang) && arabic != null && !arabic.isEmpty()) {
            return arabic;
        }
        return english;
    }
}
