/*
 * Applies a coupon code through one authenticated JSON POST and returns the parsed
 * CouponCodeResponse to an optional Callback. apply builds the body from its arguments plus the
 * stored user ID and login state. It sends the bearer token and the search ID as headers and
 * converts a successful reply with Gson. Every callback carries back the flag it was given, with
 * an error boolean that is true only on the Volley error path.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.CouponCodeResponse;
import com.travel.depkey.sync.SyncUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCode {

    private Context context;
    private Callback callback;

    public interface Callback {
        void couponCodeResponse(String flag, CouponCodeResponse couponCodeResponse, boolean error);
    }

    public CouponCode(Context context, Callback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * The first argument fills "Flag" and the second fills "CouponCode"; apply passes flagCode
     * first. If a put throws, the object is returned holding only the fields set before it, and
     * apply still sends it.
     */
    private JSONObject getCouponCodeJsonObject(String couponCodes, String couponCode, int mTransactiontype, String modalityId) {
        JSONObject couponCodeObject = null;
        try {
            couponCodeObject = new JSONObject();

            couponCodeObject.put("TransactionType", mTransactiontype);
            couponCodeObject.put("CouponCode", couponCode);
            couponCodeObject.put("Flag", couponCodes);
            couponCodeObject.put("UserId",PreferenceUtils.getUserID(context));
            couponCodeObject.put("IsLoggedIn", PreferenceUtils.isLogined(context));
            couponCodeObject.put("ModalityId",modalityId );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return couponCodeObject;
    }

    public void apply(String flagCode, String couponCode, int mTransactionType, String modalityId, String searchId) {
        final String mRequestURL = "https://api.travelapp.example/api/PreBookingOffer/ApplyCouponCode";
        final JSONObject couponCodeObj = getCouponCodeJsonObject(flagCode, couponCode, mTransactionType, modalityId);
        // Serialised once, so the body is fixed when apply is called, while the headers below are
        // built at send time.
        final String mRequestBody = String.valueOf(couponCodeObj);

        StringRequest request = new StringRequest(Request.Method.POST, mRequestURL, (String response) -> {

            // An empty reply shows the coupon error alert and gives the callback nothing.
            if (!TextUtils.isEmpty(response)) {
                CouponCodeResponse couponResponse = new Gson().fromJson(response, CouponCodeResponse.class);
                if (callback != null) {
                    callback.couponCodeResponse(flagCode, couponResponse, false);
                }
            } else {
                Utils.showAlertDialog(context, context.getString(R.string.error_coupon_code));
            }
        }, error -> {
            if (callback != null) {
                // The callback always hears of a failure first, with an empty response object and
                // error set to true.
                callback.couponCodeResponse(flagCode, new CouponCodeResponse(), true);
            }
            if (error != null && error.networkResponse != null) {
                // A 401 shows the token-expired dialog instead of any message below.
                if (AppUtils.checkAuthError(context, error)) {
                    return;
                }

                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(context, context.getResources().getString(R.string.error_app));
                } else {
                    Utils.showAlertDialog(context, context.getString(R.string.error_network));

                }
            } else if (error instanceof ParseError) {
                Utils.showAlertDialog(context, context.getString(R.string.no_result));
            } else if (Utils.checkInternetStateError(context, error) == 1) {
                Utils.showAlertDialog(context, context.getString(R.string.error_network));
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String authToken = PreferenceUtils.getAccessToken(context);
                params.put("Authorization", "bearer " + authToken);
                // The search ID travels as a header, not in the JSON body.
                params.put("SearchId", searchId);
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }
}
