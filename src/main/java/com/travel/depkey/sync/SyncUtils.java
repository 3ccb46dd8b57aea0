/*
 * Holds the server endpoint strings and numeric code tables, plus a process-wide instance that
 * queues Volley requests. Requests sent with a requestId are tracked: a per-id flag blocks a
 * second send while one is in flight, and the wrapped callbacks tell every registered SyncListener
 * first onSend, then onSuccess or onError, then onComplete, clearing the flag on the way. The
 * other overloads take the caller's own Volley listeners and skip both the flag and the listener
 * list. init must run before get, and the Volley queue is only built on the first send.
 */
package com.travel.depkey.sync;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.common.base.Joiner;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncUtils {

    public static final String TAG = "SyncUtils";
    /**
     * Set only by init; get returns null until then, and a second init replaces it, leaving the
     * old queue, flags and listeners behind.
     */
    private static SyncUtils instance;

    public static final Boolean ISLIVEURL = true;

    public static final String URL_ROOT = "https://api.travelbooking.example/";
    public static final String URL_WEB = "https://www.travelbooking.example/";

    /**
     * Most endpoints below are this prefix plus a path, so changing the root moves all of them
     * together.
     */
    public static final String URL_API = URL_ROOT + "api/";
    /**
     * Unlike the rest, these two hold only a path with a leading slash and no host.
     */
    public static final String URL_HOTEL_KFH_REQUEST = "/ApiHotelKfhForm";
    public static final String URL_SPORTS_KFH_REQUEST = "/ApiSportsKfhForm";

    public static final String URL_TOKEN_GENERATION = URL_ROOT + "token";
    public static final String URL_TOKEN_REQUEST = URL_API + "AuthDevice/LoginDetail";
    /**
     * Filled with String.format and an int, for example String.format(URL_SEARCH_API, 3) gives
     * "…Common/SearchAPIs?transactionType=3".
     */
    public static final String URL_SEARCH_API = URL_API + "Common/SearchAPIs?transactionType=%d";
    public static final String URL_APPLY_COUPON_CODE = URL_API + "PreBookingOffer/ApplyCouponCode";
    public static final String URL_APPLY_HOTEL_COUPON_CODE = URL_API + "Hotel/ApplyCouponCode";
    public static final String URL_APPLY_FLIGHT_COUPON_CODE = URL_API + "Flight/ApplyCouponCode";



    public static final String URL_GET_HOTEL_SEARCH_ID = URL_API + "Hotel/GetSearchId";
    public static final String URL_GET_HOTEL_RESULTS = URL_API + "hotel/Search";
    public static final String URL_HOTEL_DETAILS = URL_API + "Hotel/GetHotelDetail";
    public static final String URL_HOTEL_PASSENGER_DETAILS = URL_API + "hotel/GetHotelPassengerDetails";
    public static final String URL_HOTEL_PAYMENT_DETAILS = URL_API + "Hotel/GetHotelPaymentDetails";
    public static final String URL_HOTEL_PAYMENT_REQUEST = URL_API + "Hotel/HotelPaymentRequest";
    public static final String URL_HOTEL_CANCELLATION_POLICY = URL_API + "Hotel/GetCancellationPolicy";
    /**
     * String.format inserts the city name as it is, so any encoding must happen before formatting.
     */
    public static final String URL_GET_HOTEL_PREFERED = URL_API + "Hotel/GetPreferedHotel?cityname=%s";

    public static final String URL_GET_FLIGHT_SEARCH_ID = URL_API + "/Common/GetSearchId";
    /**
     * Ends in "?" so the caller can append query pairs by plain concatenation.
     */
    public static final String URL_PREFERRED_AIRLINE =  URL_API  +"Flight/GetPreferedAirline?";

    /**
     * These are not final and can be reassigned at runtime. Each has two %s slots filled in order:
     * the first becomes the path segment right after the web root, the second the segment after
     * the booking page name.
     */
    public static String URL_FLIGHT_VIEW_TICKET = URL_WEB + "%s/MyBookingFlightTicket/%s?IsMobileApp=1";
    public static String URL_HOTEL_VIEW_VOUCHER = URL_WEB + "%s/MyBookingHotelVoucher/%s?IsMobileApp=true";
    public static String URL_SPORTS_VIEW_VOUCHER = URL_WEB + "%s/MyBookingSportsVoucher/%s?IsMobileApp=1";

    /**
     * The newer voucher and ticket forms put the id in the second slot and end in fixed "/0"
     * segments, with no IsMobileApp query.
     */
    public static String URL_SPORTS_VIEW_VOUCHER_NEW = URL_WEB + "%s/API_Sports_Voucher/%s/0/0/0";
    public static String URL_HOTEL_VIEW_VOUCHER_NEW = URL_WEB + "%s/API_Hotel_Voucher/%s/0/0/0/0";
    public static String URL_FLIGHT_VIEW_TICKET_NEW = URL_WEB + "%s/API_Flight_ticket/%s/0/0/0";


    public static final String URL_IS_EXIST_EMAIL = URL_API + "Account/CheckUserExists";
    public static final String URL_REGISTER = URL_API + "Account/DoCreateNewUser";
    public static final String URL_FORGOT_PASSWORD = URL_API + "Account/ForgotPassword";
    public static final String URL_TOKEN_CHECK = URL_API + "Account/GetTokenDetails";
    public static final String URL_UPDATE_PASSWORD = URL_API + "Account/ChangePassword";
    public static final String URL_GET_REFERRAL_POINTS = URL_API + "PreBookingOffer/GetUserReferralPoints";
    public static final String URL_GET_NOTIFICATION = URL_API + "Offer/AndroidOffers";
    public static final String URL_REFERRAL_SENDCODE=URL_API+"PreBookingOffer/SendCode?";
    public static final String URL_REFERRAL_CHECKREFERRAL=URL_API+"PreBookingOffer/CheckReferralCode?";
    public static final String URL_RENEWAL_LIST=URL_API+"Common/GetPaidGuestRegistrationFee";
    public static final String URL_MEMBERSHIP_RENEWAL=URL_API+"Account/MembershipPlanRenewal";

    public static final String URL_GET_EXPIRYTIME=URL_API+"Account/GetExpiryTimeTicks";
    public static final String URL_DOWNLOADED_LOYALTY=URL_API+"Account/ProcessAppDownLoadLoyalty";
    public static final String URL_REFERRAL_SHARECODE=URL_API+"PreBookingOffer/MainReferralCodeShare";
    /**
     * The member id is appended straight after "encMemberId=", so it must already be URL-safe.
     */
    public static final String URL_GET_GUESTDETAILS=URL_API+"Account/PaidGuestDetails?encMemberId=";

    /**
     * Holds the same URL as URL_CANCEL_BOOKING below.
     */
    public static final String URL_CANCEL_FLIGHT_TICKET =URL_API+"MyBooking/SendCancellationMail";
    public static final String URL_CANCEL_HOTEL_VOUCHER =URL_API+"MyBooking/SendHotelCancellationMail";
    public static final String URL_CANCEL_BUS_TICKET =URL_API+"Bus/SentCancelRequest";
    public static final String URL_CANCEL_TRANSFER_TICKET =URL_API+"Transfers/SentCancelRequest";
    public static final String URL_CANCEL_BOOKING=URL_API+"MyBooking/SendCancellationMail";

    public static final String URL_PAY_LATER_RECONFIRM_FLIGHT = URL_API + "MyBooking/ReconfirmFlightBooking";
    public static final String URL_PAY_LATER_RECONFIRM = URL_API + "MyBooking/ReconfirmHotelBooking";
    public static final String URL_PAY_LATER_CANCEL =URL_API +"Flight/CancelePaylater?";
    /**
     * Root for image files; a file name is appended to it.
     */
    public static final String URL_GIATA_IMAGE="http://cdn.imagecdn.example/GiataImages/";

    public static final String URL_GET_MY_BOOKING=URL_API+"MyBooking/GetUserBooking";
    public static final String URL_GET_BOOKING_BY_REFERENCE=URL_API+"MyBooking/MyBookingsDetailsByReferenceNo";
    public static final String URL_GET_CONTACTADDRESS=URL_API+"CmService/GetContactAddress";
    public static final String URL_GET_CUSTOMER_REVIEW=URL_API+"CustomerFeedback/GetCustomerFeedbackByPropertyName?" ;


    /**
     * Same path as PRIVACY_POLICY further down, but this one takes the culture through a %s slot,
     * while the other expects it to be concatenated on the end.
     */
    public static final String URL_TERMS_AND_CONDITIONS=URL_API+"Hotel/TermsAndConditions?Culture=%s";
    public static final String URL_PRIVACY_POLICY=URL_API+"Hotel/PrivacyPolicy?Culture=%s";
    public static final String URL_POST_FEATUREDDEALS=URL_API+"Common/GetCombinationFeaturedDeals";
    public static final String URL_FEATUREDDEALS_IMAGE=URL_WEB+"cms/FeaturedDeals/";
    public static final String URL_POST_SPECIAL_OFFERS_HOME = URL_API +"Common/GetSpecialOffersHomePage";

    /**
     * URL_POST_OFFLINEOFFERS holds the same string, so both names reach one endpoint.
     */
    public static final String URL_POST_SPECIAL_OFFERS = URL_API + "Common/GetSpecialOffers";
    public static final String URL_POST_OFFLINEOFFERS = URL_API + "Common/GetSpecialOffers";
    public static final  String URL_POST_CONTACT_FEEDBACK =URL_API+"CmService/SendFeedBack";
    public static final  String URL_GET_MARKET_LINK =URL_API+"MarketingLink/GetMarketingLinks";
    public static final  String  URL_TRAVELER_INFORMATION =URL_API+"MyBooking/GetTravellerInformations";
    public static final  String  URL_ADD_TRAVELLER_FROM_PAX =URL_API+"MyBooking/SavePaxProfilewithFileUpload";
    public static final  String  URL_UPDATE_PROFILE_WITH_FILE =URL_API+"MyBooking/SaveProfilewithImg";
    public static final  String  URL_UPDATE_PROFILE =URL_API+"MyBooking/SaveProfile";

    public static final  String URL_ABOUT_US =URL_API+"CmService/GetAboutUs?culture=%s";

    public static final String URL_POST_SPORTS_SELECTEDTICKET=URL_API+"Sports/SportsSelectTicket";


    public static final String URL_INSURANCE_SEARCH =URL_API+"Insurance/Search";

    public static final String URL_HOTEL_PRE_BOOKING =URL_API+"Hotel/PreBookHotel";

    public static final String URL_ELASTIC_ROOT = "https://elastic.travelbooking.example/";
    public static final String URL_ELASTIC_SIGHT_ROOT = "https://elastic.travelbooking.example/";
    public static final String URL_ELASTIC_TRANSFERS = "https://elastic.travelbooking.example/";

    public static final String AIRLINE_IMAGE_URL = "https://www.travelbooking.example/assets/images/";

    /**
     * Numbers repeat across these groups: 41 is both CcAvenuePaymentGateway and CC_NET_BANKING, 53
     * is both PROVIDER_BEDS_APITUDE and CC_EMI, and 15 is both TAP and ACTIVITY_ITEM. A value only
     * has meaning inside its own group.
     */
    public static final int KNET = 2;
    public static final int COD = 0;
    public static final int CyberSource = 42;
    public static final int MIGS = 23;
    public static final int TAP = 15;
    public static final int CcAvenuePaymentGateway = 41;
    public static final int OmanNetPaymentGateway = 40;
    public static final int NBK = 24;
    public static final int TAPKNET = 30;

    public static final int PROVIDER_MIKI = 13;
    public static final int PROVIDER_DOTW = 6;
    public static final int PROVIDER_ROOMS_XML = 19;
    public static final int PROVIDER_REZLIVE = 16;
    public static final int PROVIDER_GTA = 27;
    public static final int PROVIDER_PTN = 33;
    public static final int PROVIDER_UAPI = 29;
    public static final int PROVIDER_SABRE = 96;
    public static final int PROVIDER_EXPEDIA = 79;
    public static final int PROVIDER_SPIDER = 70;
    public static final int PROVIDER_WEB_HOTLIER = 68;
    public static final int PROVIDER_BEDS_APITUDE =53;

    public static final int ACTIVITY_ITEM = 15;
    public static final int TRANSFER_ITEM = 14;

    public static final int CC_NET_BANKING = 41;
    public static final int CC_CREDITCARD = 49;
    public static final int CC_DEBITCARD = 50;
    public static final int CC_CASHCARD = 51;
    public static final int CC_MOBILE_PAYMENT = 52;
    public static final int CC_EMI = 53;
    public static final int CC_WALLET = 54;
    public static final int CC_UNIFIED_PAYMENT = 55;

    /**
     * Used as a requestId, each value keys the isRequesting flags and forms the queue tag
     * "request_id_<n>". Two different calls must not share an id, or one blocks the other while it
     * is in flight.
     */
    public static final int REQUEST_TOKEN_REQUEST = 1;
    public static final int REQUEST_GET_HOTEL_SEARCH_ID = 3;
    public static final int REQUEST_GET_HOTEL_RESULTS = 4;
    public static final int REQUEST_HOTEL_DETAILS = 5;
    public static final int REQUEST_HOTEL_PASSENGER_DETAILS = 6;
    public static final int REQUEST_TOKEN_GENERATION = 2;
    public static final int REQUEST_HOTEL_PAYMENT_DETAILS = 7;
    public static final int REQUEST_GET_COMMON_SEARCH_ID = 8;

    public static final int REQUEST_GET_CAR_DETAILS = 9;
    public static final int REQUEST_GET_CAR_PAX_DETAILS = 10;
    public static final int REQUEST_GET_CAR_GET_PAYMENT_INFO = 11;

    /**
     * Envelope keys read by the inner Listener: "status" decides success, "msg" and "data" are
     * optional.
     */
    public static final String STATUS = "status";

    public static final String MESSAGE = "msg";
    public static final String DATA = "data";
    public static final String STATUS_OK = "OK";
    public static final String STATUS_ERROR = "ERROR";

    /**
     * Also reused by the inner Listener as the message when a response body cannot be read as the
     * expected envelope.
     */
    public static final String MSG_NETWORK_ERROR = "No network connection found. Check your connection or try again";
    public static final String UPCOMING_SPORTS =URL_API+  "Sports/UpcomingMyBookings";
    public static final String COMPLETED_SPORTS =URL_API+ "Sports/CompletedMyBookings";

    public static final String PRIVACY_POLICY=URL_API+"Hotel/PrivacyPolicy?Culture=";
    public static final String TERMS_CONDITION=URL_API+"Hotel/TermsAndConditions?Culture=";

    public static final String COUPONCODE_INCREMENT="INCREMENT";
    public static final String COUPONCODE_DECREMENT="DECREMENT";
    public static final int COUPON_CODE_FLIGHT = 1;
    public static final int COUPON_CODE_SPORTS = 12;
    public static final int COUPON_CODE_HOTEL = 3;

    public static final int LOYALITY_INITIAL = 322;
    public static final int LOYALITY_APPLY = 323;
    public static final int LOYALITY_RESET = 324;


    public static final int LOGIN_NORMAL = 0;
    public static final int LOGIN_FACEBOOK = 1;
    public static final int LOGIN_GOOGLE = 2;


    /**
     * Binds the instance to the given context, which Volley later uses to build the queue; nothing
     * is sent or allocated here.
     */
    public static void init(Context context) {
        instance = new SyncUtils(context);
    }

    /**
     * Returns null if init has not run yet.
     */
    public static SyncUtils get() {
        return instance;
    }

    public static String getErrorMessage(Activity activity, VolleyError error) {
        String errorMessage = null;

        if (error != null && error.networkResponse != null) {
            byte[] data = error.networkResponse.data;
        }
        return errorMessage;
    }

    /**
     * Stays null until the first request goes out, because getRequestQueue creates it lazily.
     */
    private RequestQueue mRequestQueue;
    /**
     * In-flight flag per requestId; an id never set reads as false.
     */
    private SparseBooleanArray isRequesting = new SparseBooleanArray();
    /**
     * Kept free of duplicates by addSyncListener and notified in registration order.
     */
    private List<SyncListener> mSyncListener = new ArrayList<SyncListener>();
    private Context mContext;

    public SyncUtils(Context context) {
        mContext = context;
    }

    /**
     * The first call builds the queue from mContext, and later calls reuse it, so every request
     * shares one queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    /**
     * Each attempt may run for 300000 ms (five minutes) before timing out. Volley's default policy
     * allows one retry, and with its backoff multiplier of 1 the retry's timeout doubles to 600000
     * ms. A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also reaches those
     * requests.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        int requestTimeOut = 300000;
        req.setRetryPolicy(new DefaultRetryPolicy(
                requestTimeOut,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Tags with TAG and leaves the request's own retry policy untouched, unlike the overload
     * above.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Cancels every queued request whose tag equals the argument; tracked requests can be reached
     * with "request_id_" plus their id. Before the first send the queue is null, and the call does
     * nothing.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    /**
     * Test-and-set: stores the new flag and returns the old one. For example, (5, true) on a fresh
     * instance returns false, and a second (5, true) returns true.
     */
    public boolean isRequesting(int requestId, boolean isRequesting) {
        boolean oldValue = this.isRequesting.get(requestId);
        this.isRequesting.put(requestId, isRequesting);
        return oldValue;
    }

    public boolean isRequesting(int requestId) {
        return this.isRequesting.get(requestId);
    }

    /**
     * Returns false and adds nothing if an equal listener is already registered.
     */
    public boolean addSyncListener(SyncListener listener) {
        return !mSyncListener.contains(listener) && mSyncListener.add(listener);
    }

    /**
     * Returns true only when the listener was present and has now been removed.
     */
    public boolean removeSyncListener(SyncListener listener) {
        return mSyncListener.contains(listener) && mSyncListener.remove(listener);
    }

    /**
     * Sets the flag before notifying, so a listener that checks isRequesting inside onSend sees
     * true.
     */
    private void onRequestSend(int requestId) {
        isRequesting(requestId, true);
        // The for-each loop means a listener must not add or remove listeners from inside a
        // callback, or the iterator throws ConcurrentModificationException.
        for (SyncListener l : mSyncListener) {
            if (l != null) l.onSend(requestId);
        }
    }

    private void onRequestComplete(int requestId) {
        isRequesting(requestId, false);
        for (SyncListener l : mSyncListener) {
            if (l != null) l.onComplete(requestId);
        }
    }

    private void onRequestError(int requestId, VolleyError error) {
        // Clears the flag before listeners run, so an onError handler can resend with the same id
        // without being rejected.
        isRequesting(requestId, false);
        for (SyncListener l : mSyncListener) {
            if (l != null) l.onError(requestId, error);
        }
    }

    private void onRequestSuccess(int requestId, Map<String, String> params, Object response) {
        // Likewise clears the flag first, so an onSuccess handler may send the next request under
        // the same id.
        isRequesting(requestId, false);
        for (SyncListener l : mSyncListener) {
            if (l != null) l.onSuccess(requestId, params, response);
        }
    }

    /**
     * Tracked send: returns null instead of sending while a request with the same id is still in
     * flight, so callers must allow for a null result. For methods other than GET and DELETE the
     * URL is left as it is, and params go only to the request object.
     */
    public JSONObjectRequest sendRequests(int method, String url, final int requestId, Map<String, String> params, Map<String, String> header) {
        if (isRequesting(requestId)) return null;
        // GET and DELETE carry params in the query string. Each value is URL-encoded, and spaces
        // are escaped across the whole URL including the base. For example,
        // "…/Hotel/Search" with {city="New York", n="2"} becomes
        // "…/Hotel/Search?city=New%20York&n=2", with pairs in the map's iteration order. An empty
        // map leaves a trailing "?". A null map, or a null key or value, makes the Guava joiner
        // throw.
        url = (method == Request.Method.GET || method == Request.Method.DELETE) ? (url + "?" + Joiner.on("&").withKeyValueSeparator("=").join(Maps.transformValues(params, Uri::encode))).replace(" ", "%20") : url;
        // The flag is set before the request is queued, so any repeat call with this id from here
        // on is rejected until a callback clears it.
        onRequestSend(requestId);
        final JSONObjectRequest request = createJSONObjectRequest(method, url, requestId, params,header);
        // This per-id tag lets cancelPendingRequests("request_id_" + requestId) target just this
        // call.
        addToRequestQueue(request, "request_id_" + requestId);
        return request;
    }

    /**
     * Tracked multipart send: the same in-flight guard, but no query string is built, so params
     * and files are passed to the request whatever the method.
     */
    public JsonMultipartRequest sendRequest(int method, String url, final int requestId, Map<String, String> params, Map<String, File> files, Map<String, String> header) {
        if (isRequesting(requestId)) return null;
        onRequestSend(requestId);
        final JsonMultipartRequest request = createJSONMultipartRequest(method, url, requestId, params, files, header);
        addToRequestQueue(request, "request_id_" + requestId);
        return request;
    }

    public JSONObjectRequest sendRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same query building as the tracked GET path, but spaces in the base URL are not escaped
        // here.
        url = (method == Request.Method.GET || method == Request.Method.DELETE) ? url + "?" + Joiner.on("&").withKeyValueSeparator("=").join(Maps.transformValues(params, Uri::encode)) : url;
        final JSONObjectRequest request = createJSONObjectRequest(method, url, headers, params, listener, errorListener);
        // The tag is a random number, so the only way to cancel this request by tag is to read it
        // back from the returned request.
        addToRequestQueue(request, "request_id_" + new Random().nextInt());
        return request;
    }

    /**
     * Untracked, and no query string is built even for GET, so the URL is used exactly as given.
     * The tag comes from the clock, so two requests sent in the same millisecond share a tag and
     * are cancelled together.
     */
    public <T> GsonRequest<T> sendRequest(Class<T> t, int method, String url, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        final GsonRequest<T> request = createGsonRequest(t, method, url, params, listener, errorListener);
        addToRequestQueue(request, "request_id_" + System.currentTimeMillis());
        return request;
    }

    public <T> GsonMultipartRequest<T> sendRequest(Class<T> t, int method, String url, Map<String, String> params, Map<String, String> headers, Map<String, File> file, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        final GsonMultipartRequest<T> request = createGsonMultipartRequest(t, method, url, params, file, headers, listener, errorListener);
        addToRequestQueue(request, "request_id_" + System.currentTimeMillis());
        return request;
    }

    /**
     * Tracked Gson send with the same guard and ordering as the JSON version above, but spaces in
     * the base URL are not escaped here.
     */
    public <T> GsonRequest<T> sendRequests(Class<T> t, int method, String url, final int requestId, Map<String, String> params, Map<String, String> headers) {
        if (isRequesting(requestId)) return null;
        url = (method == Request.Method.GET || method == Request.Method.DELETE) ? url + "?" + Joiner.on("&").withKeyValueSeparator("=").join(Maps.transformValues(params, Uri::encode)) : url;
        onRequestSend(requestId);
        final GsonRequest<T> request = createGsonRequest(t, method, url, requestId, params, headers);
        addToRequestQueue(request, "request_id_" + requestId);
        return request;
    }

    /**
     * Untracked version of the call above: it builds the query string for GET and DELETE, then
     * hands the result to the caller's listeners.
     */
    public <T> GsonRequest<T> sendRequests(Class<T> t, int method, String url, Map<String, String> params, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        url = (method == Request.Method.GET || method == Request.Method.DELETE) ? url + "?" + Joiner.on("&").withKeyValueSeparator("=").join(Maps.transformValues(params, Uri::encode)) : url;
        final GsonRequest<T> request = createGsonRequest(t, method, url, params, headers, listener, errorListener);
        addToRequestQueue(request, "request_id_" + System.currentTimeMillis());
        return request;
    }

    /**
     * Tracked Gson multipart send; the URL is used as is and files go with params to the request.
     */
    public <T> GsonMultipartRequest<T> sendRequest(Class<T> t, int method, String url, final int requestId, Map<String, String> params, Map<String, File> files, Map<String, String> header) {
        if (isRequesting(requestId)) return null;
        onRequestSend(requestId);
        final GsonMultipartRequest<T> request = createGsonMultipartRequest(t, method, url, requestId, params, files, header);
        addToRequestQueue(request, "request_id_" + requestId);
        return request;
    }

    /**
     * Delegates with a null header map; note the next overload's parameter order is header then
     * params.
     */
    public JSONObjectRequest createJSONObjectRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return createJSONObjectRequest(method, url, null, params, listener, errorListener);
    }

    public JSONObjectRequest createJSONObjectRequest(int method, String url, Map<String, String> header, Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return new JSONObjectRequest(method, url, header, params, listener, errorListener);
    }

    /**
     * Wraps the callbacks so that listeners get onSuccess, then onComplete on a response, and
     * onError, then onComplete on a failure. The getHeaders override returns the caller's header
     * map itself, in place of anything the request class would supply.
     */
    public JSONObjectRequest createJSONObjectRequest(int method, String url, final int requestId, final Map<String, String> params, final Map<String, String> header) {
        return new JSONObjectRequest(method, url, header, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onRequestSuccess(requestId, params, response);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return header;
            }
        };
    }

    /**
     * Same callback wiring, but no header argument and no getHeaders override.
     */
    public JSONObjectRequest createJSONObjectRequested(int method, String url, final int requestId, final Map<String, String> params) {
        return new JSONObjectRequest(method, url, params
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onRequestSuccess(requestId, params, response);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        }
        );
    }


    /**
     * Wires tracked callbacks and then delegates; here the headers reach the request through its
     * constructor rather than through an override.
     */
    public JsonMultipartRequest createJSONMultipartRequest(int method, String url, final int requestId, final Map<String, String> params, final Map<String, File> files, final Map<String, String> header) {
        return createJSONMultipartRequest(method, url, params, files, header, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                onRequestSuccess(requestId, params, object);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        });
    }

    public JsonMultipartRequest createJSONMultipartRequest(int method, String url, Map<String, String> params, Map<String, File> files, Map<String, String> header, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return new JsonMultipartRequest(method, url, params, files, header, listener, errorListener);
    }

    /**
     * Same wiring for Gson multipart; the response reaches listeners as the parsed object of type
     * T.
     */
    public <T> GsonMultipartRequest<T> createGsonMultipartRequest(Class<T> t, int method, String url, final int requestId, final Map<String, String> params, final Map<String, File> files, final Map<String, String> headers) {
        return createGsonMultipartRequest(t, method, url, params, files, headers, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                onRequestSuccess(requestId, params, response);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        });
    }


    public <T> GsonMultipartRequest<T> createGsonMultipartRequest(Class<T> t, int method, String url, Map<String, String> params, Map<String, File> files, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return new GsonMultipartRequest<T>(t, method, url, params, files, headers, listener, errorListener);
    }

    /**
     * A JSONArray response is passed to listeners as a plain Object, so onSuccess handlers must
     * check its type.
     */
    public JSONArrayRequest createJSONArrayRequest(int method, String url, final int requestId, final Map<String, String> params) {
        return new JSONArrayRequest(method, url, params
                , new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                onRequestSuccess(requestId, params, response);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        }
        );
    }

    /**
     * GsonRequest constructors are overloaded by position: here params directly follow the class,
     * while the header-taking overload below puts headers before params.
     */
    public <T> GsonRequest<T> createGsonRequest(Class<T> t, int method, String url, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return new GsonRequest<T>(method, url, t, params, listener, errorListener);
    }

    public <T> GsonRequest<T> createGsonRequest(Class<T> t, int method, String url, Map<String, String> params, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return new GsonRequest<T>(method, url, t, headers, params, listener, errorListener);
    }


    /**
     * Combines the tracked callbacks with a getHeaders override that returns the given header map
     * directly.
     */
    public <T> GsonRequest<T> createGsonRequest(Class<T> t, int method, String url, final int requestId, final Map<String, String> params, final Map<String, String> header) {
        return new GsonRequest<T>(method, url, t, header, params
                , new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                onRequestSuccess(requestId, params, response);
                onRequestComplete(requestId);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(requestId, error);
                onRequestComplete(requestId);
            }
        }
        ){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return header;
            }
        };
    }


    /**
     * Reads the status envelope: a status equal to "OK" calls onSuccess with msg and data, or null
     * for either key that is absent. Any other status calls onError with msg, or null if absent. A
     * missing status throws JSONException and calls onError(MSG_NETWORK_ERROR). Being a non-static
     * inner class with package-private abstract methods, subclasses must live in this package and
     * hold a SyncUtils instance.
     */
    abstract class Listener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            try {
                // The comparison is case-sensitive, so a status of "ok" goes to onError.
                if (STATUS_OK.equals(response.getString(STATUS))) {
                    // data is passed as org.json returns it: a JSONObject, JSONArray, String,
                    // Number, Boolean, or JSONObject.NULL when the server sends an explicit null.
                    onSuccess(response.has(MESSAGE) ? response.getString(MESSAGE) : null, response.has(DATA) ? response.get(DATA) : null);
                } else {
                    onError(response.has(MESSAGE) ? response.getString(MESSAGE) : null);
                }
            } catch (JSONException e) {
                onError(MSG_NETWORK_ERROR);
            }
            // Sits outside the try block, so onComplete runs after either onSuccess or onError,
            // including the parse-failure path.
            onComplete();
        }

        abstract void onSuccess(String message, Object data);

        abstract void onError(String message);

        abstract void onComplete();
    }
}
