package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room's fare: the price of the whole stay and the price per night.
 */
public class FareDetails implements Serializable {
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("PerNightPrice")
    @Expose
    private double perNightPrice;

    public double getPrice() {
        return price;
    }

    public double getPerNightPrice() {
        return perNightPrice;
    }
}
