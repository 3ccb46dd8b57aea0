/*
 * Gson fills these fields from a JSON object, each bound to the key in its @SerializedName, and
 * the object can also go through Java serialization. Getters return the stored value or reference
 * and setters overwrite it; nothing is computed or checked, so the amounts, currency and lists are
 * only as consistent as whatever supplied them.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActualGenQuoteDetail implements Serializable
{

    /**
     * Primitive double: a missing or null AirlineTax key leaves 0.0, so a zero tax cannot be told
     * apart from an absent one.
     */
    @SerializedName("AirlineTax")
    @Expose
    private double airlineTax;
    /**
     * Stays null unless the JSON holds AirlineTaxes or the setter is called; callers must
     * null-check before iterating.
     */
    @SerializedName("AirlineTaxes")
    @Expose
    private ArrayList<AirlineTax> airlineTaxes = null;
    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    /**
     * Integer rather than int, like DecimalPoints, so a missing key yields null and unboxing it
     * into an int throws NullPointerException.
     */
    @SerializedName("Count")
    @Expose
    private Integer count;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("DecimalPoints")
    @Expose
    private Integer decimalPoints;
    @SerializedName("FareId")
    @Expose
    private List<Object> fareId = null;
    /**
     * Typed as Object, so Gson builds a generic map, list, number, string or boolean from whatever
     * JSON appears under PenaltiesInfo.
     */
    @SerializedName("PenaltiesInfo")
    @Expose
    private Object penaltiesInfo;
    @SerializedName("TotalFare")
    @Expose
    private double totalFare;
    private final static long serialVersionUID = -8799449203060578556L;

    public double getAirlineTax() {
        return airlineTax;
    }

    public void setAirlineTax(double airlineTax) {
        this.airlineTax = airlineTax;
    }

    public ArrayList<AirlineTax> getAirlineTaxes() {
        return airlineTaxes;
    }

    public void setAirlineTaxes(ArrayList<AirlineTax> airlineTaxes) {
        this.airlineTaxes = airlineTaxes;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getDecimalPoints() {
        return decimalPoints;
    }

    public void setDecimalPoints(Integer decimalPoints) {
        this.decimalPoints = decimalPoints;
    }

    public List<Object> getFareId() {
        return fareId;
    }

    public void setFareId(List<Object> fareId) {
        this.fareId = fareId;
    }

    public Object getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public void setPenaltiesInfo(Object penaltiesInfo) {
        this.penaltiesInfo = penaltiesInfo;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

}
