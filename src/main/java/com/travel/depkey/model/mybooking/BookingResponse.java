/*
 * Holds one booking record as Gson reads it from a JSON reply, with each private field bound to a
 * JSON key by its @SerializedName string, so a key in the payload fills the field with that
 * annotation and keys with no matching field are ignored. Gson builds the nested UserInfo and
 * FlightTicketInfo objects from their own annotated fields, and the four list fields get one
 * element per array entry. Gson reads and writes the fields directly, so the getters and setters
 * serve only Java callers, and renaming them does not change the JSON. Every field carries
 * @Expose, which matters only when the Gson instance is built to skip fields without it.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, so the field initializers
 * run first and any key absent from the JSON leaves its field at null, 0 or false.
 */
public class BookingResponse {

    /**
     * Fields typed Object accept any JSON value: with Gson's default settings a string becomes a
     * String, a number a Double, an array a List and an object a map. Callers must check the
     * runtime type before casting, and a JSON null leaves the field null.
     */
    @SerializedName("ReferenceNumber")
    @Expose
    private Object referenceNumber;
    /**
     * Primitive int fields keep 0 when the key is missing or its JSON value is null, so a 0 id
     * looks the same as an absent one. A fractional value such as 12.5 makes Gson fail with an
     * exception instead of rounding.
     */
    @SerializedName("BookingId")
    @Expose
    private int bookingId;
    @SerializedName("TransactionId")
    @Expose
    private int transactionId;
    @SerializedName("TransactionDetailId")
    @Expose
    private int transactionDetailId;
    @SerializedName("TransactionTypeId")
    @Expose
    private int transactionTypeId;
    @SerializedName("Email")
    @Expose
    private Object email;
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
    @SerializedName("StatusValue")
    @Expose
    private int statusValue;
    @SerializedName("StatusText")
    @Expose
    private Object statusText;
    /**
     * Both flags are primitive booleans, so a reply that omits "EnableToViewTicket" or
     * "EnableToCancelTicket" reads the same as an explicit false.
     */
    @SerializedName("EnableToViewTicket")
    @Expose
    private boolean enableToViewTicket;
    @SerializedName("EnableToCancelTicket")
    @Expose
    private boolean enableToCancelTicket;
    @SerializedName("UserTransactionID")
    @Expose
    private Object userTransactionID;
    @SerializedName("CountryList")
    @Expose
    private Object countryList;
    /**
     * UserInfo and FlightTicketInfo are typed classes, so Gson fills them field by field. A JSON
     * null or a missing key leaves the reference null, and callers must check it before reading
     * through it.
     */
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;
    @SerializedName("FlightTicketInfo")
    @Expose
    private FlightTicketInfo flightTicketInfo;
    /**
     * The four list fields start as null rather than empty and stay null when their key is absent,
     * so code that iterates them needs a null guard. An empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("MyBookInfos")
    @Expose
    private List<MyBookInfo> myBookInfos = null;
    @SerializedName("MyBookHotelInfos")
    @Expose
    private List<MyBookHotelInfo> myBookHotelInfos = null;
    @SerializedName("MyBookBusInfos")
    @Expose
    private List<MyBookBusInfos> myBookBusInfos = null;
    @SerializedName("MyBookTransfersInfos")
    @Expose
    private List<MyBookTransfersInfos> myBookTransfersInfos = null;
    /**
     * Unlike flightTicketInfo, the transfers, activity, insurance and package ticket infos are
     * plain Objects, so their contents come back as Gson's generic maps and lists rather than as a
     * model class.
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

    /**
     * The runtime type follows the JSON value, for example a String for "ABC" or a Double 123.0
     * for 123, because the field is untyped.
     */
    public Object getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Object referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionDetailId() {
        return transactionDetailId;
    }

    public void setTransactionDetailId(int transactionDetailId) {
        this.transactionDetailId = transactionDetailId;
    }

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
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

    public int getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public Object getStatusText() {
        return statusText;
    }

    public void setStatusText(Object statusText) {
        this.statusText = statusText;
    }

    public boolean getEnableToViewTicket() {
        return enableToViewTicket;
    }

    public void setEnableToViewTicket(boolean enableToViewTicket) {
        this.enableToViewTicket = enableToViewTicket;
    }

    public boolean getEnableToCancelTicket() {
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this response. The result is null when the JSON had no "MyBookInfos" key.
     */
    public List<MyBookInfo> getMyBookInfos() {
        return myBookInfos;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through this
     * object. Passing null returns the field to the state Gson leaves for a missing key.
     */
    public void setMyBookInfos(List<MyBookInfo> myBookInfos) {
        this.myBookInfos = myBookInfos;
    }

    public List<MyBookHotelInfo> getMyBookHotelInfos() {
        return myBookHotelInfos;
    }

    public void setMyBookHotelInfos(List<MyBookHotelInfo> myBookHotelInfos) {
        this.myBookHotelInfos = myBookHotelInfos;
    }

    public List<MyBookBusInfos> getMyBookBusInfos() {
        return myBookBusInfos;
    }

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

    public boolean getIsReferenceNumberLogin() {
        return isReferenceNumberLogin;
    }

    public void setIsReferenceNumberLogin(boolean isReferenceNumberLogin) {
        this.isReferenceNumberLogin = isReferenceNumberLogin;
    }

    public boolean getIsAppTicket() {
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

}
