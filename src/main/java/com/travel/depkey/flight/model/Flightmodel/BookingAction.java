/*
 * Gson model of the server's answer to one booking step, with getters only, so nothing here
 * changes it after parsing. RequestType names the step, and the Is...Attempted flags record which
 * steps have run. The change flags, the ScheduleChanged list and the class strings report what
 * differs. ProcessUrl and SkipPayment tell the client where to go next. Booleans read as false
 * when the JSON omits them, and strings and the list read as null.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * State of a booking request: what the server did, what changed, and where to post next.
 */
public class BookingAction implements Serializable {

    /**
     * PaymentRequest, FareQuoteRequest or BookingRequest.
     */
    @SerializedName("RequestType")
    @Expose
    private String requestType;
    @SerializedName("IsValidPassenger")
    @Expose
    private boolean isValidPassenger;
    @SerializedName("IsUnAvail")
    @Expose
    private boolean isUnAvail;
    @SerializedName("IsFareChanged")
    @Expose
    private boolean isFareChanged;
    /**
     * A separate flag from isFareChanged; both can be true at once.
     */
    @SerializedName("IsSecondFareUpdate")
    @Expose
    private boolean isSecondFareUpdate;
    @SerializedName("IsServiceChanged")
    @Expose
    private boolean isServiceChanged;
    /**
     * Kept as the server's text; no code here compares it against fixed values.
     */
    @SerializedName("BookingStatus")
    @Expose
    private String bookingStatus;
    @SerializedName("IsBooked")
    @Expose
    private boolean isBooked;
    @SerializedName("IsCashOnDelivery")
    @Expose
    private boolean isCashOnDelivery;
    /**
     * Free text from the server, meant for showing as is.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Absolute URL that the next step of the booking is posted to.
     */
    @SerializedName("ProcessUrl")
    @Expose
    private String processUrl;
    @SerializedName("IsFareQuoteAttempted")
    @Expose
    private boolean isFareQuoteAttempted;
    @SerializedName("IsBookingAttempted")
    @Expose
    private boolean isBookingAttempted;
    @SerializedName("IsPaymentAttempted")
    @Expose
    private boolean isPaymentAttempted;
    @SerializedName("IsTicketAttempted")
    @Expose
    private boolean isTicketAttempted;
    @SerializedName("IsTicketFareChange")
    @Expose
    private boolean isTicketFareChange;
    /**
     * Kept as the raw string from the server and never parsed into a date here.
     */
    @SerializedName("BookingAttemptDate")
    @Expose
    private String bookingAttemptDate;
    @SerializedName("IsCabinChanged")
    @Expose
    private boolean isCabinChanged;
    @SerializedName("IsBaggageChanged")
    @Expose
    private boolean isBaggageChanged;
    /**
     * Null when the key is absent rather than an empty list, so check it before iterating.
     */
    @SerializedName("ScheduleChanged")
    @Expose
    private ArrayList<ScheduleChanged> scheduleChanged = null;
    /**
     * Strings rather than flags, unlike isCabinChanged. They carry the new booking class and cabin
     * class themselves.
     */
    @SerializedName("BookingClassChanged")
    @Expose
    private String bookingClassChanged;
    @SerializedName("ChangedCabinClass")
    @Expose
    private String changedCabinClass;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * True when the booking needs no payment step.
     */
    @SerializedName("SkipPayment")
    @Expose
    private boolean skipPayment;

    public String getRequestType() {
        return requestType;
    }

    /**
     * The getters drop the "is" prefix: getValidPassenger returns isValidPassenger, and every
     * boolean here follows the same pattern.
     */
    public boolean getValidPassenger() {
        return isValidPassenger;
    }

    public boolean getUnAvail() {
        return isUnAvail;
    }

    public boolean getFareChanged() {
        return isFareChanged;
    }

    public boolean getSecondFareUpdate() {
        return isSecondFareUpdate;
    }

    public boolean getServiceChanged() {
        return isServiceChanged;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public boolean getBooked() {
        return isBooked;
    }

    public boolean getCashOnDelivery() {
        return isCashOnDelivery;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public boolean getFareQuoteAttempted() {
        return isFareQuoteAttempted;
    }

    public boolean getBookingAttempted() {
        return isBookingAttempted;
    }

    public boolean getPaymentAttempted() {
        return isPaymentAttempted;
    }

    public boolean getTicketAttempted() {
        return isTicketAttempted;
    }

    public boolean getTicketFareChange() {
        return isTicketFareChange;
    }

    public String getBookingAttemptDate() {
        return bookingAttemptDate;
    }

    public boolean getCabinChanged() {
        return isCabinChanged;
    }

    public boolean getBaggageChanged() {
        return isBaggageChanged;
    }

    /**
     * The getter is named getScheduleChangedList because ScheduleChanged is already the element
     * type's name.
     */
    public ArrayList<ScheduleChanged> getScheduleChangedList() {
        return scheduleChanged;
    }

    public String getBookingClassChanged() {
        return bookingClassChanged;
    }

    public String getChangedCabinClass() {
        return changedCabinClass;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * When this is false, the client is expected to go on to payment, as the skipPayment field
     * comment implies.
     */
    public boolean getSkipPayment() {
        return skipPayment;
    }
}
