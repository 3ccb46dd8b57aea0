/*
 * Fetches marketing-link details for a transaction type and passes the raw reply to a Callback
 * instead of opening a screen. getMarketLinkDetails builds the body with getMarketLinkObject and
 * queues a Volley POST with a bearer token. It reports both success and failure through the one
 * callback method, and the callback's last flag tells them apart. No loader is shown, so any
 * progress UI is left to the caller.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.sync.SyncUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelMarketLink {
    private Context context;
    /**
     * May be null; every callback call checks for null first, so with no callback the result is
     * dropped.
     */
    private Callback callback;

    public HotelMarketLink(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends the same fields as the deals request except IsDeal. Type 12 also adds InSportsRequest;
     * for example, type 12 with id 5 gives TrasactionType 12, MarketingLinkId 5 and
     * InSportsRequest true.
     */
    private JSONObject getMarketLinkObject(int trasactionType, int marketingLinkId, String searchID) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("TrasactionType", trasactionType);
            jsonObject.put("MarketingLinkId", marketingLinkId);
            jsonObject.put("currency", PreferenceUtils.getCurrency(context));
            jsonObject.put("language", PreferenceUtils.getSharedValue(context, "Language", "en"));
            jsonObject.put("SearchId", searchID);
            jsonObject.put("IsPaxPage", true);
            if (trasactionType == 12){
                jsonObject.put("InSportsRequest", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void getMarketLinkDetails(int trasactionType, int marketingLinkId, String searchId) {
        Log.e("HotelMarketLink", "HotelMarketLink");
        String reqBody = String.valueOf(getMarketLinkObject(trasactionType, marketingLinkId, searchId));
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://api.travel-booking.example/api/MarketingLink/GetMarketingLinks", response -> {
            Log.e("HotelMarketLink", response);

            // Both branches report the reply with a fresh VolleyError and isNetwork false. The
            // only difference is that a non-empty reply saves the search id first, so an empty
            // reply reaches the callback without touching preferences.
            if (!TextUtils.isEmpty(response)) {
                PreferenceUtils.setSearchId(context, searchId);
                if (callback != null) {
                    callback.marketLinKeResponse(response, trasactionType, new VolleyError(), false);
                }
            } else {
                if (callback != null) {
                    callback.marketLinKeResponse(response, trasactionType, new VolleyError(), false);
                }
            }
        }, error -> {
            Log.e("getDeals", "getDeals == " + error);
            if (callback != null) {
                // On failure the callback gets an empty response, the real Volley error and
                // isNetwork true.
                callback.marketLinKeResponse("", trasactionType, error, true);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(context));
                return headers;
            }

            @Override
            public byte[] getBody() {
                return reqBody == null ? null : reqBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Sets an initial timeout of 0 ms and keeps Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        SyncUtils.get().addToRequestQueue(strReq, "");
    }

    public interface Callback {
        /**
         * isNetwork is true only on the error path. On success the error is a new VolleyError that
         * carries no network response.
         */
        void marketLinKeResponse(String response, int trasactionType, VolleyError error, boolean isNetwork);
    }
}
