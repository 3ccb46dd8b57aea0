/*
 * Drives the flight search form, opened from the home screen's flight tile, end to end under
 * Robolectric: field checks, the date and traveller dialogs, one-way, round-trip and multi-city
 * searches, the airport and airline pickers, and the results' sort, filter and history. Each test
 * opens the form, fills it through FlightUser and AppHost helpers, searches, and reads the result
 * rows as lists of visible texts, with the airline at index 0 and the departure time at index 1.
 * The stub server behind AppHost answers every search. The one test that switches to Arabic
 * restores the locale and the language field itself.
 */
package com.travel.depkey.flight;

import static com.travel.depkey.AppHost.daysAhead;
import static com.travel.depkey.AppHost.started;
import static com.travel.depkey.flight.FlightUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.AppHost;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import java.util.List;
import java.util.Locale;

/** F1-F6 and the flight pickers: from the home screen's flight tile to the results, their sort, filter and history. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
        // A new process: no search from an earlier test.
        FlightResultActivity.flightResultModelItem = null;
    }

    /**
     * Stops the stub server after every test, passed or failed.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void roundTripFormChecksItsFieldsThenListsTheTripsOfEveryProvider() throws Exception {
        MainActivity form = openFlightForm();
        // No location here, so no IP settings fill the departure: it holds the blank default.
        pickAirport(form, R.id.ll_roundtrip_container, "dub", "DXB");
        // Rebuilt by the system, e.g. on rotation, the form comes back.
        form = AppHost.recreate(form);
        // With only the arrival set, search is refused with this alert, which is dismissed at
        // once.
        tap(form, R.id.tv_search);
        assertEquals("Please choose the departure and arrival airports.", alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // ll_oneway_container opens the departure search and ll_roundtrip_container the arrival
        // search, whichever tab is shown.
        pickAirport(form, R.id.ll_oneway_container, "kuw", "KWI");
        tap(form, R.id.ll_depart_date_container);
        AppHost.tapDay(daysAhead(20));
        AppHost.run(500);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Apply with only a departure day shows a toast and keeps the dialog open; once day 25 is
        // picked as well, Apply closes it.
        tap(dates, R.id.tv_apply);
        assertEquals("a return date is needed", "Please select a return date.", ShadowToast.getTextOfLatestToast());
        assertTrue(dates.isShowing());
        AppHost.tapDay(daysAhead(25));
        tap(dates, R.id.tv_apply);
        assertFalse(dates.isShowing());
        // An adult added and the travellers closed without OK is not searched.
        tap(form, R.id.tvAdultCount);
        Dialog travellers = ShadowDialog.getLatestDialog();
        tap(travellers, R.id.btn_plus_adult);
        tap(travellers, R.id.iv_close_dialog);

        FlightResultActivity results = search(form, R.id.tv_search);
        // The adult count in the url stays at 1, because the extra adult was never confirmed with
        // OK.
        assertTrue(results.getIntent().getStringExtra("url"), results.getIntent().getStringExtra("url").contains("/A-1-C-0-I-0/"));
        List<List<String>> rows = rows(results);
        // Cheapest first; the four Kuwait Airways pairings share one fare and one row; both providers' trips.
        assertEquals(3, rows.size());
        assertEquals("Jazeera Airways", rows.get(0).get(0));
        shows(rows.get(0), "06:05", "KWI", "DXB", "09:20", "KWD 62.500", "KWD 72.500", "Non-refundable");
        shows(rows.get(1), "Kuwait Airways", "+3", "KWD 101.000");
        shows(rows.get(2), "Emirates", "KWD 115.500", "Refundable");
    }

    @Test
    public void oneWaySearchSaysWhenTheDataHasNoFlightsAndListsThemWhenItHas() throws Exception {
        MainActivity form = openFlightForm();
        // One way hides the return date, so a single applied day is enough.
        tap(form, R.id.ll_tab_one_way);
        assertEquals(View.GONE, form.findViewById(R.id.ll_return_date_container).getVisibility());
        pickAirport(form, R.id.ll_oneway_container, "kuw", "KWI");
        pickAirport(form, R.id.ll_roundtrip_container, "mum", "BOM");
        tap(form, R.id.ll_depart_date_container);
        AppHost.tapDay(daysAhead(12));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));

        // This route has no flights in the data: the results screen opens, alerts, and finishes
        // once the alert is answered.
        FlightResultActivity none = search(form, R.id.tv_search);
        assertEquals("No results found.", alert());
        answerAlert(AlertDialog.BUTTON_POSITIVE);
        assertTrue(none.isFinishing());

        // London, all airports: the flights to Heathrow, direct and through a hub.
        pickAirport(form, R.id.ll_roundtrip_container, "lon", "LON");
        FlightResultActivity results = search(form, R.id.tv_search);
        List<List<String>> rows = rows(results);
        // Five trips come back, from a one-stop departure at 04:10 for 139.000 to a direct one at
        // 14:05 for 207.000.
        assertEquals(5, rows.size());
        shows(rows.get(0), "Turkish Airlines", "04:10", "KWI", "1 Stop", "11:10", "LHR", "KWD 139.000");
        shows(rows.get(4), "British Airways", "14:05", "Direct", "KWD 207.000");
    }

    @Test
    public void multiCityFormChecksItsLegsAndSearchesEveryLeg() throws Exception {
        MainActivity form = openFlightForm();
        tap(form, R.id.ll_tab_multi);
        form = AppHost.recreate(form);
        tap(form, R.id.ll_tab_multi);
        // Picking a departure opens the arrival search of the same leg.
        Activity search = pickAirport(form, R.id.ll_first_trip_departure_holder, "kuw", "KWI");
        // pickAirport returns the screen it ends on, here the arrival search of the first leg.
        assertEquals("Search for a city or airport", ((EditText) search.findViewById(R.id.etHeader)).getHint().toString());
        answerAirportSearch(form, "dub", "DXB");
        // Leg 2 is still unfilled, and the form stops on this alert for it.
        tap(form, R.id.tv_search_multi);
        assertEquals("Flight 2: the departure and arrival airports cannot be the same.", alert());
        answerAlert(AlertDialog.BUTTON_POSITIVE);

        pickAirport(form, R.id.ll_second_trip_departure_holder, "dub", "DXB");
        answerAirportSearch(form, "cai", "CAI");
        tap(form, R.id.ll_first_trip_date_holder);
        AppHost.tapDay(daysAhead(15));
        tap(form, R.id.ll_second_trip_date_holder);
        Dialog dates = ShadowDialog.getLatestDialog();
        AppHost.tapDay(dates, daysAhead(10));
        // Day 10 falls before leg 1's day 15, so it is refused; day 18 is then accepted in the
        // same dialog.
        assertEquals("This flight cannot depart before the previous flight.", alert());
        answerAlert(AlertDialog.BUTTON_POSITIVE);
        AppHost.tapDay(dates, daysAhead(18));

        tap(form, R.id.tvAdultCounts);
        Dialog travellers = ShadowDialog.getLatestDialog();
        tap(travellers, R.id.btn_plus_adult);
        tap(travellers, R.id.iv_ok);

        FlightResultActivity results = search(form, R.id.tv_search_multi);
        List<List<String>> rows = rows(results);
        // Each of the three airlines to Dubai with each of the two to Cairo, for two adults.
        assertEquals(6, rows.size());
        // 240.500 is the total for both adults, 120.250 each.
        shows(rows.get(0), "Jazeera Airways", "KWI", "DXB", "EgyptAir", "CAI", "KWD 240.500");
        results.finish();

        // Opened again from the home screen, the form comes back with the last search, travellers
        // included, and searches it as shown.
        form.finish();
        // The form is opened again from the tile, not recreated, so the values shown come from the
        // last search.
        form = tapFlightTile();
        tap(form, R.id.ll_tab_multi);
        assertTrue(text(form, R.id.tvAdultCounts).startsWith("2 "));
        // The first departure follows the device's location, which this host has none of.
        pickAirport(form, R.id.ll_first_trip_departure_holder, "kuw", "KWI");
        answerAirportSearch(form, "dub", "DXB");
        results = search(form, R.id.tv_search_multi);
        // The same first price proves that the restored legs and travellers are searched as shown.
        assertTrue(rows(results).get(0).contains("KWD 240.500"));
    }

    @Test
    public void airportLookupListsWhatMatchesTheTypedText() throws Exception {
        MainActivity form = openFlightForm();
        tap(form, R.id.ll_roundtrip_container);
        // The arrival search is started for a result; the request is kept so returnResult can
        // deliver the picked row back to the form.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity search = AppHost.launch(request.intent);
        RecyclerView list = search.findViewById(R.id.rv_list);
        ((EditText) search.findViewById(R.id.etHeader)).setText("lon");
        row(list, "LGW");
        // "lon" matches three entries, the all-airports code among them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("London All Airports", "United Kingdom", "LON"), AppHost.visibleTexts(row(list, "LON")));
        ((EditText) search.findViewById(R.id.etHeader)).setText("gatw");
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1, 10_000);
        // A narrower text leaves one row; picking it writes both the code and the full name back
        // to the form.
        AppHost.tap(row(list, "LGW").findViewById(R.id.ll_item_holder));
        returnResult(form, request, search);
        assertEquals("LGW", text(form, R.id.tv_roundtrip_airport_code));
        assertEquals("London - Gatwick Airport - United Kingdom", text(form, R.id.tv_to_city));
    }

    @Test
    public void resultsSortFilterAndTheSearchHistoryRunsTheSearchAgain() throws Exception {
        MainActivity form = openFlightForm();
        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "dub", "DXB", 20, 25);
        ListView list = results.findViewById(R.id.lv_listresult);

        tap(results, R.id.ll_sort);
        Dialog sort = ShadowDialog.getLatestDialog();
        // Sorting by departure ends the fare grouping: the three rows become six, one for each of
        // the 1 + 4 + 1 trips.
        tap(sort, R.id.rb_departure_select);
        tap(sort, R.id.btn_apply);
        List<List<String>> rows = rows(list);
        // By departure every trip has its own row: 06:05, 08:15 (two returns), 10:30, 16:40 (two returns).
        assertEquals(6, rows.size());
        assertEquals(Arrays.asList("06:05", "08:15", "08:15", "10:30", "16:40", "16:40"),
                Arrays.asList(rows.get(0).get(1), rows.get(1).get(1), rows.get(2).get(1), rows.get(3).get(1), rows.get(4).get(1), rows.get(5).get(1)));

        tap(results, R.id.ll_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Non-refundable alone keeps one trip.
        tap(filter, R.id.cbNonRefundable);
        tap(filter, R.id.btnApply);
        AppHost.run(1000);
        rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("Jazeera Airways", rows.get(0).get(0));
        tap(results, R.id.ll_filter);
        Dialog refilter = ShadowDialog.getLatestDialog();
        // Reset then Apply clears that choice; the departure order remains, so all six rows come
        // back.
        tap(refilter, R.id.btnReset);
        tap(refilter, R.id.btnApply);
        AppHost.run(1000);
        assertEquals("reset, then apply, lists every trip again", 6, rows(list).size());

        results.finish();
        // The finished search appears in the form's history as one entry showing its route and
        // travellers; tapping it starts a new results screen, which lists the three grouped rows
        // again.
        tap(form, R.id.iv_search_history);
        LinearLayout history = form.findViewById(R.id.ll_previous_data_holder);
        assertEquals(1, history.getChildCount());
        assertTrue(AppHost.visibleTexts(history.getChildAt(0)).toString(),
                AppHost.visibleTexts(history.getChildAt(0)).containsAll(Arrays.asList("Kuwait City(KWI)", "Dubai(DXB)", "1 Adult")));
        AppHost.tap(history.getChildAt(0));
        FlightResultActivity again = (FlightResultActivity) AppHost.launch(started(FlightResultActivity.class));
        ListView againList = again.findViewById(R.id.lv_listresult);
        // The repeated search fills the list in the background, so its adapter is polled for up to
        // 30 s.
        assertTrue(AppHost.runUntil(() -> againList.getAdapter() != null && rows(againList).size() == 3, 30_000));
    }

    @Test
    public void layoverAirportFilterListsTheHubsAndKeepsTheTripsThroughTheChosenOne() throws Exception {
        MainActivity form = openFlightForm();
        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "lon", "LON", 30, 37);
        ListView list = results.findViewById(R.id.lv_listresult);
        // This round trip lists three rows, and its filter dialog shows the layover section.
        assertEquals(3, rows(list).size());

        tap(results, R.id.ll_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_layover_container).getVisibility());
        RecyclerView hubs = filter.findViewById(R.id.mLayoverRecyclerView);
        // Ticking one hub keeps only the trip that stops there.
        AppHost.tap(row(hubs, "Hamad International Airport").findViewById(R.id.text_id));
        tap(filter, R.id.btnApply);
        AppHost.run(1000);
        List<List<String>> rows = rows(list);
        assertEquals(1, rows.size());
        shows(rows.get(0), "Qatar Airways", "1 Stop", "KWD 318.000");
    }

    @Test
    public void preferredAirlinePickerNarrowsTheSearchToThatAirline() throws Exception {
        MainActivity form = openFlightForm();
        tap(form, R.id.tv_preferred);
        // The airline picker works like the airport one: started for a result, filtered by typed
        // text, and answered back to the form, which then shows name and code.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = AppHost.launch(request.intent);
        RecyclerView airlines = picker.findViewById(R.id.rv_list);
        ((EditText) picker.findViewById(R.id.etHeader)).setText("em");
        AppHost.tap(row(airlines, "Emirates").findViewById(R.id.ll_item_holder));
        returnResult(form, request, picker);
        assertEquals("Emirates-EK", text(form, R.id.tv_preferred));

        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "dub", "DXB", 20, 25);
        List<List<String>> rows = rows(results);
        // The same search that gave three rows gives one once the preferred airline is set.
        assertEquals(1, rows.size());
        assertEquals("Emirates", rows.get(0).get(0));
    }

    @Test
    public void classChosenInArabicIsSearchedAndRestored() throws Exception {
        Locale before = Locale.getDefault();
        // Language is a stored preference; setting it before the form opens makes the form start
        // in Arabic.
        PreferenceUtils.putSharedValue(RuntimeEnvironment.getApplication(), "Language", "ar");
        try {
            MainActivity form = openFlightForm();
            tap(form, R.id.ll_tab_one_way);
            // The airport codes themselves are typed as the search text here.
            pickAirport(form, R.id.ll_oneway_container, "KWI", "KWI");
            pickAirport(form, R.id.ll_roundtrip_container, "DXB", "DXB");
            ((Spinner) form.findViewById(R.id.sp_class)).setSelection(1);
            // 300 ms of host work run after the class is chosen, before the dates are picked.
            AppHost.run(300);
            tap(form, R.id.ll_depart_date_container);
            AppHost.tapDay(daysAhead(12));
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));
            FlightResultActivity results = search(form, R.id.tv_search);
            // Premium economy fares: Jazeera Airways 44.800 + 8.250 - 5.000.
            assertTrue(rows(results).get(0).contains("48.050 KWD"));
            results.finish();

            tap(form, R.id.ll_tab_round);
            tap(form, R.id.ll_tab_one_way);
            AppHost.run(300);
            // Switching to round trip and back to one way must leave the class at position 1.
            assertEquals(1, ((Spinner) form.findViewById(R.id.sp_class)).getSelectedItemPosition());
        } finally {
            // The finally block puts back the default locale and the static language field, which
            // the Arabic run changed for the whole process and which would otherwise carry into
            // later tests.
            Locale.setDefault(before);
            CommonFunctions.lang = "en";
        }
    }
}
