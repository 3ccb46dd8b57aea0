/*
 * Runs the combined register, login, forgot-password and membership-renewal screen that a hotel,
 * flight or sports booking flow opens before its passenger step. It carries that flow's booking
 * data in through intent extras and hands it back on exit. On start it reads the flow flags and
 * data, loads the paid plans into a selectable list whose chosen id lives in validityPlanId, and
 * opens the tab named by the "type" extra. Form or social registration first checks the email with
 * a Volley request, then posts the account through the RegisterUser task and routes to the
 * passenger screen or a payment page. Email login goes through Authetications and social login
 * through SocialLogin, and both call back into this activity, where an expired or expiring
 * membership swaps the screen to a renewal panel that posts MemberShipRenewal.
 */
package com.travel.depkey.login_register;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsPaxActivity;
import com.travel.depkey.flight.activity.FlightPaxActivity;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.home.model.register.RegisterResponse;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.login_register.model.MembershipRenewalResponse;
import com.travel.depkey.login_register.model.RenewalResponse;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.myprofile.CustomDatePickerDialog;
import com.travel.depkey.myprofile.LoginFragment;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.IsLoginCompleted;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.SocialLogin;
import com.travel.depkey.utilities.Spinner;
import com.travel.depkey.utilities.Utils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authetications.Callback delivers the results of email login and forgot-password into onLogin and
 * onForgotPassword. IsLoginCompleted delivers the social login result from SocialLogin into
 * isLoginCompleted. The Google connection-failure listener only turns a failure into an alert
 * through showAlert.
 */
public class RegisterActivity extends AppCompatActivity implements Authetications.Callback, GoogleApiClient.OnConnectionFailedListener, IsLoginCompleted {

    /**
     * Built in onCreate with the default sign-in options plus the email scope; signIn launches its
     * intent, and the picked account comes back through onActivityResult.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code shared by signIn and onActivityResult; the result is sent to handleSignInResult
     * only when both use this same constant.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Facebook login button found in onCreate; the Facebook icon clicks it programmatically
     * through onFaceBookClick and facebookLogout.
     */
    LoginButton loginButton;
    @BindView(R.id.ivGoogle)
    AppCompatImageView ivGoogle;
    @BindView(R.id.ivFacebook)
    AppCompatImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    AppCompatImageView ivTwitter;
    /**
     * Receives every activity result forwarded from onActivityResult, which is how the Facebook
     * login callbacks registered on LoginManager get their LoginResult.
     */
    CallbackManager callbackManager;
    @BindView(R.id.tvTerms)
    CustomTextView tvTerms;
    @BindView(R.id.cbTerms)
    AppCompatCheckBox cbTerms;
    /**
     * Twitter login button that onTwitterClick clicks programmatically; its session callback is
     * attached in onCreate only when no Twitter session is active at that moment.
     */
    TwitterLoginButton twitterLoginButton;

    /**
     * Captured when the activity object is constructed; the field initializers below read the
     * year, month and day from it, so the default birth-date bounds are relative to that moment.
     */
    final Calendar c = Calendar.getInstance();
    /**
     * Static handle to the most recently created instance, assigned in onCreate; RegisterUser
     * finishes it after a free registration, together with the current instance.
     */
    public static Activity activityRegister;
    @BindView(R.id.reg_fname)
    CustomEditText reg_fname;
    @BindView(R.id.reg_lname)
    CustomEditText reg_lname;
    @BindView(R.id.reg_countrycode)
    CustomTextView reg_countrycode;
    @BindView(R.id.reg_phoneno)
    CustomEditText reg_phoneno;
    @BindView(R.id.reg_dob)
    CustomEditText reg_dob;
    @BindView(R.id.reg_emailaddress)
    CustomEditText reg_emailaddress;
    @BindView(R.id.reg_password)
    CustomEditText reg_password;
    @BindView(R.id.reg_cpassword)
    CustomEditText reg_cpassword;
    @BindView(R.id.btn_register)
    CustomTextView btn_register;
    ImageView iv_login;

    ImageView iv_register;

    @BindView(R.id.login_email)
    CustomEditText login_email;
    @BindView(R.id.login_password)
    CustomEditText login_password;

    @BindView(R.id.btn_login)
    CustomTextView btn_login;

    @BindView(R.id.txt_forgotpassword)
    CustomTextView txt_forgotpassword;

    @BindView(R.id.txt_signin)
    CustomTextView txt_signin;

    @BindView(R.id.tv_nationality)
    CustomTextView tv_nationality;

    @BindView(R.id.ll_login_btn)
    LinearLayout ll_login_btn;
    @BindView(R.id.ll_register_btn)
    LinearLayout ll_register_btn;
    @BindView(R.id.ll_loginlayout)
    LinearLayout ll_loginlayout;
    @BindView(R.id.ll_register_tab)
    LinearLayout ll_register_tab;
    @BindView(R.id.ll_login_ly)
    LinearLayout ll_login_ly;

    @BindView(R.id.ll_register)
    LinearLayout ll_register;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ll_forgotlayout)
    LinearLayout llForgotLayout;
    @BindView(R.id.edt_forgotemailid)
    CustomEditText edt_forgotemailid;
    @BindView(R.id.btn_forgotsubmit)
    CustomTextView btn_forgotsubmit;

    /**
     * Flow container that GetRenewalList fills with one inflated row per plan; onCreate sets its
     * direction to right-to-left for any language other than English.
     */
    @BindView(R.id.llRenewalList)
    FlowLayout llRenewalList;

    /**
     * Radio button of the renewal row that is currently selected; it stays null until the first
     * row is inflated, which is then checked and stored here, and a row tap swaps it.
     */
    RadioButton rbRenewal;

    @BindView(R.id.ll_login_renewal)
    LinearLayout llLoginRenewal;

    @BindView(R.id.llSocialMedia)
    LinearLayout llSocialMedia;

    /**
     * Pay-now hint on the renewal panel, shown or hidden together with txtPayNow according to
     * whether the selected plan's fee is above zero.
     */
    @BindView(R.id.txtExpirePayNow)
    CustomTextView txtExpirePayNow;

    @BindView(R.id.txtPayNow)
    CustomTextView txtPayNow;

    @BindView(R.id.btnRenewal)
    CustomTextView btnRenewal;

    /**
     * Renewal panel that onLogin and isLoginCompleted show in place of the forms when the
     * membership has expired or is about to expire.
     */
    @BindView(R.id.llExpiryRenewal)
    LinearLayout llExpiryRenewal;

    @BindView(R.id.txt_account_expired)
    CustomTextView txtAccountExpired;

    @BindView(R.id.llDotRegister)
    LinearLayout llDotRegister;

    @BindView(R.id.llRegister_btn)
    LinearLayout llRegister;

    @BindView(R.id.llTopTab)
    LinearLayout llTopTab;

    @BindView(R.id.txt_expired_date)
    CustomTextView txtExpiredDate;

    TextView tvHeader, tvNoResult;
    AutoCompleteTextView actSuggestion;
    Dialog loaderDialog, dialogSuggestion;
    /**
     * emailaddr and pass are filled either by validate from the form or by socialMediaLogin from
     * the social profile; the email-check success handler saves both to preferences before
     * registering.
     */
    String emailaddr, pass, cpass,fromtype;
    private String mParam1;
    private String mParam2;
    String fname, lname, phneno, dob;
    Boolean fromPax = false;
    Spinner spGender;
    String strGender;
    /**
     * Public hook left for a click-event listener; nothing in this activity assigns or calls it.
     */
    public LoginFragment.ClickEvent clickEvent;
    private TwitterAuthClient client;
    /**
     * Which booking flow launched this screen, read from the extras in onCreate; they decide the
     * status-bar colour, the date source in setDefaultDate and which passenger activity every exit
     * path opens with which extras.
     */
    boolean fromHotel, fromFlight, fromSports;
    /**
     * Flight search and trip ids read from the flight extras; being static they are shared by
     * every instance of this activity, and sID is forwarded unchanged to the flight passenger
     * screen.
     */
    static String sID, tripId;
    String email;
    Ticket ticket;
    SportsDetails sportsDetails;
    /**
     * Starts empty and is replaced by the deserialized "shippingMethods" extra when the sports
     * flow opened this screen, then passed back to the sports passenger activity.
     */
    ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();
    int quantity=0;

    Boolean paylater_selected = false;
    private FlightSearchModel searchModel;
    private double total_price;
    private RequestInfo ReqInfo;
    private FlightTrip tripsModel;
    /**
     * intGender is the selected position in the title spinner, where position 0 counts as no title
     * chosen; cyear, cmonth and cday seed the picker in DateofBirth, with cmonth taken as 1-based.
     */
    int intGender = 0, cyear, cmonth, cday;
    /**
     * Collects the social profile from Facebook or Google under the keys first_name, last_name,
     * email, id and loginType. socialMediaLogin, getSocialMediaRegisterParams and SocialLogin read
     * it, and because it is a field, keys not rewritten keep values from an earlier attempt.
     */
    Bundle bundle = new Bundle();
    String password;
    String title, subTitle;
    /**
     * True while a registration started from a social profile is in progress; it picks the social
     * payload in RegisterUser and shows an already-registered email as a dialog instead of a field
     * error.
     */
    boolean isSocailMedia = false;
    /**
     * True while the login tab is shown; a finished Facebook or Google sign-in then goes to
     * SocialLogin's login check instead of starting a registration.
     */
    boolean isLogin = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Unique membership id returned by a free renewal; PaidGuestDetails sends it as the
     * encMemberId query parameter.
     */
    String memberShipUniqueId =null;

    private boolean isDeal = false;
    boolean isGoogle = false;

    private DatePickerDialog datePickerDialog;
    int mYear = c.get(Calendar.YEAR);//current year
    int mMonth = c.get(Calendar.MONTH); // current month
    int mDay = c.get(Calendar.DAY_OF_MONTH); //current day
    /*
    min = (current year - 100)
    max = (current year - 12).
     */
    int maxYear = mYear - 12, maxMonth = mMonth, maxDay = mDay;
    /**
     * Default birth-date bounds: the oldest date is 100 years and the latest adult date 12 years
     * before the current date, so in year Y the range runs from Y-100 to Y-12 on the same month
     * and day.
     */
    int minYear = mYear - 100, minMonth = mMonth, minDay = mDay;
    /**
     * Latest date for a child, two years back; showSelector uses its year for the "01/01/" default
     * when the birth-date field is empty.
     */
    int childmaxYear = mYear - 2, childmaxMonth = mMonth, childmaxDay = mDay;
    Unbinder unbinder;
    /**
     * Id of the selected renewal plan. GetRenewalList defaults it to the first plan's id and a row
     * tap replaces it, and it is sent as ValidityPlanId in both registration payloads and in the
     * renewal request.
     */
    long validityPlanId;
    /**
     * Fee of the plan tapped last, used to refresh the register, renewal and price labels.
     */
    double selectedPrice;
    int remainingMonths, years;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the content view; views used before binding would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        unbinder = ButterKnife.bind(this);

        // The language preference defaults to "en"; any other value is laid out right-to-left in
        // the renewal list.
        String language = PreferenceUtils.getSharedValue(this, "Language", "en");
        llRenewalList.setRtl(language.equals("en") ? false : true);

        // The Twitter SDK has to be initialised before TwitterAuthClient is created below and
        // before the Twitter button is used; the key and secret come from string resources.
        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(
                        getResources().getString(R.string.twitter_api_key),
                        getResources().getString(R.string.twitter_api_secret)))
                .debug(true)
                .build());

        activityRegister =this;
        // Starts on the register panel; the tab actually shown is chosen at the end of onCreate by
        // clicking a tab button.
        ll_register_tab.setVisibility(View.VISIBLE);
        ll_loginlayout.setVisibility(View.GONE);
        // Created here, before any alert path needs it; onRegisterClick and onRenewalClick show
        // their checkbox error through it.
        mCommonFunctions = new CommonFunctions(this);
        CommonFunctions.loadAssets(RegisterActivity.this);
        client = new TwitterAuthClient();
        spGender = findViewById(R.id.Spn_title);
        loginButton = findViewById(R.id.buttonFacebookLogin);
        twitterLoginButton = findViewById(R.id.twitter_button);
        setTermsConditions();
        // The callback is set only when no active session exists when the screen is created;
        // success shows a toast and asks for the account email.
        if (getTwitterSession() == null) {
            twitterLoginButton.setCallback(new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    //Creating a twitter session with result's data
                    TwitterSession session = twitterSessionResult.data;
                    String TAG = "Class: ";
                    String name = session.getUserName();
                    Log.i(TAG, "Twitter name: " + name);
                    Toast.makeText(RegisterActivity.this, "Login Successful", Toast.LENGTH_LONG).show();
                    fetchTwitterEmail(session);
                }

                @Override
                public void failure(TwitterException e) {
                }
            });
        }
        // Writes the default nationality first, so the field has a value even when the loop below
        // finds no entry for the stored ISO code.
        Utils.setDefaultNationalityCountry_Code(this, tv_nationality);


        // Each country entry is expected to end with its two-letter code, for example an entry
        // ending in "XY" gives code "XY". The label is replaced when that suffix contains the
        // stored ISO code, and since the loop never breaks, the last matching entry wins.
        for (String element : CommonFunctions.arrayCountry) {
            String[] singleCountry = element.split("-");
            // Math.max keeps the start index at 0 for entries shorter than two characters, where
            // the whole entry becomes the code.
            String code=element.substring(Math.max(element.length() - 2, 0));
            if (code.contains(PreferenceUtils.getISOCODE(this))) {
                //...this is your country_code
                tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + element);
            }
        }

        // The back arrow only finishes this activity, unlike the system back button, which also
        // reopens the passenger screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        callbackManager = CallbackManager.Factory.create();
        loginButton = findViewById(R.id.buttonFacebookLogin);
        loginButton.setReadPermissions("email", "public_profile", "user_friends");
        callbackManager = CallbackManager.Factory.create();
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Log.e("LoginResult", "LoginResult" + loginResult);

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("exception", "exception" + exception);
            }
        });

        // Google
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // On a Facebook button click this registers a callback whose success hands the LoginResult
        // to setFacebookData, while cancel and error are only logged.
        View.OnClickListener clickListener = v -> {
            if (v.getId() == R.id.buttonFacebookLogin) {

                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        setFacebookData(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(SyncUtils.TAG, "facebook:onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(SyncUtils.TAG, "facebook:onError", error);
                    }
                });
            }
        };

        loginButton.setOnClickListener(clickListener);


        // Creating adapter for spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.title_spinner_items, R.layout.login_title);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);

        // attaching data adapter to spinner
        spGender.setAdapter(adapter);

        // init must run before getRenewalList further down, because the plan task shows and
        // dismisses loaderDialog, which init creates.
        Utils.setDefaultCountryCode(this, reg_countrycode);
        init();

        iv_login = findViewById(R.id.iv_login);
        iv_register = findViewById(R.id.iv_register);

        // The launching intent must carry an extras bundle and a "type" string; both are
        // dereferenced without a null check.
        fromHotel = getIntent().getExtras().getBoolean("fromHotel");
        fromFlight = getIntent().getExtras().getBoolean("fromFlight");
        fromSports = getIntent().getExtras().getBoolean("fromSports");

        // Each flow flag is checked on its own, so the status-bar colour and the extras read
        // follow whichever flags are true.
        if (fromHotel) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_hotel));
            title = getIntent().getStringExtra("title");
            subTitle = getIntent().getStringExtra("subTitle");
            total_price = getIntent().getExtras().getDouble("total_price");
        }
        if (fromSports) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_sports));
            // Sports data arrives as Serializable extras and is kept only so it can be put back
            // into the intent for the sports passenger screen.
            alShippingMethod = (ArrayList<ShippingMethod>)getIntent().getSerializableExtra("shippingMethods");
            sportsDetails= (SportsDetails)getIntent().getSerializableExtra("sportsDetails");
            quantity=getIntent().getIntExtra("quantity",0);
            ticket=(Ticket)getIntent().getSerializableExtra("ticket");
        }

        if (fromFlight) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_flight));
            sID = getIntent().getExtras().getString("sID", null);
            tripId = getIntent().getExtras().getString("tripID", null);

            // Flight search, request and trip models are kept to rebuild the flight passenger
            // intent; every flight exit path reads tripsModel.getTripId(), so "selected_item" must
            // be present for the flight flow.
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
            tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
            isDeal = getIntent().getExtras().getBoolean("isDeal");
            paylater_selected = getIntent().getBooleanExtra("paylater_selected",false);
        }
        // Plans are requested right away so that the prices on the register and renewal buttons
        // are filled before the user submits.
        getRenewalList();

        fromtype = getIntent().getExtras().getString("type");

        // "register" opens the register tab and any other type opens the login tab; performClick
        // runs the tab handler, which also sets isLogin.
        if (fromtype.equals("register")) {
            ll_register_btn.performClick();
        }else {
            ll_login_btn.performClick();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
    }


    /**
     * Recomputes the birth-date bounds relative to the travel start date instead of today: latest
     * adult date 12 years before, latest child date 2 years before and oldest date 100 years
     * before. For a start date of 15/06/Y the adult bound becomes 15/06/Y-12 and the oldest bound
     * 15/06/Y-100.
     */
    private void setDefaultDate() {
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        currentDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.add(Calendar.YEAR, 100);

        // Stored start dates are parsed as dd/MM/yyyy with an English locale, so the day and month
        // digits read the same whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        Calendar calDeparture = Calendar.getInstance();
        try {
            if (fromSports) {
                calDeparture.setTime(df.parse(PreferenceUtils.getSportsStartDate(this)));
            }else if (fromFlight) {
                // The flight flow takes the departure date of the first item of the first journey
                // in the selected trip.
                calDeparture.setTime(df.parse(((FlightItem) ((FlightJourney) tripsModel.getFlightJourneys().get(0)).getFlightItems().get(0)).getDepartureDateString()));
            } else if (fromHotel) {
                calDeparture.setTime(df.parse(PreferenceUtils.getHotelStartDate(this)));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        cal.setTime(calDeparture.getTime());
        cal.add(Calendar.YEAR, -12);
        maxYear = cal.get(Calendar.YEAR);
        maxMonth = cal.get(Calendar.MONTH);
        maxDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(calDeparture.getTime());
        cal.add(Calendar.YEAR, -2);
        childmaxYear= cal.get(Calendar.YEAR);
        childmaxMonth= cal.get(Calendar.MONTH);
        childmaxDay= cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(calDeparture.getTime());
        cal.add(Calendar.YEAR, -100);
        minYear = cal.get(Calendar.YEAR);
        minMonth = cal.get(Calendar.MONTH);
        minDay = cal.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Starts the plan download; as an AsyncTask it must be started from the main thread, and its
     * result fills llRenewalList.
     */
    private void getRenewalList() {
        GetRenewalList getRenewalList = new GetRenewalList();
        getRenewalList.execute();
    }

    /**
     * Reopens the passenger screen of the flow that opened this one, with fromRegister "false" and
     * the same booking extras it received, then finishes; with no flow flag set nothing happens.
     */
    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        if (fromHotel) {
            Intent i = new Intent(this, HotelPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("title", title);
            i.putExtra("subTitle", subTitle);
            i.putExtra("subTitle", subTitle);
            startActivity(i);
            finish();
        }
        if (fromSports) {
            Intent i = new Intent(this, SportsPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("shippingMethods", alShippingMethod);
            i.putExtra("sportsDetails",sportsDetails );
            i.putExtra("quantity",quantity );
            i.putExtra("ticket",ticket );
            startActivity(i);
            finish();
        }
        if (fromFlight) {
            Intent i = new Intent(this, FlightPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("sID", sID);
            i.putExtra("tripID", "" + tripsModel.getTripId());
            i.putExtra("selected_item", tripsModel);
            i.putExtra("isDeal", isDeal);
            i.putExtra("paylater_selected", paylater_selected);
            i.putExtra("searchModel", searchModel);
            i.putExtra("ReqInfo", ReqInfo);
            startActivity(i);
            finish();
        }
    }

    /**
     * Renewal requires the terms checkbox and sends the plan currently held in validityPlanId;
     * otherwise an alert asks the user to accept the terms.
     */
    @OnClick(R.id.btnRenewal)
    public void onRenewalClick() {
        if (cbTerms.isChecked()) {
            MemberShipRenewal memberShipRenewal = new MemberShipRenewal();
            memberShipRenewal.execute();
        } else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }
    }

    /**
     * super.onBackPressed finishes this activity, and the passenger screen of the current flow is
     * then started with the same extras as the cancel button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromHotel) {
            Intent i = new Intent(this, HotelPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("title", title);
            i.putExtra("subTitle", subTitle);
            i.putExtra("subTitle", subTitle);
            startActivity(i);
            finish();
        }
        if (fromSports) {
            Intent i = new Intent(this, SportsPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("shippingMethods", alShippingMethod);
            i.putExtra("sportsDetails",sportsDetails );
            i.putExtra("quantity",quantity );
            i.putExtra("ticket",ticket );
            startActivity(i);
            finish();
        }
        if (fromFlight) {
            Intent i = new Intent(this, FlightPaxActivity.class);
            i.putExtra("fromRegister", "false");
            i.putExtra("sID", sID);
            i.putExtra("tripID", "" + tripsModel.getTripId());
            i.putExtra("selected_item", tripsModel);
            i.putExtra("isDeal", isDeal);
            i.putExtra("paylater_selected", paylater_selected);
            i.putExtra("searchModel", searchModel);
            i.putExtra("ReqInfo", ReqInfo);
            startActivity(i);
            finish();
        }
    }

    /**
     * Turns the terms sentence into a styled text with two tappable ranges, the first opening the
     * terms screen and the second the privacy policy, both told to use the flight theme.
     */
    private void setTermsConditions() {
        Spannable word = new SpannableString(getResources().getString(R.string.terms_and_condition_register));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(RegisterActivity.this, TermsConditionHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlining is switched off so that the links are marked only by the theme
                // colour and bold style set below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, PrivacyPolicyHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };


        // The start and end values are character offsets into the localized string resource, with
        // separate ranges for English and for any other language. They must be changed along with
        // the text, because setSpan throws when an end offset passes the string's length.
        if (CommonFunctions.lang.equals("en")) {
            word.setSpan(clickableSpan, 66, 88, 0);
            word.setSpan(clickableSpan1, 110, 124, 0);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 66, 88, 0);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 110, 124, 0);
            word.setSpan(new StyleSpan(Typeface.BOLD), 66, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new StyleSpan(Typeface.BOLD), 110, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            word.setSpan(clickableSpan, 63, 79, 0);
            word.setSpan(clickableSpan1, 94, 109, 0);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 63, 79, 0);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 94, 108, 0);
            word.setSpan(new StyleSpan(Typeface.BOLD), 63, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new StyleSpan(Typeface.BOLD), 94, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what passes taps to the ClickableSpan ranges; without it the links
        // show but do nothing.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(word, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);
    }


    /**
     * Builds the shared loader once, translucent and pinned to the top of the window; it cannot be
     * cancelled by the user, so every request path that shows it must dismiss it in its result
     * handler.
     */
    private void init() {
        fromPax = getIntent().getBooleanExtra("from_pax", false);
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);


        // Builds a suggestion dialog and looks up its header, no-match text and autocomplete
        // field.
        dialogSuggestion = new Dialog(this, android.R.style.Theme_Translucent);
        //Remove title bar
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        dialogSuggestion.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        tvHeader = dialogSuggestion.findViewById(R.id.tv_header);
        tvNoResult = dialogSuggestion.findViewById(R.id.tvNoMatch);
        actSuggestion = dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);

    }

    /**
     * Returns the session held by the Twitter SDK session manager, which is null when no Twitter
     * user is signed in.
     */
    private TwitterSession getTwitterSession() {
        return TwitterCore.getInstance().getSessionManager().getActiveSession();
    }

    /**
     * Asks Twitter for the signed-in user's email asynchronously; both outcomes only show a toast,
     * and the email is not put into the social bundle.
     */
    public void fetchTwitterEmail(final TwitterSession twitterSession) {
        client.requestEmail(twitterSession, new Callback<String>() {
            @Override
            public void success(Result<String> result) {
                Toast.makeText(RegisterActivity.this, "User Id : " + twitterSession.getUserId() + "\nScreen Name : " + twitterSession.getUserName() + "\nEmail Id : " + result.data, Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(RegisterActivity.this, "Failed to authenticate. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Opens the birth-date picker limited to the adult range and positioned on the current field
     * value.
     */
    @OnClick(R.id.reg_dob)
    public void onDOBClick() {
        showSelector(reg_dob, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, true);

    }

    /**
     * Opens the shared nationality picker, which writes the chosen country into tv_nationality.
     */
    @OnClick(R.id.tv_nationality)
    public void onNationlaityClick() {

        CommonFunctions.showNationalityDialog(this, tv_nationality, null, false, true);

    }
    int currentYear, currentMonth, currentDay;

    /**
     * Date picker seeded from cyear, cmonth and cday; cmonth is treated as 1-based, hence the
     * minus one for the picker's 0-based month.
     */
    public void DateofBirth() {

        datePickerDialog = new CustomDatePickerDialog(this, R.style.DatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            String dayStr = String.valueOf(dayOfMonth);
                            // Day and month are zero-padded to two digits, so day 5 of month index
                            // 0 becomes "05/01/" followed by the year.
                            if (dayStr.length() == 1) {
                                dayStr = "0" + dayOfMonth;
                            }
                            monthOfYear = monthOfYear + 1;
                            String monthOfYearStr = String.valueOf(monthOfYear);
                            if (monthOfYearStr.length() == 1) {
                                monthOfYearStr = "0" + monthOfYear;
                            }
                            String yearStr = String.valueOf(year);
                            System.out.println(dayStr + "/" + monthOfYearStr + "/" + yearStr);
                            reg_dob.setText(dayStr + "/" + monthOfYearStr + "/" + yearStr);

                        } catch (Exception e) {
                        }
                    }
                }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        datePickerDialog.updateDate(cyear, cmonth - 1, cday);
        datePickerDialog.show();
    }

    /**
     * Builds a bounded date picker that writes the chosen date into the given field as dd/MM/yyyy
     * and clears that field's error. With isDefaultInit set it then moves the picker to the
     * field's current date, so any existing text must split into exactly three numeric parts.
     */
    public void  showSelector(final CustomEditText textEditText, int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay, boolean isDefaultInit) {

        datePickerDialog = new com.travel.depkey.utilities.CustomDatePickerDialog(this, R.style.DatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            Log.e("DAta SEt Register",dayOfMonth +"  "+monthOfYear+"  "+year);

                            String dayStr = String.valueOf(dayOfMonth);
                            if (dayStr.length() == 1) {
                                dayStr = "0" + dayOfMonth;
                            }
                            // DatePicker months are 0-based, so one is added before formatting;
                            // month index 11 becomes "12".
                            monthOfYear = monthOfYear + 1;
                            String monthOfYearStr = String.valueOf(monthOfYear);
                            if (monthOfYearStr.length() == 1) {
                                monthOfYearStr = "0" + monthOfYear;
                            }
                            String yearStr = String.valueOf(year);
                            if (yearStr.length() == 1) {
                                dayStr = "0" + year;
                            }
                            textEditText.setText(dayStr + "/" + monthOfYearStr + "/" + yearStr);
                            textEditText.setError(null);

                        } catch (Exception e) {
                        }
                    }
                }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);

        // The dialog is shown first and then moved to the default date.
        datePickerDialog.show();
        if (isDefaultInit) {

            // An empty field falls back to the first of January of the child-bound year; with a
            // current year of Y that is "01/01/" followed by Y-2.
            String date_ = textEditText.getText().toString().equals("")?"01/01/"+childmaxYear: textEditText.getText().toString();
            String[] dateToSet = date_.split("/");
            String dd = dateToSet[0];
            String mm = dateToSet[1];
            String yy = dateToSet[2];

            // The month is turned back into the picker's 0-based index, so "03" becomes 2.
            datePickerDialog.updateDate(Integer.parseInt(yy), Integer.parseInt(mm) - 1, Integer.parseInt(dd));
        }

    }


    CommonFunctions mCommonFunctions;
    /**
     * Registration runs in this order: terms checkbox, field validation, email-existence check,
     * and then the RegisterUser task from that check's success handler. It marks the attempt as
     * non-social and sends {"UserInfo":{"UserName":email}} as the check body.
     */
    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        if (cbTerms.isChecked()) {

            if (validate()) {
                try {
                    PreferenceUtils.isSocialLogin(this, false);
                    isSocailMedia = false;
                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject.put("UserName", reg_emailaddress.getText().toString().trim());
                    jsonObject1.put("UserInfo", jsonObject);
                    isExistEmail(jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }
    }

    /**
     * Called after a free renewal to load the renewed guest details and leave the screen.
     */
    private void getRenewGuestDetails() {
        PaidGuestDetails getRenewalList = new PaidGuestDetails();
        getRenewalList.execute();
    }

    /**
     * Fetches the paid guest details for memberShipUniqueId with the bearer token. On success it
     * stores PlanExpiryDate, reopens the passenger screen of the current flow, finishes any open
     * membership screen and this one, and shows the renewed toast.
     */
    protected class PaidGuestDetails extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null when the request throws, in which case onPostExecute does nothing.
            String paidGuestDetails = null;
            try {
                String url = "https://api.travel-portal.example/api/Account/PaidGuestDetails?encMemberId=" + memberShipUniqueId;
                paidGuestDetails = new HttpHandler().makeServiceCallget(url, PreferenceUtils.getAccessToken(RegisterActivity.this));
                Log.e("GuestDetails Response", paidGuestDetails);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return paidGuestDetails;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // getString throws when PlanExpiryDate is missing; the catch below then skips
                    // both the navigation and the toast.
                    String planExpiryDate = jsonObj.getString("PlanExpiryDate");
                    PreferenceUtils.setMemberShipExpiry(RegisterActivity.this,planExpiryDate);
                    Log.e("Membership Date",PreferenceUtils.getMemberShipExpiry(RegisterActivity.this));

                    if (fromFlight) {
                        Intent i = new Intent(RegisterActivity.this, FlightPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("sID", sID);
                        i.putExtra("tripID", "" + tripsModel.getTripId());
                        i.putExtra("selected_item", tripsModel);
                        i.putExtra("paylater_selected", paylater_selected);
                        i.putExtra("searchModel", searchModel);
                        i.putExtra("ReqInfo", ReqInfo);
                        startActivity(i);
                        // The membership screen is reached through its static handle and finished
                        // only when that handle is still set.
                        if(MemberShipPaxActivity.activityMembership!=null){
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    } else if (fromHotel) {
                        Intent i = new Intent(RegisterActivity.this, HotelPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("title", title);
                        i.putExtra("subTitle", subTitle);
                        i.putExtra("subTitle", subTitle);
                        startActivity(i);
                        if(MemberShipPaxActivity.activityMembership!=null){
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    } else if (fromSports) {
                        Intent i = new Intent(RegisterActivity.this, SportsPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("shippingMethods", alShippingMethod);
                        i.putExtra("sportsDetails",sportsDetails );
                        i.putExtra("quantity",quantity );
                        i.putExtra("ticket",ticket );
                        startActivity(i);
                        if(MemberShipPaxActivity.activityMembership!=null){
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    }
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.plan_renewed_success), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Posts the JSON body to the user-exists endpoint through the shared Volley queue with the
     * stored bearer token; both handlers run on the main thread and dismiss the loader. A Message
     * of "UserExists" reports the duplicate, and any other message saves the credentials and
     * starts registration.
     */
    private void isExistEmail(final String requestBody) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-portal.example/api/Account/CheckUserExists",
                response -> {
                    loaderDialog.dismiss();
                    Log.d("Response", response);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("Message");
                            // Comparing from the constant side means a null message goes to the
                            // registration branch instead of throwing.
                            if ("UserExists".equals(message)) {
                                if (isSocailMedia) {
                                    Utils.showAlertDialog(RegisterActivity.this, getString(R.string.error_msg_email_alrdy_reg), false);
                                } else {
                                    reg_emailaddress.setError(getResources().getString(R.string.error_msg_email_alrdy_reg));
                                }
                            } else {
                                // The email and password are stored before registering; for social
                                // sign-ups pass holds the social account id.
                                PreferenceUtils.setRegisterEmail(RegisterActivity.this, emailaddr);

                                PreferenceUtils.setRegisterPassword(RegisterActivity.this, pass);
                                register();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    loaderDialog.dismiss();
                    Log.e("VolleyError", "VolleyError == " + String.valueOf(error));

                    if (error != null && error.networkResponse != null) {
                        // When the auth helper reports that it handled the error, no further alert
                        // is shown.
                        if (AppUtils.checkAuthError(this, error)) {
                            return;
                        }

                        if (error.networkResponse.statusCode == 500) {
                            Utils.showAlertDialog(RegisterActivity.this, getString(R.string.error_app), false);
                        }
                    } else if (error instanceof ParseError) {
                        Utils.showAlertDialog(RegisterActivity.this, getString(R.string.no_result), false);
                    } else {
                        if (Utils.checkInternetStateError(this, error) == 1) {
                            Utils.showAlertDialog(RegisterActivity.this, getString(R.string.error_network), false);
                        }
                    }
                }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(RegisterActivity.this));
                return headers;
            }

            // The body is sent as UTF-8 bytes, and a null body sends no bytes.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Queued with an empty tag on the app-wide request queue from SyncUtils.
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    /**
     * Starts the account-creation task, which reads the form or the social bundle depending on
     * isSocailMedia.
     */
    private void register() {
        RegisterUser registerUser = new RegisterUser();
        registerUser.execute();
    }


    /**
     * Opens the dialling-code picker, which writes the chosen code into reg_countrycode.
     */
    @OnClick(R.id.reg_countrycode)
    public void onCountryCodeClick() {
        Utils.showMobileCodeDialog(this, reg_countrycode);

    }

    /**
     * With no Facebook token the hidden button starts login directly; with an existing token the
     * user is logged out first, so a fresh login always returns a new LoginResult.
     */
    @OnClick(R.id.ivFacebook)
    public void onFaceBookClick() {
        if (AccessToken.getCurrentAccessToken() == null) {
            loginButton.performClick();
        } else {
            facebookLogout();
        }

    }

    /**
     * Drops the current Facebook session and token, then starts a new login through the Facebook
     * button.
     */
    public void facebookLogout() {
        LoginManager.getInstance().logOut();
        AccessToken.setCurrentAccessToken(null);
        loginButton.performClick();
    }


    /**
     * The active Twitter session is cleared before each click, so the button always starts a new
     * authorization.
     */
    @OnClick(R.id.ivTwitter)
    public void onTwitterClick() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        twitterLoginButton.performClick();

    }

    /**
     * Starts Google sign-in; the account comes back through onActivityResult.
     */
    @OnClick(R.id.ivGoogle)
    public void onGoogleClick() {
        isGoogle = true;
        signIn();

    }

    /**
     * The result is delivered to onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Shows the loader and asks the Graph API for id, email, first and last name. The callback
     * fills the shared bundle with login type "1" and then either checks for an existing account
     * through SocialLogin on the login tab or starts social registration on the register tab.
     */
    private void setFacebookData(LoginResult loginResult) {
        loaderDialog.show();
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    try {
                        Log.i("Response", response.toString());

                        // getString throws JSONException when the id is missing; the catch then
                        // logs and dismisses the loader, so nothing else happens.
                        String id = response.getJSONObject().getString("id");
                        // login type 1: Facebook
                        bundle.putString("loginType", String.valueOf(1));
                        bundle.putString("id", id);

                        // Both checks write first_name from the same response field, so it is set
                        // when either key is present, and a missing first_name throws into the
                        // catch.
                        if (object.has("name"))
                            bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                        if (object.has("first_name"))
                            bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                        if (object.has("last_name"))
                            bundle.putString("last_name", response.getJSONObject().getString("last_name"));
                        if (object.has("email"))
                            bundle.putString("email", response.getJSONObject().getString("email"));
                        if (isLogin) {
                            if (!loaderDialog.isShowing()) {
                                loaderDialog.show();
                            }

                            // SocialLogin reports back through isLoginCompleted, which dismisses
                            // the loader.
                            new SocialLogin(RegisterActivity.this,this).isExistEmail(bundle);
                        } else
                            socialMediaLogin();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i(SyncUtils.TAG, e.getMessage());
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only these four fields are requested, and they are the only keys the callback reads.
        parameters.putString("fields", "id,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void signOut() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                status -> {
                });
    }

    /**
     * Clears the Facebook session and token without starting a new login.
     */
    public void setLogout() {
        com.facebook.login.LoginManager.getInstance().logOut();
        AccessToken.setCurrentAccessToken(null);

    }

    /**
     * Returns from the forgot-password panel to the email login form.
     */
    @OnClick(R.id.txt_signin)
    public void onSignInClick() {
        llForgotLayout.setVisibility(View.GONE);
        ll_loginlayout.setVisibility(View.VISIBLE);
        ll_login_ly.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the register panel and moves the tab indicator; isLogin false sends later social
     * sign-ins into registration.
     */
    @OnClick(R.id.ll_register_btn)
    public void onRegisterTabClick() {
        isLogin = false;
        ll_register_tab.setVisibility(View.VISIBLE);
        ll_loginlayout.setVisibility(View.GONE);

        iv_login.setVisibility(View.INVISIBLE);
        iv_register.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the login panel and moves the tab indicator; isLogin true sends later social
     * sign-ins to SocialLogin's account check.
     */
    @OnClick(R.id.ll_login_btn)
    public void onLoginTabClick() {
        isLogin = true;
        ll_register_tab.setVisibility(View.GONE);
        ll_loginlayout.setVisibility(View.VISIBLE);

        iv_login.setVisibility(View.VISIBLE);
        iv_register.setVisibility(View.INVISIBLE);
    }

    /**
     * After the email passes validation the loader is shown and the reset request goes out; the
     * answer arrives in onForgotPassword, which dismisses it.
     */
    @OnClick(R.id.btn_forgotsubmit)
    public void onForgotSubmitClick() {
        if (forgotvalidate()) {
            loaderDialog.show();
            Authetications authetications = new Authetications(RegisterActivity.this, this);
            authetications.forgotPassword(edt_forgotemailid.getText().toString());
        }

    }

    /**
     * The trimmed email must be non-empty and match the platform's email pattern; the field error
     * is set or cleared to match.
     */
    private boolean forgotvalidate() {
        boolean valid = true;
        String email = edt_forgotemailid.getText().toString().trim();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edt_forgotemailid.setError(getString(R.string.error_invalid_email));
            valid = false;
        } else {
            edt_forgotemailid.setError(null);
        }
        return valid;
    }


    @OnClick(R.id.txt_forgotpassword)
    public void onForgotTextClick() {
        llForgotLayout.setVisibility(View.VISIBLE);
        ll_login_ly.setVisibility(View.GONE);
    }


    /**
     * Stores the trimmed email and the raw password in fields read by onLoginClick; the password
     * is checked only for being non-empty.
     */
    private boolean loginvalidate() {
        boolean valid = true;
        email = login_email.getText().toString().trim();
        password = login_password.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            login_email.setError(getString(R.string.error_invalid_email));
            valid = false;
        } else {
            login_email.setError(null);
        }

        if (password.isEmpty()) {
            login_password.setError(getString(R.string.error_invalid_pass));
            valid = false;
        } else {
            login_password.setError(null);
        }

        return valid;
    }

    /**
     * Login results arrive in onLogin, which dismisses the loader shown here.
     */
    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        if (loginvalidate()) {
            loaderDialog.show();
            Authetications authetications = new Authetications(RegisterActivity.this, this);
            authetications.login(email, password);
        }
    }

    /**
     * Reads every form field into member state and runs all the field checks without stopping
     * early, so each bad field shows its error at once. The password match and the combined name
     * length are checked only when every earlier check passed.
     */
    public boolean validate() {
        intGender = spGender.getSelectedItemPosition();
        fname = reg_fname.getText().toString();
        lname = reg_lname.getText().toString();
        phneno = reg_phoneno.getText().toString();
        emailaddr = reg_emailaddress.getText().toString().trim();
        pass = reg_password.getText().toString();
        cpass = reg_cpassword.getText().toString();
        boolean valid = true;

        // Position 0 is the placeholder entry, so no title was chosen; focus moves to the spinner
        // and a toast explains.
        if (intGender == 0) {
            spGender.setFocusableInTouchMode(true);
            spGender.setFocusable(true);
            spGender.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.err_title_req), Toast.LENGTH_SHORT).show();
            valid = false;

        }else {
            strGender = spGender.getSelectedItem().toString();
            // In Arabic each listed title label is replaced by the English title code that is sent
            // as Title; an unlisted label, and every English label, is sent as shown.
            if (CommonFunctions.lang.equals("ar")) {


                switch (strGender) {
                    case "الآنسة":
                        strGender = "Ms";
                        break;
                    case "السيدة":
                        strGender = "Mrs";
                        break;
                    case "انسة":
                        strGender = "Miss";
                        break;
                    case "السيد":
                        strGender = "Mr";
                        break;
                    case "رئيسي":
                        strGender = "Mstr";
                        break;



                }
            }
        }
        // First names must be 2 to 25 characters: "A" fails and a 25-character name passes.
        if (fname.isEmpty() || fname.length() < 2 || fname.length() > 25) {
            reg_fname.setError(getString(R.string.error_firstname_length));
            // A new watcher is added on each failed attempt, and each one only clears this field's
            // error once the user types.
            reg_fname.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_fname.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_fname.setError(null);

                }

            });
            valid = false;
        } else {
            reg_fname.setError(null);
        }

        if (lname.isEmpty() || lname.length() < 2 || lname.length() > 25) {
            reg_lname.setError(getString(R.string.error_lastname_length));
            reg_lname.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_lname.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_lname.setError(null);

                }

            });
            valid = false;
        } else {
            reg_lname.setError(null);
        }


        // Phone numbers must be 5 to 15 characters long; their content is not checked.
        if (phneno.isEmpty() || phneno.length() < 5 || phneno.length() > 15) {
            reg_phoneno.setError(getString(R.string.error_invalid_number));
            reg_phoneno.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_phoneno.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_phoneno.setError(null);

                }

            });
            valid = false;
        } else {
            reg_phoneno.setError(null);
        }


        if (emailaddr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailaddr).matches() || emailaddr.charAt(emailaddr.indexOf("@") - 1) == '.') {
            reg_emailaddress.setError(getString(R.string.error_invalid_email));
            reg_emailaddress.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_emailaddress.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_emailaddress.setError(null);

                }

            });
            valid = false;
        } else {
            reg_emailaddress.setError(null);
        }

        // Only emptiness is checked; there is no length or strength rule.
        if (pass.isEmpty()) {
            reg_password.setError(getString(R.string.error_invalid_pass));
            reg_password.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_password.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_password.setError(null);

                }

            });
            valid = false;
        } else {
            reg_password.setError(null);
        }

        if (cpass.isEmpty()) {
            reg_cpassword.setError(getString(R.string.error_confirm_pass_req));
            reg_cpassword.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    reg_cpassword.setError(null);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    reg_cpassword.setError(null);

                }

            });
            valid = false;
        } else {
            reg_cpassword.setError(null);
        }

        // The confirmation is compared with the password only after every earlier check passed, so
        // a mismatch never hides a missing-field error.
        if (valid) {
            if (!pass.equals(cpass)) {
                reg_cpassword.setError(getString(R.string.error_pass_mismatch));
                reg_cpassword.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        reg_cpassword.setError(null);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        reg_cpassword.setError(null);

                    }

                });
                valid = false;
            } else {
                reg_password.setError(null);
                reg_cpassword.setError(null);
            }
        }

        // First and last names are joined without a separator, and the combined length may not
        // exceed 51 characters.
        String fullname = fname + lname;
        if (valid) {
            if (fullname.length() > 51) {
                reg_lname.setError(getResources().getString(R.string.err_fl_name_length));
                reg_lname.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        reg_lname.setError(null);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        reg_lname.setError(null);

                    }

                });
                return false;
            } else {
                reg_lname.setError(null);
            }

        }

        return valid;
    }

    /**
     * Handles the email login result from Authetications. When IsLoginUser is "True" it saves the
     * membership id, expiry, user name and remaining days, then shows the expired panel, shows the
     * expiring panel, or returns to the passenger screen. For example, 5 days left with a 10-day
     * warning window shows the expiring panel, while 15 days left continues to booking.
     */
    @Override
    public void onLogin(JSONObject jsonObject) {
        loaderDialog.dismiss();

        try {
            if ("True".equals(jsonObject.getString("IsLoginUser"))) {
                // The logged-in flag is set before the membership keys are read, so it stays set
                // even if one of the getString calls below throws.
                PreferenceUtils.setLoggedIn(this, true);
                String memberShipID = jsonObject.getString("paidMembershipID");
                String expiryDate = jsonObject.getString("paidMembershipExpiry");
                String emailID = jsonObject.getString("UserName");
                String expiryDays = jsonObject.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipId(this, memberShipID);
                PreferenceUtils.setMemberShipExpiry(this, expiryDate);
                PreferenceUtils.setUserName(this, emailID);
                PreferenceUtils.setExpiryDays(this, expiryDays);
                int dateDifference = 0;
                // A null difference leaves dateDifference at 0, which can never enter the expiring
                // branch.
                if (CommonFunctions.getDateDifference(expiryDate) != null) {
                    dateDifference = Integer.parseInt(CommonFunctions.getDateDifference(expiryDate));
                }
                // RemainingPlanExpiryDays must be an integer string; parseInt throws
                // NumberFormatException, which the JSONException handler does not catch.
                int expiryDays_Cme = Integer.parseInt(expiryDays);
                if (CommonFunctions.getDateExpiry(expiryDate)) {
                    // The renewal layout hides the register form, login form, top tabs, divider
                    // and social buttons, and keeps the outer register container visible to host
                    // the renewal panel and plan list.
                    ll_register_tab.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                    ll_loginlayout.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llExpiryRenewal.setVisibility(View.VISIBLE);
                    llLoginRenewal.setVisibility(View.VISIBLE);
                    llRenewalList.setVisibility(View.VISIBLE);
                    llTopTab.setVisibility(View.GONE);
                    llDotRegister.setVisibility(View.GONE);
                    llSocialMedia.setVisibility(View.GONE);
                    txtAccountExpired.setText(getResources().getString(R.string.account_expired));
                    txtExpiredDate.setText(getResources().getString(R.string.your_account_expired) + " " + CommonFunctions.getExpiredDate(expiryDate) + " " + getResources().getString(R.string.must_be_renewed));
                } else if (dateDifference > 0 && dateDifference <= expiryDays_Cme) {
                    ll_register_tab.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                    ll_loginlayout.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llExpiryRenewal.setVisibility(View.VISIBLE);
                    llLoginRenewal.setVisibility(View.VISIBLE);
                    llRenewalList.setVisibility(View.VISIBLE);
                    llTopTab.setVisibility(View.GONE);
                    llDotRegister.setVisibility(View.GONE);
                    llSocialMedia.setVisibility(View.GONE);
                    txtAccountExpired.setText(getResources().getString(R.string.account_expiring));
                    txtExpiredDate.setText(getResources().getString(R.string.your_account_will_expired) + " " + CommonFunctions.getExpiredDate(expiryDate) + " " + getResources().getString(R.string.must_be_renewed));

                }else
                {
                // A valid membership sends the user back to the passenger screen of each flow flag
                // that is set, with fromRegister "false", and finishes this screen.
                if (fromHotel) {
                    Intent i = new Intent(this, HotelPaxActivity.class);
                    i.putExtra("fromRegister", "false");
                    i.putExtra("title", title);
                    i.putExtra("subTitle", subTitle);
                    i.putExtra("subTitle", subTitle);
                    startActivity(i);
                    finish();
                }
                if (fromSports) {
                    Intent i = new Intent(this, SportsPaxActivity.class);
                    i.putExtra("fromRegister", "false");
                    i.putExtra("shippingMethods", alShippingMethod);
                    i.putExtra("sportsDetails",sportsDetails );
                    i.putExtra("quantity",quantity );
                    i.putExtra("ticket",ticket );
                    startActivity(i);
                    finish();
                }
                if (fromFlight) {
                    Intent i = new Intent(this, FlightPaxActivity.class);
                    i.putExtra("fromRegister", "false");
                    i.putExtra("sID", sID);
                    i.putExtra("tripID", "" + tripsModel.getTripId());
                    i.putExtra("selected_item", tripsModel);
                    i.putExtra("isDeal", isDeal);
                    i.putExtra("paylater_selected", paylater_selected);
                    i.putExtra("searchModel", searchModel);
                    i.putExtra("ReqInfo", ReqInfo);
                    startActivity(i);
                    finish();
                }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the loader, then shows an alert for "Success" and for "EmailId Not Exist",
     * compared without case; any other status, or a null result, leaves the screen as it is.
     */
    @Override
    public void onForgotPassword(JSONObject jsonObject) {
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (jsonObject != null) {
            try {
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                    showAlert(getString(R.string.forgot_password_link));
                } else if (jsonObject.getString("Status").equalsIgnoreCase("EmailId Not Exist")) {
                    showAlert(getString(R.string.email_not_registered));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Non-cancellable alert whose OK button also finishes the activity, so both forgot-password
     * outcomes and a Google connection failure end this screen.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.error_title));
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Every result is passed to the Facebook callback manager first; only the Google sign-in
     * result is then picked out by its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    /**
     * getResult throws ApiException when sign-in failed or was cancelled, which is only logged. On
     * success the profile goes into the shared bundle with login type "2" and follows the same
     * login-or-register choice as Facebook.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            bundle.putString("first_name", account.getGivenName());
            bundle.putString("last_name", account.getFamilyName());
            bundle.putString("email", account.getEmail());
            bundle.putString("id", account.getId());
            // login type 2: Google
            bundle.putString("loginType", String.valueOf(2));
            if (isLogin) {
                if (!loaderDialog.isShowing()) {
                    loaderDialog.show();
                }
                new SocialLogin(RegisterActivity.this,this).isExistEmail(bundle);
            } else
                socialMediaLogin();

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(SyncUtils.TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Shows the connection error message in the alert that finishes the activity on OK.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        showAlert(connectionResult.getErrorMessage());
    }

    /**
     * Marks the session as social in preferences and stores the login type. It uses the profile
     * email as user name and the social id as password, then runs the same email check as the
     * form. If the email is null, JSONObject.put removes the key, so the check is sent with an
     * empty UserInfo object.
     */
    private void socialMediaLogin() {
        try {
            PreferenceUtils.isSocialLogin(this, true);
            PreferenceUtils.setLoginType(this, bundle.getString("loginType"));
            emailaddr = bundle.getString("email");
            pass = bundle.getString("id");
            isSocailMedia = true;
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("UserName", bundle.getString("email"));
            jsonObject1.put("UserInfo", jsonObject);
            isExistEmail(jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same UserInfo and RegistrationPayInfo shape as the form payload, but from the
     * social bundle. Title, phone, dialling code and birth date are empty, and the social id is
     * used as password, new password and SocialToken. A JSONException only logs, so the object
     * built so far is returned.
     */
    private JSONObject getSocialMediaRegisterParams() {
        JSONObject userObject = new JSONObject();
        JSONObject payObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            userObject.put("UserId", 0);
            userObject.put("Name", bundle.getString("first_name"));
            userObject.put("Title", "");
            userObject.put("LastName", bundle.getString("last_name"));
            userObject.put("MiddleName", "");
            userObject.put("UserName", bundle.getString("email"));
            userObject.put("Password", bundle.getString("id"));
            userObject.put("NewPassword", bundle.getString("id"));
            userObject.put("Email", bundle.getString("email"));
            userObject.put("MobileNo", "");
            userObject.put("MobileCode", "");
            userObject.put("DateofBirth", "");
            userObject.put("IsActive", false);
            userObject.put("IsLoggedIn", false);
            userObject.put("SocialToken", bundle.getString("id"));
            userObject.put("loginType", bundle.getString("loginType"));

            jsonObject.put("UserInfo", userObject);
            jsonObject.put("IsAppUser", true);
            jsonObject.put("Culture", PreferenceUtils.getSharedValue(this, "Language", "en"));

            payObject.put("CustomerName", bundle.getString("first_name"));
            payObject.put("LastName", bundle.getString("last_name"));
            payObject.put("Phone", "");
            payObject.put("CountryCode", "");
            payObject.put("Email", bundle.getString("email"));
            payObject.put("Amount", 0);
            payObject.put("UserName", bundle.getString("email"));
            payObject.put("IsAppUser", true);
            // The plan selected in the renewal list is sent with a zero amount.
            payObject.put("ValidityPlanId", validityPlanId);
            payObject.put("ErrorMessage", "");
            payObject.put("IsError", false);
            payObject.put("IsRenewal", false);
            payObject.put("DisplayCurrecncy", PreferenceUtils.getCurrency(this));

            jsonObject.put("RegistrationPayInfo", payObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Handles SocialLogin's result the same way onLogin handles email login, but only when the
     * object is non-null, isLoggedIn is true and IsLoginUser is "True"; otherwise it just
     * dismisses the loader.
     */
    @Override
    public void isLoginCompleted(JSONObject jsonObject, boolean isLoggedIn) {
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        try {
            if (jsonObject != null && isLoggedIn && "True".equals(jsonObject.getString("IsLoginUser"))) {
                PreferenceUtils.setLoggedIn(this, true);
                String memberShipID = jsonObject.getString("paidMembershipID");
                String expiryDate = jsonObject.getString("paidMembershipExpiry");
                String emailID = jsonObject.getString("UserName");
                String expiryDays = jsonObject.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipId(this, memberShipID);
                PreferenceUtils.setMemberShipExpiry(this, expiryDate);
                PreferenceUtils.setUserName(this, emailID);
                PreferenceUtils.setExpiryDays(this, expiryDays);
                int dateDifference = 0;
                if (CommonFunctions.getDateDifference(expiryDate) != null) {
                    dateDifference = Integer.parseInt(CommonFunctions.getDateDifference(expiryDate));
                }
                // RemainingPlanExpiryDays must parse as an integer; a NumberFormatException is not
                // caught by the JSONException handler.
                int expiryDays_Cme = Integer.parseInt(expiryDays);
                if (CommonFunctions.getDateExpiry(expiryDate)) {
                    ll_register_tab.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                    ll_loginlayout.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llExpiryRenewal.setVisibility(View.VISIBLE);
                    llLoginRenewal.setVisibility(View.VISIBLE);
                    llRenewalList.setVisibility(View.VISIBLE);
                    llTopTab.setVisibility(View.GONE);
                    llDotRegister.setVisibility(View.GONE);
                    llSocialMedia.setVisibility(View.GONE);
                    txtAccountExpired.setText(getResources().getString(R.string.account_expired));
                    txtExpiredDate.setText(getResources().getString(R.string.your_account_expired) + " " + CommonFunctions.getExpiredDate(expiryDate) + " " + getResources().getString(R.string.must_be_renewed));
                } else if (dateDifference > 0 && dateDifference <= expiryDays_Cme) {
                    ll_register_tab.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                    ll_loginlayout.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llExpiryRenewal.setVisibility(View.VISIBLE);
                    llLoginRenewal.setVisibility(View.VISIBLE);
                    llRenewalList.setVisibility(View.VISIBLE);
                    llTopTab.setVisibility(View.GONE);
                    llDotRegister.setVisibility(View.GONE);
                    llSocialMedia.setVisibility(View.GONE);
                    txtAccountExpired.setText(getResources().getString(R.string.account_expiring));
                    txtExpiredDate.setText(getResources().getString(R.string.your_account_will_expired) + " " + CommonFunctions.getExpiredDate(expiryDate) + " " + getResources().getString(R.string.must_be_renewed));

                }else
                {
                    if (fromHotel) {
                        Intent i = new Intent(this, HotelPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("title", title);
                        i.putExtra("subTitle", subTitle);
                        i.putExtra("subTitle", subTitle);
                        startActivity(i);
                        finish();
                    }
                    if (fromSports) {
                        Intent i = new Intent(this, SportsPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("shippingMethods", alShippingMethod);
                        i.putExtra("sportsDetails",sportsDetails );
                        i.putExtra("quantity",quantity );
                        i.putExtra("ticket",ticket );
                        startActivity(i);
                        finish();
                    }
                    if (fromFlight) {
                        Intent i = new Intent(this, FlightPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("sID", sID);
                        i.putExtra("tripID", "" + tripsModel.getTripId());
                        i.putExtra("selected_item", tripsModel);
                        i.putExtra("isDeal", isDeal);
                        i.putExtra("paylater_selected", paylater_selected);
                        i.putExtra("searchModel", searchModel);
                        i.putExtra("ReqInfo", ReqInfo);
                        startActivity(i);
                        finish();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and downloads the plan list with the bearer token, parsing it with Gson
     * into RenewalResponse objects. It then inflates one selectable row per plan into
     * llRenewalList and sets the register and renewal button labels from the first plan.
     */
    protected class GetRenewalList extends AsyncTask<Void, Void, List<RenewalResponse>> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected List<RenewalResponse> doInBackground(Void... voids) {
            String url = "https://api.travel-portal.example/api/Common/GetPaidGuestRegistrationFee";
            String renewalList = "";
            try {

                renewalList = new HttpHandler().makeServiceCallget(url, PreferenceUtils.getAccessToken(RegisterActivity.this));
                // Any failure, including malformed JSON, is caught here; the raw response is
                // logged and null is returned, which leaves the list empty.
                List<RenewalResponse> renewalResponseRootList = new Gson().fromJson(renewalList, new TypeToken<List<RenewalResponse>>() {
                }.getType());
                return renewalResponseRootList;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("RenewalList Response", renewalList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<RenewalResponse> renewalResponse) {
            super.onPostExecute(renewalResponse);
            // A 401 recorded in HttpHandler's static status code goes to the shared auth handler,
            // which can end processing before any rows are built.
            if (HttpHandler.statuscode == 401) {
                if (AppUtils.checkAuthError(RegisterActivity.this)) {
                    return;
                }
            } else {
                try {
                    if (renewalResponse != null) {
                        if (renewalResponse.size() > 0) {
                            for (int i = 0; i < renewalResponse.size(); i++) {
                                // The index is copied into a final local so each row's click
                                // listener refers to its own plan.
                                final int finalI = i;
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View convertView = getLayoutInflater().inflate(R.layout.row_renewal_list, null);
                                final TextView txtRenewMonths = convertView.findViewById(R.id.txtRenewMonths);
                                final LinearLayout llRenewal = (LinearLayout) convertView.findViewById(R.id.llRenewal);
                                final TextView txtRenewPrice = (TextView) convertView.findViewById(R.id.txtRenewPrice);
                                final RadioButton radiobuttonRenewal = (RadioButton) convertView.findViewById(R.id.radiobuttonRenewal);
                                final String language = PreferenceUtils.getSharedValue(RegisterActivity.this, "Language", "en");
                                txtRenewMonths.setText(language.equals("en") ? renewalResponse.get(i).getValidityInfo() : renewalResponse.get(i).getValidityInfoAr());
                                // Only the first inflated row starts checked, because rbRenewal is
                                // null only before that row.
                                if (rbRenewal == null) {
                                    radiobuttonRenewal.setChecked(true);
                                    rbRenewal = radiobuttonRenewal;
                                }

                                // Set on every pass to the first plan's id, so after the loop the
                                // default selection is the first, checked row.
                                validityPlanId = renewalResponse.get(0).getId();

                                // Each row shows its own fee; a fee of 0 shows the
                                // free-registration label instead of a price.
                                if (renewalResponse.get(i).getRegistraionFee() > 0) {
                                    CommonFunctions.setPriceCurrency(RegisterActivity.this, txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                                    txtPayNow.setVisibility(View.VISIBLE);
                                    txtExpirePayNow.setVisibility(View.VISIBLE);
                                } else {
                                    txtPayNow.setVisibility(View.GONE);
                                    txtExpirePayNow.setVisibility(View.GONE);
                                    CommonFunctions.setPriceCurrencyWithLabels(RegisterActivity.this, getString(R.string.free_registration), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                                }

                                // The register and renewal buttons show the first plan's fee, or
                                // the plain "Register" and "Renew" texts when it is free, matching
                                // the row that starts checked.
                                if (renewalResponse.get(0).getRegistraionFee() > 0) {
                                    txtPayNow.setVisibility(View.VISIBLE);
                                    txtExpirePayNow.setVisibility(View.VISIBLE);
                                    CommonFunctions.setPriceCurrency(RegisterActivity.this, btnRenewal, renewalResponse.get(0).getRegistraionFee());
                                    CommonFunctions.setPriceCurrency(RegisterActivity.this, btn_register, renewalResponse.get(0).getRegistraionFee());
                                } else {
                                    btn_register.setText(getString(R.string.register));
                                    txtPayNow.setVisibility(View.GONE);
                                    btnRenewal.setText(getString(R.string.renew));
                                    txtExpirePayNow.setVisibility(View.GONE);
                                }
                                convertView.setTag(renewalResponse.get(i));

                                // Tapping a row unchecks the previous radio button, checks this
                                // one and takes over its plan id and fee. A fee above 0 puts the
                                // price on both buttons and shows the pay-now hints, while a fee
                                // of 0 restores the plain button texts and hides them.
                                convertView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (rbRenewal != null) {

                                            rbRenewal.setChecked(false);
                                        }
                                        radiobuttonRenewal.setChecked(true);
                                        rbRenewal = radiobuttonRenewal;
                                        validityPlanId = renewalResponse.get(finalI).getId();
                                        selectedPrice = renewalResponse.get(finalI).getRegistraionFee();
                                        if (renewalResponse.get(finalI).getRegistraionFee() > 0) {
                                            CommonFunctions.setPriceCurrency(RegisterActivity.this, btn_register, selectedPrice);
                                            CommonFunctions.setPriceCurrency(RegisterActivity.this, txtRenewPrice, selectedPrice);
                                            CommonFunctions.setPriceCurrency(RegisterActivity.this, btnRenewal, selectedPrice);
                                            txtPayNow.setVisibility(View.VISIBLE);
                                            txtExpirePayNow.setVisibility(View.VISIBLE);
                                        } else {
                                            txtPayNow.setVisibility(View.GONE);
                                            txtExpirePayNow.setVisibility(View.GONE);
                                            btn_register.setText(getString(R.string.register));
                                            btnRenewal.setText(getString(R.string.renew));
                                            CommonFunctions.setPriceCurrencyWithLabels(RegisterActivity.this, getString(R.string.free_registration), txtRenewPrice, selectedPrice);
                                        }
                                    }
                                });
                                llRenewalList.addView(convertView);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // The loader is dismissed after the list is built.
            if (loaderDialog != null && loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
        }
    }

    /**
     * Builds the registration payload from the form, or from the social bundle when isSocailMedia
     * is set, and posts it with the bearer token. The parsed response either confirms a free
     * registration and returns to the passenger screen with fromRegister "true", or opens a
     * payment page, or shows the failure toast.
     */
    protected class RegisterUser extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            SimpleDateFormat dateFormat1 = null;
            Date dateforBirth = null;
            String dob = null;

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            // The nationality label ends with the country code, so its last two characters are
            // sent; a label ending "-XY" gives "XY".
            String country_isoname = tv_nationality.getText().toString();
            String country_isoname_code = country_isoname.substring(Math.max(country_isoname.length() - 2, 0));

            // The dd/MM/yyyy birth date is reformatted for the server, so "05/01/Y" becomes
            // "Y-01-05 00:00:00". An empty or malformed date throws ParseException and leaves dob
            // null, and putting null removes DateofBirth from the payload.
            try {
                String formatdate = reg_dob.getText().toString();
                dateforBirth = dateFormat.parse(formatdate);
                dob = dateFormat1.format(dateforBirth);
                dateFormat1.parse(dob);
            } catch (ParseException e) {
                Log.d("Exception", e.getMessage());
            }


            JSONObject jsonObject = new JSONObject();
            JSONObject userInfoJsonObject = new JSONObject();
            JSONObject payInfoJsonObject = new JSONObject();
            try {
                // The form payload reads the field text directly, while Title comes from
                // strGender, which validate has already set.
                if (!isSocailMedia) {
                    userInfoJsonObject.put("UserId", 0);
                    userInfoJsonObject.put("Name", reg_fname.getText().toString());
                    userInfoJsonObject.put("Title", strGender);
                    userInfoJsonObject.put("LastName", reg_lname.getText().toString());
                    userInfoJsonObject.put("MiddleName", "");
                    userInfoJsonObject.put("UserName", reg_emailaddress.getText().toString());
                    userInfoJsonObject.put("Password", reg_password.getText().toString());
                    userInfoJsonObject.put("NewPassword", reg_password.getText().toString());
                    userInfoJsonObject.put("Email", reg_emailaddress.getText().toString());
                    userInfoJsonObject.put("MobileNo", reg_phoneno.getText().toString());
                    userInfoJsonObject.put("MobileCode", reg_countrycode.getText().toString().trim());
                    userInfoJsonObject.put("DateofBirth", dob);
                    userInfoJsonObject.put("CountryCode", country_isoname_code);
                    userInfoJsonObject.put("IsActive", false);
                    userInfoJsonObject.put("IsLoggedIn", false);

                    jsonObject.put("UserInfo", userInfoJsonObject);
                    jsonObject.put("IsAppUser", true);
                    jsonObject.put("Culture", PreferenceUtils.getSharedValue(RegisterActivity.this, "Language", "en"));

                    payInfoJsonObject.put("CustomerName", reg_fname.getText().toString());
                    payInfoJsonObject.put("LastName", reg_lname.getText().toString());
                    payInfoJsonObject.put("Phone", reg_phoneno.getText().toString());
                    payInfoJsonObject.put("CountryCode", country_isoname_code);
                    payInfoJsonObject.put("Email", reg_emailaddress.getText().toString());
                    payInfoJsonObject.put("Amount", 0);
                    payInfoJsonObject.put("UserName", reg_emailaddress.getText().toString());
                    payInfoJsonObject.put("IsAppUser", true);
                    // The selected plan id decides what the server charges; Amount is always sent
                    // as 0.
                    payInfoJsonObject.put("ValidityPlanId", validityPlanId);
                    payInfoJsonObject.put("ErrorMessage", "");
                    payInfoJsonObject.put("IsError", false);
                    payInfoJsonObject.put("IsRenewal", false);
                    payInfoJsonObject.put("DisplayCurrecncy", PreferenceUtils.getCurrency(RegisterActivity.this));

                    jsonObject.put("RegistrationPayInfo", payInfoJsonObject);
                } else {
                    jsonObject = getSocialMediaRegisterParams();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String RegisterRes = null;
            try {
                // An exception leaves the response null, which shows the failure toast.
                RegisterRes = new HttpHandler().serviceCallWithParamsHeader("https://api.travel-portal.example/api/Account/DoCreateNewUser", jsonObject.toString(), PreferenceUtils.getAccessToken(RegisterActivity.this));
                Log.d("Register Response", RegisterRes);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return RegisterRes;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();
            if (result != null) {
                // The response must be JSON shaped like RegisterResponse; Gson throws
                // JsonSyntaxException for other text, and nothing here catches it.
                RegisterResponse registerResponse = gson.fromJson(result, RegisterResponse.class);
                if (registerResponse.isRegisterSuccess()) {
                    // A free registration shows the success toast and opens the passenger screen
                    // for the first matching flow flag, in the order flight, hotel, sports.
                    if (registerResponse.getRegistrationPayInfo() != null && registerResponse.getRegistrationPayInfo().isIsFreeRegistration()) {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.success_msg_register), Toast.LENGTH_SHORT).show();
                        if (fromFlight) {
                            Intent i = new Intent(RegisterActivity.this, FlightPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("sID", sID);
                            i.putExtra("tripID", "" + tripsModel.getTripId());
                            i.putExtra("selected_item", tripsModel);
                            i.putExtra("paylater_selected", paylater_selected);
                            i.putExtra("isDeal", isDeal);
                            i.putExtra("searchModel", searchModel);
                            i.putExtra("ReqInfo", ReqInfo);
                            startActivity(i);
                            // Finishes the instance held in the static handle as well as this one.
                            activityRegister.finish();
                            finish();
                        } else if (fromHotel) {
                            Intent i = new Intent(RegisterActivity.this, HotelPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("title", title);
                            i.putExtra("subTitle", subTitle);
                            i.putExtra("subTitle", subTitle);
                            startActivity(i);
                            activityRegister.finish();
                            finish();
                        } else if (fromSports) {
                            Intent i = new Intent(RegisterActivity.this, SportsPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("shippingMethods", alShippingMethod);
                            i.putExtra("sportsDetails",sportsDetails );
                            i.putExtra("quantity",quantity );
                            i.putExtra("ticket",ticket );
                            startActivity(i);
                            activityRegister.finish();
                            finish();
                        }
                    } else if (registerResponse.getRegistrationPayInfo() != null) {
                        String paymentUrl = registerResponse.getRegistrationPayInfo().getPaymentURL();
                        Log.d("Register paymentUrl", String.valueOf(paymentUrl));
                        if (!TextUtils.isEmpty(paymentUrl)) {
                            Intent intent = new Intent(RegisterActivity.this, RegisterWebActivity.class);
                            intent.putExtra("url", paymentUrl);
                            intent.putExtra("fromPax", true);
                            intent.putExtra("fromHotel", fromHotel);
                            intent.putExtra("fromFlight", fromFlight);
                            intent.putExtra("fromSports", fromSports);
                            if (fromHotel) {
                                intent.putExtra("title", title);
                                intent.putExtra("subTitle", subTitle);
                                intent.putExtra("subTitle", subTitle);
                            }
                            if (fromSports) {
                                intent.putExtra("shippingMethods", alShippingMethod);
                                intent.putExtra("sportsDetails",sportsDetails );
                                intent.putExtra("quantity",quantity );
                                intent.putExtra("ticket",ticket );
                            }
                            if (fromFlight) {
                                intent.putExtra("sID", sID);
                                intent.putExtra("tripID", "" + tripsModel.getTripId());
                                intent.putExtra("selected_item", tripsModel);
                                intent.putExtra("paylater_selected", paylater_selected);
                                intent.putExtra("isDeal", isDeal);
                                intent.putExtra("searchModel", searchModel);
                                intent.putExtra("ReqInfo", ReqInfo);
                            }
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.failed_msg_register), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.failed_msg_register), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(RegisterActivity.this, getResources().getString(R.string.failed_msg_register), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests renewal of the stored membership for the selected plan, with IsRenewal set and the
     * stored user name. A free renewal fetches the guest details through PaidGuestDetails, a
     * payment URL opens the web payment page, and any other result shows the failure toast.
     */
    protected class MemberShipRenewal extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();

            try {

                // The membership id and user name come from preferences, which onLogin or
                // isLoginCompleted save before the renewal panel appears.
                jsonObject.put("MembershipUniqueId", PreferenceUtils.getMemberShipId(RegisterActivity.this));
                jsonObject.put("UserId", 0);
                jsonObject.put("UserName", PreferenceUtils.getUserName(RegisterActivity.this));
                jsonObject.put("PaymentId", 0);
                jsonObject.put("IsAppUser", true);
                jsonObject.put("ValidityPlanId", validityPlanId);
                jsonObject.put("IsRenewal", true);
                jsonObject.put("DisplayCurrecncy", PreferenceUtils.getCurrency(RegisterActivity.this));
                jsonObject.put("Culture", PreferenceUtils.getSharedValue(RegisterActivity.this, "Language", "en"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String mResponse = null;
            try {
                // An exception leaves the response null, which shows the membership failure toast.
                mResponse = new HttpHandler().serviceCallWithParamsHeader("https://api.travel-portal.example/api/Account/MembershipPlanRenewal", jsonObject.toString(),PreferenceUtils.getAccessToken(RegisterActivity.this));
                Log.d("MemberShipReneResponse",mResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return mResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();
            if (result != null) {
                MembershipRenewalResponse membershipRenewalResponse = gson.fromJson(result, MembershipRenewalResponse.class);
                    // A free renewal keeps the new unique id for PaidGuestDetails, which stores
                    // the expiry and leaves the screen.
                    if (membershipRenewalResponse.isIsFreeRegistration()){
                        memberShipUniqueId =membershipRenewalResponse.getPaidUserInfo().getMembershipUniqueId();
                        getRenewGuestDetails();

                    }else if (membershipRenewalResponse.getPaymentURL() != null) {
                    String paymentUrl = membershipRenewalResponse.getPaymentURL();
                    Log.d("Membership paymentUrl",paymentUrl);
                    if (!TextUtils.isEmpty(paymentUrl)) {
                        Intent intent = new Intent(RegisterActivity.this, RegisterWebActivity.class);
                        intent.putExtra("url", paymentUrl);
                        intent.putExtra("fromPax", true);
                        intent.putExtra("fromHotel", fromHotel);
                        intent.putExtra("fromFlight", fromFlight);
                        intent.putExtra("fromSports", fromSports);
                        if (fromHotel) {
                            intent.putExtra("title", title);
                            intent.putExtra("subTitle", subTitle);
                            intent.putExtra("subTitle", subTitle);
                        }
                        if (fromSports) {
                            intent.putExtra("shippingMethods", alShippingMethod);
                            intent.putExtra("sportsDetails",sportsDetails );
                            intent.putExtra("quantity",quantity );
                            intent.putExtra("ticket",ticket );
                        }
                        if (fromFlight) {
                            intent.putExtra("sID", sID);
                            intent.putExtra("tripID", "" + tripsModel.getTripId());
                            intent.putExtra("selected_item", tripsModel);
                            intent.putExtra("paylater_selected", paylater_selected);
                            intent.putExtra("searchModel", searchModel);
                            intent.putExtra("ReqInfo", ReqInfo);
                            intent.putExtra("isDeal", isDeal);
                        }
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(RegisterActivity.this, getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
