/*
 * Checks the rules and error paths behind the content features: which currencies the picker
 * offers, how the offer alerts switch gates notifications, how an offer page's host routes print
 * and download addresses, and what empty server lists show. Each test boots the host through
 * ContentSteps.boot. Where server data must differ, the test removes entries from StubServer's
 * store with drop before calling AppHost.home, so the app loads the reduced data when it starts.
 */
package com.travel.depkey.content;

import static com.travel.depkey.content.ContentSteps.item;
import static com.travel.depkey.content.ContentSteps.login;
import static com.travel.depkey.content.ContentSteps.notifications;
import static com.travel.depkey.content.ContentSteps.printRequested;
import static com.travel.depkey.content.ContentSteps.push;
import static com.travel.depkey.content.ContentSteps.root;
import static com.travel.depkey.content.ContentSteps.tap;
import static com.travel.depkey.content.ContentSteps.text;
import static com.travel.depkey.content.ContentSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.home.OfferWebActivity;
import com.travel.depkey.notification.NotificationActivity;
import com.travel.depkey.notification.OfferActivity;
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

/** The rules and error paths that the content jobs rest on: currencies offered, offer alerts, links, empty lists. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test, so server data removed by drop in one test is not carried into
        // the next.
        ContentSteps.boot();
    }

    @After
    public void stop() {
        // Stopping the server here lets the next test start a new one.
        AppHost.stopServer();
    }

    /**
     * Removes entries from a server data list: all of them when key is null, otherwise only those
     * whose key field equals value as a string; every element must then carry that key, or
     * getAsString is called on null.
     */
    private static void drop(String data, String key, String value) throws Exception {
        JsonArray list = StubServer.get().store.data(data).getAsJsonArray();
        // Walks from the end so that removing index i does not shift the elements still to be
        // visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonElement element = list.get(i);
            // With a null key the test short-circuits, so value is never read and may be null.
            if (key == null || value.equals(element.getAsJsonObject().get(key).getAsString())) {
                list.remove(i);
            }
        }
    }

    /** A currency that the server gives no rate for is not offered; closing the picker without a choice keeps KWD. */
    @Test
    public void currencyPickerOffersOnlyCurrenciesWithARate() throws Exception {
        // Both currencies are removed before the home screen starts, so the picker is built
        // without their rates.
        drop("currencies", "CurrencyCode", "QAR");
        drop("currencies", "CurrencyCode", "JOD");
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.rlCurrency);

        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, picker.findViewById(R.id.ll_QAR).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.ll_JOD).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_AED).getVisibility());
        // Closing with the icon picks nothing, so both the shown currency and the stored
        // preference stay KWD.
        tap(picker, R.id.ivClose);
        assertFalse(dialog.isShowing());
        assertEquals("KWD", text(root(home), R.id.tvCurrency));
        assertEquals("KWD", PreferenceUtils.getCurrency(home));
    }

    /**
     * A marketing link with TransactionType 1 and MarketingLinkId 11, used as the link of the
     * pushed messages below.
     */
    private static final String DUBAI =
            "https://www.trip-site.example/en/MarketingLink?TransactionType=1&MarketingLinkId=11";

    /**
     * Reads the home screen's alert checkbox; the menu toggle navCbNotification changes it.
     */
    private static boolean alertsOn(HomeActivity home) {
        return ((CheckBox) home.findViewById(R.id.cbNotification)).isChecked();
    }

    /**
     * The offer alerts switch shows the stored choice on every home screen, for guests and members alike, and a
     * message that comes while it is off makes no notification.
     */
    @Test
    public void offerAlertsSwitchShowsTheStoredChoiceAndSilencesMessages() throws Exception {
        HomeActivity home = AppHost.home();
        assertTrue("on until switched off", alertsOn(home));
        tap(root(home), R.id.ivMenu);
        tap(root(home), R.id.navCbNotification);
        assertFalse(alertsOn(home));
        // The message is pushed while alerts are off, so no notification is posted.
        push("Dubai weekend fares", DUBAI, "1", "deal-11");
        assertTrue(notifications().isEmpty());
        tap(root(home), R.id.ll_home);
        assertFalse("a guest's home screen keeps it off", alertsOn(home));

        // Logs in on the same activity to check that a member's home screen also reads the stored
        // choice rather than resetting it.
        login(home, "sara@example.com", "Travel123");
        tap(root(home), R.id.ll_home);
        assertFalse("a member's home screen keeps it off", alertsOn(home));
        tap(root(home), R.id.navCbNotification);
        tap(root(home), R.id.ll_home);
        assertTrue("and on once switched on", alertsOn(home));
        // The same message pushed after switching alerts back on now posts exactly one
        // notification.
        push("Dubai weekend fares", DUBAI, "1", "deal-11");
        assertEquals(1, notifications().size());
    }

    /** The offer page's host prints a print address that the page hands over, and downloads any other file. */
    @Test
    public void offerPageHostPrintsPrintAddressesAndDownloadsFiles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferWebActivity.class)
                .putExtra("url", "https://www.trip-site.example/en/viewPackageDetails/301/0/KWD");
        OfferWebActivity page = (OfferWebActivity) AppHost.launch(intent);
        AppHost.browse(page.findViewById(R.id.wvContact));
        // Calls the listener directly instead of ContentSteps.download, because these addresses
        // are not fetched from the server; the disposition and the length of 1200 are passed as
        // given.
        DownloadListener browser = shadowOf((WebView) page.findViewById(R.id.wvContact)).getDownloadListener();

        browser.onDownloadStart("https://www.trip-site.example/en/HotelVoucherPrint/880012", null,
                "attachment; filename=\"Hotel-print-DK7732.html\"", "text/html", 1200);
        assertTrue("printed", printRequested());
        // The print address leads only to printing and asks for no permission.
        assertNull("no download asked for", shadowOf(page).getLastRequestedPermission());

        browser.onDownloadStart("https://www.trip-site.example/en/DownloadHotelVouchers/880012", null,
                "attachment; filename=\"Hotel-DK7732.html\"", "text/html", 1200);
        // Any address other than a print address is treated as a download, so the storage
        // permission is requested.
        assertNotNull("a download asks for storage", shadowOf(page).getLastRequestedPermission());
    }

    /** A notification without a link is listed but opens nothing. */
    @Test
    public void notificationWithoutALinkOpensNothing() throws Exception {
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.imgNotification);
        // Uses item rather than row, because this row has no click listener and row looks only for
        // clickable views.
        View eid = item(root(home), R.id.rv_notification_holder, "Eid office hours");

        assertFalse(eid.hasOnClickListeners());
        eid.performClick();
        // Lets 300 ms of queued work run before checking that no activity was started.
        AppHost.run(300);
        assertNull(AppHost.nextStartedActivity());
    }

    /** With no offers on the server, the offers list, the notifications and a message's offers screen say so. */
    @Test
    public void emptyListsSayThereIsNothingToShow() throws Exception {
        // A null key empties each list completely.
        drop("offers", null, null);
        drop("notifications", null, null);
        HomeActivity home = AppHost.home();
        tap(root(home), R.id.ll_offers);
        waitFor(root(home), "No data available");
        tap(root(home), R.id.ll_home);
        tap(root(home), R.id.imgNotification);
        waitFor(root(home), "There are no offers right now. Please check again later.");

        push("New holiday packages", "offers", "0", "");
        notifications().get(0).contentIntent.send();
        AppHost.follow(NotificationActivity.class, 5_000);
        OfferActivity offers = (OfferActivity) AppHost.follow(OfferActivity.class, 5_000);
        String none = "There are no offers right now. Please check again later.";
        // Polls up to 10 seconds for an alert dialog with the message, since OfferActivity shows
        // it only after its load returns nothing.
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && none.equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10_000));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the alert finishes OfferActivity, leaving no empty screen behind.
        AppHost.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(offers.isFinishing());
    }
}
