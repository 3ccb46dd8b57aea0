/*
 * Holds one sports booking record as Gson binds it from JSON, with each field tied to an exact key
 * by @SerializedName and read or written through plain getters and setters. Keys missing from the
 * JSON leave a field at its Java default: null for strings, 0 for ints and false for booleans, so
 * a caller cannot tell an absent number or flag from a real zero or false. Amounts, counts, dates
 * and times arrive as raw strings and are never parsed or checked here, so numeric or date
 * handling is left to the caller. Several primitive fields have boxed getter and setter types,
 * which matters when null is passed in.
 */
package com.travel.depkey.model.mybooking.mybookingsports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so the implicit no-argument one is what any caller gets, and
 * every field starts at its default until it is set or bound.
 */
public class MyBookSportsInfo {

    @SerializedName("PassengerDetailsInfo")
    @Expose
    private String passengerDetailsInfo;

    /**
     * Kept as text exactly as the JSON string gives it, so summing or comparing amounts needs an
     * explicit parse first.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;

    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;

    @SerializedName("ConfirmationNo")
    @Expose
    private String confirmationNo;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("MobNumber")
    @Expose
    private String mobNumber;

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;

    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;

    /**
     * A primitive int, so a missing TransactionID key leaves 0, which reads the same as an
     * explicit zero.
     */
    @SerializedName("TransactionID")
    @Expose
    private int transactionID;

    @SerializedName("BookingID")
    @Expose
    private int bookingID;

    @SerializedName("StatusId")
    @Expose
    private int statusId;

    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;

    /**
     * A string rather than a number, so it must be parsed before any arithmetic, and a missing key
     * gives null rather than 0.
     */
    @SerializedName("TicketCount")
    @Expose
    private String ticketCount;

    /**
     * Gson matches keys case-sensitively, so only the exact key APIid fills this field.
     */
    @SerializedName("APIid")
    @Expose
    private int aPIid;

    @SerializedName("Pnr")
    @Expose
    private String pnr;

    @SerializedName("Eventid")
    @Expose
    private int eventid;

    @SerializedName("EventName")
    @Expose
    private String eventName;

    @SerializedName("Sports")
    @Expose
    private String sports;

    @SerializedName("EventDate")
    @Expose
    private String eventDate;

    @SerializedName("EventTime")
    @Expose
    private String eventTime;

    @SerializedName("Venue")
    @Expose
    private String venue;

    @SerializedName("VenueImage")
    @Expose
    private String venueImage;

    /**
     * Bound to the key TournamentName; the later field tounamentName is bound to the different key
     * TounamentName, and getTournamentName and getTounamentName read separate values.
     */
    @SerializedName("TournamentName")
    @Expose
    private String tournamentName;

    /**
     * Stored as one raw string; its inner layout is not split or validated anywhere here.
     */
    @SerializedName("DateTimeBoundries")
    @Expose
    private String dateTimeBoundries;

    /**
     * This flag and isShowAgencyContact are primitive booleans, so an absent key reads as false.
     */
    @SerializedName("IsFinalDateTime")
    @Expose
    private boolean isFinalDateTime;

    @SerializedName("IsShowAgencyContact")
    @Expose
    private boolean isShowAgencyContact;

    @SerializedName("AgencyCustomerNumber")
    @Expose
    private String agencyCustomerNumber;

    @SerializedName("AgencyEmail")
    @Expose
    private String agencyEmail;

    /**
     * Stored as given, with no format check here.
     */
    @SerializedName("NativeVoucherUrl")
    @Expose
    private String nativeVoucherUrl;


    public String getPassengerDetailsInfo() {
        return passengerDetailsInfo;
    }

    public void setPassengerDetailsInfo(String passengerDetailsInfo) {
        this.passengerDetailsInfo = passengerDetailsInfo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getConfirmationNo() {
        return confirmationNo;
    }

    public void setConfirmationNo(String confirmationNo) {
        this.confirmationNo = confirmationNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobNumber() {
        return mobNumber;
    }

    public void setMobNumber(String mobNumber) {
        this.mobNumber = mobNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Autoboxes the primitive field, so the result is never null; a missing key yields 0, not
     * null.
     */
    public Integer getTransactionID() {
        return transactionID;
    }

    /**
     * Auto-unboxes the argument into the int field, so passing null throws NullPointerException;
     * the same holds for setBookingID, setShowTicketAmount, setIsFinalDateTime and
     * setIsShowAgencyContact.
     */
    public void setTransactionID(Integer transactionID) {
        this.transactionID = transactionID;
    }

    public Integer getBookingID() {
        return bookingID;
    }

    public void setBookingID(Integer bookingID) {
        this.bookingID = bookingID;
    }

    public Integer getStatusId() {
        return statusId;
    }

    /**
     * Takes a primitive int, unlike setTransactionID and setBookingID, though getStatusId still
     * returns a boxed Integer.
     */
    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public int getAPIid() {
        return aPIid;
    }

    public void setAPIid(int aPIid) {
        this.aPIid = aPIid;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getSports() {
        return sports;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getVenueImage() {
        return venueImage;
    }

    public void setVenueImage(String venueImage) {
        this.venueImage = venueImage;
    }

    /**
     * These fields are declared after the accessors above but are bound by Gson in the same way,
     * since declaration order has no effect on the JSON mapping.
     */
    @SerializedName("TicketId")
    @Expose
    private int ticketId;

    @SerializedName("Caption")
    @Expose
    private String caption;

    @SerializedName("TounamentName")
    @Expose
    private String tounamentName;

    /**
     * CityName and CountryName sit beside the separate City and Country keys; each pair maps to
     * two independent fields, and nothing here copies one into the other.
     */
    @SerializedName("CityName")
    @Expose
    private String cityName;

    @SerializedName("CountryName")
    @Expose
    private String countryName;

    @SerializedName("DateofEvent")
    @Expose
    private String dateofEvent;

    @SerializedName("ProvisionName")
    @Expose
    private String provisionName;

    @SerializedName("VenueAddress")
    @Expose
    private String venueAddress;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("Country")
    @Expose
    private String country;

    /**
     * BookedCurrency and BookedAmount are stored as separate strings, and nothing here joins or
     * checks them, so a display has to read both.
     */
    @SerializedName("BookedCurrency")
    @Expose
    private String bookedCurrency;

    @SerializedName("CatalogName")
    @Expose
    private String catalogName;

    @SerializedName("BookedAmount")
    @Expose
    private String bookedAmount;

    /**
     * getShowTicketAmount returns false unless the payload explicitly sends true.
     */
    @SerializedName("ShowTicketAmount")
    @Expose
    private boolean showTicketAmount;

    @SerializedName("Section")
    @Expose
    private String section;

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getTounamentName() {
        return tounamentName;
    }

    public void setTounamentName(String tounamentName) {
        this.tounamentName = tounamentName;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDateofEvent() {
        return dateofEvent;
    }

    public void setDateofEvent(String dateofEvent) {
        this.dateofEvent = dateofEvent;
    }

    public String getProvisionName() {
        return provisionName;
    }

    public void setProvisionName(String provisionName) {
        this.provisionName = provisionName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBookedCurrency() {
        return bookedCurrency;
    }

    public void setBookedCurrency(String bookedCurrency) {
        this.bookedCurrency = bookedCurrency;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getBookedAmount() {
        return bookedAmount;
    }

    public void setBookedAmount(String bookedAmount) {
        this.bookedAmount = bookedAmount;
    }

    /**
     * Boxes the primitive flag, so the result is never null even when the key was absent.
     */
    public Boolean getShowTicketAmount() {
        return showTicketAmount;
    }

    public void setShowTicketAmount(Boolean showTicketAmount) {
        this.showTicketAmount = showTicketAmount;
    }

    public Boolean getIsFinalDateTime() {
        return isFinalDateTime;
    }

    public void setIsFinalDateTime(Boolean isFinalDateTime) {
        this.isFinalDateTime = isFinalDateTime;
    }

    public String getDateTimeBoundries() {
        return dateTimeBoundries;
    }

    public void setDateTimeBoundries(String dateTimeBoundries) {
        this.dateTimeBoundries = dateTimeBoundries;
    }

    public Boolean getIsShowAgencyContact() {
        return isShowAgencyContact;
    }

    public void setIsShowAgencyContact(Boolean isShowAgencyContact) {
        this.isShowAgencyContact = isShowAgencyContact;
    }

    public String getAgencyCustomerNumber() {
        return agencyCustomerNumber;
    }

    public void setAgencyCustomerNumber(String agencyCustomerNumber) {
        this.agencyCustomerNumber = agencyCustomerNumber;
    }

    public String getAgencyEmail() {
        return agencyEmail;
    }

    public void setAgencyEmail(String agencyEmail) {
        this.agencyEmail = agencyEmail;
    }

    public String getNativeVoucherUrl() {
        return nativeVoucherUrl;
    }

    public void setNativeVoucherUrl(String nativeVoucherUrl) {
        this.nativeVoucherUrl = nativeVoucherUrl;
    }
}
