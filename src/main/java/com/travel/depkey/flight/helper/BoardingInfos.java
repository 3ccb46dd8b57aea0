/*
 * Carries the boarding options that the server sends for one passenger on one journey, read by
 * Gson from JSON keys named like the fields, and carries back what the user chose. The Allow flags
 * say which options are offered, and BaggageList and CheckInList hold the choices. BaggageId,
 * CheckInId and IsPriorityBoarding are the only fields with setters, so they are the ones the
 * screens change. Because it is Serializable, the element types of both lists must be Serializable
 * too for Java serialization to succeed.
 */
package com.travel.depkey.flight.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Boarding options of one passenger on one journey (baggage, check-in, priority boarding) and the
 * ones the user picked.
 */
public class BoardingInfos implements Serializable {

    public boolean isAllowBaggages() {
        return AllowBaggages;
    }

    public boolean isAllowPriorityBoarding() {
        return AllowPriorityBoarding;
    }

    public boolean isAllowCheckIn() {
        return AllowCheckIn;
    }

    public boolean isAllowHandBaggage() {
        return AllowHandBaggage;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object; it is null when the
     * JSON lacks the key.
     */
    public ArrayList<BaggageList> getBaggageLists() {
        return baggageList;
    }

    public ArrayList<CheckInList> getCheckInLists() {
        return checkInList;
    }

    public String getBoardingText() {
        return BoardingText;
    }

    public String getHandBagText() {
        return HandBagText;
    }

    public String getBaggageId() {
        return BaggageId;
    }

    /**
     * Only the chosen entry's value is stored. The rest of that entry's data stays in baggageList,
     * and the same holds for checkInList and CheckInId.
     */
    public void setBaggageId(String baggageId) {
        this.BaggageId = baggageId;
    }

    public String getCheckInId() {
        return CheckInId;
    }

    public void setCheckInId(String checkInId) {
        this.CheckInId = checkInId;
    }

    public boolean isPriorityBoarding() {
        return IsPriorityBoarding;
    }

    /**
     * Priority boarding is a yes/no choice, unlike baggage and check-in, which store the value of
     * a list entry.
     */
    public void setPriorityBoarding(boolean priorityBoarding) {
        this.IsPriorityBoarding = priorityBoarding;
    }

    /**
     * IsHandBaggage has no setter, so it keeps whatever Gson read, or false if the key was absent.
     */
    public boolean isHandBaggage() {
        return IsHandBaggage;
    }

    /**
     * Read-only flag taken from the server response as sent; nothing here uses it to copy a choice
     * to other passengers.
     */
    public boolean isSameCheckinForAllPassenger() {
        return SameCheckinForAllPassenger;
    }

    @SerializedName("AllowBaggages")
    @Expose
    boolean AllowBaggages;

    @SerializedName("AllowPriorityBoarding")
    @Expose
    boolean AllowPriorityBoarding;

    @SerializedName("AllowCheckIn")
    @Expose
    boolean AllowCheckIn;

    @SerializedName("AllowHandBaggage")
    @Expose
    boolean AllowHandBaggage;

    @SerializedName("BaggageList")
    @Expose
    ArrayList<BaggageList> baggageList;

    @SerializedName("CheckInList")
    @Expose
    ArrayList<CheckInList> checkInList;

    /**
     * Text of the priority boarding offer with its fee, e.g. "KWD 5.000".
     */
    @SerializedName("BoardingText")
    @Expose
    String BoardingText;

    @SerializedName("HandBagText")
    @Expose
    String HandBagText;

    /**
     * Value of the picked BaggageList and CheckInList entries.
     */
    @SerializedName("BaggageId")
    @Expose
    String BaggageId;

    @SerializedName("CheckInId")
    @Expose
    String CheckInId;

    @SerializedName("IsPriorityBoarding")
    @Expose
    boolean IsPriorityBoarding;

    @SerializedName("IsHandBaggage")
    @Expose
    boolean IsHandBaggage;

    @SerializedName("SameCheckinForAllPassenger")
    @Expose
    boolean SameCheckinForAllPassenger;
}
