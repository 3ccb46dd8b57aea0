/*
 * Gson model for a featured-deals reply, holding flight, hotel and sports deal lists under the
 * keys FlightDeals, HotelDeal and SportsDeals. Each list starts as null and stays null if its key
 * is missing. It implements Serializable, so it can be written with Java serialization.
 */
package com.travel.depkey.home.model.featureddeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeaturedDealsResponse implements Serializable {

    /**
     * flightDeals and hotelDeal are public, so they can be read directly; sportsDeals is reachable
     * only through its accessors.
     */
    @SerializedName("FlightDeals")
    @Expose
    public List<FlightDeal> flightDeals = null;
    @SerializedName("HotelDeal")
    @Expose
    public List<HotelDeal> hotelDeal = null;

    @SerializedName("SportsDeals")
    @Expose
    private List<SportsDeal> sportsDeals = null;

    public List<FlightDeal> getFlightDeals() {
        return flightDeals;
    }

    public void setFlightDeals(List<FlightDeal> flightDeals) {
        this.flightDeals = flightDeals;
    }

    public List<HotelDeal> getHotelDeal() {
        return hotelDeal;
    }

    public void setHotelDeal(List<HotelDeal> hotelDeal) {
        this.hotelDeal = hotelDeal;
    }

    public List<SportsDeal> getSportsDeals() {
        return sportsDeals;
    }

    public void setSportsDeals(List<SportsDeal> sportsDeals) {
        this.sportsDeals = sportsDeals;
    }
}
