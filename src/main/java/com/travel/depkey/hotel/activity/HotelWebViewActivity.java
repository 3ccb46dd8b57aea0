/*
 * Shows the web page named by the launching intent's "url" extra in a WebView, and turns certain
 * page URLs into app navigation, printing or file downloads. onCreate configures the WebView with
 * GWebviewClient and registers the activity as its DownloadListener. GWebviewClient records each
 * started page in urlLoading, and both the header back icon and onBackPressed test that value to
 * choose between going to HomeActivity, stepping back in WebView history or finishing. Download
 * events for voucher-print URLs start a print job instead. Other downloads save their parameters
 * in fields, get storage permission through Nammu and are queued with DownloadManager, possibly
 * later from the permission callback.
 */
package com.travel.depkey.hotel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.nammu.Nammu;
import com.travel.depkey.nammu.PermissionCallback;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;

public class HotelWebViewActivity extends Activity implements DownloadListener {
    WebView wvWeb;
    String url;
    /**
     * These hold the parameters of the latest non-print download, saved by onDownloadStart so
     * permissionCallback can start that download after the user answers the prompt. A newer
     * download overwrites them.
     */
    String downloadUrl, userAgent, contentDisposition, mimeType;
    long contentLength;
    CommonFunctions cf;
    /**
     * Holds the URL of the page most recently started in the WebView. It begins equal to the
     * intent URL and is updated in GWebviewClient.onPageStarted, and all back handling reads this
     * value rather than url.
     */
    String urlLoading;

    // Registering a callback which will be triggered when a response to the requested permission is retrieved.
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            Log.e("permissionGranted", "permissionGranted");
            // Granting uses the saved fields, so it downloads whatever onDownloadStart stored
            // last.
            downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
        }

        @Override
        public void permissionRefused() {
            Utils.showToast(HotelWebViewActivity.this, getString(R.string.permission_toast_msg));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after whatever locale setup this
        // call performs.
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_hotel_webview);
        Nammu.init(this);
        // If the "url" extra is missing, the string "Empty" is loaded. Setting urlLoading here
        // lets back handling work before any page has started.
        urlLoading = url = getIntent().getExtras().getString("url", "Empty");

        // setHeader reads url, so it must run after url is assigned.
        setHeader();
        cf = new CommonFunctions(this);
        wvWeb = (WebView) findViewById(R.id.wvContact);
        wvWeb.setWebChromeClient(new WebChromeClient());
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setLoadWithOverviewMode(true);
        wvWeb.getSettings().setUseWideViewPort(false);
        wvWeb.getSettings().setBuiltInZoomControls(false);
        wvWeb.getSettings().setSupportMultipleWindows(false);
        wvWeb.getSettings().setLoadsImagesAutomatically(true);
        wvWeb.setWebViewClient(new GWebviewClient());
        wvWeb.setDownloadListener(this);
        wvWeb.loadUrl(url);
    }

    private void setHeader() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The title defaults to empty, and later checks override earlier ones. For example, a URL
        // containing both "payment" and "Terms" ends with the terms and conditions title.
        // contains() is case-sensitive, which is why two spellings are tested.
        tvTitle.setText("");
        if (url.contains("payment"))
            tvTitle.setText("");
        if (url.contains("Terms") || url.contains("termsConditions"))
            tvTitle.setText(getResources().getString(R.string.terms_and_conditions));
        if (url.contains("PrivacyPolicy") || url.contains("privacyPolicy"))
            tvTitle.setText(getResources().getString(R.string.privacy_policy));

        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        // While urlLoading contains /PaymentProgress? the icon does nothing. Ticket, voucher,
        // payment and failure pages go to HomeActivity, and any other page steps back in history
        // or finishes when there is none. This list is shorter than the one in onBackPressed, so a
        // /TransfersVoucher page steps back here but goes home with the system back button.
        ivBack.setOnClickListener(v -> {
            if (!urlLoading.contains("/PaymentProgress?")) {

                if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") ||
                        urlLoading.contains("HotelPayment?") || urlLoading.contains("/FlightTicket") || urlLoading.contains("/PaylaterSuccess") ||
                        urlLoading.contains("/DirectPaymentStatus") || urlLoading.contains("/BusTicket") || urlLoading.contains("BusPaxDetails?")
                        || urlLoading.contains("BusPaymentRetry?") || urlLoading.contains("/HotelVoucher") || urlLoading.contains("HotelPaymentRetry?") ||
                        urlLoading.contains("/GeneralBookingFailure?") || urlLoading.contains("/FlightPayLater?TransactionId=")) {
                    wvWeb.stopLoading();
                    callHomePage();
                } else {
                    if (wvWeb.canGoBack()) {
                        wvWeb.stopLoading();
                        wvWeb.goBack();
                    } else {
                        finish();
                    }
                }
            }

        });
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Log.e("onDownloadStart", "onDownloadStart");
        // Voucher pages are printed instead of downloaded
        if (url.contains("/FlightVoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("VoucherPrint") ||
                url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") ||
                url.contains("/SportsVoucherPrint")) {
            createWebPrintJob(wvWeb);
        } else {
            // The parameters are stored in fields because the permission request answers
            // asynchronously, and permissionCallback reads them back.
            this.downloadUrl = url;
            this.userAgent = userAgent;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
            this.contentLength = contentLength;
            Log.e("onDownloadStart", "onDownloadStart == " + url);
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // READ_EXTERNAL_STORAGE is added only from API 16, when that permission was
            // introduced. WRITE_EXTERNAL_STORAGE is always at index 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            String[] permissionArray = new String[permissions.size()];
            permissionArray = permissions.toArray(permissionArray);

            // If every permission is already held, the download starts at once. Otherwise an
            // explanatory dialog comes first when the system reports a rationale for either
            // permission, and the request is made directly when it does not.
            if (Nammu.hasPermission(this, permissionArray)) {
                downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
            } else {
                if (Nammu.shouldShowRequestPermissionRationale(this, permissionArray[0]) ||
                        Nammu.shouldShowRequestPermissionRationale(this, permissionArray[1])) {

                    // The array is copied to a new local because permissionArray is reassigned
                    // above, and a lambda may only capture effectively final variables.
                    String[] finalPermissionArray = permissionArray;
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                            .setTitle(R.string.permission)
                            .setMessage(R.string.permission_msg)
                            .setPositiveButton(getString(R.string.permission_btn), (dialog, which) ->
                                    Nammu.askForPermission(HotelWebViewActivity.this, finalPermissionArray, permissionCallback))
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).show();
                } else {
                    Nammu.askForPermission(this, permissionArray, permissionCallback);

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission result to Nammu, which is how permissionCallback is
        // reached for requests made through Nammu.askForPermission.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void downLoadTicket(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Log.e("downLoadTicket", "downLoadTicket == " + url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);

        // The WebView's cookies for this URL and its User-Agent are copied onto the request,
        // because DownloadManager fetches the file outside the WebView session.
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        // guessFileName builds a name from Content-Disposition or the URL path, with mimeType
        // picking an extension. The same name serves as the notification title and as the file
        // name in the public Downloads folder.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Utils.showToast(HotelWebViewActivity.this, getString(R.string.downloading_file));
    }

    private void createWebPrintJob(WebView webView) {
        Log.e("createWebPrintJob", "createWebPrintJob");
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Print Test";

        PrintDocumentAdapter printAdapter = null;
        // The named overload of createPrintDocumentAdapter exists from API 21, so earlier versions
        // use the no-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = webView.createPrintDocumentAdapter("MyDocument");
        } else {
            printAdapter = webView.createPrintDocumentAdapter();
        }
        // Default PrintAttributes leave paper size and layout to the system print dialog.
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the header back icon, with a longer list of pages that send the
        // user home. The finish path here also stops loading first.
        if (!urlLoading.contains("/PaymentProgress?")) {

            if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher") ||
                    urlLoading.contains("HotelPayment?") || urlLoading.contains("/FlightTicket") || urlLoading.contains("/PaylaterSuccess") ||
                    urlLoading.contains("/BusTicket") || urlLoading.contains("BusPaxDetails?") || urlLoading.contains("BusPaymentRetry?")
                    || urlLoading.contains("/HotelVoucher") || urlLoading.contains("/FlightPayLater?TransactionId=") || urlLoading.contains("/TransfersVoucher") ||
                    urlLoading.contains("/SportsVoucher") || urlLoading.contains("/PaylaterSuccess") ||
                    urlLoading.contains("/DirectPaymentStatus") || urlLoading.contains("HotelPaymentRetry?") || urlLoading.contains("staticPackageTicket") ||
                    urlLoading.contains("DynamicPackagePaymentRetry") || urlLoading.contains("SightPaymentRetry") || urlLoading.contains("TransfersPaxDetails") ||
                    urlLoading.contains("TransfersPaymentRetry") || urlLoading.contains("/GeneralBookingFailure?") || urlLoading.contains("FlightResult") ||
                    urlLoading.contains("HotelResult")) {
                wvWeb.stopLoading();
                callHomePage();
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

    private void callHomePage() {
        // Only starts HomeActivity; this activity is not finished here.
        HomeActivity.start(this, true);
    }

    private class GWebviewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // urlLoading is recorded before the checks, so back handling sees this URL even when
            // loading is stopped below.
            urlLoading = url;
            // The site root, with or without the CommonFunctions.lang suffix, counts as leaving
            // the web flow. The comparison is exact apart from case, so a root URL followed by any
            // path or query does not match.
            if (url.equalsIgnoreCase("https://www.travel-site.example/" + CommonFunctions.lang) || url.equalsIgnoreCase("https://www.travel-site.example/")) {
                wvWeb.stopLoading();
                callHomePage();
            } else {
                // Retry and passenger-entry pages are not shown in this activity; loading stops
                // and the user returns to the home screen.
                if (url.contains("Flight/RetryPayment?") || url.contains("RetryBooking=True") || url.contains("BusPaxDetails?") ||
                        url.contains("Retry=True") || url.contains("hotelPax") || url.contains("tryAgainView") ||
                        url.contains("HotelPassenger") || url.contains("TransfersPaxDetails") || url.contains("FlightPassenger?") ||
                        url.contains("SportsPassenger") || url.contains("DynamicPackagePassenger") || url.contains("SightPaxDetails")) {
                    wvWeb.stopLoading();
                    callHomePage();
                } else if (url.contains("GeneralBookingFailure?")) {
                    wvWeb.stopLoading();
                    callHomePage();
                    Toast.makeText(HotelWebViewActivity.this, getResources().getString(R.string.transaction_failed),
                            Toast.LENGTH_LONG).show();
                }


            }


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself, so each navigation passes
            // through onPageStarted above.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.e("onPageFinished", "url == " + url);
            // Voucher print pages open the print dialog once fully loaded. The plain
            // "VoucherPrint" test already matches every more specific pattern in this condition.
            if (url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher") ||
                    url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") ||
                    url.contains("/SportsVoucherPrint")) {
                createWebPrintJob(view);
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            int progress = wvWeb.getProgress();
        }

    }

}
