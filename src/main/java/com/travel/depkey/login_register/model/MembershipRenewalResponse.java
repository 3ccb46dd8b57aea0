/*
 * Carries a membership renewal or registration payment result that is read from and written to
 * JSON. Each field is bound to a capitalised key through Gson's SerializedName annotation. Gson
 * reads and writes the fields directly, so the getters and setters serve only Java callers, and
 * names such as isIsPaid play no part in the mapping. The nested PaidUserInfo value is a second
 * record with the same set of keys, so one payload can carry both at once. The class is also
 * Serializable, so a whole instance, nested record included, can be written with Java
 * serialization.
 */
package com.travel.depkey.login_register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MembershipRenewalResponse implements Serializable {
    /**
     * Fixed so that instances serialized before a compatible field change can still be read back;
     * altering it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5873522324302863430L;
    /**
     * Expose matters only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so both that mode and a
     * default Gson map the same fields.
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
     * Read from a JSON number into a binary double, so a value such as 0.1 is stored as the
     * nearest double rather than exactly; a missing Amount key leaves 0.0.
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
     * Primitive flags stay false when their key is absent. For example, the payload
     * {"IsPaid":true} gives isPaid true and every other flag false, with userId, paymentId and
     * validityPlanId at 0 and all strings null.
     */
    @Expose
    @SerializedName("IsPaid")
    private boolean isPaid;
    @Expose
    @SerializedName("MembershipUniqueId")
    private String membershipUniqueId;
    /**
     * Filled through PaidUserInfo's own field mapping. It stays null when the key is missing or
     * holds JSON null, so callers check it before calling its getters.
     */
    @Expose
    @SerializedName("PaidUserInfo")
    private PaidUserInfo paidUserInfo;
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
     * Nothing in this class ties errorMessage to isError; either can be set without the other, so
     * a reader checks each one.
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
    /**
     * SerializedName matches the key exactly and case-sensitively. Renaming the Java field leaves
     * the mapping intact, but changing the annotation string stops this field from being filled.
     */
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
     * The getter adds the is prefix to the full field name; renaming it affects only Java callers,
     * not the JSON mapping.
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
     * Returns the held instance itself, not a copy, so changes made through it show up in this
     * response and in anything serialized from it afterwards.
     */
    public PaidUserInfo getPaidUserInfo() {
        return paidUserInfo;
    }

    public void setPaidUserInfo(PaidUserInfo paidUserInfo) {
        this.paidUserInfo = paidUserInfo;
    }
}
