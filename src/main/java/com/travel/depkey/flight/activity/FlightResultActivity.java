/*
 * Shows the flight search results. It records the search in a five-entry history and fetches a
 * search id, then runs a token check. After that, background tasks request results from each path
 * in apiList, one after another, and append each batch to the static FlightTripsTotal. Gson parses
 * every response, which is then regrouped and mined for airline and layover names. The list is
 * sorted and rebound after each batch, and onSortData and onFilterData re-sort or re-filter the
 * same accumulated trips. The back key and the rl_back view set iscallCancelled, which stops the
 * chain from showing or requesting more.
 */
package com.travel.depkey.flight.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.adapter.FlightResultAdapter;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.dialog.FlightFilterDialog;
import com.travel.depkey.flight.dialog.FlightSortDialog;
import com.travel.depkey.flight.helper.FlightResultHelper;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightFilter;
import com.travel.depkey.flight.model.FlightResultModelItem;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.model.SortModel;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.FlightDbHelper;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.IsTokenExpired;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.TaskCompleted;
import com.travel.depkey.utilities.Utils;

import java.io.IOException;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the list click, sort dialog, filter dialog and task-complete callbacks, so each of
 * these reports straight back into this activity's shared fields.
 */
public class FlightResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, FlightSortDialog.FlightSortInterface,
        TaskCompleted, FlightFilterDialog.FlightFilterInterface {
    /**
     * Grouped form of FlightTripsTotal, rebuilt by FlightDataHandler after every merge. It is
     * static, so it keeps its content after this screen closes until initialize replaces it on the
     * next load.
     */
    public static ArrayList<FlightTrip> groupedTripModel;
    FlightResultAdapter flightResultAdapter;
    SortModel sortModel = new SortModel();
    /**
     * Every trip received so far, across all paths in apiList. Each parse swaps in a new, larger
     * list rather than adding to the old object, so references held elsewhere still see the
     * earlier batch.
     */
    public static ArrayList<FlightTrip> FlightTripsTotal;
    FlightSearchModel searchModel;
    FlightFilter filterModel = new FlightFilter();
    Bundle bundle;
    /**
     * Taken from the latest response whose search type is not empty, and passed to FlightDetails
     * when a trip is chosen.
     */
    public static RequestInfo requestInfo;
    public ArrayList<String> airLineNames;
    public ArrayList<String> layoverAirports;
    /**
     * Trips left after the current filter. Until a filter runs it is the very same list object as
     * FlightTripsTotal, and parseFlightResult tests that by reference to keep the two in step.
     */
    public ArrayList<FlightTrip> filteredTripModels;
        LinearLayout mCustomHeaders, ll_fetching;
    /**
     * Filled by makePostRequest with a summary of the search for each request; keys are reused, so
     * later requests overwrite earlier values.
     */
    Map header = new HashMap<>();
    /**
     * Sent with every result request of this load; built once in initialize.
     */
    public static String strUniqueID;
    SimpleDateFormat sdfTitleFormat;
    public static FlightResultModelItem flightResultModelItem;
    AppCompatImageView ivCurrency;
    LinearLayout llCurrency;
    CustomTextView tvCurrency;
    TextView tv_loading_more, tv_total_size;
    /**
     * One path segment per result source. backMethodCall indexes into it, and the request chain
     * ends after the last entry.
     */
    ArrayList<String> apiList = new ArrayList<>();
    ListView lvFlighttResult, lvFlightPreferredAirline;
    public static FlightTrip flightchangedTripModel;
    public Locale myLocale;
    CommonFunctions commonFunctions;
    public ArrayList<String> SelectedAirLines = new ArrayList<>(), SelectedlayoverAirPorts = new ArrayList<>();
    Boolean blModify;
    /**
     * Cheapest trip of the preferred airline, moved to the top of price-sorted results. It is
     * cleared whenever the user sorts or filters.
     */
    public static FlightTrip   preferredTemp;
    public static FlightTrip selectedFItem,selectedFItemss;
    /**
     * Set only by the PreferredAirline task. While it is null, String.equals in parseFlightResult
     * matches no trip, so isPreferred stays false.
     */
    String preferredAirline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashActivity.loadLocale(this);
        super.onCreate(savedInstanceState);
        // The search id request is queued before searchModel and apiList are read. Volley delivers
        // its response on the main thread, so that callback runs only after onCreate has returned
        // and both fields are set.
        getSearchId();
        commonFunctions = new CommonFunctions(this);
        searchModel = (FlightSearchModel) getIntent().getSerializableExtra("SEARCH_MODEL");
        AddtoHistory(searchModel);
        sdfTitleFormat = new SimpleDateFormat("ddMMMyyyy", new Locale("en"));
        apiList = getIntent().getStringArrayListExtra("APILIST");
        // An empty list gets one entry, "0". backMethod then still has a path to request, and the
        // last-index check for the no-result alert can be reached.
        if (apiList.size() == 0) {
            apiList.add("0");
        }
		  // Clears the static changed trip left over from an earlier visit to the results.
		  flightchangedTripModel=null;
        loadView();
        SplashActivity.loadLocale(this);
		 setApplicationLocale();
    }
	  /**
	   * Keeps at most five recent searches in internal storage. At five entries the oldest, index
	   * 0, is dropped before the new search is appended, so the count goes from five to four and
	   * back to five. If the read throws, the empty list is kept, and the stored history restarts
	   * with just this search.
	   */
	  private void AddtoHistory(FlightSearchModel searchModel) {
            ArrayList<FlightSearchModel> searchHistoryList = new ArrayList<>();
            try {
                searchHistoryList = (ArrayList<FlightSearchModel>) InternalStorage.readObject(getApplicationContext(), "Search_history");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (searchHistoryList.size() == 5) {
                searchHistoryList.remove(searchHistoryList.get(0));
            }
            searchHistoryList.add(searchModel);
            try {
                InternalStorage.writeObject(getApplicationContext(), "Search_history", searchHistoryList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    /**
     * Inflates the layout and binds the views, which needs searchModel already set, before
     * initialize resets the shared lists. The sort model then starts from FlightResultHelper's
     * initial state.
     */
    public void loadView() {
        setContentView(R.layout.activity_flight_result);
        viewBinding();
        initialize();
        blModify = false;
        sortModel = FlightResultHelper.setSortModel(true, new SortModel());
    }

    private void getSearchId() {
        if (!loaderDialog.isShowing()) {
            loaderDialog.show();
        }
        // The search id is stored in preferences, and every result request reads it from there. On
        // success the token check starts the results under the new id; the loader is left showing
        // until onTaskComplete dismisses it.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, "https://api.tripdesk.example/api//Common/GetSearchId", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON object with a SearchId field. A missing field or a
                    // malformed body goes to the JSONException branch, which closes the loader and
                    // shows the app error.
                    JSONObject jsonObject = new JSONObject(response);
                    PreferenceUtils.setCommonSearchId(FlightResultActivity.this, jsonObject.getString("SearchId"));
                    checkTokenExpired();
                    Logger.e("getSearchId", "apiList_size:" + apiList.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    Utils.showAlertDialog(FlightResultActivity.this, FlightDbHelper.getGetValue("error_app", FlightResultActivity.this));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                Logger.d("getSearchId", "searcg id error:- " + error);
                // With an HTTP response, an auth failure is handled by AppUtils and stops here,
                // status 500 shows the app error, and any other status shows the network error.
                // With no response, checkInternetStateError chooses the message: 1 means no
                // network and 2 a timeout. Any other value shows no dialog, but the loader is
                // still dismissed above.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(FlightResultActivity.this, error)) return;
                    if (error.networkResponse.statusCode == 500) {
                        Utils.showAlertDialog(FlightResultActivity.this, FlightDbHelper.getGetValue("error_app", FlightResultActivity.this));
                        return;
                    }else {
                        Utils.showAlertDialog(FlightResultActivity.this, FlightDbHelper.getGetValue("error_network", FlightResultActivity.this));
                    }
                }  else if (Utils.checkInternetStateError(FlightResultActivity.this, error) == 1) {
                    Utils.showAlertDialog(FlightResultActivity.this, FlightDbHelper.getGetValue("error_network", FlightResultActivity.this));
                }else if (Utils.checkInternetStateError(FlightResultActivity.this, error) == 2) {
                    Utils.showAlertDialog(FlightResultActivity.this, FlightDbHelper.getGetValue("connection_time_out_error", FlightResultActivity.this));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(FlightResultActivity.this));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        SyncUtils.get().addToRequestQueue(jsonObjectRequest, "");
    }
/**
 * Shows the loader again before the token check starts, so it stays up through the handover from
 * the search id call.
 */
private void checkTokenExpired() {
        loaderDialog.show();
        new IsTokenExpired(this).execute();

    }
    /**
     * Fetches the preferred airline for the departure and return airport codes, sending the access
     * token and the stored search id.
     */
    private class PreferredAirline extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String url = "https://api.tripdesk.example/api/Flight/GetPreferedAirline"
                    + "?sourceCode=" + searchModel.getDepartureAirportCode() + "&dsestinationCode=" + searchModel.getReturnAirportCode();
            try {
                response = new HttpHandler().makeServiceCallGET(url, PreferenceUtils.getAccessToken(getApplicationContext()),
                        PreferenceUtils.getCommonSearchId(FlightResultActivity.this));
                Logger.d("PreferredAirline", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // preferredAirline has to be set before backMethod runs, because
                    // parseFlightResult compares trips against it after the last path.
                    preferredAirline = jsonObject.getString("preferedAirline");
                    if (preferredAirline != "") {
                        new backMethod().execute();
                    } else {
                        new backMethod().execute();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTaskComplete(boolean status) {
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (status){
			new backMethod().execute();
        }else {
            AppUtils.checkAuthError(this);
        }
    }

    /**
     * Multi-city searches use the scrollable date strip; other trip types use the fixed row with
     * one or two date cells.
     */
    private void viewBinding() {
        HorizontalScrollView hsv_multi_dateContainer = findViewById(R.id.hsv_multi_dateContainer);
        LinearLayout llDates = findViewById(R.id.llDates);
        LinearLayout llDatesMulti = findViewById(R.id.llDates_multi);
        if (searchModel.getTripType() == FlightConstants.MULTICITY) {
            hsv_multi_dateContainer.setVisibility(View.VISIBLE);
            llDates.setVisibility(View.GONE);
            addDateTitle(llDatesMulti, 3);
        } else {
            hsv_multi_dateContainer.setVisibility(View.GONE);
            llDates.setVisibility(View.VISIBLE);
            if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                addDateTitle(llDates, 2);
            } else {
                addDateTitle(llDates, 1);
            }
        }
        lvFlighttResult = findViewById(R.id.lv_listresult);
        mCustomHeaders = new LinearLayout(this);
        mCustomHeaders.setOrientation(LinearLayout.VERTICAL);
        // The empty header layout occupies list position 0. ListView.getItemAtPosition maps
        // positions through its header-wrapping adapter, so the position passed to onItemClick
        // finds the right trip.
        lvFlighttResult.addHeaderView(mCustomHeaders);
        lvFlighttResult.setOnItemClickListener(this);
        bundle = getIntent().getExtras();
        LinearLayout llHeaderCity = findViewById(R.id.ll_header_city);
        TextView tv_date = findViewById(R.id.tv_date);
        commonFunctions.setHeader(this, searchModel, llHeaderCity, tv_date);
    }

    /**
     * tripType 3 builds fixed-width multi-city cells; 1 and 2 build weighted cells that share the
     * row evenly.
     */
    private void addDateTitle(LinearLayout llDates, int tripType) {
        if (tripType == 3) {
            View child = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
            // The width is 400 pixels, not dp, and the cells scroll sideways inside the
            // HorizontalScrollView.
            LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(linLayoutParam);
            ImageView iv_flight_logo = child.findViewById(R.id.iv_flight_logo);
            iv_flight_logo.setImageResource(R.drawable.ic_departures_home_svg);
            TextView tvHeaderType = child.findViewById(R.id.tvHeaderType);
            tvHeaderType.setText(getResources().getString(R.string.travel_date));
            TextView tvHeaderDate = child.findViewById(R.id.tvHeaderDate);
            tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDateA()));
            llDates.addView(child);
            View child1 = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
            child1.setLayoutParams(linLayoutParam);
            ImageView iv_flight_logo1 = child1.findViewById(R.id.iv_flight_logo);
            iv_flight_logo1.setImageResource(R.drawable.ic_departures_home_svg);
            TextView tvHeaderType1 = child1.findViewById(R.id.tvHeaderType);
            tvHeaderType1.setText(getResources().getString(R.string.travel_date));
            TextView tvHeaderDate1 = child1.findViewById(R.id.tvHeaderDate);
            tvHeaderDate1.setText(sdfTitleFormat.format(searchModel.getDepartureDateB()));
            llDates.addView(child1);
            // Cells exist for legs A to D: a trip count of 3 adds C, and 4 or more adds both C and
            // D.
            if (searchModel.getTripCount() > 2) {
                View child2 = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
                child2.setLayoutParams(linLayoutParam);
                ImageView iv_flight_logo2 = child2.findViewById(R.id.iv_flight_logo);
                iv_flight_logo2.setImageResource(R.drawable.ic_departures_home_svg);
                TextView tvHeaderType2 = child2.findViewById(R.id.tvHeaderType);
                tvHeaderType2.setText(getResources().getString(R.string.travel_date));
                TextView tvHeaderDate2 = child2.findViewById(R.id.tvHeaderDate);
                tvHeaderDate2.setText(sdfTitleFormat.format(searchModel.getDepartureDateC()));
                llDates.addView(child2);
            }
            if (searchModel.getTripCount() > 3) {
                View child3 = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
                child3.setLayoutParams(linLayoutParam);
                ImageView iv_flight_logo3 = child3.findViewById(R.id.iv_flight_logo);
                iv_flight_logo3.setImageResource(R.drawable.ic_departures_home_svg);
                TextView tvHeaderType3 = child3.findViewById(R.id.tvHeaderType);
                tvHeaderType3.setText(getResources().getString(R.string.travel_date));
                TextView tvHeaderDate3 = child3.findViewById(R.id.tvHeaderDate);
                tvHeaderDate3.setText(sdfTitleFormat.format(searchModel.getDepartureDateD()));
                llDates.addView(child3);
            }
        } else {
            View child = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
            child.setBackground(getResources().getDrawable(R.drawable.bg_grey_border));
            // A zero width with weight 1 lets one or two cells split the row in equal halves or
            // fill it alone.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            child.setLayoutParams(lp);
            ImageView iv_plane = child.findViewById(R.id.iv_flight_logo);
            iv_plane.setImageResource(R.drawable.ic_departures_home_svg);
            TextView tvHeaderType = child.findViewById(R.id.tvHeaderType);
            tvHeaderType.setText(getResources().getString(R.string.depart));
            TextView tvHeaderDate = child.findViewById(R.id.tvHeaderDate);
            // One-way searches keep their date in the separate oneway fields, so type 1 reads
            // getOnewayDate and type 2 reads getDepartureDate.
            if (tripType == 1) {
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getOnewayDate()));
            } else {
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDate()));
            }
            llDates.addView(child);
            if (tripType == 2) {
                View child1 = getLayoutInflater().inflate(R.layout.item_flight_header_date, null);
                child1.setBackground(getResources().getDrawable(R.drawable.bg_grey_border));
                child1.setLayoutParams(lp);
                ImageView iv_plane1 = child1.findViewById(R.id.iv_flight_logo);
                iv_plane1.setImageResource(R.drawable.ic_arrivals_home_svg);
                TextView tvHeaderType1 = child1.findViewById(R.id.tvHeaderType);
                tvHeaderType1.setText(getResources().getString(R.string.retur));
                TextView tvHeaderDate1 = child1.findViewById(R.id.tvHeaderDate);
                tvHeaderDate1.setText(sdfTitleFormat.format(searchModel.getReturnDate()));
                llDates.addView(child1);
            }
        }

    }



    /**
     * Opens FlightDetails with the trip, the search, the trip type and the static requestInfo, and
     * also stores the trip in selectedFItemss. sID is a new random 4-character string on each tap.
     */
    public void selectResult(FlightTrip flightTrip) {
        selectedFItemss=flightTrip;
        Intent intent = new Intent(FlightResultActivity.this, FlightDetails.class);
        intent.putExtra("sID",CommonFunctions.getRandomString(4));
        intent.putExtra("flight_type", searchModel.getTripType());
        intent.putExtra("selected_item", flightTrip);
        intent.putExtra("searchModel", searchModel);
        intent.putExtra("ReqInfo", requestInfo);
        startActivity(intent);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long l) {
        selectedFItem = (FlightTrip) lvFlighttResult.getItemAtPosition(pos);
        selectResult(selectedFItem);
    }

    public void showAlert(Context context, String txtMessage) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        alertbox.setMessage(txtMessage);
        alertbox.setPositiveButton(context.getResources().getString(R.string.ok),
                (dialog, arg0) -> dialog.dismiss()).show();
    }

    /**
     * strUniqueID is 6 random characters, an underscore and 4 more, 11 characters in all, and goes
     * with every result request of this load. The static lists are replaced here because
     * parseFlightResult appends to FlightTripsTotal, so an earlier search's results would
     * otherwise carry over into this one.
     */
    private void initialize() {
        strUniqueID = CommonFunctions.getRandomString(6) + "_" + CommonFunctions.getRandomString(4);
        findViewById(R.id.tvSort).setSelected(true);
        airLineNames = new ArrayList<>();
        layoverAirports = new ArrayList<>();
        FlightTripsTotal = new ArrayList<>();
        groupedTripModel = new ArrayList<>();
    }

    /**
     * Applies the saved language, default "en", as the default locale and resource configuration.
     * Only "ar" sets CommonFunctions.lang to "ar". Any other saved code, say "fr", sets the locale
     * to that code but lang to "en".
     */
    private void setApplicationLocale() {
        String currentLanguage = PreferenceUtils.getSharedValue(FlightResultActivity.this, "Language", "en");
        Logger.println("Default lang: " + currentLanguage);
        if (currentLanguage.equalsIgnoreCase("ar")) {
            myLocale = new Locale(currentLanguage);
            Locale.setDefault(myLocale);
            Configuration configuration = new Configuration();
            configuration.locale = myLocale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            CommonFunctions.lang = "ar";
        } else {
            myLocale = new Locale(currentLanguage);
            Locale.setDefault(myLocale);
            Configuration configuration = new Configuration();
            configuration.locale = myLocale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            CommonFunctions.lang = "en";
        }
    }

    /**
     * Handles clicks routed from the layout, chosen by view id.
     */
    public void clicker(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rl_back:
                finish();
                // finish only ends the activity. The flag is what stops a running backMethod from
                // sorting into the closed screen and from starting the next request.
                iscallCancelled = true;
                break;
            case R.id.ll_modify_search:
                startActivity(new Intent(FlightResultActivity.this, HomeActivity.class));
                // finishAffinity then closes this activity and those below it with the same
                // affinity, leaving the newly started Home screen.
                finishAffinity();
                break;
            case R.id.ll_filter:
                FlightFilterDialog fd = new FlightFilterDialog();
                // The filter dialog works on the whole FlightTripsTotal and on the airline and
                // layover names collected while parsing. Its choice comes back through
                // onFilterData.
                fd.showDialogFilter(FlightResultActivity.this, filterModel, FlightTripsTotal, SelectedAirLines,SelectedlayoverAirPorts, airLineNames, layoverAirports, searchModel);
                break;
            case R.id.ll_sort:
                FlightSortDialog sd = new FlightSortDialog();
                // The chosen order comes back through onSortData.
                sd.showSortDialog(FlightResultActivity.this, sortModel);
                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                iscallCancelled=true;
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Index into apiList of the request now running. It advances only in backMethod.onPostExecute.
     */
    int backMethodCall = 0;
    /**
     * Set when the user leaves through the back key or rl_back. backMethod reads it after each
     * request.
     */
    boolean iscallCancelled = false;
    /**
     * True once any grouped trip of the preferred airline is found. It is passed to the adapter
     * and reset on every sort or filter.
     */
    boolean isPreferred = false;

    /**
     * Runs one result request on a worker thread and, when it finishes, starts a new task for the
     * next path. The paths in apiList are therefore requested one at a time, never in parallel.
     */
    private class backMethod extends AsyncTask<String, String, String> {

        /**
         * Its own translucent dialog, separate from the activity's loaderDialog of the same name.
         */
        Dialog loaderDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog = new Dialog(FlightResultActivity.this, android.R.style.Theme_Translucent);
            // The full loader shows only for the first request or while no trips have arrived.
            // Later requests load behind the list that is already visible.
            if (backMethodCall == 0 || FlightTripsTotal.size() == 0) {
                loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loaderDialog.getWindow().setGravity(Gravity.TOP);
                loaderDialog.setContentView(R.layout.dialog_loader);
                ((TextView) loaderDialog.findViewById(R.id.tv_progress_text)).setVisibility(View.VISIBLE);
                loaderDialog.setCancelable(false);
                try {
                    if (!loaderDialog.isShowing()) {
                        loaderDialog.show();
                    }
                } catch (WindowManager.BadTokenException exception) {
                }
            }
            try {
                InternalStorage.writeObject(getApplicationContext(), "pax_info", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            // Both the network call and the parse into the shared lists run on this worker thread.
            // A null response, which means the call failed, skips parsing and adds no trips.
            String res = makePostRequest(apiList.get(backMethodCall));
            if (res != null) {
                parseFlightResult(res);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (loaderDialog.isShowing()) loaderDialog.dismiss();
            if (!iscallCancelled) {
                // Results are shown after every request, not only the last, so the list fills in
                // as each source answers.
                if (FlightTripsTotal != null && FlightTripsTotal.size() > 0) {
                    sortArrayList();
                } else {
                    // The no-result alert waits for the last path. With three paths and no trips
                    // after the first two, nothing is shown yet; the alert appears only if the
                    // third also adds none.
                    if (backMethodCall + 1 == apiList.size()) {
                        noResultAlert(false, getResources().getString(R.string.no_result));
                    }
                }
                // Fetch the results of the next API in the list
                if (backMethodCall + 1 < apiList.size()) {
                    // The index advances before the new task starts, so that task's doInBackground
                    // reads the next path.
                    backMethodCall++;
                    new backMethod().execute();
                }
            }


        }
    }
    /**
     * Builds the results URL for the search's trip type, with path as the source segment and a
     * random 6-character token. It then calls HttpHandler with the access token, the stored search
     * id and strUniqueID. Any exception from the call leaves res null, which backMethod treats as
     * no new trips.
     */
    private String makePostRequest(String path) {
        String res = null;
        HttpHandler handler = new HttpHandler();
        String url = "https://api.tripdesk.example/api/";
        if (searchModel.getTripType() != FlightConstants.MULTICITY) {
            if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                // A round trip sends both legs as origin-destination-date joined by "_": with
                // codes X and Y that is X-Y-outDate_Y-X-returnDate. Then come A-1-C-0-I-0 for one
                // adult, the class twice joined by "-", the direct flag, getFlightType's airline
                // filter, the all-airport flags, "false", the currency, the path, "Flight", a
                // random token and "0".
                url += "Flight/Results" + "/RoundTrip/" +
                        searchModel.getDepartureAirportCode() + "-" + searchModel.getReturnAirportCode() + "-" + getDatefromat(searchModel.getDepartureDate()) + "_" + searchModel.getReturnAirportCode() + "-" + searchModel.getDepartureAirportCode() + "-" + getDatefromat(searchModel.getReturnDate())
                        + "/A-" + searchModel.getAdultCount() + "-C-" + searchModel.getChildCount() + "-I-" + searchModel.getInfantCount() + "/"
                        + FlightDataHandler.getClassString(searchModel.getFlightClass()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClass()) + "/" + searchModel.isDirect() + "/" + getFlightType(searchModel, false) + "/" + searchModel.getDepartureAllAirport() + "-" + searchModel.getReturnAllAirport() + "/false/"
                        + CommonFunctions.strCurrency + "/" + path + "/Flight/" + CommonFunctions.getRandomString(6) + "/0";
            } else {
                // One-way reads the separate oneway fields for codes, date, counts, class and
                // direct flag, and sends the class only once.
                url += "Flight/Results" + "/OneWay/" +
                        searchModel.getOnewaydepAirportCode() + "-" + searchModel.getOnewayretAirportCode() + "-" + getDatefromat(searchModel.getOnewayDate())
                        + "/A-" + searchModel.getOneway_adultCount() + "-C-" + searchModel.getOneway_childCount() + "-I-" + searchModel.getOneway_infantCount() + "/"
                        + FlightDataHandler.getClassString(searchModel.getOnewayClass()) + "/" + searchModel.isOneway_direct() + "/" + getFlightType(searchModel, false) + "/" + searchModel.getOnewaydepAllAirport()
                        + "-" + searchModel.getOnewayretAllAirport() + "/false/"
                        + CommonFunctions.strCurrency + "/" + path + "/Flight/" + CommonFunctions.getRandomString(6) + "/0";
            }
            try {
                // Fills the header map with origin, destination, trip type and traveller counts.
                // Searches that are not round trips put empty strings in the two date keys.
                header.put("Origin", searchModel.getDepartureAirportCode());
                header.put("Origin Name", searchModel.getDepartureAirport());
                header.put("Trip type", (searchModel.getTripType() == FlightConstants.ROUNDTRIP) ? "RoundTrip" : "OneWay");
                header.put("Destination", searchModel.getReturnAirportCode());
                header.put("Destination Name", searchModel.getReturnAirport());
                header.put("Departing Date", (searchModel.getTripType() == FlightConstants.ROUNDTRIP) ? searchModel.getDepartureDate() : "");
                header.put("Returning Date", (searchModel.getTripType() == FlightConstants.ROUNDTRIP) ? searchModel.getReturnDate() : "");
                header.put("No of travellers", searchModel.getAdultCount() + searchModel.getChildCount() + searchModel.getInfantCount());
                header.put("Prefered Airlines", searchModel.getPreferredAirline());
                header.put("No of Adults", searchModel.getAdultCount());
                header.put("No of Children", searchModel.getChildCount());
                header.put("No of Infant", String.valueOf(searchModel.getInfantCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Multi-city legs A and B are always included. getTripCount decides which further legs
            // are appended, and the class string is repeated once per leg.
            String strOrigin, strClass, strAirport;
            url += "Flight/Results" + "/MultiCity/";
            strClass = FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti());
            strOrigin = searchModel.getDepartureAirportCodeA() + "-" + searchModel.getArrivalAirportCodeA() + "-" + getDatefromat(searchModel.getDepartureDateA()) + "_" +
                    searchModel.getDepartureAirportCodeB() + "-" + searchModel.getArrivalAirportCodeB() + "-" + getDatefromat(searchModel.getDepartureDateB());
            strAirport = searchModel.getDepartureAllAirportA() + "-" + searchModel.getArrivalAllAirportA() + "_" +
                    searchModel.getDepartureAllAirportB() + "-" + searchModel.getArrivalAllAirportB();
            header.put("Origin", searchModel.getDepartureAirportCodeA());
            header.put("Origin Name", searchModel.getDepartureAirportA());
            header.put("Destination", searchModel.getArrivalAirportCodeA());
            header.put("Destination Name", searchModel.getArrivalAirportA());
            header.put("Trip type", "Multicity");
            header.put("Origin 2", searchModel.getDepartureAirportCodeB());
            header.put("Origin 2 Name", searchModel.getDepartureAirportB());
            header.put("Destination 2", searchModel.getArrivalAirportCodeB());
            header.put("Destination 2 Name", searchModel.getDepartureAirportB());
            header.put("Departing Date 2", searchModel.getDepartureDateB());
            header.put("Departing Date", searchModel.getDepartureDateA());
            header.put("Returning Date", "");
            // Each count from 3 to 6 extends the A_B leg string with the later legs. For example,
            // a count of 4 gives A_B_C_D, each leg written as from-to-date, and the class four
            // times joined by "-".
            if (searchModel.getTripCount() == 3) {
                strOrigin = strOrigin + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC());
                strAirport = strAirport + "_" + searchModel.getDepartureAllAirportC() + "-" + searchModel.getArrivalAllAirportC();
                strClass = FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti());
                header.put("Origin 3", searchModel.getDepartureAirportCodeC());
                header.put("Origin 3 Name", searchModel.getDepartureAirportC());
                header.put("Destination 3", searchModel.getArrivalAirportCodeC());
                header.put("Destination 3 Name", searchModel.getDepartureAirportC());
                header.put("Departing Date 3", searchModel.getDepartureDateC());
            }
            if (searchModel.getTripCount() == 4) {
                strOrigin = strOrigin + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC())
                        + "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() + "-" + getDatefromat(searchModel.getDepartureDateD());
                strAirport = strAirport + "_" + searchModel.getDepartureAllAirportC() + "-" + searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" + searchModel.getArrivalAllAirportD();
                strClass = FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" +
                        FlightDataHandler.getClassString(searchModel.getFlightClassMulti());
                header.put("Origin 4", searchModel.getDepartureAirportCodeD());
                header.put("Origin 4 Name", searchModel.getDepartureAirportD());
                header.put("Destination 4", searchModel.getArrivalAirportCodeD());
                header.put("Destination 4 Name", searchModel.getDepartureAirportD());
                header.put("Departing Date 4", searchModel.getDepartureDateD());
            }
            // Counts 5 and 6 add nothing to the header map; only the URL carries legs C to F for
            // them.
            if (searchModel.getTripCount() == 5) {
                strOrigin = strOrigin + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC()) + "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() +
                        "-" + getDatefromat(searchModel.getDepartureDateD()) + "_" + searchModel.getDepartureAirportCodeE() + "-" + searchModel.getArrivalAirportCodeE() + "-" + getDatefromat(searchModel.getDepartureDateE());
                strAirport = strAirport + "_" + searchModel.getDepartureAllAirportC() + "-" + searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" + searchModel.getArrivalAllAirportD() + "_" +
                        searchModel.getDepartureAllAirportE() + "-" + searchModel.getArrivalAllAirportE();
                strClass = FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti())
                        + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti());
            }
            if (searchModel.getTripCount() == 6) {
                strOrigin = strOrigin + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC()) + "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() + "-" + getDatefromat(searchModel.getDepartureDateD()) + "_" +
                        searchModel.getDepartureAirportCodeE() + "-" + searchModel.getArrivalAirportCodeE() + "-" + getDatefromat(searchModel.getDepartureDateE()) + "_" + searchModel.getDepartureAirportCodeF() + "-" + searchModel.getArrivalAirportCodeF() + "-" + getDatefromat(searchModel.getDepartureDateF());
                strAirport = strAirport + "_" + searchModel.getDepartureAllAirportC() + "-" + searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" + searchModel.getArrivalAllAirportD() + "_" +
                        searchModel.getDepartureAllAirportE() + "-" + searchModel.getArrivalAllAirportE() + "_" + searchModel.getDepartureAllAirportF() + "-" + searchModel.getArrivalAllAirportF();
                strClass = FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" +
                        FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti()) + "-" + FlightDataHandler.getClassString(searchModel.getFlightClassMulti());
            }
            // Same segment order as the other trip types, using the multi-city counts, direct flag
            // and airline filter, and all-airport flags for every leg.
            url += strOrigin + "/A-" + searchModel.getMultiAdultCount() + "-C-" + searchModel.getMultiChildCount() + "-I-" + searchModel.getMultiInfantCount() + "/" + strClass + "/" + searchModel.isMultiDirect() + "/" +
                    getFlightType(searchModel, true) + "/" + strAirport + "/false/" + CommonFunctions.strCurrency + "/" + path + "/Flight/" + CommonFunctions.getRandomString(6) + "/0";
            try {
                header.put("No of travellers", searchModel.getMultiAdultCount() + searchModel.getMultiChildCount() + searchModel.getMultiInfantCount());
                header.put("Prefered Airlines", searchModel.getMultiPreferredAirline());
                header.put("No of Adults", searchModel.getMultiAdultCount());
                header.put("No of Children", searchModel.getMultiChildCount());
                header.put("No of Infant", String.valueOf(searchModel.getInfantCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The search id is read from preferences at call time, so it is the one stored by
            // getSearchId's response.
            res = handler.makeServiceCallFlightResult(url , PreferenceUtils.getAccessToken(getApplicationContext()),
                    PreferenceUtils.getCommonSearchId(getApplicationContext()), strUniqueID);
            // The URL is logged only when the call returned without throwing.
            Logger.e("url : ", url);
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns the preferred airline code from the fields that match the trip type, or "all_flight"
     * when that code is empty. A round trip with code XY puts XY in that URL segment.
     */
    private String getFlightType(FlightSearchModel searchModel, boolean isMulti) {
        String flightType = "all_flight";
        if (isMulti) {
            if (!searchModel.getMultiPreferredAirlineCode().equals("")) {
                flightType = searchModel.getMultiPreferredAirlineCode();
            }
        } else {
            if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                if (!searchModel.getOneway_preferredAirlineCode().equals("")) {
                    flightType = searchModel.getOneway_preferredAirlineCode();
                }
            } else {
                if (!searchModel.getPreferredAirlineCode().equals("")) {
                    flightType = searchModel.getPreferredAirlineCode();
                }
            }
        }
        return flightType;
    }


    /**
     * Formats the date as a two-digit day, a three-letter English month and a four-digit year,
     * whatever the app locale. It builds a new formatter on each call because it runs on the
     * worker thread, and SimpleDateFormat is not thread-safe.
     */
    private String getDatefromat(Date date) {
        final SimpleDateFormat sdfTemp = new SimpleDateFormat("ddMMMyyyy", new Locale("en"));
        return sdfTemp.format(date);
    }

    /**
     * Runs on the worker thread for each response. It merges the new trips into the accumulated
     * lists and, after the last path, picks the preferred trip to pin. Any exception, for example
     * a null field in the JSON, is logged and leaves the lists as far as the merge had got.
     */
    private void parseFlightResult(String response) {
        try {
            if (response != null) {
                Gson gson = new Gson();
                FlightResultModelItem modelItem = gson.fromJson(response, FlightResultModelItem.class);
                if (modelItem != null) {
                    // A response whose search id is the text "null" keeps the earlier model item.
                    if (!modelItem.getSearchId().equals("null")) {
                        flightResultModelItem = modelItem;
                    }
                    if (!modelItem.getRequestInfo().getSearchType().equals("")) {
                        requestInfo = modelItem.getRequestInfo();
                    }
                    // A new list is built and then swapped in, so the list held by the adapter
                    // shown on the UI thread is never changed while this runs.
                    ArrayList<FlightTrip> allTrips = new ArrayList<>(FlightTripsTotal);
                    allTrips.addAll(modelItem.getFlightTrips());
                    // This is a reference check. While no filter has produced its own list,
                    // filteredTripModels follows the growing total; a filtered list is left as it
                    // is.
                    if (filteredTripModels == FlightTripsTotal) {
                        filteredTripModels = allTrips;
                    }
                    FlightTripsTotal = allTrips;
                    // Regrouped from the full total every time, so the grouping covers the trips
                    // from every path so far.
                    groupedTripModel = FlightDataHandler.groupedTripModel(FlightTripsTotal);
                }
                // After the last API, pick the cheapest trip of the preferred airline
                if (backMethodCall + 1 == apiList.size()) {
                    ArrayList<FlightTrip> tempList = new ArrayList<>();
                    for (int i = 0; i < groupedTripModel.size(); i++) {
                        // Matches each grouped trip's operating vendor against the exact
                        // preferredAirline text.
                        if (groupedTripModel.get(i).getOperatingVender().equals(preferredAirline)) {
                            tempList.add(groupedTripModel.get(i));
                            isPreferred = true;
                        }
                    }
                    if (tempList.size() > 0) {
                        if (tempList.size() > 1) {
                            tempList = FlightDataHandler.groupedTripModel(tempList);
                            // Sorts by final total fare, lowest first. Fares 420.5, 380 and 510
                            // put 380 at index 0, and that trip becomes preferredTemp. With a
                            // single match the list is used unsorted.
                            Collections.sort(tempList, new Comparator<FlightTrip>() {
                                public int compare(FlightTrip v1, FlightTrip v2) {
                                    Double totalfare1 = new Double(v1.getFinalTotalFare());
                                    Double totalfare2 = new Double(v2.getFinalTotalFare());
                                    return totalfare1.compareTo(totalfare2);
                                }
                            });
                        }
                        preferredTemp = tempList.get(0);
                    }
                }
                // The airline and layover name lists for the filter dialog are rebuilt from the
                // whole total, with the previous lists passed in.
                airLineNames = FlightDataHandler.airLineNames(FlightTripsTotal, airLineNames);
                layoverAirports = FlightDataHandler.layoverAirPorts(FlightTripsTotal, layoverAirports);
            }
            Logger.println("------------------Parsing finished-------------");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an alert that cannot be cancelled. When it comes from a filter, Reset rebuilds the
     * filter from a fresh FlightFilter, starts FilterArray again, resets the sort and redraws.
     * Otherwise OK closes the results screen.
     */
    public void noResultAlert(boolean isFromFilter, String txtMessage) {
        // show an error dialog here
        try {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(FlightResultActivity.this);
            alertbox.setMessage(txtMessage);
            if (isFromFilter) {
                alertbox.setPositiveButton(getResources().getString(R.string.reset), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        //Reset code
                        setFlightFilter(true, false, new FlightFilter(), SelectedAirLines, SelectedlayoverAirPorts);
                        sortModel = FlightResultHelper.setSortModel(false, sortModel);
                        sortArrayList();
                    }
                });
            } else {
                alertbox.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        finish();
                    }
                });
            }
            alertbox.setCancelable(false);
            alertbox.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSortData(SortModel sortModel) {
        this.sortModel = sortModel;
        preferredTemp = null;
        isPreferred = false;
        sortArrayList();
    }

    /**
     * The price bounds come from the whole total, not the filtered list, so the filter's range
     * covers every trip received. With isPageLoad true, only filterModel is updated and
     * FilterArray does not run.
     */
    private void setFlightFilter(boolean initFilter, boolean isPageLoad, FlightFilter filterModel, ArrayList<String> selectedAirLines, ArrayList<String> selectedlayoverAirPorts) {
        double maxPrice = FlightFilterDialog.getMaxPrice(FlightTripsTotal);
        double minPrice = FlightFilterDialog.getMinPrice(FlightTripsTotal);
        this.filterModel = FlightDataHandler.getFilterModel(initFilter, filterModel, selectedAirLines, selectedlayoverAirPorts, this.filterModel, maxPrice, minPrice);
        if (!isPageLoad) {
            new FilterArray().execute();
        }

    }

    /**
     * Sorts the filtered list when any filter flag is on, otherwise the whole total, and binds a
     * new adapter each time. A price sort also groups the result.
     */
    private void sortArrayList() {
        ArrayList<FlightTrip> sortedTripModel = new ArrayList<>();
        // use filter array if filter is applied
        if (filterModel.isPrice() || filterModel.isStops() || filterModel.isAirline()
                || filterModel.isLayoverAirport() || filterModel.isRefundFilter() || filterModel.isFilterByTime()) {
            sortedTripModel = FlightDataHandler.sortFlightResultTrips(filteredTripModels, sortModel);
        } else {
            sortedTripModel = FlightDataHandler.sortFlightResultTrips(FlightTripsTotal, sortModel);
        }
        // On the first call before any filter, filteredTripModels becomes the same object as the
        // total, which parseFlightResult relies on.
        if (filteredTripModels == null) {
            filteredTripModels = FlightTripsTotal;
        }
        if (sortModel.isPrice()) {
            sortedTripModel = FlightDataHandler.groupedTripModel(sortedTripModel);
            // The pin applies only once every path has answered, because preferredTemp is chosen
            // after the last one. Removing and then adding at index 0 moves the trip to the top
            // without leaving a second copy when the list already holds an equal trip.
            if (backMethodCall + 1 == apiList.size()) {
                if (preferredTemp != null) {
                    sortedTripModel.remove(FlightResultActivity.preferredTemp);
                    sortedTripModel.add(0,FlightResultActivity.preferredTemp);
                }
            }
            flightResultAdapter = new FlightResultAdapter(FlightResultActivity.this, sortedTripModel, filteredTripModels, searchModel, isPreferred, true, true, 0);
            lvFlighttResult.setAdapter(flightResultAdapter);
        } else {
            flightResultAdapter = new FlightResultAdapter(FlightResultActivity.this, sortedTripModel, filteredTripModels, searchModel, isPreferred, false, true, 0);
            lvFlighttResult.setAdapter(flightResultAdapter);
        }
    }

    @Override
    public void onFilterData(boolean initFilter, boolean isPageLoad, FlightFilter filterModel, ArrayList<String> selectedAirLines, ArrayList<String> selectedAirPorts) {
        setFlightFilter(initFilter, isPageLoad, filterModel, selectedAirLines, selectedAirPorts);
    }

    /**
     * Computes the filtered list on a worker thread from the whole total, the filter model and the
     * selected airlines and layover airports.
     */
    private class FilterArray extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // While the new result is being computed, the field holds an empty list instead of the
            // previous filter's result.
            filteredTripModels = new ArrayList<>();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            filteredTripModels = FlightDataHandler.getFilteredData(FlightTripsTotal, filterModel, SelectedAirLines, SelectedlayoverAirPorts);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A non-empty result clears the pin and redraws. An empty one clears the list and
            // resets the sort before offering Reset.
            if (filteredTripModels.size() > 0) {
                preferredTemp = null;
                isPreferred = false;
                sortArrayList();
            } else {
                lvFlighttResult.setAdapter(null);
                sortModel = FlightResultHelper.setSortModel(false, sortModel);
                noResultAlert(true, getResources().getString(R.string.no_result));
            }
            super.onPostExecute(s);
        }
    }

    private void preferredAirlineFetching(){
        new PreferredAirline().execute();
    }

}
