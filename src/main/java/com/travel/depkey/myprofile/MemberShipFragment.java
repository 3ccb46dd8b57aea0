/*
 * Shows how close the member's stored membership expiry is, lists the renewal plans fetched from
 * the server as selectable rows, and submits the chosen plan for renewal. onCreateView picks one
 * of three status messages from the stored expiry date, then starts GetRenewalList, whose rows
 * share the fields rbRenewal, validityPlanId and selectedPrice with the tap handlers. Renewal
 * starts only once the terms checkbox is ticked: MemberShipRenewal posts validityPlanId and then
 * either opens the returned payment page, or, for a free plan, keeps the returned member id and
 * runs PaidGuestDetails, which saves the new expiry date and returns to HomeActivity. The list and
 * renewal requests share one blocking loader dialog.
 */
package com.travel.depkey.myprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.login_register.model.MembershipRenewalResponse;
import com.travel.depkey.login_register.model.RenewalResponse;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberShipFragment extends Fragment {
    /**
     * View fields filled by ButterKnife.bind in onCreateView and set back to null by unbinder in
     * onDestroyView, so they must not be touched after the view is destroyed.
     */
    @BindView(R.id.btnCancel)
    CustomButton btnCancel;
    @BindView(R.id.llRenewalList)
    FlowLayout llRenewalList;
    @BindView(R.id.btnRenewal)
    CustomTextView btnRenewal;
    @BindView(R.id.txt_expired_date)
    CustomTextView txtExpiredDate;
    @BindView(R.id.txt_account_expired)
    CustomTextView txtAccountExpired;
    @BindView(R.id.tvTerms)
    CustomTextView tvTerms;
    @BindView(R.id.cbTerms)
    AppCompatCheckBox cbTerms;
    @BindView(R.id.txtPayNow)
    CustomTextView txtPayNow;

    Unbinder unbinder;

    /**
     * Radio button of the selected plan row. While it is null, the next row built by
     * GetRenewalList is checked as the default, and a row tap uses it to uncheck the previous
     * choice.
     */
    RadioButton rbRenewal;
    /**
     * Plan id sent as ValidityPlanId by MemberShipRenewal. It is set while the list is built and
     * on each row tap, and stays 0 until then.
     */
    long validityPlanId;
    CommonFunctions mCommonFunctions;
    Dialog loaderDialog;
    /**
     * Fee of the last tapped plan, written onto btnRenewal. It is set only by a row tap.
     */
    double selectedPrice;
    /**
     * Stays 0 when no date difference is available, which keeps the "expiring soon" branch below
     * from being taken.
     */
    int remainingDays = 0;
    /**
     * Filled from a free renewal response and put into the PaidGuestDetails query string.
     */
    String memberShipUniqueId = null, fromProfile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_renewel, container, false);
        unbinder = ButterKnife.bind(this, view);
        mCommonFunctions = new CommonFunctions(getActivity());
        ((HomeActivity) getActivity()).updateStatusBarColor("#588CC9");
        // Any language other than the default "en" lays the plan rows out right to left.
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
            llRenewalList.setRtl(false);
        } else {
            llRenewalList.setRtl(true);
        }
        // Must run before getRenewalList, because GetRenewalList.onPreExecute shows loaderDialog.
        initializeDialog();
        setTermsConditions();
        // getDateDifference returns the days left as text. Integer.parseInt throws
        // NumberFormatException on non-numeric text, which would abort view creation.
        if (null != CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(getActivity()))) {
            remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(getActivity())));
        }
        // Upper bound, in days, of the "expiring soon" window, read from preferences as text and
        // parsed like the value above.
        int expiryDays = Integer.parseInt(PreferenceUtils.getExpiryDays(getActivity()));
        // Picks one of three messages. An expired date gives the expired text. Otherwise, 1 to
        // expiryDays days left gives the expiring text, and anything else gives the plain renew
        // text. Example with expiryDays 30: 12 days left is expiring, while 45 or 0 days left is
        // renew.
        if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(getActivity()))) {
            txtAccountExpired.setText(getResources().getString(R.string.account_expired));
            txtExpiredDate.setText(getResources().getString(R.string.your_account_expired) + " " + CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(getActivity())) + " " + getResources().getString(R.string.must_be_renewed));
        } else {
            if (remainingDays > 0 && remainingDays <= expiryDays) {
                txtAccountExpired.setText(getResources().getString(R.string.account_expiring));
                txtExpiredDate.setText(getResources().getString(R.string.your_account_will_expired) + " " + CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(getActivity())) + " " + getResources().getString(R.string.must_be_renewed));
            } else {
                txtAccountExpired.setText(getResources().getString(R.string.renew_ur_account));
                txtExpiredDate.setText(getResources().getString(R.string.renewal_myprofile) + " " + CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(getActivity())));
            }
        }
        // Started after the status text is set. The loader it shows covers the screen until the
        // plan list arrives.
        getRenewalList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a rebuilt view checks its first plan row again instead of referring to a
        // radio button from the destroyed layout.
        rbRenewal = null;
        // Unbinding nulls the bound fields and detaches the click listeners. A second unbind on
        // the same binding throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Builds the shared full-window loader with a translucent theme, no title, and top gravity.
     * Because it is not cancelable, the back key cannot close it, so only the request handlers
     * dismiss it.
     */
    private void initializeDialog() {
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
    }

    /**
     * Turns the localized terms sentence into text with two clickable, colored, bold ranges at
     * fixed character offsets per language. The offsets must be changed together with the string
     * resource. Ranges past the text length make setSpan throw IndexOutOfBoundsException, and
     * shifted text makes the links cover the wrong words.
     */
    private void setTermsConditions() {
        SpannableString spanTxt;
        int endTerms, endPrivacy;
        spanTxt = new SpannableString(getResources().getString(R.string.terms_and_condition_register));

        // Opens the terms page with the Flight flag set and the Hotel and Sports flags cleared.
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), TermsConditionHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);
            }

            // Keeps the default link drawing from super but turns off the underline. The bold and
            // color spans below give the link its look.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Opens the privacy page with the same three flags as the terms link.
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), PrivacyPolicyHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Character offsets of the terms and privacy links inside the localized text
        if (CommonFunctions.lang.equals("en")) {
            endTerms = 88;
            endPrivacy = 112;
            // Example for English: terms clicks cover characters 66 to 87 and privacy 110 to 123,
            // since span ends are exclusive.
            spanTxt.setSpan(termsClick, 65 + 1, endTerms, 0);
            spanTxt.setSpan(privacyClick, endPrivacy - 2, endPrivacy + 12, 0);
            spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 65 + 1, endTerms, 0);
            spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), endPrivacy - 2, (endPrivacy + 12), 0);
            spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 65 + 1, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new StyleSpan(Typeface.BOLD), endPrivacy - 2, (endPrivacy + 12), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Example for other languages: terms clicks, color and bold cover characters 63 to 78.
            // Privacy clicks and bold cover 94 to 108, but the color stops at 107 because its end
            // is endPrivacy - 1.
            endTerms = 79;
            endPrivacy = 109;
            spanTxt.setSpan(termsClick, 63, endTerms, 0);
            spanTxt.setSpan(privacyClick, 94, endPrivacy, 0);
            spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 63, endTerms, 0);
            spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 94, endPrivacy - 1, 0);
            spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 63, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 94, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(spanTxt, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);


    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        // Returns to the previous fragment on the activity's back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        // Leaves through HomeActivity.start rather than popping the back stack like the back
        // arrow.
        HomeActivity.start(getActivity(), true);
    }

    /**
     * Sends whatever validityPlanId currently holds, which is still 0 if no plan list has loaded.
     * An unticked checkbox only shows an alert and sends nothing.
     */
    @OnClick(R.id.llRenewel_btn)
    public void onRenewalClick() {
        if (cbTerms.isChecked()) {
            new MemberShipRenewal().execute();
        } else {
            mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
        }

    }

    private void getRenewalList() {
        new GetRenewalList().execute();
    }

    private void getRenewGuestDetails() {
        new PaidGuestDetails().execute();
    }

    /**
     * Fetches the plan list off the main thread and builds one tappable row per plan into
     * llRenewalList.
     */
    protected class GetRenewalList extends AsyncTask<Void, Void, List<RenewalResponse>> {
        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected List<RenewalResponse> doInBackground(Void... voids) {
            // Starts as an empty string so the log call in the catch block has a value even when
            // the request itself throws.
            String response = "";
            try {
                HttpHandler sh = new HttpHandler();
                // Making a request to url and getting response
                response = sh.makeServiceCallget("https://api.travel-club.example/api/Common/GetPaidGuestRegistrationFee", PreferenceUtils.getAccessToken(getActivity()));
                // Gson reads the body as a JSON array of plans. Any exception, including a
                // malformed body, is caught and turned into a null result.
                return new Gson().fromJson(response, new TypeToken<List<RenewalResponse>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("RenewalList Response", response);
                return null;
            }

        }

        @Override
        protected void onPostExecute(List<RenewalResponse> renewalResponse) {
            super.onPostExecute(renewalResponse);
            // Reads the static status code last stored by HttpHandler rather than a value tied to
            // this request.
            if (HttpHandler.statuscode == 401) {
                // When checkAuthError handles the 401 and returns true, the method returns at once
                // and skips the loader dismissal at the end.
                if (AppUtils.checkAuthError(getActivity())) return;
            } else {
                try {
                    // A null or empty list adds no rows and leaves the button text as it was.
                    if (renewalResponse != null && renewalResponse.size() > 0) {
                        for (int i = 0; i < renewalResponse.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflating with a null parent means the row root's own layout
                            // parameters are not applied until addView gives it defaults.
                            View view = getLayoutInflater().inflate(R.layout.row_renewal_list, null);
                            TextView txtRenewMonths = (TextView) view.findViewById(R.id.txtRenewMonths);
                            LinearLayout llRenewal = (LinearLayout) view.findViewById(R.id.llRenewal);
                            TextView txtRenewPrice = (TextView) view.findViewById(R.id.txtRenewPrice);
                            RadioButton radiobuttonRenewal = (RadioButton) view.findViewById(R.id.radiobuttonRenewal);
                            // Shows the English validity text for "en" and the Arabic field for
                            // any other language.
                            txtRenewMonths.setText(PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en") ? renewalResponse.get(i).getValidityInfo() : renewalResponse.get(i).getValidityInfoAr());
                            // Only the first row built while rbRenewal is null is checked. Later
                            // rows start unchecked.
                            if (rbRenewal == null) {
                                radiobuttonRenewal.setChecked(true);
                                rbRenewal = radiobuttonRenewal;
                            }
                            // The plan id and, below, the button price are taken from the first
                            // plan on every pass, so before any tap they match the checked first
                            // row. Example with fees 0 and 50: the first row is checked, the
                            // button reads the renew text, and Pay now is hidden.
                            validityPlanId = renewalResponse.get(0).getId();
                            // A positive fee is shown as a price. Zero or less is shown with the
                            // free registration label.
                            if (renewalResponse.get(i).getRegistraionFee() > 0) {
                                CommonFunctions.setPriceCurrency(getActivity(), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                            } else {
                                CommonFunctions.setPriceCurrencyWithLabels(getActivity(), getString(R.string.free_registration), txtRenewPrice, renewalResponse.get(i).getRegistraionFee());
                            }
                            if (renewalResponse.get(0).getRegistraionFee() > 0) {
                                txtPayNow.setVisibility(View.VISIBLE);
                                CommonFunctions.setPriceCurrency(getActivity(), btnRenewal, renewalResponse.get(0).getRegistraionFee());
                            } else {
                                txtPayNow.setVisibility(View.GONE);
                                btnRenewal.setText(getString(R.string.renew));
                            }
                            view.setTag(renewalResponse.get(i));
                            // Copied into an effectively final local so the click listener can
                            // read the index.
                            int finalI = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Moves the check from the previous row to this one, then
                                    // updates the plan id, the price, and the button in the same
                                    // way as the initial first-row setup.
                                    if (null != rbRenewal) {
                                        rbRenewal.setChecked(false);
                                    }
                                    radiobuttonRenewal.setChecked(true);
                                    rbRenewal = radiobuttonRenewal;
                                    validityPlanId = renewalResponse.get(finalI).getId();
                                    selectedPrice = renewalResponse.get(finalI).getRegistraionFee();
                                    if (renewalResponse.get(finalI).getRegistraionFee() > 0) {
                                        CommonFunctions.setPriceCurrency(getActivity(), btnRenewal, selectedPrice);
                                        txtPayNow.setVisibility(View.VISIBLE);
                                    } else {
                                        txtPayNow.setVisibility(View.GONE);
                                        btnRenewal.setText(getString(R.string.renew));
                                    }
                                }
                            });

                            // Rows are added in the order the server returned them.
                            llRenewalList.addView(view);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
            if (loaderDialog != null && loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
        }
    }

    /**
     * Posts the renewal for the selected plan and routes the user by the response: a free plan
     * goes to PaidGuestDetails, and a paid plan goes to the payment web page.
     */
    protected class MemberShipRenewal extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            JSONObject jsonObject = new JSONObject();
            try {
                // Besides the stored member id, user name, currency and language, the body sends
                // fixed values: UserId 0, PaymentId 0, and true for IsAppUser and IsRenewal.
                jsonObject.put("MembershipUniqueId", PreferenceUtils.getMemberShipId(getActivity()));
                jsonObject.put("UserId", 0);
                jsonObject.put("UserName", PreferenceUtils.getUserName(getActivity()));
                jsonObject.put("PaymentId", 0);
                jsonObject.put("IsAppUser", true);
                jsonObject.put("ValidityPlanId", validityPlanId);
                jsonObject.put("IsRenewal", true);
                jsonObject.put("DisplayCurrecncy", PreferenceUtils.getCurrency(getContext()));
                jsonObject.put("Culture", PreferenceUtils.getSharedValue(getActivity(), "Language", "en"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                HttpHandler httpHandler = new HttpHandler();
                response = httpHandler.serviceCallWithParamsHeader("https://api.travel-club.example/api/Account/MembershipPlanRenewal", jsonObject.toString(), PreferenceUtils.getAccessToken(getActivity()));
                Log.d("MemberShipReneResponse", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null when the call throws. onPostExecute then dismisses the loader and shows
            // the failure toast.
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Dismissed before the response is read, so the loader closes in every branch below.
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            Gson gson = new Gson();

            if (response != null) {
                MembershipRenewalResponse renewalResponse = gson.fromJson(response, MembershipRenewalResponse.class);
                // A free renewal needs no payment, so the returned member id is kept and the
                // updated plan details are fetched directly.
                if (renewalResponse.isIsFreeRegistration()) {
                    memberShipUniqueId = renewalResponse.getPaidUserInfo().getMembershipUniqueId();
                    getRenewGuestDetails();
                } else {
                    if (renewalResponse.getPaymentURL() != null) {
                        String paymentUrl = renewalResponse.getPaymentURL();
                        Log.d("Membership paymentUrl", paymentUrl);
                        // An empty payment URL opens nothing and shows no toast. Only a null URL
                        // leads to the failure toast.
                        if (!TextUtils.isEmpty(paymentUrl)) {
                            Intent intent = new Intent(getActivity(), RegisterWebActivity.class);
                            intent.putExtra("url", paymentUrl);
                            intent.putExtra("fromPax", false);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.membership_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Fetches the member's updated details after a free renewal. It shows no loader of its own.
     */
    protected class PaidGuestDetails extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = null;
            try {
                // The id is appended unencoded. If memberShipUniqueId is null, string
                // concatenation inserts the text "null".
                String url = "https://api.travel-club.example/api/Account/PaidGuestDetails?encMemberId=" + memberShipUniqueId;
                HttpHandler httpHandler = new HttpHandler();
                response = httpHandler.makeServiceCallget(url, PreferenceUtils.getAccessToken(getActivity()));
                Log.e("GuestDetails Response", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // getString throws JSONException when PlanExpiryDate is missing. That lands in
                    // the catch below, so nothing is saved and no navigation happens.
                    String planExpiryDate = jsonObject.getString("PlanExpiryDate");
                    // Stored before HomeActivity starts, so later reads of the expiry preference
                    // see the renewed date.
                    PreferenceUtils.setMemberShipExpiry(getActivity(), planExpiryDate);
                    Log.e("Membership Date", PreferenceUtils.getMemberShipExpiry(getActivity()));
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("fromRegister", false);
                    startActivity(intent);
                    Toast.makeText(getActivity(), getResources().getString(R.string.plan_renewed_success), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
