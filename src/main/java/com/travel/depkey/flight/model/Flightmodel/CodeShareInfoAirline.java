/*
 * A read-only holder for the operating airline's name, carrier code and flight number, filled by
 * Gson; FlightItem refers to it through its codeShareInfoAirline field.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The airline that operates a code-share leg.
 */
public class CodeShareInfoAirline implements Serializable {

    /**
     * All three fields stay null when their key is missing from the JSON.
     */
    @SerializedName("OperatingAirlineName")
    @Expose
    private String operatingAirlineName;
    @SerializedName("OperatingCarrier")
    @Expose
    private String operatingCarrier;
    @SerializedName("OperatingFlightNumber")
    @Expose
    private String operatingFlightNumber;

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public String getOperatingFlightNumber() {
        return operatingFlightNumber;
    }
}
