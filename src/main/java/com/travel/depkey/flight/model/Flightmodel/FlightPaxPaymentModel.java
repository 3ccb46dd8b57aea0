/*
 * Gathers the passenger, payment, insurance, coupon and trip data of a flight booking into one
 * object that Gson maps to and from JSON by the key named on each field. Nested model types carry
 * the structured parts, while several configuration and detail entries are typed Object and so
 * take whatever JSON shape arrives. Gson bypasses the getters and setters and sets the fields by
 * reflection, which is why accessor names such as getPackagePaymentSuccessfull can differ from the
 * field names without breaking the mapping. Because the class is Serializable, Java serialization
 * of an instance succeeds only if every nested value it holds at that time is serializable too.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.model.hotel.RefundProtectConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightPaxPaymentModel implements Serializable {

    /**
     * Held as a String rather than a Boolean, so the JSON value arrives as text and callers must
     * compare strings instead of testing a flag.
     */
    @SerializedName("IsInsuranceActive")
    @Expose
    private String isInsuranceActive;
    @SerializedName("PassengerModel")
    @Expose
    private PassengerModel passengerModel;
    @SerializedName("InsuranceInformations")
    @Expose
    private InsuranceInformations insuranceInformations;

    @SerializedName("SessionKey")
    @Expose
    private String sessionKey;

    @SerializedName("Action")
    @Expose
    private Object action;

    /**
     * Returns the boxed field as it is. It is null when the key was absent, so using the result
     * directly in a condition throws a NullPointerException unless it is checked first.
     */
    public Boolean getPackagePaymentSuccessfull() {
        return isPackagePaymentSuccessfull;
    }

    public void setPackagePaymentSuccessfull(Boolean packagePaymentSuccessfull) {
        isPackagePaymentSuccessfull = packagePaymentSuccessfull;
    }

    @SerializedName("IsPackagePaymentSuccessfull")
    @Expose
    private Boolean isPackagePaymentSuccessfull;

    @SerializedName("RequestInfo")
    @Expose
    private RequestInfo requestInfo;

    @SerializedName("BookingAction")
    @Expose
    private BookingAction bookingAction;
    /**
     * Stays null when the key is missing. The getter hands back this same list, so edits made by
     * callers change the model.
     */
    @SerializedName("FlightTrips")
    @Expose
    private ArrayList<FlightTrip> flightTrips = null;
    @SerializedName("PaymentModel")
    @Expose
    private PaymentModel paymentModel;
    @SerializedName("UserInfoModal")
    @Expose
    private UserInfoModal userInfoModal;

    public Boolean getAgencyinsucffieientbalace() {
        return agencyinsucffieientbalace;
    }

    public void setAgencyinsucffieientbalace(Boolean agencyinsucffieientbalace) {
        this.agencyinsucffieientbalace = agencyinsucffieientbalace;
    }

    /**
     * The JSON key must keep this exact spelling to bind, because Gson matches key strings
     * literally and ignores the Java field name once SerializedName is present.
     */
    @SerializedName("Agencyinsucffieientbalace")

    @Expose
    private Boolean agencyinsucffieientbalace;

    public Object getUserTransactionID() {
        return userTransactionID;
    }

    public void setUserTransactionID(Object userTransactionID) {
        this.userTransactionID = userTransactionID;
    }

    @SerializedName("UserTransactionID")
    @Expose
    private Object userTransactionID;
    /**
     * This is the one field whose type comes from the hotel model package. That type must also be
     * Serializable for Java serialization of this object to succeed while the field is set.
     */
    @SerializedName("RefundProtectConfiguration")
    @Expose
    private RefundProtectConfiguration refundProtectConfiguration;
    /**
     * These configuration and detail entries are typed Object, so their runtime type depends on
     * the JSON: an object arrives as a map, an array as a list and a number as Double. Casting one
     * to a specific model class fails.
     */
    @SerializedName("TBOBookingDtls")
    @Expose
    private Object tBOBookingDtls;
    @SerializedName("InsuranceConfiguration")
    @Expose
    private Object insuranceConfiguration;
    @SerializedName("BRBconfiguration")
    @Expose
    private Object bRBconfiguration;
    /**
     * Boolean wrappers like these read as null when their keys are absent, which is distinct from
     * an explicit false.
     */
    @SerializedName("IsAppliedRequestReservation")
    @Expose
    private Boolean isAppliedRequestReservation;
    @SerializedName("IsEnabledRequestReservation")
    @Expose
    private Boolean isEnabledRequestReservation;
    @SerializedName("Status")
    @Expose
    private Object status;
    @SerializedName("FareQuoteDtls")
    @Expose
    private Object fareQuoteDtls;

    /**
     * Boxed Integer, so a missing count stays null rather than defaulting to 0.
     */
    @SerializedName("CartItemCount")
    @Expose
    private Integer cartItemCount;

    @SerializedName("PaymentResults")
    @Expose
    private PaymentResults paymentResults;

    public CouponModal getCouponModal() {
        return couponModal;
    }

    public void setCouponModal(CouponModal couponModal) {
        this.couponModal = couponModal;
    }

    @SerializedName("CouponModal")
    @Expose
    private CouponModal couponModal;

    public Object getAction() {
        return action;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getIsInsuranceActive() {
        return isInsuranceActive;
    }

    public void setIsInsuranceActive(String isInsuranceActive) {
        this.isInsuranceActive = isInsuranceActive;
    }


    /**
     * Gson sets the field directly, so this accessor pair can drop the is prefix and still reach
     * the same value that the IsEnabledRequestReservation key fills.
     */
    public Boolean getEnabledRequestReservation() {
        return isEnabledRequestReservation;
    }

    public void setEnabledRequestReservation(Boolean enabledRequestReservation) {
        isEnabledRequestReservation = enabledRequestReservation;
    }

    public Boolean getAppliedRequestReservation() {
        return isAppliedRequestReservation;
    }

    public void setAppliedRequestReservation(Boolean appliedRequestReservation) {
        isAppliedRequestReservation = appliedRequestReservation;
    }


    public Object getbRBconfiguration() {
        return bRBconfiguration;
    }

    public void setbRBconfiguration(Object bRBconfiguration) {
        this.bRBconfiguration = bRBconfiguration;
    }

    public Object getInsuranceConfiguration() {
        return insuranceConfiguration;
    }

    public void setInsuranceConfiguration(Object insuranceConfiguration) {
        this.insuranceConfiguration = insuranceConfiguration;
    }

    public Object gettBOBookingDtls() {
        return tBOBookingDtls;
    }

    public void settBOBookingDtls(Object tBOBookingDtls) {
        this.tBOBookingDtls = tBOBookingDtls;
    }


    public Object getFareQuoteDtls() {
        return fareQuoteDtls;
    }

    public void setFareQuoteDtls(Object fareQuoteDtls) {
        this.fareQuoteDtls = fareQuoteDtls;
    }

    public Integer getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(Integer cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public PaymentResults getPaymentResults() {
        return paymentResults;
    }

    public void setPaymentResults(PaymentResults paymentResults) {
        this.paymentResults = paymentResults;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public BookingAction getBookingAction() {
        return bookingAction;
    }

    public void setBookingAction(BookingAction bookingAction) {
        this.bookingAction = bookingAction;
    }

    public ArrayList<FlightTrip> getFlightTrips() {
        return flightTrips;
    }

    public void setFlightTrips(ArrayList<FlightTrip> flightTrips) {
        this.flightTrips = flightTrips;
    }

    public InsuranceInformations getInsuranceInformations() {
        return insuranceInformations;
    }

    public void setInsuranceInformations(InsuranceInformations insuranceInformations) {
        this.insuranceInformations = insuranceInformations;
    }

    public PassengerModel getPassengerModel() {
        return passengerModel;
    }

    public void setPassengerModel(PassengerModel passengerModel) {
        this.passengerModel = passengerModel;
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        this.paymentModel = paymentModel;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public UserInfoModal getUserInfoModal() {
        return userInfoModal;
    }

    public void setUserInfoModal(UserInfoModal userInfoModal) {
        this.userInfoModal = userInfoModal;
    }

    public RefundProtectConfiguration getRefundProtectConfiguration() {
        return refundProtectConfiguration;
    }

    public void setRefundProtectConfiguration(RefundProtectConfiguration refundProtectConfiguration) {
        this.refundProtectConfiguration = refundProtectConfiguration;
    }
}
