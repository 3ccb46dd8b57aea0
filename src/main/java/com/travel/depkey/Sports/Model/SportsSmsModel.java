/*
 * Carries SMS notification settings and charges for a sports booking, mapped to JSON for Gson.
 * Each field's @SerializedName gives the JSON key it reads and writes, so the Java names can
 * differ from the payload. Implementing Serializable lets a populated instance travel inside an
 * Android Bundle or Intent.
 */
package com.travel.depkey.Sports.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SportsSmsModel implements Serializable {

    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Id")
    private long id;
    /**
     * The JSON key IsSMSNotificationActive lands in the public IsSmsAvailable; if the key is
     * absent, the field keeps its default of false.
     */
    @Expose
    @SerializedName("IsSMSNotificationActive")
    public boolean IsSmsAvailable;
    @Expose
    @SerializedName("RemainderSMSCharge")
    private double remainderSMSCharge;
    @Expose
    @SerializedName("SchedulerHours")
    private long schedulerHours;
    /**
     * The key SMSCharge maps to the public SmsAmnt; a missing key leaves it at 0.0.
     */
    @Expose
    @SerializedName("SMSCharge")
    public double SmsAmnt;
    @Expose
    @SerializedName("DisplaySMSChargeApp")
    private double displaySMSChargeApp;
    @Expose
    @SerializedName("DisplayRemainderSMSChargeApp")
    private double displayRemainderSMSChargeApp;


    /**
     * Gson reads fields directly, so the irregular accessor names here do not affect which JSON
     * keys are used.
     */
    public boolean getisSmsAvailable() {
        return IsSmsAvailable;
    }

    public void setSmsAvailable(boolean value) {
        this.IsSmsAvailable = value;
    }

    public double getSmsAmnt() {
        return SmsAmnt;
    }

    public void setSmsAmnt(double value) {
        this.SmsAmnt = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getSchedulerHours() {
        return schedulerHours;
    }

    public void setSchedulerHours(long schedulerHours) {
        this.schedulerHours = schedulerHours;
    }

    public double getDisplaySMSChargeApp() {
        return displaySMSChargeApp;
    }

    public void setDisplaySMSChargeApp(double displaySMSChargeApp) {
        this.displaySMSChargeApp = displaySMSChargeApp;
    }

    public double getDisplayRemainderSMSChargeApp() {
        return displayRemainderSMSChargeApp;
    }

    public void setDisplayRemainderSMSChargeApp(double displayRemainderSMSChargeApp) {
        this.displayRemainderSMSChargeApp = displayRemainderSMSChargeApp;
    }
}
