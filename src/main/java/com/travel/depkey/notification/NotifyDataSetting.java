package com.travel.depkey.notification;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.PreferenceUtils;

/**
 * Fetches url with the stored access token and reports the body to the activity. The activity must
 * implement NotifyDataInterface, or the constructor throws ClassCastException.
 */
public class NotifyDataSetting extends AsyncTask<String, String, String> {
    /**
     * Static, so a newer instance replaces the listener for any task still running, and the
     * listener stays referenced after the task ends.
     */
    public static NotifyDataInterface notifyDataInterface;
    Activity activity;
    Dialog loaderDialog;

    String url;

    public NotifyDataSetting(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        notifyDataInterface = (NotifyDataInterface) activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The loader dialog is built here but not shown. onPostExecute dismisses it only if
        // something else showed it.
        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.hotel_dialog_loader);
        loaderDialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(String... ids) {
        // Any failure leaves this null, which onPostExecute reports as status false with a null
        // response.
        String jsonBody = null;

        try {
            jsonBody = new HttpHandler().makegetServiceCallWithHeader(url, PreferenceUtils.getAccessToken(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (response != null) {
            notifyDataInterface.onNotifyDataCompleted(true, response);
        } else {
            notifyDataInterface.onNotifyDataCompleted(false, null);
        }
    }

    public interface NotifyDataInterface {
        void onNotifyDataCompleted(boolean status, String response);
    }
}
