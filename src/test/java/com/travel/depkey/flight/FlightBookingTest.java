/*
 * Drives a flight from the details screen through the passenger, review and payment screens under
 * Robolectric, checking totals, prompts and what the stub server records. Each test reaches the
 * passenger screen through member, which logs in an expired member and renews the membership.
 * review and payment then each move one screen on from the screen the previous helper returned, so
 * they must run in that order. State is shared through AppHost, the stub server and its store:
 * boot and stop bracket every test, and lastBooking reads the newest stored booking to check its
 * status and amount.
 */
package com.travel.depkey.flight;

import static com.travel.depkey.AppHost.started;
import static com.travel.depkey.flight.FlightUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.CODActivity;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.flight.activity.FlightPaxActivity;
import com.travel.depkey.flight.activity.FlightPaxReviewActivity;
import com.travel.depkey.flight.activity.FlightPaymentActivity;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.activity.FlightResultGroupActivity;
import com.travel.depkey.flight.activity.FlightWebActivity;
import com.travel.depkey.flight.activity.PayLaterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * F10-F13: review, payment and the confirmations. Each test starts behind the membership gate: the expired member
 * renews from the passenger screen, and only this test code lets that membership payment go through.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingTest {

    /**
     * Runs before each test: the host is booted, then the static result model is cleared, because
     * a static field outlives one test and a search left by an earlier test would otherwise be
     * read.
     */
    @Before
    public void boot() throws Exception {
        AppHost.boot();
        FlightResultActivity.flightResultModelItem = null;
    }

    /**
     * JUnit runs this after every test, passed or failed, so the stub server never stays up into
     * the next test.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** The passenger screen opened from these details (Book or Pay later), once the member has paid the renewal. */
    static FlightPaxActivity member(FlightDetails details, int button) throws Exception {
        // The chosen details button (book or pay later) leads to the passenger screen, where the
        // expired member is logged in before anything else.
        AppHost.tap(details.findViewById(button));
        FlightPaxActivity pax = logInExpiredMember(passengers());
        // Must be set before renew: the billing predicate accepts only payment subjects starting
        // with membership, so the renewal goes through while any other subject is refused, which
        // is why the card payment later ends unpaid.
        StubServer.billing = what -> what.startsWith("membership");
        renew(pax);
        // passengers() is read again after renew rather than reusing pax, and the enabled book
        // button confirms the renewal took effect before any caller continues.
        FlightPaxActivity member = passengers();
        assertTrue("booking open to the member", member.findViewById(R.id.btn_book).isEnabled());
        return member;
    }

    /** Continue on the passenger screen (the lead passenger is the member's own details): the review. */
    static FlightPaxReviewActivity review(FlightPaxActivity pax) throws Exception {
        // The book tap starts the review; AppHost.launch builds it from the started intent, and
        // 500 ms of host work run before the screen is handed back.
        tap(pax, R.id.btn_book);
        FlightPaxReviewActivity review = (FlightPaxReviewActivity) AppHost.launch(started(FlightPaxReviewActivity.class));
        AppHost.run(500);
        return review;
    }

    static FlightPaymentActivity payment(FlightPaxReviewActivity review) throws Exception {
        // Same pattern as review: the next-to-pay tap starts the payment screen, which is launched
        // from that intent and given 500 ms to run.
        tap(review, R.id.btnNextToPay);
        FlightPaymentActivity payment = (FlightPaymentActivity) AppHost.launch(started(FlightPaymentActivity.class));
        AppHost.run(500);
        return payment;
    }

    static JsonObject lastBooking() {
        // The newest booking is the last in the store's list; with none stored, get(-1) throws
        // IndexOutOfBoundsException, so this is only called after a payment step.
        List<JsonObject> bookings = StubServer.get().store.bookings();
        return bookings.get(bookings.size() - 1);
    }

    @Test
    public void reviewTotalFollowsTheSmsOptionAndTheCouponCode() throws Exception {
        FlightPaxReviewActivity review = review(member(details("Kuwait Airways"), R.id.btn_book));
        assertEquals("Ms Sara Ahmed", text(review, R.id.tvName));
        assertEquals("KWD 384.000", text(review, R.id.tv_total_price));

        tap(review, R.id.ll_booking_sms);
        // The SMS option opens a dialog; tapping its holder row picks the option and adds 0.500 to
        // the 384.000 total.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_holder));
        assertEquals("KWD 384.500", text(review, R.id.tv_total_price));

        ((EditText) review.findViewById(R.id.et_apply_points)).setText("WELCOME10");
        tap(review, R.id.button_redeem);
        // The redeem answer comes as an alert, so the test waits up to 20 s for one before reading
        // it.
        assertTrue(AppHost.runUntil(() -> alert() != null, 20_000));
        assertEquals("The coupon code has been applied.", alert());
        // 10 % of the fare, at most KWD 25.
        assertEquals("KWD 25.000", text(review, R.id.tv_coupon_fees));
        assertEquals("KWD 359.500", text(review, R.id.tv_total_price));
    }

    @Test
    public void cardPaymentGoesToThePaymentPageWhichAnswersUnpaid() throws Exception {
        FlightPaymentActivity payment = payment(review(member(details("Kuwait Airways"), R.id.btn_book)));
        // KNET is the default gateway: its fixed fee; the card gateway takes a share of the amount.
        assertEquals("KWD 384.500", text(payment, R.id.tv_total_price));
        // The default gateway gives 384.500, the fare plus 0.500; the card gateway gives 393.600,
        // 9.600 above the fare, which is 2.5 % of 384.000.
        tap(payment, R.id.llMigs);
        assertEquals("KWD 393.600", text(payment, R.id.tv_total_price));
        tap(payment, R.id.btn_pay);
        // Paying with the terms unticked only raises this alert; it is answered, the box ticked
        // and pay tapped again.
        assertEquals("Please accept the Terms and Conditions and the Privacy Policy", alert());
        answerAlert(AlertDialog.BUTTON_POSITIVE);
        check(payment.findViewById(R.id.cbTerms));
        tap(payment, R.id.btn_pay);

        // The payment page opens in a web view; browse follows it to its final address, which must
        // be the failure page, after which the failure toast shows and the home screen is started.
        FlightWebActivity page = (FlightWebActivity) AppHost.launch(started(FlightWebActivity.class));
        String end = AppHost.browse(page.findViewById(R.id.wvContact));
        assertTrue(end, end.contains("/GeneralBookingFailure?"));
        assertEquals("The transaction failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(HomeActivity.class));
        assertEquals("PaymentFailed", lastBooking().get("Status").getAsString());
        // The stored amount is the card total, gateway share included, compared as a double within
        // 1e-9.
        assertEquals(393.6, lastBooking().get("Amount").getAsDouble(), 1e-9);
    }

    @Test
    public void cashOnDeliveryTakesTheAddressAreaAndTimeThenConfirmsTheOrder() throws Exception {
        FlightPaymentActivity payment = payment(review(member(details("Kuwait Airways"), R.id.btn_book)));
        tap(payment, R.id.ll_cod_container);
        check(payment.findViewById(R.id.cbTerms));
        tap(payment, R.id.btn_pay);
        // Cash on delivery needs an address: paying with the first name empty puts this error on
        // the field instead of placing the order.
        assertEquals("Please enter your first name", ((EditText) payment.findViewById(R.id.edt_firstname)).getError().toString());

        ((EditText) payment.findViewById(R.id.edt_firstname)).setText("Sara");
        ((EditText) payment.findViewById(R.id.edt_lastname)).setText("Ahmed");
        ((EditText) payment.findViewById(R.id.edt_block)).setText("4");
        ((EditText) payment.findViewById(R.id.edt_house_name)).setText("12");
        ((EditText) payment.findViewById(R.id.edt_mobile_num)).setText("55512345");
        // The area field opens a picker; the first row tap opens a second dialog with the areas
        // inside it, and the field then shows both names joined by " - ".
        tap(payment, R.id.edt_city);
        tapRow(ShadowDialog.getLatestDialog(), "Hawalli");
        tapRow(ShadowDialog.getLatestDialog(), "Salmiya");
        assertEquals("Hawalli - Salmiya", ((EditText) payment.findViewById(R.id.edt_city)).getText().toString());
        // With an area chosen the total becomes 385.500, 1.500 above the 384.000 fare, and that
        // sum is what the store records.
        assertEquals("KWD 385.500", text(payment, R.id.tv_total_price));
        ViewGroup morning = payment.findViewById(R.id.ll_morning_list_container);
        // A delivery time is picked by tapping the first slot in the morning list.
        AppHost.tap(morning.getChildAt(0));
        tap(payment, R.id.btn_pay);

        // The order is confirmed by an alert, awaited for up to 20 s; the confirmation screen's
        // text must then carry the transaction id the store gave this booking.
        assertTrue(AppHost.runUntil(() -> "Your order has been placed.".equals(alert()), 20_000));
        CODActivity confirmation = (CODActivity) AppHost.launch(started(CODActivity.class));
        JsonObject booking = lastBooking();
        assertEquals("CashOnDelivery", booking.get("Status").getAsString());
        assertEquals(385.5, booking.get("Amount").getAsDouble(), 1e-9);
        assertTrue(text(confirmation, R.id.codText).contains("order number is " + booking.get("TransactionId").getAsLong()));
    }

    /**
     * Taps the first row of an area dialog whose name view shows text. Rows are checked in list
     * order, and an AssertionError naming the text is thrown when none matches, so a changed area
     * list fails here with a clear message.
     */
    private static void tapRow(Dialog dialog, String text) {
        ViewGroup rows = dialog.findViewById(R.id.ll_area_listholder);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.name);
            if (AppHost.visibleTexts(name).contains(text)) {
                AppHost.tap(name);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void payLaterHoldsTheBookingAndConfirmsItsLastPaymentTime() throws Exception {
        FlightDetails details = details("Kuwait Airways");
        // The pay later button must be shown on these details; member then opens the passenger
        // screen through it instead of through book.
        assertTrue(details.findViewById(R.id.btn_paylater).isShown());
        FlightPaymentActivity payment = payment(review(member(details, R.id.btn_paylater)));
        // Arriving through pay later, the payment screen starts with its pay-later box ticked, so
        // only the terms need ticking.
        assertTrue(((android.widget.CheckBox) payment.findViewById(R.id.cb_paylater)).isChecked());
        check(payment.findViewById(R.id.cbTerms));
        tap(payment, R.id.btn_pay);

        PayLaterActivity held = (PayLaterActivity) AppHost.launch(started(PayLaterActivity.class));
        assertTrue(text(held, R.id.codText), text(held, R.id.codText).startsWith("Your booking is held. Please pay before "));
        // The held screen lists the legs of the trip; the booked flight's number must be among
        // them, and the store records the status PayLater.
        List<String> legs = AppHost.visibleTexts(held.findViewById(R.id.ll_flight_1));
        assertTrue(legs.toString(), legs.contains("KU 101"));
        assertEquals("PayLater", lastBooking().get("Status").getAsString());
    }

    @Test
    public void sameFareGroupListsEveryTripOfThatFareAndTheChosenOneIsPaidFor() throws Exception {
        MainActivity form = openFlightForm();
        FlightResultActivity results = roundTrip(form, "kuw", "KWI", "dub", "DXB", 20, 25);
        ListView list = results.findViewById(R.id.lv_listresult);
        // getView(2, ...) builds a fresh view of the third result row; its more-options link opens
        // the group screen, whose four rows all share one airline and one fare.
        AppHost.tap(list.getAdapter().getView(2, null, list).findViewById(R.id.ll_more_options));
        FlightResultGroupActivity group = (FlightResultGroupActivity) AppHost.launch(started(FlightResultGroupActivity.class));
        ListView groupList = group.findViewById(R.id.lv_flight_result);
        List<List<String>> rows = rows(groupList);
        assertEquals(4, rows.size());
        for (List<String> row : rows) {
            shows(row, "Kuwait Airways", "KWD 101.000");
        }
        // Index 3 is the fourth trip of the group; its details are awaited until the first
        // journey's legs are drawn.
        AppHost.tap(groupList.getAdapter().getView(3, null, groupList).findViewById(R.id.ll_result));
        FlightDetails details = (FlightDetails) AppHost.launch(started(FlightDetails.class));
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) details.findViewById(R.id.ll_flight_details_1)).getChildCount() > 0, 20_000));

        FlightPaymentActivity payment = payment(review(member(details, R.id.btn_book)));
        List<String> trip = AppHost.visibleTexts(payment.findViewById(R.id.llFlightitem_round));
        // The payment summary must show this trip's times, 16:40 and 19:45, proving that the
        // chosen group member, not the first one, is paid for.
        assertTrue(trip.toString(), trip.contains("16:40") && trip.contains("19:45"));
    }
}
