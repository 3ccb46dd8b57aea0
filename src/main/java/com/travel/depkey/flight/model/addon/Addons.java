/*
 * Describes one flight add-on as parsed by Gson from the JSON keys named in @SerializedName, with
 * getters and setters that read or replace each field without validation. The charge is held both
 * as a single ServiceCharge value and as a list of ServiceChargeSplitUps entries, each pairing a
 * passenger type with a charge; the class does not derive one from the other. Text comes in
 * parallel variants (ExtrasName, ExtrasName_en, ExtrasName_ar, Description, DescriptionAr), each
 * bound to its own key and filled independently.
 */
package com.travel.depkey.flight.model.addon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Addons implements Serializable {

    @SerializedName("Airline")
    @Expose
    private String airline;
    @SerializedName("Airport")
    @Expose
    private String airport;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DescriptionAr")
    @Expose
    private String descriptionAr;
    @SerializedName("ExtrasId")
    @Expose
    private Integer extrasId;
    @SerializedName("ExtrasName")
    @Expose
    private String extrasName;
    @SerializedName("ExtrasName_ar")
    @Expose
    private String extrasName_ar;
    @SerializedName("ExtrasName_en")
    @Expose
    private String extrasName_en;
    /**
     * Boxed, so this is null when the key is absent, and callers that add it to other charges must
     * check first.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private Double serviceCharge;
    /**
     * Has no initializer, so the list is null, not empty, when ServiceChargeSplitUps is missing
     * from the JSON.
     */
    @SerializedName("ServiceChargeSplitUps")
    @Expose
    private ArrayList<ServiceChargeSplitUps> serviceChargeSplitUps;
    @SerializedName("TravelDirection")
    @Expose
    private String travelDirection;
    @SerializedName("Type")
    @Expose
    private Integer type;

    public String getExtrasName_en() {
        return extrasName_en;
    }

    public void setExtrasName_en(String extrasName_en) {
        this.extrasName_en = extrasName_en;
    }

    public String getExtrasName_ar() {
        return extrasName_ar;
    }

    public void setExtrasName_ar(String extrasName_ar) {
        this.extrasName_ar = extrasName_ar;
    }

    public Integer getExtrasId() {
        return extrasId;
    }

    public void setExtrasId(Integer extrasId) {
        this.extrasId = extrasId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getExtrasName() {
        return extrasName;
    }

    public void setExtrasName(String extrasName) {
        this.extrasName = extrasName;
    }

    public String getTravelDirection() {
        return travelDirection;
    }

    public void setTravelDirection(String travelDirection) {
        this.travelDirection = travelDirection;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public ArrayList<ServiceChargeSplitUps> getServiceChargeSplitUps() {
        return serviceChargeSplitUps;
    }

    public void setServiceChargeSplitUps(ArrayList<ServiceChargeSplitUps> serviceChargeSplitUps) {
        this.serviceChargeSplitUps = serviceChargeSplitUps;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing Addons.
     * Code outside Addons must create one as addons.new ServiceChargeSplitUps(). Java
     * serialization of a split-up also writes that enclosing Addons, which works because Addons is
     * Serializable.
     */
    public class ServiceChargeSplitUps implements Serializable {

        /**
         * Held as a Double, so a whole-number type in the JSON arrives as, for example, 1.0.
         * Comparing it with Integer.valueOf(1) through equals gives false, so compare by
         * intValue() or against a double value instead.
         */
        @SerializedName("PassengerType")
        @Expose
        private Double passengerType;
        @SerializedName("ServiceCharge")
        @Expose
        private Double serviceCharge;

        public Double getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(Double passengerType) {
            this.passengerType = passengerType;
        }

        public Double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(Double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }
    }
}
