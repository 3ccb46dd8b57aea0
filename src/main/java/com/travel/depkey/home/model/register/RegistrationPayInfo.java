/*
 * Binds a registration payment record to JSON with Gson, one field per @SerializedName key, and
 * lets callers read and replace each value through unchecked accessors. The "PaidUserInfo" key
 * holds a nested object that Gson fills as a PaidUserInfo in the same pass, so one parse yields
 * both levels. Its keys repeat those of PaidUserInfo, but here MembershipUniqueId is a long and
 * SessionKey and ErrorMessage are String. Serializable lets whole instances, the nested
 * PaidUserInfo included, go through Java serialization.
 */
package com.travel.depkey.home.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationPayInfo implements Serializable {

    /**
     * Keys are case-sensitive. An absent key leaves a String null and a primitive at 0 or false.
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
     * Both 250 and 250.75 parse into this double. No currency is attached to the amount, because
     * displayCurrecncy is a separate string.
     */
    @SerializedName("Amount")
    @Expose
    private double amount;
    /**
     * Kept as the raw string, with no check against a set of allowed values.
     */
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
     * A boolean key absent from the JSON leaves false, which reads the same as an explicit false.
     */
    @SerializedName("IsPaid")
    @Expose
    private boolean isPaid;
    /**
     * Parsed as a long, so JSON 1001 and "1001" both give 1001, while a non-numeric string or a
     * fraction makes Gson fail the whole parse. A missing key leaves 0.
     */
    @SerializedName("MembershipUniqueId")
    @Expose
    private long membershipUniqueId;
    @SerializedName("UserId")
    @Expose
    private long userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Typed String, so a JSON string or a number binds here, but a nested object makes the parse
     * fail.
     */
    @SerializedName("SessionKey")
    @Expose
    private String sessionKey;
    /**
     * A missing key leaves 0 here and in userId, so 0 cannot be told apart from an id that was
     * never set.
     */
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
     * errorMessage and isError are independent fields, and nothing keeps them consistent.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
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
     * Filled from a nested JSON object. A missing key or a null leaves this field null, so callers
     * must check it before reading through it.
     */
    @SerializedName("PaidUserInfo")
    @Expose
    private PaidUserInfo paidUserInfo;
    /**
     * Gson skips this static field. Java serialization rejects a stream whose stored value
     * differs, so changing it stops older serialized instances from being read.
     */
    private final static long serialVersionUID = -7235854444787916108L;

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

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public long getMembershipUniqueId() {
        return membershipUniqueId;
    }

    public void setMembershipUniqueId(long membershipUniqueId) {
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
     * Returns the held instance itself, so changes made through it show up in this object.
     */
    public PaidUserInfo getPaidUserInfo() {
        return paidUserInfo;
    }

    public void setPaidUserInfo(PaidUserInfo paidUserInfo) {
        this.paidUserInfo = paidUserInfo;
    }
}
