/*
 * Fetches the saved traveller list for the signed-in user on a background thread while a
 * full-screen loader blocks the screen. onPreExecute builds and shows the loader on the UI thread,
 * doInBackground builds the request body with getJsonData and posts it with the stored access
 * token and flight search id, and onPostExecute dismisses the loader and reports failure. The
 * loader is shared state between the two UI-thread callbacks, so onPreExecute must run first.
 */
package com.travel.depkey.hotel;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.PreferenceUtils;

import org.json.JSONObject;

public class GetTravellerDetails extends AsyncTask<String, String, String> {
    Activity activity;
    Dialog loaderDialog;

    public GetTravellerDetails(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The translucent theme keeps the activity visible under the loader; because it is not
        // cancelable, onPostExecute is the only place that closes it.
        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // The body has the shape {"UserInfo":{"UserName":<stored email>}}.
            JSONObject jsonObject = getJsonData();
            HttpHandler httpHandler = new HttpHandler();
            String url = "https://api.booking-service.example/api/MyBooking/GetSavedTravellerInformations";
            String data = jsonObject.toString();
            String token = PreferenceUtils.getAccessToken(activity);
            String response = httpHandler.makeServiceCallPOST(url, data, token, PreferenceUtils.getFlightSearchId(activity));
            // An empty response is treated the same as a failed call
            if (response != null && !response.equals("")) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private JSONObject getJsonData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("UserName", PreferenceUtils.getEmail(activity));
            jsonObject.put("UserInfo", jsonObject1);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            // If building the body fails, an empty object is sent, so the request still goes out
            // but without UserInfo.
            return new JSONObject();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        // Only a null result is handled here; with a non-empty response the loader is simply
        // dismissed.
        if (result == null) {
            Toast.makeText(activity, R.string.error_common, Toast.LENGTH_LONG).show();
        }
    }

    private boolean CheckValueExists(String value, JSONObject jsonObject) {
        try {
            if (jsonObject.has(value) && !jsonObject.isNull(value))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
