/*
 * Drives the hotel flow end to end under Robolectric, from the hotel's details and gallery through
 * the membership gate, the price review and payment, to the voucher page. Each test boots the app
 * and its server afresh in boot and stops the server in stop, so no screen or booking carries over
 * between tests. HotelUser does the taps, typing and waits, while the private helpers here chain
 * the screens in order: details, book, a logged-in and renewed guest form, review, then payment.
 * Bookings and payment outcomes are read back from StubServer's store, so assertions cover both
 * what the screens show and what was recorded.
 */
package com.travel.depkey.hotel;

import static com.travel.depkey.hotel.HotelUser.book;
import static com.travel.depkey.AppHost.daysAhead;
import static com.travel.depkey.hotel.HotelUser.find;
import static com.travel.depkey.hotel.HotelUser.room;
import static com.travel.depkey.AppHost.started;
import static com.travel.depkey.hotel.HotelUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.travel.depkey.AppHost;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.hotel.activity.HotelDetailsActivity;
import com.travel.depkey.hotel.activity.HotelGalleryActivity;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.hotel.activity.HotelPaymentActivity;
import com.travel.depkey.hotel.activity.HotelPaymentReviewActivity;
import com.travel.depkey.hotel.activity.HotelWebViewActivity;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * H3 details and cancellation policy, H4 gallery, the home screen's hotel deal (C3), H5 the membership gate, H6
 * review, H7 payment and H8 the payment and voucher page: a stay of three nights, three weeks ahead, in Dubai.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class HotelBookingTest {

    /**
     * Locale.ENGLISH keeps month abbreviations in English whatever the machine's default locale,
     * so the formatted dates can be compared with the app's English text; the format is shared, so
     * it is only used on the test thread.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    /**
     * Runs before every test, so each one starts from a freshly booted app rather than the
     * previous test's screens.
     */
    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    /**
     * Stops the server after every test, pass or fail, so the next boot starts without the
     * previous test's server still running.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * The arguments 20 and 3 give the check-in twenty days ahead and three nights that the
     * cancellation dates and prices in the tests below expect.
     */
    private static HotelDetailsActivity details(String hotel) throws Exception {
        return HotelUser.open(HotelUser.searchDubai(20, 3), hotel);
    }

    /**
     * H3: for two rooms, the hotel's facts and a list of rooms for each, priced for three nights; a room's
     * cancellation rules follow from the dates; one choice per room shows Continue, which books both.
     */
    @Test
    public void detailsShowRoomsFacilitiesAndCancellationPolicy() throws Exception {
        MainActivity form = HotelUser.openForm();
        HotelUser.pick(form, R.id.llCity, "dub", "Dubai");
        HotelUser.chooseStay(daysAhead(20), daysAhead(23));
        ((Spinner) form.findViewById(R.id.spRoomCount)).setSelection(1);
        AppHost.run(300);
        HotelDetailsActivity details = HotelUser.open(HotelUser.search(form), "Marina Bay Hotel");
        assertEquals("3 photos", text(details, R.id.tv_image_count));
        assertEquals("Al Marsa Street, Dubai Marina", text(details, R.id.tv_hotel_location));
        assertEquals("+971 4 555 3770", text(details, R.id.tv_hotel_phone));
        assertEquals("Not available", text(details, R.id.tv_hotel_fax));
        List<String> rooms = AppHost.visibleTexts(details.findViewById(R.id.llRoom));
        // Three nights at KWD 146.250 works out to 48.750 a night, the one-night charge in the
        // policy checked below.
        assertEquals(Arrays.asList("Choose the first room", "Standard Room", "3", "nights", "KWD 146.250"), rooms.subList(0, 5));
        // Family Suite appears twice because each of the two rooms gets its own list of room
        // choices.
        assertEquals(2, rooms.stream().filter("Family Suite"::equals).count());
        assertTrue(rooms.contains("Choose the second room"));

        AppHost.tap(details.findViewById(R.id.ll_hotel_amenities));
        List<String> overview = AppHost.visibleTexts(details.findViewById(R.id.ll_amenties));
        assertTrue(overview.toString(), overview.containsAll(Arrays.asList("Free WiFi", "Outdoor swimming pool", "Coffee shop or cafe", "Free parking")));

        AppHost.tap(details.findViewById(R.id.ll_select_rooms));
        AppHost.tap(room(details, "Standard Room").findViewById(R.id.tv_cancellation_policy));
        // The policy opens as a dialog fragment that is added asynchronously, so the test waits
        // for the tag before reading its view.
        assertTrue(AppHost.runUntil(() -> details.getSupportFragmentManager().findFragmentByTag("CancellationDialog") != null, 10_000));
        AppHost.run(300);
        DialogFragment policy = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("CancellationDialog");
        // Free cancellation ends on day 17, three days before the day-20 check-in; day 18 costs
        // one night (48.750) and check-in day or no-show costs the full 146.250.
        assertEquals(Arrays.asList("Standard Room Room only",
                "Cancellation on or before " + SHOWN.format(daysAhead(17)) + ", charge: KWD 0.000",
                "Cancellation from " + SHOWN.format(daysAhead(18)) + ", one night is charged: KWD 48.750",
                "Cancellation from the check-in date " + SHOWN.format(daysAhead(20)) + " or no-show, 100% of the booking is charged: KWD 146.250",
                "Tourism fee", "A tourism fee of AED 15 per room and night is paid at the hotel."),
                AppHost.visibleTexts(policy.getView().findViewById(R.id.llRoomDetails)));
        policy.dismiss();

        AppHost.tap(room(details, "Standard Room").findViewById(R.id.btn_buy));
        // With only the first room chosen, Continue stays hidden; it shows only once every room
        // has a choice.
        assertEquals(View.GONE, details.findViewById(R.id.rl_continue).getVisibility());
        AppHost.tap(room(details, "Deluxe Sea View").findViewById(R.id.btn_buy));
        assertEquals("Change", ((TextView) room(details, "Deluxe Sea View").findViewById(R.id.btn_buy)).getText().toString());
        // After both choices the unchosen rooms are removed from the list, so searching for Family
        // Suite finds nothing.
        assertNull("the other rooms are put away", find(details.findViewById(R.id.llRoom), "Family Suite"));
        AppHost.tap(details.findViewById(R.id.btn_continue));
        HotelPaxActivity pax = HotelUser.guestForm();
        assertEquals("2 Rooms", text(pax, R.id.tv_rooms));
        assertEquals(Arrays.asList("Standard Room", "Deluxe Sea View"), Arrays.asList(text(pax, R.id.txt_room1_category), text(pax, R.id.txt_room2_category)));
        // 345.750 is 146.250 for the Standard Room plus 199.500, which by difference is the Deluxe
        // Sea View price for the same three nights.
        assertEquals("KWD 345.750", text(pax, R.id.tv_room_price_per_night));
    }

    /** H4: the photo count opens the gallery, whose arrows and thumbnails page through the hotel's pictures. */
    @Test
    public void galleryPagesThroughTheHotelsPictures() throws Exception {
        HotelDetailsActivity details = details("Marina Pearl Hotel");
        AppHost.tap(details.findViewById(R.id.tv_image_count));
        HotelGalleryActivity gallery = HotelUser.follow(HotelGalleryActivity.class);
        ViewFlipper pages = gallery.findViewById(R.id.vFlipper);
        // The gallery builds one flipper page and one thumbnail per picture, four of each for this
        // hotel.
        assertEquals(4, pages.getChildCount());
        assertEquals(4, ((ViewGroup) gallery.findViewById(R.id.llScroll)).getChildCount());
        // On the first picture there is nothing to the left, so the left arrow is hidden until the
        // right arrow moves on.
        assertEquals(View.GONE, gallery.findViewById(R.id.ivLeft).getVisibility());
        AppHost.tap(gallery.findViewById(R.id.ivRight));
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.ivLeft).getVisibility());
        // Thumbnail index 3 jumps straight to the last picture, where the right arrow is hidden in
        // turn.
        AppHost.tap(((ViewGroup) gallery.findViewById(R.id.llScroll)).getChildAt(3));
        assertEquals(3, pages.getDisplayedChild());
        assertEquals(View.GONE, gallery.findViewById(R.id.ivRight).getVisibility());
    }

    /**
     * C3: back home after a search of one night, the home screen's hotel deal opens its hotel for the deal's own
     * stay, two weeks ahead for three nights.
     */
    @Test
    public void homeHotelDealOpensItsHotel() throws Exception {
        // A one-night search five days ahead is made first, so the deal's own stay of days 14 to
        // 17 can be told apart from the last search's dates.
        AppHost.tap(HotelUser.searchDubai(5, 1).findViewById(R.id.ivHome));
        HomeActivity home = HotelUser.follow(HomeActivity.class);
        ViewPager deals = home.findViewById(R.id.viewPagerDeals);
        // The deals arrive from the server, so the wait lasts until the pager has an adapter with
        // all three deals.
        assertTrue(AppHost.runUntil(() -> deals.getAdapter() != null && deals.getAdapter().getCount() == 3, 20_000));
        // Moving to the third page makes the pager build it, so the hotel's name can be found
        // among its views.
        deals.setCurrentItem(2);
        AppHost.run(500);
        View deal = find(deals, "Marina Bay Hotel");
        // Climbs from the text view that shows the name up to the pager's direct child, the whole
        // deal page, so the tap reaches the page rather than just its label.
        while (deal.getParent() != deals) {
            deal = (View) deal.getParent();
        }
        AppHost.tap(deal);
        HotelDetailsActivity details = HotelUser.follow(HotelDetailsActivity.class);
        AppHost.run(500);
        assertEquals("Dubai", text(details, R.id.tv_Hotel_city));
        assertEquals("Marina Bay Hotel", text(details, R.id.tv_hotel_name));
        assertEquals(SHOWN.format(daysAhead(14)), text(details, R.id.tv_check_in_date));
        assertEquals(SHOWN.format(daysAhead(17)), text(details, R.id.tv_check_out_date));
        // The deal opens with its own three nights, priced at the same 146.250 as the details
        // test.
        assertEquals(Arrays.asList("Standard Room", "3", "nights", "KWD 146.250"),
                AppHost.visibleTexts(room(details, "Standard Room")).subList(0, 4));
    }

    /**
     * H5: a guest cannot fill in or continue and is offered login and registration; a member whose membership
     * has expired, once logged in, is offered renewal and still cannot continue.
     */
    @Test
    public void guestsAndExpiredMembersCannotBook() throws Exception {
        HotelPaxActivity pax = book(details("Marina Bay Hotel"), "Standard Room", R.id.btn_buy);
        assertTrue(AppHost.visibleTexts(pax.findViewById(R.id.ll_login_background)).containsAll(
                Arrays.asList("Log in or register to book this hotel.", "Login", "Register")));
        // A guest's Next button stays disabled, so the form cannot be submitted before logging in.
        assertFalse(pax.findViewById(R.id.btn_next).isEnabled());
        // Touching a guest's first-name field does not allow typing; it opens a prompt telling the
        // guest to register or log in.
        AppHost.tap(HotelUser.guestBlocks(pax).get(0).findViewById(R.id.etFirstName));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Please register or log in as a member to book.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.dismiss();

        // Logging in as an expired member leads to the renewal offer; cancelling it returns to the
        // guest form, which is fetched again below.
        AppHost.tap(HotelUser.loginExpired(pax, "sara@example.com", "Travel123").findViewById(R.id.btnCancel));

        HotelPaxActivity member = HotelUser.guestForm();
        // Once logged in, the login and register panel is hidden, but the expired-membership
        // notice and Renew take its place, and Next stays disabled.
        assertEquals(View.GONE, member.findViewById(R.id.ll_login_background).getVisibility());
        assertTrue(AppHost.visibleTexts(member.findViewById(R.id.llBookingBlock)).contains("Your membership has expired. Renew it to continue booking."));
        assertEquals(View.VISIBLE, member.findViewById(R.id.btnRenew).getVisibility());
        assertFalse(member.findViewById(R.id.btn_next).isEnabled());
        AppHost.tap(member.findViewById(R.id.btnRenew));
        assertNotNull(started(MemberShipPaxActivity.class));
    }

    /** H5: the guest form's own login form logs the guest in; an expired member still cannot continue. */
    @Test
    public void loginFormOnTheGuestScreenLogsInAndKeepsTheGate() throws Exception {
        HotelPaxActivity pax = book(details("Marina Bay Hotel"), "Standard Room", R.id.btn_buy);
        AppHost.logInHere(pax, "sara@example.com", "Travel123");
        // Login finishes asynchronously, so the test waits for the login panel to disappear before
        // checking the stored login state.
        assertTrue(AppHost.runUntil(() -> !pax.findViewById(R.id.ll_login_background).isShown(), 15_000));
        assertTrue(PreferenceUtils.isLogined(pax));
        // The extra second lets any late screen update run, so the disabled Next is checked after
        // the form has settled.
        AppHost.run(1_000);
        assertFalse(pax.findViewById(R.id.btn_next).isEnabled());
        assertEquals("one guest block for the one room", 1, ((ViewGroup) pax.findViewById(R.id.llPax)).getChildCount());
    }

    /**
     * A paying member's guest form for the room with that price or name: the renewal is paid on the payment page,
     * the second guest named.
     */
    private static HotelPaxActivity memberGuestForm(String hotel, String room, int button) throws Exception {
        HotelPaxActivity pax = HotelUser.loginAndRenew(book(details(hotel), room, button), "sara@example.com", "Travel123");
        // Index 0 of the block's texts is skipped; the next six show that the first guest is
        // filled in from the member's profile, title through phone number.
        assertEquals(Arrays.asList("Ms", "Sara", "Ahmed", "sara@example.com", "+965", "55512345"),
                AppHost.visibleTexts(HotelUser.guestBlocks(pax).get(0)).subList(1, 7));
        HotelUser.guest(pax, 1, "Mr", "Yusuf", "Ahmed");
        return pax;
    }

    /**
     * Next on the filled guest form leads to the payment review, which is returned once started.
     */
    private static HotelPaymentReviewActivity review(HotelPaxActivity pax) throws Exception {
        AppHost.tap(pax.findViewById(R.id.btn_next));
        return HotelUser.follow(HotelPaymentReviewActivity.class);
    }

    private static void waitForTotal(BaseActivity screen) {
        // The total is filled in and the loader is dismissed only when the prices have come back,
        // so both must hold before reading amounts.
        assertTrue(AppHost.runUntil(() -> !text(screen, R.id.tvTotalPrice).isEmpty() && !screen.loaderDialog.isShowing(), 15_000));
        AppHost.run(300);
    }

    /**
     * H6: the review adds the SMS fee (even when the box is ticked before the prices arrive), takes the coupon
     * off and adds 8% for a refundable booking; resetting the coupon gives the discount back.
     */
    @Test
    public void reviewTotalFollowsSmsCouponAndRefundableBooking() throws Exception {
        HotelPaxActivity pax = memberGuestForm("Marina Pearl Hotel", "KWD 180.000", R.id.btn_buy);
        HotelPaymentReviewActivity review;
        synchronized (StubServer.get().store) {
            // The prices are slow to come (the stand-in waits for this block): the guest ticks SMS first.
            review = review(pax);
            // The SMS box is tapped while the store's monitor is still held, so the tick happens
            // before the prices are in.
            AppHost.tap(review.findViewById(R.id.ll_booking_sms));
        }
        waitForTotal(review);
        // The review shows a dialog once the prices are in; it is dismissed so that later taps
        // reach the screen.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("KWD 180.000", text(review, R.id.tv_price));
        assertEquals("KWD 0.250", text(review, R.id.tv_sms_fees));
        // 180.000 plus the 0.250 SMS fee gives 180.250.
        assertEquals("KWD 180.250", text(review, R.id.tvTotalPrice));

        ((EditText) review.findViewById(R.id.etCouponCode)).setText("HOTEL5");
        AppHost.tap(review.findViewById(R.id.btnCouponCodeApply));
        // The coupon is checked with the server, so the test waits for the total to drop by its
        // 5.000 to 175.250.
        assertTrue(AppHost.runUntil(() -> "KWD 175.250".equals(text(review, R.id.tvTotalPrice)), 10_000));
        assertEquals("KWD 5.000", text(review, R.id.tvCouponCodeFee));
        AppHost.tap(review.findViewById(R.id.cbRefundableBooking));
        // 8% of 175.250 is 14.020, and 175.250 plus 14.020 gives 189.270.
        assertEquals("KWD 14.020", text(review, R.id.tvRefundableBookingFees));
        assertEquals("KWD 189.270", text(review, R.id.tvTotalPrice));

        AppHost.tap(review.findViewById(R.id.btnCouponCodeApply));
        // Tapping Apply again removes the coupon; the 8% is then worked out again on 180.250,
        // giving 14.420, and 180.250 plus 14.420 is 194.670.
        assertTrue(AppHost.runUntil(() -> "KWD 194.670".equals(text(review, R.id.tvTotalPrice)), 10_000));
        assertEquals(View.GONE, review.findViewById(R.id.llCouponCode).getVisibility());
    }

    /** The payment screen of a review continued as it stands, with the terms accepted. */
    private static HotelPaymentActivity payment(HotelPaymentReviewActivity review) throws Exception {
        waitForTotal(review);
        AppHost.tap(review.findViewById(R.id.btn_pay));
        HotelPaymentActivity payment = HotelUser.follow(HotelPaymentActivity.class);
        AppHost.run(300);
        // The terms must be accepted on the payment screen before Pay, so every caller gets the
        // screen with them already accepted.
        AppHost.tap(payment.findViewById(R.id.rlTerms));
        return payment;
    }

    private static JsonObject lastBooking() {
        List<JsonObject> bookings = StubServer.get().store.bookings();
        // The newest booking is the last one stored; with no bookings this call throws instead of
        // returning null.
        return bookings.get(bookings.size() - 1);
    }

    /**
     * H7: with the card gateway the total takes its 2.5% charge; Pay pre-books and opens the hotel payment page,
     * which (unpaid) ends on the app's failed-payment path: the message and the home screen.
     */
    @Test
    public void payingOpensTheGatewayAndAnUnpaidPaymentFails() throws Exception {
        HotelPaymentActivity payment = payment(review(memberGuestForm("Marina Pearl Hotel", "KWD 180.000", R.id.btn_buy)));
        // The total already includes the 0.250 SMS fee here, before a payment method is chosen.
        assertEquals("KWD 180.250", text(payment, R.id.tvTotalPrice));
        AppHost.tap(payment.findViewById(R.id.ll_tap));
        // 4.500 is 2.5% of the 180.000 room price, and the asserted 184.500 is that price plus the
        // fee.
        assertEquals("KWD 4.500", text(payment, R.id.tvTransactionFee));
        assertEquals("KWD 184.500", text(payment, R.id.tvTotalPrice));
        AppHost.tap(payment.findViewById(R.id.btn_pay));

        HotelWebViewActivity page = HotelUser.follow(HotelWebViewActivity.class);
        String end = AppHost.browse(page.findViewById(R.id.wvContact));
        // An unpaid page ends on the failure address, after which the app shows its toast and
        // returns home.
        assertTrue(end, end.contains("/GeneralBookingFailure?TransactionId="));
        assertEquals("The transaction failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(HomeActivity.class));
        assertEquals("PaymentFailed", lastBooking().get("Status").getAsString());
        // The stored amount equals the card total shown, 184.5, compared with a tolerance because
        // it is a double.
        assertEquals(184.5, lastBooking().get("Amount").getAsDouble(), 1e-9);
    }

    /**
     * H7, pay later: the provider's cancellation terms are shown first, each rule and note once (the room's own
     * notes repeat the hotel's), and accepting them keeps the booking to be paid later, without a gateway.
     */
    @Test
    public void payLaterShowsTheProviderTermsOnceAndKeepsTheBooking() throws Exception {
        HotelPaymentActivity payment = payment(review(memberGuestForm("Marina Pearl Hotel", "KWD 180.000", R.id.btnPayLater)));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.llPayLater).getVisibility());
        // Pay later hides the card and payment-method choices, so the total stays at the plain
        // 180.000 with no fees.
        assertEquals(View.GONE, payment.findViewById(R.id.llKnet).getVisibility());
        assertEquals("KWD 180.000", text(payment, R.id.tvTotalPrice));
        AppHost.tap(payment.findViewById(R.id.btn_pay));

        // The provider's terms come from the server before anything is booked, so the test waits
        // for their dialog fragment.
        assertTrue(AppHost.runUntil(() -> payment.getSupportFragmentManager().findFragmentByTag("ProviderCancellationDialog") != null, 10_000));
        AppHost.run(300);
        DialogFragment terms = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("ProviderCancellationDialog");
        // The policy dates follow the same day-20 check-in as the details test, with one night
        // charged at 60.000 (180.000 over three nights); each note is listed once.
        assertEquals(Arrays.asList("Deluxe King Room Breakfast",
                "Cancellation on or before " + SHOWN.format(daysAhead(17)) + ", charge: KWD 0.000",
                "Cancellation from " + SHOWN.format(daysAhead(18)) + ", one night is charged: KWD 60.000",
                "Cancellation from the check-in date " + SHOWN.format(daysAhead(20)) + " or no-show, 100% of the booking is charged: KWD 180.000",
                "Check-in", "Check-in from 15:00, check-out until 12:00.", "Breakfast", "Breakfast is served from 06:30 to 10:30."),
                AppHost.visibleTexts(terms.getView().findViewById(R.id.llRoomDetails)));
        // rebuilt by the system, the screen does not keep terms that have lost their hotel and answer
        assertNull(AppHost.recreate(payment).getSupportFragmentManager().findFragmentByTag("ProviderCancellationDialog"));
        // Accepting the terms through the dialog's OK keeps the booking for later payment and
        // opens the booking page without a gateway.
        AppHost.tap(terms.getView().findViewById(R.id.llOK));

        HotelWebViewActivity page = HotelUser.follow(HotelWebViewActivity.class);
        String end = AppHost.browse(page.findViewById(R.id.wvContact));
        assertTrue(end, end.contains("/Hotel/PaylaterSuccess?TransactionId="));
        assertEquals("PayLater", lastBooking().get("Status").getAsString());
        assertEquals(180.0, lastBooking().get("Amount").getAsDouble(), 1e-9);
    }

    /** H8: a paid payment ends on the booking's voucher page; back from it goes home. */
    @Test
    public void paidPaymentShowsTheVoucher() throws Exception {
        HotelPaymentActivity payment = payment(review(memberGuestForm("Marina Bay Hotel", "Standard Room", R.id.btn_buy)));
        // 146.250 for the room plus the 0.250 SMS fee gives 146.500.
        assertEquals("KWD 146.500", text(payment, R.id.tvTotalPrice));
        // The server's billing hook is set to a lambda that accepts whatever it is given, so this
        // payment ends Confirmed instead of failing as in H7.
        StubServer.billing = what -> true;
        AppHost.tap(payment.findViewById(R.id.btn_pay));

        HotelWebViewActivity page = HotelUser.follow(HotelWebViewActivity.class);
        String end = AppHost.browse(page.findViewById(R.id.wvContact));
        JsonObject booking = lastBooking();
        assertEquals("Confirmed", booking.get("Status").getAsString());
        // The voucher address is built from the booking's transaction id, read as a long so it
        // matches the number in the address.
        assertTrue(end, end.endsWith("/Hotel/Voucher?TransactionId=" + booking.get("TransactionId").getAsLong()));
        String voucher;
        // The \A delimiter matches only at the start of input, so next() returns the whole page as
        // one token; try-with-resources closes the scanner and the stream.
        try (InputStream in = new URL(end).openStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            voucher = all.next();
        }
        for (String shown : new String[]{booking.get("Reference").getAsString(), "Marina Bay Hotel", "Standard Room", "Ms Sara Ahmed", "KWD 146.500"}) {
            assertTrue(shown, voucher.contains(shown));
        }
        // Back from the voucher page leads to the home screen instead of the earlier booking
        // screens.
        page.onBackPressed();
        assertNotNull(started(HomeActivity.class));
    }
}
