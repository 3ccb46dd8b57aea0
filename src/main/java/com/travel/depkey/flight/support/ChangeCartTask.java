/*
 * Replaces an item in the server-side cart and reports the outcome to the launching activity,
 * which must implement ChangeCartInterface. The background step form-encodes the new item, the
 * search request and a user id, then posts them. onPostExecute checks the Message field, starts a
 * cart expiry timer on the first success and shows an alert. On success the listener is called
 * only after the user taps OK in that alert, while failures call it at once with status false.
 * releaseInterface clears the static listener on the outcome paths and on cancellation.
 */
package com.travel.depkey.flight.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeCartTask extends AsyncTask<String, String, String> {

    Activity activity;
    String resultItem, requestInfo,_id;
    Dialog loaderDialog;
    int propertyType;
    /**
     * Static and shared by all tasks. Only releaseInterface clears it, and only while it still
     * refers to this task's activity.
     */
    public static ChangeCartInterface changeCartInterface;

    public interface ChangeCartInterface {
        void onChangeCartCompleted(boolean status, String resultItem, String strRequest);
    }

    public ChangeCartTask(Activity activity, String resultItem, String requestInfo, String _id,int propertyType) {
        this.resultItem = resultItem;
        this.activity = activity;
        this.requestInfo = requestInfo;
        this._id=_id;
        this.propertyType=propertyType;

        changeCartInterface = (ChangeCartTask.ChangeCartInterface) activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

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

            String userId;
            // Guests, and users with no saved email, are identified by the value of
            // Utils.getIPAddress(true) instead of an email.
            if (PreferenceUtils.getEmail(activity).equals("Guest") || PreferenceUtils.getEmail(activity).equals(""))
                userId = Utils.getIPAddress(true);
            else
                userId = PreferenceUtils.getEmail(activity);


            // resultItem, requestInfo and userId are URL-encoded as UTF-8 form values, while
            // propertyType and _id are appended as they are.
            String data = "PropertyType= " + propertyType + "&itemJson=" + URLEncoder.encode(resultItem, "UTF-8") + "&requestJson=" + URLEncoder.encode(requestInfo, "UTF-8")+ "&userId=" + URLEncoder.encode(userId, "UTF-8")+"&ChangeId="+_id;
            String commonSearchId=PreferenceUtils.getCommonSearchId(activity);
            return new HttpHandler().makeServicePOSTencoded("https://api.booking-service.example/api/Cart/ChangeCartItem", data, PreferenceUtils.getAccessToken(activity),commonSearchId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        if (loaderDialog.isShowing())
            loaderDialog.dismiss();


        if (response != null) {

            try {
                JSONObject object = new JSONObject(response);
                // Only the exact text "Successful Response" counts as success. Any other message
                // is shown to the user as the error.
                if (object.getString("Message").equals("Successful Response")) {

                    showAlert(activity, "changedcartItem", true);

                    // A stored expiry of 0 means no cart timer is running. A new expiry is written
                    // only then, so an existing countdown is never extended.
                    if (Long.parseLong(PreferenceUtils.getSharedValue(activity, "CartExpiryTime", "0")) == 0) {



                        // The limit falls back to 20 minutes when Data.CartTimerLimit is missing
                        // or cannot be read.
                        int timer=20;
                        try {
                            JSONObject jsonObject=object.getJSONObject("Data");
                            timer = jsonObject.getInt("CartTimerLimit");

                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // The expiry is stored as an absolute epoch time in milliseconds. For
                        // example, a limit of 20 gives now plus 20*60*1000 = 1,200,000 ms.
                        PreferenceUtils.putSharedValue(activity, "CartExpiryTime", (System.currentTimeMillis() + timer*60*1000) + "");
                    }


                } else {
                    if (object.has("Message") && object.getString("Message") != null)
                        showAlert(activity, object.getString("Message"), false);
                    else
                        Toast.makeText(activity, R.string.error_common, Toast.LENGTH_SHORT).show();
                    if (changeCartInterface != null) {
                        changeCartInterface.onChangeCartCompleted(false, null, requestInfo);
                    }
                    releaseInterface();
                }

            } catch (Exception e) {
                e.printStackTrace();

                // A malformed body or a missing Message ends up here and is reported to the
                // listener as a failure, with no alert.
                if (changeCartInterface != null) {
                    changeCartInterface.onChangeCartCompleted(false, null, requestInfo);
                }
                releaseInterface();
            }

        } else {
            // A null response means the post threw. The user sees a toast, and the listener is
            // released without being called.
            Toast.makeText(activity, R.string.error_common, Toast.LENGTH_SHORT).show();
            releaseInterface();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancelling releases the static listener, so the field stops referencing this activity.
        releaseInterface();
    }

    public void showAlert(Context context, String message, boolean isSucess) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> {


            dialog.dismiss();
            // Failure alerts only close. The failure callback for them was already made in
            // onPostExecute.
            if (isSucess) {
                if (changeCartInterface != null) {
                    try {
                        // FlightResultActivity gets only the FlightTrips array from resultItem, as
                        // JSON text, while other activities get resultItem whole. If parsing fails
                        // here, the callback is skipped but the listener is still released.
                        if (activity instanceof FlightResultActivity) {

                            JSONObject jsonObject = new JSONObject(resultItem);
                            JSONArray jsonArray = jsonObject.getJSONArray("FlightTrips");
                            changeCartInterface.onChangeCartCompleted(true, jsonArray.toString(), requestInfo);
                        } else
                            changeCartInterface.onChangeCartCompleted(true, resultItem, requestInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                releaseInterface();
            }
        }).show();
    }

    private void releaseInterface() {
        // The check compares by identity, so a listener registered by a newer task for another
        // activity is left in place.
        if (changeCartInterface == activity) {
            changeCartInterface = null;
        }
    }


}
