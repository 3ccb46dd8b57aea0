/*
 * Posts one selected flight trip, together with its search request, to the flight service-details
 * endpoint and returns the raw response to the launching activity, which must implement
 * Farerulescheck. A non-cancelable loader covers the call. doInBackground serializes the trip and
 * request with Gson into the body and posts it with the access token, the search id and
 * FlightResultActivity.strUniqueID. onPostExecute reports status true with the response text, or
 * false with null when the call failed.
 */
package com.travel.depkey.flight.support;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.utilities.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FareRule extends AsyncTask<String, String, String> {
    WebView webview;
    Activity act;
    FlightTrip tripsModel;
    RequestInfo requestInfo;
    Dialog loaderDialog;
    public static Farerulescheck farerulescheck;
    int apiId=15;


    public interface Farerulescheck
    {
        void onFareRulesCompleted(boolean status, String resultItem);
    }

    public FareRule(Activity act, FlightTrip triplist, RequestInfo Req, WebView webView,int API)
    {
        this.act=act;
        this.tripsModel=triplist;
        this.requestInfo=Req;
        this.webview=webView;
        apiId=API;
        farerulescheck= (Farerulescheck) act;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        loaderDialog = new Dialog(act, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        try
        {
            JSONObject jsonObject=new JSONObject();
            JSONArray jsonArray=new JSONArray();

            // serializeNulls keeps null model fields in the body as explicit JSON nulls instead of
            // dropping them.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String trips = gson.toJson(tripsModel);
            // FlightTrips is sent as an array that holds only this one trip.
            jsonArray.put(new JSONObject(trips));
            jsonObject.put("FlightTrips",jsonArray);
            jsonObject.put("RequestType",1);
            jsonObject.put("RequestInfo",new JSONObject(gson.toJson(requestInfo)));
            String requestJson=jsonObject.toString();
            String strUrl="https://api.booking-service.example/api/Flight/GetServiceDetails";
            String result = new HttpHandler().makeFlightPOST( strUrl, requestJson, PreferenceUtils.getAccessToken(act)
                    , PreferenceUtils.getSearchId(act), FlightResultActivity.strUniqueID);


            // A null result and any exception both end in a null return, which onPostExecute
            // reports as a failure.
            if(result!=null)
                return result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);


        if (loaderDialog.isShowing())
            loaderDialog.dismiss();

        // The listener is copied before the static field is cleared, so the callback below still
        // reaches it. The field is cleared only when it still refers to this task's activity.
        Farerulescheck listener = farerulescheck;
        if (farerulescheck == act)
            farerulescheck = null;

        if(s!=null)
        {
            listener.onFareRulesCompleted(true,s);

        }
        else
        {
            listener.onFareRulesCompleted(false,null);

        }

    }




}
