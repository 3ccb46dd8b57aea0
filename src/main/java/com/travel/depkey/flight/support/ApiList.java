/*
 * Fetches the list of integer API ids for one transaction type from the booking service and hands
 * it to the calling activity. The constructor registers the activity as the static listener and
 * starts the request straight away, so creating an instance is the only call a caller makes. The
 * activity must implement ApiListInterface, or the cast throws. A blocking loader dialog stays up
 * until the Volley response or error arrives. The listener is then told the outcome, and the
 * static reference is dropped if it still points at this activity.
 */
package com.travel.depkey.flight.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.ApiResponse;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiList {
    Dialog loaderDialog;
    Activity activity;
    /**
     * Static, so the callback outlives this object. After a callback it is cleared only when it
     * still equals this instance's activity, which leaves a listener set by a newer instance
     * untouched.
     */
    public static ApiListInterface apiListInterface;
    int id;

    public interface ApiListInterface {
        void onApiListComplete(boolean status, List<Integer> apiList);
    }

    public ApiList(Activity activity, int id) {
        this.activity = activity;
        this.apiListInterface = (ApiListInterface) activity;
        this.id=id;
         getApiList(activity);
    }


    private void getApiList(Context mContext) {


        // Because setCancelable(false) is used, the back key does not close this loader. Only the
        // response and error callbacks below dismiss it.
        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
        String url = Utils.format("https://api.booking-service.example/api/Common/SearchAPIs?transactionType=%d", id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {

                    if (loaderDialog.isShowing())
                        loaderDialog.dismiss();
                    Logger.e("response", "response == https://api.booking-service.example/api/Common/SearchAPIs?transactionType=%d");
                    Logger.e("response", "response == " + response);

                    Gson gson = new Gson();
                    // The body is parsed with Gson into ApiResponse, and its result list goes
                    // unchanged to the listener with status true.
                    ApiResponse apiResponse = gson.fromJson(response, ApiResponse.class);
                    List<Integer> resultItem = apiResponse.getResult();
                    apiListInterface.onApiListComplete(true, resultItem);
                    if (apiListInterface == activity)
                        apiListInterface = null;

                },


                error -> {

                    if (loaderDialog.isShowing())
                        loaderDialog.dismiss();

                    // The listener hears of every failure, with or without a status from the
                    // server.
                    apiListInterface.onApiListComplete(false, null);
                    if (apiListInterface == activity)
                        apiListInterface = null;
                    // With no network response, such as a timeout or a lost connection, an alert
                    // is shown only when Utils.checkInternetStateError returns 1.
                    if (error != null && error.networkResponse != null) {
                        // An auth error is handled by AppUtils.checkAuthError and ends here
                        // without an alert. The listener was already told of the failure above.
                        if (AppUtils.checkAuthError(mContext, error))
                            return;

                        // For example, a 500 status shows the app error text, while a 404 or 503
                        // shows the network error text.
                        if (error.networkResponse.statusCode == 500)
                            Utils.showAlertDialog(mContext,mContext.getString(R.string.error_app));
                        else
                            Utils.showAlertDialog(mContext,mContext.getString(R.string.error_network));


                    } else if(Utils.checkInternetStateError(mContext, error)==1)
                        Utils.showAlertDialog(mContext,mContext.getString(R.string.error_network));
                  }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The saved access token goes out as a bearer Authorization header on the request.
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(mContext));
                return headers;
            }
        };

        // Add the request to the RequestQueue.
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }


    }
