/*
 * Posts device details as a form to a login-detail endpoint and saves the returned userName and
 * password in preferences. If the user is already logged in it continues with Utils.login, and
 * otherwise with Utils.tokenGeneration. The outcome goes to the hosting Activity through
 * TokenInterface, and the request runs on the shared queue from SyncUtils.get().
 */
package com.travel.depkey.common_api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRequest {

    Activity act;
    TokenInterface tokenInterface;
    public TokenRequest(Activity act) {
        this.act = act;
        // Throws ClassCastException unless the Activity implements TokenInterface.
        tokenInterface = ((TokenInterface) act);
    }
    public void tokenRequest(){
        final StringRequest stringRequest ;
        String urlBLR = "https://api.travel-portal.example/api/AuthDevice/LoginDetail";
        stringRequest = new StringRequest(Request.Method.POST, urlBLR, response -> {
            // For an empty response body, onTokenCompleted reports false.
            if (!TextUtils.isEmpty(response)) {
                try {
                    Log.e("tokenRequest", "tokenRequest received");
                    JSONObject jObject = new JSONObject(response);
                    // Both keys are read before anything is saved, so if either is missing the
                    // JSONException path reports false and stores neither value.
                    String userName = jObject.getString("userName");
                    String password = jObject.getString("password");
                    PreferenceUtils.setTokenUserName(act, userName);
                    PreferenceUtils.setTokenPassword(act, password);
                    // The credentials are saved before this branch, which chooses the next step
                    // from the stored login flag.
                    if(PreferenceUtils.isLogined(act)){
                        Utils.login(act);
                    }else {
                        Utils.tokenGeneration(act);
                    }
                    tokenInterface.onTokenCompleted(true);
                } catch (JSONException e) {
                    e.printStackTrace();  tokenInterface.onTokenCompleted(false);
                }
            } else {
                tokenInterface.onTokenCompleted(false);
            }
        }, error -> {
            // Network and HTTP errors report false without touching the stored credentials.
            tokenInterface.onTokenCompleted(false);
            Log.e("tokenRequest", "tokenRequest" + error);

        }) {
            @Override
            protected Map<String, String> getParams() {
                // These values are sent as form fields in the POST body; IPAddress comes from
                // Utils.getIPAddress(true), and AffiliateID is always sent empty.
                Map<String, String> params = new HashMap<>();
                params.put("Device", "android");
                params.put("IPAddress", Utils.getIPAddress(true));
                params.put("AffiliateID", "");
                params.put("Securitykey", "admin@travel-vendor.example");
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as URL-encoded UTF-8 form data, which matches how Volley
                // encodes the map from getParams.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // The request is added with an empty tag.
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    public interface TokenInterface {
        void onTokenCompleted(boolean isSuccess);
    }
}
