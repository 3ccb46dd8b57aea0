/*
 * Shows a web page in a WebView and uses the URL of each page it starts loading to decide where
 * the user goes next. onCreate reads intent extras, which differ for hotel, flight and sports
 * flows, and keeps them in fields. It then configures the WebView and loads the given url. The
 * WebViewClient stores every started URL in urlLoading. A completed-registration URL sends the
 * saved booking state back to the matching passenger screen or to HomeActivity, and retry or
 * passenger URLs send the user home. The header back icon and the system back key both branch on
 * urlLoading.
 */
package com.travel.depkey.login_register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.hotel.activity.HotelPaxActivity;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;

import java.util.ArrayList;

public class WebRegisterActivity extends AppCompatActivity {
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
    String url;
    String title, subTitle;
    /**
     * Static, so a later flight-mode launch of this activity overwrites the values of an earlier
     * one; they are forwarded in the flight return intents.
     */
    static String sID, tripId;
    private FlightSearchModel searchModel;
    private RequestInfo ReqInfo;
    /**
     * fromPax chooses returning to a passenger screen instead of HomeActivity; the other three
     * flags say which booking state was passed in and must be passed on.
     */
    boolean fromPax = false, fromHotel = false, fromFlight = false;
    private FlightTrip tripsModel;
    Boolean paylater_selected = false;
    /**
     * Set to the latest created instance in onCreate and static, so other classes can reach it.
     */
    public static Activity activityRegisterWeb;
    boolean fromSports = false;
    ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();
    SportsDetails sportsDetails;
    int quantity = 0;
    Ticket ticket;
    private double total_price;
    CommonFunctions cf;
    /**
     * URL of the page the WebView last started; both back handlers choose their action from
     * substrings of it.
     */
    String urlLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is in place when the layout is
        // inflated.
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_flight_web);
        // Fills the @BindView fields, which stay null before this call; all WebView and loader
        // setup below depends on it.
        ButterKnife.bind(this);
        activityRegisterWeb = this;
        // The listener only reads urlLoading when clicked, so registering it before urlLoading is
        // set is fine.
        setHeader();
        cf = new CommonFunctions(WebRegisterActivity.this);
        // The intent must carry extras; a missing url key yields the literal "Empty".
        url = getIntent().getExtras().getString("url", "Empty");
        fromPax = getIntent().getExtras().getBoolean("fromPax", false);
        // Absent flags default to false, and only the block of a set flag reads its extras; fields
        // of other modes keep their defaults.
        fromHotel = getIntent().getExtras().getBoolean("fromHotel");
        fromFlight = getIntent().getExtras().getBoolean("fromFlight");
        fromSports = getIntent().getExtras().getBoolean("fromSports");
        if (fromHotel) {
            title = getIntent().getStringExtra("title");
            subTitle = getIntent().getStringExtra("subTitle");
            total_price = getIntent().getExtras().getDouble("total_price");
        }
        if (fromSports) {
            Intent intent = getIntent();
            alShippingMethod = (ArrayList<ShippingMethod>) intent.getSerializableExtra("shippingMethods");
            sportsDetails = (SportsDetails) intent.getSerializableExtra("sportsDetails");
            quantity = intent.getIntExtra("quantity", 0);
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");
        }
        if (fromFlight) {
            // Missing keys leave sID and tripId null.
            sID = getIntent().getExtras().getString("sID", null);
            tripId = getIntent().getExtras().getString("tripID", null);
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            ReqInfo = (RequestInfo) getIntent().getExtras().getSerializable("ReqInfo");
            tripsModel = (FlightTrip) getIntent().getExtras().getSerializable("selected_item");
            paylater_selected = getIntent().getBooleanExtra("paylater_selected", false);
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");
        }
        // Seeds urlLoading so a back press before the first onPageStarted compares against the
        // requested url.
        urlLoading = url;

        // The page stays hidden behind the loader and back is disabled until the first
        // onPageFinished reverses all three.
        wvWeb.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);
        ivBack.setClickable(false);

        wvWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        // Remote debugging of page content is enabled only when the FLAG_DEBUGGABLE bit is set in
        // the app's flags, and only on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Compatibility mode lets an https page load some http resources; the setting exists from
        // Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String loadingUrl, Bitmap icon) {
                Logger.d("Started", "Loading");
                Logger.println("Loading url" + loadingUrl);
                // Recorded before any branching, so even URLs that are stopped below become the
                // current value for the back handlers.
                urlLoading = loadingUrl;
                // Registration finished: return to the screen that started it
                if (loadingUrl.contains("AppRegistration?MembershipUniqueId")) {
                    // Loading halts so the completion page itself is never shown.
                    wvWeb.stopLoading();
                    Toast.makeText(WebRegisterActivity.this, getResources().getString(R.string.success_msg_register), Toast.LENGTH_LONG).show();
                    // Without fromPax the user goes to HomeActivity with a boolean fromRegister;
                    // this branch does not finish this activity.
                    if (!fromPax) {
                        Intent intent = new Intent(WebRegisterActivity.this, HomeActivity.class);
                        intent.putExtra("fromRegister", true);
                        startActivity(intent);
                    } else {
                        // Each passenger branch rebuilds its intent from the saved fields, then
                        // finishes RegisterActivity through its static reference and this
                        // activity. If fromPax is set but none of the three mode flags is, only
                        // the stop and the toast happen.
                        if (fromFlight) {
                            Intent intent = new Intent(WebRegisterActivity.this, FlightPaxActivity.class);
                            intent.putExtra("fromRegister", "true");
                            intent.putExtra("sID", sID);
                            // The tripID sent back comes from tripsModel, not the tripId field, so
                            // tripsModel must be non-null in flight mode.
                            intent.putExtra("tripID", "" + tripsModel.getTripId());
                            intent.putExtra("selected_item", tripsModel);
                            intent.putExtra("paylater_selected", paylater_selected);
                            intent.putExtra("searchModel", searchModel);
                            intent.putExtra("ReqInfo", ReqInfo);
                            startActivity(intent);
                            RegisterActivity.activityRegister.finish();
                            finish();
                        } else if (fromHotel) {
                            Intent intent = new Intent(WebRegisterActivity.this, HotelPaxActivity.class);
                            intent.putExtra("fromRegister", "true");
                            intent.putExtra("title", title);
                            intent.putExtra("subTitle", subTitle);
                            intent.putExtra("subTitle", subTitle);
                            startActivity(intent);
                            RegisterActivity.activityRegister.finish();
                            finish();
                        } else if (fromSports) {
                            Context context = view.getContext();
                            Intent intent = new Intent(context, SportsPaxActivity.class);
                            intent.putExtra("fromRegister", "true");
                            intent.putExtra("shippingMethods", alShippingMethod);
                            intent.putExtra("sportsDetails", sportsDetails);
                            intent.putExtra("quantity", quantity);
                            intent.putExtra("ticket", ticket);
                            startActivity(intent);
                            RegisterActivity.activityRegister.finish();
                            finish();
                        }
                    }
                } else if (loadingUrl.contains("Flight/RetryPayment?") || loadingUrl.contains("HotelPaymentRetry?") || loadingUrl.contains("RetryBooking=True") || loadingUrl.contains("TransfersPaxDetails")
                        || loadingUrl.contains("FlightPassenger?") || loadingUrl.contains("Retry=True") || loadingUrl.contains("SportsPassenger")
                        || loadingUrl.contains("DynamicPackagePassenger") || loadingUrl.contains("SightPaxDetails")) {
                    wvWeb.stopLoading();
                    HomeActivity.start(WebRegisterActivity.this, true);
                } else pbLine.setVisibility(View.VISIBLE);
                super.onPageStarted(view, null, icon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("Finished", "Loading" + url);
                // Fills the bar, swaps the loader for the page, and removes the loader's children.
                // It also re-enables back and hides the bar 150 ms later, so the full bar is
                // briefly visible.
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
                // Below 40 the shown progress is scaled by 3/2 with integer division, so early
                // loading looks faster. For example 25 gives 75/2 = 37, and 30 gives 45. From 40
                // upward the real value is shown.
                if (wvWeb.getProgress() < 40) {
                    pbLine.setProgress(wvWeb.getProgress() * 3 / 2);
                } else {
                    pbLine.setProgress(wvWeb.getProgress());
                }
            }
        });

        // Starting the load triggers onPageStarted with this url.
        wvWeb.loadUrl(url);
    }

    /**
     * Wires the header back icon, looked up again by id rather than through the bound field.
     */
    private void setHeader() {
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            // While a /PaymentProgress? page is current the click does nothing, so this icon
            // cannot leave a payment in progress.
            if (!urlLoading.contains("/PaymentProgress?")) {
                // On completion, voucher, ticket and payment-retry pages the user is sent to
                // RegisterActivity in login mode. The same mode flags and booking state are
                // forwarded, so the original flow can continue after signing in.
                if (urlLoading.contains("/AppRegistration?MembershipUniqueId") || urlLoading.contains("/Hotel/Voucher")
                        || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher") || urlLoading.contains("/TransfersVoucher")
                        || urlLoading.contains("/SportsVoucher") || urlLoading.contains("/FlightPayLater?TransactionId=") || urlLoading.contains("staticPackageTicket")
                        || urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("SightPaymentRetry") || urlLoading.contains("TransfersPaxDetails")
                        || urlLoading.contains("TransfersPaymentRetry") || urlLoading.contains("FlightPaymentRetry")) {
                    wvWeb.stopLoading();
                    Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                    intent.putExtra("type", "login");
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
                        intent.putExtra("sportsDetails", sportsDetails);
                        intent.putExtra("quantity", quantity);
                        intent.putExtra("ticket", ticket);
                    }
                    if (fromFlight) {
                        intent.putExtra("sID", sID);
                        intent.putExtra("tripID", "" + tripsModel.getTripId());
                        intent.putExtra("selected_item", tripsModel);
                        intent.putExtra("paylater_selected", paylater_selected);
                        intent.putExtra("searchModel", searchModel);
                        intent.putExtra("ReqInfo", ReqInfo);
                    }
                    startActivity(intent);
                } else if (urlLoading.contains("/GeneralBookingFailure?")) {
                    HomeActivity.start(WebRegisterActivity.this, true);
                } else {
                    // Otherwise steps back in WebView history, or closes the screen when there is
                    // none.
                    if (wvWeb.canGoBack()) {
                        wvWeb.stopLoading();
                        wvWeb.goBack();
                    } else finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // With true, the disk cache is cleared along with the memory cache. The WebView is
        // destroyed before super.onDestroy, after which it must not be used.
        wvWeb.clearCache(true);
        wvWeb.clearFormData();
        wvWeb.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the header icon, but matches /Flight/ShowTicket instead of the registration URL
        // and sends matches home rather than to RegisterActivity. During /PaymentProgress? the
        // press is swallowed, because super.onBackPressed is never called.
        if (!urlLoading.contains("/PaymentProgress?")) {
            if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher")
                    || urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher") || urlLoading.contains("/FlightPayLater?TransactionId=")
                    || urlLoading.contains("staticPackageTicket") || urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("TransfersPaxDetails") || urlLoading.contains("TransfersPaymentRetry")
                    || urlLoading.contains("SightPaymentRetry") || urlLoading.contains("FlightPaymentRetry")) {
                wvWeb.stopLoading();
                HomeActivity.start(WebRegisterActivity.this, true);
            } else {
                if (wvWeb.canGoBack()) {
                    wvWeb.stopLoading();
                    wvWeb.goBack();
                } else {
                    wvWeb.stopLoading();
                    finish();
                }
            }
        }
    }
}
