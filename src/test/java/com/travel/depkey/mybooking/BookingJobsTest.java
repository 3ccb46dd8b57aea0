package com.travel.depkey.mybooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsWebActivity;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.flight.activity.FlightWebActivity;
import com.travel.depkey.login_register.RegisterWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * B1 my bookings, B2 manage booking, B3 view booking by reference: from the home screen against the stand-in
 * server, whose data holds Sara's bookings (flights 4101-4103, hotels 4104-4106, events 4107-4108; her membership
 * has expired) and a guest's (Layla, +965 66677788: hotel HT-4109, flight FL-4110, event SP-4111).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** B1: "my booking" on the bottom bar, the log-in there (B2's), then the three tabs, each with a ticket or voucher. */
    @Test
    public void myBookingsListTheUsersFlightsHotelsAndEventsWithTheirTickets() throws Exception {
        MyBookingActivity bookings = logIn(AppHost.home(), "sara@example.com", "Travel123");
        assertEquals("the manage-booking route is told apart", "1", bookings.getIntent().getStringExtra("fromProfile"));
        View root = bookings.getWindow().getDecorView();

        assertTrue(shows(root, "Kuwait Airways KU-671", "KWI", "DXB", seeded("2027-01-20", "EEE, dd MMM yy"), "Ticketed", "4101",
                "British Airways BA-156", "PayLater", "Last date to pay: " + seeded("2026-12-20", "dd MMM yyyy") + " 11:59 PM"));
        RecyclerView flights = ((FlightBookingFragment) fragment(bookings, "FlightBookingFragment")).mRecyclerView;
        assertNotNull("the past trip further down", row(flights, "Turkish Airlines TK-773"));
        AppHost.tap(row(flights, "4101").findViewById(R.id.llViewTicket));
        assertTrue(opens(WebViewActivity.class, "/en/MyBookingFlightTicket/4101", "KU 671"));

        AppHost.tap(((TabLayout) bookings.findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertTrue(shows(root, "Thames Bank Hotel", "PayLater", "Marina Pearl Hotel", "Booked",
                seeded("2027-01-20", "EEE, dd MMM yy"), seeded("2027-01-27", "EEE, dd MMM yy")));
        RecyclerView hotels = ((HotelBookingFragment) fragment(bookings, "HotelBookingFragment")).mRecyclerView;
        assertNotNull(row(hotels, "Galata Courtyard Suites"));
        AppHost.tap(row(hotels, "Marina Pearl Hotel").findViewById(R.id.llViewVoucher));
        assertTrue(opens(WebViewActivity.class, "/en/MyBookingHotelVoucher/4104", "Marina Pearl Hotel"));

        AppHost.tap(((TabLayout) bookings.findViewById(R.id.tabLayout)).getTabAt(2).view);
        assertTrue(shows(root, "Football", "Harbour City FC vs Desert Rovers", "Al Salam Stadium",
                seeded("2027-02-20", "EEE, dd MMM yy"), seeded("2026-12-05", "dd/MM/yyyy"), "4107"));
        SportBookingFragment sports = (SportBookingFragment) fragment(bookings, "SportBookingFragment");
        int listed = sports.mRecyclerView.getAdapter().getItemCount();
        // the tab's view made again loads its events again, each shown once
        bookings.getSupportFragmentManager().beginTransaction().detach(sports).commitNow();
        bookings.getSupportFragmentManager().beginTransaction().attach(sports).commitNow();
        assertTrue(AppHost.runUntil(() -> sports.mRecyclerView.getAdapter() != null, 10_000));
        assertEquals(listed, sports.mRecyclerView.getAdapter().getItemCount());
        RecyclerView events = sports.mRecyclerView;
        assertNotNull(row(events, "Autumn Open, Men's Final"));
        AppHost.tap(row(events, "4107").findViewById(R.id.llViewVoucher));
        assertTrue(opens(SportsWebActivity.class, "/en/MyBookingSportsVoucher/4107", "East Stand, Category 1"));
    }

    /** The membership check: an expired member's cancel and reconfirm taps get the renewal notice and send nothing. */
    @Test
    public void cancelAndReconfirmStayBehindTheMembershipGate() throws Exception {
        MyBookingActivity bookings = logIn(AppHost.home(), "sara@example.com", "Travel123");
        View root = bookings.getWindow().getDecorView();
        String renew = bookings.getString(R.string.continue_services);
        assertTrue(shows(root, "4101", "4103"));
        RecyclerView flights = ((FlightBookingFragment) fragment(bookings, "FlightBookingFragment")).mRecyclerView;
        AppHost.tap(row(flights, "4101").findViewById(R.id.llCancelTicket));
        assertEquals(renew, alert());
        AppHost.tap(row(flights, "4103").findViewById(R.id.btnReconfirm));
        assertEquals(renew, alert());

        AppHost.tap(((TabLayout) bookings.findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertTrue(shows(root, "Marina Pearl Hotel", "Thames Bank Hotel"));
        RecyclerView hotels = ((HotelBookingFragment) fragment(bookings, "HotelBookingFragment")).mRecyclerView;
        AppHost.tap(row(hotels, "Marina Pearl Hotel").findViewById(R.id.llCancelVoucher));
        assertEquals(renew, alert());
        AppHost.tap(row(hotels, "Thames Bank Hotel").findViewById(R.id.btnCancel));
        assertEquals(renew, alert());
        AppHost.run(1000);
        for (String reference : new String[]{"FL-4101", "HT-4104", "HT-4106"}) {
            assertFalse(reference, StubServer.get().store.booking(reference).has("CancellationRequested"));
        }
        assertEquals("PayLater", StubServer.get().store.booking("FL-4103").get("Status").getAsString());
    }

    /**
     * B1 behind the gate: once the member has paid a renewal (the home screen's renewal panel and its payment page),
     * cancelling sends the cancellation mail and reconfirming a pay-later flight opens its payment, which confirms it.
     */
    @Test
    public void aRenewedMemberSendsTheCancellationMailAndReconfirmsAPayLaterFlight() throws Exception {
        StubServer.billing = what -> true;
        HomeActivity home = AppHost.home();
        AppHost.tap(home.findViewById(R.id.ll_login));
        ((TextView) home.findViewById(R.id.login_email)).setText("sara@example.com");
        ((TextView) home.findViewById(R.id.login_password)).setText("Travel123");
        AppHost.tap(home.findViewById(R.id.btn_login));
        assertTrue(AppHost.runUntil(() -> home.findViewById(R.id.btnRenewal) != null && home.findViewById(R.id.btnRenewal).isShown(), 15_000));
        ((CompoundButton) home.findViewById(R.id.cbTerms)).performClick();
        AppHost.tap(home.findViewById(R.id.btnRenewal));
        AppHost.browse(AppHost.follow(RegisterWebActivity.class, 15_000).findViewById(R.id.wvContact));
        HomeActivity renewed = (HomeActivity) AppHost.follow(HomeActivity.class, 15_000);

        AppHost.tap(renewed.findViewById(R.id.ll_mybooking));
        MyBookingActivity bookings = (MyBookingActivity) AppHost.follow(MyBookingActivity.class, 5_000);
        assertEquals("the bottom bar's route", "0", bookings.getIntent().getStringExtra("fromProfile"));
        assertTrue(shows(bookings.getWindow().getDecorView(), "4101", "4103"));
        RecyclerView flights = ((FlightBookingFragment) fragment(bookings, "FlightBookingFragment")).mRecyclerView;
        AppHost.tap(row(flights, "4101").findViewById(R.id.llCancelTicket));
        assertTrue(AppHost.runUntil(() -> bookings.getString(R.string.cancel_ticket_msg).equals(alert()), 15_000));
        assertTrue(StubServer.get().store.booking("FL-4101").has("CancellationRequested"));

        AppHost.tap(row(flights, "4103").findViewById(R.id.btnReconfirm));
        WebView payment = AppHost.follow(FlightWebActivity.class, 15_000).findViewById(R.id.wvContact);
        assertTrue(AppHost.browse(payment).contains("/MyBooking/PaylaterSuccess?TransactionId=4103"));
        assertEquals("Confirmed", StubServer.get().store.booking("FL-4103").get("Status").getAsString());
    }

    /** B2: the drawer's "my booking" for a guest; a booking found by reference with the phone or with the email. */
    @Test
    public void manageBookingFindsAGuestsBookingByReferenceWithPhoneOrEmail() throws Exception {
        HomeActivity home = AppHost.home();
        View root = home.getWindow().getDecorView();
        AppHost.tap(home.findViewById(R.id.ivMenu));
        AppHost.tap(home.findViewById(R.id.llNavMyBooking));
        ManageBookingFragment form = manageBooking(home);
        form.etReferenceNo.setText("HT-4109");
        form.etPhone.setText("66677788");
        AppHost.tap(form.btnViewBooking);
        assertTrue(shows(root, "Corniche Garden Hotel", seeded("2027-03-04", "dd MMM yyyy"), seeded("2027-03-07", "dd MMM yyyy"), "Booked"));

        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        lookUp(home, "SP-4111", "layla@example.com");
        assertTrue(shows(root, "Coastline Sharks vs Oasis Falcons", "Basketball", "Shuwaikh Indoor Arena",
                seeded("2027-01-30", "dd MMM yyyy") + " 20:00"));

        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        lookUp(home, "SP-4111", "omar@example.com");
        assertTrue(AppHost.runUntil(() -> home.getString(R.string.error_app).equals(alert()), 20_000));
    }

    /** B3: a flight found by reference shows its journey, opens its ticket and takes a cancellation request. */
    @Test
    public void aFlightFoundByReferenceShowsItsTicketAndTakesCancellation() throws Exception {
        HomeActivity home = AppHost.home();
        View root = home.getWindow().getDecorView();
        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        lookUp(home, "FL-4110", "layla@example.com");
        assertTrue(shows(root, "(KWI), Kuwait", "(CAI), Cairo", seeded("2027-03-12", "EEE, dd MMM yy"), "Ticketed"));
        View card = ((ViewBookingFragment) home.getSupportFragmentManager().findFragmentByTag("viewBooking")).llDetails;

        AppHost.tap(card.findViewById(R.id.llViewTicket));
        assertTrue(opens(WebViewActivity.class, "/en/MyBookingFlightTicket/4110", "GF 216"));
        AppHost.tap(card.findViewById(R.id.llCancelTicket));
        assertTrue(AppHost.runUntil(() -> home.getString(R.string.cancel_ticket_msg).equals(alert()), 20_000));
        assertTrue(StubServer.get().store.booking("FL-4110").has("CancellationRequested"));
    }

    /** A hotel found by reference opens its voucher and takes cancellation straight away; an event its voucher. */
    @Test
    public void hotelAndEventCardsOpenTheirVouchersAndAHotelTakesCancellation() throws Exception {
        HomeActivity home = AppHost.home();
        View root = home.getWindow().getDecorView();
        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        lookUp(home, "HT-4109", "layla@example.com");
        assertTrue(shows(root, "Corniche Garden Hotel"));
        View card = ((ViewBookingFragment) home.getSupportFragmentManager().findFragmentByTag("viewBooking")).llDetails;
        AppHost.tap(card.findViewById(R.id.llViewVoucher));
        assertTrue(opens(WebViewActivity.class, "/en/MyBookingHotelVoucher/4109", "Family Room"));
        AppHost.tap(card.findViewById(R.id.llCancelVoucher));
        assertTrue(AppHost.runUntil(() -> home.getString(R.string.cancel_voucher_msg).equals(alert()), 20_000));
        assertTrue(StubServer.get().store.booking("HT-4109").has("CancellationRequested"));

        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        lookUp(home, "4111", "layla@example.com");
        assertTrue(shows(root, "Coastline Sharks vs Oasis Falcons"));
        card = ((ViewBookingFragment) home.getSupportFragmentManager().findFragmentByTag("viewBooking")).llDetails;
        AppHost.tap(card.findViewById(R.id.llViewVoucher));
        assertTrue(opens(WebViewActivity.class, "/en/Mobile_Sports_Voucher/4111", "Courtside, Row B"));
    }

    // ---------------------------------------------------------------------------------------------------------

    /** Taps "my booking" on the bottom bar, logs in on the form that a guest gets there, and opens the list. */
    private static MyBookingActivity logIn(HomeActivity home, String email, String password) throws Exception {
        AppHost.tap(home.findViewById(R.id.ll_mybooking));
        ManageBookingFragment form = manageBooking(home);
        form.etEmail.setText(email);
        form.etPassword.setText(password);
        AppHost.tap(form.btnLogin);
        return (MyBookingActivity) AppHost.follow(MyBookingActivity.class, 20_000);
    }

    private static ManageBookingFragment manageBooking(HomeActivity home) {
        ManageBookingFragment form = (ManageBookingFragment) home.getSupportFragmentManager().findFragmentByTag("manageBooking");
        assertNotNull("a guest gets the manage-booking form", form);
        return form;
    }

    /** Types a reference and an email into the manage-booking form on screen and asks for the booking. */
    private static void lookUp(HomeActivity home, String reference, String email) {
        ManageBookingFragment form = manageBooking(home);
        form.etReferenceNo.setText(reference);
        form.etRefEmail.setText(email);
        AppHost.tap(form.btnViewBooking);
    }

    private static androidx.fragment.app.Fragment fragment(MyBookingActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A day of the seeded bookings (written against 17 Dec 2026; the stand-in moves them on to today) as shown. */
    private static String seeded(String day, String pattern) {
        return LocalDate.parse(day).plusDays(ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 17), LocalDate.now()))
                .format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    /** Lets the clock run until all the texts are visible under the view. */
    private static boolean shows(View root, String... texts) {
        return AppHost.runUntil(() -> AppHost.visibleTexts(root).containsAll(List.of(texts)), 20_000);
    }

    /** The list row that shows the text, scrolling the list as a user would; null if no row shows it. */
    private static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppHost.run(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Whether the app opened the page host of the given type on an address ending as given, and the browser's
     * fetch of that page shows the text.
     */
    private static boolean opens(Class<? extends Activity> host, String address, String text) throws Exception {
        Activity page = AppHost.follow(host, 5_000);
        assertNotNull(host.getSimpleName() + " opened", page);
        WebView web = page.findViewById(R.id.wvContact);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains(address));
        AppHost.browse(web);
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(text);
        }
    }

    /** The message of the alert shown last. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
