/*
 * Holds one sports deal record read from JSON. Gson fills each field from the key named in its
 * @SerializedName, and the getters and setters only read or replace those fields, with no checks
 * or conversion. Numeric keys land in primitive long fields, so a key that is missing or null in
 * the payload leaves 0 rather than null. Every other key, including dates, times and image URLs,
 * stays a raw String exactly as sent. Being Serializable, a whole instance can also pass through
 * Java serialization.
 */
package com.travel.depkey.home.model.featureddeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no explicit constructor, so both Gson and callers use the implicit no-argument one and
 * start with 0 or null in every field.
 */
public class SportsDeal implements Serializable {

    /**
     * dealId, iATABranchId and subDomineID are long, so the JSON value must be an integer that
     * fits in 64 bits; an absent key leaves the field at 0, which cannot be told apart from a real
     * 0.
     */
    @SerializedName("DealId")
    @Expose
    private long dealId;
    @SerializedName("IATABranchId")
    @Expose
    private long iATABranchId;
    /**
     * The JSON key is spelled SubDomineID and must match the payload exactly; renaming the Java
     * field changes nothing on the wire, but editing the annotation string changes which key is
     * read.
     */
    @SerializedName("SubDomineID")
    @Expose
    private long subDomineID;
    @SerializedName("Entity")
    @Expose
    private String entity;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * The Arabic text comes from its own keys, and nothing here falls back to the non-Arabic
     * value, so a payload without EntityArabic or LocationArabic leaves these null.
     */
    @SerializedName("EntityArabic")
    @Expose
    private String entityArabic;
    @SerializedName("LocationArabic")
    @Expose
    private String locationArabic;
    /**
     * onward and backward are bare numbers with no unit or meaning enforced in this class; absent
     * keys read as 0.
     */
    @SerializedName("Onward")
    @Expose
    private long onward;
    @SerializedName("Backward")
    @Expose
    private long backward;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("SubDomineName")
    @Expose
    private String subDomineName;
    /**
     * priority is stored as given; this class does no ordering or comparison by it.
     */
    @SerializedName("Priority")
    @Expose
    private long priority;
    @SerializedName("SearchType")
    @Expose
    private String searchType;
    /**
     * sportsId (key SportsId) and sportId (key SportId, further down) are separate fields filled
     * from separate keys, so a payload carrying only one of them leaves the other null.
     */
    @SerializedName("SportsId")
    @Expose
    private String sportsId;
    @SerializedName("LocSearchType")
    @Expose
    private String locSearchType;
    /**
     * Unlike dealId, these identifiers are Strings, so leading zeros or non-numeric ids pass
     * through unchanged, and comparing two of them needs equals rather than ==.
     */
    @SerializedName("LocId")
    @Expose
    private String locId;
    @SerializedName("ItemId")
    @Expose
    private String itemId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Caption")
    @Expose
    private String caption;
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
     * Dates and times stay unparsed Strings; nothing here checks their format or that EventDate
     * comes before FinalDate, so any parsing or validation has to happen where they are read.
     */
    @SerializedName("EventDate")
    @Expose
    private String eventDate;
    /**
     * The key is Eventtime with a lowercase t, unlike FinalTime; the annotation must keep that
     * exact casing to match the payload.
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
     * DateTimeBoundries is held as one opaque String; its inner layout is not interpreted anywhere
     * in this class.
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
    /**
     * The key Venueid also uses a lowercase i, so it must stay as written to be filled.
     */
    @SerializedName("Venueid")
    @Expose
    private String venueid;
    @SerializedName("Venue")
    @Expose
    private String venue;
    @SerializedName("VenueImageUrl")
    @Expose
    private String venueImageUrl;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * finalPrice is a whole-number long paired with the separate currency String; a fractional
     * price in the JSON cannot be stored in it, and an absent price reads as 0.
     */
    @SerializedName("FinalPrice")
    @Expose
    private long finalPrice;
    @SerializedName("CheckinDate")
    @Expose
    private String checkinDate;
    @SerializedName("CheckOutDate")
    @Expose
    private String checkOutDate;
    @SerializedName("SecImageUrl")
    @Expose
    private String secImageUrl;
    /**
     * A fixed serialVersionUID lets instances serialized before a field change still load, with
     * new fields at their defaults; changing this value makes earlier serialized forms unreadable.
     */
    private final static long serialVersionUID = -813400977649983928L;

    /**
     * Every accessor returns or assigns the field directly, with no copying, trimming or null
     * checks.
     */
    public long getDealId() {
        return dealId;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public long getIATABranchId() {
        return iATABranchId;
    }

    public void setIATABranchId(long iATABranchId) {
        this.iATABranchId = iATABranchId;
    }

    public long getSubDomineID() {
        return subDomineID;
    }

    public void setSubDomineID(long subDomineID) {
        this.subDomineID = subDomineID;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEntityArabic() {
        return entityArabic;
    }

    public void setEntityArabic(String entityArabic) {
        this.entityArabic = entityArabic;
    }

    public String getLocationArabic() {
        return locationArabic;
    }

    public void setLocationArabic(String locationArabic) {
        this.locationArabic = locationArabic;
    }

    public long getOnward() {
        return onward;
    }

    public void setOnward(long onward) {
        this.onward = onward;
    }

    public long getBackward() {
        return backward;
    }

    public void setBackward(long backward) {
        this.backward = backward;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The declared return type is Object although the field and setter use String, so a caller
     * wanting text must cast or call toString; getVenueImageUrl and getSecImageUrl are declared
     * the same way.
     */
    public Object getSubDomineName() {
        return subDomineName;
    }

    public void setSubDomineName(String subDomineName) {
        this.subDomineName = subDomineName;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSportsId() {
        return sportsId;
    }

    public void setSportsId(String sportsId) {
        this.sportsId = sportsId;
    }

    public String getLocSearchType() {
        return locSearchType;
    }

    public void setLocSearchType(String locSearchType) {
        this.locSearchType = locSearchType;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public Object getVenueImageUrl() {
        return venueImageUrl;
    }

    public void setVenueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getFinalPrice() {
        return finalPrice;
    }

    /**
     * Any long is accepted, including negatives; there is no range or currency check.
     */
    public void setFinalPrice(long finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public Object getSecImageUrl() {
        return secImageUrl;
    }

    /**
     * Like every setter here, a null argument is stored as is, so passing null clears the field.
     */
    public void setSecImageUrl(String secImageUrl) {
        this.secImageUrl = secImageUrl;
    }

}
