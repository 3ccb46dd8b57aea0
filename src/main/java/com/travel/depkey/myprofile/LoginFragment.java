/*
 * Drives the account screen: email login, registration with a paid or free membership plan,
 * password reset, sign-in through the Facebook, Twitter and Google SDKs, and renewal of an expired
 * or expiring membership. On creation it binds the views, sets up the sign-in SDKs and starts
 * GetRenewalList, which fills the plan list and sets validityPlanId, the plan id that registration
 * and renewal payloads later send. Registration runs validate or socialMediaLogin, then
 * isExistEmail, then register, then RegisterUser, which ends on the home screen or a payment page.
 * Login results come back through onLogin or isLoginCompleted, which store the membership data in
 * preferences and pick the normal, expiring or expired path. The shared fields bundle,
 * isSocailMedia, isLogin and loaderDialog link these steps, so each step expects the ones before
 * it to have set them.
 */
package com.travel.depkey.myprofile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.view.ViewGroup;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.home.model.register.RegisterResponse;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.login_register.model.MembershipRenewalResponse;
import com.travel.depkey.login_register.model.RenewalResponse;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomDatePickerDialog;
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
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives email-login and forgot-password results through Authetications.Callback (onLogin,
 * onForgotPassword) and social-login results through IsLoginCompleted (isLoginCompleted). It uses
 * one loader dialog for all of its network calls.
 */
public class LoginFragment extends Fragment implements IsLoginCompleted, Authetications.Callback {
    Unbinder unbinder;
    /**
     * Assigned in onAttach by casting the host context. onLogin and isLoginCompleted call it with
     * 1 for a normal login and 2 when the membership needs renewal.
     */
    public ClickEvent clickEvent;
    /**
     * Request code passed to startActivityForResult in signIn and matched in onActivityResult to
     * pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Today's date, read once when the fragment is created. The picker bounds below are derived
     * from it.
     */
    final Calendar c = Calendar.getInstance();
    /**
     * Today's year, zero-based month and day, taken from c.
     */
    int mYear = c.get(Calendar.YEAR), mMonth = c.get(Calendar.MONTH), mDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Latest selectable birth date, exactly 12 years before today. With a current year Y the
     * picker stops at Y-12 on today's month and day.
     */
    int maxYear = mYear - 12, maxMonth = mMonth, maxDay = mDay;
    /**
     * Earliest selectable birth date, 100 years before today. Together with the maximum this gives
     * a window from Y-100 to Y-12.
     */
    int minYear = mYear - 100, minMonth = mMonth, minDay = mDay;
    /**
     * Id of the chosen membership plan. GetRenewalList sets it to the first plan, and a tap on a
     * plan row overwrites it. RegisterUser, getSocialMediaRegisterParams and MemberShipRenewal
     * send it as ValidityPlanId.
     */
    long validityPlanId;
    /**
     * Filled by MemberShipRenewal when the renewal is free. PaidGuestDetails then puts it in its
     * query string, so the two tasks must run in that order.
     */
    String memberShipUniqueId = null;
    private DatePickerDialog datePickerDialog;
    /**
     * Two years before today. showSelector uses it as the default year, preselecting 01/01 of that
     * year when the birth-date field is still empty.
     */
    int childmaxYear = mYear - 2, childmaxMonth = mMonth, childmaxDay = mDay;
    Dialog dialogSuggestion, loaderDialog;
    TextView tvHeader, tvNoResult;
    AutoCompleteTextView actSuggestion;
    /**
     * validate fills the registration values from the form, and socialMediaLogin fills emailaddr
     * and pass from the social profile. loginvalidate fills email and password. fromtype defaults
     * to "" so the equals check in onCreateView works after the no-argument constructor.
     */
    String strGender, fname, lname, phneno, emailaddr, pass, cpass, dob, fromtype = "", email, password;
    CallbackManager callbackManager;
    /**
     * Title spinner. Position 0 counts as no title chosen.
     */
    Spinner spGender;
    int cyear, cmonth, cday, years;
    /**
     * Google sign-in client built in onCreateView. It requests the user's email.
     */
    GoogleSignInClient mGoogleSignInClient;
    @BindView(R.id.btn_forgotsubmit)
    CustomTextView btn_forgotsubmit;

    @BindView(R.id.edt_forgotemailid)
    CustomEditText edt_forgotemailid;

    @BindView(R.id.login_email)
    CustomEditText login_email;

    @BindView(R.id.login_password)
    CustomEditText login_password;

    @BindView(R.id.llRegister_btn)
    LinearLayout llRegister;

    @BindView(R.id.llExpiryRenewal)
    LinearLayout llExpiryRenewal;

    @BindView(R.id.ll_loginlayout)
    LinearLayout ll_loginlayout;

    @BindView(R.id.ll_forgotlayout)
    LinearLayout llForgotLayout;

    @BindView(R.id.btn_login)
    CustomTextView btn_login;

    @BindView(R.id.txt_forgotpassword)
    CustomTextView txt_forgotpassword;

    /**
     * Twitter login button looked up by id rather than bound. onTwitterClick clicks it
     * programmatically.
     */
    TwitterLoginButton twitterLoginButton;

    @BindView(R.id.tv_nationality)
    CustomTextView tv_nationality;

    @BindView(R.id.reg_countrycode)
    CustomTextView reg_countrycode;

    @BindView(R.id.btnCancel)
    CustomButton btnCancel;

    @BindView(R.id.btnRenewal)
    CustomTextView btnRenewal;

    @BindView(R.id.cbTerms)
    AppCompatCheckBox cbTerms;

    @BindView(R.id.reg_password)
    CustomEditText reg_password;

    @BindView(R.id.reg_cpassword)
    CustomEditText reg_cpassword;

    @BindView(R.id.llDotRegister)
    LinearLayout llDotRegister;

    @BindView(R.id.llSocialMedia)
    LinearLayout llSocialMedia;

    @BindView(R.id.txt_account_expired)
    CustomTextView txtAccountExpired;

    @BindView(R.id.txt_expired_date)
    CustomTextView txtExpiredDate;

    @BindView(R.id.txtPayNow)
    CustomTextView txtPayNow;

    @BindView(R.id.txtExpirePayNow)
    CustomTextView txtExpirePayNow;

    @BindView(R.id.ll_register)
    LinearLayout ll_register;

    @BindView(R.id.llTopTab)
    LinearLayout llTopTab;

    @BindView(R.id.ll_login_btn)
    LinearLayout ll_login_btn;

    @BindView(R.id.ll_register_btn)
    LinearLayout ll_register_btn;

    @BindView(R.id.ll_login_renewal)
    LinearLayout llLoginRenewal;

    @BindView(R.id.txt_signin)
    CustomTextView txt_signin;
    @BindView(R.id.ll_register_tab)
    LinearLayout ll_register_tab;
    @BindView(R.id.reg_dob)
    CustomEditText reg_dob;
    @BindView(R.id.ll_login_ly)
    LinearLayout ll_login_ly;
    int remainingMonths;

    @BindView(R.id.iv_register)
    ImageView iv_register;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_login)
    ImageView iv_login;

    @BindView(R.id.llRenewalList)
    FlowLayout llRenewalList;

    @BindView(R.id.tvTerms)
    CustomTextView tvTerms;

    @BindView(R.id.ivFacebook)
    AppCompatImageView ivFacebook;

    @BindView(R.id.ivTwitter)
    AppCompatImageView ivTwitter;

    @BindView(R.id.ivGoogle)
    AppCompatImageView ivGoogle;

    @BindView(R.id.reg_fname)
    CustomEditText reg_fname;
    @BindView(R.id.reg_lname)
    CustomEditText reg_lname;

    @BindView(R.id.reg_phoneno)
    CustomEditText reg_phoneno;

    @BindView(R.id.reg_emailaddress)
    CustomEditText reg_emailaddress;
    @BindView(R.id.btn_register)
    CustomTextView btn_register;


    /**
     * Radio button of the plan row that is currently checked. getRenewalList sets it to null so
     * the first inflated row becomes the checked one, and each row tap unchecks the old button
     * before storing the new one.
     */
    RadioButton rbRenewal;

    double registrationFee;

    /**
     * Created in onCreateView after Twitter.initialize. fetchTwitterEmail uses it to ask for the
     * signed-in user's email.
     */
    private TwitterAuthClient client;

    /**
     * Read by init from the host intent's "from_pax" extra, with false as the default.
     */
    Boolean fromPax = false;
    /**
     * Spinner position stored by validate. A value of 0 means the placeholder is still selected.
     */
    int intGender = 0;
    /**
     * Social profile shared by the sign-in handlers and the registration path. It holds
     * first_name, last_name, email, id and loginType, where "1" is Facebook and "2" is Google.
     * Later sign-ins overwrite the same keys, so any key a provider leaves unset keeps its old
     * value.
     */
    Bundle bundle = new Bundle();
    boolean isGoogle;
    /**
     * True when registration was started from a social profile. It decides how isExistEmail
     * reports a duplicate email and which payload RegisterUser builds.
     */
    boolean isSocailMedia = false;
    CommonFunctions mCommonFunctions;
    /**
     * True while the login tab is shown. A Google or Facebook result then goes through SocialLogin
     * as a login instead of through socialMediaLogin as a registration.
     */
    boolean isLogin = false;
    /**
     * Fee of the plan row tapped last, used to label the price views and buttons.
     */
    double selectedPrice;
    /**
     * Plan list kept from GetRenewalList when the list is not empty.
     */
    List<RenewalResponse> renewalResponseExpiry;
    SignInButton sign_in_button;

    /**
     * Facebook SDK login button. onFaceBookClick clicks it programmatically.
     */
    LoginButton loginButton;

    /**
     * A type of "register" opens the registration tab, and any other value opens the login tab.
     */
    public LoginFragment(String type) {
        this.fromtype = type;
    }

    /**
     * Leaves fromtype as "", so the login tab opens.
     */
    public LoginFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ((HomeActivity) getActivity()).updateStatusBarColor("#588CC9");
        String language = PreferenceUtils.getSharedValue(getActivity(), "Language", "en");
        // Lays out the plan rows right to left for any language other than "en".
        llRenewalList.setRtl(!language.equals("en"));
        // Configures the Twitter SDK with the API key and secret from string resources, with debug
        // logging turned on.
        Twitter.initialize(new TwitterConfig.Builder(getActivity())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_api_key), getResources().getString(R.string.twitter_api_secret)))
                .debug(true)
                .build());
        mCommonFunctions = new CommonFunctions(getActivity());
        // Loads shared assets that CommonFunctions needs. CommonFunctions.arrayCountry is read
        // further down in this method.
        CommonFunctions.loadAssets(getActivity());
        setTermsConditions();
        client = new TwitterAuthClient();
        spGender = (Spinner) rootView.findViewById(R.id.Spn_title);
        twitterLoginButton = rootView.findViewById(R.id.twitter_button);

        // Creates loaderDialog and the suggestion dialog. It must run before getRenewalList, whose
        // task shows loaderDialog at once.
        init();
        // keep the cursor at the end of the phone number while typing
        reg_phoneno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                reg_phoneno.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The Twitter callback is attached only when no session is active at creation. A
        // successful sign-in shows a toast and then asks for the account's email.
        if (getTwitterSession() == null) {
            twitterLoginButton.setCallback(new com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.core.TwitterSession>() {
                @Override
                public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.core.TwitterSession> result) {
                    TwitterSession session = result.data;
                    String userName = session.getUserName();
                    Log.i("Class: ", "Twitter name: " + userName);
                    Toast.makeText(getActivity(), "Login Successful", Toast.LENGTH_LONG).show();
                    fetchTwitterEmail(session);
                }

                @Override
                public void failure(TwitterException e) {

                }


            });
        }
        // DEFAULT_SIGN_IN plus requestEmail lets handleSignInResult read the name, email and id
        // from the returned account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Starts loading the plan list in the background. The rows and the button prices appear
        // once the task finishes.
        getRenewalList();
        if (fromtype.equals("register")) {
            onRegisterTabClick();

        } else {
            onLoginTabClick();
        }
        // Title choices from a string array. validate treats position 0 as the placeholder.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.title_spinner_items, R.layout.register_title);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        spGender.setAdapter(adapter);
        Utils.setDefaultCountryCode(getActivity(), reg_countrycode);
        Utils.setDefaultNationalityCountry_Code(getActivity(), tv_nationality);
        // For each entry in the country list, the last two characters are checked against the
        // stored ISO code. Each match overwrites the nationality label with the localized prefix
        // and the whole entry, so the last matching entry wins.
        for (String str : CommonFunctions.arrayCountry) {
            String MobileCode = str.substring(Math.max(str.length() - 2, 0));
            if (MobileCode.contains(PreferenceUtils.getISOCODE(getActivity()))) {
                String[] values = str.split("-");
                tv_nationality.setText(getResources().getString(R.string.nationality) + " - " + str);
            }
        }
        callbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) rootView.findViewById(R.id.buttonFacebookLogin);
        // Asks for email and profile access so setFacebookData can request the email and name
        // fields.
        loginButton.setReadPermissions(Arrays.asList(
                "email", "public_profile", "user_friends"));
        // Sends the Facebook login result to this fragment's onActivityResult, which passes it on
        // to callbackManager.
        loginButton.setFragment(this);
        callbackManager = CallbackManager.Factory.create();
        // The first callback only logs the outcome. The click listener below registers, on the
        // same callbackManager, the callback that forwards success to setFacebookData.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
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


        // Registers the callback when the Facebook button is clicked. On success it calls
        // setFacebookData, which reads the profile and continues as a login or a registration
        // depending on isLogin.
        View.OnClickListener clickFacebookLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.buttonFacebookLogin) {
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
                        public void onError(FacebookException exception) {
                            Log.d(SyncUtils.TAG, "facebook:onError", exception);
                        }
                    });
                }
            }
        };

        loginButton.setOnClickListener(clickFacebookLogin);

        // The back arrow starts HomeActivity with true as the second argument.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.start(getContext(), true);
            }
        });

        return rootView;
    }


    /**
     * Clearing rbRenewal first lets the new task check the first row it inflates. Rows are
     * appended to llRenewalList with addView.
     */
    private void getRenewalList() {
        rbRenewal = null;
        GetRenewalList assignAsync = new GetRenewalList();
        assignAsync.execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
    }


    /**
     * Builds a translucent, untitled loader pinned to the top that cannot be cancelled, plus a
     * suggestion dialog with a header, a no-match label and an autocomplete field.
     */
    private void init() {
        fromPax = getActivity().getIntent().getBooleanExtra("from_pax", false);
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        dialogSuggestion = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);

        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        dialogSuggestion.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        tvHeader = (TextView) dialogSuggestion.findViewById(R.id.tv_header);
        tvNoResult = (TextView) dialogSuggestion.findViewById(R.id.tvNoMatch);
        actSuggestion = (AutoCompleteTextView) dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
    }

    /**
     * Makes two parts of the terms sentence clickable. The first opens the terms screen and the
     * second opens the privacy screen, each with Flight true and Hotel and Sports false. Both
     * links are bold, in the theme colour and not underlined.
     */
    private void setTermsConditions() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.terms_and_condition_register));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent gotoTermsActivity = new Intent(getActivity(), TermsConditionHomeActivity.class);
                gotoTermsActivity.putExtra("Flight", true);
                gotoTermsActivity.putExtra("Hotel", false);
                gotoTermsActivity.putExtra("Sports", false);
                startActivity(gotoTermsActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent gotoPriavacyActivity = new Intent(getActivity(), PrivacyPolicyHomeActivity.class);
                gotoPriavacyActivity.putExtra("Flight", true);
                gotoPriavacyActivity.putExtra("Hotel", false);
                gotoPriavacyActivity.putExtra("Sports", false);
                startActivity(gotoPriavacyActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // span offsets match the text of the terms string in each language
        if (CommonFunctions.lang.equals("en")) {
            spannableString.setSpan(clickableSpan1, 66, 88, 0);
            spannableString.setSpan(clickableSpan2, 110, 124, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 66, 88, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 110, 124, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 66, 88, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 110, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(clickableSpan1, 63, 79, 0);
            spannableString.setSpan(clickableSpan2, 94, 109, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 63, 79, 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 94, 108, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 63, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 94, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(spannableString, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);
    }

    /**
     * Returns the Twitter session that is active now, or null when nobody is signed in.
     */
    private TwitterSession getTwitterSession() {
        return TwitterCore.getInstance().getSessionManager().getActiveSession();
    }

    /**
     * Asks Twitter for the session's email. Success only shows the user id, screen name and email
     * in a toast, and failure shows a retry message. Neither result goes into bundle.
     */
    public void fetchTwitterEmail(final TwitterSession twitterSession) {
        client.requestEmail(twitterSession, new Callback<String>() {
            @Override
            public void success(com.twitter.sdk.android.core.Result<String> result) {
                Toast.makeText(getActivity(), "User Id : " + twitterSession.getUserId() + "\nScreen Name : " + twitterSession.getUserName() + "\nEmail Id : " + result.data, Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(getActivity(), "Failed to authenticate. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cancel hands the back press to the host activity.
     */
    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        getActivity().onBackPressed();
    }

    /**
     * Renewal requires the terms box to be checked. MemberShipRenewal then sends the plan
     * currently held in validityPlanId.
     */
    @OnClick(R.id.btnRenewal)
    public void onRenewalClick() {
        if (cbTerms.isChecked())
            new MemberShipRenewal().execute();
        else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }
    }

    /**
     * Opens the shared nationality chooser, which writes the selection into tv_nationality.
     */
    @OnClick(R.id.tv_nationality)
    public void onNationalityClick() {
        CommonFunctions.showNationalityDialog(getActivity(), tv_nationality, null, false, true);
    }

    /**
     * Limits the birth-date picker to between 100 and 12 years before today and preselects from
     * the field's current text.
     */
    @OnClick(R.id.reg_dob)
    public void onDOBClick() {
        showSelector(reg_dob, minYear, minMonth, minDay, maxYear, maxMonth, maxDay, true);
    }

    /**
     * Shows a bounded date picker whose result is written to edt as dd/MM/yyyy. Day and month are
     * padded to two digits, so a picked day 5 with zero-based month 2 becomes "05/03/yyyy".
     * Passing age=true also moves the picker to the date already in the field.
     */
    public void showSelector(final CustomEditText edt, int YEAR, int MONTH, int DAY, int MAXYEAR, int MAXMONTH, int MAXDAY, final boolean age) {
        datePickerDialog = new CustomDatePickerDialog(getActivity(), R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int mon, int day) {
                try {
                    Log.e("DAta SEt Register", day + "  " + mon + "  " + year);
                    CustomEditText editText = edt;
                    String D = String.valueOf(day);
                    if (D.length() == 1)
                        D = "0" + day;
                    // DatePicker months are zero-based, so one is added before formatting.
                    int monthInt = (mon + 1);
                    String M = String.valueOf(monthInt);
                    if (M.length() == 1)
                        M = "0" + monthInt;
                    String YYYY = String.valueOf(year);
                    if (YYYY.length() == 1)
                        D = "0" + year;
                    editText.setText(D + "/" + M + "/" + YYYY);
                    editText.setError(null);
                } catch (Exception ex) {
                }
            }
        }, YEAR, MONTH, DAY, MAXYEAR, MAXMONTH, MAXDAY);
        datePickerDialog.show();
        if (age) {
            // preselect the entered date (dd/MM/yyyy), or 1 January of the default year
            String date;
            // Reads back the dd/MM/yyyy text this method writes. With an empty field, the default
            // "01/01/" plus childmaxYear gives January 1 two years ago. Text in another shape
            // would make the split or parseInt fail here.
            date = !edt.getText().toString().equals("") ? edt.getText().toString() : "01/01/" + childmaxYear;
            String[] mDate = date.split("/");
            String dd = mDate[0];
            String mm = mDate[1];
            String yyyy = mDate[2];
            int getYear = Integer.parseInt(yyyy);
            // Subtracts one to go back to the picker's zero-based month.
            int getMonth = Integer.parseInt(mm) - 1;
            int getDay = Integer.parseInt(dd);
            datePickerDialog.updateDate(getYear, getMonth, getDay);
        }
    }


    /**
     * A variant of the picker that writes straight to reg_dob and opens at cyear, cmonth and cday.
     * cmonth is treated as one-based, which is why one is subtracted before updateDate.
     */
    public void DateofBirth() {

        datePickerDialog = new CustomDatePickerDialog(getActivity(), R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    String D = String.valueOf(dayOfMonth), M, YYYY;
                    if (D.length() == 1)
                        D = "0" + dayOfMonth;
                    int monthInt = (monthOfYear + 1);
                    M = String.valueOf(monthInt);
                    if (M.length() == 1)
                        M = "0" + monthInt;
                    YYYY = String.valueOf(year);
                    System.out.println(D + "/" + M + "/" + YYYY);
                    reg_dob.setText(D + "/" + M + "/" + YYYY);

                } catch (Exception ex) {
                }

            }
        }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        datePickerDialog.updateDate(cyear, cmonth - 1, cday);
        datePickerDialog.show();
    }

    /**
     * Registration is gated in this order: terms box, then field validation, then a server check
     * that the email is free. Only that check's response starts register.
     */
    @OnClick(R.id.btnRegister)
    public void onRegisterClick() {
        if (cbTerms.isChecked()) {
            if (validate()) {

                try {
                    // Marks the attempt as a form registration, so a duplicate email shows on the
                    // email field and RegisterUser builds the form payload.
                    PreferenceUtils.isSocialLogin(getActivity(), false);
                    isSocailMedia = false;
                    // Request shape: {"UserInfo":{"UserName":"<email>"}}.
                    JSONObject paramsObj = new JSONObject();
                    JSONObject userInfoObj = new JSONObject();
                    userInfoObj.put("UserName", reg_emailaddress.getText().toString());
                    paramsObj.put("UserInfo", userInfoObj);
                    isExistEmail(paramsObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }
    }


    /**
     * POSTs the JSON body with the stored bearer token and branches on the response's Message
     * field. Any value other than "UserExists" stores emailaddr and pass as the registration
     * credentials and starts register. "UserExists" shows an alert for social attempts or a field
     * error for the form. An empty response does nothing beyond dismissing the loader.
     */
    private void isExistEmail(final String paramsObj) {
        String url = "https://api.q8holidays.com/api/Account/CheckUserExists";
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loaderDialog.dismiss();
                        Log.d("Response", response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject statusData = new JSONObject(response);
                                String isUserExists = statusData.getString("Message");
                                if (!"UserExists".equals(isUserExists)) {
                                    // emailaddr and pass hold the form values from validate or,
                                    // after socialMediaLogin, the social email and social id.
                                    PreferenceUtils.setRegisterEmail(getActivity(), emailaddr);
                                    PreferenceUtils.setRegisterPassword(getActivity(), pass);
                                    register();
                                } else {
                                    if (isSocailMedia) {
                                        Utils.showAlertDialog(getActivity(), getString(R.string.error_msg_email_alrdy_reg), false);
                                    } else {
                                        reg_emailaddress.setError(getResources().getString(R.string.error_msg_email_alrdy_reg));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loaderDialog.dismiss();
                        Log.e("VolleyError", "VolleyError == " + error);

                        // When a network response exists, an auth failure is handled by AppUtils
                        // and ends the method, and status 500 shows the generic app error. Other
                        // status codes show nothing.
                        if (error != null && error.networkResponse != null) {
                            if (AppUtils.checkAuthError(getActivity(), error)) {
                                return;
                            }
                            if (error.networkResponse.statusCode == 500) {
                                Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                            }
                        } else {
                            // With no network response, a ParseError shows the no-result message.
                            // Otherwise the message shows only when Utils.checkInternetStateError
                            // returns 1.
                            if (error instanceof ParseError) {
                                Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                            } else {
                                int conn = Utils.checkInternetStateError(getActivity(), error);
                                if (conn == 1) {
                                    Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                                }
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return paramsObj == null ? null : paramsObj.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Queued on the shared Volley queue with an empty tag.
        SyncUtils.get().addToRequestQueue(strReq, "");
    }


    /**
     * Loads the renewed plan's details once a free renewal succeeds.
     */
    private void getRenewGuestDetails() {
        PaidGuestDetails guestDetails = new PaidGuestDetails();
        guestDetails.execute();
    }

    /**
     * Runs the account creation in the background. isExistEmail calls it only after the email is
     * found to be free.
     */
    private void register() {
        RegisterUser registerUser = new RegisterUser();
        registerUser.execute();
    }

    @OnClick(R.id.reg_countrycode)
    public void onCountryCodeClick() {
        Utils.showMobileCodeDialog(getActivity(), reg_countrycode);
    }

    /**
     * With no Facebook token the hidden SDK button starts a login. With a token, facebookLogout
     * clears it first and then starts a login, so each tap leads to a new login.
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
     * Logs out through LoginManager, sets the current token to null and then clicks the SDK button
     * again.
     */
    public void facebookLogout() {
        LoginManager.getInstance().logOut();

        AccessToken.setCurrentAccessToken(null);
        loginButton.performClick();
    }

    /**
     * Clearing the active session first makes the Twitter button run a new authorization on each
     * tap.
     */
    @OnClick(R.id.ivTwitter)
    public void onTwitterClick() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        twitterLoginButton.performClick();
    }

    @OnClick(R.id.ivGoogle)
    public void onGoogleClick() {
        // Records that Google was chosen. The result arrives in onActivityResult.
        isGoogle = true;
        signIn();
    }

    /**
     * Starts Google's sign-in activity. Its result returns with request code RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Leaves the forgot-password form and shows the login form again.
     */
    @OnClick(R.id.txt_signin)
    public void onSignInClick() {
        llForgotLayout.setVisibility(View.GONE);
        ll_loginlayout.setVisibility(View.VISIBLE);
        ll_login_ly.setVisibility(View.VISIBLE);

    }

    /**
     * Selecting the registration tab also sets isLogin to false, so social sign-ins from now on
     * create an account.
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
     * Selecting the login tab sets isLogin to true, so social sign-ins go through the
     * existing-account check.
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
     * The loader shown here is dismissed in onForgotPassword when Authetications returns.
     */
    @OnClick(R.id.btn_forgotsubmit)
    public void onForgotSubmitClick() {
        if (forgotvalidate()) {
            loaderDialog.show();
            new Authetications(getActivity(), this).forgotPassword(edt_forgotemailid.getText().toString());
        }
    }

    /**
     * The trimmed email must be non-empty and match Patterns.EMAIL_ADDRESS. Otherwise the field
     * shows an error and false is returned.
     */
    private boolean forgotvalidate() {
        boolean isvalidate = true;
        String forgotemail = edt_forgotemailid.getText().toString().trim();
        if (!forgotemail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(forgotemail).matches()) {
            edt_forgotemailid.setError(null);
        } else {
            edt_forgotemailid.setError(getString(R.string.error_invalid_email));
            isvalidate = false;
        }

        return isvalidate;

    }

    @OnClick(R.id.txt_forgotpassword)
    public void onForgotTextClick() {
        llForgotLayout.setVisibility(View.VISIBLE);
        ll_login_ly.setVisibility(View.GONE);
    }

    /**
     * loginvalidate stores the trimmed email and the raw password in fields that are used here.
     * The loader stays up until onLogin dismisses it.
     */
    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        if (loginvalidate()) {
            loaderDialog.show();
            new Authetications(getActivity(), this).login(email, password);
        }
    }

    /**
     * Both checks always run, so an invalid email and an empty password are flagged together. The
     * password is not trimmed, so a password made only of spaces passes.
     */
    private boolean loginvalidate() {
        boolean isvalidate = true;
        email = login_email.getText().toString().trim();
        password = login_password.getText().toString();
        if (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            login_email.setError(null);
        } else {
            login_email.setError(getString(R.string.error_invalid_email));
            isvalidate = false;
        }

        if (password.isEmpty()) {
            login_password.setError(getString(R.string.error_invalid_pass));

            isvalidate = false;
        } else {
            login_password.setError(null);

        }
        return isvalidate;
    }

    /**
     * Copies every registration field into the string fields used by isExistEmail and
     * RegisterUser, then checks each rule on its own so all errors show at once. A failing field
     * gets a TextWatcher that clears its error on the next edit. Returns true only when every rule
     * passes.
     */
    public boolean validate() {
        boolean valid = true;

        intGender = spGender.getSelectedItemPosition();
        fname = reg_fname.getText().toString();
        lname = reg_lname.getText().toString();
        phneno = reg_phoneno.getText().toString();
        emailaddr = reg_emailaddress.getText().toString().trim();
        pass = reg_password.getText().toString();
        cpass = reg_cpassword.getText().toString();
        dob = reg_dob.getText().toString();
        // Position 0 is the spinner's placeholder, so no title was chosen. The spinner takes focus
        // and a toast is shown instead of a field error.
        if (intGender == 0) {
            spGender.setFocusableInTouchMode(true);
            spGender.setFocusable(true);
            spGender.requestFocus();
            Toast.makeText(getActivity(), getResources().getString(R.string.err_title_req), Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            strGender = spGender.getSelectedItem().toString();
            // map the Arabic titles to the English values sent to the server
            if (CommonFunctions.lang.equals("ar")) {
                switch (strGender) {
                    case "\u0627\u0644\u0633\u064a\u062f":
                        strGender = "Mr";
                        break;
                    case "\u0627\u0644\u0622\u0646\u0633\u0629":
                        strGender = "Ms";
                        break;
                    case "\u0627\u0644\u0633\u064a\u062f\u0629":
                        strGender = "Mrs";
                        break;
                    case "\u0627\u0646\u0633\u0629":
                        strGender = "Miss";
                        break;
                    case "\u0631\u0626\u064a\u0633\u064a":
                        strGender = "Mstr";
                        break;
                }
            }
        }
        // First name must be 2 to 25 characters. Surrounding spaces count, because the value is
        // not trimmed.
        if (fname.isEmpty() || fname.length() < 2 || fname.length() > 25) {
            reg_fname.setError(getString(R.string.error_firstname_length));
            valid = false;
            reg_fname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_fname.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_fname.setError(null);
                }
            });
        } else {
            reg_fname.setError(null);
        }

        // Last name has the same 2 to 25 character rule.
        if (lname.isEmpty() || lname.length() < 2 || lname.length() > 25) {
            reg_lname.setError(getString(R.string.error_lastname_length));
            valid = false;
            reg_lname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_lname.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_lname.setError(null);
                }
            });
        } else {
            reg_lname.setError(null);
        }
        // Phone number length must be from 5 to 15 characters. Only the length is checked, not the
        // characters.
        if (phneno.isEmpty() || phneno.length() < 5 || phneno.length() > 15) {
            reg_phoneno.setError(getString(R.string.error_invalid_number));
            valid = false;
            reg_phoneno.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_phoneno.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_phoneno.setError(null);
                }
            });
        } else {
            reg_phoneno.setError(null);
        }

        if (emailaddr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailaddr).matches() || (emailaddr.charAt(emailaddr.indexOf("@") - 1)) == '.') {
            reg_emailaddress.setError(getString(R.string.error_invalid_email));
            valid = false;
            reg_emailaddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_emailaddress.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_emailaddress.setError(null);
                }
            });
        } else {
            reg_emailaddress.setError(null);
        }
        // The birth date only has to be present. Its dd/MM/yyyy format comes from the picker that
        // fills it.
        if (TextUtils.isEmpty(dob)) {
            reg_dob.setError(getString(R.string.error_dob_req));
            valid = false;
            Utils.textChangeListener(reg_dob);
        }

        if (pass.isEmpty()) {
            reg_password.setError(getString(R.string.error_invalid_pass));
            valid = false;
            reg_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_password.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_password.setError(null);
                }
            });
        } else {
            reg_password.setError(null);
        }
        if (cpass.isEmpty()) {
            reg_cpassword.setError(getString(R.string.error_confirm_pass_req));
            valid = false;
            reg_cpassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_cpassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_cpassword.setError(null);
                }
            });
        } else {
            reg_cpassword.setError(null);
        }

        // The two passwords are compared only once every earlier rule has passed, so a mismatch
        // shows up only after the other errors are fixed.
        if (valid && !pass.equals(cpass)) {
            reg_cpassword.setError(getString(R.string.error_pass_mismatch));
            valid = false;
            reg_cpassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    reg_cpassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    reg_cpassword.setError(null);
                }
            });
        } else if (valid) {
            reg_password.setError(null);
            reg_cpassword.setError(null);
        }
        // First and last name joined without a separator. The combined length check below runs
        // only when all other rules have passed, and its error goes on the last-name field.
        String fullname = fname + lname;

        if (valid) {
            if (fullname.length() > 51) {
                valid = false;
                reg_lname.setError(getResources().getString(R.string.err_fl_name_length));
                reg_lname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        reg_lname.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        reg_lname.setError(null);
                    }
                });
            } else {
                reg_lname.setError(null);
            }

        }

        return valid;
    }


    /**
     * The host context must implement ClickEvent, because the cast throws ClassCastException
     * otherwise. The status bar is also made transparent here.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        clickEvent = (ClickEvent) activity;
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Tells the host how a login ended: 1 for a normal login and 2 when the renewal screen is
     * shown.
     */
    public interface ClickEvent {
        public void onclickedLogin(int IsLogin);
    }

    /**
     * Handles the email-login reply. When IsLoginUser is "True" it stores the membership id,
     * expiry, warning window and user name, then picks a path. An expired membership shows the
     * inline renewal panel. Otherwise, if the days left are above 0 and within
     * RemainingPlanExpiryDays, the same panel shows with the expiring text. Any other case reports
     * 1 to the host. Example: 10 days left with a window of "30" gives the expiring panel.
     */
    @Override
    public void onLogin(JSONObject response) {
        loaderDialog.dismiss();
        try {
            if ("True".equals(response.getString("IsLoginUser"))) {
                // The logged-in flag is stored before the remaining keys are read, so a reply that
                // lacks one of them still leaves the flag set when the JSONException is caught.
                PreferenceUtils.setLoggedIn(getActivity(), true);
                String memberShipuniqueId = response.getString("paidMembershipID");
                String memberShipExpiry = response.getString("paidMembershipExpiry");
                String remainingPlanExpiryDays = response.getString("RemainingPlanExpiryDays");
                String userName = response.getString("UserName");

                PreferenceUtils.setMemberShipId(getActivity(), memberShipuniqueId);
                PreferenceUtils.setMemberShipExpiry(getActivity(), memberShipExpiry);
                PreferenceUtils.setExpiryDays(getActivity(), remainingPlanExpiryDays);
                PreferenceUtils.setUserName(getActivity(), userName);

                int remainingExpiryDays = 0;
                // getDateDifference may return null, and then the days left stay 0, which keeps
                // the expiring branch from being chosen.
                if (CommonFunctions.getDateDifference(memberShipExpiry) != null)
                    remainingExpiryDays = Integer.parseInt(CommonFunctions.getDateDifference(memberShipExpiry));
                int selectedExpiryDays = Integer.parseInt(remainingPlanExpiryDays);

                // Hides the login, register, tab, dot and social sections and shows the renewal
                // panel with the plan list, so the user can pick a plan and press renew.
                if (CommonFunctions.getDateExpiry(memberShipExpiry)) {
                    clickEvent.onclickedLogin(2);
                    ll_register_tab.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                    ll_loginlayout.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llTopTab.setVisibility(View.GONE);
                    llDotRegister.setVisibility(View.GONE);
                    llSocialMedia.setVisibility(View.GONE);
                    llExpiryRenewal.setVisibility(View.VISIBLE);
                    llLoginRenewal.setVisibility(View.VISIBLE);
                    llRenewalList.setVisibility(View.VISIBLE);
                    txtAccountExpired.setText(getResources().getString(R.string.account_expired));
                    txtExpiredDate.setText(getResources().getString(R.string.your_account_expired) + " " + CommonFunctions.getExpiredDate(memberShipExpiry) + " " + getResources().getString(R.string.must_be_renewed));
                } else {
                    if (remainingExpiryDays > 0 && remainingExpiryDays <= selectedExpiryDays) {
                        clickEvent.onclickedLogin(2);
                        ll_register_tab.setVisibility(View.VISIBLE);
                        ll_register.setVisibility(View.GONE);
                        ll_loginlayout.setVisibility(View.GONE);
                        llRegister.setVisibility(View.GONE);
                        llExpiryRenewal.setVisibility(View.VISIBLE);
                        llTopTab.setVisibility(View.GONE);
                        llDotRegister.setVisibility(View.GONE);
                        llSocialMedia.setVisibility(View.GONE);
                        llLoginRenewal.setVisibility(View.VISIBLE);
                        llRenewalList.setVisibility(View.VISIBLE);
                        txtAccountExpired.setText(getResources().getString(R.string.account_expiring));
                        txtExpiredDate.setText(getResources().getString(R.string.your_account_will_expired) + " " + CommonFunctions.getExpiredDate(memberShipExpiry) + " " + getResources().getString(R.string.must_be_renewed));
                    } else {
                        clickEvent.onclickedLogin(1);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loader and then reacts only to two Status values, compared without regard to
     * case. "Success" shows the reset-link message, which returns home when confirmed. "EmailId
     * Not Exist" shows an alert that finishes the activity when confirmed. Other values and a null
     * reply show nothing.
     */
    @Override
    public void onForgotPassword(JSONObject response) {
        loaderDialog.dismiss();
        if (response != null) {
            try {
                if (response.getString("Status").equalsIgnoreCase("Success")) {
                    showAlertForgot(getString(R.string.forgot_password_link));
                } else if (response.getString("Status").equalsIgnoreCase("EmailId Not Exist")) {
                    showAlert(getString(R.string.email_not_registered));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * An alert that cannot be cancelled. Pressing OK closes it and finishes the host activity.
     */
    public void showAlert(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.error_title));
        builder.setMessage(error);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * An alert that cannot be cancelled. Pressing OK closes it and starts HomeActivity with true
     * as the second argument.
     */
    public void showAlertForgot(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.error_title));
        builder.setMessage(error);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                HomeActivity.start(getActivity(), true);
            }
        });
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Every result is first passed to the Facebook callbackManager. Only a result carrying
     * RC_SIGN_IN is then treated as a Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Copies the Google account's names, email and id into bundle with loginType "2". On the login
     * tab it asks SocialLogin whether the account exists, and the answer arrives in
     * isLoginCompleted. On the registration tab it starts socialMediaLogin. A failed sign-in is
     * only logged with its status code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            bundle.putString("first_name", account.getGivenName());
            bundle.putString("last_name", account.getFamilyName());
            bundle.putString("email", account.getEmail());
            bundle.putString("id", account.getId());
            bundle.putString("loginType", String.valueOf(2));
            if (isLogin) {
                if (!loaderDialog.isShowing())
                    loaderDialog.show();
                new SocialLogin(getActivity(), this).isExistEmail(bundle);
            } else {
                socialMediaLogin();
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(SyncUtils.TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Requests id, name, email, first_name and last_name for the logged-in Facebook user and
     * writes them to bundle with loginType "1". It then continues like the Google handler: a
     * SocialLogin check on the login tab, or socialMediaLogin on the registration tab.
     */
    private void setFacebookData(final LoginResult loginResult) {
        loaderDialog.show();
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            Log.i("Response", response.toString());
                            String id = response.getJSONObject().getString("id");
                            bundle.putString("loginType", String.valueOf(1));
                            bundle.putString("id", id);
                            if (object.has("name"))
                                bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                            if (object.has("first_name"))
                                bundle.putString("first_name", response.getJSONObject().getString("first_name"));
                            if (object.has("last_name"))
                                bundle.putString("last_name", response.getJSONObject().getString("last_name"));
                            if (object.has("email"))
                                bundle.putString("email", response.getJSONObject().getString("email"));
                            Log.e("bundle", "bundle == " + bundle);
                            if (isLogin) {
                                if (!loaderDialog.isShowing())
                                    loaderDialog.show();
                                new SocialLogin(getActivity(), LoginFragment.this).isExistEmail(bundle);
                            } else {
                                socialMediaLogin();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i(SyncUtils.TAG, e.getMessage());
                        }
                    }
                });
        // The fields parameter limits the Graph response to the values the callback reads.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(parameters);
        // executeAsync returns at once, so the dismissal below runs before the callback. The
        // callback shows the loader again on the login path.
        request.executeAsync();
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    /**
     * Handles the social-login reply. It acts only when the reply is non-null, login is true and
     * IsLoginUser is "True". It stores the same membership data as onLogin and applies the same
     * expiry rules. Expired or expiring accounts open MemberShipFragment in ll_main_container with
     * fromProfile "0" on the back stack, instead of showing the inline panel.
     */
    @Override
    public void isLoginCompleted(JSONObject response, boolean login) {
        if (loaderDialog.isShowing())
            loaderDialog.dismiss();
        try {
            if (response != null && login) {
                if ("True".equals(response.getString("IsLoginUser"))) {
                    PreferenceUtils.setLoggedIn(getActivity(), true);
                    String memberShipuniqueId = response.getString("paidMembershipID");
                    String memberShipExpiry = response.getString("paidMembershipExpiry");
                    String remainingPlanExpiryDays = response.getString("RemainingPlanExpiryDays");
                    String userName = response.getString("UserName");

                    PreferenceUtils.setMemberShipId(getActivity(), memberShipuniqueId
                    );
                    PreferenceUtils.setMemberShipExpiry(getActivity(), memberShipExpiry);
                    PreferenceUtils.setExpiryDays(getActivity(), remainingPlanExpiryDays);
                    PreferenceUtils.setUserName(getActivity(), userName);
                    int remainingExpiryDays = 0;
                    if (CommonFunctions.getDateDifference(memberShipExpiry) != null)
                        remainingExpiryDays = Integer.parseInt(CommonFunctions.getDateDifference(memberShipExpiry));
                    int selectedExpiryDays = Integer.parseInt(remainingPlanExpiryDays);

                    if (CommonFunctions.getDateExpiry(memberShipExpiry)) {
                        clickEvent.onclickedLogin(2);
                        Bundle mBundle = new Bundle();

                        mBundle.putString("fromProfile", "0");
                        MemberShipFragment memberShipFragment = new MemberShipFragment();
                        memberShipFragment.setArguments(mBundle);
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.ll_main_container, memberShipFragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        if (remainingExpiryDays > 0 && remainingExpiryDays <= selectedExpiryDays) {
                            clickEvent.onclickedLogin(2);
                            Bundle mBundle = new Bundle();

                            mBundle.putString("fromProfile", "0");
                            MemberShipFragment memberShipFragment = new MemberShipFragment();
                            memberShipFragment.setArguments(mBundle);
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.ll_main_container, memberShipFragment)
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            clickEvent.onclickedLogin(1);
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a social registration. It records the social flag and login type, then sets
     * emailaddr to the profile email and pass to the social id. isExistEmail later stores these as
     * the registration credentials, and the same existence check as the form path runs.
     */
    private void socialMediaLogin() {
        try {
            PreferenceUtils.isSocialLogin(getActivity(), true);
            PreferenceUtils.setLoginType(getActivity(), bundle.getString("loginType"));
            emailaddr = bundle.getString("email");
            pass = bundle.getString("id");
            isSocailMedia = true;
            JSONObject paramsObj = new JSONObject();
            JSONObject userInfoObj = new JSONObject();
            userInfoObj.put("UserName", bundle.getString("email"));
            paramsObj.put("UserInfo", userInfoObj);
            isExistEmail(paramsObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the account off the main thread and opens the home screen or the payment page
     * depending on the server's answer.
     */
    protected class RegisterUser extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            if (loaderDialog != null && !loaderDialog.isShowing())
                loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String responseData = null;

            // Nationality is the last two characters of the label, which the label code in
            // onCreateView builds with the country entry at its end.
            String nationalitycountry = tv_nationality.getText().toString();
            String nationality = nationalitycountry.substring(Math.max(nationalitycountry.length() - 2, 0));
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String dateOfBirth = null;

            try {
                // Turns the picker's dd/MM/yyyy into the server format, for example "05/03/1990"
                // into "1990-03-05 00:00:00". If parsing fails the date stays null.
                dateOfBirth = outputFormat.format(inputFormat.parse(reg_dob.getText().toString()));
                outputFormat.parse(dateOfBirth);
            } catch (ParseException e) {
                Log.d("Exception", e.getMessage());

            }

            String url = "https://api.q8holidays.com/api/Account/DoCreateNewUser";
            JSONObject paramObject = new JSONObject();
            JSONObject userInfoObj = new JSONObject();
            JSONObject payInfoObj = new JSONObject();

            try {
                // The form payload sends the title in upper case (for example "Mr" as "MR"), an
                // Amount of 0 and the selected plan id. The social payload comes from
                // getSocialMediaRegisterParams.
                if (!isSocailMedia) {

                    userInfoObj.put("UserId", 0);
                    userInfoObj.put("Name", reg_fname.getText().toString());
                    userInfoObj.put("Title", strGender.toUpperCase());
                    userInfoObj.put("LastName", reg_lname.getText().toString());
                    userInfoObj.put("MiddleName", "");
                    userInfoObj.put("UserName", reg_emailaddress.getText().toString());
                    userInfoObj.put("Password", reg_password.getText().toString());
                    userInfoObj.put("NewPassword", reg_password.getText().toString());
                    userInfoObj.put("Email", reg_emailaddress.getText().toString());
                    userInfoObj.put("MobileNo", reg_phoneno.getText().toString().trim());
                    userInfoObj.put("MobileCode", reg_countrycode.getText().toString().trim());
                    userInfoObj.put("CountryCode", nationality);
                    userInfoObj.put("DateofBirth", dateOfBirth);
                    userInfoObj.put("IsActive", false);
                    userInfoObj.put("IsLoggedIn", false);

                    paramObject.put("UserInfo", userInfoObj);
                    paramObject.put("IsAppUser", true);
                    paramObject.put("Culture", PreferenceUtils.getSharedValue(getActivity(), "Language", "en"));

                    payInfoObj.put("CustomerName", reg_fname.getText().toString());
                    payInfoObj.put("LastName", reg_lname.getText().toString());
                    payInfoObj.put("Phone", reg_phoneno.getText().toString().trim());
                    payInfoObj.put("CountryCode", nationality);
                    payInfoObj.put("Email", reg_emailaddress.getText().toString());
                    payInfoObj.put("Amount", 0);
                    payInfoObj.put("UserName", reg_emailaddress.getText().toString());
                    payInfoObj.put("IsAppUser", true);
                    payInfoObj.put("ValidityPlanId", validityPlanId);
                    payInfoObj.put("ErrorMessage", "");
                    payInfoObj.put("IsError", false);
                    payInfoObj.put("IsRenewal", false);
                    payInfoObj.put("DisplayCurrecncy", PreferenceUtils.getCurrency(getContext()));
                    paramObject.put("RegistrationPayInfo", payInfoObj);
                } else {
                    paramObject = getSocialMediaRegisterParams();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Any exception during the call leaves responseData null, and onPostExecute then
                // shows nothing.
                responseData = new HttpHandler().serviceCallWithParamsHeader(url, paramObject.toString(), PreferenceUtils.getAccessToken(getActivity()));
                Log.d("Register Response", responseData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseData;
        }

        /**
         * Parses the reply as a RegisterResponse. A free registration shows a toast and starts
         * HomeActivity with fromRegister true, the same for form and social sign-ups. A paid one
         * prints the amount on the register button and opens the payment URL in
         * RegisterWebActivity when the URL is not empty. A refused registration shows the failure
         * toast.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();
            if (response != null) {
                RegisterResponse registerResponse = gson.fromJson(response, RegisterResponse.class);
                if (registerResponse.isRegisterSuccess()) {
                    if (registerResponse.getRegistrationPayInfo().isIsFreeRegistration()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.success_msg_register), Toast.LENGTH_SHORT).show();
                        if (!isSocailMedia) {
                            Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                            homeIntent.putExtra("fromRegister", true);
                            startActivity(homeIntent);
                        } else {
                            Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                            homeIntent.putExtra("fromRegister", true);
                            startActivity(homeIntent);
                        }
                    } else {
                        String paymentUrl = registerResponse.getRegistrationPayInfo().getPaymentURL();
                        Log.d("Register paymentUrl", String.valueOf(paymentUrl));
                        CommonFunctions.setPriceCurrency(getActivity(), btn_register, registerResponse.getRegistrationPayInfo().getAmount());
                        if (!TextUtils.isEmpty(paymentUrl)) {
                            Intent webIntent = new Intent(getActivity(), RegisterWebActivity.class);
                            webIntent.putExtra("url", paymentUrl);
                            webIntent.putExtra("fromPax", false);
                            startActivity(webIntent);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.failed_msg_register), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds the registration payload from bundle. The social id is sent as the password, the new
     * password and SocialToken, loginType is passed through, and the phone, mobile code, birth
     * date and country are sent empty.
     */
    private JSONObject getSocialMediaRegisterParams() {
        JSONObject paramObject = new JSONObject();
        JSONObject payInfoObj = new JSONObject();
        JSONObject userInfoObj = new JSONObject();
        try {
            userInfoObj.put("UserId", 0);
            userInfoObj.put("Name", bundle.getString("first_name"));
            userInfoObj.put("Title", "");
            userInfoObj.put("LastName", bundle.getString("last_name"));
            userInfoObj.put("MiddleName", "");
            userInfoObj.put("UserName", bundle.getString("email"));
            userInfoObj.put("Password", bundle.getString("id"));
            userInfoObj.put("NewPassword", bundle.getString("id"));
            userInfoObj.put("Email", bundle.getString("email"));
            userInfoObj.put("MobileNo", "");
            userInfoObj.put("MobileCode", "");
            userInfoObj.put("DateofBirth", "");
            userInfoObj.put("IsActive", false);
            userInfoObj.put("IsLoggedIn", false);
            userInfoObj.put("loginType", bundle.getString("loginType"));
            userInfoObj.put("SocialToken", bundle.getString("id"));


            paramObject.put("UserInfo", userInfoObj);
            paramObject.put("IsAppUser", true);
            paramObject.put("Culture", PreferenceUtils.getSharedValue(getActivity(), "Language", "en"));

            payInfoObj.put("CustomerName", bundle.getString("first_name"));
            payInfoObj.put("LastName", bundle.getString("last_name"));
            payInfoObj.put("Phone", "");
            payInfoObj.put("CountryCode", "");
            payInfoObj.put("Email", bundle.getString("email"));
            payInfoObj.put("Amount", 0);
            payInfoObj.put("UserName", bundle.getString("email"));
            payInfoObj.put("IsAppUser", true);
            payInfoObj.put("ValidityPlanId", validityPlanId);
            payInfoObj.put("ErrorMessage", "");
            payInfoObj.put("IsError", false);
            payInfoObj.put("IsRenewal", false);
            payInfoObj.put("DisplayCurrecncy", PreferenceUtils.getCurrency(getActivity()));
            paramObject.put("RegistrationPayInfo", payInfoObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObject;
    }

    /**
     * Fetches the renewed membership's details with the id set by MemberShipRenewal. It saves
     * PlanExpiryDate as the new expiry, returns home with fromRegister false and shows the renewal
     * success toast.
     */
    protected class PaidGuestDetails extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... voids) {
            String genPNR = null;
            String sUrl = "https://api.q8holidays.com/api/Account/PaidGuestDetails?encMemberId=" + memberShipUniqueId;
            try {
                // On an exception the response stays null and onPostExecute does nothing.
                genPNR = new HttpHandler().makeServiceCallget(sUrl, PreferenceUtils.getAccessToken(getActivity()));
                Log.e("GuestDetails Response", genPNR);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return genPNR;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String mExpDate = jsonObject.getString("PlanExpiryDate");
                    PreferenceUtils.setMemberShipExpiry(getActivity(), mExpDate);
                    Log.e("Membership Date", PreferenceUtils.getMemberShipExpiry(getActivity()));
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("fromRegister", false);
                    startActivity(intent);
                    Toast.makeText(getActivity(), getResources().getString(R.string.plan_renewed_success), Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Sends a renewal for the stored membership id and user name with the selected plan. A free
     * renewal stores the new membership id and runs PaidGuestDetails. A paid renewal opens the
     * payment URL. A null reply or a missing URL shows the failure toast.
     */
    protected class MemberShipRenewal extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String genPNR = null;
            JSONObject object = new JSONObject();
            String sUrl = "https://api.q8holidays.com/api/Account/MembershipPlanRenewal";
            try {
                // The membership id and user name come from preferences written by onLogin or
                // isLoginCompleted, so renewal expects a login to have happened first.
                object.put("MembershipUniqueId", PreferenceUtils.getMemberShipId(getActivity()));
                object.put("UserId", 0);
                object.put("UserName", PreferenceUtils.getUserName(getActivity()));
                object.put("PaymentId", 0);
                object.put("IsAppUser", true);
                object.put("ValidityPlanId", validityPlanId);
                object.put("IsRenewal", true);
                object.put("DisplayCurrecncy", PreferenceUtils.getCurrency(getContext()));
                object.put("Culture", PreferenceUtils.getSharedValue(getActivity(), "Language", "en"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                genPNR = new HttpHandler().serviceCallWithParamsHeader(sUrl, object.toString(), PreferenceUtils.getAccessToken(getActivity()));
                Log.d("MemberShipReneResponse", genPNR);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return genPNR;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();
            if (response != null) {
                MembershipRenewalResponse membershipRenewalResponse = gson.fromJson(response, MembershipRenewalResponse.class);
                if (membershipRenewalResponse.isIsFreeRegistration()) {
                    memberShipUniqueId = membershipRenewalResponse.getPaidUserInfo().getMembershipUniqueId();

                    getRenewGuestDetails();


                } else {
                    if (membershipRenewalResponse.getPaymentURL() != null) {
                        String paymentUrl = membershipRenewalResponse.getPaymentURL();
                        Log.d("Membership paymentUrl", paymentUrl);

                        if (!TextUtils.isEmpty(paymentUrl)) {

                            Intent webIntent = new Intent(getActivity(), RegisterWebActivity.class);
                            webIntent.putExtra("url", paymentUrl);
                            webIntent.putExtra("fromPax", false);
                            startActivity(webIntent);
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the plans with their fees, converts them to a list with Gson and adds one
     * selectable row per plan to llRenewalList. Any failure during the download or parsing returns
     * null, and no rows are added.
     */
    protected class GetRenewalList extends AsyncTask<Void, Void, List<RenewalResponse>> {
        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();

        }

        @Override
        protected List<RenewalResponse> doInBackground(Void... voids) {
            String sUrl = null;
            String renewalResponse = "";
            try {
                sUrl = "https://api.q8holidays.com/api/Common/GetPaidGuestRegistrationFee";
                renewalResponse = new HttpHandler().makeServiceCallget(sUrl, PreferenceUtils.getAccessToken(getActivity()));
                Gson gson = new Gson();
                Type type = new TypeToken<List<RenewalResponse>>() {
                }.getType();
                return gson.fromJson(renewalResponse, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.d("RenewalList Response", renewalResponse);
            return null;
        }

        @Override
        protected void onPostExecute(List<RenewalResponse> renewalResponse) {
            super.onPostExecute(renewalResponse);
            // Reads the status code of the last HttpHandler call. A 401 goes to
            // AppUtils.checkAuthError, and when that returns true the method returns before the
            // loader is dismissed.
            if (HttpHandler.statuscode == 401) {

                if (AppUtils.checkAuthError(getActivity()))
                    return;
            } else {
                try {
                    if (renewalResponse != null && renewalResponse.size() > 0) {
                        renewalResponseExpiry = renewalResponse;
                        for (int i = 0; i < renewalResponse.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) getActivity().
                                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            View pax = getLayoutInflater().inflate(R.layout.row_renewal_list, null);
                            final TextView txtRenewMonths = (TextView) pax.findViewById(R.id.txtRenewMonths);
                            final LinearLayout renewalLayout = (LinearLayout) pax.findViewById(R.id.llRenewal);
                            final TextView txtRenewPrice = (TextView) pax.findViewById(R.id.txtRenewPrice);

                            final RadioButton radiobuttonRenewal = (RadioButton) pax.findViewById(R.id.radiobuttonRenewal);
                            String language = PreferenceUtils.getSharedValue(getActivity(), "Language", "en");

                            // Shows the plan's validity text in English when the language is "en"
                            // and in the Arabic variant otherwise.
                            txtRenewMonths.setText(language.equals("en") ? renewalResponse.get(i).getValidityInfo() : renewalResponse.get(i).getValidityInfoAr());
                            // the first plan starts out selected
                            if (rbRenewal == null) {
                                radiobuttonRenewal.setChecked(true);
                                rbRenewal = radiobuttonRenewal;
                            }
                            // The default plan id is the first plan's, matching the row that
                            // starts out checked.
                            validityPlanId = renewalResponse.get(0).getId();
                            // A fee above 0 shows as a price and reveals the pay-now labels. A fee
                            // of 0 shows the free-registration label and hides them.
                            if (renewalResponse.get(i).getRegistraionFee() > 0) {
                                CommonFunctions.setPriceCurrency(getActivity(), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                                txtPayNow.setVisibility(View.VISIBLE);
                                txtExpirePayNow.setVisibility(View.VISIBLE);
                            } else {
                                txtPayNow.setVisibility(View.GONE);
                                txtExpirePayNow.setVisibility(View.GONE);
                                CommonFunctions.setPriceCurrencyWithLabels(getActivity(), getString(R.string.free_registration), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                            }
                            // The register and renew buttons show the first plan's fee, or plain
                            // text when that plan is free. This runs on every row, but the result
                            // depends only on the first plan.
                            if (renewalResponse.get(0).getRegistraionFee() > 0) {
                                txtPayNow.setVisibility(View.VISIBLE);
                                txtExpirePayNow.setVisibility(View.VISIBLE);
                                CommonFunctions.setPriceCurrency(getActivity(), btnRenewal, renewalResponse.get(0).getRegistraionFee());
                                CommonFunctions.setPriceCurrency(getActivity(), btn_register, renewalResponse.get(0).getRegistraionFee());
                            } else {
                                btn_register.setText(getString(R.string.register));
                                txtPayNow.setVisibility(View.GONE);
                                btnRenewal.setText(getString(R.string.renew));
                                txtExpirePayNow.setVisibility(View.GONE);
                            }
                            // Each row keeps its plan object as its tag.
                            pax.setTag(renewalResponse.get(i));

                            final int finalI = i;

                            // A tap unchecks the previous row, checks this one and stores its plan
                            // id and fee. The register, renew and row price views then show the
                            // fee, or the plain labels and the free text when the fee is 0.
                            pax.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (rbRenewal != null) {
                                        rbRenewal.setChecked(false);
                                    }
                                    radiobuttonRenewal.setChecked(true);
                                    rbRenewal = radiobuttonRenewal;
                                    validityPlanId = renewalResponse.get(finalI).getId();
                                    selectedPrice = renewalResponse.get(finalI).getRegistraionFee();
                                    if (renewalResponse.get(finalI).getRegistraionFee() > 0) {
                                        CommonFunctions.setPriceCurrency(getActivity(), btn_register, selectedPrice);
                                        CommonFunctions.setPriceCurrency(getActivity(), txtRenewPrice, selectedPrice);
                                        CommonFunctions.setPriceCurrency(getActivity(), btnRenewal, selectedPrice);
                                        txtPayNow.setVisibility(View.VISIBLE);
                                        txtExpirePayNow.setVisibility(View.VISIBLE);
                                    } else {
                                        txtPayNow.setVisibility(View.GONE);
                                        txtExpirePayNow.setVisibility(View.GONE);
                                        btn_register.setText(getString(R.string.register));
                                        btnRenewal.setText(getString(R.string.renew));
                                        CommonFunctions.setPriceCurrencyWithLabels(getActivity(), getString(R.string.free_registration), txtRenewPrice, selectedPrice);
                                    }


                                }
                            });
                            // Rows are appended. llRenewalList.setRtl, set in onCreateView,
                            // decides their direction.
                            llRenewalList.addView(pax);
                        }

                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
            // Dismisses the loader on every path except the 401 early return.
            if (loaderDialog != null && loaderDialog.isShowing())
                loaderDialog.dismiss();
        }
    }


}
