/*
 * Binds a registration's payment and membership details to JSON with Gson, one field per
 * @SerializedName key, and exposes them through unchecked getters and setters. RegistrationPayInfo
 * nests an instance of this class under its own "PaidUserInfo" key, and both classes use the same
 * key names, so one JSON shape can fill either. The types differ in places: here
 * MembershipUniqueId is a String and SessionKey and ErrorMessage are Object, so Gson accepts some
 * inputs that the other class would reject. Serializable lets whole instances go through Java
 * serialization.
 */
package com.travel.depkey.home.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaidUserInfo implements Serializable {

    /**
     * Key matching is case-sensitive. An absent key leaves a String null and a primitive at 0 or
     * false.
     */
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Amount is a double, so both 99.5 and 100 parse. A value such as 0.1 is not stored exactly in
     * binary floating point, so sums can drift by tiny fractions.
     */
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    @SerializedName("PaymentURL")
    @Expose
    private String paymentURL;
    @SerializedName("Culture")
    @Expose
    private String culture;
    /**
     * Boolean fields stay false when their key is absent, so an absent key cannot be told apart
     * from an explicit false.
     */
    @SerializedName("IsPaid")
    @Expose
    private boolean isPaid;
    /**
     * Stored as a String, so any JSON string, or a number, binds here, but a nested object makes
     * the parse fail.
     */
    @SerializedName("MembershipUniqueId")
    @Expose
    private String membershipUniqueId;
    @SerializedName("UserId")
    @Expose
    private long userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Because the field is typed Object, Gson picks the Java type from the JSON value: a string
     * becomes a String, a number a Double, and an object a map. Callers must check the type before
     * casting.
     */
    @SerializedName("SessionKey")
    @Expose
    private Object sessionKey;
    @SerializedName("PaymentId")
    @Expose
    private long paymentId;
    @SerializedName("IsAppUser")
    @Expose
    private boolean isAppUser;
    @SerializedName("ValidityPlanId")
    @Expose
    private long validityPlanId;
    /**
     * Bound the same way as sessionKey, so its runtime type follows whatever JSON value arrives.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("IsError")
    @Expose
    private boolean isError;
    @SerializedName("IsRenewal")
    @Expose
    private boolean isRenewal;
    @SerializedName("IsBackOfficeRenewal")
    @Expose
    private boolean isBackOfficeRenewal;
    @SerializedName("DisplayCurrecncy")
    @Expose
    private String displayCurrecncy;
    @SerializedName("IsFreeRegistration")
    @Expose
    private boolean isFreeRegistration;
    /**
     * Here "PaidUserInfo" is a plain string, unlike the nested object that RegistrationPayInfo
     * keeps under the same key. A JSON object at this key makes Gson fail the parse.
     */
    @SerializedName("PaidUserInfo")
    @Expose
    private String paidUserInfo;

    /**
     * Gson ignores this static field. Java serialization rejects streams written under a different
     * value, so changing it stops previously stored instances from being read.
     */
    private final static long serialVersionUID = 4419786376466367360L;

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

    public Object getServiceType() {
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

    public Object getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(Object sessionKey) {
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

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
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

    public Object getDisplayCurrecncy() {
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

    public String getPaidUserInfo() {
        return paidUserInfo;
    }

    public void setPaidUserInfo(String paidUserInfo) {
        this.paidUserInfo = paidUserInfo;
    }
}
