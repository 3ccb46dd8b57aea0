/*
 * Holds one sports ticket search result as a plain mutable record: event naming and dates, home
 * and away teams, tournament, venue and image link, pricing, stock and the search identifiers.
 * Values go in through setters one at a time and come back unchanged through getters. No method
 * validates, converts or derives anything, and no setter touches another field. Prices, dates,
 * counts and most ids are kept as text, while DecimalPlace, ItemId and TournamentId are ints, and
 * jarray carries an org.json array alongside the scalar fields.
 */
package com.travel.depkey.Sports.Model;

import org.json.JSONArray;

public class SportsResultItemModel {
    /**
     * Fields have package access and no initializers. Code in this package can read or write them
     * without the accessors, and each String stays null and each int stays 0 until its setter
     * runs.
     */
    String AwayTeamCaption;
    String AwayTeamId;
    String Caption;
    String City;
    String Country;
    String Currency;
    /**
     * The boundary text is stored exactly as given; nothing here splits or parses it into dates or
     * times.
     */
    String DateTimeBoundries;
    /**
     * DecimalPlace is only stored and returned; no price string in this class is rounded or
     * formatted with it.
     */
    int DecimalPlace;
    /**
     * Discount, like FinalPrice, TotalPrice and ShippingFee, is a String, so no arithmetic happens
     * here. A caller that sums or compares these values must parse each one and handle null or
     * non-numeric text itself.
     */
    String Discount;
    String EventDate;
    String Eventtime;
    String FinalDate;
    String FinalPrice;
    String FinalTime;
    String HomeTeamCaption;
    String HomeTeamId;
    String ImmediateConfirmation;
    /**
     * ItemId and TournamentId are primitive ints, so an item never given an id reads as 0, which
     * cannot be told apart from a real id of 0.
     */
    int ItemId;
    String MaxQtyTicket;
    String Name;
    String PriceComments;
    /**
     * ResultCount and SearchID are held per item as text; nothing here keeps them consistent
     * across items.
     */
    String ResultCount;
    String SearchID;
    String SeatSection;
    String ShippingFee;
    String Sport;
    String StockLimit;
    String StockQty;
    String TicketDataId;
    String TotalPrice;
    String Tournament;
    int TournamentId;
    String TournamentName;
    String Venue;
    String VenueImageUrl;
    String Venueid;
    /**
     * The only field with an explicit initializer. It stays null until setJarray is called, so
     * callers must check for null before iterating it.
     */
    JSONArray jarray = null;



    public String getShippingFee() {
        return this.ShippingFee;
    }

    public void setShippingFee(String value) {
        this.ShippingFee = value;
    }

    public int getDecimalPlace() {
        return this.DecimalPlace;
    }

    public void setDecimalPlace(int value) {
        this.DecimalPlace = value;
    }

    public String getTicketDataId() {
        return this.TicketDataId;
    }

    public void setTicketDataId(String value) {
        this.TicketDataId = value;
    }

    public String getSeatSection() {
        return this.SeatSection;
    }

    public void setSeatSection(String value) {
        this.SeatSection = value;
    }

    public String getPriceComments() {
        return this.PriceComments;
    }

    public void setPriceComments(String value) {
        this.PriceComments = value;
    }

    public String getMaxQtyTicket() {
        return this.MaxQtyTicket;
    }

    public void setMaxQtyTicket(String value) {
        this.MaxQtyTicket = value;
    }

    public String getStockLimit() {
        return this.StockLimit;
    }

    public void setStockLimit(String value) {
        this.StockLimit = value;
    }

    public String getStockQty() {
        return this.StockQty;
    }

    public void setStockQty(String value) {
        this.StockQty = value;
    }

    public String getImmediateConfirmation() {
        return this.ImmediateConfirmation;
    }

    public void setImmediateConfirmation(String value) {
        this.ImmediateConfirmation = value;
    }

    public String getDiscount() {
        return this.Discount;
    }

    public void setDiscount(String value) {
        this.Discount = value;
    }

    public String getTotalPrice() {
        return this.TotalPrice;
    }

    public void setTotalPrice(String value) {
        this.TotalPrice = value;
    }

    public String getFinalPrice() {
        return this.FinalPrice;
    }

    public void setFinalPrice(String value) {
        this.FinalPrice = value;
    }

    public String getCurrency() {
        return this.Currency;
    }

    public void setCurrency(String value) {
        this.Currency = value;
    }

    /**
     * Returns the stored JSONArray itself, so changes made through the returned array are seen by
     * this item too.
     */
    public JSONArray getJarray() {
        return jarray;
    }

    /**
     * Keeps the caller's array reference rather than a copy, and passing null puts the item back
     * to having no array.
     */
    public void setJarray(JSONArray jarray) {
        this.jarray = jarray;
    }

    public int getItemId() {
        return this.ItemId;
    }

    public void setItemId(int value) {
        this.ItemId = value;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getCaption() {
        return this.Caption;
    }

    public void setCaption(String value) {
        this.Caption = value;
    }

    public String getHomeTeamId() {
        return this.HomeTeamId;
    }

    public void setHomeTeamId(String value) {
        this.HomeTeamId = value;
    }

    public String getHomeTeamCaption() {
        return this.HomeTeamCaption;
    }

    public void setHomeTeamCaption(String value) {
        this.HomeTeamCaption = value;
    }

    public String getAwayTeamId() {
        return this.AwayTeamId;
    }

    public void setAwayTeamId(String value) {
        this.AwayTeamId = value;
    }

    public String getAwayTeamCaption() {
        return this.AwayTeamCaption;
    }

    public void setAwayTeamCaption(String value) {
        this.AwayTeamCaption = value;
    }

    public String getSport() {
        return this.Sport;
    }

    public void setSport(String value) {
        this.Sport = value;
    }

    public int getTournamentId() {
        return this.TournamentId;
    }

    public void setTournamentId(int value) {
        this.TournamentId = value;
    }

    public String getTournament() {
        return this.Tournament;
    }

    public void setTournament(String value) {
        this.Tournament = value;
    }

    public String getTournamentName() {
        return this.TournamentName;
    }

    public void setTournamentName(String value) {
        this.TournamentName = value;
    }

    public String getEventDate() {
        return this.EventDate;
    }

    public void setEventDate(String value) {
        this.EventDate = value;
    }

    public String getEventtime() {
        return this.Eventtime;
    }

    public void setEventtime(String value) {
        this.Eventtime = value;
    }

    public String getFinalDate() {
        return this.FinalDate;
    }

    public void setFinalDate(String value) {
        this.FinalDate = value;
    }

    public String getFinalTime() {
        return this.FinalTime;
    }

    public void setFinalTime(String value) {
        this.FinalTime = value;
    }

    public String getDateTimeBoundries() {
        return this.DateTimeBoundries;
    }

    public void setDateTimeBoundries(String value) {
        this.DateTimeBoundries = value;
    }

    public String getCountry() {
        return this.Country;
    }

    public void setCountry(String value) {
        this.Country = value;
    }

    public String getCity() {
        return this.City;
    }

    public void setCity(String value) {
        this.City = value;
    }

    public String getVenueid() {
        return this.Venueid;
    }

    public void setVenueid(String value) {
        this.Venueid = value;
    }

    public String getVenue() {
        return this.Venue;
    }

    public void setVenue(String value) {
        this.Venue = value;
    }

    public String getVenueImageUrl() {
        return this.VenueImageUrl;
    }

    public void setVenueImageUrl(String value) {
        this.VenueImageUrl = value;
    }

    public String getResultCount() {
        return this.ResultCount;
    }

    public void setResultCount(String value) {
        this.ResultCount = value;
    }

    public String getSearchID() {
        return this.SearchID;
    }

    public void setSearchID(String value) {
        this.SearchID = value;
    }
}
