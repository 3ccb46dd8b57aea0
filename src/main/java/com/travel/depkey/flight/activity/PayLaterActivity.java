/*
 * Shows a pay-later confirmation screen for a flight booking. The activity reads a serialized
 * payment result and a message from its launching Intent and puts the message in the body text. It
 * then builds one detail card per flight segment and adds it to one of four trip containers,
 * chosen by the trip index. ButterKnife binds the views in onCreate before initialized() runs, so
 * every bound field is set before any card is built. The back arrow, the home button and the
 * system back key all start HomeActivity with new-task and clear-top flags.
 */
package com.travel.depkey.flight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightPaxPaymentModel;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PayLaterActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.codHeading)
    TextView codHeading;
    @BindView(R.id.codText)
    TextView codText;
    @BindView(R.id.btnHomePage)
    CustomButton btnHomePage;

    /**
     * Read from the "flightPaymentResultModel" Intent extra; setFlightDetails() walks its trips
     * and request info with no null check, so the extra is a precondition of this screen.
     */
    FlightPaxPaymentModel flightPaymentResultModel;
    /**
     * Text of the "paylater" extra, shown as the body message; a missing extra leaves it null.
     */
    String payLaterMessage;

    /**
     * One container per trip index 0 to 3, each made visible only when the switch in
     * setFlightDetails() adds a card to it; cards for a trip index above 3 are built but never
     * attached.
     */
    @BindView(R.id.ll_flight_1)
    LinearLayout ll_flight_1;
    @BindView(R.id.ll_flight_2)
    LinearLayout ll_flight_2;
    @BindView(R.id.ll_flight_3)
    LinearLayout ll_flight_3;
    @BindView(R.id.ll_flight_4)
    LinearLayout ll_flight_4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_later);

        // Binding has to come first, because initialized() writes to tvTitle and codText and adds
        // cards to the ll_flight containers.
        ButterKnife.bind(this);
        initialized();
    }

    private void initialized() {

        flightPaymentResultModel = (FlightPaxPaymentModel) getIntent().getSerializableExtra("flightPaymentResultModel");
        payLaterMessage = getIntent().getStringExtra("paylater");

        tvTitle.setText("");
        codText.setText(payLaterMessage);

        setFlightDetails();

    }

    /**
     * Walks trips (m), then each trip's journeys (i), then each journey's flight items (j). For
     * every item it inflates one flight_details_with_stop_item card, fills it from that item and
     * appends it to the container for trip m, so cards appear in trip, journey, item order.
     */
    private void setFlightDetails() {
        for(int m = 0; m<flightPaymentResultModel.getFlightTrips().size(); m++){
            for(int i = 0; i<flightPaymentResultModel.getFlightTrips().get(m).getFlightJourneys().size(); i++){
                FlightJourney flightJourney = flightPaymentResultModel.getFlightTrips().get(m).getFlightJourneys().get(i);



                String cityFrom;
                String cityTo;
                String cityFromName;
                String cityToName;
                String depatureTime;
                String arrivalTime;
                String durationTime;
                String layoverTime;
                String departureLogo;
                String flightClass;
                String flightCode;
                String flightName;
                String flightNumber;
                String meal;
                String arrivalAirportName;
                String departureAirportName;
                String monthRevDate;
                String monthDepDate;
                String dayRevDate = "";
                String dayDepDate = "";

                List<FlightItem> flightArrayList = new ArrayList<>();
                flightArrayList = flightJourney.getFlightItems();
               // Set once for every journey and never changed later, so every card shows the
               // no-meal text.
               meal = getString(R.string.no_meal);
                for (int j = 0; j < flightArrayList.size(); j++) {
                    if (j == 0) {
                        departureLogo = flightArrayList.get(j).getFlightInfo().getFlightCode();
                    }
                    flightCode = flightArrayList.get(j).getFlightInfo().getFlightCode();
                    flightName = flightArrayList.get(j).getFlightName();
                    flightNumber = flightArrayList.get(j).getFlightInfo().getFlightNumber();
                    cityFrom = flightArrayList.get(j).getFlightInfo().getDepartureCityCode();
                    cityFromName = flightArrayList.get(j).getDepartureCityName();
                    cityTo = flightArrayList.get(j).getFlightInfo().getArrivalCityCode();
                    cityToName = flightArrayList.get(j).getArrivalCityName();
                    String dipartdate = flightArrayList.get(j).getDepartureDateString();
                    String arrivalAt = flightArrayList.get(j).getArrivalDateString();

                    // Rebuilds an "h:m meridian" string from the parts: hours 7, minutes 5 and
                    // meridian PM give "7:5 PM", which getTime24Format turns into "19:05". A
                    // meridian other than AM or PM fails to parse, and the raw string is shown
                    // instead.
                    depatureTime = getTime24Format(flightArrayList.get(j).getDepartureTimeFormat().getHours() + ":" + flightArrayList.get(j).getDepartureTimeFormat().getMinutes() + " " + flightArrayList.get(j).getDepartureTimeFormat().getMeridian());
                    arrivalTime = getTime24Format(flightArrayList.get(j).getArrivalTimeFormat().getHours() + ":" + flightArrayList.get(j).getArrivalTimeFormat().getMinutes() + " " + flightArrayList.get(j).getArrivalTimeFormat().getMeridian());

                    departureAirportName = flightArrayList.get(j).getDepartureAirportName();
                    arrivalAirportName = flightArrayList.get(j).getArrivalAirportName();
                    // The stored "Language" preference defaults to "en"; any other value selects
                    // the non-English unit labels.
                    if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en"))
                        durationTime = flightArrayList.get(j).getDurationPerLeg().getHours() + "hrs " + flightArrayList.get(j).getDurationPerLeg().getMinutes() + "min";
                    else
                        durationTime = flightArrayList.get(j).getDurationPerLeg().getHours() + " ساعة  " + flightArrayList.get(j).getDurationPerLeg().getMinutes() + " دقيقة";

                    layoverTime = "";

                    // Both transit parts must be non-negative to be formatted. Hours 2 and minutes
                    // 15 give "2 Hrs :15 Mins". Otherwise the "0Hrs:0min" marker is stored, which
                    // hides the layover row further down. A zero transit still gives "0 Hrs :0
                    // Mins", not the marker.
                    if (flightArrayList.get(j).getTransitTime().getHours() >= 0 && flightArrayList.get(j).getTransitTime().getMinutes() >= 0) {
                        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equalsIgnoreCase("en"))
                            layoverTime = flightArrayList.get(j).getTransitTime().getHours() + " Hrs :" + flightArrayList.get(j).getTransitTime().getMinutes() + " Mins";
                        else
                            layoverTime = flightArrayList.get(j).getTransitTime().getHours() + " ساعة :" + flightArrayList.get(j).getTransitTime().getMinutes() + " دقيقة";
                    } else {
                        layoverTime = "0Hrs:0min";
                    }

                    LayoutInflater factory = getLayoutInflater();

                    // Inflated with no parent; the card only gets a parent when the switch below
                    // adds it to a trip container.
                    final View view = factory.inflate(R.layout.flight_details_with_stop_item, null);
                    // In a RoundTrip search, the journey at index 1 of a trip gets the return
                    // label. Every other card keeps the layout's default travel-type text.
                    if (i == 1 && flightPaymentResultModel.getRequestInfo().getSearchType().equals("RoundTrip")) {
                        TextView tv_tavel_type = view.findViewById(R.id.tv_travel_type);
                        tv_tavel_type.setText(getString(R.string.retur));
                    }

                    ImageView ivFlightLogo = view.findViewById(R.id.iv_flight_logo);
                    String depl = null;
                    // The logo URL is a fixed base path plus the item's logo file name. Any
                    // exception from Glide is logged, so the rest of the card is still filled.
                    try {
                        depl = "https://www.booking-site.example/assets/images/" + flightArrayList.get(j).getFlightLogo();
                        Glide.with(getApplicationContext()).load(depl).into(ivFlightLogo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextView tv_flight_name = (TextView) view.findViewById(R.id.tv_flight_name);
                    tv_flight_name.setText(flightArrayList.get(j).getFlightName());

                    TextView tv_duration = (TextView) view.findViewById(R.id.tv_duration);
                    tv_duration.setText(durationTime);

                    // FlightDataHandler maps the cabin class to its display text using the
                    // application context.
                    flightClass = FlightDataHandler.getClassValue(flightArrayList.get(j).getFlightInfo().getCabinClass(), getApplicationContext());

                    TextView tv_flight_code = (TextView) view.findViewById(R.id.tv_flight_code);
                    tv_flight_code.setText(flightCode + " " + flightNumber);
                    TextView tv_flightclass = (TextView) view.findViewById(R.id.tv_flightclass);
                    tv_flightclass.setText(flightClass);
                    TextView tv_meals = (TextView) view.findViewById(R.id.tv_meals);
                    tv_meals.setText(meal);
                    // Expects "MMM dd, yyyy" text. For "Mar 05, ..." the part before the comma,
                    // "Mar 05", splits on the space into month "Mar" and day "05". Text with no
                    // space before the comma has no datearray[1] and throws.
                    String[] parts1 = dipartdate.split(",");
                    String[] datearray = parts1[0].split(" ");
                    dayDepDate = datearray[1];
                    monthDepDate = datearray[0];
                    String[] parts2 = arrivalAt.split(",");
                    String[] datearray1 = parts2[0].split(" ");
                    dayRevDate = datearray1[1];
                    monthRevDate = datearray1[0];

                    // Both formats use an English locale, so month names parse the same on any
                    // device language. The output adds the abbreviated weekday in front of the
                    // parsed date.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", new Locale("en"));
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEE MMM dd, yyyy", Locale.ENGLISH);

                    // If either date fails to parse, it is only logged. The departure text may
                    // already be set, and the arrival text keeps the layout default.
                    try {
                        TextView tv_depart_date = (TextView) view.findViewById(R.id.tv_depart_date);
                        tv_depart_date.setText(sdf1.format(sdf.parse(dipartdate)));
                        TextView tv_arrival_date = (TextView) view.findViewById(R.id.tv_arrival_date);
                        tv_arrival_date.setText(sdf1.format(sdf.parse(arrivalAt)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    TextView tv_depart = (TextView) view.findViewById(R.id.tv_depart);
                    tv_depart.setText(cityFromName);

                    TextView tv_depart_code = (TextView) view.findViewById(R.id.tv_depart_code);
                    tv_depart_code.setText("(" + departureAirportName + ")");

                    TextView tv_arrival_code = (TextView) view.findViewById(R.id.tv_arrival_code);
                    tv_arrival_code.setText("(" + arrivalAirportName + ")");

                    TextView tv_arrival = (TextView) view.findViewById(R.id.tv_arrival);
                    tv_arrival.setText(cityToName);

                    TextView tv_depart_time = (TextView) view.findViewById(R.id.tv_depart_time);
                    tv_depart_time.setText(depatureTime);

                    TextView tv_arrival_time = (TextView) view.findViewById(R.id.tv_arrival_time);
                    tv_arrival_time.setText(arrivalTime);

                    TextView tv_transit_time = (TextView) view.findViewById(R.id.tv_transit_time);
                    TextView tvTransitPlace = (TextView) view.findViewById(R.id.tvTransitPlace);
                    // A layover row appears only between items, never after the journey's last
                    // one, and never for the negative-time marker. It names this item's arrival
                    // city, where the connection happens.
                    if (j != (flightArrayList.size() - 1)) {
                        if (!layoverTime.equals("0Hrs:0min")) {
                            view.findViewById(R.id.ll_transit_time).setVisibility(View.VISIBLE);
                            tv_transit_time.setText(layoverTime);
                            tvTransitPlace.setText(CommonFunctions.format(getString(R.string.layover_at), cityToName));
                            tv_transit_time.setSelected(true);
                        } else {
                            view.findViewById(R.id.ll_transit_time).setVisibility(View.GONE);
                        }
                    } else {
                        view.findViewById(R.id.ll_transit_time).setVisibility(View.GONE);
                    }
                    // The operated-by row needs codeshare info with all three fields non-empty.
                    // Only the airline name is checked for null, so the operating carrier and
                    // flight number must be non-null once the name passes.
                    if (flightArrayList.get(j).getCodeShareInfoAirline() != null &&
                            flightArrayList.get(j).getCodeShareInfoAirline().getOperatingAirlineName() != null &&
                            !flightArrayList.get(j).getCodeShareInfoAirline().getOperatingAirlineName().equals("") &&
                            !flightArrayList.get(j).getCodeShareInfoAirline().getOperatingCarrier().equals("") &&
                            !flightArrayList.get(j).getCodeShareInfoAirline().getOperatingFlightNumber().equals("")) {
                        view.findViewById(R.id.operatedBy).setVisibility(View.VISIBLE);
                        TextView tv_opratedby = (TextView) view.findViewById(R.id.tv_opratedby);
                        tv_opratedby.setText(flightArrayList.get(j).getCodeShareInfoAirline().getOperatingAirlineName() + " - " + flightArrayList.get(j).getCodeShareInfoAirline().getOperatingCarrier() + " - " + flightArrayList.get(j).getCodeShareInfoAirline().getOperatingFlightNumber());
                    } else {
                        view.findViewById(R.id.operatedBy).setVisibility(View.GONE);
                    }


                    flightArrayList.get(j).getBaggageInfos();
                    // Baggage and meal sections are not shown on this screen
                    view.findViewById(R.id.idBaggageInfo).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_mealInfo).setVisibility(View.GONE);

                    if (j == 0) {
                        String depatureTimeFull = "";
                        depatureTimeFull = flightArrayList.get(j).getDepartureDateString();
                        depatureTimeFull = getTime24Format(flightArrayList.get(j).getDepartureTimeFormat().getHours() + ":" + flightArrayList.get(j).getDepartureTimeFormat().getMinutes() + " " + flightArrayList.get(j).getDepartureTimeFormat().getMeridian());

                    }
                    // Trip index m picks the container and makes it visible; a later card for the
                    // same trip sets it visible again and appends below the earlier cards.
                    switch (m) {
                        case 0:
                            findViewById(R.id.ll_flight_1).setVisibility(View.VISIBLE);
                            ll_flight_1.addView(view);
                            break;
                        case 1:
                            findViewById(R.id.ll_flight_2).setVisibility(View.VISIBLE);
                            ll_flight_2.addView(view);
                            break;
                        case 2:
                            findViewById(R.id.ll_flight_3).setVisibility(View.VISIBLE);
                            ll_flight_3.addView(view);
                            break;
                        case 3:
                            findViewById(R.id.ll_flight_4).setVisibility(View.VISIBLE);
                            ll_flight_4.addView(view);
                            break;

                    }
                }
            }
        }
    }


    /**
     * Parses an English "hh:mm a" time and formats it as "HH:mm", so "12:30 AM" becomes "00:30"
     * and "1:05 PM" becomes "13:05". On a ParseException, date stays null and the input string is
     * returned unchanged.
     */
    public static String getTime24Format(String twelevHourTime) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
        Date date = null;
        try {
            date = displayFormat.parse(twelevHourTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? parseFormat.format(date) : twelevHourTime;
    }


    /**
     * Clear-top removes any activities above an existing HomeActivity in the back stack, so the
     * user lands on home instead of going back through the booking flow.
     */
    @OnClick(R.id.ivBack)
    public void OnBackClick() {
        startActivity(new Intent(PayLaterActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.btnHomePage)
    public void OnHomeClick() {
        startActivity(new Intent(PayLaterActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity first; HomeActivity is then started with the same flags as
        // the two click handlers.
        super.onBackPressed();
        startActivity(new Intent(PayLaterActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
