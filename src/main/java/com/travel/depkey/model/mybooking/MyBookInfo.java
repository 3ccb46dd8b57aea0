/*
 * Holds one booking record as Gson reads it from JSON, with no logic beyond plain getters and
 * setters that store and return fields unchanged. Each field's @SerializedName gives the exact,
 * case-sensitive JSON key it is filled from and written to. Dates, codes and URLs stay raw
 * strings, ids and status codes are int, the amount is a nullable Double, and three fields are
 * typed Object. Two lists of Journeydetail sit under separate keys. Fields may be declared between
 * methods because Gson matches them by key, not by position.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBookInfo {

    /**
     * Kept as the raw JSON string with no parsing, so its format is whatever the sender uses;
     * TicketLastDate and PaymentLastDate are separate keys with their own fields.
     */
    @SerializedName("ApiTicketLastDate")
    @Expose
    private String apiTicketLastDate;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("TripType")
    @Expose
    private String tripType;

    @SerializedName("DateOfTravel")
    @Expose
    private String dateOfTravel;

    @SerializedName("Origin")
    @Expose
    private String origin;

    @SerializedName("Pnr")
    @Expose
    private String pnr;

    @SerializedName("TicketNo")
    @Expose
    private String ticketNo;

    @SerializedName("FlightCode")
    @Expose
    private String flightCode;

    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;

    @SerializedName("FlightName")
    @Expose
    private String flightName;

    @SerializedName("FlightLogo")
    @Expose
    private String flightLogo;


    @SerializedName("PaymentLastDate")
    @Expose
    private String paymentLastDate;

    /**
     * Returns the string as received, or null when the key was missing.
     */
    public String getApiTicketLastDate() {
        return apiTicketLastDate;
    }

    public void setApiTicketLastDate(String apiTicketLastDate) {
        this.apiTicketLastDate = apiTicketLastDate;
    }

    /**
     * Boxed Double, so a missing key or a JSON null leaves it null; unboxing it into a double then
     * throws NullPointerException.
     */
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;

    @SerializedName("Destination")
    @Expose
    private String destination;

    @SerializedName("BookingDate")
    @Expose
    private String bookingDate;

    @SerializedName("BookingDateApp")
    @Expose
    private String bookingDateApp;

    @SerializedName("StarRate")
    @Expose
    private String starRate;

    /**
     * Primitive int: Gson leaves the default 0 when the key is missing or null, so 0 cannot be
     * told apart from an absent id. The same holds for every int field here.
     */
    @SerializedName("TransactionId")
    @Expose
    private int transactionId;

    @SerializedName("BookingId")
    @Expose
    private int bookingId;

    @SerializedName("EndDate")
    @Expose
    private String endDate;

    /**
     * Typed Object, so Gson fills it by JSON shape: a string becomes String, a number Double, true
     * or false Boolean, an object a map and an array a list. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("StartPointCode")
    @Expose
    private Object startPointCode;

    @SerializedName("EndPointCode")
    @Expose
    private Object endPointCode;

    @SerializedName("NativeTicketUrl")
    @Expose
    private String nativeTicketUrl;

    @SerializedName("NativeCancelUrl")
    @Expose
    private String nativeCancelUrl;

    /**
     * Object like the point codes, so a numeric JSON value arrives as a Double, for example 3
     * becomes 3.0.
     */
    @SerializedName("TransactionType")
    @Expose
    private Object transactionType;

    /**
     * Numeric status code; its readable form comes separately under TransactionStatusText.
     */
    @SerializedName("TransactionStatus")
    @Expose
    private int transactionStatus;

    @SerializedName("TransactionStatusText")
    @Expose
    private String transactionStatusText;

    @SerializedName("TransactionTypeDetailId")
    @Expose
    private int transactionTypeDetailId;

    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;

    @SerializedName("UserTransactionId")
    @Expose
    private String userTransactionId;

    /**
     * Reads the field declared just below; placing it after the method has no effect on Gson
     * mapping.
     */
    public int getTransactionOrder() {
        return transactionOrder;
    }

    public void setTransactionOrder(int transactionOrder) {
        this.transactionOrder = transactionOrder;
    }

    @SerializedName("TransactionOrder")
    @Expose
    private int transactionOrder;

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    @SerializedName("PropertyType")
    @Expose
    private int propertyType;
    /**
     * The explicit null matches the Java default. Gson keeps it when the key is missing, while an
     * empty JSON array gives an empty list, so callers must handle both null and empty.
     */
    @SerializedName("Journeydetails")
    @Expose
    private List<Journeydetail> journeydetails = null;
    /**
     * Same element type as Journeydetails but filled from its own key; the two lists are never
     * merged or compared here.
     */
    @SerializedName("BookedJourneys")
    @Expose
    private List<Journeydetail> bookedJourneys = null;

    @SerializedName("TicketLastDate")
    @Expose
    private String ticketLastDate;

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    @SerializedName("TransactionTypeId")
    @Expose
    private int transactionTypeId;

    public Object getTransactionType() {
        return transactionType;
    }

    /**
     * Accepts any object, which Gson then serializes by its runtime type.
     */
    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

    @SerializedName("SupplierPnr")
    @Expose
    private String supplierPnr;

    public String getSupplierPnr() {
        return supplierPnr;
    }

    public void setSupplierPnr(String supplierPnr) {
        this.supplierPnr = supplierPnr;
    }

    public String getDateOfTravel() {
        return dateOfTravel;
    }

    public void setDateOfTravel(String dateOfTravel) {
        this.dateOfTravel = dateOfTravel;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * May return null; see the field's note on unboxing.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingDateApp() {
        return bookingDateApp;
    }

    public void setBookingDateApp(String bookingDateApp) {
        this.bookingDateApp = bookingDateApp;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatusText() {
        return transactionStatusText;
    }

    public void setTransactionStatusText(String transactionStatusText) {
        this.transactionStatusText = transactionStatusText;
    }

    public int getTransactionTypeDetailId() {
        return transactionTypeDetailId;
    }

    public void setTransactionTypeDetailId(int transactionTypeDetailId) {
        this.transactionTypeDetailId = transactionTypeDetailId;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Object getStartPointCode() {
        return startPointCode;
    }

    public void setStartPointCode(Object startPointCode) {
        this.startPointCode = startPointCode;
    }

    public Object getEndPointCode() {
        return endPointCode;
    }

    public void setEndPointCode(Object endPointCode) {
        this.endPointCode = endPointCode;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightName() {
        return flightName;
    }

    public void setFlightName(String flightName) {
        this.flightName = flightName;
    }

    public String getFlightLogo() {
        return flightLogo;
    }

    public void setFlightLogo(String flightLogo) {
        this.flightLogo = flightLogo;
    }

    public String getNativeTicketUrl() {
        return nativeTicketUrl;
    }

    public void setNativeTicketUrl(String nativeTicketUrl) {
        this.nativeTicketUrl = nativeTicketUrl;
    }

    public String getNativeCancelUrl() {
        return nativeCancelUrl;
    }

    public void setNativeCancelUrl(String nativeCancelUrl) {
        this.nativeCancelUrl = nativeCancelUrl;
    }

    public String getUserTransactionId() {
        return userTransactionId;
    }

    public void setUserTransactionId(String userTransactionId) {
        this.userTransactionId = userTransactionId;
    }

    /**
     * Backed by the field declared just below.
     */
    public String getBookingReferenceId() {
        return bookingReferenceId;
    }

    public void setBookingReferenceId(String bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    @SerializedName("BookingReferenceId")
    @Expose
    private String bookingReferenceId;

    public List<Journeydetail> getJourneydetails() {
        return journeydetails;
    }

    public void setJourneydetails(List<Journeydetail> journeydetails) {
        this.journeydetails = journeydetails;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this record too.
     */
    public List<Journeydetail> getBookedJourneys() {
        return bookedJourneys;
    }

    public void setBookedJourneys(List<Journeydetail> bookedJourneys) {
        this.bookedJourneys = bookedJourneys;
    }

    public String getTicketLastDate() {
        return ticketLastDate;
    }

    public void setTicketLastDate(String ticketLastDate) {
        this.ticketLastDate = ticketLastDate;
    }

    /**
     * Raw string like the other date fields; null when the key was missing.
     */
    public String getPaymentLastDate() {
        return paymentLastDate;
    }

    public void setPaymentLastDate(String paymentLastDate) {
        this.paymentLastDate = paymentLastDate;
    }
}
