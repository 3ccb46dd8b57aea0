/*
 * Shows the membership renewal screen, lets the user pick a validity plan and renews it, then
 * returns to whichever hotel, flight or sports booking flow opened it. onCreate reads the origin
 * flags and booking extras from the intent, labels the account as expired or expiring from stored
 * preferences, and starts GetRenewalList, which fills a FlowLayout with one selectable row per
 * plan. Once the terms box is ticked, the renew button runs MemberShipRenewal. That task either
 * opens a payment web page carrying the booking extras or, for a free plan, runs PaidGuestDetails
 * to store the new expiry date and move on. All three tasks read fields set by onCreate and the
 * row handlers, and the first two share one loader dialog.
 */
package com.travel.depkey.flight.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.activity.SportsPaxActivity;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.login_register.model.MembershipRenewalResponse;
import com.travel.depkey.login_register.model.RenewalResponse;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberShipPaxActivity extends AppCompatActivity {

    /**
     * GetRenewalList adds the plan rows here, and onCreate sets its right-to-left flag from the
     * stored language.
     */
    @BindView(R.id.llRenewalList)FlowLayout llRenewalList;
    @BindView(R.id.txt_account_expired) CustomTextView txtAccountExpired;
    @BindView(R.id.txt_expired_date) CustomTextView txtExpiredDate;
    @BindView(R.id.tvTerms) CustomTextView tvTerms;
    @BindView(R.id.cbTerms) AppCompatCheckBox cbTerms;
    @BindView(R.id.btnRenewal) CustomTextView btnRenewal;
    @BindView(R.id.txtPayNow) CustomTextView txtPayNow;
    @BindView(R.id.btnCancel) CustomButton btnCancel;
    Unbinder unbinder;
    /**
     * These are static, so every instance of this screen shares them. sID is forwarded to the
     * payment and flight passenger screens, but the trip id sent onward is read from tripsModel,
     * not from tripId.
     */
    static String sID,tripId;

    Dialog loaderDialog;
    /**
     * Radio button of the currently selected plan row. It is null until GetRenewalList checks the
     * first row, and row taps use it to uncheck the previous choice so one row stays checked.
     */
    RadioButton rbRenewal;
    /**
     * MemberShipRenewal sends this as ValidityPlanId. It keeps the long default 0 until the plan
     * list arrives, then holds the first plan's id, and after that the id of the last tapped row.
     */
    long validityPlanId;
    /**
     * onCreate sets this to the newest instance, and PaidGuestDetails finishes it along with this
     * screen; being public and static, other code can also reach it.
     */
    public static Activity activityMembership;
    CommonFunctions mCommonFunctions;
    /**
     * Whole days left before the stored membership expiry, parsed from
     * CommonFunctions.getDateDifference; it stays 0 when that call returns null.
     */
    int remainingDays = 0;
    String title;
    String subTitle;
    private FlightTrip tripsModel;
    boolean fromHotel = false;
    boolean fromFlight = false;
    private FlightSearchModel searchModel;
    private RequestInfo ReqInfo;
    private double hotelTotalPrice;
    private double total_price;
    SportsDetails sportsDetails;
    Ticket ticket;
    boolean isDeal;
    boolean fromSports = false;
    boolean fromPax  = false;
    /**
     * Sports booking data copied from the intent when fromSports is set. It is forwarded unchanged
     * to the payment page or to SportsPaxActivity.
     */
    ArrayList<ShippingMethod> alShippingMethod=new ArrayList<>();
    int quantity=0;
    /**
     * Read only for flight bookings and forwarded as the paylater_selected extra.
     */
    Boolean paylater_selected=false;
    /**
     * Fee of the last tapped plan row. Only the row click handler writes it, and it supplies the
     * price shown on the renew button.
     */
    double selectedPrice;

    String fromProfile;
    /**
     * Filled from a free-registration renewal reply and appended as the encMemberId query value by
     * PaidGuestDetails, so it must be set before that task starts.
     */
    String memberShipUniqueId ="";
    /**
     * Everything is read from the launching intent before any task starts, because the tasks and
     * click handlers work only from the fields. getExtras() must be non-null since each flag is
     * read through it directly, and a missing flag reads as false. initializeDialog must run
     * before getRenewalList, because its onPreExecute shows loaderDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(MemberShipPaxActivity.this);
        setContentView(R.layout.fragment_membership_renewel);

        unbinder = ButterKnife.bind(this);
        mCommonFunctions=new CommonFunctions(this);
        activityMembership = this;

        // Plan rows flow right to left for any stored language other than en, and a missing
        // preference counts as en.
        if (PreferenceUtils.getSharedValue(MemberShipPaxActivity.this,"Language", "en").equals("en")) {
            llRenewalList.setRtl(false);
        } else {
            llRenewalList.setRtl(true);
        }

        // The four flags decide which booking extras are read below and where the user goes after
        // renewal. More than one can be true, and then every matching block runs.
        fromHotel = getIntent().getExtras().getBoolean("fromHotel");
        fromFlight = getIntent().getExtras().getBoolean("fromFlight");
        fromSports= getIntent().getExtras().getBoolean("fromSports");
        fromPax= getIntent().getExtras().getBoolean("fromPax");

        // Hotel origin: the status bar takes the hotel theme colour, and title, subTitle and
        // hotelTotalPrice are kept for the payment page and the hotel passenger screen.
        if (fromHotel) {

            getWindow().setStatusBarColor(ContextCompat.getColor(MemberShipPaxActivity.this, R.color.theme_hotel));
            title = getIntent().getStringExtra("title");
            hotelTotalPrice = getIntent().getDoubleExtra("hotelTotalPrice", 0);
            subTitle = getIntent().getStringExtra("subTitle");
            total_price = getIntent().getExtras().getDouble("total_price");
        }
        if (fromSports) {
            getWindow().setStatusBarColor(ContextCompat.getColor(MemberShipPaxActivity.this, R.color.theme_sports));

             Intent intent=getIntent();
             // Serializable extras are cast to the types the sender must have stored; a missing
             // key gives null, and that null is forwarded later as is.
             alShippingMethod=(ArrayList<ShippingMethod>)intent.getSerializableExtra("shippingMethods");
             sportsDetails=(SportsDetails)intent.getSerializableExtra("sportsDetails");
             quantity=intent.getIntExtra("quantity",0);
             ticket=(Ticket)getIntent().getSerializableExtra("ticket");

        }
        if (fromFlight) {

            getWindow().setStatusBarColor(ContextCompat.getColor(MemberShipPaxActivity.this, R.color.theme_flight));
            // Flight origin: the extras are read with null defaults. tripsModel must not be null,
            // because both the payment path and the flight passenger path call getTripId on it.
            sID = getIntent().getExtras().getString("sID", null);
            tripId = getIntent().getExtras().getString("tripID", null);
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
            tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
            paylater_selected = getIntent().getBooleanExtra("paylater_selected", false);
            isDeal = getIntent().getExtras().getBoolean("isDeal");

        }

        initializeDialog();

        setTermsConditions();

        // getDateDifference is called twice with the same stored expiry; the first call only
        // guards against a null result before parsing.
        if (CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this)) != null) {
            remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this)));
        }
        // expiryDays is the warning window from preferences and must be a numeric string, since
        // Integer.parseInt throws NumberFormatException otherwise.
        int expiryDays = Integer.parseInt(PreferenceUtils.getExpiryDays(MemberShipPaxActivity.this));
        // An expired membership always gets the expired text. Otherwise the expiring text appears
        // only inside the window: with expiryDays 30, remainingDays 12 shows it, while 45 or 0
        // leaves the layout's own text in place.
        if ((CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this)))) {

            txtAccountExpired.setText(getResources().getString(R.string.account_expired));
            txtExpiredDate.setText(getResources().getString(R.string.your_account_expired) + " " + CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this)) + " " + getResources().getString(R.string.must_be_renewed));

        } else {
            if (remainingDays > 0 && remainingDays <= expiryDays) {
                txtAccountExpired.setText(getResources().getString(R.string.account_expiring));
                txtExpiredDate.setText(getResources().getString(R.string.your_account_will_expired) + " " + CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this)) + " " + getResources().getString(R.string.must_be_renewed));
            }
        }
        // Plans load last, after the loader dialog exists and the labels are set.
        getRenewalList();
    }


    /**
     * Full-screen translucent loader pinned to the top. The user cannot cancel it, so the tasks'
     * onPostExecute methods are what close it.
     */
    private void initializeDialog() {
        loaderDialog = new Dialog(MemberShipPaxActivity.this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
    }

    /**
     * Builds the agreement sentence with two tappable regions, one opening
     * TermsConditionHomeActivity and the other PrivacyPolicyHomeActivity. Both pass the Flight
     * flag as true whichever screen the user came from.
     */
    private void setTermsConditions() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.terms_and_condition_register));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent= new Intent(MemberShipPaxActivity.this, TermsConditionHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);
            }

            // Keeps the span's default link drawing but drops the underline; the colour and bold
            // come from the separate spans added below.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent= new Intent(MemberShipPaxActivity.this,PrivacyPolicyHomeActivity.class);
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

        if(CommonFunctions.lang.equals("en")) {
            // Span bounds are fixed character offsets into the localized string, end exclusive.
            // For example, 66 to 88 covers 22 characters. Any change to the string's wording moves
            // the links, and an end past the string's length makes setSpan throw
            // IndexOutOfBoundsException. The branch follows CommonFunctions.lang, not the stored
            // language preference.
            ss.setSpan(termsSpan, 66, 88, 0);
            ss.setSpan(privacySpan, 110, 124, 0);
            ss.setSpan(new ForegroundColorSpan(MemberShipPaxActivity.this.getResources().getColor(R.color.theme_flight)), 66, 88, 0);
            ss.setSpan(new ForegroundColorSpan(MemberShipPaxActivity.this.getResources().getColor(R.color.theme_flight)), 110, 124, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 66, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 110, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else{
            ss.setSpan(termsSpan, 63, 79, 0);
            ss.setSpan(privacySpan,94,109,0);
            ss.setSpan(new ForegroundColorSpan(MemberShipPaxActivity.this.getResources().getColor(R.color.theme_flight)), 63, 79, 0);
            ss.setSpan(new ForegroundColorSpan(MemberShipPaxActivity.this.getResources().getColor(R.color.theme_flight)), 94, 108, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD),63,79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD),94,109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(ss, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);
    }

    @OnClick(R.id.imgback)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        finish();
    }

    /**
     * Renewal starts only when the terms box is ticked; otherwise an alert is shown and no request
     * is made.
     */
    @OnClick(R.id.btnRenewal)
    public void onRenewalClick() {

        if (cbTerms.isChecked()) {
            new MemberShipRenewal().execute();
        } else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }

    }



    private void getRenewalList() {
        new GetRenewalList().execute();
    }


    /**
     * Fetches the plan list and builds one row per plan. doInBackground returns null on any
     * exception, including a Gson parse failure, and onPostExecute then adds no rows.
     */
    protected class GetRenewalList extends AsyncTask<Void, Void, List<RenewalResponse>> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected List<RenewalResponse> doInBackground(Void... arg0) {
            String response = "";
            try {
                String url = "https://api.travel-booking.example/api/Common/GetPaidGuestRegistrationFee";
                HttpHandler sh = new HttpHandler();
                // The GET carries the stored access token, and onPostExecute checks
                // HttpHandler.statuscode rather than the response body to detect 401.
                response = sh.makeServiceCallget(url, PreferenceUtils.getAccessToken(MemberShipPaxActivity.this));

                Gson gson=new Gson();
                Type type = new TypeToken<List<RenewalResponse>>(){}.getType();
                return gson.fromJson(response,type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This line runs only when the call or the parse threw, since the successful path
            // returns above it.
            Logger.d("RenewalList Response", response);
            return null;
        }


        @Override
        protected void onPostExecute(List<RenewalResponse> renewalResponse) {
            super.onPostExecute(renewalResponse);

            // HttpHandler.statuscode is static and is read after the background call finishes. On
            // 401 the plan list is not built. When checkAuthError returns true, the loader is
            // dismissed and this method returns early.
            if(HttpHandler.statuscode==401){
                if (AppUtils.checkAuthError(MemberShipPaxActivity.this)){
                    if (loaderDialog != null && loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    return;
                }
            }
            else {
                try {
                    // A null or empty list leaves the FlowLayout empty, but the loader is still
                    // dismissed at the end.
                    if (renewalResponse != null && renewalResponse.size() > 0) {

                        for (int i = 0; i < renewalResponse.size(); i++) {

                            LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Each row is inflated without a parent and added to llRenewalList at
                            // the end of its iteration.
                            View v = getLayoutInflater().inflate(R.layout.row_renewal_list, null);

                            TextView txtRenewMonths = (TextView) v.findViewById(R.id.txtRenewMonths);
                            LinearLayout llRenewal = (LinearLayout) v.findViewById(R.id.llRenewal);
                            TextView txtRenewPrice = (TextView) v.findViewById(R.id.txtRenewPrice);
                            RadioButton radiobuttonRenewal = (RadioButton) v.findViewById(R.id.radiobuttonRenewal);

                            if(PreferenceUtils.getSharedValue(MemberShipPaxActivity.this, "Language","en").equals("en")){
                                txtRenewMonths.setText(renewalResponse.get(i).getValidityInfo());
                            } else {
                                txtRenewMonths.setText(renewalResponse.get(i).getValidityInfoAr());
                            }

                            // Only the first row built is checked by default, because rbRenewal is
                            // non-null after it, so the first plan is the initial choice.
                            if (rbRenewal == null) {
                                radiobuttonRenewal.setChecked(true);
                                rbRenewal = radiobuttonRenewal;
                            }

                            // Setting the first plan's id on each iteration keeps validityPlanId
                            // in step with the row checked by default until the user taps another.
                            validityPlanId = renewalResponse.get(0).getId();

                            // A positive fee is shown as a price; a fee of zero or less shows the
                            // free-registration label instead.
                            if(renewalResponse.get(i).getRegistraionFee()>0) {
                                CommonFunctions.setPriceCurrency(MemberShipPaxActivity.this, txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                            }else {
                                CommonFunctions.setPriceCurrencyWithLabels(MemberShipPaxActivity.this,getString(R.string.free_registration), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                            }

                            // The button and the pay-now label follow the first plan, to match the
                            // default checked row. Example: with fees 0 and 150 the button reads
                            // renew and txtPayNow is hidden until the 150 row is tapped, which
                            // shows the price and the label.
                            if(renewalResponse.get(0).getRegistraionFee()>0) {
                                txtPayNow.setVisibility(View.VISIBLE);
                                CommonFunctions.setPriceCurrency(MemberShipPaxActivity.this,btnRenewal,renewalResponse.get(0).getRegistraionFee());
                            } else {
                                txtPayNow.setVisibility(View.GONE);
                                btnRenewal.setText(getString(R.string.renew));
                            }

                            // The loop index is copied into a final local so the click handler
                            // below can capture it.
                            final int   position = i;
                            v.setTag(renewalResponse.get(i));

                            // Tapping anywhere on the row moves the check mark, stores that plan's
                            // id and fee, and relabels the button the same way as for the first
                            // plan.
                            v.setOnClickListener (new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(rbRenewal!=null) {
                                        rbRenewal.setChecked(false);
                                    }
                                    radiobuttonRenewal.setChecked(true);
                                    rbRenewal = radiobuttonRenewal;
                                    validityPlanId = renewalResponse.get(position).getId();

                                    selectedPrice = renewalResponse.get(position).getRegistraionFee();
                                    if(renewalResponse.get(position).getRegistraionFee()>0) {
                                        CommonFunctions.setPriceCurrency(MemberShipPaxActivity.this,btnRenewal,selectedPrice);
                                        txtPayNow.setVisibility(View.VISIBLE);
                                    } else {
                                        txtPayNow.setVisibility(View.GONE);
                                        btnRenewal.setText(getString(R.string.renew));
                                    }

                                }
                            });

                            llRenewalList.addView(v);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Reached on success, on an empty list, and on a 401 that checkAuthError does not
            // handle.
            if (loaderDialog != null && loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
        }
    }

    /**
     * Posts the renewal request for the chosen plan and acts on the reply: free plans continue to
     * PaidGuestDetails, and paid plans open the payment page.
     */
    protected class MemberShipRenewal extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Stays null when the request throws, and onPostExecute then dismisses the loader and
            // shows the failure message.
            String response = null;

            // The body fields come from stored preferences plus validityPlanId. UserId and
            // PaymentId are sent as 0, and IsRenewal and IsAppUser as true. A JSONException is
            // only printed, and whatever was added up to that point is still sent.
            JSONObject jsonBody = new JSONObject();

            try {
                jsonBody.put("MembershipUniqueId", PreferenceUtils.getMemberShipId(MemberShipPaxActivity.this));
                jsonBody.put("UserId", 0);
                jsonBody.put("UserName", PreferenceUtils.getUserName(MemberShipPaxActivity.this));
                jsonBody.put("PaymentId", 0);
                jsonBody.put("IsAppUser", true);
                jsonBody.put("ValidityPlanId", validityPlanId);

                jsonBody.put("IsRenewal", true);
                jsonBody.put("DisplayCurrecncy", PreferenceUtils.getCurrency(MemberShipPaxActivity.this));
                jsonBody.put("Culture",PreferenceUtils.getSharedValue(MemberShipPaxActivity.this, "Language","en"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Posts the JSON with the stored access token; any exception leaves response null.
            try {
                String url = "https://api.travel-booking.example/api/Account/MembershipPlanRenewal";
                HttpHandler sh = new HttpHandler();
                response = sh.serviceCallWithParamsHeader(url, jsonBody.toString(),PreferenceUtils.getAccessToken
                        (MemberShipPaxActivity.this));
                Log.d("MemberShipReneResponse", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }


        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // The loader closes before parsing, so every outcome below, including the early
            // return, leaves it dismissed.
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();

           // If the reply is null or cannot be parsed, membership_failed is shown. A
           // free-registration reply starts PaidGuestDetails, and a non-null payment URL opens
           // RegisterWebActivity; any other reply shows membership_failed too. A non-null but
           // empty payment URL does nothing visible.
           if (response != null) {

                    MembershipRenewalResponse membershipRenewalResponse = null;
                    try {
                        membershipRenewalResponse = gson.fromJson(response, MembershipRenewalResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (membershipRenewalResponse == null) {
                        Toast.makeText(MemberShipPaxActivity.this, getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(membershipRenewalResponse.isIsFreeRegistration()){
                        // A free-registration reply must include getPaidUserInfo. The unique id is
                        // stored before getRenewGuestDetails runs because PaidGuestDetails reads
                        // it from the field.
                        memberShipUniqueId =membershipRenewalResponse.getPaidUserInfo().getMembershipUniqueId();
                        getRenewGuestDetails();
                    }else if (membershipRenewalResponse.getPaymentURL() != null) {

                        String paymentUrl = membershipRenewalResponse.getPaymentURL();
                        Log.d("Membership paymentUrl", paymentUrl);

                        if (!TextUtils.isEmpty(paymentUrl)) {
                            // The payment page gets the origin flags and the booking extras this
                            // screen was given, so the booking can carry on afterwards. Origins
                            // are checked in the order hotel, sports, flight, and fromPax is true
                            // for those three only.
                            Intent loadBrowserPayment = new Intent(MemberShipPaxActivity.this, RegisterWebActivity.class);
                            loadBrowserPayment.putExtra("url", paymentUrl);
                            loadBrowserPayment.putExtra("fromHotel", fromHotel);
                            loadBrowserPayment.putExtra("fromFlight", fromFlight);
                            loadBrowserPayment.putExtra("fromSports", fromSports);

                            if(fromHotel){
                                loadBrowserPayment.putExtra("fromPax", true);
                                loadBrowserPayment.putExtra("title", title);
                                loadBrowserPayment.putExtra("subTitle", subTitle);
                                loadBrowserPayment.putExtra("hotelTotalPrice", hotelTotalPrice);
                                loadBrowserPayment.putExtra("subTitle", subTitle);

                            }else if(fromSports){
                                loadBrowserPayment.putExtra("fromPax", true);
                                loadBrowserPayment.putExtra("shippingMethods",alShippingMethod);
                                loadBrowserPayment.putExtra("sportsDetails", sportsDetails);
                                loadBrowserPayment.putExtra("quantity",quantity);
                                loadBrowserPayment.putExtra("ticket",ticket);

                            }else if(fromFlight){
                                loadBrowserPayment.putExtra("fromPax", true);
                                loadBrowserPayment.putExtra("sID", sID);
                                loadBrowserPayment.putExtra("tripID", ""+tripsModel.getTripId());
                                loadBrowserPayment.putExtra("selected_item", tripsModel);
                                loadBrowserPayment.putExtra("paylater_selected", paylater_selected);
                                loadBrowserPayment.putExtra("searchModel", searchModel);
                                loadBrowserPayment.putExtra("ReqInfo", ReqInfo);
                                loadBrowserPayment.putExtra("isDeal", isDeal);
                             }
                            else{
                                loadBrowserPayment.putExtra("fromPax", false);
                            }
                            startActivity(loadBrowserPayment);
                        }
                    }else{
                        Toast.makeText(MemberShipPaxActivity.this, getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MemberShipPaxActivity.this, getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                }

        }
    }

    private void getRenewGuestDetails() {
        new PaidGuestDetails().execute();
    }
    /**
     * Fetches the renewed guest's details by unique id, stores the new PlanExpiryDate and leaves
     * this screen. It shows no loader of its own, since MemberShipRenewal has already dismissed
     * it.
     */
    protected class PaidGuestDetails extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            // Stays null on any exception, and onPostExecute then does nothing: no message and no
            // navigation.
            String response = null;
            try {
                // memberShipUniqueId is appended to the query string as it is, with no encoding
                // here.
                String url = "https://api.travel-booking.example/api/Account/PaidGuestDetails?encMemberId="+memberShipUniqueId;
                HttpHandler sh = new HttpHandler();
                response = sh.makeServiceCallget(url, PreferenceUtils.getAccessToken(MemberShipPaxActivity.this));

                Log.e("GuestDetails Response", response);

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {

                JSONObject jsonObject = null;
                try {
                    // A reply that is not JSON or lacks PlanExpiryDate throws JSONException, which
                    // is only printed; the stored expiry is then unchanged and the user stays on
                    // this screen.
                    jsonObject = new JSONObject(response);

                    String expiryDate= jsonObject.getString("PlanExpiryDate");
                    PreferenceUtils.setMemberShipExpiry(MemberShipPaxActivity.this, expiryDate);
                    Log.e("Membership Date", PreferenceUtils.getMemberShipExpiry(MemberShipPaxActivity.this));

                    // Without fromPax the user goes home with a boolean fromRegister extra, and
                    // this screen is not finished. With fromPax, origins are checked in the order
                    // flight, hotel, sports, and each passes fromRegister as the string "false",
                    // so receivers must read it as a string.
                    if (!fromPax) {
                         Intent i = new Intent(MemberShipPaxActivity.this, HomeActivity.class);
                          i.putExtra("fromRegister", false);
                          startActivity(i);
                    }else {
                        if (fromFlight) {
                            Intent i = new Intent(MemberShipPaxActivity.this, FlightPaxActivity.class);
                            i.putExtra("fromRegister", "false");
                            i.putExtra("sID", sID);
                            i.putExtra("tripID", ""+tripsModel.getTripId());
                            i.putExtra("selected_item", tripsModel);
                            i.putExtra("paylater_selected", paylater_selected);
                            i.putExtra("searchModel", searchModel);
                            i.putExtra("ReqInfo", ReqInfo);
                            startActivity(i);
                            // activityMembership holds the newest instance from onCreate, which
                            // may be this one or a later one; both are finished here.
                            if (activityMembership!=null){
                                activityMembership.finish();
                            }
                            MemberShipPaxActivity.this.finish();
                        }else if (fromHotel){
                            Intent i = new Intent(MemberShipPaxActivity.this, HotelPaxActivity.class);
                            i.putExtra("fromRegister", "false");
                            i.putExtra("title", title);
                            i.putExtra("subTitle", subTitle);
                            i.putExtra("subTitle", subTitle);
                            startActivity(i);
                            if (activityMembership!=null){
                                activityMembership.finish();
                            }
                            MemberShipPaxActivity.this.finish();
                        }else if (fromSports){
                            Intent i = new Intent(MemberShipPaxActivity.this, SportsPaxActivity.class);
                            i.putExtra("fromRegister", "false");
                            i.putExtra("shippingMethods",alShippingMethod);
                            i.putExtra("sportsDetails", sportsDetails);
                            i.putExtra("quantity",quantity);
                            i.putExtra("ticket",ticket);
                            startActivity(i);
                            if (activityMembership!=null){
                                activityMembership.finish();
                            }
                            MemberShipPaxActivity.this.finish();
                        }
                        // The success toast appears whenever fromPax is set, even when no origin
                        // flag matched and no screen was opened.
                        Toast.makeText(MemberShipPaxActivity.this, getResources().getString(R.string.plan_renewed_success), Toast.LENGTH_LONG).show();
                      }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
