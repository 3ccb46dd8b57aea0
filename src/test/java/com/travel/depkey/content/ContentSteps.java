package com.travel.depkey.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.travel.depkey.AppHost;
import com.travel.depkey.R;
import com.travel.depkey.notification.MyFirebaseMessagingService;
import com.travel.depkey.utilities.CommonFunctions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The user's, the browser's and Firebase's parts in the content tests: taps, rows, pages, downloads and messages. */
final class ContentSteps {

    private ContentSteps() {
    }

    /** The host's part before each test: the server and providers, and no update pending from an earlier start. */
    static void boot() throws Exception {
        AppHost.boot();
        CommonFunctions.updateApp = false;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static boolean shows(View root, String text) {
        return AppHost.visibleTexts(root).contains(text);
    }

    static void waitFor(View root, String text) {
        assertTrue("shown: " + text, AppHost.runUntil(() -> shows(root, text), 20_000));
    }

    /**
     * The innermost clickable view in a container whose texts include the given one (a list row, a pager page); a
     * list is scrolled down as the user would until the row shows.
     */
    static View row(View root, int containerId, String text) {
        View container = root.findViewById(containerId);
        View[] found = new View[1];
        assertTrue("row: " + text + " in " + AppHost.visibleTexts(root), AppHost.runUntil(() -> {
            found[0] = clickableWith(container, text);
            if (found[0] == null && container instanceof RecyclerView) {
                container.scrollBy(0, container.getHeight() / 2);
            }
            return found[0] != null;
        }, 20_000));
        return found[0];
    }

    /** The row of a list that shows the given text, scrolling down to it as the user would. */
    static View item(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        View[] found = new View[1];
        assertTrue("item: " + text, AppHost.runUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = AppHost.visibleTexts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            list.scrollBy(0, found[0] == null ? list.getHeight() / 2 : 0);
            return found[0] != null;
        }, 20_000));
        return found[0];
    }

    private static View clickableWith(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = clickableWith(group.getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.hasOnClickListeners() && AppHost.visibleTexts(view).contains(text) ? view : null;
    }

    static void tap(View root, int id) {
        AppHost.tap(root.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Logs in from the home screen's bar and waits until the bar offers logout. */
    static void login(Activity home, String email, String password) {
        tap(root(home), R.id.ll_login);
        type(root(home), R.id.login_email, email);
        type(root(home), R.id.login_password, password);
        tap(root(home), R.id.btn_login);
        assertTrue("logged in", AppHost.runUntil(() -> "Logout".equals(text(root(home), R.id.tv_login_name)), 15_000));
    }

    /** The browser's part: the text of a page, its tags dropped. */
    static String pageText(String url) throws Exception {
        String html = body((HttpURLConnection) new URL(url).openConnection());
        return html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ");
    }

    private static String body(HttpURLConnection connection) throws Exception {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * The browser's part when the page starts a download (its download and print links): a file answer goes to the
     * web view's download listener, as a browser hands downloads to the app.
     */
    static void download(WebView webView, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        String disposition = connection.getHeaderField("Content-Disposition");
        assertTrue("a file: " + url, disposition != null && disposition.startsWith("attachment"));
        shadowOf(webView).getDownloadListener().onDownloadStart(url, webView.getSettings().getUserAgentString(),
                disposition, connection.getContentType(), connection.getContentLengthLong());
        AppHost.run(300);
    }

    /** The user allows the permissions that the activity asked for. */
    static void allow(Activity activity) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, asked, granted);
        AppHost.run(300);
    }

    /** Firebase's part: a data message delivered to the app's messaging service. */
    static void push(String title, String link, String property, String searchId) {
        RemoteMessage message = new RemoteMessage.Builder("offers@fcm.googleapis.com").setMessageId("m-" + title)
                .addData("title", title).addData("message", title + " now on").addData("imageurl", "")
                .addData("property", property).addData("MarketingUrl", link).addData("SearchId", searchId).build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** PrintManager says so when asked to print on a device without a print service, as here. */
    static boolean printRequested() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PrintManager")) {
            if (item.msg.contains("print")) {
                return true;
            }
        }
        return false;
    }
}
