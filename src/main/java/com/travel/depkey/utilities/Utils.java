package com.travel.depkey.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.sync.SyncUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the screens: network state, alerts and toasts, token requests, country
 * and mobile-code defaults, date and HTML text formatting, and runtime permission checks.
 */
public class Utils {

    private static final String TAG = "Utils";
    private static final String PREF_DEVICE_ID = "PREF_DEVICE_ID";

    /**
     * Country used for the defaults when no ISO code has been stored yet (the app's home market).
     */
    private static final String DEFAULT_ISO_CODE = "KW";

    /**
     * Date layouts the server sends, tried in order. Longer layouts come first, because a parse
     * only has to match the start of the text.
     */
    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd/MM/yyyy hh:mm a",
            "dd/MM/yyyy HH:mm:ss",
            "dd/MM/yyyy HH:mm",
            "dd/MM/yyyy",
            "dd MMM yyyy",
            "MMM dd, yyyy"
    };

    /**
     * Views that already carry the error-clearing watcher, so repeated validations add no more.
     */
    private static final Map<TextView, Boolean> watchedViews = Collections.synchronizedMap(new WeakHashMap<TextView, Boolean>());

    // region Network

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, false);
    }

    /**
     * Only a CONNECTED active network counts. When showAlert is true and there is none, the
     * network alert is shown.
     */
    public static boolean isNetworkAvailable(Context context, boolean showAlert) {
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            available = netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        if (!available && showAlert) {
            showAlertDialog(context, false);
        }
        return available;
    }

    /**
     * 1 when the request failed for lack of a network (or the device is offline), 2 when it timed
     * out, 0 for any other failure.
     */
    public static int checkInternetStateError(Context context, VolleyError error) {
        if (error instanceof TimeoutError) {
            return 2;
        }
        if (error instanceof NetworkError || (context != null && !isNetworkAvailable(context))) {
            return 1;
        }
        return 0;
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked; "" when there is none.
     * An IPv6 address loses its zone suffix and is upper-cased.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String sAddr = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4) {
                        if (isIPv4) return sAddr;
                    } else if (!isIPv4) {
                        int zone = sAddr.indexOf('%');
                        return zone < 0 ? sAddr.toUpperCase(Locale.ENGLISH) : sAddr.substring(0, zone).toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * ANDROID_ID; on a device that has none, a random id made once and kept in the preferences,
     * so bookings and look-ups from this install always carry the same id.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = PreferenceUtils.getSharedValue(context, PREF_DEVICE_ID, "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                PreferenceUtils.putSharedValue(context, PREF_DEVICE_ID, id);
            }
        }
        return id;
    }

    // endregion

    // region Alerts and toasts

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    /**
     * Non-cancelable alert with an OK button. When finish is true, OK also finishes the activity
     * the alert belongs to. Without a live activity to attach to, the message is shown as a toast.
     */
    public static void showAlertDialog(Context context, String message, final boolean finish) {
        final Activity activity = getActivity(context);
        if (activity == null) {
            if (context != null) showToast(context, message);
            return;
        }
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) activity.finish();
                })
                .show();
    }

    /**
     * The no-network alert.
     */
    public static void showAlertDialog(Context context, boolean finish) {
        showAlertDialog(context, context.getString(R.string.error_network), finish);
    }

    /**
     * Alert titled as an error, closed by OK.
     */
    public static void showErrorAlertDialog(Context context, String message) {
        Activity activity = getActivity(context);
        if (activity == null) {
            if (context != null) showToast(context, message);
            return;
        }
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(activity.getString(R.string.error_title))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Clears the error shown on the view as soon as its text changes. The watcher is added once
     * per view.
     */
    public static void textChangeListener(final TextView textView) {
        if (textView == null || watchedViews.containsKey(textView)) return;
        watchedViews.put(textView, Boolean.TRUE);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textView.getError() != null) textView.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // endregion

    // region Token and account

    /**
     * Logs the stored user in again (POST /token, type=login) with the email and password kept from
     * the last login. The reply replaces the stored token.
     */
    public static void login(Context context) {
        new Authetications(context, null).login(PreferenceUtils.getEmail(context), PreferenceUtils.getPassword(context));
    }

    /**
     * Asks for a guest token (POST /token, type=auth). The reply replaces the stored token and
     * clears the logged-in state.
     */
    public static void tokenGeneration(Context context) {
        new UserLogout(context, null).logout();
    }

    /**
     * Renews the stored token of the same kind: a login token for a logged-in user, otherwise a
     * guest token.
     */
    public static void tokenRefresh(Context context) {
        if (PreferenceUtils.isLogined(context)) {
            login(context);
        } else {
            tokenGeneration(context);
        }
    }

    /**
     * Tells the server that the logged-in user has the app, for the app-download loyalty credit.
     * The reply is not read.
     */
    public static void downloadedLoyalty(final Context context) {
        final String body;
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("UserName", PreferenceUtils.getEmail(context));
            JSONObject object = new JSONObject();
            object.put("DeviceId", getDeviceId(context));
            object.put("UserInfo", userInfo);
            body = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, SyncUtils.URL_DOWNLOADED_LOYALTY,
                response -> Log.d(TAG, "downloadedLoyalty done"),
                error -> Log.e(TAG, "downloadedLoyalty VolleyError == " + error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(context));
                return headers;
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    /**
     * The user block sent with hotel passenger details: name, user name, login state and device id.
     */
    public static JSONObject getUserDetails(Context context) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("Name", PreferenceUtils.getName(context));
            userInfo.put("UserName", PreferenceUtils.getEmail(context));
            userInfo.put("IsLoggedIn", PreferenceUtils.isLoggedIn(context));
            userInfo.put("DeviceId", getDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // endregion

    // region Countries and mobile codes

    public static void showMobileCodeDialog(Activity activity, TextView textView) {
        CommonFunctions.showMobileCodeDialog(activity, textView);
    }

    /**
     * Sets the mobile code of the stored ISO country (Kuwait when none), as the mobile-code picker
     * writes it: "+965".
     */
    public static void setDefaultCountryCode(Context context, TextView textView) {
        int index = getDefaultCountryIndex(context);
        if (index < 0 || index >= CommonFunctions.arrayIsdCode.size()) return;
        String[] parts = CommonFunctions.arrayIsdCode.get(index).split(" - ");
        String code = CommonFunctions.lang.equalsIgnoreCase("ar") ? parts[0] : parts[parts.length - 1];
        textView.setText(code.replace(" ", ""));
    }

    /**
     * Sets "Nationality - NAME - CODE" for the stored ISO country (Kuwait when none).
     */
    public static void setDefaultNationalityCountry_Code(Context context, TextView textView) {
        int index = getDefaultCountryIndex(context);
        if (index < 0) return;
        textView.setText(context.getString(R.string.nationality) + " - " + CommonFunctions.arrayCountry.get(index));
    }

    /**
     * Sets "NAME - CODE" for the stored ISO country (Kuwait when none).
     */
    public static void setDefaultNationality_Code(Context context, TextView textView) {
        int index = getDefaultCountryIndex(context);
        if (index < 0) return;
        textView.setText(CommonFunctions.arrayCountry.get(index));
    }

    /**
     * Same text as setDefaultNationality_Code; the code after the last "-" is the id the sports
     * form reads back.
     */
    public static void setDefaultNationality_WithID(Context context, TextView textView) {
        setDefaultNationality_Code(context, textView);
    }

    /**
     * "NAME - CODE" for a two-letter country code; the code itself when the country list has no
     * such entry.
     */
    public static String getCountryName_n_CodeFromCode(String code) {
        if (code == null || CommonFunctions.arrayCountry == null) return code;
        int index = indexOfCode(code.trim());
        return index < 0 ? code : CommonFunctions.arrayCountry.get(index);
    }

    /**
     * "NAME - CODE" for a country name (English, or the name in the current language); the name
     * itself when the country list has no such entry.
     */
    public static String getCountryName_n_code(String name) {
        if (name == null || CommonFunctions.arrayCountry == null) return name;
        String wanted = name.trim();
        for (int i = 0; i < CommonFunctions.arrayCountry.size(); i++) {
            if (countryName(CommonFunctions.arrayCountry.get(i)).equalsIgnoreCase(wanted)
                    || (CommonFunctions.arrayIso != null && i < CommonFunctions.arrayIso.size()
                    && countryName(CommonFunctions.arrayIso.get(i)).equalsIgnoreCase(wanted))) {
                return CommonFunctions.arrayCountry.get(i);
            }
        }
        return name;
    }

    /**
     * Index in the country lists of the stored ISO code, else of Kuwait; -1 when the list is empty.
     */
    private static int getDefaultCountryIndex(Context context) {
        if (CommonFunctions.arrayCountry == null || CommonFunctions.arrayIsdCode == null) {
            CommonFunctions.loadAssets(context);
        }
        if (CommonFunctions.arrayCountry == null || CommonFunctions.arrayCountry.isEmpty()) return -1;
        String iso = PreferenceUtils.getISOCODE(context);
        int index = TextUtils.isEmpty(iso) ? -1 : indexOfCode(iso.trim());
        return index >= 0 ? index : indexOfCode(DEFAULT_ISO_CODE);
    }

    /**
     * Entries read "NAME - CODE"; the code is the text after the last " - ".
     */
    private static int indexOfCode(String code) {
        for (int i = 0; i < CommonFunctions.arrayCountry.size(); i++) {
            String entry = CommonFunctions.arrayCountry.get(i);
            String entryCode = entry.substring(entry.lastIndexOf('-') + 1).trim();
            if (entryCode.equalsIgnoreCase(code)) return i;
        }
        return -1;
    }

    private static String countryName(String entry) {
        int sep = entry.lastIndexOf(" - ");
        return (sep < 0 ? entry : entry.substring(0, sep)).trim();
    }

    // endregion

    // region Text and dates

    public static String format(String value, Object... args) {
        return CommonFunctions.format(value, args);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * The text of an HTML fragment: tags dropped, entities resolved, outer blank lines trimmed.
     * Escaped markup such as "&lt;b&gt;" comes out as "<b>".
     */
    public static String htmlToText(String html) {
        if (html == null) return "";
        return fromHtml(html).toString().trim();
    }

    /**
     * Resolves %XX escapes as UTF-8. A "+" stays a plus, and text that is not valid escaping
     * (such as "100% refund") comes back unchanged.
     */
    public static String decodeString(String text) {
        if (text == null || text.indexOf('%') < 0) return text;
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Ids joined with "," and no spaces, e.g. "12,15"; "" for null.
     */
    public static String convertLongArrayToString(List<Long> ids) {
        return ids == null ? "" : TextUtils.join(",", ids);
    }

    /**
     * Parses a server date in any of the layouts the server uses; null when none fits.
     */
    public static Date getDateFromString(String date) {
        if (TextUtils.isEmpty(date)) return null;
        String value = date.trim();
        for (String pattern : SERVER_DATE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            sdf.setLenient(false);
            try {
                return sdf.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Booking dates on the my-booking lists: "Tue, 05 Mar 24".
     */
    public static String getBookFlightDate(String date) {
        return formatServerDate(date, "EEE, dd MMM yy");
    }

    /**
     * Check-in and check-out on a booking: "05 Mar 2024".
     */
    public static String getBookTravelDate(String date) {
        return formatServerDate(date, "dd MMM yyyy");
    }

    /**
     * Last date to pay of a pay-later booking: "05 Mar 2024 02:15 PM".
     */
    public static String getBookPayLaterDate(String date) {
        return formatServerDate(date, "dd MMM yyyy hh:mm a");
    }

    /**
     * Last date to pay of a pay-later room: "05 Mar 2024 02:15 PM".
     */
    public static String getPayLaterDate(String date) {
        return formatServerDate(date, "dd MMM yyyy hh:mm a");
    }

    /**
     * The date in the given English layout; the text unchanged when it does not parse.
     */
    private static String formatServerDate(String date, String outPattern) {
        Date parsed = getDateFromString(date);
        if (parsed == null) return date == null ? "" : date;
        return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(parsed);
    }

    // endregion

    // region Permissions

    public static boolean Check_CAMERA(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean Check_STORAGE(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean Check_READ_STORAGE(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // endregion
}
