/*
 * Carries the flight part of a booking as Gson maps it from JSON, with each field bound to its key
 * by @SerializedName and read or written directly by Gson rather than through the accessors. It
 * nests a RefundInfo object and a list of BookedJourney entries, which Gson builds from their own
 * annotated fields. Ticket infos, extras, insurance, the H2H addresses and the message stay as
 * untyped Object or List<Object> values. Primitive fields fall back to 0, 0.0 or false when a key
 * is missing, while reference fields and the boxed total amount fall back to null. Each accessor
 * only reads or replaces one field, so no state is shared and no call order is required.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson uses the implicit no-argument constructor, so the three list fields stay null after parsing
 * unless their keys appear.
 */
public class FlightTicketInfo {

    /**
     * Currency codes are kept as the plain strings received, and nothing here checks or normalizes
     * them.
     */
    @SerializedName("BaseCurrency")
    @Expose
    private String baseCurrency;
    @SerializedName("AgencyId")
    @Expose
    private int agencyId;
    @SerializedName("AgencyNumber")
    @Expose
    private String agencyNumber;
    @SerializedName("AgencyEmail")
    @Expose
    private String agencyEmail;
    @SerializedName("AgencyLogo")
    @Expose
    private String agencyLogo;
    @SerializedName("IsShowAgencyContact")
    @Expose
    private boolean isShowAgencyContact;
    @SerializedName("TransactionTypeId")
    @Expose
    private int transactionTypeId;
    @SerializedName("ApiId")
    @Expose
    private int apiId;
    @SerializedName("TransactionId")
    @Expose
    private int transactionId;
    @SerializedName("TransactionDetailId")
    @Expose
    private int transactionDetailId;
    @SerializedName("SupplierPnr")
    @Expose
    private String supplierPnr;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * As a primitive double, the rate becomes 0.0 when the key is missing, which cannot be told
     * apart from an explicit 0.0. For example, multiplying an amount of 250.0 by it then gives 0.0
     * without any error.
     */
    @SerializedName("BookedConversionRate")
    @Expose
    private double bookedConversionRate;
    /**
     * Stored as received and left at 0 when absent. Nothing in this class applies it to the
     * amounts.
     */
    @SerializedName("DecimalPoints")
    @Expose
    private int decimalPoints;
    /**
     * Unlike the other numbers, the total uses the boxed Double, so it is null when the key is
     * missing or its value is null. Unboxing it into a double, for example in arithmetic, then
     * throws NullPointerException.
     */
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("IsAmend")
    @Expose
    private boolean isAmend;
    /**
     * Despite its name this field is an int, so the JSON value must be a number. A JSON true or
     * false makes Gson fail with an exception while parsing the whole object.
     */
    @SerializedName("IsAmendAmount")
    @Expose
    private int isAmendAmount;
    @SerializedName("IsRefundable")
    @Expose
    private boolean isRefundable;
    /**
     * Built only when "RefundInfo" holds a JSON object, otherwise left null. Nothing here ties its
     * presence to the isRefundable flag.
     */
    @SerializedName("RefundInfo")
    @Expose
    private RefundInfo refundInfo;
    @SerializedName("StatusId")
    @Expose
    private int statusId;
    @SerializedName("StatusText")
    @Expose
    private String statusText;
    /**
     * Both ticketInfos and addedExtrasInfo are List<Object>, so each element comes back from Gson
     * as a generic map, list, String, Double or Boolean rather than as a model class.
     */
    @SerializedName("TicketInfos")
    @Expose
    private List<Object> ticketInfos = null;
    /**
     * Each array entry under "BookedJourneys" becomes one BookedJourney, kept in array order. The
     * fully qualified type names the class in this same package.
     */
    @SerializedName("BookedJourneys")
    @Expose
    private List<com.travel.depkey.model.mybooking.BookedJourney> bookedJourneys = null;
    @SerializedName("InsuranceInfo")
    @Expose
    private Object insuranceInfo;
    /**
     * Kept as the raw string from the JSON. No date parsing happens here, so its format is
     * whatever the payload holds.
     */
    @SerializedName("BookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("ShowTicketAmount")
    @Expose
    private boolean showTicketAmount;
    @SerializedName("UserTransactionId")
    @Expose
    private String userTransactionId;
    @SerializedName("AddedExtrasInfo")
    @Expose
    private List<Object> addedExtrasInfo = null;
    @SerializedName("PackageType")
    @Expose
    private int packageType;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("IsH2HCharge")
    @Expose
    private boolean isH2HCharge;
    /**
     * The two address fields are untyped Objects, while h2HCharge is an int, so a fractional
     * charge such as 4.5 fails parsing instead of being truncated.
     */
    @SerializedName("H2HAddress1")
    @Expose
    private Object h2HAddress1;
    @SerializedName("H2HAddress2")
    @Expose
    private Object h2HAddress2;
    @SerializedName("H2HCharge")
    @Expose
    private int h2HCharge;
    @SerializedName("IsBypassTicket")
    @Expose
    private boolean isBypassTicket;
    /**
     * The key string must match the JSON exactly, because Gson matches names by exact spelling and
     * case. Any other spelling in the annotation would leave this field null for the same payload.
     */
    @SerializedName("Meassage")
    @Expose
    private Object meassage;
    @SerializedName("IsDummyTicket")
    @Expose
    private boolean isDummyTicket;

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyNumber() {
        return agencyNumber;
    }

    public void setAgencyNumber(String agencyNumber) {
        this.agencyNumber = agencyNumber;
    }

    public String getAgencyEmail() {
        return agencyEmail;
    }

    public void setAgencyEmail(String agencyEmail) {
        this.agencyEmail = agencyEmail;
    }

    public String getAgencyLogo() {
        return agencyLogo;
    }

    public void setAgencyLogo(String agencyLogo) {
        this.agencyLogo = agencyLogo;
    }

    public boolean getIsShowAgencyContact() {
        return isShowAgencyContact;
    }

    public void setIsShowAgencyContact(boolean isShowAgencyContact) {
        this.isShowAgencyContact = isShowAgencyContact;
    }

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public int getApiId() {
        return apiId;
    }

    public void setApiId(int apiId) {
        this.apiId = apiId;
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

    public String getSupplierPnr() {
        return supplierPnr;
    }

    public void setSupplierPnr(String supplierPnr) {
        this.supplierPnr = supplierPnr;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getBookedConversionRate() {
        return bookedConversionRate;
    }

    public void setBookedConversionRate(double bookedConversionRate) {
        this.bookedConversionRate = bookedConversionRate;
    }

    public int getDecimalPoints() {
        return decimalPoints;
    }

    public void setDecimalPoints(int decimalPoints) {
        this.decimalPoints = decimalPoints;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Accepts null, which puts the amount back in the same state as a reply without "TotalAmount".
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean getIsAmend() {
        return isAmend;
    }

    public void setIsAmend(boolean isAmend) {
        this.isAmend = isAmend;
    }

    public int getIsAmendAmount() {
        return isAmendAmount;
    }

    public void setIsAmendAmount(int isAmendAmount) {
        this.isAmendAmount = isAmendAmount;
    }

    public boolean getIsRefundable() {
        return isRefundable;
    }

    public void setIsRefundable(boolean isRefundable) {
        this.isRefundable = isRefundable;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this object. The
     * result is null when the key was absent.
     */
    public List<Object> getTicketInfos() {
        return ticketInfos;
    }

    public void setTicketInfos(List<Object> ticketInfos) {
        this.ticketInfos = ticketInfos;
    }

    public List<com.travel.depkey.model.mybooking.BookedJourney> getBookedJourneys() {
        return bookedJourneys;
    }

    public void setBookedJourneys(List<com.travel.depkey.model.mybooking.BookedJourney> bookedJourneys) {
        this.bookedJourneys = bookedJourneys;
    }

    public Object getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(Object insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public boolean getShowTicketAmount() {
        return showTicketAmount;
    }

    public void setShowTicketAmount(boolean showTicketAmount) {
        this.showTicketAmount = showTicketAmount;
    }

    public String getUserTransactionId() {
        return userTransactionId;
    }

    public void setUserTransactionId(String userTransactionId) {
        this.userTransactionId = userTransactionId;
    }

    public List<Object> getAddedExtrasInfo() {
        return addedExtrasInfo;
    }

    public void setAddedExtrasInfo(List<Object> addedExtrasInfo) {
        this.addedExtrasInfo = addedExtrasInfo;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public boolean getIsH2HCharge() {
        return isH2HCharge;
    }

    public void setIsH2HCharge(boolean isH2HCharge) {
        this.isH2HCharge = isH2HCharge;
    }

    public Object getH2HAddress1() {
        return h2HAddress1;
    }

    public void setH2HAddress1(Object h2HAddress1) {
        this.h2HAddress1 = h2HAddress1;
    }

    public Object getH2HAddress2() {
        return h2HAddress2;
    }

    public void setH2HAddress2(Object h2HAddress2) {
        this.h2HAddress2 = h2HAddress2;
    }

    public int getH2HCharge() {
        return h2HCharge;
    }

    public void setH2HCharge(int h2HCharge) {
        this.h2HCharge = h2HCharge;
    }

    public boolean getIsBypassTicket() {
        return isBypassTicket;
    }

    public void setIsBypassTicket(boolean isBypassTicket) {
        this.isBypassTicket = isBypassTicket;
    }

    public Object getMeassage() {
        return meassage;
    }

    public void setMeassage(Object meassage) {
        this.meassage = meassage;
    }

    public boolean getIsDummyTicket() {
        return isDummyTicket;
    }

    public void setIsDummyTicket(boolean isDummyTicket) {
        this.isDummyTicket = isDummyTicket;
    }

}
