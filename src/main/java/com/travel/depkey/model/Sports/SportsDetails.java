/*
 * Holds one sports event as Gson parses it: ids and captions for the event, teams, sport and
 * tournament; date and time strings; country, city and venue details; source and API ids; a ticket
 * count and ticket list; two OverViewApp lists; and a nested SearchRequest. Each annotated field
 * is bound to a fixed JSON key by @SerializedName and is filled directly by reflection, so the
 * setters matter only to code that builds or edits an instance. Nothing is validated, converted or
 * derived. Absent keys leave reference fields null and the primitive resultCount and cart_id at 0.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SportsDetails implements Serializable {


    /**
     * Gson's String handling also accepts a JSON number or boolean here and stores its text, so
     * the field holds text whatever form the id takes in the response.
     */
    @SerializedName("ItemId")
    @Expose
    private String itemId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Caption")
    @Expose
    private String caption;
    /**
     * Each team has an id and a display caption under separate keys; nothing here checks that they
     * refer to the same team.
     */
    @SerializedName("HomeTeamId")
    @Expose
    private String homeTeamId;
    @SerializedName("HomeTeamCaption")
    @Expose
    private String homeTeamCaption;
    @SerializedName("AwayTeamId")
    @Expose
    private String awayTeamId;
    @SerializedName("AwayTeamCaption")
    @Expose
    private String awayTeamCaption;
    /**
     * Sport and tournament also come as id and text pairs, and the tournament has an extra name
     * field; all of them are independent strings.
     */
    @SerializedName("SportId")
    @Expose
    private String sportId;
    @SerializedName("Sport")
    @Expose
    private String sport;
    @SerializedName("TournamentId")
    @Expose
    private String tournamentId;
    @SerializedName("Tournament")
    @Expose
    private String tournament;
    @SerializedName("TournamentName")
    @Expose
    private String tournamentName;
    /**
     * EventDate, Eventtime, FinalDate, FinalTime and DateOfEvent are separate raw strings; none is
     * parsed or derived from another.
     */
    @SerializedName("EventDate")
    @Expose
    private String eventDate;
    /**
     * The key is "Eventtime" with a lowercase t, unlike "FinalTime"; it must stay spelled exactly
     * this way to match the response.
     */
    @SerializedName("Eventtime")
    @Expose
    private String eventtime;
    @SerializedName("FinalDate")
    @Expose
    private String finalDate;
    @SerializedName("FinalTime")
    @Expose
    private String finalTime;
    /**
     * The key "DateTimeBoundries" is spelled as it is in the JSON; correcting the spelling would
     * stop it from being filled.
     */
    @SerializedName("DateTimeBoundries")
    @Expose
    private String dateTimeBoundries;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Venueid")
    @Expose
    private String venueid;
    @SerializedName("Venue")
    @Expose
    private String venue;
    @SerializedName("VenueImageUrl")
    @Expose
    private String venueImageUrl;
    @SerializedName("VenueAddress")
    @Expose
    private String venueAddress;
    /**
     * Latitude and longitude are strings; code that converts them to numbers must handle null and
     * malformed values itself.
     */
    @SerializedName("VenueLatitude")
    @Expose
    private String venueLatitude;
    @SerializedName("VenueLongitude")
    @Expose
    private String venueLongitude;
    @SerializedName("Culture")
    @Expose
    private String culture;
    @SerializedName("SourceInfo")
    @Expose
    private String sourceInfo;
    /**
     * Boxed Long, so it stays null when the key is missing; unboxing it into a long without a
     * check throws NullPointerException.
     */
    @SerializedName("ApiId")
    @Expose
    private Long apiId;
    @SerializedName("HapId")
    @Expose
    private Long hapId;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: numbers become Double,
     * strings become String, objects become a Map and arrays a List. Callers must check the type
     * before using it.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private Object serviceCharge;
    /**
     * Boxed Boolean, so three states are possible: true, false, or null when the key is absent.
     */
    @SerializedName("IsMobileApp")
    @Expose
    private Boolean isMobileApp;
    /**
     * Object like serviceCharge, so its runtime type depends on the JSON value; for example, a
     * numeric id arrives as a Double such as 5.0.
     */
    @SerializedName("UniqueId")
    @Expose
    private Object uniqueId;
    @SerializedName("DateOfEvent")
    @Expose
    private String dateOfEvent;
    /**
     * Reported separately from the tickets list; nothing keeps this count equal to tickets.size().
     */
    @SerializedName("TicketCount")
    @Expose
    private Long ticketCount;
    @SerializedName("Tickets")
    @Expose
    private ArrayList<Ticket> tickets;
    @SerializedName("XmlLogDirectory")
    @Expose
    private String xmlLogDirectory;
    /**
     * The field name is capitalised, so the setter assigns it without this; the lowercase
     * parameter name cannot shadow it.
     */
    @SerializedName("SearchId")
    @Expose
    private String SearchId;
    /**
     * Nested object that Gson parses with SearchRequest's own key mappings; it is null when the
     * response has no "SearchRequest" key.
     */
    @SerializedName("SearchRequest")
    @Expose
    private SearchRequest searchRequest;
    int cart_id;
    /**
     * Primitive int, so a missing "ResultCount" reads as 0.
     */
    @SerializedName("ResultCount")
    @Expose
    private int resultCount;
    /**
     * Both lists hold OverViewApp elements but come from different keys, "OverViewApp" and
     * "SeatingArrangementApp", and are stored separately.
     */
    @SerializedName("OverViewApp")
    @Expose
    private ArrayList<OverViewApp> overViewApp;
    @SerializedName("SeatingArrangementApp")
    @Expose
    private ArrayList<OverViewApp> seatingArrangementApp;


    /**
     * Returns the boxed value, which may be null; if (getMobileApp()) throws NullPointerException
     * in that case, so compare with Boolean.TRUE.equals instead.
     */
    public Boolean getMobileApp() {
        return isMobileApp;
    }

    public void setMobileApp(Boolean mobileApp) {
        isMobileApp = mobileApp;
    }

    public Object getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
    }

    public SearchRequest getSearchRequest() {
        return searchRequest;
    }

    public void setSearchRequest(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }


    public String getSearchId() {
        return SearchId;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    /**
     * The accessor names keep the field's underscore; bean tools that derive property names from
     * them will see "cart_id".
     */
    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }


    /**
     * @return The itemId
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @param itemId The ItemId
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The caption
     */
    public String getCaption() {
        return caption;
    }

    /**
     * @param caption The Caption
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * @return The homeTeamId
     */
    public String getHomeTeamId() {
        return homeTeamId;
    }

    /**
     * @param homeTeamId The HomeTeamId
     */
    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    /**
     * @return The homeTeamCaption
     */
    public String getHomeTeamCaption() {
        return homeTeamCaption;
    }

    /**
     * @param homeTeamCaption The HomeTeamCaption
     */
    public void setHomeTeamCaption(String homeTeamCaption) {
        this.homeTeamCaption = homeTeamCaption;
    }

    /**
     * @return The awayTeamId
     */
    public String getAwayTeamId() {
        return awayTeamId;
    }

    /**
     * @param awayTeamId The AwayTeamId
     */
    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    /**
     * @return The awayTeamCaption
     */
    public String getAwayTeamCaption() {
        return awayTeamCaption;
    }

    /**
     * @param awayTeamCaption The AwayTeamCaption
     */
    public void setAwayTeamCaption(String awayTeamCaption) {
        this.awayTeamCaption = awayTeamCaption;
    }

    /**
     * @return The sportId
     */
    public String getSportId() {
        return sportId;
    }

    /**
     * @param sportId The SportId
     */
    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    /**
     * @return The sport
     */
    public String getSport() {
        return sport;
    }

    /**
     * @param sport The Sport
     */
    public void setSport(String sport) {
        this.sport = sport;
    }

    /**
     * @return The tournamentId
     */
    public String getTournamentId() {
        return tournamentId;
    }

    /**
     * @param tournamentId The TournamentId
     */
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * @return The tournament
     */
    public String getTournament() {
        return tournament;
    }

    /**
     * @param tournament The Tournament
     */
    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    /**
     * @return The tournamentName
     */
    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * @param tournamentName The TournamentName
     */
    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    /**
     * @return The eventDate
     */
    public String getEventDate() {
        return eventDate;
    }

    /**
     * @param eventDate The EventDate
     */
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * @return The eventtime
     */
    public String getEventtime() {
        return eventtime;
    }

    /**
     * @param eventtime The Eventtime
     */
    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    /**
     * @return The finalDate
     */
    public String getFinalDate() {
        return finalDate;
    }

    /**
     * @param finalDate The FinalDate
     */
    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    /**
     * @return The finalTime
     */
    public String getFinalTime() {
        return finalTime;
    }

    /**
     * @param finalTime The FinalTime
     */
    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * @return The dateTimeBoundries
     */
    public String getDateTimeBoundries() {
        return dateTimeBoundries;
    }

    /**
     * @param dateTimeBoundries The DateTimeBoundries
     */
    public void setDateTimeBoundries(String dateTimeBoundries) {
        this.dateTimeBoundries = dateTimeBoundries;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The Country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The venueid
     */
    public String getVenueid() {
        return venueid;
    }

    /**
     * @param venueid The Venueid
     */
    public void setVenueid(String venueid) {
        this.venueid = venueid;
    }

    /**
     * @return The venue
     */
    public String getVenue() {
        return venue;
    }

    /**
     * @param venue The Venue
     */
    public void setVenue(String venue) {
        this.venue = venue;
    }

    /**
     * @return The venueImageUrl
     */
    public String getVenueImageUrl() {
        return venueImageUrl;
    }

    /**
     * @param venueImageUrl The VenueImageUrl
     */
    public void setVenueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
    }

    /**
     * @return The venueAddress
     */
    public String getVenueAddress() {
        return venueAddress;
    }

    /**
     * @param venueAddress The VenueAddress
     */
    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    /**
     * @return The venueLatitude
     */
    public String getVenueLatitude() {
        return venueLatitude;
    }

    /**
     * @param venueLatitude The VenueLatitude
     */
    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    /**
     * @return The venueLongitude
     */
    public String getVenueLongitude() {
        return venueLongitude;
    }

    /**
     * @param venueLongitude The VenueLongitude
     */
    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    /**
     * @return The ticketCount
     */
    public Long getTicketCount() {
        // May return null when the key was absent, so unboxing it directly is unsafe; it may also
        // differ from the actual size of the tickets list.
        return ticketCount;
    }

    /**
     * @param ticketCount The TicketCount
     */
    public void setTicketCount(Long ticketCount) {
        this.ticketCount = ticketCount;
    }

    /**
     * @return The resultCount
     */
    public int getResultCount() {
        return resultCount;
    }

    /**
     * @param resultCount The ResultCount
     */
    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * @return The apiId
     */
    public Long getApiId() {
        return apiId;
    }

    /**
     * @param apiId The ApiId
     */
    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    /**
     * @return The hapId
     */
    public Long getHapId() {
        return hapId;
    }

    /**
     * @param hapId The HapId
     */
    public void setHapId(Long hapId) {
        this.hapId = hapId;
    }

    /**
     * @return The serviceCharge
     */
    public Object getServiceCharge() {
        // Returns whatever type Gson chose, such as Double, String, Map or List, or null; cast
        // only after checking with instanceof.
        return serviceCharge;
    }

    /**
     * @param serviceCharge The ServiceCharge
     */
    public void setServiceCharge(Object serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * @return The dateOfEvent
     */
    public String getDateOfEvent() {
        return dateOfEvent;
    }

    /**
     * @param dateOfEvent The DateOfEvent
     */
    public void setDateOfEvent(String dateOfEvent) {
        this.dateOfEvent = dateOfEvent;
    }

    /**
     * @return The tickets
     */
    public ArrayList<Ticket> getTickets() {
        // Returns the stored list itself, not a copy, so callers that change it change this event;
        // it is null if the response had no "Tickets" key.
        return tickets;
    }

    /**
     * @param tickets The Tickets
     */
    public void setTickets(ArrayList<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * @return The xmlLogDirectory
     */
    public String getXmlLogDirectory() {
        return xmlLogDirectory;
    }

    /**
     * @param xmlLogDirectory The XmlLogDirectory
     */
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

    public ArrayList<OverViewApp> getOverViewApp() {
        return overViewApp;
    }

    public void setOverViewApp(ArrayList<OverViewApp> overViewApp) {
        this.overViewApp = overViewApp;
    }

    /**
     * Returns the stored seating list itself, not a copy; it is null if the key was absent, not an
     * empty list.
     */
    public ArrayList<OverViewApp> getSeatingArrangementApp() {
        return seatingArrangementApp;
    }

    public void setSeatingArrangementApp(ArrayList<OverViewApp> seatingArrangementApp) {
        this.seatingArrangementApp = seatingArrangementApp;
    }
}
