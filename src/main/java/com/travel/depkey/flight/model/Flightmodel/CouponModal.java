/*
 * Carries a coupon between the app and the server. Setters let the caller fill the user, the
 * transaction ids, the discount and the percentage, coupon and BIN flags. Code, flag, status, the
 * two success messages and the BIN series are filled only from JSON. The class keeps no rule
 * between its fields: it neither applies the discount nor checks ispercentage against the discount
 * value.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Coupon applied to a booking. The keys keep the server's mixed casing.
 */
public class CouponModal implements Serializable {

    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("TransactionType")
    @Expose
    private int transactionType;
    @SerializedName("CouponCodeApplyID")
    @Expose
    private int couponCodeApplyID;
    @SerializedName("TransactionId")
    @Expose
    private int transactionId;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The lowercase key "discount" sits beside capitalised keys such as "Code"; Gson matching is
     * case-sensitive, so the key must stay as written. The field is a boxed Double and is null
     * when absent.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * The mixed-case key "Ispercentage" must match the JSON exactly; the getter keeps the same
     * spelling.
     */
    @SerializedName("Ispercentage")
    @Expose
    private boolean ispercentage;
    /**
     * The getter and setter drop the is prefix, so getCouponCode() reads this field.
     */
    @SerializedName("isCouponCode")
    @Expose
    private boolean isCouponCode;
    /**
     * English and Arabic texts from the server; neither has a setter.
     */
    @SerializedName("successMessageEn")
    @Expose
    private String successMessageEn;
    @SerializedName("successMessageAr")
    @Expose
    private String successMessageAr;
    /**
     * Read through getBinEnable() and set through setBinEnable(); false when absent.
     */
    @SerializedName("isBinEnable")
    @Expose
    private boolean isBinEnable;
    /**
     * Has no setter, so only JSON fills it.
     */
    @SerializedName("selectedBinSeries")
    @Expose
    private String selectedBinSeries;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getCouponCodeApplyID() {
        return couponCodeApplyID;
    }

    public void setCouponCodeApplyID(int couponCodeApplyID) {
        this.couponCodeApplyID = couponCodeApplyID;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    public String getStatus() {
        return status;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public boolean getIspercentage() {
        return ispercentage;
    }

    public void setIspercentage(boolean ispercentage) {
        this.ispercentage = ispercentage;
    }

    public boolean getCouponCode() {
        return isCouponCode;
    }

    public void setCouponCode(boolean isCouponCode) {
        this.isCouponCode = isCouponCode;
    }

    public String getSuccessMessageEn() {
        return successMessageEn;
    }

    public String getSuccessMessageAr() {
        return successMessageAr;
    }

    public boolean getBinEnable() {
        return isBinEnable;
    }

    public void setBinEnable(boolean isBinEnable) {
        this.isBinEnable = isBinEnable;
    }

    public String getSelectedBinSeries() {
        return selectedBinSeries;
    }
}
