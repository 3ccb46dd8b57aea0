/*
 * Read-only record of one special service request, filled by Gson from the keys named in its
 * annotations; every field has only a getter.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A special service request (meal, seat and the like) of a passenger.
 */
public class PreferenceInfo implements Serializable {

    /**
     * PassengerPreferenceId and SegmentNumber are boxed Integer: null when the key is absent, and
     * unboxing them then throws NullPointerException.
     */
    @SerializedName("PassengerPreferenceId")
    @Expose
    private Integer passengerPreferenceId;
    @SerializedName("SsrAirline")
    @Expose
    private String ssrAirline;
    @SerializedName("SegmentNumber")
    @Expose
    private Integer segmentNumber;
    @SerializedName("SsrClass")
    @Expose
    private String ssrClass;
    @SerializedName("SsrCode")
    @Expose
    private String ssrCode;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("SsrDateOfJourney")
    @Expose
    private String ssrDateOfJourney;
    @SerializedName("SsrStartPoint")
    @Expose
    private String ssrStartPoint;
    @SerializedName("SsrEndPoint")
    @Expose
    private String ssrEndPoint;
    /**
     * The flight number and the other Ssr fields are strings passed through unchanged; Gson leaves
     * any missing one null.
     */
    @SerializedName("SsrFltNum")
    @Expose
    private String ssrFltNum;
    @SerializedName("SsrText")
    @Expose
    private String ssrText;
    @SerializedName("SsrType")
    @Expose
    private String ssrType;

    public Integer getPassengerPreferenceId() {
        return passengerPreferenceId;
    }

    public String getSsrAirline() {
        return ssrAirline;
    }

    public Integer getSegmentNumber() {
        return segmentNumber;
    }

    public String getSsrClass() {
        return ssrClass;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getSsrDateOfJourney() {
        return ssrDateOfJourney;
    }

    public String getSsrStartPoint() {
        return ssrStartPoint;
    }

    public String getSsrEndPoint() {
        return ssrEndPoint;
    }

    public String getSsrFltNum() {
        return ssrFltNum;
    }

    public String getSsrText() {
        return ssrText;
    }

    public String getSsrType() {
        return ssrType;
    }
}
