/*
 * Holds an event's ticket data as decoded by Gson: quantity and stock limits, option flags, seat
 * section text, shipping methods, a quote object and a list of count and price pairs. Every scalar
 * is kept as a String, and the class only stores and returns values, so any parsing or limit
 * checking happens in its callers.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SportsDetails_Cart refers to this type, so it implements Serializable; the nested
 * SeatSectionText, ShippingMethod, TicketCountList and GenQuoteDetails objects are written with it
 * and must be Serializable as well.
 */
public class Ticket implements Serializable {

    @Expose
    @SerializedName("SeatSectionText")
    private ArrayList<SeatSectionText> seatSectionText;
    /**
     * Flags such as this one are Strings; Gson turns a JSON boolean into "true" or "false" and a
     * number into its text, so comparisons must be made on those strings.
     */
    @Expose
    @SerializedName("BuyAll")
    private String buyAll;
    /**
     * Quantity and stock values are text as well; Integer.parseInt on a null or non-numeric value
     * throws, so check before parsing, e.g. "4" parses to 4.
     */
    @Expose
    @SerializedName("MaxQtyTicket")
    private String maxQtyTicket;
    @Expose
    @SerializedName("ShippingMethods")
    private ArrayList<ShippingMethod> shippingMethods;
    @Expose
    @SerializedName("Avoid")
    private String avoid;
    @Expose
    @SerializedName("BuyMulti")
    private String buyMulti;
    @Expose
    @SerializedName("DoubleQty")
    private String doubleQty;
    @Expose
    @SerializedName("TicketDataId")
    private String ticketDataId;
    /**
     * Declared as the List interface, which Gson fills with an ArrayList; a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("TicketCountList")
    private List<TicketCountList> ticketCountList;
    @Expose
    @SerializedName("SeatSection")
    private String seatSection;
    @Expose
    @SerializedName("StockLimit")
    private String stockLimit;
    @Expose
    @SerializedName("StockQty")
    private String stockQty;
    @Expose
    @SerializedName("ImmediateConfirmation")
    private String immediateConfirmation;

    @Expose
    @SerializedName("GenQuoteDetails")
    private GenQuoteDetails genQuoteDetails;

    public String getTicketDataId() {
        return ticketDataId;
    }

    public void setTicketDataId(String ticketDataId) {
        this.ticketDataId = ticketDataId;
    }

    public String getSeatSection() {
        return seatSection;
    }

    public void setSeatSection(String seatSection) {
        this.seatSection = seatSection;
    }

    public String getMaxQtyTicket() {
        return maxQtyTicket;
    }

    public void setMaxQtyTicket(String maxQtyTicket) {
        this.maxQtyTicket = maxQtyTicket;
    }

    public String getStockLimit() {
        return stockLimit;
    }

    public void setStockLimit(String stockLimit) {
        this.stockLimit = stockLimit;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public String getImmediateConfirmation() {
        return immediateConfirmation;
    }

    public void setImmediateConfirmation(String immediateConfirmation) {
        this.immediateConfirmation = immediateConfirmation;
    }

    public String getDoubleQty() {
        return doubleQty;
    }

    public void setDoubleQty(String doubleQty) {
        this.doubleQty = doubleQty;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public String getBuyMulti() {
        return buyMulti;
    }

    public void setBuyMulti(String buyMulti) {
        this.buyMulti = buyMulti;
    }

    public String getBuyAll() {
        return buyAll;
    }

    public void setBuyAll(String buyAll) {
        this.buyAll = buyAll;
    }

    public GenQuoteDetails getGenQuoteDetails() {
        return genQuoteDetails;
    }

    public void setGenQuoteDetails(GenQuoteDetails genQuoteDetails) {
        this.genQuoteDetails = genQuoteDetails;
    }

    /**
     * Returns the stored list, not a copy, so edits through the result change this ticket.
     */
    public List<TicketCountList> getTicketCountList() {
        return ticketCountList;
    }

    public void setTicketCountList(List<TicketCountList> ticketCountList) {
        this.ticketCountList = ticketCountList;
    }

    public ArrayList<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(ArrayList<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public ArrayList<SeatSectionText> getSeatSectionText() {
        return seatSectionText;
    }

    public void setSeatSectionText(ArrayList<SeatSectionText> seatSectionText) {
        this.seatSectionText = seatSectionText;
    }
}
