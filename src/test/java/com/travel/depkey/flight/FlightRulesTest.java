/*
 * Tests FlightDataHandler's sorting, fare grouping and filtering as plain JUnit, with no app
 * running. Trips are built from JSON through Gson, five of them in trips, so every expected order
 * can be worked out by hand from their fares, stops, refund codes, departure times and hubs.
 * Filters go through getFilterModel as the filter dialog would hand them over, and only then
 * through getFilteredData. Tests that switch the default locale rely on restoreLocale to put it
 * back.
 */
package com.travel.depkey.flight;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.helper.FlightResultHelper;
import com.travel.depkey.flight.model.FlightFilter;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.SortModel;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The rules the results screen rests on: grouping by fare, sorting and filtering. */
public class FlightRulesTest {

    /**
     * The default locale at the time the test instance is created; it is restored after every test
     * because one test changes it for the whole process.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** A one-journey trip: airline, fare, refund code, stops, departure "HH:mm" and hub of the first leg. */
    private static FlightTrip trip(String airline, double fare, int refund, int stops, String departs, String hub) {
        // departs must be "HH:mm" with a two-digit hour; the hour parsed here drives the 12-hour
        // fields below.
        int hour = Integer.parseInt(departs.substring(0, 2));
        // The duration is 90 + 300 per stop + the whole fare: the one-stop 318 trip gets 90 + 300
        // + 318 = 708 minutes, the most of the five. The 12-hour fields turn 16 into 4 PM, and 0
        // or 12 into 12.
        String json = "{\"OperatingVender\":\"" + airline + "\",\"FinalTotalFare\":" + fare + ",\"RefundInfo\":{\"Value\":" + refund + "},"
                + "\"FlightJourneys\":[{\"TotalStops\":" + stops + ",\"TotalDurationInMinutes\":" + (90 + stops * 300 + (int) fare) + ",\"FlightItems\":[{"
                + "\"FlightName\":\"" + airline + "\",\"ArrivalAirportName\":\"" + hub + "\","
                + "\"DepartureDateTime\":\"2027-01-07T" + departs + ":00\",\"ArrivalDateTime\":\"2027-01-07T23:00:00\","
                + "\"DepartureTimeFormat\":{\"Hours\":" + (hour % 12 == 0 ? 12 : hour % 12) + ",\"Minutes\":" + departs.substring(3)
                + ",\"Meridian\":\"" + (hour < 12 ? "AM" : "PM") + "\"}}]}]}";
        return new Gson().fromJson(json, FlightTrip.class);
    }

    private static List<String> airlines(List<FlightTrip> trips) {
        List<String> names = new ArrayList<>();
        for (FlightTrip trip : trips) {
            names.add(trip.getOperatingVender());
        }
        return names;
    }

    /**
     * Two trips share an airline and the fare 101 but leave at 08:15 and 16:40; they are the pair
     * that grouping joins.
     */
    private static ArrayList<FlightTrip> trips() {
        return new ArrayList<>(Arrays.asList(
                trip("Kuwait Airways", 101, 1, 0, "08:15", "Dubai International Airport"),
                trip("Jazeera Airways", 62.5, 2, 0, "06:05", "Dubai International Airport"),
                trip("Qatar Airways", 318, 1, 1, "01:00", "Hamad International Airport"),
                trip("Kuwait Airways", 101, 1, 0, "16:40", "Dubai International Airport"),
                trip("Emirates", 115.5, 0, 1, "10:30", "Dubai International Airport")));
    }

    /**
     * Only the flag matching by is set and the other three sort flags stay false; the direction is
     * written to all four, so it holds whichever one is active.
     */
    private static SortModel sort(String by, boolean ascending) {
        SortModel sort = new SortModel();
        sort.setPrice(by.equals("price"));
        sort.setPrice_L_H(ascending);
        sort.setDeparture(by.equals("departure"));
        sort.setDeparture_L_H(ascending);
        sort.setDuration(by.equals("duration"));
        sort.setDuration_L_H(ascending);
        sort.setAirline(by.equals("airline"));
        sort.setAirline_A_Z(ascending);
        return sort;
    }

    @Test
    public void sortedByPriceTheEqualFaresFormOneGroupWithItsCount() {
        // Ascending price gives 62.5, 101, 101, 115.5, 318; grouping folds the two 101 trips into
        // one entry with count 2, leaving four entries.
        ArrayList<FlightTrip> sorted = FlightDataHandler.sortFlightResultTrips(trips(), sort("price", true));
        ArrayList<FlightTrip> groups = FlightDataHandler.groupedTripModel(sorted);
        assertEquals(Arrays.asList("Jazeera Airways", "Kuwait Airways", "Emirates", "Qatar Airways"), airlines(groups));
        assertEquals(2, groups.get(1).getSamePriceCount());
        assertEquals(1, groups.get(3).getSamePriceCount());
    }

    @Test
    public void eachSortOrdersByItsOwnValueAndDirection() {
        // Descending price runs from 318 to 62.5; ascending departure runs 01:00, 06:05, 08:15,
        // 10:30, 16:40; descending duration starts with the 708-minute trip.
        assertEquals(Arrays.asList("Qatar Airways", "Emirates", "Kuwait Airways", "Kuwait Airways", "Jazeera Airways"),
                airlines(FlightDataHandler.sortFlightResultTrips(trips(), sort("price", false))));
        assertEquals(Arrays.asList("Qatar Airways", "Jazeera Airways", "Kuwait Airways", "Emirates", "Kuwait Airways"),
                airlines(FlightDataHandler.sortFlightResultTrips(trips(), sort("departure", true))));
        assertEquals(Arrays.asList("Emirates", "Jazeera Airways", "Kuwait Airways", "Kuwait Airways", "Qatar Airways"),
                airlines(FlightDataHandler.sortFlightResultTrips(trips(), sort("airline", true))));
        assertEquals("Qatar Airways", airlines(FlightDataHandler.sortFlightResultTrips(trips(), sort("duration", false))).get(0));
    }

    /** The filter as the dialog's Apply hands it over: the choices, then the summary flags worked out from them. */
    private static FlightFilter applied(FlightFilter choices, ArrayList<String> airlines, ArrayList<String> hubs) {
        // 318 and 62.5 are the highest and lowest fares in trips, passed as the range bounds; the
        // reset test passes true where false stands here.
        return FlightDataHandler.getFilterModel(false, choices, airlines, hubs, new FlightFilter(), 318, 62.5);
    }

    /**
     * The chosen price range spans every fare in trips, so price alone drops nothing.
     */
    private static FlightFilter choices() {
        FlightFilter filter = new FlightFilter();
        filter.setMinPrice(62.5);
        filter.setMinValue(62.5);
        filter.setMaxPrice(318);
        filter.setMaxValue(318);
        return filter;
    }

    @Test
    public void filtersKeepOnlyWhatIsChosenAndNarrowEachOther() {
        FlightFilter stops = choices();
        // Non-stop keeps the three trips with zero stops.
        stops.setNonStop(true);
        assertEquals(Arrays.asList("Kuwait Airways", "Jazeera Airways", "Kuwait Airways"),
                airlines(FlightDataHandler.getFilteredData(trips(), applied(stops, new ArrayList<>(), new ArrayList<>()), new ArrayList<>(), new ArrayList<>())));

        FlightFilter refund = choices();
        // Ticking both refund boxes keeps the trips with refund codes 2 and 0 and drops the three
        // with code 1.
        refund.setRefundable(true);
        refund.setNonRefundable(true);
        assertEquals(Arrays.asList("Jazeera Airways", "Emirates"),
                airlines(FlightDataHandler.getFilteredData(trips(), applied(refund, new ArrayList<>(), new ArrayList<>()), new ArrayList<>(), new ArrayList<>())));

        // Both price bounds are kept; with non-stop too, the filters narrow each other.
        FlightFilter price = choices();
        price.setMinPrice(101);
        price.setMaxPrice(115.5);
        // 101 to 115.5 keeps both 101 trips and the 115.5 one; non-stop then drops the 115.5 trip,
        // which has one stop.
        price.setNonStop(true);
        assertEquals(Arrays.asList("Kuwait Airways", "Kuwait Airways"),
                airlines(FlightDataHandler.getFilteredData(trips(), applied(price, new ArrayList<>(), new ArrayList<>()), new ArrayList<>(), new ArrayList<>())));

        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("Emirates", "Qatar Airways"));
        // Airline and hub choices combine: of the two chosen airlines, only the trip whose first
        // leg lands at the chosen hub remains.
        ArrayList<String> hubs = new ArrayList<>(Arrays.asList("Hamad International Airport"));
        assertEquals(Arrays.asList("Qatar Airways"),
                airlines(FlightDataHandler.getFilteredData(trips(), applied(choices(), chosen, hubs), chosen, hubs)));
    }

    @Test
    public void departureTimeFilterReadsTheClockInArabicToo() {
        FlightFilter morning = choices();
        morning.setDepartureMorning(true);
        // The process default locale is switched before each filtering, so the time reading is
        // checked in both languages.
        for (Locale language : new Locale[]{Locale.ENGLISH, new Locale("ar")}) {
            Locale.setDefault(language);
            // 06:00 to noon: 08:15, 06:05 and 10:30.
            assertEquals(language.toString(), Arrays.asList("Kuwait Airways", "Jazeera Airways", "Emirates"),
                    airlines(FlightDataHandler.getFilteredData(trips(), applied(morning, new ArrayList<>(), new ArrayList<>()),
                            new ArrayList<>(), new ArrayList<>())));
        }
    }

    @Test
    public void resetClearsEveryTimeChoiceSoTheNextFilterStandsAlone() {
        FlightFilter returnEarly = choices();
        returnEarly.setRoundTripDepartureEarlyMorning(true);
        FlightFilter current = applied(returnEarly, new ArrayList<>(), new ArrayList<>());
        // Passing true with an empty choice and the current filter produces the model left after
        // Reset.
        current = FlightDataHandler.getFilterModel(true, new FlightFilter(), new ArrayList<>(), new ArrayList<>(), current, 318, 62.5);

        // The dialog opens on a copy of the current filter; non-stop is ticked and applied.
        FlightFilter next = FlightResultHelper.getInitializeTempFilter(current);
        next.setNonStop(true);
        // The result equals the plain non-stop result above, so the earlier return-time choice no
        // longer narrows these one-journey trips.
        assertEquals(Arrays.asList("Kuwait Airways", "Jazeera Airways", "Kuwait Airways"),
                airlines(FlightDataHandler.getFilteredData(trips(), applied(next, new ArrayList<>(), new ArrayList<>()), new ArrayList<>(), new ArrayList<>())));
    }
}
