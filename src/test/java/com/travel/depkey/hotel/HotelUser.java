package com.travel.depkey.hotel;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.hotel.activity.HotelDetailsActivity;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.hotel.activity.HotelResultActivity;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.login_register.RegisterWebActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** What a guest does on the hotel screens, for the hotel tests: taps, typed text, picked dates, cities and rooms. */
final class HotelUser {

    private HotelUser() {
    }

    /** Home screen, hotel tile: the hotel search form. */
    static MainActivity openForm() throws Exception {
        HomeActivity home = AppHost.home();
        assertNotNull("home screen", home);
        AppHost.tap(home.findViewById(R.id.ll_hotel));
        MainActivity form = (MainActivity) AppHost.launch(started(MainActivity.class));
        AppHost.run(500);
        return form;
    }

    static <T extends Activity> T follow(Class<T> type) throws Exception {
        Activity shown = AppHost.follow(type, 20_000);
        assertNotNull(type.getSimpleName() + " shown", shown);
        return type.cast(shown);
    }

    /**
     * Taps the field that opens a search picker, types into it, waits for a row showing the wanted text and taps
     * it; the picker's result goes back to the form. Returns the rows the picker showed.
     */
    static List<String> pick(Activity form, int field, String typed, String wanted) throws Exception {
        AppHost.tap(form.findViewById(field));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = AppHost.launch(request.intent);
        ((EditText) picker.findViewById(R.id.etHeader)).setText(typed);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        View[] row = new View[1];
        assertTrue(wanted + " offered for " + typed, AppHost.runUntil(() -> (row[0] = find(list, wanted)) != null, 15_000));
        List<String> shown = AppHost.visibleTexts(list);
        while (row[0].getId() != R.id.ll_item_holder) {
            row[0] = (View) row[0].getParent();
        }
        AppHost.tap(row[0]);
        assertTrue("the picker closed", picker.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.run(400);
        return shown;
    }

    /** In the open date picker: taps the check-in day, then (on the check-out tab it turns to) the check-out day. */
    static List<String> chooseStay(Date checkIn, Date checkOut) {
        AppHost.tapDay(checkIn);
        AppHost.run(400);
        AppHost.tapDay(checkOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = AppHost.visibleTexts(dialog.findViewById(R.id.ll_from_date).getRootView());
        AppHost.tap(dialog.findViewById(R.id.tv_apply));
        return shown;
    }

    /** Taps a row of a room's guest panel (adults, children, a child's age) and picks the list entry shown as label. */
    static void choose(View form, int row, String label) {
        AppHost.tap(form.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHost.run(300);
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    /** Taps Search and follows to the results screen once its list has rows (or an alert says why not). */
    static HotelResultActivity search(MainActivity form) throws Exception {
        AppHost.tap(form.findViewById(R.id.btnSearch));
        HotelResultActivity results = follow(HotelResultActivity.class);
        RecyclerView list = results.findViewById(R.id.mRecyclerView);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && !results.loaderDialog.isShowing()
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 30_000);
        AppHost.run(500);
        return results;
    }

    /** The form with Dubai picked and the stay chosen, searched: the results screen. */
    static HotelResultActivity searchDubai(int inDays, int nights) throws Exception {
        MainActivity form = openForm();
        pick(form, R.id.llCity, "dub", "Dubai");
        AppHost.run(300);
        chooseStay(daysAhead(inDays), daysAhead(inDays + nights));
        return search(form);
    }

    /** Each result row as its visible texts, top to bottom. */
    static List<List<String>> rows(HotelResultActivity results) {
        RecyclerView list = results.findViewById(R.id.mRecyclerView);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.visibleTexts(list.getChildAt(i)));
        }
        return rows;
    }

    static List<String> names(HotelResultActivity results) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(results)) {
            names.add(row.get(row.get(0).equals("Recommended") ? 1 : 0));
        }
        return names;
    }

    /** Taps the hotel's row and waits for its details. */
    static HotelDetailsActivity open(HotelResultActivity results, String hotel) throws Exception {
        View row = find(results.findViewById(R.id.mRecyclerView), hotel);
        assertNotNull(hotel + " listed", row);
        while (row.getId() != R.id.llContainer) {
            row = (View) row.getParent();
        }
        AppHost.tap(row);
        HotelDetailsActivity details = follow(HotelDetailsActivity.class);
        TextView name = details.findViewById(R.id.tv_hotel_name);
        assertTrue("details of " + hotel, AppHost.runUntil(() -> hotel.equals(name.getText().toString()), 15_000));
        AppHost.run(300);
        return details;
    }

    /** The room row (hotel_details_item) that shows the room's name, on the details screen. */
    static View room(Activity details, String name) {
        View row = find(details.findViewById(R.id.llRoom), name);
        assertNotNull(name + " offered", row);
        while (row.findViewById(R.id.btn_buy) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Books the room (its Choose or Pay later button) and waits for the guest form. */
    static HotelPaxActivity book(HotelDetailsActivity details, String room, int button) throws Exception {
        AppHost.tap(room(details, room).findViewById(button));
        return guestForm();
    }

    static HotelPaxActivity guestForm() throws Exception {
        HotelPaxActivity pax = follow(HotelPaxActivity.class);
        assertTrue("guest form", AppHost.runUntil(() -> ((ViewGroup) pax.findViewById(R.id.llPax)).getChildCount() > 0, 15_000));
        AppHost.run(300);
        return pax;
    }

    /** On the guest form: Login, as a member whose membership has expired; the login screen offers renewal. */
    static RegisterActivity loginExpired(HotelPaxActivity pax, String email, String password) throws Exception {
        AppHost.tap(pax.findViewById(R.id.btnLogin));
        RegisterActivity login = follow(RegisterActivity.class);
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        AppHost.tap(login.findViewById(R.id.btn_login));
        View plans = login.findViewById(R.id.llRenewalList);
        assertTrue("renewal offered", AppHost.runUntil(() -> plans.isShown() && ((ViewGroup) plans).getChildCount() > 0, 15_000));
        return login;
    }

    /** Then the renewal with the first plan, paid (the test's billing): back on a new guest form as a paying member. */
    static HotelPaxActivity loginAndRenew(HotelPaxActivity pax, String email, String password) throws Exception {
        RegisterActivity login = loginExpired(pax, email, password);
        login.findViewById(R.id.cbTerms).performClick();
        StubServer.billing = what -> true;
        AppHost.tap(login.findViewById(R.id.btnRenewal));
        RegisterWebActivity payment = follow(RegisterWebActivity.class);
        AppHost.browse(payment.findViewById(R.id.wvContact));
        StubServer.billing = StubServer.UNPAID;
        return guestForm();
    }

    /** Fills the name fields of a guest block (zero-based in the form's order) and picks its title. */
    static void guest(HotelPaxActivity pax, int index, String title, String first, String last) {
        View block = guestBlocks(pax).get(index);
        Spinner spinner = block.findViewById(R.id.spTitle);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
            }
        }
        ((EditText) block.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) block.findViewById(R.id.etLastName)).setText(last);
    }

    static List<View> guestBlocks(HotelPaxActivity pax) {
        List<View> blocks = new ArrayList<>();
        ViewGroup rooms = pax.findViewById(R.id.llPax);
        for (int r = 0; r < rooms.getChildCount(); r++) {
            ViewGroup guests = rooms.getChildAt(r).findViewById(R.id.llPaxItem);
            for (int g = 0; g < guests.getChildCount(); g++) {
                blocks.add(guests.getChildAt(g));
            }
        }
        return blocks;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first visible view under root whose text is exactly the given text. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
