/*
 * Collects guest names and contact details for a hotel booking and passes them on to the payment
 * review screen. On creation the screen either logs in again after registration or posts a
 * passenger-details request straight away; each successful login callback here also posts that
 * request. The response is stored in passengerResponse, merged with any cached guest data, and
 * then setRoomDetails fills the room headers, builds one form block per room through addView and
 * fills the blocks with setPaxData. onContinueClick walks the same rooms and guests in the same
 * order, validates them and writes the values back into the response's passenger list by a running
 * counter. It then publishes the list through the static passengerResponse_, caches it and opens
 * the review screen. The stored membership state decides whether the continue button works or a
 * renew or register prompt is shown.
 */
package com.travel.depkey.hotel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.flight.helper.LoginUser;
import com.travel.depkey.login_register.RegisterActivity;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.HotelDetails;
import com.travel.depkey.model.hotel.PassengerDetail;
import com.travel.depkey.model.hotel.PassengerResponse;
import com.travel.depkey.model.hotel.RoomTypeDetail;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.Authetication;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.IsLoginCompleted;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.SocialLogin;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelPaxActivity extends BaseActivity implements Authetication.Callback, LoginUser.LoginCompleted, Authetications.Callback, IsLoginCompleted {

    @BindView(R.id.btn_next)
    CustomButton btn_next;

    @BindView(R.id.forgot_mail)
    CustomEditText forgot_mail;
    @BindView(R.id.edt_email)
    CustomEditText etEmail;
    @BindView(R.id.edt_password)
    CustomEditText etPassword;
    @BindView(R.id.btn_forgot)
    CustomButton btn_forgot;
    @BindView(R.id.btn_login)
    CustomButton btn_login;
    @BindView(R.id.forgot)
    CustomTextView forgot;
    @BindView(R.id.txt_login)
    CustomTextView txt_login;
    @BindView(R.id.pax_continue)
    CustomTextView pax_continue;

    @BindView(R.id.btn_register)
    CustomButton btn_register;
    String subTitle, title, fromRegister;
    SimpleDateFormat sdfPrint;
    @BindView(R.id.tv_check_in_date)
    CustomTextView tv_check_in_date;
    @BindView(R.id.tv_rooms)
    CustomTextView tvRoom;
    @BindView(R.id.tv_Hotel_city)
    CustomTextView tvTitle;
    @BindView(R.id.tv_checkin_date)
    CustomTextView tvSubTitle;
    @BindView(R.id.tv_room1_guest)
    CustomTextView tvGuestCount;
    @BindView(R.id.txt_room1_category)
    CustomTextView tvRoomCategory;
    @BindView(R.id.tv_hotel_name)
    CustomTextView tv_hotel_name;
    @BindView(R.id.l1_room_header1)
    LinearLayout linearRoomHeader;
    @BindView(R.id.txt_room1_caption)
    CustomTextView tvRoomCaption;
    @BindView(R.id.tv_room_price_per_night)
    CustomTextView tv_room_price_per_night;
    Unbinder unbinder;
    @BindView(R.id.tv_check_out_date)
    CustomTextView tv_check_out_date;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;

    /**
     * Static, so it outlives this instance; assigned in setRoomDetails from the latest
     * passenger-details response, one entry per booked room.
     */
    public static List<RoomTypeDetail> roomTypeDetail;
    /**
     * Passenger list taken from passengerResponse when continue is pressed. Its entries are filled
     * in place, in room order, adults before children.
     */
    List<PassengerDetail> passengerDetails;
    /**
     * Parsed result of the latest passenger-details request. It stays null until the first
     * successful response arrives, and setRoomDetails, setPaxData, setGuestData and
     * onContinueClick all read it.
     */
    PassengerResponse passengerResponse;
    /**
     * Booking request copied from HotelDetailsActivity in onCreate. It is serialized as the body
     * of both POST requests and passed as an extra to the register, login and renew screens.
     */
    HotelDetails hotelDetails;
    public static HotelPaxActivity hotelPaxActivity;
    @BindView(R.id.llPax)
    LinearLayout llPax;
    /**
     * Static handoff of the completed passenger data, set just before HotelPaymentReviewActivity
     * is started.
     */
    public static PassengerResponse passengerResponse_;
    boolean isFirstCall = true;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.llFogot)
    LinearLayout llFogot;
    @BindView(R.id.ll_login_background)
    LinearLayout ll_login_background;
    @BindView(R.id.ll_login_bg)
    LinearLayout ll_login_bg;
    /**
     * Read from the launching intent in iniViews and only forwarded on the register, login and
     * renew intents.
     */
    private double total_price;
    @BindView(R.id.llBookingBlock)
    LinearLayout llBookingBlock;
    @BindView(R.id.ll_loginlayout)
    LinearLayout llLoginLayout;
    private String nights = null;

    /**
     * Binding and the hotelDetails copy must happen before iniViews, because iniViews writes to
     * bound views and may start a request whose body is built from hotelDetails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_pax);
        // Static self reference, set before any view work so it is available as soon as the
        // activity exists.
        hotelPaxActivity = HotelPaxActivity.this;
        CommonFunctions.loadAssets(HotelPaxActivity.this);
        unbinder = ButterKnife.bind(this);
        hotelDetails = HotelDetailsActivity.hotelDetails_;
        iniViews();
        // Both the login and the forgot-password panels start hidden. onPaxCountinueClick,
        // onForgotPasswordClick and onLofinTxtClick switch between them later.
        llFogot.setVisibility(View.GONE);
        llLogin.setVisibility(View.GONE);

    }

    /**
     * Days left until membership expiry. It stays 0 when getDateDifference returns null, and 0
     * never takes the expiring-soon branch in iniViews.
     */
    int remainingDays = 0;

    /**
     * Reads the intent extras, chooses how the passenger data gets loaded, fills the summary
     * header from HotelDetailsActivity statics and sets the continue button state from the stored
     * membership data.
     */
    private void iniViews() {
        title = getIntent().getStringExtra("title");
        subTitle = getIntent().getStringExtra("subTitle");
        total_price = getIntent().getExtras().getDouble("total_price");

        // When the launch follows registration, the stored credentials or social-login bundle are
        // used to log in. The passenger request is then posted by whichever login callback in this
        // class succeeds. Otherwise it is posted directly. The comparison needs the fromRegister
        // extra to be present.
        fromRegister = getIntent().getStringExtra("fromRegister");
        if (fromRegister.equalsIgnoreCase("true") && !PreferenceUtils.isSocialLogin(HotelPaxActivity.this)) {
            new Authetications(HotelPaxActivity.this, HotelPaxActivity.this).login(PreferenceUtils.getRegisterEmail(HotelPaxActivity.this), PreferenceUtils.getRegisterPassword(HotelPaxActivity.this));
        } else if (fromRegister.equalsIgnoreCase("true") && PreferenceUtils.isSocialLogin(HotelPaxActivity.this)) {
            new SocialLogin(HotelPaxActivity.this, HotelPaxActivity.this).login(PreferenceUtils.getSocialLoginBundle(HotelPaxActivity.this));
        } else {
            getPassengerDetails();
        }

        // set title and subtitle
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);

        // set checkin and checkout date
        sdfPrint = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = sdfPrint.format(HotelDetailsActivity.checkInDate);
        tv_check_in_date.setText(date);

        String date1 = sdfPrint.format(HotelDetailsActivity.checkOutDate);
        tv_check_out_date.setText(date1);

        // set room count
        tvRoom.setText(HotelDetailsActivity.roomCount_ + " " + getResources().getString(R.string.rooms));
        tv_hotel_name.setText(HotelDetailsActivity.strHotelName);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tv_room_price_per_night, HotelDetailsActivity.hotelTotalPrice);
        ((TextView) findViewById(R.id.tv_night_count)).setText("" + HotelDetailsActivity.nightCount);


        // Logged-in users fall into three cases. If the membership is expired, the booking block
        // and the renew button show and continue is disabled. If 0 < remainingDays <=
        // daysToShowExpiry, renew shows and continue stays enabled; for example, with 15 expiry
        // days, 10 remaining lands here. Any other value, such as 20 remaining, only hides the
        // block. Guests who are not logged in get the login overlay and a disabled continue
        // button.
        if (PreferenceUtils.isLogined(HotelPaxActivity.this)) {
            ll_login_background.setVisibility(View.GONE);
            if (CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(HotelPaxActivity.this)) != null) {
                remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(HotelPaxActivity.this)));
            }

            // The stored expiry-days preference must parse as an integer, or Integer.parseInt
            // throws here.
            int daysToShowExpiry = Integer.parseInt(PreferenceUtils.getExpiryDays(HotelPaxActivity.this));
            if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(HotelPaxActivity.this))) {
                llBookingBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.btnLogin).setVisibility(View.GONE);
                findViewById(R.id.btnRegister).setVisibility(View.GONE);
                findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_next).setClickable(false);
                findViewById(R.id.btn_next).setEnabled(false);
            } else if (remainingDays > 0 && remainingDays <= daysToShowExpiry) {
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btnLogin).setVisibility(View.GONE);
                findViewById(R.id.btnRegister).setVisibility(View.GONE);
                findViewById(R.id.btnRenew).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_next).setClickable(true);
                findViewById(R.id.btn_next).setEnabled(true);

            } else {
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btn_next).setClickable(true);
                findViewById(R.id.btn_next).setEnabled(true);
            }
        } else {
            findViewById(R.id.btn_next).setEnabled(false);
            findViewById(R.id.btn_next).setClickable(false);
            ll_login_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attached to the read-only guest fields when nobody is logged in, so any tap on the form
     * opens the register prompt instead of editing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showAlertBooking();

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the home screen without finishing this one, so it stays on the back stack.
     */
    @OnClick(R.id.ivHome)
    public void onHomeClick() {
        Intent intent = new Intent(HotelPaxActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Sends the full booking context (hotel details, titles, prices and night count) to the
     * register flow and closes this screen. Unlike onLogClick, it also passes hotelTotalPrice.
     */
    @OnClick(R.id.btnRegister)
    public void onRegClick() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("type", "register");
        intent.putExtra("fromHotel", true);
        intent.putExtra("fromFlight", false);
        intent.putExtra("fromSports", false);
        intent.putExtra("hotelDetails", hotelDetails);
        intent.putExtra("hotelTotalPrice", HotelDetailsActivity.hotelTotalPrice);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("total_price", total_price);
        intent.putExtra("NightCount", hotelDetails.getRequestInfo().getNoOfNights());
        startActivity(intent);
        finish();
    }

    /**
     * Same handoff as onRegClick but in login mode. This screen finishes, so the booking has to be
     * rebuilt from the extras passed here.
     */
    @OnClick(R.id.btnLogin)
    public void onLogClick() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("type", "login");
        intent.putExtra("fromHotel", true);
        intent.putExtra("fromFlight", false);
        intent.putExtra("fromSports", false);
        intent.putExtra("hotelDetails", hotelDetails);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("total_price", total_price);
        intent.putExtra("NightCount", hotelDetails.getRequestInfo().getNoOfNights());
        startActivity(intent);
        finish();
    }

    /**
     * Opens the membership renewal screen with fromPax set and the booking context. This screen is
     * not finished, so returning comes back to it.
     */
    @OnClick(R.id.btnRenew)
    public void onRenewClick() {
        Intent intent = new Intent(getApplicationContext(), MemberShipPaxActivity.class);
        intent.putExtra("fromHotel", true);
        intent.putExtra("fromFlight", false);
        intent.putExtra("fromSports", false);
        intent.putExtra("fromPax", true);
        intent.putExtra("hotelDetails", hotelDetails);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("total_price", total_price);
        intent.putExtra("NightCount", hotelDetails.getRequestInfo().getNoOfNights());
        startActivity(intent);
    }

    /**
     * Walks llPax block i and its guest row k in the same order as roomTypeDetails, which matches
     * how addView inflated them. counter indexes the flat passenger list, so that list must hold
     * rooms in order with adults before children. Every invalid field gets an error, but only the
     * first one takes focus or shows a toast, through the cancel flag.
     */
    @OnClick(R.id.btn_next)
    public void onContinueClick() {
        boolean cancel = false;
        List<String> fullNames = new ArrayList<>();

        List<RoomTypeDetail> roomTypeDetails = passengerResponse.getRequestInfo().getRoomTypeDetails();
        int roomcount = roomTypeDetails.size();
        passengerDetails = passengerResponse.getPassengerModel().getPassengerDetails();
        // contact details are taken from the first guest and applied to every passenger
        String email = "";
        String countryCode = "";
        String mobile = "";
        int counter = 0;
        // Each room's guest count is adults plus children, the same total addView inflated, so
        // getChildAt(k) lines up with the row for that guest.
        for (int i = 0; i < roomcount; i++) {
            int paxcount = roomTypeDetails.get(i).getAdultCount() + roomTypeDetails.get(i).getChildCount();
            LinearLayout llPaxItem = (LinearLayout) llPax.getChildAt(i).findViewById(R.id.llPaxItem);
            for (int k = 0; k < paxcount; k++) {
                View pax = llPaxItem.getChildAt(k);

                Spinner spTitle = (Spinner) pax.findViewById(R.id.spTitle);
                // Spinner position 0 counts as "no title chosen". The toast and the focus are used
                // only for the first problem found on the form.
                if (spTitle.getSelectedItemPosition() == 0) {
                    if (!cancel) {
                        cancel = true;
                        spTitle.setFocusableInTouchMode(true);
                        spTitle.requestFocus();
                        Utils.showToast(HotelPaxActivity.this, getString(R.string.err_title_req));
                    }
                }

                CustomEditText etFirstName = (CustomEditText) pax.findViewById(R.id.etFirstName);
                String firstname = etFirstName.getText().toString();
                CustomEditText etLastName = (CustomEditText) pax.findViewById(R.id.etLastName);
                String lastname = etLastName.getText().toString();
                String fullName = firstname + " " + lastname;
                // Reset errors.
                etFirstName.setError(null);
                etLastName.setError(null);

                // First names must be 2 to 25 characters long, inclusive. "Al" passes and "A"
                // fails. The same bounds apply to last names below.
                if (firstname.equals("") || firstname.length() < 2 || firstname.length() > 25) {
                    etFirstName.setError(getString(R.string.error_firstname_length));
                    if (!cancel) {
                        cancel = true;
                        etFirstName.requestFocus();
                    }
                    Utils.textChangeListener(etFirstName);
                }

                if (lastname.equals("") || lastname.length() < 2 || lastname.length() > 25) {
                    etLastName.setError(getString(R.string.error_lastname_length));
                    if (!cancel) {
                        cancel = true;
                        etLastName.requestFocus();
                    }
                    Utils.textChangeListener(etLastName);
                }

                // The full name includes the joining space, so the longest accepted value is 25 +
                // 1 + 25 = 51 characters.
                if (fullName.length() > 51) {
                    etLastName.setError(getString(R.string.err_fl_name_length));
                    if (!cancel) {
                        cancel = true;
                        etFirstName.requestFocus();
                    }
                    Utils.textChangeListener(etLastName);
                }

                // Names are compared in lower case across all rooms. A later guest entered as "ab
                // cd" after an earlier "Ab Cd" is flagged on both name fields, and the first one
                // is kept in the list.
                if (!fullNames.contains(fullName.toLowerCase()))
                    fullNames.add(fullName.toLowerCase());
                else {
                    etFirstName.setError(getString(R.string.err_same_fl_name));
                    etLastName.setError(getString(R.string.err_same_fl_name));
                    if (!cancel) {
                        cancel = true;
                        etFirstName.requestFocus();
                    }
                    Utils.textChangeListener(etLastName);
                }
                // Only the first guest of the first room has visible email, phone and country-code
                // fields, because addView hides them everywhere else. Their values are checked
                // here once and kept for every later guest.
                if (k == 0 && i == 0) {
                    CustomEditText etEmail = (CustomEditText) pax.findViewById(R.id.etEmail);
                    CustomEditText etPhone = (CustomEditText) pax.findViewById(R.id.etPhone);
                    CustomTextView tvCountryCode = (CustomTextView) pax.findViewById(R.id.tvCountryCode);
                    etEmail.setError(null);
                    etPhone.setError(null);
                    email = etEmail.getText().toString().trim();
                    countryCode = tvCountryCode.getText().toString();
                    mobile = etPhone.getText().toString();

                    if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                            || email.substring(email.indexOf("@") - 1, email.indexOf("@")).equals(".")) {
                        etEmail.setError(getString(R.string.error_invalid_email));
                        if (!cancel) {
                            cancel = true;
                            etEmail.requestFocus();
                        }
                        // In Arabic, the field takes the locale layout direction so the error is
                        // placed for right-to-left text. The call needs API 17 or later.
                        if (CommonFunctions.lang.equals("ar")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                etEmail.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                            }
                        }
                        Utils.textChangeListener(etEmail);
                    } else {
                        etEmail.setError(null);
                    }

                    // The phone number is checked by length only: 5 to 15 characters inclusive,
                    // with no digit check.
                    if (mobile.isEmpty() || mobile.length() < 5 || mobile.length() > 15) {
                        etPhone.setError(getString(R.string.error_invalid_number));
                        if (!cancel) {
                            cancel = true;
                            etPhone.requestFocus();
                        }
                        if (CommonFunctions.lang.equals("ar")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                etPhone.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                            }
                        }
                        Utils.textChangeListener(etPhone);
                    } else {
                        etPhone.setError(null);
                    }

                    if (TextUtils.isEmpty(countryCode)) {
                        Utils.showToast(HotelPaxActivity.this, getString(R.string.error_country_code_required));
                        if (!cancel) {
                            cancel = true;
                            tvCountryCode.requestFocus();
                            tvCountryCode.requestFocusFromTouch();
                        }
                        Utils.textChangeListener(tvCountryCode);
                    } else {
                        tvCountryCode.setError(null);
                        // Only the part before " - " is kept, with spaces removed. "+1 2 - X"
                        // becomes "+12", and text without the separator keeps all of it apart from
                        // the spaces.
                        String[] parts = countryCode.split(" - ");
                        countryCode = parts[0].replace(" ", "");
                    }
                }

                // Values are written only while no error has been seen. After the first failure
                // the counter stops, but nothing is saved in that case, so the partial writes have
                // no effect.
                if (!cancel) {
                    String title = spTitle.getSelectedItem().toString();
                    // In Arabic, the selected localized label is mapped to the English title code
                    // before it is stored. A label with no case passes through unchanged.
                    if (CommonFunctions.lang.equals("ar")) {
                        switch (title) {
                            case "السيد":
                                title = "Mr";
                                break;
                            case "السيدة":
                                title = "Mrs";
                                break;
                            case "الآنسة":
                                title = "Ms";
                                break;
                            case "انسة":
                                title = "Miss";
                                break;
                            case "رئيسي":
                                title = "Mstr";
                                break;
                        }
                    }
                    passengerDetails.get(counter).setFirstName(firstname);
                    passengerDetails.get(counter).setLastName(lastname);
                    passengerDetails.get(counter).setEmail(email);
                    passengerDetails.get(counter).setPhoneCountryCode(countryCode);
                    passengerDetails.get(counter).setMobileNumber(mobile);
                    passengerDetails.get(counter).setTittle(title);
                    counter++;
                }
            }
        }

        // On success the edited list goes back into the response, which is published through
        // passengerResponse_ and cached in preferences. getPassengerDetails merges that cache back
        // in on the next load.
        if (!cancel) {
            passengerResponse.getPassengerModel().setPassengerDetails(passengerDetails);
            if (passengerResponse != null) {
                passengerResponse_ = passengerResponse;
                PreferenceUtils.setHotelPaxData(HotelPaxActivity.this, passengerDetails);
                Intent intent = new Intent(HotelPaxActivity.this, HotelPaymentReviewActivity.class);
                intent.putExtra("title", tvTitle.getText().toString());
                intent.putExtra("subTitle", tvSubTitle.getText().toString());
                startActivity(intent);
            } else {
                Utils.showAlertDialog(HotelPaxActivity.this, getString(R.string.error_app), false);
            }
        }

    }

    /**
     * Swaps the guest overlay for the inline login panel.
     */
    @OnClick(R.id.pax_continue)
    public void onPaxCountinueClick() {
        ll_login_bg.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Opens registration with no booking extras, unlike onRegClick, and keeps this screen open.
     */
    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("type", "register");
        startActivity(intent);
    }

    @OnClick(R.id.forgot)
    public void onForgotPasswordClick() {
        llFogot.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_login)
    public void onLofinTxtClick() {
        llFogot.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the address locally first. The loader shown here is dismissed in onForgotPassword
     * when the result comes back.
     */
    @OnClick(R.id.btn_forgot)
    public void onForgotClick() {
        boolean cancel = false;
        String email = forgot_mail.getText().toString().trim();
        if ((TextUtils.isEmpty(email)) || !Utils.isValidEmail(email)) {
            cancel = true;
            forgot_mail.setError(getString(R.string.error_invalid_email));
        }
        if (!cancel) {
            loaderDialog.show();
            new Authetication(this, this).forgotPassword(email);
        }
    }

    /**
     * Both fields are flagged independently. The login request goes out only when the password is
     * non-empty and the email is valid. Success arrives through a login callback here, which
     * reloads the passenger data.
     */
    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        String email = etEmail.getText().toString().trim();
        String pass = etPassword.getText().toString();
        if ((TextUtils.isEmpty(email)) || !Utils.isValidEmail(email)) {
            etEmail.setError(getString(R.string.error_invalid_email));
        }
        if (TextUtils.isEmpty(pass)) {
            etPassword.setError(getString(R.string.error_invalid_pass));
        } else if (Utils.isValidEmail(email)) {
            new LoginUser(HotelPaxActivity.this, email, pass).login();
        }
    }

    /**
     * POSTs the serialized booking with the bearer token and the SearchId header. A non-empty
     * reply also starts the cancellation-policy request, then is parsed and rendered through
     * setRoomDetails. The loader is dismissed on success and on the network-error branches.
     */
    void getPassengerDetails() {
        loaderDialog.show();
        final String req = String.valueOf(getPassengerDetailsJsonObject());
        String url = "https://api.booking-service.example/api/hotel/GetHotelPassengerDetails";
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            getCancellationPolicy();
                            passengerResponse = new Gson().fromJson(string, PassengerResponse.class);
                            if (PreferenceUtils.getHotelPaxData(HotelPaxActivity.this) != null) {
                                // Cached guests are copied into a new ArrayList so the list handed
                                // to the response is independent of the cached array. If nobody is
                                // logged in, the cache replaces the server list outright. If
                                // someone is logged in, the cache is kept but its first entry is
                                // replaced with the server's first passenger.
                                List<PassengerDetail> passengerDetails = new ArrayList<>(Arrays.asList(PreferenceUtils.getHotelPaxData(HotelPaxActivity.this)));
                                if (!PreferenceUtils.isLogined(HotelPaxActivity.this)) {
                                    passengerResponse.getPassengerModel().setPassengerDetails(passengerDetails);
                                } else {
                                    PassengerDetail model = (PassengerDetail) passengerResponse.getPassengerModel().getPassengerDetails().get(0);
                                    passengerDetails.set(0, model);
                                    passengerResponse.getPassengerModel().setPassengerDetails(passengerDetails);
                                }
                            }

                            setRoomDetails();
                        }
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                    }
                }, (VolleyError volleyError) -> {
            Log.e("HotelPaxActivity", "error ==" + volleyError);
            // With no HTTP response, the connectivity check decides the message: a result of 1
            // shows the network-error alert and 2 the timeout alert. Any other result shows
            // nothing.
            if (volleyError == null || volleyError.networkResponse == null) {
                if (Utils.checkInternetStateError(this, volleyError) == 1) {
                    Utils.showAlertDialog(HotelPaxActivity.this, getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(this, volleyError) == 2) {
                    Utils.showAlertDialog(HotelPaxActivity.this, getString(R.string.connection_time_out_error));
                }
            } else {
                // Auth failures are handled inside AppUtils and stop further handling here. Other
                // HTTP failures show an alert that closes the screen on OK: the app error for
                // status 500, the network error otherwise.
                if (AppUtils.checkAuthError(this, volleyError)) {
                    return;
                }

                if (volleyError.networkResponse.statusCode == 500) {
                    showAlertDialog(true, getString(R.string.error_app));
                } else {
                    showAlertDialog(true, getString(R.string.error_network));
                }
            }
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaxActivity.this));
                params.put("SearchId", PreferenceUtils.getSearchId(HotelPaxActivity.this));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return req == null ? null : req.getBytes(StandardCharsets.UTF_8);
            }
        };
        SyncUtils.get().addToRequestQueue(mStringRequest, "");
    }

    /**
     * Fills the summary header for each room, then rebuilds every guest form block. Only five
     * header slots exist, and the switch covers room indexes 0 through 4.
     */
    public void setRoomDetails() {
        List<RoomTypeDetail> roomTypeDetails = passengerResponse.getRequestInfo().getRoomTypeDetails();
        this.roomTypeDetail = roomTypeDetails;
        int roomcount = roomTypeDetails.size();
        for (int i = 0; i < roomcount; i++) {
            int density = getResources().getDisplayMetrics().densityDpi;
            switch (i) {
                case 0:
                    linearRoomHeader = (LinearLayout) findViewById(R.id.l1_room_header1);
                    tvRoomCaption = (CustomTextView) findViewById(R.id.txt_room1_caption);
                    tvRoomCategory = (CustomTextView) findViewById(R.id.txt_room1_category);
                    tvGuestCount = (CustomTextView) findViewById(R.id.tv_room1_guest);
                    break;
                case 1:
                    linearRoomHeader = (LinearLayout) findViewById(R.id.l1_room_header2);
                    tvRoomCaption = (CustomTextView) findViewById(R.id.txt_room2_caption);
                    tvRoomCategory = (CustomTextView) findViewById(R.id.txt_room2_category);
                    tvGuestCount = (CustomTextView) findViewById(R.id.tv_room2_guest);
                    break;
                case 2:
                    linearRoomHeader = (LinearLayout) findViewById(R.id.l1_room_header3);
                    tvRoomCaption = (CustomTextView) findViewById(R.id.txt_room3_caption);
                    tvRoomCategory = (CustomTextView) findViewById(R.id.txt_room3_category);
                    tvGuestCount = (CustomTextView) findViewById(R.id.tv_room3_guest);
                    break;
                case 3:
                    linearRoomHeader = (LinearLayout) findViewById(R.id.l1_room_header4);
                    tvRoomCaption = (CustomTextView) findViewById(R.id.txt_room4_caption);
                    tvRoomCategory = (CustomTextView) findViewById(R.id.txt_room4_category);
                    tvGuestCount = (CustomTextView) findViewById(R.id.tv_room4_guest);
                    break;
                case 4:
                    linearRoomHeader = (LinearLayout) findViewById(R.id.l1_room_header5);
                    tvRoomCaption = (CustomTextView) findViewById(R.id.txt_room5_caption);
                    tvRoomCategory = (CustomTextView) findViewById(R.id.txt_room5_category);
                    tvGuestCount = (CustomTextView) findViewById(R.id.tv_room5_guest);
                    break;
            }
            // set room category
            tvRoomCategory.setText(passengerResponse.getRequestInfo().getRoomTypeDetails().get(i).getRoomTypeName());
            tvRoomCategory.setVisibility(TextUtils.isEmpty(passengerResponse.getRequestInfo().getRoomTypeDetails().get(i).getRoomTypeName()) ? View.GONE : View.VISIBLE);

            // set guest count
            int guestcount = passengerResponse.getRequestInfo().getRoomTypeDetails().get(i).getAdultCount() + passengerResponse.getRequestInfo().getRoomTypeDetails().get(i).getChildCount();
            tvGuestCount.setText(guestcount + " " + getResources().getString(R.string.guests));
            linearRoomHeader.setVisibility(View.VISIBLE);
        }
        // Clearing first matters because this runs again after every login-triggered reload.
        // Without it the form blocks would pile up and the index-based lookups would point at
        // stale rows.
        llPax.removeAllViews();
        for (int i = 0; i < roomTypeDetails.size(); i++) {
            View convertView = getLayoutInflater().inflate(R.layout.layout_hotel_pax, null);
            LinearLayout llPaxItem = (LinearLayout) convertView.findViewById(R.id.llPaxItem);
            CustomTextView tvRoom = (CustomTextView) convertView.findViewById(R.id.tvRoom);
            String adult = String.valueOf(roomTypeDetails.get(i).getAdultCount());
            String child = String.valueOf(roomTypeDetails.get(i).getChildCount());
            // Status 1 marks the first room only. addView uses it to give that room's first adult
            // the contact fields.
            int status = i == 0 ? 1 : 0;
            tvRoom.setText(getString(R.string.room) + " " + (i + 1));
            addView(adult, child, llPaxItem, status, convertView);
        }
        // Runs after all blocks are added, because it locates rows by position in llPax.
        setPaxData();
    }

    /**
     * Copies passenger details into the inflated rows in the same room-then-guest order as
     * onContinueClick. The passenger list must have at least as many entries as there are guests.
     */
    private void setPaxData() {
        List<RoomTypeDetail> roomDetail = passengerResponse.getRequestInfo().getRoomTypeDetails();
        int counter = 0;
        for (int i = 0; i < roomDetail.size(); i++) {
            LinearLayout llPaxItem = (LinearLayout) llPax.getChildAt(i).findViewById(R.id.llPaxItem);
            int paxCount = roomDetail.get(i).getAdultCount() + roomDetail.get(i).getChildCount();
            for (int k = 0; k < paxCount; k++) {
                View pax = llPaxItem.getChildAt(k);
                PassengerDetail detail = passengerResponse.getPassengerModel().getPassengerDetails().get(counter);
                Spinner spTitle = (Spinner) pax.findViewById(R.id.spTitle);
                // Adult rows map the stored title through CommonFunctions.getTitle and look it up
                // in the spinner adapter. Child rows look the raw stored title up in the
                // minor-title array.
                if (TextUtils.equals(pax.getTag().toString(), "Adult")) {
                    String[] spinnerTitle = getResources().getStringArray(R.array.title_spinner_items);
                    if (!TextUtils.isEmpty(detail.getTittle())) {
                        String s = CommonFunctions.getTitle(detail.getTittle().toLowerCase());
                        spTitle.setSelection(((ArrayAdapter) spTitle.getAdapter()).getPosition(s));
                    }
                } else {
                    List<String> validTitles = Arrays.asList(getResources().getStringArray(R.array.title_spinner_items_minor));
                    int pos = validTitles.indexOf(detail.getTittle());
                    spTitle.setSelection(pos);
                }
                // get ids
                CustomEditText etFirstName = (CustomEditText) pax.findViewById(R.id.etFirstName);
                CustomEditText etLastName = (CustomEditText) pax.findViewById(R.id.etLastName);

                etFirstName.setText(detail.getFirstName());
                etLastName.setText(detail.getLastName());
                if (i == 0 && k == 0) {
                    CustomTextView tvCountryCode = (CustomTextView) pax.findViewById(R.id.tvCountryCode);
                    CustomEditText etPhone = (CustomEditText) pax.findViewById(R.id.etPhone);
                    CustomEditText etEmail = (CustomEditText) pax.findViewById(R.id.etEmail);
                    CustomEditText et_special = (CustomEditText) pax.findViewById(R.id.et_special);
                    // With no stored country code, the first entry in alCountryCode containing the
                    // user's ISO code is split on "-" and its second part is shown.
                    if (TextUtils.isEmpty(detail.getPhoneCountryCode())) {
                        for (int j = 0; j < CommonFunctions.alCountryCode.size(); j++) {
                            if (CommonFunctions.alCountryCode.get(j).contains(PreferenceUtils.getISOCODE(HotelPaxActivity.this))) {
                                String[] part = CommonFunctions.alCountryCode.get(j).split("-");
                                tvCountryCode.setText(part[1]);
                                break;
                            }
                        }
                    } else {
                        tvCountryCode.setText(detail.getPhoneCountryCode());
                    }
                    etPhone.setText(detail.getMobileNumber());
                    etEmail.setText(detail.getEmail());
                    et_special.setText(detail.getSpecialRequests());
                }
                counter++;
            }
        }
    }

    /**
     * Inflates one row per adult and then one per child into llPaxItem, then adds the room block
     * to llPax. Rows get ids 1..adults, then adults+1..adults+children, and the tags "Adult" or
     * "Child" that setPaxData reads back.
     */
    public void addView(String adult, String child, LinearLayout llPaxItem, int status, View convertView) {

        View paxView;
        int adultCount = Integer.valueOf(adult);
        int childCount = Integer.valueOf(child);

        final ArrayAdapter<CharSequence> adapterAdult = ArrayAdapter.createFromResource(this, R.array.title_spinner_items, R.layout.tv_spinner_blacks);
        adapterAdult.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        int counter = 1;
        for (int i = 1; i <= adultCount; i++) {
            paxView = getLayoutInflater().inflate(R.layout.list_item_hotel_pax, null);
            CustomEditText etFirstName = (CustomEditText) paxView.findViewById(R.id.etFirstName);
            CustomEditText etLastName = (CustomEditText) paxView.findViewById(R.id.etLastName);
            CustomEditText etEmail = (CustomEditText) paxView.findViewById(R.id.etEmail);
            CustomEditText etPhone = (CustomEditText) paxView.findViewById(R.id.etPhone);
            CustomEditText et_special = (CustomEditText) paxView.findViewById(R.id.et_special);
            paxView.setId(counter);
            counter++;
            paxView.setTag("Adult");
            ((CustomButton) paxView.findViewById(R.id.btn_add_traveller)).setText(getResources().getString(R.string.add_adult));

            ((CustomButton) paxView.findViewById(R.id.btn_add_traveller)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            ((CustomButton) paxView.findViewById(R.id.btn_view_traveller)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            ((CustomTextView) paxView.findViewById(R.id.tvCaption)).setText(getString(R.string.adult) + " " + i);
            Spinner spTitle = (Spinner) paxView.findViewById(R.id.spTitle);
            spTitle.setAdapter(adapterAdult);
            TextView tvCountryCode = paxView.findViewById(R.id.tvCountryCode);
            // The first adult of the first room is the only row that gets the country-code picker.
            // It starts from a fixed default code, which is then replaced by the ISO-code match if
            // one is found. Every other adult row hides email, phone and special requests.
            if (i == 1 && status == 1) {

                tvCountryCode.setOnClickListener(v -> {
                    Utils.showMobileCodeDialog(HotelPaxActivity.this, tvCountryCode);
                });
                tvCountryCode.setText("+965");
                for (int j = 0; j < CommonFunctions.alCountryCode.size(); j++) {
                    if (CommonFunctions.alCountryCode.get(j).contains(PreferenceUtils.getISOCODE(HotelPaxActivity.this))) {
                        String[] part = CommonFunctions.alCountryCode.get(j).split("-");
                        tvCountryCode.setText(part[1]);
                        break;
                    }
                }
            } else {
                paxView.findViewById(R.id.etEmail).setVisibility(View.GONE);
                paxView.findViewById(R.id.llPhone).setVisibility(View.GONE);
                paxView.findViewById(R.id.et_special).setVisibility(View.GONE);
            }
            // With nobody logged in, the row is made non-editable and taps are routed to
            // clickListener, which opens the register prompt. Logged-in users get editable fields.
            if (!PreferenceUtils.isLogined(HotelPaxActivity.this)) {
                spTitle.setClickable(false);
                etFirstName.setFocusable(false);
                etLastName.setFocusable(false);
                etEmail.setFocusable(false);
                etPhone.setFocusable(false);
                et_special.setFocusable(false);
                tvCountryCode.setFocusable(false);
                tvCountryCode.setClickable(false);
                llPaxItem.setOnClickListener(clickListener);
                etFirstName.setOnClickListener(clickListener);
                etLastName.setOnClickListener(clickListener);
                et_special.setOnClickListener(clickListener);
                etEmail.setOnClickListener(clickListener);
                etPhone.setOnClickListener(clickListener);
            } else {
                spTitle.setClickable(true);
                etFirstName.setFocusable(true);
                etLastName.setFocusable(true);
                etEmail.setFocusable(true);
                etPhone.setFocusable(true);
                et_special.setFocusable(true);
                tvCountryCode.setFocusable(true);
                tvCountryCode.setClickable(true);
            }
            llPaxItem.addView(paxView);
            // llPax gains this room's block only at the end of this method, so the count is 1
            // while the second room's adults are added. With a single room this call is never
            // reached, and setPaxData fills the same fields afterwards.
            if (llPax.getChildCount() == 1) {
                setGuestData();
            }

        }
        final ArrayAdapter<CharSequence> adapterChild = ArrayAdapter.createFromResource(this, R.array.title_spinner_items_minor, R.layout.tv_spinner_blacks);
        adapterChild.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        for (int i = 1; i <= childCount; i++) {
            paxView = getLayoutInflater().inflate(R.layout.list_item_hotel_pax, null);
            paxView.setId(counter);
            counter++;
            paxView.setTag("Child");
            CustomEditText etFirstName = (CustomEditText) paxView.findViewById(R.id.etFirstName);
            CustomEditText etLastName = (CustomEditText) paxView.findViewById(R.id.etLastName);
            CustomEditText etEmail = (CustomEditText) paxView.findViewById(R.id.etEmail);
            CustomEditText etPhone = (CustomEditText) paxView.findViewById(R.id.etPhone);
            CustomEditText et_special = (CustomEditText) paxView.findViewById(R.id.et_special);
            ((CustomButton) paxView.findViewById(R.id.btn_add_traveller)).setText(getResources().getString(R.string.add_child));

            ((CustomButton) paxView.findViewById(R.id.btn_add_traveller)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            ((CustomButton) paxView.findViewById(R.id.btn_view_traveller)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            ((CustomTextView) paxView.findViewById(R.id.tvCaption)).setText(getString(R.string.child) + " " + i);
            // Child rows never show contact or special-request fields, whichever room they are in.
            paxView.findViewById(R.id.etEmail).setVisibility(View.GONE);
            paxView.findViewById(R.id.llPhone).setVisibility(View.GONE);
            paxView.findViewById(R.id.et_special).setVisibility(View.GONE);
            Spinner spTitle = (Spinner) paxView.findViewById(R.id.spTitle);
            spTitle.setAdapter(adapterChild);
            if (!PreferenceUtils.isLogined(HotelPaxActivity.this)) {
                spTitle.setClickable(false);
                etFirstName.setFocusable(false);
                etLastName.setFocusable(false);
                etEmail.setFocusable(false);
                etPhone.setFocusable(false);
                et_special.setFocusable(false);
                llPaxItem.setOnClickListener(clickListener);
                etFirstName.setOnClickListener(clickListener);
                etLastName.setOnClickListener(clickListener);
                et_special.setOnClickListener(clickListener);
                etEmail.setOnClickListener(clickListener);
                etPhone.setOnClickListener(clickListener);

            } else {
                spTitle.setClickable(true);
                etFirstName.setFocusable(true);
                etLastName.setFocusable(true);
                etEmail.setFocusable(true);
                etPhone.setFocusable(true);
                et_special.setFocusable(true);
            }
            llPaxItem.addView(paxView);

        }
        llPax.addView(convertView);

    }

    /**
     * Asks a guest to register. OK opens registration with the booking context and leaves this
     * screen open, and cancel just closes the dialog.
     */
    private void showAlertBooking() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_booking));
        builder.setPositiveButton(getString(R.string.book_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                intent.putExtra("type", "register");
                intent.putExtra("fromHotel", true);
                intent.putExtra("fromFlight", false);
                intent.putExtra("fromSports", false);
                intent.putExtra("hotelDetails", hotelDetails);
                intent.putExtra("title", title);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("total_price", total_price);
                intent.putExtra("NightCount", hotelDetails.getRequestInfo().getNoOfNights());
                startActivity(intent);
            }
        });

        builder.setNegativeButton(getString(R.string.book_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().getAttributes();
        // Styling happens after show(), because the message view and the buttons exist only once
        // the dialog is displayed. The fonts are loaded from app assets each time.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(15);
        textView.setPadding(20, 20, 20, 20);
        textView.setTextColor(getResources().getColor(R.color.text_secondary));
        Typeface face = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt.ttf");
        textView.setTypeface(face);
        Button yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        yesButton.setTextSize(14);
        yesButton.setTextColor(getResources().getColor(R.color.theme_hotel));
        Typeface facebtyes = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf");
        yesButton.setTypeface(facebtyes);
        Button noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        noButton.setTextSize(14);
        noButton.setTextColor(getResources().getColor(R.color.theme_hotel));
        Typeface facebtno = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Md.ttf");
        noButton.setTypeface(facebtno);
    }

    /**
     * Fills the first guest row of the first room from the first passenger detail. The literal
     * text "null" counts the same as empty for the title and the country code. Unlike setPaxData,
     * the raw stored title is looked up directly in the adult title list.
     */
    private void setGuestData() {
        LinearLayout ll = (LinearLayout) llPax.getChildAt(0).findViewById(R.id.llPaxItem);
        View pax = ll.getChildAt(0);
        PassengerDetail detail = passengerResponse.getPassengerModel().getPassengerDetails().get(0);

        if (!TextUtils.isEmpty(detail.getTittle()) && !TextUtils.equals("null", detail.getTittle())) {

            String[] spinnerTitle = getResources().getStringArray(R.array.title_spinner_items);
            List<String> TitleList = Arrays.asList(spinnerTitle);

            Spinner spTitle = (Spinner) pax.findViewById(R.id.spTitle);
            spTitle.setSelection(TitleList.indexOf(detail.getTittle()));
        }
        CustomEditText etFirstName = (CustomEditText) pax.findViewById(R.id.etFirstName);
        CustomEditText etLastName = (CustomEditText) pax.findViewById(R.id.etLastName);

        etFirstName.setText(detail.getFirstName());
        etLastName.setText(detail.getLastName());

        if (TextUtils.isEmpty(detail.getPhoneCountryCode()) || TextUtils.equals("null", detail.getPhoneCountryCode())) {
            for (int i = 0; i < CommonFunctions.alCountryCode.size(); i++) {
                if (CommonFunctions.alCountryCode.get(i).contains(PreferenceUtils.getISOCODE(HotelPaxActivity.this))) {
                    String[] part = CommonFunctions.alCountryCode.get(i).split("-");
                    CustomTextView tvCountryCode = (CustomTextView) pax.findViewById(R.id.tvCountryCode);
                    tvCountryCode.setText(part[1]);
                    break;
                }
            }
        } else {
            CustomTextView tvCountryCode = (CustomTextView) pax.findViewById(R.id.tvCountryCode);
            tvCountryCode.setText(detail.getPhoneCountryCode());
        }
        CustomEditText etPhone = (CustomEditText) pax.findViewById(R.id.etPhone);
        CustomEditText etEmail = (CustomEditText) pax.findViewById(R.id.etEmail);
        etPhone.setText(detail.getMobileNumber());
        etEmail.setText(detail.getEmail());
        CustomEditText et_special = (CustomEditText) pax.findViewById(R.id.et_special);
        et_special.setText(detail.getSpecialRequests());

    }

    /**
     * POSTs the serialized booking with the same headers as the passenger request and parses any
     * non-empty reply. It is started from the passenger-details success handler.
     */
    private void getCancellationPolicy() {

        final String req = String.valueOf(new Gson().toJson(hotelDetails));
        String url = "https://api.booking-service.example/api/Hotel/GetCancellationPolicy";
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url,
                (String string) -> {
                    if (!TextUtils.isEmpty(string)) {
                        Hotel hotel = new Gson().fromJson(string, Hotel.class);
                    }
                }, (VolleyError volleyError) -> {
            // Connectivity failures and HTTP 500 show an alert that closes the screen. Other HTTP
            // errors show nothing here.
            if (volleyError == null || volleyError.networkResponse == null) {
                if (Utils.checkInternetStateError(this, volleyError) == 1) {
                    showAlertDialog(true, getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(this, volleyError) == 2) {
                    showAlertDialog(true, getString(R.string.connection_time_out_error));
                }
            } else {
                if (AppUtils.checkAuthError(this, volleyError)) {
                    return;
                }

                if (volleyError.networkResponse.statusCode == 500) {
                    showAlertDialog(true, getString(R.string.error_app));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaxActivity.this));
                params.put("SearchId", PreferenceUtils.getSearchId(HotelPaxActivity.this));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return req == null ? null : req.getBytes(StandardCharsets.UTF_8);
            }
        };
        SyncUtils.get().addToRequestQueue(mStringRequest, "");
    }

    /**
     * Dismisses the loader from onForgotClick, then shows a message for the two known statuses.
     * Other statuses show nothing. Neither dialog closes the screen.
     */
    @Override
    public void onForgotPassword(JSONObject jsonObject) {
        loaderDialog.dismiss();
        try {
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                showAlertDialog(false, getResources().getString(R.string.forgot_password_link));
            } else if (jsonObject.getString("Status").equalsIgnoreCase("EmailId Not Exist")) {
                showAlertDialog(false, getResources().getString(R.string.email_not_registered));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancellable alert with a single OK button. When finish is true, OK also closes the
     * activity.
     */
    private void showAlertDialog(boolean finish, String msg) {
        new AlertDialog.Builder(HotelPaxActivity.this, R.style.AppCompatAlertDialogStyle)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (finish)
                        finish();
                })
                .show();
    }

    /**
     * Stamps the current search id onto hotelDetails as its session key before serializing it,
     * then adds the user details under "UserDetails". Returns null if the serialized text cannot
     * be parsed.
     */
    private JSONObject getPassengerDetailsJsonObject() {
        JSONObject obj = null;
        try {
            hotelDetails.setSessionKey(PreferenceUtils.getSearchId(HotelPaxActivity.this));
            obj = new JSONObject(new Gson().toJson(hotelDetails));
            obj.put("UserDetails", Utils.getUserDetails(HotelPaxActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Acts only when IsLoginUser is "True". It stores the membership id, name, expiry and
     * remaining days, enables continue and reloads the passenger data so the rebuilt rows become
     * editable. Any other value leaves the screen unchanged.
     */
    @Override
    public void onLogin(JSONObject jsonObject) {
        loaderDialog.dismiss();
        try {
            if ("True".equals(jsonObject.getString("IsLoginUser"))) {
                llLogin.setVisibility(View.GONE);
                PreferenceUtils.setLoggedIn(HotelPaxActivity.this, true);
                PreferenceUtils.setMemberShipId(HotelPaxActivity.this, jsonObject.getString("paidMembershipID"));
                PreferenceUtils.setUserName(HotelPaxActivity.this, jsonObject.getString("UserName"));
                String expiry = jsonObject.getString("paidMembershipExpiry");
                String days = jsonObject.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipExpiry(HotelPaxActivity.this, expiry);
                PreferenceUtils.setExpiryDays(HotelPaxActivity.this, days);
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btn_next).setClickable(true);
                findViewById(R.id.btn_next).setEnabled(true);
                isFirstCall = false;
                getPassengerDetails();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the overlay follows the stored login flag and the passenger data is reloaded.
     */
    @Override
    public void loginUser(boolean success) {
        if (success) {
            if (PreferenceUtils.isLogined(HotelPaxActivity.this)) {
                ll_login_background.setVisibility(View.GONE);
            } else {
                ll_login_background.setVisibility(View.VISIBLE);
            }
            isFirstCall = false;
            getPassengerDetails();
        }
    }

    /**
     * Same handling as onLogin, but it also needs success to be true and a non-null reply. The
     * loader is dismissed only if it exists and is showing.
     */
    @Override
    public void isLoginCompleted(JSONObject jsonObject, boolean success) {
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
        try {
            if (jsonObject!=null && success && "True".equals(jsonObject.getString("IsLoginUser"))) {
                llLogin.setVisibility(View.GONE);
                PreferenceUtils.setLoggedIn(HotelPaxActivity.this, true);
                PreferenceUtils.setMemberShipId(HotelPaxActivity.this, jsonObject.getString("paidMembershipID"));
                PreferenceUtils.setUserName(HotelPaxActivity.this, jsonObject.getString("UserName"));
                String expiry = jsonObject.getString("paidMembershipExpiry");
                String days = jsonObject.getString("RemainingPlanExpiryDays");
                PreferenceUtils.setMemberShipExpiry(HotelPaxActivity.this, expiry);
                PreferenceUtils.setExpiryDays(HotelPaxActivity.this, days);
                llBookingBlock.setVisibility(View.GONE);
                findViewById(R.id.btn_next).setClickable(true);
                findViewById(R.id.btn_next).setEnabled(true);
                isFirstCall = false;
                getPassengerDetails();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
