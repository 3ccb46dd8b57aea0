/*
 * Pairs a ticket count with a price per count, both filled by Gson from JSON and serializable
 * along with Ticket.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketCountList implements Serializable{

    /**
     * A primitive double, so a missing key gives 0.0, while a missing TicketCount leaves null.
     */
    @Expose
    @SerializedName("PricePerCount")
    private double pricePerCount;
    @Expose
    @SerializedName("TicketCount")
    private Long ticketCount;

    public Long getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(Long ticketCount) {
        this.ticketCount = ticketCount;
    }

    public double getPricePerCount() {
        return pricePerCount;
    }

    public void setPricePerCount(double pricePerCount) {
        this.pricePerCount = pricePerCount;
    }
}
