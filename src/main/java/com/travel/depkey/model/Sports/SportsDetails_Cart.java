/*
 * Holds the data of one sports event item, filled from JSON by Gson through the @SerializedName
 * keys and marked Serializable so it can be written with Java serialization. Most fields map one
 * response key to a plain getter and setter pair. The nested Ticket and the two OverViewApp lists
 * carry the ticket data and descriptive entries. Three fields carry no annotations and are set by
 * callers after decoding: a timer text, a cart id and a remaining minutes count. No method
 * validates or derives anything, so every rule about missing or malformed values comes from how
 * Gson fills each field type.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the referenced Ticket and OverViewApp objects, so
 * each of those types has to be Serializable or writing a non-null one throws
 * NotSerializableException.
 */
public class SportsDetails_Cart implements Serializable {

    @Expose
    @SerializedName("SearchId")
    private String SearchId;
    /**
     * Both lists use OverViewApp as element type, so entries under SeatingArrangementApp are
     * decoded with the same field mapping as those under OverViewApp. A key absent from the JSON
     * leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("OverViewApp")
    private ArrayList<OverViewApp> overViewApp;
    @Expose
    @SerializedName("SeatingArrangementApp")
    private ArrayList<OverViewApp> seatingArrangementApp;

    @Expose
    @SerializedName("Sport")
    private String sport;
    @Expose
    @SerializedName("Venueid")
    private String venueid;
    @Expose
    @SerializedName("Venue")
    private String venue;
    /**
     * Gson reads a JSON number into a String field as its text, so an id sent as 5 is stored as
     * "5".
     */
    @Expose
    @SerializedName("SportId")
    private String sportId;
    /**
     * Coordinates are kept as text; turning them into numbers, for example with
     * Double.parseDouble, throws on null or non-numeric values, so callers must check first.
     */
    @Expose
    @SerializedName("VenueLatitude")
    private String venueLatitude;
    @Expose
    @SerializedName("ItemId")
    private String itemId;
    @Expose
    @SerializedName("Caption")
    private String caption;
    /**
     * Being a primitive int, this stays 0 when the key is missing, so 0 cannot tell an absent
     * count from a real zero.
     */
    @Expose
    @SerializedName("ResultCount")
    private int resultCount;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("VenueLongitude")
    private String venueLongitude;
    @Expose
    @SerializedName("AwayTeamCaption")
    private String awayTeamCaption;
    @Expose
    @SerializedName("Tournament")
    private String tournament;
    @Expose
    @SerializedName("VenueAddress")
    private String venueAddress;
    @Expose
    @SerializedName("Eventtime")
    private String eventtime;
    @Expose
    @SerializedName("TournamentName")
    private String tournamentName;
    @Expose
    @SerializedName("FinalTime")
    private String finalTime;
    @Expose
    @SerializedName("EventDate")
    private String eventDate;
    @Expose
    @SerializedName("AwayTeamId")
    private String awayTeamId;
    @Expose
    @SerializedName("VenueImageUrl")
    private String venueImageUrl;
    @Expose
    @SerializedName("HomeTeamId")
    private String homeTeamId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Boxed Long fields stay null when the key is missing, and unboxing such a value into a long
     * throws NullPointerException; a fractional JSON number such as 12.5 makes Gson fail with
     * JsonSyntaxException instead.
     */
    @Expose
    @SerializedName("ApiId")
    private Long apiId;
    /**
     * The JSON key is Tickets but the type is a single Ticket, so Gson expects a JSON object here;
     * an array under this key fails decoding.
     */
    @Expose
    @SerializedName("Tickets")
    private Ticket ticket;
    @Expose
    @SerializedName("HomeTeamCaption")
    private String homeTeamCaption;
    @Expose
    @SerializedName("DateOfEvent")
    private String dateOfEvent;
    @Expose
    @SerializedName("Country")
    private String country;

    @Expose
    @SerializedName("HapId")
    private Long hapId;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a number becomes a Double, a
     * string a String, and an object a map; callers must check the type before casting.
     */
    @Expose
    @SerializedName("ServiceCharge")
    private Object serviceCharge;
    @Expose
    @SerializedName("TicketCount")
    private Long ticketCount;

    @Expose
    @SerializedName("TournamentId")
    private String tournamentId;

    @Expose
    @SerializedName("DateTimeBoundries")
    private String dateTimeBoundries;

    @Expose
    @SerializedName("FinalDate")
    private String finalDate;

    @Expose
    @SerializedName("Culture")
    private String culture;
    @Expose
    @SerializedName("SourceInfo")
    private String sourceInfo;
    @Expose
    @SerializedName("XmlLogDirectory")
    private String xmlLogDirectory;

    String Timer;

    int cart_id;

    int RemainingTimeInMinutes;

    public String getSearchId() {
        return SearchId;
    }
    /**
     * The parameter differs from the field only in letter case, so the unqualified assignment
     * still reaches the field.
     */
    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public int getRemainingTimeInMinutes() {
        return RemainingTimeInMinutes;
    }

    public void setRemainingTimeInMinutes(int remainingTimeInMinutes) {
        RemainingTimeInMinutes = remainingTimeInMinutes;
    }

    public String getTimer() {
        return Timer;
    }

    public void setTimer(String timer) {
        Timer = timer;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }





    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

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

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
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

    public Long getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(Long ticketCount) {
        this.ticketCount = ticketCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public Long getApiId() {
        return apiId;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public Long getHapId() {
        return hapId;
    }

    public void setHapId(Long hapId) {
        this.hapId = hapId;
    }

    public Object getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Object serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getDateOfEvent() {
        return dateOfEvent;
    }

    public void setDateOfEvent(String dateOfEvent) {
        this.dateOfEvent = dateOfEvent;
    }

    public String getXmlLogDirectory() {
        return xmlLogDirectory;
    }

    public void setXmlLogDirectory(String xmlLogDirectory) {
        this.xmlLogDirectory = xmlLogDirectory;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's data.
     */
    public ArrayList<OverViewApp> getOverViewApp() {
        return overViewApp;
    }

    /**
     * Stores the caller's list reference without copying, so later changes by the caller show up
     * here; null is accepted.
     */
    public void setOverViewApp(ArrayList<OverViewApp> overViewApp) {
        this.overViewApp = overViewApp;
    }

    public ArrayList<OverViewApp> getSeatingArrangementApp() {
        return seatingArrangementApp;
    }

    public void setSeatingArrangementApp(ArrayList<OverViewApp> seatingArrangementApp) {
        this.seatingArrangementApp = seatingArrangementApp;
    }
}
