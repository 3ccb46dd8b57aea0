/*
 * Static helpers for a travel-booking Android app: date parsing and formatting, duration strings,
 * currency conversion and price display, currency and country picker dialogs, passenger-title
 * mapping, and flight-route header rows built view by view. Much of the behavior depends on
 * process-wide static state. The lang field chooses English or Arabic word order, arrow direction
 * and JSON keys, strCurrency marks the in-memory currency, and the country lists filled by
 * loadAssets feed both search dialogs. The price methods read a currency code, a conversion ratio
 * and a decimal count from PreferenceUtils, and setCurrencyValues writes those values from the
 * FlightDbHelper record, so a currency change must go through it before prices are redrawn.
 * showAlertDialog, isConnectingToInternet and showToast use the context that the constructor keeps
 * in a static field.
 */
package com.travel.depkey.utilities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.Currency.CurrencyModel;
import com.travel.depkey.R;
import com.travel.depkey.autocomplete.ItemObject;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deprecation warnings are silenced for the whole class, which calls platform APIs such as
 * NetworkInfo and InputMethodManager.toggleSoftInput that Android marks deprecated.
 */
@SuppressWarnings("deprecation")
public class CommonFunctions {
    public static final String TRANSFER = "Transfer";

    public static final String CONTACTUS = "ContactUs";

    public static boolean blCurr = true;
    public static String strTokenusrnme;
    public static String strTokenPasswrd;
    public static String strAccesToken;
    public static String strRefreshToken;
    public static  String strSearchId ;
    public static String Country = "KUWAIT";

    public static boolean modify =false;
    public static boolean updateApp =false;
    public static boolean loggedIn = false;
    /**
     * In-memory currency code. dialogCurrency highlights the tile that matches it and overwrites
     * it when a tile is tapped, and formatPrice switches on it. The persisted choice is held
     * separately in PreferenceUtils, so the two values can differ until a tile tap writes both.
     */
    public static String strCurrency = "KWD";
    /**
     * String form of a decimal count. Inside formatPrice, the int parameter of the same name hides
     * it.
     */
    public  static  String strDecimalPlace = "2";
    /**
     * Holds the dialog built by the most recent dialogCurrency call. The click handlers read this
     * field when they run, so they dismiss whichever dialog was built last.
     */
    public static Dialog curr;
    public static String marketLinKeResponse = "";
    public static String notFound ="notFound";
/**
 * UI language code. The code tests it against "en" and "ar". Many helpers read it to choose word
 * order, arrow rotation and which JSON name fields to load, so it has to be set before loadAssets
 * runs.
 */
public static String lang = "en";
    public static final String SPORTS = "sports";
    /**
     * This field is static, so each constructor call replaces the context for every instance. The
     * instance methods that show UI or query services all use whichever context was stored last.
     */
    private static Context _context;
    public static final String CURRENCY ="Currency";
    public static int strTeamId;
    public static String strSportsSID;
    public static final String SEARCH_ID = "commonSearchId";
    public static final String NAME = "name";
    public static final String PACKAGE = "PACKAGE";
    public static final String CAR = "CAR";
    public static final String STAR = "star";
    public static final String PRICE = "price";
    public static final String PACKAGE_STATIC = "packageStatic";
    public static final String FLIGHT = "flight";
    public static final String HOTEL = "hotel";
    public static final String SIGHTSEEING = "SightSeeing";
    public static final String MEDICALTOURISM = "MedicalTourism";
    public static final String Cart = "cart";
    /**
     * Seat-type keys. Unlike the constants above they are not final, so any code can reassign them
     * at run time.
     */
    public static String SLEEPER = "sleeper";
    public static String MSLEEPER ="hmsleeper";
    public static String WSLEEPER = "wsleeper";
    public static String SEMIMSLEEPER ="semimSleeper";
    public static String SEMISLEEPER = "semiSleeper";
    public static String SEMIWSLEEPER = "semiwSleeper";
    public static String NOTSPECIFY_SEAT = "notSpecifySeat";
    public static String SEATER = "seater";
    public static String MSEATER ="MSeater";
    public static String WSEATER = "Wseater";
    public static String UNAVAILABLE_SEATER = "unAvilableSeater";
    public static String UNAVAILABLE_SLEEPER = "unAvilableSleeper";
    public static String UNAVAILABLE_SEMISLEEPER = "unAvilableSemiSleeper";
    public static String SELECTED_SLEEPER = "selectedSleeper";
    public static String SELECTED_SEMISLEEPER = "selectedSemiSleeper";
    public static String SELECTED_SEATER = "selectedSeater";
    /**
     * The comparison ignores case, so "AR" also counts as right-to-left. The result is a boxed
     * Boolean.
     */
    public static  Boolean isRTL() {
        return lang.equalsIgnoreCase("ar");
    }

    /**
     * Builds the string one character at a time, each drawn independently from a 62-character
     * alphabet of digits, lowercase and uppercase letters. nextInt(62) returns 0 to 61, which
     * covers exactly that alphabet's indices. A length of 0 returns "", and a negative length
     * makes the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append("0123456789qwertyuiopasdfghjklzxcvbnmABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(62)));
        }
        return sb.toString();
    }


    /**
     * These five lists are rebuilt together by loadAssets, with one entry per country in file
     * order, so index i in each list refers to the same country. showNationalityDialog depends on
     * this alignment between arrayCountry and arrayIsdCode. The lists stay null until loadAssets
     * first gets past reading the file.
     */
    public static ArrayList<ItemObject> alItemObject;
    public static ArrayList<String> arrayCountry;
    public static ArrayList<String> arrayIsdCode;
    public static ArrayList<String> arrayIso;
    public static ArrayList<String> alCountryCode;

    /**
     * Returns a three-letter month, a space and a two-digit day. Locale.ENGLISH keeps English
     * month names whatever the device language is.
     */
    public static String getHeaderDateFormat(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns a two-digit day, short month and four-digit year, the same shape that getDateOnly
     * produces.
     */
    public static String gettimeformat(Date date) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        return simpleDateFormat1.format(date);
    }

    /**
     * Fixing Locale.ENGLISH keeps ASCII digits and a '.' decimal point even when the device locale
     * is Arabic, where the default locale could produce other digit shapes.
     */
    public static String format(final String value, final Object... args) {
        return String.format(Locale.ENGLISH, value, args);
    }



    /**
     * The refund code maps as follows: 0 gives green "refundable", 1 gives red "refundable with
     * charges", 2 gives red "non-refundable". Any other value leaves the view's text and color
     * unchanged. The comparisons unbox the Integer, so it must not be null.
     */
    public static void setRefund_bg(Activity activity, TextView tv_refund, Integer refundable) {
        if (refundable == 0) {
            tv_refund.setTextColor(Color.parseColor("#008000"));
            tv_refund.setText(activity.getResources().getString(R.string.refundable));
        } else if (refundable == 1) {
            tv_refund.setTextColor(Color.parseColor("#B71C1C"));
            tv_refund.setText(activity.getResources().getString(R.string.refundable_with_chrg));
        } else if (refundable == 2) {
            tv_refund.setTextColor(Color.parseColor("#B71C1C"));
            tv_refund.setText(activity.getResources().getString(R.string.non_refund));
        }
    }

    /**
     * Writes into the static _context, replacing the context stored by any earlier instance.
     */
    public CommonFunctions(Context context) {
        this._context = context;
    }

    /**
     * Shows a modal alert with a single OK button. Its null listener only closes the dialog, and
     * setCancelable(false) means back presses and outside taps are ignored.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(_context.getResources().getString(R.string.ok), null);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Reports online only when an active network exists and its state is exactly CONNECTED. A
     * network still connecting, no active network, or a missing ConnectivityManager all give
     * false. It checks the link state only and does not test whether the internet can actually be
     * reached.
     */
    public boolean isConnectingToInternet() {

        boolean isOnline ;

        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                isOnline = true;
            }else {
                isOnline = false;
            }
        }else {
            isOnline = false;
        }

        return isOnline;
    }



    /**
     * Formats weekday, short month, day and year in English. This is the same pattern that
     * setHeader and setTitle use to parse stored date strings back into dates.
     */
    public static String getdayofmonth(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd yyyy",new java.util.Locale("en"));
        return simpleDateFormat.format(date.getTime());
    }
    /**
     * Same pattern as getdayofmonth without the year. ConvertStringToDate parses this shape back.
     */
    public static String PrintDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd",new java.util.Locale("en"));
        return simpleDateFormat.format(date.getTime());
    }


    /**
     * Same output as gettimeformat, built with new Locale("en") instead of Locale.ENGLISH.
     */
    public static String getDateOnly(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy",new java.util.Locale("en"));
        return dateFormat.format(date.getTime());
    }

    /**
     * Parses the yearless shape that PrintDate produces. The text has no year, so SimpleDateFormat
     * leaves the year at its epoch default of 1970, and only the day and month of the result are
     * meaningful. On a parse error it logs and returns the current time rather than null.
     */
    public static Date ConvertStringToDate(String date){
        Date retDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd",new java.util.Locale("en"));
        try {
            retDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retDate;
    }

    /**
     * Formats the price with the given number of decimals. A count of 0 means the count was not
     * supplied and is replaced by 3 for any currency. For example, (12.5, 2) gives "12.50" and
     * (12.5, 0) gives "12.500". When 0 is passed, the static strCurrency must not be null, because
     * a switch on a null string throws.
     */
    public static String formatPrice(Double strPrice , int  strDecimalPlace) {
         String str = "";
        if(strDecimalPlace == 0){
            switch (strCurrency) {
                case "OMR":
                case "KWD":
                case "JOD":
                case "BHD":
                case "IQD":
                case "LYD":
                case "TND":
                    strDecimalPlace = 3;
                    break;
                default:
                    strDecimalPlace = 3;
                    break;
            }
        }
            // The format string is assembled at run time. For a decimal count of 2 it becomes
            // "%.2f", and Formatter rounds half-up, so 1.005 cannot be relied on to print exactly
            // as written because of binary floating point.
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", strPrice);
        return str;
    }

    /**
     * Converts a base price with the stored ratio and decimal count, then places the currency code
     * before the number when the stored Language preference is "en", and after it otherwise. For
     * example, price 10, ratio 3.25, 2 decimals and code USD give "USD 32.50" in English and
     * "32.50 USD" in any other language. Any exception, such as an unparsable ratio, is logged and
     * the view keeps its old text.
     */
    public static void setPriceCurrency(Context context, TextView tv_price,double price) {
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
             // The ratio is stored as a string and defaults to "1.0", so if the preference was
             // never set the base price is shown unconverted.
             double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
             String str = "";
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            // Uses the persisted Language preference, not the static lang field, to decide where
            // the code goes.
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
            tv_price.setText(str);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same conversion and code placement as setPriceCurrency, but returned as a string. Any
     * failure returns "", so callers never receive a half-built value.
     */
    public static String getPriceCurrencys(Context context, double price) {
        String str = "";
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
        } catch (Exception e){
            e.printStackTrace();
            str = "";
        }
        return str;
    }


    /**
     * Adds the label in front with no separator, so the caller supplies any spacing. For example,
     * the label "From " gives "From USD 32.50".
     */
    public static void setPriceCurrencyWithLabel(Context context,String label, TextView tv_price,double price) {
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            String str = "";
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
            tv_price.setText(label+str);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Adds the label after the price and a space. For example, the label "total" gives "USD 32.50
     * total", or "32.50 USD total" when the language is not English.
     */
    public static void setPriceCurrencyWithLabels(Context context,String label, TextView tv_price,double price) {
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            String str = "";
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
            tv_price.setText(str+" "+label);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Produces the same text as setPriceCurrencyWithLabels: the converted price with its code, a
     * space, then the label.
     */
    public static void setPriceCurrencyRegister(Context context,String label, TextView tv_price,double price) {
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            String str = "";
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
            tv_price.setText(str+" " +label );
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The ',' flag turns on thousands grouping. With new Locale("en") the group separator is ','
     * and the decimal point is '.', so 1234567.891 at ratio 1 and 2 decimals becomes
     * "1,234,567.89".
     */
    public static void setPriceCurrencyComma(Context context, TextView tv_price,double price) {
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            String str = "";
            str = String.format(new java.util.Locale("en"),"%,." + strDecimalPlace+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
                str = strCurrency + " " + str;
            } else{
                str = str+" " + strCurrency;
            }
            tv_price.setText(str);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the price times the ratio, rounded to the stored decimal count by formatting it and
     * parsing it back. For example, 10 × 0.3047 at 3 decimals formats as "3.047" and returns
     * 3.047. If anything fails, the unconverted input price is returned.
     */
    public static double getConvertedPrice(Context context, double price) {
        double convPrice = price;
        try {
            String strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int strDecimalPlace = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            String str = "";
            // The English locale keeps '.' as the decimal separator, which Double.parseDouble
            // needs to read the string back.
            str = String.format(new java.util.Locale("en"),"%." + strDecimalPlace+ "f", price * ratio);
            convPrice = Double.parseDouble(str);
        } catch (Exception e){
            e.printStackTrace();
        }
        return convPrice;
    }

    /**
     * Counts whole days from start to end. TimeUnit truncates toward zero, so 36 hours gives 1 and
     * minus 36 hours gives -1. Because it counts raw milliseconds, a 23-hour day across a
     * daylight-saving change counts as 0 days.
     */
    public static int getDaysBetween(Date startDate, Date endDate){
        long diffInMillisec = endDate.getTime() - startDate.getTime();
        long diffInDays = TimeUnit.DAYS.convert(diffInMillisec,TimeUnit.MILLISECONDS);
        return (int)diffInDays;
    }

    /**
     * The caller supplies the format. Returns null, not a fallback date, when the text does not
     * parse.
     */
    public static Date StringToDate(String date , SimpleDateFormat dateFormat){
        Date retDate = null;
        try {
            retDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retDate;
    }



    /**
     * Writes two lowercase hex digits per byte. Formatter prints a negative byte as its unsigned
     * value, so -1 becomes "ff" and 10 becomes "0a". An empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes)
            formatter.format("%02x", b);
        formatter.close();
        return sb.toString();
    }

    /**
     * Hashes the UTF-8 bytes of s with SHA-256 and returns the digest as 64 lowercase hex
     * characters (32 bytes, two characters each). SHA-256 is an algorithm every Java platform must
     * provide, and StandardCharsets avoids any charset lookup, so neither declared exception comes
     * from the body as written.
     */
    public static String SHA1Encrypt(String s)
            throws NoSuchAlgorithmException,
            UnsupportedEncodingException  {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] data = s.getBytes(StandardCharsets.UTF_8);
        digest.update(data, 0, data.length);
        return toHexString(digest.digest());
    }

    /**
     * Parses a timestamp with a numeric zone offset, such as "…T10:00:00+0300", and prints hours
     * and minutes. The output is in the device's default time zone, not the offset in the string:
     * 10:00+0300 shows as 07:00 on a device set to UTC. Returns "" when parsing fails.
     */
    public static String getTimeFromDate(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        try {
            Date dtChkIn = dIn.parse(strDate);

            SimpleDateFormat dOut = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            strFmtResult = dOut.format(dtChkIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

    /**
     * The pattern has no zone, so the text is read as local time in the device's default zone.
     * Returns null on failure.
     */
    public static Date getDatefromString(String basicDateTimeStr){
        Date dt = null;
        DateFormat basicDateTimeFrmt  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            dt = basicDateTimeFrmt.parse(basicDateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Takes the same input as getTimeFromDate. Outputs a short month, day, comma and year followed
     * by a trailing space, converted to the device zone. Returns "" on failure.
     */
    public static String dateFromTimedate(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        try {
            Date dtChkIn = dIn.parse(strDate);

            SimpleDateFormat dOut = new SimpleDateFormat("MMM dd, yyyy ", Locale.ENGLISH);
            strFmtResult = dOut.format(dtChkIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

// 12 Hours Formate
    public static String set12FrmtTime(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        try {
            Date dtChkIn = dIn.parse(strDate);

            // K gives hours from 0 to 11, so 00:30 prints as "0:30 AM" and 13:05 as "1:05 PM". No
            // locale is passed, so the AM/PM text follows the device language.
            SimpleDateFormat dOut = new SimpleDateFormat("K:mm a");
            strFmtResult = dOut.format(dtChkIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

    /**
     * Turns a colon-separated days:hours:minutes string into a form like "1d 5h 30m", dropping any
     * part that is exactly "0". For example, "1:5:30" gives "1d 5h 30m", while "0:2:0" gives " 2h"
     * with a leading space, because each later part is prefixed by a space even when nothing comes
     * before it. A part such as "00" is not exactly "0", so it is kept. Input without ':' is
     * returned unchanged, as is input with fewer than three parts. Parts after the third are
     * ignored.
     */
    public static  String setDuratin(String duration){
        String duration12 = duration;
       if ( duration.contains(":")){
           // After the split the original text is still available in duration12, because duration
           // is reused to build the result.
           String[] dt = duration.split(":");
           duration = "";
           if (dt.length >= 3){
               if(dt[0] != null && !dt[0].equalsIgnoreCase("0"))
                   duration = dt[0]+"d";
               if(dt[1] != null && !dt[1].equalsIgnoreCase("0"))
                   duration = duration + " "+ dt[1] + "h";
               if ( dt[2] != null && !dt[2].equalsIgnoreCase("0")){
                   duration = duration +  " " + dt[2]+"m";
               }
           }else{
               return duration12;
           }
       }
     return duration;

    }
    /**
     * Folds the days into the hours and joins the parts with ':'. For example, "1:05:30" gives 24
     * + 5, so "29:30", and a fourth part is appended, so "0:02:30:15" gives "2:30:15". Only the
     * hours lose leading zeros through parseInt, and a non-numeric day or hour throws
     * NumberFormatException. Input without ':' or with fewer than three parts is returned
     * unchanged.
     */
    public static String getDuratonTime(String duration){
        String duration12 = duration;
        int hour= 0;
        if ( duration.contains(":")){
            String[] dt = duration.split(":");
            duration = "";
            if (dt.length >= 3){
                if(dt[0] != null && !dt[0].equalsIgnoreCase("0")){
                    // Each day adds 24 hours. A days part of exactly "0" is skipped and leaves
                    // hour at 0.
                    hour = Integer.parseInt(dt[0]) * 24;
                }
                if ( dt[1] != null){
                    duration= String.valueOf(hour + Integer.parseInt(dt[1]));
                }
                if ( dt[2] != null){
                    duration = duration + ":"+ dt[2];
                }
                // The length check comes first, so three-part input never reads past the end of
                // the array.
                if ( dt.length > 3 && dt[3] != null){
                    duration = duration + ":" + dt[3];
                }
            }else{
                return duration12;
            }
        }
        return duration;

    }

    /**
     * Prints the day, short month, " - ", then 24-hour time, in the device zone. Returns "" on
     * failure.
     */
    public static String getDateTimeFromDate(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new java.util.Locale("en"));
        try {
            Date dtChkIn = dIn.parse(strDate);

            SimpleDateFormat dOut = new SimpleDateFormat("dd MMM - HH:mm", Locale.ENGLISH);
            strFmtResult = dOut.format(dtChkIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

    /**
     * Gives the same result as getTimeFromDate, with both formatters built before the try block.
     * Returns "" on failure.
     */
    public static String getTime(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new java.util.Locale("en"));
        DateFormat dOut = new SimpleDateFormat("HH:mm", new java.util.Locale("en"));
        try {
            strFmtResult = dOut.format(dIn.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

    /**
     * Same as getTime but with a '.' between hours and minutes, for example "14.05".
     */
    public static String getTimeForfilter(String strDate) {
        String strFmtResult = "";
        DateFormat dIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new java.util.Locale("en"));
        DateFormat dOut = new SimpleDateFormat("HH.mm", new java.util.Locale("en"));
        try {
            strFmtResult = dOut.format(dIn.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strFmtResult;
    }

    /**
     * Shows a full-screen, translucent, title-less dialog anchored to the top, with one tile for
     * each of nine currencies. The tile that matches the in-memory strCurrency, ignoring case,
     * gets the highlighted background, and KWD is highlighted when none match. Tapping a tile
     * highlights it, dismisses the dialog, then updates strCurrency, the CURRENCY preference, the
     * stored ratio and decimal count through setCurrencyValues, and finally the flag and label.
     */
    public static void dialogCurrency(final Context _context, CustomTextView tvCurrency, ImageView ivCurrency) {
        curr = new Dialog(_context, android.R.style.Theme_Translucent);
        curr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Gravity TOP pins the dialog window to the top of the screen instead of centering it.
        curr.getWindow().setGravity(Gravity.TOP);
        curr.setContentView(R.layout.dialog_currency);
        // The dialog cannot be cancelled, so back presses and outside taps do nothing. Only
        // ivClose or a currency tile closes it.
        curr.setCancelable(false);
        ImageView ivClose = (ImageView) curr.findViewById(R.id.ivClose);
        final LinearLayout llKWD = (LinearLayout) curr.findViewById(R.id.ll_KWD);
        final LinearLayout llINR = (LinearLayout) curr.findViewById(R.id.ll_INR);
        final LinearLayout llUSD = (LinearLayout) curr.findViewById(R.id.ll_USD);
        final LinearLayout llQAR = (LinearLayout) curr.findViewById(R.id.ll_QAR);
        final LinearLayout llEGP = (LinearLayout) curr.findViewById(R.id.ll_EGP);
        final LinearLayout llAED = (LinearLayout) curr.findViewById(R.id.ll_AED);
        final LinearLayout llSAR = (LinearLayout) curr.findViewById(R.id.ll_SAR);
        final LinearLayout llBHD = (LinearLayout) curr.findViewById(R.id.ll_BHD);
        final LinearLayout llEUR = (LinearLayout) curr.findViewById(R.id.ll_EUR);
        // The highlight comes from the in-memory code, not the stored preference.
        if (strCurrency.equalsIgnoreCase("KWD")) {
            llKWD.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("INR")){
                llINR.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("USD")){
            llUSD.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("QAR")){
            llQAR.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("EGP")){
            llEGP.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("AED")){
            llAED.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("SAR")){
            llSAR.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("BHD")){
            llBHD.setBackgroundResource(R.drawable.border_with_background);
        }else if (strCurrency.equalsIgnoreCase("EUR")){
            llEUR.setBackgroundResource(R.drawable.border_with_background);
        } else {
            llKWD.setBackgroundResource(R.drawable.border_with_background);
        }


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curr.dismiss();
            }
        });
        // Each tile handler repeats this same sequence with its own code: reset every tile to the
        // plain border, highlight its own tile, dismiss, then store and apply the code.
        llKWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border_with_background);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);
                curr.dismiss();
                strCurrency = "KWD";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                // Reads back the code that was just written, with "KWD" used only if the
                // preference is absent. setCurrencyImage reads PreferenceUtils.getCurrency, and
                // setCurrencyValues is the step here that calls PreferenceUtils.setCurrency, so
                // the two calls have to stay in this order.
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);

            }
        });

        llINR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border_with_background);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "INR";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llUSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border_with_background);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "USD";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llQAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border_with_background);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "QAR";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llEGP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border_with_background);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "EGP";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llAED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border_with_background);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "AED";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llSAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border_with_background);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border);

                curr.dismiss();
                strCurrency = "SAR";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });
        llBHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border_with_background);
                llEUR.setBackgroundResource(R.drawable.border);
                curr.dismiss();
                strCurrency = "BHD";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });

        llEUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKWD.setBackgroundResource(R.drawable.border);
                llINR.setBackgroundResource(R.drawable.border);
                llUSD.setBackgroundResource(R.drawable.border);
                llQAR.setBackgroundResource(R.drawable.border);
                llEGP.setBackgroundResource(R.drawable.border);
                llAED.setBackgroundResource(R.drawable.border);
                llSAR.setBackgroundResource(R.drawable.border);
                llBHD.setBackgroundResource(R.drawable.border);
                llEUR.setBackgroundResource(R.drawable.border_with_background);
                curr.dismiss();
                strCurrency = "EUR";
                PreferenceUtils.putSharedValue(_context,CURRENCY,strCurrency);
                setCurrencyValues(_context, PreferenceUtils.getSharedValue(_context,CURRENCY,"KWD"));
                setCurrencyImage(_context, tvCurrency, ivCurrency);
                tvCurrency.setText(strCurrency);
                tvCurrency.setText(strCurrency);
            }
        });

        curr.show();
        curr.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /**
     * Writes the stored currency code into tv_curr and picks a flag image from the lowercase code.
     * Codes outside the switch keep the kw image, the same one used for kwd. Either view may be
     * null, in which case it is skipped, but PreferenceUtils.getCurrency must not return null
     * because toLowerCase is called on its result.
     */
    public static void setCurrencyImage(Context context, TextView tv_curr, ImageView iv_curr) {
        if (tv_curr != null) {
            tv_curr.setText(PreferenceUtils.getCurrency(context));
        }
        int img = R.mipmap.kw;
        switch (PreferenceUtils.getCurrency(context).toLowerCase()) {
            case "egp":
                img = R.mipmap.egp;
                break;
            case "usd":
                img = R.mipmap.usa;
                break;
            case "kwd":
                img = R.mipmap.kw;
                break;
            case "gbp":
                img = R.mipmap.gbp;
                break;
            case "omr":
                img = R.mipmap.omr;
                break;
            case "eur":
                img = R.mipmap.eur;
                break;
            case "php":
                img = R.mipmap.php;
                break;
            case "qar":
                img = R.mipmap.qar;
                break;
            case "inr":
                img = R.mipmap.inr;
                break;
            case "aed":
                img = R.mipmap.ae;
                break;
            case "sar":
                img = R.mipmap.sa;
                break;
            case "bhd":
                img = R.mipmap.bhd;
                break;
        }
        if (iv_curr != null)
            iv_curr.setImageResource(img);
    }

    /**
     * Can only hide a layout, never show one. If currencyList lacks the currency, the layout is
     * set to GONE. If it contains it, the layout is left as it was, so a layout hidden earlier
     * stays hidden. List.contains compares exactly and is case-sensitive.
     */
    public static void isCurrencyAvailable(LinearLayout layout, String currency, ArrayList<String> currencyList) {
        if (!currencyList.contains(currency)) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the record for the chosen code through FlightDbHelper and stores the three values
     * the price methods read: the currency code, the conversion ratio under Currency_ratio, and
     * the decimal count under Currency_decimal. If the lookup or any write throws, the exception
     * is logged, writes already made stay, and the later ones are skipped.
     */
    public static void setCurrencyValues(Context context, String curr) {
        try {
            FlightDbHelper flightDbHelper = FlightDbHelper.getInstance(context);
            // The record is read through a writable database handle taken from the FlightDbHelper
            // singleton.
            CurrencyModel currencySelected = flightDbHelper.getCurrencySelected(curr, flightDbHelper.getWritableDatabase());
            PreferenceUtils.setCurrency(context,currencySelected.getCurrencyCode());
            // The ratio is stored as a string, which is why every reader parses it with
            // Double.parseDouble.
            PreferenceUtils.putSharedValue(context, "Currency_ratio",  currencySelected.getConvertedRatio()+"");
            PreferenceUtils.putSharedValue(context, "Currency_decimal", currencySelected.getDecimalPoints());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored Currency preference, "KWD" when the preference is absent, or "" if
     * reading it throws. It writes nothing.
     */
    public static String setCurrency(Context context, String currency) {
        String curr = "";
        try {
                curr = PreferenceUtils.getSharedValue(context, "Currency", "KWD");


        } catch (Exception e){
            e.printStackTrace();
        }
        return curr;
    }


    /**
     * Returns only the converted number at the stored decimal count, with no currency code in
     * either language. For example, price 4, ratio 0.5 and 3 decimals give "2.000". Returns "" on
     * failure.
     */
    public static String setBaggagePrice(final Context context, double price) {
        String str = "";
        try {
            String strCurrency = PreferenceUtils.getSharedValue(context, "Currency", "KWD");
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int currencyRatieDecimal = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            str = String.format(new java.util.Locale("en"),"%." + currencyRatieDecimal+ "f", price * ratio);
            if(PreferenceUtils.getSharedValue(context, "Language", "en").equals("en")) {
            } else{
            }
            return str;
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Reads the countrylist.txt asset as one JSON object whose "countrylist" array holds one
     * object per country, and rebuilds all five static lists from it. Earlier contents are
     * replaced, so repeated calls do not duplicate entries. Name and code fields are taken from
     * English or Arabic keys according to lang at call time, so a language change needs another
     * call. Both search dialogs call this method every time they open.
     */
    public static void loadAssets(Context context) {
        // Open the file
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open("countrylist.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read the file contents and put it on json string
        BufferedReader reader = null;
        // If the asset could not be opened, is is still null and building the InputStreamReader
        // throws. The catch below logs it, and the lists keep whatever they held before.
        try {
            // With no charset given, InputStreamReader uses the platform default, which is UTF-8
            // on Android.
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Lines are joined without separators, which does not change how the JSON parses.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String jsonString = sb.toString();
            // The lists are replaced only after the whole file has been read. A JSON error partway
            // through the loop leaves them partly filled.
            alItemObject = new ArrayList<>();
            arrayCountry = new ArrayList<>();
            arrayIsdCode = new ArrayList<>();
            arrayIso = new ArrayList<>();
            alCountryCode = new ArrayList<>();
            if (jsonString != null) {
                JSONObject jsonObj = new JSONObject(jsonString);
                // getJSONArray throws if the key is missing, and that ends the load through the
                // catch below.
                JSONArray jarrayCountryList = jsonObj.getJSONArray("countrylist");
                for (int i = 0; i < jarrayCountryList.length(); i++) {
                    JSONObject jData = jarrayCountryList.getJSONObject(i);
                    // Always uses the English name with the code, whatever lang is set to.
                    // showNationalityDialog filters and matches against this list.
                    arrayCountry.add(jData.getString("CountryName")+" - "+jData.getString("CountryCode"));
                    // Each entry is expected to contain " - ", because the dialogs split it and
                    // take part 0 in Arabic and part 1 otherwise.
                    arrayIsdCode.add(lang.equals("en")? jData.getString("MobileCode")  : jData.getString("MobileCodeArabc"));
                    alCountryCode.add(jData.getString("CountryCode") + " - " + jData.getString("ISDCode"));
                    // In English this holds the name and code. In any other language it holds the
                    // Arabic name and code.
                    arrayIso.add(lang.equalsIgnoreCase("en")? jData.getString("CountryName")+" - "+jData.getString("CountryCode"):jData.getString("CountryNameArabic") != null ? jData.getString("CountryNameArabic")+" - "+jData.getString("CountryCode") : jData.getString("CountryName")+" - "+jData.getString("CountryCode"));
                    // Uses a case-sensitive check against "en", while the arrayIso line above
                    // ignores case. A value such as "EN" therefore loads English names into
                    // arrayIso and Arabic names here.
                    if (lang.equals("en"))
                        alItemObject.add(new ItemObject(jData.getString("CountryName"), jData.getString("CountryCode")));
                    else
                        alItemObject.add(new ItemObject(jData.getString("CountryNameArabic"), jData.getString("CountryCode")));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the stream and the reader even when reading or parsing failed.
            try {
                if (is != null)
                    is.close();
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads the country data, opens a top-anchored search dialog, brings up the soft keyboard, and
     * filters arrayIsdCode as the user types. Picking a suggestion splits the chosen entry on " -
     * ", keeps part 0 in Arabic or part 1 otherwise, removes spaces, and writes the result into
     * labelview. For example, an English entry "A - +1 23" sets the label to "+123".
     */
    public static void showMobileCodeDialog(final Activity activity, final TextView labelview) {
        loadAssets(activity);
        final Dialog dialogSuggestion = new Dialog(activity, android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        final TextView tv_title = (TextView) dialogSuggestion.findViewById(R.id.tvTitle);
        final TextView tv_noresult = (TextView) dialogSuggestion.findViewById(R.id.tvNoMatch);
        final ImageView iv_back = (ImageView) dialogSuggestion.findViewById(R.id.ivBack);
        // The activity's status bar color is changed as well, and it stays changed after the
        // dialog closes.
        setStatusBackground(activity, R.color.theme_flight);
        iv_back.setImageResource(R.drawable.ic_backarrow);
        iv_back.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);

        final AutoCompleteTextView at_autotextview = (AutoCompleteTextView) dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
        at_autotextview.requestFocus();
        tv_title.setText(activity.getResources().getString(R.string.search_mobile_code));
        tv_title.setTextSize(14);
        tv_noresult.setVisibility(View.GONE);
        // Clears any earlier text so the first keystroke filters the full list.
        at_autotextview.setText(null);
        at_autotextview.setHint(R.string.search_mobile_code_country);

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard straight away, so the user can type without tapping the
        // field first.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        AdapterView.OnItemClickListener listOnClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                // Reads the field text rather than the adapter item, because AutoCompleteTextView
                // has already replaced the text with the picked suggestion when this listener
                // runs.
                String[] country = at_autotextview.getText().toString().split(" - ");
                // An entry without " - " splits into one element, and an English selection then
                // throws ArrayIndexOutOfBoundsException.
                String str = lang.equalsIgnoreCase("ar") ? country[0] : country[1];
                str = str.replace(" ", "");
                labelview.setText(str);
                dialogSuggestion.dismiss();

            }
        };
        // Filtering is done here rather than by the adapter's own filter. On each change it
        // matches substrings without regard to case, builds a new adapter from the matches, and
        // shows the no-match label when nothing matches. Empty input matches every entry, because
        // every string contains "".
        at_autotextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = at_autotextview.getText().toString().toLowerCase();
                ArrayList<String> newStringPoiList = new ArrayList<String>();
                for (String isdCode : arrayIsdCode) {
                    if (isdCode.toLowerCase().contains(input))
                        newStringPoiList.add(isdCode);
                }
                // The visibility checks only change the label when its state actually needs to
                // flip.
                if (newStringPoiList.size() == 0) {
                    if (tv_noresult.getVisibility() == View.GONE)
                        tv_noresult.setVisibility(View.VISIBLE);
                } else {
                    if (tv_noresult.getVisibility() == View.VISIBLE)
                        tv_noresult.setVisibility(View.GONE);
                }
                // A new ArrayAdapter is created on every keystroke, holding only the current
                // matches.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                        R.layout.tv_autocomplete, newStringPoiList);
                at_autotextview.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Going back hides the keyboard and closes the dialog without touching labelview.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                dialogSuggestion.dismiss();
            }
        });
        at_autotextview.setOnItemClickListener(listOnClick);
        dialogSuggestion.show();
    }

    /**
     * setStatusBarColor only takes effect when the window draws the system bar backgrounds and the
     * status bar is not translucent, so the flags are changed first. color is a color resource id
     * resolved through ContextCompat. Failures are logged and otherwise ignored.
     */
    public static void setStatusBackground(Activity activity, int color) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the same dialog with the residency title and hint turned off.
     */
    public static void showNationalityDialog(final Activity activity, final TextView labelview, final TextView textCountryCode, final boolean isCountryCodeRequired, final boolean isNationality) {
        showNationalityDialog(activity,labelview,textCountryCode,isCountryCodeRequired,isNationality,false);
    }

    /**
     * Country search dialog for nationality, passport issuer or residency. isResidencay changes
     * only the title and hint; the label prefix written on a pick depends on isNationality alone.
     * When isCountryCodeRequired is set, the picked text is matched against arrayCountry, ignoring
     * case, and the dialing code at the same index in arrayIsdCode is split and written into
     * textCountryCode.
     */
    public static void showNationalityDialog(final Activity activity, final TextView labelview, final TextView textCountryCode, final boolean isCountryCodeRequired, final boolean isNationality,final  boolean isResidencay) {
        loadAssets(activity);
        final Dialog dialogSuggestion = new Dialog(activity, android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        final TextView tv_title = (TextView) dialogSuggestion.findViewById(R.id.tvTitle);
        final TextView tv_noresult = (TextView) dialogSuggestion.findViewById(R.id.tvNoMatch);
        final ImageView iv_back = (ImageView) dialogSuggestion.findViewById(R.id.ivBack);
        iv_back.setImageResource(R.drawable.ic_backarrow);
        final AutoCompleteTextView at_autotextview = (AutoCompleteTextView) dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
        if(isResidencay){
            tv_title.setText(activity.getResources().getString(R.string.country_residency));
        }else {
            // When the residency flag is off, the title is chosen by isNationality: nationality
            // when true, passport issuer when false.
            tv_title.setText(activity.getResources().getString(isNationality ? R.string.nationality : R.string.passport_issued));
        }
        tv_noresult.setVisibility(View.GONE);
        at_autotextview.setText(null);

        if(isResidencay){
            at_autotextview.setHint(R.string.country_residency);
        }else {
            at_autotextview.setHint(isNationality ? R.string.search_nation : R.string.search_passport_nation);
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        AdapterView.OnItemClickListener listOnClick = (parent, view, position, id) -> {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            // Relies on arrayCountry and arrayIsdCode sharing indexes, as loadAssets builds them.
            // If no entry matches, textCountryCode is left unchanged.
            if (isCountryCodeRequired) {
                String name = at_autotextview.getText().toString();
                for (int i = 0; i < arrayCountry.size(); i++) {
                    if (arrayCountry.get(i).equalsIgnoreCase(name)) {
                        String[] isdcode = arrayIsdCode.get(i).split(" - ");
                        // Uses the same split rule as the mobile-code dialog: part 0 in Arabic,
                        // part 1 otherwise, with spaces removed.
                        String str = lang.equalsIgnoreCase("ar") ? isdcode[0] : isdcode[1];
                        str = str.replace(" ", "");
                        textCountryCode.setText(str);
                        break;
                    }
                }
            }
            // The label shows the localized prefix, " - ", then the picked text in its "Name -
            // Code" form.
            if (isNationality)
                labelview.setText(activity.getResources().getString(R.string.nationality) + " - " + at_autotextview.getText().toString());
            else
                labelview.setText(activity.getResources().getString(R.string.passport_issued) + " - " + at_autotextview.getText().toString());
            dialogSuggestion.dismiss();
        };
        at_autotextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = at_autotextview.getText().toString().toLowerCase();
                ArrayList<String> newStringPoiList = new ArrayList<String>();
                // Matches against arrayCountry, which holds English names and codes in every UI
                // language.
                for (String isdCode : arrayCountry) {
                    if (isdCode.toLowerCase().contains(input))
                        newStringPoiList.add(isdCode);
                }
                if (newStringPoiList.size() == 0) {
                    if (tv_noresult.getVisibility() == View.GONE)
                        tv_noresult.setVisibility(View.VISIBLE);
                } else {
                    if (tv_noresult.getVisibility() == View.VISIBLE)
                        tv_noresult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                        R.layout.tv_autocomplete, newStringPoiList);
                at_autotextview.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The back arrow hides the keyboard and closes the dialog. Neither labelview nor
        // textCountryCode is changed.
        iv_back.setOnClickListener(v -> {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            dialogSuggestion.dismiss();
        });
        at_autotextview.setOnItemClickListener(listOnClick);

        dialogSuggestion.show();
    }

    /**
     * Maps the five Arabic titles that getTitle produces back to their English codes, but only
     * when lang is exactly "ar". Any other input, or any other language, is returned unchanged.
     */
    public static String getTitleEN(String title) {

        if (lang.equals("ar")) {
            switch (title) {
                case "السيد":
                    title = "Mr";
                    break;
                case "السيدة":
                    title = "Mrs";
                    break;
                case "الآنسة":
                    title = "Ms";
                    break;
                case "رئيسي" :
                    title = "Mstr";
                    break;
                case "انسة" :
                    title = "Miss";
                    break;
            }
        }
        return title;
    }

    /**
     * Callback interface that receives a chosen currency code.
     */
    public static interface CurrencySelect {
        void onSelected(String code);
    }

    /**
     * Normalizes a title without regard to case. In English it becomes one of Mr, Ms, Miss, Mrs or
     * Mstr. Otherwise it becomes the matching Arabic string, which getTitleEN maps back to the
     * same English code. Unknown titles fall back to Mr or its Arabic form, so "Dr" becomes "Mr".
     * Any lang other than "en" takes the Arabic branch.
     */
    public static String getTitle(String title) {
        if (lang.equals("en")) {
            switch (title.toLowerCase()) {
                case "mr":
                    title = "Mr";
                    break;
                case "ms":
                    title = "Ms";
                    break;
                case "miss":
                    title = "Miss";
                    break;
                case "mrs":
                    title = "Mrs";
                    break;
                case "mstr":
                    title = "Mstr";
                    break;
                default:
                    title = "Mr";
                    break;
            }
        } else {
            switch (title.toLowerCase()) {
                case "mr":
                    title = "السيد";
                    break;
                case "ms":
                    title = "الآنسة";
                    break;
                case "miss":
                    title = "انسة";
                    break;
                case "mrs":
                    title = "السيدة";
                    break;

                case "mstr" :
                    title = "رئيسي";
                    break;
                default:
                    title = "السيد";
                    break;
            }
        }

        return title;
    }

    /**
     * Moves the date back by the parsed number of days using Calendar, so month and year
     * boundaries and clock changes are handled. "3" moves three days earlier and "-3" three days
     * later. Non-numeric text throws NumberFormatException.
     */
    public static Date minusDate(Date date, String diffDate) {
        // Subtracting from 0 negates the parsed count, so the Calendar.add call below goes
        // backwards.
        int diff = 0 - Integer.parseInt(diffDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, diff);
        return cal.getTime();
    }

    /**
     * Mirror of minusDate: "3" moves three calendar days later.
     */
    public static Date plusDate(Date date, String diffDate) {
        int diff = Integer.parseInt(diffDate) + 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, diff);
        return cal.getTime();
    }

    /**
     * Replaces the two-character sequence of a backslash followed by n, as it appears in escaped
     * text, with the platform line separator. Real newline characters are left alone.
     */
    public static String removeNextLine(String str){
        return str.replace("\\n",System.getProperty("line.separator"));
    }

    /**
     * Shows the toast through the static _context, so it uses whichever context was stored last.
     */
    public void showToast(String msg) {
        Toast.makeText(_context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps the text in an HTML font tag with the color inserted unquoted, for example "#FF0000".
     */
    public String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    public String getBoldColoredSpanned(String text, String color) {
        return "<strong><font color=" + color + ">" + text + "</font></strong>";
    }

    /**
     * Reads dates written in the /Date(millis)/ form. The character class deletes every '/', 'D',
     * 'a', 't', 'e', '(' and ')', leaving the digits for Long.parseLong. A leading minus sign
     * survives, but a zone suffix such as "+0300" leaves a '+' in the middle of the digits and
     * parseLong throws NumberFormatException.
     */
    public static Date getDate(String dateval) {
    String dateStr = dateval.replaceAll("[/Date()/]", "");
    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss", Locale.ENGLISH);
    Calendar calendar = Calendar.getInstance();
    // The number is taken as milliseconds since the epoch, and the Calendar is only used to turn
    // it into a Date.
    calendar.setTimeInMillis(Long.parseLong(dateStr));
    return calendar.getTime();
}

    /**
     * Gives the same result as getPriceCurrencys, except that the code's position follows the
     * static lang field rather than the stored Language preference.
     */
    public static String getPriceCurrency(Context context, double price) {
        String strCurrency = "";
        String strPrice = "";
        try {
            strCurrency = PreferenceUtils.getCurrency(context);
            double ratio = Double.parseDouble(PreferenceUtils.getSharedValue(context, "Currency_ratio", "1.0"));
            int decimalPoints = PreferenceUtils.getSharedValue(context, "Currency_decimal",2);
            strPrice=String.format(new java.util.Locale("en"), "%." + decimalPoints + "f", price* ratio);

            // Any lang other than "en" puts the code after the number.
            if (lang.equals("en")) {
                strPrice = strCurrency + " " + strPrice;
            } else {
                strPrice = strPrice + " " + strCurrency;
            }

        } catch (Exception e){
            e.printStackTrace();
            strPrice = "";
        }
        return strPrice;
    }


    /**
     * Returns a new Gson on each call. It writes null fields explicitly instead of omitting them,
     * and indents its output.
     */
    public static Gson getGSONBuilder(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.setPrettyPrinting().create();
    }

    /**
     * Returns the two-digit day of the month.
     */
    public static String printDateDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd",new java.util.Locale("en"));
        return simpleDateFormat.format(date.getTime());
    }public static String printWeekDay(Date date) {
        // Returns the three-letter English weekday.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE",new java.util.Locale("en"));
        return simpleDateFormat.format(date.getTime());
    }public static String printMonth(Date date) {
        // Returns the three-letter English month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM",new java.util.Locale("en"));
        return simpleDateFormat.format(date.getTime());
    }

    /**
     * Fills ll_header with a white route summary and sets label to the travel dates. Multi-city
     * searches get a departure code, arrow and arrival code for each leg: two legs, three legs, or
     * otherwise four, with text shrinking from 14 to 11 to 10 sp as legs are added. Round-trip and
     * one-way searches get a single pair. The passenger total and its icon are appended last.
     * Views are only appended, never cleared, so calling this twice on the same layout shows the
     * route twice.
     */
    public void setHeader(Activity activity, FlightSearchModel flightSearchModel, LinearLayout ll_header, TextView label) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd yyyy",new java.util.Locale("en"));
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
        String str_label = "";
        // Selecting the label lets a marquee-ellipsized TextView scroll; whether it scrolls
        // depends on the ellipsize setting in the layout.
        label.setSelected(true);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int count=0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels and are not scaled by density.
        params.setMargins(3,3,3,3);
        imgParams.setMargins(3,3,3,3);

        TextView tvPernsons = new TextView(activity);
        tvPernsons.setLayoutParams(params);
        // All header text uses the condensed sans-serif face so that several airport codes fit on
        // one row.
        tvPernsons.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        tvPernsons.setTextColor(ContextCompat.getColor(activity, R.color.white));

        ImageView ivPersons = new ImageView(activity);
        ivPersons.setLayoutParams(imgParams);
        ivPersons.setImageResource(R.mipmap.ic_adult_white_17dp);

        // Arrow images are fixed at 30 pixels wide, not scaled by density.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(3,3,3,3);
        imageParams.setMargins(3,3,3,3);


        // In Arabic every leg arrow is rotated 180 degrees so it points from right to left.
        if (flightSearchModel.getTripType() == FlightConstants.MULTICITY) {
           String depA = flightSearchModel.getDepartureAirportCodeA();
           String depB = flightSearchModel.getDepartureAirportCodeB();
           String depC = flightSearchModel.getDepartureAirportCodeC();
           String depD = flightSearchModel.getDepartureAirportCodeD();

            String arrA = flightSearchModel.getArrivalAirportCodeA();
            String arrB = flightSearchModel.getArrivalAirportCodeB();
            String arrC = flightSearchModel.getArrivalAirportCodeC();
            String arrD = flightSearchModel.getArrivalAirportCodeD();

            int tripCount = flightSearchModel.getTripCount();
            String dateA, dateB, dateC, dateD;
            // With two legs, every arrival except the last has a comma, and in Arabic the comma
            // goes in front of the code instead of after it.
            if (tripCount == 2) {
                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setGravity(Gravity.CENTER);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvDepartureCodeA.setTextSize(14);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);

                TextView tvArrivalCodeA = new TextView(activity);
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : "," + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeA.setTextSize(14);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeB.setTextSize(14);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeB.setTextSize(14);

                tvPernsons.setTextSize(14);


                // Views are added in reading order: departure, arrow, arrival, for each leg.
                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);

                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();

                try {

                    // English lists the dates in leg order, while Arabic lists them last to first,
                    // so the text reads correctly right to left.
                    str_label = lang.equals("en") ? dayMonthFormat.format(flightSearchModel.getDepartureDateA()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateB()) : dayMonthFormat.format(flightSearchModel.getDepartureDateB()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateA());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                 // The right padding scales with the integer density ratio. densityDpi 480 gives
                 // 480 / 160 = 3, so 120 px; 240 gives 1 after integer division, so 40 px. It is
                 // applied to the activity's R.id.ll_header view, looked up again by id, which
                 // need not be the ll_header argument.
                 count = (displayMetrics.densityDpi / 160) * 40;
                activity.findViewById(R.id.ll_header).setPadding(0, 0, count, 0);

            } else if (flightSearchModel.getTripCount() == 3) {
                params.setMargins(3,3,3,3);

                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvDepartureCodeA.setTextSize(11);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);
                TextView tvArrivalCodeA = new TextView(activity);
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : "," + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeA.setTextSize(11);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeB.setTextSize(11);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0 :180);

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(lang.equals("en") ? arrB + "," : "," + arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeB.setTextSize(11);

                TextView tvdepartureCodeC = new TextView(activity);
                tvdepartureCodeC.setText(depC);
                tvdepartureCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeC.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeC.setTextSize(11);

                ImageView ivAirplaneC = new ImageView(activity);
                ivAirplaneC.setImageResource(R.mipmap.ic_from);
                ivAirplaneC.setLayoutParams(imageParams);
                ivAirplaneC.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);

                TextView tvArrivalCodeC = new TextView(activity);
                tvArrivalCodeC.setText(lang.equals("en") ? arrC + "," : "," + arrC);
                tvArrivalCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeC.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeC.setTextSize(11);

                tvPernsons.setTextSize(11);


                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);

                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                ll_header.addView(tvdepartureCodeC);
                ll_header.addView(ivAirplaneC);
                ll_header.addView(tvArrivalCodeC);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();
                dateC = flightSearchModel.getDepartureDateStringC();
                try {
                    str_label = lang.equals("en") ? dayMonthFormat.format(flightSearchModel.getDepartureDateA()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateB()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateC()) : dayMonthFormat.format(flightSearchModel.getDepartureDateC()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateB()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateA());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Three legs use 15 per density step, so 45 px at densityDpi 480.
                count = (displayMetrics.densityDpi / 160) * 15;
                activity.findViewById(R.id.ll_header).setPadding(0, 0, count, 0);

            } else {
                // This branch is reached for any trip count other than 2 or 3, and it always
                // builds four legs from the A to D codes.
                params.setMargins(3,3,3,3);

                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvDepartureCodeA.setTextSize(10);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);

                TextView tvArrivalCodeA = new TextView(activity);
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : "," + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeA.setTextSize(10);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeB.setTextSize(10);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(lang.equals("en") ? arrB + "," : "," + arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeB.setTextSize(10);

                TextView tvdepartureCodeC = new TextView(activity);
                tvdepartureCodeC.setText(depC);
                tvdepartureCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeC.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeC.setTextSize(10);

                ImageView ivAirplaneC = new ImageView(activity);
                ivAirplaneC.setImageResource(R.mipmap.ic_from);
                ivAirplaneC.setLayoutParams(imageParams);
                ivAirplaneC.setRotation(lang.equalsIgnoreCase("en") ? 0 :180);

                TextView tvArrivalCodeC = new TextView(activity);
                tvArrivalCodeC.setText(lang.equals("en") ? arrC + "," : "," + arrC);
                tvArrivalCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeC.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeC.setTextSize(10);

                TextView tvdepartureCodeD = new TextView(activity);
                tvdepartureCodeD.setLayoutParams(params);
                tvdepartureCodeD.setText(depD);
                tvdepartureCodeD.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeD.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvdepartureCodeD.setTextSize(10);

                ImageView ivAirplaneD = new ImageView(activity);
                ivAirplaneD.setImageResource(R.mipmap.ic_from);
                ivAirplaneD.setLayoutParams(imageParams);
                ivAirplaneD.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);

                TextView tvArrivalCodeD = new TextView(activity);
                tvArrivalCodeD.setLayoutParams(params);
                tvArrivalCodeD.setText(arrD);
                tvArrivalCodeD.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeD.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvArrivalCodeD.setTextSize(10);

                tvPernsons.setTextSize(10);

                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);

                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                ll_header.addView(tvdepartureCodeC);
                ll_header.addView(ivAirplaneC);
                ll_header.addView(tvArrivalCodeC);

                ll_header.addView(tvdepartureCodeD);
                ll_header.addView(ivAirplaneD);
                ll_header.addView(tvArrivalCodeD);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();
                dateC = flightSearchModel.getDepartureDateStringC();
                dateD = flightSearchModel.getDepartureDateStringD();
                try {
                    str_label = lang.equals("en") ? dayMonthFormat.format(flightSearchModel.getDepartureDateA()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateB()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateC()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateD()) : dayMonthFormat.format(flightSearchModel.getDepartureDateD()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateC()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateB()) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDateA());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Four legs use 10 per density step, the smallest padding, because the row is the
                // longest.
                count = (displayMetrics.densityDpi / 160) * 10;
                activity.findViewById(R.id.ll_header).setPadding(0, 0, count, 0);

            }

            LinearLayout.LayoutParams paramsV = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsV.weight=1f;


        } else{


            String dateFrom, dateTo;
            String strDepAirportCode=  "";
            String strRetAirportCode=  "";
            // Round trips use the departure and return codes. Any other trip type that is not
            // multi-city is treated as one-way.
            if (flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                strDepAirportCode = flightSearchModel.getDepartureAirportCode();
                strRetAirportCode = flightSearchModel.getReturnAirportCode();
                dateFrom = flightSearchModel.getDepartureDateString();
                dateTo = flightSearchModel.getReturnDateString();
                Date OdepDate = null;
                try {
                     // For the Arabic label, the return date string has to match the "EEE, MMM dd
                     // yyyy" pattern, because that branch formats OdepDate instead of reading
                     // getReturnDate.
                     OdepDate = simpleDateFormat.parse(dateTo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // English shows the departure date then the return date, while Arabic shows the
                // return date first.
                str_label = lang.equals("en") ? dayMonthFormat.format(flightSearchModel.getDepartureDate()) + " - " + dayMonthFormat.format(flightSearchModel.getReturnDate()) : dayMonthFormat.format(OdepDate) + " - " + dayMonthFormat.format(flightSearchModel.getDepartureDate());
            }else {
                strDepAirportCode = flightSearchModel.getOnewaydepAirportCode();
                strRetAirportCode = flightSearchModel.getOnewayretAirportCode();
                String dFrom = flightSearchModel.getOnewayDateString();
                Date dateFrom1 = null;
                try {
                    dateFrom1 = simpleDateFormat.parse(dFrom);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The one-way label uses the stored Date directly, so no string parsing is
                // involved.
                str_label = dayMonthFormat.format(flightSearchModel.getOnewayDate());
            }

            TextView textViewFrom = new TextView(activity);
            textViewFrom.setText(strDepAirportCode);
            textViewFrom.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            textViewFrom.setTextColor(ContextCompat.getColor(activity, R.color.white));
            textViewFrom.setTextSize(14);


            ImageView ivAirplane = new ImageView(activity);
            ivAirplane.setLayoutParams(imageParams);
            ivAirplane.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
            // Round trips get the two-way arrow image, and one-way trips get the single arrow.
            ivAirplane.setImageResource((flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP ? R.mipmap.ic_from_to : R.mipmap.ic_from));

            TextView textViewRetAirportCode = new TextView(activity);
            textViewRetAirportCode.setText(strRetAirportCode);
            textViewRetAirportCode.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            textViewRetAirportCode.setTextColor(ContextCompat.getColor(activity, R.color.white));
            textViewRetAirportCode.setTextSize(14);

            // tvPersons1 is added with no text and 2 px of padding on each side, so it only adds a
            // small gap before the passenger count.
            TextView tvPersons1 = new TextView(activity);

                tvPersons1.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            tvPersons1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tvPersons1.setPadding(2,0,2,0);
                tvPersons1.setTextSize(14);
             tvPernsons.setTextSize(14);



            ll_header.addView(textViewFrom);
            ll_header.addView(ivAirplane);
            ll_header.addView(textViewRetAirportCode);
            ll_header.addView(tvPersons1);

            LinearLayout.LayoutParams paramsV = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsV.weight=1f;

        }

        int adult = 0;
        int child = 0;
        int infant = 0;
       // Passenger counts are stored in separate fields for each trip type, so the total must be
       // read from the set that matches getTripType.
       if (flightSearchModel.getTripType() == FlightConstants.MULTICITY ) {
           adult = flightSearchModel.getMultiAdultCount();
           child = flightSearchModel.getMultiChildCount();
           infant = flightSearchModel.getMultiInfantCount();
       } else if (flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP ) {
            adult = flightSearchModel.getAdultCount();
            child = flightSearchModel.getChildCount();
            infant = flightSearchModel.getInfantCount();
        } else {
           adult = flightSearchModel.getOneway_adultCount();
           child = flightSearchModel.getOneway_childCount();
           infant = flightSearchModel.getOneway_infantCount();
        }
        // Adults, children and infants all count toward the number shown next to the person icon.
        // For example, 2, 1 and 1 show "4".
        int totalPerson = adult + child + infant;
        ll_header.addView(tvPernsons);
        ll_header.addView(ivPersons);
           tvPernsons.setText(String.valueOf(totalPerson));
        label.setText(str_label);

    }


    /**
     * Builds a gray route summary into ll_header and, unless isCity is set, writes the date range
     * into textView. isCity switches every label from airport codes to city names. Trip type 3
     * takes the multi-city path. For other types, the leg names come from the round-trip fields
     * when the type equals FlightConstants.ROUNDTRIP, while the arrow image and the departure date
     * string use the literal check tripType == 2. Multi-city routes also get a slow back-and-forth
     * auto-scroll.
     */
    public void setTitle(final Activity activity, FlightSearchModel flightSearchModel, LinearLayout ll_header, HorizontalScrollView horizontalScrollView, TextView textView, boolean isCity){

        String strDepAirportCode=  "";
        String strRetAirportCode=  "";
        String str_label = "";
        String dateFrom, dateTo;
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd yyyy",new java.util.Locale("en"));
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
        Date fromDate,toDate;
        int tripType = flightSearchModel.getTripType();
        int tripCount = flightSearchModel.getTripCount();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Margins scale with the integer density ratio at 5 per step, giving 15 px at densityDpi
        // 480 and 5 px at 240. The three- and four-leg branches shrink the text margins to 3 and 2
        // per step.
        int padding = (displayMetrics.densityDpi / 160) * 5;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Arrow images are fixed at 30 pixels wide and keep the 5-per-step margin in every branch.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                30,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding,padding,padding,padding);
        imageParams.setMargins(padding,padding,padding,padding);


        if(tripType != 3) {
            boolean isRound = (tripType == 2);

            if (flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                // isCity picks city names over airport codes for both ends of the route.
                strDepAirportCode = isCity ? flightSearchModel.getDepartureAirportCity() : flightSearchModel.getDepartureAirportCode();
                strRetAirportCode = isCity ? flightSearchModel.getReturnAirportCity() : flightSearchModel.getReturnAirportCode();
            }else {
                strDepAirportCode = isCity ? flightSearchModel.getOnewaydepAirportCity() :  flightSearchModel.getOnewaydepAirportCode();
                strRetAirportCode = isCity ? flightSearchModel.getOnewayretAirportCity() : flightSearchModel.getOnewayretAirportCode();
            }

            TextView textViewFrom = new TextView(activity);
            textViewFrom.setText(strDepAirportCode);
            textViewFrom.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            textViewFrom.setTextColor(Color.GRAY);
            textViewFrom.setTextSize(14);
            ImageView ivAirplane = new ImageView(activity);
            ivAirplane.setLayoutParams(imageParams);
            ivAirplane.setRotation(lang.equalsIgnoreCase("en") ? 0 : 180);
            ivAirplane.setImageResource((isRound ? R.mipmap.ic_from_to : R.mipmap.ic_from));
            // The tint turns the arrow gray to match the text, since this title uses gray where
            // setHeader uses white.
            ivAirplane.setImageTintList(ColorStateList.valueOf(Color.GRAY));
            TextView textViewRetAirportCode = new TextView(activity);
            textViewRetAirportCode.setText(strRetAirportCode);
            textViewRetAirportCode.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            textViewRetAirportCode.setTextColor(Color.GRAY);
            textViewRetAirportCode.setTextSize(14);

            ll_header.addView(textViewFrom);
            ll_header.addView(ivAirplane);
            ll_header.addView(textViewRetAirportCode);
            // Dates are stored as strings in the "EEE, MMM dd yyyy" pattern and parsed back here.
            dateFrom = (isRound ? flightSearchModel.getDepartureDateString() : flightSearchModel.getOnewayDateString());
            try {
                fromDate = simpleDateFormat.parse(dateFrom);
            } catch (ParseException e) {
                e.printStackTrace();
                fromDate = null;
            }
            // The departure string must match that pattern, because a failed parse leaves fromDate
            // null for this format call.
            str_label = dayMonthFormat.format(fromDate);
            if (flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                dateTo = flightSearchModel.getReturnDateString();
                try {
                    toDate = simpleDateFormat.parse(dateTo);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // If the return date does not parse, it falls back to the departure date, so
                    // the label then shows the same day twice.
                    toDate = fromDate;
                }
                // English reads "from - to", and Arabic reads "to - from".
                str_label = (lang.equals("en") ? str_label + " - " + dayMonthFormat.format(toDate) : dayMonthFormat.format(toDate) + " - " + str_label);
            }
        } else  {
            // Names for all four legs are read up front; the branch below decides how many of them
            // are shown.
            String depA = isCity ? flightSearchModel.getDepartureAirportCityA() : flightSearchModel.getDepartureAirportCodeA();
            String arrA = isCity ? flightSearchModel.getArrivalAirportCityA() : flightSearchModel.getArrivalAirportCodeA();
            String depB = isCity ? flightSearchModel.getDepartureAirportCityB() : flightSearchModel.getDepartureAirportCodeB();
            String arrB = isCity ? flightSearchModel.getArrivalAirportCityB() : flightSearchModel.getArrivalAirportCodeB();
            String depC = isCity ? flightSearchModel.getDepartureAirportCityC() : flightSearchModel.getDepartureAirportCodeC();
            String arrC = isCity ? flightSearchModel.getArrivalAirportCityC() : flightSearchModel.getArrivalAirportCodeC();
            String depD = isCity ? flightSearchModel.getDepartureAirportCityD() : flightSearchModel.getDepartureAirportCodeD();
            String arrD = isCity ? flightSearchModel.getArrivalAirportCityD() : flightSearchModel.getArrivalAirportCodeD();

            String dateA, dateB, dateC, dateD;
            // Leg views follow the same layout as in setHeader, but in gray with tinted arrows and
            // at 11 sp whatever the number of legs.
            if(tripCount == 2){
                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(Color.GRAY);
                tvDepartureCodeA.setTextSize(11);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneA.setImageTintList(ColorStateList.valueOf(Color.GRAY));
                TextView tvArrivalCodeA = new TextView(activity);
                // In Arabic the comma and a space go in front of the code.
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : ", " + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(Color.GRAY);
                tvArrivalCodeA.setTextSize(11);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(Color.GRAY);
                tvdepartureCodeB.setTextSize(11);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneB.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(Color.GRAY);
                tvArrivalCodeB.setTextSize(11);

                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);
                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();

                try {
                    // Parses each leg's stored date string. Any failure leaves str_label as an
                    // empty string.
                    str_label = lang.equals("en") ? dayMonthFormat.format(simpleDateFormat.parse(dateA)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateB)) : dayMonthFormat.format(simpleDateFormat.parse(dateB)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateA));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(tripCount == 3){

                // Three legs tighten the text margins to 3 per density step, while imageParams
                // keeps the earlier 5.
                padding = (displayMetrics.densityDpi / 160) * 3;
                params.setMargins(padding,padding,padding,padding);
                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(Color.GRAY);
                tvDepartureCodeA.setTextSize(11);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneA.setImageTintList(ColorStateList.valueOf(Color.GRAY));
                TextView tvArrivalCodeA = new TextView(activity);
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : ", " + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(Color.GRAY);
                tvArrivalCodeA.setTextSize(11);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(Color.GRAY);
                tvdepartureCodeB.setTextSize(11);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneB.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(lang.equals("en") ? arrB + "," : ", " + arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(Color.GRAY);
                tvArrivalCodeB.setTextSize(11);

                TextView tvdepartureCodeC = new TextView(activity);
                tvdepartureCodeC.setText(depC);
                tvdepartureCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeC.setTextColor(Color.GRAY);
                tvdepartureCodeC.setTextSize(11);

                ImageView ivAirplaneC = new ImageView(activity);
                ivAirplaneC.setLayoutParams(imageParams);
                ivAirplaneC.setImageResource(R.mipmap.ic_from);
                ivAirplaneC.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneC.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeC = new TextView(activity);
                tvArrivalCodeC.setText(arrC);
                tvArrivalCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeC.setTextColor(Color.GRAY);
                tvArrivalCodeC.setTextSize(11);

                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);

                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                ll_header.addView(tvdepartureCodeC);
                ll_header.addView(ivAirplaneC);
                ll_header.addView(tvArrivalCodeC);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();
                dateC = flightSearchModel.getDepartureDateStringC();
                try {
                    str_label = lang.equals("en") ? dayMonthFormat.format(simpleDateFormat.parse(dateA)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateB)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateC)) : dayMonthFormat.format(simpleDateFormat.parse(dateC)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateB)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateA));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else{
                // Any count other than 2 or 3 builds four legs, with text margins of 2 per density
                // step.
                padding = (displayMetrics.densityDpi / 160) * 2;
                params.setMargins(padding,padding,padding,padding);
                TextView tvDepartureCodeA = new TextView(activity);
                tvDepartureCodeA.setText(depA);
                tvDepartureCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvDepartureCodeA.setTextColor(Color.GRAY);
                tvDepartureCodeA.setTextSize(11);
                ImageView ivAirplaneA = new ImageView(activity);
                ivAirplaneA.setLayoutParams(imageParams);
                ivAirplaneA.setImageResource(R.mipmap.ic_from);
                ivAirplaneA.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneA.setImageTintList(ColorStateList.valueOf(Color.GRAY));
                TextView tvArrivalCodeA = new TextView(activity);
                tvArrivalCodeA.setText(lang.equals("en") ? arrA + "," : ", " + arrA);
                tvArrivalCodeA.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeA.setTextColor(Color.GRAY);
                tvArrivalCodeA.setTextSize(11);

                TextView tvdepartureCodeB = new TextView(activity);
                tvdepartureCodeB.setLayoutParams(params);
                tvdepartureCodeB.setText(depB);
                tvdepartureCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeB.setTextColor(Color.GRAY);
                tvdepartureCodeB.setTextSize(11);

                ImageView ivAirplaneB = new ImageView(activity);
                ivAirplaneB.setLayoutParams(imageParams);
                ivAirplaneB.setImageResource(R.mipmap.ic_from);
                ivAirplaneB.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneB.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeB = new TextView(activity);
                tvArrivalCodeB.setLayoutParams(params);
                tvArrivalCodeB.setText(lang.equals("en") ? arrB + "," : ", " + arrB);
                tvArrivalCodeB.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeB.setTextColor(Color.GRAY);
                tvArrivalCodeB.setTextSize(11);

                TextView tvdepartureCodeC = new TextView(activity);
                tvdepartureCodeC.setText(depC);
                tvdepartureCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeC.setTextColor(Color.GRAY);
                tvdepartureCodeC.setTextSize(11);

                ImageView ivAirplaneC = new ImageView(activity);
                ivAirplaneC.setLayoutParams(imageParams);
                ivAirplaneC.setImageResource(R.mipmap.ic_from);
                ivAirplaneC.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneC.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeC = new TextView(activity);
                tvArrivalCodeC.setText(lang.equals("en") ? arrC + "," : ", " + arrC);
                tvArrivalCodeC.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeC.setTextColor(Color.GRAY);
                tvArrivalCodeC.setTextSize(11);

                TextView tvdepartureCodeD = new TextView(activity);
                tvdepartureCodeD.setLayoutParams(params);
                tvdepartureCodeD.setText(depD);
                tvdepartureCodeD.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvdepartureCodeD.setTextColor(Color.GRAY);
                tvdepartureCodeD.setTextSize(11);

                ImageView ivAirplaneD = new ImageView(activity);
                ivAirplaneD.setLayoutParams(imageParams);
                ivAirplaneD.setImageResource(R.mipmap.ic_from);
                ivAirplaneD.setRotation(lang.equalsIgnoreCase("en") ? 0: 180);
                ivAirplaneD.setImageTintList(ColorStateList.valueOf(Color.GRAY));

                TextView tvArrivalCodeD = new TextView(activity);
                tvArrivalCodeD.setLayoutParams(params);
                tvArrivalCodeD.setText(arrD);
                tvArrivalCodeD.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                tvArrivalCodeD.setTextColor(Color.GRAY);
                tvArrivalCodeD.setTextSize(11);

                ll_header.addView(tvDepartureCodeA);
                ll_header.addView(ivAirplaneA);
                ll_header.addView(tvArrivalCodeA);

                ll_header.addView(tvdepartureCodeB);
                ll_header.addView(ivAirplaneB);
                ll_header.addView(tvArrivalCodeB);

                ll_header.addView(tvdepartureCodeC);
                ll_header.addView(ivAirplaneC);
                ll_header.addView(tvArrivalCodeC);

                ll_header.addView(tvdepartureCodeD);
                ll_header.addView(ivAirplaneD);
                ll_header.addView(tvArrivalCodeD);

                dateA = flightSearchModel.getDepartureDateStringA();
                dateB = flightSearchModel.getDepartureDateStringB();
                dateC = flightSearchModel.getDepartureDateStringC();
                dateD = flightSearchModel.getDepartureDateStringD();
                try {
                    str_label = lang.equals("en") ? dayMonthFormat.format(simpleDateFormat.parse(dateA)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateB)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateC)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateD)) : dayMonthFormat.format(simpleDateFormat.parse(dateD)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateC)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateB)) + " - " + dayMonthFormat.format(simpleDateFormat.parse(dateA));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Scroll the multi-city route back and forth after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // ofInt with a single value animates scrollX from its current value to the
                    // header's full width. getWidth is read when the Runnable runs, 4000 ms after
                    // posting, not when it is posted. The no-argument Handler delivers the
                    // Runnable on the Looper of the thread that called setTitle.
                    ObjectAnimator animator = ObjectAnimator.ofInt(horizontalScrollView, "scrollX", new int[]{ll_header.getWidth()});
                    // Each run lasts 20 seconds and repeats 8 more times, nine runs in all, which
                    // is about three minutes after the initial delay.
                    animator.setDuration(20000);
                    animator.setRepeatCount(8);
                    animator.setInterpolator(new Interpolator() {
                        @Override
                        public float getInterpolation(float paramFloat) {
                            // sin squared of pi times t rises from 0 to 1 at the midpoint and
                            // falls back to 0, so each run scrolls to the end and returns. For
                            // example, t = 0.25 gives 0.5, halfway along.
                            return (float)Math.pow(Math.sin(3.141592653589793D * paramFloat), 2.0D);
                        }
                    });
                    animator.start();
                }
            }, 4000);

        }

        // City-name titles leave textView unchanged; only the airport-code view gets the date
        // range.
        if(!isCity) {
            textView.setText(str_label);
            textView.setSelected(true);
        }
    }

    /**
     * Returns true once the current time is after the parsed expiry. The expiry uses
     * day/month/year, a 12-hour clock and an AM/PM marker.
     */
    public static boolean getDateExpiry(String date) {
        String pattern = "dd/MM/yyyy hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date expiryDate = null;
        boolean result = false;
        try {
            expiryDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Uses the device clock and the default time zone, since the pattern carries no zone.
        if (new Date().after(expiryDate)) {
            result = true;
        }

        return result;
    }

    /**
     * Returns the whole days left until the expiry, truncated, so an expiry 36 hours ahead gives
     * "1". Returns null when the expiry is now or already past. The result is logged at error
     * level under the tag HERE.
     */
    public static String getDateDifference(String date) {
        String differenceDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        Date expiryDate = null;
        try {
            expiryDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (new Date().before(expiryDate)) {

            // The difference is always positive here because of the before() check. Integer
            // division by the number of milliseconds in a day drops any partial day.
            long milliseconds = Math.abs(expiryDate.getTime() - new Date().getTime());
            long days = milliseconds / (1000 * 60 * 60 * 24);
            differenceDate = Long.toString(days);

        }
        Log.e("HERE", "HERE: "+differenceDate );
        return differenceDate;
    }
    /**
     * Reformats an expiry as day, short month, comma and year. Returns null when parsing fails.
     */
    public static String getExpiredDate(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        // The Arabic variant puts U+200F, the Unicode right-to-left mark, before the comma. Both
        // variants keep English month names.
        SimpleDateFormat outputFormat = lang.equals("ar") ? new SimpleDateFormat("dd MMM \u200f, yyyy", Locale.ENGLISH) : new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        Date getDate = null;
        String output = null;

        try {
            getDate = inputFormat.parse(date);
            output = outputFormat.format(getDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * Outputs year, comma, day and short English month, followed by a trailing space. Returns null
     * on parse failure.
     */
    public static String getExpiredDateAr(String date) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy ,dd MMM ", Locale.ENGLISH);
        Date getDate = null;
        String output = null;

        try {
            getDate = inputFormat.parse(date);
            output = outputFormat.format(getDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Reports only whether the GPS provider is turned on in settings, not whether a location fix
     * is available.
     */
    public static boolean isGPSEnabled(Context mContext) {
        final LocationManager manager = (LocationManager) mContext.getSystemService( Context.LOCATION_SERVICE );
        return manager.isProviderEnabled( LocationManager.GPS_PROVIDER );

    }

    /**
     * Maps an ISO 3166 country code to its ISO 4217 currency code through the JDK, so "US" gives
     * "USD". Currency.getInstance throws IllegalArgumentException for a country code it does not
     * support.
     */
    public static String getCurrencyCode(String country){
        Currency currency = Currency.getInstance(new Locale("", country));
        return currency.getCurrencyCode();
    }




}
