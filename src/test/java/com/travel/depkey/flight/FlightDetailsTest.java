/*
 * Checks the flight details screen and the passenger screen's membership gate under Robolectric: a
 * trip's legs, layovers and fare rules, a featured deal opened from the home screen, how guests
 * and expired members are held back, and the check-in options each passenger gets. Trips are
 * reached through FlightUser helpers such as details and book, and AppHost boots the app with its
 * stub server before each test and stops it after. Renewal here sets no billing answer, and the
 * test expects the membership payment to come back unpaid.
 */
package com.travel.depkey.flight;

import static com.travel.depkey.AppHost.started;
import static com.travel.depkey.flight.FlightUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.flight.activity.FlightPaxActivity;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.home.model.featureddeals.FlightDeal;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** F7-F9 and C3's flight part: details with legs and fare rules, a featured deal, the membership gate and renewal. */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailsTest {

    /**
     * The static result model is cleared after booting, so a search kept by an earlier test in the
     * same process cannot feed this one.
     */
    @Before
    public void boot() throws Exception {
        AppHost.boot();
        FlightResultActivity.flightResultModelItem = null;
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void detailsShowEveryLegWithItsLayoverAndTheFareRules() throws Exception {
        FlightDetails details = details("Qatar Airways");
        // Each journey's summary counts its own layover only.
        List<String> summary = AppHost.visibleTexts(details.findViewById(R.id.llFlightitem_round));
        assertTrue(summary.toString(), summary.contains("5h:15m") && summary.contains("1h:45m"));
        // The legs appear only after See details; the list must hold every flight number, time,
        // city and both layovers in their long form.
        tap(details, R.id.llSeeDetails);
        List<String> legs = AppHost.visibleTexts(details.findViewById(R.id.ll_flight_details_lv));
        assertTrue(legs.toString(), legs.containsAll(Arrays.asList("QR 1071", "01:00", "Kuwait City", "02:25", "Doha", "Layover at Doha",
                "5 Hrs :15 Mins", "QR 003", "11:30", "London", "QR 004", "1 Hrs :45 Mins", "QR 1072", "21:35")));

        // Fare rules load into a web view as HTML data, so the test waits up to 20 s for
        // loadDataWithBaseURL, then searches that HTML for the fare basis and the change fee.
        tap(details, R.id.tv_fare_rules);
        WebView rules = details.findViewById(R.id.wv_flight_fare_rule);
        assertTrue(AppHost.runUntil(() -> shadowOf(rules).getLastLoadDataWithBaseURL() != null, 20_000));
        String html = shadowOf(rules).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Qatar Airways - fare YLOWQR") && html.contains("Changes: KWD 60.000 per passenger"));
    }

    @Test
    public void featuredDealOnTheHomeScreenOpensItsTripDetails() throws Exception {
        HomeActivity home = AppHost.home();
        // A one-element array lets the lambda below store the found view, since a local variable
        // captured by a lambda must be effectively final.
        View[] deal = new View[1];
        // Deal 11 is looked for in the whole window, repeatedly for up to 20 s, until the home
        // screen has drawn it.
        assertTrue(AppHost.runUntil(() -> (deal[0] = dealView(home.getWindow().getDecorView(), 11)) != null, 20_000));
        AppHost.tap(deal[0]);
        FlightDetails details = (FlightDetails) AppHost.launch(started(FlightDetails.class));
        tap(details, R.id.llSeeDetails);
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        shows(texts, "KWD 62.500", "KWD 72.500", "J9 141", "J9 142");
    }

    /**
     * Depth-first search of the view tree for the first view tagged with a FlightDeal of the given
     * featured id. A parent is checked before its children, and children in index order; null
     * comes back when no view matches.
     */
    private static View dealView(View view, int featuredId) {
        if (view.getTag() instanceof FlightDeal && ((FlightDeal) view.getTag()).getFeaturedId() == featuredId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dealView(((ViewGroup) view).getChildAt(i), featuredId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void membershipGateKeepsGuestsAndExpiredMembersFromBooking() throws Exception {
        FlightPaxActivity pax = book(details("Kuwait Airways"));
        // A guest: no booking; log in or register offered, and a tap on a form asks to register.
        assertFalse(pax.findViewById(R.id.btn_book).isEnabled());
        assertTrue(pax.findViewById(R.id.btnLogin).isShown() && pax.findViewById(R.id.btnRegister).isShown());
        ViewGroup forms = pax.findViewById(R.id.ll_details);
        // The first passenger form's first-name field is tapped; the prompt's text is read from
        // the platform message view, and the prompt is dismissed before the member part starts.
        AppHost.tap(forms.getChildAt(0).findViewById(R.id.edt_firstname));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Please register or log in as a member to book.",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.dismiss();

        // An expired member: still no booking, renewal offered.
        FlightPaxActivity member = logInExpiredMember(pax);
        assertEquals(View.VISIBLE, member.findViewById(R.id.llBookingBlock).getVisibility());
        assertTrue(member.findViewById(R.id.btnRenew).isShown());
        assertFalse(member.findViewById(R.id.btn_book).isEnabled());
    }

    /** The passenger screen's own login form logs the guest in; an expired member still cannot book. */
    @Test
    public void loginFormOnThePassengerScreenLogsInAndKeepsTheGate() throws Exception {
        FlightPaxActivity pax = book(details("Kuwait Airways"));
        AppHost.logInHere(pax, "sara@example.com", "Travel123");
        // Login finishes in the background, so the stored login flag is polled for up to 15 s; the
        // stored membership expiry then equals the member's expired plan.
        assertTrue(AppHost.runUntil(() -> PreferenceUtils.isLogined(pax), 15_000));
        assertEquals("15/10/2026 09:00 AM", PreferenceUtils.getMemberShipExpiry(pax));
        // One second of host work runs before the book button is checked, so the check sees the
        // screen after the login.
        AppHost.run(1_000);
        assertFalse(pax.findViewById(R.id.btn_book).isEnabled());
    }

    @Test
    public void membershipBoughtFromThePassengerScreenGoesToThePaymentPageWhichAnswersUnpaid() throws Exception {
        FlightPaxActivity pax = logInExpiredMember(book(details("Kuwait Airways")));
        renew(pax);
        // Unpaid: the failed-payment message, back to the home screen, and the plan has not changed.
        assertEquals("The transaction failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(HomeActivity.class));
        // The server store still holds the old expiry, the same value the login test reads, so a
        // refused payment does not extend the plan.
        assertEquals("15/10/2026 09:00 AM", StubServer.get().store.user("sara@example.com").get("PlanExpiryDate").getAsString());
    }

    @Test
    public void eachPassengerIsOfferedTheCheckInOptionsOfTheirOwnFare() throws Exception {
        MainActivity form = openFlightForm();
        // One child is added to the default adult and confirmed with OK, so the passenger screen
        // shows two forms.
        tap(form, R.id.tvAdultCount);
        Dialog travellers = ShadowDialog.getLatestDialog();
        tap(travellers, R.id.btn_plus_child);
        tap(travellers, R.id.iv_ok);
        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "dub", "DXB", 20, 25);
        ListView list = results.findViewById(R.id.lv_listresult);
        // Row index 1 of the results is opened, and its details are awaited until the first
        // journey's legs are drawn.
        AppHost.tap(list.getAdapter().getView(1, null, list).findViewById(R.id.ll_result));
        FlightDetails details = (FlightDetails) AppHost.launch(started(FlightDetails.class));
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) details.findViewById(R.id.ll_flight_details_1)).getChildCount() > 0, 20_000));
        FlightPaxActivity pax = book(details);

        ViewGroup forms = pax.findViewById(R.id.ll_details);
        assertEquals(2, forms.getChildCount());
        // The adult form offers free online check-in and a paid counter; the child form offers
        // only the counter with an adult, at its own price.
        assertEquals(Arrays.asList("Check-in", "Online check-in - free", "Airport counter - KWD 2.000"), checkInOptions(forms.getChildAt(0)));
        assertEquals(Arrays.asList("Check-in", "Airport counter with an adult - KWD 1.000"), checkInOptions(forms.getChildAt(1)));
    }

    /**
     * Opens one passenger form's check-in picker and returns its adapter items as strings in list
     * order, header row included; the dialog is dismissed before returning, so the next form's
     * picker is read alone.
     */
    private static List<String> checkInOptions(View form) {
        tap(form, R.id.tv_check_in_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.List);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            texts.add(String.valueOf(options.getAdapter().getItem(i)));
        }
        dialog.dismiss();
        return texts;
    }
}
