package com.travel.depkey.Sports.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * The sports search form: team or event and location (names, ids and search types) and the date
 * range. Cached with InternalStorage and passed to the results screen, so it is Serializable. The
 * start and until dates are kept as "dd MMM yyyy" text beside the Date values.
 */
public class SportsSearchModel implements Serializable {

    Date checkinDate, checkoutDate;
    String startDate, untilDate;
    /**
     * Names are stored with spaces as %20; the _ar names hold the Arabic text as shown.
     */
    String teamName, teamName_ar, location, location_ar;
    int teamId, locationId;
    String teamtype, locationtype;

    public Date getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(Date checkinDate) {
        this.checkinDate = checkinDate;
    }

    public void setCheckoutDate(Date checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getUntilDate() {
        return untilDate;
    }

    public void setUntilDate(String untilDate) {
        this.untilDate = untilDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName_ar() {
        return teamName_ar;
    }

    public void setTeamName_ar(String teamName_ar) {
        this.teamName_ar = teamName_ar;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation_ar() {
        return location_ar;
    }

    public void setLocation_ar(String location_ar) {
        this.location_ar = location_ar;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getTeamtype() {
        return teamtype;
    }

    public void setTeamtype(String teamtype) {
        this.teamtype = teamtype;
    }

    public String getLocationtype() {
        return locationtype;
    }

    public void setLocationtype(String locationtype) {
        this.locationtype = locationtype;
    }
}
