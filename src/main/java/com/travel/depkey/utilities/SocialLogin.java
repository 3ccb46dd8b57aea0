/*
 * Signs a user in through a social account against a remote account service, using Volley requests
 * sent through the shared queue from SyncUtils. isExistEmail posts the email and login type to a
 * user-exists check and chains into login only when the server answers UserExists. register
 * creates the account and chains into login both on success and when the server says the user
 * already exists. login posts a form to the token endpoint and stores the token response and the
 * bundle's id in preferences. Outcomes reach the caller through isLoginCompleted, either as the
 * parsed token JSON with true or as an empty JSONObject with false, and failures may also raise an
 * alert dialog or toast.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.os.Bundle;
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

public class SocialLogin {

    /**
     * Used for string resources, preference reads and writes, and the dialogs and toasts raised
     * from the response handlers.
     */
    private Context mContext;
    /**
     * isExistEmail and register guard this against null, but login calls it unconditionally, so
     * any flow that reaches login needs a non-null callback.
     */
    private IsLoginCompleted mCallback;

    public SocialLogin(Context context, IsLoginCompleted callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Expects "email" and "loginType" in the bundle; with org.json, putting a null value removes
     * the key, so a missing bundle entry simply drops that field from UserInfo.
     */
    public void isExistEmail(final Bundle bundle) {
        try {
            JSONObject UserInfoJsonObject = new JSONObject();
            UserInfoJsonObject.put("UserName", bundle.getString("email"));
            UserInfoJsonObject.put("loginType", bundle.getString("loginType"));

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("UserInfo", UserInfoJsonObject);
            // The body is serialized once here and captured by getBody below, so later changes to
            // the bundle do not alter the request.
            final String requestBody = String.valueOf(jsonBody);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-agency.example/api/Account/CheckUserExists", response -> {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // A response without Message throws JSONException and lands in the catch,
                        // which reports failure.
                        String result = responseObject.getString("Message");
                        // Only an existing account goes on to the token request; the success or
                        // failure callback then comes from login, not from here.
                        if ("UserExists".equals(result)) {
                            login(bundle);
                        } else {
                            Utils.showAlertDialog(mContext, mContext.getString(R.string.this_email_ddress_is_not_registered), false);
                            if (mCallback != null)
                                mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mCallback != null)
                            mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
                    }
                } else if (mCallback != null)
                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
            }, error -> {
                // Failure is reported before any dialog and before the auth-error early return, so
                // the caller hears about it even when checkAuthError handles the error itself.
                if (mCallback != null)
                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false

                // Errors carrying an HTTP response are handled by status: when checkAuthError
                // returns true no dialog follows, a 500 shows the generic app error, and other
                // codes show nothing. The ParseError and connectivity branches run only when there
                // is no network response.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(mContext, error))
                        return;
                    if (error.networkResponse.statusCode == 500) {
                        Utils.showAlertDialog(mContext, mContext.getString(R.string.error_app), false);
                    }
                } else if (error instanceof ParseError) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(mContext, error) == 1) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.error_network), false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The token is read from preferences when Volley builds the headers, so the
                    // value current at send time is used.
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(mContext));
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Encoded as UTF-8 to match the charset declared in getBodyContentType.
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            SyncUtils.get().addToRequestQueue(stringRequest, "");
        } catch (JSONException e) {
            // A JSON error while building the body is only logged: no request is queued and the
            // callback is never invoked.
            e.printStackTrace();
        }
    }

    /**
     * Creates the account with the bundle's id as Password, NewPassword and SocialToken, the email
     * as both Email and UserName, and empty MobileNo and CountryCode; IsAppUser true sits beside
     * UserInfo at the top level.
     */
    public void register(final Bundle bundle) {
        try {
            JSONObject UserInfoJsonObject = new JSONObject();
            UserInfoJsonObject.put("Name", bundle.getString("first_name"));
            UserInfoJsonObject.put("LastName", bundle.getString("last_name"));
            UserInfoJsonObject.put("Email", bundle.getString("email"));
            UserInfoJsonObject.put("UserName", bundle.getString("email"));
            UserInfoJsonObject.put("MobileNo", "");
            UserInfoJsonObject.put("Password", bundle.getString("id"));
            UserInfoJsonObject.put("NewPassword", bundle.getString("id"));
            UserInfoJsonObject.put("loginType", bundle.getString("loginType"));
            UserInfoJsonObject.put("SocialToken", bundle.getString("id"));
            UserInfoJsonObject.put("CountryCode", "");

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("UserInfo", UserInfoJsonObject);
            jsonBody.put("IsAppUser", true);

            final String requestBody = String.valueOf(jsonBody);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-agency.example/api/Account/DoCreateNewUser", response -> {
                Log.d("SocialLogin", "register ==" + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // getBoolean throws when RegisterSuccess is absent or not a boolean, which
                        // routes to the catch and reports failure.
                        boolean result = responseObject.getBoolean("RegisterSuccess");
                        if (result) {
                            // On success the server's own Message is toasted, then the flow
                            // continues to login with the same bundle.
                            Utils.showToast(mContext, responseObject.getString("Message"));
                            login(bundle);
                        } else {
                            // A refusal whose Message is UserExists is handled like success, so
                            // registering an account that already exists still signs the user in.
                            if (responseObject.getString("Message").equals("UserExists")) {
                                login(bundle);
                            } else {
                                Utils.showToast(mContext, mContext.getString(R.string.failed_msg_register));
                                if (mCallback != null)
                                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mCallback != null)
                            mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
                    }
                } else if (mCallback != null)
                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
            }, error -> {
                Log.e("SocialLogin", "VolleyError == " + error);
                // As in isExistEmail, failure is reported first and a dialog may follow.
                if (mCallback != null)
                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false

                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(mContext, error))
                        return;
                    if (error.networkResponse.statusCode == 500) {
                        Utils.showAlertDialog(mContext, mContext.getString(R.string.error_app), false);
                    }
                } else if (error instanceof ParseError) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(mContext, error) == 1) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.error_network), false);
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(mContext));
                    return params;
                }
            };
            SyncUtils.get().addToRequestQueue(stringRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a token with a password grant: the form carries the stored token credentials as
     * username and password, plus loginType, the email as user, the id as pass and Device set to
     * android. No Authorization header is sent here.
     */
    public void login(final Bundle bundle) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-agency.example/token", response -> {
            if (!TextUtils.isEmpty(response)) {
                // Both preference writes happen before parsing, so a non-JSON body is still stored
                // as the token response even though the callback then reports failure.
                PreferenceUtils.setTokenResponse(mContext, response);
                PreferenceUtils.setPassword(mContext, bundle.getString("id"));
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The caller receives the parsed token response itself.
                    mCallback.isLoginCompleted(responseObject, true); //success=true/false
                } catch (JSONException e) {
                    e.printStackTrace();
                    mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
                }
            } else {
                mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false
            }
        }, error -> {
            Log.e("SocialLogin", "VolleyError == " + error);
            mCallback.isLoginCompleted(new JSONObject(), false); //success=true/false

            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(mContext, error))
                    return;
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.error_app), false);
                } else if (error.networkResponse.statusCode == 400) {
                    Utils.showAlertDialog(mContext, mContext.getString(R.string.incorrect_email_or_password), false);
                }
            } else if (error instanceof ParseError) {
                Utils.showAlertDialog(mContext, mContext.getString(R.string.no_result), false);
            } else if (Utils.checkInternetStateError(mContext, error) == 1) {
                Utils.showAlertDialog(mContext, mContext.getString(R.string.error_network), false);
            }
        }) {
            @Override
            public String getBodyContentType() {
                // getBody is not overridden here, so Volley's default body encodes getParams as a
                // URL-encoded form, matching this content type.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", PreferenceUtils.getTokenUserName(mContext));
                params.put("password", PreferenceUtils.getTokenPassword(mContext));
                params.put("grant_type", "password");
                params.put("type", "login");
                params.put("loginType", bundle.getString("loginType"));
                params.put("user", bundle.getString("email"));
                params.put("pass", bundle.getString("id"));
                params.put("Device", "android");
                // Only the parameter names are logged, not their values.
                Log.e("SocialLogin", "login == " + params.keySet());
                return params;
            }
        };
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

}
