/*
 * Describes one sports event for ticket sale: identifiers, teams, tournament, schedule strings,
 * venue and location, plus two lists of inner-class records for ticket offers and shipping
 * options. Every value is stored and returned as given; no method parses dates, converts currency
 * or computes a price, so any derived figure such as a final or converted price must be set by the
 * caller. Because the type also extends ArrayList of itself, one object can carry both the event
 * fields and a list of further events.
 */
package com.travel.depkey.model;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * As an ArrayList, equals and hashCode come from the list and compare only the contained elements,
 * so two instances with different event fields but equal element lists, for example both empty,
 * compare equal.
 */
public class SportsDetailsItems extends ArrayList<SportsDetailsItems> {

    /**
     * hapId, apiId and ticketCount are boxed Integers, so they read as null until set and unboxing
     * an unset one throws NullPointerException.
     */
    private Integer hapId;
    private Integer apiId;
    /**
     * dateOfEvent, eventDate, eventtime, finalDate and finalTime are separate plain strings;
     * nothing here ties them together or checks a format, so any parsing happens in callers.
     */
    private String dateOfEvent;
    private String itemId;
    private String name;
    private String homeTeamId;
    private String homeTeamCaption;
    private String awayTeamId;
    private String awayTeamCaption;
    private String sportId;
    private String sport;
    private String tournamentId;
    private String tournament;
    private String tournamentName;
    private String eventDate;
    private String eventtime;
    private String finalDate;
    private String finalTime;
    private String dateTimeBoundries;
    private String country;
    private String city;
    private String venueid;
    private String venue;
    private String venueImageUrl;
    private String venueAddress;
    /**
     * Coordinates are kept as text; a caller needing numbers has to parse them and handle null or
     * malformed values itself.
     */
    private String venueLatitude;
    private String venueLongitude;
    /**
     * Set independently and never recomputed from the ticket list, so the two can disagree if only
     * one is updated.
     */
    private Integer ticketCount;

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this object's shipping options; null until setShippingmethods is called.
     */
    public ArrayList<ShippingMethods> getShippingmethods() {
        return shippingmethods;
    }

    public void setShippingmethods(ArrayList<ShippingMethods> shippingmethods) {
        this.shippingmethods = shippingmethods;
    }

    /**
     * Package-private and declared after its accessors; it starts null, so iterate only after a
     * null check.
     */
    ArrayList<ShippingMethods>shippingmethods;

    /**
     * Like getShippingmethods, hands out the live list reference, which is null until setTicket
     * runs.
     */
    public ArrayList<Tickets> getTicket() {
        return ticket;
    }

    public void setTicket(ArrayList<Tickets> ticket) {
        this.ticket = ticket;
    }

    ArrayList<Tickets>ticket;

    /**
     * Non-static inner class: each Tickets needs an enclosing SportsDetailsItems, created as
     * outer.new Tickets(), and keeps a hidden reference to it for its lifetime.
     */
    public class Tickets {

        /**
         * Amounts mix types: baseFare, discount, shippingRate, serviceFee, actualAmount and
         * agentServiceCharge are Integer, while TicketPrice, ShippingCostConverted and FinalPrice
         * are Double, so combining them needs explicit unboxing and widening with null checks.
         */
        private Integer baseFare;
        private String currency;
        /**
         * avoid, buyAll and buyMulti are held as free strings; this class attaches no meaning to
         * their values.
         */
        private String avoid;
        private String buyAll;
        private String buyMulti;
        private String ticketDataId;
        private String seatSection;
        /**
         * Quantity and stock limits are strings, so comparing them with a requested count means
         * parsing first, and a non-numeric value fails that parse.
         */
        private String maxQtyTicket;
        private String stockLimit;
        private String stockQty;
        private String immediateConfirmation;
        private String doubleQty;
        private Integer discount;
        private Integer shippingRate;
        private Integer serviceFee;
        private String priceComments;
        /**
         * Only stored; nothing in this class applies it when reading or formatting the prices.
         */
        private Integer decimalPlace;
        private Integer actualAmount;
        private Integer agentServiceCharge;
        /**
         * Sits beside currency with no conversion between them; which currency a price field is in
         * is decided by whoever fills the object.
         */
        private String ActualCurrency;
        private Double ShippingCostConverted;
        private Double TicketPrice;
        /**
         * Not derived from the other price fields; it holds whatever value setFinalPrice last
         * received, or null.
         */
        private Double FinalPrice;
        /**
         * Raw JSON kept alongside the typed fields; the explicit null matches the default for a
         * reference field.
         */
        JSONArray jarray = null;

        /**
         * Returns the same JSONArray instance, so changes made through it show up in this ticket.
         */
        public JSONArray getJarray() {
            return jarray;
        }

        public void setJarray(JSONArray jarray) {
            this.jarray = jarray;
        }

        public String getActualCurrency() {
            return ActualCurrency;
        }

        public void setActualCurrency(String actualCurrency) {
            ActualCurrency = actualCurrency;
        }

        public Double getTicketPrice() {
            return TicketPrice;
        }

        public void setTicketPrice(Double ticketPrice) {
            TicketPrice = ticketPrice;
        }

        public Double getShippingCostConverted() {
            return ShippingCostConverted;
        }

        public void setShippingCostConverted(Double shippingCostConverted) {
            ShippingCostConverted = shippingCostConverted;
        }

        public Double getFinalPrice() {
            return FinalPrice;
        }

        public void setFinalPrice(Double finalPrice) {
            FinalPrice = finalPrice;
        }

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

        public void setStockLimit(String stockLimit) {this.stockLimit = stockLimit;}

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

        public Integer getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Integer actualAmount) {
            this.actualAmount = actualAmount;
        }

        public Integer getShippingRate() {
            return shippingRate;
        }

        public void setShippingRate(Integer shippingRate) {
            this.shippingRate = shippingRate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Integer getBaseFare() {
            return baseFare;
        }

        public void setBaseFare(Integer baseFare) {
            this.baseFare = baseFare;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Integer getAgentServiceCharge() {
            return agentServiceCharge;
        }

        public void setAgentServiceCharge(Integer agentServiceCharge) {
            this.agentServiceCharge = agentServiceCharge;
        }

        public Integer getDecimalPlace() {
            return decimalPlace;
        }

        public void setDecimalPlace(Integer decimalPlace) {
            this.decimalPlace = decimalPlace;
        }

        public String getPriceComments() {
            return priceComments;
        }

        public void setPriceComments(String priceComments) {
            this.priceComments = priceComments;
        }

        public Integer getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(Integer serviceFee) {
            this.serviceFee = serviceFee;
        }
    }

    /**
     * Also a non-static inner class, so it needs an enclosing SportsDetailsItems to be created and
     * holds a reference to it.
     */
    public class ShippingMethods {
        private String provShipId;
        private String provShipName;
        private String ordersDescription;
        private String areaId;
        private String shippingArea;
        private Integer shippingCost;
        /**
         * Integer here, while Tickets keeps its ShippingCostConverted as Double; moving a value
         * between them needs a conversion and a null check.
         */
        private Integer shippingCostConverted;

        public String getProvShipId() {
            return provShipId;
        }

        public void setProvShipId(String provShipId) {
            this.provShipId = provShipId;
        }

        public String getProvShipName() {
            return provShipName;
        }

        public void setProvShipName(String provShipName) {
            this.provShipName = provShipName;
        }

        public String getOrdersDescription() {
            return ordersDescription;
        }

        public void setOrdersDescription(String ordersDescription) {
            this.ordersDescription = ordersDescription;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getShippingArea() {
            return shippingArea;
        }

        public void setShippingArea(String shippingArea) {
            this.shippingArea = shippingArea;
        }

        public Integer getShippingCost() {
            return shippingCost;
        }

        public void setShippingCost(Integer shippingCost) {
            this.shippingCost = shippingCost;
        }

        public Integer getShippingCostConverted() {
            return shippingCostConverted;
        }

        public void setShippingCostConverted(Integer shippingCostConverted) {
            this.shippingCostConverted = shippingCostConverted;
        }

    }

    /**
     * Event-level accessors follow; each just reads or replaces one field with no validation.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamCaption() {
        return homeTeamCaption;
    }

    public void setHomeTeamCaption(String homeTeamCaption) {
        this.homeTeamCaption = homeTeamCaption;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamCaption() {
        return awayTeamCaption;
    }

    public void setAwayTeamCaption(String awayTeamCaption) {
        this.awayTeamCaption = awayTeamCaption;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournament() {
        return tournament;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * Returns the stored string untouched; this class never splits or interprets it.
     */
    public String getDateTimeBoundries() {
        return dateTimeBoundries;
    }

    public void setDateTimeBoundries(String dateTimeBoundries) {
        this.dateTimeBoundries = dateTimeBoundries;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getVenueid() {
        return venueid;
    }

    public void setVenueid(String venueid) {
        this.venueid = venueid;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getVenueImageUrl() {
        return venueImageUrl;
    }

    public void setVenueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenueLatitude() {
        return venueLatitude;
    }

    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    public String getVenueLongitude() {
        return venueLongitude;
    }

    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    /**
     * Count as last set, independent of how many entries getTicket returns.
     */
    public Integer getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(Integer ticketCount) {
        this.ticketCount = ticketCount;
    }

    public Integer getApiId() {
        return apiId;
    }

    public void setApiId(Integer apiId) {
        this.apiId = apiId;
    }

    public Integer getHapId() {
        return hapId;
    }

    public void setHapId(Integer hapId) {
        this.hapId = hapId;
    }

    /**
     * Separate from getEventDate; neither accessor derives its value from the other.
     */
    public String getDateOfEvent() {
        return dateOfEvent;
    }

    public void setDateOfEvent(String dateOfEvent) {
        this.dateOfEvent = dateOfEvent;
    }
}
