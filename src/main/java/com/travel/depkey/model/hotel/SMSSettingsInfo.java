/*
 * Holds SMS settings read by Gson: an id, two charges with their currency, and an hour count for a
 * scheduler.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMSSettingsInfo {

    /**
     * Every field except currency is a primitive, so a missing key reads as 0 or 0.0 rather than
     * null, and a real zero can't be told apart from an absent value.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    /**
     * The JSON key is spelled "RemainderSMSCharge" and must stay that way for the mapping to work;
     * both charges share the one currency field.
     */
    @SerializedName("RemainderSMSCharge")
    @Expose
    private double remainderSMSCharge;
    /**
     * The field is named sMSCharge while its accessors are getSMSCharge and setSMSCharge.
     */
    @SerializedName("SMSCharge")
    @Expose
    private double sMSCharge;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("SchedulerHours")
    @Expose
    private int schedulerHours;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSMSCharge() {
        return sMSCharge;
    }

    public void setSMSCharge(double sMSCharge) {
        this.sMSCharge = sMSCharge;
    }

    public double getRemainderSMSCharge() {
        return remainderSMSCharge;
    }

    public void setRemainderSMSCharge(double remainderSMSCharge) {
        this.remainderSMSCharge = remainderSMSCharge;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getSchedulerHours() {
        return schedulerHours;
    }

    public void setSchedulerHours(int schedulerHours) {
        this.schedulerHours = schedulerHours;
    }
}
