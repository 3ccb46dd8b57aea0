/*
 * Holds a booking reply that Gson fills from JSON, matching each key named in @SerializedName to
 * its field; every getter and setter reads or writes one field with no checks or conversion.
 * Flight, hotel-voucher, transfer and bus details go into typed nested models, while the other
 * product ticket blocks and several scalar keys are declared as Object. Primitive fields stay at 0
 * or false when their key is absent, and reference fields stay null, so callers must null-check
 * nested objects and lists before using them.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches fields by the annotation string, case included, not by the Java name. A field can
 * be renamed safely if its annotation is kept, but a changed or misspelled key leaves the field at
 * its default without any error.
 */
public class RefBookingResponse {

    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;
    /**
     * As a primitive long, this stays 0 when the key is absent or null, so a 0 cannot be told
     * apart from a missing id.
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
    private int transactionTypeId;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Object fields take whatever Gson's generic handling builds: a string becomes String, an
     * object a map and an array a list. A number becomes Double, so a JSON 5 comes back as 5.0 and
     * must be cast and converted before integer use.
     */
    @SerializedName("MobileCode")
    @Expose
    private Object mobileCode;
    @SerializedName("MobNumber")
    @Expose
    private Object mobNumber;
    @SerializedName("Type")
    @Expose
    private Object type;
    @SerializedName("RequestType")
    @Expose
    private String requestType;
    @SerializedName("TabName")
    @Expose
    private String tabName;
    /**
     * A JSON value with a fraction, such as 2.5, cannot be read into this long and makes parsing
     * fail.
     */
    @SerializedName("StatusValue")
    @Expose
    private long statusValue;
    @SerializedName("StatusText")
    @Expose
    private Object statusText;
    /**
     * These two flags read as false unless the reply holds an explicit true, because false is the
     * primitive default.
     */
    @SerializedName("EnableToViewTicket")
    @Expose
    private boolean enableToViewTicket;
    @SerializedName("EnableToCancelTicket")
    @Expose
    private boolean enableToCancelTicket;
    @SerializedName("UserTransactionID")
    @Expose
    private String userTransactionID;
    @SerializedName("CountryList")
    @Expose
    private Object countryList;
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;
    @SerializedName("FlightTicketInfo")
    @Expose
    private MyBookInfo flightTicketInfo;
    @SerializedName("HotelVoucherInfo")
    @Expose
    private MyBookHotelInfo hotelVoucherInfo;
    /**
     * The explicit null equals the default: the list stays null when the key is missing, and
     * becomes an empty list for an empty JSON array.
     */
    @SerializedName("MyBookTransfersInfos")
    @Expose
    private List<MyBookTransfersInfos> myBookTransfersInfos = null;
    @SerializedName("MyBookBusInfos")
    @Expose
    private List<MyBookBusInfos> myBookBusInfos;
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
    /**
     * Because the field name already begins with "is", its getter is named
     * isIsReferenceNumberLogin.
     */
    @SerializedName("IsReferenceNumberLogin")
    @Expose
    private boolean isReferenceNumberLogin;
    @SerializedName("IsAppTicket")
    @Expose
    private boolean isAppTicket;
    @SerializedName("PaymentResults")
    @Expose
    private Object paymentResults;
    @SerializedName("HotelVoucher")
    @Expose
    private Object hotelVoucher;
    @SerializedName("IsValidBooking")
    @Expose
    private boolean isValidBooking;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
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

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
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

    public Object getStatusText() {
        return statusText;
    }

    public void setStatusText(Object statusText) {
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

    public String getUserTransactionID() {
        return userTransactionID;
    }

    public void setUserTransactionID(String userTransactionID) {
        this.userTransactionID = userTransactionID;
    }

    public Object getCountryList() {
        return countryList;
    }

    public void setCountryList(Object countryList) {
        this.countryList = countryList;
    }

    /**
     * Returns the nested object itself, so changes made through it show in this response.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MyBookInfo getFlightTicketInfo() {
        return flightTicketInfo;
    }

    public void setFlightTicketInfo(MyBookInfo flightTicketInfo) {
        this.flightTicketInfo = flightTicketInfo;
    }

    public MyBookHotelInfo getHotelVoucherInfo() {
        return hotelVoucherInfo;
    }

    public void setHotelVoucherInfo(MyBookHotelInfo hotelVoucherInfo) {
        this.hotelVoucherInfo = hotelVoucherInfo;
    }

    /**
     * Returns the stored list as is, not a copy; adding or removing items changes this response.
     */
    public List<MyBookBusInfos> getMyBookBusInfos() {
        return myBookBusInfos;
    }

    /**
     * Stores the reference as given; null is accepted and later reads return null.
     */
    public void setMyBookBusInfos(List<MyBookBusInfos> myBookBusInfos) {
        this.myBookBusInfos = myBookBusInfos;
    }

    public List<MyBookTransfersInfos> getMyBookTransfersInfos() {
        return myBookTransfersInfos;
    }

    public void setMyBookTransfersInfos(List<MyBookTransfersInfos> myBookTransfersInfos) {
        this.myBookTransfersInfos = myBookTransfersInfos;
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
     * Gson reads and writes fields directly and ignores getters, so this doubled name does not
     * affect JSON mapping. JavaBeans-based tools, however, see a property called
     * isReferenceNumberLogin.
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

    /**
     * This reports only what the reply's IsValidBooking key said; when the key is absent it
     * returns false.
     */
    public boolean isIsValidBooking() {
        return isValidBooking;
    }

    public void setIsValidBooking(boolean isValidBooking) {
        this.isValidBooking = isValidBooking;
    }

}
