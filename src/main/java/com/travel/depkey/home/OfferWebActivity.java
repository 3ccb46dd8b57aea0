/*
 * Shows the web page named by the intent's "url" extra in a WebView, with a back button, a title,
 * a progress line and a loader overlay. The WebViewClient checks each page start. Voucher print
 * and download addresses keep the progress line showing, while the portal's home addresses and
 * retry or passenger-detail addresses stop loading and open HomeActivity instead. When a print
 * page finishes loading, the system print dialog opens. urlLoading is set on every page start and
 * is shared by the header back button and the hardware back key. Downloads that are not print
 * pages keep their parameters in fields, ask for storage permission through Nammu, and are queued
 * with DownloadManager once permission is granted.
 */
package com.travel.depkey.home;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.nammu.Nammu;
import com.travel.depkey.nammu.PermissionCallback;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;

public class OfferWebActivity extends AppCompatActivity implements DownloadListener {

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
    CommonFunctions cf;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    /**
     * Address read from the intent and loaded once in onCreate; "Empty" when the extra is absent.
     */
    String url;
    /**
     * Latest address reported by onPageStarted. It starts as url so the back handlers have a value
     * before the first callback; both handlers choose their action from it.
     */
    String urlLoading;
    /**
     * Download parameters kept from onDownloadStart so permissionCallback, whose methods take no
     * arguments, can start the download after the user answers.
     */
    String downloadUrl, userAgent, contentDisposition, mimeType;
    long contentLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_web);
        // Binding must come before setHeader, which sets a listener on the bound rlHome field;
        // without it rlHome is null.
        ButterKnife.bind(this);
        setHeader();
        cf = new CommonFunctions(this);
        {
            // Nammu is initialised here, before onDownloadStart can check or request permissions.
            Nammu.init(this);
            // The intent must carry extras: getExtras() returns null without them and this line
            // then throws.
            url = this.getIntent().getExtras().getString("url", "Empty");
            // The offers list sends the page's title with its address.
            tvTitle.setText(this.getIntent().getExtras().getString("title", ""));
            urlLoading = url;
            // The WebView stays hidden behind the loader, and the back icon is not clickable,
            // until the first onPageFinished reveals the page.
            wvWeb.setVisibility(View.GONE);
            rlLoader.setVisibility(View.VISIBLE);
            rlHome.setVisibility(View.VISIBLE);
            ivBack.setClickable(false);
            wvWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            wvWeb.getSettings().setJavaScriptEnabled(true);
            wvWeb.getSettings().setDomStorageEnabled(true);
            wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
            wvWeb.getSettings().setLoadsImagesAutomatically(true);

            // Remote debugging of page content is turned on only for debuggable builds on API 19
            // and up.
            if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and up, a page cannot load plain-HTTP subresources alongside HTTPS
                // ones.
                wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            wvWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Logger.d("Started", "Loading");
                    System.out.println("Loading url" + url);
                    urlLoading = url;
                    // Print pages are printed from onPageFinished, once their content has loaded.
                    if (url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
                        pbLine.setVisibility(View.VISIBLE);
                    } else if (url.contains("/FlightVoucherDownload") || url.contains("VoucherDownload") || url.contains("/DownloadHotelVouchers") || url.contains("/DownloadSportsVoucher") || url.contains("/TransfersVoucherDownload") || url.contains("/SightVoucherDownload") || url.contains("/DownloadStaticTicketVoucher")) {
                        pbLine.setVisibility(View.VISIBLE);
                    } else if (url.equals("https://api.booking-portal.example/" + CommonFunctions.lang)
                            || url.equals("https://api.booking-portal.example/")
                            || url.equals("https://www.booking-portal.example/" + CommonFunctions.lang)
                            || url.equals("https://www.booking-portal.example/" + CommonFunctions.lang + "/")
                            || url.equals("https://www.booking-portal.example/")) {
                        // The portal root, with or without the CommonFunctions.lang segment, is
                        // not shown here; loading stops and the native home screen opens. For
                        // example, with lang "en" both www addresses ending in "/en" and "/en/"
                        // match, but on the api host only "/en" without a trailing slash matches.
                        wvWeb.stopLoading();
                        HomeActivity.start(OfferWebActivity.this, true);
                    } else if (url.contains("Flight/RetryPayment?") || url.contains("RetryBooking=True")
                            || url.contains("TransfersPaxDetails") || url.contains("Retry=True")
                            || url.contains("hotelPax") || url.contains("CartPax") || url.contains("SportsPassenger") || url.contains("DynamicPackagePassenger") || url.contains("SightPaxDetails")) {
                        // Payment-retry and passenger-detail pages are also replaced by the home
                        // screen instead of being shown in this WebView.
                        wvWeb.stopLoading();
                        HomeActivity.start(OfferWebActivity.this, true);
                    } else {
                        pbLine.setVisibility(View.VISIBLE);
                    }
                    super.onPageStarted(view, null, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.d("Finished", "Loading" + url);
                    // Sets the bar to full, reveals the page and empties the loader overlay. Back
                    // is then enabled, and the bar is hidden 150 ms later so the full bar shows
                    // briefly.
                    pbLine.setProgress(100);
                    wvWeb.setVisibility(View.VISIBLE);
                    rlLoader.setVisibility(View.GONE);
                    rlLoader.removeAllViews();
                    ivBack.setClickable(true);
                    new Handler().postDelayed(() -> pbLine.setVisibility(View.GONE), 150);
                    super.onPageFinished(view, url);
                    Logger.e("onPageFinished", "url == " + url);
                    // Because the bare "VoucherPrint" is in this list, any address containing it,
                    // such as ".../HotelVoucherPrint?id=5", opens the print dialog once the page
                    // has rendered.
                    if (url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
                        createWebPrintJob(view);
                    }

                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // Early progress is scaled by 1.5 so the line moves faster at first, in
                    // integer maths: 30 shows 45 and 39 shows 58. From 40 on, the raw value is
                    // shown, so 40 shows 40.
                    if (wvWeb.getProgress() < 40) {
                        pbLine.setProgress(wvWeb.getProgress() * 3 / 2);
                    } else {
                        pbLine.setProgress(wvWeb.getProgress());
                    }
                }
            });
            // The activity itself receives download requests from the page, through
            // onDownloadStart.
            wvWeb.setDownloadListener(this);
            wvWeb.loadUrl(url);
        }
    }

    private void setHeader() {
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(view -> {
            // While a payment-progress page is current, back is ignored entirely.
            if (!urlLoading.contains("/PaymentProgress?")) {
                // Ticket, voucher and payment-retry pages send the user home instead of stepping
                // back through history.
                if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher") || urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher") || urlLoading.contains("/FlightPayLater?TransactionId=") || urlLoading.contains("staticPackageTicket") || urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("SightPaymentRetry") || urlLoading.contains("TransfersPaxDetails") || urlLoading.contains("TransfersPaymentRetry")) {
                    wvWeb.stopLoading();
                    HomeActivity.start(OfferWebActivity.this, true);
                } else {
                    // Otherwise back steps through WebView history, and the activity closes only
                    // when there is none left.
                    if (wvWeb.canGoBack()) {
                        wvWeb.stopLoading();
                        wvWeb.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });

        // The home control always opens HomeActivity, whatever page is current.
        rlHome.setOnClickListener(v -> HomeActivity.start(OfferWebActivity.this, true));
    }

    @Override
    protected void onDestroy() {
        // Cache and form data are cleared before destroy(), since the WebView cannot be used after
        // it.
        wvWeb.clearCache(true);
        wvWeb.clearFormData();
        wvWeb.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Follows the same rules as the header back button, but also stops loading before
        // finishing.
        if (!urlLoading.contains("/PaymentProgress?")) {
            if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher") || urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher") || urlLoading.contains("/FlightPayLater?TransactionId=")
                    || urlLoading.contains("staticPackageTicket") || urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("TransfersPaxDetails") || urlLoading.contains("TransfersPaymentRetry") || urlLoading.contains("SightPaymentRetry")) {
                wvWeb.stopLoading();
                HomeActivity.start(OfferWebActivity.this, true);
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

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Print addresses that arrive as downloads print the page currently in the WebView instead
        // of saving a file.
        if (url.contains("/FlightVoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
            createWebPrintJob(wvWeb);
        } else {

            // Stored so permissionCallback can repeat this download after a permission prompt.
            downloadUrl = url;
            this.userAgent = userAgent;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
            this.contentLength = contentLength;
            Logger.e("onDownloadStart", "onDownloadStart == " + url);

            // The array holds the write permission first and, on API 16 and up, the read
            // permission second.
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] permissionArray = permissions.toArray(new String[permissions.size()]);

            // When every permission is already held, the download starts at once with no prompt.
            if (Nammu.hasPermission(this, permissionArray)) {
                downLoadTicket(url, userAgent, contentDisposition, mimeType, contentLength);
            } else { // At least one permission is missing
                // If the system says a rationale should be shown for either entry, a dialog
                // explains the request first. Its positive button asks for permission, and its
                // negative button only closes the dialog, so nothing is downloaded.
                if (Nammu.shouldShowRequestPermissionRationale(OfferWebActivity.this, permissionArray[0]) || Nammu.shouldShowRequestPermissionRationale(OfferWebActivity.this, permissionArray[1])) {
                    // Explain why the permissions are needed before asking
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                            .setTitle(R.string.permission)
                            .setMessage(R.string.permission_msg)
                            .setPositiveButton(getString(R.string.permission_btn), (dialog, which) -> {
                                Nammu.askForPermission(OfferWebActivity.this, permissionArray, permissionCallback);

                            })
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).show();
                } else {
                    Nammu.askForPermission(this, permissionArray, permissionCallback);

                }
            }
        }
    }

    /**
     * Nammu calls this after the permission prompt. On grant, it downloads using the fields saved
     * in onDownloadStart; on refusal, it only shows a toast.
     */
    PermissionCallback permissionCallback = new PermissionCallback() { //Simple permission callback
        @Override
        public void permissionGranted() {
            Logger.e("permissionGranted", "permissionGranted");
            downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
        }

        @Override
        public void permissionRefused() {
            Utils.showToast(OfferWebActivity.this, getString(R.string.permission_toast_msg));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to Nammu, which in turn calls permissionCallback.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds and queues a system download. The file name and title are both guessed from the
     * address, Content-Disposition and MIME type, and the file is saved in the public Downloads
     * folder. The notification remains after completion. The id returned by enqueue is not kept,
     * and the download continues in the system service even after this activity closes.
     */
    private void downLoadTicket(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Logger.e("downLoadTicket", "downLoadTicket == " + url);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setMimeType(mimeType);

        // Pass the WebView session cookies on to the download
        String cookies = CookieManager.getInstance().getCookie(url);
        // The WebView's cookies and user agent are sent so the server sees the same session that
        // loaded the page.
        request.addRequestHeader("cookie", cookies);

        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        request.setTitle(URLUtil.guessFileName(url, contentDisposition,
                mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //noinspection deprecation
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url,
                        contentDisposition, mimeType));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Utils.showToast(this, getString(R.string.downloading_file));

    }

    /**
     * On API 21 and up, the adapter gets the document name "MyDocument"; older versions use the
     * no-argument variant. The job is named after the app plus " Print" and starts with default
     * attributes, which the user can change in the system dialog.
     */
    private void createWebPrintJob(WebView view) {
        Logger.e("createWebPrintJob", "createWebPrintJob");

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Get a PrintDocumentAdapter instance
        PrintDocumentAdapter printAdapter;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = view.createPrintDocumentAdapter("MyDocument");
        } else {
            printAdapter = view.createPrintDocumentAdapter();
        }

        printManager.print(getString(R.string.app_name) + " Print", printAdapter, new PrintAttributes.Builder().build());
    }

}
