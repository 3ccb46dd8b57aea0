/*
 * Runs a flight search form for one-way and round trips. It restores the last search from shared
 * preferences, lets the user pick airports, dates, cabin class, traveller counts and a preferred
 * airline, and then opens the results screen with a request path built from the FlightSearchModel.
 * searchModel.getTripType() chooses the preference keys throughout: ONEWAY_ prefixed keys for
 * one-way, unprefixed keys otherwise. Airport and airline picks come back through onActivityResult
 * under request codes 31, 32 and 33, while the date and traveller dialogs write into searchModel
 * and the visible text views as the user taps. onCreateView must call init before setUpView, and
 * submitData later reads codes, names and counts back from those views, so every handler keeps the
 * views and the model in step.
 */
package com.travel.depkey.flight.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.autocomplete.ListFilterPrefferedActivity;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.FlightConstants;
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
import java.util.concurrent.TimeUnit;

/**
 * All listeners and dialogs created here share the single searchModel instance, so a change made
 * in any dialog is seen by submitData without being passed along.
 */
public class RoundtripFragment extends Fragment implements View.OnClickListener {
    /**
     * Set only by the four-argument constructor. When it is 1, init hides the return-date row.
     * With the no-argument constructor it stays 0, so the row is shown.
     */
    int method;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so the three
     * values must stay distinct.
     */
    private final int ReqDept = 31;
    private final int ReqRet = 32;
    private final int prefered_req = 33;
    /**
     * sdfPrint and sdfUrl use the same English pattern that setdateValue parses, so any text they
     * produce can be read back by it. sdfPrint1 is the same pattern without the year.
     */
    SimpleDateFormat sdfPrint, sdfPrint1, sdfUrl;
    View rootView;
    LinearLayout ll_oneway_container;
    LinearLayout ll_roundtrip_container;
    LinearLayout ll_depart_date_container;
    LinearLayout ll_return_date_container;
    TextView tv_oneway_airport_code;
    TextView tv_oneway_airport_name;
    TextView tv_roundtrip_airport_code;
    TextView tv_roundtrip_airport_name;
    TextView tvAdultCount;
    TextView tv_date_return;
    TextView tv_return_day;
    TextView tv_return_month;
    TextView tv_depart_month;
    TextView tv_date_departure;
    TextView tv_depart_day;
    TextView tv_preferred;
    ImageView iv_preferred_close;
    CheckBox cb_direct;
    Spinner spClass;
    /**
     * Filled once in init with the current moment, that moment plus one day, and that moment plus
     * 311 days. tomorrow is the default return date when the model has none.
     */
    private Calendar currday;
    private Calendar tomorrow;
    private Calendar nextYear;
    String[] classes;
    ArrayAdapter<String> adapter;
    TextView tv_adult_count, tv_child_count, tv_infant_count;
    Dialog travellerDialog;
    FlightSearchModel searchModel;
    /**
     * Working traveller counts changed by the traveller dialog's buttons. They reach searchModel
     * only when that dialog's OK icon is pressed.
     */
    int intAdultCount = 1;
    int intChildCount = 0;
    int intInfantCount = 0;
    LinearLayout ll_departure_class_container;
    LinearLayout ll_return_class_container;
    Date nextYearCheckin, nextYearCheckout;
    ArrayList<String> apiList;
    Locale locale;
    /**
     * The date picker declares and uses its own local list with this name, not this field.
     */
    ArrayList<Date> dates = new ArrayList<>();


    static String DepCity, RetCity;

    /**
     * The dialog is not cancelable, so it can only be closed with its single OK button. That
     * button has no listener of its own and simply dismisses the dialog.
     */
    public static void showAlertDialog(final Activity activity, String msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), null);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Parses text in the English "EEE, MMM dd yyyy" pattern, the one sdfPrint and sdfUrl write.
     * Any failure, including null input, is caught and printed, and the current moment is returned
     * instead. A malformed stored value therefore turns into today rather than raising an error.
     */
    public static Date setdateValue(String date) {
        Date d = Calendar.getInstance().getTime();
        try {
            d = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en")).parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Day number and English month abbreviation for the date dialog header. A null date gives an
     * empty string instead of a formatter exception.
     */
    public static String getHeaderDateFormat(Date date) {
        if (date == null)
            return "";
        return new SimpleDateFormat("dd MMM", new Locale("en")).format(date);
    }

    /**
     * Weekday, month and day without the year, used for the from and to headers inside the date
     * dialog. A null date gives an empty string.
     */
    public static String ChangeDateFormt(Date date) {
        if (date == null)
            return "";

        return new SimpleDateFormat("EEE, MMM dd", new Locale("en")).format(date);
    }

    /**
     * Used when the host supplies the trip mode, the shared model and the api list. init,
     * setUpView and submitData read these fields later.
     */
    public RoundtripFragment(FragmentActivity activity, int method, FlightSearchModel searchModel, ArrayList<String> apiList) {

        this.method = method;
        this.searchModel = searchModel;
        this.apiList = apiList;

    }

    /**
     * Starts with a fresh model. method stays 0, so the return row is shown, and apiList is left
     * unset.
     */
    public RoundtripFragment() {
        this.searchModel = new FlightSearchModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_roundtrip, container, false);

        // The calendar widget uses this locale for display. All date text that the code parses or
        // stores uses English, so setdateValue can read it back whatever the app language.
        locale = new Locale(CommonFunctions.lang);
        sdfPrint = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en"));
        sdfPrint1 = new SimpleDateFormat("EEE, MMM dd", new Locale("en"));
        sdfUrl = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en"));

        // Any language other than en gets the Arabic labels. Both arrays list the same four
        // classes in the same order, because the spinner listener maps a position among these
        // labels to the English name at that same position.
        if (CommonFunctions.lang.equals("en")) {
            classes = new String[]{"Economy", "Premium Economy", "Business Class", "First Class"};
        } else {

            String classe1 = "سياحية";
            String classe2 = "الدرجة السياحية المميزة";
            String classe3 = "درجة رجال الأعمال";
            String classe4 = "درجة اولى";
            classes = new String[]{classe1, classe2, classe3, classe4};
        }

        // init must run first, because setUpView writes into the views, the spinner adapter and
        // the traveller dialog views that init looks up.
        init();
        setUpView();
        return rootView;
    }

    private void init() {

        // These calendars are captured once, when the view is created. "Today" and "tomorrow"
        // therefore stay fixed even if the screen is left open past midnight.
        currday = Calendar.getInstance();
        tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DATE, 311);

        ll_return_date_container = rootView.findViewById(R.id.ll_return_date_container);

        // Only the value 1 hides the return row; any other value shows it.
        if (method == 1) {
            ll_return_date_container.setVisibility(View.GONE);
        } else {
            ll_return_date_container.setVisibility(View.VISIBLE);
        }

        tv_oneway_airport_code = rootView.findViewById(R.id.tv_oneway_airport_code);
        tv_oneway_airport_name = rootView.findViewById(R.id.tv_from_city);
        tv_roundtrip_airport_code = rootView.findViewById(R.id.tv_roundtrip_airport_code);
        tv_roundtrip_airport_name = rootView.findViewById(R.id.tv_to_city);
        tvAdultCount = rootView.findViewById(R.id.tvAdultCount);
        tvAdultCount.setOnClickListener(this);


        tv_date_return = rootView.findViewById(R.id.tv_return_date);
        tv_return_day = rootView.findViewById(R.id.tv_return_day);
        tv_return_month = rootView.findViewById(R.id.tv_return_month);
        tv_depart_month = rootView.findViewById(R.id.tv_depart_month);
        tv_date_departure = rootView.findViewById(R.id.tv_depart_date);
        tv_depart_day = rootView.findViewById(R.id.tv_depart_day);

        ll_oneway_container = rootView.findViewById(R.id.ll_oneway_container);
        ll_roundtrip_container = rootView.findViewById(R.id.ll_roundtrip_container);

        // Both airport rows and both date rows send clicks to onClick, which tells them apart by
        // view id.
        ll_oneway_container.setOnClickListener(this);
        ll_roundtrip_container.setOnClickListener(this);

        ll_depart_date_container = rootView.findViewById(R.id.ll_depart_date_container);
        ll_depart_date_container.setOnClickListener(this);

        ll_return_date_container.setOnClickListener(this);

        //Direct flights
        cb_direct = rootView.findViewById(R.id.cb_direct);

        // Only the exact code ar mirrors the checkbox. Other non-English codes still get the
        // Arabic class labels but an unrotated checkbox.
        if (CommonFunctions.lang.equals("ar")) {
            cb_direct.setRotation(180);
        }

        ImageView iv_switch_places = rootView.findViewById(R.id.iv_switch_places);
        // Swaps the visible codes and names together with the stored cities and all-airport
        // flags. Submit reads the codes and names from these views.
        iv_switch_places.setOnClickListener(v -> {
            // All four texts are read before any is written; otherwise the second pair would copy
            // values that were already overwritten.
            String depCode = tv_oneway_airport_code.getText().toString();
            String depAirport = tv_oneway_airport_name.getText().toString();
            String depCode1 = tv_roundtrip_airport_code.getText().toString();
            String depAirport1 = tv_roundtrip_airport_name.getText().toString();

            tv_roundtrip_airport_code.setText(depCode);
            tv_roundtrip_airport_name.setText(depAirport);
            tv_oneway_airport_code.setText(depCode1);
            tv_oneway_airport_name.setText(depAirport1);

            // Both the one-way pair and the round-trip pair of cities and all-airport flags are
            // swapped, whichever trip type is active.
            String onewayDepCity = searchModel.getOnewaydepAirportCity();
            searchModel.setOnewaydepAirportCity(searchModel.getOnewayretAirportCity());
            searchModel.setOnewayretAirportCity(onewayDepCity);
            String onewayDepAll = searchModel.getOnewaydepAllAirport();
            searchModel.setOnewaydepAllAirport(searchModel.getOnewayretAllAirport());
            searchModel.setOnewayretAllAirport(onewayDepAll);
            String depCity = searchModel.getDepartureAirportCity();
            searchModel.setDepartureAirportCity(searchModel.getReturnAirportCity());
            searchModel.setReturnAirportCity(depCity);
            String depAll = searchModel.getDepartureAllAirport();
            searchModel.setDepartureAllAirport(searchModel.getReturnAllAirport());
            searchModel.setReturnAllAirport(depAll);

        });
        //Class
        spClass = rootView.findViewById(R.id.sp_class);
        // The labels shown come from classes, whose language was chosen in onCreateView.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_spinner_home, classes);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spClass.setAdapter(adapter);

        // Must stay in the same order and length as classes. For example, picking position 2
        // stores Business Class in the flight-class fields whatever language is shown, while
        // setOnewayClass receives the displayed label.
        final String[] classesD = {"Economy", "Premium Economy", "Business Class", "First Class"};
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchModel.setFlightClass(classesD[position]);
                searchModel.setOnewayClassString(classesD[position]);
                searchModel.setOnewayClass(classes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Preferred airline
        tv_preferred = rootView.findViewById(R.id.tv_preferred);
        tv_preferred.setOnClickListener(this);

        iv_preferred_close = rootView.findViewById(R.id.iv_preferred_close);
        iv_preferred_close.setOnClickListener(this);


        TextView tv_search = rootView.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        // The traveller dialog is built once here and reused. showtraveller re-binds its buttons
        // each time it opens. Because it is not cancelable, back and outside taps do nothing, and
        // only its OK and close icons dismiss it.
        travellerDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        travellerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        travellerDialog.getWindow().setGravity(Gravity.CENTER);
        travellerDialog.setContentView(R.layout.dialog_traveller_details);
        travellerDialog.setCancelable(false);

        tv_adult_count = travellerDialog.findViewById(R.id.tv_adult_count);
        tv_child_count = travellerDialog.findViewById(R.id.tv_child_count);
        tv_infant_count = travellerDialog.findViewById(R.id.tv_infant_count);
        // These values are overwritten straight away by the reset in setUpView, and again when
        // showtraveller reloads from preferences.
        intAdultCount = searchModel.getAdultCount();
        intChildCount = searchModel.getChildCount();
        intInfantCount = searchModel.getInfantCount();
    }

    private void setUpView() {

        // Defaults are shown first and then replaced below by the saved search of the active trip
        // type.
        intAdultCount = 1;
        intChildCount = 0;
        intInfantCount = 0;
        tvAdultCount.setText(intAdultCount + " " + getString(R.string.adult) + ", " + intChildCount + " "
                + getString(R.string.child) + ", " + intInfantCount + " " + getString(R.string.infant));


        // One-way and round-trip searches are saved under separate keys, so each mode restores its
        // own last search.
        if (searchModel.getTripType() == FlightConstants.ONEWAY) {
            // The departure always starts from the IP-based airport preferences, not from a saved
            // departure code.
            tv_oneway_airport_code.setText(PreferenceUtils.getIPBasedCode(getActivity()));
            // Airport names are shown in English or Arabic according to the stored Language
            // preference, which defaults to en.
            if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                tv_oneway_airport_name.setText(PreferenceUtils.getipBaseName_En(getActivity()));
            else
                tv_oneway_airport_name.setText(PreferenceUtils.getipBaseName_Ar(getActivity()));
            searchModel.setOnewaydepAllAirport(PreferenceUtils.getipBaseAllAirport(getActivity()));

            tv_roundtrip_airport_code.setText(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_RET_CODE", ""));
            if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                tv_roundtrip_airport_name.setText(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_RET_AIRPORT", getResources().getString(R.string.destination)));
            else
                tv_roundtrip_airport_name.setText(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_RET_AIRPORT_ARABIC", getResources().getString(R.string.destination)));
            searchModel.setOnewayretAllAirport(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_RET_ALL_AIRPORT", ""));

            searchModel.setOnewaydepAirportCity(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_DEP_CITY", ""));
            searchModel.setOnewayretAirportCity(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_RET_CITY", ""));

            // Falls back to today's date from getdayofmonth. Whatever text comes back must match
            // the pattern of setdateValue; otherwise the parse falls back to the current moment.
            String departDate = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_TRIP_DEP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
            Date departDate2 = setdateValue(departDate);
            tv_date_departure.setText(CommonFunctions.printDateDay(departDate2));
            tv_depart_day.setText(CommonFunctions.printWeekDay(departDate2));
            tv_depart_month.setText(CommonFunctions.printMonth(departDate2));

            // The saved class passes through FlightDataHandler.getClassname and is then looked up
            // among the adapter's labels. ArrayAdapter.getPosition returns -1 when the label is
            // not among the current language's labels.
            String depClass = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_DEP_TRIP_CLASS", "Economy");
            String class1 = FlightDataHandler.getClassname(depClass, getActivity());
            int pos1 = adapter.getPosition(class1);
            spClass.setSelection(pos1);

            // The one-way date string and the Date object are set from the same text, so the date
            // picker and submitData start from matching values.
            searchModel.setOnewayDateString(departDate);
            searchModel.setOnewayDate(setdateValue(searchModel.getOnewayDateString()));

            // The summary line and the dialog's own count views are both filled from the saved
            // counts. submitData parses the dialog views, so they must always hold plain digits.
            int adultCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_ADULT_COUNT", 1);
            int childCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_CHILD_COUNT", 0);
            int infantCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_INFANT_COUNT", 0);
            tvAdultCount.setText(adultCount + " " + getString(R.string.adult) + ", " + childCount + " " + getString(R.string.child) + ", " + infantCount + " " + getString(R.string.infant));
            tv_adult_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_ADULT_COUNT", 1));
            tv_child_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_CHILD_COUNT", 0));
            tv_infant_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_INFANT_COUNT", 0));

            // Label and code are restored separately: the text is for display, and the tag holds
            // the airline code that submitData sends. The close icon is shown only when a label
            // was saved.
            tv_preferred.setText(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_PREFERRED", ""));
            tv_preferred.setTag(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_PREFERRED_CODE", ""));
            if (!tv_preferred.getText().equals(""))
                iv_preferred_close.setVisibility(View.VISIBLE);

            // The direct-flights checkbox is restored from its own key, so one-way and round-trip
            // keep separate settings.
            cb_direct.setChecked(PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_DIRECT", false));
        } else {
            // The round-trip branch restores the same fields from the unprefixed keys, and also
            // restores and checks a return date.
            tv_oneway_airport_code.setText(PreferenceUtils.getIPBasedCode(getActivity()));
            if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                tv_oneway_airport_name.setText(PreferenceUtils.getipBaseName_En(getActivity()));
            else
                tv_oneway_airport_name.setText(PreferenceUtils.getipBaseName_Ar(getActivity()));
            searchModel.setDepartureAllAirport(PreferenceUtils.getipBaseAllAirport(getActivity()));

            searchModel.setDepartureAirportCity(PreferenceUtils.getSharedValue(getActivity(), "TRIP_DEP_CITY", ""));
            searchModel.setReturnAirportCity(PreferenceUtils.getSharedValue(getActivity(), "TRIP_RET_CITY", ""));


            tv_roundtrip_airport_code.setText(PreferenceUtils.getSharedValue(getActivity(), "TRIP_RET_CODE", ""));
            if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                tv_roundtrip_airport_name.setText(PreferenceUtils.getSharedValue(getActivity(), "TRIP_RET_AIRPORT", getResources().getString(R.string.destination)));
            else
                tv_roundtrip_airport_name.setText(PreferenceUtils.getSharedValue(getActivity(), "TRIP_RET_AIRPORT_ARABIC", getResources().getString(R.string.destination)));
            searchModel.setReturnAllAirport(PreferenceUtils.getSharedValue(getActivity(), "RETURN_ALL_AIRPORT", ""));


            // Same fallback and parse as the one-way branch, stored here in the departure fields.
            String departDate = PreferenceUtils.getSharedValue(getActivity(), "TRIP_DEP_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
            Date departDate2 = setdateValue(departDate);

            tv_date_departure.setText(CommonFunctions.printDateDay(departDate2));
            tv_depart_day.setText(CommonFunctions.printWeekDay(departDate2));
            tv_depart_month.setText(CommonFunctions.printMonth(departDate2));


            searchModel.setDepartureDateString(departDate);
            searchModel.setDepartureDate(setdateValue(searchModel.getDepartureDateString()));

            // A saved departure earlier than now is replaced by today. setdateValue yields
            // midnight, so a saved date of today also counts as past here and is reset to currday,
            // which holds the time init ran.
            if (Calendar.getInstance().getTime().after(searchModel.getDepartureDate())) {
                tv_date_departure.setText(CommonFunctions.printDateDay(currday.getTime()));
                tv_depart_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
                tv_depart_month.setText(CommonFunctions.printMonth(currday.getTime()));

                departDate = CommonFunctions.getdayofmonth(currday.getTime());
                searchModel.setDepartureDateString(departDate);
                searchModel.setDepartureDate(setdateValue(searchModel.getDepartureDateString()));
            }

            // The return date also falls back to today, not tomorrow, and then gets the same
            // past-date reset.
            String returnDate = PreferenceUtils.getSharedValue(getActivity(), "TRIP_RET_DATE", CommonFunctions.getdayofmonth(currday.getTime()));
            Date returnDate2 = setdateValue(returnDate);

            tv_date_return.setText(CommonFunctions.printDateDay(returnDate2));
            tv_return_day.setText(CommonFunctions.printWeekDay(returnDate2));
            tv_return_month.setText(CommonFunctions.printMonth(returnDate2));

            searchModel.setReturnDateString(returnDate);
            searchModel.setReturnDate(setdateValue(searchModel.getReturnDateString()));

            if (Calendar.getInstance().getTime().after(searchModel.getReturnDate())) {
                tv_date_return.setText(CommonFunctions.printDateDay(currday.getTime()));
                tv_return_day.setText(CommonFunctions.printWeekDay(currday.getTime()));
                tv_return_month.setText(CommonFunctions.printMonth(currday.getTime()));

                returnDate = CommonFunctions.getdayofmonth(currday.getTime());
                searchModel.setReturnDateString(returnDate);
                searchModel.setReturnDate(setdateValue(searchModel.getReturnDateString()));
            }

            // Only the departure class chooses the spinner position.
            String depClass = PreferenceUtils.getSharedValue(getActivity(), "DEP_TRIP_CLASS", "Economy");
            String class1 = FlightDataHandler.getClassname(depClass, getActivity());
            String retClass = PreferenceUtils.getSharedValue(getActivity(), "RET_TRIP_CLASS", "Economy");
            FlightDataHandler.getClassname(retClass, getActivity());
            int pos1 = adapter.getPosition(class1);
            spClass.setSelection(pos1);

            // Counts come from the unprefixed keys, the ones submitData writes for round trips.
            int adultCount = PreferenceUtils.getSharedValue(getActivity(), "ADULT_COUNT", 1);
            int childCount = PreferenceUtils.getSharedValue(getActivity(), "CHILD_COUNT", 0);
            int infantCount = PreferenceUtils.getSharedValue(getActivity(), "INFANT_COUNT", 0);
            tvAdultCount.setText(adultCount + " " + getString(R.string.adult) + ", " + childCount + " " + getString(R.string.child) + ", " + infantCount + " " + getString(R.string.infant));
            tv_adult_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "ADULT_COUNT", 1));
            tv_child_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "CHILD_COUNT", 0));
            tv_infant_count.setText("" + PreferenceUtils.getSharedValue(getActivity(), "INFANT_COUNT", 0));

            tv_preferred.setText(PreferenceUtils.getSharedValue(getActivity(), "PREFERRED", ""));
            tv_preferred.setTag(PreferenceUtils.getSharedValue(getActivity(), "PREFERRED_CODE", ""));
            if (!tv_preferred.getText().equals(""))
                iv_preferred_close.setVisibility(View.VISIBLE);

            cb_direct.setChecked(PreferenceUtils.getSharedValue(getActivity(), "DIRECT", false));
        }
    }

    /**
     * One listener serves every clickable view wired up in init and dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_preferred_close:
                tv_preferred.setText("");
                tv_preferred.setTag("");
                iv_preferred_close.setVisibility(View.GONE);
                break;
            case R.id.ll_depart_date_container:
                // Selection 1 opens the date dialog on the departure side, and 2 opens it on the
                // return side.
                showDatePickerWithApply(1);
                break;
            case R.id.ll_oneway_container:
                // The airport search screen returns its pick to onActivityResult under ReqDept.
                // ReqRet below does the same for the destination.
                searchAirport(ReqDept, getResources().getString(R.string.searchfor));
                break;
            case R.id.ll_return_date_container:
                showDatePickerWithApply(2);
                break;
            case R.id.ll_roundtrip_container:
                searchAirport(ReqRet, getResources().getString(R.string.searchfor));
                break;
            case R.id.tvAdultCount:
                showtraveller();
                break;
            case R.id.tv_preferred:
                // The airline list screen returns its pick to onActivityResult under prefered_req.
                Intent i4 = new Intent(getActivity(), ListFilterPrefferedActivity.class);
                i4.putExtra("hint", R.string.enterprefered);
                i4.putExtra("type", "preferred");
                startActivityForResult(i4, prefered_req);
                break;
            case R.id.tv_search:
                // submitData runs only after validateData accepts the airport codes, and it can
                // still stop on the traveller limits.
                if (validateData())
                    submitData();
                break;

        }
    }

    /**
     * Copies the form into searchModel and saves it under the active trip type's keys so setUpView
     * can restore it. It then builds the request path and opens the results screen. Counts are
     * parsed from the dialog's count views and checked again before anything is saved. More than 9
     * travellers, or more infants than adults, shows an alert and returns with nothing stored. For
     * example, 4 adults, 3 children and 3 infants total 10 and are rejected.
     */
    private void submitData() {
        // Sets the LANGCHANGE preference to false before the search starts.
        PreferenceUtils.putSharedValue(getActivity(), "LANGCHANGE", false);

        if (searchModel.getTripType() == FlightConstants.ONEWAY) {
            searchModel.setOneway_adultCount(Integer.parseInt(tv_adult_count.getText().toString()));
            searchModel.setOneway_childCount(Integer.parseInt(tv_child_count.getText().toString()));
            searchModel.setOneway_infantCount(Integer.parseInt(tv_infant_count.getText().toString()));
            if ((searchModel.getOneway_adultCount() + searchModel.getOneway_childCount() + searchModel.getOneway_infantCount()) > 9) {
                showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_search_lmt));
                return;
            }
            if ((searchModel.getOneway_infantCount()) > (searchModel.getOneway_adultCount())) {
                showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_infant_cnt));
                return;
            }

            // Cities come from the model, where onActivityResult or the swap put them. Codes and
            // names are copied from the views, which hold what the user sees.
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_CITY", searchModel.getOnewaydepAirportCity());
            searchModel.setOnewaydepAirportCode(tv_oneway_airport_code.getText().toString());
            searchModel.setOnewaydepAirport(tv_oneway_airport_name.getText().toString());

            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_CITY", searchModel.getOnewayretAirportCity());
            searchModel.setOnewayretAirportCode(tv_roundtrip_airport_code.getText().toString());
            searchModel.setOnewayretAirport(tv_roundtrip_airport_name.getText().toString());

            // The date is saved through getdayofmonth, and the Date is then rebuilt from the
            // model's string. The model date therefore becomes the parsed midnight value, or the
            // current moment if the string does not parse.
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_DATE", CommonFunctions.getdayofmonth(searchModel.getOnewayDate()));
            searchModel.setOnewayDateString(searchModel.getOnewayDateString());
            searchModel.setOnewayDate(setdateValue(searchModel.getOnewayDateString()));

            // The displayed label is what gets saved, in whichever language is active, and
            // setUpView later maps it back to a spinner position.
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_DEP_TRIP_CLASS", spClass.getSelectedItem().toString());
            searchModel.setOnewayClass(spClass.getSelectedItem().toString());

            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_ADULT_COUNT", Integer.parseInt(String.valueOf(searchModel.getOneway_adultCount())));
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_CHILD_COUNT", Integer.parseInt(String.valueOf(searchModel.getOneway_childCount())));
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_INFANT_COUNT", Integer.parseInt(String.valueOf(searchModel.getOneway_infantCount())));

            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_PREFERRED", tv_preferred.getText().toString());

            // The label is built as name-code in onActivityResult, so the code is taken from the
            // piece after the last hyphen.
            if (tv_preferred.getText().toString().contains("-")) {
                String preferredAirline = tv_preferred.getText().toString();
                // With a label such as Name-XY the saved code is XY. A label without a hyphen
                // leaves the previously saved code as it was.
                PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_PREFERRED_CODE", preferredAirline.substring(preferredAirline.lastIndexOf("-") + 1));
            }
            searchModel.setOneway_preferredAirline(tv_preferred.getText().toString());
            // A null tag becomes an empty string for both code fields, and prepareUrl then sends
            // all_flight.
            searchModel.setOneway_preferredAirlineCode(tv_preferred.getTag() == null ? "" : tv_preferred.getTag().toString());
            searchModel.setPreferredAirlineCode(tv_preferred.getTag() == null ? "" : tv_preferred.getTag().toString());
            PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_DIRECT", cb_direct.isChecked());
            searchModel.setOneway_direct(cb_direct.isChecked());
        } else {

            // The round-trip branch applies the same limits to the unprefixed count fields.
            searchModel.setAdultCount(Integer.parseInt(String.valueOf(tv_adult_count.getText().toString())));
            searchModel.setChildCount(Integer.parseInt(String.valueOf(tv_child_count.getText().toString())));
            searchModel.setInfantCount(Integer.parseInt(String.valueOf(tv_infant_count.getText().toString())));
            if ((searchModel.getAdultCount() + searchModel.getChildCount() + searchModel.getInfantCount()) > 9) {
                showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_search_lmt));
                return;
            }
            if ((searchModel.getInfantCount()) > (searchModel.getAdultCount())) {
                showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.error_infant_cnt));
                return;
            }

            // As in the one-way branch, the cities come from the model and the codes and names
            // come from the views.
            PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_CITY", searchModel.getDepartureAirportCity());
            searchModel.setDepartureAirportCode(tv_oneway_airport_code.getText().toString());
            searchModel.setDepartureAirport(tv_oneway_airport_name.getText().toString());


            PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_CITY", searchModel.getReturnAirportCity());
            searchModel.setReturnAirportCode(tv_roundtrip_airport_code.getText().toString());
            searchModel.setReturnAirport(tv_roundtrip_airport_name.getText().toString());

            // The departure string is not refreshed from the Date here; the Date is rebuilt from
            // whatever string the picker or setUpView last stored.
            PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_DATE", CommonFunctions.getdayofmonth(searchModel.getDepartureDate()));
            searchModel.setDepartureDateString(searchModel.getDepartureDateString());
            searchModel.setDepartureDate(setdateValue(searchModel.getDepartureDateString()));


            // The English class name is taken again from the selected position, so the flight
            // class matches the spinner at submit time.
            PreferenceUtils.putSharedValue(getActivity(), "DEP_TRIP_CLASS", spClass.getSelectedItem().toString());
            String[] classesD = {"Economy", "Premium Economy", "Business Class", "First Class"};
            int sele = spClass.getSelectedItemPosition();
            searchModel.setFlightClass(classesD[sele]);

            PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_DATE", CommonFunctions.getdayofmonth(searchModel.getReturnDate()));
            searchModel.setReturnDateString(searchModel.getReturnDateString());
            searchModel.setReturnDate(setdateValue(searchModel.getReturnDateString()));

            // The counts are saved from the view text, which matches the values just stored in the
            // model.
            PreferenceUtils.putSharedValue(getActivity(), "ADULT_COUNT", Integer.parseInt(tv_adult_count.getText().toString()));
            PreferenceUtils.putSharedValue(getActivity(), "CHILD_COUNT", Integer.parseInt(tv_child_count.getText().toString()));
            PreferenceUtils.putSharedValue(getActivity(), "INFANT_COUNT", Integer.parseInt(tv_infant_count.getText().toString()));

            PreferenceUtils.putSharedValue(getActivity(), "PREFERRED", tv_preferred.getText().toString());


            // Round trip saves the tag directly as the code, while the one-way branch parses the
            // code out of the label.
            PreferenceUtils.putSharedValue(getActivity(), "PREFERRED_CODE", tv_preferred.getTag() == null ? "" : tv_preferred.getTag().toString());

            searchModel.setPreferredAirline(tv_preferred.getText().toString());
            searchModel.setPreferredAirlineCode(tv_preferred.getTag() == null ? "" : tv_preferred.getTag().toString());
            PreferenceUtils.putSharedValue(getActivity(), "DIRECT", cb_direct.isChecked());
            searchModel.setDirect(cb_direct.isChecked());

        }
        // prepareUrl reads searchModel after all the setters above have run, so it has to stay
        // after them.
        String url = prepareUrl(searchModel);
        Intent intent = new Intent(getActivity(), FlightResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole model is passed as an extra, together with the request path and the api list.
        intent.putExtra("SEARCH_MODEL", searchModel);
        intent.putExtra("url", url);
        intent.putStringArrayListExtra("APILIST", apiList);
        startActivity(intent);

    }

    /**
     * Returns false after showing an alert for the first check that fails, and true when both
     * checks pass.
     */
    private boolean validateData() {
        // Both airport codes must be filled in and must differ; a departure never set holds the
        // blank default " " of the IP-based code. The error dialogs come from MulticityFragment.
        if (tv_oneway_airport_code.getText().toString().trim().equals("") || tv_roundtrip_airport_code.getText().toString().equals("")) {
            MulticityFragment.showAlert(getActivity(), getResources().getString(R.string.error_msg_empty_dep_arr));
            return false;
        }
        // The codes are compared as exact strings, so two codes count as the same only when their
        // characters match.
        if (tv_oneway_airport_code.getText().toString().equals(tv_roundtrip_airport_code.getText().toString())) {
            MulticityFragment.showAlert(getActivity(), getResources().getString(R.string.error_msg_same_dep_arr));
            return false;
        }
        return true;
    }

    /**
     * Applies the result from one of the three picker screens. A missing intent, or any result
     * other than RESULT_OK such as the user backing out, leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case ReqDept: {
                // The chosen airport arrives as a serialized FlightListItem under the source
                // extra.
                FlightListItem depItem = (FlightListItem) data.getSerializableExtra("source");

                // The model's airport name leaves out the country, which the label built below
                // adds for single airports.
                searchModel.setDepartureAirportCode(depItem.getCode());
                if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                    if (depItem.isIsallairport())
                        searchModel.setDepartureAirport(depItem.getCity() + " " + depItem.getName());
                    else
                        searchModel.setDepartureAirport(depItem.getName());
                    // Both the one-way and the round-trip city fields get the chosen city,
                    // whichever trip type is active, in the language of the Language preference.
                    searchModel.setOnewaydepAirportCity(depItem.getCity());
                    searchModel.setDepartureAirportCity(depItem.getCity());
                } else {
                    if (depItem.isIsallairport())
                        searchModel.setDepartureAirport(depItem.getArabiccity() + " " + depItem.getArabicname());
                    else
                        searchModel.setDepartureAirport(depItem.getArabicname());
                    searchModel.setOnewaydepAirportCity(depItem.getArabiccity());
                    searchModel.setDepartureAirportCity(depItem.getArabiccity());
                }

                // The code shown here is the one submitData copies into the model. It is also
                // saved under the trip type's key.
                tv_oneway_airport_code.setText(depItem.getCode());
                if (searchModel.getTripType() == FlightConstants.ONEWAY)
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_CODE", tv_oneway_airport_code.getText().toString());
                else
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_CODE", tv_oneway_airport_code.getText().toString());

                // An all-airport item shows city and name joined by a space. A single airport
                // shows city - name - country.
                if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                    tv_oneway_airport_name.setText(depItem.isIsallairport() ? depItem.getCity() + " " + depItem.getName() : depItem.getCity() + " - " + depItem.getName() + " - " + depItem.getCountryname());
                else {
                    tv_oneway_airport_name.setText(depItem.isIsallairport() ? depItem.getArabiccity() + " " + depItem.getArabicname() : depItem.getArabiccity() + " - " + depItem.getArabicname() + " - " + depItem.getArabiccountryname());
                }

                // Names are saved in both languages so that setUpView can show whichever language
                // is active next time.
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_AIRPORT", depItem.getName());
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_AIRPORT_ARABIC", depItem.getArabicname());

                } else {
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_AIRPORT", depItem.getName());
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_AIRPORT_ARABIC", depItem.getArabicname());
                }
                // The all-airport flag is stored as Y or N, the form in which prepareUrl places it
                // in the path.
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    if (depItem.isIsallairport())
                        searchModel.setOnewaydepAllAirport("Y");
                    else
                        searchModel.setOnewaydepAllAirport("N");
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_DEP_ALL_AIRPORT", searchModel.getOnewaydepAllAirport());
                } else {
                    if (depItem.isIsallairport())
                        searchModel.setDepartureAllAirport("Y");
                    else
                        searchModel.setDepartureAllAirport("N");
                    PreferenceUtils.putSharedValue(getActivity(), "DEPARTURE_ALL_AIRPORT", searchModel.getDepartureAllAirport());
                }

                // The whole item is also saved as JSON under departure_data.
                String strDepData = CommonFunctions.getGSONBuilder().toJson(depItem);

                PreferenceUtils.putSharedValue(getActivity(), "departure_data", strDepData);
            }
            break;

            // Mirrors the ReqDept case for the destination, writing the return fields, the
            // right-hand views and arrival_data.
            case ReqRet: {
                FlightListItem desItem = (FlightListItem) data.getSerializableExtra("source");

                searchModel.setReturnAirportCode(desItem.getCode());
                if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
                    if (desItem.isIsallairport())
                        searchModel.setReturnAirport(desItem.getCity() + " " + desItem.getName());
                    else
                        searchModel.setReturnAirport(desItem.getName());
                    searchModel.setOnewayretAirportCity(desItem.getCity());
                    searchModel.setReturnAirportCity(desItem.getCity());
                } else {
                    if (desItem.isIsallairport())
                        searchModel.setReturnAirport(desItem.getArabiccity() + " " + desItem.getArabicname());
                    else
                        searchModel.setReturnAirport(desItem.getArabicname());
                    searchModel.setOnewayretAirportCity(desItem.getArabiccity());
                    searchModel.setReturnAirportCity(desItem.getArabiccity());
                }

                tv_roundtrip_airport_code.setText(desItem.getCode());
                if (searchModel.getTripType() == FlightConstants.ONEWAY)
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_CODE", tv_roundtrip_airport_code.getText().toString());
                else
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_CODE", tv_roundtrip_airport_code.getText().toString());

                // Uses the same label rules as the departure: space-joined for all-airport items
                // and separated parts for single airports.
                if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
                    tv_roundtrip_airport_name.setText(desItem.isIsallairport() ? desItem.getCity() + " " + desItem.getName() : desItem.getCity() + " - " + desItem.getName() + " - " + desItem.getCountryname());
                else
                    tv_roundtrip_airport_name.setText(desItem.isIsallairport() ? desItem.getArabiccity() + " " + desItem.getArabicname() : desItem.getArabiccity() + " - " + desItem.getArabicname() + " " + desItem.getArabiccountryname());

                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_AIRPORT", desItem.getName());
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_AIRPORT_ARABIC", desItem.getArabicname());
                } else {
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_AIRPORT", desItem.getName());
                    PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_AIRPORT_ARABIC", desItem.getArabicname());
                }

                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    if (desItem.isIsallairport())
                        searchModel.setOnewayretAllAirport("Y");
                    else
                        searchModel.setOnewayretAllAirport("N");
                    PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_RET_ALL_AIRPORT", searchModel.getOnewayretAllAirport());
                } else {
                    if (desItem.isIsallairport())
                        searchModel.setReturnAllAirport("Y");
                    else
                        searchModel.setReturnAllAirport("N");
                    PreferenceUtils.putSharedValue(getActivity(), "RETURN_ALL_AIRPORT", searchModel.getReturnAllAirport());
                }
                String strArrData = CommonFunctions.getGSONBuilder().toJson(desItem);

                PreferenceUtils.putSharedValue(getActivity(), "arrival_data", strArrData);
            }
            break;
            // The airline screen returns a name and a subname, and the subname is used as the
            // airline code.
            case prefered_req: {
                data.getStringExtra("code");
                String preferredAirlineName = data.getStringExtra("name");
                String preCode = data.getStringExtra("subname");

                searchModel.setPreferredAirlineCode(preCode);
                searchModel.setPreferredAirline(preferredAirlineName);
                // The label is built as name-code, the form submitData splits at the last hyphen
                // for one-way searches.
                tv_preferred.setText(preferredAirlineName + "-" + preCode);
                tv_preferred.setTag(preCode);

                iv_preferred_close.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Opens a calendar dialog on the departure side (selection 1) or the return side (selection
     * 2). Two listeners take turns on the one calendar. departureSelector writes the departure,
     * resets the return to it and, for round trips, moves to the return side. returnSelector
     * writes the return and, once two dates are held, hands the calendar back to
     * departureSelector. Each pick goes straight into searchModel and the form views, so closing
     * the dialog by any route keeps the last pick.
     */
    private void showDatePickerWithApply(final int selection) {
        final ArrayList<Date> dates = new ArrayList<>();
        final Calendar nextYear, threeMonth;
        // The departure can be picked up to 311 days ahead and the return up to 312 days ahead,
        // both counted from when the dialog opens.
        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DAY_OF_YEAR, 311);
        final Date nextYearCheckin = nextYear.getTime();

        threeMonth = Calendar.getInstance();
        threeMonth.add(Calendar.DAY_OF_YEAR, 312);
        final Date nextYearCheckout = threeMonth.getTime();

        final Dialog dialogDate = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setGravity(Gravity.TOP);
        dialogDate.setContentView(R.layout.dialog_date_picker);

        // A fresh model gets today and tomorrow here, so the duration text and the calendar setup
        // always have both dates.
        if (searchModel.getDepartureDate() == null)
            searchModel.setDepartureDate(currday.getTime());
        if (searchModel.getReturnDate() == null)
            searchModel.setReturnDate(tomorrow.getTime());

        // One-way hides the return side and the duration. INVISIBLE keeps their space in the
        // layout, unlike GONE.
        if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
            dialogDate.findViewById(R.id.ll_to_date).setVisibility(View.VISIBLE);
        } else {
            ((TextView) dialogDate.findViewById(R.id.header)).setText(getResources().getString(R.string.select_date));
            dialogDate.findViewById(R.id.ll_to_date).setVisibility(View.INVISIBLE);
            dialogDate.findViewById(R.id.tv_duration).setVisibility(View.INVISIBLE);
        }

        if (selection == 1)
            dialogDate.findViewById(R.id.tv_duration).setVisibility(View.INVISIBLE);

        final LinearLayout llFromDate = (LinearLayout) dialogDate.findViewById(R.id.ll_from_date);
        final LinearLayout llToDate = (LinearLayout) dialogDate.findViewById(R.id.ll_to_date);

        final TextView tvFromDate = (TextView) dialogDate.findViewById(R.id.tv_from);
        final TextView tvToDate = (TextView) dialogDate.findViewById(R.id.tv_to);
        final CalendarPickerView calendar = (CalendarPickerView) dialogDate.findViewById(R.id.calendar_view);
        TextView tvApply = (TextView) dialogDate.findViewById(R.id.tv_apply);
        ImageView close = (ImageView) dialogDate.findViewById(R.id.iv_close);
        // Cancelling, unlike Apply's dismiss, also runs the cancel listener below.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.cancel();
            }
        });
        // Example: with both dates at midnight two days apart, daysBetween gives 3, because both
        // end days are counted.
        if (searchModel.getDepartureDate() != null && searchModel.getReturnDate() != null) {
            TextView tvDuration = (TextView) dialogDate.findViewById(R.id.tv_duration);
            tvDuration.setText(getResources().getString(R.string.trip_dur) + " " + daysBetween(searchModel.getDepartureDate(), searchModel.getReturnDate()) + " " + getResources().getString(R.string.days));
        }
        // Runs on cancel, from the close icon or the back key, but not on Apply. It re-applies the
        // model's own dates, so it redraws the picks already made rather than undoing them, and
        // rewrites the date strings with sdfUrl.
        dialogDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                searchModel.setDepartureDate(searchModel.getDepartureDate());
                searchModel.setReturnDate(searchModel.getReturnDate());
                searchModel.setOnewayDate(searchModel.getDepartureDate());
                String depDate = CommonFunctions.printDateDay(searchModel.getDepartureDate());
                depDate.split(",");
                setDateToView(tv_date_departure, depDate);
                tv_depart_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDate()));
                tv_depart_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDate()));
                // Departure date string
                searchModel.setDepartureDateString(sdfUrl.format(searchModel.getDepartureDate()));
                searchModel.setOnewayDateString(sdfUrl.format(searchModel.getDepartureDate()));

                String retDate = CommonFunctions.printDateDay(searchModel.getReturnDate());
                retDate.split(",");
                setDateToView(tv_date_return, retDate);
                tv_return_day.setText(CommonFunctions.printWeekDay(searchModel.getReturnDate()));
                tv_return_month.setText(CommonFunctions.printMonth(searchModel.getReturnDate()));
                // Return date string
                searchModel.setReturnDateString(sdfUrl.format(searchModel.getReturnDate()));

            }
        });
        // Seeds the local list with the departure and, when the return is a different Date object,
        // with the return as well.
        dates.clear();
        dates.add(searchModel.getDepartureDate());
        if (searchModel.getDepartureDate() != searchModel.getReturnDate()) {
            dates.add(searchModel.getReturnDate());
        }
        final CalendarPickerView.OnDateSelectedListener departureSelector = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                searchModel.setDepartureDate(date);
                searchModel.setOnewayDate(date);
                // In SINGLE mode the selected date is the one just picked, so the return is reset
                // to the departure day until the return side is used.
                Calendar returnDate = Calendar.getInstance();
                returnDate.setTime(calendar.getSelectedDate());
                returnDate.add(Calendar.DAY_OF_YEAR, 0);
                searchModel.setReturnDate(returnDate.getTime());
                String date1 = CommonFunctions.printDateDay(searchModel.getDepartureDate());
                tvFromDate.setText(ChangeDateFormt(searchModel.getDepartureDate()));
                setDateToView(tv_date_departure, date1);
                tv_depart_day.setText(CommonFunctions.printWeekDay(searchModel.getDepartureDate()));
                tv_depart_month.setText(CommonFunctions.printMonth(searchModel.getDepartureDate()));

                searchModel.setDepartureDateString(sdfUrl.format(searchModel.getDepartureDate()));
                searchModel.setOnewayDateString(sdfUrl.format(searchModel.getDepartureDate()));

                String date2 = CommonFunctions.printDateDay(searchModel.getReturnDate());
                setDateToView(tv_date_return, date2);
                tv_return_day.setText(CommonFunctions.printWeekDay(searchModel.getReturnDate()));
                tv_return_month.setText(CommonFunctions.printMonth(searchModel.getReturnDate()));

                // sdfPrint has the same pattern as sdfUrl, so this string matches the format of
                // the departure string.
                searchModel.setReturnDateString(sdfPrint.format(searchModel.getReturnDate()));
                // For round trips, move on to picking the return date
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    // After 250 ms the to-date row is clicked, which re-inits the calendar in
                    // RANGE mode starting at the new departure.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llToDate.performClick();
                        }
                    }, 250);
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        };
        // Handles taps while the calendar is in RANGE mode from the departure onward.
        final CalendarPickerView.OnDateSelectedListener returnSelector = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                dialogDate.findViewById(R.id.tv_duration).setVisibility(View.VISIBLE);

                // Picking the departure day again only redraws the range with the current dates
                // and returns, leaving the return date and its views unchanged.
                if (searchModel.getDepartureDate().equals(date)) {
                    calendar.init(searchModel.getDepartureDate(), nextYearCheckout, locale).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(dates);
                    return;

                }

                // Strip the time part from the departure date
                Calendar cal = null;
                // With the departure at midnight, a return picked at midnight two days later
                // differs by 172,800,000 ms, which is 2 days, so the duration shows 3.
                try {
                    cal = Calendar.getInstance();
                    cal.setTime(searchModel.getDepartureDate());
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    searchModel.setDepartureDate(cal.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                searchModel.setReturnDate(date);
                String date1 = CommonFunctions.printDateDay(searchModel.getReturnDate());
                setDateToView(tv_date_return, date1);
                tv_return_day.setText(CommonFunctions.printWeekDay(searchModel.getReturnDate()));
                tv_return_month.setText(CommonFunctions.printMonth(searchModel.getReturnDate()));
                tvToDate.setText(ChangeDateFormt(searchModel.getReturnDate()));
                searchModel.setReturnDate(date);
                // This return string comes from getdayofmonth, while the other handlers use the
                // sdfPrint or sdfUrl format.
                searchModel.setReturnDateString(CommonFunctions.getdayofmonth(searchModel.getReturnDate()));

                TextView tvDuration = (TextView) dialogDate.findViewById(R.id.tv_duration);
                tvDuration.setText(getResources().getString(R.string.trip_dur) + " " + daysBetween(searchModel.getDepartureDate(), searchModel.getReturnDate()) + " " + getResources().getString(R.string.days));

                // Rebuilds the local list so that a redraw preselects departure and return. A
                // same-day pair holds a single date.
                dates.clear();
                dates.add(searchModel.getDepartureDate());
                if (!searchModel.getDepartureDate().equals(searchModel.getReturnDate())) {
                    dates.add(searchModel.getReturnDate());
                }
                // When a tap leaves only one date selected, the calendar is re-initialised in
                // RANGE mode to show departure and return together and is scrolled to the return.
                if (calendar.getSelectedDates().size() == 1) {
                    calendar.init(searchModel.getDepartureDate(), nextYearCheckout, locale).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(dates);
                    calendar.scrollToDate(searchModel.getReturnDate());

                }
                // Once a full range is held, the next calendar tap is handled as a new departure.
                if (dates.size() > 1)
                    calendar.setOnDateSelectedListener(departureSelector);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        };
        View.OnClickListener o;
        // One listener serves both header rows and dispatches on id. The from row re-inits SINGLE
        // mode from today, and the to row re-inits RANGE mode from the departure.
        llFromDate.setOnClickListener(o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_from_date:
                        // The departure side runs from today to nextYearCheckin with the current
                        // departure preselected, and the duration is hidden.
                        calendar.init(currday.getTime(), nextYearCheckin, locale).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(searchModel.getDepartureDate());
                        calendar.setOnDateSelectedListener(departureSelector);
                        dialogDate.findViewById(R.id.tv_duration).setVisibility(View.INVISIBLE);
                        llToDate.setBackgroundResource(android.R.color.transparent);
                        dialogDate.findViewById(R.id.v_from).setBackgroundResource(R.color.theme_flight);
                        dialogDate.findViewById(R.id.v_to).setBackgroundResource(R.color.transparent);
                        TextView tvDuration = (TextView) dialogDate.findViewById(R.id.tv_duration);
                        tvDuration.setText(getResources().getString(R.string.trip_dur) + " " + daysBetween(searchModel.getDepartureDate(), searchModel.getReturnDate()) + " " + getResources().getString(R.string.days));


                        break;
                    case R.id.ll_to_date: {
                        // When the dialog was opened from the return row (selection 2), the
                        // current return is preselected as well; otherwise only the departure is.
                        dates.clear();
                        dates.add(searchModel.getDepartureDate());
                        if (selection == 2)
                            dates.add(searchModel.getReturnDate());

                        calendar.init(searchModel.getDepartureDate(), nextYearCheckout, locale).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(dates);
                        calendar.setOnDateSelectedListener(returnSelector);

                        dialogDate.findViewById(R.id.v_from).setBackgroundResource(R.color.transparent);
                        dialogDate.findViewById(R.id.v_to).setBackgroundResource(R.color.theme_flight);

                    }
                    break;
                }
            }
        });
        llToDate.setOnClickListener(o);

        // For round trips, Apply keeps the dialog open and shows a toast while the to-date header
        // still reads the select_date text. For one-way it closes at once.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    if (tvToDate.getText().toString().equals(getResources().getString(R.string.select_date)))
                        Toast.makeText(getActivity(), R.string.error_return_date, Toast.LENGTH_SHORT).show();
                    else
                        dialogDate.dismiss();
                } else
                    dialogDate.dismiss();
            }
        });

        // Dismissal, which also follows a cancel, re-enables the return row.
        dialogDate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ll_return_date_container.setEnabled(true);
            }
        });
        tvFromDate.setText(getHeaderDateFormat(searchModel.getDepartureDate()));
        dialogDate.show();
        // Clicking the matching header after show() sets the calendar's mode, range and listener
        // for the side that was asked for.
        if (selection == 1) {
            llFromDate.performClick();
        } else if (selection == 2)
            llToDate.performClick();
    }

    /**
     * Counts the days inclusively: whole days between the two times, truncated toward zero, plus
     * one. Examples: 1.5 days apart gives 1 + 1 = 2, the same moment gives 1, and d2 one full day
     * before d1 gives -1 + 1 = 0.
     */
    public int daysBetween(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        int i = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        return i + 1;
    }

    /**
     * Sets the text and logs it. It is a separate overload from the four-view version below.
     */
    private void setDateToView(TextView tvDate, String date) {
        tvDate.setText(date);
        Logger.e("date format", "" + date);
    }

    /**
     * Reloads the counts from the saved preferences of the active trip type each time it opens, so
     * an earlier OK that was not followed by a search is not carried over. The buttons are
     * re-bound on each opening; setOnClickListener replaces the old listener, so handlers do not
     * pile up.
     */
    public void showtraveller() {
        AppCompatImageView iv_close_dialog = travellerDialog.findViewById(R.id.iv_close_dialog);
        AppCompatImageView btn_minus_adult = travellerDialog.findViewById(R.id.btn_minus_adult);
        AppCompatImageView btn_plus_adult = travellerDialog.findViewById(R.id.btn_plus_adult);
        AppCompatImageView btn_minus_child = travellerDialog.findViewById(R.id.btn_minus_child);
        AppCompatImageView btn_plus_child = travellerDialog.findViewById(R.id.btn_plus_child);
        AppCompatImageView btn_minus_infant = travellerDialog.findViewById(R.id.btn_minus_infant);
        AppCompatImageView btn_plus_infant = travellerDialog.findViewById(R.id.btn_plus_infant);

        if (searchModel.getTripType() == FlightConstants.ONEWAY) {
            intAdultCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_ADULT_COUNT", 1);
            intChildCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_CHILD_COUNT", 0);
            intInfantCount = PreferenceUtils.getSharedValue(getActivity(), "ONEWAY_INFANT_COUNT", 0);

        } else {
            intAdultCount = PreferenceUtils.getSharedValue(getActivity(), "ADULT_COUNT", 1);
            intChildCount = PreferenceUtils.getSharedValue(getActivity(), "CHILD_COUNT", 0);
            intInfantCount = PreferenceUtils.getSharedValue(getActivity(), "INFANT_COUNT", 0);
        }
        tv_adult_count.setText(String.valueOf(intAdultCount));
        // A snapshot taken at opening, used by the close icon to put the count texts back.
        final int openAdultCount = intAdultCount;
        final int openChildCount = intChildCount;
        final int openInfantCount = intInfantCount;

        // Adults never drop below 1. If removing one leaves more infants than adults, one infant
        // is removed too: for example, 3 adults and 3 infants become 2 and 2.
        btn_minus_adult.setOnClickListener(view -> {
            if (intAdultCount > 1) {
                intAdultCount--;
                if (intInfantCount > intAdultCount) {
                    intInfantCount--;
                    tv_infant_count.setText(String.valueOf(intInfantCount));
                }
                tv_adult_count.setText(String.valueOf(intAdultCount));
            }
        });

        // An adult is added only while the total is under 9. For example, 5 adults, 2 children and
        // 2 infants total 9, so plus does nothing and the text is redrawn unchanged.
        btn_plus_adult.setOnClickListener(view -> {
            if (intAdultCount < 9 && (intAdultCount + intChildCount + intInfantCount) < 9) {

                intAdultCount++;
            }
            Logger.d("Adult Count", "" + intAdultCount);
            tv_adult_count.setText(String.valueOf(intAdultCount));
        });

        tv_child_count.setText(String.valueOf(intChildCount));

        // Children are capped at 8 and also stop once the total reaches 9.
        btn_plus_child.setOnClickListener(view -> {
            if (intChildCount < 8 && (intAdultCount + intChildCount + intInfantCount) < 9) {
                intChildCount++;
            }
            tv_child_count.setText(String.valueOf(intChildCount));
        });


        // Children never go below 0.
        btn_minus_child.setOnClickListener(view -> {
            if (intChildCount > 0) {
                intChildCount--;
            }
            tv_child_count.setText(String.valueOf(intChildCount));
        });

        tv_infant_count.setText(String.valueOf(intInfantCount));

        // Infants never go below 0, and removing one never breaks the infants-to-adults rule.
        btn_minus_infant.setOnClickListener(view -> {
            if (intInfantCount > 0) {
                intInfantCount--;

            }
            tv_infant_count.setText(String.valueOf(intInfantCount));
        });

        // Infants are capped at 4, stop at a total of 9, and never exceed the adults. With 2
        // adults and 2 infants, plus does nothing.
        btn_plus_infant.setOnClickListener(view -> {
            if (intInfantCount < 4 && (intAdultCount + intChildCount + intInfantCount) < 9 && intInfantCount < intAdultCount) {
                intInfantCount++;
            }
            tv_infant_count.setText(String.valueOf(intInfantCount));
        });

        AppCompatImageView ok = travellerDialog.findViewById(R.id.iv_ok);

        // OK writes the counts into the summary line and into the model fields for the active trip
        // type. Preferences are written only by submitData.
        ok.setOnClickListener(view -> {
            tvAdultCount.setText(intAdultCount + " " + getString(R.string.adult) + ", " + intChildCount + " " + getString(R.string.child) + ", " + intInfantCount + " " + getString(R.string.infant));

            if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                searchModel.setOneway_adultCount(intAdultCount);
                searchModel.setOneway_childCount(intChildCount);
                searchModel.setOneway_infantCount(intInfantCount);
            } else {
                searchModel.setAdultCount(intAdultCount);
                searchModel.setChildCount(intChildCount);
                searchModel.setInfantCount(intInfantCount);
            }

            travellerDialog.dismiss();
        });

        // Close puts back only the dialog texts. submitData reads those texts, so closing the
        // dialog leaves the search counts as they were when it opened.
        iv_close_dialog.setOnClickListener(view -> {
            tv_adult_count.setText(String.valueOf(openAdultCount));
            tv_child_count.setText(String.valueOf(openChildCount));
            tv_infant_count.setText(String.valueOf(openInfantCount));
            travellerDialog.dismiss();
        });

        travellerDialog.show();

    }

    /**
     * Opens the airport search screen with a hint. The result returns to onActivityResult under
     * the given request code.
     */
    public void searchAirport(int req, String strHint) {
        Intent i7 = new Intent(getActivity(), FlightSearch.class);
        i7.putExtra("hint", strHint);
        startActivityForResult(i7, req);

    }

    /**
     * Expects at least four parts: index 3 is the day, parts 0 and 1 are joined for the weekday
     * line, and part 2 is the month.
     */
    private void setDateToView(TextView day, TextView week, TextView month, String[] dates) {
        day.setText(dates[3]);
        week.setText(dates[0] + ", " + dates[1]);
        month.setText(dates[2]);
    }

    /**
     * Builds the results request path from searchModel, joining segments with / and -. The
     * segments are: route and date, counts as A-n-C-n-I-n, class, direct flag, airline,
     * all-airport flags, a literal false, the currency, the {{apiID}} token as written, a random
     * 6-character string and 0. For example, a round trip from XXX to YYY with 2 adults, 1 child
     * and no preferred airline contains XXX-YYY-date_YYY-XXX-date/A-2-C-1-I-0 and then all_flight.
     */
    public static String prepareUrl(FlightSearchModel searchModel) {
        String url = "";
        String preferredAirline;
        // An empty preferred code becomes all_flight. The code must not be null, since equals is
        // called on it.
        if (searchModel.getPreferredAirlineCode().equals(""))
            preferredAirline = "all_flight";
        else
            preferredAirline = searchModel.getPreferredAirlineCode();

        // The round-trip form adds the reverse leg after an underscore and lists both classes.
        // Every other trip type gets the one-way form with a single leg and a single class.
        if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
            url = "https://api.flightbooking.example/api/Flight/Results/RoundTrip/" +
                    searchModel.getDepartureAirportCode() + "-" + searchModel.getReturnAirportCode() + "-" + getDatefromat(searchModel.getDepartureDate()) +
                    "_" + searchModel.getReturnAirportCode() + "-" + searchModel.getDepartureAirportCode() + "-" + getDatefromat(searchModel.getReturnDate()) +
                    "/A-" + searchModel.getAdultCount() + "-C-" + searchModel.getChildCount() + "-I-" + searchModel.getInfantCount() +
                    "/" + searchModel.getDepartureClass() + "-" + searchModel.getReturnClass() + "/" + searchModel.isDirect() + "/" + preferredAirline +
                    "/" + searchModel.getDepartureAllAirport() + "-" + searchModel.getReturnAllAirport() + "/" + "false" + "/" + CommonFunctions.strCurrency + "/{{apiID}}/Flight/" + CommonFunctions.getRandomString(6) + "/0";

        } else {
            url = "https://api.flightbooking.example/api/Flight/Results/OneWay/" +
                    searchModel.getDepartureAirportCode() + "-" + searchModel.getReturnAirportCode() + "-" + getDatefromat(searchModel.getDepartureDate()) +
                    "/A-" + searchModel.getAdultCount() + "-C-" + searchModel.getChildCount() + "-I-" + searchModel.getInfantCount() +
                    "/" + searchModel.getDepartureClass() + "/" + searchModel.isDirect() + "/" + preferredAirline +
                    "/" + searchModel.getDepartureAllAirport() + "-" + searchModel.getReturnAllAirport() + "/" + "false" + "/" + CommonFunctions.strCurrency + "/{{apiID}}/Flight/" + CommonFunctions.getRandomString(6) + "/0";
        }
        return url;
    }

    /**
     * Formats the date as a two-digit day, an English month abbreviation and a four-digit year,
     * with no separators. The date must not be null, or the formatter throws.
     */
    public static String getDatefromat(Date date) {
        return new SimpleDateFormat("ddMMMyyyy", new Locale("en")).format(date);
    }

}
