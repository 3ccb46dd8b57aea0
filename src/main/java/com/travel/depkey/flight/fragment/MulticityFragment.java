/*
 * Runs a multi-city flight search form and turns it into a results request. The form has two to
 * four visible legs, each with a departure, an arrival and a date, plus a shared cabin class,
 * traveller counts, a preferred airline and a direct-only flag. Picking a departure chains through
 * onActivityResult to the arrival search and then to the date picker, and every choice lands in
 * the shared FlightSearchModel. setUpView refills the form from SharedPreferences. On search,
 * validateData, submitData and prepareUrl check the legs, save them back, build the URL and open
 * FlightResultActivity.
 */
package com.travel.depkey.flight.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.autocomplete.ListFilterPrefferedActivity;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.support.FlightSearch;
import com.travel.depkey.model.FlightListItem;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment is its own click listener, so every clickable view registered in init is routed
 * through the single onClick switch by view id. Leg letters A to F map to the first to sixth trip,
 * and all shown state flows into searchModel.
 */
public class MulticityFragment extends Fragment implements View.OnClickListener {

    TextView tv_first_trip_departure_code;
    TextView tv_first_trip_arrival_code;
    TextView tv_second_trip_departure_code;
    TextView tv_second_trip_arrival_code;


    TextView tv_third_trip_departure_code;
    TextView tv_third_trip_arrival_code;
    TextView tv_third_trip_departure_airport;
    TextView tv_third_trip_arrival_airport;

    TextView tv_fourth_trip_departure_code;
    TextView tv_fourth_trip_arrival_code;
    TextView tv_fourth_trip_departure_airport;
    TextView tv_fourth_trip_arrival_airport;
    LinearLayout ll_first_trip_date_holder, ll_second_trip_date_holder, ll_third_trip_date_holder, ll_fourth_trip_date_holder;
    LinearLayout ll_fourth_trip_container, ll_third_trip_container;

    TextView tvAdultCount;
    /**
     * Each leg letter has a departure request code and an arrival code exactly ten higher, so From
     * A is 11 and To A is 21. onActivityResult switches on these values, and it handles legs A to
     * D and prefered_req.
     */
    private final int Request_FromA = 11, Request_FromB = 12, Request_FromC = 13, Request_FromD = 14, Request_FromE = 15, Request_FromF = 16, Request_ToA = 21, Request_ToB = 22, Request_ToC = 23
            , Request_ToD = 24, Request_ToE = 25, Request_ToF = 26, prefered_req = 33;
    /**
     * Both are set in init when the view is built and then bound every date picker: currday is the
     * earliest selectable day and the fallback for missing or past dates, and nextYear is the last
     * selectable day.
     */
    private Calendar currday, nextYear;

    SimpleDateFormat sdfPrint1;

    TextView tv_preferred_multi;
    View rootView;
    ImageView iv_preferred_multi_close;
    private LinearLayout ll_first_trip_class_holder, ll_second_trip_class_holder, ll_third_trip_class_holder, ll_fourth_trip_class_holder, ll_five_trip_class_holder, ll_six_trip_class_holder;
    Spinner spClass;
    CheckBox cb_direct_multi;
    /**
     * Spinner labels in the current language; the array must keep the same four-entry order as
     * classesD in init, because the selection listener maps a position in this array to the
     * English name at that position.
     */
    String[] classes;
    TextView btn_search_multi;
    TextView tv_first_trip_departure_airport, tv_first_trip_arrival_airport, tv_second_trip_departure_airport, tv_second_trip_arrival_airport;
    TextView tv_first_trip_date, tv_first_trip_month, tv_first_trip_day;
    TextView tv_second_trip_date, tv_second_trip_month, tv_second_trip_day;
    TextView tv_third_trip_date, tv_third_trip_month, tv_third_trip_day;
    TextView tv_fourth_trip_date, tv_fourth_trip_month, tv_fourth_trip_day;

    TextView tv_adult_count;
    TextView tv_child_count;
    TextView tv_infant_count;
    /**
     * Shared search state read and written by every step: airport picks, picker dates, traveller
     * counts and trip count all end up here before prepareUrl reads it and the results screen
     * receives it.
     */
    FlightSearchModel searchModel;
    /**
     * Passed through untouched as the "APILIST" extra of the results intent; when the no-argument
     * constructor is used it remains null.
     */
    ArrayList<String> apiList;
    TextView travellerCount;
    /**
     * Built once in init and reused by every showtraveller call, so its counter TextViews keep
     * their text between openings and submitData can read them even if the dialog was never shown.
     */
    Dialog travellerDialog;
    LinearLayout ll_travellers;
    /**
     * Working counts edited by the traveller dialog buttons; showtraveller reloads them from
     * preferences each time it opens, so they start from the last saved search, not from the last
     * OK.
     */
    int intAdultCount = 1, intChildCount = 0, intInfantCount = 0;

    LinearLayout ll_first_trip_departure_holder, ll_second_trip_departure_holder, ll_third_trip_departure_holder, ll_fourth_trip_departure_holder,
            ll_first_trip_arrival_holder, ll_second_trip_arrival_holder, ll_third_trip_arrival_holder, ll_fourth_trip_arrival_holder;
    /**
     * Holds the localized class labels; setUpView looks up the saved class in this adapter to
     * preselect the spinner, so it must be created in init before setUpView runs.
     */
    ArrayAdapter<String> adapter;
    LinearLayout ll_adult_container, ll_child_container, ll_infant_container;
    AppCompatImageView tv_add_btn,tv_remove_btn;

    LinearLayout ll_five_trip_date_holder, ll_five_trip_departure_holder, ll_five_trip_arrival_holder, ll_six_trip_date_holder, ll_six_trip_departure_holder, ll_six_trip_arrival_holder;

     TextView tv_five_trip_departure_airport, tv_five_trip_departure_code;
    /**
     * Takes the search model and API list that the results screen later receives.
     */
    public MulticityFragment(FragmentActivity activity, FlightSearchModel searchModel, ArrayList<String> apiList) {
        this.searchModel = searchModel;
        this.apiList = apiList;
    }

    /**
     * Starts with an empty search model; setUpView then fills it from saved preferences.
     */
    public MulticityFragment() {
        this.searchModel = new FlightSearchModel();
    }

    /**
     * Shows a non-cancelable message whose only button closes it; the date picker and validateData
     * use it to report a rejected choice while leaving the form as it was.
     */
    public static void showAlert(FragmentActivity activity,
                                 String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Formats with a fixed English locale as abbreviated weekday, comma, abbreviated month,
     * two-digit day and four-digit year, so day 5 prints as 05 whatever the device language.
     */
    public static String getday_month(Date s) {
        SimpleDateFormat sdfPrint = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en"));
        return sdfPrint.format(s.getTime());
    }

    /**
     * Returns only the four-digit year of the date, formatted with an English locale so the digits
     * stay Western.
     */
    public static String getYear(Date s) {
        SimpleDateFormat sdfPrint = new SimpleDateFormat("yyyy", new Locale("en"));
        return sdfPrint.format(s.getTime());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_multicity, container, false);
        sdfPrint1 = new SimpleDateFormat("EEE, MMM dd", new Locale("en"));
        // The label language follows CommonFunctions.lang, while the airport texts in
        // onActivityResult and setUpView follow the "Language" preference; both are read where
        // each is used.
        if (CommonFunctions.lang.equals("en")) {
            classes = new String[]{"Economy", "Premium Economy", "Business Class", "First Class"};
        } else {
            classes = new String[]{"سياحية", "الدرجة السياحية المميزة", "درجة رجال الأعمال", "درجة اولى"};
        }
        // Order matters: init finds the views and builds the spinner adapter from classes, and
        // setUpView then writes saved values into those views and selects a position in that
        // adapter.
        init();
        setUpView();
        return rootView;
    }

    private void init() {
        // Captured once per view creation, so a fragment kept open across midnight keeps the
        // earlier day as its lower date bound.
        currday = Calendar.getInstance();
        nextYear = Calendar.getInstance();
        // Sets the picker's upper bound 311 calendar days ahead of now.
        nextYear.add(Calendar.DATE, 311);

        tv_add_btn = (AppCompatImageView) rootView.findViewById(R.id.tv_add_btn);
        tv_add_btn.setOnClickListener(this);
        tv_remove_btn = (AppCompatImageView) rootView.findViewById(R.id.tv_remove_btn);
        tv_remove_btn.setOnClickListener(this);

        tv_first_trip_departure_code = (TextView) rootView.findViewById(R.id.tv_first_trip_departure_code);
        tv_first_trip_departure_airport = (TextView) rootView.findViewById(R.id.tv_first_trip_departure_airport);
        tv_second_trip_departure_code = (TextView) rootView.findViewById(R.id.tv_second_trip_departure_code);
        tv_second_trip_departure_airport = (TextView) rootView.findViewById(R.id.tv_second_trip_departure_airport);
        tv_third_trip_departure_code = (TextView) rootView.findViewById(R.id.tv_third_trip_departure_code);
        tv_third_trip_departure_airport = (TextView) rootView.findViewById(R.id.tv_third_trip_departure_airport);
        tv_fourth_trip_departure_code = (TextView) rootView.findViewById(R.id.tv_fourth_trip_departure_code);
        tv_fourth_trip_departure_airport = (TextView) rootView.findViewById(R.id.tv_fourth_trip_departure_airport);
        tv_first_trip_arrival_code = (TextView) rootView.findViewById(R.id.tv_first_trip_arrival_code);
        tv_first_trip_arrival_airport = (TextView) rootView.findViewById(R.id.tv_first_trip_arrival_airport);

        tv_second_trip_arrival_code = (TextView) rootView.findViewById(R.id.tv_second_trip_arrival_code);
        tv_second_trip_arrival_airport = (TextView) rootView.findViewById(R.id.tv_second_trip_arrival_airport);
        tv_third_trip_arrival_code = (TextView) rootView.findViewById(R.id.tv_third_trip_arrival_code);
        tv_third_trip_arrival_airport = (TextView) rootView.findViewById(R.id.tv_third_trip_arrival_airport);
        tv_fourth_trip_arrival_code = (TextView) rootView.findViewById(R.id.tv_fourth_trip_arrival_code);
        tv_fourth_trip_arrival_airport = (TextView) rootView.findViewById(R.id.tv_fourth_trip_arrival_airport);
        tv_first_trip_date = (TextView) rootView.findViewById(R.id.tv_first_trip_date);
        tv_first_trip_month = (TextView) rootView.findViewById(R.id.tv_first_trip_month);
        tv_first_trip_day = (TextView) rootView.findViewById(R.id.tv_first_trip_day);

        tv_second_trip_date = (TextView) rootView.findViewById(R.id.tv_second_trip_date);
        tv_second_trip_month = (TextView) rootView.findViewById(R.id.tv_second_trip_month);
        tv_second_trip_day = (TextView) rootView.findViewById(R.id.tv_second_trip_day);
        tv_third_trip_date = (TextView) rootView.findViewById(R.id.tv_third_trip_date);
        tv_third_trip_month = (TextView) rootView.findViewById(R.id.tv_third_trip_month);
        tv_third_trip_day = (TextView) rootView.findViewById(R.id.tv_third_trip_day);

        tv_fourth_trip_date = (TextView) rootView.findViewById(R.id.tv_fourth_trip_date);
        tv_fourth_trip_month = (TextView) rootView.findViewById(R.id.tv_fourth_trip_month);
        tv_fourth_trip_day = (TextView) rootView.findViewById(R.id.tv_fourth_trip_day);
        ll_first_trip_date_holder = (LinearLayout) rootView.findViewById(R.id.ll_first_trip_date_holder);
        ll_second_trip_date_holder = (LinearLayout) rootView.findViewById(R.id.ll_second_trip_date_holder);
        ll_third_trip_date_holder = (LinearLayout) rootView.findViewById(R.id.ll_third_trip_date_holder);
        ll_fourth_trip_date_holder = (LinearLayout) rootView.findViewById(R.id.ll_fourth_trip_date_holder);
        ll_first_trip_departure_holder = (LinearLayout) rootView.findViewById(R.id.ll_first_trip_departure_holder);
        ll_first_trip_departure_holder.setOnClickListener(this);
        ll_second_trip_departure_holder = (LinearLayout) rootView.findViewById(R.id.ll_second_trip_departure_holder);
        ll_second_trip_departure_holder.setOnClickListener(this);
        ll_third_trip_departure_holder = (LinearLayout) rootView.findViewById(R.id.ll_third_trip_departure_holder);
        ll_third_trip_departure_holder.setOnClickListener(this);
        ll_fourth_trip_departure_holder = (LinearLayout) rootView.findViewById(R.id.ll_fourth_trip_departure_holder);
        ll_fourth_trip_departure_holder.setOnClickListener(this);
        ll_first_trip_arrival_holder = (LinearLayout) rootView.findViewById(R.id.ll_first_trip_arrival_holder);
        ll_first_trip_arrival_holder.setOnClickListener(this);
        ll_second_trip_arrival_holder = (LinearLayout) rootView.findViewById(R.id.ll_second_trip_arrival_holder);
        ll_second_trip_arrival_holder.setOnClickListener(this);
        ll_third_trip_arrival_holder = (LinearLayout) rootView.findViewById(R.id.ll_third_trip_arrival_holder);
        ll_third_trip_arrival_holder.setOnClickListener(this);
        ll_fourth_trip_arrival_holder = (LinearLayout) rootView.findViewById(R.id.ll_fourth_trip_arrival_holder);
        ll_fourth_trip_arrival_holder.setOnClickListener(this);
        ll_third_trip_container = (LinearLayout) rootView.findViewById(R.id.ll_third_trip_container);
        ll_fourth_trip_container = (LinearLayout) rootView.findViewById(R.id.ll_fourth_trip_container);
        ll_first_trip_date_holder.setOnClickListener(this);
        ll_second_trip_date_holder.setOnClickListener(this);
        ll_third_trip_date_holder.setOnClickListener(this);
        ll_fourth_trip_date_holder.setOnClickListener(this);


        tvAdultCount = (TextView) rootView.findViewById(R.id.tvAdultCounts);
        ll_travellers = (LinearLayout) rootView.findViewById(R.id.ll_travellers);
        tvAdultCount.setOnClickListener(this);
        ll_travellers.setOnClickListener(this);
        spClass = (Spinner) rootView.findViewById(R.id.sp_class_multi);
        cb_direct_multi = (CheckBox) rootView.findViewById(R.id.cb_direct_multi);
        // The checkbox is turned half a turn when the language is "ar", presumably to mirror it
        // for right-to-left text.
        if (CommonFunctions.lang.equals("ar")) {
            cb_direct_multi.setRotation(180);
        }
        // English names indexed like classes; the model receives the English name for the chosen
        // position whatever language the spinner shows. With the Arabic labels, picking position 2
        // stores "Business Class".
        final String[] classesD = {"Economy", "Premium Economy", "Business Class", "First Class"};
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_spinner_home, classes);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spClass.setAdapter(adapter);
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchModel.setFlightClassMulti(classesD[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tv_preferred_multi = (TextView) rootView.findViewById(R.id.tv_preferred_multi);
        // Starts the tag as an empty string so submitData and the close button see "" rather than
        // null when no preferred airline has been picked.
        tv_preferred_multi.setTag("");
        tv_preferred_multi.setOnClickListener(this);
        iv_preferred_multi_close = (ImageView) rootView.findViewById(R.id.iv_preferred_multi_close);
        iv_preferred_multi_close.setOnClickListener(this);
        btn_search_multi = (TextView) rootView.findViewById(R.id.tv_search_multi);
        btn_search_multi.setOnClickListener(this);

        // The traveller dialog is built here rather than in showtraveller so that its three
        // counter TextViews exist from the start; setUpView writes saved counts into them and
        // submitData parses them.
        travellerDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        travellerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        travellerDialog.getWindow().setGravity(Gravity.CENTER);
        travellerDialog.setContentView(R.layout.dialog_traveller_details);
        travellerDialog.setCancelable(false);
        tv_adult_count = (TextView) travellerDialog.findViewById(R.id.tv_adult_count);
        tv_child_count = (TextView) travellerDialog.findViewById(R.id.tv_child_count);
        tv_infant_count = (TextView) travellerDialog.findViewById(R.id.tv_infant_count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or results without data change nothing; the leg keeps its previous
        // airport and no follow-up picker opens.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Request_FromA:
                    // Each departure case fills the model's code, display name and city for its
                    // leg, updates the leg's code and airport texts, records whether the pick
                    // covers all airports of a city, then opens the arrival search of the same
                    // leg.
                    FlightListItem flightitem = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setDepartureAirportCodeA(flightitem.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        // The model name is "city name" for an all-airports pick and the bare
                        // airport name otherwise; the Arabic branch uses the Arabic city and name
                        // fields in the same way.
                        searchModel.setDepartureAirportA(flightitem.isIsallairport() ? flightitem.getCity() + " " + flightitem.getName() : flightitem.getName());
                        searchModel.setDepartureAirportCityA(flightitem.getCity());
                    } else {
                        searchModel.setDepartureAirportA(flightitem.isIsallairport() ? flightitem.getArabiccity() + " " + flightitem.getArabicname() : flightitem.getArabicname());

                        searchModel.setDepartureAirportCityA(flightitem.getArabiccity());
                    }

                    // The on-screen label adds detail for a single airport as city - name -
                    // country, while an all-airports pick shows only city and name.
                    tv_first_trip_departure_code.setText(flightitem.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_first_trip_departure_airport.setText(flightitem.isIsallairport() ? flightitem.getCity() + " " + flightitem.getName() : flightitem.getCity() + " - " + flightitem.getName() + " - " + flightitem.getCountryname());
                    } else {
                        tv_first_trip_departure_airport.setText(flightitem.isIsallairport() ? flightitem.getArabiccity() + " " + flightitem.getArabicname() : flightitem.getArabiccity() + " - " + flightitem.getArabicname() + " - " + flightitem.getArabiccountryname());
                    }
                    // Stored as "Y" or "N"; prepareUrl copies these letters into the flag segment
                    // of the URL.
                    if (flightitem.isIsallairport())
                        searchModel.setDepartureAllAirportA("Y");
                    else
                        searchModel.setDepartureAllAirportA("N");
                    // Chains straight into the arrival search for this same leg, so one tap on a
                    // departure walks the user through the whole leg.
                    searchAirport(Request_ToA, R.string.searchfor);
                    break;
                case Request_FromB:
                    FlightListItem flightitemSecond = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setDepartureAirportCodeB(flightitemSecond.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setDepartureAirportB(flightitemSecond.isIsallairport() ? flightitemSecond.getCity() + " " + flightitemSecond.getName() : flightitemSecond.getName());
                        searchModel.setDepartureAirportCityB(flightitemSecond.getCity());
                    } else {
                        searchModel.setDepartureAirportB(flightitemSecond.isIsallairport() ? flightitemSecond.getArabiccity() + " " + flightitemSecond.getArabicname() : flightitemSecond.getArabicname());

                        searchModel.setDepartureAirportCityB(flightitemSecond.getArabiccity());
                    }


                    tv_second_trip_departure_code.setText(flightitemSecond.getCode());

                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_second_trip_departure_airport.setText(flightitemSecond.isIsallairport() ? flightitemSecond.getCity() + " " + flightitemSecond.getName() : flightitemSecond.getCity() + " - " + flightitemSecond.getName() + " - " + flightitemSecond.getCountryname());
                    } else {
                        tv_second_trip_departure_airport.setText(flightitemSecond.isIsallairport() ? flightitemSecond.getArabiccity() + " " + flightitemSecond.getArabicname() : flightitemSecond.getArabiccity() + " - " + flightitemSecond.getArabicname() + " - " + flightitemSecond.getArabiccountryname());
                    }
                    if (flightitemSecond.isIsallairport())
                        searchModel.setDepartureAllAirportB("Y");
                    else
                        searchModel.setDepartureAllAirportB("N");

                    searchAirport(Request_ToB, R.string.searchfor);
                    break;
                case Request_FromC:
                    FlightListItem flightitemThird = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setDepartureAirportCodeC(flightitemThird.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setDepartureAirportC(flightitemThird.isIsallairport() ? flightitemThird.getCity() + " " + flightitemThird.getName() : flightitemThird.getName());
                        searchModel.setDepartureAirportCityC(flightitemThird.getCity());
                    } else {
                        searchModel.setDepartureAirportC(flightitemThird.isIsallairport() ? flightitemThird.getArabiccity() + " " + flightitemThird.getArabicname() : flightitemThird.getArabicname());

                        searchModel.setDepartureAirportCityC(flightitemThird.getArabiccity());
                    }


                    tv_third_trip_departure_code.setText(flightitemThird.getCode());

                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_third_trip_departure_airport.setText(flightitemThird.isIsallairport() ? flightitemThird.getCity() + " " + flightitemThird.getName() : flightitemThird.getCity() + " - " + flightitemThird.getName() + " - " + flightitemThird.getCountryname());
                    } else {
                        tv_third_trip_departure_airport.setText(flightitemThird.isIsallairport() ? flightitemThird.getArabiccity() + " " + flightitemThird.getArabicname() : flightitemThird.getArabiccity() + " - " + flightitemThird.getArabicname() + " - " + flightitemThird.getArabiccountryname());
                    }
                    if (flightitemThird.isIsallairport())
                        searchModel.setDepartureAllAirportC("Y");
                    else
                        searchModel.setDepartureAllAirportC("N");

                    searchAirport(Request_ToC, R.string.searchfor);
                    break;
                case Request_FromD:
                    FlightListItem flightitemFourth = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setDepartureAirportCodeD(flightitemFourth.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setDepartureAirportD(flightitemFourth.isIsallairport() ? flightitemFourth.getCity() + " " + flightitemFourth.getName() : flightitemFourth.getName());
                        searchModel.setDepartureAirportCityD(flightitemFourth.getCity());
                    } else {
                        searchModel.setDepartureAirportD(flightitemFourth.isIsallairport() ? flightitemFourth.getArabiccity() + " " + flightitemFourth.getArabicname() : flightitemFourth.getArabicname());

                        searchModel.setDepartureAirportCityD(flightitemFourth.getArabiccity());
                    }


                    tv_fourth_trip_departure_code.setText(flightitemFourth.getCode());

                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_fourth_trip_departure_airport.setText(flightitemFourth.isIsallairport() ? flightitemFourth.getCity() + " " + flightitemFourth.getName() : flightitemFourth.getCity() + " - " + flightitemFourth.getName() + " - " + flightitemFourth.getCountryname());
                    } else {
                        tv_fourth_trip_departure_airport.setText(flightitemFourth.isIsallairport() ? flightitemFourth.getArabiccity() + " " + flightitemFourth.getArabicname() : flightitemFourth.getArabiccity() + " - " + flightitemFourth.getArabicname() + " - " + flightitemFourth.getArabiccountryname());
                    }
                    if (flightitemFourth.isIsallairport())
                        searchModel.setDepartureAllAirportD("Y");
                    else
                        searchModel.setDepartureAllAirportD("N");

                    searchAirport(Request_ToD, R.string.searchfor);
                    break;
                // Arrival cases mirror the departure cases for the same leg and end by opening
                // that leg's date picker instead of another airport search.
                case Request_ToA:
                    FlightListItem flightitemFive = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setArrivalAirportCodeA(flightitemFive.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setArrivalAirportA(flightitemFive.isIsallairport() ? flightitemFive.getCity() + " " + flightitemFive.getName() : flightitemFive.getName());
                        searchModel.setArrivalAirportCityA(flightitemFive.getCity());
                    } else {
                        searchModel.setArrivalAirportA(flightitemFive.isIsallairport() ? flightitemFive.getArabiccity() + " " + flightitemFive.getArabicname() : flightitemFive.getArabicname());

                        searchModel.setArrivalAirportCityA(flightitemFive.getArabiccity());
                    }

                    tv_first_trip_arrival_code.setText(flightitemFive.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_first_trip_arrival_airport.setText(flightitemFive.isIsallairport() ? flightitemFive.getCity() + " " + flightitemFive.getName() : flightitemFive.getCity() + " - " + flightitemFive.getName() + " - " + flightitemFive.getCountryname());
                    } else {
                        tv_first_trip_arrival_airport.setText(flightitemFive.isIsallairport() ? flightitemFive.getArabiccity() + " " + flightitemFive.getArabicname() : flightitemFive.getArabiccity() + " - " + flightitemFive.getArabicname() + " - " + flightitemFive.getArabiccountryname());
                    }
                    if (flightitemFive.isIsallairport())
                        searchModel.setArrivalAllAirportA("Y");
                    else
                        searchModel.setArrivalAllAirportA("N");
                    // Opening the date picker for leg 1 here means the picked date may move every
                    // later leg's date as well, as showDepartDateMulti does.
                    showDepartDateMulti(1);
                    break;
                case Request_ToB:
                    FlightListItem flightitemSix = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setArrivalAirportCodeB(flightitemSix.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setArrivalAirportB(flightitemSix.isIsallairport() ? flightitemSix.getCity() + " " + flightitemSix.getName() : flightitemSix.getName());
                        searchModel.setArrivalAirportCityB(flightitemSix.getCity());
                    } else {
                        searchModel.setArrivalAirportB(flightitemSix.isIsallairport() ? flightitemSix.getArabiccity() + " " + flightitemSix.getArabicname() : flightitemSix.getArabicname());

                        searchModel.setArrivalAirportCityB(flightitemSix.getArabiccity());
                    }

                    tv_second_trip_arrival_code.setText(flightitemSix.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_second_trip_arrival_airport.setText(flightitemSix.isIsallairport() ? flightitemSix.getCity() + " " + flightitemSix.getName() : flightitemSix.getCity() + " - " + flightitemSix.getName() + " - " + flightitemSix.getCountryname());
                    } else {
                        tv_second_trip_arrival_airport.setText(flightitemSix.isIsallairport() ? flightitemSix.getArabiccity() + " " + flightitemSix.getArabicname() : flightitemSix.getArabiccity() + " - " + flightitemSix.getArabicname() + " - " + flightitemSix.getArabiccountryname());
                    }
                    if (flightitemSix.isIsallairport())
                        searchModel.setArrivalAllAirportB("Y");
                    else
                        searchModel.setArrivalAllAirportB("N");
                    showDepartDateMulti(2);
                    break;
                case Request_ToC:
                    FlightListItem flightitemSeven = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setArrivalAirportCodeC(flightitemSeven.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setArrivalAirportC(flightitemSeven.isIsallairport() ? flightitemSeven.getCity() + " " + flightitemSeven.getName() : flightitemSeven.getName());
                        searchModel.setArrivalAirportCityC(flightitemSeven.getCity());
                    } else {
                        searchModel.setArrivalAirportC(flightitemSeven.isIsallairport() ? flightitemSeven.getArabiccity() + " " + flightitemSeven.getArabicname() : flightitemSeven.getArabicname());

                        searchModel.setArrivalAirportCityC(flightitemSeven.getArabiccity());
                    }

                    tv_third_trip_arrival_code.setText(flightitemSeven.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_third_trip_arrival_airport.setText(flightitemSeven.isIsallairport() ? flightitemSeven.getCity() + " " + flightitemSeven.getName() : flightitemSeven.getCity() + " - " + flightitemSeven.getName() + " - " + flightitemSeven.getCountryname());
                    } else {
                        tv_third_trip_arrival_airport.setText(flightitemSeven.isIsallairport() ? flightitemSeven.getArabiccity() + " " + flightitemSeven.getArabicname() : flightitemSeven.getArabiccity() + " - " + flightitemSeven.getArabicname() + " - " + flightitemSeven.getArabiccountryname());
                    }
                    if (flightitemSeven.isIsallairport())
                        searchModel.setArrivalAllAirportC("Y");
                    else
                        searchModel.setArrivalAllAirportC("N");
                    showDepartDateMulti(3);
                    break;
                case Request_ToD:
                    FlightListItem flightitemEight = (FlightListItem) data.getSerializableExtra("source");
                    searchModel.setArrivalAirportCodeD(flightitemEight.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        searchModel.setArrivalAirportD(flightitemEight.isIsallairport() ? flightitemEight.getCity() + " " + flightitemEight.getName() : flightitemEight.getName());
                        searchModel.setArrivalAirportCityD(flightitemEight.getCity());
                    } else {
                        searchModel.setArrivalAirportD(flightitemEight.isIsallairport() ? flightitemEight.getArabiccity() + " " + flightitemEight.getArabicname() : flightitemEight.getArabicname());

                        searchModel.setArrivalAirportCityD(flightitemEight.getArabiccity());
                    }

                    tv_fourth_trip_arrival_code.setText(flightitemEight.getCode());
                    if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                        tv_fourth_trip_arrival_airport.setText(flightitemEight.isIsallairport() ? flightitemEight.getCity() + " " + flightitemEight.getName() : flightitemEight.getCity() + " - " + flightitemEight.getName() + " - " + flightitemEight.getCountryname());
                    } else {
                        tv_fourth_trip_arrival_airport.setText(flightitemEight.isIsallairport() ? flightitemEight.getArabiccity() + " " + flightitemEight.getArabicname() : flightitemEight.getArabiccity() + " - " + flightitemEight.getArabicname() + " - " + flightitemEight.getArabiccountryname());
                    }
                    if (flightitemEight.isIsallairport())
                        searchModel.setArrivalAllAirportD("Y");
                    else
                        searchModel.setArrivalAllAirportD("N");
                    showDepartDateMulti(4);
                    break;


                // The result carries "code", "name" and "subname"; the label shows name-subname
                // and the tag keeps subname, which submitData saves as PREFERRED_MULTI_CODE and
                // passes on as the airline code for the URL.
                case prefered_req:
                    String code = data.getStringExtra("code");
                    String preferredAirlineName = data.getStringExtra("name");
                    String prefferedOn = data.getStringExtra("subname");
                    tv_preferred_multi.setText(preferredAirlineName + "-" + prefferedOn);
                    tv_preferred_multi.setTag(prefferedOn);
                    iv_preferred_multi_close.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Reloads the counts from preferences, rebinds all button listeners and shows the shared
     * dialog; only the OK button copies the counts into the model and the summary text.
     */
    public void showtraveller() {

        AppCompatImageView iv_close_dialog = (AppCompatImageView) travellerDialog.findViewById(R.id.iv_close_dialog);
        AppCompatImageView btn_minus_adult = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_minus_adult);
        AppCompatImageView btn_plus_adult = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_plus_adult);
        AppCompatImageView btn_minus_child = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_minus_child);
        AppCompatImageView btn_plus_child = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_plus_child);
        AppCompatImageView btn_minus_infant = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_minus_infant);
        AppCompatImageView btn_plus_infant = (AppCompatImageView) travellerDialog.findViewById(R.id.btn_plus_infant);
        // Defaults are one adult and no children or infants when nothing has been saved yet.
        intAdultCount = PreferenceUtils.getSharedValue(getActivity(), "MULTI_ADULT_COUNT", 1);
        intChildCount = PreferenceUtils.getSharedValue(getActivity(), "MULTI_CHILD_COUNT", 0);
        intInfantCount = PreferenceUtils.getSharedValue(getActivity(), "MULTI_INFANT_COUNT", 0);
        tv_adult_count.setText(String.valueOf(intAdultCount));
        btn_minus_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At least one adult stays. When a decrement leaves more infants than adults, one
                // infant is dropped too: 3 adults and 3 infants become 2 and 2.
                if (intAdultCount > 1) {
                    intAdultCount--;
                    if (intInfantCount > intAdultCount) {
                        intInfantCount--;
                        tv_infant_count.setText(String.valueOf(intInfantCount));
                    }
                    tv_adult_count.setText(String.valueOf(intAdultCount));
                }
            }
        });
        btn_plus_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows up to nine adults while the party total stays under nine before the
                // increment: 2 adults, 4 children and 2 infants (8) allow a third adult, but at 3,
                // 4 and 2 (9) the tap does nothing.
                if (intAdultCount < 9 && intAdultCount + intChildCount + intInfantCount < 9) {
                    intAdultCount++;

                }
                Logger.d("Adult Count", intAdultCount + "");
                tv_adult_count.setText(String.valueOf(intAdultCount));
            }
        });
        tv_child_count.setText(String.valueOf(intChildCount));
        btn_plus_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Children are capped at eight so at least one adult fits, and the same party
                // total of nine applies.
                if (intChildCount < 8 && intAdultCount + intChildCount + intInfantCount < 9) {
                    intChildCount++;

                }
                tv_child_count.setText(String.valueOf(intChildCount));
            }
        });
        btn_minus_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Never goes below zero children.
                if (intChildCount > 0) {
                    intChildCount--;

                }
                tv_child_count.setText(String.valueOf(intChildCount));
            }
        });
        tv_infant_count.setText(String.valueOf(intInfantCount));
        btn_minus_infant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intInfantCount > 0) {
                    intInfantCount--;
                }
                tv_infant_count.setText(String.valueOf(intInfantCount));
            }
        });
        btn_plus_infant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Infants need one adult each and are capped at four, within the total of nine:
                // with 2 adults and 2 infants the tap does nothing.
                if (intInfantCount < 4 && intAdultCount + intChildCount + intInfantCount < 9 && intInfantCount < intAdultCount) {
                    intInfantCount++;

                }
                tv_infant_count.setText(String.valueOf(intInfantCount));
            }
        });

        AppCompatImageView iv_ok = (AppCompatImageView) travellerDialog.findViewById(R.id.iv_ok);
        // Commits the counts to the model and the summary text. They reach preferences only when
        // submitData runs.
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAdultCount.setText(intAdultCount + " " + getString(R.string.adult) + ", " + intChildCount
                        + " " + getString(R.string.child) + ", " + intInfantCount + " " + getString(R.string.infant));

                searchModel.setMultiAdultCount(intAdultCount);
                searchModel.setMultiChildCount(intChildCount);
                searchModel.setMultiInfantCount(intInfantCount);
                travellerDialog.dismiss();
            }
        });

        // Closing discards nothing from the dialog's counters; their text stays as edited and is
        // what submitData parses on the next search.
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travellerDialog.dismiss();
            }
        });
        travellerDialog.show();
    }

    /**
     * Runs only after validateData passes. It re-checks the party, then for each leg saves code,
     * city and airport text to preferences and the model, converts the dates, saves counts,
     * preferred airline and direct flag, and opens the results.
     */
    private void submitData() {

        // Counts come from the dialog's TextViews rather than the int fields, so what the dialog
        // shows at search time is what is searched.
        searchModel.setMultiAdultCount(Integer.parseInt(tv_adult_count.getText().toString()));
        searchModel.setMultiChildCount(Integer.parseInt(tv_child_count.getText().toString()));
        searchModel.setMultiInfantCount(Integer.parseInt(tv_infant_count.getText().toString()));

        // Mirrors the dialog rules as a final guard: more than nine travellers, or more infants
        // than adults, shows an error and starts no search.
        if ((searchModel.getMultiAdultCount() + searchModel.getMultiChildCount() + searchModel.getMultiInfantCount()) > 9) {
            RoundtripFragment.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_search_lmt));
            return;
        }

        else if (searchModel.getMultiInfantCount() > searchModel.getMultiAdultCount()) {
            RoundtripFragment.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_infant_cnt));
            return;
        }
    else {

            // Each leg's values are written to preferences under FIRST_ to FOURTH_TRIP keys, which
            // setUpView reads back next time, and copied from the visible TextViews into the model
            // used by prepareUrl.
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_CODE", tv_first_trip_departure_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_CITY", searchModel.getDepartureAirportCityA());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_AIRPORT", tv_first_trip_departure_airport.getText().toString());

            searchModel.setDepartureAirportCodeA(tv_first_trip_departure_code.getText().toString());
            searchModel.setDepartureAirportCityA(searchModel.getDepartureAirportCityA());
            searchModel.setDepartureAirportA(tv_first_trip_departure_airport.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_CLASS", spClass.getSelectedItem().toString());
            searchModel.setFlightClassMulti(spClass.getSelectedItem().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_CODE", tv_first_trip_arrival_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_CITY", searchModel.getArrivalAirportCityA());
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_AIRPORT", tv_first_trip_arrival_airport.getText().toString());

            searchModel.setArrivalAirportCodeA(tv_first_trip_arrival_code.getText().toString());
            searchModel.setArrivalAirportCityA(searchModel.getArrivalAirportCityA());
            searchModel.setArrivalAirportA(tv_first_trip_arrival_airport.getText().toString());


            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_CODE", tv_second_trip_departure_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_CITY", searchModel.getDepartureAirportCityB());
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_AIRPORT", tv_second_trip_departure_airport.getText().toString());

            searchModel.setDepartureAirportCityB(searchModel.getDepartureAirportCityB());
            searchModel.setDepartureAirportCodeB(tv_second_trip_departure_code.getText().toString());
            searchModel.setDepartureAirportB(tv_second_trip_departure_airport.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_CODE", tv_second_trip_arrival_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_CITY", searchModel.getArrivalAirportCityB());
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_AIRPORT", tv_second_trip_arrival_airport.getText().toString());

            searchModel.setArrivalAirportCodeB(tv_second_trip_arrival_code.getText().toString());
            searchModel.setArrivalAirportCodeC(searchModel.getArrivalAirportCityC());
            searchModel.setArrivalAirportB(tv_second_trip_arrival_airport.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_CODE", tv_third_trip_departure_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_CITY", searchModel.getDepartureAirportCityC());
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_AIRPORT", tv_third_trip_departure_airport.getText().toString());

            searchModel.setDepartureAirportCodeC(tv_third_trip_departure_code.getText().toString());
            searchModel.setDepartureAirportCityC(searchModel.getDepartureAirportCityC());
            searchModel.setDepartureAirportC(tv_third_trip_departure_airport.getText().toString());

            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_CODE", tv_third_trip_arrival_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_CITY", searchModel.getArrivalAirportCityC());
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_AIRPORT", tv_third_trip_arrival_airport.getText().toString());

            searchModel.setArrivalAirportCodeC(tv_third_trip_arrival_code.getText().toString());
            searchModel.setArrivalAirportCityC(searchModel.getArrivalAirportCityC());
            searchModel.setArrivalAirportC(tv_third_trip_arrival_airport.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_CODE", tv_fourth_trip_departure_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_CITY", searchModel.getDepartureAirportCityD());
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_AIRPORT", tv_fourth_trip_departure_airport.getText().toString());

            searchModel.setDepartureAirportCodeD(tv_fourth_trip_departure_code.getText().toString());
            searchModel.setDepartureAirportCityD(searchModel.getDepartureAirportCityD());
            searchModel.setDepartureAirportD(tv_fourth_trip_departure_airport.getText().toString());

            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_CODE", tv_fourth_trip_arrival_code.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_CITY", searchModel.getArrivalAirportCityD());
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_AIRPORT", tv_fourth_trip_arrival_airport.getText().toString());

            searchModel.setArrivalAirportCodeD(tv_fourth_trip_arrival_code.getText().toString());
            searchModel.setArrivalAirportCityD(searchModel.getArrivalAirportCityD());
            searchModel.setArrivalAirportD(tv_fourth_trip_arrival_airport.getText().toString());

            // Each leg date is turned into its saved string with getdayofmonth, stored under the
            // *_TRIP_DATE key and in the model, and turned back into a Date with setdateValue, so
            // the model holds both forms built from the same string.
            PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DATE", CommonFunctions.getdayofmonth(searchModel.getDepartureDateA()));

            searchModel.setDepartureDateStringA(CommonFunctions.getdayofmonth(searchModel.getDepartureDateA()));
            searchModel.setDepartureDateStringA(searchModel.getDepartureDateStringA());
             searchModel.setDepartureDateA(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringA()));
            PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DATE", CommonFunctions.getdayofmonth(searchModel.getDepartureDateB()));

            searchModel.setDepartureDateStringB(CommonFunctions.getdayofmonth(searchModel.getDepartureDateB()));
            searchModel.setDepartureDateB(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringB()));
            PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DATE", CommonFunctions.getdayofmonth(searchModel.getDepartureDateC()));

            searchModel.setDepartureDateStringC(CommonFunctions.getdayofmonth(searchModel.getDepartureDateC()));
            searchModel.setDepartureDateC(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringC()));
            PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DATE", CommonFunctions.getdayofmonth(searchModel.getDepartureDateD()));

            searchModel.setDepartureDateStringD(CommonFunctions.getdayofmonth(searchModel.getDepartureDateD()));
            searchModel.setDepartureDateD(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringD()));
            // Saved so showtraveller and setUpView start from these counts next time.
            PreferenceUtils.putSharedValue(getActivity(), "MULTI_ADULT_COUNT", Integer.parseInt(String.valueOf(searchModel.getMultiAdultCount())));
            PreferenceUtils.putSharedValue(getActivity(), "MULTI_CHILD_COUNT", Integer.parseInt(String.valueOf(searchModel.getMultiChildCount())));
            PreferenceUtils.putSharedValue(getActivity(), "MULTI_INFANT_COUNT", Integer.parseInt(String.valueOf(searchModel.getMultiInfantCount())));
            // The label and its tag are saved separately so setUpView can restore both the visible
            // text and the code.
            PreferenceUtils.putSharedValue(getActivity(), "PREFERRED_MULTI", tv_preferred_multi.getText().toString());
            PreferenceUtils.putSharedValue(getActivity(), "PREFERRED_MULTI_CODE", tv_preferred_multi.getTag().toString());
            searchModel.setMultiPreferredAirline(tv_preferred_multi.getText().toString());
            // A null tag becomes an empty string, so prepareUrl never sees a null airline code
            // from this path.
            searchModel.setMultiPreferredAirlineCode(tv_preferred_multi.getTag() == null?"":tv_preferred_multi.getTag().toString());
            PreferenceUtils.putSharedValue(getActivity(), "DIRECT_MULTI", cb_direct_multi.isChecked());
            searchModel.setMultiDirect(cb_direct_multi.isChecked());


            // The URL and the model travel together; the results screen receives both plus the API
            // list.
            String url = prepareUrl(searchModel);

            Intent in = new Intent(getActivity(), FlightResultActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("url", url);
            in.putExtra("SEARCH_MODEL", searchModel);
            in.putStringArrayListExtra("APILIST", apiList);
            startActivity(in);
        }

    }

    /**
     * Refills the form and the model from preferences, using today where no date was saved or a
     * saved date has passed. It shows or hides leg rows from TRIPCOUNT.
     */
    private void setUpView() {
        // Cities are restored for all six leg letters, including the two without rows on this
        // form, because prepareUrl and the results screen read them from the model.
        searchModel.setDepartureAirportCityA(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_DEP_CITY", ""));
        searchModel.setDepartureAirportCityB(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_DEP_CITY", ""));
        searchModel.setDepartureAirportCityC(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_DEP_CITY", ""));
        searchModel.setDepartureAirportCityD(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_DEP_CITY", ""));
        searchModel.setDepartureAirportCityE(PreferenceUtils.getSharedValue(getActivity(), "FIFTH_TRIP_DEP_CITY", ""));
        searchModel.setDepartureAirportCityF(PreferenceUtils.getSharedValue(getActivity(), "SIXTH_TRIP_DEP_CITY", ""));
        searchModel.setArrivalAirportCityA(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_ARR_CITY", ""));
        searchModel.setArrivalAirportCityB(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_ARR_CITY", ""));
        searchModel.setArrivalAirportCityC(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_ARR_CITY", ""));
        searchModel.setArrivalAirportCityD(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_ARR_CITY", ""));
        searchModel.setArrivalAirportCityE(PreferenceUtils.getSharedValue(getActivity(), "FIFTH_TRIP_ARR_CITY", ""));
        searchModel.setArrivalAirportCityF(PreferenceUtils.getSharedValue(getActivity(), "SIXTH_TRIP_ARR_CITY", ""));

        // The first departure comes from PreferenceUtils' IP-based code and name, with the name in
        // English or Arabic per the "Language" preference.
        tv_first_trip_departure_code.setText(PreferenceUtils.getIPBasedCode(getActivity()));

        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
            tv_first_trip_departure_airport.setText(PreferenceUtils.getipBaseName_En(getActivity()));
        } else {
            tv_first_trip_departure_airport.setText(PreferenceUtils.getipBaseName_Ar(getActivity()));
        }

        // Only the first departure takes a restored all-airports flag; the other departure and
        // arrival flags are reset to "N" here.
        searchModel.setDepartureAllAirportA(PreferenceUtils.getipBaseAllAirport(getActivity()));

        tv_second_trip_departure_code.setText(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_DEP_CODE", ""));
        tv_second_trip_departure_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_DEP_AIRPORT", ""));
        searchModel.setDepartureAllAirportB("N");
        tv_third_trip_departure_code.setText(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_DEP_CODE", ""));
        tv_third_trip_departure_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_DEP_AIRPORT", ""));

        searchModel.setDepartureAllAirportC("N");
        tv_fourth_trip_departure_code.setText(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_DEP_CODE", ""));
        tv_fourth_trip_departure_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_DEP_AIRPORT", ""));
        searchModel.setDepartureAllAirportD("N");

        tv_first_trip_arrival_code.setText(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_ARR_CODE", ""));
        tv_first_trip_arrival_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_ARR_AIRPORT", ""));
        searchModel.setArrivalAllAirportA("N");
        tv_second_trip_arrival_code.setText(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_ARR_CODE", ""));
        tv_second_trip_arrival_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_ARR_AIRPORT", ""));
        searchModel.setArrivalAllAirportB("N");
        tv_third_trip_arrival_code.setText(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_ARR_CODE", ""));
        tv_third_trip_arrival_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_ARR_AIRPORT", ""));
        searchModel.setArrivalAllAirportC("N");
        tv_fourth_trip_arrival_code.setText(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_ARR_CODE", ""));
        tv_fourth_trip_arrival_airport.setText(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_ARR_AIRPORT", ""));
        searchModel.setArrivalAllAirportD("N");
        searchModel.setArrivalAllAirportF("N");
        // The saved class is mapped through FlightDataHandler.getClassname and then found by text
        // in the adapter, so its result has to match one of the labels in classes for the right
        // row to be selected.
        String getClassName = FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_CLASS", "Economy"), getActivity());
        int spinnerPosition = adapter.getPosition(getClassName);
        spClass.setSelection(spinnerPosition);
        // Defaults to today's string form; the Date parsed from it is what the picker preselects
        // for leg 1.
        String ddate = PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
        Date DDate = RoundtripFragment.setdateValue(ddate);
        tv_first_trip_date.setText(CommonFunctions.printDateDay(DDate));
        tv_first_trip_month.setText(CommonFunctions.printMonth(DDate));
        tv_first_trip_day.setText(CommonFunctions.printWeekDay(DDate));
        searchModel.setDepartureDateStringA(ddate);
        searchModel.setDepartureDateA(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringA()));
        // A saved date before the current moment is replaced by today's, so a stale search never
        // starts in the past; the same check follows for the second, third and fourth legs.
        if (Calendar.getInstance().getTime().after(searchModel.getDepartureDateA())) {
            ddate = CommonFunctions.getdayofmonth(currday.getTime());
            searchModel.setDepartureDateStringA(ddate);
            tv_first_trip_date.setText(CommonFunctions.printDateDay(currday.getTime()));
            tv_first_trip_month.setText(CommonFunctions.printMonth(currday.getTime()));
            tv_first_trip_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
            searchModel.setDepartureDateA(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringA()));
        }
        String secondDate = PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
        Date secondDDate = RoundtripFragment.setdateValue(secondDate);
        tv_second_trip_date.setText(CommonFunctions.printDateDay(secondDDate));
        tv_second_trip_month.setText(CommonFunctions.printMonth(secondDDate));
        tv_second_trip_day.setText(CommonFunctions.printWeekDay(secondDDate));
        searchModel.setDepartureDateStringB(secondDate);
        searchModel.setDepartureDateB(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringB()));
        if (Calendar.getInstance().getTime().after(searchModel.getDepartureDateB())) {
            tv_second_trip_date.setText(CommonFunctions.printDateDay(currday.getTime()));
            tv_second_trip_month.setText(CommonFunctions.printMonth(currday.getTime()));
            tv_second_trip_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
            secondDate = CommonFunctions.getdayofmonth(currday.getTime());
            searchModel.setDepartureDateStringB(secondDate);
            searchModel.setDepartureDateB(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringB()));
        }
        String thirdDatDate = PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
        Date thirdDDate = RoundtripFragment.setdateValue(thirdDatDate);

        tv_third_trip_date.setText(CommonFunctions.printDateDay(thirdDDate));
        tv_third_trip_day.setText(CommonFunctions.printWeekDay(thirdDDate));
        tv_third_trip_month.setText(CommonFunctions.printMonth(thirdDDate));
        searchModel.setDepartureDateStringC(thirdDatDate);
        searchModel.setDepartureDateC(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringC()));
        if (Calendar.getInstance().getTime().after(searchModel.getDepartureDateC())) {
            tv_third_trip_date.setText(CommonFunctions.printDateDay(currday.getTime()));
            tv_third_trip_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
            tv_third_trip_month.setText(CommonFunctions.printMonth(currday.getTime()));
            thirdDatDate = CommonFunctions.getdayofmonth(currday.getTime());
            searchModel.setDepartureDateStringC(thirdDatDate);
            searchModel.setDepartureDateC(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringC()));
        }

        String fourthDatDate = PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
        Date fourthDDate = RoundtripFragment.setdateValue(fourthDatDate);

        tv_fourth_trip_date.setText(CommonFunctions.printDateDay(fourthDDate));
        tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(fourthDDate));
        tv_fourth_trip_month.setText(CommonFunctions.printMonth(fourthDDate));
        searchModel.setDepartureDateStringD(fourthDatDate);
        searchModel.setDepartureDateD(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringD()));
        if (Calendar.getInstance().getTime().after(searchModel.getDepartureDateD())) {
            tv_fourth_trip_date.setText(CommonFunctions.printDateDay(currday.getTime()));
            tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
            tv_fourth_trip_month.setText(CommonFunctions.printMonth(currday.getTime()));
            fourthDatDate = CommonFunctions.getdayofmonth(currday.getTime());
            searchModel.setDepartureDateStringD(fourthDatDate);
            searchModel.setDepartureDateD(RoundtripFragment.setdateValue(searchModel.getDepartureDateStringD()));
        }
        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "FIRST_TRIP_CLASS", "Economy"), getActivity());
        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "SECOND_TRIP_CLASS", "Economy"), getActivity());
        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "THIRD_TRIP_CLASS", "Economy"), getActivity());
        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "FOURTH_TRIP_CLASS", "Economy"), getActivity());

        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "FIVETH_TRIP_CLASS", "Economy"), getActivity());
        FlightDataHandler.getClassname(PreferenceUtils.getSharedValue(getActivity(), "SIXTH_TRIP_CLASS", "Economy"), getActivity());


        // Builds the summary from the saved counts with the same pattern the dialog's OK button
        // uses, so both paths produce identical text.
        tvAdultCount.setText(String.valueOf(
                PreferenceUtils.getSharedValue(getActivity(), "MULTI_ADULT_COUNT", 1)
                        + " " + getString(R.string.adult) + ", " +
                        PreferenceUtils.getSharedValue(getActivity(), "MULTI_CHILD_COUNT", 0)
                        + " " + getString(R.string.child) + ", " +
                        PreferenceUtils.getSharedValue(getActivity(), "MULTI_INFANT_COUNT", 0)
                        + " " + getString(R.string.infant)));
        // Seeds the dialog counters, which submitData parses, even if the user never opens the
        // dialog.
        tv_adult_count.setText(PreferenceUtils.getSharedValue(getActivity(), "MULTI_ADULT_COUNT", 1) + "");
        tv_child_count.setText(PreferenceUtils.getSharedValue(getActivity(), "MULTI_CHILD_COUNT", 0) + "");
        tv_infant_count.setText(PreferenceUtils.getSharedValue(getActivity(), "MULTI_INFANT_COUNT", 0) + "");
        // The close icon is shown only when a saved label is non-empty; setting the tag keeps the
        // code paired with the restored label.
        tv_preferred_multi.setText(PreferenceUtils.getSharedValue(getActivity(), "PREFERRED_MULTI", ""));
        tv_preferred_multi.setTag(PreferenceUtils.getSharedValue(getActivity(), "PREFERRED_MULTI_CODE", ""));
        if (!tv_preferred_multi.getText().equals("")) {
            iv_preferred_multi_close.setVisibility(View.VISIBLE);
        }
        // Restores the direct-only checkbox, defaulting to unchecked.
        cb_direct_multi.setChecked(PreferenceUtils.getSharedValue(getActivity(), "DIRECT_MULTI", false));

        // TRIPCOUNT drives both the visible rows and the model's trip count; any value outside 2
        // to 6 changes neither. The add button hides at 4 and 6, the remove button at 2.
        if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==2) {
            tv_add_btn.setVisibility(View.VISIBLE);
            tv_remove_btn.setVisibility(View.GONE);
            ll_third_trip_container.setVisibility(View.GONE);
            ll_fourth_trip_container.setVisibility(View.GONE);
            searchModel.setTripCount(2);
        }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==3) {
            tv_add_btn.setVisibility(View.VISIBLE);
            tv_remove_btn.setVisibility(View.VISIBLE);
            ll_third_trip_container.setVisibility(View.VISIBLE);
            ll_fourth_trip_container.setVisibility(View.GONE);
            searchModel.setTripCount(3);
        }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==4) {
            tv_add_btn.setVisibility(View.GONE);
            tv_remove_btn.setVisibility(View.VISIBLE);
            ll_third_trip_container.setVisibility(View.VISIBLE);
            ll_fourth_trip_container.setVisibility(View.VISIBLE);
            searchModel.setTripCount(4);
        }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==5) {
            tv_add_btn.setVisibility(View.VISIBLE);
            tv_remove_btn.setVisibility(View.VISIBLE);
            ll_third_trip_container.setVisibility(View.VISIBLE);
            ll_fourth_trip_container.setVisibility(View.VISIBLE);
            searchModel.setTripCount(5);
        }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==6) {
            tv_add_btn.setVisibility(View.GONE);
            tv_remove_btn.setVisibility(View.VISIBLE);
            ll_third_trip_container.setVisibility(View.VISIBLE);
            ll_fourth_trip_container.setVisibility(View.VISIBLE);
            searchModel.setTripCount(6);
        }
    }

    /**
     * Routes each registered view by id: airport holders start searches with their request codes,
     * date holders open the picker for legs 1 to 4, and the search button runs validateData before
     * submitData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first_trip_departure_holder:
                searchAirport(Request_FromA, R.string.searchfor);
                break;
            case R.id.ll_second_trip_departure_holder:
                searchAirport(Request_FromB, R.string.searchfor);
                break;
            case R.id.ll_third_trip_departure_holder:
                searchAirport(Request_FromC, R.string.searchfor);
                break;
            case R.id.ll_fourth_trip_departure_holder:
                searchAirport(Request_FromD, R.string.searchfor);
                break;

            case R.id.ll_first_trip_arrival_holder:
                searchAirport(Request_ToA, R.string.searchfor);
                break;
            case R.id.ll_second_trip_arrival_holder:
                searchAirport(Request_ToB, R.string.searchfor);
                break;
            case R.id.ll_third_trip_arrival_holder:
                searchAirport(Request_ToC, R.string.searchfor);
                break;
            case R.id.ll_fourth_trip_arrival_holder:
                searchAirport(Request_ToD, R.string.searchfor);
                break;


            case R.id.ll_first_trip_date_holder:
                showDepartDateMulti(1);
                break;
            case R.id.ll_second_trip_date_holder:
                showDepartDateMulti(2);
                break;
            case R.id.ll_third_trip_date_holder:
                showDepartDateMulti(3);
                break;
            case R.id.ll_fourth_trip_date_holder:
                showDepartDateMulti(4);
                break;
            // Passes the hint as a resource id, unlike searchAirport which passes its text; the
            // result returns under prefered_req.
            case R.id.tv_preferred_multi:
                Intent intent = new Intent(getActivity(), ListFilterPrefferedActivity.class);
                intent.putExtra("hint", R.string.enterprefered);
                intent.putExtra("type", "preferred");
                startActivityForResult(intent, prefered_req);
                break;
            // Resetting the tag to "" as well as the text makes submitData save and send an empty
            // airline code.
            case R.id.iv_preferred_multi_close:
                tv_preferred_multi.setText("");
                tv_preferred_multi.setTag("");
                iv_preferred_multi_close.setVisibility(View.GONE);
                break;
            // Add and remove both go through onViewupdate, which keeps TRIPCOUNT, the model count
            // and the visible rows in step.
            case R.id.tv_add_btn:
                onViewupdate(true);
                break;
            case R.id.tv_remove_btn:
                onViewupdate(false);
                break;
            // A failed validation has already shown its own alert, so nothing else happens here.
            case R.id.tv_search_multi:
                boolean valid = validateData();
                if (valid)
                    submitData();
                break;
            case R.id.tvAdultCounts:
                showtraveller();
                break;
            default:
                break;
        }
    }


    /**
     * The hint resource's text is passed as the "hint" extra. The chosen airport comes back in the
     * "source" extra of the result.
     */
    public void searchAirport(int requestCode, int hintval) {
        // The request code tells onActivityResult which leg and end to fill and which picker to
        // open next.
        Intent searchIntent = new Intent(getActivity(), FlightSearch.class);
        searchIntent.putExtra("hint", getString(hintval));
        startActivityForResult(searchIntent, requestCode);
    }

    /**
     * Opens a calendar for leg selected (1 to 6) starting at that leg's date. It enforces that the
     * leg is not earlier than the previous one, moves every later leg to the picked date, and
     * refreshes the rows when the dialog closes.
     */
    private void showDepartDateMulti(final int selected) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.setContentView(R.layout.dialog_date_picker);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Apply and header rows are hidden because a single tap both selects and closes.
        dialog.findViewById(R.id.ll_apply).setVisibility(View.GONE);
        dialog.findViewById(R.id.ll_header).setVisibility(View.GONE);
        final CalendarPickerView calendar = (CalendarPickerView) dialog
                .findViewById(R.id.calendar_view);
        // Falls back to today when the leg has no date yet.
        Date selectedDate = currday.getTime();
        switch (selected) {
            case 1:
                selectedDate = searchModel
                        .getDepartureDateA() == null ? currday.getTime()
                        : searchModel.getDepartureDateA();
                break;
            case 2:
                selectedDate = searchModel
                        .getDepartureDateB() == null ? currday.getTime()
                        : searchModel.getDepartureDateB();
                break;
            case 3:
                selectedDate = searchModel
                        .getDepartureDateC() == null ? currday.getTime()
                        : searchModel.getDepartureDateC();
                break;
            case 4:
                selectedDate = searchModel
                        .getDepartureDateD() == null ? currday.getTime()
                        : searchModel.getDepartureDateD();
                break;

            case 5:
                selectedDate = searchModel
                        .getDepartureDateE() == null ? currday.getTime()
                        : searchModel.getDepartureDateE();
                break;

            case 6:
                selectedDate = searchModel
                        .getDepartureDateF() == null ? currday.getTime()
                        : searchModel.getDepartureDateF();
                break;


        }
        // Dates before today or past the nextYear bound cannot be selected; single mode allows one
        // date per opening.
        calendar.init(currday.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(selectedDate);
        ((TextView) dialog.findViewById(R.id.header))
                .setText(getResources().getString(R.string.departure));
        // The dialog dismisses only after an accepted date; a rejected date shows an alert and
        // keeps the calendar open.
        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                // A picked date also becomes the date of every later trip
                switch (selected) {
                    // Leg 1 has no earlier leg to compare with, so any date in range is accepted
                    // and copied to all six legs.
                    case 1:
                        searchModel.setDepartureDateA(calendar
                                .getSelectedDate());
                        searchModel.setDepartureDateB(calendar
                                .getSelectedDate());


                        searchModel.setDepartureDateC(calendar
                                .getSelectedDate());
                        searchModel.setDepartureDateD(calendar
                                .getSelectedDate());
                        searchModel.setDepartureDateE(calendar
                                .getSelectedDate());
                        searchModel.setDepartureDateF(calendar
                                .getSelectedDate());


                        break;
                    // A leg may share the previous leg's day but not precede it: with leg 1 on the
                    // 10th, choosing the 8th for leg 2 is refused, while the 12th sets legs 2 to 6
                    // to the 12th.
                    case 2:
                        if (date.before(searchModel.getDepartureDateA())) {
                            showAlert(getActivity(), getResources().getString(R.string.error_date));
                            // Returning skips the dismiss, so the user picks again in the same
                            // open calendar.
                            return;
                        } else {
                            searchModel.setDepartureDateB(calendar
                                    .getSelectedDate());


                            searchModel.setDepartureDateC(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateD(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateE(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateF(calendar
                                    .getSelectedDate());
                        }
                        break;

                    case 3:
                        if (date.before(searchModel.getDepartureDateB())) {
                            showAlert(getActivity(), getResources().getString(R.string.error_date));
                            return;
                        } else {
                            searchModel.setDepartureDateC(calendar
                                    .getSelectedDate());

                            searchModel.setDepartureDateD(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateE(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateF(calendar
                                    .getSelectedDate());
                        }
                        break;


                    // Later legs repeat the rule against the leg just before them and overwrite
                    // their own date and every later one.
                    case 4:
                        if (date.before(searchModel.getDepartureDateC())) {
                            showAlert(getActivity(), getResources().getString(R.string.error_date));
                            return;
                        } else {

                            searchModel.setDepartureDateD(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateE(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateF(calendar
                                    .getSelectedDate());
                        }
                        break;

                    case 5:
                        if (date.before(searchModel.getDepartureDateD())) {
                            showAlert(getActivity(), getResources().getString(R.string.error_date));
                            return;
                        } else {

                            searchModel.setDepartureDateE(calendar
                                    .getSelectedDate());
                            searchModel.setDepartureDateF(calendar
                                    .getSelectedDate());
                        }
                        break;

                    case 6:
                        if (date.before(searchModel.getDepartureDateE())) {
                            showAlert(getActivity(), getResources().getString(R.string.error_date));
                            return;
                        } else {

                            searchModel.setDepartureDateF(calendar
                                    .getSelectedDate());
                        }
                        break;

                }

                // Dismissing fires the listener below, which redraws the affected rows.
                dialog.dismiss();

            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        dialog.show();
        // Registered after show, but it still runs on this dialog's dismiss, and cancel from the
        // close icon also ends in dismiss, so the rows are redrawn from the model even when
        // nothing was picked.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                setMultiCityDates(selected);
            }
        });
    }

    /**
     * Redraws the date rows from the model for the chosen leg and each later leg that has a row;
     * with selected 2, rows two to four are rewritten and row one is left as it was.
     */
    private void setMultiCityDates(int selected) {


        searchModel.setDepartureDateA(searchModel.getDepartureDateA());
        searchModel.setDepartureDateB(searchModel.getDepartureDateB());
        searchModel.setDepartureDateC(searchModel.getDepartureDateC());
        searchModel.setDepartureDateD(searchModel.getDepartureDateD());
        searchModel.setDepartureDateE(searchModel.getDepartureDateE());
        searchModel.setDepartureDateF(searchModel.getDepartureDateF());


        // Only legs 1 to 4 have rows, so values 5 and 6 match no case and nothing is redrawn.
        switch (selected) {
            case 1:
                tv_first_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateA()));
                tv_first_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateA()));
                tv_first_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateA()));


                tv_second_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateB()));
                tv_second_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateB()));
                tv_second_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateB()));


                tv_third_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateC()));
                tv_third_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateC()));
                tv_third_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateC()));


                tv_fourth_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateD()));


                break;

            case 2:
                tv_second_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateB()));
                tv_second_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateB()));
                tv_second_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateB()));


                tv_third_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateC()));
                tv_third_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateC()));
                tv_third_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateC()));


                tv_fourth_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateD()));

                break;

            case 3:
                tv_third_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateC()));
                tv_third_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateC()));
                tv_third_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateC()));


                tv_fourth_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateD()));

                break;

            case 4:
                tv_fourth_trip_date.setText(CommonFunctions.printDateDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDateD()));
                tv_fourth_trip_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDateD()));
                break;
        }
    }


    /**
     * Uses the saved TRIPCOUNT to choose which row to show or hide, changes the model's count by
     * one and saves the model's count back as the new TRIPCOUNT. setUpView sets both to the same
     * value, and this keeps them equal.
     */
    private void onViewupdate(boolean isAdd) {
        if(isAdd){
            // Adding from 2 shows the third row and the remove button, and the model goes from 2
            // to 3; adding from 3 shows the fourth and hides add. At 4 neither branch runs and the
            // count is saved unchanged.
            if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==2) {
                ll_third_trip_container.setVisibility(View.VISIBLE);
                searchModel.setTripCount(searchModel.getTripCount() + 1);
                tv_remove_btn.setVisibility(View.VISIBLE);
            }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==3){
                ll_fourth_trip_container.setVisibility(View.VISIBLE);
                searchModel.setTripCount(searchModel.getTripCount()+1);
                tv_add_btn.setVisibility(View.GONE);
            }
            PreferenceUtils.putSharedValue(getActivity(), "TRIPCOUNT", searchModel.getTripCount());
        }else{
            // Removing from 4 hides the fourth row and restores add; from 3 it hides the third row
            // and the remove button. At 2 neither branch runs.
            if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==4) {
                ll_fourth_trip_container.setVisibility(View.GONE);
                searchModel.setTripCount(searchModel.getTripCount() - 1);
                tv_add_btn.setVisibility(View.VISIBLE);
            }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)==3) {
                ll_third_trip_container.setVisibility(View.GONE);
                searchModel.setTripCount(searchModel.getTripCount() - 1);
                tv_remove_btn.setVisibility(View.GONE);
            }

            PreferenceUtils.putSharedValue(getActivity(), "TRIPCOUNT", searchModel.getTripCount());
        }
    }


    /**
     * Checks only that each visible leg's departure and arrival codes differ, stopping at the
     * first leg that fails with that leg's own message; two blank codes count as equal and fail.
     * Dates and empty fields are not checked here.
     */
    private boolean validateData() {
        if (tv_first_trip_departure_code
                .getText().toString()
                .equals(tv_first_trip_arrival_code.getText()
                        .toString())) {
            showAlert(getActivity(),
                    getResources()
                            .getString(
                                    R.string.error_msg_same_dep_arr_multi_1));

            return false;
        } else if (tv_second_trip_departure_code
                .getText().toString()
                .equals(tv_second_trip_arrival_code.getText()
                        .toString())) {
            showAlert(getActivity(),
                    getResources()
                            .getString(
                                    R.string.error_msg_same_dep_arr_multi_2));

            return false;
        }else if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)>2) {
            if (tv_third_trip_departure_code
                    .getText().toString()
                    .equals(tv_third_trip_arrival_code.getText()
                            .toString())) {
                showAlert(getActivity(),
                        getResources()
                                .getString(
                                        R.string.error_msg_same_dep_arr_multi_3));

                return false;
            }else  if(PreferenceUtils.getSharedValue(getActivity(), "TRIPCOUNT", 2)>3) {
                if (tv_fourth_trip_departure_code
                        .getText().toString()
                        .equals(tv_fourth_trip_arrival_code.getText()
                                .toString())) {
                    showAlert(getActivity(),
                            getResources()
                                    .getString(
                                            R.string.error_msg_same_dep_arr_multi_4));

                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Builds the results URL from the model: dash-joined legs of departure, arrival and date,
     * separated by underscores, then counts, classes, direct flag, preferred airline, all-airports
     * flags, currency, a literal {{apiID}} segment and a random six-character segment.
     */
    public static String prepareUrl(FlightSearchModel searchModel) {
        String preferredOn;


        // A null code gives an empty segment; otherwise an empty airline label means "all_flight"
        // and any other label sends the code. Through submitData the code is never null, since a
        // null tag becomes "".
        if (searchModel.getMultiPreferredAirlineCode() != null) {
            preferredOn = searchModel.getMultiPreferredAirline().equals("") ? "all_flight" : searchModel.getMultiPreferredAirlineCode();
        } else {
            preferredOn = "";
        }

        // Uses the model's per-leg class values and starts with legs A and B; the trip-count
        // blocks below replace it with a longer list.
        String flightclass = searchModel.getMultiDepartureClassA() + "-"
                + searchModel.getMultiDepartureClassB();


        // Pairs each leg's departure and arrival flags: leg 1 leaving from all airports of a city
        // and leg 2 from single airports gives "Y-N_N-N".
        String secondPart = searchModel.getDepartureAllAirportA() +
                "-" + searchModel.getArrivalAllAirportA() + "_" +
                searchModel.getDepartureAllAirportB() + "-" +
                searchModel.getArrivalAllAirportB();
        String url = "https://api.flightsearch.example/api/Flight/Results/MultiCity/";

        // Legs A and B are always included; each is departure code, arrival code and getDatefromat
        // date joined by dashes.
        url = url + searchModel.getDepartureAirportCodeA() + "-" + searchModel.getArrivalAirportCodeA() +
                "-" + getDatefromat(searchModel.getDepartureDateA()) + "_" +
                searchModel.getDepartureAirportCodeB() + "-" + searchModel.getArrivalAirportCodeB() + "-" +
                getDatefromat(searchModel.getDepartureDateB());

        // Each trip count from 3 to 6 appends legs C onward to the URL and rebuilds the class list
        // and flag list for that many legs; any other count leaves the two-leg forms.
        if (searchModel.getTripCount() == 3) {
            url = url + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC());
            flightclass = searchModel.getMultiDepartureClassA() + "-" + searchModel.getMultiDepartureClassB() + "-" + searchModel.getMultiDepartureClassC();
            secondPart = secondPart + "_" + searchModel.getDepartureAllAirportC() + "-" + searchModel.getArrivalAllAirportC();
        }
        if (searchModel.getTripCount() == 4) {
            url = url + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC()) +
                    "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() + "-" + getDatefromat(searchModel.getDepartureDateD());
            flightclass = searchModel.getMultiDepartureClassA() + "-" + searchModel.getMultiDepartureClassB() + "-" + searchModel.getMultiDepartureClassC()
                    + "-" + searchModel.getMultiDepartureClassD();
            secondPart = secondPart + "_" + searchModel.getDepartureAllAirportC() + "-" +
                    searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" +
                    searchModel.getArrivalAllAirportD();
        }

        if (searchModel.getTripCount() == 5) {
            url = url + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC()) +
                    "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() + "-" + getDatefromat(searchModel.getDepartureDateD())
                    + "_"+searchModel.getDepartureAirportCodeE()+"-"+searchModel.getArrivalAirportCodeE()+"-"+getDatefromat(searchModel.getDepartureDateE());

            flightclass = searchModel.getMultiDepartureClassA() + "-" + searchModel.getMultiDepartureClassB() + "-" + searchModel.getMultiDepartureClassC()
                    + "-" + searchModel.getMultiDepartureClassD() + "-"+searchModel.getMultiDepartureClassE();
            secondPart = secondPart + "_" + searchModel.getDepartureAllAirportC() + "-" +
                    searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" +
                    searchModel.getArrivalAllAirportD()+"_" + searchModel.getDepartureAllAirportE() + "-" +
                    searchModel.getArrivalAllAirportE();
        }

        if (searchModel.getTripCount() == 6) {
            url = url + "_" + searchModel.getDepartureAirportCodeC() + "-" + searchModel.getArrivalAirportCodeC() + "-" + getDatefromat(searchModel.getDepartureDateC()) +
                    "_" + searchModel.getDepartureAirportCodeD() + "-" + searchModel.getArrivalAirportCodeD() + "-" + getDatefromat(searchModel.getDepartureDateD())
                    + "_"+searchModel.getDepartureAirportCodeE()+"-"+searchModel.getArrivalAirportCodeE()+"-"+getDatefromat(searchModel.getDepartureDateE())
                    + "_"+searchModel.getDepartureAirportCodeF()+"-"+searchModel.getArrivalAirportCodeF()+"-"+getDatefromat(searchModel.getDepartureDateF());

            flightclass = searchModel.getMultiDepartureClassA() + "-" + searchModel.getMultiDepartureClassB() + "-" + searchModel.getMultiDepartureClassC()
                    + "-" + searchModel.getMultiDepartureClassD() + "-"+searchModel.getMultiDepartureClassE() + "-"+searchModel.getMultiDepartureClassF();
            secondPart = secondPart + "_" + searchModel.getDepartureAllAirportC() + "-" +
                    searchModel.getArrivalAllAirportC() + "_" + searchModel.getDepartureAllAirportD() + "-" +
                    searchModel.getArrivalAllAirportD()+"_" + searchModel.getDepartureAllAirportE() + "-" +
                    searchModel.getArrivalAllAirportE() + "_" + searchModel.getDepartureAllAirportF() + "-" +
                    searchModel.getArrivalAllAirportF() ;
        }

        // With 2 adults, 1 child, no infants, direct unchecked and no preferred airline, this
        // begins "/A-2-C-1-I-0/<classes>/false/all_flight/", followed by the flag pairs, "false",
        // the currency, the literal apiID segment, "Flight", a random six-character segment and
        // "0".
        String remaining = "/A-" + searchModel.getMultiAdultCount() +
                "-C-" + searchModel.getMultiChildCount() +
                "-I-" + searchModel.getMultiInfantCount() +
                "/" + flightclass + "/" + searchModel.isMultiDirect() + "/" + preferredOn + "/" + secondPart + "/false/"
                +CommonFunctions.strCurrency + "/{{apiID}}/Flight/" + CommonFunctions.getRandomString(6) + "/0";
        return url + remaining;
    }
    /**
     * Formats as two-digit day, English three-letter month and four-digit year with no separators;
     * a new formatter per call avoids sharing one SimpleDateFormat between callers of this static
     * method.
     */
    public static String getDatefromat(Date date) {
        return new SimpleDateFormat("ddMMMyyyy", new Locale("en")).format(date);
    }
}
