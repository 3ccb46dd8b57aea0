/*
 * Holds the refund-protect flags and amounts that Gson fills from JSON: five booleans and two
 * doubles, each tied to a fixed key, so a missing key reads as false or 0.0. The getters use the
 * JavaBean isX form and the setters drop the "is" prefix from the field names. Gson reads and
 * writes the fields directly, so renaming these accessors does not change the JSON.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class RefundProtectSetting {

    @SerializedName("IsShowRefundProtect")
    @Expose
    private boolean isShowRefundProtect;
    @SerializedName("IsRefundProtectActive")
    @Expose
    private boolean isRefundProtectActive;
    @SerializedName("IsExpandRefundProtect")
    @Expose
    private boolean isExpandRefundProtect;
    /**
     * Distinct from isRefundProtectActive despite the similar name: it has a separate key and a
     * separate field, and nothing here keeps the two in step.
     */
    @SerializedName("IsActiveRefundProtect")
    @Expose
    private boolean isActiveRefundProtect;
    @SerializedName("IsRefundProtectSelected")
    @Expose
    private boolean isRefundProtectSelected;
    @SerializedName("RefundProtectCharge")
    @Expose
    private double refundProtectCharge;
    /**
     * Nothing here links this amount to the charge or to the selected flag; any such relationship
     * is up to callers.
     */
    @SerializedName("RefundProtectAmount")
    @Expose
    private double refundProtectAmount;

    public boolean isShowRefundProtect() {
        return isShowRefundProtect;
    }

    public void setShowRefundProtect(boolean showRefundProtect) {
        isShowRefundProtect = showRefundProtect;
    }

    public boolean isRefundProtectActive() {
        return isRefundProtectActive;
    }

    public void setRefundProtectActive(boolean refundProtectActive) {
        isRefundProtectActive = refundProtectActive;
    }

    public boolean isExpandRefundProtect() {
        return isExpandRefundProtect;
    }

    public void setExpandRefundProtect(boolean expandRefundProtect) {
        isExpandRefundProtect = expandRefundProtect;
    }

    public boolean isActiveRefundProtect() {
        return isActiveRefundProtect;
    }

    public void setActiveRefundProtect(boolean activeRefundProtect) {
        isActiveRefundProtect = activeRefundProtect;
    }

    public boolean isRefundProtectSelected() {
        return isRefundProtectSelected;
    }

    public void setRefundProtectSelected(boolean refundProtectSelected) {
        isRefundProtectSelected = refundProtectSelected;
    }

    public double getRefundProtectCharge() {
        return refundProtectCharge;
    }

    public void setRefundProtectCharge(double refundProtectCharge) {
        this.refundProtectCharge = refundProtectCharge;
    }

    public double getRefundProtectAmount() {
        return refundProtectAmount;
    }

    public void setRefundProtectAmount(double refundProtectAmount) {
        this.refundProtectAmount = refundProtectAmount;
    }
}
