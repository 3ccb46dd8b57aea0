/*
 * Drives the sports booking screens under Robolectric, from event details through the guest form,
 * review and payment to the page the payment ends on, with StubServer answering the app's calls.
 * Each test boots AppHost first and stops its server afterwards. The SportsSteps helpers reach the
 * details and guest screens. The private helpers here go on from there and must be called in
 * order: review(), then payment(), then pay(). pay() stores the web screen in the field web, which
 * later steps read. Whether a payment is confirmed depends on StubServer.billing. Results are
 * checked by finding the booking in StubServer's store by the transaction id in the final address.
 */
package com.travel.depkey.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.Sports.Model.CustomerModel;
import com.travel.depkey.Sports.Model.DeliveryAddressModel;
import com.travel.depkey.Sports.Model.PaymentRequestModel;
import com.travel.depkey.Sports.activity.SportsDetailsActivity;
import com.travel.depkey.Sports.activity.SportsImageViewActivity;
import com.travel.depkey.Sports.activity.SportsPaxActivity;
import com.travel.depkey.Sports.activity.SportsPaxReviewActivity;
import com.travel.depkey.Sports.activity.SportsPaymentActivity;
import com.travel.depkey.Sports.activity.SportsWebActivity;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.notification.NotificationActivity;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** S3 event details, S4 guests and delivery (the membership gate), S5 review, S6 payment, S7 the voucher page. */
@RunWith(RobolectricTestRunner.class)
public class SportsBookingTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Casts the view to TextView, so an id that belongs to another kind of view fails with a
     * ClassCastException instead of a wrong value.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gathers every text that AppHost reports as visible under the view, so a whole tab or row can
     * be checked in one assertion.
     */
    private static List<String> texts(Activity activity, int id) {
        return AppHost.visibleTexts(activity.findViewById(id));
    }

    @Test
    public void detailsShowTicketsOverviewSeatingAndVenueAndTakeTheChosenQuantity() throws Exception {
        SportsDetailsActivity details = SportsSteps.details();
        assertEquals("Gulf Falcons vs Desert Stars", text(details, R.id.tvCaption));
        // The expected date is built from AppHost.daysAhead(1) and SportsSteps.format rather than
        // written out, so it follows the day the test runs.
        assertEquals(SportsSteps.format(AppHost.daysAhead(1), "dd MMM yyyy") + ", 19:30 Hrs", text(details, R.id.tvDate));
        assertEquals("Kuwait City,Kuwait-Harbour Stadium", text(details, R.id.tvVenue));
        // Three children are expected directly under the first tab's container, one per row the
        // details show there.
        assertEquals(3, ((ViewGroup) details.findViewById(R.id.tab1)).getChildCount());
        View first = SportsSteps.category(details, "Category 1");
        // All four seat lines that a row has room for, in order; a fifth is not shown.
        List<String> lines = AppHost.visibleTexts(first);
        // subList(2, 6) skips the row's first two texts and compares the next four in order; the
        // whole row is printed as the message if they differ.
        assertEquals(lines.toString(), List.of("West Stand", "Lower tier", "Rows 1-14", "Halfway line"), lines.subList(2, 6));
        assertFalse(lines.contains("Padded seats"));
        // The quantity spinner must offer exactly two entries for this category.
        assertEquals("only the two left can be booked", 2, ((Spinner) first.findViewById(R.id.spnTicket)).getAdapter().getCount());

        TabLayout tabs = details.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // Selecting a tab only queues the change, so the clock runs 200 ms before the tab's texts
        // are read.
        AppHost.run(200);
        assertTrue(texts(details, R.id.tab2).toString(), texts(details, R.id.tab2).contains("Gulf Champions Cup (Football)"));
        // The first tab's container must show nothing once another tab is selected.
        assertTrue(texts(details, R.id.tab1).isEmpty());
        tabs.getTabAt(2).select();
        AppHost.run(200);
        assertTrue(texts(details, R.id.tab3).toString(), texts(details, R.id.tab3).contains("West Stand"));

        AppHost.tap(details.findViewById(R.id.ivBg));
        // Tapping the image only records a started intent; nextStartedActivity takes it so its
        // target and imageUrl extra can be checked before launch actually opens the screen.
        Intent image = AppHost.nextStartedActivity();
        assertEquals(SportsImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://cdn.travel-app.example/sports/venues/601.jpg", image.getStringExtra("imageUrl"));
        AppHost.launch(image);

        // Ticket categories are looked up in the first tab, so it is selected again before a
        // quantity is chosen.
        tabs.getTabAt(0).select();
        AppHost.run(200);
        SportsPaxActivity pax = SportsSteps.pax(details, "Category 1", 2);
        assertEquals(2, pax.getIntent().getIntExtra("quantity", 0));
        // The chosen ticket reaches the guest screen as a serialized Ticket extra, together with
        // the quantity of two.
        assertEquals("9001-1", ((Ticket) pax.getIntent().getSerializableExtra("ticket")).getTicketDataId());
        assertEquals("2", text(pax, R.id.tvQuantity));
    }

    @Test
    public void dealLinkOpensItsEventWithTheDealsDatesToBook() throws Exception {
        AppHost.home();
        // Builds the intent NotificationActivity receives, with a notification link whose query
        // carries the deal's Type and MarketingLinkId; the app is booted through home first.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra("fromMessaginservice", true).putExtra("property", "12").putExtra("searchId", "")
                .putExtra("notifyLink", "https://www.travel.example/en/SportsDeal?Type=12&MarketingLinkId=1201");
        AppHost.launch(notification);
        // follow waits up to 10 s for the details screen that the notification leads to.
        SportsDetailsActivity deal = (SportsDetailsActivity) AppHost.follow(SportsDetailsActivity.class, 10_000);
        assertEquals("Coral City FC vs Harbour United", text(deal, R.id.tvCaption));
        assertEquals("Doha,Qatar-Pearl Dome", text(deal, R.id.tvVenue));
        // A deal shows a date span in its header, from today to twelve days ahead, instead of a
        // single event date.
        assertEquals(SportsSteps.format(AppHost.daysAhead(0), "dd MMM yyyy") + " - "
                + SportsSteps.format(AppHost.daysAhead(12), "dd MMM yyyy"), text(deal, R.id.tvHeaderDate));
        assertEquals(2, ((ViewGroup) deal.findViewById(R.id.tab1)).getChildCount());

        AppHost.tap(SportsSteps.category(deal, "Gallery").findViewById(R.id.btnBuy));
        SportsPaxActivity pax = (SportsPaxActivity) AppHost.follow(SportsPaxActivity.class, 5_000);
        assertTrue(pax.getIntent().getBooleanExtra("isDeal", false));
        // The guest screen must repeat the deal's header date as shown on the details screen.
        assertEquals(text(deal, R.id.tvHeaderDate), text(pax, R.id.tvHeaderDate));
    }

    @Test
    public void guestCannotBookAndIsOfferedRegistrationAndLogin() throws Exception {
        SportsPaxActivity pax = SportsSteps.pax(SportsSteps.details(), "Category 2", 1);
        // A guest is not logged in, so Next stays disabled while the login and register buttons
        // are shown.
        assertFalse("Next is off for guests", pax.findViewById(R.id.btnNext).isEnabled());
        assertTrue(pax.findViewById(R.id.btnLogin).isShown());
        assertTrue(pax.findViewById(R.id.btnRegister).isShown());

        // Tapping a form field as a guest raises the register-or-log-in prompt instead of letting
        // the guest type.
        AppHost.tap(pax.findViewById(R.id.etFirstname));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(prompt.getWindow().getDecorView()).contains("Please register or log in as a member to book."));
        // The prompt is an androidx AlertDialog, so its positive button is reached through that
        // class; tapping it must start registration with the fromSports flag.
        AppHost.tap(((androidx.appcompat.app.AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent register = AppHost.nextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("register", register.getStringExtra("type"));
        assertTrue(register.getBooleanExtra("fromSports", false));

        AppHost.tap(pax.findViewById(R.id.btnLogin));
        Intent login = AppHost.nextStartedActivity();
        assertEquals("login", login.getStringExtra("type"));
        // The login intent carries the chosen quantity, here one ticket.
        assertEquals(1, login.getIntExtra("quantity", 0));

        // The screen's own login form logs the guest in; an expired member still cannot go on.
        AppHost.logInHere(pax, "sara@example.com", "Travel123");
        // Polls until the login is saved in preferences; the extra second lets the screen finish
        // reacting before Next is checked for an expired member.
        assertTrue(AppHost.runUntil(() -> PreferenceUtils.isLogined(pax), 15_000));
        AppHost.run(1_000);
        assertFalse(pax.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void guestGetsBackTheHotelDeliveryOfTheLastBookingForm() throws Exception {
        // Builds a saved booking form with one customer and one hotel delivery address, as the
        // guest screen would read it back.
        CustomerModel customer = new CustomerModel();
        customer.setTittle("Ms");
        customer.setFirstName("Sara");
        customer.setLastName("Ahmed");
        customer.setEmail("sara@example.com");
        customer.setMobileCode("+965");
        customer.setPhoneNumber("55512345");
        DeliveryAddressModel address = new DeliveryAddressModel();
        address.setAddressAvilable(true);
        address.setFullName("Sara Ahmed");
        address.setHotelName("Corniche Palace");
        address.setHotelAddress("Gulf Road 7");
        address.setCheckinDate("17/12/2026");
        PaymentRequestModel form = new PaymentRequestModel();
        form.setCustomer(new ArrayList<>(List.of(customer)));
        form.setDeliveryAddress(new ArrayList<>(List.of(address)));
        form.setProvShipId("1005");

        SportsDetailsActivity details = SportsSteps.details();
        // Saved under the key the guest screen restores from, after details opens and before the
        // guest screen is opened.
        InternalStorage.writeObject(RuntimeEnvironment.getApplication(), "Recent_Pax_Data_Sports", form);
        SportsPaxActivity pax = SportsSteps.pax(details, "Category 1", 1);

        assertEquals("Sara", text(pax, R.id.etFirstname));
        // Restoring hotel delivery must both tick its radio button and show the hotel form filled
        // from the saved address.
        assertTrue("hotel delivery chosen again", ((android.widget.RadioButton) pax.findViewById(R.id.rbHoteldel)).isChecked());
        assertTrue("the hotel form is on the screen", pax.findViewById(R.id.eHotelName).isShown());
        assertEquals("Corniche Palace", text(pax, R.id.eHotelName));
        assertEquals("Gulf Road 7", text(pax, R.id.eHotelAddress));
    }

    @Test
    public void expiredMemberIsBlockedAndOfferedRenewalAndBooksOnceItIsPaid() throws Exception {
        SportsPaxActivity guest = SportsSteps.pax(SportsSteps.details(), "Category 2", 1);
        RegisterActivity login = SportsSteps.logIn(guest, "omar@example.com", "Travel456");
        // Going back from the login screen returns to the guest screen, now for a logged-in
        // member.
        login.onBackPressed();
        SportsPaxActivity blocked = (SportsPaxActivity) AppHost.follow(SportsPaxActivity.class, 5_000);
        // The member's first name appearing shows that the profile has loaded; only then are the
        // block panel and buttons checked.
        assertTrue("the member's details", AppHost.runUntil(() -> "Omar".equals(text(blocked, R.id.etFirstname)), 10_000));
        assertTrue(blocked.findViewById(R.id.llBookingBlock).isShown());
        assertTrue(blocked.findViewById(R.id.btnRenew).isShown());
        assertFalse(blocked.findViewById(R.id.btnLogin).isShown());
        assertFalse("an expired member cannot go on", blocked.findViewById(R.id.btnNext).isEnabled());

        AppHost.tap(blocked.findViewById(R.id.btnRenew));
        MemberShipPaxActivity renewal = (MemberShipPaxActivity) AppHost.follow(MemberShipPaxActivity.class, 5_000);
        assertTrue(renewal.getIntent().getBooleanExtra("fromSports", false));
        // From here StubServer approves payments, so the renewal that SportsSteps.renew completes
        // is paid and the member returns unblocked.
        StubServer.billing = what -> true;
        SportsPaxActivity member = SportsSteps.renew(renewal);
        assertFalse(member.findViewById(R.id.llBookingBlock).isShown());
        assertEquals("Khalid", text(member, R.id.etLastname));
        assertEquals("+965", text(member, R.id.tvCountrycode));

        // The member picks the delivery and gives the missing address; Next opens the review.
        AppHost.tap(member.findViewById(R.id.rbHticket));
        // With the e-ticket delivery and no address, Next must set the required-field error and
        // start no screen, hence the null from nextStartedActivity.
        AppHost.tap(member.findViewById(R.id.btnNext));
        assertEquals("This field is required.", String.valueOf(((TextView) member.findViewById(R.id.etAddress)).getError()));
        assertEquals(null, AppHost.nextStartedActivity());
        ((TextView) member.findViewById(R.id.etAddress)).setText("Block 4, Salmiya");
        AppHost.tap(member.findViewById(R.id.btnNext));
        Intent review = AppHost.nextStartedActivity();
        assertEquals(SportsPaxReviewActivity.class.getName(), review.getComponent().getClassName());
        // The guest details reach the review screen as a HashMap extra; its Title is the member's
        // title.
        assertEquals("Mr", ((HashMap<?, ?>) review.getSerializableExtra("mapDetails")).get("Title"));
    }

    /** A paid member's guest screen, the address typed, Next: the review. */
    private static SportsPaxReviewActivity review() throws Exception {
        // memberPax gives the guest screen of a member whose renewal is paid, so only the address
        // is missing before Next.
        SportsPaxActivity pax = SportsSteps.memberPax();
        ((TextView) pax.findViewById(R.id.etAddress)).setText("Block 4, Salmiya");
        AppHost.tap(pax.findViewById(R.id.btnNext));
        SportsPaxReviewActivity review = (SportsPaxReviewActivity) AppHost.follow(SportsPaxReviewActivity.class, 5_000);
        // The review must come up with the non-refundable box ticked; waiting on it also lets the
        // review finish loading before it is used.
        assertTrue("refund protection offered", AppHost.runUntil(
                () -> ((CompoundButton) review.findViewById(R.id.cbNonRefundableBooking)).isChecked(), 10_000));
        return review;
    }

    /** The review's Next: the payment screen, once its gateways are shown. */
    private static SportsPaymentActivity payment(SportsPaxReviewActivity review) throws Exception {
        AppHost.tap(review.findViewById(R.id.btnNext));
        SportsPaymentActivity payment = (SportsPaymentActivity) AppHost.follow(SportsPaymentActivity.class, 5_000);
        // An empty total means the gateways have not loaded yet, so this polls until the total is
        // filled.
        assertTrue("gateways shown", AppHost.runUntil(() -> !text(payment, R.id.tvTotalPrice).isEmpty(), 10_000));
        return payment;
    }

    @Test
    public void reviewTakesTheHotelDeliveryFormSmsAndRefundChoice() throws Exception {
        SportsPaxReviewActivity review = review();
        assertEquals("Mr Omar Khalid", text(review, R.id.tvName));
        // Label and value must be one text; a bare "Section:" would mean they were shown apart.
        assertEquals("Section: Category 1", text(review, R.id.tvSeatSection));
        assertFalse(AppHost.visibleTexts(review.getWindow().getDecorView()).contains("Section:"));
        assertTrue("home delivery, the first method, is chosen", ((CompoundButton) review.findViewById(R.id.rbHomeDelivery)).isChecked());
        assertEquals("KWD 45.250", text(review, R.id.tvPrice));
        AppHost.tap(review.findViewById(R.id.ll_booking_sms));
        // Unticking SMS takes off its 0.25 fee, from 45.250 to 45.000; tapping the row again turns
        // SMS back on.
        assertEquals("no SMS, no SMS fee", "KWD 45.000", text(review, R.id.tvPrice));
        AppHost.tap(review.findViewById(R.id.ll_booking_sms));
        AppHost.tap(review.findViewById(R.id.cbRefundableBooking));
        // The refundable option adds 8% of the 45.000 ticket price: 45.000 × 1.08 = 48.600, plus
        // the 0.25 SMS fee gives 48.850.
        assertEquals("8% refund protection", "KWD 48.850", text(review, R.id.tvPrice));

        AppHost.tap(review.findViewById(R.id.rbHoteldel));
        assertTrue("hotel delivery asks where the guest stays", review.findViewById(R.id.llHotelStay).isShown());
        AppHost.tap(review.findViewById(R.id.llHotelStay));
        AppHost.tap(review.findViewById(R.id.btnNext));
        // Hotel delivery checks the guest name first; an empty name sets the 2-to-49-character
        // error and Next starts nothing.
        assertEquals("Guest name must have 2 to 49 characters.", String.valueOf(((TextView) review.findViewById(R.id.etGuestName)).getError()));
        assertEquals(null, AppHost.nextStartedActivity());
        ((TextView) review.findViewById(R.id.etGuestName)).setText("Omar Khalid");
        ((TextView) review.findViewById(R.id.eHotelName)).setText("Corniche Palace");
        ((TextView) review.findViewById(R.id.eHotelAddress)).setText("Gulf Road 7");
        ((TextView) review.findViewById(R.id.etNotes)).setText("Late arrival\nGate \"B\"");

        SportsPaymentActivity payment = payment(review);
        // Two tickets, hotel delivery 6, SMS 0.25, KNET 0.25, and 8% refund protection.
        assertEquals("KWD 104.220", text(payment, R.id.tvTotalPrice));
        // pay returns the address where the payment page ends; booking finds the stored booking by
        // its transaction id, and Details.Delivery holds the delivery chosen on the review.
        JsonObject delivery = booking(pay(payment)).getAsJsonObject("Details").getAsJsonObject("Delivery");
        assertEquals("1005", delivery.get("ProvShipId").getAsString());
        JsonObject hotel = delivery.getAsJsonObject("Address");
        assertEquals("Corniche Palace", hotel.get("HotelName").getAsString());
        assertEquals("Gulf Road 7", hotel.get("HotelAddress").getAsString());
        assertEquals("a note on two lines reaches the booking as typed", "Late arrival\nGate \"B\"", hotel.get("AdditionalNote").getAsString());
        assertTrue(hotel.get("AddressAvilable").getAsBoolean());
    }

    @Test
    public void paymentTakesTheGatewayAndCouponAndAnUnpaidPaymentEndsAtTheFailurePage() throws Exception {
        SportsPaymentActivity payment = payment(review());
        // Each line shows its label once, and the summary reads two tickets at their price.
        List<String> shown = AppHost.visibleTexts(payment.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Section: Category 1", "Price per ticket: KWD 45.000", "Shipping cost: KWD 4.500")));
        // None of the labels may appear alone, which would mean a label and its value were split
        // into two texts.
        assertFalse(shown.toString(), shown.contains("Section:") || shown.contains("Price per ticket:") || shown.contains("Shipping cost:"));
        // The parent of the quantity view holds the whole summary line, so all four of its texts
        // are compared in order.
        assertEquals(Arrays.asList("Tickets", "2", "×", "KWD 45.000"), AppHost.visibleTexts((View) payment.findViewById(R.id.tvQuantityP).getParent()));
        assertTrue(payment.findViewById(R.id.ll_tap).isShown());
        assertTrue(payment.findViewById(R.id.llMigscard).isShown());
        // In this setup the card gateways are shown and the KNET tap option is hidden.
        assertFalse(payment.findViewById(R.id.ll_tapknet).isShown());
        // Two tickets at 45, home delivery 4.5, SMS 0.25, KNET 0.25.
        assertEquals("KWD 95.000", text(payment, R.id.tvTotalPrice));
        AppHost.tap(payment.findViewById(R.id.ll_tap));
        // The card gateway drops the 0.25 KNET fee and adds 2.5%: (90 + 4.5 + 0.25) × 1.025 =
        // 97.11875, shown as 97.120.
        assertEquals("card fee 2.5%", "KWD 97.120", text(payment, R.id.tvTotalPrice));

        ((TextView) payment.findViewById(R.id.etCoupon)).setText("NOPE");
        AppHost.tap(payment.findViewById(R.id.btnCouponCode));
        // An unknown code must raise the invalid-coupon alert; polling allows for the server round
        // trip.
        assertTrue(AppHost.runUntil(() -> "This coupon code is not valid.".equals(alertMessage()), 10_000));
        ((TextView) payment.findViewById(R.id.etCoupon)).setText("WELCOME10");
        AppHost.tap(payment.findViewById(R.id.btnCouponCode));
        assertTrue(AppHost.runUntil(() -> "The coupon code has been applied.".equals(alertMessage()), 10_000));
        assertEquals("KWD 9.000", text(payment, R.id.tvCouponFees));
        // The coupon takes 9.000, 10% of the 90 for tickets: (81 + 4.5 + 0.25) × 1.025 = 87.89375,
        // shown as 87.890.
        assertEquals("10% off the tickets, card fee on the rest", "KWD 87.890", text(payment, R.id.tvTotalPrice));

        AppHost.tap(payment.findViewById(R.id.btnPay));
        // Pay without the terms ticked must raise only this alert; pay() ticks the box before
        // tapping Pay again.
        assertEquals("Please accept the Terms and Conditions and the Privacy Policy", alertMessage());
        // This test does not set StubServer.billing to approve, as the paid tests do, and the
        // payment is expected to end at the failure page.
        String end = pay(payment);
        assertTrue(end, end.contains("/Sports/GeneralBookingFailure?TransactionId="));
        // web was set by the pay() call just above; its back button on the failure page must lead
        // to the home screen.
        AppHost.tap(web.findViewById(R.id.ivBack));
        Intent home = AppHost.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        JsonObject booking = booking(end);
        assertEquals("PaymentFailed", booking.get("Status").getAsString());
        // The stored amount must equal the total shown after the coupon and card fee, compared
        // within 1e-9.
        assertEquals(87.89, booking.get("Amount").getAsDouble(), 1e-9);
        assertEquals("the delivery shown is the one booked", "1002",
                booking.getAsJsonObject("Details").getAsJsonObject("Delivery").get("ProvShipId").getAsString());
    }

    @Test
    public void paidBookingShowsItsVoucherToPrintAndDownload() throws Exception {
        // Makes StubServer approve the payment so that it ends at the voucher page.
        StubServer.billing = what -> true;
        SportsPaxReviewActivity review = review();
        AppHost.tap(review.findViewById(R.id.rbHticket));
        SportsPaymentActivity payment = payment(review);
        // The e-ticket has no delivery cost: 90 + 0.25 SMS + 0.25 KNET = 90.500.
        assertEquals("e-ticket, no delivery cost", "KWD 90.500", text(payment, R.id.tvTotalPrice));
        String voucher = pay(payment);
        assertTrue(voucher, voucher.contains("/Sports/SportsVoucher?TransactionId="));
        JsonObject booking = booking(voucher);
        assertEquals("Confirmed", booking.get("Status").getAsString());
        // The stored delivery id must be the e-ticket's and not home delivery's 1002.
        assertEquals("1006", booking.getAsJsonObject("Details").getAsJsonObject("Delivery").get("ProvShipId").getAsString());

        // The voucher's print page goes to the printer, its download to the downloads; a print page that comes
        // as a file is printed too, not downloaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String print = voucher.replace("SportsVoucher?", "SportsVoucherPrint?");
        // The storage permissions are granted first, so the download path is not stopped by a
        // permission check; a print address sent as a PDF attachment must still leave the download
        // manager with no request.
        web.onDownloadStart(print, "", "attachment; filename=voucher.pdf", "application/pdf", 100);
        DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // The download address must add exactly one request, which tells it apart from the print
        // address above.
        web.onDownloadStart(voucher.replace("SportsVoucher?", "DownloadSportsVoucher?"), "", "attachment", "text/html", 100);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /** The payment page's screen of the last pay(). */
    private SportsWebActivity web;

    /** Accept the terms, Pay: the payment page, which the browser follows; returns the address where it ends. */
    private String pay(SportsPaymentActivity payment) throws Exception {
        ((CompoundButton) payment.findViewById(R.id.cbTerms)).setChecked(true);
        // follow waits up to 10 s for the payment page's screen, which is kept in web for later
        // steps.
        AppHost.tap(payment.findViewById(R.id.btnPay));
        web = (SportsWebActivity) AppHost.follow(SportsWebActivity.class, 10_000);
        // AppHost.browse follows the page and its redirects in the web view and returns the final
        // address.
        return AppHost.browse(web.findViewById(R.id.wvContact));
    }

    private static String alertMessage() {
        // Returns null when no alert exists or the latest one was dismissed, so polling callers
        // keep waiting instead of matching an old message.
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null || !alert.isShowing() ? null : shadowOf(alert).getMessage().toString();
    }

    /** The booking that the stand-in keeps under the TransactionId of a payment page's end address. */
    private static JsonObject booking(String address) {
        // The greedy pattern keeps only what follows the last TransactionId=, so an address ending
        // in TransactionId=57 gives 57.
        String id = address.replaceAll(".*TransactionId=", "");
        for (JsonObject booking : StubServer.get().store.bookings()) {
            if (booking.get("TransactionId").getAsString().equals(id)) {
                return booking;
            }
        }
        // No stored booking with that id fails the test with the id in the message.
        throw new AssertionError("no booking " + id);
    }
}
