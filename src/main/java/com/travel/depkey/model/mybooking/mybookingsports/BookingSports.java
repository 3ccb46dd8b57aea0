/*
 * Models a sports booking reply that Gson fills from the JSON keys named in @SerializedName, with
 * one plain getter and setter per field. Numeric and flag fields use boxed types, so a missing or
 * null key leaves them null rather than 0 or false. The bookings arrive as a list of
 * MyBookSportsInfo, while the flight, hotel and sports ticket blocks and the contact fields are
 * typed Object and hold the generic values Gson builds.
 */
package com.travel.depkey.model.mybooking.mybookingsports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.model.mybooking.UserInfo;

import java.util.List;

public class BookingSports {

    /**
     * ReferenceNumber and Email are typed Object here, not String. A JSON string still arrives as
     * a String, but callers must cast it, and a JSON number would arrive as a Double.
     */
    @SerializedName("ReferenceNumber")
    @Expose
    private Object referenceNumber;
    /**
     * Integer accepts only whole values within int range; a larger number or a fraction such as
     * 3.5 makes Gson reject the whole reply with JsonSyntaxException.
     */
    @SerializedName("BookingId")
    @Expose
    private Integer bookingId;
    @SerializedName("TransactionDetailId")
    @Expose
    private Integer transactionDetailId;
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
    private Object requestType;
    @SerializedName("TabName")
    @Expose
    private String tabName;
    /**
     * Boxed, so null means the key was absent or null. Assigning it to an int unboxes it and
     * throws NullPointerException in that case.
     */
    @SerializedName("StatusValue")
    @Expose
    private Integer statusValue;
    @SerializedName("StatusText")
    @Expose
    private Object statusText;
    /**
     * A Boolean flag can be true, false or null. A test like Boolean.TRUE.equals(value) treats
     * null as false without the NullPointerException that a plain if (value) would throw.
     */
    @SerializedName("EnableToViewTicket")
    @Expose
    private Boolean enableToViewTicket;
    @SerializedName("EnableToCancelTicket")
    @Expose
    private Boolean enableToCancelTicket;
    @SerializedName("CountryList")
    @Expose
    private Object countryList;
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;
    @SerializedName("FlightTicketInfo")
    @Expose
    private Object flightTicketInfo;
    @SerializedName("HotelVoucherInfo")
    @Expose
    private Object hotelVoucherInfo;
    /**
     * These Object fields keep whatever structure the reply holds, such as maps or lists, and
     * nothing here converts them into typed models.
     */
    @SerializedName("MyBookInfos")
    @Expose
    private Object myBookInfos;
    @SerializedName("MyBookHotelInfos")
    @Expose
    private Object myBookHotelInfos;
    /**
     * Stays null when the key is absent; an empty JSON array gives an empty list, so callers need
     * both checks before reading the first element.
     */
    @SerializedName("MyBookSportsInfos")
    @Expose
    private List<MyBookSportsInfo> myBookSportsInfos = null;
    @SerializedName("SportsTicketInfo")
    @Expose
    private Object sportsTicketInfo;
    @SerializedName("IsAppTicket")
    @Expose
    private Boolean isAppTicket;
    @SerializedName("IsReferenceNumberLogin")
    @Expose
    private Boolean isReferenceNumberLogin;

    /**
     * May return null; writing int id = getBookingId() unboxes the value and throws
     * NullPointerException when the key was missing.
     */
    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * These boolean getters use a get prefix because JavaBeans reserves the is prefix for
     * primitive boolean, so tools still find the properties by their plain names.
     */
    public Boolean getEnableToCancelTicket() {
        return enableToCancelTicket;
    }

    public void setEnableToCancelTicket(Boolean enableToCancelTicket) {
        this.enableToCancelTicket = enableToCancelTicket;
    }

    public Boolean getEnableToViewTicket() {
        return enableToViewTicket;
    }

    public void setEnableToViewTicket(Boolean enableToViewTicket) {
        this.enableToViewTicket = enableToViewTicket;
    }

    /**
     * Gson reads the field directly, so this getter's name does not affect mapping; a null result
     * means the reply did not carry the key.
     */
    public Boolean getIsReferenceNumberLogin() {
        return isReferenceNumberLogin;
    }

    public void setIsReferenceNumberLogin(Boolean isReferenceNumberLogin) {
        this.isReferenceNumberLogin = isReferenceNumberLogin;
    }

    public Integer getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(Integer statusValue) {
        this.statusValue = statusValue;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Integer getTransactionDetailId() {
        return transactionDetailId;
    }

    public void setTransactionDetailId(Integer transactionDetailId) {
        this.transactionDetailId = transactionDetailId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Object getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Object referenceNumber) {
        this.referenceNumber = referenceNumber;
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

    public Object getRequestType() {
        return requestType;
    }

    public void setRequestType(Object requestType) {
        this.requestType = requestType;
    }

    public Object getStatusText() {
        return statusText;
    }

    public void setStatusText(Object statusText) {
        this.statusText = statusText;
    }

    public Object getCountryList() {
        return countryList;
    }

    public void setCountryList(Object countryList) {
        this.countryList = countryList;
    }

    public Object getFlightTicketInfo() {
        return flightTicketInfo;
    }

    public void setFlightTicketInfo(Object flightTicketInfo) {
        this.flightTicketInfo = flightTicketInfo;
    }

    public Object getHotelVoucherInfo() {
        return hotelVoucherInfo;
    }

    public void setHotelVoucherInfo(Object hotelVoucherInfo) {
        this.hotelVoucherInfo = hotelVoucherInfo;
    }

    public Object getMyBookInfos() {
        return myBookInfos;
    }

    public void setMyBookInfos(Object myBookInfos) {
        this.myBookInfos = myBookInfos;
    }

    public Object getMyBookHotelInfos() {
        return myBookHotelInfos;
    }

    public void setMyBookHotelInfos(Object myBookHotelInfos) {
        this.myBookHotelInfos = myBookHotelInfos;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object.
     */
    public List<MyBookSportsInfo> getMyBookSportsInfos() {
        return myBookSportsInfos;
    }

    /**
     * Stores the given reference unchanged; null is allowed and makes later reads return null.
     */
    public void setMyBookSportsInfos(List<MyBookSportsInfo> myBookSportsInfos) {
        this.myBookSportsInfos = myBookSportsInfos;
    }

    public Object getSportsTicketInfo() {
        return sportsTicketInfo;
    }

    public void setSportsTicketInfo(Object sportsTicketInfo) {
        this.sportsTicketInfo = sportsTicketInfo;
    }

    /**
     * Returns null rather than false when the reply lacks IsAppTicket, so callers must handle
     * three states.
     */
    public Boolean getIsAppTicket() {
        return isAppTicket;
    }

    public void setIsAppTicket(Boolean isAppTicket) {
        this.isAppTicket = isAppTicket;
    }

}
