/*
 * Gson fills both coordinates from the Latitude and Longitude keys and keeps them as text, so any
 * caller parses them into numbers itself.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hotel's map coordinates, sent as decimal-degree text.
 */
public class GeoPoint implements Serializable {
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
