/*
 * Runs one sports search in the background for a deal and returns the single result whose caption
 * matches the deal's event name. onPreExecute shows a loader that cannot be cancelled.
 * doInBackground builds the query, fetches it with the stored access token, parses it with
 * SportsDataHandler and picks the match. onPostExecute dismisses the loader and reports to the
 * activity that started the task. A static field also points at the newest task's listener and is
 * cleared when that task finishes.
 */
package com.travel.depkey.Sports.dataHandler;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.travel.depkey.R;
import com.travel.depkey.Sports.Model.SportsDeals;
import com.travel.depkey.Sports.Model.SportsResultItemModel;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SportsFromNotification extends AsyncTask<String, String, SportsResultItemModel> {
    Activity activity;
    SportsDeals sportsDeals;
    /**
     * Holds the listener of the most recently constructed task; it is cleared after a run only if
     * it still equals this task's listener, so an older task finishing does not wipe a newer
     * one's.
     */
    public static ResultSportsDealsInterface resultSportsDealsInterface;
    private ResultSportsDealsInterface listener;
    Dialog loaderDialog;

    public SportsFromNotification(Activity activity, SportsDeals sportsDeals)
    {
        this.activity = activity;
        this.sportsDeals = sportsDeals;
        // The activity must implement ResultSportsDealsInterface, or this cast throws. Each task
        // delivers its callback to the activity that started it.
        listener = (ResultSportsDealsInterface) activity;
        resultSportsDealsInterface = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A translucent dialog pinned to the top; since it cannot be cancelled, it closes only in
        // onPostExecute, which runs even after a failed search.
        loaderDialog=new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = loaderDialog.getWindow();
        window.setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();
    }

    @Override
    protected SportsResultItemModel doInBackground(String... strings)
    {
        try
        {
            // The deal's fields become query parameters, with the global currency added and the
            // dates passed as strings.
            String url="searchType="+sportsDeals.getSportsSearchType()
                    +"&sportsid="+sportsDeals.getSportsId()
                    +"&sportsEntity="+encodeParam(sportsDeals.getSportsCaption())
                    +"&locsearchtype="+sportsDeals.getLocationSearchType()
                    +"&LocID="+sportsDeals.getLocationId()
                    +"&SportsLocation="+encodeParam(sportsDeals.getLocationCaption())
                    +"&currency="+CommonFunctions.strCurrency
                    +"&FromDate="+sportsDeals.getStartDateString()
                    +"&ToDate="+sportsDeals.getEndDateString();

            String searchUrl = "https://api.booking-service.example/" + CommonFunctions.lang + "/Sports/SportsSearch?" + url;
            // Captions are URL-encoded. In the other values only spaces are percent-encoded; other
            // characters pass through as they are.
            String jsonStr = new HttpHandler().makegetServiceCallWithHeader(searchUrl.replace(" ","%20"), PreferenceUtils.getAccessToken(activity));

            // An empty list, which comes from a null response, goes on to getSportsData and
            // returns null without the toast; only a null list, from an empty Items array, shows
            // the toast.
            ArrayList<SportsResultItemModel> sportsResultItemModels = new SportsDataHandler().parseSportsResult(jsonStr);
            if (sportsResultItemModels != null)
            {
                return getSportsData(sportsResultItemModels, sportsDeals);
            }
            else
            {
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_info_added), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Any failure, including HTTP, JSON or a null caption during matching, is printed and
            // falls through to return null, so the listener gets false.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * String.valueOf turns a null caption into the text "null" before encoding; "Real Madrid"
     * becomes "Real+Madrid".
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Returns the first result whose caption equals the event name exactly, case included; returns
     * null if none matches.
     */
    private SportsResultItemModel getSportsData(ArrayList<SportsResultItemModel> sportsList, SportsDeals item) {
        for (SportsResultItemModel sports : sportsList) {
            if (sports.getCaption().equals(item.getEventName()))
            {
                return sports;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(SportsResultItemModel sports) {
        super.onPostExecute(sports);
        if (loaderDialog.isShowing())
            loaderDialog.dismiss();
        if (resultSportsDealsInterface == listener)
            resultSportsDealsInterface = null;
        if (sports != null)
        {
            listener.onResultSportsInterfaceCompleted(true, sports, sportsDeals);
        }
        else
        {
            // On failure both the result and the deal are passed as null.
            listener.onResultSportsInterfaceCompleted(false, null, null);
        }
    }

    public interface ResultSportsDealsInterface {
        void onResultSportsInterfaceCompleted(boolean b, SportsResultItemModel sports, SportsDeals item);
    }
}
