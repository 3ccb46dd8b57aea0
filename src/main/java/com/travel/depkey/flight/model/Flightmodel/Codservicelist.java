/*
 * Carries one service entry tied to a city and an area, filled by Gson from the JSON keys named in
 * each @SerializedName. It holds a nested CityAreaListCOD object that Gson builds from the JSON
 * object under the CityAreaListCOD key. Field declarations are interleaved with their accessors,
 * but Gson matches by key rather than position, so that order has no effect. The accessors only
 * read or assign fields.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Codservicelist implements Serializable {
    @SerializedName("CityID")
    @Expose
    int  CityID;
    @SerializedName("CityName")
    @Expose
    String CityName;
    /**
     * Kept as the raw JSON string, with no date parsing or format check here.
     */
    @SerializedName("CreatedDate")
    @Expose
    String CreatedDate;
    @SerializedName("AreaID")
    @Expose
    int AreaID;

    @SerializedName("AreaNameArabic")
    @Expose
    String AreaNameArabic;
    /**
     * Gson builds this from the declared type and leaves it null when the key is absent. Java
     * serialization of this class throws NotSerializableException at write time unless the object
     * here is null or Serializable.
     */
    @SerializedName("CityAreaListCOD")
    @Expose
    CityAreaListCOD cityAreaListCOD;

    public CityAreaListCOD getCityAreaListCOD() {
        return cityAreaListCOD;
    }

    public void setCityAreaListCOD(CityAreaListCOD cityAreaListCOD) {
        this.cityAreaListCOD = cityAreaListCOD;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public void setServiceID(int serviceID) {
        ServiceID = serviceID;
    }

    /**
     * ID fields are ints, so a missing key leaves 0, which callers cannot tell apart from a real
     * ID of 0.
     */
    @SerializedName("ServiceID")
    @Expose
    int ServiceID;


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

    /**
     * Defaults to 0.0 when the key is absent, and no rounding or scale is applied on read or
     * write.
     */
    @SerializedName("ServiceCharge")
    @Expose
    double ServiceCharge;

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    /**
     * The accessors are isActive and setActive, without the Is prefix the key uses, and an absent
     * key gives false.
     */
    @SerializedName("IsActive")
    @Expose
    boolean IsActive;
    @SerializedName("AreaName")
    @Expose
    String AreaName;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCODBaseCurrency() {
        return CODBaseCurrency;
    }

    public void setCODBaseCurrency(String codBaseCurrency) {
        CODBaseCurrency = codBaseCurrency;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    @SerializedName("CODBaseCurrency")
    @Expose
    String CODBaseCurrency;
    @SerializedName("CityNameArabic")
    @Expose
    String CityNameArabic;

    public String getCityNameArabic() {
        return CityNameArabic;
    }

    public void setCityNameArabic(String cityNameArabic) {
        CityNameArabic = cityNameArabic;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }


}
