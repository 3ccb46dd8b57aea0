/*
 * Posts a marketing-link deal lookup to the server and, on a non-empty reply, opens the flight or
 * hotel details screen with the reply passed as the "deals" extra. getDeals builds the JSON body
 * through getDealsObject, shows a non-cancelable loader dialog over the given activity, and queues
 * a Volley POST. Both the success and error listeners dismiss that dialog first. A failure may
 * show an alert dialog on the held context, chosen by error kind and status code.
 */
package com.travel.depkey.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.hotel.activity.HotelDetailsActivity;
import com.travel.depkey.sync.SyncUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDeals {
    /**
     * Used for preferences, starting the details screens and showing alerts; the activity passed
     * to getDeals only hosts the loader dialog.
     */
    private Context context;

    public HotelDeals(Context context) {
        this.context = context;
    }

    /**
     * Combines the caller's values with the stored currency and language, where language defaults
     * to "en", and sets IsDeal and IsPaxPage to true; a JSONException is only printed, which
     * leaves just the keys added before it.
     */
    private JSONObject getDealsObject(int trasactionType, int marketingLinkId, String searchId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("TrasactionType", trasactionType);
            jsonObject.put("MarketingLinkId", marketingLinkId);
            jsonObject.put("currency", PreferenceUtils.getCurrency(context));
            jsonObject.put("language", PreferenceUtils.getSharedValue(context, "Language", "en"));
            jsonObject.put("SearchId", searchId);
            jsonObject.put("IsDeal", true);
            jsonObject.put("IsPaxPage", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void getDeals(int trasactionType, int marketingLinkId, String searchId, Activity act) {
        Log.e("getDeals", "getDeals");
        // The body text is built once, before the dialog and request are created, and the getBody
        // override below reads it.
        String reqBody = String.valueOf(getDealsObject(trasactionType, marketingLinkId, searchId));
        // Full-screen, translucent, aligned to the top and not cancelable, so the user cannot back
        // out while the request is in flight.
        final Dialog buildingsListDialog = new Dialog(act, android.R.style.Theme_Translucent);
        buildingsListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildingsListDialog.getWindow().setGravity(Gravity.TOP);
        buildingsListDialog.setContentView(R.layout.dialog_loader);
        buildingsListDialog.setCancelable(false);
        buildingsListDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://api.travel-booking.example/api/MarketingLink/GetMarketingLinks", response -> {
            Log.e("getDeals", response);
            if (buildingsListDialog.isShowing()) {
                buildingsListDialog.dismiss();
            }

            try {
                // An empty reply opens nothing. A transaction type other than 1 or 3 also opens
                // nothing, and its reply is only logged.
                if (!TextUtils.isEmpty(response)) {
                    // 1 = flight deal, 3 = hotel deal
                    if (trasactionType == 1) {
                        PreferenceUtils.setSearchId(context, searchId);
                        Intent mIntent = new Intent(context, FlightDetails.class);
                        mIntent.putExtra("isDeal", true);
                        mIntent.putExtra("deals", response);
                        context.startActivity(mIntent);
                    } else if (trasactionType == 3) {
                        PreferenceUtils.setSearchId(context, searchId);
                        Intent mIntent = new Intent(context, HotelDetailsActivity.class);
                        mIntent.putExtra("isDeal", true);
                        mIntent.putExtra("deals", response);
                        // Only hotel replies are also kept in this shared static field, in
                        // addition to the intent extra.
                        CommonFunctions.marketLinKeResponse = response;
                        context.startActivity(mIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            if (buildingsListDialog.isShowing()) {
                buildingsListDialog.dismiss();
            }
            Log.e("getDeals", "getDeals == " + error);
            // With no network response, a ParseError shows the no-result alert. Anything else,
            // including a null error, shows the network alert only when checkInternetStateError
            // returns 1.
            if (error == null || error.networkResponse == null) {
                if (error instanceof ParseError) {
                    Utils.showAlertDialog(context, context.getString(R.string.no_result));
                } else {
                    if (Utils.checkInternetStateError(context, error) == 1) {
                        Utils.showAlertDialog(context, context.getString(R.string.error_network));
                    }
                }
            } else if (!AppUtils.checkAuthError(context, error)) {
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(context, context.getResources().getString(R.string.error_app));
                } else {
                    Utils.showAlertDialog(context, context.getString(R.string.error_network));
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read from preferences when the headers are built, not when the
                // request object is created.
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
        SyncUtils.get().addToRequestQueue(strReq, "");
    }
}
