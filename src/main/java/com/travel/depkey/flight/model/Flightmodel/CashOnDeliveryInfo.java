/*
 * Carries the cash-on-delivery form in both directions: setters let the caller fill in name,
 * address, contact, remarks, city, area, time slot and service charge, while the two offered lists
 * come only from JSON through Gson. The chosen ids are plain ints, and the class does no lookup or
 * check against the offered lists. Matching a choice to an offered entry is left to the caller.
 * Each key is mapped with SerializedName, so the Java names can differ from the JSON.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cash on delivery: the delivery address and slot chosen by the user, and the cities, areas and
 * slots that the server offers.
 */
public class CashOnDeliveryInfo implements Serializable {

    /**
     * Shares the "TimeId" key with CashOnDeliveryTimeTableModel, so a chosen slot's getTimeId()
     * can be stored here as is; 0 when never set.
     */
    @SerializedName("TimeId")
    @Expose
    private int timeId;
    /**
     * Villa, Building or Office.
     */
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * The name, address and contact strings stay null until they are set or read from JSON; no
     * length or format check is done here.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Block")
    @Expose
    private String block;
    @SerializedName("Judda")
    @Expose
    private String judda;
    @SerializedName("Street")
    @Expose
    private String street;
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("FloorNumber")
    @Expose
    private String floorNumber;
    @SerializedName("ApartmentName")
    @Expose
    private String apartmentName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Serialized as "CityID", while CityAreaListCOD reads its city id from lowercase "cityID";
     * Gson matches keys case-sensitively, so each class needs its own spelling.
     */
    @SerializedName("CityID")
    @Expose
    private int cityID;
    /**
     * A primitive int that reads 0 when unset, so 0 cannot be told apart from no choice.
     */
    @SerializedName("AreaID")
    @Expose
    private int areaID;
    /**
     * A boxed Double, so it stays null when the server sends no charge; unboxing that null into a
     * double throws NullPointerException.
     */
    @SerializedName("CODServiceCharge")
    @Expose
    private Double cODServiceCharge;
    /**
     * Starts as null and is only replaced when the JSON has the key; the getter hands back this
     * same list, so changes made through it change this object.
     */
    @SerializedName("CodServiceList")
    @Expose
    private ArrayList<Codservicelist> codServiceList = null;
    /**
     * No filtering is done here, so slots whose capacity is 0 stay in the list.
     */
    @SerializedName("CashOnDeliveryTimeTableModel")
    @Expose
    private ArrayList<CashOnDeliveryTimeTableModel> cashOnDeliveryTimeTableModel = null;

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getJudda() {
        return judda;
    }

    public void setJudda(String judda) {
        this.judda = judda;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public Double getcODServiceCharge() {
        return cODServiceCharge;
    }

    public void setcODServiceCharge(Double cODServiceCharge) {
        this.cODServiceCharge = cODServiceCharge;
    }

    public ArrayList<Codservicelist> getCodServiceLists() {
        return codServiceList;
    }

    public ArrayList<CashOnDeliveryTimeTableModel> getCashOnDeliveryTimeTableModel() {
        return cashOnDeliveryTimeTableModel;
    }
}
