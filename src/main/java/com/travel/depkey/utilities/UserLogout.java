/*
 * Sends a form-encoded POST carrying stored credentials and the device type through the shared
 * Volley queue from SyncUtils, and reports the outcome through Callback. On a non-empty response,
 * the body is saved as the token response and the logged-in flag is cleared before the callback
 * gets true. On failure, the callback gets false first, and then an alert may be shown depending
 * on the HTTP status or the error kind. The parameters are read from PreferenceUtils when Volley
 * builds the body, not when logout is called.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.sync.SyncUtils;

import java.util.HashMap;
import java.util.Map;

//logout api implement here...

public class UserLogout {
    private Context context;
    private Callback callback;

    public UserLogout(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void logout() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.booking-service.example/token", response -> {
            Log.e("Utils Response", "Response received");
            // An empty body triggers neither the preference updates nor the callback, so the
            // caller hears nothing back.
            if (!TextUtils.isEmpty(response)) {
                PreferenceUtils.setTokenResponse(context, response);
                PreferenceUtils.setLoggedIn(context, false);
                if (this.callback != null)
                    this.callback.onLogout(true);
            }

        }, error -> {
            Log.e("Utils", "login VolleyError == " + error);
            // The callback runs before the dialog checks, so it still receives false even when
            // checkAuthError ends handling early.
            if (this.callback != null)
                this.callback.onLogout(false);
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(context, error))
                    return;
                // Statuses other than 500 and 400 show no dialog.
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(context, context.getString(R.string.error_app), false);
                } else if (error.networkResponse.statusCode == 400) {
                    Utils.showAlertDialog(context, context.getString(R.string.incorrect_email_or_password), false);
                }
            } else {
                // With no network response, a ParseError shows the no-result dialog; otherwise a
                // dialog appears only when checkInternetStateError returns 1.
                if (error instanceof ParseError) {
                    Utils.showAlertDialog(context, context.getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(context, error) == 1) {
                    Utils.showAlertDialog(context, context.getString(R.string.error_network), false);
                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", PreferenceUtils.getTokenUserName(context));
                params.put("password", PreferenceUtils.getTokenPassword(context));
                params.put("grant_type", "password");
                params.put("type", "auth");
                params.put("user", PreferenceUtils.getEmail(context));
                params.put("pass", PreferenceUtils.getPassword(context));
                params.put("Device", "android");

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    public interface Callback {
        void onLogout(boolean status);
    }
}
