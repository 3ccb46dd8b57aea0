/*
 * Checks the stored access token against the token-details endpoint on a background thread and
 * reports one boolean to a TaskCompleted callback on the main thread. doInBackground returns the
 * raw reply, or null on any exception. onPostExecute turns that into false or into the reply's
 * Message value.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.travel.depkey.flight.support.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class IsTokenExpired extends AsyncTask<Void, Void, String> {

    private Context mContext;
    private TaskCompleted mCallback;

    public IsTokenExpired(Context context, TaskCompleted callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The context must itself implement TaskCompleted, or this cast throws ClassCastException when
     * the task is constructed.
     */
    public IsTokenExpired(Context context) {
        this.mContext = context;
        this.mCallback = (TaskCompleted) context;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpHandler httpHandler = new HttpHandler();
            return httpHandler.makegetServiceCallWithHeader("https://api.travel-booking.example/api/Account/GetTokenDetails" ,PreferenceUtils.getAccessToken(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String str) {
        super.onPostExecute(str);
        Logger.e("IsTokenExpired", "IsTokenExpired == https://api.travel-booking.example/api/Account/GetTokenDetails");
        Logger.e("IsTokenExpired", "IsTokenExpired == " + str);
        // Both a null reply from a failed call and an empty reply report false.
        if (TextUtils.isEmpty(str)) {
            mCallback.onTaskComplete(false);
        } else {
            try {
                JSONObject json = new JSONObject(str);
                // Invalid JSON, or a missing or non-boolean Message, throws JSONException here,
                // which is logged and reported as false.
                mCallback.onTaskComplete(json.getBoolean("Message"));

            } catch (JSONException e) {
                e.printStackTrace();
                mCallback.onTaskComplete(false);
            }
        }
    }
}
