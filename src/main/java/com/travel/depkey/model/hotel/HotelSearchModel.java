package com.travel.depkey.model.hotel;

import com.travel.depkey.utilities.CommonFunctions;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the hotel search form collects: destination, stay dates, nationality and the guests of
 * each room. It travels to the results screen as an intent extra and is kept in preferences as
 * JSON; it also gives the dates and location in the forms the search request sends.
 */
public class HotelSearchModel implements Serializable {

    /**
     * Guests per room, keyed by the zero-based room index. A new search has one room with the
     * default guests (two adults).
     */
    public Map<Integer, GuestDetails> guestDetailsList = new HashMap<>();
    private int roomCount = 1;
    /**
     * A new search checks in today and out tomorrow.
     */
    private Date checkIn;
    private Date checkOut;
    private String nightCount;
    private String city = "";
    private String cityAr;
    private String cityCode;
    private String country;
    private String displayname = "";
    private String displaynameAr;
    private String hotelName;
    private String hotelnameAr;
    private boolean isHotel;
    /**
     * The autocomplete pick as JSON, sent on as the search's location details.
     */
    private String source;
    private String nationality = "";
    private String nationalityCode = "";
    private String countryOfResidence = "";
    private String countryOfResidenceCode = "";
    /**
     * Ids of the hotel APIs to search; null until they are known.
     */
    private List<Integer> apiList;

    public HotelSearchModel() {
        guestDetailsList.put(0, new GuestDetails());
        checkIn = getMinCheckIn();
        checkOut = addDays(checkIn, 1);
    }

    public Date getCheckIn() {
        return checkIn;
    }

    /**
     * Check-out always stays after check-in: a check-in on or after the current check-out moves
     * the check-out to the next day.
     */
    public void setCheckIn(Date checkIn) {
        this.checkIn = checkIn;
        if (checkIn != null && (checkOut == null || !checkOut.after(checkIn))) {
            checkOut = addDays(checkIn, 1);
        }
    }

    public Date getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Date checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * Today at midnight: the earliest day a stay can start.
     */
    public Date getMinCheckIn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * One year from today; the calendar offers check-in days before this date.
     */
    public Date getMaxCheckIn() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMinCheckIn());
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTime();
    }

    /**
     * One day after the check-in bound, so the last possible check-in still has a check-out day.
     */
    public Date getMaxCheckOut() {
        return addDays(getMaxCheckIn(), 1);
    }

    /**
     * Check-in as shown on the results screen, e.g. "05 Mar 2024".
     */
    public String getCheckInDate() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(checkIn);
    }

    public String getCheckOutDate() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(checkOut);
    }

    /**
     * Check-in as the search request sends it, e.g. "2024-03-05".
     */
    public String getCheckInRequest() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(checkIn);
    }

    public String getCheckOutRequest() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(checkOut);
    }

    /**
     * The searched city as the request names it: the English city name.
     */
    public String getCityRequest() {
        return city;
    }

    /**
     * The form has no star choice, so every rating is searched, unrated (0) included.
     */
    public List<Integer> getStarRating() {
        return new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
    }

    /**
     * The city name in the app language, as the form showed it; the English name when no Arabic
     * one is known.
     */
    public String getCity_() {
        if (!CommonFunctions.lang.equals("en") && cityAr != null && !cityAr.isEmpty()) {
            return cityAr;
        }
        return city;
    }

    public void setNightCount(String nightCount) {
        this.nightCount = nightCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityAr(String cityAr) {
        this.cityAr = cityAr;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setDisplaynameAr(String displaynameAr) {
        this.displaynameAr = displaynameAr;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelnameAr(String hotelnameAr) {
        this.hotelnameAr = hotelnameAr;
    }

    public boolean isHotel() {
        return isHotel;
    }

    public void setHotel(boolean hotel) {
        isHotel = hotel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public String getCountryOfResidenceCode() {
        return countryOfResidenceCode;
    }

    public void setCountryOfResidenceCode(String countryOfResidenceCode) {
        this.countryOfResidenceCode = countryOfResidenceCode;
    }

    public List<Integer> getApiList() {
        return apiList;
    }

    public void setApiList(List<Integer> apiList) {
        this.apiList = apiList;
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
