/*
 * Robolectric tests that drive the hotel search screens through the HotelUser helpers. AppHost is
 * booted before each test and its server is stopped after it. Most tests open the form from the
 * home screen, pick a place in a search picker, choose the stay and guests, then search. Each
 * result row is read as its list of visible texts. The tests also check the results screen's
 * search, sort, filter and map controls, where the start dates are stored, the form's refusal
 * dialogs, and how SyncUtils encodes a GET query.
 */
package com.travel.depkey.hotel;

import static com.travel.depkey.hotel.HotelUser.choose;
import static com.travel.depkey.hotel.HotelUser.chooseStay;
import static com.travel.depkey.AppHost.daysAhead;
import static com.travel.depkey.hotel.HotelUser.names;
import static com.travel.depkey.hotel.HotelUser.pick;
import static com.travel.depkey.hotel.HotelUser.rows;
import static com.travel.depkey.hotel.HotelUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.google.android.gms.maps.SupportMapFragment;
import com.travel.depkey.AppHost;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.hotel.activity.HotelResultActivity;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** H1 the search form with the city search (C15) and nationality list, H2 the results, and the search's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class HotelSearchTest {

    /**
     * Formats dates as the results subtitle shows them. Locale.ENGLISH keeps month abbreviations
     * the same whatever the machine's default locale is.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    @Before
    public void boot() throws Exception {
        // Every test starts from a freshly booted host; HotelUser.openForm reaches the form
        // through AppHost.home().
        AppHost.boot();
    }

    @After
    public void stop() {
        // JUnit runs this after each test, pass or fail, so a failed test still stops the host's
        // server.
        AppHost.stopServer();
    }

    /**
     * H1: Dubai from the city search, a stay three weeks ahead, a child of 7 and Indian nationality; the results
     * are Dubai's hotels for those nights, each priced per night for two adults and the child.
     */
    @Test
    public void searchFormTakesCityStayGuestsAndNationality() throws Exception {
        MainActivity form = HotelUser.openForm();
        // pick returns every text the picker showed once Dubai appeared. Comparing the whole list
        // means any other match for "dub" would fail the test.
        List<String> offered = pick(form, R.id.llCity, "dub", "Dubai");
        assertEquals(Arrays.asList("Dubai", "United Arab Emirates", "AE"), offered);
        assertEquals("Dubai", text(form, R.id.tvCity));

        // Check-in 20 days ahead and check-out 23 days ahead make the three nights the picker must
        // report.
        Date checkIn = daysAhead(20);
        List<String> picker = chooseStay(checkIn, daysAhead(23));
        assertTrue(picker.toString(), picker.contains("Trip duration: 3 nights"));
        // The check-in field shows only the day of the month, so the expected text uses the "dd"
        // pattern alone.
        assertEquals(new SimpleDateFormat("dd", Locale.ENGLISH).format(checkIn), text(form, R.id.tvCheckInDate));

        // Choosing one child reveals the first child's age row; its visibility is asserted before
        // an age is picked in it.
        choose(form.findViewById(R.id.llRooms), R.id.llChildCount, "1");
        assertTrue(form.findViewById(R.id.llChild1Detail).isShown());
        choose(form.findViewById(R.id.llRooms), R.id.llChild1Detail, "7");
        assertEquals("Child 1 age: 7", text(form, R.id.tvChild1Age));
        pick(form, R.id.llNationality, "ind", "INDIA");
        assertEquals("Nationality - INDIA", text(form, R.id.tvNationality));

        HotelResultActivity results = HotelUser.search(form);
        assertEquals("Dubai", text(results, R.id.tvTitle));
        assertEquals(SHOWN.format(checkIn) + " - " + SHOWN.format(daysAhead(23)), text(results, R.id.tvSubTitle));
        List<String> prices = Arrays.asList("Marina Pearl Hotel KWD 63.000", "Karama Budget Hotel KWD 21.900",
                "Creek Side Inn KWD 36.500", "Marina Bay Hotel KWD 55.250", "Desert Rose Resort KWD 130.000");
        for (List<String> row : rows(results)) {
            // A row's name is its first text, or its second when the row opens with the
            // "Recommended" badge.
            String name = row.get(row.get(0).equals("Recommended") ? 1 : 0);
            // The price is the text just before "per night". For example, a row ending "KWD
            // 63.000", "per night" under Marina Pearl Hotel gives "Marina Pearl Hotel KWD 63.000".
            assertTrue(row.toString(), prices.contains(name + " " + row.get(row.indexOf("per night") - 1)));
        }
        // rows reads only the RecyclerView's attached children, so this count relies on all five
        // rows fitting the tall screen set in the class's qualifiers.
        assertEquals(5, rows(results).size());
    }

    /** C15: hotels match the typed text too; picking one searches that hotel alone. */
    @Test
    public void citySearchOffersHotelsAndAPickedHotelIsSearchedAlone() throws Exception {
        MainActivity form = HotelUser.openForm();
        List<String> offered = pick(form, R.id.llCity, "pearl", "Marina Pearl Hotel");
        // "pearl" matches hotels in two cities. Each hotel row shows its name, then "city -
        // country", then the country code.
        assertEquals(Arrays.asList("Marina Pearl Hotel", "Dubai - United Arab Emirates", "AE",
                "Gulf Pearl Hotel", "Kuwait City - Kuwait", "KW"), offered);
        // A picked hotel is shown as "hotel, city", not as a city alone.
        assertEquals("Marina Pearl Hotel, Dubai", text(form, R.id.tvCity));
        chooseStay(daysAhead(10), daysAhead(11));

        HotelResultActivity results = HotelUser.search(form);
        assertEquals("Marina Pearl Hotel", text(results, R.id.tvTitle));
        // Only the picked hotel is listed, even though Dubai has other hotels.
        assertEquals(Collections.singletonList("Marina Pearl Hotel"), names(results));
    }

    /**
     * H2: the name search narrows the list, the sort orders it by stars, the filter keeps the 4-star hotel and
     * the map view takes the list's place (Google's map itself cannot draw here).
     */
    @Test
    public void resultsAreSearchedSortedFilteredAndShownOnTheMap() throws Exception {
        // This is the same Dubai stay as the first test: 20 days ahead for three nights.
        HotelResultActivity results = HotelUser.searchDubai(20, 3);
        assertEquals(5, names(results).size());

        ((EditText) results.findViewById(R.id.etSearch)).setText("marina");
        // Lets the name search apply before the list is read. The lowercase "marina" matches the
        // capitalised names, so the search ignores case.
        AppHost.run(500);
        assertEquals(Arrays.asList("Marina Pearl Hotel", "Marina Bay Hotel"), names(results));
        AppHost.tap(results.findViewById(R.id.ivCloseSearch));
        assertEquals(5, names(results).size());
        // The recommended section comes back with the preferred hotel that it heads.
        assertTrue(AppHost.visibleTexts(results.findViewById(R.id.llPreferedHotel)).contains("Marina Pearl Hotel"));

        AppHost.tap(results.findViewById(R.id.llSort));
        DialogFragment sort = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("HotelSortDialog");
        // The dialog fragment is looked up at once but needs the looper run before getView returns
        // its view.
        AppHost.run(300);
        View sortView = sort.getView();
        AppHost.tap(sortView.findViewById(R.id.rbRating));
        ((Spinner) sortView.findViewById(R.id.spRating)).setSelection(1);
        AppHost.run(300);
        AppHost.tap(sortView.findViewById(R.id.btnApply));
        AppHost.run(1000);
        List<String> byStars = names(results);
        // The last three positions are asserted in exact order. The first two are checked only as
        // a set, so their relative order is left open.
        assertEquals(Arrays.asList("Marina Bay Hotel", "Creek Side Inn", "Karama Budget Hotel"), byStars.subList(2, 5));
        assertTrue(byStars.subList(0, 2).containsAll(Arrays.asList("Marina Pearl Hotel", "Desert Rose Resort")));

        AppHost.tap(results.findViewById(R.id.llFilter));
        DialogFragment filter = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("FilterDialog");
        AppHost.run(300);
        // The 4-star filter leaves Marina Bay Hotel as the only row.
        AppHost.tap(filter.getView().findViewById(R.id.llRating4));
        AppHost.tap(filter.getView().findViewById(R.id.tvApply));
        AppHost.run(1000);
        assertEquals(Collections.singletonList("Marina Bay Hotel"), names(results));

        AppHost.tap(results.findViewById(R.id.llMap));
        assertEquals(View.VISIBLE, results.findViewById(R.id.llMapFragment).getVisibility());
        assertTrue(results.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        // While the map is shown the sort control is hidden; switching back to the list restores
        // it.
        assertEquals(View.GONE, results.findViewById(R.id.llSort).getVisibility());
        AppHost.tap(results.findViewById(R.id.llList));
        assertEquals(View.GONE, results.findViewById(R.id.llMapFragment).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.llSort).getVisibility());

        // Sort and filter open when the screen is rebuilt close, as they have lost what they were given.
        AppHost.tap(results.findViewById(R.id.llFilter));
        AppHost.tap(results.findViewById(R.id.llSort));
        // With both dialogs open, the activity is recreated; the rebuilt screen's fragment manager
        // must hold neither tag.
        HotelResultActivity rebuilt = AppHost.recreate(results);
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("FilterDialog"));
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("HotelSortDialog"));
    }

    /**
     * The search sends one age for each child (three children of 7, 9 and 1: the baby stays free, so the family
     * rooms cost the room rate plus two child rates), and keeps its check-in as the hotel's start date, leaving
     * the sports date alone.
     */
    @Test
    public void searchSendsEveryChildsAgeAndKeepsItsOwnStartDate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The sports start date is set first so the last assertion can show that the hotel search
        // left it unchanged.
        PreferenceUtils.setSportsStartDate(app, "05/03/2027");
        MainActivity form = HotelUser.openForm();
        pick(form, R.id.llCity, "dub", "Dubai");
        chooseStay(daysAhead(20), daysAhead(22));
        View room = form.findViewById(R.id.llRooms);
        // Three children give three age rows, filled in order.
        choose(room, R.id.llChildCount, "3");
        choose(room, R.id.llChild1Detail, "7");
        choose(room, R.id.llChild2Detail, "9");
        choose(room, R.id.llChild3Detail, "1");

        HotelResultActivity results = HotelUser.search(form);
        // The rows are compared in full, so this also asserts that only two hotels come back and
        // that neither row carries the "Recommended" badge.
        assertEquals(Arrays.asList(Arrays.asList("Marina Bay Hotel", "Al Marsa Street, Dubai Marina", "KWD 108.000", "per night"),
                Arrays.asList("Desert Rose Resort", "Jumeirah Beach Road, Umm Suqeim", "KWD 164.000", "per night")), rows(results));
        // The hotel start date is stored as the check-in in dd/MM/yyyy form.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(daysAhead(20)), PreferenceUtils.getHotelStartDate(app));
        assertEquals("05/03/2027", PreferenceUtils.getSportsStartDate(app));
    }

    /** The form's checks: no search without a city, nor without a network. */
    @Test
    public void searchNeedsACityAndANetwork() throws Exception {
        MainActivity form = HotelUser.openForm();
        AppHost.tap(form.findViewById(R.id.btnSearch));
        // Searching with no place picked raises a dialog instead of opening the results.
        assertEquals("Please select a city or hotel.", dialogMessage());
        // Dismissed so that later reads of the latest dialog do not find this one.
        ShadowDialog.getLatestDialog().dismiss();

        pick(form, R.id.llCity, "london", "London");
        // Picking the city leaves a dialog open; its apply button is tapped without choosing days,
        // as chooseStay taps it after choosing them.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.tap(form.findViewById(R.id.btnSearch));
        assertEquals(form.getString(R.string.error_network), dialogMessage());
        // Drains every started intent until none is left and asserts that none of them opened the
        // results screen.
        for (Intent started; (started = AppHost.nextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !started.getComponent().getClassName().equals(HotelResultActivity.class.getName()));
        }
    }

    private static String dialogMessage() {
        // Reads the standard AlertDialog message view of the most recent dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** A GET request's query takes each value URL-encoded, so a place name with "&", "=", "#" or "+" stays whole. */
    @Test
    public void queryValuesAreSentEncoded() {
        // A single entry keeps the query string's order fixed.
        Map<String, String> query = new HashMap<>();
        query.put("Location", "Rock & Roll = #1+");
        Request<?> request = SyncUtils.get().sendRequests(Request.Method.GET,
                "https://api.travel-app.example/api/Hotel/GetSearchId", -1, query, new HashMap<>());
        // Each reserved character is percent-encoded: a space becomes %20 (not "+"), "&" becomes
        // %26, "=" becomes %3D, "#" becomes %23 and "+" becomes %2B.
        assertEquals("https://api.travel-app.example/api/Hotel/GetSearchId?Location=Rock%20%26%20Roll%20%3D%20%231%2B",
                request.getUrl());
    }
}
