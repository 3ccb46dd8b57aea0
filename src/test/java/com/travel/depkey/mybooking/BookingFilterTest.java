/*
 * Checks how BookingFilter splits a parsed bookings response into lists for the flight and hotel
 * tabs. Each test builds a BookingResponse from inline JSON and passes it, or the lists taken from
 * it, to BookingFilter's static methods. The tests cover several cases: the lists handed out are
 * separate from the response's own lists; a null response or a missing list gives an empty list;
 * bookings are grouped into upcoming and completed by their dates; and a booking with an
 * unreadable date falls into neither group.
 */
package com.travel.depkey.mybooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.model.mybooking.MyBookInfo;

import org.junit.Test;

import java.util.List;

/** The booking filters that the flight and hotel tabs build their lists with. */
public class BookingFilterTest {

    /**
     * Gson fills the model straight from the JSON keys, so the keys must match the model's
     * serialized names: flights use TransactionId and hotels use TransactionID.
     */
    private static BookingResponse response(String json) {
        return new Gson().fromJson(json, BookingResponse.class);
    }

    @Test
    public void eachTabTakesItsOwnBookingsAsACopy() {
        // Two flights and one hotel, so the asserted sizes tell the flight list from the hotel
        // list.
        BookingResponse response = response("{\"MyBookInfos\":[{\"TransactionId\":4101},{\"TransactionId\":4102}],"
                + "\"MyBookHotelInfos\":[{\"TransactionID\":4104}]}");

        List<MyBookInfo> flights = BookingFilter.getFlightBookings(response);
        List<MyBookHotelInfo> hotels = BookingFilter.getHotelBookings(response);
        assertEquals(2, flights.size());
        assertEquals(4102, flights.get(1).getTransactionId());
        assertEquals(1, hotels.size());
        assertEquals(4104, hotels.get(0).getTransactionID());

        // Clearing the returned lists must leave the response's sizes unchanged, which only holds
        // if the getters return new lists rather than the response's own.
        flights.clear();
        hotels.clear();
        assertEquals("the response keeps its lists", 2, response.getMyBookInfos().size());
        assertEquals(1, response.getMyBookHotelInfos().size());
    }

    @Test
    public void noBookingsGiveEmptyListsForTheEmptyView() {
        // A null response and a response without the requested list both give an empty list rather
        // than null, so the tab can show its empty view.
        assertTrue(BookingFilter.getFlightBookings(null).isEmpty());
        assertTrue(BookingFilter.getFlightBookings(response("{\"MyBookHotelInfos\":[{\"TransactionID\":4104}]}")).isEmpty());
        assertTrue(BookingFilter.getHotelBookings(response("{\"MyBookInfos\":[{\"TransactionId\":4101}]}")).isEmpty());
    }

    /** Upcoming keeps the trips and stays still ahead, completed those already over. */
    @Test
    public void upcomingTakesWhatIsAheadAndCompletedWhatIsOver() {
        // The dates lie far in the past and far ahead, so the upcoming/completed split gives the
        // same result whatever day the test runs.
        BookingResponse response = response("{\"MyBookInfos\":[{\"TransactionId\":4101,\"DateOfTravel\":\"2001-03-04T10:00:00\"},"
                + "{\"TransactionId\":4102,\"DateOfTravel\":\"2099-03-04T10:00:00\"}],\"MyBookHotelInfos\":["
                + "{\"TransactionID\":4104,\"CheckInDate\":\"2001-03-04T10:00:00\",\"CheckOutDate\":\"2001-03-06T10:00:00\"},"
                + "{\"TransactionID\":4105,\"CheckInDate\":\"2099-03-04T10:00:00\",\"CheckOutDate\":\"2099-03-06T10:00:00\"}]}");
        List<MyBookInfo> flights = BookingFilter.getFlightBookings(response);
        List<MyBookHotelInfo> hotels = BookingFilter.getHotelBookings(response);

        assertEquals(1, BookingFilter.getUpcominFlight(flights).size());
        assertEquals(4102, BookingFilter.getUpcominFlight(flights).get(0).getTransactionId());
        assertEquals(1, BookingFilter.getCompleteFlight(flights).size());
        assertEquals(4101, BookingFilter.getCompleteFlight(flights).get(0).getTransactionId());
        assertEquals(1, BookingFilter.getUpcomingHotel(hotels).size());
        assertEquals(4105, BookingFilter.getUpcomingHotel(hotels).get(0).getTransactionID());
        assertEquals(1, BookingFilter.getCompleteHotel(hotels).size());
        assertEquals(4104, BookingFilter.getCompleteHotel(hotels).get(0).getTransactionID());
    }

    /** A booking whose date can't be read is left out of both groups, and the others are still grouped. */
    @Test
    public void anUnreadableDateOrNoResponseLeavesTheRestGrouped() {
        // An empty travel date and hotel dates in day/month/year form are the unreadable cases;
        // each must be dropped while the readable future flight is still counted as upcoming.
        BookingResponse response = response("{\"MyBookInfos\":[{\"TransactionId\":4101,\"DateOfTravel\":\"\"},"
                + "{\"TransactionId\":4102,\"DateOfTravel\":\"2099-03-04T10:00:00\"}],\"MyBookHotelInfos\":["
                + "{\"TransactionID\":4104,\"CheckInDate\":\"04/03/2001\",\"CheckOutDate\":\"06/03/2001\"}]}");
        List<MyBookInfo> flights = BookingFilter.getFlightBookings(response);

        assertEquals(1, BookingFilter.getUpcominFlight(flights).size());
        assertTrue(BookingFilter.getCompleteFlight(flights).isEmpty());
        assertTrue(BookingFilter.getCompleteHotel(BookingFilter.getHotelBookings(response)).isEmpty());
        assertEquals(4102, BookingFilter.getUpcomingBookings(response).getMyBookInfos().get(0).getTransactionId());
        // The whole-response variants return null for a null response, unlike the list getters
        // above, which return empty lists.
        assertNull(BookingFilter.getUpcomingBookings(null));
        assertNull(BookingFilter.getCompletedBookings(null));
    }
}
