/*
 * Shows the terms and conditions text fetched from a web API, with a blocking loader dialog shown
 * during the request. onCreate binds views through ButterKnife, builds the loader and starts
 * loadTermsAndConditions. The Volley callbacks dismiss the loader and then either render the
 * returned HTML or show an alert through showAlertDialog. The pending request is kept so onDestroy
 * can cancel it before the views are unbound.
 */
package com.travel.depkey;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsConditionsActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;

    @BindView(R.id.tvText)
    CustomTextView tvText;

    public Dialog loaderDialog;
    Unbinder unbinder;
    /**
     * Kept only so onDestroy can cancel the request if the screen closes before a callback runs.
     */
    private Request<String> pendingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.terms_and_condition));
        tvText.setMovementMethod(new ScrollingMovementMethod());

        // A full-screen translucent dialog that back or outside taps cannot dismiss; only the
        // request callbacks and onDestroy close it.
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);

        loadTermsAndConditions();
    }

    private void loadTermsAndConditions(){
        loaderDialog.show();
        Log.e("TermsConditionsActivity","URL == "+Utils.format("https://api.tripportal.example/api/Hotel/TermsAndConditions?Culture=%s", CommonFunctions.lang));
        // A GET with the current language code filled into the Culture parameter. A non-empty body
        // is parsed as JSON and its "Result" string is rendered as HTML; an empty body leaves the
        // text blank.
        StringRequest request = new StringRequest(Request.Method.GET, Utils.format("https://api.tripportal.example/api/Hotel/TermsAndConditions?Culture=%s", CommonFunctions.lang),
                (String response) -> {
                    Log.e("TermsConditionsActivity","response =="+response);
                    loaderDialog.dismiss();
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            tvText.setText(Utils.fromHtml(rootObject.getString("Result")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body or a missing "Result" key shows the no-data alert
                            // but keeps the screen open.
                            showAlertDialog(false, getString(R.string.no_data));
                        }
                    }
                },
                (VolleyError error) -> {
                    loaderDialog.dismiss();
                    // With no network response, a checkInternetStateError result of 1 means no
                    // connection and 2 a timeout; each shows an alert that finishes the screen,
                    // and any other value shows nothing.
                    if (error == null || error.networkResponse == null) {
                        if (Utils.checkInternetStateError(this, error) == 1) {
                            showAlertDialog(true, getString(R.string.error_network));
                        } else if (Utils.checkInternetStateError(this, error) == 2) {
                            showAlertDialog(true, getString(R.string.connection_time_out_error));
                        }
                        return;
                    }
                    // Authentication errors are handled by AppUtils. Of the remaining HTTP
                    // statuses, only 500 produces an alert.
                    if (AppUtils.checkAuthError(this, error)) {
                        return;
                    }
                    if (error.networkResponse.statusCode == 500) {
                        showAlertDialog(true, getString(R.string.error_app));
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        pendingRequest = request;
        SyncUtils.get().addToRequestQueue(request, "");
    }

    /**
     * back decides whether pressing OK also finishes the activity.
     */
    private void showAlertDialog(boolean back, String str) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(str)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (DialogInterface dialog, int id) -> {
                    dialog.dismiss();
                    if (back) {
                        finish();
                    }
                })
                .show();
    }

    @OnClick({R.id.ivBack})
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a late callback from touching views after unbind, and dismissing
        // a showing dialog keeps its window from leaking once the activity is gone.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

}
