/*
 * Holds the same JSON-mapped payment and membership fields as MembershipRenewalResponse and is the
 * type of that class's nested PaidUserInfo value. Gson fills each field from the capitalised key
 * in its SerializedName annotation and reads and writes the fields directly, bypassing the
 * accessors. The one structural difference is the PaidUserInfo key, which here holds a plain
 * string, so the nesting ends at this level. Instances hold only strings and primitives.
 */
package com.travel.depkey.login_register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaidUserInfo implements Serializable {
    /**
     * This class has its own fixed stream identifier. Keeping it unchanged when fields are added
     * lets already-serialized instances be read back, including ones embedded in a serialized
     * MembershipRenewalResponse.
     */
    private static final long serialVersionUID = 4419786376466367360L;
    /**
     * Because every field is marked Expose, a Gson built to exclude unmarked fields and a default
     * Gson map exactly the same keys.
     */
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * Parsed from a JSON number into a double. An absent Amount leaves 0.0, which cannot be told
     * apart from an explicit zero.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("ServiceType")
    private String serviceType;
    @Expose
    @SerializedName("PaymentURL")
    private String paymentURL;
    @Expose
    @SerializedName("Culture")
    private String culture;
    /**
     * Absent boolean keys leave false. For example, {"IsError":true,"ErrorMessage":"x"} gives
     * isError true, isPaid false, errorMessage "x" and every long field at 0.
     */
    @Expose
    @SerializedName("IsPaid")
    private boolean isPaid;
    @Expose
    @SerializedName("MembershipUniqueId")
    private String membershipUniqueId;
    /**
     * Declared as String, so this key is expected to carry a JSON string or null. Gson reads a
     * JSON number or boolean here as its text, while a nested object under this key makes parsing
     * throw JsonSyntaxException.
     */
    @Expose
    @SerializedName("PaidUserInfo")
    private String paidUserInfo;
    /**
     * Long fields read from JSON numbers stay at 0 when their key is missing, so a zero cannot be
     * told apart from an absent key.
     */
    @Expose
    @SerializedName("UserId")
    private long userId;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("SessionKey")
    private String sessionKey;
    @Expose
    @SerializedName("PaymentId")
    private long paymentId;
    @Expose
    @SerializedName("IsAppUser")
    private boolean isAppUser;
    @Expose
    @SerializedName("ValidityPlanId")
    private long validityPlanId;
    /**
     * errorMessage and isError are stored independently; neither setter updates the other field.
     */
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("IsError")
    private boolean isError;
    @Expose
    @SerializedName("IsRenewal")
    private boolean isRenewal;
    @Expose
    @SerializedName("IsBackOfficeRenewal")
    private boolean isBackOfficeRenewal;
    @Expose
    @SerializedName("DisplayCurrecncy")
    private String displayCurrecncy;
    @Expose
    @SerializedName("IsFreeRegistration")
    private boolean isFreeRegistration;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    /**
     * The getter adds the is prefix to the whole field name; renaming it changes only Java call
     * sites, because Gson maps the field, not the method.
     */
    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public String getMembershipUniqueId() {
        return membershipUniqueId;
    }

    public void setMembershipUniqueId(String membershipUniqueId) {
        this.membershipUniqueId = membershipUniqueId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public boolean isIsAppUser() {
        return isAppUser;
    }

    public void setIsAppUser(boolean isAppUser) {
        this.isAppUser = isAppUser;
    }

    public long getValidityPlanId() {
        return validityPlanId;
    }

    public void setValidityPlanId(long validityPlanId) {
        this.validityPlanId = validityPlanId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public boolean isIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(boolean isRenewal) {
        this.isRenewal = isRenewal;
    }

    public boolean isIsBackOfficeRenewal() {
        return isBackOfficeRenewal;
    }

    public void setIsBackOfficeRenewal(boolean isBackOfficeRenewal) {
        this.isBackOfficeRenewal = isBackOfficeRenewal;
    }

    public String getDisplayCurrecncy() {
        return displayCurrecncy;
    }

    public void setDisplayCurrecncy(String displayCurrecncy) {
        this.displayCurrecncy = displayCurrecncy;
    }

    public boolean isIsFreeRegistration() {
        return isFreeRegistration;
    }

    public void setIsFreeRegistration(boolean isFreeRegistration) {
        this.isFreeRegistration = isFreeRegistration;
    }

    /**
     * Returns the string exactly as it was received; this class does no parsing of it into a
     * PaidUserInfo.
     */
    public String getPaidUserInfo() {
        return paidUserInfo;
    }

    public void setPaidUserInfo(String paidUserInfo) {
        this.paidUserInfo = paidUserInfo;
    }
}
