/*
 * Groups a booking's passengers and the country list for their forms as read by Gson; the getters
 * and setters hand over the stored lists directly, with no copying.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.flight.helper.CountryList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Passengers of a flight booking with the country list for their forms.
 */
public class PassengerModel implements Serializable {

    @SerializedName("IsLoggedIn")
    @Expose
    private boolean isLoggedIn;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Bound to the key CountryList although the accessors are named getCountryLists and
     * setCountryLists; this list and PassengerInfos are null when their keys are absent.
     */
    @SerializedName("CountryList")
    @Expose
    private ArrayList<CountryList> countryList = null;
    @SerializedName("PassengerInfos")
    @Expose
    private ArrayList<PassengerInfo> passengerInfos = null;

    public boolean getLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ArrayList<CountryList> getCountryLists() {
        return countryList;
    }

    public void setCountryLists(ArrayList<CountryList> countryList) {
        this.countryList = countryList;
    }

    public ArrayList<PassengerInfo> getPassengerInfos() {
        return passengerInfos;
    }

    public void setPassengerInfos(ArrayList<PassengerInfo> passengerInfos) {
        this.passengerInfos = passengerInfos;
    }

    /**
     * Returns the same field as getLoggedIn, so the two give the same value.
     */
    public boolean getIsLoggedIn() {
        return isLoggedIn;
    }
}
