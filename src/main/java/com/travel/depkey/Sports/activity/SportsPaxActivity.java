/*
 * Collects the lead passenger's contact details and a ticket delivery method for one sports
 * ticket, then hands them on to the review screen. onCreate reads the event, ticket, quantity and
 * shipping methods from the launching intent and sets the login and membership gating on the Next
 * button. It then loads the country lists from assets, fills the header and price summary, and
 * preselects a delivery option. The GetPaxDetails task fetches the signed-in user's profile to
 * prefill the form; when no signed-in profile comes back, the form is locked and filled from the
 * last cached request. Every successful login callback starts that task again. On Next, the
 * validated fields go into the shared static payment model, which is written to storage and passed
 * on with intent extras.
 */
package com.travel.depkey.Sports.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.Model.CustomerModel;
import com.travel.depkey.Sports.Model.DeliveryAddressModel;
import com.travel.depkey.Sports.Model.PaymentRequestModel;
import com.travel.depkey.Sports.Model.SportspaxRecentModel;
import com.travel.depkey.Sports.dataHandler.UrlClasses;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.flight.helper.LoginUser;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.model.Sports.GenQuoteDetails;
import com.travel.depkey.model.Sports.ProvshipCost;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomDatePickerDialog;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.FlightDbHelper;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.IsLoginCompleted;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.SocialLogin;
import com.travel.depkey.utilities.TaskCompleted;
import com.travel.depkey.utilities.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces, answered by onTaskComplete, loginUser, onLogin,
 * onForgotPassword and isLoginCompleted. Each login callback that reports success starts
 * GetPaxDetails again, so the form is refilled from the server once the user is known.
 */
public class SportsPaxActivity extends AppCompatActivity implements TaskCompleted, LoginUser.LoginCompleted, IsLoginCompleted, Authetications.Callback {

    /**
     * Set in onCreate to the most recently created instance of this screen. Being static, it keeps
     * pointing at that instance until another one replaces it.
     */
    public static SportsPaxActivity instance;
    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to decide
     * whether the returned data is a Google sign-in result.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Static, so the values outlive this screen. strFullname is rebuilt by nextClick as title,
     * first name and last name joined by spaces. ShippingCost and strTicketId are set by
     * onRadioButtonClicked to the formatted cost and the ProvShipId of the delivery option last
     * checked.
     */
    public static String strFullname, ShippingCost, strTicketId;
    /**
     * Replaced with a fresh list in every nextClick and filled with exactly one CustomerModel, the
     * lead passenger, before it is attached to paymodel.
     */
    public static ArrayList<CustomerModel> CusData = new ArrayList<>();
    /**
     * The title spinner itself is filled in initialize from the R.array.title_spinner_items_sports
     * resource, not from this array.
     */
    public String[] arrTitle = new String[]{"Title", "Mr", "Ms", "Miss", "Mrs"};
    /**
     * Filled by loadAssets, index-aligned with arrayCountry: entry i holds the English or Arabic
     * mobile code of the same country, depending on CommonFunctions.lang when the asset was read.
     */
    ArrayList<String> arrayIsdCode;
    /**
     * Entries have the form "CountryName - CountryCode". Several places take the last two
     * characters of an entry as the country code to match against stored ISO or citizenship codes.
     */
    ArrayList<String> arrayCountry;
    /**
     * Recomputed by isPaxLogin, which also shows or hides the login panels as a side effect.
     */
    public boolean blispaxlogin = false;
    /**
     * Overwritten from the optional SMSCharge field of the profile response and forwarded to the
     * review screen as the SmsAmnt extra.
     */
    public double SmsAmnt = 0.0;
    Context context;
    @BindView(R.id.etFirstname)
    CustomEditText etFirstname;
    @BindView(R.id.etLastname)
    CustomEditText etLastname;
    @BindView(R.id.etEmail)
    CustomEditText etEmail;
    @BindView(R.id.edt_email)
    CustomEditText edt_loginemail;
    @BindView(R.id.forgot_mail)
    CustomEditText etForgotEmail;
    @BindView(R.id.edt_password)
    CustomEditText edt_loginpassword;
    @BindView(R.id.etPhone)
    CustomEditText etPhone;
    @BindView(R.id.etAddress)
    CustomEditText etAddress;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_loginlayout)
    LinearLayout ll_loginlayout;
    @BindView(R.id.ll_login_bg)
    LinearLayout ll_login_bg;
    @BindView(R.id.llFogot)
    LinearLayout ll_forgotPasslayout;
    @BindView(R.id.tvDOB)
    CustomTextView tvDOB;
    @BindView(R.id.tvCountrycode)
    CustomTextView tvCountrycode;
    @BindView(R.id.tvCaption)
    CustomTextView tvCaption;
    @BindView(R.id.tvSeatSection)
    CustomTextView tvSeatSection;
    @BindView(R.id.tvVenue)
    CustomTextView tvVenue;
    @BindView(R.id.tvTournament)
    CustomTextView tvTournament;
    @BindView(R.id.tvTime)
    CustomTextView tvTime;
    @BindView(R.id.tvCheckInDate)
    CustomTextView tvCheckInDate;
    @BindView(R.id.tvQuantity)
    CustomTextView tvQuantity;
    @BindView(R.id.tvDiscountPrice)
    CustomTextView tvDiscount;
    @BindView(R.id.tvTicketPrice)
    CustomTextView tvTicketPrice;
    @BindView(R.id.tvShippingCost)
    CustomTextView tvShippingCost;
    @BindView(R.id.tvPrice)
    CustomTextView tvPrice;
    @BindView(R.id.pax_continue)
    CustomTextView pax_continue;
    @BindView(R.id.btnNext)
    CustomButton btnNext;
    @BindView(R.id.tvNationality)
    CustomTextView tvNationality;
    @BindView(R.id.spnTitle)
    Spinner spnTitle;
    @BindView(R.id.llBookingBlock)
    LinearLayout llBookingBlock;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    /**
     * The strShipng… and related fields hold each delivery method's raw cost as
     * String.valueOf(double). shippingmethods writes them and onRadioButtonClicked parses them, so
     * a method's field is only set once that method appears in the shipping list. s keeps the last
     * date picked in dobDialog, and strDate keeps the last check-in date picked in the hotel
     * subform.
     */
    String strDate, s, strShipngEticket, strShipngboxoffice, strShipngcitycenter, strShipngweekdays, strShippingHomeDelivery, strShipngMobticket, strShipnghotelltr, strShipnghotlevent, strShipngFlashSeat, strShipngpickup, strShipngprivateaddr, strShipng18, strShipPickUpNapo, strHomeDeliveryCity, strShipping1017;
    /**
     * strProvShipId is the ProvShipId of the checked delivery option and is copied into paymodel
     * by nextClick. strNationality keeps the country code of the last choice made in the
     * nationality dialog.
     */
    String strShipngHotelDel, strNationality, strProvShipId;
    /**
     * Built by loadAssets alongside the other two lists: "MobileCode-CountryCode" in English and
     * "CountryCode-MobileCodeArabc" otherwise. initialize scans it to preset the mobile code.
     */
    ArrayList<String> arraycontrydata;
    AssetManager assetManager;
    /**
     * Date bounds computed once by setPaxDefaultDate. The max, min and childmax triples are
     * relative to the stored sports start date and bound the birth-date picker. The current and
     * hmax triples are relative to today and bound the check-in picker.
     */
    int maxYear, maxMonth, maxDay, hmaxYear, hmaxMonth, hmaxDay, currentYear, currentMonth, currentDay, minYear, minMonth, minDay, childmaxYear, childmaxMonth, childmaxDay;
    CallbackManager callbackManager;
    GoogleSignInClient mGoogleSignInClient;
    SportsDetails sportsDetails;
    /**
     * Overwritten for every recognised shipping method in a loop, so after setViewValues or
     * shippingmethods it holds the converted cost of the last recognised method in
     * alShippingMethod.
     */
    double shippingCostConverted;
    SportspaxRecentModel sportspaxRecentModel;
    /**
     * sdfResponce parses the event date as delivered (for example "Sat,12 Oct" style with a year),
     * and sdfShow renders it without the weekday. Both use Locale.ENGLISH so month and day names
     * parse the same way in either app language.
     */
    SimpleDateFormat sdfResponce, sdfShow;
    Dialog loaderDialog;
    UrlClasses urlObj;
    /**
     * Static and shared: nextClick fills it on each Next press, it is written to storage under
     * KEY_RECENT_SEARCH, and read back by getCachedModel on later visits.
     */
    static PaymentRequestModel paymodel = new PaymentRequestModel();
    boolean checked = false;
    HashMap<String, String> mapDetails = new HashMap<>();
    /**
     * The empty list is replaced in onCreate by the shippingMethods extra. Later code iterates it
     * directly, so callers are expected to always supply that extra.
     */
    ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();
    Ticket ticket;
    int quantity = 0;
    public static String StrFromdate = "";
    /**
     * Storage key under which cacheSearchModel writes, and getCachedModel reads, the last
     * submitted PaymentRequestModel.
     */
    String KEY_RECENT_SEARCH = "Recent_Pax_Data_Sports";
    /**
     * Filled by the Facebook graph callback in setFacebookData with loginType, id, names and
     * email.
     */
    Bundle bundle = new Bundle();
    private boolean isAddressAvilable = false;
    private GoogleApiClient mGoogleApiClient;

    private DatePickerDialog datePickerDialog;
    /**
     * Read from the fromRegister extra in onCreate. The value "true" makes onCreate log in
     * automatically with the stored registration or social-login data instead of fetching the
     * profile directly.
     */
    String fromRegister = "false";
    /**
     * Days left on the paid membership, parsed in onCreate. It stays 0 when
     * CommonFunctions.getDateDifference returns null, which keeps the renew-window test false.
     */
    int remainingDays = 0;

    /**
     * Receives failure codes posted from GetPaxDetails.doInBackground: 1 for IOException, 2 for
     * MalformedURLException, 3 for any other exception. The handler is created with the activity,
     * so it runs on the main thread and can touch dialogs. Each code closes the loader and shows a
     * different message through showAlert, whose buttons both leave this screen.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) // server connection problem
            {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("There is a problem on your Network. Please try again later.");
            } else if (msg.what == 2) // problem in the app
            {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("There is a problem on your application. Please report it.");
            } else if (msg.what == 3) // some error from server side(like error in server side code)
            {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("Something went wrong. Please try again later");
            }
        }
    };
    private boolean isDeal = false;

    /**
     * Converts an ISO-style "yyyy-MM-dd'T'HH:mm:ss" timestamp to "dd/MM/yyyy", dropping the time.
     * On any failure, including a null or differently shaped input, the stack trace is printed and
     * the input string is returned unchanged.
     */
    public static String getSportsDateInFormat(String date) {
        String strInputFormat = "yyyy-MM-dd'T'HH:mm:ss", strOutputFormat = "dd/MM/yyyy";

        try {

            SimpleDateFormat inputDateFormat = new SimpleDateFormat(strInputFormat, new Locale("en"));
            Date dNewDate = inputDateFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat(strOutputFormat, new Locale("en"));
            date = outputFormat.format(dNewDate);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in the current content view.
        setContentView(R.layout.activity_sports_pax);
        SplashActivity.loadLocale(SportsPaxActivity.this);
        ButterKnife.bind(this);
        CommonFunctions.loadAssets(this);
        context = this;
        instance = this;
        urlObj = new UrlClasses();
        // A single full-screen, non-cancelable loader is shared by the profile task, password
        // reset and social login flows, so each of them checks isShowing before showing or
        // dismissing it.
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        Intent intent = getIntent();
        // The shippingMethods, sportsDetails, quantity and ticket extras are what the register,
        // renew and review screens receive back later. Callers must also put fromRegister as a
        // string extra, because it is dereferenced directly below.
        alShippingMethod = (ArrayList<ShippingMethod>) intent.getSerializableExtra("shippingMethods");
        sportsDetails = (SportsDetails) intent.getSerializableExtra("sportsDetails");
        quantity = intent.getIntExtra("quantity", 0);
        intent.setExtrasClassLoader(GenQuoteDetails.class.getClassLoader());
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");
        fromRegister = getIntent().getStringExtra("fromRegister");
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        // There are three start-up paths. After an email registration, the stored email and
        // password are used to log in. After a social registration, the saved social bundle is
        // replayed. Otherwise the profile is fetched at once. The two login paths report through
        // this class's callbacks, which start GetPaxDetails on success, so the profile is fetched
        // in every path.
        if (fromRegister.equalsIgnoreCase("true") && !PreferenceUtils.isSocialLogin(SportsPaxActivity.this)) {
            new Authetications(SportsPaxActivity.this, SportsPaxActivity.this).login(PreferenceUtils.getRegisterEmail(SportsPaxActivity.this), PreferenceUtils.getRegisterPassword(SportsPaxActivity.this));

        } else if (fromRegister.equalsIgnoreCase("true") && PreferenceUtils.isSocialLogin(SportsPaxActivity.this)) {
            new SocialLogin(SportsPaxActivity.this, SportsPaxActivity.this).login(PreferenceUtils.getSocialLoginBundle(SportsPaxActivity.this));
        } else {
            new GetPaxDetails().execute();
        }
        // Membership gating runs only for signed-in users, and only here in onCreate. An expired
        // membership shows the booking block and Renew and disables Next. A membership inside its
        // renewal window keeps Next enabled but also offers Renew. For example, with 15 expiry
        // days and 10 days remaining, Renew appears and Next stays usable; with 30 remaining, the
        // normal layout shows. Guests get a disabled Next until a login callback enables it.
        if (PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            String remainingDays1 = CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(SportsPaxActivity.this));
            if (remainingDays1 != null) {
                remainingDays = Integer.parseInt(remainingDays1);
            }
            // PreferenceUtils.getExpiryDays must return a whole number as text, since it goes
            // straight into Integer.parseInt.
            int expirydays = Integer.parseInt(PreferenceUtils.getExpiryDays(SportsPaxActivity.this));
            boolean val = CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(SportsPaxActivity.this));
            if (val) {
                llBookingBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.btnLogin).setVisibility(View.GONE);
                findViewById(R.id.btnRegister).setVisibility(View.GONE);
                findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                findViewById(R.id.btnNext).setClickable(false);
                findViewById(R.id.btnNext).setEnabled(false);
            } else if (remainingDays > 0 && remainingDays <= expirydays) {
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btnLogin).setVisibility(View.GONE);
                findViewById(R.id.btnRegister).setVisibility(View.GONE);
                findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                findViewById(R.id.btnNext).setClickable(true);
                findViewById(R.id.btnNext).setEnabled(true);
            } else {
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btnNext).setClickable(true);
                findViewById(R.id.btnNext).setEnabled(true);
            }
        } else {
            findViewById(R.id.btnNext).setEnabled(false);
            findViewById(R.id.btnNext).setClickable(false);
        }
        // These formatters must exist before setViewValues runs below, because it uses them to
        // reformat the event date.
        sdfResponce = new SimpleDateFormat("EEE,dd MMM yyyy", Locale.ENGLISH);
        sdfShow = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // The call order matters. loadAssets must run before initialize, which scans the country
        // lists. setViewValues must run before shippingmethods, whose radio-button clicks update
        // the shipping label that setViewValues first fills.
        setPaxDefaultDate();
        loadAssets();
        initialize();
        setHeader();
        setViewValues();
        shippingmethods();
        // Facebook login results reach this manager through onActivityResult. On success,
        // setFacebookData requests the user's profile fields.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        setFacebookData(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        Logger.d("TAG", "facebook:onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Logger.d("TAG", "facebook:onError", error);
                    }
                });
        // The Google client asks only for the default sign-in plus email. signIn launches it with
        // RC_SIGN_IN, and the result comes back in onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Unlocks the form once a signed-in profile has arrived. It restores focus and click on every
     * field and rebinds the date-of-birth, mobile-code and nationality taps that setViewsDisabled
     * pointed at clickListener. The text fields keep clickListener, which does nothing for a
     * signed-in user.
     */
    private void setViewsEnabled() {
        spnTitle.setClickable(true);
        spnTitle.setEnabled(true);
        etFirstname.setFocusable(true);
        etLastname.setFocusable(true);
        etEmail.setFocusable(true);
        etPhone.setFocusable(true);
        etAddress.setFocusable(true);
        tvNationality.setFocusable(true);
        tvNationality.setClickable(true);
        tvCountrycode.setFocusable(true);
        tvCountrycode.setClickable(true);
        tvDOB.setFocusable(true);
        tvDOB.setClickable(true);
        tvDOB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicker) {
                showSelector(tvDOB, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, true);
            }
        });
        tvCountrycode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicker) {
                showMobileCodeDialog(tvCountrycode);
            }
        });
        tvNationality.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicker) {
                showNationalityDialog(tvNationality);
            }
        });
    }

    /**
     * Locks the form for guests. Fields cannot take focus, and every tap on a field or on the
     * details block goes to clickListener, which offers registration instead of editing.
     */
    private void setViewsDisabled() {
        spnTitle.setClickable(false);
        spnTitle.setEnabled(false);
        etFirstname.setFocusable(false);
        etLastname.setFocusable(false);
        etEmail.setFocusable(false);
        etPhone.setFocusable(false);
        etAddress.setFocusable(false);
        tvNationality.setFocusable(false);
        tvNationality.setClickable(false);
        tvCountrycode.setFocusable(false);
        tvCountrycode.setClickable(false);
        tvDOB.setFocusable(false);
        tvDOB.setClickable(false);
        etFirstname.setOnClickListener(clickListener);
        etLastname.setOnClickListener(clickListener);
        etEmail.setOnClickListener(clickListener);
        etPhone.setOnClickListener(clickListener);
        etAddress.setOnClickListener(clickListener);
        tvNationality.setOnClickListener(clickListener);
        tvCountrycode.setOnClickListener(clickListener);
        tvDOB.setOnClickListener(clickListener);
        llDetails.setOnClickListener(clickListener);
    }

    /**
     * Shared tap handler for locked fields. It only shows the registration prompt while
     * PreferenceUtils reports no login, so it becomes inert after login without being
     * unregistered.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!PreferenceUtils.isLogined(SportsPaxActivity.this))
                showAlertBooking();
        }
    };

    /**
     * Offers registration to a guest who tapped a locked field. OK opens RegisterActivity in
     * register mode with fromSports and the full booking state (shipping methods, event, quantity,
     * ticket), so that screen has what it needs to come back to this booking. This screen is not
     * finished here.
     */
    private void showAlertBooking() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SportsPaxActivity.this);
        builder.setMessage(getString(R.string.text_booking));
        builder.setPositiveButton(getString(R.string.book_ok), (dialog, which) -> {
            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
            intent.putExtra("type", "register");
            intent.putExtra("fromHotel", false);
            intent.putExtra("fromFlight", false);
            intent.putExtra("fromSports", true);
            intent.putExtra("shippingMethods", alShippingMethod);
            intent.putExtra("sportsDetails", sportsDetails);
            intent.putExtra("quantity", quantity);
            intent.putExtra("ticket", ticket);
            startActivity(intent);
        });
        builder.setNegativeButton(getString(R.string.book_cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The message view and the buttons are styled only after show(), because an AlertDialog
        // builds those views when it is first shown, and getButton or findViewById would otherwise
        // find nothing.
        alertDialog.getWindow().getAttributes();
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(15);
        textView.setPadding(20, 20, 20, 20);
        textView.setTextColor(getResources().getColor(R.color.text_secondary));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt.ttf"));

        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextSize(14);
        btnPositive.setTextColor(getResources().getColor(R.color.theme_sports));
        btnPositive.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf"));
        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextSize(14);
        btnNegative.setTextColor(getResources().getColor(R.color.theme_sports));
        btnNegative.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf"));
    }

    /**
     * Fills the booking summary from the event and ticket. An event date that fails to parse is
     * shown as delivered rather than left blank. In English the venue reads "City,Country-Venue";
     * other languages get the reversed order.
     */
    private void setViewValues() {
        if (sportsDetails != null) {
            sportspaxRecentModel = new SportspaxRecentModel();
            try {
                Date date = sdfResponce.parse(sportsDetails.getEventDate());
                String strDate = sdfShow.format(date);
                tvCheckInDate.setText(strDate);
            } catch (ParseException e) {
                tvCheckInDate.setText(sportsDetails.getEventDate());
                e.printStackTrace();
            }
            tvTime.setText(sportsDetails.getEventtime() + " Hrs");
            tvQuantity.setText(String.valueOf(quantity));
            tvTournament.setText(sportsDetails.getTournament() + " " + sportsDetails.getSport());
            tvCaption.setText(sportsDetails.getCaption());
            if (CommonFunctions.lang.equalsIgnoreCase("en"))
                tvVenue.setText(sportsDetails.getCity() + "," + sportsDetails.getCountry() + "-" + sportsDetails.getVenue());
            else
                tvVenue.setText(sportsDetails.getVenue() + "-" + sportsDetails.getCountry() + "," + sportsDetails.getCity());
            tvSeatSection.setText(getString(R.string.section) + ticket.getSeatSection());
            ProvshipCost provshipCost = null;
            // The loop only keeps the first ProvshipCost of each recognised ProvShipId. The value
            // is not reset between entries, so an unrecognised id reuses the previous method's
            // cost. The last recognised method decides shippingCostConverted.
            for (int i = 0; i < alShippingMethod.size(); i++) {
                ShippingMethod shippingMethod = alShippingMethod.get(i);
                if (shippingMethod.getProvShipId().equals("1000")) {
                    Logger.e("ProvShipId", "Hotel delivery (event city)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1001")) {
                    Logger.e("ProvShipId", "Pick up at the venue");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1002")) {
                    Logger.e("ProvShipId", "Home Delivery");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1003")) {
                    Logger.e("ProvShipId", "Pick up at the box office");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1004")) {
                    Logger.e("ProvShipId", "Pick up at city centre");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1005")) {
                    Logger.e("ProvShipId", "Hotel Delivery");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1006")) {
                    Logger.e("ProvShipId", "E-Ticket");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1008")) {
                    Logger.e("ProvShipId", "City center collection (Monday - Saturday only!)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1009")) {
                    Logger.e("ProvShipId", "Pick up- Napoli suburb");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1011")) {
                    Logger.e("ProvShipId", "Hotel Delivery (only if all attendees are over 18 years old!)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1012")) {
                    Logger.e("ProvShipId", "Mobile tickets");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1013")) {
                    Logger.e("ProvShipId", "Pick up at city centre (choose if you do not intend to stay at a hotel in the city)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1014")) {
                    Logger.e("ProvShipId", "Flash seats tickets");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1015")) {
                    Logger.e("ProvShipId", "Hotel Delivery (Not a private address)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1017")) {
                    Logger.e("ProvShipId", "Hotel Delivery (might change to E-Ticket / Collection point)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                } else if (shippingMethod.getProvShipId().equals("1018")) {
                    Logger.e("ProvShipId", "Home Delivery (might change to collection at the event city)- Please add your home address in the no");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                }
                if (provshipCost != null) {
                    shippingCostConverted = provshipCost.getShippingCostConverted();
                }
            }
            double ticketPrice = ticket.getGenQuoteDetails().getTicketPrice();
            // The shipping rate is cut to whole units by longValue before display, so a rate of
            // 12.75 is shown as 12.
            double shippingCost = ticket.getGenQuoteDetails().getShippingRate().longValue();
            CommonFunctions.setPriceCurrencyWithLabel(context, "", tvTicketPrice, ticketPrice);
            CommonFunctions.setPriceCurrencyWithLabel(context, "", tvShippingCost, shippingCost);
            CommonFunctions.setPriceCurrency(context, tvPrice, ticket.getGenQuoteDetails().getFinalPrice());
            // The struck-through old price is the ticket price plus the discount: a ticket price
            // of 90 with a discount of 10 shows 100 crossed out. It is set only when the base fare
            // is non-zero, while its visibility follows the discount alone.
            tvDiscount.setVisibility(ticket.getGenQuoteDetails().getDiscount() > 0 ? View.VISIBLE : View.GONE);
            if (ticket.getGenQuoteDetails().getBaseFare() != 0) {
                CommonFunctions.setPriceCurrency(context, tvDiscount, ticket.getGenQuoteDetails().getTicketPrice() + ticket.getGenQuoteDetails().getDiscount());
                tvDiscount.setPaintFlags(tvDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // isPaxLogin also shows or hides the login panels, so the final layout depends on the
        // stored login state at this point.
        blispaxlogin = isPaxLogin();
    }

    /**
     * Plain registration with no booking extras. Unlike onSportRegisterClick, this screen stays
     * open underneath.
     */
    @OnClick(R.id.btnRegister)
    public void onRegisterClick() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("type", "register");
        startActivity(intent);
    }

    /**
     * Hands the complete booking state to RegisterActivity and finishes this screen, so the
     * register flow replaces it rather than returning to it with Back.
     */
    @OnClick(R.id.btnSportRegister)
    public void onSportRegisterClick() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("type", "register");
        intent.putExtra("fromHotel", false);
        intent.putExtra("fromFlight", false);
        intent.putExtra("fromSports", true);
        intent.putExtra("shippingMethods", alShippingMethod);
        intent.putExtra("sportsDetails", sportsDetails);
        intent.putExtra("quantity", quantity);
        intent.putExtra("ticket", ticket);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the login prompt background and reveals the inline email and password login panel.
     */
    @OnClick(R.id.pax_continue)
    public void onPaxCountinueClick() {
        ll_login_bg.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btSubmit)
    public void Forgotpass() {
        if (ForgotPassValid()) {
            forgotFassword();
        }
    }

    /**
     * The reset email must be non-empty and match Android's EMAIL_ADDRESS pattern. Errors are
     * shown inline on the field, and the request is only sent when this returns true.
     */
    private boolean ForgotPassValid() {
        boolean valid = true;

        String strEmail = etForgotEmail.getText().toString().trim();

        if (strEmail.isEmpty()) {
            etForgotEmail.setError(getResources().getString(R.string.enter_email_addr));
            valid = false;
        } else {
            if (Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
                etForgotEmail.setError(null);
            } else {
                etForgotEmail.setError(getResources().getString(R.string.error_valid_email));
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Returns the stored login flag and makes both login layouts match it: hidden when signed in,
     * visible otherwise.
     */
    private boolean isPaxLogin() {
        if (PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            ll_loginlayout.setVisibility(View.GONE);
            ll_login_bg.setVisibility(View.GONE);
            return true;
        } else {
            ll_loginlayout.setVisibility(View.VISIBLE);
            ll_login_bg.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * The search icon goes to HomeActivity and finishes every activity in this task, so Back
     * cannot return into the booking flow. Deal bookings show the date stored from the
     * notification; others show the regular sports search date. The title comes from the static
     * SportsResultActivity.headTitle.
     */
    private void setHeader() {
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView ivSearch = findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });
        CustomTextView tvHeaderDate = findViewById(R.id.tvHeaderDate);
        if (isDeal)
            tvHeaderDate.setText(PreferenceUtils.getSportsNotificationDate(this));
        else
            tvHeaderDate.setText(PreferenceUtils.getSportsDate(this));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(SportsResultActivity.headTitle);
    }

    @OnClick(R.id.btnNext)
    public void onNextClick() {
        // Moves on only when every field passes validate, which also marks each bad field with an
        // error.
        if (validate()) {
            nextClick();
        }
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick() {
        // The login result is reported back through a callback; loginUser then starts
        // GetPaxDetails on success.
        if (validateLogin()) {
            new LoginUser(SportsPaxActivity.this, edt_loginemail.getText().toString().trim(), edt_loginpassword.getText().toString()).login();
        }
    }

    /**
     * Click handler for views that name it in the layout. The btnLogin case opens RegisterActivity
     * in login mode with the booking extras and finishes this screen. txt_login and forgot swap
     * between the login and forgot-password panels. btnRenew opens the membership screen with
     * fromPax and the booking state, leaving this screen open.
     */
    public void clicker(View clicker) {
        switch (clicker.getId()) {
            case R.id.btnLogin:
                Intent intent1 = new Intent(getApplicationContext(), RegisterActivity.class);
                intent1.putExtra("type", "login");
                intent1.putExtra("fromHotel", false);
                intent1.putExtra("fromFlight", false);
                intent1.putExtra("fromSports", true);
                intent1.putExtra("shippingMethods", alShippingMethod);
                intent1.putExtra("sportsDetails", sportsDetails);
                intent1.putExtra("quantity", quantity);
                intent1.putExtra("ticket", ticket);
                startActivity(intent1);
                finish();
                break;
            case R.id.txt_login:
                ll_loginlayout.setVisibility(View.VISIBLE);
                ll_forgotPasslayout.setVisibility(View.GONE);
                break;
            case R.id.forgot:
                ll_loginlayout.setVisibility(View.GONE);
                ll_forgotPasslayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnRenew:
                Intent intent = new Intent(getApplicationContext(), MemberShipPaxActivity.class);
                intent.putExtra("fromHotel", false);
                intent.putExtra("fromFlight", false);
                intent.putExtra("fromSports", true);
                intent.putExtra("fromPax", true);
                intent.putExtra("shippingMethods", alShippingMethod);
                intent.putExtra("sportsDetails", sportsDetails);
                intent.putExtra("quantity", quantity);
                intent.putExtra("ticket", ticket);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Must run after loadAssets, because it iterates arraycontrydata and arrayCountry. For guests
     * the date-of-birth, mobile-code and nationality fields are locked and routed to
     * clickListener; for signed-in users they open their pickers.
     */
    public void initialize() {
        ArrayAdapter<CharSequence> title = ArrayAdapter.createFromResource(this,
                R.array.title_spinner_items_sports, R.layout.pax_spinner_first_item);
        title.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        ArrayAdapter<String> countryList = new ArrayAdapter<>(SportsPaxActivity.this, R.layout.sports_spinner_first_item, arrayCountry);
        countryList.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        SharedPreferences loginPreferences = getApplicationContext().getSharedPreferences("MyLoginPref", Context.MODE_PRIVATE);
        String strIsoCode = loginPreferences.getString("ISO_Code", "");

        if (!PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            tvDOB.setClickable(false);
            tvDOB.setFocusable(false);
            tvDOB.setOnClickListener(clickListener);

        } else {
            tvDOB.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicker) {
                    showSelector(tvDOB, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, true);
                }
            });
        }
        // Matches the last two characters of each entry against the ISO code saved in MyLoginPref
        // and shows the text after the first "-" of the first match. Utils.setDefaultCountryCode
        // is applied straight after and can replace what was set here.
        for (String s : arraycontrydata) {
            String value = s.substring(Math.max(s.length() - 2, 0));
            if (value.contains(strIsoCode)) {
                String[] split = s.split("-");
                tvCountrycode.setText(split[1]);
                break;
            }
        }
        Utils.setDefaultCountryCode(SportsPaxActivity.this, tvCountrycode);

        if (!PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            tvCountrycode.setClickable(false);
            tvCountrycode.setFocusable(false);
            tvCountrycode.setOnClickListener(clickListener);
        } else {
            tvCountrycode.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicker) {
                    showMobileCodeDialog(tvCountrycode);
                }
            });
        }

        spnTitle.setAdapter(title);
        // Entries end in their two-letter country code ("France - FR" ends in "FR"), so the first
        // entry whose tail contains the stored ISO code becomes the nationality. The Utils default
        // below is applied after this and may replace it.
        for (String s : arrayCountry) {
            String value = s.substring(Math.max(s.length() - 2, 0));
            if (value.contains(strIsoCode)) {
                String[] split = s.split("-");
                tvNationality.setText(s);
                break;
            }
        }
        Utils.setDefaultNationality_WithID(SportsPaxActivity.this, tvNationality);

        if (!PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            tvNationality.setClickable(false);
            tvNationality.setFocusable(false);
            tvNationality.setOnClickListener(clickListener);

        } else {
            tvNationality.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicker) {
                    showNationalityDialog(tvNationality);
                }
            });
        }
    }

    /**
     * Opens a date picker limited to the given range and writes the pick as zero-padded
     * "dd/MM/yyyy" into the given view, clearing its error. Day 5 with month index 2 becomes
     * "05/03/" followed by the year, because the picker's months start at 0. With val true, the
     * picker opens on the field's current date or, when the field is empty, on 1 January of
     * childmaxYear. Any existing text must be in dd/MM/yyyy form for that split to work.
     */
    public void showSelector(TextView edt_passportday, int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay, boolean val) {

        datePickerDialog = new CustomDatePickerDialog(SportsPaxActivity.this, R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                try {
                    Log.e("DAta SEt Sports", day + "  " + month + "  " + year);
                    String date = String.valueOf(day);
                    if (date.length() == 1) {
                        date = "0" + day;
                    }
                    String month1 = String.valueOf(month + 1);
                    if (month1.length() == 1) {
                        month1 = "0" + (month + 1);
                    }
                    String year1 = String.valueOf(year);
                    if (year1.length() == 1) {
                        year1 = "0" + year;
                    }
                    edt_passportday.setText(date + "/" + month1 + "/" + year1);
                    edt_passportday.setError(null);
                } catch (Exception e) {
                }
            }
        }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);

        datePickerDialog.show();
        if (val) {
            String startdate = (!edt_passportday.getText().toString().equals("")) ? edt_passportday.getText().toString() : "01/01/" + childmaxYear;
            String[] showdate = startdate.split("/");
            String date = showdate[0];
            String month = showdate[1];
            String year = showdate[2];
            datePickerDialog.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date));
        }
    }

    /**
     * Non-cancelable, so the user must choose. OK closes every activity in the task and restarts
     * at HomeActivity; Cancel closes only this screen. Both buttons leave the booking form.
     */
    public void showAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SportsPaxActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishAffinity();
                        Intent intent = new Intent(SportsPaxActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Saves the request so the next guest visit can prefill from it. A write failure is only
     * logged, and nextClick carries on to the review screen either way.
     */
    private void cacheSearchModel(PaymentRequestModel searchModel) {
        try {
            InternalStorage.writeObject(SportsPaxActivity.this, KEY_RECENT_SEARCH, searchModel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the last saved request into the form. A missing or unreadable file, or a stored
     * object of another type, is only logged, and the form keeps its defaults.
     */
    private void getCachedModel() {
        try {
            PaymentRequestModel readModel = (PaymentRequestModel) InternalStorage.readObject(SportsPaxActivity.this, KEY_RECENT_SEARCH);
            Logger.d("readmodel", "data readed");
            setViewDatas(readModel);
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the form from the first customer of a cached request. A mobile code without "+" gets
     * one and loses its spaces, so "44" becomes "+44".
     */
    private void setViewDatas(PaymentRequestModel searchModel) {
        String title;
        etFirstname.setText(searchModel.getCustomer().get(0).getFirstName());
        etLastname.setText(searchModel.getCustomer().get(0).getLastName());
        etEmail.setText(searchModel.getCustomer().get(0).getEmail());
        etPhone.setText(searchModel.getCustomer().get(0).getPhoneNumber());
        String mobcode = "";
        if (searchModel.getCustomer().get(0).getMobileCode().contains("+")) {
            mobcode = searchModel.getCustomer().get(0).getMobileCode();
        } else {
            mobcode = "+" + searchModel.getCustomer().get(0).getMobileCode().replace(" ", "");
        }
        System.out.println(mobcode);
        if (!TextUtils.isEmpty(mobcode))
            tvCountrycode.setText(mobcode);
        else
            Utils.setDefaultCountryCode(SportsPaxActivity.this, tvCountrycode);

        if (searchModel.getCustomer().get(0).getAddress() != null && searchModel.getCustomer().get(0).getAddress() != "null")
            etAddress.setText(searchModel.getCustomer().get(0).getAddress());

        if (searchModel.getCustomer().get(0).getDateOfBirth() != null && searchModel.getCustomer().get(0).getDateOfBirth() != "null" && !searchModel.getCustomer().get(0).getDateOfBirth().equals(""))
            tvDOB.setText(searchModel.getCustomer().get(0).getDateOfBirth());
        // The stored title is lowercased and mapped to the spinner label for the current language.
        // "mstr" falls back to Ms, and anything unknown selects the placeholder label shown at
        // position 0.
        String title1 = searchModel.getCustomer().get(0).getTittle().toLowerCase();
        Logger.e("PaxpageTitle", searchModel.getCustomer().get(0).getTittle());
        if (CommonFunctions.lang.equals("en")) {
            switch (title1) {
                case "ms":
                case "mstr":
                    title = "Ms";
                    break;
                case "mrs":
                    title = "Mrs";
                    break;
                case "miss":
                    title = "Miss";
                    break;
                case "mr":
                    title = "Mr";
                    break;
                default:
                    title = "Title";
                    break;
            }
        } else {
            switch (title1) {
                case "ms":
                case "mstr":
                    title = "الآنسة";
                    break;
                case "mrs":
                    title = "السيدة";
                    break;
                case "miss":
                    title = "انسة";
                    break;
                case "mr":
                    title = "السيد";
                    break;
                default:
                    title = "لقب";
                    break;
            }
        }
        spnTitle.setSelection(((ArrayAdapter<String>) spnTitle.getAdapter()).getPosition(title));
        // The citizenship code is matched against the last two characters of each "Name - CC"
        // entry. An empty code falls back to the Utils default nationality.
        if (!TextUtils.isEmpty(searchModel.getCustomer().get(0).getCitizenship())) {
            for (String ctrynm : arrayCountry) {
                String value = ctrynm.substring(Math.max(ctrynm.length() - 2, 0));
                if (value.contains(searchModel.getCustomer().get(0).getCitizenship())) {
                    tvNationality.setText(ctrynm);
                    break;
                }
            }
        } else {
            Utils.setDefaultNationality_Code(SportsPaxActivity.this, tvNationality);
        }
        // Clicks the radio button of the saved delivery method, but only when that method is
        // offered for this ticket. The hotel-type methods (1000, 1005, 1015, 1017) click first,
        // because that click inflates the hotel subform through layouthotel. Only after that can
        // setDeliveraddress find the guest and hotel fields. These cases also require a non-empty
        // delivery-address list.
        String code = searchModel.getProvShipId();
        for (int i = 0; i < alShippingMethod.size(); i++) {
            if (alShippingMethod.get(i).getProvShipId().equalsIgnoreCase(code)) {
                switch (code) {
                    case "1000":
                        RadioButton rbHoteldelEvent = findViewById(R.id.rbHoteldelEvent);
                        rbHoteldelEvent.performClick();
                        setDeliveraddress(searchModel.getDeliveryAddress().get(0), code);
                        break;
                    case "1001":
                        RadioButton rbPickup = findViewById(R.id.rbPickup);
                        rbPickup.performClick();
                        break;
                    case "1002":
                        RadioButton rbHomeDelivery = findViewById(R.id.rbHomeDelivery);
                        rbHomeDelivery.performClick();
                        break;
                    case "1003":
                        RadioButton rbPickupbox = findViewById(R.id.rbPickupbox);
                        rbPickupbox.performClick();
                        break;
                    case "1004":
                        RadioButton rbPickupcity = findViewById(R.id.rbPickupcity);
                        rbPickupcity.performClick();
                        break;
                    case "1005":
                        RadioButton rbHoteldel = findViewById(R.id.rbHoteldel);
                        rbHoteldel.performClick();
                        setDeliveraddress(searchModel.getDeliveryAddress().get(0), code);
                        break;
                    case "1006":
                        RadioButton rbHticket = findViewById(R.id.rbHticket);
                        rbHticket.performClick();
                        break;
                    case "1008":
                        RadioButton rbCitycenter = findViewById(R.id.rbCitycenter);
                        rbCitycenter.performClick();
                        break;
                    case "1009":
                        RadioButton rbPickUpNapo = findViewById(R.id.rbPickUpNapo);
                        rbPickUpNapo.performClick();
                        break;
                    case "1011":
                        RadioButton rbHoteldelAge = findViewById(R.id.rbHoteldelAge);
                        rbHoteldelAge.performClick();
                        break;
                    case "1012":
                        RadioButton rbMobTicket = findViewById(R.id.rbMobTicket);
                        rbMobTicket.performClick();
                        break;
                    case "1013":
                        RadioButton rbPickupHotel = findViewById(R.id.rbPickupHotel);
                        rbPickupHotel.performClick();
                        break;
                    case "1014":
                        RadioButton rb_Flash_seats_tickets = findViewById(R.id.rb_Flash_seats_tickets);
                        rb_Flash_seats_tickets.performClick();
                        break;
                    case "1015":
                        RadioButton rbPrivateAddr = findViewById(R.id.rbPrivateAddr);
                        rbPrivateAddr.performClick();
                        setDeliveraddress(searchModel.getDeliveryAddress().get(0), code);
                        break;
                    case "1017":
                        RadioButton rbHotelECancelPnt = findViewById(R.id.rbHotelECancelPnt);
                        rbHotelECancelPnt.performClick();
                        setDeliveraddress(searchModel.getDeliveryAddress().get(0), code);
                        break;
                    case "1018":
                        RadioButton rbHomeDeliveryCity = findViewById(R.id.rbHomeDeliveryCity);
                        rbHomeDeliveryCity.performClick();
                        break;
                }
            }
        }
    }

    /**
     * Expects the hotel subform from layouthotel to be present. With a known address, clicking
     * llHotelStay checks the hotel option and expands the details before the saved guest, hotel
     * and check-in values are filled in. Otherwise the unknown-stay option is clicked.
     */
    private void setDeliveraddress(DeliveryAddressModel deliverAddr, String provShipId) {
        if (deliverAddr.getAddressAvilable()) {
            LinearLayout llHotelStay = findViewById(R.id.llHotelStay);
            llHotelStay.performClick();
            CustomEditText etGuestName = findViewById(R.id.etGuestName);
            etGuestName.setText(deliverAddr.getFullName());
            CustomEditText eHotelName = findViewById(R.id.eHotelName);
            eHotelName.setText(deliverAddr.getHotelName());
            CustomEditText eHotelAddress = findViewById(R.id.eHotelAddress);
            eHotelAddress.setText(deliverAddr.getHotelAddress());
            CustomTextView tvCheckinDate = findViewById(R.id.tvCheckinDate);
            tvCheckinDate.setText(deliverAddr.getCheckinDate());
        } else {
            LinearLayout llUnknownStay = findViewById(R.id.llUnknownStay);
            llUnknownStay.performClick();
        }
    }

    /**
     * Builds the request from the form and opens the review screen. Arabic spinner labels are
     * mapped back to the English title codes the request uses, including "رئيسي" to Mstr. Any
     * other label passes through unchanged.
     */
    private void nextClick() {
        String title = spnTitle.getSelectedItem().toString();
        if (CommonFunctions.lang.equals("ar")) {
            switch (title) {
                case "السيد":
                    title = "Mr";
                    break;
                case "رئيسي":
                    title = "Mstr";
                    break;
                case "الآنسة":
                    title = "Ms";
                    break;
                case "السيدة":
                    title = "Mrs";
                    break;
                case "انسة":
                    title = "Miss";
                    break;
            }
        }
        // Exposed statically as strFullname, e.g. "Mr" plus first and last name joined by single
        // spaces.
        strFullname = title + " " + etFirstname.getText().toString()
                + " " + etLastname.getText().toString();
        CustomerModel customerModel = new CustomerModel();
        CusData = new ArrayList<>();
        customerModel.setUserName("Guest");
        if (PreferenceUtils.isLogined(SportsPaxActivity.this)) {
            customerModel.setLoggedIn(true);
        } else {
            customerModel.setLoggedIn(false);
        }
        customerModel.setTittle(title);
        customerModel.setFirstName(etFirstname.getText().toString());
        customerModel.setLastName(etLastname.getText().toString());
        customerModel.setMiddleName("");
        customerModel.setGender(title);
        customerModel.setEmail(etEmail.getText().toString().trim());
        customerModel.setMobileCode(tvCountrycode.getText().toString());
        customerModel.setMobileNumber(etPhone.getText().toString());
        customerModel.setPhoneNumber(etPhone.getText().toString());

        // With the usual "France - FR" text, the part after the dash with its spaces removed gives
        // the citizenship "FR". Text without a dash is sent whole with its spaces removed.
        String nation[] = tvNationality.getText().toString().split("-");
        customerModel.setCitizenship(tvNationality.getText().toString().contains("-") ? nation[1].replaceAll(" ", "") : tvNationality.getText().toString().replaceAll(" ", ""));
        customerModel.setDateOfBirth(tvDOB.getText().toString());
        customerModel.setAddress(etAddress.getText().toString());
        customerModel.setPassengerId(0);
        Gson gson = new Gson();
        gson.toJson(customerModel);
        CusData.add(customerModel);
        ArrayList<DeliveryAddressModel> deleverlist = new ArrayList<>();
        DeliveryAddressModel deliveryAddressModel = new DeliveryAddressModel();
        deliveryAddressModel.setFullName("");
        deliveryAddressModel.setHotelName("");
        deliveryAddressModel.setCheckinDate("");
        deliveryAddressModel.setHotelAddress("");
        // The address counts as available only when the hotel subform has been inflated by
        // layouthotel and its hotel-stay option is checked; findViewById returns null when that
        // subform was never built. Without it, the delivery address is sent with empty strings.
        RadioButton rbHotelStay = findViewById(R.id.rbHotelStay);
        isAddressAvilable = rbHotelStay != null && rbHotelStay.isChecked();
        deliveryAddressModel.setAddressAvilable(isAddressAvilable);
        deliveryAddressModel.setFullName("");
        deliveryAddressModel.setHotelName("");
        deliveryAddressModel.setCheckinDate("");
        deliveryAddressModel.setHotelAddress("");
        if (isAddressAvilable) {
            deliveryAddressModel.setFullName(((CustomEditText) findViewById(R.id.etGuestName)).getText().toString());
            deliveryAddressModel.setHotelName(((CustomEditText) findViewById(R.id.eHotelName)).getText().toString());
            deliveryAddressModel.setCheckinDate(((CustomTextView) findViewById(R.id.tvCheckinDate)).getText().toString());
            deliveryAddressModel.setHotelAddress(((CustomEditText) findViewById(R.id.eHotelAddress)).getText().toString());
        }
        mapDetails = new HashMap<>();
        mapDetails.put("Emailid", etEmail.getText().toString());
        mapDetails.put("Title", title);
        mapDetails.put("Countrycode", tvCountrycode.getText().toString());
        mapDetails.put("Phoneno", etPhone.getText().toString());
        mapDetails.put("Firstname", etFirstname.getText().toString());
        mapDetails.put("Lastname", etLastname.getText().toString());
        mapDetails.put("DateofBirth", tvDOB.getText().toString());
        mapDetails.put("Nationality", tvNationality.getText().toString());
        gson.toJson(deliveryAddressModel);
        deleverlist.add(deliveryAddressModel);
        // paymodel is static, so it carries this request to any screen that reads it. It is cached
        // before the review screen starts, so the saved copy always matches what was sent on.
        paymodel.setItemId(sportsDetails.getItemId());
        paymodel.setNoOfTickets(quantity);
        paymodel.setPaymentId("SelectedPaymentGateway");
        paymodel.setSportId(String.valueOf(CommonFunctions.strTeamId));
        paymodel.setProvShipId(strProvShipId);
        paymodel.setKfhSessionId("");
        paymodel.setTicketDataId(ticket.getTicketDataId());
        paymodel.setCustomer(CusData);
        paymodel.setDeliveryAddress(deleverlist);
        cacheSearchModel(paymodel);
        Intent sportreviewIntent = new Intent(SportsPaxActivity.this, SportsPaxReviewActivity.class);
        sportreviewIntent.putExtra("shippingMethods", alShippingMethod);
        sportreviewIntent.putExtra("sportsDetails", sportsDetails);
        sportreviewIntent.putExtra("quantity", quantity);
        sportreviewIntent.putExtra("SmsAmnt", SmsAmnt);
        sportreviewIntent.putExtra("ticket", ticket);
        sportreviewIntent.putExtra("mapDetails", mapDetails);
        sportreviewIntent.putExtra("isDeal", isDeal);
        startActivity(sportreviewIntent);
    }

    /**
     * Runs every check, so each bad field shows its own error; the last failing field to call
     * requestFocus keeps focus. Position 0 of the title spinner is the placeholder. First and last
     * names must be 2 to 39 characters long and the phone 6 to 15 characters.
     */
    public boolean validate() {
        boolean valid = true;
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString();
        String firstname = etFirstname.getText().toString();
        String lastname = etLastname.getText().toString();
        String strAddress = etAddress.getText().toString();
        String strDob = tvDOB.getText().toString();
        String fullName = firstname + " " + lastname;
        if (spnTitle.getSelectedItemPosition() == 0) {
            spnTitle.setFocusableInTouchMode(true);
            spnTitle.requestFocus();
            Toast.makeText(SportsPaxActivity.this, getResources().getString(R.string.err_title_req), Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (TextUtils.isEmpty(firstname)) {
            etFirstname.requestFocus();
            etFirstname.setError(getString(R.string.error_first_name_req));
            valid = false;
        } else if (firstname.length() < 2 || firstname.length() >= 40) {
            etFirstname.requestFocus();
            etFirstname.setError(getString(R.string.error_firstname_length));
            valid = false;
        } else {
            etFirstname.setError(null);
        }
        if (TextUtils.isEmpty(lastname)) {
            etLastname.setError(getString(R.string.error_last_name_req));
            etLastname.requestFocus();
            valid = false;
        } else if (lastname.length() < 2 || lastname.length() >= 40) {
            etLastname.requestFocus();
            etLastname.setError(getString(R.string.error_lastname_length));
            valid = false;
        } else {
            etLastname.setError(null);
        }
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError(getString(R.string.error_phn_no_req));
            etPhone.requestFocus();
            valid = false;
        } else if (!phone.isEmpty() && (phone.length() < 6 || phone.length() > 15)) {
            etPhone.setError(getString(R.string.error_invalid_number));
            etPhone.requestFocus();
            valid = false;
        } else {
            etPhone.setError(null);
        }

        if (TextUtils.isEmpty(strAddress)) {
            etAddress.setError(getString(R.string.error_field_req));
            etAddress.requestFocus();
            valid = false;
        } else {
            etAddress.setError(null);
        }

        if (TextUtils.isEmpty(strDob)) {
            tvDOB.setError(getString(R.string.error_field_req));
            tvDOB.requestFocus();
            valid = false;
        } else {
            tvDOB.setError(null);
        }

        // Besides the standard pattern, an address with a dot right before "@" is rejected. The
        // substring is safe to take here, because a pattern match leaves at least one character
        // before the "@".
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.substring(email.indexOf("@") - 1, email.indexOf("@")).equals(".")) {
            etEmail.setError(getString(R.string.error_invalid_email));
            etEmail.requestFocus();
            valid = false;
        } else {
            etEmail.setError(null);
        }
        // The combined "first last" length is checked only when every other field passed. A
        // 25-character first name and a 24-character last name give 50 characters with the space,
        // which is rejected.
        if (valid) {
            if (fullName.length() >= 50) {
                etFirstname.requestFocus();
                etFirstname.setError(getResources().getString(R.string.err_fl_name_length));
                valid = false;
            } else {
                etFirstname.setError(null);
            }
        }
        return valid;
    }

    /**
     * Login needs a pattern-valid email and any non-empty password. Length and content of the
     * password are left to the server.
     */
    public boolean validateLogin() {
        boolean valid = true;
        String email = edt_loginemail.getText().toString().trim();
        String password = edt_loginpassword.getText().toString();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edt_loginemail.setError(getString(R.string.error_invalid_email));
            valid = false;
        } else {
            edt_loginemail.setError(null);
        }

        if (password.isEmpty()) {
            edt_loginpassword.setError(getString(R.string.error_invalid_pass));
            valid = false;
        } else {
            edt_loginpassword.setError(null);
        }

        return valid;
    }

    /**
     * Same padded "dd/MM/yyyy" result as showSelector, but always bound to tvDOB and the
     * birth-date range. The value is also kept in the field s. The picker starts on the field's
     * date only when the field is not empty.
     */
    public void dobDialog() {
        datePickerDialog = new CustomDatePickerDialog(SportsPaxActivity.this, R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                try {
                    Logger.e("DAta SEt", day + "  " + month + "  " + year);
                    String date = String.valueOf(day);
                    if (date.length() == 1) {
                        date = "0" + day;
                    }
                    String month1 = String.valueOf(month + 1);
                    if (month1.length() == 1) {
                        month1 = "0" + (month + 1);
                    }
                    String year1 = String.valueOf(year);
                    if (year1.length() == 1) {
                        year1 = "0" + year;
                    }
                    s = date + "/" + month1 + "/" + year1;
                    tvDOB.setText(s);
                } catch (Exception e) {
                }
            }
        }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);

        datePickerDialog.setTitle("DOB");
        datePickerDialog.show();
        String date = tvDOB.getText().toString();
        if (!date.equals("")) {
            String[] showdate = date.split("/");
            String date1 = showdate[0];
            String month = showdate[1];
            String year = showdate[2];
            datePickerDialog.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date1));
        }
    }

    /**
     * The today-based bounds limit the check-in picker from today to 100 years ahead. The
     * birth-date bounds are taken from the stored sports start date in dd/MM/yyyy: the latest
     * birth date is 12 years before it, the earliest 100 years before it, and the child bound 2
     * years before it. If the start date fails to parse, startCal stays at the current time and
     * every bound is counted from today.
     */
    private void setPaxDefaultDate() {
        Calendar maxcalendar = Calendar.getInstance();
        currentYear = maxcalendar.get(Calendar.YEAR);
        currentMonth = maxcalendar.get(Calendar.MONTH);
        currentDay = maxcalendar.get(Calendar.DAY_OF_MONTH);

        maxcalendar.add(Calendar.YEAR, 100);
        hmaxYear = maxcalendar.get(Calendar.YEAR);
        hmaxMonth = maxcalendar.get(Calendar.MONTH);
        hmaxDay = maxcalendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        Calendar startCal = Calendar.getInstance();

        try {
            Date start = sdf.parse(PreferenceUtils.getSportsStartDate(SportsPaxActivity.this));
            startCal.setTime(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The same calendar is reused, so each block resets it to the start date before shifting;
        // otherwise the 100-year shift above would carry into these values.
        maxcalendar.setTime(startCal.getTime());
        maxcalendar.add(Calendar.YEAR, -12);

        maxYear = maxcalendar.get(Calendar.YEAR);
        maxMonth = maxcalendar.get(Calendar.MONTH);
        maxDay = maxcalendar.get(Calendar.DAY_OF_MONTH);

        maxcalendar.setTime(startCal.getTime());
        maxcalendar.add(Calendar.YEAR, -2);

        childmaxYear = maxcalendar.get(Calendar.YEAR);
        childmaxMonth = maxcalendar.get(Calendar.MONTH);
        childmaxDay = maxcalendar.get(Calendar.DAY_OF_MONTH);

        maxcalendar.setTime(startCal.getTime());
        maxcalendar.add(Calendar.YEAR, -100);
        minYear = maxcalendar.get(Calendar.YEAR);
        minMonth = maxcalendar.get(Calendar.MONTH);
        minDay = maxcalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Opens a search dialog over arrayCountry. A new adapter is built on every keystroke from
     * entries whose lowercase text starts with the typed text, and the no-match label shows when
     * none do. Picking an entry shows the full "Name - CC" text in the target view and keeps the
     * code after the dash, without spaces, in strNationality.
     */
    public void showNationalityDialog(final TextView textView) {

        final Dialog dialogSuggestion = new Dialog(SportsPaxActivity.this, android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);

        ImageView ivBack = dialogSuggestion.findViewById(R.id.ivBack);
        ivBack.setRotation(CommonFunctions.lang.equalsIgnoreCase("en") ? 0 : 180);
        final TextView tvNoResult = dialogSuggestion.findViewById(R.id.tvNoMatch);
        final AutoCompleteTextView actSuggestion = dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);

        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_nation);

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View clicked, int position, long arg3) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                strNationality = actSuggestion.getText().toString();
                textView.setText(strNationality);
                String[] mconvert = strNationality.split("-");
                strNationality = mconvert[1].replace(" ", "");
                dialogSuggestion.dismiss();
            }
        };

        actSuggestion.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString().toLowerCase();
                final ArrayList<String> filteredList = new ArrayList<String>();
                for (String country : arrayCountry) {
                    if (country.toLowerCase().startsWith(query)) {
                        filteredList.add(country);
                    }
                }
                if (filteredList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE) {
                        tvNoResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE) {
                        tvNoResult.setVisibility(View.GONE);
                    }
                }
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SportsPaxActivity.this, R.layout.tv_autocomplete, filteredList);
                actSuggestion.setAdapter(adapter);
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuggestion.dismiss();
            }
        });
        actSuggestion.setOnItemClickListener(itemClickListener);
        dialogSuggestion.show();

    }

    /**
     * Same search dialog, but over arrayIsdCode with a contains match. The picked entry is split
     * on " - ": Arabic takes the first part as the code, English the second. Spaces are removed
     * before the code is shown.
     */
    private void showMobileCodeDialog(final TextView textView) {

        final Dialog dialogSuggestion = new Dialog(SportsPaxActivity.this, android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);

        ImageView ivBack = dialogSuggestion.findViewById(R.id.ivBack);
        ivBack.setRotation(CommonFunctions.lang.equalsIgnoreCase("en") ? 0 : 180);
        final TextView tvNoResult = dialogSuggestion.findViewById(R.id.tvNoMatch);
        final AutoCompleteTextView actSuggestion = dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);

        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_mobile_code_country);

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View clicked, int position, long arg3) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String[] mconvert = actSuggestion.getText().toString().split(" - ");
                String code = CommonFunctions.lang.equalsIgnoreCase("ar") ? mconvert[0].replace(" ", "") : mconvert[1].replace(" ", "");
                textView.setText(code);
                dialogSuggestion.dismiss();
            }
        };

        actSuggestion.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = actSuggestion.getText().toString().toLowerCase();
                final ArrayList<String> filteredList = new ArrayList<String>();
                for (String code : arrayIsdCode) {
                    if (code.toLowerCase().contains(query)) {
                        filteredList.add(code);
                    }
                }
                if (filteredList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE) {
                        tvNoResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE) {
                        tvNoResult.setVisibility(View.GONE);
                    }
                }
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SportsPaxActivity.this, R.layout.tv_autocomplete, filteredList);
                actSuggestion.setAdapter(adapter);
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuggestion.dismiss();
            }
        });
        actSuggestion.setOnItemClickListener(itemClickListener);
        dialogSuggestion.show();

    }

    /**
     * Reads countrylist.txt fully into one string (line breaks are dropped, which JSON parsing
     * does not need) and parses its countrylist array. The three lists are created only after the
     * file has been read and grow together, one entry per country, so equal indexes always refer
     * to the same country. Any failure is logged, and the lists keep whatever was added before it.
     */
    private void loadAssets() {
        assetManager = getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("countrylist.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader input = null;
        try {
            input = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            StringBuilder datax = new StringBuilder();

            while ((line = input.readLine()) != null) {
                datax.append(line);
            }
            String json = datax.toString();
            arrayCountry = new ArrayList<>();
            arrayIsdCode = new ArrayList<>();
            arraycontrydata = new ArrayList<>();
            if (json != null) {
                JSONObject jObject = new JSONObject(json);
                JSONArray jsonArray = jObject.getJSONArray("countrylist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    arrayCountry.add(jsonObject.getString("CountryName") + " - " + jsonObject.getString("CountryCode"));
                    arrayIsdCode.add(CommonFunctions.lang.equals("en") ? jsonObject.getString("MobileCode") : jsonObject.getString("MobileCodeArabc"));
                    arraycontrydata.add(CommonFunctions.lang.equals("en") ? jsonObject.getString("MobileCode") + "-" + jsonObject.getString("CountryCode") : jsonObject.getString("CountryCode") + "-" + jsonObject.getString("MobileCodeArabc"));
                }
            }

            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The shared loader is closed before the window goes away, since a dialog still showing
        // when its activity is destroyed leaks its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    private void dismissProgressDialog() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    /**
     * Result of the automatic login started in onCreate. Success fetches the profile; failure is
     * handed to AppUtils.checkAuthError.
     */
    @Override
    public void onTaskComplete(boolean isSuccess) {
        if (isSuccess) {
            new GetPaxDetails().execute();
        } else {
            AppUtils.checkAuthError(SportsPaxActivity.this);
        }
    }

    @Override
    public void loginUser(boolean isSuccess) {
        if (isSuccess) {
            new GetPaxDetails().execute();
            blispaxlogin = isPaxLogin();
        }
    }

    /**
     * Shared handler for the delivery radio buttons. Each case stores the method's id and formats
     * its cost string with CommonFunctions.strDecimalPlace decimals: a cost of 2.5 with "3" places
     * becomes "2.500". Each case reads the cost string that shippingmethods stored for that id, so
     * a button should only be clickable once that method's cost has been stored.
     */
    public void onRadioButtonClicked(View v) {
        checked = ((RadioButton) v).isChecked();
        // rbHoteldel is re-enabled on every click. Choosing one of the hotel-type methods (1000,
        // 1005, 1015, 1017) disables it again and rebuilds the hotel-stay subform through
        // layouthotel.
        findViewById(R.id.rbHoteldel).setEnabled(true);
        switch (v.getId()) {
            case R.id.rbCitycenter:
                if (checked) {
                    strTicketId = "1008";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngweekdays));
                    strProvShipId = "1008";
                }
                break;
            case R.id.rbHomeDelivery:
                if (checked) {
                    strTicketId = "1002";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShippingHomeDelivery));
                    strProvShipId = "1002";
                }
                break;
            case R.id.rbHomeDeliveryCity:
                if (checked) {
                    strTicketId = "1018";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strHomeDeliveryCity));
                    strProvShipId = "1018";
                }
                break;
            case R.id.rbHotelECancelPnt:
                if (checked) {
                    strTicketId = "1017";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipping1017));
                    strProvShipId = "1017";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHoteldel:
                if (checked) {
                    strTicketId = "1005";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngHotelDel));
                    strProvShipId = "1005";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHoteldelAge:
                if (checked) {
                    strTicketId = "1011";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipng18));
                    strProvShipId = "1011";
                }
                break;
            case R.id.rbHoteldelEvent:
                if (checked) {
                    strTicketId = "1000";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipnghotlevent));
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    strProvShipId = "1000";
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHticket:
                if (checked) {
                    strTicketId = "1006";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngEticket));
                    strProvShipId = "1006";
                }
                break;
            case R.id.rbMobTicket:
                if (checked) {
                    strTicketId = "1012";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngMobticket));
                    strProvShipId = "1012";
                }
                break;
            case R.id.rbPickUpNapo:
                if (checked) {
                    strTicketId = "1009";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipPickUpNapo));
                    strProvShipId = "1009";
                }
                break;
            case R.id.rbPickup:
                if (checked) {
                    strTicketId = "1001";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngpickup));
                    strProvShipId = "1001";
                }
                break;
            case R.id.rbPickupHotel:
                if (checked) {
                    strTicketId = "1013";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipnghotelltr));
                    strProvShipId = "1013";
                }
                break;
            case R.id.rbPickupbox:
                if (checked) {
                    strTicketId = "1003";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngboxoffice));
                    strProvShipId = "1003";
                }
                break;
            case R.id.rbPickupcity:
                if (checked) {
                    strTicketId = "1004";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngcitycenter));
                    strProvShipId = "1004";
                }
                break;
            case R.id.rbPrivateAddr:
                if (checked) {
                    strTicketId = "1015";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngprivateaddr));
                    strProvShipId = "1015";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rb_Flash_seats_tickets:
                if (checked) {
                    strTicketId = "1014";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngFlashSeat));
                    strProvShipId = "1014";
                }
                break;
        }
        // The label is hidden when the cost is zero, whatever strDecimalPlace. Any other cost is
        // shown with the shipping-cost label.
        if (Double.parseDouble(ShippingCost) != 0) {
            tvShippingCost.setVisibility(View.VISIBLE);
            CommonFunctions.setPriceCurrencyWithLabel(context, getString(R.string.shipping_cost), tvShippingCost, Double.parseDouble(ShippingCost));
        } else {
            tvShippingCost.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the hotel-stay section from item_sports_hotel_detail, with the check-in date
     * defaulting to today, and shows it under the delivery methods in place of the previous one.
     */
    public void layouthotel() {
        Calendar.getInstance();
        View layouthotel = getLayoutInflater().inflate(R.layout.item_sports_hotel_detail, null);
        LinearLayout llUnknownStay = layouthotel.findViewById(R.id.llUnknownStay);
        LinearLayout llHotelStay = layouthotel.findViewById(R.id.llHotelStay);
        LinearLayout llHotelDetailspage = layouthotel.findViewById(R.id.llExpandable);
        // The hotel details start collapsed. They open only when the known-hotel option is chosen.
        llHotelDetailspage.setVisibility(View.GONE);
        final RadioButton rbUnknwnStay = layouthotel.findViewById(R.id.rbUnknwnStay);
        final RadioButton rbHotelStay = layouthotel.findViewById(R.id.rbHotelStay);
        final EditText guestName = layouthotel.findViewById(R.id.etGuestName);
        EditText hotelAddress = layouthotel.findViewById(R.id.eHotelAddress);
        final TextView tvCheckin = layouthotel.findViewById(R.id.tvCheckinDate);

        final RadioButton unknownStayButton = layouthotel.findViewById(R.id.rbUnknwnStay);
        final RadioButton hotelStayButton = layouthotel.findViewById(R.id.rbHotelStay);
        // Keeps the two stay options mutually exclusive by setting both radio buttons by hand, and
        // shows the guest and hotel fields only for a known hotel.
        View.OnClickListener clcklListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llUnknownStay:
                        unknownStayButton.setChecked(true);
                        hotelStayButton.setChecked(false);
                        llHotelDetailspage.setVisibility(View.GONE);
                        break;
                    case R.id.llHotelStay:
                        unknownStayButton.setChecked(false);
                        hotelStayButton.setChecked(true);
                        llHotelDetailspage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };

        llUnknownStay.setOnClickListener(clcklListener);
        llHotelStay.setOnClickListener(clcklListener);

        String date = String.valueOf(currentDay);
        if (date.length() == 1) {
            date = "0" + currentDay;
        }
        // The default check-in is today, with the day padded but the month not: day 7 of month
        // index 2 gives "07/3/" followed by the year. The picker below still reads it back
        // correctly, because it parses each part as an integer.
        tvCheckin.setText(date + "/" + (currentMonth + 1) + "/" + currentYear);

        // The check-in picker allows dates from today up to 100 years ahead. It opens on the date
        // currently shown, which must stay in day/month/year order split by "/".
        tvCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog = new CustomDatePickerDialog(SportsPaxActivity.this, R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        try {
                            Logger.e("DAta SEt", day + "  " + month + "  " + year);
                            String date = String.valueOf(day);
                            if (date.length() == 1) {
                                date = "0" + day;
                            }
                            String month1 = String.valueOf(month + 1);
                            if (month1.length() == 1) {
                                month1 = "0" + (month + 1);
                            }
                            String year1 = String.valueOf(year);
                            if (year1.length() == 1) {
                                year1 = "0" + year;
                            }
                            strDate = date + "/" + month1 + "/" + year1;
                            tvCheckin.setText(strDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, currentYear, currentMonth, currentDay, hmaxYear, hmaxMonth, hmaxDay);

                datePickerDialog.setTitle(getResources().getString(R.string.check_in));
                datePickerDialog.show();

                if (!tvCheckin.getText().toString().equals("") && tvCheckin.getText().toString() != null) {
                    String[] showdate = tvCheckin.getText().toString().split("/");
                    String date = showdate[0];
                    String month = showdate[1];
                    String year = showdate[2];
                    datePickerDialog.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date));
                }
            }
        });

        // The container is emptied first, so only one hotel subform exists even after several
        // hotel-type methods have been clicked in turn. The click that follows resets it to
        // unknown stay.
        LinearLayout llDeliveryOption = findViewById(R.id.llDeliveryOption);
        llDeliveryOption.removeAllViews();
        llDeliveryOption.addView(layouthotel);
        llUnknownStay.performClick();
    }

    /**
     * Shows only the delivery options listed for this ticket, stores each one's cost, and clicks
     * the option with the lowest ProvShipId. For example, with ids 1006 and 1001 offered, 1001 is
     * clicked. Each cost string is assigned before the click, because the click handler parses it
     * straight away.
     */
    public void shippingmethods() {
        int strshiptype = 0;
        try {
            ProvshipCost provshipCost = null;
            Logger.e("alShippingMethod", "alShippingMethod == " + alShippingMethod.size());
            // The method with the lowest ProvShipId is preselected
            if (alShippingMethod.size() > 0) {
                strshiptype = Integer.parseInt(alShippingMethod.get(0).getProvShipId());
                for (int i = 0; i < alShippingMethod.size(); i++) {
                    if (strshiptype > Integer.parseInt(alShippingMethod.get(i).getProvShipId())) {
                        strshiptype = Integer.parseInt(alShippingMethod.get(i).getProvShipId());
                    }
                }
            }
            // Ids outside this list are skipped. If the lowest id is one of them, no option is
            // preselected. A non-numeric id or an empty cost list throws, is caught below, and
            // stops the remaining entries from being processed.
            for (int i = 0; i < alShippingMethod.size(); i++) {
                ShippingMethod shippingMethod = alShippingMethod.get(i);
                if (shippingMethod.getProvShipId().equals("1000")) {
                    Logger.e("ProvShipId", "Hotel delivery (event city)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipnghotlevent = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHoteldelEvent).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHoteldelEvent = findViewById(R.id.rbHoteldelEvent);
                        rbHoteldelEvent.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1001")) {
                    Logger.e("ProvShipId", "Pick up at the venue");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngpickup = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPickup).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPickup = findViewById(R.id.rbPickup);
                        rbPickup.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1002")) {
                    Logger.e("ProvShipId", "Home delivery");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShippingHomeDelivery = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHomeDelivery).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHomeDelivery = findViewById(R.id.rbHomeDelivery);
                        rbHomeDelivery.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1003")) {
                    Logger.e("ProvShipId", "Pick up at the box office");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngboxoffice = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPickupbox).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPickupbox = findViewById(R.id.rbPickupbox);
                        rbPickupbox.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1004")) {
                    Logger.e("ProvShipId", "Pick up at city centre");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngcitycenter = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPickupcity).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPickupcity = findViewById(R.id.rbPickupcity);
                        rbPickupcity.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1005")) {
                    Logger.e("ProvShipId", "Hotel Delivery");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngHotelDel = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHoteldel).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHoteldel = findViewById(R.id.rbHoteldel);
                        rbHoteldel.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1006")) {
                    Logger.e("ProvShipId", "E-Ticket");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngEticket = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHticket).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHticket = findViewById(R.id.rbHticket);
                        rbHticket.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1008")) {
                    Logger.e("ProvShipId", "City center collection (Monday - Saturday only!)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngweekdays = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbCitycenter).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbCitycenter = findViewById(R.id.rbCitycenter);
                        rbCitycenter.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1009")) {
                    Logger.e("ProvShipId", "Pick up- Napoli suburb ");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipPickUpNapo = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPickUpNapo).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPickUpNapo = findViewById(R.id.rbPickUpNapo);
                        rbPickUpNapo.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1011")) {
                    Logger.e("ProvShipId", "Hotel Delivery (only if all attendees are over 18 years old!)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipng18 = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHoteldelAge).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHoteldelAge = findViewById(R.id.rbHoteldelAge);
                        rbHoteldelAge.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1012")) {
                    Logger.e("ProvShipId", "Mobile Tickets");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngMobticket = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbMobTicket).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbMobTicket = findViewById(R.id.rbMobTicket);
                        rbMobTicket.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1013")) {
                    Logger.e("ProvShipId", "Pick up at city centre (choose if you do not intend to stay at a hotel in the city)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipnghotelltr = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPickupHotel).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPickupHotel = findViewById(R.id.rbPickupHotel);
                        rbPickupHotel.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1014")) {
                    Logger.e("ProvShipId", "Flash seats tickets");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngFlashSeat = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rb_Flash_seats_tickets).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbFlash_seats_tickets = findViewById(R.id.rb_Flash_seats_tickets);
                        rbFlash_seats_tickets.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1015")) {
                    Logger.e("ProvShipId", "Hotel Delivery (Not a private address)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipngprivateaddr = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbPrivateAddr).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbPrivateaddr = findViewById(R.id.rbPrivateAddr);
                        rbPrivateaddr.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1017")) {
                    Logger.e("ProvShipId", "Hotel Delivery (might change to E-Ticket / Collection point)");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strShipping1017 = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHotelECancelPnt).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHotelECancelPnt = findViewById(R.id.rbHotelECancelPnt);
                        rbHotelECancelPnt.performClick();
                    }
                } else if (shippingMethod.getProvShipId().equals("1018")) {
                    Logger.e("ProvShipId", "Home Delivery (might change to collection at the event city)- Please add your home address in the no");
                    provshipCost = shippingMethod.getProvshipCost().get(0);
                    strHomeDeliveryCity = String.valueOf(provshipCost.getShippingCost());
                    findViewById(R.id.rbHomeDeliveryCity).setVisibility(View.VISIBLE);
                    if (strshiptype == Integer.parseInt(shippingMethod.getProvShipId())) {
                        RadioButton rbHomeDeliveryCity = findViewById(R.id.rbHomeDeliveryCity);
                        rbHomeDeliveryCity.performClick();
                    }
                }
                if (provshipCost != null) {
                    shippingCostConverted = provshipCost.getShippingCostConverted();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a password-reset request as JSON with the culture, type 1 and the entered email,
     * authorised with the stored access token as a bearer header. A Status containing "not exist"
     * shows the not-registered text, one containing "success" confirms the mail; any other status
     * shows nothing. The loader is closed on both the success and error paths.
     */
    private void forgotFassword() {
        try {
            loaderDialog.show();
            JSONObject userinfo = new JSONObject();
            userinfo.put("UserName", etForgotEmail.getText().toString().trim());
            JSONObject Eticketquery = new JSONObject();
            Eticketquery.put("Culture", CommonFunctions.lang);
            Eticketquery.put("Type", 1);
            Eticketquery.put("UserInfo", userinfo);
            final String mRequestBody = String.valueOf(Eticketquery);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.booking.example/api/Account/ForgotPassword",
                    response -> {
                        loaderDialog.dismiss();
                        Logger.d("Response", response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject res = new JSONObject(response);
                                if (res.getString("Status").toLowerCase().contains("not exist")) {
                                    Utils.showAlertDialog(SportsPaxActivity.this, FlightDbHelper.setStringValue("Logon_Email_Not_registered", SportsPaxActivity.this), false);

                                } else if (res.getString("Status").toLowerCase().contains("success"))

                                {
                                    Utils.showAlertDialog(SportsPaxActivity.this, getResources().getString(R.string.forgot_mail_send), false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    },
                    error -> {
                        loaderDialog.dismiss();
                        Logger.e("VolleyError", "VolleyError == " + error);
                        if (error != null && error.networkResponse != null) {
                            if (AppUtils.checkAuthError(SportsPaxActivity.this, error))
                                return;
                            if (error.networkResponse.statusCode == 500) {
                                Utils.showAlertDialog(SportsPaxActivity.this, getString(R.string.error_app), false);
                            }
                        } else if (error instanceof ParseError) {
                            Utils.showAlertDialog(SportsPaxActivity.this, getString(R.string.no_result), false);
                        } else {
                            int status = Utils.checkInternetStateError(SportsPaxActivity.this, error);
                            if (status == 1) {
                                Utils.showAlertDialog(SportsPaxActivity.this, getString(R.string.error_network), false);
                            }
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(SportsPaxActivity.this));
                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            SyncUtils.get().addToRequestQueue(stringRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The close icon dismisses the dialog and leaves this screen, while the cancel text only
     * closes the dialog.
     */
    private void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(SportsPaxActivity.this);
        dialog.setContentView(R.layout.cancel_dialog);
        CustomTextView textContent = dialog.findViewById(R.id.textContent);
        textContent.setText(message);
        AppCompatImageView imageCancel = dialog.findViewById(R.id.image_cancel);
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
        CustomTextView textCancel = dialog.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the signed-in user's profile in the background and fills the form on the main
     * thread. blIsloggedIn carries the IsLoggedIn flag from doInBackground to onPostExecute.
     */
    private class GetPaxDetails extends AsyncTask<Void, Void, String> {
        Boolean blIsloggedIn = false;

        @Override
        protected void onPreExecute() {
            // The loader is not shown when the activity is already finishing, since showing a
            // dialog for a closing window fails.
            if (!((Activity) context).isFinishing()) {
                loaderDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... args) {
            String response = null;
            try {
                String url = "https://api.booking.example/" + CommonFunctions.lang + urlObj.getSportsPaxDetails();
                response = new HttpHandler().makeServiceCallGET(url, PreferenceUtils.getAccessToken(SportsPaxActivity.this), CommonFunctions.strSportsSID);
                Logger.d("GetPaymentDetails Url", url);
                Logger.d("GetPaymentDetails res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("SMSCharge")) {
                    SmsAmnt = jsonObject.getDouble("SMSCharge");
                }
                if (jsonObject.getBoolean("IsLoggedIn")) {
                    blIsloggedIn = jsonObject.getBoolean("IsLoggedIn");
                    return response;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // HttpHandler.statuscode is static and holds the status of the last call, so a 401
            // here is routed to the auth-error handling instead of filling the form.
            if (HttpHandler.statuscode != 401) {
                try {

                    // A null result means no signed-in profile: the form is locked and the last
                    // cached request is shown instead.
                    if (result == null) {
                        if (!blIsloggedIn) {
                            setViewsDisabled();
                            getCachedModel();
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject(result);
                        if (result != null && blIsloggedIn) {
                            setViewsEnabled();
                            etFirstname.setText(jsonObject.getString("FirstName"));
                            etLastname.setText(jsonObject.getString("LastName"));
                            etEmail.setText(jsonObject.getString("Email"));
                            if (jsonObject.getString("MobileNumber") != null && jsonObject.getString("MobileNumber") != "null")
                                etPhone.setText(jsonObject.getString("MobileNumber"));
                            if (jsonObject.getString("MobileCode") != null && jsonObject.getString("MobileCode") != "null") {
                                String mobcode = "";
                                if (jsonObject.getString("MobileCode").contains("+")) {
                                    mobcode = jsonObject.getString("MobileCode");
                                } else {
                                    // English codes get a leading "+" and other languages a
                                    // trailing "+", for right-to-left display. Spaces are removed
                                    // in both cases.
                                    if (CommonFunctions.lang.equalsIgnoreCase("en"))
                                        mobcode = "+" + jsonObject.getString("MobileCode").replace(" ", "");
                                    else
                                        mobcode = jsonObject.getString("MobileCode").replace(" ", "") + "+";
                                }
                                System.out.println(mobcode);
                                tvCountrycode.setText(mobcode);
                            }

                            if (jsonObject.getString("Address") != null && jsonObject.getString("Address") != "null")
                                etAddress.setText(jsonObject.getString("Address"));

                            if (jsonObject.getString("DateOfBirth") != null && jsonObject.getString("DateOfBirth") != "null" && !jsonObject.getString("DateOfBirth").equals(""))
                                tvDOB.setText(jsonObject.getString("DateOfBirth"));
                            // Same title mapping as setViewDatas: the lowercased server title
                            // picks the spinner label for the current language, and "mstr" maps to
                            // Ms.
                            String title = jsonObject.getString("Tittle").toLowerCase();
                            Logger.e("PaxpageTitle", jsonObject.getString("Tittle"));
                            if (CommonFunctions.lang.equals("en")) {
                                switch (title) {
                                    case "ms":
                                    case "mstr":
                                        title = "Ms";
                                        break;
                                    case "mrs":
                                        title = "Mrs";
                                        break;
                                    case "miss":
                                        title = "Miss";
                                        break;
                                    case "mr":
                                        title = "Mr";
                                        break;
                                    default:
                                        title = "Title";
                                        break;
                                }
                            } else {
                                switch (jsonObject.getString("Tittle").toLowerCase()) {
                                    case "ms":
                                    case "mstr":
                                        title = "الآنسة";
                                        break;
                                    case "mrs":
                                        title = "السيدة";
                                        break;
                                    case "miss":
                                        title = "انسة";
                                        break;
                                    case "mr":
                                        title = "السيد";
                                        break;
                                    default:
                                        title = "لقب";
                                        break;
                                }
                            }
                            spnTitle.setSelection(((ArrayAdapter<String>) spnTitle.getAdapter()).getPosition(title));
                            if (!TextUtils.isEmpty(jsonObject.getString("Citizenship"))) {
                                for (String ctrynm : arrayCountry) {
                                    String value = ctrynm.substring(Math.max(ctrynm.length() - 2, 0));
                                    if (value.contains(jsonObject.getString("Citizenship"))) {
                                        tvNationality.setText(ctrynm);
                                        break;

                                    }
                                }
                            } else {
                                Utils.setDefaultNationality_Code(SportsPaxActivity.this, tvNationality);
                            }
                        } else {
                            if (!blIsloggedIn) {
                                setViewsDisabled();
                                getCachedModel();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the activity died while the task ran, it stops here. onDestroy has already
                // closed the loader by then.
                if (isDestroyed()) {
                    return;
                }
            } else {
                AppUtils.checkAuthError(SportsPaxActivity.this);
            }
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            super.onPostExecute(result);
        }
    }


    @Override
    public void onLogin(JSONObject result) {
        llLogin.setVisibility(View.GONE);
        ll_login_bg.setVisibility(View.GONE);
        try {
            if ("True".equals(result.getString("IsLoginUser"))) {
                PreferenceUtils.setLoggedIn(SportsPaxActivity.this, true);
                PreferenceUtils.setMemberShipId(SportsPaxActivity.this, result.getString("paidMembershipID"));
                PreferenceUtils.setUserName(SportsPaxActivity.this, result.getString("UserName"));
                String paidMembershipExpiry = result.getString("paidMembershipExpiry");
                String RemainingPlanExpiryDays = result.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipExpiry(SportsPaxActivity.this, paidMembershipExpiry);
                PreferenceUtils.setExpiryDays(SportsPaxActivity.this, RemainingPlanExpiryDays);
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btnNext).setClickable(true);
                findViewById(R.id.btnNext).setEnabled(true);
                new GetPaxDetails().execute();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForgotPassword(JSONObject result) {

    }

    @Override
    public void isLoginCompleted(JSONObject result, boolean status) {
        llLogin.setVisibility(View.GONE);
        ll_login_bg.setVisibility(View.GONE);
        if (SportsPaxActivity.this.loaderDialog.isShowing())
            SportsPaxActivity.this.loaderDialog.dismiss();
        try {
            if (result != null && status) {
                if (("True").equals(result.getString("IsLoginUser"))) {
                    PreferenceUtils.setLoggedIn(SportsPaxActivity.this, true);
                    PreferenceUtils.setMemberShipId(SportsPaxActivity.this, result.getString("paidMembershipID"));
                    PreferenceUtils.setUserName(SportsPaxActivity.this, result.getString("UserName"));
                    String paidMembershipExpiry = result.getString("paidMembershipExpiry");
                    String RemainingPlanExpiryDays = result.getString("RemainingPlanExpiryDays");
                    PreferenceUtils.setMemberShipExpiry(SportsPaxActivity.this, paidMembershipExpiry);
                    PreferenceUtils.setExpiryDays(SportsPaxActivity.this, RemainingPlanExpiryDays);
                    llBookingBlock.setVisibility(View.GONE);
                    findViewById(R.id.btnNext).setClickable(true);
                    findViewById(R.id.btnNext).setEnabled(true);
                    new GetPaxDetails().execute();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches Google's account chooser. The outcome returns to onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager is given every activity result so that Facebook can match
        // its own requests. A result under RC_SIGN_IN is then parsed as a Google sign-in.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * On success, copies the account's names, email and id into a bundle with loginType "2" and
     * shows the loader. On failure it shows a short error toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            Bundle bundle = new Bundle();
            bundle.putString("first_name", account.getGivenName());
            bundle.putString("last_name", account.getFamilyName());
            bundle.putString("email", account.getEmail());
            bundle.putString("id", account.getId());
            bundle.putString("loginType", String.valueOf(2));
            if (!loaderDialog.isShowing()) {
                loaderDialog.show();
            }
        } else {
            Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the current Facebook user's id, names and email. When no profile object comes back,
     * the error message is shown if the response carries one.
     */
    private void onFacebookProfileDetected() {
        AccessToken.getCurrentAccessToken().getToken();
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
                    if (object == null) {
                        if (response.getError() != null)
                            Utils.showToast(SportsPaxActivity.this, response.getError().getErrorMessage());
                        return;
                    }
                    fillFormWithFacebookData(object);
                }
        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();

    }

    /**
     * Builds a bundle with loginType "1" and the Facebook id. The full name is stored under
     * first_name first and is replaced by the real first name whenever the profile includes one.
     */
    private void fillFormWithFacebookData(JSONObject jObject) {
        try {
            Bundle parameters = new Bundle();
            String facebookUserId = jObject.getString("id");
            parameters.putString("loginType", String.valueOf(1));
            parameters.putString("id", facebookUserId);
            if (jObject.has("name")) parameters.putString("first_name", jObject.getString("name"));
            if (jObject.has("first_name"))
                parameters.putString("first_name", jObject.getString("first_name"));
            if (jObject.has("last_name"))
                parameters.putString("last_name", jObject.getString("last_name"));
            if (jObject.has("email")) parameters.putString("email", jObject.getString("email"));
            if (!loaderDialog.isShowing()) {
                loaderDialog.show();
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the loader and asks Facebook for id, email and names, writing them into the shared
     * bundle with loginType "1". The request runs asynchronously, so the isShowing check at the
     * end of this method runs before onCompleted fires.
     */
    private void setFacebookData(LoginResult loginResult) {
        loaderDialog.show();
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {
                            Logger.i("Response", response.toString());
                            String facebookUserId = response.getJSONObject().getString("id");
                            bundle.putString("loginType", String.valueOf(1));
                            bundle.putString("id", facebookUserId);
                            if (object.has("name"))
                                bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                            if (object.has("first_name"))
                                bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                            if (object.has("last_name"))
                                bundle.putString("last_name", response.getJSONObject().getString("last_name"));
                            if (object.has("email"))
                                bundle.putString("email", response.getJSONObject().getString("email"));
                            if (!loaderDialog.isShowing()) {
                                loaderDialog.dismiss();
                            }
                            Logger.e("bundle","bundle == "+bundle);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.i("TAG", e.getMessage());
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }
}
