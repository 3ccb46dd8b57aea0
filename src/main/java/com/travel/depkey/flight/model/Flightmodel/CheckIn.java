/*
 * Pairs a check-in type code with its fee object; Gson fills both, since there are no setters.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One check-in option of a boarding detail with its fee.
 */
public class CheckIn implements Serializable {

    /**
     * Reads 0 when the key is missing.
     */
    @SerializedName("CheckInType")
    @Expose
    private int checkInType;
    @SerializedName("CheckInFee")
    @Expose
    private CheckInFee checkInFee;

    public int getCheckInType() {
        return checkInType;
    }

    public CheckInFee getCheckInFee() {
        return checkInFee;
    }
}
