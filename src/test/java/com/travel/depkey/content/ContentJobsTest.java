/*
 * Drives the home screen's content features under Robolectric by tapping views, following the
 * activities they start and checking shown texts, web view addresses, dialogs, notifications and
 * downloads. Before each test, ContentSteps.boot starts the host and server and clears any pending
 * update flag; after each test the server is stopped. Tests that need other server data change
 * StubServer's store before calling AppHost.home, so the app loads the changed data when it
 * starts. The static fields CommonFunctions.updateApp and CommonFunctions.lang are read after the
 * steps that set them.
 */
package com.travel.depkey.content;

import static com.travel.depkey.content.ContentSteps.allow;
import static com.travel.depkey.content.ContentSteps.download;
import static com.travel.depkey.content.ContentSteps.notifications;
import static com.travel.depkey.content.ContentSteps.pageText;
import static com.travel.depkey.content.ContentSteps.printRequested;
import static com.travel.depkey.content.ContentSteps.push;
import static com.travel.depkey.content.ContentSteps.root;
import static com.travel.depkey.content.ContentSteps.row;
import static com.travel.depkey.content.ContentSteps.shows;
import static com.travel.depkey.content.ContentSteps.tap;
import static com.travel.depkey.content.ContentSteps.text;
import static com.travel.depkey.content.ContentSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.home.OfferWebActivity;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.notification.MyFirebaseMessagingService;
import com.travel.depkey.notification.NotificationActivity;
import com.travel.depkey.notification.OfferActivity;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * The content jobs from the home screen against the stand-in server: special offers (C3), the offers list and an
 * offer's page (C10), the currency picker (C11), the language switch (C12), terms and privacy (C13), push
 * notifications, their lists and the messaging token (C14), the web page host (C18) and the forced update (C21).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test, so no test depends on another test's screens or server data.
        ContentSteps.boot();
    }

    @After
    public void stop() {
        // Stopping the server here lets the next test's boot start a new one.
        AppHost.stopServer();
    }

    /** C3: a special offer on the home screen opens its dialog with the server's text. */
    @Test
    public void specialOfferOnTheHomeScreenOpensItsDialog() throws Exception {
        HomeActivity home = AppHost.home();
        // ContentSteps.boot cleared this flag, so it can be true only if this start found the
        // server's version newer.
        assertFalse("the server's version is the app's own: no update asked for", CommonFunctions.updateApp);
        // The row is found inside the pager, and the tap goes through AppHost rather than
        // performClick on the view.
        AppHost.tap(row(root(home), R.id.viewPagerOffers, "Istanbul city break"));

        // The offer dialog is the most recently created one, so this must run right after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View offer = dialog.getWindow().getDecorView();
        assertEquals("Istanbul city break", text(offer, R.id.txtTitle));
        assertEquals("Four nights in the old town with breakfast and a Bosphorus cruise.",
                text(offer, R.id.txtDescription).trim());
        tap(offer, R.id.imgClose);
        assertFalse(dialog.isShowing());
    }

    /** C10: the bottom bar's offers list shows the current offers; a row opens the offer's page. */
    @Test
    public void offersListOpensAnOffersPage() throws Exception {
        HomeActivity home = AppHost.home();
        // The offers list replaces the home content in the same activity, so root(home) is read
        // again afterwards.
        tap(root(home), R.id.ll_offers);
        View list = root(home);
        // The list loads asynchronously, so this polls for up to 20 seconds before the absence
        // check below is meaningful.
        waitFor(list, "Maldives beach escape");
        assertFalse("an ended offer is not listed", shows(list, "London summer saver"));
        View istanbul = row(list, R.id.rv_offers_holder, "Istanbul city break");
        // The row shows the offer's start and end dates in the dd MMM yyyy form.
        assertTrue(AppHost.visibleTexts(istanbul).containsAll(List.of("01 Jan 2026", "31 Dec 2030")));

        AppHost.tap(istanbul);
        // The tap starts OfferWebActivity, and follow waits up to 5 seconds for it to appear.
        OfferWebActivity page = (OfferWebActivity) AppHost.follow(OfferWebActivity.class, 5_000);
        WebView web = page.findViewById(R.id.wvContact);
        String url = AppHost.browse(web);
        // The address ends in the offer's number, 0 and the current currency; the currency test
        // below expects /302/0/USD in the same place.
        assertEquals("https://www.trip-site.example/en/viewPackageDetails/301/0/KWD", url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("Offer details", text(root(page), R.id.tvTitle));
        // Fetches the page over HTTP and strips its tags, so the check works on plain text.
        String text = pageText(url);
        assertTrue(text, text.contains("Istanbul city break") && text.contains("Adult KWD 189.000")
                && text.contains("Return flights"));
    }

    /** C11: the currency chosen in the menu prices the home deals and an offer's page at the server's rate. */
    @Test
    public void chosenCurrencyPricesTheDealsAndOffersAtTheServersRate() throws Exception {
        HomeActivity home = AppHost.home();
        // The deal price in KWD must be on screen before switching, so the later USD text shows a
        // real change.
        waitFor(root(home), "KWD 62.500");
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.rlCurrency);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapping a currency row both picks it and closes the picker, as the next two checks show.
        tap(picker, R.id.ll_USD);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("USD", text(root(home), R.id.tvCurrency));
        tap(root(home), R.id.ll_home);
        // The home deals are reloaded only after returning to the home tab, so the converted price
        // is waited for here.
        waitFor(root(home), "USD 203.13");
        tap(root(home), R.id.ll_offers);
        AppHost.tap(row(root(home), R.id.rv_offers_holder, "Maldives beach escape"));
        OfferWebActivity page = (OfferWebActivity) AppHost.follow(OfferWebActivity.class, 5_000);
        String url = AppHost.browse(page.findViewById(R.id.wvContact));
        // The offer address carries the chosen currency code in place of KWD.
        assertTrue(url, url.endsWith("/302/0/USD"));
        assertTrue(pageText(url).contains("Adult USD 2242.50"));
    }

    /** C2: the country chosen in the menu is kept, and the next home screen shows it. */
    @Test
    public void countryChosenInTheMenuIsKept() throws Exception {
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.rlCountry);
        // Typing "egy" filters the adapter, so item 0 is the first country that matches.
        AutoCompleteTextView search = ShadowDialog.getLatestDialog().findViewById(R.id.mAutoCompleteTextView);
        search.setText("egy");
        search.setText(String.valueOf(search.getAdapter().getItem(0)));
        // Calls the item listener directly, as a tap on the first suggestion would; null views are
        // passed, so the listener must not use them.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("EGYPT", text(root(home), R.id.tvCountry));

        tap(root(home), R.id.ll_home);
        // After the home tab reloads, the country is still there, possibly padded with whitespace,
        // hence the trim.
        assertEquals("EGYPT", text(root(home), R.id.tvCountry).trim());
    }

    /**
     * C12: the menu's language switch reloads the home screen with the server's Arabic offers and the app's Arabic
     * labels laid out right to left, and back.
     */
    @Test
    public void languageSwitchReloadsHomeInArabicAndBack() throws Exception {
        HomeActivity home = AppHost.home();
        waitFor(root(home), "Istanbul city break");
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.llNavArabic);

        // The language switch starts a new HomeActivity rather than updating the current one, so
        // the test follows it.
        HomeActivity arabic = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);
        assertEquals("ar", CommonFunctions.lang);
        // The offer titles now come from the server in Arabic, and the layout direction becomes
        // right to left.
        waitFor(root(arabic), "عطلة في إسطنبول");
        assertTrue("the Flights tile in Arabic", shows(root(arabic), "الطيران"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, root(arabic).getLayoutDirection());
        tap(root(arabic), R.id.ivMenu);
        // Switching back again starts a fresh HomeActivity, and the English checks run on that new
        // activity.
        tap(root(arabic), R.id.llNavEnglish);

        HomeActivity english = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);
        assertEquals("en", CommonFunctions.lang);
        waitFor(root(english), "Istanbul city break");
        assertTrue("the Flights tile in English", shows(root(english), "Flights"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, root(english).getLayoutDirection());
    }

    /** C13: the terms and the privacy policy open from the menu. */
    @Test
    public void termsAndPrivacyPagesOpenFromTheMenu() throws Exception {
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.llNavTermsOfConditions);
        // Each page opens as its own activity, and the back icon finishes it so the menu on the
        // home screen can be used again.
        Activity terms = AppHost.follow(TermsConditionHomeActivity.class, 5_000);
        assertEquals("Terms and Conditions", text(root(terms), R.id.tvTitle));
        assertTrue(text(root(terms), R.id.tvText).contains("These terms and conditions apply to bookings"));
        tap(root(terms), R.id.ivBack);
        assertTrue(terms.isFinishing());

        // Taps the menu item on the home root again, since the terms activity has finished.
        tap(root(home), R.id.llNavPrivacyPolicy);
        Activity privacy = AppHost.follow(PrivacyPolicyHomeActivity.class, 5_000);
        assertEquals("Privacy Policy", text(root(privacy), R.id.tvTitle));
        assertTrue(text(root(privacy), R.id.tvText).contains("We do not sell your information."));
    }

    /** C14: a message makes a notification that opens the offers list; a typed offer there opens its flight deal. */
    @Test
    public void pushMessageOpensTheOffersListAndItsDeals() throws Exception {
        // The home screen must be running before the message arrives.
        AppHost.home();
        // Sends a message whose link is "offers" with property "0" and no search id, the
        // combination that opens the offers list.
        push("New holiday packages", "offers", "0", "");
        // Index 0 is the first notification posted, since this test sends only one message.
        Notification notification = notifications().get(0);
        assertEquals("New holiday packages", notification.extras.getString(Notification.EXTRA_TITLE));

        // Sending the content intent first starts NotificationActivity, which then hands over to
        // OfferActivity; both hops are followed in order.
        notification.contentIntent.send();
        AppHost.follow(NotificationActivity.class, 5_000);
        OfferActivity offers = (OfferActivity) AppHost.follow(OfferActivity.class, 5_000);
        waitFor(root(offers), "Marina Bay Hotel deal");
        assertFalse("ended", shows(root(offers), "Spring sale"));
        assertFalse("withdrawn", shows(root(offers), "Summer camp trips"));

        // Dubai weekend fares is a row whose type leads to a flight deal rather than a web page.
        AppHost.tap(row(root(offers), R.id.recycler_view, "Dubai weekend fares"));
        AppHost.follow(NotificationActivity.class, 5_000);
        // Allows up to 20 seconds, much longer than the other hops.
        Activity deal = AppHost.follow(FlightDetails.class, 20_000);
        assertNotNull("the flight deal opens", deal);
    }

    /** C14: the bell opens the in-app notifications, whose link opens the offers list; a new token is saved. */
    @Test
    public void inAppNotificationsListAndMessagingToken() throws Exception {
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.imgNotification);
        View list = root(home);
        View packages = row(list, R.id.rv_notification_holder, "New holiday packages");
        assertTrue(AppHost.visibleTexts(packages).containsAll(List.of("01 Mar 2026", "31 Dec 2030")));
        AppHost.tap(packages);
        // The tap only records the intent; the test checks its target and launches it itself.
        Intent opened = AppHost.nextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        AppHost.launch(opened);
        assertNotNull(AppHost.follow(OfferActivity.class, 5_000));

        // Builds the messaging service and calls onNewToken directly; saving is asynchronous, so
        // the server store is polled for up to 10 seconds.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-7f3a");
        assertTrue("the token is saved on the server", AppHost.runUntil(
                () -> StubServer.get().store.pushTokens().contains("fcm-token-7f3a"), 10_000));
    }

    /** C18: the web host shows a booking's e-ticket, downloads it, prints it, and goes home. */
    @Test
    public void webHostShowsATicketAndDownloadsAndPrintsIt() throws Exception {
        // The booking is put in the server's store before the app starts, so the ticket address
        // for transaction 880011 has data to show.
        JsonObject booking = new JsonObject();
        booking.addProperty("Type", "Flight");
        booking.addProperty("Reference", "DK7731");
        booking.addProperty("TransactionId", 880011L);
        booking.addProperty("Email", "guest@example.com");
        booking.addProperty("Status", "Confirmed");
        booking.addProperty("Created", "2026-12-01T10:00:00");
        booking.addProperty("Amount", 62.5);
        booking.addProperty("Currency", "KWD");
        booking.add("Details", JsonParser.parseString("{\"FlightTrip\":{\"FlightJourneys\":[]},"
                + "\"Passengers\":[{\"FirstName\":\"Sara\",\"LastName\":\"Ahmed\"}]}"));
        StubServer.get().store.addBooking(booking);
        HomeActivity home = AppHost.home();

        // The booking screens open their ticket address in the web host.
        Intent intent = new Intent(home, WebViewActivity.class).putExtra("url",
                Utils.format(SyncUtils.URL_FLIGHT_VIEW_TICKET, CommonFunctions.lang, "880011"));
        WebViewActivity host = (WebViewActivity) AppHost.launch(intent);
        WebView web = host.findViewById(R.id.wvContact);
        // browse loads the web view and returns the address it ended on.
        String url = AppHost.browse(web);
        assertTrue(pageText(url).contains("DK7731"));

        // The ticket's download and print addresses, as the page's links open them.
        String file = "https://www.travelbooking.example/en/FlightVoucherDownload/880011";
        // Fetches the file address, checks that it answers with an attachment, and passes it to
        // the web view's download listener.
        download(web, file);
        // The host asks for storage permission first, and the DownloadManager request is made only
        // after it is granted.
        allow(host);
        DownloadManager downloads = (DownloadManager) host.getSystemService(Activity.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(file, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("Downloading file…", ShadowToast.getTextOfLatestToast());

        // A print address goes to the system print path, so the download count stays at 1.
        download(web, "https://www.travelbooking.example/en/FlightVoucherPrint/880011");
        assertEquals("a print, no second download", 1, shadowOf(downloads).getRequestCount());
        assertTrue("the system is asked to print", printRequested());

        // The home button finishes the web host and brings back HomeActivity.
        tap(root(host), R.id.rl_home);
        assertTrue(host.isFinishing());
        assertNotNull(AppHost.follow(HomeActivity.class, 1_000));
    }

    /** C21: a newer version on the server blocks the app with the update dialog; closing it ends the app. */
    @Test
    public void newerVersionOnTheServerBlocksTheApp() throws Exception {
        // The raised version is written before the home screen starts, so the version check on
        // start sees it.
        StubServer.get().store.data("app").getAsJsonObject().addProperty("version_android", 18);
        HomeActivity home = AppHost.home();

        AlertDialog dialog = null;
        // Keeps the latest AlertDialog among all the dialogs shown and skips other dialog types.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof AlertDialog ? (AlertDialog) shown : dialog;
        }
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "New update available"));
        // The negative button closes the update dialog and finishes the home activity.
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }
}
