/*
 * Hosts a WebView that loads the page given in the "url" extra and watches each page start to
 * decide when to leave it. onCreate copies the caller's hotel, flight or sports booking extras
 * into fields, sets up the WebView, and installs a client whose onPageStarted matches URL
 * fragments. A registration marker routes to home or to the matching pax screen with those extras.
 * A renewal marker stores the membership id in part2 and runs PaidGuestDetails, which fetches the
 * plan expiry and then routes the same way. urlLoading holds the latest page so the back arrow and
 * system back can choose where to go.
 */
package com.travel.depkey.login_register;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.activity.SportsPaxActivity;
import com.travel.depkey.flight.activity.FlightPaxActivity;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterWebActivity extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate so other screens can reach and finish it; being
     * static, it keeps pointing at that instance after it closes.
     */
    public static Activity activityRegisterWeb;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.pbLine)
    ProgressBar pbLine;
    @BindView(R.id.wvContact)
    WebView wvWeb;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;

    //commonfunctions
    CommonFunctions cf;

    /**
     * Last URL passed to onPageStarted, seeded with the intent url; both back handlers match
     * fragments against it.
     */
    String urlLoading;
    /**
     * Text after "MembershipUniqueId=" in a renewal URL, trimmed; PaidGuestDetails appends it to
     * its request as encMemberId.
     */
    String part2;
    /**
     * When false, both success paths open HomeActivity; when true, the pax screen is chosen by
     * fromFlight, then fromHotel, then fromSports, first match wins.
     */
    boolean fromPax;
    boolean fromHotel;
    boolean fromFlight;
    boolean fromSports;
    boolean isDeal;
    String title,subTitle;
    private double total_price;

    //sports
    ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();
    SportsDetails sportsDetails;
    int quantity = 0;
    Ticket ticket;


    //flightmodels
    private FlightTrip tripsModel;
    Boolean paylater_selected = false;
    /**
     * Static, so a later launch of this screen overwrites the values an earlier one read; outgoing
     * intents send tripsModel.getTripId() as "tripID" rather than tripId.
     */
    static String tripId, sID;
    private FlightSearchModel searchModel;
    private RequestInfo ReqInfo;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(RegisterWebActivity.this);
        setContentView(R.layout.activity_flight_web);
        ButterKnife.bind(this);
        activityRegisterWeb = RegisterWebActivity.this;
        setHeader();
        cf = new CommonFunctions(this);
        // getExtras() returns null for an intent with no extras, so every caller must send at
        // least one; a missing "url" leaves the text "Empty" to be loaded.
        url = getIntent().getExtras().getString("url", "Empty");
        fromPax = getIntent().getExtras().getBoolean("fromPax", false);
        // These flags default to false when absent, so only the flows whose flag is set read their
        // extras below.
        fromHotel = getIntent().getExtras().getBoolean("fromHotel");
        fromFlight = getIntent().getExtras().getBoolean("fromFlight");
        fromSports = getIntent().getExtras().getBoolean("fromSports");

        if (fromHotel){
            title = getIntent().getStringExtra("title");
            subTitle = getIntent().getStringExtra("subTitle");
            total_price = getIntent().getExtras().getDouble("total_price");
        }
        if (fromSports){
            Intent i = getIntent();
            // getSerializableExtra returns null for an absent key, replacing the empty list this
            // field started with.
            alShippingMethod = (ArrayList<ShippingMethod>) i.getSerializableExtra("shippingMethods");
            sportsDetails = (SportsDetails) i.getSerializableExtra("sportsDetails");
            quantity = i.getIntExtra("quantity", 0);
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");

        }

        if (fromFlight) {
            // Flight callers must supply "selected_item": the registration route and the back
            // arrow both call tripsModel.getTripId(), which fails on null.
            sID = getIntent().getExtras().getString("sID", null);
            tripId = getIntent().getExtras().getString("tripID", null);
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
            tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
            paylater_selected = getIntent().getBooleanExtra("paylater_selected", false);
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");
            isDeal = getIntent().getExtras().getBoolean("isDeal");
        }



        // Seeded before any page starts so the back handlers never see null.
        urlLoading = url;
        wvWeb.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);
        // ivBack is the view setHeader already gave a listener; setting a listener makes a view
        // clickable, so this turns the arrow off again until onPageFinished turns it back on.
        ivBack.setClickable(false);

        wvWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        // Remote WebView debugging is switched on only for debuggable builds on API 19 and up.
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // http subresources are blocked inside https pages.
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        wvWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String urlLoad, Bitmap favicon) {
                Logger.d("Started", "Loading");
                Logger.println("Loading url" + urlLoad);
                Log.d("URL",urlLoad);
                // Recorded before matching, so even an intercepted URL becomes the page the back
                // handlers judge by.
                urlLoading = urlLoad;
                // stopLoading keeps the marker page from rendering. On the home route this screen
                // is not finished and stays on the back stack.
                if (urlLoad.contains("AppRegistration?MembershipUniqueId")) {
                    wvWeb.stopLoading();
                    Toast.makeText(RegisterWebActivity.this,getResources().getString(R.string.success_msg_register),Toast.LENGTH_LONG).show();
                    if (!fromPax){
                        Intent i = new Intent(RegisterWebActivity.this, HomeActivity.class);
                        i.putExtra("fromRegister", true);
                        startActivity(i);
                    }
                    else {
                        if (fromFlight){
                            Intent i = new Intent(RegisterWebActivity.this, FlightPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("sID", sID);
                            i.putExtra("tripID", "" + tripsModel.getTripId());
                            i.putExtra("selected_item", tripsModel);
                            i.putExtra("paylater_selected", paylater_selected);
                            i.putExtra("isDeal",isDeal);

                            i.putExtra("searchModel", searchModel);
                            i.putExtra("ReqInfo", ReqInfo);
                            startActivity(i);
                            // RegisterActivity.activityRegister must be non-null here; both the
                            // registration form and this screen are closed so back does not return
                            // to them.
                            RegisterActivity.activityRegister.finish();
                            finish();
                        }
                        else if (fromHotel){
                            Intent i = new Intent(RegisterWebActivity.this, HotelPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("title",title);
                            i.putExtra("subTitle",subTitle);
                            i.putExtra("subTitle",subTitle);
                            startActivity(i);
                            RegisterActivity.activityRegister.finish();
                            finish();
                        }
                        else if (fromSports){
                            // Unlike the other branches, the intent is built from the WebView's
                            // context.
                            Intent i = new Intent(view.getContext(), SportsPaxActivity.class);
                            i.putExtra("fromRegister", "true");
                            i.putExtra("shippingMethods", alShippingMethod);
                            i.putExtra("sportsDetails", sportsDetails);
                            i.putExtra("quantity", quantity);
                            i.putExtra("ticket", ticket);
                            startActivity(i);
                            RegisterActivity.activityRegister.finish();
                            finish();
                        }
                    }


                } else if (urlLoad.contains("AppRenewal?MembershipUniqueId")){
                    // Renewal: navigation waits until PaidGuestDetails has stored the expiry.
                    wvWeb.stopLoading();
                    String firstPart, sPart;
                    // For "...AppRenewal?MembershipUniqueId=abc123", parts[1] is "abc123";
                    // parameters after the id stay in it, giving "abc123&x=1". A value must follow
                    // the marker, since split drops a trailing empty string and parts would then
                    // hold one element.
                    String[] parts = urlLoad.split("MembershipUniqueId=");
                    firstPart = parts[0];
                    sPart = parts[1];
                    part2 = sPart.trim();
                    getRenewGuestDetails();
                } else if (urlLoad.contains("Flight/RetryPayment?")
                        || urlLoad.contains("HotelPaymentRetry?")
                        || urlLoad.contains("RetryBooking=True")
                        || urlLoad.contains("TransfersPaxDetails")
                        || urlLoad.contains("FlightPassenger?")
                        || urlLoad.contains("Retry=True")
                        || urlLoad.contains("SportsPassenger")
                        || urlLoad.contains("DynamicPackagePassenger")
                        || urlLoad.contains("SightPaxDetails")
                ) {
                    // Retry and passenger pages are not shown here; the user is sent to home.
                    wvWeb.stopLoading();
                    HomeActivity.start(RegisterWebActivity.this, true);
                } else if (urlLoad.contains("AppPaymentRetry?") || urlLoad.contains("GeneralBookingFailure?")
                        || urlLoad.contains("DirectPaymentStatus?")
                ) {
                    // Payment failure pages go home and show the failed-transaction message.
                    wvWeb.stopLoading();
                     HomeActivity.start(RegisterWebActivity.this,true);
                    Toast.makeText(RegisterWebActivity.this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
                } else if (urlLoad.equalsIgnoreCase("https://www.travelsite.example/" + CommonFunctions.lang) || urlLoad.equalsIgnoreCase("https://www.travelsite.example/")) {
                    // The site's home page, bare or with the CommonFunctions.lang suffix, is
                    // treated as a failed transaction: this screen closes and the message is
                    // shown.
                    wvWeb.stopLoading();
                    finish();
                    Toast.makeText(RegisterWebActivity.this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
                } else {
                    // Only pages that are allowed to load show the progress line.
                    pbLine.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, null, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("Finished", "Loading" + url);
                // Each finished page reveals the WebView, drops the loader's children and
                // re-enables the back arrow; the progress line hides 150 ms later so the full bar
                // is seen briefly.
                pbLine.setProgress(100);
                wvWeb.setVisibility(View.VISIBLE);
                rlLoader.setVisibility(View.GONE);
                rlLoader.removeAllViews();
                ivBack.setClickable(true);
                new Handler().postDelayed(() -> pbLine.setVisibility(View.GONE), 150);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Early progress is boosted by 1.5 with integer division: 20 shows 30, 39 shows 58
                // (117 / 2); from 40 up the value is shown as is.
                if (wvWeb.getProgress() < 40) {
                    pbLine.setProgress((3 * wvWeb.getProgress()) / 2);
                } else {
                    pbLine.setProgress(wvWeb.getProgress());
                }
            }
        });
        wvWeb.loadUrl(url);

    }

    /**
     * The task runs off the main thread; its result is handled in onPostExecute on the main
     * thread.
     */
    private void getRenewGuestDetails() {
        new PaidGuestDetails().execute();
    }

    /**
     * Shared failure path for renewal: shows the error message and closes this screen.
     */
    private void showRenewFailure() {
        Toast.makeText(RegisterWebActivity.this, getResources().getString(R.string.error_app), Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * Back arrow rules: ignored while a payment is in progress; on voucher, ticket and retry pages
     * it opens RegisterActivity in login mode with the same booking extras this screen received;
     * on a booking failure page it goes home; otherwise it steps back in WebView history or
     * closes. Unlike onBackPressed, it does not match "/Flight/ShowTicket".
     */
    private void setHeader() {
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            // The arrow becomes clickable only after onPageFinished, by which time urlLoading has
            // been set.
            if (urlLoading.contains("/PaymentProgress?")) {
                // back is ignored while the payment is in progress
            } else {
                if (urlLoading.contains("/Hotel/Voucher")
                        || urlLoading.contains("/FlightTicket")
                        || urlLoading.contains("/HotelVoucher")
                        ||urlLoading.contains("/TransfersVoucher")
                        ||urlLoading.contains("/SportsVoucher")
                        ||urlLoading.contains("/FlightPayLater?TransactionId=")
                        ||urlLoading.contains("staticPackageTicket")
                        ||urlLoading.contains("DynamicPackagePaymentRetry")
                        || urlLoading.contains("SightPaymentRetry")
                        ||urlLoading.contains("TransfersPaxDetails")
                        ||urlLoading.contains("TransfersPaymentRetry")
                        ||urlLoading.contains("FlightPaymentRetry")

                ) {
                    wvWeb.stopLoading();

                    // Passes the flow flags so only the extras of the active flow are added.
                    Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                    i.putExtra("type", "login");
                    i.putExtra("fromHotel", fromHotel);
                    i.putExtra("fromFlight", fromFlight);
                    i.putExtra("fromSports", fromSports);
                    if (fromHotel){
                        i.putExtra("title",title);
                        i.putExtra("subTitle",subTitle);
                        i.putExtra("subTitle",subTitle);
                    }
                    if (fromSports){
                        i.putExtra("shippingMethods", alShippingMethod);
                        i.putExtra("sportsDetails", sportsDetails);
                        i.putExtra("quantity", quantity);
                        i.putExtra("ticket", ticket);
                    }
                    if (fromFlight){
                        i.putExtra("sID", sID);
                        // Needs tripsModel non-null, as in the registration route.
                        i.putExtra("tripID", "" + tripsModel.getTripId());
                        i.putExtra("selected_item", tripsModel);
                        i.putExtra("paylater_selected", paylater_selected);
                        i.putExtra("searchModel", searchModel);
                        i.putExtra("ReqInfo", ReqInfo);
                        i.putExtra("isDeal", isDeal);
                    }
                    startActivity(i);

                } else if (urlLoading.contains("/GeneralBookingFailure?")) {
                    HomeActivity.start(RegisterWebActivity.this, true);
                } else if (wvWeb.canGoBack()) {
                    wvWeb.stopLoading();
                    wvWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The true argument clears disk-cached files as well as memory; after destroy the WebView
        // must not be touched, so it runs before super.onDestroy.
        wvWeb.clearCache(true);
        wvWeb.clearFormData();
        wvWeb.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Empty on purpose: system back does nothing while a payment is in progress.
        if (urlLoading.contains("/PaymentProgress?")) {

        } else {
            if (urlLoading.contains("/Flight/ShowTicket")
                    || urlLoading.contains("/Hotel/Voucher")
                    || urlLoading.contains("/FlightTicket")
                    || urlLoading.contains("/HotelVoucher")
                    ||urlLoading.contains("/TransfersVoucher")
                    ||urlLoading.contains("/SportsVoucher")
                    ||urlLoading.contains("/FlightPayLater?TransactionId=")
                    ||urlLoading.contains("staticPackageTicket")
                    ||urlLoading.contains("DynamicPackagePaymentRetry")
                    ||urlLoading.contains("TransfersPaxDetails")
                    ||urlLoading.contains("TransfersPaymentRetry")
                    || urlLoading.contains("SightPaymentRetry")
                    || urlLoading.contains("FlightPaymentRetry")

            ) {
                wvWeb.stopLoading();
                // Voucher, ticket and retry pages jump to home rather than stepping back into
                // history.
                HomeActivity.start(RegisterWebActivity.this, true);
            } else if (wvWeb.canGoBack()) {
                wvWeb.stopLoading();
                wvWeb.goBack();
            } else {
                wvWeb.stopLoading();
                finish();
            }
        }
    }

/**
 * Inner, non-static task so it can read part2 and the routing fields of the activity that started
 * it.
 */
protected class PaidGuestDetails extends AsyncTask<Void, Void, String> {
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // Stays null if the call fails or throws, which onPostExecute treats as failure.
        String response = null;
        try {
            // part2 is appended unencoded, so it must already be valid query text.
            String Url = "https://api.travelsite.example/api/Account/PaidGuestDetails?encMemberId=" + part2;
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            response = sh.makeServiceCallget(Url, PreferenceUtils.getAccessToken(RegisterWebActivity.this));


            Log.e("GuestDetails Response", response);

        } catch (Exception e) {
            try {
                // The exception is only logged; the null response carries the failure forward.
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // With no response a failure message is shown and this screen closes.
        if (result != null) {
            try {
                String membershipExpiry;
                // Text that is not a JSON object throws JSONException, which leads to the failure
                // path below.
                JSONObject jsonObject = new JSONObject(result);
                // getString throws when "PlanExpiryDate" is absent. Then nothing is stored and the
                // failure message is shown.
                membershipExpiry = jsonObject.getString("PlanExpiryDate");
                // The expiry is stored in preferences before navigation so the next screen can
                // read it.
                PreferenceUtils.setMemberShipExpiry(RegisterWebActivity.this, membershipExpiry);
                Log.e("Membership Date", PreferenceUtils.getMemberShipExpiry(RegisterWebActivity.this));
                // Same routing as registration, but "fromRegister" is false (a boolean for home,
                // the text "false" for pax screens), and the membership screen is finished only if
                // it is still open.
                if (!fromPax) {
                    Intent i = new Intent(RegisterWebActivity.this, HomeActivity.class);
                    i.putExtra("fromRegister", false);
                    startActivity(i);
                } else {
                    if (fromFlight) {
                        Intent i = new Intent(RegisterWebActivity.this, FlightPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("sID", sID);
                        i.putExtra("isDeal", isDeal);
                        i.putExtra("tripID", "" + tripsModel.getTripId());
                        i.putExtra("selected_item", tripsModel);
                        i.putExtra("paylater_selected", paylater_selected);
                        i.putExtra("searchModel", searchModel);
                        i.putExtra("ReqInfo", ReqInfo);
                        startActivity(i);
                        if (MemberShipPaxActivity.activityMembership != null) {
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    } else if (fromHotel) {
                        Intent i = new Intent(RegisterWebActivity.this, HotelPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("title", title);
                        i.putExtra("subTitle", subTitle);
                        i.putExtra("subTitle", subTitle);
                        startActivity(i);
                        if (MemberShipPaxActivity.activityMembership != null) {
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    } else if (fromSports) {
                        Intent i = new Intent(RegisterWebActivity.this, SportsPaxActivity.class);
                        i.putExtra("fromRegister", "false");
                        i.putExtra("shippingMethods", alShippingMethod);
                        i.putExtra("sportsDetails", sportsDetails);
                        i.putExtra("quantity", quantity);
                        i.putExtra("ticket", ticket);
                        startActivity(i);
                        if (MemberShipPaxActivity.activityMembership != null) {
                            MemberShipPaxActivity.activityMembership.finish();
                        }
                        finish();
                    }
                }
                // Shown after routing; with fromPax true and no flow flag set, no screen opens but
                // the message still appears.
                Toast.makeText(RegisterWebActivity.this, getResources().getString(R.string.plan_renewed_success), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON or a missing "PlanExpiryDate" ends here without storing anything.
                showRenewFailure();
            }

        } else {
            // A null result from doInBackground shows the same failure message and closes the
            // screen.
            showRenewFailure();
        }
    }
}
}
