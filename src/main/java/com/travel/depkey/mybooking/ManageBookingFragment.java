/*
 * Lets a user reach their bookings in three ways: signing in with email and password, asking for a
 * password reset, or looking up one booking by reference number plus a phone number or email. Each
 * success is reported to the host activity as an integer code passed to onbookingclicked. The code
 * is 2 after sign-in or a positive device check, 3 after a valid reference lookup, and 2 or 4 for
 * a user already signed in. Sign-in and reset requests go through Authetications, which answers in
 * onLogin and onForgotPassword. The loader dialog built in onViewCreated is shown before each
 * request and closed in those callbacks. When no user is signed in, a device-ID request to the
 * server decides whether to skip straight past this screen.
 */
package com.travel.depkey.mybooking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.travel.depkey.R;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageBookingFragment extends Fragment implements Authetications.Callback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares them. onViewBooking writes them before it sends code 3, and
     * countryCode keeps its leading plus sign here.
     */
    public static String reference, email, phone,countryCode;
    /**
     * Assigned in onAttach by casting the host activity; that runs before onCreateView, which may
     * already call it.
     */
    public BookingClickEvent bookingClickEvent;
    Unbinder unbinder;
    /**
     * Translucent full-screen loader, created once per view in onViewCreated.
     */
    Dialog loaderDialog;
    /**
     * Copy of the fromProfile argument; only the exact value "1" selects code 2 for a signed-in
     * user.
     */
    String fromProfile;
    public ManageBookingOnclick manageBookingOnclick;
    Activity act;
    @BindView(R.id.etEmail)
    CustomEditText etEmail;
    @BindView(R.id.etPassword)
    CustomEditText etPassword;

    @BindView(R.id.btnLogin)
    CustomButton btnLogin;
    @BindView(R.id.tvForgotPassword)
    CustomTextView tvForgotPassword;
    /**
     * Bound to the llLoginMyBookingFragment layout; it and llForgot are swapped so that one panel
     * shows at a time.
     */
    @BindView(R.id.llLoginMyBookingFragment)
    LinearLayout rlLogin;
    @BindView(R.id.etReferenceNo)
    CustomEditText etReferenceNo;
    @BindView(R.id.etRefEmail)
    CustomEditText etRefEmail;
    @BindView(R.id.tvCountryCode)
    CustomTextView tvCountryCode;
    @BindView(R.id.etPhone)
    CustomEditText etPhone;
    @BindView(R.id.btnViewBooking)
    CustomButton btnViewBooking;
    @BindView(R.id.btnForgotSubmit)
    CustomButton btnForgotSubmit;
    @BindView(R.id.etForgotEmail)
    CustomEditText etForgotEmail;
    @BindView(R.id.btnLoginHere)
    CustomButton btnLoginHere;
    @BindView(R.id.llForgot)
    LinearLayout llForgot;

    private String mParam1;
    private String mParam2;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;


    public ManageBookingFragment() {
    }

    /**
     * Stores only param1 and param2. onCreateView also reads a fromProfile argument, so for a
     * signed-in user that key must be added too, or the equals call there throws on null.
     */
    public static ManageBookingFragment newInstance(String param1, String param2) {
        ManageBookingFragment fragment = new ManageBookingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manage_booking, container, false);
        CommonFunctions.loadAssets(getActivity());
        // Binding has to come before setDefaultCountryCode, which is handed tvCountryCode and
        // would otherwise get null.
        unbinder = ButterKnife.bind(this, view);
        Utils.setDefaultCountryCode(getActivity(), tvCountryCode);
        // getArguments() must be non-null here even for signed-out users, since it is dereferenced
        // unconditionally.
        fromProfile = getArguments().getString("fromProfile");
        // A signed-in user is sent on at once, for example fromProfile "1" gives code 2 and "0"
        // gives code 4. A signed-out user sees the forms unless the device check below forwards
        // them.
        if (PreferenceUtils.isLogined(getActivity())) {
            if (fromProfile.equals("1")) {
                bookingClickEvent.onbookingclicked(2);
            }else {
                bookingClickEvent.onbookingclicked(4);

            }
        } else {
            checkboobking();
        }
        return view;
    }

    /**
     * Sends this device's ID with the stored access token as a bearer header. Only the exact reply
     * text true forwards with code 2. Any other reply, a network error or an exception leaves the
     * forms on screen, with the problem only printed.
     */
    private void checkboobking() {
        try {
            String url = "https://api.travel-booking.example/api/MyBooking/ShowMyBookingForApp?DeviceID=" + Utils.getDeviceId(getActivity());
            StringRequest jsObjRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        if (response.equals("true")) {
                            bookingClickEvent.onbookingclicked(2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();


                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    return headers;
                }
            };
            // A new request queue is created for every check rather than shared.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // It must exist before any click, because onLoginClick and onSubmitClick show it.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.loader);
        // Back presses cannot close the loader, so the Authetications callbacks are what dismiss
        // it.
        loaderDialog.setCancelable(false);

    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick() {
        // The email is trimmed, but the password is kept exactly as typed, surrounding spaces
        // included.
        final String strEmail = etEmail.getText().toString().trim();
        final String strPass = etPassword.getText().toString();
        boolean isFormFiledValid = true;
        // Both checks always run, so both fields can show errors together; the request goes out
        // only when both pass.
        if (TextUtils.isEmpty(strEmail) || !Utils.isValidEmail(strEmail)) {
            isFormFiledValid = false;
            etEmail.setError(getString(R.string.error_invalid_email));
        }
        if (TextUtils.isEmpty(strPass)) {
            isFormFiledValid = false;
            etPassword.setError(getString(R.string.error_invalid_pass));
        }
        if (isFormFiledValid) {
            loaderDialog.show();
            // The answer arrives in onLogin, which also dismisses the loader.
            new Authetications(getActivity(), this).login(strEmail, strPass);
        }
    }
    @OnClick(R.id.ivBack)
    public void onBackClick() {
        manageBookingOnclick.onClicked();
    }

    /**
     * Hides the sign-in panel and shows the reset panel; onLoginHereClick swaps them back.
     */
    @OnClick(R.id.tvForgotPassword)
    public void onForgotPasswordClick() {
        rlLogin.setVisibility(View.GONE);
        llForgot.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnLoginHere)
    public void onLoginHereClick() {
        rlLogin.setVisibility(View.VISIBLE);
        llForgot.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnForgotSubmit)
    public void onSubmitClick() {
        // Unlike the sign-in email, this value is not trimmed before validation.
        String strEmail = etForgotEmail.getText().toString();
        boolean isFormFiledValid = true;
        if (TextUtils.isEmpty(strEmail) || !Utils.isValidEmail(strEmail)) {
            isFormFiledValid = false;
            etForgotEmail.setError(getString(R.string.error_invalid_email));
        }
        if (isFormFiledValid) {
            loaderDialog.show();
            // Answered in onForgotPassword, which closes the loader.
            new Authetications(getActivity(), this).forgotPassword(strEmail);
        }
    }

    @OnClick(R.id.tvCountryCode)
    public void onCountryCodeClick() {
        Utils.showMobileCodeDialog(getActivity(), tvCountryCode);
    }

    /**
     * The static fields are filled before validation, so they hold the latest input even when the
     * lookup is rejected.
     */
    @OnClick(R.id.btnViewBooking)
    public void onViewBooking() {
        boolean isFormFiledValid = true;
        reference = etReferenceNo.getText().toString();
        email = etRefEmail.getText().toString().trim();
        phone = etPhone.getText().toString();
        countryCode = tvCountryCode.getText().toString();

        // An empty reference stops both branches below, so neither the phone nor the email is
        // checked.
        if (TextUtils.isEmpty(reference)) {
            isFormFiledValid = false;
            etReferenceNo.setError(getString(R.string.err_ref_no_required));
            Utils.textChangeListener(etReferenceNo);
        }
        // Phone is tried first, and email is checked only when it fails. A phone of 5 to 15
        // characters therefore wins even when an email is also typed. A failing phone check still
        // marks the phone field with an error before the email branch runs.
        if (isFormFiledValid && isValidPhone(phone)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("byReference", true);
            bundle.putBoolean("referenceByEmail", true);
            bundle.putString("email", "");
            bundle.putString("reference", reference);
            // The plus sign is stripped here, so +91 becomes 91, while the static countryCode
            // keeps it.
            bundle.putString("countryCode",tvCountryCode.getText().toString().replace("+",""));
            bundle.putString("phone", phone);
            bookingClickEvent.onbookingclicked(3);
        }else if(isFormFiledValid && isValidEmail(email)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("byReference", true);
            bundle.putBoolean("referenceByEmail", true);
            bundle.putString("email", email);
            bundle.putString("reference", reference);
            bundle.putString("countryCode","");
            bundle.putString("phone", "");
            bookingClickEvent.onbookingclicked(3);
        }
    }

    /**
     * Returns true only for a non-empty string that Utils.isValidEmail accepts; on failure it
     * always marks etRefEmail, whatever string was passed.
     */
    private boolean isValidEmail(String strEmail) {
        boolean isFormFiledValid = true;
        if (!TextUtils.isEmpty(strEmail) && Utils.isValidEmail(strEmail)) {
            isFormFiledValid = true;
        } else {
            etRefEmail.setError(getString(R.string.error_invalid_email));
            Utils.textChangeListener(etRefEmail);
            isFormFiledValid = false;
        }
        return isFormFiledValid;
    }

    /**
     * Accepts 5 to 15 characters after outer whitespace is trimmed. For example, 12345 passes,
     * while 1234 and any 16-character string fail. Only the length is checked, not whether the
     * characters are digits.
     */
    private boolean isValidPhone(String phone) {
        boolean isFormFiledValid = true;
        if (TextUtils.isEmpty(phone) || TextUtils.getTrimmedLength(phone) < 5 || TextUtils.getTrimmedLength(phone) > 15) {
            etPhone.setError(getString(R.string.error_invalid_number));
            Utils.textChangeListener(etPhone);
            isFormFiledValid = false;
        } else {
            isFormFiledValid = true;
        }
        return isFormFiledValid;
    }

    /**
     * Only the exact, case-sensitive string True counts as signed in. Then the two membership
     * values are saved and code 2 is sent. Any other value, or a missing key caught as
     * JSONException, leaves the form as it is with no message.
     */
    @Override
    public void onLogin(JSONObject jsonObject) {
        loaderDialog.dismiss();
        try {
            if ("True".equals(jsonObject.getString("IsLoginUser"))) {
                PreferenceUtils.setMemberShipExpiry(getActivity(), jsonObject.getString("paidMembershipExpiry"));
                PreferenceUtils.setExpiryDays(getActivity(), jsonObject.getString("RemainingPlanExpiryDays"));
                startMyBookingActivity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an activity that implements both nested interfaces, or these casts
        // throw ClassCastException at attach.
        act = (Activity) context;
        bookingClickEvent = (BookingClickEvent) act;
        manageBookingOnclick = (ManageBookingOnclick) act;

    }

    /**
     * This fragment sends codes 2, 3 and 4; what each code shows is decided by the host.
     */
    public interface BookingClickEvent {
        void onbookingclicked(int position);
    }
    public interface ManageBookingOnclick {
        void onClicked();
    }

    /**
     * Status is compared ignoring case, and Success and EmailId Not Exist each show an alert. Any
     * other status, or a null result, only closes the loader.
     */
    @Override
    public void onForgotPassword(JSONObject jsonObject) {
        loaderDialog.dismiss();
        if (jsonObject != null) {
            try {
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                    showAlert(getString(R.string.forgot_password_link));

                } else if (jsonObject.getString("Status").equalsIgnoreCase("EmailId Not Exist")) {
                    showAlert(getString(R.string.email_not_registered));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The alert cannot be closed by back or by an outside touch. Its OK button also finishes the
     * host activity, so both reset outcomes end the screen.
     */
    public void showAlert(String message) {
        //Show Alert
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.error_title));
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            dialog.dismiss();
            getActivity().finish();
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends the same code 2 as the positive device check.
     */
    private void startMyBookingActivity() {
        bookingClickEvent.onbookingclicked(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreateView; every bound view field is null afterwards.
        unbinder.unbind();
    }

}
