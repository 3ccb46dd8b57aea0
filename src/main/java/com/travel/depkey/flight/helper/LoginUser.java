/*
 * Logs a user in by posting form-encoded credentials to a token endpoint through the shared Volley
 * queue from SyncUtils, while a blocking loader dialog covers the screen. The calling Activity
 * must implement LoginCompleted, because login() casts it and reports the outcome through
 * loginUser(boolean). On success, the raw token response and the returned membership fields are
 * saved in PreferenceUtils and loyalty data is downloaded. On any failure, false is reported and
 * an alert is shown for the recognised error kinds.
 */
package com.travel.depkey.flight.helper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUser {

  /**
   * Used as the Context for dialogs and preferences and also cast to the callback, so it must
   * implement LoginCompleted or login() throws ClassCastException.
   */
  Activity activity;
  String userName,password;
  Map header = new HashMap<>();

  public LoginUser(Activity activity, String userName, String password) {
    this.activity = activity;
    this.userName = userName;
    this.password = password;
  }

  public interface LoginCompleted {
    void loginUser(boolean b);
  }

  public LoginCompleted loginCompleted;

  public void login() {

    // The dialog is not cancellable, so it stays up until one of the two response handlers
    // dismisses it, and each handler does that first.
    final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.TOP);
    dialog.setContentView(R.layout.dialog_loader);
    dialog.setCancelable(false);
    dialog.show();

    loginCompleted = (LoginCompleted) activity;

    StringRequest objectRequest =
        new StringRequest(Request.Method.POST, "https://api.travelagency.example/token", response -> {
          dialog.dismiss();
          if (!TextUtils.isEmpty(response)) {
            try {
              // The raw response is stored before parsing, so it is kept even when the JSON is
              // malformed or IsLoginUser is not "True".
              PreferenceUtils.setTokenResponse(activity, response);
              JSONObject jsonObject = new JSONObject(response);
              String Role = jsonObject.getString("IsLoginUser");
              // Only the exact string "True" counts as success. A value such as "true" reports
              // false. A missing key here or in the later getString calls throws JSONException,
              // which is caught below as a failed login.
              if ("True".equals(Role)) {
                PreferenceUtils.setPassword(activity, password);
                String membershipId = jsonObject.getString("paidMembershipID");
                String membershipExpiry = jsonObject.getString("paidMembershipExpiry");
                String expiryDays = jsonObject.getString("RemainingPlanExpiryDays");
                // This local shadows the field, so the field still holds the name typed by the
                // user, and that is what getParams sends.
                String userName = jsonObject.getString("UserName");
                PreferenceUtils.setLoggedIn(activity, true);
                PreferenceUtils.setMemberShipId(activity, membershipId);
                PreferenceUtils.setMemberShipExpiry(activity, membershipExpiry);
                PreferenceUtils.setExpiryDays(activity, expiryDays);
                PreferenceUtils.setUserName(activity, userName);
                // The success callback runs before the toast and the loyalty download.
                loginCompleted.loginUser(true);
                  Utils.showToast(activity,activity.getResources().getString(R.string.success_msg_login));
                  header.put("User Id",PreferenceUtils.getUserID(activity));
                  header.put("Email",PreferenceUtils.getEmail(activity));
                  header.put("First name ",PreferenceUtils.getName(activity));
                  Utils.downloadedLoyalty(activity);

              } else {
                loginCompleted.loginUser(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              loginCompleted.loginUser(false);
            }
          } else {
            loginCompleted.loginUser(false);
          }
        }, error -> {
          dialog.dismiss();
          // The failure callback runs before any alert is chosen, so it fires for every error,
          // including errors that show no dialog.
          loginCompleted.loginUser(false);
          Logger.e("VolleyError", "VolleyError == " + String.valueOf(error));
          if (error != null && error.networkResponse != null) {
            // When checkAuthError returns true, handling stops here and none of the status-code
            // alerts below are shown.
            if (AppUtils.checkAuthError(activity, error)) return;
            if (error.networkResponse.statusCode == 500) {
              Utils.showAlertDialog(activity,
                  activity.getResources().getString(R.string.error_app), false);
            } else if (error.networkResponse.statusCode == 400) {
              Utils.showAlertDialog(activity,
                  activity.getResources().getString(R.string.not_registered), false);
            }
          } else if (error instanceof ParseError) {
            Utils.showAlertDialog(activity,
                activity.getResources().getString(R.string.no_result), false);
          } else {
            // With no network response and no ParseError, an alert is shown only when
            // checkInternetStateError returns 1.
            final int checkErr = Utils.checkInternetStateError(activity, error);
            if (checkErr == 1) {
              Utils.showAlertDialog(activity,
                  activity.getResources().getString(R.string.error_network), false);
            }
          }
        }) {

          @Override public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
          }

          // Sends two credential pairs: username and password come from the stored token
          // credentials with grant_type "password", and user and pass come from this instance's
          // fields, tagged with type "login".
          @Override protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", PreferenceUtils.getTokenUserName(activity));
            params.put("password", PreferenceUtils.getTokenPassword(activity));
            params.put("grant_type", "password");
            params.put("type", "login");
            params.put("user", userName);
            params.put("pass", password);
            return params;
          }

        };
    SyncUtils.get().addToRequestQueue(objectRequest, "");
  }
}
