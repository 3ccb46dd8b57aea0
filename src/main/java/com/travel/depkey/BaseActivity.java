/*
 * Shared base for activities: onCreate applies the saved locale, sets the orientation and builds a
 * full-screen loader dialog that showProgress and dismissProgress toggle. Each instance is
 * registered with the SyncUtils singleton as a SyncListener from onStart until onDestroy, and its
 * four callbacks are empty so subclasses override only those they need.
 */
package com.travel.depkey;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.travel.depkey.sync.SyncListener;
import com.travel.depkey.sync.SyncUtils;

import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements SyncListener {
    int pos=-1;
    public Dialog loaderDialog;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.loadLocale(this);

        // Only API 26 (Android O) leaves orientation unspecified; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

         // Made non-cancelable, so a back press does not close it; only dismissProgress does.
         loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
         loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         loaderDialog.getWindow().setGravity(Gravity.TOP);
         loaderDialog.setContentView(R.layout.dialog_loader);
         loaderDialog.setCancelable(false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        SyncUtils.get().addSyncListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog is not left attached to a destroyed
        // window.
        dismissProgress();
        super.onDestroy();
        SyncUtils.get().removeSyncListener(this);
    }

    @Override
    public void onSend(int requestCode) {

    }

    @Override
    public void onComplete(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, Map<String, String> headers, Object result) {

    }

    @Override
    public void onError(int requestCode, VolleyError error) {

    }

    /**
     * Both guards make repeat calls harmless: show is skipped when the dialog is already visible,
     * and dismiss is skipped when it is already hidden.
     */
    public void showProgress() {
        if(loaderDialog != null && !loaderDialog.isShowing()) {
            loaderDialog.show();
        }
    }

    public void dismissProgress() {
        if(loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

}
