/*
 * Splits a booking response's flight, hotel and bus lists into upcoming and completed entries by
 * comparing each entry's date with the current moment. Every comparison goes through getDate,
 * which turns the date-time text into midnight of that calendar day in the default time zone, and
 * entries whose date cannot be parsed are dropped from both results. The per-type helpers build
 * and return new lists, while getUpcomingBookings and getCompletedBookings overwrite the three
 * lists inside the response they are given. Because now is compared with midnight, a flight or bus
 * dated today counts as completed rather than upcoming once the day has begun.
 */
package com.travel.depkey.mybooking;

import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookBusInfos;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.model.mybooking.MyBookInfo;
import com.travel.depkey.model.mybooking.RefBookingResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookingFilter {


    /**
     * Returns a fresh list, so adding or removing entries leaves the response's own list
     * unchanged, though the MyBookInfo objects are shared; a null response or null flight list
     * gives an empty list.
     */
    public static List<MyBookInfo> getFlightBookings(BookingResponse bookingResponse){
        List<MyBookInfo> myBookInfos= new ArrayList<>();
        if (bookingResponse==null || bookingResponse.getMyBookInfos()==null){
            return myBookInfos;
        }

        myBookInfos.addAll(bookingResponse.getMyBookInfos());
        return myBookInfos;
    }

    /**
     * Keeps entries whose travel date is not before now; since getDate yields midnight, the
     * equality test matches only at that exact millisecond, so in practice only dates after today
     * pass. A null list gives an empty result, while a null element or null date string throws
     * from the getter or getDate.
     */
    public static List<MyBookInfo> getUpcominFlight(List<MyBookInfo> myBookInfos){
        List<MyBookInfo> upcomingFlight = new ArrayList<>();
        Date today = new Date();
        if (myBookInfos==null)return upcomingFlight;

        for (MyBookInfo myBookInfo:myBookInfos) {

            if (getDate(myBookInfo.getDateOfTravel()) != null && (today.compareTo(getDate(myBookInfo.getDateOfTravel())) == 0 || today.before(getDate(myBookInfo.getDateOfTravel())))){
                upcomingFlight.add(myBookInfo);
            }
        }
        return upcomingFlight;
    }

    /**
     * Keeps entries whose travel-day midnight is before now, which includes today's date.
     */
    public static List<MyBookInfo> getCompleteFlight(List<MyBookInfo> myBookInfos){
        List<MyBookInfo> CompleteFlight = new ArrayList<>();
        Date today = new Date();
        if (myBookInfos==null)return CompleteFlight;

        for (MyBookInfo myBookInfo:myBookInfos) {

            if (getDate(myBookInfo.getDateOfTravel()) != null && today.after(getDate(myBookInfo.getDateOfTravel()))){
                CompleteFlight.add(myBookInfo);
            }
        }
        return CompleteFlight;
    }


    /**
     * Unlike getFlightBookings, bookingResponse itself is not null-checked, so a null argument
     * throws NullPointerException; a null hotel list gives an empty list.
     */
    public static List<MyBookHotelInfo> getHotelBookings(BookingResponse bookingResponse){
        List<MyBookHotelInfo> myBookInfos= new ArrayList<>();
        if (bookingResponse.getMyBookHotelInfos()==null){
            return myBookInfos;
        }

        myBookInfos.addAll(bookingResponse.getMyBookHotelInfos());
        return myBookInfos;
    }

    /**
     * Judges hotels by check-in date with the same not-before-now test as getUpcominFlight.
     */
    public static List<MyBookHotelInfo> getUpcomingHotel(List<MyBookHotelInfo> myBookInfos){
        List<MyBookHotelInfo> upcomingFlight = new ArrayList<>();
        Date today = new Date();
        if (myBookInfos==null)return upcomingFlight;

        for (MyBookHotelInfo myBookInfo:myBookInfos) {

            if (getDate(myBookInfo.getCheckInDate()) != null && (today.compareTo(getDate(myBookInfo.getCheckInDate())) == 0 || today.before(getDate(myBookInfo.getCheckInDate())))){
                upcomingFlight.add(myBookInfo);
            }
        }
        return upcomingFlight;
    }

    public static List<MyBookHotelInfo> getCompleteHotel(List<MyBookHotelInfo> myBookInfos){
        List<MyBookHotelInfo> CompleteHotel = new ArrayList<>();
        Date today = new Date();
        if (myBookInfos==null)return CompleteHotel;

        for (MyBookHotelInfo myBookInfo:myBookInfos) {

            // Uses the check-out date while getUpcomingHotel uses the check-in date. A stay with
            // check-in before today and check-out after today therefore appears in neither list.
            if (getDate(myBookInfo.getCheckOutDate()) != null && today.after(getDate(myBookInfo.getCheckOutDate()))){
                CompleteHotel.add(myBookInfo);
            }
        }
        return CompleteHotel;
    }

    /**
     * Returns the flight ticket unchanged; a null refBookingResponse throws NullPointerException.
     */
    public static MyBookInfo getRefMyBookInfo(RefBookingResponse refBookingResponse){
        return refBookingResponse.getFlightTicketInfo();
    }

    /**
     * Mutates the given response, replacing its three lists with new lists of upcoming entries,
     * and returns the same object. Calling getCompletedBookings on that object afterwards would
     * filter the already-reduced lists, so a caller needing both views must keep separate
     * responses. A null response is returned as null.
     */
    public static BookingResponse  getUpcomingBookings(BookingResponse bookingResponse){

        List<MyBookInfo> updatedmyBookInfos= new ArrayList<>();
        List<MyBookHotelInfo> updatedmyBookHotelInfos= new ArrayList<>();
        List<MyBookBusInfos> updatedmyBookBusInfos= new ArrayList<>();

        Date today = new Date();
        if (bookingResponse!=null){

            // A null list on the response becomes an empty list once the setters below run.
            if (bookingResponse.getMyBookInfos()!=null) {

                for (MyBookInfo myBookInfo:bookingResponse.getMyBookInfos()) {

                    if (getDate(myBookInfo.getDateOfTravel()) != null && (today.compareTo(getDate(myBookInfo.getDateOfTravel())) == 0 || today.before(getDate(myBookInfo.getDateOfTravel())))){
                            updatedmyBookInfos.add(myBookInfo);
                    }
                }
            }
            if (bookingResponse.getMyBookHotelInfos()!=null) {

                for (MyBookHotelInfo myBookHotelInfo:bookingResponse.getMyBookHotelInfos()) {

                    if (getDate(myBookHotelInfo.getCheckInDate()) != null && (today.compareTo(getDate(myBookHotelInfo.getCheckInDate())) == 0 ||today.before(getDate(myBookHotelInfo.getCheckInDate())))){
                            updatedmyBookHotelInfos.add(myBookHotelInfo);
                    }
                }
            }
            if (bookingResponse.getMyBookBusInfos()!=null) {

                for (MyBookBusInfos myBookBusInfos:bookingResponse.getMyBookBusInfos()) {

                    if (getDate(myBookBusInfos.getDateOfJourney()) != null && (today.compareTo(getDate(myBookBusInfos.getDateOfJourney())) == 0 ||today.before(getDate(myBookBusInfos.getDateOfJourney())))){
                            updatedmyBookBusInfos.add(myBookBusInfos);
                    }
                }
            }
            // The setters run only after all three loops, so each loop reads the response's
            // original list.
            bookingResponse.setMyBookInfos(updatedmyBookInfos);
            bookingResponse.setMyBookHotelInfos(updatedmyBookHotelInfos);
            bookingResponse.setMyBookBusInfos(updatedmyBookBusInfos);
        }
        return bookingResponse;

    }

    /**
     * Mirrors getUpcomingBookings with the strictly-after-now test, mutating and returning the
     * same response; hotels are judged by check-out date, as in getCompleteHotel.
     */
    public static BookingResponse  getCompletedBookings(BookingResponse bookingResponse){

        List<MyBookInfo> updatedmyBookInfos= new ArrayList<>();
        List<MyBookHotelInfo> updatedmyBookHotelInfos= new ArrayList<>();
        List<MyBookBusInfos> updatedmyBookBusInfos= new ArrayList<>();

        Date today = new Date();
        if (bookingResponse!=null){

            if (bookingResponse.getMyBookInfos()!=null) {

                for (MyBookInfo myBookInfo:bookingResponse.getMyBookInfos()) {

                    if (getDate(myBookInfo.getDateOfTravel()) != null && today.after(getDate(myBookInfo.getDateOfTravel()))){
                        updatedmyBookInfos.add(myBookInfo);
                    }
                }
            }
            if (bookingResponse.getMyBookHotelInfos()!=null) {

                for (MyBookHotelInfo myBookHotelInfo:bookingResponse.getMyBookHotelInfos()) {

                    if (getDate(myBookHotelInfo.getCheckOutDate()) != null && today.after(getDate(myBookHotelInfo.getCheckOutDate()))){
                        updatedmyBookHotelInfos.add(myBookHotelInfo);
                    }
                }
            }
            if (bookingResponse.getMyBookBusInfos()!=null) {

                for (MyBookBusInfos myBookBusInfos:bookingResponse.getMyBookBusInfos()) {

                    if (getDate(myBookBusInfos.getDateOfJourney()) != null && today.after(getDate(myBookBusInfos.getDateOfJourney()))){
                        updatedmyBookBusInfos.add(myBookBusInfos);
                    }
                }
            }
            bookingResponse.setMyBookInfos(updatedmyBookInfos);
            bookingResponse.setMyBookHotelInfos(updatedmyBookHotelInfos);
            bookingResponse.setMyBookBusInfos(updatedmyBookBusInfos);
        }
        return bookingResponse;

    }

    // Parses an ISO-like date-time and drops the time part; null if it can't be parsed
    public static Date getDate(String DateTime){
        Date date = null;
        // Every T is removed, so the date and time run together to match the pattern below, which
        // has no separator; a T anywhere else in the text is removed as well.
        String origDate = DateTime.replace("T","");
        // hh is the 1 to 12 clock-hour field with no am/pm marker, which is acceptable because the
        // time is thrown away in the next step; DateFormat.parse may stop before the end of the
        // text, so trailing characters after the seconds are ignored.
        SimpleDateFormat dateFormatOrig = new SimpleDateFormat("yyyy-MM-ddhh:mm:ss", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // Formatting the parsed instant as yyyy-MM-dd and parsing that text again yields
            // midnight at the start of the same day in the default time zone.
            date=dateFormat.parse(dateFormat.format(dateFormatOrig.parse(origDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
