/*
 * Shows the full details of one chosen flight trip and leads on to passenger entry, for either
 * normal booking or pay later. A deal launch carries the trip as JSON, which is parsed, rendered
 * at once and turned into a search model. Any other launch carries serialized search, request and
 * trip objects and first runs a token check. A successful check starts a meals-code request, and
 * its result replaces the trip list and renders the leg details. onCreate binds views before
 * reading the intent, because the token check shows a dialog created during binding. Both booking
 * paths forward the first entry of flightMealCodeModels, and fare rules are fetched on demand into
 * a WebView panel.
 */
package com.travel.depkey.flight.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.BaggageInfo;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightPaxPaymentModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.support.FareRule;
import com.travel.depkey.flight.support.MealsCode;
import com.travel.depkey.model.FlightCommonHelper;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.IsTokenExpired;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.TaskCompleted;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the token-check, meals-code and fare-rule task callbacks plus its own click listener;
 * clicker dispatches the remaining clicks by view id.
 */
public class FlightDetails extends BaseActivity implements MealsCode.MealsCodeCheck, TaskCompleted, View.OnClickListener, FareRule.Farerulescheck {

    /**
     * Full-screen translucent, non-cancelable loader built in loadview; shown while the token
     * check runs and dismissed in onTaskComplete.
     */
    Dialog loaderDialog;
    CommonFunctions cf;
    public static int DETAILS_CALL = 756;
    public static int INITIAL_CALL = 755;
    /**
     * Static handle to the most recently created instance, assigned in loadview.
     */
    public static Activity activityFlightDetails;
    /**
     * Filled only on the non-deal launch path; on the deal path sID and strFlightType stay null
     * and reach the passenger screen as null.
     */
    String sID = null, strSessionId = null, strFlightType;

    LinearLayout llSeeDetails, llFlightItem, llFlightitem_round, ll_flight_details_holder;
    LinearLayout llFlightDetails_1, llFlightDetails_2, llFlightDetails_3, llFlightDetails_4;
    Context mContext;
    private FlightSearchModel searchModel;
    /**
     * Trip the user picked, or the first deal trip; drives the summary rows, refund label, trip id
     * and fare-rule request, while the leg cards come from flightMealCodeModels instead.
     */
    private FlightTrip tripsModel;
    AppCompatImageView imgSeeDetails;
    TextView txtSeeDetails;
    Button btn_paylater;
    TextView tv_paylater_lastdate, tvPrice, tv_fare_rules;
    TextView tv_discount_view;
    /**
     * Pre-discount price shown struck through, computed as discount plus final total fare.
     */
    double discountPrice;
    private boolean isDeal = false;
    private String deals_response = null;
    /**
     * True while the leg-detail holder is expanded; flipped by the llSeeDetails click.
     */
    boolean isSeeDeatails = false;
    int ApiID;
    boolean isGroup;

    FrameLayout ll_fare;
    ImageView iv_clse;
    CustomTextView tvFareRules;
    WebView wv_flight_fare_rule;

    String strAirline = "";
    /**
     * Empty list after loadview, replaced by the deal trips or by the meals-code result, and set
     * to null when that request fails; entry 0 is the trip rendered in the cards and sent on to
     * booking.
     */
    ArrayList<FlightTrip> flightMealCodeModels;
    /**
     * Request info forwarded to the meals-code and fare-rule tasks and to the passenger screen.
     */
    private RequestInfo ReqInfo;

    /**
     * Converts a 12-hour time with an AM/PM marker into 24-hour text using English-locale formats.
     * For example "2:30 PM" becomes "14:30"; since parsing ignores pattern widths for lone
     * numbers, "2:5 PM" gives "14:05". Text that cannot be parsed is returned unchanged.
     */
    public static String getTime24Format(String time) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
        Date date = null;
        try {
            date = displayFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? parseFormat.format(date) : time;
    }

    /**
     * Order matters: loadview must run first because intentVal may show loaderDialog and call
     * displayFlightDetails, both using objects created there. initialize and setHeader close the
     * screen when intentVal left no trip or no search model.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_details);
        mContext = this;
        loadview();
        intentVal();
        initialize();
        setHeader();
        setflightDataView();
    }


    /**
     * Binds the views, registers click listeners, applies the saved locale and builds the loader
     * dialog.
     */
    public void loadview() {
        activityFlightDetails = this;
        SplashActivity.loadLocale(this);
        cf = new CommonFunctions(this);
        // Translucent theme, no title, pinned to the top and not cancelable, so the user cannot
        // dismiss it while the token check is running.
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        flightMealCodeModels = new ArrayList<>();
        wv_flight_fare_rule = findViewById(R.id.wv_flight_fare_rule);
        tv_fare_rules = findViewById(R.id.tv_fare_rules);
        tv_fare_rules.setOnClickListener(this);
        llSeeDetails = findViewById(R.id.llSeeDetails);
        btn_paylater = findViewById(R.id.btn_paylater);
        tv_paylater_lastdate = findViewById(R.id.tv_paylater_lastdate);
        txtSeeDetails = findViewById(R.id.txt_see_details);
        imgSeeDetails = findViewById(R.id.img_see_details);
        tv_discount_view = findViewById(R.id.tv_flight_price_1);

        llFlightItem = findViewById(R.id.llFlightitem);
        llFlightitem_round = findViewById(R.id.llFlightitem_round);
        ll_fare = findViewById(R.id.ll_fare);
        iv_clse = findViewById(R.id.iv_clse);
        tvFareRules = findViewById(R.id.tv_fare_rules);
        llFlightDetails_1 = findViewById(R.id.ll_flight_details_1);
        llFlightDetails_2 = findViewById(R.id.ll_flight_details_2);
        llFlightDetails_3 = findViewById(R.id.ll_flight_details_3);
        llFlightDetails_4 = findViewById(R.id.ll_flight_details_4);

        tvPrice = findViewById(R.id.tv_price);
        ll_flight_details_holder = findViewById(R.id.ll_flight_details_lv);

        iv_clse.setOnClickListener(this);
        tvFareRules.setOnClickListener(this);
    }

    /**
     * Builds one summary row per journey of tripsModel: logo, first-leg departure, last-leg
     * arrival, total duration, stop label and a strip of layover dots with city codes. Round trips
     * place their rows side by side in llFlightitem_round, other trip types stack them in
     * llFlightItem. Any exception is caught at the end, so a bad journey stops the rows after it
     * but keeps the screen open.
     */
    private void setflightDataView() {
        int count = 0;

        try {
            // A null tripsModel or searchModel throws here or at the first trip-type test and
            // lands in the catch at the end.
            Iterator<FlightJourney> iterFlightJournies = tripsModel.getFlightJourneys().iterator();

            while (iterFlightJournies.hasNext()) {
                FlightJourney journey = iterFlightJournies.next();
                int days = 0, hours = 0, mins = 0;
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View itemlayout;
                // One-way trips use the compact container layout, other trip types the result-row
                // layout.
                if (searchModel.getTripType() == FlightConstants.ONEWAY)
                    itemlayout = inflater.inflate(R.layout.time_travel_container, null);
                else
                    itemlayout = inflater.inflate(R.layout.item_flight_result, null);
                // Zero width with weight 1 lets the outbound and return rows share the row width
                // equally.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP)
                    itemlayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                // The first leg supplies the departure side and the leg at itenary_size - 1 the
                // arrival side; an empty leg list throws here and is caught at the end of the
                // method.
                int itenary_size = journey.getFlightItems().size();
                String flightName = journey.getFlightItems().get(0).getFlightName();
                // One-way rows show only the logo; other rows also show the first leg's airline
                // name, marked selected so it can scroll if the layout uses marquee.
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    ImageView flight_logo = itemlayout.findViewById(R.id.iv_flight_logo_details);
                    flight_logo.setVisibility(View.VISIBLE);
                    try {
                        String imagePath = "https://www.flightassets.example/assets/images/" + journey.getFlightItems().get(0).getFlightLogo();

                        Glide.with(this).load(imagePath).into(flight_logo);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    itemlayout.findViewById(R.id.ll_flight_name).setVisibility(View.VISIBLE);
                    ImageView flight_logo = itemlayout.findViewById(R.id.iv_flight_logo);
                    ((TextView) itemlayout.findViewById(R.id.tvHeaderType)).setText(flightName);
                    itemlayout.findViewById(R.id.tvHeaderType).setSelected(true);
                    try {
                        String imagePath = "https://www.flightassets.example/assets/images/" + journey.getFlightItems().get(0).getFlightLogo();

                        Glide.with(this).load(imagePath).into(flight_logo);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String timeStamp = journey.getFlightItems().get(0).getDepartureDateString();
                TextView tv_date = (TextView) itemlayout.findViewById(R.id.tv_depart_ccode);
                tv_date.setText(journey.getFlightItems().get(0).getFlightInfo().getDepartureCityCode());
                String depart = journey.getFlightItems().get(0).getDepartureCityName();
                TextView tv_depart = itemlayout.findViewById(R.id.tv_depart_time);
                // Builds a 12-hour string from the parts, such as "9:45 PM", and converts it to
                // 24-hour text for display.
                String time = (journey.getFlightItems().get(0).getDepartureTimeFormat().getHours()) + ":" + (journey.getFlightItems().get(0).getDepartureTimeFormat().getMinutes()) + " " + journey.getFlightItems().get(0).getDepartureTimeFormat().getMeridian();
                tv_depart.setText(FlightCommonHelper.getTime24Format(time));

                TextView tv_arrival_code = itemlayout.findViewById(R.id.tv_arrival_ccode);
                tv_arrival_code.setText(journey.getFlightItems().get(itenary_size - 1).getFlightInfo().getArrivalCityCode());
                String arrival = journey.getFlightItems().get(itenary_size - 1).getArrivalCityName();
                TextView tv_arrival = itemlayout.findViewById(R.id.tv_arrival_time);
                String arrivaltime = (journey.getFlightItems().get(itenary_size - 1).getArrivalTimeFormat().getHours()) + ":" + (journey.getFlightItems().get(itenary_size - 1).getArrivalTimeFormat().getMinutes()) + " " + journey.getFlightItems().get(itenary_size - 1).getArrivalTimeFormat().getMeridian();
                tv_arrival.setText(FlightCommonHelper.getTime24Format(arrivaltime));

                String strDays = "";
                String strHours = "";
                String strMinutes = "";


                // Any language setting other than "en" (ignoring case) switches all three unit
                // labels to the non-English text; zero parts are left out entirely.
                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
                    if (journey.getTotalDurations().getDays() != 0)
                        strDays = "" + journey.getTotalDurations().getDays() + "D:";
                } else {
                    if (journey.getTotalDurations().getDays() != 0)
                        strDays = "" + journey.getTotalDurations().getDays() + " \u064a\u0648\u0645 : ";
                }

                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
                    if (journey.getTotalDurations().getHours() != 0)
                        strHours = "" + journey.getTotalDurations().getHours() + "h:";
                } else {
                    if (journey.getTotalDurations().getHours() != 0)
                        strHours = "" + journey.getTotalDurations().getHours() + "\u0633\u0627\u0639\u0629 : ";
                }

                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
                    if (journey.getTotalDurations().getMinutes() != 0)
                        strMinutes = "" + journey.getTotalDurations().getMinutes() + "m";
                } else {
                    if (journey.getTotalDurations().getMinutes() != 0)
                        strMinutes = "" + journey.getTotalDurations().getMinutes() + " \u062f\u0642\u064a\u0642\u0629";
                }
                // With no minutes part the hour separator is dropped: 1 day, 5 hours, 0 minutes in
                // English gives "1D:5h", while 0 days, 2 hours, 30 minutes gives "2h:30m".
                if (journey.getTotalDurations().getMinutes() == 0) {
                    strHours = strHours.replace(":", "");
                }

                // The stop count is turned into text so it can be compared with "0" and "1"; any
                // other count takes the more-stops label.
                String stops = journey.getTotalStops().toString();
                Log.e("Stops", stops);
                String layover = "";
                if (stops.equals("0")) {
                    layover = getResources().getString(R.string.direct_flight);
                } else if (stops.equals("1")) {
                    layover = getResources().getString(R.string.one_stop);
                } else {
                    layover = getResources().getString(R.string.more_stop);

                }

                // The stop count is put in front of its label. It is shown only when there is at
                // least one stop.
                String layoverTime = stops + " " + layover;

                final String strDuration = strDays + strHours + strMinutes;

                // Multi-city rows write into tvstops_time_holder and hide the one-way holder;
                // other trip types use the one-way holder. With one stop and 3h15m in English the
                // text is "1 " plus the one-stop label, the dash separator, then "3h:15m".
                if (searchModel.getTripType() == FlightConstants.MULTICITY) {
                    ((TextView) itemlayout.findViewById(R.id.tvstops_time_holder)).setText(strDuration);
                    if (journey.getTotalStops() > 0)
                        ((TextView) itemlayout.findViewById(R.id.tvstops_time_holder)).setText(layoverTime + " - \u200F " + strDuration);
                    ((TextView) itemlayout.findViewById(R.id.tv_stop_time_holder_oneway)).setVisibility(View.GONE);
                } else {
                    ((TextView) itemlayout.findViewById(R.id.tv_stop_time_holder_oneway)).setText(strDuration);
                    if (journey.getTotalStops() > 0)
                        ((TextView) itemlayout.findViewById(R.id.tv_stop_time_holder_oneway)).setText(layoverTime + " - \u200F " + strDuration);
                }

                // Three containers: the dot-and-line strip, the city codes under it, and the total
                // layover text.
                LinearLayout master_transit_holder = (LinearLayout) itemlayout.findViewById(R.id.ll_transit_time_view);
                LinearLayout transitTime_holder = (LinearLayout) itemlayout.findViewById(R.id.ll_transittime_holder);
                LinearLayout stops_holder = (LinearLayout) itemlayout.findViewById(R.id.ll_stops_holder);
                // A single-leg journey gets a direct-flight label in the city-code row, in
                // addition to the spacer the loop below adds for that leg.
                if (journey.getFlightItems().size() == 1) {
                    TextView tv_destination_txt = new TextView(this);
                    tv_destination_txt.setGravity(Gravity.CENTER);
                    tv_destination_txt.setTextSize(9.0f);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    tv_destination_txt.setGravity(Gravity.CENTER);
                    tv_destination_txt.setText(getResources().getString(R.string.direct_flight));
                    tv_destination_txt.setLayoutParams(params);
                    stops_holder.addView(tv_destination_txt);
                }
                // Counts legs from 1, including legs without a layover, so it marks a leg's
                // position rather than the number of layovers.
                int stops_count = 1;

                // For every leg a weighted empty label goes into the city row and a 1-pixel grey
                // line into the strip, keeping the two rows aligned leg by leg.
                for (FlightItem transit_item : journey.getFlightItems()) {
                    int hrs = transit_item.getDurationPerLeg().getHours();
                    int min = transit_item.getDurationPerLeg().getMinutes();

                    TextView tv_destination_txt = new TextView(this);
                    tv_destination_txt.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    params.gravity = Gravity.CENTER;
                    tv_destination_txt.setLayoutParams(params);

                    stops_holder.addView(tv_destination_txt);


                    TextView tv_verticalLine = new TextView(this);
                    tv_verticalLine.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams params_verticle = new LinearLayout.LayoutParams(0, 1, 1f);
                    params_verticle.gravity = Gravity.CENTER;
                    tv_verticalLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    tv_verticalLine.setBackgroundResource(R.color.grey);
                    tv_verticalLine.setLayoutParams(params_verticle);
                    transitTime_holder.addView(tv_verticalLine);

                    // Layover in minutes, used only to test for a non-zero layover: 0 days, 1
                    // hour, 40 minutes gives 100.
                    int transitTime = (transit_item.getTransitTime().getDays() * 24 * 60) + (transit_item.getTransitTime().getHours() * 60) + (transit_item.getTransitTime().getMinutes());

                    // Legs without a layover add nothing to the totals and get no dot or city
                    // code.
                    if (transitTime > 0) {
                        // These totals are per journey. They are added per unit without carrying
                        // over, so layovers of 1h40m and 0h30m show "1h:70m".
                        days = days + transit_item.getTransitTime().getDays();
                        hours = hours + transit_item.getTransitTime().getHours();
                        mins = mins + transit_item.getTransitTime().getMinutes();

                        // Legs 1 to 3 with a layover get a dot and their arrival city code. A
                        // later leg with a layover rewrites tv_more_stops instead, and the last
                        // such leg wins: a layover after leg 5 gives "2+ " and the stops text.
                        if (stops_count < 4) {

                            TextView tv_dot = new TextView(this);
                            tv_dot.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams params_dot = new LinearLayout.LayoutParams(15, 15);
                            tv_dot.setBackgroundResource(R.drawable.ic_flight_dot);

                            params_dot.gravity = Gravity.CENTER;
                            tv_dot.setLayoutParams(params_dot);

                            transitTime_holder.addView(tv_dot);


                            TextView tv_destination = new TextView(this);
                            tv_destination.setGravity(Gravity.CENTER);
                            tv_destination.setTextSize(9.0f);

                            LinearLayout.LayoutParams params_stops = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                            params_stops.gravity = Gravity.CENTER;
                            tv_destination.setText(transit_item.getFlightInfo().getArrivalCityCode());
                            tv_destination.setLayoutParams(params_stops);
                            stops_holder.addView(tv_destination);
                        } else {
                            ((TextView) itemlayout.findViewById(R.id.tv_more_stops)).setText((stops_count - 3) + "+ " + getResources().getString(R.string.stops));
                        }
                    }
                    stops_count++;
                }

                // The summed layover parts become one label under the strip; with no layovers the
                // label is empty.
                String transitTimeStr = getTotalTransitTime(days, hours, mins);
                TextView tv_destination = new TextView(getApplicationContext());
                tv_destination.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params_stops = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                params_stops.gravity = Gravity.CENTER;
                tv_destination.setTextSize(12.0f);
                tv_destination.setTextColor(getResources().getColor(R.color.text_color));
                tv_destination.setText(transitTimeStr);
                tv_destination.setLayoutParams(params_stops);
                master_transit_holder.addView(tv_destination);

                // Round trips: the first journey is followed by a 2-pixel grey divider, so it sits
                // between the outbound and return rows, and the stacked container is hidden.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    View line = new View(this);
                    LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    params_line.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params_line.width = 2;
                    params_line.setMargins(2, 0, 2, 0);
                    line.setLayoutParams(params_line);
                    line.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                    llFlightItem.setVisibility(View.GONE);

                    if (count == 0) {
                        llFlightitem_round.addView(itemlayout);
                        llFlightitem_round.addView(line);
                    } else {
                        llFlightitem_round.addView(itemlayout);
                    }

                } else {
                    // Other trip types stack rows vertically and hide the side-by-side container.
                    llFlightitem_round.setVisibility(View.GONE);
                    llFlightItem.addView(itemlayout);
                }
                // count only decides where the round-trip divider goes.
                count = count + 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the trip state from the intent. The deal path needs a non-empty trip list in the JSON,
     * otherwise it closes the screen and starts the home screen when no home instance exists. The
     * non-deal path reads the extras directly and needs getExtras() to be non-null.
     */
    public void intentVal() {
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        if (isDeal) {
            deals_response = getIntent().getStringExtra("deals");
            if (deals_response != null) {
                // Gson maps the deal JSON onto the payment model; its first trip becomes
                // tripsModel and all trips become flightMealCodeModels, so details render without
                // the meals-code request.
                FlightPaxPaymentModel model = new Gson().fromJson(deals_response, FlightPaxPaymentModel.class);
                if (model != null && model.getFlightTrips() != null && model.getFlightTrips().size() > 0) {
                    flightMealCodeModels = model.getFlightTrips();
                    ReqInfo = model.getRequestInfo();
                    tripsModel = flightMealCodeModels.get(0);
                    // Runs before searchModel is set; displayFlightDetails reads only
                    // flightMealCodeModels and views bound in loadview.
                    displayFlightDetails();
                    setSearhModel(model);
                    // Sets a shared id of six random characters, an underscore and four more, then
                    // stores the deal's session key as the common search id.
                    FlightResultActivity.strUniqueID = CommonFunctions.getRandomString(6) + "_" + CommonFunctions.getRandomString(4);
                    PreferenceUtils.setCommonSearchId(this, model.getSessionKey());
                } else {
                    finish();
                    if (HomeActivity.activity == null)
                        HomeActivity.start(getApplicationContext(), true);
                }
            } else {
                finish();
                if (HomeActivity.activity == null)
                    HomeActivity.start(getApplicationContext(), true);
            }
        } else {
            // Missing string extras default to empty; flight_type is kept as text, so 0 becomes
            // "0".
            sID = getIntent().getExtras().getString("sID", "");
            strSessionId = getIntent().getExtras().getString("sessionID", "");
            isGroup = getIntent().getBooleanExtra("isGroup", false);
            strFlightType = "" + (getIntent().getExtras().getInt("flight_type", 0));
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
            tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
            // Starts the async chain: token check, then meals code, then leg cards.
            checkTokenExpired();
        }
    }

    /**
     * Formats summed layover parts, leaving out zero parts. In English 1 day, 2 hours, 30 minutes
     * gives "1d:2h:30m", 0 days, 0 hours, 45 minutes gives "45m", and all zeros give an empty
     * string.
     */
    private String getTotalTransitTime(int days, int hours, int mins) {
        String strDays = "";
        String strHours = "";
        String strMinutes = "";


        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
            if (days != 0)
                strDays = "" + days + "d" + ":";
        } else {
            if (days != 0)
                strDays = "" + days + " \u064a\u0648\u0645: ";
        }

        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
            if (hours != 0)
                strHours = "" + hours + "h:";
        } else {
            if (hours != 0)
                strHours = "" + hours + " \u0633\u0627\u0639\u0629 : ";
        }

        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en")) {
            if (mins != 0)
                strMinutes = "" + mins + "m";
        } else {
            if (mins != 0)
                strMinutes = "" + mins + " \u062f\u0642\u064a\u0642\u0629";
        }


        return strDays + strHours + strMinutes;
    }

    /**
     * Rebuilds a search model for the deal path from the request info, matching the search type
     * case-sensitively. "RoundTrip" reads segment 0 for both airports, class and departure date
     * and segment 1 for the return date, so it needs two segments; "OneWay" fills the one-way
     * fields from segment 0; any other type only sets multi-city.
     */
    private void setSearhModel(FlightPaxPaymentModel model) {
        searchModel = new FlightSearchModel();

        // Each date is stored both as a Date and as text with day name, month, day and year.
        SimpleDateFormat df1 = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en"));

        if (model.getRequestInfo().getSearchType().equals("RoundTrip")) {
            searchModel.setTripType(FlightConstants.ROUNDTRIP);
            searchModel.setDepartureAirportCode(model.getRequestInfo().getAirSegmentInfos().get(0).getDepartureCity());
            searchModel.setReturnAirportCode(model.getRequestInfo().getAirSegmentInfos().get(0).getArrivalCity());
            searchModel.setDepartureClass(FlightDataHandler.getClass(model.getRequestInfo().getAirSegmentInfos().get(0).getSeatingClass(), getApplicationContext()));
            searchModel.setDepartureDate(CommonFunctions.getDatefromString(model.getRequestInfo().getAirSegmentInfos().get(0).getDateOfJourney()));
            searchModel.setDepartureDateString(df1.format(searchModel.getDepartureDate()));

            searchModel.setReturnDate(CommonFunctions.getDatefromString(model.getRequestInfo().getAirSegmentInfos().get(1).getDateOfJourney()));
            searchModel.setReturnDateString(df1.format(searchModel.getReturnDate()));
        } else if (model.getRequestInfo().getSearchType().equals("OneWay")) {
            searchModel.setTripType(FlightConstants.ONEWAY);
            searchModel.setOnewaydepAirportCode(model.getRequestInfo().getAirSegmentInfos().get(0).getDepartureCity());
            searchModel.setOnewayretAirportCode(model.getRequestInfo().getAirSegmentInfos().get(0).getArrivalCity());
            searchModel.setOnewayClass(FlightDataHandler.getClass(model.getRequestInfo().getAirSegmentInfos().get(0).getSeatingClass(), getApplicationContext()));
            searchModel.setOnewayDate(CommonFunctions.getDatefromString(model.getRequestInfo().getAirSegmentInfos().get(0).getDateOfJourney()));
            searchModel.setOnewayDateString(df1.format(searchModel.getOnewayDate()));

        } else {
            searchModel.setTripType(FlightConstants.MULTICITY);
        }

    }

    /**
     * Sets the refund label and back-arrow handler from tripsModel, or closes the screen when no
     * trip was loaded.
     */
    public void initialize() {
        if (tripsModel != null) {
            // Refund value 0 shows refundable in green, 1 refundable with charges in green, 2
            // non-refundable in red; any other value leaves the label as laid out.
            if (tripsModel.getRefundinfo().getValue() == 0) {
                ((TextView) findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#008000"));
                ((TextView) findViewById(R.id.tv_refundable)).setText(getString(R.string.refundable));
            } else if (tripsModel.getRefundinfo().getValue() == 1) {
                ((TextView) findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#008000"));
                ((TextView) findViewById(R.id.tv_refundable)).setText(getString(R.string.refundable_with_chrg));
            } else if (tripsModel.getRefundinfo().getValue() == 2) {
                ((TextView) findViewById(R.id.tv_refundable)).setTextColor(Color.parseColor("#B71C1C"));
                ((TextView) findViewById(R.id.tv_refundable)).setText(getString(R.string.non_refundable));
            }
            ApiID = tripsModel.getApiId();
            ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no home instance the home screen is started and this screen stays open
                    // beneath it; otherwise this screen just finishes.
                    if (HomeActivity.activity == null)
                        HomeActivity.start(getApplicationContext(), true);
                    else
                        finish();
                }
            });

        } else {
            finish();
        }
    }

    /**
     * super.onBackPressed finishes the activity; the added step starts the home screen when no
     * home instance exists.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (HomeActivity.activity == null)
            HomeActivity.start(getApplicationContext(), true);
        else
            finish();
    }


    /**
     * Delegates both header variants to CommonFunctions using searchModel; without a search model
     * the screen is closed.
     */
    private void setHeader() {
        if (searchModel != null) {
            LinearLayout ll_header_city = findViewById(R.id.ll_header_city);
            TextView tv_date = findViewById(R.id.tv_date);
            cf.setHeader(FlightDetails.this, searchModel, ll_header_city, tv_date);

            LinearLayout ll_header_city1 = findViewById(R.id.ll_header_city1);
            HorizontalScrollView hScrollView = findViewById(R.id.hScrollView);
            TextView tv_date1 = findViewById(R.id.tv_date1);
            cf.setTitle(FlightDetails.this, searchModel, ll_header_city1, hScrollView, tv_date1, false);
        } else
            finish();

    }

    /**
     * Shows the loader and runs the token check on the thread-pool executor; this activity is
     * passed in, and onTaskComplete is its TaskCompleted callback.
     */
    private void checkTokenExpired() {
        loaderDialog.show();
        new IsTokenExpired(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Dismisses the loader, then on success requests the meals code for the selected trip and
     * request info; on failure the auth-error handling in AppUtils takes over.
     */
    @Override
    public void onTaskComplete(boolean status) {
        if (loaderDialog.isShowing())
            loaderDialog.dismiss();
        if (status) {
            new MealsCode(this, tripsModel, ReqInfo, tripsModel.getApiId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else
            AppUtils.checkAuthError(this);
    }

    /**
     * Replaces flightMealCodeModels with the trips returned by the meals-code request and renders
     * the leg cards from them.
     */
    @Override
    public void mealsCodeCompleted(boolean status, String result) {
        try {
            if (status) {
                // The result must be a JSON array of trip objects, and only the first one is used.
                // An empty array throws at get(0) and ends in the catch below, which leaves the
                // list null and closes the screen.
                JSONArray FlightMealIncenArray = new JSONArray(result);
                ArrayList<FlightTrip> flightMealsCodeModels = new ArrayList<>();
                for (int i = 0; i < FlightMealIncenArray.length(); i++) {

                    JSONObject jsonObj = FlightMealIncenArray.getJSONObject(i);
                    FlightTrip Mealmodel = new Gson().fromJson(jsonObj.toString(), FlightTrip.class);
                    flightMealsCodeModels.add(Mealmodel);
                }

                flightMealCodeModels = flightMealsCodeModels;
                // For this api id an unavailable first trip raises an alert whose OK closes the
                // screen; the cards are still rendered behind it.
                if (flightMealCodeModels.get(0).getApiId() == 38 && !(flightMealCodeModels.get(0).getFlightAvail())) {
                    showAlert(getResources().getString(R.string.flight_unavailable), true);
                }
                displayFlightDetails();
            } else {
                // A failed request clears the list, which also makes the book button do nothing,
                // shows a common error and closes the screen.
                flightMealCodeModels = null;
                Toast.makeText(getApplicationContext(), R.string.error_common, Toast.LENGTH_SHORT).show();
                finish();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.error_common, Toast.LENGTH_SHORT).show();
            flightMealCodeModels = null;
            finish();
        }

    }

    /**
     * Dispatches clicks by view id for the book, back, see-details, modify-search and back-row
     * views.
     */
    public void clicker(final View view) {
        switch (view.getId()) {
            case R.id.btn_book:
                // The list is null after a failed meals-code request and empty before any result
                // arrives, so booking is skipped until a trip is loaded.
                if (flightMealCodeModels == null || flightMealCodeModels.isEmpty())
                    break;
                Intent intent = new Intent(FlightDetails.this, FlightPaxActivity.class);
                intent.putExtra("fromRegister", "false");
                intent.putExtra("sID", sID);
                intent.putExtra("flight_type", strFlightType);
                // tripID comes from the originally selected trip while selected_item is the
                // refreshed first trip; on the deal path sID and flight_type are null and isGroup
                // is false.
                intent.putExtra("tripID", "" + tripsModel.getTripId());
                intent.putExtra("isGroup", isGroup);
                intent.putExtra("selected_item", flightMealCodeModels.get(0));
                intent.putExtra("paylater_selected", false);
                // The deal flag and raw deal JSON travel on so the passenger screen sees the same
                // deal data.
                intent.putExtra("isDeal", isDeal);
                intent.putExtra("deals", deals_response);
                intent.putExtra("searchModel", searchModel);
                intent.putExtra("ReqInfo", ReqInfo);
                startActivity(intent);

                break;
            case R.id.ivBack:
                if (HomeActivity.activity == null)
                    HomeActivity.start(getApplicationContext(), true);
                else
                    finish();
                break;
            case R.id.llSeeDetails:
                // Toggles the leg-detail holder, swaps the label and rotates the arrow 180
                // degrees.
                if (isSeeDeatails) {
                    ll_flight_details_holder.setVisibility(View.GONE);
                    txtSeeDetails.setText(getResources().getString(R.string.see_details));
                    imgSeeDetails.setRotation(0);
                    isSeeDeatails = false;
                } else {
                    ll_flight_details_holder.setVisibility(View.VISIBLE);
                    txtSeeDetails.setText(getResources().getString(R.string.hide_details));
                    imgSeeDetails.setRotation(180);
                    isSeeDeatails = true;
                }
                break;
            case R.id.ll_modify_search:
                startActivity(new Intent(FlightDetails.this, HomeActivity.class));
                // finishAffinity closes this screen and those below it in the task, leaving the
                // freshly started home screen.
                finishAffinity();
                break;
            case R.id.rl_back:
                if (HomeActivity.activity == null)
                    HomeActivity.start(getApplicationContext(), true);
                else
                    finish();
                break;

        }

    }

    /**
     * Renders the price and, for up to four journeys of the first trip in flightMealCodeModels,
     * one card per leg with logo, airline, flight code, class, meal, dates, times, airports,
     * layover, code-share operator and baggage. The four containers are cleared first so a second
     * call does not duplicate cards. An exception in the first block stops rendering, but the
     * pay-later block still runs.
     */
    private void displayFlightDetails() {
        llFlightDetails_1.removeAllViews();
        llFlightDetails_2.removeAllViews();
        llFlightDetails_3.removeAllViews();
        llFlightDetails_4.removeAllViews();
        try {
            // Only a non-zero discount shows the struck-through original price: final fare 900
            // with discount 100 shows 1000 struck through next to 900.
            if (flightMealCodeModels.get(0).getCompanyGenQuoteDetails().get(0).getDiscount() != 0.0) {
                discountPrice = flightMealCodeModels.get(0).getCompanyGenQuoteDetails().get(0).getDiscount() + flightMealCodeModels.get(0).getFinalTotalFare();
                CommonFunctions.setPriceCurrency(getApplicationContext(), tv_discount_view, discountPrice);
                tv_discount_view.setPaintFlags(tv_discount_view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            CommonFunctions.setPriceCurrency(getApplicationContext(), tvPrice, flightMealCodeModels.get(0).getFinalTotalFare());

            int flight_count = 0;
            Iterator<FlightJourney> iterator = flightMealCodeModels.get(0).getFlightJourneys().iterator();


            while (iterator.hasNext()) {

                FlightJourney journey = iterator.next();


                ArrayList<FlightItem> routeList = new ArrayList<>();

                routeList = journey.getFlightItems();
                String mealCode = "";

                // The meal code of a journey's first leg is shown on every card of that journey;
                // an empty code shows the no-meal text.
                if (flightMealCodeModels != null) {
                    if (!journey.getFlightItems().get(0).getFlightInfo().getMealCode().equals(""))
                        mealCode = String.valueOf(journey.getFlightItems().get(0).getFlightInfo().getMealCode());
                    else
                        mealCode = getString(R.string.no_meal);
                }

                for (int i = 0; i < routeList.size(); i++) {
                    // strAirline ends up holding the first flight code of the last journey
                    // rendered.
                    if (i == 0)
                        strAirline = routeList.get(i).getFlightInfo().getFlightCode();

                    String flightNumberWithCode = routeList.get(i).getFlightInfo().getFlightCode();
                    String flightName = routeList.get(i).getFlightName();
                    String flightFlightNumber = routeList.get(i).getFlightInfo().getFlightNumber();
                    String arrivalCode = routeList.get(i).getFlightInfo().getDepartureCityCode();
                    String departCityName = routeList.get(i).getDepartureCityName();
                    String arrivalCity = routeList.get(i).getFlightInfo().getArrivalCityCode();
                    String arrivalCityName = routeList.get(i).getArrivalCityName();
                    String departdate = routeList.get(i).getDepartureDateString();
                    String arrivdate = routeList.get(i).getArrivalDateString();

                    String departTime = getTime24Format((routeList.get(i).getDepartureTimeFormat().getHours()) + ":" + (routeList.get(i).getDepartureTimeFormat().getMinutes()) + " " + routeList.get(i).getDepartureTimeFormat().getMeridian());
                    String arrivalTime = getTime24Format((routeList.get(i).getArrivalTimeFormat().getHours()) + ":" + (routeList.get(i).getArrivalTimeFormat().getMinutes()) + " " + routeList.get(i).getArrivalTimeFormat().getMeridian());
                    String departTerminalValue = routeList.get(i).getDepartureAirportName();

                    String arrivalTerminalValue = routeList.get(i).getArrivalAirportName();


                    // Per-leg duration always shows both parts, for example "2hrs 0min" in
                    // English.
                    String strDuration = "";
                    if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en"))
                        strDuration = (routeList.get(i).getDurationPerLeg().getHours()) + "hrs " + (routeList.get(i).getDurationPerLeg().getMinutes()) + "min";
                    else
                        strDuration = (routeList.get(i).getDurationPerLeg().getHours()) + " \u0633\u0627\u0639\u0629  " + (routeList.get(i).getDurationPerLeg().getMinutes()) + " \u062f\u0642\u064a\u0642\u0629";

                    String layOverTime = "";
                    // The layover text is built whenever hours and minutes are non-negative, zero
                    // included; whether it is shown is decided further down.
                    if (routeList.get(i).getTransitTime().getHours() >= 0 && routeList.get(i).getTransitTime().getMinutes() >= 0) {

                        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en"))
                            layOverTime = routeList.get(i).getTransitTime().getHours() + " Hrs :" + routeList.get(i).getTransitTime().getMinutes() + " Mins";
                        else
                            layOverTime = routeList.get(i).getTransitTime().getHours() + " \u0633\u0627\u0639\u0629 :" + routeList.get(i).getTransitTime().getMinutes() + " \u062f\u0642\u064a\u0642\u0629";
                    } else
                        layOverTime = "0Hrs:0min";
                    // Each leg gets its own inflated card, added at the end to its journey's
                    // container.
                    View item = getLayoutInflater().inflate(R.layout.flight_details_with_stop_item, null);

                    ImageView flight_logo = (ImageView) item.findViewById(R.id.iv_flight_logo);
                    try {
                        String imagePath = "https://www.flightassets.example/assets/images/" + routeList.get(i).getFlightLogo();

                        Glide.with(this).load(imagePath).into(flight_logo);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextView tvFlightName = (TextView) item.findViewById(R.id.tv_flight_name);
                    tvFlightName.setText(routeList.get(i).getFlightName());
                    ((TextView) item.findViewById(R.id.tv_duration)).setText(strDuration);
                    // The cabin class code is mapped to display text by FlightDataHandler.
                    String cabinClassCode = FlightDataHandler.getClassValue(routeList.get(i).getFlightInfo().getCabinClass(), getApplicationContext());


                    ((TextView) item.findViewById(R.id.tv_flight_code)).setText(flightNumberWithCode + " " + flightFlightNumber);
                    ((TextView) item.findViewById(R.id.tv_flightclass)).setText(cabinClassCode);
                    ((TextView) item.findViewById(R.id.tv_meals)).setText(mealCode);

                    // Departure and arrival strings need a space before their first comma, or
                    // indexing [1] throws. The parse below expects month, day, comma and year, and
                    // a failure of either ends the whole rendering loop through the outer catch.
                    String localeStr = "en";
                    String depDay = departdate.split(",")[0].split(" ")[1];
                    String depDate = departdate.split(",")[0].split(" ")[0];

                    String arrivDay = arrivdate.split(",")[0].split(" ")[1];
                    String arrivDate = arrivdate.split(",")[0].split(" ")[0];



                    // Reformats leg dates from month, day and year into the same form with the
                    // English day name in front.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", new Locale(localeStr));
                    SimpleDateFormat df1 = new SimpleDateFormat("EEE MMM dd, yyyy", Locale.ENGLISH);
                    ((TextView) item.findViewById(R.id.tv_depart_date)).setText(df1.format(sdf.parse(departdate)));
                    ((TextView) item.findViewById(R.id.tv_arrival_date)).setText(df1.format(sdf.parse(arrivdate)));
                    ((TextView) item.findViewById(R.id.tv_depart)).setText(departCityName);
                    ((TextView) item.findViewById(R.id.tv_depart_code)).setText("(" + departTerminalValue + ")");
                    ((TextView) item.findViewById(R.id.tv_arrival_code)).setText("(" + arrivalTerminalValue + ")");
                    ((TextView) item.findViewById(R.id.tv_arrival)).setText(arrivalCityName);
                    ((TextView) item.findViewById(R.id.tv_depart_time)).setText(departTime);
                    ((TextView) item.findViewById(R.id.tv_arrival_time)).setText(arrivalTime);


                    // The last leg of a journey never shows a layover row. Every other leg with a
                    // non-zero layover shows its layover time at that leg's arrival city.
                    if (i != (routeList.size() - 1)) {
                        if (routeList.get(i).getTransitTime().getDays() == 0 && routeList.get(i).getTransitTime().getHours() == 0 && routeList.get(i).getTransitTime().getMinutes() == 0) {
                            item.findViewById(R.id.ll_transit_time).setVisibility(View.GONE);
                        } else {
                            item.findViewById(R.id.ll_transit_time).setVisibility(View.VISIBLE);
                            ((TextView) item.findViewById(R.id.tv_transit_time)).setText(layOverTime);
                            ((TextView) item.findViewById(R.id.tvTransitPlace)).setText(CommonFunctions.format(getString(R.string.layover_at), arrivalCityName));
                            item.findViewById(R.id.tv_transit_time).setSelected(true);
                        }
                    } else {
                        item.findViewById(R.id.ll_transit_time).setVisibility(View.GONE);
                    }

                    // The operator line shows only when name, carrier and flight number are all
                    // non-empty, joined with dashes; otherwise it is hidden.
                    if (routeList.get(i).getCodeShareInfoAirline() != null) {
                        if (routeList.get(i).getCodeShareInfoAirline().getOperatingAirlineName() != null && (!routeList.get(i).getCodeShareInfoAirline().getOperatingAirlineName().equals("") && !routeList.get(i).getCodeShareInfoAirline().getOperatingCarrier().equals("") && !routeList.get(i).getCodeShareInfoAirline().getOperatingFlightNumber().equals(""))) {
                            item.findViewById(R.id.operatedBy).setVisibility(View.VISIBLE);
                            ((TextView) item.findViewById(R.id.tv_opratedby)).setText(routeList.get(i).getCodeShareInfoAirline().getOperatingAirlineName() + " - " + routeList.get(i).getCodeShareInfoAirline().getOperatingCarrier() + " - " + routeList.get(i).getCodeShareInfoAirline().getOperatingFlightNumber());
                        }
                        else {
                            item.findViewById(R.id.operatedBy).setVisibility(View.GONE);
                        }
                    } else {
                        item.findViewById(R.id.operatedBy).setVisibility(View.GONE);
                    }
                    // Baggage entries are matched by key: 0 adult, 1 child, 2 infant. Child and
                    // infant lines appear only when the value is non-empty and not "nil" in any
                    // letter case.
                    ArrayList<BaggageInfo> baggage = routeList.get(i).getBaggageInfos();
                    if (baggage.size() > 0) {

                        for (int baggageCount = 0; baggageCount < baggage.size(); baggageCount++) {
                            BaggageInfo bagg = baggage.get(baggageCount);
                            if (bagg.getUniqueKey() == 0) {

                                // When baggage was not requested the adult line shows the
                                // allowance; otherwise the adult view and the extra baggage-info
                                // view are made visible with their laid-out text.
                                if (!flightMealCodeModels.get(0).getBaggageRequested()) {
                                    item.findViewById(R.id.tv_baggage_info_adult).setVisibility(View.VISIBLE);
                                    ((TextView) item.findViewById(R.id.tv_baggage_info_adult)).setText(getString(R.string.adult) + " : " + bagg.getBaggage());

                                } else {
                                    item.findViewById(R.id.tv_baggage_info_adult).setVisibility(View.VISIBLE);
                                    item.findViewById(R.id.tv_baggage_info).setVisibility(View.VISIBLE);

                                }
                            } else if (bagg.getUniqueKey() == 1) {
                                if (!bagg.getBaggage().equals("") && !bagg.getBaggage().equalsIgnoreCase("nil")) {
                                    item.findViewById(R.id.tv_baggage_info_child).setVisibility(View.VISIBLE);
                                    ((TextView) item.findViewById(R.id.tv_baggage_info_child)).setText(getResources().getString(R.string.child) + " : " + bagg.getBaggage());

                                }

                            } else if (bagg.getUniqueKey() == 2) {
                                if (!bagg.getBaggage().equals("") && !bagg.getBaggage().equalsIgnoreCase("nil")) {
                                    item.findViewById(R.id.tv_baggage_info_infant).setVisibility(View.VISIBLE);
                                    ((TextView) item.findViewById(R.id.tv_baggage_info_infant)).setText(getResources().getString(R.string.infant) + " : " + bagg.getBaggage());
                                }

                            }
                        }

                    } else if (flightMealCodeModels.get(0).getApiId() == 67 || flightMealCodeModels.get(0).getApiId() == 72) {
                        // With no baggage entries, these two api ids still show the adult and
                        // baggage-info views.
                        item.findViewById(R.id.tv_baggage_info_adult).setVisibility(View.VISIBLE);
                        item.findViewById(R.id.tv_baggage_info).setVisibility(View.VISIBLE);
                    }
                    if (i == 0) {
                        routeList.get(i).getDepartureDateString();
                        getTime24Format((routeList.get(i).getDepartureTimeFormat().getHours()) + ":" + (routeList.get(i).getDepartureTimeFormat().getMinutes()) + " " + routeList.get(i).getDepartureTimeFormat().getMeridian());
                    }

                    // Journeys 0 to 3 go to containers 1 to 4, each revealing its section; a fifth
                    // journey onward matches no case and its cards are not added.
                    switch (flight_count) {
                        case 0:
                            findViewById(R.id.ll_flight_1).setVisibility(View.VISIBLE);
                            llFlightDetails_1.addView(item);
                            break;
                        case 1:
                            findViewById(R.id.ll_flight_2).setVisibility(View.VISIBLE);
                            llFlightDetails_2.addView(item);
                            break;
                        case 2:
                            findViewById(R.id.ll_flight_3).setVisibility(View.VISIBLE);
                            llFlightDetails_3.addView(item);
                            break;
                        case 3:
                            findViewById(R.id.ll_flight_4).setVisibility(View.VISIBLE);
                            llFlightDetails_4.addView(item);
                            break;
                    }

                }
                // Advances once per journey, after all its legs are placed.
                flight_count++;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pay-later button and last payment date show only when the first trip allows pay
        // later; if reading the date throws, the date text falls back to not available.
        try {
            if (flightMealCodeModels.get(0).getFlightPayLaterAvailable()) {
                btn_paylater.setVisibility(View.VISIBLE);
                btn_paylater.setOnClickListener(this);
                tv_paylater_lastdate.setVisibility(View.VISIBLE);
                if (flightMealCodeModels.get(0).getPaylaterDate() != null && !flightMealCodeModels.get(0).getPaylaterDate().equals(null)
                        || !flightMealCodeModels.get(0).getPaylaterDate().equals("null")
                        || !flightMealCodeModels.get(0).getPaylaterDate().equals("")) {

                    // The last payment date is shortened by getDateFormat to day and short month.
                    tv_paylater_lastdate.setText(getResources().getString(R.string.last_date) + " " + getDateFormat(flightMealCodeModels.get(0).getPaylaterDate().getLastPaymentDate()));
                } else {
                    tv_paylater_lastdate.setText(getResources().getString(R.string.last_date) + " " + getResources().getString(R.string.not_avaliable));
                }
            } else {
                btn_paylater.setVisibility(View.INVISIBLE);
                tv_paylater_lastdate.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            tv_paylater_lastdate.setText(getResources().getString(R.string.last_date) + " " + getResources().getString(R.string.not_avaliable));
            e.printStackTrace();
        }
    }

    /**
     * Parses a timestamp of year-month-day, a literal T, then hours, minutes and seconds, and
     * returns day plus English short month name. Text that does not parse is returned unchanged.
     */
    private String getDateFormat(String oldDate) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            date = dt.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM", new Locale("en"));

        return date != null ? dt1.format(date) : oldDate;
    }

    /**
     * Handles pay later, the fare-panel close icon and the fare-rules link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Sends the same extras as the book button, except that paylater_selected is true.
            case R.id.btn_paylater:
                Intent intent = new Intent(FlightDetails.this, FlightPaxActivity.class);
                intent.putExtra("fromRegister", "false");
                intent.putExtra("sID", sID);
                intent.putExtra("flight_type", strFlightType);
                intent.putExtra("tripID", "" + tripsModel.getTripId());
                intent.putExtra("isGroup", isGroup);
                intent.putExtra("selected_item", flightMealCodeModels.get(0));
                intent.putExtra("searchModel", searchModel);
                intent.putExtra("isDeal", isDeal);
                intent.putExtra("deals", deals_response);
                intent.putExtra("paylater_selected", true);
                intent.putExtra("ReqInfo", ReqInfo);
                startActivity(intent);
                break;

            // Hides the whole fare panel; once a fare-rule result arrives this icon gets a
            // different listener, so this case runs only before then.
            case R.id.iv_clse:
                ll_fare.setVisibility(View.GONE);

                break;
            case R.id.tv_fare_rules:
                iv_clse.setVisibility(View.VISIBLE);
                // Runs on execute(), the default serial executor, unlike the other tasks; this
                // activity is passed in as its fare-rules callback.
                new FareRule(this, tripsModel, ReqInfo, wv_flight_fare_rule, tripsModel.getApiId()).execute();
                break;
        }
    }

    /**
     * Loads the fare rules into the WebView panel and shows it. The default text is a heading with
     * the no-fare-rules string; on success the first trip's rules text replaces it unless empty.
     */
    @Override
    public void onFareRulesCompleted(boolean status, String result) {
        String htmlString = "<h3>" + getResources().getString(R.string.no_fare_rules) + "</h3>";

        if (status) {
            try {
                JSONArray FareRuleArr = new JSONArray(result);
                ArrayList<FlightTrip> flightFareruleModels = new ArrayList<>();
                for (int i = 0; i < FareRuleArr.length(); i++) {
                    JSONObject jsonObj = FareRuleArr.getJSONObject(i);
                    FlightTrip fareRulemodel = new Gson().fromJson(jsonObj.toString(), FlightTrip.class);
                    flightFareruleModels.add(fareRulemodel);
                }
                // Only the first entry's rules text is used; an empty array throws at get(0), and
                // any parse failure keeps the default heading.
                if (!flightFareruleModels.get(0).getRulesText().equals("")) {
                    htmlString = flightFareruleModels.get(0).getRulesText();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // JavaScript is enabled and the WebView made visible only on success; on failure the
            // default text is loaded with the WebView's visibility unchanged.
            wv_flight_fare_rule.getSettings().setJavaScriptEnabled(true);
            wv_flight_fare_rule.setVisibility(View.VISIBLE);
        }
        wv_flight_fare_rule.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);

        // The client passes a null url on to the superclass when a page starts.
        wv_flight_fare_rule.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, null, favicon);
            }
        });
        // Opens the panel and hides the stacked summary rows.
        ll_fare.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_fare).setVisibility(View.VISIBLE);
        llFlightItem.setVisibility(View.GONE);
        // Replaces the close-icon listener set in loadview: from then on close hides the icon and
        // the WebView and shows the stacked rows again, but leaves ll_fare visible.
        findViewById(R.id.iv_clse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_clse.setVisibility(View.GONE);
                wv_flight_fare_rule.setVisibility(View.GONE);
                llFlightItem.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Non-cancelable alert with a single OK button; finishActivity decides whether OK also closes
     * the screen.
     */
    public void showAlert(String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity)
                    finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


}
