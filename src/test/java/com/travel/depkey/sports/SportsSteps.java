package com.travel.depkey.sports;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.AppHost;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsDetailsActivity;
import com.travel.depkey.Sports.activity.SportsPaxActivity;
import com.travel.depkey.Sports.activity.SportsResultActivity;
import com.travel.depkey.autocomplete.SportsEntitySearch;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.utilities.PreferenceUtils;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.StubServer.Billing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The steps of the sports jobs as a user takes them, from the home screen on, shared by the sports tests. */
final class SportsSteps {

    private SportsSteps() {
    }

    /** Home screen, sports tile: the search form. */
    static MainActivity form() throws Exception {
        AppHost.tap(AppHost.home().findViewById(R.id.llSports));
        MainActivity main = (MainActivity) AppHost.launch(AppHost.nextStartedActivity());
        AppHost.run(500);
        return main;
    }

    /**
     * Taps a search field of the form (team or location), types into the search screen that opens and picks the
     * row with the caption; the search screen's result goes back to the form. Returns the search screen.
     */
    static SportsEntitySearch pick(MainActivity main, int field, String typed, String caption) throws Exception {
        AppHost.tap(main.findViewById(field));
        Intent request = AppHost.nextStartedActivity();
        SportsEntitySearch search = (SportsEntitySearch) AppHost.launch(request);
        RecyclerView list = search.findViewById(R.id.rv_list);
        assertTrue("the search providers answer", AppHost.runUntil(() -> list.getAdapter() != null, 10_000));
        ((EditText) search.findViewById(R.id.etHeader)).setText(typed);
        assertTrue(caption + " offered", AppHost.runUntil(() -> row(list, caption) != null, 10_000));
        AppHost.tap(row(list, caption));
        assertTrue("the pick closes the search", search.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.run(400);
        return search;
    }

    static View row(RecyclerView list, String caption) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_list_name);
            if (name.getText().toString().equals(caption)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Taps Search on the form and opens the results that it asks for. */
    static SportsResultActivity search(MainActivity main) throws Exception {
        AppHost.tap(main.findViewById(R.id.tvSearch));
        Intent intent = AppHost.nextStartedActivity();
        assertNotNull("the form opens the results", intent);
        return (SportsResultActivity) AppHost.launch(intent);
    }

    /** The rows of a list, each as its visible texts joined by " | ", scrolling to each in turn. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.run(100);
            rows.add(String.join(" | ", AppHost.visibleTexts(list.findViewHolderForAdapterPosition(i).itemView)));
        }
        return rows;
    }

    /** The results' row with the caption, once the search has answered. */
    static View result(Activity results, String caption) {
        RecyclerView list = results.findViewById(R.id.mRecyclerView);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 20_000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.run(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.visibleTexts(row).contains(caption)) {
                return row;
            }
        }
        throw new AssertionError(caption + " not among the results: " + rows(list));
    }

    /** From the home screen to the details of the Gulf Falcons' match tomorrow (the form's default dates). */
    static SportsDetailsActivity details() throws Exception {
        MainActivity main = form();
        pick(main, R.id.tvTeam, "falc", "Gulf Falcons");
        SportsResultActivity results = search(main);
        AppHost.tap(result(results, "Gulf Falcons vs Desert Stars"));
        SportsDetailsActivity details = (SportsDetailsActivity) AppHost.follow(SportsDetailsActivity.class, 5_000);
        assertNotNull(details);
        assertTrue("ticket categories shown", AppHost.runUntil(
                () -> ((ViewGroup) details.findViewById(R.id.tab1)).getChildCount() > 0, 20_000));
        return details;
    }

    /** The ticket category row of the details screen with the seat section. */
    static View category(Activity details, String section) {
        ViewGroup tickets = details.findViewById(R.id.tab1);
        for (int i = 0; i < tickets.getChildCount(); i++) {
            if (((TextView) tickets.getChildAt(i).findViewById(R.id.tvSeatSection)).getText().toString().equals(section)) {
                return tickets.getChildAt(i);
            }
        }
        throw new AssertionError(section + " not offered");
    }

    /** On the details screen, chooses the quantity of a category and taps its price: the guest screen. */
    static SportsPaxActivity pax(Activity details, String section, int quantity) throws Exception {
        View row = category(details, section);
        ((Spinner) row.findViewById(R.id.spnTicket)).setSelection(quantity - 1);
        AppHost.run(300);
        AppHost.tap(row.findViewById(R.id.tvPrice));
        SportsPaxActivity pax = (SportsPaxActivity) AppHost.follow(SportsPaxActivity.class, 10_000);
        assertNotNull("the server takes the tickets", pax);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 10_000));
        return pax;
    }

    /** The guest screen's Login: the login screen that it opens, with the member's email and password sent. */
    static RegisterActivity logIn(SportsPaxActivity pax, String email, String password) throws Exception {
        AppHost.tap(pax.findViewById(R.id.btnLogin));
        RegisterActivity login = (RegisterActivity) AppHost.launch(AppHost.nextStartedActivity());
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        AppHost.tap(login.findViewById(R.id.btn_login));
        assertTrue("logged in", AppHost.runUntil(() -> PreferenceUtils.isLogined(login), 10_000));
        return login;
    }

    /**
     * On a membership screen (login or renewal): accept the terms, Renew, and on to the payment page, which the
     * browser follows; returns the guest screen that the app opens next, or null.
     */
    static SportsPaxActivity renew(Activity membership) throws Exception {
        assertTrue("the plans are offered", AppHost.runUntil(
                () -> ((TextView) membership.findViewById(R.id.btnRenewal)).getText().toString().startsWith("KWD"), 10_000));
        ((CompoundButton) membership.findViewById(R.id.cbTerms)).setChecked(true);
        AppHost.tap(membership.findViewById(R.id.btnRenewal));
        RegisterWebActivity web = (RegisterWebActivity) AppHost.follow(RegisterWebActivity.class, 10_000);
        AppHost.browse(web.findViewById(R.id.wvContact));
        SportsPaxActivity pax = (SportsPaxActivity) AppHost.follow(SportsPaxActivity.class, 10_000);
        if (pax != null) {
            AppHost.runUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 10_000);
        }
        return pax;
    }

    /**
     * From the home screen to the guest screen of two Category 1 tickets for the Gulf Falcons' match, for the member
     * Omar, whose expired membership is renewed on the way (the test pays for the renewal).
     */
    static SportsPaxActivity memberPax() throws Exception {
        Billing before = StubServer.billing;
        StubServer.billing = what -> !what.startsWith("sports ") || before.paid(what);
        SportsPaxActivity pax = pax(details(), "Category 1", 2);
        RegisterActivity login = logIn(pax, "omar@example.com", "Travel456");
        pax = renew(login);
        assertNotNull("back on the guest screen as a paid member", pax);
        assertTrue(pax.findViewById(R.id.btnNext).isEnabled());
        return pax;
    }
}
