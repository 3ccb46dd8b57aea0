/*
 * Shows a booking web page from the "url" intent extra in a WebView and steers navigation around
 * it. A WebViewClient records each started URL in urlLoading, sends root and passenger or retry
 * pages to HomeActivity, drives the line progress bar, and starts a print job once a voucher print
 * page finishes. The back arrow and the system back key both read urlLoading to choose between
 * ignoring the press, going home, going back in web history or finishing. Downloads either go to
 * printing or, after storage permission is granted through Nammu, to the system DownloadManager,
 * with the request parameters parked in fields across the permission prompt.
 */
package com.travel.depkey;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.nammu.Nammu;
import com.travel.depkey.nammu.PermissionCallback;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;

public class WebActivity extends AppCompatActivity implements DownloadListener {
    /**
     * ButterKnife.bind in onCreate fills these fields; the layout id wvContact fills wvWeb, so id
     * and field name differ.
     */
    @BindView(R.id.wvContact)
    WebView wvWeb;
    @BindView(R.id.pbLine)
    ProgressBar pbLine;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;
    CommonFunctions cf;
    String url;
    /**
     * URL last reported by onPageStarted, seeded with the start URL so the back handlers have a
     * value before the first page event; every back decision is a substring test on it.
     */
    String urlLoading;
    /**
     * downloadUrl through mimeType hold the last request from onDownloadStart so
     * permissionCallback, which gets no arguments, can start it once permission arrives; a second
     * download before the answer overwrites them.
     */
    String downloadUrl;
    String userAgent;
    String contentDisposition;
    long contentLength;
    String mimeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is already in force when the layout
        // and its strings are inflated.
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_web);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every bound field is null before this.
        ButterKnife.bind(this);
        setHeader();
        cf = new CommonFunctions(this);
        Nammu.init(this);
        // When the extras hold no "url" key, the text "Empty" becomes the address passed to
        // loadUrl.
        url = getIntent().getExtras().getString("url", "Empty");
        urlLoading = url;
        // The WebView stays hidden behind the rlLoader overlay until the first onPageFinished
        // swaps them.
        wvWeb.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);
        // Must come after setHeader: setOnClickListener there makes the view clickable again, so
        // this line is what keeps back taps off until the first page finishes.
        ivBack.setClickable(false);
        wvWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        wvWeb.getSettings().setLoadsImagesAutomatically(true);
        // Remote inspection of page contents is turned on only for debuggable builds on API 19 and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an HTTPS page's plain HTTP subresources are blocked rather than loaded.
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvWeb.setWebViewClient(new WebViewClient() {
            // Runs at the start of each page navigation and decides from the URL alone whether to
            // show progress, leave for the app home, or let loading go on.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favIcon) {
                Logger.d("Started", "Loading");
                System.out.println("Loading url" + url);
                // Recorded before the branches below, so even a page cut off by stopLoading
                // becomes the value the back handlers test.
                urlLoading = url;
                // Voucher print pages open the print dialog; the home page and retry/passenger pages return to home
                if (url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher")
                        || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint")
                        || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
                    // The bare "VoucherPrint" test already matches every "...VoucherPrint" path
                    // listed, so only "/PrintFlightVoucher" adds a case. Printing waits for
                    // onPageFinished.
                    pbLine.setVisibility(View.VISIBLE);
                } else if (url.contains("/FlightVoucherDownload") || url.contains("VoucherDownload") ||
                        url.contains("/DownloadHotelVouchers") || url.contains("/DownloadSportsVoucher") ||
                        url.contains("/TransfersVoucherDownload") || url.contains("/SightVoucherDownload")
                        || url.contains("/DownloadStaticTicketVoucher")) {
                    // Download pages only show progress here; the WebView reports the file itself
                    // through onDownloadStart.
                    pbLine.setVisibility(View.VISIBLE);
                } else if (url.equals("https://api.trip-booking.example/" + CommonFunctions.lang) || url.equals("https://api.trip-booking.example/") ||
                        url.equals("https://www.trip-booking.example/" + CommonFunctions.lang) || url.equals("https://www.trip-booking.example/" + CommonFunctions.lang + "/") ||
                        url.equals("https://www.trip-booking.example/")) {
                    // Matched with equals, so only these exact root URLs, with or without the
                    // CommonFunctions.lang segment and trailing slash, leave the WebView; a root
                    // URL with a query string stays in it.
                    wvWeb.stopLoading();
                    HomeActivity.start(WebActivity.this, true);
                } else if (url.contains("Flight/RetryPayment?") || url.contains("RetryBooking=True") || url.contains("TransfersPaxDetails") ||
                        url.contains("Retry=True") || url.contains("hotelPax") || url.contains("CartPax") ||
                        url.contains("SportsPassenger") || url.contains("DynamicPackagePassenger") || url.contains("SightPaxDetails")) {
                    // Retry-payment and passenger-detail pages are not shown here; loading halts
                    // and HomeActivity.start is called with true, as for the root URLs.
                    wvWeb.stopLoading();
                    HomeActivity.start(WebActivity.this, true);
                } else {
                    pbLine.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, null, favIcon);
            }

            // Runs when any page finishes, including later links; the loader overlay is removed
            // and the back arrow becomes usable from the first finish on.
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("Finished", "Loading" + url);
                // Filling the bar to 100 and hiding it 150 ms later lets the full bar show briefly
                // instead of vanishing part way.
                pbLine.setProgress(100);
                wvWeb.setVisibility(View.VISIBLE);
                rlLoader.setVisibility(View.GONE);
                // Emptying rlLoader after hiding it leaves the overlay with nothing to show even
                // if its visibility changed again.
                rlLoader.removeAllViews();
                ivBack.setClickable(true);
                new Handler().postDelayed(() -> pbLine.setVisibility(View.GONE), 150);
                super.onPageFinished(view, url);
                Logger.e("onPageFinished", "url == " + url);
                // Printing waits for the finished page because createPrintDocumentAdapter prints
                // the content the WebView holds at that moment.
                if (url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("/HotelVoucherPrint")
                        || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
                    createWebPrintJob(view);
                }
            }

            // Called for every subresource; it maps WebView progress onto the bar, raising values
            // under 40 by half: 20 shows 30, 39 shows 58 (integer 117 / 2), and 40 shows 40, so
            // the bar steps back when progress crosses 40.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (wvWeb.getProgress() < 40) {
                    pbLine.setProgress(wvWeb.getProgress() * 3 / 2);
                } else {
                    pbLine.setProgress(wvWeb.getProgress());
                }
            }
        });
        wvWeb.setDownloadListener(this);
        wvWeb.loadUrl(url);
    }

    /**
     * Wires the back arrow; the lambda reads urlLoading only when tapped, so it can be attached
     * before urlLoading is assigned in onCreate.
     */
    private void setHeader() {
        ImageView btn_back = findViewById(R.id.ivBack);
        btn_back.setOnClickListener(v -> {
            // While the current URL contains "/PaymentProgress?", a tap does nothing at all.
            if (!urlLoading.contains("/PaymentProgress?")) {
                // Ticket, voucher, pay-later, retry and failure pages go to HomeActivity instead
                // of back in history; this list holds the same thirteen markers as onBackPressed
                // in another order, so both must be changed together.
                if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") ||
                        urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher") ||
                        urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher") ||
                        urlLoading.contains("/FlightPayLater?TransactionId=") || urlLoading.contains("staticPackageTicket") ||
                        urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("SightPaymentRetry") ||
                        urlLoading.contains("/GeneralBookingFailure?") || urlLoading.contains("TransfersPaxDetails") ||
                        urlLoading.contains("TransfersPaymentRetry")) {
                    wvWeb.stopLoading();
                    HomeActivity.start(this, true);
                } else {
                    if (wvWeb.canGoBack()) {
                        wvWeb.stopLoading();
                        wvWeb.goBack();
                    } else {
                        // With no web history left the activity closes; unlike onBackPressed,
                        // loading is not stopped first.
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView's cache, disk files included, and saved form data, then destroys it
        // before the activity's own teardown; wvWeb must not be used after this.
        wvWeb.clearCache(true);
        wvWeb.clearFormData();
        wvWeb.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the key never finishes the activity by default;
        // on a "/PaymentProgress?" URL it is ignored outright.
        if (!urlLoading.contains("/PaymentProgress?")) {
            if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") ||
                    urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher") ||
                    urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher") ||
                    urlLoading.contains("/FlightPayLater?TransactionId=") || urlLoading.contains("staticPackageTicket") ||
                    urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("TransfersPaxDetails") ||
                    urlLoading.contains("/GeneralBookingFailure?") || urlLoading.contains("TransfersPaymentRetry") ||
                    urlLoading.contains("SightPaymentRetry")) {
                wvWeb.stopLoading();
                HomeActivity.start(this, true);
            } else {
                // Back steps through the WebView's own history first and finishes the activity
                // only once that history is empty.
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

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // A download of a voucher print URL is printed instead of saved. This list lacks the bare
        // "VoucherPrint" term of the page callbacks, so only the six paths named here are printed.
        if (url.contains("/FlightVoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("/HotelVoucherPrint")
                || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
            createWebPrintJob(wvWeb);
        } else {
            // Parameters are saved before asking for permission because a grant arrives later,
            // through permissionCallback.
            downloadUrl = url;
            this.userAgent = userAgent;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
            this.contentLength = contentLength;
            Logger.e("onDownloadStart", "onDownloadStart == " + url);
            ArrayList<String> permissionsArray = new ArrayList<>();
            permissionsArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // WRITE_EXTERNAL_STORAGE is always requested; READ_EXTERNAL_STORAGE is added from API
            // 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissionsArray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] permissions = permissionsArray.toArray(new String[permissionsArray.size()]);
            // Three outcomes: with both permissions the download starts at once; if a rationale
            // should be shown for either, a dialog explains first and only its positive button
            // asks; otherwise the request goes straight out. Cancelling the dialog neither
            // downloads nor shows the refusal message.
            if (Nammu.hasPermission(WebActivity.this, permissions)) {
                downLoadTicket(url, userAgent, contentDisposition, mimeType, contentLength);
            } else if (Nammu.shouldShowRequestPermissionRationale(WebActivity.this, permissions[0]) ||
                    Nammu.shouldShowRequestPermissionRationale(WebActivity.this, permissions[1])) {
                new AlertDialog.Builder(WebActivity.this, R.style.AppCompatAlertDialogStyle)
                        .setTitle(R.string.permission)
                        .setMessage(R.string.permission_msg)
                        .setPositiveButton(getString(R.string.permission_btn), (dialog, which) ->
                                Nammu.askForPermission(WebActivity.this, permissions, permissionCallback))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                Nammu.askForPermission(WebActivity.this, permissions, permissionCallback);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to Nammu, which was given permissionCallback in
        // askForPermission.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives the outcome of Nammu.askForPermission; a grant replays the download from the fields
     * saved in onDownloadStart, a refusal shows a message and drops the request.
     */
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            Logger.e("permissionGranted", "permissionGranted");
            downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
        }

        @Override
        public void permissionRefused() {
            Utils.showToast(WebActivity.this, getString(R.string.permission_toast_msg));
        }
    };

    /**
     * Queues the file with the system DownloadManager, which fetches it outside the WebView, so
     * the WebView's cookies for that URL and its user agent are copied onto the request to keep
     * the server session.
     */
    private void downLoadTicket(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Logger.e("downLoadTicket", "downLoadTicket == " + url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        // URLUtil.guessFileName derives the name from the Content-Disposition value, the URL path
        // and the MIME type; the same name is the notification title and the file name in the
        // public Downloads folder.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // enqueue returns once the request is queued, so the toast shows while the download still
        // runs in the system service.
        dm.enqueue(request);
        Utils.showToast(this, getString(R.string.downloading_file));
    }

    /**
     * Opens the system print dialog for whatever the WebView currently shows, with default
     * attributes; from API 21 the adapter gets the document name "MyDocument", below that the
     * no-argument form is used, and the job is named after the app plus " Print".
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {
        Logger.e("createWebPrintJob", "createWebPrintJob");
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                webView.createPrintDocumentAdapter("MyDocument") :
                webView.createPrintDocumentAdapter();
        printManager.print(getString(R.string.app_name) + " Print", printAdapter,
                new PrintAttributes.Builder().build());
    }

}
