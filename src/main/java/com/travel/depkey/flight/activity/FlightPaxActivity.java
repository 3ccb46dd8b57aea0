/*
 * Collects traveller details for one chosen flight trip and sends them on to the review screen.
 * onCreate reads the trip and search context from the intent, draws the journey summary and fare,
 * gates the book button on login and membership, and starts a token check. While isFirstCall is
 * true, onTaskComplete runs GetPaxDetails, and showDetailedView turns its response into one form
 * per adult, child and infant in llDetails, in that order. submit validates those forms into
 * passengerModel, clears isFirstCall and checks the token again, so the next onTaskComplete saves
 * pax_info and runs PaxDetailSubmission, which opens FlightPaxReviewActivity. Form index,
 * llDetails child index and server passenger index must stay aligned.
 */
package com.travel.depkey.flight.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.adapter.CustomAdapter;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.helper.BaggageList;
import com.travel.depkey.flight.helper.BoardingInfos;
import com.travel.depkey.flight.helper.CheckInList;
import com.travel.depkey.flight.helper.FrequentFlyerInfos;
import com.travel.depkey.flight.helper.LoginUser;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.CompanyGenQuoteDetail;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightPaxPaymentModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.PassengerInfo;
import com.travel.depkey.flight.model.Flightmodel.PassengerModel;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.model.FlightCommonHelper;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Authetication;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomDatePickerDialog;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.IsLoginCompleted;
import com.travel.depkey.utilities.IsTokenExpired;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.SocialLogin;
import com.travel.depkey.utilities.TaskCompleted;
import com.travel.depkey.utilities.Utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results of login, forgot-password and token checks come back through the implemented interfaces
 * into loginUser, onLogin, isLoginCompleted, onForgotPassword and onTaskComplete. Each of them
 * either reloads the passenger details or continues the submission, depending on isFirstCall.
 */
public class FlightPaxActivity extends BaseActivity implements LoginUser.LoginCompleted, TaskCompleted, Authetication.Callback, IsLoginCompleted, Authetications.Callback {
    private static final String TAG = "FlightPaxActivity";
    LinearLayout llFlightitem;
    LinearLayout llBookingBlock;
    LinearLayout llDetails;
    LinearLayout llFlightitem_round;
    LinearLayout llLoginLayout;
    /**
     * Passenger counts that size the forms and the submit loop. viewInitialize takes them from the
     * search model, using the multi-city fields for MULTICITY. printFareSummary then overwrites
     * each count whose type appears in the fare quote, so the quote wins when both sources are
     * present.
     */
    int Adultcount,Childcount,Infantcount;
    /**
     * Intent extra checked against "true" in any case; when it matches, getIntentValues logs in
     * again with the stored register credentials or the saved social bundle before any details are
     * loaded.
     */
    String fromRegister;
    LinearLayout llLogin;
    EditText edt_email, edt_password, etForgotEmail;
    CustomTextView tvPrice;
    CustomTextView tvFlightPrice;
    CustomTextView tvDiscountPrice;
    CustomTextView paxContinue;
    LinearLayout ll_login_block;
    /**
     * Gender codes indexed by title spinner position. Index 0 is the placeholder that validation
     * rejects, so submit only ever maps position 1 to the first code and later positions to the
     * second. arrInfantTitle plays the same role for infant forms.
     */
    public String arrTitle[] = {"Title", "M", "F"};
    public String arrInfantTitle[] = {"Title", "MI", "FI"};
    FlightDataHandler flightDataHandler;
    ArrayList<String> arrayAdult;
    ArrayList<String> arrayChild;
    /**
     * Tags put on each passenger form and later sent as its passenger type. They start as fixed
     * words; printFareSummary replaces them with the exact type strings from the fare quote, which
     * submit then compares case-insensitively with adult and child.
     */
    String strAdult;
    String strChild;
    String strInfant;
    String strCntryCode;
    private Spinner Spn;
    /**
     * Loop counters of layoutView that also serve as passenger indices: adult k is server
     * passenger k, and child k is server passenger Adultcount + k.
     */
    int aCount, cCount;
    /**
     * Journeys of the chosen trip; calendarFun reads the departure date of the first leg of
     * element 0 to set every birth-date bound.
     */
    ArrayList<FlightJourney> seleItem;
    private FlightTrip tripsModel;
    String s = null;
    int flag = 0;
    /**
     * isPassportRequired is replaced from the server's first passenger in showDetailedView before
     * layoutView reads it. isFirstCall picks what onTaskComplete does next: true loads details,
     * false submits the validated passengers.
     */
    boolean isPassportRequired = true, isFirstCall = true;
    /**
     * Trip id from the intent, only logged in submit. Being static, it is shared across instances
     * of this activity.
     */
    static String tripId;
    CommonFunctions cf;
    FlightTrip fItem;
    /**
     * Extra fees summed by submit from the selected baggage, check-in and priority options. Each
     * submit resets them to zero first, and onTaskComplete passes their values into
     * PaxDetailSubmission, which then forwards them to the review screen.
     */
    double baggageFee = 0.0, checkinFee = 0.0, priorityfee = 0.0;
    /**
     * Parsed booking-details response. layoutView, submit and PaxDetailSubmission all read it, so
     * showDetailedView must set it before any form exists. submit replaces its passenger model
     * with the validated one before the update request.
     */
    FlightPaxPaymentModel flightGetPaxModel = null;
    private DatePickerDialog datePickerDialog;
    static String sID;
    /**
     * Request info from the intent, serialised into both requests. PaxDetailSubmission sets its
     * display currency before serialising; for deals its unique id is the session key.
     */
    private RequestInfo ReqInfo;
    JSONObject jsonPaxModel = null;
    CallbackManager callbackManager;
    Dialog loaderDialog;
    /**
     * Validated passengers built by submit. onTaskComplete writes it to internal storage as
     * pax_info while the update request runs, and setFilledDataView reads it back to refill the
     * forms on the next details load.
     */
    PassengerModel passengerModel;
    /**
     * Fare quote rows of the trip, one per passenger type, read by printFareSummary to override
     * the passenger counts and type strings.
     */
    private ArrayList<CompanyGenQuoteDetail> jarray;
    Bundle bundle = new Bundle();
    Boolean paylater_selected = false;
    private static final int RC_SIGN_IN = 7;
    /**
     * Static handle to the most recent instance, assigned in viewInitialize.
     */
    static Activity activityFlightPax;
    /**
     * Raw response of the most recent PaxDetailSubmission request.
     */
    String result;

    private FlightSearchModel searchModel;

    /**
     * Set when the trip came from a deal. It switches the session key of GetPaxDetails to
     * ReqInfo's unique id and is forwarded to the login, register, renew and review screens.
     */
    private boolean isDeal = false;
    private String deals_response = null;
    /**
     * Login state as reported by the server's passenger model. Only when it is true does
     * showDetailedView hide the login layout and prefill the lead form.
     */
    private boolean blIsloggedIn = false;

    /**
     * Stays 0 when getDateDifference returns null, which keeps the renew-warning branch in
     * onCreate from matching.
     */
    int remainingDays = 0;

    // Fields of a guest user open the register prompt
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAlertBooking();
        }
    };

    /**
     * Order matters here. getIntentValues must fill searchModel and tripsModel before
     * viewInitialize reads them, dialogInitialization must create loaderDialog before
     * checkTokenExpired shows it, and calendarFun needs seleItem from viewInitialize.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashActivity.loadLocale(this);
        super.onCreate(savedInstanceState);
        CommonFunctions.loadAssets(this);
        setContentView(R.layout.activity_flight_pax);
        ButterKnife.bind(this);
        getIntentValues();
        viewInitialize();
        dialogInitialization();

        // Book button gate. A guest gets a disabled button. A member whose expiry check reports
        // true sees the booking block with renew, and book is disabled. A member with 1 to
        // expiryDays days left keeps book enabled but also sees renew. Anyone else books normally.
        if (PreferenceUtils.isLogined(this)) {
            // remaining membership days until the expiry date
            if (CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(this)) != null)
                remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(this)));
            // getExpiryDays must hold a plain integer string, or parseInt throws and onCreate
            // stops before the forms are set up.
            int expiryDays = Integer.parseInt(PreferenceUtils.getExpiryDays(this));

            if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(this))) {
                llBookingBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.btnLogin).setVisibility(View.GONE);
                findViewById(R.id.btnRegister).setVisibility(View.GONE);
                findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_book).setClickable(false);
                findViewById(R.id.btn_book).setEnabled(false);
            } else {
                // With expiryDays 15, a member with 10 days left takes this branch and sees renew
                // next to an enabled book button; with 30 days left the last branch applies. A
                // remainingDays of 0 falls through to the last branch.
                if (remainingDays > 0 && remainingDays <= expiryDays) {
                    llBookingBlock.setVisibility(View.GONE);
                    findViewById(R.id.btnLogin).setVisibility(View.GONE);
                    findViewById(R.id.btnRegister).setVisibility(View.GONE);
                    findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_book).setClickable(true);
                    findViewById(R.id.btn_book).setEnabled(true);
                } else {
                    llBookingBlock.setVisibility(View.GONE);
                    findViewById(R.id.btn_book).setClickable(true);
                    findViewById(R.id.btn_book).setEnabled(true);
                }
            }
        } else {
            findViewById(R.id.btn_book).setEnabled(false);
            findViewById(R.id.btn_book).setClickable(false);
        }
        setViewValues();
        viewClick();
        calendarFun();
        printFareSummary();
        setHeader();
        SplashActivity.loadLocale(FlightPaxActivity.this);
        // Starts the first token check. With isFirstCall still true its completion loads the
        // passenger details, so llDetails holds no forms until that request returns.
        checkTokenExpired();
        setFlightItems(seleItem);
    }

    /**
     * Reads the booking context passed by the search, deal or register flow. The intent must carry
     * extras, since getExtras() is dereferenced directly for every key.
     */
    private void getIntentValues() {
        strAdult = "Adult";
        strChild = "Child";
        strInfant = "Infant";
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
        // For a deal, the city fields used by the header are overwritten with the airport codes:
        // the departure and return fields for ROUNDTRIP, the one-way fields for every other trip
        // type.
        if (isDeal) {
            deals_response = getIntent().getStringExtra("deals");
            if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                searchModel.setDepartureAirportCity(searchModel.getDepartureAirportCode());
                searchModel.setReturnAirportCity(searchModel.getReturnAirportCode());
            } else {
                searchModel.setOnewaydepAirportCity(searchModel.getOnewaydepAirportCode());
                searchModel.setOnewayretAirportCity(searchModel.getOnewayretAirportCode());
            }
        }
        fromRegister = getIntent().getExtras().getString("fromRegister", null);
        sID = getIntent().getExtras().getString("sID", null);
        tripId = getIntent().getExtras().getString("tripID", null);
        ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
        tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
        paylater_selected = getIntent().getBooleanExtra("paylater_selected", false);
        // Returning from registration: log in again with the stored email and password, or with
        // the saved social login bundle. The results come back through the login callbacks below,
        // which unlock booking and run the token check again.
        if ("true".equalsIgnoreCase(fromRegister)) {
            if (!PreferenceUtils.isSocialLogin(this)) {
                Authetications auth = new Authetications(this, this);
                auth.login(PreferenceUtils.getRegisterEmail(this), PreferenceUtils.getRegisterPassword(this));
            } else {
                SocialLogin socialLogin = new SocialLogin(this, this);
                socialLogin.login(PreferenceUtils.getSocialLoginBundle(this));
            }
        }
    }

    /**
     * fItem ends up as the same object as tripsModel, so changes made through one, such as the
     * rules text blanked in GetPaxDetails, show through the other.
     */
    private void viewInitialize() {
        fItem = new FlightTrip();
        fItem = tripsModel;
        activityFlightPax = this;
        callbackManager = CallbackManager.Factory.create();
        flightDataHandler = new FlightDataHandler();
        cf = new CommonFunctions(FlightPaxActivity.this);
        llFlightitem = (LinearLayout) findViewById(R.id.llFlightitem);
        llFlightitem_round = (LinearLayout) findViewById(R.id.llFlightitem_round);
        llBookingBlock = (LinearLayout) findViewById(R.id.llBookingBlock);
        llLoginLayout = (LinearLayout) findViewById(R.id.ll_loginlayout);
        jarray = fItem.getCompanyGenQuoteDetails();
        seleItem = tripsModel.getFlightJourneys();
        llDetails = (LinearLayout) findViewById(R.id.ll_details);
        llLoginLayout = (LinearLayout) findViewById(R.id.ll_loginlayout);
        llLogin = (LinearLayout) findViewById(R.id.llLogin);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);
        etForgotEmail = findViewById(R.id.etForgotEmail);
        tvPrice = (CustomTextView) findViewById(R.id.tvPrice);
        tvFlightPrice = (CustomTextView) findViewById(R.id.tv_flight_price);
        tvDiscountPrice = (CustomTextView) findViewById(R.id.tv_flight_price_1);
        paxContinue = (CustomTextView) findViewById(R.id.pax_continue);

        ll_login_block = (LinearLayout) findViewById(R.id.ll_loginlayout);
        ll_login_block.setVisibility(View.GONE);

        // Multi-city searches keep their passenger counts in separate fields; every other trip
        // type reads the shared ones.
        if (searchModel.getTripType() != FlightConstants.MULTICITY) {
            Adultcount = searchModel.getAdultCount();
            Childcount = searchModel.getChildCount();
            Infantcount = searchModel.getInfantCount();
        } else {
            Adultcount = searchModel.getMultiAdultCount();
            Childcount = searchModel.getMultiChildCount();
            Infantcount = searchModel.getMultiInfantCount();
        }
        arrayAdult = new ArrayList<>();
        arrayChild = new ArrayList<>();
    }

    /**
     * Full-screen translucent loader that back does not dismiss. It is shared by the token check,
     * both requests and the forgot-password call, and each path dismisses it in its own completion
     * callback.
     */
    private void dialogInitialization() {
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
    }

    /**
     * Shows the final fare in both price labels. When the first fare quote row carries a discount,
     * the pre-discount price is shown struck through: a final fare of 100 with discount 20 shows
     * 120 struck through.
     */
    private void setViewValues() {
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvPrice, fItem.getFinalTotalFare());
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvFlightPrice, fItem.getFinalTotalFare());
        if (fItem.getCompanyGenQuoteDetails().get(0).getDiscount() > 0) {
            discountPrice = (fItem.getFinalTotalFare() + fItem.getCompanyGenQuoteDetails().get(0).getDiscount());
            CommonFunctions.setPriceCurrency(FlightPaxActivity.this, tvDiscountPrice, discountPrice);
            tvDiscountPrice.setPaintFlags(tvDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvDiscountPrice.setVisibility(View.VISIBLE);
        } else {
            tvDiscountPrice.setVisibility(View.GONE);
        }

        // Refund info value 0 shows the refundable label, 1 the refundable-with-charges label and
        // 2 the non-refundable label. Any other value leaves the label as the layout defines it.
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
    }

    /**
     * Pre-discount total computed in setViewValues for the struck-through label.
     */
    double discountPrice;
    /**
     * Wires the login panel toggles and the back arrow. The back arrow also has a case in clicker
     * that finishes the activity.
     */
    public void viewClick() {
        paxContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue reveals the login block that viewInitialize hid, and hides the
                // background prompt behind it.
                ll_login_block.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_login_bg).setVisibility(View.GONE);
            }
        });

        // txt_login_forgot returns from the forgot-password form to the login form; tv_forgot_pass
        // below does the reverse swap.
        findViewById(R.id.txt_login_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.llFogot).setVisibility(View.GONE);
                findViewById(R.id.llLogin).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.tv_forgot_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.llFogot).setVisibility(View.VISIBLE);
                findViewById(R.id.llLogin).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Date picker bounds filled by calendarFun. Month fields are zero-based as in Calendar, and
     * each min and max set brackets the birth dates allowed for one passenger type, or the
     * passport expiry dates.
     */
    int minYear, maxMonth, minDay, maxYear, minMonth, maxDay;
    int childminYear, childmaxMonth, childminDay, childmaxYear, childminMonth, childmaxDay;
    int infantminYear, infantmaxMonth, infantminDay, infantmaxYear, infantminMonth, infantmaxDay;
    int passportminYear, passportmaxMonth, passportminDay, passportmaxYear, passportminMonth, passportmaxDay;

    /**
     * Bounds are taken relative to the first leg's departure day D. Adults may be born from D
     * minus 100 years to D minus 12 years, children from the day after D minus 12 years to D minus
     * 2 years, and infants from the day after D minus 2 years up to today. Passports may expire
     * from today to D plus 25 years. The one-day steps keep the age bands from overlapping.
     */
    public void calendarFun() {
        Calendar c = Calendar.getInstance();
        // maximum year, month & day for infant is today
        infantmaxYear = c.get(Calendar.YEAR);
        infantmaxMonth = c.get(Calendar.MONTH);
        infantmaxDay = c.get(Calendar.DAY_OF_MONTH);
        // passport minimum like today's date
        passportminYear = c.get(Calendar.YEAR);
        passportminMonth = c.get(Calendar.MONTH);
        passportminDay = c.get(Calendar.DAY_OF_MONTH);
        // Departure strings must look like "MMM dd, yyyy" with English month names. On a parse
        // failure cal keeps the current time, so every bound is then counted from today instead of
        // the departure day.
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", new Locale("en"));
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(seleItem.get(0).getFlightItems().get(0).getDepartureDateString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // mYear is reset to the departure time before each offset, except for the child and infant
        // minimums, which step one day on from the maximum just read.
        Calendar mYear = Calendar.getInstance();
        mYear.setTime(cal.getTime());
        mYear.add(Calendar.YEAR, -12);
        // max year,month & day for Adult
        maxYear = mYear.get(Calendar.YEAR);
        maxMonth = mYear.get(Calendar.MONTH);
        maxDay = mYear.get(Calendar.DAY_OF_MONTH);
        mYear.add(Calendar.DAY_OF_MONTH, 1);
        // min year,month & day for child
        childminYear = mYear.get(Calendar.YEAR);
        childminMonth = mYear.get(Calendar.MONTH);
        childminDay = mYear.get(Calendar.DAY_OF_MONTH);
        // min year,month & day for Adult
        mYear.setTime(cal.getTime());
        mYear.add(Calendar.YEAR, -100);
        minYear = mYear.get(Calendar.YEAR);
        minMonth = mYear.get(Calendar.MONTH);
        minDay = mYear.get(Calendar.DAY_OF_MONTH);
        // max year,month & day for child
        mYear.setTime(cal.getTime());
        mYear.add(Calendar.YEAR, -2);
        childmaxYear = mYear.get(Calendar.YEAR);
        childmaxMonth = mYear.get(Calendar.MONTH);
        childmaxDay = mYear.get(Calendar.DAY_OF_MONTH);

        // Min year, month & day for infant
        mYear.add(Calendar.DAY_OF_MONTH, 1);
        infantminYear = mYear.get(Calendar.YEAR);
        infantminMonth = mYear.get(Calendar.MONTH);
        infantminDay = mYear.get(Calendar.DAY_OF_MONTH);

        // Passport Max Year selection
        mYear.setTime(cal.getTime());
        mYear.add(Calendar.YEAR, 25);
        passportmaxYear = mYear.get(Calendar.YEAR);
        passportmaxMonth = mYear.get(Calendar.MONTH);
        passportmaxDay = mYear.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Any passenger type other than "Adult" or "Child" is taken as infant, and a later row of the
     * same type overwrites an earlier one. An exception stops the loop but keeps the values
     * already read.
     */
    private void printFareSummary() {
        int i;
        try {
            for (i = 0; i < jarray.size(); i++) {
                if (jarray.get(i).getPassengerType().equals("Adult")) {
                    strAdult = jarray.get(i).getPassengerType();
                    Adultcount = jarray.get(i).getCount();
                } else if (jarray.get(i).getPassengerType().equals("Child")) {
                    strChild = jarray.get(i).getPassengerType();
                    Childcount = jarray.get(i).getCount();
                } else {
                    strInfant = jarray.get(i).getPassengerType();
                    Infantcount = jarray.get(i).getCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both header rows are filled by CommonFunctions from searchModel, so they show the airport
     * codes substituted for deals in getIntentValues.
     */
    private void setHeader() {
        LinearLayout ll_header_city = (LinearLayout) findViewById(R.id.ll_header_city);
        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        cf.setHeader(FlightPaxActivity.this, searchModel, ll_header_city, tv_date);

        LinearLayout ll_header_city1 = (LinearLayout) findViewById(R.id.ll_header_city1);
        HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
        cf.setTitle(FlightPaxActivity.this, searchModel, ll_header_city1, hScrollView, null, true);
    }

    /**
     * Draws one summary view per journey of tripsModel. ROUNDTRIP places the views side by side in
     * llFlightitem_round; every other type stacks them in llFlightitem. Any exception stops the
     * drawing at that journey and is only logged.
     */
    private void setFlightItems(ArrayList<FlightJourney> list) {
        try {
            int k = 0;
            for (FlightJourney i : tripsModel.getFlightJourneys()) {
                int hrsTT = 0, minTT = 0, daysTT = 0;

                // Inflate layout based on that parse data
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = null;
                // One-way uses the compact layout, whose logo view is iv_flight_logo_details;
                // other trip types use the result item layout with an airline name header.
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    view = inflater.inflate(R.layout.time_travel_container, null);
                } else {
                    view = inflater.inflate(R.layout.item_flight_result, null);
                }

                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    // Zero width with weight 1 splits the row equally between the outbound and
                    // return journeys.
                    view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }

                int size = i.getFlightItems().size();
                String stop1 = i.getFlightItems().get(0).getFlightName();
                ImageView iv_flight_logo;
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    iv_flight_logo = (ImageView) view.findViewById(R.id.iv_flight_logo_details);
                    iv_flight_logo.setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.ll_flight_name).setVisibility(View.VISIBLE);
                    iv_flight_logo = (ImageView) view.findViewById(R.id.iv_flight_logo);
                    ((TextView) view.findViewById(R.id.tvHeaderType)).setText(stop1);
                    view.findViewById(R.id.tvHeaderType).setSelected(true);
                }

                try {
                    // The logo address is a fixed image path plus the first leg's logo file name,
                    // loaded by Glide. A failure is logged and the logo view stays empty.
                    String url = "https://www.travel-portal.example/assets/images/" + i.getFlightItems().get(0).getFlightLogo();
                    Glide.with(this).load(url).into(iv_flight_logo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set value
                String dateString = i.getFlightItems().get(0).getDepartureDateString();

                ((TextView) view.findViewById(R.id.tv_depart_ccode)).setText(i.getFlightItems().get(0).getFlightInfo().getDepartureCityCode());

                String stop2 = i.getFlightItems().get(0).getDepartureCityName();
                // Times are joined as hours:minutes meridian and converted by getTime24Format. The
                // departure comes from the first leg and the arrival from the last leg, at index
                // size - 1.
                String departtime = i.getFlightItems().get(0).getDepartureTimeFormat().getHours() + ":" + i.getFlightItems().get(0).getDepartureTimeFormat().getMinutes() + " " + i.getFlightItems().get(0).getDepartureTimeFormat().getMeridian();

                ((TextView) view.findViewById(R.id.tv_depart_time)).setText(FlightCommonHelper.getTime24Format(departtime));

                ((TextView) view.findViewById(R.id.tv_arrival_ccode)).setText(i.getFlightItems().get(size - 1).getFlightInfo().getArrivalCityCode());

                String stop3 = i.getFlightItems().get(size - 1).getArrivalCityName();

                String arrivaltime = i.getFlightItems().get(size - 1).getArrivalTimeFormat().getHours() + ":" + i.getFlightItems().get(size - 1).getArrivalTimeFormat().getMinutes() + " " + i.getFlightItems().get(size - 1).getArrivalTimeFormat().getMeridian();
                ((TextView) view.findViewById(R.id.tv_arrival_time)).setText(FlightCommonHelper.getTime24Format(arrivaltime));

                // Zero parts are dropped: 1 day 0 h 30 m gives 1D:30m, and 2 h 0 m gives 2h:
                // before the colon is stripped below.
                String Days = i.getTotalDurations().getDays() == 0 ? "" : i.getTotalDurations().getDays() + "D:";
                String Hours = i.getTotalDurations().getHours() == 0 ? "" : i.getTotalDurations().getHours() + "h:";
                String Mins = i.getTotalDurations().getMinutes() == 0 ? "" : i.getTotalDurations().getMinutes() + "m";

                // With no minutes the hour part would end in a colon, so the colon is removed: 2h:
                // becomes 2h.
                if (i.getTotalDurations().getMinutes() == 0) {
                    Hours = Hours.replace(":", "");
                }

                // Stops are compared as text: 0 picks the direct label, 1 the one-stop label and
                // any other count the more-stops label, always prefixed by the number. The prefix
                // is only shown below when the count is above zero.
                String stops = i.getTotalStops().toString();
                String stopLabel;
                Log.e("Stops", stops);

                if (stops.equals("0")) {
                    stopLabel = getResources().getString(R.string.direct_flight);
                } else if (stops.equals("1")) {
                    stopLabel = getResources().getString(R.string.one_stop);
                } else {
                    stopLabel = getResources().getString(R.string.more_stop);
                }
                String stopsText = stops + " " + stopLabel;
                String totalduration = (Days + Hours + Mins);

                // Multi-city views show stops and duration in tvstops_time_holder and hide the
                // one-way holder; other trip types write the same text into
                // tv_stop_time_holder_oneway.
                if (searchModel.getTripType() == FlightConstants.MULTICITY) {
                    ((TextView) view.findViewById(R.id.tvstops_time_holder)).setText(totalduration);
                    if (i.getTotalStops() > 0)
                        ((TextView) view.findViewById(R.id.tvstops_time_holder)).setText(stopsText + " - " + totalduration);
                    view.findViewById(R.id.tv_stop_time_holder_oneway).setVisibility(View.GONE);
                } else {
                    ((TextView) view.findViewById(R.id.tv_stop_time_holder_oneway)).setText(totalduration);
                    if (i.getTotalStops() > 0)
                        ((TextView) view.findViewById(R.id.tv_stop_time_holder_oneway)).setText(stopsText + " - " + totalduration);
                }

                LinearLayout ll_transit_time_view = (LinearLayout) view.findViewById(R.id.ll_transit_time_view);
                LinearLayout ll_transittime_holder = (LinearLayout) view.findViewById(R.id.ll_transittime_holder);
                LinearLayout ll_stop = (LinearLayout) view.findViewById(R.id.ll_stops_holder);

                // A journey with a single leg gets a small direct-flight caption in the stops row.
                if (i.getFlightItems().size() == 1) {
                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(9f);
                    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textLayoutParams.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    String string = getResources().getString(R.string.direct_flight);
                    textView.setText(string);
                    textView.setLayoutParams(textLayoutParams);

                    ll_stop.addView(textView);
                }

                // Counts every leg from 1, whether or not it has a transit, and decides which
                // layovers get a dot and a city code.
                int legIndex = 1;
                for (FlightItem item : i.getFlightItems()) {
                    int total_transit_time_min = (item.getDurationPerLeg().getHours() * 60) + item.getDurationPerLeg().getMinutes();
                    /**
                     * ll_transittime_holder - contains the lines
                     * ll_stop - contains the city names
                     * ll_transit_time_view - contains the transit times
                     */
                    TextView tvCity = new TextView(this);
                    // Each leg adds an empty, equally weighted cell to ll_stop and a one-pixel
                    // grey line to ll_transittime_holder, so the route drawing keeps one segment
                    // per leg.
                    tvCity.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    textLayoutParams.gravity = Gravity.CENTER;
                    tvCity.setLayoutParams(textLayoutParams);
                    ll_stop.addView(tvCity);

                    TextView mLine = new TextView(this);
                    mLine.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams textLineLayoutParams = new LinearLayout.LayoutParams(0, 1, 1.0f);
                    textLineLayoutParams.gravity = Gravity.CENTER;
                    mLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    mLine.setBackgroundResource(R.color.grey);
                    mLine.setLayoutParams(textLineLayoutParams);
                    ll_transittime_holder.addView(mLine);

                    // Only legs with a positive transit time add to the running totals, which are
                    // summed part by part without carrying over: two 40-minute transits give 80m,
                    // not 1h:20m.
                    if ((item.getTransitTime().getDays() * 24 * 60) + (item.getTransitTime().getHours() * 60) + (item.getTransitTime().getMinutes()) > 0) {
                        daysTT = daysTT + item.getTransitTime().getDays();
                        hrsTT = hrsTT + item.getTransitTime().getHours();
                        minTT = minTT + item.getTransitTime().getMinutes();

                        // The first three legs get a dot and the leg's arrival city code. From the
                        // fourth leg on, the more-stops label is overwritten with legIndex - 3, so
                        // a transit on leg 5 shows 2+ followed by the stops label.
                        if (legIndex < 4) {
                            TextView dot = new TextView(this);
                            dot.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(15, 15);
                            dot.setBackgroundResource(R.drawable.ic_flight_dot);
                            dotLayoutParams.gravity = Gravity.CENTER;
                            dot.setLayoutParams(dotLayoutParams);
                            ll_transittime_holder.addView(dot);

                            TextView tvCity1 = new TextView(this);
                            tvCity1.setGravity(Gravity.CENTER);
                            tvCity1.setTextSize(9f);
                            LinearLayout.LayoutParams textLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                            textLayoutParams1.gravity = Gravity.CENTER;

                            tvCity1.setText(item.getFlightInfo().getArrivalCityCode());
                            tvCity1.setLayoutParams(textLayoutParams1);
                            ll_stop.addView(tvCity1);
                        } else {
                            ((TextView) view.findViewById(R.id.tv_more_stops)).setText((legIndex - 3) + "+ " + getResources().getString(R.string.stops));
                        }
                    }
                    legIndex++;
                }

                // total transit time of the journey
                String transitTime = getTotalTransitTime(daysTT, hrsTT, minTT);
                // Added once per journey, after all legs, as the single cell of
                // ll_transit_time_view.
                TextView textView = new TextView(getApplicationContext());
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                textLayoutParams.gravity = Gravity.CENTER;
                textView.setTextSize(12.0f);
                textView.setTextColor(getResources().getColor(R.color.text_color));
                textView.setText(transitTime);
                textView.setLayoutParams(textLayoutParams);
                ll_transit_time_view.addView(textView);

                // Only the first journey gets a divider after it, so a round trip of two journeys
                // renders view, line, view. The single-column container is hidden on each pass.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {

                    View line = new View(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = 2;
                    params.setMargins(2, 0, 2, 0);
                    line.setLayoutParams(params);
                    line.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));

                    llFlightitem.setVisibility(View.GONE);

                    if (k == 0) {
                        llFlightitem_round.addView(view);
                        llFlightitem_round.addView(line);
                    } else {
                        llFlightitem_round.addView(view);
                    }
                } else {
                    // Other trip types hide the side-by-side container and stack each journey in
                    // llFlightitem.
                    llFlightitem_round.setVisibility(View.GONE);
                    llFlightitem.addView(view);
                }
                k++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the same compact text as the journey durations, with a lower-case d and no colon
     * stripping: 1 day 3 h 0 m gives 1d:3h:, and no transit at all gives an empty string.
     */
    private String getTotalTransitTime(int daysTT, int hrsTT, int minTT) {
        String day = daysTT == 0 ? "" : daysTT + "d:";
        String hours = hrsTT == 0 ? "" : hrsTT + "h:";
        String min = minTT == 0 ? "" : minTT + "m";

        return day + hours + min;
    }

    /**
     * Shows the loader and starts IsTokenExpired with this activity. onTaskComplete dismisses the
     * loader and, on success, either loads or submits depending on isFirstCall.
     */
    private void checkTokenExpired() {
        loaderDialog.show();
        IsTokenExpired isTokenExpired = new IsTokenExpired(FlightPaxActivity.this);
        isTokenExpired.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A false status hands the auth failure to AppUtils.checkAuthError and starts neither request.
     */
    @Override
    public void onTaskComplete(boolean status) {
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (status) {
            if (isFirstCall) {
                new GetPaxDetails(false).execute();
            } else {
                // Fees are passed by value, so the submission uses the totals of the submit that
                // cleared isFirstCall. The model is saved as pax_info so setFilledDataView can
                // refill the forms when details are loaded again.
                new PaxDetailSubmission(baggageFee, priorityfee, checkinFee).execute();

                try {
                    InternalStorage.writeObject(getApplicationContext(), "pax_info", passengerModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            AppUtils.checkAuthError(FlightPaxActivity.this);

    }

    /**
     * Dispatches button clicks by view id. Each case is independent; only btn_book touches the
     * passenger forms.
     */
    public void clicker(View view) {
        switch (view.getId()) {
            // Forgot password needs a non-empty address that Utils.isValidEmail accepts. Only then
            // is the loader shown, and onForgotPassword dismisses it when the reply arrives.
            case R.id.btn_forgot:
                boolean checkForgot = true;
                String email_id = etForgotEmail.getText().toString().trim();
                if (!TextUtils.isEmpty(email_id) && Utils.isValidEmail(email_id)) {
                    checkForgot = true;
                } else {
                    checkForgot = false;
                    etForgotEmail.setError(getString(R.string.error_invalid_email));
                }
                if (checkForgot) {
                    loaderDialog.show();
                    Authetication auth = new Authetication(FlightPaxActivity.this, FlightPaxActivity.this);
                    auth.forgotPassword(email_id);
                }
                break;
            // On valid input LoginUser logs in; its loginUser callback fetches the passenger
            // details again, now for the logged-in user.
            case R.id.btn_login:
                if (!Loginvalidate()) {
                    Toast.makeText(getApplicationContext(), R.string.error_common, Toast.LENGTH_LONG).show();
                } else {
                    new LoginUser(FlightPaxActivity.this, edt_email.getText().toString().trim(), edt_password.getText().toString()).login();
                }
                break;
            // btn_register opens registration with no booking context, unlike btnRegister below,
            // which forwards the trip and search extras.
            case R.id.btn_register:
                Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                i.putExtra("type", "register");
                startActivity(i);
                break;

            // Modify search returns to HomeActivity, and finishAffinity closes this activity and
            // those below it in the same task.
            case R.id.ll_modify_search:
                Intent intent = new Intent(FlightPaxActivity.this, HomeActivity.class);
                startActivity(intent);
                finishAffinity();
                break;

            // btnLogin, btnRegister and btnRenew forward the same booking extras that
            // getIntentValues reads, with the trip id sent as text. btnRenew opens the membership
            // payment screen and also marks fromPax.
            case R.id.btnLogin:
                Intent toLogin = new Intent(getApplicationContext(), RegisterActivity.class);
                toLogin.putExtra("type", "login");
                toLogin.putExtra("fromHotel", false);
                toLogin.putExtra("fromFlight", true);
                toLogin.putExtra("fromSports", false);
                toLogin.putExtra("sID", sID);
                toLogin.putExtra("isDeal", isDeal);
                toLogin.putExtra("tripID", "" + tripsModel.getTripId());
                toLogin.putExtra("selected_item", tripsModel);
                toLogin.putExtra("paylater_selected", paylater_selected);
                toLogin.putExtra("searchModel", searchModel);
                toLogin.putExtra("ReqInfo", ReqInfo);
                startActivity(toLogin);
                break;

            case R.id.btnRegister:
                Intent toRegister = new Intent(getApplicationContext(), RegisterActivity.class);
                toRegister.putExtra("type", "register");
                toRegister.putExtra("fromHotel", false);
                toRegister.putExtra("fromFlight", true);
                toRegister.putExtra("fromSports", false);
                toRegister.putExtra("sID", sID);
                toRegister.putExtra("tripID", "" + tripsModel.getTripId());
                toRegister.putExtra("selected_item", tripsModel);
                toRegister.putExtra("isDeal", isDeal);
                toRegister.putExtra("paylater_selected", paylater_selected);
                toRegister.putExtra("searchModel", searchModel);
                toRegister.putExtra("ReqInfo", ReqInfo);
                startActivity(toRegister);
                break;

            case R.id.btnRenew:
                Intent toPay = new Intent(getApplicationContext(), MemberShipPaxActivity.class);
                toPay.putExtra("fromHotel", false);
                toPay.putExtra("fromFlight", true);
                toPay.putExtra("fromSports", false);
                toPay.putExtra("fromPax", true);
                toPay.putExtra("sID", sID);
                toPay.putExtra("tripID", "" + tripsModel.getTripId());
                toPay.putExtra("selected_item", tripsModel);
                toPay.putExtra("paylater_selected", paylater_selected);
                toPay.putExtra("isDeal", isDeal);
                toPay.putExtra("searchModel", searchModel);
                toPay.putExtra("ReqInfo", ReqInfo);
                startActivity(toPay);
                break;

            // Book runs submit, which only starts the update request when every form passes
            // validation.
            case R.id.btn_book:
                submit();
                break;

            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Builds one passenger form per traveller into llDetails: adults, then children, then infants.
     * It must run after showDetailedView has set flightGetPaxModel and isPassportRequired, because
     * the baggage, check-in, frequent-flyer and passport parts read them. Guests get read-only
     * forms whose taps open the register prompt.
     */
    public void layoutView() {

        ArrayAdapter<CharSequence> arrayTitleAdult = null;
        arrayTitleAdult = ArrayAdapter.createFromResource(this, R.array.title_spinner_items, R.layout.pax_spinner_first_item);
        arrayTitleAdult.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        ArrayAdapter<String> countryCode = new ArrayAdapter<>(this, R.layout.pax_spinner_first_item, CommonFunctions.arrayCountry);
        countryCode.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);

        // passIndex numbers forms 1, 2, 3 across all three passenger types and becomes each form's
        // view id.
        aCount = 0;
        int passIndex = 1;
        while (aCount < Adultcount) {

            final View adultView = getLayoutInflater().inflate(R.layout.item_flight_pax_details, null);
            final CustomEditText edt_firstname = adultView.findViewById(R.id.edt_firstname);
            final CustomEditText edt_lastname = adultView.findViewById(R.id.edt_lastname);
            final CustomEditText edt_email = adultView.findViewById(R.id.edt_emailaddress);
            final CustomEditText edt_passportno = adultView.findViewById(R.id.edt_passportno);
            // For Arabic, the passport number field is aligned to the right.
            if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("ar"))
                edt_passportno.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            final CustomEditText edt_phoneno = adultView.findViewById(R.id.edt_phoneno);
            final LinearLayout ll_contact_detail = adultView.findViewById(R.id.ll_email_ph);
            final LinearLayout ll_phoneno = adultView.findViewById(R.id.ll_phoneno);
            ll_phoneno.setTag(aCount);

            final LinearLayout ll_passport_details = adultView.findViewById(R.id.ll_passport_details);
            final LinearLayout ll_passport_data = adultView.findViewById(R.id.ll_passport_data);
            final LinearLayout ll_passport_issued = adultView.findViewById(R.id.ll_passportexpiry);

            final LinearLayout ll_frequentFlyerNo = adultView.findViewById(R.id.ll_frequent_holder);

            // Each form's tag carries its passenger type, which submit uses as the passenger type
            // and to choose between adult and infant gender codes.
            adultView.setId(passIndex);
            passIndex++;
            adultView.setTag(strAdult);

            ((TextView) adultView.findViewById(R.id.tv_travller_type)).setText(getResources().getString(R.string.adult) + " " + (aCount + 1));
            final Spinner titleAdult = adultView.findViewById(R.id.Spn_title);
            titleAdult.setAdapter(arrayTitleAdult);


            final CustomTextView tv_nationality = (CustomTextView) adultView.findViewById(R.id.tv_nationality);
            // The default nationality is the country list entry whose last two characters match
            // the stored ISO code; with several matches the last one wins. The passport-issued
            // default below uses the same rule.
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + o);
                }
            }

            final TextView tv_phoneCode = (TextView) adultView.findViewById(R.id.tv_countrycode);

            final TextView tv_passport_issued = (TextView) adultView.findViewById(R.id.tv_passport_issued);
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + o);
                }
            }

            tv_phoneCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonFunctions.showMobileCodeDialog(FlightPaxActivity.this, tv_phoneCode);
                }
            });
            tv_phoneCode.setText("+965");
            Utils.setDefaultCountryCode(this, tv_phoneCode);
            // Only the first adult, the lead passenger, shows email and phone fields, and only its
            // nationality dialog receives tv_phoneCode.
            if (aCount == 0) {
                ll_contact_detail.setVisibility(View.VISIBLE);
                ll_phoneno.setVisibility(View.VISIBLE);
                tv_nationality.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_nationality, tv_phoneCode, false, true);
                    }
                });
            } else {
                ll_contact_detail.setVisibility(View.GONE);
                ll_phoneno.setVisibility(View.GONE);
            }

            final TextView edt_passportday = (TextView) adultView.findViewById(R.id.txt_passportday);
            // Without a passport requirement the passport rows are hidden and their picker
            // listeners are not set.
            if (isPassportRequired) {
                tv_passport_issued.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_passport_issued, null, false, false);
                    }
                });
                edt_passportday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelector(edt_passportday, passportminYear, passportminMonth, passportminDay,
                                passportmaxYear, passportmaxMonth, passportmaxDay, false);
                    }
                });
            } else {
                ll_passport_details.setVisibility(View.GONE);
                ll_passport_data.setVisibility(View.GONE);
                ll_passport_issued.setVisibility(View.GONE);
            }
            final TextView edt_day = (TextView) adultView.findViewById(R.id.tvDOB);
            edt_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelector(edt_day, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, true);
                }
            });

            final LinearLayout ll_checkedbaggage = adultView.findViewById(R.id.ll_checkedbaggage);
            final TextView tv_checked_baggage = adultView.findViewById(R.id.tv_selectbaggage);
            final TextView tv_checked_baggage_round = adultView.findViewById(R.id.tv_selectbaggage_round);

            // Baggage rows appear only when the server's first passenger has boarding infos and
            // the trip requested baggage. The tag on ll_checkedbaggage is this passenger's index
            // into the server list and is read again on each tap.
            if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0).getBoardingInfos().size() > 0) {
                if (fItem.getBaggageRequested()) {
                    ll_checkedbaggage.setVisibility(View.VISIBLE);
                    ll_checkedbaggage.setTag(aCount);

                    if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(0).getBaggageLists().size() > 0) {
                        tv_checked_baggage.setVisibility(View.VISIBLE);
                        // Tag 0 on a selector means nothing chosen. setValue replaces it with the
                        // chosen option's value, which submit compares with each baggage option's
                        // value.
                        tv_checked_baggage.setTag(0);
                        tv_checked_baggage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    BoardingInfos boardingInfos = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(0);
                                    setValue(tv_checked_baggage, boardingInfos.getBaggageLists(), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        tv_checked_baggage.setVisibility(View.GONE);
                    }

                    // Round trips read the return baggage options from boarding info 1.
                    if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                        if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(1).getBaggageLists().size() > 0) {
                            tv_checked_baggage_round.setVisibility(View.VISIBLE);
                            tv_checked_baggage_round.setTag(0);
                            tv_checked_baggage_round.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        BoardingInfos boardingInfos = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(1);
                                        setValue(tv_checked_baggage_round, boardingInfos.getBaggageLists(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            tv_checked_baggage_round.setVisibility(View.GONE);
                        }
                    }

                    LinearLayout ll_priority_content = adultView.findViewById(R.id.ll_priority_content);
                    CheckBox cb_priority_applicable = adultView.findViewById(R.id.cb_priority_applicable);

                    // Priority boarding is offered only on the first adult, and only when the
                    // first passenger's first boarding info allows it.
                    if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0).getBoardingInfos().size() > 0
                            && flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0).getBoardingInfos().get(0).isAllowPriorityBoarding()
                            && aCount == 0) {
                        ll_priority_content.setVisibility(View.VISIBLE);
                    }

                    final LinearLayout ll_checkinList = adultView.findViewById(R.id.ll_checkin_list_holder);
                    ll_checkinList.setTag(aCount);

                    // Check-in options come from this passenger's first boarding info; the
                    // check-in row stays hidden when there are none.
                    if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkinList.getTag()).getBoardingInfos().size() > 0) {
                        BoardingInfos baggageinfo = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkinList.getTag()).getBoardingInfos().get(0);
                        if (baggageinfo.getCheckInLists().size() > 0) {
                            ll_checkinList.setVisibility(View.VISIBLE);
                            final ArrayList<String> arrayCheckin = new ArrayList<String>();
                            ArrayList<CheckInList> checkinlist = baggageinfo.getCheckInLists();
                            for (int checkinIndex = 0; checkinIndex < checkinlist.size(); checkinIndex++)
                                arrayCheckin.add(checkinlist.get(checkinIndex).getText());

                            final TextView tv_checkin_list = (TextView) adultView.findViewById(R.id.tv_check_in_type);
                            tv_checkin_list.setTag(0);
                            tv_checkin_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setCheckin(tv_checkin_list, flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkinList.getTag()).getBoardingInfos().get(0).getCheckInLists());
                                }
                            });
                        }
                    }
                } else {
                    ll_checkedbaggage.setVisibility(View.GONE);
                }
            } else {
                ll_checkedbaggage.setVisibility(View.GONE);
            }

            // One frequent-flyer row per distinct airline code across every leg of the first trip
            // in the response, each prefilled with airline name and code; a trip flown by two
            // airlines gives two rows per passenger.
            FlightTrip trip = flightGetPaxModel.getFlightTrips().get(0);
            ArrayList<String> partners = new ArrayList<>();
            for (FlightJourney flightJourney : trip.getFlightJourneys()) {
                for (FlightItem item : flightJourney.getFlightItems()) {
                    boolean existAirline = partners.contains(item.getFlightInfo().getFlightCode());
                    if (!existAirline) {
                        partners.add(item.getFlightInfo().getFlightCode());

                        final View addFrequent = getLayoutInflater().inflate(R.layout.layout_frequent_number, null);
                        ((EditText) addFrequent.findViewById(R.id.edt_airline)).setText(item.getFlightName());
                        ((EditText) addFrequent.findViewById(R.id.edt_airline_code)).setText(item.getFlightInfo().getFlightCode());

                        // The add or remove control toggles the number field and swaps the plus
                        // and minus icons, drawn at the start for English and at the end for other
                        // languages.
                        addFrequent.findViewById(R.id.tv_add_remove_freq).setOnClickListener(view3 -> {
                            if (addFrequent.findViewById(R.id.ll_freq_layout_holder).getVisibility() == View.VISIBLE) {
                                addFrequent.findViewById(R.id.ll_freq_layout_holder).setVisibility(View.GONE);
                                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("en"))
                                    ((TextView) addFrequent.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_freq, 0, 0, 0);
                                else
                                    ((TextView) addFrequent.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_freq, 0);
                            } else {
                                addFrequent.findViewById(R.id.ll_freq_layout_holder).setVisibility(View.VISIBLE);
                                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("en"))
                                    ((TextView) addFrequent.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove_freq, 0, 0, 0);
                                else
                                    ((TextView) addFrequent.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_remove_freq, 0);
                            }
                        });
                        ll_frequentFlyerNo.addView(addFrequent);
                    }
                }

            }

            // For a guest, inputs are made non-focusable or non-clickable, and taps on the text
            // fields and the details area open showAlertBooking. The logged-in branch turns the
            // same inputs back on.
            if (!PreferenceUtils.isLogined(this)) {

                titleAdult.setClickable(false);

                edt_firstname.setFocusable(false);
                edt_lastname.setFocusable(false);
                edt_email.setFocusable(false);
                edt_passportno.setFocusable(false);
                edt_phoneno.setFocusable(false);

                tv_nationality.setClickable(false);
                tv_nationality.setFocusable(false);
                tv_phoneCode.setClickable(false);
                tv_phoneCode.setFocusable(false);

                tv_passport_issued.setClickable(false);
                tv_passport_issued.setFocusable(false);
                edt_passportday.setClickable(false);
                edt_passportday.setFocusable(false);
                edt_day.setClickable(false);
                edt_day.setFocusable(false);

                tv_checked_baggage.setClickable(false);
                tv_checked_baggage.setFocusable(false);
                tv_checked_baggage_round.setClickable(false);
                tv_checked_baggage_round.setFocusable(false);
                adultView.findViewById(R.id.cb_priority_applicable).setClickable(false);

                llDetails.setOnClickListener(clickListener);
                edt_firstname.setOnClickListener(clickListener);
                edt_lastname.setOnClickListener(clickListener);
                edt_passportno.setOnClickListener(clickListener);
                edt_email.setOnClickListener(clickListener);
                edt_phoneno.setOnClickListener(clickListener);
            } else {

                titleAdult.setClickable(true);

                edt_firstname.setFocusable(true);
                edt_firstname.setClickable(true);

                edt_lastname.setFocusable(true);
                edt_lastname.setClickable(true);

                edt_email.setFocusable(true);
                edt_email.setClickable(true);

                edt_passportno.setFocusable(true);
                edt_passportno.setClickable(true);

                edt_phoneno.setFocusable(true);
                edt_phoneno.setClickable(true);

                tv_nationality.setClickable(true);
                tv_nationality.setFocusable(true);

                tv_phoneCode.setClickable(true);
                tv_phoneCode.setFocusable(true);

                tv_passport_issued.setClickable(true);
                tv_passport_issued.setFocusable(true);

                edt_passportday.setClickable(true);
                edt_passportday.setFocusable(true);

                edt_day.setClickable(true);
                edt_day.setFocusable(true);

                tv_checked_baggage.setClickable(true);
                tv_checked_baggage.setFocusable(true);

                tv_checked_baggage_round.setClickable(true);
                tv_checked_baggage_round.setFocusable(true);

                adultView.findViewById(R.id.cb_priority_applicable).setClickable(true);
            }

            llDetails.addView(adultView);
            aCount++;
        }

        // Children and infants share the minor title list; adults use the full one.
        ArrayAdapter<CharSequence> arrayTitleChild = null;
        arrayTitleChild = ArrayAdapter.createFromResource(this, R.array.title_spinner_items_minor, R.layout.pax_spinner_first_item);
        arrayTitleChild.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);

        // Children continue the passIndex numbering after the last adult.
        cCount = 0;

        while (cCount < Childcount) {

            final View v = getLayoutInflater().inflate(R.layout.item_flight_pax_details, null);

            final CustomEditText edt_firstname = v.findViewById(R.id.edt_firstname);
            final CustomEditText edt_lastname = v.findViewById(R.id.edt_lastname);
            final CustomEditText edt_emailaddress = v.findViewById(R.id.edt_emailaddress);
            final CustomEditText edt_passportno = v.findViewById(R.id.edt_passportno);
            final LinearLayout ll_frequent_holder = v.findViewById(R.id.ll_frequent_holder);
            final LinearLayout ll_contact_detail = v.findViewById(R.id.ll_email_ph);
            ll_contact_detail.setVisibility(View.GONE);
            final LinearLayout ll_passport_details = v.findViewById(R.id.ll_passport_details);
            final LinearLayout ll_passport_data = v.findViewById(R.id.ll_passport_data);
            final LinearLayout ll_passport_issued = v.findViewById(R.id.ll_passportexpiry);

            v.setId(passIndex);
            passIndex++;
            // Child forms are tagged with the child type string so submit sends the right
            // passenger type.
            v.setTag(strChild);
            ((TextView) v.findViewById(R.id.tv_travller_type)).setText(getResources().getString(R.string.child) + " " + (cCount + 1));

            final Spinner titleChild = v.findViewById(R.id.Spn_title);
            titleChild.setAdapter(arrayTitleChild);
            final TextView tv_nationality = v.findViewById(R.id.tv_nationality);
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + o);
                }
            }

            final TextView tv_passport_issued = (TextView) v.findViewById(R.id.tv_passport_issued);
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + o);
                }
            }

            // Child nationality dialogs do not receive a phone code view, since child forms have
            // no contact fields.
            tv_nationality.setOnClickListener(view -> CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_nationality, null, false, true));

            final TextView edt_passportday = (TextView) v.findViewById(R.id.txt_passportday);
            if (isPassportRequired) {
                tv_passport_issued.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_passport_issued, null, false, false);
                    }
                });
                edt_passportday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelector(edt_passportday, passportminYear, passportminMonth, passportminDay,
                                passportmaxYear, passportmaxMonth, passportmaxDay, false);
                    }
                });
            } else {
                ll_passport_details.setVisibility(View.GONE);
                ll_passport_data.setVisibility(View.GONE);
                ll_passport_issued.setVisibility(View.GONE);
            }

            final TextView edt_day = (TextView) v.findViewById(R.id.tvDOB);
            edt_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelector(edt_day, childminYear, childminMonth, childminDay,
                            childmaxYear, childmaxMonth, childmaxDay, true);
                }
            });

            final LinearLayout ll_checkedbaggage = v.findViewById(R.id.ll_checkedbaggage);
            final TextView tv_checked_baggage = v.findViewById(R.id.tv_selectbaggage);
            final TextView tv_checked_baggage_round = v.findViewById(R.id.tv_selectbaggage_round);

            if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0).getBoardingInfos().size() > 0) {
                if (fItem.getBaggageRequested()) {
                    ll_checkedbaggage.setVisibility(View.VISIBLE);
                    // Adultcount - 1 + (cCount + 1) equals Adultcount + cCount: with 2 adults, the
                    // first child reads server passenger 2.
                    ll_checkedbaggage.setTag(Adultcount - 1 + (cCount + 1));

                    if (flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(0).getBaggageLists().size() > 0) {
                        tv_checked_baggage.setTag(0);
                        tv_checked_baggage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    BoardingInfos boardingInfos = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(0);
                                    setValue(tv_checked_baggage, boardingInfos.getBaggageLists(), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    if (searchModel.getTripType() == FlightConstants.ROUNDTRIP && flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(1).getBaggageLists().size() > 0) {
                        tv_checked_baggage_round.setTag(0);
                        tv_checked_baggage_round.setVisibility(View.VISIBLE);
                        tv_checked_baggage_round.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    BoardingInfos boardingInfos = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkedbaggage.getTag()).getBoardingInfos().get(1);
                                    setValue(tv_checked_baggage_round, boardingInfos.getBaggageLists(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    final LinearLayout ll_checkinList = v.findViewById(R.id.ll_checkin_list_holder);
                    // Same passenger index as the baggage tag above, used to find this child's
                    // check-in options.
                    ll_checkinList.setTag(Adultcount + cCount);

                    BoardingInfos baggageinfo = flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkinList.getTag()).getBoardingInfos().get(0);
                    if (baggageinfo.getCheckInLists().size() > 0) {
                        ll_checkinList.setVisibility(View.VISIBLE);
                        final ArrayList<String> arrayCheckin = new ArrayList<String>();
                        ArrayList<CheckInList> checkinlist = baggageinfo.getCheckInLists();
                        for (int checkinIndex = 0; checkinIndex < checkinlist.size(); checkinIndex++)
                            arrayCheckin.add(checkinlist.get(checkinIndex).getText());

                        final TextView tv_checkin_list = (TextView) v.findViewById(R.id.tv_check_in_type);
                        tv_checkin_list.setTag(0);
                        tv_checkin_list.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setCheckin(tv_checkin_list, flightGetPaxModel.getPassengerModel().getPassengerInfos().get((Integer) ll_checkinList.getTag()).getBoardingInfos().get(0).getCheckInLists());
                            }
                        });
                    }
                } else {
                    ll_checkedbaggage.setVisibility(View.GONE);
                }
            } else {
                ll_checkedbaggage.setVisibility(View.GONE);
            }

            FlightTrip trip = flightGetPaxModel.getFlightTrips().get(0);
            ArrayList<String> partners = new ArrayList<>();
            for (FlightJourney flightJourney : trip.getFlightJourneys()) {
                for (FlightItem item : flightJourney.getFlightItems()) {
                    boolean existAirline = partners.contains(item.getFlightInfo().getFlightCode());
                    if (!existAirline) {
                        partners.add(item.getFlightInfo().getFlightCode());

                        final View notifyUsersView = getLayoutInflater().inflate(R.layout.layout_frequent_number, null);
                        ((EditText) notifyUsersView.findViewById(R.id.edt_airline)).setText(item.getFlightName());
                        ((EditText) notifyUsersView.findViewById(R.id.edt_airline_code)).setText(item.getFlightInfo().getFlightCode());

                        notifyUsersView.findViewById(R.id.tv_add_remove_freq).setOnClickListener(view3 -> {
                            if (notifyUsersView.findViewById(R.id.ll_freq_layout_holder).getVisibility() == View.VISIBLE) {
                                notifyUsersView.findViewById(R.id.ll_freq_layout_holder).setVisibility(View.GONE);
                                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("en"))
                                    ((TextView) notifyUsersView.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_freq, 0, 0, 0);
                                else
                                    ((TextView) notifyUsersView.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_freq, 0);
                            } else {
                                notifyUsersView.findViewById(R.id.ll_freq_layout_holder).setVisibility(View.VISIBLE);
                                if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("en"))
                                    ((TextView) notifyUsersView.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove_freq, 0, 0, 0);
                                else
                                    ((TextView) notifyUsersView.findViewById(R.id.tv_add_remove_freq)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_remove_freq, 0);
                            }
                        });
                        ll_frequent_holder.addView(notifyUsersView);
                    }
                }

            }

            // Guest child forms are locked like adult ones, and the details area is tinted.
            if (!PreferenceUtils.isLogined(this)) {

                titleChild.setClickable(false);

                edt_firstname.setFocusable(false);
                edt_lastname.setFocusable(false);
                edt_emailaddress.setFocusable(false);
                edt_passportno.setFocusable(false);

                tv_nationality.setClickable(false);
                tv_nationality.setFocusable(false);

                tv_passport_issued.setClickable(false);
                tv_passport_issued.setFocusable(false);
                edt_passportday.setClickable(false);
                edt_passportday.setFocusable(false);
                edt_day.setClickable(false);
                edt_day.setFocusable(false);
                tv_checked_baggage.setClickable(false);
                tv_checked_baggage.setFocusable(false);
                tv_checked_baggage_round.setClickable(false);
                tv_checked_baggage_round.setFocusable(false);
                v.findViewById(R.id.cb_priority_applicable).setClickable(false);

                // The tint is applied to the whole details container, not only to this child's
                // form.
                llDetails.setBackgroundColor(Color.parseColor("#A6FFFFFF"));

                edt_firstname.setOnClickListener(clickListener);
                edt_lastname.setOnClickListener(clickListener);
                edt_passportno.setOnClickListener(clickListener);
                edt_emailaddress.setOnClickListener(clickListener);
            } else {

                titleChild.setClickable(true);

                edt_firstname.setFocusable(true);
                edt_firstname.setClickable(true);

                edt_lastname.setFocusable(true);
                edt_lastname.setClickable(true);

                edt_emailaddress.setFocusable(true);
                edt_emailaddress.setClickable(true);

                edt_passportno.setFocusable(true);
                edt_passportno.setClickable(true);

                tv_nationality.setClickable(true);
                tv_nationality.setFocusable(true);

                tv_passport_issued.setClickable(true);
                tv_passport_issued.setFocusable(true);

                edt_passportday.setClickable(true);
                edt_passportday.setFocusable(true);

                edt_day.setClickable(true);
                edt_day.setFocusable(true);

                tv_checked_baggage.setClickable(true);
                tv_checked_baggage.setFocusable(true);

                tv_checked_baggage_round.setClickable(true);
                tv_checked_baggage_round.setFocusable(true);

                v.findViewById(R.id.cb_priority_applicable).setClickable(true);
            }

            llDetails.addView(v);
            cCount++;
        }

        // Infant forms get no baggage, check-in or frequent-flyer rows, and their birth-date
        // picker uses the infant bounds.
        for (int i = 0; i < Infantcount; i++) {
            final View v = getLayoutInflater().inflate(R.layout.item_flight_pax_details, null);

            final CustomEditText edt_firstname = v.findViewById(R.id.edt_firstname);
            final CustomEditText edt_lastname = v.findViewById(R.id.edt_lastname);
            final CustomEditText edt_emailaddress = v.findViewById(R.id.edt_emailaddress);
            final CustomEditText edt_passportno = v.findViewById(R.id.edt_passportno);
            final LinearLayout ll_contact_detail = v.findViewById(R.id.ll_email_ph);
            ll_contact_detail.setVisibility(View.GONE);
            final LinearLayout ll_passport_details = v.findViewById(R.id.ll_passport_details);
            final LinearLayout ll_passport_data = v.findViewById(R.id.ll_passport_data);
            final LinearLayout ll_passport_issued = v.findViewById(R.id.ll_passportexpiry);

            v.setId(passIndex);
            passIndex++;

            v.setTag(strInfant);

            ((TextView) v.findViewById(R.id.tv_travller_type)).setText(getResources().getString(R.string.infant) + " " + (i + 1));
            final Spinner titleInfant = (Spinner) v.findViewById(R.id.Spn_title);
            titleInfant.setAdapter(arrayTitleChild);
            final TextView tv_nationality = (TextView) v.findViewById(R.id.tv_nationality);
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + o);
                }
            }

            final TextView tv_passport_issued = (TextView) v.findViewById(R.id.tv_passport_issued);
            for (String o : CommonFunctions.arrayCountry) {
                if (o.substring(Math.max(o.length() - 2, 0)).contains(PreferenceUtils.getISOCODE(getApplicationContext()))) {
                    tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + o);
                }
            }

            tv_nationality.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_nationality, null, false, true);
                }
            });

            final TextView edt_passportday = (TextView) v.findViewById(R.id.txt_passportday);
            if (isPassportRequired) {
                tv_passport_issued.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunctions.showNationalityDialog(FlightPaxActivity.this, tv_passport_issued, null, false, false);
                    }
                });
                edt_passportday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelector(edt_passportday, passportminYear, passportminMonth, passportminDay,
                                passportmaxYear, passportmaxMonth, passportmaxDay, false);
                    }
                });
            } else {
                ll_passport_details.setVisibility(View.GONE);
                ll_passport_data.setVisibility(View.GONE);
                ll_passport_issued.setVisibility(View.GONE);

            }
            final TextView edt_day = (TextView) v.findViewById(R.id.tvDOB);
            edt_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelector(edt_day, infantminYear, infantminMonth, infantminDay,
                            infantmaxYear, infantmaxMonth, infantmaxDay, true);
                }
            });

            if (!PreferenceUtils.isLogined(this)) {

                titleInfant.setClickable(false);

                edt_firstname.setFocusable(false);
                edt_lastname.setFocusable(false);
                edt_emailaddress.setFocusable(false);
                edt_passportno.setFocusable(false);

                tv_nationality.setClickable(false);
                tv_nationality.setFocusable(false);

                tv_passport_issued.setClickable(false);
                tv_passport_issued.setFocusable(false);
                edt_passportday.setClickable(false);
                edt_passportday.setFocusable(false);
                edt_day.setClickable(false);
                edt_day.setFocusable(false);

                v.findViewById(R.id.cb_priority_applicable).setClickable(false);

                llDetails.setBackgroundColor(Color.parseColor("#A6FFFFFF"));

                edt_firstname.setOnClickListener(clickListener);
                edt_lastname.setOnClickListener(clickListener);
                edt_passportno.setOnClickListener(clickListener);
                edt_emailaddress.setOnClickListener(clickListener);
            } else {

                titleInfant.setClickable(true);

                edt_firstname.setFocusable(true);
                edt_firstname.setClickable(true);

                edt_lastname.setFocusable(true);
                edt_lastname.setClickable(true);

                edt_emailaddress.setFocusable(true);
                edt_emailaddress.setClickable(true);

                edt_passportno.setFocusable(true);
                edt_passportno.setClickable(true);

                tv_nationality.setClickable(true);
                tv_nationality.setFocusable(true);

                tv_passport_issued.setClickable(true);
                tv_passport_issued.setFocusable(true);

                edt_passportday.setClickable(true);
                edt_passportday.setFocusable(true);

                edt_day.setClickable(true);
                edt_day.setFocusable(true);

                v.findViewById(R.id.cb_priority_applicable).setClickable(true);
            }

            llDetails.addView(v);

        }
    }

    /**
     * Register prompt for guests. OK opens registration with the booking extras and pay later
     * forced off; cancel only closes the dialog.
     */
    private void showAlertBooking() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_booking));
        builder.setPositiveButton(getString(R.string.book_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent toRegister = new Intent(getApplicationContext(), RegisterActivity.class);
                toRegister.putExtra("type", "register");
                toRegister.putExtra("fromHotel", false);
                toRegister.putExtra("fromFlight", true);
                toRegister.putExtra("fromSports", false);
                toRegister.putExtra("sID", sID);
                toRegister.putExtra("tripID", "" + tripsModel.getTripId());
                toRegister.putExtra("selected_item", tripsModel);
                toRegister.putExtra("paylater_selected", false);
                toRegister.putExtra("searchModel", searchModel);
                toRegister.putExtra("ReqInfo", ReqInfo);
                startActivity(toRegister);
            }
        });
        builder.setNegativeButton(getString(R.string.book_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The alert's message and buttons only exist after show(), so the text size, padding,
        // colour and fonts are applied here.
        TextView alertTextview = (TextView) alertDialog.findViewById(android.R.id.message);
        alertTextview.setTextSize(15);
        alertTextview.setPadding(20, 20, 20, 20);
        alertTextview.setTextColor(getResources().getColor(R.color.text_secondary));
        alertTextview.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt.ttf"));

        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextSize(14);
        positiveButton.setTextColor(getResources().getColor(R.color.theme_flight));
        positiveButton.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf"));

        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextSize(14);
        negativeButton.setTextColor(getResources().getColor(R.color.theme_flight));
        negativeButton.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf"));
    }

    /**
     * Opens a list whose first row is the onward or return heading and the rest the options, so
     * row p maps to bag_list[p - 1]: with three options there are four rows, and row 2 selects
     * bag_list[1]. An empty list opens nothing.
     */
    private void setValue(final TextView tv_bag, final ArrayList<BaggageList> bag_list, final boolean isreturntrip) {

        if (bag_list.size() > 0) {
            ArrayList<String> arrayBag = new ArrayList<>();
            if (isreturntrip) {
                arrayBag.add(getResources().getString(R.string.checked_baggage_return));
            } else {
                arrayBag.add(getResources().getString(R.string.checked_baggage_onward));
            }
            for (int itemindex = 0; itemindex < bag_list.size(); itemindex++) {
                arrayBag.add(bag_list.get(itemindex).getText());
            }
            final Dialog dialog = new Dialog(FlightPaxActivity.this);
            dialog.setContentView(R.layout.dialog_boarding);
            ListView lv_boarding = (ListView) dialog.findViewById(R.id.List);
            lv_boarding.setAdapter(new CustomAdapter(arrayBag, FlightPaxActivity.this));
            lv_boarding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Picking the heading row resets the label to the heading text and the tag
                    // back to 0, which submit reads as no baggage.
                    if (position > 0) {
                        tv_bag.setText(bag_list.get(position - 1).getText());
                        tv_bag.setTag(bag_list.get(position - 1).getValue());
                    } else if (position == 0) {
                        if (isreturntrip) {
                            tv_bag.setText(getResources().getString(R.string.checked_baggage_return));
                        } else {
                            tv_bag.setText(getResources().getString(R.string.checked_baggage_onward));
                        }
                        tv_bag.setTag(0);
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Same list dialog as setValue, with the check-in heading as row 0 and the check-in options
     * after it; picking the heading clears the selection.
     */
    private void setCheckin(final TextView tv_bag, final ArrayList<CheckInList> bag_list) {

        if (bag_list.size() > 0) {
            ArrayList<String> arrayBag = new ArrayList<>();
            arrayBag.add(getResources().getString(R.string.check_in));
            for (int itemindex = 0; itemindex < bag_list.size(); itemindex++) {
                arrayBag.add(bag_list.get(itemindex).getText());
            }
            final Dialog dialog = new Dialog(FlightPaxActivity.this);
            dialog.setContentView(R.layout.dialog_boarding);
            ListView lv_boarding = (ListView) dialog.findViewById(R.id.List);
            lv_boarding.setAdapter(new CustomAdapter(arrayBag, FlightPaxActivity.this));
            lv_boarding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        tv_bag.setText(bag_list.get(position - 1).getText());
                        tv_bag.setTag(bag_list.get(position - 1).getValue());
                    } else if (position == 0) {
                        tv_bag.setText(getResources().getString(R.string.check_in));
                        tv_bag.setTag(0);
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Validates every form in llDetails order against the server passenger at the same index. flag
     * turns 1 at the first failure, and only that field takes focus because each check looks at
     * flag before setting it. Later forms still show their errors but are no longer copied.
     */
    void submit() {
        flag = 0;
        baggageFee = 0.0;
        checkinFee = 0.0;
        priorityfee = 0.0;

        // Per-submit lists for duplicate detection: names are compared lower-cased as first plus
        // last, passport numbers as typed.
        ArrayList<String> arrayPassport = new ArrayList<>();
        ArrayList<String> arrayname = new ArrayList<>();
        arrayPassport.clear();
        // The loop assumes llDetails holds exactly this many forms, in the order layoutView added
        // them.
        int total = Adultcount + Childcount + Infantcount;
        passengerModel = new PassengerModel();
        passengerModel.setLoggedIn(flightGetPaxModel.getPassengerModel().getLoggedIn());
        passengerModel.setCountryLists(flightGetPaxModel.getPassengerModel().getCountryLists());
        passengerModel.setUserName(flightGetPaxModel.getPassengerModel().getUserName());
        ArrayList<PassengerInfo> passengerInfosArrayList = new ArrayList<>();

        // These live outside the loop. Email, phone and phone code read from the lead form are
        // copied to every passenger, and Nation and the passport fields keep the values parsed for
        // the current form.
        String strEmail = "";
        String strPhoneNum = "";
        TextView tv_passport_issued = null;
        String passportExpiryDate = null;
        String passportNum = null;
        String CountryPassport = null;
        String Nation = null;
        for (int a = 0; a < total; a++) {
            View v = llDetails.getChildAt(a);
            String strViewTag = v.getTag().toString();
            Spinner vtitle = (Spinner) v.findViewById(R.id.Spn_title);
            int titlePos = vtitle.getSelectedItemPosition();
            // Position 0 is the spinner placeholder; it fails validation with a toast rather than
            // a field error.
            if (titlePos == 0) {
                flag = 1;
                Toast.makeText(getApplicationContext(), R.string.err_title_req, Toast.LENGTH_SHORT).show();
            }
            EditText edt_firstname = (EditText) v.findViewById(R.id.edt_firstname);
            String FirstName = edt_firstname.getText().toString();
            EditText edt_lastname = (EditText) v.findViewById(R.id.edt_lastname);
            String LastName = edt_lastname.getText().toString();
            String combineName = FirstName + " " + LastName;

            TextView tv_date_of_birth = (TextView) v.findViewById(R.id.tvDOB);
            String date_of_birth = tv_date_of_birth.getText().toString();

            TextView tv_nationality = (TextView) v.findViewById(R.id.tv_nationality);
            String[] nationParts = tv_nationality.getText().toString().split(" - ");
            String strNationality = nationParts.length > 1 ? nationParts[1] : "";

            // First and last names must each be 2 to 25 characters, and the joined name with its
            // space may be at most 51.
            if (FirstName.equals("") || (FirstName.length() < 2 || FirstName.length() > 25)) {
                Logger.e(" FirstName.equals Checking ", String.valueOf(flag));
                if (flag == 0) {
                    edt_firstname.requestFocus();
                }
                flag = 1;
                edt_firstname.setError(getResources().getString(R.string.error_firstname_length));
                setTvChangeListener(edt_firstname, false);
            }

            if (LastName.equals("") || LastName.length() < 2 || LastName.length() > 25) {
                if (flag == 0) {
                    edt_lastname.requestFocus();
                }
                flag = 1;
                edt_lastname.setError(getResources().getString(R.string.error_lastname_length));
                setTvChangeListener(edt_lastname, false);
            }

            if (combineName.length() > 51) {
                if (flag == 0)
                    edt_firstname.requestFocus();
                flag = 1;
                edt_lastname.setError(getResources().getString(R.string.err_fl_name_length));
                setTvChangeListener(edt_lastname, false);
            }

            // Contact checks run only on the lead form: email must match the platform email
            // pattern.
            if (a == 0) {
                EditText edt_emailaddress = (EditText) v.findViewById(R.id.edt_emailaddress);
                EditText edt_phoneno = (EditText) v.findViewById(R.id.edt_phoneno);
                TextView tv_pnoneCode = (TextView) v.findViewById(R.id.tv_countrycode);
                strEmail = edt_emailaddress.getText().toString().trim();
                strCntryCode = tv_pnoneCode.getText().toString();
                strPhoneNum = edt_phoneno.getText().toString();

                edt_emailaddress.setError(null);
                edt_phoneno.setError(null);

                if (!strEmail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
                    edt_emailaddress.setError(null);
                } else {
                    edt_emailaddress.setError(getResources().getString(R.string.error_invalid_email));
                    if (flag == 0) {
                        edt_emailaddress.requestFocus();
                    }
                    flag = 1;
                    if (CommonFunctions.lang.equals("ar")) {
                        edt_emailaddress.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                    }
                    setTvChangeListener(edt_emailaddress, true);
                }

                // Phone numbers are checked only for length, 5 to 15 characters, not for digits.
                if (!strPhoneNum.isEmpty() && strPhoneNum.length() >= 5 && strPhoneNum.length() <= 15) {
                    edt_phoneno.setError(null);
                } else {
                    edt_phoneno.setError(getResources().getString(R.string.error_invalid_number));
                    if (flag == 0) {
                        edt_phoneno.requestFocus();
                    }
                    flag = 1;
                    if (CommonFunctions.lang.equals("ar")) {
                        edt_phoneno.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                    }
                    setTvChangeListener(edt_phoneno, true);
                }
                String Title = vtitle.getSelectedItem().toString();

                if (CommonFunctions.lang.equals("ar")) {
                    switch (Title) {
                        case "\u0627\u0644\u0622\u0646\u0633\u0629":
                        case "\u0627\u0644\u0633\u064a\u062f\u0629":
                        case "\u0627\u0646\u0633\u0629":
                        case "\u0627\u0644\u0633\u064a\u062f":
                        case "\u0631\u0626\u064a\u0633\u064a":
                        default:
                            break;
                    }
                }
            }

            // When two passengers have the same lower-cased full name, the second one fails.
            if (!arrayname.contains(combineName.toLowerCase())) {
                arrayname.add(combineName.toLowerCase());
            } else {
                if (flag == 0) {
                    edt_firstname.requestFocus();
                }
                flag = 1;
                edt_lastname.setError(getResources().getString(R.string.err_same_fl_name));
                setTvChangeListener(edt_lastname, false);
            }

            if (date_of_birth.equals("")) {
                if (flag == 0) {
                    tv_date_of_birth.requestFocus();
                    tv_date_of_birth.requestFocusFromTouch();
                }
                flag = 1;
                tv_date_of_birth.setError(getResources().getString(R.string.error_dob_req));
                setTvChangeListener(tv_date_of_birth, false);
            }

            // Nationality text must look like label, dash, country entry; a missing second part or
            // dash fails.
            if (strNationality.isEmpty()) {
                if (flag == 0) {
                    tv_nationality.setFocusable(true);
                    tv_nationality.requestFocus();
                    tv_nationality.requestFocusFromTouch();
                }
                flag = 1;
                tv_nationality.setError(getResources().getString(R.string.err_msg_select_nation));
                setTvChangeListener(tv_nationality, false);
            } else {
                String strNation = tv_nationality.getText().toString();
                if (!strNation.contains("-")) {
                    if (flag == 0) {
                        tv_nationality.setFocusable(true);
                        tv_nationality.requestFocus();
                        tv_nationality.requestFocusFromTouch();
                    }
                    flag = 1;
                    tv_nationality.setError(getResources().getString(R.string.err_msg_select_nation));
                    setTvChangeListener(tv_nationality, false);
                } else {
                    // The last two characters are taken as the country code, so the chosen entry
                    // must end in its two-letter code.
                    Nation = strNation.substring(Math.max(strNation.length() - 2, 0));
                }
            }

            // The issuing country comes from the part after " - " when a dash is present. After
            // the empty check, the whole label must contain a dash, and its last two characters
            // become the code sent as passport issue place.
            if (isPassportRequired) {
                TextView txt_passportday = (TextView) v.findViewById(R.id.txt_passportday);
                passportExpiryDate = txt_passportday.getText().toString();
                EditText edt_passportno = (EditText) v.findViewById(R.id.edt_passportno);
                passportNum = edt_passportno.getText().toString();
                tv_passport_issued = (TextView) v.findViewById(R.id.tv_passport_issued);
                String strPassportIssued = tv_passport_issued.getText().toString();
                String[] strNationalityPass = strPassportIssued.split(" - ");
                if (strPassportIssued.contains("-")) {
                    CountryPassport = strNationalityPass[1];
                } else {
                    CountryPassport = strNationalityPass[0];
                }
                if (passportExpiryDate.equals("")) {
                    if (flag == 0) {
                        txt_passportday.setFocusable(true);
                        txt_passportday.requestFocus();
                        txt_passportday.requestFocusFromTouch();
                    }
                    flag = 1;
                    txt_passportday.setError(getResources().getString(R.string.error_pass_date_req));
                    setTvChangeListener(txt_passportday, false);
                }

                if (CountryPassport.equals("")) {
                    if (flag == 0) {
                        tv_passport_issued.setFocusable(true);
                        tv_passport_issued.requestFocus();
                        tv_passport_issued.requestFocusFromTouch();
                    }
                    flag = 1;
                    tv_passport_issued.setError(getResources().getString(R.string.error_pass_national_req));
                    setTvChangeListener(tv_passport_issued, false);
                } else {
                    CountryPassport = tv_passport_issued.getText().toString();
                    if (!CountryPassport.contains("-")) {
                        if (flag == 0) {
                            tv_passport_issued.setFocusable(true);
                            tv_passport_issued.requestFocus();
                            tv_passport_issued.requestFocusFromTouch();
                        }
                        flag = 1;
                        tv_passport_issued.setError(getResources().getString(R.string.error_pass_national_req));
                        setTvChangeListener(tv_passport_issued, false);
                    } else {
                        CountryPassport = CountryPassport.substring(Math.max(CountryPassport.length() - 2, 0));
                    }
                }

                if (passportNum.equals("")) {
                    if (flag == 0) {
                        edt_passportno.requestFocus();
                    }
                    flag = 1;
                    edt_passportno.setError(getResources().getString(R.string.err_empty_passport));
                    if (CommonFunctions.lang.equals("ar")) {
                        edt_passportno.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                    }
                    setTvChangeListener(edt_passportno, true);
                } else {
                    edt_passportno.setError(null);
                }
                // A repeated passport number fails on the later passenger. Empty numbers are not
                // recorded, so two empty fields only fail the empty check.
                if (arrayPassport.contains(passportNum)) {
                    flag = 1;
                    edt_passportno.requestFocus();
                    edt_passportno.setError(getResources().getString(R.string.err_same_passport));
                    Logger.e("etPassportNum Checking ", String.valueOf(flag));
                    if (CommonFunctions.lang.equals("ar")) {
                        edt_passportno.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                    }
                    setTvChangeListener(edt_passportno, true);
                } else if (!arrayPassport.contains(passportNum) && !passportNum.equals("")) {
                    arrayPassport.add(passportNum);
                }
            }
            // Reached only while no field in this or any earlier form has failed. The server's
            // PassengerInfo at index a is edited in place: baggage and check-in choices are marked
            // on its lists, and those same boarding info objects go into the new PassengerInfo.
            if (flag == 0) {
                String strTitle = CommonFunctions.getTitleEN(vtitle.getSelectedItem().toString()).replace(".", "");
                Logger.e("paaxxx strGender", strTitle);
                PassengerInfo currentInfo = flightGetPaxModel.getPassengerModel().getPassengerInfos().get(a);
                // Baggage, check-in and priority are read only for adults and children of a trip
                // with baggage requested.
                if (flightGetPaxModel.getFlightTrips().get(0).getBaggageRequested()
                        && (currentInfo.getPassengerType().equals("Adult") || currentInfo.getPassengerType().equals("Child"))) {

                    TextView tv_checked_baggage = (TextView) v.findViewById(R.id.tv_selectbaggage);
                    if (currentInfo.getBoardingInfos().size() > 0
                            && currentInfo.getBoardingInfos().get(0).getBaggageLists().size() > 0) {
                        currentInfo.getBoardingInfos().get(0).setBaggageId("");
                        for (BaggageList baggage : currentInfo.getBoardingInfos().get(0).getBaggageLists()) {
                            // The selector tag holds the chosen option's value, or 0 when none. A
                            // match marks that option, stores its id and adds its price: two
                            // adults picking options priced 10 and 15 give a baggageFee of 25.
                            if (tv_checked_baggage.getTag().equals(baggage.getValue())) {
                                baggage.setSelected(true);
                                currentInfo.getBoardingInfos().get(0).setBaggageId(baggage.getValue());
                                baggageFee += baggage.getPrice();
                            } else {
                                baggage.setSelected(false);
                            }
                        }
                    }

                    if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                        TextView tv_checked_baggage_round = (TextView) v.findViewById(R.id.tv_selectbaggage_round);
                        if (currentInfo.getBoardingInfos().size() > 1
                                && currentInfo.getBoardingInfos().get(1).getBaggageLists().size() > 0) {
                            currentInfo.getBoardingInfos().get(1).setBaggageId("");
                            for (BaggageList baggage : currentInfo.getBoardingInfos().get(1).getBaggageLists()) {
                                if (tv_checked_baggage_round.getTag().equals(baggage.getValue())) {
                                    baggage.setSelected(true);
                                    currentInfo.getBoardingInfos().get(1).setBaggageId(baggage.getValue());
                                    baggageFee += baggage.getPrice();
                                } else {
                                    baggage.setSelected(false);
                                }
                            }
                        }
                    }

                    TextView tv_checkin_type = (TextView) v.findViewById(R.id.tv_check_in_type);
                    if (currentInfo.getBoardingInfos().size() > 0
                            && currentInfo.getBoardingInfos().get(0).getCheckInLists() != null) {
                        // Once an option matches, later options no longer clear the id, so the
                        // stored id is the selected one; with no match it ends up empty.
                        boolean isCheckinSelected = false;
                        for (CheckInList list : currentInfo.getBoardingInfos().get(0).getCheckInLists()) {
                            if (tv_checkin_type.getTag().equals(list.getValue())) {
                                isCheckinSelected = true;
                                list.setSelected(true);
                                currentInfo.getBoardingInfos().get(0).setCheckInId(list.getValue());
                                checkinFee += list.getPrice();
                            } else {
                                list.setSelected(false);
                                if (!isCheckinSelected)
                                    currentInfo.getBoardingInfos().get(0).setCheckInId("");
                            }
                        }
                    }

                    // For round trips the return boarding info's check-in id is cleared.
                    if (searchModel.getTripType() == FlightConstants.ROUNDTRIP && currentInfo.getBoardingInfos().size() > 1)
                        currentInfo.getBoardingInfos().get(1).setCheckInId("");

                    // Priority boarding applies to the lead passenger only; its fee is parsed from
                    // the boarding text.
                    if (a == 0 && ((CheckBox) v.findViewById(R.id.cb_priority_applicable)).isChecked()) {
                        currentInfo.getBoardingInfos().get(0).setPriorityBoarding(true);
                        priorityfee = getPrioityValue(currentInfo.getBoardingInfos().get(0).getBoardingText());
                    } else if (a == 0 && currentInfo.getBoardingInfos().size() > 0) {
                        currentInfo.getBoardingInfos().get(0).setPriorityBoarding(false);
                    }
                }

                ArrayList<BoardingInfos> boardingInfos = currentInfo.getBoardingInfos();

                Logger.e("tripid", tripId);

                PassengerInfo passengerInfo = new PassengerInfo();
                passengerInfo.setPassengerId(a);
                passengerInfo.setTitle(strTitle);

                String strGender;
                if (strViewTag.equalsIgnoreCase("adult") || strViewTag.equalsIgnoreCase("child")) {
                    // titlePos 0 cannot reach here, so position 1 gives M, or MI for infants, and
                    // any later position gives F, or FI.
                    strGender = arrTitle[titlePos >= 2 ? 2 : titlePos];
                    if (titlePos == 1)
                        strGender = "M";
                    else if (titlePos > 1)
                        strGender = "F";
                } else {
                    strGender = arrInfantTitle[titlePos >= 2 ? 2 : titlePos];
                    if (titlePos == 1)
                        strGender = "MI";
                    else if (titlePos > 1)
                        strGender = "FI";
                }
                // Every frequent-flyer row is sent, including rows whose number is left blank;
                // infant forms have none.
                int total_freq = ((LinearLayout) v.findViewById(R.id.ll_frequent_holder)).getChildCount();
                ArrayList<FrequentFlyerInfos> frequentFlyerInfosArrayList = new ArrayList<>();
                if (total_freq > 0) {
                    for (int i = 0; i < total_freq; i++) {
                        View freq_v = ((LinearLayout) v.findViewById(R.id.ll_frequent_holder)).getChildAt(i);
                        FrequentFlyerInfos frequentFlyerInfos = new FrequentFlyerInfos();
                        frequentFlyerInfos.setAirlineCode(((EditText) freq_v.findViewById(R.id.edt_airline_code)).getText().toString());
                        frequentFlyerInfos.setFlyerNumber(((EditText) freq_v.findViewById(R.id.edt_frequent_number)).getText().toString());
                        frequentFlyerInfosArrayList.add(frequentFlyerInfos);
                    }
                }

                passengerInfo.setFirstName(FirstName);
                passengerInfo.setMiddleName("");
                passengerInfo.setLastName(LastName);
                passengerInfo.setPassengerType(strViewTag);
                passengerInfo.setGender(strGender);
                passengerInfo.setEmail(strEmail);
                passengerInfo.setCountryCode(Nation);
                passengerInfo.setNationalityNameAndCode(tv_nationality.getText().toString());
                passengerInfo.setMobileCode(strCntryCode);
                passengerInfo.setMobileNumber(strPhoneNum);
                passengerInfo.setDateOfBirth(date_of_birth);
                passengerInfo.setPassportRequired(isPassportRequired);
                if (isPassportRequired) {
                    passengerInfo.setPassportNumber(passportNum);
                    passengerInfo.setPassportIssuePlace(CountryPassport);
                    passengerInfo.setPassportIssueNameAndCode(tv_passport_issued.getText().toString());
                    passengerInfo.setPassportExpiryDate(passportExpiryDate);
                }
                passengerInfo.setFrequentFlyerNo(currentInfo.getFrequentFlyerNo());
                passengerInfo.setCivilId(true);
                // Passenger and traveller ids are the form index, and only index 0 is marked lead.
                passengerInfo.setLeadPassenger(a == 0);
                passengerInfo.setMyProperty(0);
                passengerInfo.setPreferenceInfos(currentInfo.getPreferenceInfos());
                passengerInfo.setBoardingInfos(boardingInfos);
                passengerInfo.setFrequentFlyerInfos(frequentFlyerInfosArrayList);
                passengerInfo.setAddtraveller(currentInfo.getAddtraveller());
                passengerInfo.setTravellerId(a);
                passengerInfo.setCitizenship(Nation.trim());
                passengerInfo.setCoutryOfResidence(Nation);
                passengerInfo.setProfileImg("");
                passengerInfo.setUserName(currentInfo.getUserName());

                passengerInfosArrayList.add(passengerInfo);
            }
            // The same list is set on every pass, so after the loop passengerModel holds only the
            // passengers built while flag stayed 0.
            passengerModel.setPassengerInfos(passengerInfosArrayList);
        }
        // The second token check routes to PaxDetailSubmission, because isFirstCall is now false.
        if (flag == 0) {
            try {
                flightGetPaxModel.setPassengerModel(passengerModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isFirstCall = false;
            checkTokenExpired();
        }
    }

    /**
     * Parses the fee by removing the "KWD" text: "KWD 2.500" gives 2.5, since parseDouble ignores
     * surrounding spaces. Text without that code, or with other words left over, yields 0.
     */
    private double getPrioityValue(String boardingText) {
        double value = 0.0;
        try {
            if (boardingText.contains("KWD"))
                value = Double.parseDouble(boardingText.replace("KWD", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Checks the login form: the email must be non-empty and match the platform email pattern, and
     * the password must be non-empty. Each field's error is set or cleared.
     */
    public boolean Loginvalidate() {
        boolean valid = true;

        String email = edt_email.getText().toString().trim();
        String password = edt_password.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edt_email.setError(getResources().getString(R.string.error_invalid_email));
            valid = false;
        } else {
            edt_email.setError(null);
        }
        if (password.isEmpty()) {
            edt_password.setError(getResources().getString(R.string.error_invalid_pass));
            valid = false;
        } else {
            edt_password.setError(null);
        }
        return valid;
    }

    /**
     * On a successful LoginUser result the details are fetched again, so the server returns the
     * logged-in passenger model and showDetailedView prefills the lead form.
     */
    @Override
    public void loginUser(boolean status) {
        if (status) {
            new GetPaxDetails(false).execute();
        }
    }

    /**
     * Closing with the image dismisses the dialog and finishes the activity; the cancel text only
     * dismisses the dialog.
     */
    private void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cancel_dialog);
        CustomTextView textContent = (CustomTextView) dialog.findViewById(R.id.textContent);
        textContent.setText(message);

        ((AppCompatImageView) dialog.findViewById(R.id.image_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
        CustomTextView textCancel = (CustomTextView) dialog.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both authorised flags are sent as true; the login flag, name and user name come from stored
     * preferences. A JSON error leaves the object partly filled.
     */
    private JSONObject getUserInfoModel() {
        JSONObject object = new JSONObject();

        try {
            object.put("IsAuthorisedUser", true);
            object.put("IsAuthorized", true);
            object.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getApplicationContext()));
            object.put("Name", PreferenceUtils.getTokenUserName(getApplicationContext()));
            object.put("UserName", PreferenceUtils.getEmail(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    //region Get Pax Details
    private class GetPaxDetails extends AsyncTask<Void, Void, String> {
        /**
         * Passed to showDetailedView as its isLoggedIn flag, where true would skip rebuilding the
         * forms. Both callers pass false, so layoutView runs each time.
         */
        boolean isFromLogin = false;

        public GetPaxDetails(boolean isFromLogin) {
            this.isFromLogin = isFromLogin;
        }

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        /**
         * Posts the chosen trip, request info, user info and session key with the stored token and
         * ids. Rules text is blanked on tripsModel first, which also changes fItem. serializeNulls
         * keeps null fields as explicit nulls. Any exception or a null response returns null.
         */
        @Override
        protected String doInBackground(Void... arg0) {
            JSONObject jsonMainObject = new JSONObject();
            String result = null;
            try {
                JSONArray jsonJArray_FlightTrips = new JSONArray();
                Gson gs = new GsonBuilder().serializeNulls().create();
                tripsModel.setRulesText("");
                String tripsModelJson = gs.toJson(tripsModel);
                jsonJArray_FlightTrips.put(new JSONObject(tripsModelJson));

                jsonMainObject.put("FlightTrips", jsonJArray_FlightTrips);
                jsonMainObject.put("RequestInfo", new JSONObject(gs.toJson(ReqInfo)));
                jsonMainObject.put("UserInfoModal", getUserInfoModel());
                // Deals use ReqInfo's unique id as session key; other flows use the search id held
                // statically by FlightResultActivity.
                jsonMainObject.put("SessionKey", isDeal ? ReqInfo.getUniqueId() : FlightResultActivity.flightResultModelItem.getSearchId());

                String request = jsonMainObject.toString();

                result = new HttpHandler().makeFlightPOST("https://api.travel-portal.example/api/Flight/GetBookingDetails", request
                        , PreferenceUtils.getAccessToken(getApplicationContext())
                        , PreferenceUtils.getCommonSearchId(getApplicationContext())
                        , FlightResultActivity.strUniqueID);

                if (result != null)
                    return result;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * A null response still reaches showDetailedView, which finishes the activity with an
         * error toast.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (loaderDialog.isShowing())
                loaderDialog.dismiss();

            showDetailedView(response, isFromLogin);
        }
    }

    //endregion

    //region SetFlightDetail
    private void showDetailedView(String response, boolean isLoggedIn) {
        // Clearing llDetails first lets a reload after login rebuild the forms without doubling
        // them.
        llDetails.removeAllViews();
        if (response != null) {
            flightGetPaxModel = new Gson().fromJson(response, FlightPaxPaymentModel.class);
            // The device id is set on the parsed request info before it can be sent again.
            flightGetPaxModel.getRequestInfo().setDeviceId(Utils.getDeviceId(this));

            blIsloggedIn = flightGetPaxModel.getPassengerModel().getLoggedIn();
            // isPassportRequired must be set here, before layoutView and setFilledDataView read
            // it.
            isPassportRequired = flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0).getPassportRequired();

            if (!isLoggedIn)
                layoutView();
            // setFilledDataView runs after layoutView so the indexed forms exist. When logged in,
            // the server data below then overwrites the restored lead form.
            setFilledDataView();
            if (blIsloggedIn) {
                llLoginLayout.setVisibility(View.GONE);

                View v = llDetails.getChildAt(0);
                PassengerInfo paxInfo = flightGetPaxModel.getPassengerModel().getPassengerInfos().get(0);
                // The background prompt is hidden only when the server sends a real first name;
                // the text null counts as missing.
                if ((paxInfo.getFirstName() != null && !paxInfo.getFirstName().equals("null")))
                    findViewById(R.id.ll_login_bg).setVisibility(View.GONE);
                // Only a server lead passenger of adult type prefills form 0.
                if (paxInfo.getPassengerType().equalsIgnoreCase("adult")) {
                    ((EditText) v.findViewById(R.id.edt_firstname)).setText(paxInfo.getFirstName());
                    ((EditText) v.findViewById(R.id.edt_lastname)).setText(paxInfo.getLastName());
                    ((EditText) v.findViewById(R.id.edt_emailaddress)).setText(paxInfo.getEmail());
                    ((EditText) v.findViewById(R.id.edt_phoneno)).setText(paxInfo.getMobileNumber());
                    ((EditText) v.findViewById(R.id.edt_passportno)).setText(paxInfo.getPassportNumber());

                    TextView tv_countrycode = (TextView) v.findViewById(R.id.tv_countrycode);
                    if (!TextUtils.isEmpty(paxInfo.getMobileCode())) {
                        // Codes without a plus get one, with spaces removed: 12 3 becomes +123.
                        String mobileCode = paxInfo.getMobileCode().contains("+") ? paxInfo.getMobileCode()
                                : "+" + paxInfo.getMobileCode().replace(" ", "");
                        tv_countrycode.setText(mobileCode);
                    } else {
                        Utils.setDefaultCountryCode(this, tv_countrycode);
                    }

                    Spn = (Spinner) v.findViewById(R.id.Spn_title);
                    // Title, date of birth and nationality are only prefilled when a title is
                    // present.
                    if (paxInfo.getTitle() != null && !paxInfo.getTitle().equals("")) {
                        if (!TextUtils.isEmpty(paxInfo.getTitle())) {
                            String title = CommonFunctions.getTitle(paxInfo.getTitle().toLowerCase());
                            Spn.setSelection(((ArrayAdapter<String>) Spn.getAdapter()).getPosition(title));
                        }

                        String dob = paxInfo.getDateOfBirth();
                        if ((dob != null && !dob.equals("null"))) {
                            if (!(dob.equals(""))) {
                                // The birth date is expected as day/month/year. Only the year is
                                // compared with maxYear, the latest adult birth year, and a later
                                // year is replaced by a fixed default date.
                                String formatteddob[] = dob.split("/");
                                String dateOfBirth = formatteddob[0] + "/" + formatteddob[1] + "/" + formatteddob[2];

                                int dobYear = Integer.parseInt(formatteddob[2]);
                                int maxYearDob = maxYear;

                                if (dobYear <= maxYearDob) {
                                    ((TextView) v.findViewById(R.id.tvDOB)).setText(dateOfBirth);
                                } else {
                                    ((TextView) v.findViewById(R.id.tvDOB)).setText("01/01/1980");
                                }
                            }
                        }

                        final TextView tv_nationality = (TextView) v.findViewById(R.id.tv_nationality);
                        String countryCode = paxInfo.getCountryCode();
                        if ((countryCode != null && !countryCode.equals(""))) {
                            // Two-letter codes are expanded to name and code, values containing a
                            // dash are shown as they are, and other values are looked up by name.
                            if (countryCode.length() == 2) {
                                tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + (Utils.getCountryName_n_CodeFromCode(countryCode)));
                            } else if ((countryCode.contains("-"))) {
                                tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + countryCode);
                            } else if (countryCode.length() > 0) {
                                tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + Utils.getCountryName_n_code(countryCode));
                            } else {
                                Utils.setDefaultNationalityCountry_Code(this, tv_nationality);
                            }
                        }
                    }

                    if (isPassportRequired) {
                        if ((!TextUtils.isEmpty(paxInfo.getPassportNumber()) && !"null".equals(paxInfo.getPassportNumber()))) {
                            ((EditText) v.findViewById(R.id.edt_passportno)).setText(paxInfo.getPassportNumber());
                        } else {
                            ((EditText) v.findViewById(R.id.edt_passportno)).setText("");
                        }

                        TextView tv_passport_issued = (TextView) v.findViewById(R.id.tv_passport_issued);

                        // Same three cases as nationality, applied to the passport issuing
                        // country.
                        String countryPass = paxInfo.getPassportIssuePlace();
                        if ((countryPass != null && !countryPass.equals(""))) {
                            if (countryPass != null && countryPass.length() == 2) {
                                tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + Utils.getCountryName_n_CodeFromCode(countryPass));
                            } else if ((countryPass.contains("-"))) {
                                tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + countryPass);
                            } else if (countryPass != null && countryPass.length() > 0) {
                                tv_passport_issued.setText(getResources().getString(R.string.passport_issued) + " - " + Utils.getCountryName_n_code(countryPass));
                            } else {
                                Utils.setDefaultNationalityCountry_Code(this, tv_passport_issued);
                            }
                        }

                        String ExpiryDate = paxInfo.getPassportExpiryDate();

                        if ((ExpiryDate != null && !ExpiryDate.equals("null"))) {
                            if (!(ExpiryDate.equals(""))) {
                                // The expiry date is split on slashes and only its first three
                                // parts are shown.
                                String formattedExpdate[] = ExpiryDate.split("/");
                                String ExpiryDateFinal = formattedExpdate[0] + "/" + formattedExpdate[1] + "/" + formattedExpdate[2];
                                ((TextView) v.findViewById(R.id.txt_passportday)).setText(ExpiryDateFinal);
                            }
                        }
                    }
                }
            }
        } else {
            finish();
            Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refills forms from the pax_info object saved before the last submission, matching by index.
     * An exception, such as a saved passenger without a matching form, stops the refill at that
     * point and is only logged.
     */
    private void setFilledDataView() {
        try {
            PassengerModel passengerModel = (PassengerModel) InternalStorage.readObject(getApplicationContext(), "pax_info");
            if (passengerModel != null) {
                for (int a = 0; a < passengerModel.getPassengerInfos().size(); a++) {
                    View v = llDetails.getChildAt(a);
                    PassengerInfo paxInfo = passengerModel.getPassengerInfos().get(a);
                    ((EditText) v.findViewById(R.id.edt_firstname)).setText(paxInfo.getFirstName());
                    ((EditText) v.findViewById(R.id.edt_lastname)).setText(paxInfo.getLastName());
                    // Contact fields exist only on the lead form.
                    if (a == 0) {
                        ((EditText) v.findViewById(R.id.edt_emailaddress)).setText(paxInfo.getEmail());
                        ((EditText) v.findViewById(R.id.edt_phoneno)).setText(paxInfo.getMobileNumber());
                        TextView tv_countrycode = (TextView) v.findViewById(R.id.tv_countrycode);
                        if (!TextUtils.isEmpty(paxInfo.getMobileCode())) {
                            tv_countrycode.setText(paxInfo.getMobileCode());
                        } else {
                            Utils.setDefaultCountryCode(this, tv_countrycode);
                        }
                    }

                    TextView edt_nationality = (TextView) v.findViewById(R.id.tv_nationality);
                    if (!TextUtils.isEmpty(paxInfo.getNationalityNameAndCode())) {
                        edt_nationality.setText(paxInfo.getNationalityNameAndCode());
                    } else {
                        Utils.setDefaultNationality_Code(this, edt_nationality);
                    }

                    ((TextView) v.findViewById(R.id.tvDOB)).setText(paxInfo.getDateOfBirth());
                    Spn = (Spinner) v.findViewById(R.id.Spn_title);
                    // The spinner is set to the saved title string, which is the English title
                    // with dots removed as submit stores it.
                    Spn.setSelection(((ArrayAdapter<String>) Spn.getAdapter()).getPosition(paxInfo.getTitle()));

                    if (isPassportRequired) {
                        ((EditText) v.findViewById(R.id.edt_passportno)).setText(paxInfo.getPassportNumber());

                        TextView tv_passportexipired = (TextView) v.findViewById(R.id.tv_passport_issued);
                        if (!TextUtils.isEmpty(paxInfo.getPassportIssueNameAndCode())) {
                            tv_passportexipired.setText(paxInfo.getPassportIssueNameAndCode());
                        } else {
                            Utils.setDefaultNationality_Code(this, tv_passportexipired);
                        }

                        ((TextView) v.findViewById(R.id.txt_passportday)).setText(paxInfo.getPassportExpiryDate());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a watcher that clears the field's error and refocuses it on every edit. With the flag
     * set, it also resets layout direction to LTR, undoing the locale direction applied for Arabic
     * errors. Each call adds another watcher.
     */
    public void setTvChangeListener(final EditText edt, boolean isLanguageNeedToChange) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt.setError(null);
                edt.requestFocus();
                if (isLanguageNeedToChange) {
                    edt.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt.setError(null);
                edt.requestFocus();
                if (isLanguageNeedToChange) {
                    edt.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
        });
    }

    /**
     * Same watcher for labels filled by pickers and dialogs, so the error clears when a new value
     * is set.
     */
    public void setTvChangeListener(final TextView edt, boolean isLanguageNeedToChange) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt.setError(null);
                edt.requestFocus();
                if (isLanguageNeedToChange) {
                    edt.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt.setError(null);
                edt.requestFocus();
                if (isLanguageNeedToChange) {
                    edt.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
        });
    }

    /**
     * Opens a date picker limited to the given range and writes the pick as dd/MM/yyyy with zero
     * padding: day 5 of zero-based month 2 becomes 05/03 followed by the year. Formatting errors
     * are ignored.
     */
    public void showSelector(final TextView edt, int minYear, int minMonth, int minDay, final int maxYear, final int maxMonth, final int maxDay, boolean isdob) {
        datePickerDialog = new CustomDatePickerDialog(FlightPaxActivity.this,
                R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                try {
                    Logger.e("DAta SEt", (dayOfMonth) + "  " + monthOfYear + "  " + year);
                    String dayText = String.valueOf(dayOfMonth);
                    if (dayText.length() == 1) {
                        dayText = "0" + dayOfMonth;
                    }
                    String monthText = String.valueOf(monthOfYear + 1);
                    if (monthText.length() == 1) {
                        monthText = "0" + (monthOfYear + 1);
                    }
                    edt.setText(dayText + "/" + monthText + "/" + year);
                } catch (Exception e) {

                }

            }
        }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        datePickerDialog.show();
        // For birth dates the picker starts at the current text, or 1 January of childmaxYear when
        // the text is empty, so the text must have three slash-separated numeric parts.
        if (isdob) {
            String[] finaldate;
            String passExp = "";
            if (!(edt.getText().toString().equals(""))) {
                passExp = edt.getText().toString();
            } else {
                passExp = "01/01/" + childmaxYear;
            }
            finaldate = passExp.split("/");
            String day = finaldate[0];
            String month = finaldate[1];
            String year = finaldate[2];

            datePickerDialog.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }
    }

    /**
     * On IsLoginUser True, stores the membership data, unlocks booking and checks the token again.
     * isFirstCall is still true then, so the details reload for the logged-in user. Any other
     * value changes nothing.
     */
    @Override
    public void onLogin(JSONObject response) {
        try {
            if ("True".equals(response.getString("IsLoginUser"))) {
                PreferenceUtils.setLoggedIn(this, true);
                PreferenceUtils.setMemberShipId(this, response.getString("paidMembershipID"));
                PreferenceUtils.setUserName(this, response.getString("UserName"));
                final String strMemberShipExpiry = response.getString("paidMembershipExpiry");
                final String strExpiryFlightDays = response.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipExpiry(this, strMemberShipExpiry);
                PreferenceUtils.setExpiryDays(this, strExpiryFlightDays);
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btn_book).setClickable(true);
                findViewById(R.id.btn_book).setEnabled(true);
                checkTokenExpired();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status values other than the two matched only dismiss the loader and show nothing.
     */
    @Override
    public void onForgotPassword(JSONObject response) {
        loaderDialog.dismiss();
        try {
            if (response.getString("Status").equalsIgnoreCase("Success")) {
                showMessageDialog(getString(R.string.forgot_password_link));
            } else if (response.getString("Status").equalsIgnoreCase("EmailId Not Exist")) {
                showMessageDialog(getString(R.string.email_not_registered));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as onLogin, but only with a non-null response and isLoginDone true, and the
     * loader is dismissed first.
     */
    @Override
    public void isLoginCompleted(JSONObject response, boolean isLoginDone) {
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
        try {
            if (response != null && isLoginDone) {
                if ("True".equals(response.getString("IsLoginUser"))) {
                    PreferenceUtils.setLoggedIn(this, true);
                    PreferenceUtils.setMemberShipId(this, response.getString("paidMembershipID"));
                    PreferenceUtils.setUserName(this, response.getString("UserName"));
                    final String strMemberShipExpiry = response.getString("paidMembershipExpiry");
                    final String strExpiryFlightDays = response.getString("RemainingPlanExpiryDays");
                    PreferenceUtils.setMemberShipExpiry(this, strMemberShipExpiry);
                    PreferenceUtils.setExpiryDays(this, strExpiryFlightDays);
                    llBookingBlock.setVisibility(View.GONE);
                    findViewById(R.id.btn_book).setClickable(true);
                    findViewById(R.id.btn_book).setEnabled(true);
                    checkTokenExpired();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the validated passenger model and opens the review screen with the returned model and
     * the fees captured when this task was created.
     */
    public class PaxDetailSubmission extends AsyncTask<Void, Void, String> {
        double baggageFee;
        double priorityfee;
        double checkinFee;

        public PaxDetailSubmission(double baggageFee, double priorityfee, double checkinFee) {
            this.baggageFee = baggageFee;
            this.priorityfee = priorityfee;
            this.checkinFee = checkinFee;
        }

        @Override
        protected void onPreExecute() {
            try {
                loaderDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                Logger.e("pax request", "https://api.travel-portal.example/api/Flight/UpdateFlightPaxDetails");
                JSONObject jsonMainObject = new JSONObject();
                jsonMainObject.put("SessionKey", flightGetPaxModel.getSessionKey());
                JSONArray jsonJArray_FlightTrips = new JSONArray();
                Gson gs = new GsonBuilder().serializeNulls().create();
                String tripsModelJson = gs.toJson(tripsModel);
                jsonJArray_FlightTrips.put(new JSONObject(tripsModelJson));

                jsonMainObject.put("FlightTrips", jsonJArray_FlightTrips);

                // The display currency is set from preferences before ReqInfo is serialised.
                ReqInfo.setDisplayCurrency(PreferenceUtils.getCurrency(FlightPaxActivity.this));

                jsonMainObject.put("RequestInfo", new JSONObject(gs.toJson(ReqInfo)));
                // This is the passenger model that submit stored on flightGetPaxModel.
                jsonMainObject.put("PassengerModel", new JSONObject(gs.toJson(flightGetPaxModel.getPassengerModel())));
                jsonMainObject.put("PaymentModel", new JSONObject(gs.toJson(flightGetPaxModel.getPaymentModel())));
                jsonMainObject.put("BookingAction", new JSONObject(gs.toJson(flightGetPaxModel.getBookingAction())));

                jsonMainObject.put("UserInfoModal", getUserInfoModel());

                result = new HttpHandler().makeFlight_UTF_Res("https://api.travel-portal.example/api/Flight/UpdateFlightPaxDetails", jsonMainObject.toString()
                        , PreferenceUtils.getAccessToken(getApplicationContext())
                        , PreferenceUtils.getCommonSearchId(getApplicationContext())
                        , FlightResultActivity.strUniqueID);
                if (result != null)
                    return result;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            Logger.e("pax response", result);
            // The notes passed on come from the earlier details response, not from this update
            // response.
            if (result != null) {
                Intent reviewPage = new Intent(FlightPaxActivity.this, FlightPaxReviewActivity.class);
                FlightPaxPaymentModel paymentModel = new Gson().fromJson(result, FlightPaxPaymentModel.class);
                reviewPage.putExtra("flightPaxPaymentModel", paymentModel);
                reviewPage.putExtra("BaggageFee", baggageFee);
                reviewPage.putExtra("CheckingFee", checkinFee);
                reviewPage.putExtra("PriorityFee", priorityfee);
                reviewPage.putExtra("searchModel", searchModel);
                reviewPage.putExtra("isDeal", isDeal);
                reviewPage.putExtra("selected_item", fItem);
                reviewPage.putExtra("paylater_selected", paylater_selected);
                reviewPage.putStringArrayListExtra("NotesArray", flightGetPaxModel.getPaymentModel().getNotes());
                startActivity(reviewPage);
            } else {
                Toast.makeText(FlightPaxActivity.this, R.string.error_common, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

}
