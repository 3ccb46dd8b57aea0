/*
 * Holds one booking record that Gson fills from JSON. The record has transaction ids, contact
 * data, a status value and text, view and cancel flags, nested user and flight ticket data, and
 * untyped slots for other kinds of tickets, payments and vouchers. The class has no logic, only
 * fields and accessors, so every rule about these values lives with the code that reads them.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookFlightDetail {

    /**
     * Gson fills each Object-typed field with whatever it builds for the JSON value: String for a
     * string, Double for a number, a map for an object, and null for JSON null or a missing key.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("UserTransactionID")
    @Expose
    private Object userTransactionID;
    /**
     * The ids are primitive longs, so a missing key leaves 0. A stored 0 therefore can't be told
     * apart from a 0 that was actually sent.
     */
    @SerializedName("BookingId")
    @Expose
    private long bookingId;
    @SerializedName("TransactionId")
    @Expose
    private long transactionId;
    @SerializedName("TransactionDetailId")
    @Expose
    private long transactionDetailId;
    @SerializedName("TransactionTypeId")
    @Expose
    private long transactionTypeId;
    /**
     * Contact values are untyped, so a number sent here, such as 5, comes back as the Double 5.0
     * rather than a String.
     */
    @SerializedName("Email")
    @Expose
    private Object email;
    @SerializedName("MobileCode")
    @Expose
    private Object mobileCode;
    @SerializedName("MobNumber")
    @Expose
    private Object mobNumber;
    @SerializedName("CountryList")
    @Expose
    private Object countryList;
    @SerializedName("RequestType")
    @Expose
    private String requestType;
    @SerializedName("Type")
    @Expose
    private Object type;
    @SerializedName("TabName")
    @Expose
    private String tabName;
    /**
     * statusValue and statusText are stored separately, and nothing in this class checks that the
     * two describe the same status.
     */
    @SerializedName("StatusValue")
    @Expose
    private long statusValue;
    @SerializedName("StatusText")
    @Expose
    private String statusText;
    /**
     * These flags are only stored. No accessor consults them, so showing or hiding a view or
     * cancel action depends entirely on the callers.
     */
    @SerializedName("EnableToViewTicket")
    @Expose
    private boolean enableToViewTicket;
    @SerializedName("EnableToCancelTicket")
    @Expose
    private boolean enableToCancelTicket;
    /**
     * Primitive booleans default to false when the key is absent, so an absent flag reads the same
     * as an explicit false.
     */
    @SerializedName("IsReferenceNumberLogin")
    @Expose
    private boolean isReferenceNumberLogin;
    @SerializedName("IsAppTicket")
    @Expose
    private boolean isAppTicket;
    /**
     * Gson builds userInfo and flightTicketInfo as nested typed objects. Either one is null when
     * its key is missing or null in the JSON.
     */
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;
    @SerializedName("FlightTicketInfo")
    @Expose
    private FlightTicketInfo flightTicketInfo;
    /**
     * Transfers, activity, insurance and package ticket data have no typed class here. A JSON
     * object under these keys becomes a generic map that callers must read by key.
     */
    @SerializedName("TransfersTicketInfo")
    @Expose
    private Object transfersTicketInfo;
    @SerializedName("ActivityTicketInfo")
    @Expose
    private Object activityTicketInfo;
    @SerializedName("InsuranceTicketInfo")
    @Expose
    private Object insuranceTicketInfo;
    @SerializedName("PackageTicketInfo")
    @Expose
    private Object packageTicketInfo;
    @SerializedName("ReferenceNumber")
    @Expose
    private Object referenceNumber;
    @SerializedName("PaymentResults")
    @Expose
    private Object paymentResults;
    @SerializedName("HotelVoucher")
    @Expose
    private Object hotelVoucher;

    /**
     * Accessors appear in a different order from the fields. Gson reads and writes fields
     * directly, so neither the order nor the names of these methods affect the JSON mapping.
     */
    public Object getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Object referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public long getBookingId() {
        return bookingId;
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public long getTransactionDetailId() {
        return transactionDetailId;
    }

    public void setTransactionDetailId(long transactionDetailId) {
        this.transactionDetailId = transactionDetailId;
    }

    public long getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(long transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(Object mobileCode) {
        this.mobileCode = mobileCode;
    }

    public Object getMobNumber() {
        return mobNumber;
    }

    public void setMobNumber(Object mobNumber) {
        this.mobNumber = mobNumber;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public long getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(long statusValue) {
        this.statusValue = statusValue;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public boolean isEnableToViewTicket() {
        return enableToViewTicket;
    }

    public void setEnableToViewTicket(boolean enableToViewTicket) {
        this.enableToViewTicket = enableToViewTicket;
    }

    public boolean isEnableToCancelTicket() {
        return enableToCancelTicket;
    }

    public void setEnableToCancelTicket(boolean enableToCancelTicket) {
        this.enableToCancelTicket = enableToCancelTicket;
    }

    public Object getUserTransactionID() {
        return userTransactionID;
    }

    public void setUserTransactionID(Object userTransactionID) {
        this.userTransactionID = userTransactionID;
    }

    public Object getCountryList() {
        return countryList;
    }

    public void setCountryList(Object countryList) {
        this.countryList = countryList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public FlightTicketInfo getFlightTicketInfo() {
        return flightTicketInfo;
    }

    public void setFlightTicketInfo(FlightTicketInfo flightTicketInfo) {
        this.flightTicketInfo = flightTicketInfo;
    }

    public Object getTransfersTicketInfo() {
        return transfersTicketInfo;
    }

    public void setTransfersTicketInfo(Object transfersTicketInfo) {
        this.transfersTicketInfo = transfersTicketInfo;
    }

    public Object getActivityTicketInfo() {
        return activityTicketInfo;
    }

    public void setActivityTicketInfo(Object activityTicketInfo) {
        this.activityTicketInfo = activityTicketInfo;
    }

    public Object getInsuranceTicketInfo() {
        return insuranceTicketInfo;
    }

    public void setInsuranceTicketInfo(Object insuranceTicketInfo) {
        this.insuranceTicketInfo = insuranceTicketInfo;
    }

    public Object getPackageTicketInfo() {
        return packageTicketInfo;
    }

    public void setPackageTicketInfo(Object packageTicketInfo) {
        this.packageTicketInfo = packageTicketInfo;
    }

    /**
     * The accessor name carries a doubled "Is" because the field name itself starts with "is".
     * Renaming it changes only the Java callers, not the "IsReferenceNumberLogin" key.
     */
    public boolean isIsReferenceNumberLogin() {
        return isReferenceNumberLogin;
    }

    public void setIsReferenceNumberLogin(boolean isReferenceNumberLogin) {
        this.isReferenceNumberLogin = isReferenceNumberLogin;
    }

    public boolean isIsAppTicket() {
        return isAppTicket;
    }

    public void setIsAppTicket(boolean isAppTicket) {
        this.isAppTicket = isAppTicket;
    }

    /**
     * Payment results are kept as whatever Gson produced, so a list, an object or a scalar may all
     * appear here.
     */
    public Object getPaymentResults() {
        return paymentResults;
    }

    public void setPaymentResults(Object paymentResults) {
        this.paymentResults = paymentResults;
    }

    public Object getHotelVoucher() {
        return hotelVoucher;
    }

    public void setHotelVoucher(Object hotelVoucher) {
        this.hotelVoucher = hotelVoucher;
    }

}
