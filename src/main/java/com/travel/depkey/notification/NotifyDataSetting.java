/*
 * Fetches a URL with the stored access token on a background thread and passes the body, or a
 * failure flag, to the activity that started the task. The activity must implement
 * NotifyDataInterface, because the constructor casts it. onPreExecute builds a loader dialog and
 * doInBackground calls HttpHandler. onPostExecute then dismisses the loader, clears the static
 * listener if it still points to this task's listener, and calls back on the main thread.
 */
package com.travel.depkey.notification;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.PreferenceUtils;

public class NotifyDataSetting extends AsyncTask<String, String, String> {
    /**
     * Static copy of the most recent listener, cleared when its task ends. Each task reports to
     * its own listener.
     */
    public static NotifyDataInterface notifyDataInterface;
    private final NotifyDataInterface listener;
    Activity activity;
    Dialog loaderDialog;

    String url;

    public NotifyDataSetting(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Throws ClassCastException here if the activity does not implement the interface.
        listener = (NotifyDataInterface) activity;
        notifyDataInterface = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.hotel_dialog_loader);
        loaderDialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(String... ids) {
        String jsonBody = null;

        try {
            // Any exception leaves jsonBody null, which onPostExecute reports as status false.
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
        // This is an identity check, so a newer task's listener in the static field is left in
        // place.
        if (notifyDataInterface == listener) {
            notifyDataInterface = null;
        }
        if (response != null) {
            listener.onNotifyDataCompleted(true, response);
        } else {
            listener.onNotifyDataCompleted(false, null);
        }
    }

    public interface NotifyDataInterface {
        void onNotifyDataCompleted(boolean status, String response);
    }
}
