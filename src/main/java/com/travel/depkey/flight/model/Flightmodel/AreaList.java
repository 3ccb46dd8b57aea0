/*
 * Gson maps the AreaID, AreaName, AreaNameArabic and ServiceCharge JSON keys onto package-private
 * fields that share those names, reached through getters and setters.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaList implements Serializable
{


    /**
     * No serialVersionUID is declared, so Java serialization uses one computed from the class
     * shape, and any field change breaks older serialized copies.
     */
    @SerializedName("AreaID")
    @Expose
    int AreaID;
    @SerializedName("AreaName")
    @Expose
    String AreaName;
    @SerializedName("AreaNameArabic")
    @Expose
    String AreaNameArabic;
    @SerializedName("ServiceCharge")
    @Expose
    double ServiceCharge;

    public int getAreaID() {
        return AreaID;
    }

    /**
     * The parameter is lowercased, so the bare field name on the left assigns the field without
     * needing this.
     */
    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getAreaNameArabic() {
        return AreaNameArabic;
    }

    public void setAreaNameArabic(String areaNameArabic) {
        AreaNameArabic = areaNameArabic;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }
}
