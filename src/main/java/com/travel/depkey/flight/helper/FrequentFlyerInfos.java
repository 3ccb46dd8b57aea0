/*
 * Serializable holder for a frequent-flyer number and an airline code; Gson maps the JSON keys
 * "FlyerNumber" and "AirlineCode" onto the two fields, which the getters and setters read and
 * replace directly.
 */
package com.travel.depkey.flight.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrequentFlyerInfos implements Serializable {
    @Expose
    @SerializedName("FlyerNumber")
    String flyerNumber;

    @Expose
    @SerializedName("AirlineCode")
    String airlineCode;

    public String getFlyerNumber() {
        return flyerNumber;
    }

    public void setFlyerNumber(String flyerNumber) {
        this.flyerNumber = flyerNumber;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
}
