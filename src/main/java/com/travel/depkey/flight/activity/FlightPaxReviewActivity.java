/*
 * Shows the last review screen of a flight booking before payment: the route header, the
 * passengers, one card per journey with times, stops and transit, the optional SMS add-ons, a
 * refund-protection choice and a running price summary. onCreate reads everything from the
 * launching intent into fields, binds the views, then fills each section in turn. Shared amount
 * fields (fees, SMS, reminder, coupon) feed showSummary, which recomputes the total every time a
 * checkbox, the refund choice or the coupon callback changes one of them. clicker forwards the
 * model as JSON plus every amount and flag to FlightPaymentActivity.
 */
package com.travel.depkey.flight.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightPaxPaymentModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.PassengerInfo;
import com.travel.depkey.flight.model.Flightmodel.PaymentInfo;
import com.travel.depkey.flight.support.ApplyCouponCode;
import com.travel.depkey.model.FlightCommonHelper;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Review screen that also receives coupon results through ApplyCouponCode.CouponCodeInterface, so
 * a coupon request answers back into onCouponadded on this instance.
 */
public class FlightPaxReviewActivity extends AppCompatActivity implements ApplyCouponCode.CouponCodeInterface {

    /**
     * Set to the current instance in onCreate; being static, it can be reached without holding a
     * reference to this activity.
     */
    static Activity activityFlightPaxReview;
    LinearLayout llFlightitem;
    LinearLayout llFlightitem_round;
    EditText edtCouponCode;
    CheckBox cbSmsActive;
    CheckBox cbReminderNotification;
    Button btnCouponCode;
    CustomTextView tvRecommended, tvCovidText, tvCovidMessage;
    AppCompatCheckBox cbRefundableBooking, cbNonRefundableBooking;
    CommonFunctions mCommonFunctions;
    LinearLayout llRefundableBookingFees;

    /* datamembers */

    FlightPaxPaymentModel flightPaxPaymentModel;
    /**
     * Created in getIntentValue; not otherwise read in the shown methods.
     */
    FlightDataHandler flightDataHandler;
    String strJson = "";
    private FlightSearchModel searchModel;
    /**
     * Extra fees read from the intent (0 when the key is absent); showSummary adds them unchanged
     * to the total and clicker forwards them under the same keys.
     */
    Double baggageFee = 0D, CheckInFee = 0D, BoardingFee = 0D;
    /**
     * The journeys of selectedItem, taken in getIntentValue; this list, not the whole trip, is
     * what goes to the payment screen as "selected_item".
     */
    ArrayList<FlightJourney> seleItem;
    FlightTrip selectedItem;
    ArrayList<String> Notes = new ArrayList<>();
    /**
     * Running amounts for the summary: couponCodeAmount is set by onCouponadded, SmsAmnt and
     * ReminderAmnt follow the two SMS checkboxes, and showSummary subtracts the coupon and loyalty
     * amounts and adds the SMS ones.
     */
    Double couponCodeAmount = 0D, loyaltyAmount = 0D, SmsAmnt = 0D, ReminderAmnt = 0D;
    /**
     * Each shown caller passes this field into showSummary, which writes its argument back here.
     */
    PaymentInfo selectedPaymentInfo;
    /**
     * Taken from the coupon response's IsBinSpecific flag when a coupon is applied.
     */
    boolean isBinSpecific = false;
    /**
     * Both come from the incoming intent and are passed on to the payment screen without change.
     */
    private boolean paylater_selected = false,isDeal=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so any locale change it makes is in place when the layout
        // and its strings are inflated.
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_flight_pax_review);

        activityFlightPaxReview = this;


        // Order matters: every later step reads searchModel, selectedItem or
        // flightPaxPaymentModel, and the view fields bound by initialization, so these two calls
        // must come first.
        getIntentValue();
        initialization();
        setHeader();
        showPassengerList();
        setFlightItems();
        // setSmsActivation already calls showSummary once; the next call repeats it after the SMS
        // rows are set up.
        setSmsActivation();
        showSummary(selectedPaymentInfo);
        // Runs last because it sets the refund checkboxes and registers listeners that call
        // showSummary.
        setRefundableProtectLayout();
    }

    /**
     * Copies the intent extras into fields. getExtras() is dereferenced directly, so the intent
     * must carry extras, and "selected_item" must be present because its journeys are read
     * straight away.
     */
    private void getIntentValue() {
        flightDataHandler = new FlightDataHandler();
        flightPaxPaymentModel = (FlightPaxPaymentModel) getIntent().getSerializableExtra("flightPaxPaymentModel");
        isDeal=getIntent().getBooleanExtra("isDeal",false);
        // Replaces the empty default list; getStringArrayListExtra returns null when the key is
        // missing, and that null is forwarded to the payment screen as is.
        Notes = getIntent().getStringArrayListExtra("NotesArray");
        searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
        // Missing fee keys fall back to 0, so a booking without extras adds nothing to the total.
        baggageFee = getIntent().getExtras().getDouble("BaggageFee", 0);
        CheckInFee = getIntent().getExtras().getDouble("CheckingFee", 0);
        BoardingFee = getIntent().getExtras().getDouble("PriorityFee", 0);
        paylater_selected = getIntent().getBooleanExtra("paylater_selected", false);

        selectedItem = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
        seleItem = selectedItem.getFlightJourneys();
    }

    /**
     * Binds the view fields used by the later steps; must run before any method that touches them.
     */
    private void initialization() {
        mCommonFunctions = new CommonFunctions(this);
        // add Flight list
        llFlightitem = (LinearLayout) findViewById(R.id.llFlightitem);
        llFlightitem_round = (LinearLayout) findViewById(R.id.llFlightitem_round);
        edtCouponCode = (EditText) findViewById(R.id.et_apply_points);
        btnCouponCode = (Button) findViewById(R.id.button_redeem);
        cbSmsActive = (CheckBox) findViewById(R.id.cbSmsActive);
        cbReminderNotification = (CheckBox) findViewById(R.id.cbReminderActive);
        tvRecommended = findViewById(R.id.tvRecommended);
        tvCovidText = findViewById(R.id.tvCovidText);
        tvCovidMessage = findViewById(R.id.tvCovidMessage);
        cbRefundableBooking = findViewById(R.id.cbRefundableBooking);
        cbNonRefundableBooking = findViewById(R.id.cbNonRefundableBooking);
        llRefundableBookingFees = findViewById(R.id.llRefundableBookingFees);

    }

    /**
     * Sets the initial refundable/non-refundable state from the refund-protect configuration (left
     * at the layout defaults when the model or configuration is null), turns one phrase in each
     * COVID text into a tappable link, and makes the two checkboxes behave as an either-or pair.
     */
    private void setRefundableProtectLayout() {

        if (flightPaxPaymentModel != null && flightPaxPaymentModel.getRefundProtectConfiguration() != null) {
            if (flightPaxPaymentModel.getRefundProtectConfiguration().isActiveRefundProtect()) {
                cbRefundableBooking.setChecked(true);
                cbNonRefundableBooking.setChecked(false);
            } else {
                cbRefundableBooking.setChecked(false);
                cbNonRefundableBooking.setChecked(true);
            }
        }

        // Gives the "recommended" label a blue button background.
        tvRecommended.setBackground(ContextCompat.getDrawable(FlightPaxReviewActivity.this, R.drawable.bg_button_blue));


        String hyperlink = "";
        String hyperlink1 = "";


        String text = getString(R.string.covid_text);
        String text1 = getString(R.string.covid_msg);


        // the linked phrases sit at fixed positions in the localized texts
        if (CommonFunctions.lang.equals("en")) {
            // For English the phrase is characters 34 to 44 of the first text and 113 to 132 of
            // the second (substring ends are exclusive); every other language uses the second
            // pair. A translated text shorter than these indices makes substring throw, and
            // nothing here catches it.
            hyperlink = text.substring(34, 45);
            hyperlink1 = text1.substring(113, 133);
        } else {
            hyperlink = text.substring(25, 38);
            hyperlink1 = text1.substring(102, 117);
        }


        // Tapping the phrase opens WebViewActivity with a fixed page address passed under the
        // "url" extra.
        Link link = new Link(hyperlink)
                .setTextColor(ContextCompat.getColor(FlightPaxReviewActivity.this, R.color.white))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(FlightPaxReviewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.refundable.me/covid/");
                    startActivity(intent);
                });


        // The link is matched against the text already in tvCovidText, so the phrase cut out above
        // must appear there exactly.
        LinkBuilder.on(tvCovidText)
                .addLink(link)
                .build();


        // Same pattern for the second message, coloured with the flight theme colour instead of
        // white.
        Link link1 = new Link(hyperlink1)
                .setTextColor(ContextCompat.getColor(FlightPaxReviewActivity.this, R.color.theme_flight))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(FlightPaxReviewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.refundable.me/extended/en/");
                    startActivity(intent);
                });


        LinkBuilder.on(tvCovidMessage)
                .addLink(link1)
                .build();


        // Clicking either box always leaves that box checked and the other unchecked, so tapping
        // the already selected box cannot clear both; the fee row is shown only for the refundable
        // choice and the summary is recomputed.
        cbRefundableBooking.setOnClickListener(view -> {
            cbNonRefundableBooking.setChecked(false);
            cbRefundableBooking.setChecked(true);
            llRefundableBookingFees.setVisibility(View.VISIBLE);
            showSummary(selectedPaymentInfo);
        });


        cbNonRefundableBooking.setOnClickListener(view -> {
            cbRefundableBooking.setChecked(false);
            cbNonRefundableBooking.setChecked(true);
            llRefundableBookingFees.setVisibility(View.GONE);
            showSummary(selectedPaymentInfo);
        });

    }

    /**
     * Fills two header variants from searchModel: a city row with date, and a scrollable title row
     * with its own date view.
     */
    private void setHeader() {
        // Set header content
        LinearLayout llHeaderCity = (LinearLayout) findViewById(R.id.ll_header_city);
        TextView tvHeaderDate = (TextView) findViewById(R.id.tv_date);
        mCommonFunctions.setHeader(this, searchModel, llHeaderCity, tvHeaderDate);

        LinearLayout llHeaderCity1 = (LinearLayout) findViewById(R.id.ll_header_city1);
        HorizontalScrollView hscrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
        TextView tvHeaderDate1 = (TextView) findViewById(R.id.tv_date1);
        mCommonFunctions.setTitle(this, searchModel, llHeaderCity1, hscrollView, tvHeaderDate1, true);
    }

    /**
     * Adds one inflated row per passenger with "title first last" and a type label. The type is
     * chosen by substring: anything containing "Adult" is adult, else anything containing "Child"
     * is child, and every other value is shown as infant. An exception stops the loop and is only
     * logged, so rows already added stay.
     */
    private void showPassengerList() {
        LinearLayout llPassengersdetails = (LinearLayout) findViewById(R.id.llPassengersdetails);
        try {
            ArrayList<PassengerInfo> passengerInfos = flightPaxPaymentModel.getPassengerModel().getPassengerInfos();
            for (int i = 0; i < passengerInfos.size(); i++) {
                // Inflated with a null parent, so layout_ attributes on the item's root are not
                // applied; the row takes default params when added.
                View mView = getLayoutInflater().inflate(R.layout.item_passenger, null);
                String name = passengerInfos.get(i).getTitle() + " " +
                        passengerInfos.get(i).getFirstName() + " " +
                        passengerInfos.get(i).getLastName();
                ((TextView) mView.findViewById(R.id.tvName)).setText(name);

                String type = passengerInfos.get(i).getPassengerType().contains("Adult") ? getResources().getString(R.string.adult) : passengerInfos.get(i).getPassengerType().contains("Child") ? getResources().getString(R.string.child) : getResources().getString(R.string.infant);
                ((TextView) mView.findViewById(R.id.tvType)).setText("(" + type + ")");

                llPassengersdetails.addView(mView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // set flight items
    private void setFlightItems() {

        try {

            int i_journeys = 0;
            for (FlightJourney mFlightJourney : selectedItem.getFlightJourneys()) {
                // Per-journey sums of transit time, reset for each journey and formatted by
                // getTotalTransitTime after the legs loop.
                int days = 0;
                int hours = 0;
                int minutes = 0;

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mView = searchModel.getTripType() == FlightConstants.ONEWAY ? inflater.inflate(R.layout.time_travel_container, null) :
                        inflater.inflate(R.layout.item_flight_result, null);

                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {

                    // Zero width with weight 1 lets the two round-trip cards share the row width
                    // equally.
                    mView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                }


                // The first leg gives departure data and the last leg (index totalflights - 1)
                // gives arrival data; an empty leg list makes get(0) throw and ends the whole loop
                // through the outer catch.
                int totalflights = mFlightJourney.getFlightItems().size();

                String ticket_name = mFlightJourney.getFlightItems().get(0).getFlightName();


                ImageView ivAirlineLogo;
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {

                    ivAirlineLogo = mView.findViewById(R.id.iv_flight_logo_details);
                    ivAirlineLogo.setVisibility(View.VISIBLE);
                } else {

                    mView.findViewById(R.id.ll_flight_name).setVisibility(View.VISIBLE);
                    ivAirlineLogo = mView.findViewById(R.id.iv_flight_logo);
                    TextView tvAirLineName = mView.findViewById(R.id.tvHeaderType);
                    tvAirLineName.setText(ticket_name);
                    mView.findViewById(R.id.tvHeaderType).setSelected(true);

                }
                try {
                    // The logo address is a fixed asset base plus the first leg's logo file name;
                    // a failure here is logged and the card is still built without the image.
                    String airlinelogo_url = "https://www.travel-assets.example/assets/images/" + mFlightJourney.getFlightItems().get(0).getFlightLogo();

                    Glide.with(FlightPaxReviewActivity.this).load(airlinelogo_url).into(ivAirlineLogo);
                } catch (Exception ex) {

                    ex.printStackTrace();
                }


                String departureTime = mFlightJourney.getFlightItems().get(0).getDepartureDateString();
                ((TextView) mView.findViewById(R.id.tv_depart_ccode)).setText(mFlightJourney.getFlightItems().get(0).getFlightInfo().getDepartureCityCode());
                String departureName = mFlightJourney.getFlightItems().get(0).getDepartureCityName();
                ((TextView) mView.findViewById(R.id.tv_depart_time)).setText(FlightCommonHelper.getTime24Format(mFlightJourney.getFlightItems().get(0).getDepartureTimeFormat().getHours() + ":" + mFlightJourney.getFlightItems().get(0).getDepartureTimeFormat().getMinutes() + " " + mFlightJourney.getFlightItems().get(0).getDepartureTimeFormat().getMeridian()));


                ((TextView) mView.findViewById(R.id.tv_arrival_ccode)).setText(mFlightJourney.getFlightItems().get(totalflights - 1).getFlightInfo().getArrivalCityCode());
                String arrivalName = mFlightJourney.getFlightItems().get(totalflights - 1).getArrivalCityName();
                ((TextView) mView.findViewById(R.id.tv_arrival_time)).setText(FlightCommonHelper.getTime24Format(mFlightJourney.getFlightItems().get(totalflights - 1).getArrivalTimeFormat().getHours() + ":" + mFlightJourney.getFlightItems().get(totalflights - 1).getArrivalTimeFormat().getMinutes() + " " + mFlightJourney.getFlightItems().get(totalflights - 1).getArrivalTimeFormat().getMeridian()));


                // Builds the journey duration text. Example: 0 days, 5 hours, 30 minutes gives ""
                // + "5h:" + "30m" = "5h:30m"; 1 day, 2 hours, 0 minutes gives "1D:" + "2h" =
                // "1D:2h" after the colon is stripped below; all zero gives an empty string.
                final String time_1 = mFlightJourney.getTotalDurations().getDays() == 0 ? "" : mFlightJourney.getTotalDurations().getDays() + "D:";
                String time_2 = mFlightJourney.getTotalDurations().getHours() == 0 ? "" : mFlightJourney.getTotalDurations().getHours() + "h:";
                String time_3 = mFlightJourney.getTotalDurations().getMinutes() == 0 ? "" : mFlightJourney.getTotalDurations().getMinutes() + "m";
                if (mFlightJourney.getTotalDurations().getMinutes() == 0) // no minutes: drop the trailing colon after the hours
                {
                    time_2 = time_2.replace(":", "");
                }
                // Stop count is compared as text: "0" maps to the direct label, "1" to one stop,
                // any other value to the many-stops label.
                String stops = mFlightJourney.getTotalStops().toString();
                String stopLabel;

                Log.e("Stops", stops);
                if (stops.equals("0"))
                    stopLabel = getResources().getString(R.string.direct_flight);
                else if (stops.equals("1"))
                    stopLabel = getResources().getString(R.string.one_stop);
                else
                    stopLabel = getResources().getString(R.string.more_stop);


                // Prefixes the count, e.g. 2 stops become "2 " followed by the many-stops label.
                stops = stops + " " + stopLabel;

                String time = time_1 + time_2 + time_3;

                // Multi-city cards use tvstops_time_holder and hide the one-way holder; other
                // types use the one-way holder. Only journeys with at least one stop get the stops
                // prefix, e.g. "1 <one stop> - 5h:30m", while direct flights show the time alone.
                if (searchModel.getTripType() == FlightConstants.MULTICITY)
                {

                    ((TextView) mView.findViewById(R.id.tvstops_time_holder)).setText(time);
                    if ((mFlightJourney.getTotalStops() > 0)) {
                        ((TextView) mView.findViewById(R.id.tvstops_time_holder)).setText(stops + " - " + time);
                    }
                    ((TextView) mView.findViewById(R.id.tv_stop_time_holder_oneway)).setVisibility(View.GONE);
                } else {

                    ((TextView) mView.findViewById(R.id.tv_stop_time_holder_oneway)).setText(time);
                    if ((mFlightJourney.getTotalStops() > 0)) {

                        ((TextView) mView.findViewById(R.id.tv_stop_time_holder_oneway)).setText(stops + " - " + time);
                    }
                }

                // Three rows per card: stop labels on top, the line with dots in the middle, and
                // the total transit text underneath.
                LinearLayout ll_transit_time_view = (LinearLayout) mView.findViewById(R.id.ll_transit_time_view);
                LinearLayout ll_transit_time_holder = (LinearLayout) mView.findViewById(R.id.ll_transittime_holder);
                LinearLayout ll_stops_hoder = (LinearLayout) mView.findViewById(R.id.ll_stops_holder);

                // A single-leg journey gets one full-width centred direct-flight label instead of
                // stop codes.
                if (mFlightJourney.getFlightItems().size() == 1) {

                    TextView mView_1 = new TextView(this);
                    mView_1.setGravity(Gravity.CENTER);
                    mView_1.setTextSize(9);
                    LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params_1.gravity = Gravity.CENTER;
                    mView_1.setGravity(Gravity.CENTER);
                    mView_1.setText(getResources().getString(R.string.direct_flight));

                    mView_1.setLayoutParams(params_1);
                    ll_stops_hoder.addView(mView_1);
                }

                // 1-based leg counter; it rises for every leg, whether or not that leg has a
                // transit.
                int innersize = 1;
                for (FlightItem mFlightItem : mFlightJourney.getFlightItems()) {


                    int hours_1 = mFlightItem.getDurationPerLeg().getHours();
                    int minutes_1 = mFlightItem.getDurationPerLeg().getMinutes();

                    // line view
                    TextView mlineView_1 = new TextView(this);
                    mlineView_1.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params_0 = new LinearLayout.LayoutParams
                            (0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    params_0.gravity = Gravity.CENTER;

                    mlineView_1.setLayoutParams(params_0);
                    ll_stops_hoder.addView(mlineView_1);

                    // line bottom view
                    TextView mlineView_2 = new TextView(this);
                    mlineView_2.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams
                            (0, 1, 1.0f);
                    params_2.gravity = Gravity.CENTER;
                    mlineView_2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    mlineView_2.setBackgroundResource(R.color.grey);
                    mlineView_2.setLayoutParams(params_2);
                    ll_transit_time_holder.addView(mlineView_2);


                    // Transit length in minutes, e.g. 0 days, 1 hour, 15 minutes gives 0 + 60 + 15
                    // = 75; a leg with zero transit adds nothing and draws no dot.
                    Double total = ((mFlightItem.getTransitTime().getDays() * 24 * 60) + (mFlightItem.getTransitTime().getHours() * 60) + mFlightItem.getTransitTime().getMinutes()) * 1.0;

                    if (total > 0) {

                        // Components are summed separately without carrying, so two 45-minute
                        // transits give 90 minutes and are shown as "90m".
                        days = days + mFlightItem.getTransitTime().getDays();
                        hours = hours + mFlightItem.getTransitTime().getHours();
                        minutes = minutes + mFlightItem.getTransitTime().getMinutes();
                        // Only the first three legs get a dot and arrival-city code; from the
                        // fourth leg on, the more-stops text is rewritten each time, e.g. a
                        // transit on leg 5 shows "2+ " followed by the stops label.
                        if (innersize < 4) {


                            TextView mView_2 = new TextView(this);
                            mView_2.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams params_3 = new LinearLayout.LayoutParams
                                    (15, 15);
                            mView_2.setBackgroundResource(R.drawable.ic_flight_dot);
                            params_3.gravity = Gravity.CENTER;
                            mView_2.setLayoutParams(params_3);
                            ll_transit_time_holder.addView(mView_2);


                            TextView mView_1 = new TextView(this);
                            mView_1.setGravity(Gravity.CENTER);
                            mView_1.setTextSize(9);
                            LinearLayout.LayoutParams params_4 = new LinearLayout.LayoutParams
                                    (0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                            params_4.gravity = Gravity.CENTER;

                            mView_1.setText(mFlightItem.getFlightInfo().getArrivalCityCode());
                            mView_1.setLayoutParams(params_4);
                            ll_stops_hoder.addView(mView_1);
                        } else
                            ((TextView) mView.findViewById(R.id.tv_more_stops)).setText((innersize - 3) + "+ " + getResources().getString(R.string.stops));
                    }

                    innersize++;

                }
                // The summed transit time goes in its own weighted label under the line, e.g. 1
                // day and 2 hours gives "1d:2h:".
                String total_time = getTotalTransitTime(days, hours, minutes);
                TextView toltal_timeholeder = new TextView(getApplicationContext());
                toltal_timeholeder.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params_5 = new LinearLayout.LayoutParams
                        (0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                params_5.gravity = Gravity.CENTER;


                toltal_timeholeder.setTextSize(12);
                toltal_timeholeder.setTextColor(getResources().getColor(R.color.text_color));

                toltal_timeholeder.setText(total_time);

                toltal_timeholeder.setLayoutParams(params_5);
                ll_transit_time_view.addView(toltal_timeholeder);


                // A 2-pixel full-height grey divider with 2-pixel side margins, added only after
                // the first journey, so two round-trip cards get one divider between them.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {

                    View space = new View(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = 2;

                    layoutParams.setMargins(2, 0, 2, 0);
                    space.setLayoutParams(layoutParams);

                    space.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                    // Hides the unused container each time, so only the one holding the cards
                    // stays visible.
                    llFlightitem.setVisibility(View.GONE);
                    if (i_journeys == 0) {
                        llFlightitem_round.addView(mView);
                        llFlightitem_round.addView(space);
                    } else
                        llFlightitem_round.addView(mView);
                } else {
                    llFlightitem_round.setVisibility(View.GONE);
                    llFlightitem.addView(mView);
                }


                i_journeys++;

            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Joins the non-zero parts as days "d:", hours "h:", minutes "m". Unlike the journey duration,
     * no colon is stripped, so (0, 2, 0) gives "2h:" and (0, 0, 0) gives "".
     */
    private String getTotalTransitTime(int days, int hours, int minutes) {

        String total_time_layout = "";

        String time_1 = (days == 0 ? "" : (days + "d:"));
        String time_2 = (hours == 0 ? "" : (hours + "h:"));
        String time_3 = (minutes == 0 ? "" : (minutes + "m"));

        total_time_layout = time_1 + time_2 + time_3;

        return total_time_layout;
    }

    /**
     * Sets SmsAmnt and ReminderAmnt from the checkboxes' current state, refreshes the summary,
     * shows or hides each SMS option by the payment model's active flags, fills the fee into the
     * "{0}" placeholder of each label, and registers the tap handlers.
     */
    private void setSmsActivation() {


        // Same view as cbSmsActive; its checked state at this point comes from the layout.
        if (((CheckBox) findViewById(R.id.cbSmsActive)).isChecked()) {
            SmsAmnt = flightPaxPaymentModel.getPaymentModel().getsMSCharge();

        } else {
            SmsAmnt = 0D;
        }

        if (((CheckBox) findViewById(R.id.cbReminderActive)).isChecked()) {
            ReminderAmnt = flightPaxPaymentModel.getPaymentModel().getRemainderSMSCharge();

        } else {
            ReminderAmnt = 0D;
        }

        showSummary(selectedPaymentInfo);//recalculate Amount
        // booking sms

        if (flightPaxPaymentModel.getPaymentModel().getSMSNotificationActive()) {
            findViewById(R.id.ll_sms).setVisibility(View.VISIBLE);
            // Arabic gets a smaller text size for the notification label.
            if (CommonFunctions.lang.equalsIgnoreCase("ar")) {
                ((TextView) findViewById(R.id.tvNotificationSms)).setTextSize(11);
            }
            ((TextView) findViewById(R.id.tvsmsFee)).setText(((TextView) findViewById(R.id.tvsmsFee)).getText().toString().replace("{0}", CommonFunctions.getPriceCurrency(getApplicationContext(), flightPaxPaymentModel.getPaymentModel().getsMSCharge())));
        } else {
            findViewById(R.id.ll_sms).setVisibility(View.GONE);
        }

        // reminder sms
        if (flightPaxPaymentModel.getPaymentModel().getReminderSMSNotificationActive()) {
            findViewById(R.id.ll_notification_sms).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvReminderFee)).setText(((TextView) findViewById(R.id.tvReminderFee)).getText().toString().replace("{0}", CommonFunctions.getPriceCurrency(getApplicationContext(), flightPaxPaymentModel.getPaymentModel().getRemainderSMSCharge())));

        } else {
            findViewById(R.id.ll_notification_sms).setVisibility(View.GONE);

        }

        // The whole SMS block is hidden only when both options are inactive; one active option
        // keeps it visible.
        if (!flightPaxPaymentModel.getPaymentModel().getSMSNotificationActive() &&
                !flightPaxPaymentModel.getPaymentModel().getReminderSMSNotificationActive()) {
            findViewById(R.id.ll_all_sms).setVisibility(View.GONE);
        }


        // Tapping the row toggles the checkbox; turning it on also shows the information dialog.
        // The amount is updated before showSummary so the new total includes it.
        findViewById(R.id.ll_booking_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbSmsActive.isChecked()) {
                    SmsAmnt = 0D;
                    cbSmsActive.setChecked(false);
                } else {
                    SmsAmnt = flightPaxPaymentModel.getPaymentModel().getsMSCharge();

                    showNotificationAlert(true);
                    cbSmsActive.setChecked(true);
                }
                showSummary(selectedPaymentInfo);
            }
        });

        // The question icon shows the same information dialog without changing the selection.
        findViewById(R.id.iv_question_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNotificationAlert(true);
            }
        });


        // Same toggle pattern for the reminder SMS, using the reminder charge and the reminder
        // dialog text.
        findViewById(R.id.ll_notification_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbReminderNotification.isChecked()) {
                    ReminderAmnt = 0D;
                    cbReminderNotification.setChecked(false);
                } else {
                    ReminderAmnt = flightPaxPaymentModel.getPaymentModel().getRemainderSMSCharge();

                    showNotificationAlert(false);
                    cbReminderNotification.setChecked(true);
                }
                showSummary(selectedPaymentInfo);
            }
        });

        findViewById(R.id.iv_question_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNotificationAlert(false);
            }
        });
    }

    // SMS info dialog
    private void showNotificationAlert(final boolean isSmsBooking) {

        // Full-screen translucent dialog pinned to the top and not cancelable with Back, so
        // tapping one of the two containers is the only way to close it. true shows the
        // sms_book_re text, false shows sms_book.
        final Dialog dialog_sms = new Dialog(this,
                android.R.style.Theme_Translucent);
        dialog_sms.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window mWindow = dialog_sms.getWindow();
        mWindow.setGravity(Gravity.TOP);


        dialog_sms.setContentView(R.layout.sms_alert);
        dialog_sms.setCancelable(false);
        if (isSmsBooking) {
            ((TextView) dialog_sms.findViewById(R.id.sms_msg)).setText(getResources().getString(R.string.sms_book_re));

        } else {
            ((TextView) dialog_sms.findViewById(R.id.sms_msg)).setText(getResources().getString(R.string.sms_book));
        }

        dialog_sms.show();
        // Listeners are attached after show(), which works because the content view is already
        // set.
        dialog_sms.findViewById(R.id.ll_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dialog_sms.dismiss();
            }
        });
        dialog_sms.findViewById(R.id.ll_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sms.dismiss();
            }
        });

    }

    /**
     * Receives a View and switches on its id, the form used for click handlers declared in a
     * layout.
     */
    public void clicker(View mView) {
        switch (mView.getId()) {
            // Marks the selected SMS options on the payment model before it is serialized, so the
            // JSON sent on carries those choices.
            case R.id.btnNextToPay:

                Intent mIntentFlightPayment = new Intent(this, FlightPaymentActivity.class);
                if (((CheckBox) findViewById(R.id.cbSmsActive)).isChecked()) {
                    mIntentFlightPayment.putExtra("smsActive", false);
                    flightPaxPaymentModel.getPaymentModel().setSMSNotificationSelected(true);
                }

                if (((CheckBox) findViewById(R.id.cbReminderActive)).isChecked()) {
                    mIntentFlightPayment.putExtra("reminderActive", false);
                    flightPaxPaymentModel.getPaymentModel().setReminderSMSNotificationSelected(true);
                }

                // serializeNulls keeps null fields as explicit nulls in the JSON instead of
                // dropping them.
                Gson gson = new GsonBuilder().serializeNulls().create();
                String json = gson.toJson(flightPaxPaymentModel);


                // The payment model travels as a JSON string, while searchModel and the journeys
                // list go as Serializable extras.
                mIntentFlightPayment.putExtra("json", json);
                mIntentFlightPayment.putExtra("SmsAmnt", SmsAmnt);
                mIntentFlightPayment.putExtra("ReminderAmnt", ReminderAmnt);
                mIntentFlightPayment.putExtra("RedeemAmnt", couponCodeAmount);
                mIntentFlightPayment.putExtra("searchModel", searchModel);
                mIntentFlightPayment.putExtra("BaggageFee", baggageFee);
                mIntentFlightPayment.putExtra("CheckingFee", CheckInFee);
                mIntentFlightPayment.putExtra("PriorityFee", BoardingFee);
                mIntentFlightPayment.putExtra("searchModel", searchModel);
                mIntentFlightPayment.putExtra("isDeal",isDeal);
                mIntentFlightPayment.putExtra("isCoupon", false);
                mIntentFlightPayment.putExtra("selected_item", seleItem);
                mIntentFlightPayment.putExtra("paylater_selected", paylater_selected);
                mIntentFlightPayment.putStringArrayListExtra("NotesArray", Notes);
                // Group flag is taken from the incoming intent, default false, and passed on
                // unchanged.
                mIntentFlightPayment.putExtra("isGroup",getIntent().getBooleanExtra("isGroup",false));
                // The refund choice is forwarded as the current checked state of the refundable
                // box.
                mIntentFlightPayment.putExtra("isRefundableBooking", cbRefundableBooking.isChecked());
                startActivity(mIntentFlightPayment);


                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.ivBack:
                finish();
                break;
            // Opens the home screen and finishes this activity together with the activities below
            // it in the same task.
            case R.id.ll_modify_search:
                startActivity(new Intent(this, HomeActivity.class));
                finishAffinity();

                break;
            case R.id.button_redeem:   // Coupon Code Btn


                // An empty or blank code sets an error on the field and breaks before any request
                // is made.
                String couponcode = edtCouponCode.getText().toString().trim();
                if (!couponcode.equals("")) {
                    edtCouponCode.setError(null);
                } else {
                    edtCouponCode.setError(getResources().getString(R.string.enter_the_code_here));
                    break;
                }

                // The button label tells the current state: onCouponadded switches it to the reset
                // text once a coupon is applied, so a second tap takes the first branch and a
                // first tap the second.
                if (btnCouponCode.getText().toString().equals(getResources().getString(R.string.reset)))
                    new ApplyCouponCode(this, "INCREMENT", couponcode, 1, "", false).execute();
                else
                    new ApplyCouponCode(this, "DECREMENT", couponcode, 1, "", true).execute();


                break;
            default:
                break;
        }
    }

    /**
     * Parses the coupon response. When add is true, Data.IsBinSpecific and Data.DiscountAmt are
     * read, the field is locked and the button relabelled; otherwise the field is cleared and
     * unlocked and the amount returns to 0. Non-JSON text or a missing key jumps to the
     * invalid-coupon alert without recomputing the summary.
     */
    @Override
    public void onCouponadded(String response, boolean add) {

        try {

            JSONObject jsonresp = new JSONObject(response);
            if (add) {
                JSONObject ResponseData = jsonresp.getJSONObject("Data");
                isBinSpecific = ResponseData.getBoolean("IsBinSpecific");
                couponCodeAmount = ResponseData.getDouble("DiscountAmt");

                btnCouponCode.setText(getResources().getText(R.string.reset));
                edtCouponCode.setEnabled(false);
                showAlert(getResources().getString(R.string.coupon_code_applied), false, false, false, false);
            } else {
                edtCouponCode.setEnabled(true);
                edtCouponCode.setText("");
                couponCodeAmount = 0D;
                btnCouponCode.setText(getResources().getText(R.string.apply));
                showAlert(getResources().getString(R.string.coupon_code_reset_msg), false, false, false, false);
            }
            showSummary(selectedPaymentInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
            showAlert(getResources().getString(R.string.couponcode_invalid), false, false, false, false);
        }
    }

    /**
     * OK is the only way out since the dialog is not cancelable. dofinish closes this screen,
     * fromResult finishes two earlier screens through their static references, and order_status
     * opens the home screen with NEW_TASK and CLEAR_TOP.
     */
    public void showAlert(String msg, final boolean fromResult, final boolean dofinish, final boolean fromLoyalty, final boolean order_status) {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setMessage(msg);
        alertbox.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                if (dofinish) {
                    finish();
                }

                if (fromResult) {
                    FlightPaxActivity.activityFlightPax.finish();
                    FlightDetails.activityFlightDetails.finish();

                }
                if (order_status) {
                    Intent mIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                }
            }
        });
        alertbox.setCancelable(false);
        alertbox.show();
    }

    /**
     * Recomputes and displays the prices. The fare is the first trip's final total; each extra row
     * is shown only when its amount is above 0. Example: fare 500, coupon 50, loyalty 0, fees 20 +
     * 0 + 10, SMS 2, reminder 1 gives 450 + 30 + 3 = 483. Any exception shows a common error whose
     * OK closes this screen.
     */
    private void showSummary(PaymentInfo selectedPaymentInfo) {


        try {
            this.selectedPaymentInfo = selectedPaymentInfo;

            Double fare_total = flightPaxPaymentModel.getFlightTrips().get(0).getFinalTotalFare();
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_price), fare_total);

            findViewById(R.id.ll_smsCharge).setVisibility(SmsAmnt > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ivSms).setVisibility(SmsAmnt > 0 ? View.VISIBLE : View.GONE);

            findViewById(R.id.ll_ReminderCharge).setVisibility(ReminderAmnt > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ivSmsReminder).setVisibility(ReminderAmnt > 0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_sms_fees), SmsAmnt);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_Reminder_fees), ReminderAmnt);


            findViewById(R.id.ll_coupon).setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ivCoupon).setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);

            // A coupon amount of 0 or below is shown as 0.
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_coupon_fees), (couponCodeAmount > 0 ? couponCodeAmount : 0D));


            Double totalPayable = (fare_total - couponCodeAmount - loyaltyAmount) + (baggageFee + CheckInFee + BoardingFee) +
                    SmsAmnt + ReminderAmnt;

            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_total_price), totalPayable);

        } catch (Exception ex) {
            ex.printStackTrace();
            showAlert(getResources().getString(R.string.error_common), false, true, false, false);
        }
    }
}
