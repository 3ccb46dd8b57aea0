/*
 * Sends the login and forgot-password requests through Volley and reports each outcome to an
 * optional Callback that is held together with the Context. Both requests are queued through
 * SyncUtils. Login's form fields and forgotPassword's Authorization header are built in overridden
 * Volley hooks, so the values in PreferenceUtils are read when Volley builds the request. Each
 * error path first calls the callback with a fixed failure result. It then shows at most one
 * alert, chosen from the HTTP status, a parse failure or the connectivity check.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.sync.SyncUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Authetication {

    private Context context;
    /**
     * May be null; every use below checks it first.
     */
    private Callback callback;

    public interface Callback{
        void onLogin(JSONObject response);
        void onForgotPassword(JSONObject response);
    }

    public Authetication(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void login(final String user, final String pass) {
        String  url;
        url = "https://api.travelapp.example/token";


        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            // The response carries the access token, so its body is not logged
            Log.d("login","response received");
            // An empty body produces no callback at all.
            if (!TextUtils.isEmpty(response)) {
                JSONObject json;

                try {
                    json = new JSONObject(response);
                    if (callback != null) {
                        // The callback receives the parsed JSON before anything is stored, so it
                        // also runs for failed logins and for roles other than Guest.
                        callback.onLogin(json);
                    }
                    // State is saved only when IsLoginUser is exactly "True" and Role equals
                    // "Guest" ignoring case; a missing key throws JSONException, which skips the
                    // saving.
                    if ("True".equals(json.getString("IsLoginUser"))) {
                        if ("Guest".equalsIgnoreCase(json.getString("Role"))) {
                            // Stores the whole raw response text together with the password the
                            // user typed.
                            PreferenceUtils.setTokenResponse(context, response);
                            PreferenceUtils.setPassword(context, pass);
                            Utils.downloadedLoyalty(context);
                            PreferenceUtils.isSocialLogin(context,false);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {

           try {
               if (callback != null) {
                   // On failure, callers always get an onLogin with IsLoginUser set to "False"
                   // before any dialog is shown; the JSONException catch below only guards the
                   // parsing of this fixed literal.
                   callback.onLogin(new JSONObject("{\"IsLoginUser\":\"False\"}"));
               }
               Log.e("HotelPaxActivity","VolleyError == "+error);
               if (error != null && error.networkResponse != null) {
                   // A 401 opens the token-expired dialog and suppresses the other alerts.
                   if (AppUtils.checkAuthError(context, error)) {
                       return;
                   }


                   // Only 500 and 400 get a message; any other status is silent.
                   if (error.networkResponse.statusCode == 500) {
                       String str = context.getString(R.string.error_app);
                       Utils.showAlertDialog(context, str, false);
                   } else if (error.networkResponse.statusCode == 400) {
                       String str = context.getString(R.string.incorrect_email_or_password);
                       Utils.showAlertDialog(context, str, false);
                   }
               } else if (error instanceof ParseError) {

                   // This branch is reached only when the error has no network response.
                   String str = context.getString(R.string.no_result);
                   Utils.showAlertDialog(context, str, false);

               } else if (Utils.checkInternetStateError(context, error) == 1) {

                   // The alert appears only when checkInternetStateError returns 1 for this error.
                   String str = context.getString(R.string.error_network);
                   Utils.showAlertDialog(context, str, false);

               }
           }catch (JSONException e ){
               e.printStackTrace();
           }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the body, so the stored token credentials are
                // read at send time; the typed user and pass are sent alongside them as separate
                // fields.
                String tokenUserName = PreferenceUtils.getTokenUserName(context);
                String tokenPassword = PreferenceUtils.getTokenPassword(context);
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", tokenUserName);
                params.put("password", tokenPassword);
                params.put("grant_type", "password");
                params.put("type", "login");
                params.put("loginType", String.valueOf(0));
                params.put("user", user);
                params.put("pass", pass);

                return params;

            }

            @Override
            public String getBodyContentType() {
                // Matches the form encoding Volley applies to the map from getParams.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    public void forgotPassword(String userName){
        String url = "https://api.travelapp.example/api/Account/ForgotPassword";
        JSONObject jsonObject;
        try {

            jsonObject = new JSONObject();
            // The body has the shape {"Culture": lang, "Type": 1, "UserInfo": {"UserName":
            // userName}} and is serialised once, before the request is queued.
            jsonObject.put("UserName", userName);

            JSONObject mainObject = new JSONObject();
            mainObject.put("Culture", CommonFunctions.lang);
            mainObject.put("Type", 1);
            mainObject.put("UserInfo", jsonObject);

            final String requestBody = String.valueOf(mainObject);

            StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

                Log.d("ForgotPassword","response =="+response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json;

                    try {
                        // A body that is not JSON still yields a callback, with an empty object,
                        // from the catch below; an empty body yields none.
                        json = new JSONObject(response);
                        if (callback != null) {
                            callback.onForgotPassword(json);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (callback != null) {
                                callback.onForgotPassword(new JSONObject("{}"));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }, error -> {

                try {
                    if (callback != null) {
                        // On failure, callers get an empty object, unlike login's IsLoginUser
                        // flag.
                        callback.onForgotPassword(new JSONObject("{}"));
                    }
                    Log.e("HotelPaxActivity","VolleyError == "+error);
                    if (error != null && error.networkResponse != null) {
                        if (AppUtils.checkAuthError(context, error)) {
                            return;
                        }


                        // Only 500 produces an alert here; any other status, 400 included, is
                        // silent.
                        if (error.networkResponse.statusCode == 500) {
                            String str = context.getString(R.string.error_app);
                            Utils.showAlertDialog(context, str, false);
                        }
                    } else if (error instanceof ParseError) {

                        String str = context.getString(R.string.no_result);
                        Utils.showAlertDialog(context, str, false);

                    } else if (Utils.checkInternetStateError(context, error) == 1) {

                        String str = context.getString(R.string.error_network);
                        Utils.showAlertDialog(context, str, false);

                    }
                }catch (JSONException e ){
                    e.printStackTrace();
                }


            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // The token is read when Volley asks for headers, so it reflects what is
                    // stored at send time, not when forgotPassword was called.
                    String authToken = PreferenceUtils.getAccessToken(context);
                    headers.put("Authorization", "bearer " + authToken);
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };
            SyncUtils.get().addToRequestQueue(request, "");
        } catch (JSONException e) {
            // If building the body throws, the request is never queued and no callback runs.
            e.printStackTrace();
        }
    }

}
