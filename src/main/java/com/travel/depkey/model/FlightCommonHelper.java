/*
 * Gathers app-wide string keys for trip types, stored language, currency, airport, airline and
 * passenger data, a static header click listener, and a helper that turns 12-hour times into
 * 24-hour ones.
 */
package com.travel.depkey.model;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlightCommonHelper {

    /**
     * Single static slot, so assigning a new listener replaces the previous one for every caller.
     */
    public static CommonHeaderClick commonHeaderClick;
    public static final String SEARCH_HISTORY = "Search_history";

    /**
     * Parses with "hh:mm a" and reformats with "HH:mm", so "09:30 PM" becomes "21:30"; unparseable
     * input is returned unchanged, and the English locale keeps the AM/PM markers fixed whatever
     * the device language.
     */
    public static String getTime24Format(String time) {
        final SimpleDateFormat time12 = new SimpleDateFormat("hh:mm a", new Locale("en"));
        final SimpleDateFormat time24 = new SimpleDateFormat("HH:mm", new Locale("en"));
        Date date = null;
        try {
            date = time12.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        return time24.format(date);
    }

    public interface CommonHeaderClick {
        void onInterfaceClick(View view);
    }

    public static final String ROUNDTRIP = "RoundTrip";
    public static final String ONEWAY = "OneWay";
    public static final String MULTICITY = "MultiCity";
    public static final String LANGUAGE_EN_DATA = "Language_en";
    public static final String LANGUAGE_AR_DATA = "Language_ar";
    public static final String CURRENCY = "Currency_data";
    public static final String AIRPORT_LIST_AR = "airports";
    public static final String AIRLINES_LIST_AR = "airlines";
    public static final String PAX_INFO = "pax_info";
}
