/*
 * Stores and reads the app's settings and session data in the default SharedPreferences, each
 * value under a fixed string key. Most values have a static setter that writes with apply() and a
 * getter that supplies a default when the key is absent; the generic putSharedValue overloads and
 * the currency flag and time setters write with commit() instead. Structured values such as the
 * login token response, the hotel search, the passenger list and the cancellation hotel are stored
 * as Gson JSON and rebuilt through getObject or getArray. Login state, email, user id, name,
 * authorization and refresh token are read from the stored token response, and the access token
 * and user image fall back on it. setipbaseDetails splits one location JSON into a code, two names
 * and an all-airports flag, each stored under its own key.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.common_api.IpBased;
import com.travel.depkey.model.TokenResponse;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.model.hotel.PassengerDetail;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and each call looks up the default SharedPreferences again from the given
 * Context, so no instance or cached state is involved. Any Context of the same app reaches the
 * same stored values.
 */
public class PreferenceUtils {

    /**
     * Key names for the default preferences file. Renaming a value orphans data already saved
     * under the old name, and getters then return their defaults. The public keys can also be
     * passed straight to the generic getSharedValue/putSharedValue overloads.
     */
    public static final String PREF_ACCESSTOKEN = "PREF_ACCESSTOKEN";
    public static final String PREF_USERNAME = "PREF_USERNAME";
    public static final String PREF_CURRENCY = "PREF_CURRENCY";
    public static final String PREF_EXPIRY_DAYS = "PREF_EXPIRY_DAYS";
    public static final String PREF_MEMBERSHIPID = "PREF_MEMBERSHIPID";
    public static final String PREF_MEMBERSHIP_EXPIRY = "PREF_MEMBERSHIP_EXPIRY";
    /**
     * Private keys are only reachable through the typed accessors below, except that anyone can
     * reach them through the generic overloads by repeating the literal string.
     */
    private static final String PREF_SEARCH_ID = "PREF_SEARCH_ID";
    public static final String NOTIFICATION_CHECKED = "NOTIFICATION_CHECKED";
    private static final String PREF_IS_PAY_LATER = "PREF_IS_PAY_LATER";
    private static final String PREF_LOGGED_IN = "PREF_LOGGED_IN";
    private static final String PREF_CANCELLATION_DATA = "PREF_CANCELLATION_DATA";
    private static final String PREF_FLIGHT_SEARCH_ID = "PREF_FLIGHT_SEARCH_ID";
    private static final String PREF_GUEST_TOKEN = "PREF_GUEST_TOKEN";
    private static final String PREF_PACKAGE_SUBTITLE = "PREF_PACKAGE_SUBTITLE";
    private static final String PREF_LOGIN_TYPE = "PREF_LOGIN_TYPE";
    private static final String PREF_TOKEN_RESPONSE = "PREF_TOKEN_RESPONSE";
    private static final String PREF_USER_IMAGE = "PREF_USER_IMAGE";
    private static final String PREF_HOTEL_SEARCH_MODEL = "PREF_HOTEL_SEARCH_MODEL";
    private static final String PREF_HOTEL_PAX_DATA = "PREF_HOTEL_PAX_DATA";
    private static final String PREF_ACCESSTOKEN_WITHOUT_LOGIN = "PREF_ACCESSTOKEN_WITHOUT_LOGIN";
    private static final String PREF_TOKEN_PASSWORD = "PREF_TOKEN_PASSWORD";
    private static final String PREF_TOKEN_USERNAME = "PREF_TOKEN_USERNAME";
    private static final String PREF_SELECT_ROOM_ID = "PREF_SELECT_ROOM_ID";
    private static final String PREF_IS_SOCIAL_LOGIN = "PREF_IS_SOCIAL_LOGIN";
    private static final String PREF_REGEMAIL = "PREF_REGEMAIL";
    private static final String PREF_REGPASSWORD = "PREF_REGPASSWORD";
    private static final String PREF_PASSWORD = "PREF_PASSWORD";
    private static final String PREF_IS_FLIGHT_OFFER = "PREF_IS_FLIGHT_OFFER";
    private static final String PREF_SOCIAL_LOGIN_TYPE = "PREF_SOCIAL_LOGIN_TYPE";
    /**
     * These keys have no dedicated accessor in this class. They are read and written only through
     * the generic putSharedValue/getSharedValue overloads, which must use the same type for a key
     * that was used to write it.
     */
    public static final String ARRIVAL = "arrival_data";
    public static final String DEPARTURE = "departure_data";
    public static final String LANGUAGE = "Language";
    public static final String COUNTRY = "Country";
    public static final String CARTITEMCOUNT = "CartItemCount";
    public static final String CARTEXPIRYTIME = "CartExpiryTime";

    private static final String PREF_COMMON_SEARCH_ID = "PREF_COMMON_SEARCH_ID";
    private static final String PREF_SIGHT_RESULT_SEARCH_ID = "PREF_SIGHT_RESULT_SEARCH_ID";
    private static final String PREF_SIGHT_COMMON_SEARCH_ID = "PREF_SIGHT_COMMON_SEARCH_ID";

    private static final String PREF_IP_BASECOUNTRY = "PREF_IP_BASECOUNTRY";
    private static final String PREF_IP_BASECOUNTRY_CODE = "PREF_IP_BASECOUNTRY_CODE";
    private static final String PREF_IP_BASECOUNTRY_NAME_AR = "PREF_IP_BASECOUNTRY_NAME_AR";
    private static final String PREF_IP_BASECOUNTRY_NAME_EN = "PREF_IP_BASECOUNTRY_NAME_EN";
    private static final String PREF_IP_BASECOUNTRY_ALLAIRPORT = "PREF_IP_BASECOUNTRY_ALLAIRPORT";

    private static final String PREF_HOTEL_START_DATES = "PREF_HOTEL_START_DATES";
    private static final String PREF_SPORTS_DATES = "PREF_SPORTS_DATES";
    private static final String PREF_SPORTS_NOTIFICATION_DATES = "PREF_SPORTS_NOTIFICATION_DATES";
    private static final String PREF_SPORTS_START_DATES = "PREF_SPORTS_START_DATES";
    private static final String PREF_SPORTS_END_DATES = "PREF_SPORTS_END_DATES";
    private static final String PREF_ISO_CODE = "PREF_ISO_CODE";
    private static final String PREF_IS_ISOCODE = "PREF_IS_ISOCODE";

    public static final String LANGCHANGE = "LANGCHANGE";
    public static final String CURRENCY_INSERTED = "currency_inserted";
    public static final String CURRENCY_INSERTED_TIME = "currency_inserted_time";


    /**
     * Overwrites any earlier currency code. Passing null stores null, which the getter then
     * returns in place of its default.
     */
    public static void setCurrency(Context context, String code) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_CURRENCY, code).apply();
    }

    public static String getCurrency(Context context) {
        // Falls back to "KWD" only when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CURRENCY, "KWD");
    }

    public static void setMemberShipId(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_MEMBERSHIPID, id).apply();
    }

    public static String getMemberShipId(Context context) {
        // Returns a single space, not an empty string, when no id is stored, so TextUtils.isEmpty
        // checks on the result do not detect the missing value; the same " " default is used by
        // several getters below.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_MEMBERSHIPID, " ");
    }

    public static void setMemberShipExpiry(Context context, String expiry) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_MEMBERSHIP_EXPIRY, expiry).apply();
    }

    public static String getMemberShipExpiry(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_MEMBERSHIP_EXPIRY, " ");
    }

    public static void setExpiryDays(Context context, String expiry) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_EXPIRY_DAYS, expiry).apply();
    }

    public static String getExpiryDays(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_EXPIRY_DAYS, " ");
    }

    public static void setUserName(Context context, String emailID) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_USERNAME, emailID).apply();
    }

    public static String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_USERNAME, " ");
    }

    /**
     * Writes PREF_GUEST_TOKEN; no getter in this class reads that key.
     */
    public static void setGuestToken(Context context, String guestToken) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_GUEST_TOKEN, guestToken).apply();
    }

    public static String getAccessTokenWthouLogin(Context context) {
        // Reads PREF_ACCESSTOKEN_WITHOUT_LOGIN, which no setter in this class writes, so from this
        // class alone it yields the " " default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ACCESSTOKEN_WITHOUT_LOGIN, " ");
    }


    /**
     * If user is loggedIn or not
     */
    public static boolean isLogined(Context context) {
        // Only the exact, case-sensitive string "True" from isLoggedIn counts as logged in.
        // "true", "TRUE", "False" or the fallback all give false.
        switch (isLoggedIn(context)) {
            case "True":
                return true;
        }
        return false;
    }

    /**
     * Returns the token response's login flag as stored text. It returns "False" when no token
     * response is saved or when its flag is null or empty.
     */
    public static String isLoggedIn(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getTokenResponse(context);
        if (object != null) {
            if (!TextUtils.isEmpty(object.getIsLoginUser())) {
                return object.getIsLoginUser();
            }
        }
        return "False";
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        // Writes a boolean under PREF_LOGGED_IN. The login checks in this class do not read that
        // key; they look at the token response instead.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_LOGGED_IN, isLoggedIn).apply();
    }

    /**
     * The value saved under PREF_ACCESSTOKEN always wins. The token response's access token is
     * used only when that key was never written, and "" when there is neither. Because clear()
     * removes only the token response, an access token stored earlier is still returned after
     * clear().
     */
    public static String getAccessToken(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        TokenResponse object = getTokenResponse(context);
        if (object != null) {
            String default_access_token = object.getAccessToken();
            return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ACCESSTOKEN, default_access_token);
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ACCESSTOKEN, "");
    }

    public static void setAccessToken(Context context, String accessToken) {
        // Also called from setTokenResponse, so a later token response replaces any token set
        // here.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_ACCESSTOKEN, accessToken).apply();
    }


    public static String getSearchId(Context context) {
        // Search ids default to a single space when unset; the flight and common search ids below
        // follow the same rule.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SEARCH_ID, " ");
    }

    public static void setSearchId(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SEARCH_ID, id).apply();
    }

    public static String getFlightSearchId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_FLIGHT_SEARCH_ID, " ");
    }

    public static void setFlightSearchId(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_FLIGHT_SEARCH_ID, id).apply();
    }

    public static String getTokenUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_TOKEN_USERNAME, " ");
    }

    public static void setTokenUserName(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_TOKEN_USERNAME, id).apply();
    }

    public static String getIPBasedCode(Context context) {
        // Holds the text found inside parentheses by setipbaseDetails. It stays " " until a
        // location with a parenthesized part has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_IP_BASECOUNTRY_CODE, " ");
    }

    public static String getipBaseName_En(Context context) {
        // When no English name is stored, the default comes from the string resource
        // R.string.depart, so it follows the app's current locale.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_IP_BASECOUNTRY_NAME_EN, context.getResources().getString(R.string.depart));
    }

    public static String getipBaseName_Ar(Context context) {
        // Same resource default as the English name when the Arabic name was never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_IP_BASECOUNTRY_NAME_AR, context.getResources().getString(R.string.depart));
    }

    public static String getipBaseAllAirport(Context context) {
        // Defaults to "Y", so before any location is saved callers see the all-airports case.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_IP_BASECOUNTRY_ALLAIRPORT, "Y");
    }

    /**
     * Parses the JSON into IpBased and derives several keys from its onward airport text. The JSON
     * must deserialize to a non-null object with a non-null English airport string, otherwise the
     * calls below throw NullPointerException; malformed JSON throws from Gson.
     */
    public static void setipbaseDetails(Context context, String ipBasedData) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        IpBased ipBased = gson.fromJson(ipBasedData, IpBased.class);
        String country = ipBased.getOnwardAirportEn();
        // Captures one or more characters that are not ')' between '(' and ')'. For example, "City
        // (ABC)" gives group 1 = "ABC".
        Pattern MY_PATTERN = Pattern.compile("\\(([^)]+)\\)");
        Matcher matcher = MY_PATTERN.matcher(country);
        // Each match overwrites the code, so with several parenthesized parts the last one is
        // kept. With none, the previously stored code is left unchanged.
        while (matcher.find()) {
            System.out.println(matcher.group(1));
            pref.edit().putString(PREF_IP_BASECOUNTRY_CODE, matcher.group(1)).apply();
        }
        // split at the first '(' keeps everything before it, including a trailing space: "City
        // (ABC)" is stored as "City ". Text with no '(' is stored whole.
        setipBaseName_En(context, country.split("\\(")[0]);
        // Needs a non-null Arabic airport string as well; its part before '(' is stored the same
        // way as the English name.
        setipBaseName_AR(context, ipBased.getOnwardAirportAr().split("\\(")[0]);
        // Case-insensitive check on the English airport text: any occurrence of "allairport"
        // stores "Y", otherwise "N". Locale.ROOT keeps the lowercasing independent of the device
        // language.
        pref.edit().putString(PREF_IP_BASECOUNTRY_ALLAIRPORT, ipBased.getOnwardAirportEn().toLowerCase(Locale.ROOT).contains("allairport") ? "Y" : "N").apply();
        // Stores the whole object re-serialized by Gson, not the raw input. PREF_IP_BASECOUNTRY
        // has no getter in this class.
        pref.edit().putString(PREF_IP_BASECOUNTRY, gson.toJson(ipBased)).apply();
    }

    public static void setipBaseName_En(Context context, String ipBaseName_En) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_IP_BASECOUNTRY_NAME_EN, ipBaseName_En).apply();
    }

    public static void setipBaseName_AR(Context context, String ipBaseName_AR) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_IP_BASECOUNTRY_NAME_AR, ipBaseName_AR).apply();
    }

    /**
     * The value under PREF_USER_IMAGE wins when it was ever written. Otherwise the token
     * response's profile image is used if non-empty, and otherwise "".
     */
    public static String getUserImage(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        TokenResponse object = getTokenResponse(context);
        if (object != null) {
            String default_user_image = "";
            if (!TextUtils.isEmpty(object.getProfileImg())) {
                default_user_image = object.getProfileImg();
            }
            return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_USER_IMAGE, default_user_image);
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_USER_IMAGE, "");
    }

    public static void setUserImage(Context context, String url) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_USER_IMAGE, url).apply();
    }

    public static String getTokenPassword(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_TOKEN_PASSWORD, " ");
    }

    public static void setTokenPassword(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_TOKEN_PASSWORD, id).apply();
    }

    /**
     * Order matters here. The access token is copied to PREF_ACCESSTOKEN first. isLogined then
     * runs while the token response from before this call is still stored, because the new JSON is
     * written only on the last line. The JSON saved is Gson's re-serialization of the parsed
     * object, so fields TokenResponse does not declare are dropped. A null or empty argument
     * leaves object null and the access token lookup throws.
     */
    public static void setTokenResponse(Context context, String tokenResponse) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        TokenResponse object = gson.fromJson(tokenResponse, TokenResponse.class);
        tokenResponse = gson.toJson(object);
        setAccessToken(context, object.getAccessToken());
        setLoggedIn(context, isLogined(context));
        pref.edit().putString(PREF_TOKEN_RESPONSE, gson.toJson(object)).apply();
    }

    /**
     * Returns null when no token response is stored. It throws IllegalArgumentException through
     * getObject when the stored text cannot be parsed as TokenResponse.
     */
    public static TokenResponse getTokenResponse(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        return getObject(json, TokenResponse.class);
    }


    /**
     * Stored as plain text under PREF_PASSWORD, with "" as the getter's default.
     */
    public static void setPassword(Context context, String request) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_PASSWORD, request).apply();
    }

    public static String getPassword(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_PASSWORD, "");
    }

    public static void setRegisterPassword(Context context, String request) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_REGPASSWORD, request).apply();
    }

    public static String getRegisterPassword(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_REGPASSWORD, "");
    }

    public static void setRegisterEmail(Context context, String email) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_REGEMAIL, email).apply();
    }

    public static String getRegisterEmail(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_REGEMAIL, "");
    }

    /**
     * Returns the token response's user name rather than a separate email key, or " " when no
     * token response is stored. It can return null if the stored response lacks that field.
     */
    public static String getEmail(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getObject(json, TokenResponse.class);
        if (object != null)
            return object.getUserName();
        else return " ";
    }

    /**
     * Returns 0 when no token response is stored, so 0 works as the 'no user' value for callers.
     */
    public static int getUserID(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getObject(json, TokenResponse.class);
        if (object != null)
            return object.getUserId();
        else return 0;
    }

    public static String getName(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getObject(json, TokenResponse.class);
        if (object != null)
            return object.getName();
        else return " ";
    }

    /**
     * Returns the stored flag as text, or " " without a token response; it does not evaluate it as
     * a boolean.
     */
    public static String isAuthorized(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getObject(json, TokenResponse.class);
        if (object != null)
            return object.getIsAuthorized();
        else return " ";
    }

    /**
     * The refresh token comes only from the stored token response. There is no separate key for
     * it.
     */
    public static String getRefreshToken(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_TOKEN_RESPONSE, null);
        TokenResponse object = getObject(json, TokenResponse.class);
        if (object != null)
            return object.getRefreshToken();
        else return " ";
    }

    /**
     * The model is stored as Gson JSON and read back by getHotelSearchModel. Fields Gson cannot
     * serialize are not kept.
     */
    public static void setHotelSearchModel(Context context, HotelSearchModel hotelSearchModel) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String object = gson.toJson(hotelSearchModel);
        pref.edit().putString(PREF_HOTEL_SEARCH_MODEL, gson.toJson(hotelSearchModel)).apply();
    }

    /**
     * Returns null until a search model has been saved.
     */
    public static HotelSearchModel getHotelSearchModel(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_HOTEL_SEARCH_MODEL, null);
        return getObject(json, HotelSearchModel.class);
    }

    /**
     * A List is written as a JSON array, which is why the getter can read it back as
     * PassengerDetail[] instead of a typed list.
     */
    public static void setHotelPaxData(Context context, List<PassengerDetail> passengerDetails) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String object = gson.toJson(passengerDetails);
        pref.edit().putString(PREF_HOTEL_PAX_DATA, gson.toJson(passengerDetails)).apply();
    }

    /**
     * Returns null when nothing is stored or after clearHotelPaxData. An empty list that was saved
     * comes back as a zero-length array.
     */
    public static PassengerDetail[] getHotelPaxData(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_HOTEL_PAX_DATA, null);
        return getArray(json, PassengerDetail[].class);
    }

    public static boolean isPayLater(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_IS_PAY_LATER, false);
    }

    public static void setisPayLater(Context context, boolean isPayLater) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_IS_PAY_LATER, isPayLater).apply();
    }

    /**
     * Removes only the passenger key; the hotel search model and cancellation data stay stored.
     */
    public static void clearHotelPaxData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_HOTEL_PAX_DATA).apply();
    }


    public static void setHotelCancellationData(Context context, Hotel hotel) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String object = gson.toJson(hotel);
        pref.edit().putString(PREF_CANCELLATION_DATA, gson.toJson(hotel)).apply();
    }

    /**
     * Returns null until setHotelCancellationData has been called.
     */
    public static Hotel getHotelCancellationData(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = pref.getString(PREF_CANCELLATION_DATA, null);
        return getObject(json, Hotel.class);
    }

    public static String getSelectRoomId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SELECT_ROOM_ID, " ");
    }

    public static void setSelectRoomId(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SELECT_ROOM_ID, id).apply();
    }

    public static void setLoginType(Context context, String type) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_LOGIN_TYPE, type).apply();
    }

    public static String getLoginType(Context context) {
        // Defaults to the string "0" when no login type is stored; getSocialLoginBundle passes
        // this value on.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LOGIN_TYPE, "0");
    }

    /**
     * Date values are kept as opaque strings with "" as the default; this class does not parse or
     * check their format.
     */
    public static String getSportsDate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SPORTS_DATES, "");
    }

    public static void setSportsDate(Context context, String sportsDates) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SPORTS_DATES, sportsDates).apply();
    }

    public static void setSportsNotificationDate(Context context, String sportsDates) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SPORTS_NOTIFICATION_DATES, sportsDates).apply();
    }

    public static String getSportsNotificationDate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SPORTS_NOTIFICATION_DATES, "");
    }
    public static String getSportsStartDate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SPORTS_START_DATES, "");
    }

    public static void setSportsStartDate(Context context, String sportsDates) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SPORTS_START_DATES, sportsDates).apply();
    }

    public static String getHotelStartDate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_HOTEL_START_DATES, "");
    }

    public static void setHotelStartDate(Context context, String sportsDates) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_HOTEL_START_DATES, sportsDates).apply();
    }

    public static String getSportsEndDate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SPORTS_END_DATES, "");
    }

    public static void setSportsEndDate(Context context, String sportsDates) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_SPORTS_END_DATES, sportsDates).apply();
    }

    public static String getCommonSearchId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_COMMON_SEARCH_ID, " ");
    }

    public static void setCommonSearchId(Context context, String id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_COMMON_SEARCH_ID, id).apply();
    }

    public static String getSightCommonSearchId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_SIGHT_COMMON_SEARCH_ID, " ");
    }

    /**
     * The ISO code string and the boolean flag under PREF_IS_ISOCODE are separate keys. Setting
     * one does not update the other.
     */
    public static String getISOCODE(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PREF_ISO_CODE, "");
    }

    public static void setISOCODE(Context context, String isoCode) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putString(PREF_ISO_CODE, isoCode).apply();
    }

    public static boolean isISOCODE(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_IS_ISOCODE, false);
    }

    /**
     * Setter despite its name: the overload with a boolean argument writes the flag, and the
     * one-argument form reads it.
     */
    public static void isISOCODE(Context context, boolean isoCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_IS_ISOCODE, isoCode).apply();
    }


    /**
     * Reads any boolean key. If the key holds a value of another type, SharedPreferences throws
     * ClassCastException instead of returning the default.
     */
    public static boolean getSharedValue(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, defaultValue);
    }


    /**
     * commit() writes synchronously on the calling thread, unlike the apply() calls elsewhere. Its
     * success result is ignored here.
     */
    public static void putSharedValue(Context context, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putSharedValue(Context context, String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putSharedValue(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns the default only when the key is absent. A key written with the int or boolean
     * overload makes getString throw ClassCastException.
     */
    public static String getSharedValue(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, defaultValue);
    }

    public static int getSharedValue(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, defaultValue);
    }

    public static boolean isSocialLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_IS_SOCIAL_LOGIN, false);
    }

    /**
     * Setter overload: the boolean argument is stored, while the one-argument form reads it with
     * false as the default.
     */
    public static void isSocialLogin(Context context, boolean isSocialLogin) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_IS_SOCIAL_LOGIN, isSocialLogin).apply();
    }

    public static String getSocialLoginType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SOCIAL_LOGIN_TYPE, "");
    }

    public static void setSocialLoginType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SOCIAL_LOGIN_TYPE, type).apply();
    }

    /**
     * Builds the bundle from the register keys: "email" from the registered email and "id" from
     * the value saved by setRegisterPassword. Unset values become "" and login type becomes "0".
     */
    public static Bundle getSocialLoginBundle(Context context) {
        Bundle mBundle = new Bundle();
        mBundle.putString("email", getRegisterEmail(context));
        mBundle.putString("id", getRegisterPassword(context));
        mBundle.putString("loginType", getLoginType(context));
        return mBundle;
    }

    /**
     * A null json returns null without parsing. Any parse failure, such as JSON stored for a
     * different class, is rethrown as IllegalArgumentException and the original cause is not
     * attached.
     */
    public static <T> T getObject(String json, Class<T> type) {
        Gson gson = new Gson();
        if(json == null) return null;
        try {
            return gson.fromJson(json, type);
        }catch (Exception e){
            throw new IllegalArgumentException("Object storaged is instanceof other class");
        }
    }
    /**
     * Array form of getObject with the same null and failure rules. The type must be an array
     * class such as PassengerDetail[].class.
     */
    public static <T> T[] getArray(String json, Class<T[]> type) {
        Gson gson = new Gson();
        if(json == null) return null;
        try {
            return gson.fromJson(json, type);
        }catch (Exception e){
            throw new IllegalArgumentException("Object storaged is instanceof other class");
        }
    }
    /**
     * Removes only the token response, which turns isLogined false and makes email, name and user
     * id return their defaults. PREF_ACCESSTOKEN, the user image and all other keys are left in
     * place.
     */
    public static void clear(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(PREF_TOKEN_RESPONSE)
                .apply();
    }


    public static boolean isCurrencyInserted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CURRENCY_INSERTED, false);
    }

    public static void putCurrencyInserted(Context context, boolean isCurrencyInserted) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CURRENCY_INSERTED, isCurrencyInserted);
        editor.commit();
    }

    /**
     * Returns 0 when no update time has been stored. Its unit is whatever the caller passed to
     * setCurrencyUpdateTime.
     */
    public static long getCurrencyUpdateTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(CURRENCY_INSERTED_TIME, 0);
    }

    public static void setCurrencyUpdateTime(Context context, long currencyUpdateTime) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(CURRENCY_INSERTED_TIME, currencyUpdateTime);
        editor.commit();
    }

    /**
     * Writes PREF_IS_FLIGHT_OFFER; this class has no getter for it, so it can only be read through
     * the key name.
     */
    public static void setIsFlightOffer(Context context, boolean isFlightOffer) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_IS_FLIGHT_OFFER, isFlightOffer).apply();
    }
}
