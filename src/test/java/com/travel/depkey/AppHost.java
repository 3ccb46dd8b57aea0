package com.travel.depkey;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.Currency.DbHelper;
import com.travel.depkey.myprofile.MyProfileFragment;
import com.travel.depkey.utilities.FlightDbHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric, for the start and the tests: the stand-in server, the
 * launch of each activity that the app starts (as Android's activity manager would), and a clock that runs while
 * the app's network threads work.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the stand-in server and the content providers that the manifest declares (Android installs them when
     * the process starts; Robolectric leaves that to the host). Call it from the test, once Robolectric's
     * environment is set up.
     */
    public static void boot() throws Exception {
        retrofitAsOnADevice();
        // A new process: the app's database helpers hold the previous test's files.
        DbHelper.flightHelper = null;
        FlightDbHelper.flightHelper = null;
        HomeActivity.alert = false;
        MyProfileFragment.pro_pic_update = false;
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Retrofit calls back on the main thread, as the app's callbacks expect, only when it takes the VM for Android's
     * (java.vm.name "Dalvik", as on a device); the VM says so while Retrofit looks.
     */
    private static void retrofitAsOnADevice() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Lets the main looper's clock run in 50 ms steps until the condition holds or the real-time limit passes. */
    public static boolean runUntil(BooleanSupplier condition, long limitMillis) {
        long end = System.currentTimeMillis() + limitMillis;
        while (true) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the clock run for the given real time. */
    public static void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Launches the activity that the manifest names as the launcher. */
    public static Activity launchLauncher() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }

    /** Starts the activity of an intent and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen as the system builds it again from its saved state, after a rotation for example; the old one stays usable. */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentActivity> T recreate(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        activity.onStateNotSaved();
        T again = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
        run(300);
        return again;
    }

    /** The next intent with which the app started an activity, or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the clock until the app starts an activity of the given type (passing over others); its intent, or null. */
    public static Intent started(Class<? extends Activity> type, long limitMillis) {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            Intent intent;
            while ((intent = nextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        }, limitMillis);
        return found[0];
    }

    /** The next activity of that type that the app started within 20 seconds; the test fails when there is none. */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = started(type, 20_000);
        assertNotNull(type.getSimpleName() + " started", intent);
        return intent;
    }

    /** Runs the clock until the app starts an activity of the given type, then launches it; null if it never does. */
    public static Activity follow(Class<? extends Activity> type, long limitMillis) throws ClassNotFoundException {
        Intent intent = started(type, limitMillis);
        return intent == null ? null : launch(intent);
    }

    /** Launches the app from its launcher and follows the splash to the home screen. */
    public static HomeActivity home() throws Exception {
        launchLauncher();
        return (HomeActivity) follow(HomeActivity.class, 60_000);
    }

    /** Clicks a view as a user's tap would and lets the clock run briefly. */
    public static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("The view does not react to a tap: " + view);
        }
        run(300);
    }

    /**
     * The browser's part of a WebView: fetches the page that the view last loaded and follows its redirects one at
     * a time, telling the app's WebViewClient of each page as a browser would. Returns the last address reached.
     */
    public static String browse(WebView webView) throws IOException {
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        String url = shadow.getLastLoadedUrl();
        for (int hop = 0; hop < 10 && url != null; hop++) {
            if (client != null) {
                if (client.shouldOverrideUrlLoading(webView, url)) {
                    run(300);
                    return url;
                }
                client.onPageStarted(webView, url, null);
            }
            String next = null;
            if (url.startsWith("http")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                int status = connection.getResponseCode();
                if (status / 100 == 3) {
                    next = new URL(new URL(url), connection.getHeaderField("Location")).toString();
                }
                connection.disconnect();
            }
            if (client != null) {
                client.onPageFinished(webView, url);
            }
            run(300);
            if (next == null) {
                return url;
            }
            url = next;
        }
        return url;
    }

    /** Midnight, days from today. */
    public static Date daysAhead(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** On a flight, hotel or sports passenger screen: "Log in here", the e-mail and password typed, and its login button. */
    public static void logInHere(Activity pax, String email, String password) {
        tap(pax.findViewById(R.id.pax_continue));
        ((TextView) pax.findViewById(R.id.edt_email)).setText(email);
        ((TextView) pax.findViewById(R.id.edt_password)).setText(password);
        tap(pax.findViewById(R.id.btn_login));
    }

    /** Taps a day in the calendar of the latest dialog, scrolling to its month first. */
    public static void tapDay(Date date) {
        tapDay(ShadowDialog.getLatestDialog(), date);
    }

    /** Taps a day in a dialog's times-square calendar, scrolling to its month first. */
    public static void tapDay(Dialog dialog, Date date) {
        CalendarPickerView calendar = dialog.findViewById(R.id.calendar_view);
        calendar.scrollToDate(date);
        View root = dialog.getWindow().getDecorView();
        View[] cell = new View[1];
        if (!runUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            cell[0] = findCell(root, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(date));
            return cell[0] != null;
        }, 5_000)) {
            throw new AssertionError("The calendar does not show " + date);
        }
        tap(cell[0]);
    }

    private static View findCell(View view, String day) {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Object descriptor = view.getTag();
                Method getDate = descriptor.getClass().getMethod("getDate");
                Method inMonth = descriptor.getClass().getMethod("isCurrentMonth");
                getDate.setAccessible(true);
                inMonth.setAccessible(true);
                if ((Boolean) inMonth.invoke(descriptor)
                        && new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format((Date) getDate.invoke(descriptor)).equals(day)) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under a view, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws an activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
