/*
 * Holds one city's id, its English and Arabic names and its area list as read by Gson; the class
 * is read-only and does no lookup of its own.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city served by cash on delivery with its areas.
 */
public class CityAreaListCOD implements Serializable {

    /**
     * Lowercase key "cityID" here, unlike "CityID" in CashOnDeliveryInfo; Gson matches keys
     * case-sensitively.
     */
    @SerializedName("cityID")
    @Expose
    private int cityID;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("cityNameArabic")
    @Expose
    private String cityNameArabic;
    @SerializedName("AreaList")
    @Expose
    private ArrayList<AreaList> areaList = null;

    public int getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameArabic() {
        return cityNameArabic;
    }

    public ArrayList<AreaList> getAreaList() {
        return areaList;
    }
}
