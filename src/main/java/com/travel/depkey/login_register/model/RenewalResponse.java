/*
 * Carries the state of a membership renewal option as read from JSON, with each field bound by
 * SerializedName to a capitalised key and filled directly by Gson. Primitive fields fall back to
 * false or 0 when their key is missing, and strings fall back to null.
 */
package com.travel.depkey.login_register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewalResponse implements Serializable {
    private static final long serialVersionUID = -1986619714653477874L;

    @Expose
    @SerializedName("IsActive")
    private boolean isActive;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("ValidityInfo")
    private String validityInfo;
    /**
     * Read from a key separate from ValidityInfo. The two strings are filled independently, and
     * either may be null when its key is absent.
     */
    @Expose
    @SerializedName("ValidityInfoAr")
    private String validityInfoAr;
    /**
     * A double read from a JSON number; a missing key leaves 0.0. Only a JSON key exactly equal to
     * the annotation string fills this field.
     */
    @Expose
    @SerializedName("RegistraionFee")
    private double registraionFee;
    @Expose
    @SerializedName("Id")
    private long id;
    /**
     * Gson locates this field through the IATABranchId key, so the accessor names getIATABranchId
     * and setIATABranchId have no effect on parsing.
     */
    @Expose
    @SerializedName("IATABranchId")
    private long iATABranchId;
    @Expose
    @SerializedName("AgencyId")
    private long agencyId;
    @Expose
    @SerializedName("SelectedPlan")
    private long selectedPlan;
    /**
     * A long count read from JSON that is 0 when absent. Nothing in this class relates it to
     * selectedPlan or validityInfo.
     */
    @Expose
    @SerializedName("NoOfDays")
    private long noOfDays;

    public String getValidityInfoAr() {
        return validityInfoAr;
    }

    public void setValidityInfoAr(String validityInfoAr) {
        this.validityInfoAr = validityInfoAr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIATABranchId() {
        return iATABranchId;
    }

    public void setIATABranchId(long iATABranchId) {
        this.iATABranchId = iATABranchId;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public double getRegistraionFee() {
        return registraionFee;
    }

    public void setRegistraionFee(double registraionFee) {
        this.registraionFee = registraionFee;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getValidityInfo() {
        return validityInfo;
    }

    public void setValidityInfo(String validityInfo) {
        this.validityInfo = validityInfo;
    }

    public long getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(long selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public long getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(long noOfDays) {
        this.noOfDays = noOfDays;
    }
}
