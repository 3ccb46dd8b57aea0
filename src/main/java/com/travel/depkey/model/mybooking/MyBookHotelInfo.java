/*
 * Holds one hotel booking that Gson maps field by field from JSON, with each @SerializedName
 * setting the exact, case-sensitive key. The accessors only store and return values: nothing is
 * validated, parsed or converted, so dates stay strings and amounts keep whatever currency the
 * payload used. Primitive fields fall back to 0, 0.0 or false when a key is missing or null. The
 * boxed totalAmount falls back to null, and the Object fields take a runtime type that depends on
 * the JSON value received. Callers therefore need to null-check and type-check the Object and
 * Double values before using them.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBookHotelInfo {

/**
 * The key is spelled "TransactionID", unlike "TransactionId" in MyBookBusInfos. Because matching
 * is case-sensitive, a payload using the other spelling leaves this field at 0.
 */
@SerializedName("TransactionID")
@Expose
private int transactionID;
@SerializedName("TransactionStatus")
@Expose
private int transactionStatus;
@SerializedName("TransactionStatusName")
@Expose
private String transactionStatusName;
@SerializedName("PropertyName")
@Expose
private String propertyName;
@SerializedName("ImageUrl")
@Expose
private String imageUrl;
/**
 * Each date arrives in two forms side by side, such as CheckInDate and CheckInDateApp. Both are
 * kept as sent and neither is derived from the other here, so setting one does not update its
 * partner.
 */
@SerializedName("CheckInDate")
@Expose
private String checkInDate;
@SerializedName("CheckOutDate")
@Expose
private String checkOutDate;
@SerializedName("CheckInDateApp")
@Expose
private String checkInDateApp;
@SerializedName("CheckOutDateApp")
@Expose
private String checkOutDateApp;
@SerializedName("TransactionDate")
@Expose
private String transactionDate;
@SerializedName("Destination")
@Expose
private String destination;
@SerializedName("HotelAddress")
@Expose
private String hotelAddress;
@SerializedName("NoOfRoom")
@Expose
private int noOfRoom;
@SerializedName("PropertyType")
@Expose
private int propertyType;
@SerializedName("NoOfNights")
@Expose
private int noOfNights;
/**
 * This is a boxed Double, unlike the primitive bookedConvertionRate, so a missing or null
 * TotalAmount leaves it null. Auto-unboxing that null into a double, as in totalAmount * rate,
 * throws NullPointerException. This class does no arithmetic with bookedConvertionRate.
 */
@SerializedName("TotalAmount")
@Expose
private Double totalAmount;
@SerializedName("Currency")
@Expose
private String currency;
@SerializedName("NoOfAdult")
@Expose
private int noOfAdult;
@SerializedName("NoOfChild")
@Expose
private int noOfChild;
@SerializedName("TransactionTypeDetailId")
@Expose
private int transactionTypeDetailId;
@SerializedName("ApiId")
@Expose
private int apiId;
@SerializedName("HapId")
@Expose
private int hapId;
/**
 * Because the type is Object, Gson picks the runtime type from the JSON value. A string gives
 * String, any number gives Double (so 5 arrives as 5.0), true or false gives Boolean, an object
 * gives a map, and an array gives a list. A null or missing key gives null. The same holds for
 * culture, agencyNumber, agencyEmail, emailId, pNR, bIC, cancelRequestId, supplierReference and
 * confirmationNumber.
 */
@SerializedName("Message")
@Expose
private Object message;
@SerializedName("BookedCurrency")
@Expose
private String bookedCurrency;
/**
 * This is a primitive double, so it reads 0.0 when the key is missing. A caller multiplying an
 * amount by it then gets 0 rather than an error.
 */
@SerializedName("BookedConvertionRate")
@Expose
private double bookedConvertionRate;
@SerializedName("HotelPhoneNo")
@Expose
private String hotelPhoneNo;
@SerializedName("HotelStarRate")
@Expose
private String hotelStarRate;
@SerializedName("ZoneName")
@Expose
private String zoneName;
/**
 * This is a primitive boolean, so a missing or null key reads as false and cannot be told apart
 * from an explicit false.
 */
@SerializedName("CancelRestricted")
@Expose
private boolean cancelRestricted;
@SerializedName("NativeVoucherUrl")
@Expose
private String nativeVoucherUrl;
@SerializedName("NativeCancelUrl")
@Expose
private String nativeCancelUrl;
@SerializedName("UserTransactionId")
@Expose
private String userTransactionId;
@SerializedName("Culture")
@Expose
private Object culture;
@SerializedName("BookingReferenceId")
@Expose
private String bookingReferenceId;
/**
 * The field name starts with "is", and its accessors are getIsShowAgencyContact and
 * setIsShowAgencyContact. The JSON key is still "IsShowAgencyContact", as annotated.
 */
@SerializedName("IsShowAgencyContact")
@Expose
private boolean isShowAgencyContact;
@SerializedName("AgencyNumber")
@Expose
private Object agencyNumber;
@SerializedName("AgencyEmail")
@Expose
private Object agencyEmail;
@SerializedName("EmailId")
@Expose
private Object emailId;
@SerializedName("BookingId")
@Expose
private int bookingId;
/**
 * The "PNR" key is the same as in MyBookBusInfos but is typed Object here. A hotel PNR string
 * therefore comes back as Object, needs a cast or toString(), and may be null.
 */
@SerializedName("PNR")
@Expose
private Object pNR;
@SerializedName("BIC")
@Expose
private Object bIC;
@SerializedName("CancelRequestId")
@Expose
private Object cancelRequestId;
@SerializedName("SupplierReference")
@Expose
private Object supplierReference;
@SerializedName("ConfirmationNumber")
@Expose
private Object confirmationNumber;
@SerializedName("PackageType")
@Expose
private int packageType;
@SerializedName("TransactionOrder")
@Expose
private int transactionOrder;
/**
 * Both deadline values stay raw strings, and nothing here compares them with the current time.
 */
@SerializedName("LastDatetoPay")
@Expose
private String lastDatetoPay;
@SerializedName("LastDatetoBook")
@Expose
private String lastDatetoBook;

public int getTransactionID() {
return transactionID;
}

public void setTransactionID(int transactionID) {
this.transactionID = transactionID;
}

public String getTransactionDate() {
return transactionDate;
}

public void setTransactionDate(String transactionDate) {
this.transactionDate = transactionDate;
}

public String getCheckInDate() {
return checkInDate;
}

public void setCheckInDate(String checkInDate) {
this.checkInDate = checkInDate;
}

public String getCheckOutDate() {
return checkOutDate;
}

public void setCheckOutDate(String checkOutDate) {
this.checkOutDate = checkOutDate;
}

public String getCheckInDateApp() {
return checkInDateApp;
}

public void setCheckInDateApp(String checkInDateApp) {
this.checkInDateApp = checkInDateApp;
}

public String getCheckOutDateApp() {
return checkOutDateApp;
}

public void setCheckOutDateApp(String checkOutDateApp) {
this.checkOutDateApp = checkOutDateApp;
}

public String getTransactionDateApp() {
return transactionDateApp;
}

public void setTransactionDateApp(String transactionDateApp) {
this.transactionDateApp = transactionDateApp;
}

/**
 * This field is declared among the accessors rather than with the other fields. Its position does
 * not affect mapping, since Gson follows the annotation, so it deserializes like the rest.
 */
@SerializedName("TransactionDateApp")
@Expose
private String transactionDateApp;

public String getDestination() {
return destination;
}

public void setDestination(String destination) {
this.destination = destination;
}

public String getPropertyName() {
return propertyName;
}

public void setPropertyName(String propertyName) {
this.propertyName = propertyName;
}

public String getHotelAddress() {
return hotelAddress;
}

public void setHotelAddress(String hotelAddress) {
this.hotelAddress = hotelAddress;
}

public int getTransactionStatus() {
return transactionStatus;
}

public void setTransactionStatus(int transactionStatus) {
this.transactionStatus = transactionStatus;
}

public String getTransactionStatusName() {
return transactionStatusName;
}

public void setTransactionStatusName(String transactionStatusName) {
this.transactionStatusName = transactionStatusName;
}

public String getImageUrl() {
return imageUrl;
}

public void setImageUrl(String imageUrl) {
this.imageUrl = imageUrl;
}

public int getNoOfRoom() {
return noOfRoom;
}

public void setNoOfRoom(int noOfRoom) {
this.noOfRoom = noOfRoom;
}

public int getNoOfNights() {
return noOfNights;
}

public void setNoOfNights(int noOfNights) {
this.noOfNights = noOfNights;
}

/**
 * Returns the boxed value as is, so a caller assigning it to a double must check for null first.
 */
public Double getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(Double totalAmount) {
this.totalAmount = totalAmount;
}

public String getCurrency() {
return currency;
}

public void setCurrency(String currency) {
this.currency = currency;
}

public int getNoOfAdult() {
return noOfAdult;
}

public void setNoOfAdult(int noOfAdult) {
this.noOfAdult = noOfAdult;
}

public int getNoOfChild() {
return noOfChild;
}

public void setNoOfChild(int noOfChild) {
this.noOfChild = noOfChild;
}

public Object getConfirmationNumber() {
return confirmationNumber;
}

public void setConfirmationNumber(Object confirmationNumber) {
this.confirmationNumber = confirmationNumber;
}

public Object getSupplierReference() {
return supplierReference;
}

public void setSupplierReference(Object supplierReference) {
this.supplierReference = supplierReference;
}

public Object getCancelRequestId() {
return cancelRequestId;
}

public void setCancelRequestId(Object cancelRequestId) {
this.cancelRequestId = cancelRequestId;
}

public Object getBIC() {
return bIC;
}

public void setBIC(Object bIC) {
this.bIC = bIC;
}

/**
 * Returns whatever Gson built for the PNR key, a String when the JSON value is a string. If a
 * numeric value can arrive as a Double, String.valueOf is a better choice than an unchecked cast
 * to String.
 */
public Object getPNR() {
return pNR;
}

public void setPNR(Object pNR) {
this.pNR = pNR;
}

public int getBookingId() {
return bookingId;
}

public void setBookingId(int bookingId) {
this.bookingId = bookingId;
}

public int getTransactionTypeDetailId() {
return transactionTypeDetailId;
}

public void setTransactionTypeDetailId(int transactionTypeDetailId) {
this.transactionTypeDetailId = transactionTypeDetailId;
}

public int getApiId() {
return apiId;
}

public void setApiId(int apiId) {
this.apiId = apiId;
}

public int getHapId() {
return hapId;
}

public void setHapId(int hapId) {
this.hapId = hapId;
}

public Object getMessage() {
return message;
}

public void setMessage(Object message) {
this.message = message;
}

public String getBookedCurrency() {
return bookedCurrency;
}

public void setBookedCurrency(String bookedCurrency) {
this.bookedCurrency = bookedCurrency;
}

public double getBookedConvertionRate() {
return bookedConvertionRate;
}

public void setBookedConvertionRate(double bookedConvertionRate) {
this.bookedConvertionRate = bookedConvertionRate;
}

public String getHotelPhoneNo() {
return hotelPhoneNo;
}

public void setHotelPhoneNo(String hotelPhoneNo) {
this.hotelPhoneNo = hotelPhoneNo;
}

public String getHotelStarRate() {
return hotelStarRate;
}

public void setHotelStarRate(String hotelStarRate) {
this.hotelStarRate = hotelStarRate;
}

public String getZoneName() {
return zoneName;
}

public void setZoneName(String zoneName) {
this.zoneName = zoneName;
}

/**
 * The getter uses "get" rather than "is" as its prefix, which JavaBeans rules also accept for
 * booleans. Gson ignores accessors and reads the field directly either way.
 */
public boolean getCancelRestricted() {
return cancelRestricted;
}

public void setCancelRestricted(boolean cancelRestricted) {
this.cancelRestricted = cancelRestricted;
}

public String getNativeVoucherUrl() {
return nativeVoucherUrl;
}

public void setNativeVoucherUrl(String nativeVoucherUrl) {
this.nativeVoucherUrl = nativeVoucherUrl;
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

public Object getCulture() {
return culture;
}

public void setCulture(Object culture) {
this.culture = culture;
}

public String getBookingReferenceId() {
return bookingReferenceId;
}

public void setBookingReferenceId(String bookingReferenceId) {
this.bookingReferenceId = bookingReferenceId;
}

public boolean getIsShowAgencyContact() {
return isShowAgencyContact;
}

public void setIsShowAgencyContact(boolean isShowAgencyContact) {
this.isShowAgencyContact = isShowAgencyContact;
}

public Object getAgencyNumber() {
return agencyNumber;
}

public void setAgencyNumber(Object agencyNumber) {
this.agencyNumber = agencyNumber;
}

public Object getAgencyEmail() {
return agencyEmail;
}

public void setAgencyEmail(Object agencyEmail) {
this.agencyEmail = agencyEmail;
}

public Object getEmailId() {
return emailId;
}

public void setEmailId(Object emailId) {
this.emailId = emailId;
}

public int getPackageType() {
return packageType;
}

public void setPackageType(int packageType) {
this.packageType = packageType;
}

public int getTransactionOrder() {
return transactionOrder;
}

public void setTransactionOrder(int transactionOrder) {
this.transactionOrder = transactionOrder;
}

public int getPropertyType() {
return propertyType;
}

public void setPropertyType(int propertyType) {
this.propertyType = propertyType;
}

public String getLastDatetoPay() {
return lastDatetoPay;
}

public void setLastDatetoPay(String lastDatetoPay) {
this.lastDatetoPay = lastDatetoPay;
}

public String getLastDatetoBook() {
return lastDatetoBook;
}

public void setLastDatetoBook(String lastDatetoBook) {
this.lastDatetoBook = lastDatetoBook;
}
}
