/*
 * Carries a booking's insurance choices as a Gson-mapped JSON object. The plan details and address
 * are untyped Object values, and the flags and booking id are boxed wrappers that stay null when
 * their keys are absent.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceInformations implements Serializable {

    /**
     * Bound to the key exactly as spelled here; a differently spelled key in the JSON leaves this
     * field null.
     */
    @SerializedName("Addess")
    @Expose
    private Object addess;
    @SerializedName("InsuranceBookingId")
    @Expose
    private Integer insuranceBookingId;
    @SerializedName("InsuranceMulti")
    @Expose
    private Object insuranceMulti;
    @SerializedName("IsInsurance")
    @Expose
    private Boolean isInsurance;
    @SerializedName("IsMuliplePlan")
    @Expose
    private Boolean isMuliplePlan;
    @SerializedName("SelectedPlan")
    @Expose
    private Object selectedPlan;
    /**
     * A fixed serialization id means that adding or removing fields does not by itself stop
     * earlier serialized instances from being read back. Gson skips static fields, so this value
     * never appears in the JSON.
     */
    private final static long serialVersionUID = 7890063785814174428L;

    public Object getAddess() {
        return addess;
    }

    public void setAddess(Object addess) {
        this.addess = addess;
    }

    public Integer getInsuranceBookingId() {
        return insuranceBookingId;
    }

    public void setInsuranceBookingId(Integer insuranceBookingId) {
        this.insuranceBookingId = insuranceBookingId;
    }

    public Object getInsuranceMulti() {
        return insuranceMulti;
    }

    public void setInsuranceMulti(Object insuranceMulti) {
        this.insuranceMulti = insuranceMulti;
    }

    public Boolean getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(Boolean isInsurance) {
        this.isInsurance = isInsurance;
    }

    public Boolean getIsMuliplePlan() {
        return isMuliplePlan;
    }

    public void setIsMuliplePlan(Boolean isMuliplePlan) {
        this.isMuliplePlan = isMuliplePlan;
    }

    public Object getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(Object selectedPlan) {
        this.selectedPlan = selectedPlan;
    }




}
