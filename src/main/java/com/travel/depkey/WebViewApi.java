/*
 * Shows either the terms and conditions or the privacy policy text fetched from the travel API,
 * chosen by the "Type" intent extra. onCreate picks one of two loaders. Each loader sets the
 * title, posts an authenticated Volley request tagged with the current culture, and on success
 * joins the CmsDescription fields of the result array into the text view. Failed requests become a
 * blocking alert whose OK button closes the screen. ButterKnife binds the views in onCreate before
 * either loader runs, and both loaders write to tvTitle and tvText.
 */
package com.travel.depkey;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.hotel.activity.HotelResultActivity;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebViewApi extends AppCompatActivity {


    /**
     * Action codes for the OK button in showAlertDialog: NORMAL only dismisses, ISFINISH closes
     * the screen, ISRESULT opens the hotel results, and a code with no case in the switch only
     * dismisses.
     */
    private final int NORMAL=0, ISFINISH=1, ISRESULT = 2, ISLOYALTY =3;
    /**
     * Content selector read from the intent; it falls back to "Empty" when the extra is absent,
     * which makes onCreate close the screen.
     */
    String Type = "";

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_api);
        // Binding has to come before the loaders, since they set text on the bound views.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        Type = bundle.getString("Type","Empty");

        // Matching is a case-insensitive substring test with "terms" checked first, so "Terms" and
        // "termsAndPrivacy" both load the terms. A value matching none of the three leaves the
        // screen open with an empty body.
        if(Type.toLowerCase().contains("terms")){
            getTermsAndCondition();
        }else if (Type.toLowerCase().contains("privacy")){
            getPrivacyPolicy();
        }else if(Type.toLowerCase().contains("empty")){
            finish();
        }


    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }


    /**
     * Loads the terms text; the culture goes in the query string and the response is handled
     * asynchronously on the listeners below.
     */
    private void getTermsAndCondition(){

        tvTitle.setText(getResources().getString(R.string.terms_and_conditionss));

        StringRequest volleyStringRequest =new StringRequest(Request.Method.POST, "https://api.travel.example/api/Hotel/TermsAndConditions?Culture="+ CommonFunctions.lang,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("getTermsAndCondition","response: "+response);

                        // An empty body leaves the text view blank and shows no alert.
                        if(!TextUtils.isEmpty(response)){
                            // The response is a quoted, escaped JSON string; the log shows it without quotes and backslashes
                            String replaced = response.replaceAll("^.|.$","");
                            Log.d("Address Response", replaced.replace("\\",""));
                            try {
                                // The quoted string is decoded as JSON first, so escaped quotes
                                // and line breaks in the text stay as they were written.
                                JSONObject jsonObject =new JSONObject(  new JSONTokener(response).nextValue().toString());
                                // When status is false, nothing is written and the text view keeps
                                // its empty contents.
                                if(jsonObject.getBoolean("status")){
                                    JSONArray jsonArray =jsonObject.getJSONArray("result");
                                    String cmsDesc="";
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each element is fetched as a string and parsed into its
                                        // own object, so it must hold an object with a
                                        // CmsDescription key. A missing key throws, and the catch
                                        // below drops the whole text.
                                        JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                                        // The separator comes before every entry, so entries "A"
                                        // and "B" give " \n A \n B".
                                        cmsDesc = cmsDesc + " \n "+jsonObject1.getString("CmsDescription");
                                    }

                                    // fromHtml resolves tags and entities into styled text, and
                                    // String.valueOf keeps only its characters, so bold, links and
                                    // other spans are lost.
                                    String finalstr = String.valueOf(Html.fromHtml(cmsDesc));
                                    tvText.setText(finalstr);
                                }
                            }
                            catch (Exception e){
                                // A parse failure is only logged; the screen stays open with an
                                // empty body.
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("getTermsAndCondition","error: "+error);
                // When an HTTP response exists, the shared auth check runs first. If it reports
                // the error as handled, no alert is shown here.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(WebViewApi.this, error)) {
                        return;
                    }
                    // Status 500 gets the app-error message and any other status gets the network
                    // message; both close the screen on OK.
                    if(error.networkResponse.statusCode==500){
                        showAlertDialog(ISFINISH, getResources().getString(R.string.error_app));
                    }
                    else {
                        showAlertDialog(ISFINISH, getResources().getString(R.string.error_network));
                    }
                }else if (Utils.checkInternetStateError(WebViewApi.this,error) == 1) {
                    showAlertDialog(ISFINISH,getResources().getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(WebViewApi.this,error) == 2) {
                    showAlertDialog(ISFINISH,getResources().getString(R.string.connection_time_out_error));
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The token and search id are read from preferences each time Volley asks for
                // headers.
                params.put("Authorization","bearer "+ PreferenceUtils.getAccessToken(WebViewApi.this));
                params.put("SearchId", PreferenceUtils.getSearchId(WebViewApi.this));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The request is queued with an empty tag.
        SyncUtils.get().addToRequestQueue(volleyStringRequest,"");

    }
    /**
     * Loads the privacy policy with the same parsing and error handling as the terms loader; only
     * the endpoint and title differ.
     */
    private void getPrivacyPolicy(){

        tvTitle.setText(getResources().getString(R.string.privacy_policy));

        StringRequest volleyStringRequest =new StringRequest(Request.Method.POST, "https://api.travel.example/api/Hotel/PrivacyPolicy?Culture="+ CommonFunctions.lang,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("getTermsAndCondition","response: "+response);

                        if(!TextUtils.isEmpty(response)){
                            // The response is a quoted, escaped JSON string; the log shows it without quotes and backslashes
                            String replaced = response.replaceAll("^.|.$","");
                            Log.d("Address Response", replaced.replace("\\",""));
                            try {
                                JSONObject jsonObject =new JSONObject(  new JSONTokener(response).nextValue().toString());
                                if(jsonObject.getBoolean("status")){
                                    JSONArray jsonArray =jsonObject.getJSONArray("result");
                                    String cmsDesc="";
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                                        cmsDesc = cmsDesc + " \n "+jsonObject1.getString("CmsDescription");
                                    }
                                    String finalstr = String.valueOf(Html.fromHtml(cmsDesc));
                                    tvText.setText(finalstr);
                                }
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("getTermsAndCondition","error: "+error);
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(WebViewApi.this, error)) {
                        return;
                    }
                    if(error.networkResponse.statusCode==500){
                        showAlertDialog(ISFINISH, getResources().getString(R.string.error_app));
                    }
                    else {
                        showAlertDialog(ISFINISH, getResources().getString(R.string.error_network));
                    }
                }else if (Utils.checkInternetStateError(WebViewApi.this,error) == 1) {
                    showAlertDialog(ISFINISH,getResources().getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(WebViewApi.this,error) == 2) {
                    showAlertDialog(ISFINISH,getResources().getString(R.string.connection_time_out_error));
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization","bearer "+ PreferenceUtils.getAccessToken(WebViewApi.this));
                params.put("SearchId", PreferenceUtils.getSearchId(WebViewApi.this));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        SyncUtils.get().addToRequestQueue(volleyStringRequest,"");

    }

    /**
     * Shows a modal message whose OK button dismisses it and then runs the action selected by
     * type.
     */
    private void showAlertDialog(final int type, String message) {
        // A screen already closed shows no alert.
        if (isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // Because the dialog is not cancelable, back presses and outside taps can't close it; only
        // OK can, so the chosen action always runs.
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    switch (type){
                        case NORMAL:
                            break;
                        case ISFINISH:
                            finish();
                            break;
                        case ISRESULT:
                            Intent intent = new Intent(WebViewApi.this, HotelResultActivity.class);
                            // These flags clear the current task and the activities above the
                            // target before the hotel results open.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;

                    }
                }).show();
    }

}
