/*
 * Static helpers used around network calls and screens: checking GPS, finding a country code from
 * coordinates with Geocoder, mapping a country to its currency, parsing server date strings, and
 * reacting to expired tokens. Both checkAuthError overloads show the same non-cancellable dialog.
 * Its OK button reopens HomeActivity and refreshes credentials, logging in again when the user is
 * logged in and otherwise generating a token.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    public static boolean isGPSEnabled(Context context){

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public static String getCountryCode(Context context, double latitude, double longitude) {
        // Fallback returned when the geocoder finds no address or throws IOException, for example
        // when no network is available.
        String cc = "KW";
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                cc = addresses.get(0).getCountryCode();
                Log.e("AppUtils","getCountryCode == "+addresses.get(0).getCountryCode());
            }
        } catch (IOException ignored) {

        }

        return cc;
    }

    public static boolean checkAuthError(Context context, VolleyError error){
        boolean tokenExpired = false;
        // Only an HTTP 401 counts as an expired token; any other status, or an error without a
        // network response, returns false and shows no dialog.
        if (error!=null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            tokenExpired = true;
            // With a null context the method still returns true but shows nothing.
            if(context !=null) {
                new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setCancelable(false)
                    .setTitle(context.getString(R.string.token_expired))
                    .setMessage(context.getString(R.string.token_expired_msg))
                    .setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> {
                        HomeActivity.start(context, true);

                        if (PreferenceUtils.isLogined(context)) {
                            Utils.login(context);
                        } else {
                            Utils.tokenGeneration(context);
                        }
                }).show();
            }
        }
        return tokenExpired;
    }

    /**
     * Unlike the overload above, there is no error to inspect here: expiry is reported whenever a
     * context is given.
     */
    public static boolean checkAuthError(Context context){
        boolean tokenExpired = false;

         if(context !=null) {
                tokenExpired = true;
                new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setCancelable(false)
                        .setTitle(context.getString(R.string.token_expired))
                        .setMessage(context.getString(R.string.token_expired_msg))
                        .setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> {
                            // Credentials are refreshed before HomeActivity is restarted, the
                            // reverse of the order in the first overload.
                            if (PreferenceUtils.isLogined(context)) {
                                Utils.login(context);


                            } else {
                                Utils.tokenGeneration(context);

                            }
                            HomeActivity.start(context, true);

                        }).show();
            }

        return tokenExpired;
    }

    public static String getCurrencyCode(String counctryCode){
        // The country code becomes the region of a Locale with no language; Currency.getInstance
        // throws IllegalArgumentException when that region is not a supported ISO 3166 country.
        return Currency.getInstance( new Locale( "", counctryCode ) ).getCurrencyCode();
    }

    public static Date getDate(String dateString) {
        // The character class removes every '/', 'D', 'a', 't', 'e', '(' and ')' wherever they
        // occur, and the next line removes every 'T'. A date and a time joined by 'T' therefore
        // collapse into the form the pattern below expects.
        dateString = dateString.replaceAll("[/Date()/]", "");
        dateString = dateString.replaceAll("T", "");

        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.ENGLISH);

        Calendar cal = Calendar.getInstance();

        try {

            // Returns null when the remaining text does not match, because the ParseException is
            // only logged.
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return date;

    }

}
