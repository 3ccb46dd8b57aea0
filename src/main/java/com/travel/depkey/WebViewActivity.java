/*
 * Shows a general web page, such as terms or a privacy policy, from the "url" intent extra, with a
 * title picked from the URL and a home button that returns to HomeActivity. Its WebViewClient
 * keeps links inside the WebView, drives the line progress bar and records the started URL.
 * Downloads take a route like WebActivity's: voucher print URLs open the print dialog, others wait
 * for storage permission through Nammu and are then queued with DownloadManager, with the request
 * parameters parked in fields across the prompt.
 */
package com.travel.depkey;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.travel.depkey.nammu.Nammu;
import com.travel.depkey.nammu.PermissionCallback;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;

public class WebViewActivity extends Activity implements DownloadListener {
    WebView wvWeb;
    ProgressBar pbLine;
    RelativeLayout rl_home;
    CommonFunctions cf;
    String url;
    /**
     * Seeded with the start URL and overwritten by each onPageStarted.
     */
    String urlLoading;
    /**
     * downloadUrl through mimeType carry the pending download from onDownloadStart to
     * permissionCallback.
     */
    String downloadUrl;
    String userAgent;
    String contentDisposition;
    long contentLength;
    String mimeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_web_view);
        Nammu.init(this);
        // url must be set before setHeader, which picks the title from it.
        url = getIntent().getExtras().getString("url", "Empty");
        urlLoading = url;
        pbLine = findViewById(R.id.pbLine);
        // rl_home is looked up before setHeader because setHeader attaches its click listener.
        rl_home = findViewById(R.id.rl_home);
        rl_home.setVisibility(View.VISIBLE);
        setHeader();
        cf = new CommonFunctions(this);
        // wvWeb can be found after setHeader, which reads it only inside the home click listener.
        wvWeb = findViewById(R.id.wvContact);
        wvWeb.setWebChromeClient(new WebChromeClient());
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setLoadWithOverviewMode(true);
        // With wide viewport off the page lays out at the view's own width; built-in zoom controls
        // are off too.
        wvWeb.getSettings().setUseWideViewPort(false);
        wvWeb.getSettings().setBuiltInZoomControls(false);
        // With multiple windows unsupported, links aimed at a new window load in this same
        // WebView.
        wvWeb.getSettings().setSupportMultipleWindows(false);

        wvWeb.getSettings().setLoadsImagesAutomatically(true);
        wvWeb.setWebViewClient(new GWebviewClient());
        wvWeb.setDownloadListener(this);
        wvWeb.loadUrl(url);
    }

    /**
     * The title checks run in order and each overwrites the last, so a URL with both "Terms" and
     * "PrivacyPolicy" gets the privacy policy title; any other URL, including one with "payment",
     * keeps an empty title.
     */
    private void setHeader() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("");
        if (url.contains("payment")) {
            tvTitle.setText("");
        }
        if (url.contains("Terms") || url.contains("termsConditions")) {
            tvTitle.setText(getResources().getString(R.string.terms_and_conditions));
        }
        if (url.contains("PrivacyPolicy") || url.contains("privacyPolicy")) {
            tvTitle.setText(getResources().getString(R.string.privacy_policy));
        }
        ImageView btn_back = findViewById(R.id.ivBack);
        // The back arrow only finishes this activity; it does not step back through page history.
        btn_back.setOnClickListener(v -> finish());
        // Home stops loading, starts HomeActivity in a new task, and finishAffinity closes this
        // activity and those below it in the task that share its affinity.
        rl_home.setOnClickListener(v -> {
            wvWeb.stopLoading();
            Intent intent = new Intent(WebViewActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        });
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Log.e("onDownloadStart", "onDownloadStart");
        // Unlike WebActivity.onDownloadStart, this list includes the bare "VoucherPrint" term, so
        // any download URL containing it is printed rather than saved.
        if (url.contains("/FlightVoucherPrint") || url.contains("/PrintFlightVoucher") || url.contains("VoucherPrint") || url.contains("/HotelVoucherPrint")
                || url.contains("/SightVoucherPrint") || url.contains("/TransferVoucherPrint") || url.contains("/SportsVoucherPrint")) {
            createWebPrintJob(wvWeb);
        } else {
            // Saved so permissionCallback can replay the download once the user answers.
            downloadUrl = url;
            this.userAgent = userAgent;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
            this.contentLength = contentLength;
            Log.e("onDownloadStart", "onDownloadStart == " + url);
            ArrayList<String> permissionsArray = new ArrayList<>();
            permissionsArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissionsArray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] permissions = permissionsArray.toArray(new String[permissionsArray.size()]);
            // Same three-way choice as in WebActivity: download now, show the rationale dialog
            // first, or ask directly.
            if (Nammu.hasPermission(WebViewActivity.this, permissions)) {
                downLoadTicket(url, userAgent, contentDisposition, mimeType, contentLength);
            } else if (Nammu.shouldShowRequestPermissionRationale(WebViewActivity.this, permissions[0]) ||
                    Nammu.shouldShowRequestPermissionRationale(WebViewActivity.this, permissions[1])) {
                new AlertDialog.Builder(WebViewActivity.this, R.style.AppCompatAlertDialogStyle)
                        .setTitle(R.string.permission)
                        .setMessage(R.string.permission_msg)
                        .setPositiveButton(getString(R.string.permission_btn), (dialog, which) ->
                                Nammu.askForPermission(WebViewActivity.this, permissions, permissionCallback))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                Nammu.askForPermission(WebViewActivity.this, permissions, permissionCallback);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer to Nammu, which holds permissionCallback from
        // askForPermission.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            Log.e("permissionGranted", "permissionGranted");
            downLoadTicket(downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
        }

        @Override
        public void permissionRefused() {
            Utils.showToast(WebViewActivity.this, getString(R.string.permission_toast_msg));
        }
    };

    /**
     * Copies the WebView's cookies and user agent onto a DownloadManager request so the system
     * download uses the same session, and saves the file under the guessed name in public
     * Downloads with a completion notification.
     */
    private void downLoadTicket(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Log.e("downLoadTicket", "downLoadTicket == " + url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Utils.showToast(this, getString(R.string.downloading_file));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {
        Log.e("createWebPrintJob", "createWebPrintJob");
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                webView.createPrintDocumentAdapter("MyDocument") :
                webView.createPrintDocumentAdapter();
        printManager.print(getString(R.string.app_name) + " Print Test", printAdapter,
                new PrintAttributes.Builder().build());
    }

    /**
     * Handles navigation and progress for the WebView; unlike the client in WebActivity it never
     * sends the user to another screen.
     */
    private class GWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView itself load every link, so none is handed to
            // another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String urlLoading, Bitmap favIcon) {
            super.onPageStarted(view, urlLoading, favIcon);
            // The parameter shadows the field, so the qualified name is needed; a bare urlLoading
            // would only reassign the parameter.
            WebViewActivity.this.urlLoading = urlLoading;
            pbLine.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pbLine.setProgress(100);
            // The bar is filled to 100 and hidden 150 ms later so the full bar is briefly visible.
            new Handler().postDelayed(() -> pbLine.setVisibility(View.GONE), 150);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Same scaling as in WebActivity: progress under 40 is shown at 1.5 times, e.g. 30
            // shows 45, and from 40 on it is shown as is.
            if (wvWeb.getProgress() < 40) {
                pbLine.setProgress(wvWeb.getProgress() * 3 / 2);
            } else {
                pbLine.setProgress(wvWeb.getProgress());
            }
        }
    }

}
