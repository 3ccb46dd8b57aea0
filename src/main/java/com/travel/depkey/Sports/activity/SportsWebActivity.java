/*
 * Shows a web booking flow in a WebView, keeping a full-screen loader and a progress bar in step
 * with page loads, and sending certain pages back to the native home screen instead of showing
 * them. The WebViewClient stores each started URL in urlLoading, and the back arrow, the system
 * back key and the home button all read it. They use it to choose between going home, stepping
 * back in history, closing, or doing nothing while a payment is in progress. Voucher print pages
 * open the system print dialog once loaded. Other downloads go through DownloadManager once
 * storage permissions are held, and the request details are kept in fields so the permission
 * callback can resume the download later.
 */
package com.travel.depkey.Sports.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import java.util.List;

/**
 * The activity itself is the WebView's DownloadListener, registered at the end of onCreate.
 */
public class SportsWebActivity extends AppCompatActivity implements DownloadListener {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.pbLine)
    ProgressBar pbLine;
    @BindView(R.id.wvContact)
    WebView wvWeb;
    /**
     * url is the address from the launch intent; urlLoading starts equal to it and is then
     * overwritten by onPageStarted with every newly started page, so it tracks the latest
     * navigation rather than the last finished one.
     */
    String url, urlLoading;
    @BindView(R.id.rlLoader)
    RelativeLayout rlLoader;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    CommonFunctions cf;

    /**
     * These hold the arguments of the last onDownloadStart, so that permissionGranted can repeat
     * that download after the asynchronous permission request returns.
     */
    String downloadUrl;
    String userAgent, contentDisposition, mimeType;
    long contentLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_web_sports);
        // Binding must follow setContentView, because the views are looked up by id in the
        // inflated layout.
        ButterKnife.bind(this);

        setHeader();

        cf = new CommonFunctions(this);
        // Nammu must be initialised before onDownloadStart checks or requests permissions.
        Nammu.init(this);

        // If the intent has no "url" extra, the literal "Empty" is stored and later passed to
        // loadUrl as it stands.
        url = getIntent().getExtras().getString("url", "Empty");
        urlLoading = url;
        tvTitle.setText("");

        // The page stays hidden behind the loader until the first onPageFinished. The arrow is
        // made unclickable here, after setHeader, because setting a click listener in setHeader
        // makes the view clickable again.
        wvWeb.setVisibility(View.GONE);
        rlLoader.setVisibility(View.VISIBLE);
        llHome.setVisibility(View.VISIBLE);
        ivBack.setClickable(false);

        wvWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvWeb.getSettings().setJavaScriptEnabled(true);//Set to true to use Javascript
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        wvWeb.getSettings().setLoadsImagesAutomatically(true);

        // Remote WebView debugging is switched on only when the app is built debuggable, and only
        // from KitKat, where the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        // From Lollipop, compatibility mode lets an https page load some http subresources instead
        // of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        wvWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.d("Started", "Loading");
                System.out.println("Loading url" + url);

                // This is stored before any branch, so the back and home handlers see the page
                // that was started even when the load is stopped just below.
                urlLoading = url;
                // Every URL containing "VoucherPrint" matches here. The print dialog is raised
                // from onPageFinished, once the page has loaded.
                if(url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher")
                        || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint")
                        || url.contains("/SportsVoucherPrint")){

                    pbLine.setVisibility(View.VISIBLE);
                }

                else if(url.contains("/FlightVoucherDownload") || url.contains("VoucherDownload") || url.contains("/DownloadHotelVouchers")
                        || url.contains("/DownloadSportsVoucher") || url.contains("/TransfersVoucherDownload")
                        || url.contains("/SightVoucherDownload") || url.contains("/DownloadStaticTicketVoucher")){

                    pbLine.setVisibility(View.VISIBLE);
               }
               else{
                    if (url.equals("https://api.travel.example/" + CommonFunctions.lang)
                            || url.equals("https://api.travel.example/")
                            || url.equals("https://www.travel.example/" + CommonFunctions.lang)
                            || url.equals("https://www.travel.example/" + CommonFunctions.lang + "/")
                            || url.equals("https://www.travel.example/")) {
                        wvWeb.stopLoading();
                        HomeActivity.start(SportsWebActivity.this, true);
                    } else if (url.contains("Flight/RetryPayment?")
                            || url.contains("RetryBooking=True")
                            || url.contains("TransfersPaxDetails")
                            || url.contains("Retry=True")
                            || url.contains("hotelPax") || url.contains("CartPax")
                            || url.contains("SportsPassenger") || url.contains("DynamicPackagePassenger")
                            || url.contains("SightPaxDetails")) {
                        wvWeb.stopLoading();
                        HomeActivity.start(SportsWebActivity.this, true);
                    } else {
                        pbLine.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageStarted(view, null, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("Finished", "Loading" + url);

                // Every finished load reveals the page and re-enables the arrow. removeAllViews
                // empties the loader for good, so later loads show only the thin bar.
                pbLine.setProgress(100);
                wvWeb.setVisibility(View.VISIBLE);
                rlLoader.setVisibility(View.GONE);
                rlLoader.removeAllViews();
                ivBack.setClickable(true);

                // Hiding is delayed by 150 ms so that the full bar at 100 is visible briefly
                // before it disappears.
                new Handler().postDelayed(() -> pbLine.setVisibility(View.GONE), 150);
                super.onPageFinished(view, url);

                Logger.e("onPageFinished", "url == " + url);
                if(url.contains("/FlightVoucherPrint") || url.contains("VoucherPrint") || url.contains("/PrintFlightVoucher")
                        || url.contains("/HotelVoucherPrint") || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint")
                        || url.contains("/SportsVoucherPrint")){

                    // Printing waits until the page has finished, so the print adapter renders the
                    // fully loaded voucher.
                    createWebPrintJob(view);
                 }
             }

            @Override
            public void onLoadResource (WebView view, String url){
                super.onLoadResource(view, url);

                // Below 40 the progress is scaled by 1.5 using integer arithmetic: 20 shows 30,
                // and 39 shows 58. From 40 on, the raw value is shown, so 40 shows 40.
                if (wvWeb.getProgress() < 40)
                    pbLine.setProgress(wvWeb.getProgress() * 3 / 2);
                else
                    pbLine.setProgress(wvWeb.getProgress());
            }
        });

        // The listener is attached before loadUrl, so a first URL that resolves to a download is
        // also caught.
        wvWeb.setDownloadListener(this);
        wvWeb.loadUrl(url);
    }

    private void setHeader() {
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(view -> {

            // While a PaymentProgress page is the latest started URL, the arrow does nothing.
            if (!urlLoading.contains("/PaymentProgress?")) {

                // This tests the same substrings as onBackPressed, so any change to the list must
                // be made in both places. A match leaves for the native home screen instead of web
                // history.
                if (urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher")
                        || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher")
                        || urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher")
                        || urlLoading.contains("/FlightPayLater?TransactionId=")
                        || urlLoading.contains("staticPackageTicket") || urlLoading.contains("DynamicPackagePaymentRetry")
                        || urlLoading.contains("SightPaymentRetry") || urlLoading.contains("TransfersPaxDetails")
                        || urlLoading.contains("/GeneralBookingFailure?")
                        || urlLoading.contains("TransfersPaymentRetry")){
                    wvWeb.stopLoading();

                    HomeActivity.start(this, true);
                }

                else {

                    // The current load is stopped and one history entry is popped; with no history
                    // left, the activity closes.
                    if (wvWeb.canGoBack()) {
                        wvWeb.stopLoading();
                        wvWeb.goBack();
                    } else
                        finish();
                }
            }
        });

        llHome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // The home button is also ignored during PaymentProgress. Otherwise it starts
                // HomeActivity in a new task, and finishAffinity closes this activity and those
                // below it that share its affinity.
                if(!urlLoading.contains("/PaymentProgress?")) {

                    wvWeb.stopLoading();
                    Intent intent = new Intent(SportsWebActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {

        // Passing true also deletes disk-cached files. destroy comes last, because the WebView
        // cannot be used after it.
        wvWeb.clearCache(true);
        wvWeb.clearFormData();
        wvWeb.destroy();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // super is never called, so system back has no default effect; during PaymentProgress it
        // does nothing at all.
        if (!urlLoading.contains("/PaymentProgress?")){

            if(urlLoading.contains("/Flight/ShowTicket") || urlLoading.contains("/Hotel/Voucher")
                    || urlLoading.contains("/FlightTicket") || urlLoading.contains("/HotelVoucher")
                    || urlLoading.contains("/TransfersVoucher") || urlLoading.contains("/SportsVoucher")
                    || urlLoading.contains("/FlightPayLater?TransactionId=")
                    || urlLoading.contains("staticPackageTicket") || urlLoading.contains("DynamicPackagePaymentRetry")
                    || urlLoading.contains("TransfersPaxDetails") || urlLoading.contains("TransfersPaymentRetry")
                    || urlLoading.contains("/GeneralBookingFailure?") || urlLoading.contains("SightPaymentRetry")){
                wvWeb.stopLoading();

                HomeActivity.start(this, true);
            }

            else {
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
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {

        // Only these five paths print the current page. Unlike onPageStarted there is no bare
        // "VoucherPrint" test, so other print-like URLs go the download route.
        if(url.contains("/FlightVoucherPrint") || url.contains("/PrintFlightVoucher")
                || url.contains("/HotelVoucherPrint")
                || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint")
                || url.contains("/SportsVoucherPrint")){
            createWebPrintJob(wvWeb);

        }

        else {

            // The arguments are stored so permissionGranted can download the same file once the
            // permissions come back.
            downloadUrl = url;
            this.userAgent = userAgent;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
            this.contentLength = contentLength;

            Logger.e("onDownloadStart", "onDownloadStart == " + url);
            List<String> permissionsList = new ArrayList<>();
            // Write access is always requested; read access is added from API 16, where that
            // permission was introduced.
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 16)
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            String[] permissionsArr = permissionsList.toArray(new String[permissionsList.size()]);
            // If both permissions are held, the download starts at once. Otherwise a rationale
            // dialog appears when either permission calls for one; if not, the request goes
            // straight out. Results return through onRequestPermissionsResult to
            // permissionCallback.
            if (Nammu.hasPermission(SportsWebActivity.this, permissionsArr)) {
                downLoadTicket(url, userAgent, contentDisposition, mimeType, contentLength);
            } else {
                if (Nammu.shouldShowRequestPermissionRationale(SportsWebActivity.this, permissionsArr[0])
                        || Nammu.shouldShowRequestPermissionRationale(SportsWebActivity.this, permissionsArr[1])) {
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                            .setTitle(R.string.permission)
                            .setMessage(R.string.permission_msg)
                            .setPositiveButton(getString(R.string.permission_btn), (dialog, which) -> {
                                Nammu.askForPermission(SportsWebActivity.this, permissionsArr, permissionCallback);
                            })
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                // Cancel drops the download. The stored fields stay until the next
                                // onDownloadStart overwrites them.
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    Nammu.askForPermission(SportsWebActivity.this, permissionsArr, permissionCallback);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //Now Nammu is aware of the results !
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On a grant, the callback downloads using the stored fields; on a refusal, it only shows a
     * toast.
     */
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            Logger.e("permissionGranted", "permissionGranted");

            downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
        }

        @Override
        public void permissionRefused() {
            Utils.showToast(SportsWebActivity.this, getString(R.string.permission_toast_msg));
        }
    };

    private void downLoadTicket(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {

        Logger.e("downLoadTicket", "downLoadTicket == " + url);

        // The request carries the WebView's cookies for this URL and its user agent, so the server
        // receives the same session as the page.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        // The title and the saved file name are both guessed from the URL, the Content-Disposition
        // header and the MIME type.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the public Downloads folder, with a notification shown while it runs
        // and after it completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // enqueue only queues the download, so the toast appears before the transfer has finished.
        dm.enqueue(request);

        Utils.showToast(SportsWebActivity.this, getString(R.string.downloading_file));
    }

    /**
     * Prints whatever page the given WebView currently holds, using a job named after the app plus
     * " Print" and default print attributes.
     */
    private void createWebPrintJob(WebView webView) {

        Logger.e("createWebPrintJob", "createWebPrintJob");
        //create object of print manager in your device
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        //create object of print adapter
        PrintDocumentAdapter printAdapter = null;

        // From Lollipop the adapter takes a document name; older versions use the no-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = webView.createPrintDocumentAdapter("MyDocument");

        } else {
            printAdapter = webView.createPrintDocumentAdapter();
        }

        //name of the print job
        String jobName = getString(R.string.app_name) + " Print";

        //open print dialog
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}
