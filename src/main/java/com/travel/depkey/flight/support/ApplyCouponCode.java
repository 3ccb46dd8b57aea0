/*
 * Sends a coupon code to the booking service's apply-coupon endpoint off the UI thread and passes
 * the raw response string back to the launching activity. The constructor records the request
 * values and registers the activity, which must implement CouponCodeInterface, as the static
 * listener. onPreExecute shows a non-cancelable loader, and doInBackground builds the JSON body
 * and posts it. onPostExecute dismisses the loader, forwards the result together with the isApply
 * flag, and clears the listener if it still refers to this activity.
 */
package com.travel.depkey.flight.support;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyCouponCode extends AsyncTask<Void, Void, String> {


    String flag, couponCode,modalityId;
    int transactionType;

    Activity activity;
    Dialog loaderDialog;
    public static CouponCodeInterface couponCodeInterface;
    /**
     * This flag is not sent in the request. It is only echoed back to the listener with the
     * result.
     */
    boolean isApply;

    public interface CouponCodeInterface {
        void onCouponadded(String response,boolean isApply);
    }

    public ApplyCouponCode(Activity activity, String flag, String couponCode, int transactionType,String modalityId,boolean isApply) {
        this.activity = activity;
        this.flag = flag;
        this.couponCode = couponCode;
        this.transactionType = transactionType;
        this.modalityId = modalityId;
        this.isApply = isApply;
        couponCodeInterface = (ApplyCouponCode.CouponCodeInterface) activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        loaderDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        loaderDialog.show();

    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            String strUrl = "https://api.booking-service.example/api/PreBookingOffer/ApplyCouponCode";


            String couponJson = String.valueOf(getCouponCodeJsonObject(flag, couponCode, transactionType, modalityId));

            // The sports transaction type sends the search id held in
            // CommonFunctions.strSportsSID. Every other type sends the common search id from
            // preferences.
            if (transactionType == 12) //sports
                return new HttpHandler().makeServiceCall_UTF_Res(strUrl, couponJson, PreferenceUtils.getAccessToken(activity), CommonFunctions.strSportsSID);
            else
                return new HttpHandler().makeServiceCall_UTF_Res(strUrl, couponJson, PreferenceUtils.getAccessToken(activity), PreferenceUtils.getCommonSearchId(activity));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when building or sending the request throws, in which case onPostExecute
        // delivers a null response to the listener.
        return null;
    }


    private JSONObject getCouponCodeJsonObject(String flag, String couponCode, int transactionType, String modalityId) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("UserId", PreferenceUtils.getUserID(activity));
            jsonObject.put("IsLoggedIn", PreferenceUtils.isLogined(activity));
            jsonObject.put("TransactionType", transactionType);
            jsonObject.put("CouponCode", couponCode);
            jsonObject.put("Flag", flag);
            // A null modality id is sent as an empty string, so the key is still present in the
            // body.
            jsonObject.put("ModalityId", modalityId != null ? modalityId : "");
            // TicketDataId and searchIds are always sent as empty strings.
            jsonObject.put("TicketDataId", "");
            jsonObject.put("searchIds","");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    @Override
    protected void onPostExecute(String resultItem) {
        super.onPostExecute(resultItem);

        if (loaderDialog.isShowing())
            loaderDialog.dismiss();

        // The response string, which may be null, is passed through without parsing, so checking
        // success is up to the listener.
        couponCodeInterface.onCouponadded(resultItem,isApply);
        if (couponCodeInterface == activity)
            couponCodeInterface = null;


    }



}
