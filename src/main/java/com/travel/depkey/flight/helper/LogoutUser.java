/*
 * Runs a logout as an AsyncTask. onPreExecute shows a blocking loader and casts the Activity to
 * LogoutCompleted. doInBackground posts a form body with type "auth" to the token endpoint through
 * HttpHandler. onPostExecute stores the reply and reports the result. Start it with execute() so
 * that the pre and post steps run on the UI thread around the request.
 */
package com.travel.depkey.flight.helper;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import java.net.URLEncoder;

import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.PreferenceUtils;

public class LogoutUser extends AsyncTask<Void, Void, String> {
    Activity activity;
    Dialog loaderDialog;
    public LogoutCompleted logoutCompleted;
    public LogoutUser(Activity activity) {
        super();
        this.activity = activity;
    }

    public interface LogoutCompleted {
         void logoutUser(boolean b);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The Activity must implement LogoutCompleted, or this cast throws ClassCastException
        // before any request is sent.
        logoutCompleted = (LogoutCompleted) activity;
        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = loaderDialog.getWindow();
        window.setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
    }

    @Override
    protected String doInBackground(final Void... params) {
        String parameter;
        try {
            String password = PreferenceUtils.getPassword(activity);
            // The user comes from the saved token response and the password from the one saved at
            // login. A null stored value makes URLEncoder throw, and the catch turns that into a
            // null result.
            String emailAddress = PreferenceUtils.getTokenResponse(activity).getUserName();
            parameter = "username=" +
                    URLEncoder.encode(PreferenceUtils.getTokenUserName(activity), "UTF-8") + "&"
                    + "password=" + URLEncoder.encode(PreferenceUtils.getTokenPassword
                    (activity), "UTF-8") + "&" + "grant_type=password" + "&" +
                    "type=auth" + "&" + "user=" + URLEncoder.encode(emailAddress, "UTF-8") + "&" +
                    "pass=" + URLEncoder.encode(password, "UTF-8") + "&Device=android";
            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCallWithParams("https://api.travelagency.example/token", parameter);

            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

    }


    @Override
    protected void onPostExecute(String session) {
        super.onPostExecute(session);
        // Any non-null body counts as a successful logout, whatever its content: it replaces the
        // token response, clears the logged-in flag and resets CartItemCount to 0.
        if (session != null) {
            PreferenceUtils.setTokenResponse(activity, session);
            PreferenceUtils.setLoggedIn(activity, false);
            PreferenceUtils.putSharedValue(activity, "CartItemCount", 0);
            logoutCompleted.logoutUser(true);
        } else {

            logoutCompleted.logoutUser(false);
        }

        // The loader is dismissed only after the callback, in both branches.
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }

    }




}
