/*
 * Holds one bus booking that Gson reads from or writes to JSON. Each field's @SerializedName sets
 * the exact JSON key, and Gson matches keys case-sensitively. The getters and setters only store
 * and return values, with no checks or conversion. Dates, times, duration and seat number stay raw
 * strings, so callers must do any parsing or formatting. The three int fields read 0 when their
 * key is missing or null, and the String fields read null.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBookBusInfos {

/**
 * The key is "TransactionId" with a lower-case d. A payload that sends "TransactionID", the
 * spelling MyBookHotelInfo uses, leaves this field at 0 because matching is case-sensitive.
 */
@SerializedName("TransactionId")
@Expose
private int transactionId;
@SerializedName("BookingRef")
@Expose
private String bookingRef;
/**
 * The Java name pNR plays no part in mapping because the annotation fixes the key. The accessors
 * are getPNR and setPNR.
 */
@SerializedName("PNR")
@Expose
private String pNR;
@SerializedName("SupplierPNR")
@Expose
private String supplierPNR;
@SerializedName("BusType")
@Expose
private String busType;
@SerializedName("Travels")
@Expose
private String travels;
@SerializedName("PickupLocation")
@Expose
private String pickupLocation;
@SerializedName("DropLocation")
@Expose
private String dropLocation;
/**
 * The value is stored as sent, and nothing here checks its format, so comparing or sorting
 * journeys by date needs parsing by the caller.
 */
@SerializedName("DateOfJourney")
@Expose
private String dateOfJourney;
@SerializedName("DateOfIssue")
@Expose
private String dateOfIssue;
@SerializedName("Status")
@Expose
private String status;
@SerializedName("BoardingLocation")
@Expose
private String boardingLocation;
@SerializedName("DroppingLocation")
@Expose
private String droppingLocation;
@SerializedName("SeatNumber")
@Expose
private String seatNumber;
@SerializedName("TravelDuration")
@Expose
private String travelDuration;
@SerializedName("DepartureTime")
@Expose
private String departureTime;
/**
 * TransactionOrder and PropertyType use the same keys and int type as in MyBookHotelInfo, so code
 * that handles both booking kinds can read them the same way. A missing key gives 0, which cannot
 * be told apart from a 0 that was actually sent.
 */
@SerializedName("TransactionOrder")
@Expose
private int transactionOrder;
@SerializedName("PropertyType")
@Expose
private int propertyType;
@SerializedName("TinNumber")
@Expose
private String tinNumber;

public String getTinNumber() {
return tinNumber;
}

public void setTinNumber(String tinNumber) {
this.tinNumber = tinNumber;
}

public int getTransactionId() {
return transactionId;
}

public void setTransactionId(int transactionId) {
this.transactionId = transactionId;
}

public String getBookingRef() {
return bookingRef;
}

public void setBookingRef(String bookingRef) {
this.bookingRef = bookingRef;
}

public String getPNR() {
return pNR;
}

public void setPNR(String pNR) {
this.pNR = pNR;
}

public String getSupplierPNR() {
return supplierPNR;
}

public void setSupplierPNR(String supplierPNR) {
this.supplierPNR = supplierPNR;
}

public String getBusType() {
return busType;
}

public void setBusType(String busType) {
this.busType = busType;
}

public String getTravels() {
return travels;
}

public void setTravels(String travels) {
this.travels = travels;
}

public String getPickupLocation() {
return pickupLocation;
}

public void setPickupLocation(String pickupLocation) {
this.pickupLocation = pickupLocation;
}

public String getDropLocation() {
return dropLocation;
}

public void setDropLocation(String dropLocation) {
this.dropLocation = dropLocation;
}

public String getDateOfJourney() {
return dateOfJourney;
}

public void setDateOfJourney(String dateOfJourney) {
this.dateOfJourney = dateOfJourney;
}

public String getDateOfIssue() {
return dateOfIssue;
}

public void setDateOfIssue(String dateOfIssue) {
this.dateOfIssue = dateOfIssue;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getBoardingLocation() {
return boardingLocation;
}

public void setBoardingLocation(String boardingLocation) {
this.boardingLocation = boardingLocation;
}

public String getDroppingLocation() {
return droppingLocation;
}

public void setDroppingLocation(String droppingLocation) {
this.droppingLocation = droppingLocation;
}

public String getSeatNumber() {
return seatNumber;
}

public void setSeatNumber(String seatNumber) {
this.seatNumber = seatNumber;
}

public String getTravelDuration() {
return travelDuration;
}

public void setTravelDuration(String travelDuration) {
this.travelDuration = travelDuration;
}

public String getDepartureTime() {
return departureTime;
}

public void setDepartureTime(String departureTime) {
this.departureTime = departureTime;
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
}
