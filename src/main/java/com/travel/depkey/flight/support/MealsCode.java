package com.travel.depkey.flight.support;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.utilities.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts one trip with its request info to GetServiceDetails for its services (meals, baggage,
 * availability, pay later) and hands the raw response, a JSON array of trips, to the activity.
 * Works like FareRule with RequestType 2.
 */
public class MealsCode extends AsyncTask<String, String, String> {
    Activity act;
    FlightTrip tripsModel;
    RequestInfo requestInfo;
    Dialog loaderDialog;
    MealsCodeCheck mealsCodeCheck;
    int apiId;

    public interface MealsCodeCheck {
        void mealsCodeCompleted(boolean status, String result);
    }

    /**
     * The activity must implement MealsCodeCheck, or the constructor throws ClassCastException.
     */
    public MealsCode(Activity act, FlightTrip triplist, RequestInfo Req, int API) {
        this.act = act;
        this.tripsModel = triplist;
        this.requestInfo = Req;
        apiId = API;
        mealsCodeCheck = (MealsCodeCheck) act;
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
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            Gson gson = new GsonBuilder().serializeNulls().create();
            jsonArray.put(new JSONObject(gson.toJson(tripsModel)));
            jsonObject.put("FlightTrips", jsonArray);
            jsonObject.put("RequestType", 2);
            jsonObject.put("RequestInfo", new JSONObject(gson.toJson(requestInfo)));
            String strUrl = "https://api.booking-service.example/api/Flight/GetServiceDetails";
            return new HttpHandler().makeFlightPOST(strUrl, jsonObject.toString(), PreferenceUtils.getAccessToken(act)
                    , PreferenceUtils.getCommonSearchId(act), FlightResultActivity.strUniqueID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        if (loaderDialog.isShowing())
            loaderDialog.dismiss();

        // Called with true and the response, or with false and null when the request failed.
        mealsCodeCheck.mealsCodeCompleted(s != null, s);
    }
}
