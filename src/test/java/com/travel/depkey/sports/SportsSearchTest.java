/*
 * Robolectric tests drive the sports search as a user would, through the form on MainActivity, the
 * SportsEntitySearch screen that sends a picked team or place back to the form, and
 * SportsResultActivity with its list of events. Each test gets a fresh AppHost from boot and has
 * its server stopped afterwards, and SportsSteps supplies the shared taps and waits. A search is
 * checked through the "url" and "type" extras of the intent the form starts, and through the rows
 * and header that the results screen renders.
 */
package com.travel.depkey.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.AppHost;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsResultActivity;
import com.travel.depkey.autocomplete.SportsEntitySearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;
import java.util.List;

/** S1 the sports search form, C17 the team and place search, S2 the results. */
@RunWith(RobolectricTestRunner.class)
public class SportsSearchTest {

    /**
     * Runs before every test, so each test opens the form from a freshly booted host rather than
     * from the previous test's state.
     */
    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Reads a form field's current text; the cast means an id that is not a TextView fails with
     * ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void formAsksForTheChosenTeamPlaceAndDatesAndKeepsThemForNextTime() throws Exception {
        MainActivity main = SportsSteps.form();
        // With no team, event or place chosen, Search must only raise the alert, which the null
        // next activity confirms.
        AppHost.tap(main.findViewById(R.id.tvSearch));
        assertEquals("Please select a team, event or location.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull("nothing chosen, no search", AppHost.nextStartedActivity());

        SportsSteps.pick(main, R.id.tvTeam, "FALC", "Gulf Falcons");
        SportsSteps.pick(main, R.id.tvLocation, "kuwait", "Kuwait City");
        // The first calendar tap sets check-in and the second sets check-out, here 2 and 45 days
        // from today.
        Date from = AppHost.daysAhead(2), to = AppHost.daysAhead(45);
        AppHost.tapDay(from);
        AppHost.tapDay(to);
        assertEquals("Gulf Falcons", text(main, R.id.tvTeam));
        assertEquals("Kuwait City", text(main, R.id.tvLocation));
        // The form splits each date into a day view and a month view, so a date of 5 March is
        // compared as "05" plus "Mar", formatted in English.
        assertEquals(SportsSteps.format(from, "dd") + SportsSteps.format(from, "MMM"),
                text(main, R.id.tvCheckInDate) + text(main, R.id.tvCheckInMonth));
        assertEquals(SportsSteps.format(to, "dd") + SportsSteps.format(to, "MMM"),
                text(main, R.id.tvCheckOutDate) + text(main, R.id.tvCheckOutMonth));

        AppHost.tap(main.findViewById(R.id.tvSearch));
        Intent results = AppHost.nextStartedActivity();
        assertEquals(SportsResultActivity.class.getName(), results.getComponent().getClassName());
        // The query carries the ids of the picked team and place, percent-encodes spaces as %20
        // and writes both dates as dd/MM/yyyy.
        assertEquals("searchType=2&sportsid=201&sportsEntity=Gulf%20Falcons&locsearchtype=5&LocID=501"
                        + "&SportsLocation=Kuwait%20City&currency=KWD&FromDate=" + SportsSteps.format(from, "dd/MM/yyyy")
                        + "&ToDate=" + SportsSteps.format(to, "dd/MM/yyyy") + "&Culture=en",
                results.getStringExtra("url"));

        // The next visit to the form starts from this search.
        MainActivity again = SportsSteps.form();
        // A fresh form opened from the home screen shows the last search's picks, and for dates
        // only the check-out day is compared.
        assertEquals("Gulf Falcons", text(again, R.id.tvTeam));
        assertEquals("Kuwait City", text(again, R.id.tvLocation));
        assertEquals(SportsSteps.format(to, "dd"), text(again, R.id.tvCheckOutDate));
    }

    /** Opening the place search clears the place; backing out of it leaves the search with the team alone. */
    @Test
    public void placeClearedOnTheFormIsNotSearched() throws Exception {
        MainActivity main = SportsSteps.form();
        SportsSteps.pick(main, R.id.tvTeam, "FALC", "Gulf Falcons");
        SportsSteps.pick(main, R.id.tvLocation, "kuwait", "Kuwait City");
        AppHost.tapDay(AppHost.daysAhead(2));
        AppHost.tapDay(AppHost.daysAhead(45));
        // Tapping the place field opens the place search again, and the form clears the place
        // before any result comes back.
        AppHost.tap(main.findViewById(R.id.tvLocation));
        Intent request = AppHost.nextStartedActivity();
        // A cancelled result with no data leaves the place empty rather than restoring Kuwait
        // City.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("", text(main, R.id.tvLocation));

        AppHost.tap(main.findViewById(R.id.tvSearch));
        String url = AppHost.nextStartedActivity().getStringExtra("url");
        // The place keys stay in the query with empty values, and startsWith stops before the
        // dates so they are not compared.
        assertTrue(url, url.startsWith("searchType=2&sportsid=201&sportsEntity=Gulf%20Falcons&locsearchtype=&LocID=&SportsLocation=&"));
    }

    @Test
    public void teamAndPlaceSearchOffersTheServersMatchesOfItsKind() throws Exception {
        MainActivity main = SportsSteps.form();
        // pick returns the search screen, so the extras it sent back to the form can be read here.
        SportsEntitySearch teams = SportsSteps.pick(main, R.id.tvTeam, "cup", "Gulf Champions Cup");
        Intent picked = shadowOf(teams).getResultIntent();
        assertEquals("301", picked.getStringExtra("Entity_Id"));
        assertEquals("3", picked.getStringExtra("Entity_TypeId"));
        assertEquals("Gulf Champions Cup", ((TextView) main.findViewById(R.id.tvTeam)).getText().toString());

        // Places are searched apart from teams: "gulf" finds the tennis centre, not the Gulf Falcons.
        AppHost.tap(main.findViewById(R.id.tvLocation));
        // The screen is launched directly instead of through pick, because this test checks what
        // the list offers rather than making a pick.
        SportsEntitySearch places = (SportsEntitySearch) AppHost.launch(AppHost.nextStartedActivity());
        RecyclerView list = places.findViewById(R.id.rv_list);
        // Like pick, it waits up to 10 seconds for the list to get its adapter before typing.
        AppHost.runUntil(() -> list.getAdapter() != null, 10_000);
        ((EditText) places.findViewById(R.id.etHeader)).setText("gulf");
        assertTrue(AppHost.runUntil(() -> SportsSteps.row(list, "Gulf Tennis Centre") != null, 10_000));
        List<String> shown = AppHost.visibleTexts(list);
        // Exactly one row is visible for "gulf", so no team matching that text is listed among the
        // places.
        assertEquals(1, shown.size());
        ((EditText) places.findViewById(R.id.etHeader)).setText("zzz");
        // Runs 1.5 seconds so that any answer for "zzz" has time to arrive before the rows are
        // compared again.
        AppHost.run(1500);
        assertEquals("no match keeps the last matches", shown, AppHost.visibleTexts(list));
    }

    @Test
    public void resultsListTheAskedTeamsEventsBetweenTheDates() throws Exception {
        MainActivity main = SportsSteps.form();
        SportsSteps.pick(main, R.id.tvTeam, "falcons", "Gulf Falcons");
        // Tapping the check-in area reopens the calendar, and the pause between the two day taps
        // lets the first tap take effect.
        AppHost.tap(main.findViewById(R.id.rlChekIn));
        AppHost.tapDay(AppHost.daysAhead(1));
        AppHost.run(400);
        AppHost.tapDay(AppHost.daysAhead(7));
        SportsResultActivity results = SportsSteps.search(main);

        SportsSteps.result(results, "Gulf Falcons vs Desert Stars");
        List<String> rows = SportsSteps.rows(results.findViewById(R.id.mRecyclerView));
        // Each row is its visible texts joined by " | ", and startsWith ignores whatever follows
        // the checked prefix.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Gulf Champions Cup Football | Gulf Falcons vs Desert Stars | "
                + "Kuwait City-Kuwait-Harbour Stadium | " + SportsSteps.format(AppHost.daysAhead(1), "EEEE,dd MMM yyyy")
                + " | 19:30 Hrs | KWD 18.0"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Coastal League Football | Harbour United vs Gulf Falcons | "
                + "Dubai-United Arab Emirates-Marina Arena | "));
        // The header shows the asked range as two "dd MMM yyyy" dates joined by " - ".
        assertEquals(SportsSteps.format(AppHost.daysAhead(1), "dd MMM yyyy") + " - " + SportsSteps.format(AppHost.daysAhead(7), "dd MMM yyyy"),
                ((TextView) results.findViewById(R.id.tvHeaderDate)).getText().toString());
    }

    @Test
    public void searchWithoutEventsSaysSoAndCloses() throws Exception {
        MainActivity main = SportsSteps.form();
        SportsSteps.pick(main, R.id.tvLocation, "doha", "Doha");
        AppHost.tapDay(AppHost.daysAhead(1));
        AppHost.tapDay(AppHost.daysAhead(5));
        // the alert shown on the home screen (Play services) is not the one the search brings
        AlertDialog earlier = ShadowAlertDialog.getLatestAlertDialog();
        SportsResultActivity results = SportsSteps.search(main);
        // The wait ends only when a dialog other than the earlier one is showing, or after 20
        // seconds.
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != earlier
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20_000));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No results found.", shadowOf(alert).getMessage().toString());
        // Tapping the alert's positive button closes the results screen.
        AppHost.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(results.isFinishing());

        AppHost.tap(main.findViewById(R.id.tvSearch));
        // A second search from the same form sends "Doha" once in the type extra, not repeated.
        assertEquals("searched again, the place is named once", "Doha", AppHost.nextStartedActivity().getStringExtra("type"));
    }
}
