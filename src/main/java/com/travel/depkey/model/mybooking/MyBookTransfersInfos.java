/*
 * Holds one transfer booking as Gson reads it from JSON, using getters and setters that store and
 * return fields unchanged. Every field is mapped by @SerializedName to an exact, case-sensitive
 * key, so keys spelled or cased unlike the rest must still match the sender. Ids, counts and the
 * amount are int and default to 0 when missing, and several values are typed Object and take
 * whatever shape the JSON gives.
 */
package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBookTransfersInfos {


    /**
     * Primitive int: a missing or null key leaves 0.
     */
    @SerializedName("PropertyType")
    @Expose
    private int propertyType;


    /**
     * Key is "TransactionID" with capital D; a sender using "TransactionId" would leave this at 0.
     */
    @SerializedName("TransactionID")
    @Expose
    private int transactionID;

    @SerializedName("VehicleName")
    @Expose
    private String vehicleName;

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("Location")
    @Expose
    private String location;

    @SerializedName("PickUpDate")
    @Expose
    private String pickUpDate;

    @SerializedName("PickUpTime")
    @Expose
    private String pickUpTime;

    /**
     * Status is a String here; its numeric code arrives separately under TransactionStatusID.
     */
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;

    @SerializedName("TransactionStatusID")
    @Expose
    private int transactionStatusID;

    /**
     * Whole-number int: a JSON value such as 120 or 120.0 reads fine, but 12.5 makes Gson throw a
     * JsonSyntaxException and fail the whole parse.
     */
    @SerializedName("TotalAmount")
    @Expose
    private int totalAmount;

    @SerializedName("TransactionTypeDetailId")
    @Expose
    private int transactionTypeDetailId;

    /**
     * Object, so a numeric reference arrives as a Double and a string as a String.
     */
    @SerializedName("ApiBookingReference")
    @Expose
    private Object apiBookingReference;

    @SerializedName("ApiID")
    @Expose
    private int apiID;

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("BookingID")
    @Expose
    private int bookingID;

    @SerializedName("SearchId")
    @Expose
    private Object searchId;

    /**
     * Key starts lower-case, unlike most here; a "ReturnDate" key would not match and would leave
     * this null.
     */
    @SerializedName("returnDate")
    @Expose
    private String returnDate;

    @SerializedName("returnTime")
    @Expose
    private String returnTime;

    /**
     * Object typed, so callers must check its runtime type before use.
     */
    @SerializedName("reqType")
    @Expose
    private Object reqType;

    @SerializedName("DropOffLocation")
    @Expose
    private String dropOffLocation;

    /**
     * Defaults to 0 when absent; the same holds for ChildCount.
     */
    @SerializedName("AdultCount")
    @Expose
    private int adultCount;

    @SerializedName("ChildCount")
    @Expose
    private int childCount;

    /**
     * The key is spelled "PasengerDetails" and must be matched exactly.
     */
    @SerializedName("PasengerDetails")
    @Expose
    private Object pasengerDetails;

    /**
     * Object, not String, so a JSON object or array here is kept as a map or list.
     */
    @SerializedName("Email")
    @Expose
    private Object email;

    @SerializedName("Message")
    @Expose
    private Object message;

    @SerializedName("TransactionTypeId")
    @Expose
    private int transactionTypeId;

    @SerializedName("BookingReferenceId")
    @Expose
    private String bookingReferenceId;

    @SerializedName("PackageType")
    @Expose
    private int packageType;

    @SerializedName("TabName")
    @Expose
    private Object tabName;

    /**
     * Reads the field declared just below.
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

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public int getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public int getTransactionStatusID() {
        return transactionStatusID;
    }

    public void setTransactionStatusID(int transactionStatusID) {
        this.transactionStatusID = transactionStatusID;
    }

    /**
     * Returns 0 when the amount was missing, indistinguishable from a real zero.
     */
    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTransactionTypeDetailId() {
        return transactionTypeDetailId;
    }

    public void setTransactionTypeDetailId(int transactionTypeDetailId) {
        this.transactionTypeDetailId = transactionTypeDetailId;
    }

    public Object getApiBookingReference() {
        return apiBookingReference;
    }

    public void setApiBookingReference(Object apiBookingReference) {
        this.apiBookingReference = apiBookingReference;
    }

    public int getApiID() {
        return apiID;
    }

    public void setApiID(int apiID) {
        this.apiID = apiID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public Object getSearchId() {
        return searchId;
    }

    public void setSearchId(Object searchId) {
        this.searchId = searchId;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public Object getReqType() {
        return reqType;
    }

    public void setReqType(Object reqType) {
        this.reqType = reqType;
    }

    public String getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public Object getPasengerDetails() {
        return pasengerDetails;
    }

    public void setPasengerDetails(Object pasengerDetails) {
        this.pasengerDetails = pasengerDetails;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getBookingReferenceId() {
        return bookingReferenceId;
    }

    public void setBookingReferenceId(String bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public Object getTabName() {
        return tabName;
    }

    /**
     * Accepts any object; on output Gson writes it by its runtime type.
     */
    public void setTabName(Object tabName) {
        this.tabName = tabName;
    }
}
