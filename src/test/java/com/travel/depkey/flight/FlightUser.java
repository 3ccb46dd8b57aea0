package com.travel.depkey.flight;

import static com.travel.depkey.AppHost.daysAhead;
import static com.travel.depkey.AppHost.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.flight.activity.FlightPaxActivity;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.login_register.RegisterWebActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a traveller does on the flight screens, for the flight tests: taps, typed text, picked dates and airports. */
final class FlightUser {

    private FlightUser() {
    }

    private static HomeActivity home;

    /** Home screen, flight tile: the search form with its provider list loaded. */
    static MainActivity openFlightForm() throws Exception {
        home = AppHost.home();
        assertNotNull(home);
        return tapFlightTile();
    }

    /** The flight tile of the home screen that openFlightForm reached, tapped (again). */
    static MainActivity tapFlightTile() throws Exception {
        AppHost.tap(home.findViewById(R.id.ll_flight));
        MainActivity main = (MainActivity) AppHost.launch(started(MainActivity.class));
        AppHost.run(1500);
        return main;
    }

    /** Taps the field, types into the airport search and picks the airport with that code. */
    static Activity pickAirport(Activity host, int field, String typed, String code) throws Exception {
        AppHost.tap(host.findViewById(field));
        return answerAirportSearch(host, typed, code);
    }

    /** The airport search that the screen opened last: types the text and picks the airport with that code. */
    static Activity answerAirportSearch(Activity host, String typed, String code) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("an airport search opened", request);
        Activity search = AppHost.launch(request.intent);
        started(search.getClass());
        ((EditText) search.findViewById(R.id.etHeader)).setText(typed);
        AppHost.tap(row(search.findViewById(R.id.rv_list), code).findViewById(R.id.ll_item_holder));
        returnResult(host, request, search);
        return search;
    }

    /** The row of a picker's list that shows the text, once the list has it. */
    static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        assertTrue("listed: " + text, AppHost.runUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 20_000));
        return row[0];
    }

    /** Hands a finished picker's result back to the screen that asked for it, as Android does. */
    static void returnResult(Activity host, ShadowActivity.IntentForResult request, Activity picker) {
        assertTrue("the picker closed", picker.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.run(300);
    }

    /** Taps Search and follows to the results screen once its list has rows (or the server's answer is in). */
    static FlightResultActivity search(Activity form, int searchButton) throws Exception {
        AppHost.tap(form.findViewById(searchButton));
        FlightResultActivity results = (FlightResultActivity) AppHost.launch(started(FlightResultActivity.class));
        ListView list = results.findViewById(R.id.lv_listresult);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 30_000);
        AppHost.run(1000);
        return results;
    }

    /** On the open round-trip form: both airports and both dates, then Search. */
    static FlightResultActivity roundTrip(MainActivity form, String from, String fromCode, String to, String toCode, int out, int back)
            throws Exception {
        pickAirport(form, R.id.ll_oneway_container, from, fromCode);
        pickAirport(form, R.id.ll_roundtrip_container, to, toCode);
        AppHost.tap(form.findViewById(R.id.ll_depart_date_container));
        AppHost.tapDay(daysAhead(out));
        AppHost.run(500);
        AppHost.tapDay(daysAhead(back));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply));
        return search(form, R.id.tv_search);
    }

    /** Ticks a check box as a tap would. */
    static void check(View box) {
        box.performClick();
        assertTrue(((android.widget.CompoundButton) box).isChecked());
        AppHost.run(200);
    }

    /** Taps the dialog button of the latest alert. */
    static void answerAlert(int which) {
        AppHost.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    /** The rows of a results screen's list, each as its visible texts. */
    static List<List<String>> rows(Activity results) {
        return rows((ListView) results.findViewById(R.id.lv_listresult));
    }

    /** Asserts that the texts include all of these. */
    static void shows(List<String> texts, String... expected) {
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(expected)));
    }

    static void tap(Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
    }

    static void tap(Dialog dialog, int id) {
        AppHost.tap(dialog.findViewById(id));
    }

    static void tap(View view, int id) {
        AppHost.tap(view.findViewById(id));
    }

    /** The latest alert's message, or null when none shows. */
    static String alert() {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The rows of a result list, each as its visible texts. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows.add(AppHost.visibleTexts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Results of a KWI-London round trip, the row of that airline tapped: its details once loaded. */
    static FlightDetails details(String airline) throws Exception {
        MainActivity form = openFlightForm();
        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "lon", "LON", 30, 37);
        ListView list = results.findViewById(R.id.lv_listresult);
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppHost.visibleTexts(row).contains(airline)) {
                tap(row, R.id.ll_result);
                break;
            }
        }
        FlightDetails details = (FlightDetails) AppHost.launch(started(FlightDetails.class));
        assertTrue("details loaded", AppHost.runUntil(() -> ((ViewGroup) details.findViewById(R.id.ll_flight_details_1)).getChildCount() > 0, 20_000));
        return details;
    }

    /** From the details, Book: the passenger screen with its forms built. */
    static FlightPaxActivity book(FlightDetails details) throws Exception {
        tap(details, R.id.btn_book);
        return passengers();
    }

    static FlightPaxActivity passengers() throws Exception {
        FlightPaxActivity pax = (FlightPaxActivity) AppHost.launch(started(FlightPaxActivity.class));
        assertTrue("forms built", AppHost.runUntil(() -> ((ViewGroup) pax.findViewById(R.id.ll_details)).getChildCount() > 0, 20_000));
        return pax;
    }

    /** On the passenger screen a guest logs in (an expired member); the sign-in screen offers renewal, which is closed. */
    static FlightPaxActivity logInExpiredMember(FlightPaxActivity pax) throws Exception {
        tap(pax, R.id.btnLogin);
        RegisterActivity login = (RegisterActivity) AppHost.launch(started(RegisterActivity.class));
        ((EditText) login.findViewById(R.id.login_email)).setText("sara@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("Travel123");
        tap(login, R.id.btn_login);
        assertTrue("renewal offered", AppHost.runUntil(() -> login.findViewById(R.id.btnRenewal).isShown(), 20_000));
        tap(login, R.id.btnCancel);
        return passengers();
    }

    /** From the gated passenger screen: Renew, the first plan, the terms, Pay; the browser shows the payment page. */
    static RegisterWebActivity renew(FlightPaxActivity pax) throws Exception {
        tap(pax, R.id.btnRenew);
        MemberShipPaxActivity plans = (MemberShipPaxActivity) AppHost.launch(started(MemberShipPaxActivity.class));
        ViewGroup list = plans.findViewById(R.id.llRenewalList);
        assertTrue("plans listed", AppHost.runUntil(() -> list.getChildCount() > 0, 20_000));
        check(plans.findViewById(R.id.cbTerms));
        tap(plans, R.id.btnRenewal);
        RegisterWebActivity page = (RegisterWebActivity) AppHost.launch(started(RegisterWebActivity.class));
        AppHost.browse(page.findViewById(R.id.wvContact));
        return page;
    }
}
