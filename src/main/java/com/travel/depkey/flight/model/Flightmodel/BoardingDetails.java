/*
 * Gson fills this from a JSON object that nests a list of Baggages and a list of CheckIn entries
 * alongside flags, a LegIndex and fee values, so one parse builds the whole tree. Most fees arrive
 * as strings, while priority boarding is a nested object. Fields are package-private and getters
 * return the stored references, so a list taken from a getter is the same list this object holds.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BoardingDetails implements Serializable {

    @SerializedName("AllowPriorityBoarding")
    @Expose
    boolean AllowPriorityBoarding;

    /**
     * Nested object parsed into PriorityBoardingFee; null when the key is absent.
     */
    @SerializedName("PriorityBoardingFee")
    @Expose
    PriorityBoardingFee priorityBoardingFee;

    @SerializedName("AllowSmsNotification")
    @Expose
    boolean AllowSmsNotification;

    /**
     * Gson builds a new ArrayList of Baggages from the JSON array; the field stays null, not
     * empty, when the key is missing, so callers should null-check before looping.
     */
    @SerializedName("Baggages")
    @Expose
    ArrayList<Baggages> baggages;

    @SerializedName("CheckIn")
    @Expose
    ArrayList<CheckIn> checkIn;

    /**
     * Fee values in this class are kept as raw strings, so any arithmetic needs parsing and must
     * handle null or non-numeric text.
     */
    @SerializedName("CheckInFee")
    @Expose
    String CheckInFee;

    /**
     * Primitive int, so an absent CheckInType reads the same as an explicit 0.
     */
    @SerializedName("CheckInType")
    @Expose
    int CheckInType;

    @SerializedName("HandBaggageFee")
    @Expose
    String HandBaggageFee;
    /**
     * Also 0 when absent, which cannot be told apart from an explicit 0 in the JSON.
     */
    @SerializedName("LegIndex")
    @Expose
    int LegIndex;
    @SerializedName("SmsNotificationFee")
    @Expose
    String SmsNotificationFee;
    /**
     * Both Same flags default to false when absent; they are only stored, and nothing in this
     * class acts on them.
     */
    @SerializedName("SameCheckinForAllPassenger")
    @Expose
    boolean SameCheckinForAllPassenger;

    @SerializedName("SameBaggageForAllFlight")
    @Expose
    boolean SameBaggageForAllFlight;

    @SerializedName("HandBaggage")
    @Expose
    String HandBaggage;

    public boolean isAllowSmsNotification() {
        return AllowSmsNotification;
    }

    public void setAllowSmsNotification(boolean allowSmsNotification) {
        AllowSmsNotification = allowSmsNotification;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this object.
     */
    public ArrayList<Baggages> getBaggages() {
        return baggages;
    }

    public void setBaggages(ArrayList<Baggages> baggages) {
        this.baggages = baggages;
    }

    public ArrayList<CheckIn> getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(ArrayList<CheckIn> checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckInFee() {
        return CheckInFee;
    }

    public void setCheckInFee(String checkInFee) {
        CheckInFee = checkInFee;
    }

    public int getCheckInType() {
        return CheckInType;
    }

    public void setCheckInType(int checkInType) {
        CheckInType = checkInType;
    }

    public String getHandBaggageFee() {
        return HandBaggageFee;
    }

    public void setHandBaggageFee(String handBaggageFee) {
        HandBaggageFee = handBaggageFee;
    }

    public int getLegIndex() {
        return LegIndex;
    }

    public void setLegIndex(int legIndex) {
        LegIndex = legIndex;
    }

    public String getSmsNotificationFee() {
        return SmsNotificationFee;
    }

    public void setSmsNotificationFee(String smsNotificationFee) {
        SmsNotificationFee = smsNotificationFee;
    }

    public boolean isSameCheckinForAllPassenger() {
        return SameCheckinForAllPassenger;
    }

    public void setSameCheckinForAllPassenger(boolean sameCheckinForAllPassenger) {
        SameCheckinForAllPassenger = sameCheckinForAllPassenger;
    }

    public boolean isAllowPriorityBoarding() {
        return AllowPriorityBoarding;
    }

    public void setAllowPriorityBoarding(boolean allowPriorityBoarding) {
        AllowPriorityBoarding = allowPriorityBoarding;
    }

    public PriorityBoardingFee getPriorityBoardingFee() {
        return priorityBoardingFee;
    }

    public void setPriorityBoardingFee(PriorityBoardingFee priorityBoardingFee) {
        this.priorityBoardingFee = priorityBoardingFee;
    }

    public boolean isSameBaggageForAllFlight() {
        return SameBaggageForAllFlight;
    }

    public void setSameBaggageForAllFlight(boolean sameBaggageForAllFlight) {
        SameBaggageForAllFlight = sameBaggageForAllFlight;
    }

    public String getHandBaggage() {
        return HandBaggage;
    }

    public void setHandBaggage(String handBaggage) {
        HandBaggage = handBaggage;
    }
}
