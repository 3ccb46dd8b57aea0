/*
 * Shows the hotel booking review screen. It fills in the stay dates, the room and guest rows and
 * the passenger names from static fields of HotelDetailsActivity and HotelPaxActivity, and adds a
 * price breakdown. onCreate binds the views and fills them, then posts the passenger data to the
 * payment-details endpoint. When the response arrives it is stored, and calculatePaymentDetails
 * works out the coupon, SMS and refund-protect amounts. The SMS row, the coupon button and the two
 * refundable checkboxes all call calculatePaymentDetails again. The pay button publishes the
 * response through the static paymentResponse_ and starts HotelPaymentActivity with the chosen
 * options as extras.
 */
package com.travel.depkey.hotel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.model.hotel.AvailablePaymentGateway;
import com.travel.depkey.model.hotel.CouponCodeResponse;
import com.travel.depkey.model.hotel.PassengerResponse;
import com.travel.depkey.model.hotel.PaymentResponse;
import com.travel.depkey.model.hotel.RoomTypeDetail;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CouponCode;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CouponCode.Callback, so the results of applying or resetting a coupon come back
 * through couponCodeResponse on this instance.
 */
public class HotelPaymentReviewActivity extends BaseActivity implements CouponCode.Callback {


    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivSms)
    AppCompatImageView ivSms;
    @BindView(R.id.ivCoupon)
    AppCompatImageView ivCoupon;
    @BindView(R.id.tv_check_in_date)
    CustomTextView tv_check_in_date;

    @BindView(R.id.tv_check_out_date)

    CustomTextView tv_check_out_date;

    @BindView(R.id.tv_rooms)
    CustomTextView tvRoom;
    @BindView(R.id.tv_Hotel_city)
    CustomTextView tvTitle;
    @BindView(R.id.tv_checkin_date)
    CustomTextView tvSubTitle;
    @BindView(R.id.tv_hotel_name)
    CustomTextView tv_hotel_name;
    @BindView(R.id.l1_room_header1)
    LinearLayout linearRoomHeader;
    @BindView(R.id.txt_room1_caption)
    CustomTextView tvRoomCaption;
    @BindView(R.id.txt_room1_category)
    CustomTextView tvRoomCategory;
    @BindView(R.id.tv_room1_guest)
    CustomTextView tvGuestCount;
    @BindView(R.id.rlCouponCode)
    LinearLayout rlCouponCode;
    @BindView(R.id.ll_booking_sms)
    LinearLayout ll_booking_sms;
    @BindView(R.id.ll_smsCharge)
    LinearLayout ll_smsCharge;
    @BindView(R.id.cbSmsActive)
    CheckBox cbSmsActive;
    @BindView(R.id.tv_price)
    CustomTextView tvHotelPrice;
    @BindView(R.id.btn_pay)
    CustomButton btn_pay;
    @BindView(R.id.etCouponCode)
    CustomEditText etCouponCode;
    @BindView(R.id.btnCouponCodeApply)
    CustomButton btnCouponCodeApply;
    @BindView(R.id.llCouponCode)
    LinearLayout llCouponCode;
    @BindView(R.id.tvCouponCodeFee)
    CustomTextView tvCouponCodeFee;
    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;
    @BindView(R.id.tv_sms_fees)
    CustomTextView tv_sms_fees;
    @BindView(R.id.tvHotelSms)
    CustomTextView tvNotificationSms;
    @BindView(R.id.tvsmsFee)
    CustomTextView tvsmsFee;
    @BindView(R.id.tvRefundableBookingFees)
    CustomTextView tvRefundableBookingFees;
    @BindView(R.id.tvCovidMessage)
    CustomTextView tvCovidMessage;
    @BindView(R.id.tvCovidText)
    CustomTextView tvCovidText;
    @BindView(R.id.tvRecommended)
    CustomTextView tvRecommended;
    @BindView(R.id.cbNonRefundableBooking)
    AppCompatCheckBox cbNonRefundableBooking;
    @BindView(R.id.cbRefundableBooking)
    AppCompatCheckBox cbRefundableBooking;
    @BindView(R.id.llRefundableBookingFees)
    LinearLayout llRefundableBookingFees;

    /**
     * Holds the live instance. It is set in onCreate and cleared in onDestroy, but only while it
     * still points to that same instance.
     */
    public static HotelPaymentReviewActivity hotelPaymentReviewActivity;
    SimpleDateFormat sdfPrint;
    String title, subTitle;
    PaymentResponse paymentResponse;
    /**
     * Base amount copied from the response's final total. Every gateway charge, the SMS total and
     * the refund-protect fee are derived from it after the coupon is subtracted.
     */
    private double hotelPrice = 0.0;
    /**
     * The gateway charges are recomputed on each calculatePaymentDetails call from each gateway's
     * flat or percentage setting. totalPrice is the hotel price minus the coupon plus the SMS fee,
     * before any refund-protect fee.
     */
    double serviceCharge, knetServiceCharge, tapknetServiceCharge, tapServiceCharge, kfhServiceCharge, totalPrice;
    PassengerResponse passengerResponse;
    String currency;
    /**
     * Reason codes for showAlertDialog. NORMAL only dismisses, ISFINISH also closes this screen,
     * and ISRESULT hands over to HotelResultActivity.start.
     */
    private final int NORMAL = 0;
    private final int ISFINISH = 1;
    private final int ISRESULT = 2;
    int selectPGId = 2;
    /**
     * Each of these flags is set to true when the gateway list contains the matching payment id
     * during a recalculation.
     */
    boolean isKNET = false;
    boolean istapknet = false;
    boolean istap = false;
    boolean iskfh = false;
    /**
     * Mirrors the SMS checkbox, and is also sent to the payment screen as the smsAlert extra.
     */
    public static boolean smsAlert;
    /**
     * Static, so it outlives a single screen instance. onCreate resets it to zero, and each
     * recalculation overwrites it from the discount in the latest coupon response.
     */
    public static double couponCodeAmount;
    /**
     * Filled only when pay is tapped, so the payment screen reads the response that was current at
     * that moment.
     */
    public static PaymentResponse paymentResponse_;
    Unbinder unbinder;
    /**
     * SMS charge included in the total. It is zero whenever the SMS checkbox is off or the
     * response has no SMS settings.
     */
    static double smsFee;
    /**
     * Latest successful coupon response for either operation, apply or reset. Its discount amount
     * becomes couponCodeAmount on every recalculation.
     */
    CouponCodeResponse couponCodeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_payment_review);
        // Stores the instance first, so the static reference is valid before any request is
        // started.
        hotelPaymentReviewActivity = this;
        // Clears a discount left in the static field by an earlier instance, so a new review does
        // not start with an old coupon amount.
        couponCodeAmount = 0.0;
        CommonFunctions.loadAssets(this);
        // Binding must happen before initViews, because initViews and setRoomDetails write to the
        // bound views.
        unbinder = ButterKnife.bind(this);
        // Passenger data left by the previous screen. It becomes the request body in
        // getPaymentDetailsJsonObject.
        passengerResponse = HotelPaxActivity.passengerResponse_;

        initViews();

        // The request is asynchronous and this call returns at once; the amounts are only computed
        // inside its response handler.
        getPaymentDetails();
        // Arabic text uses a smaller size for the SMS notice.
        if (CommonFunctions.lang.equalsIgnoreCase("ar")) {
            tvNotificationSms.setTextSize(11);
        }

        // Starting SMS state comes from the checkbox's layout default. The fee label shows zero
        // until the response supplies the real SMS charge.
        if (cbSmsActive.isChecked()) {
            smsAlert = true;
            ll_smsCharge.setVisibility(View.VISIBLE);
            ivSms.setVisibility(View.VISIBLE);

            // English puts the currency before the amount; other languages put it after.
            if (CommonFunctions.lang.equalsIgnoreCase("en"))
                tv_sms_fees.setText(currency + "0.0");
            else
                tv_sms_fees.setText("0.0" + currency);
            smsFee = 0.0;
        } else {
            smsAlert = false;
            ll_smsCharge.setVisibility(View.GONE);
            ivSms.setVisibility(View.GONE);
            smsFee = 0.0;
        }

        // Wires the refund-protect texts and checkboxes. The checkbox states are set later from
        // the payment response configuration.
        setRefundableProtectLayout();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it is still this instance, because a newer instance may
        // already have replaced it.
        if (hotelPaymentReviewActivity == this) {
            hotelPaymentReviewActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Turns part of two localized texts into tappable links and makes the refundable and
     * non-refundable checkboxes act as a pair.
     */
    private void setRefundableProtectLayout() {

        tvRecommended.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_yellow));

        String text = getString(R.string.covid_text);
        String msg = getString(R.string.covid_msg);

        // The substring ranges cut the linked words out of the exact text of the localized string
        // resources, one set for English and one for the other language. If those strings are
        // edited, the indices must change too, or the wrong words get linked or substring throws
        // StringIndexOutOfBoundsException.
        if (CommonFunctions.lang.equals("en")) {
            text = text.substring(34, 45);
            msg = msg.substring(113, 133);
        } else {
            text = text.substring(25, 38);
            msg = msg.substring(102, 117);
        }

        // The link is white, bold and underlined, and opens WebViewActivity with a fixed page
        // address in the url extra.
        Link link1 = new Link(text)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.refundable.me/covid/");
                    startActivity(intent);
                });
        LinkBuilder.on(tvCovidText)
                .addLink(link1)
                .build();


        // Same as the first link, but coloured with the hotel theme colour and pointing to a
        // different page.
        Link link2 = new Link(msg)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_hotel))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://www.refundable.me/extended/en/");
                    startActivity(intent);
                });
        LinkBuilder.on(tvCovidMessage)
                .addLink(link2)
                .build();

        // The two checkboxes behave like radio buttons: tapping either one forces it checked and
        // clears the other. The fee row is shown or hidden to match, and the recalculation adds or
        // drops the refund-protect fee in the total.
        cbRefundableBooking.setOnClickListener(view -> {
            cbNonRefundableBooking.setChecked(false);
            cbRefundableBooking.setChecked(true);
            llRefundableBookingFees.setVisibility(View.VISIBLE);
            calculatePaymentDetails();
        });

        cbNonRefundableBooking.setOnClickListener(view -> {
            cbRefundableBooking.setChecked(false);
            cbNonRefundableBooking.setChecked(true);
            llRefundableBookingFees.setVisibility(View.GONE);
            calculatePaymentDetails();
        });
    }

    /**
     * Fills the header from the intent extras and from static fields of HotelDetailsActivity, then
     * builds the room and passenger rows.
     */
    private void initViews() {
        title = getIntent().getStringExtra("title");
        subTitle = getIntent().getStringExtra("subTitle");
        // Uses a fixed English locale, so month abbreviations stay English whatever the app
        // language is.
        sdfPrint = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String fromDate = sdfPrint.format(HotelDetailsActivity.checkInDate);
        tv_check_in_date.setText(fromDate);
        String toDate = sdfPrint.format(HotelDetailsActivity.checkOutDate);
        tv_check_out_date.setText(toDate);

        tvRoom.setText(HotelDetailsActivity.roomCount_ + " " + getResources().getString(R.string.rooms));
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        tv_hotel_name.setText(HotelDetailsActivity.strHotelName);
        // currency must be read here, because onCreate uses it for the SMS fee label right after
        // initViews returns.
        currency = PreferenceUtils.getCurrency(this);

        setRoomDetails();
        showPassengerList();
    }

    @OnClick(R.id.ivHome)
    public void onHomeClick() {
        startActivity(new Intent(this, HomeActivity.class));
        // finishAffinity closes this activity and the ones below it with the same affinity, so
        // pressing back from Home does not return into the booking flow.
        finishAffinity();
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }

    /**
     * The checkbox has already toggled itself when this handler runs, so isChecked reports the new
     * state. The row handler onBookingSMSApply toggles it by hand instead.
     */
    @OnClick(R.id.cbSmsActive)
    public void oBookingSMSClick() {

        if (cbSmsActive.isChecked()) {
            smsAlert = true;
            ll_smsCharge.setVisibility(View.VISIBLE);
            ivSms.setVisibility(View.VISIBLE);
            smsFee = 0.0;
            // The explanation dialog appears only when SMS is switched on.
            ShowNotificationAlert();
        } else {
            smsAlert = false;
            ll_smsCharge.setVisibility(View.GONE);
            ivSms.setVisibility(View.GONE);
            smsFee = 0.0;
        }
        // Recalculating replaces the temporary zero smsFee with the configured SMS charge while
        // the box is checked.
        calculatePaymentDetails();
    }

    /**
     * Maps room indices 0 to 4 onto the five fixed room rows in the layout. Each row present gets
     * its category and guest count and is made visible; rows beyond the room count keep their
     * layout visibility.
     */
    private void setRoomDetails() {

        List<RoomTypeDetail> roomTypeDetails = HotelPaxActivity.roomTypeDetail;
        int roomsCount = roomTypeDetails.size();
        for (int i = 0; i < roomsCount; i++) {
            int densityDpi = getResources().getDisplayMetrics().densityDpi;

            // The switch reassigns the bound fields to the current room's views, so the setters
            // after it write into that room's row.
            switch (i) {
                case 0:
                    linearRoomHeader = findViewById(R.id.l1_room_header1);
                    tvRoomCaption = findViewById(R.id.txt_room1_caption);
                    tvRoomCategory = findViewById(R.id.txt_room1_category);
                    tvGuestCount = findViewById(R.id.tv_room1_guest);
                    break;
                case 1:
                    linearRoomHeader = findViewById(R.id.l1_room_header2);
                    tvRoomCaption = findViewById(R.id.txt_room2_caption);
                    tvRoomCategory = findViewById(R.id.txt_room2_category);
                    tvGuestCount = findViewById(R.id.tv_room2_guest);
                    break;

                case 2:
                    linearRoomHeader = findViewById(R.id.l1_room_header3);
                    tvRoomCaption = findViewById(R.id.txt_room3_caption);
                    tvRoomCategory = findViewById(R.id.txt_room3_category);
                    tvGuestCount = findViewById(R.id.tv_room3_guest);
                    break;
                case 3:
                    linearRoomHeader = findViewById(R.id.l1_room_header4);
                    tvRoomCaption = findViewById(R.id.txt_room4_caption);
                    tvRoomCategory = findViewById(R.id.txt_room4_category);
                    tvGuestCount = findViewById(R.id.tv_room4_guest);
                    break;

                case 4:
                    linearRoomHeader = findViewById(R.id.l1_room_header5);
                    tvRoomCaption = findViewById(R.id.txt_room5_caption);
                    tvRoomCategory = findViewById(R.id.txt_room5_category);
                    tvGuestCount = findViewById(R.id.tv_room5_guest);
                    break;


            }

            tvRoomCategory.setText(roomTypeDetails.get(i).getRoomTypeName());

            // An empty or null room type name hides the category line instead of showing a blank
            // one.
            if (TextUtils.isEmpty(roomTypeDetails.get(i).getRoomTypeName())) {
                tvRoomCategory.setVisibility(View.GONE);
            } else {
                tvRoomCategory.setVisibility(View.VISIBLE);
            }

            // Guests per room are adults plus children. For example, 2 adults and 1 child give 3,
            // shown as "3" followed by the guests string.
            int roomGuestsCount =
                    roomTypeDetails.get(i).getAdultCount() +
                            roomTypeDetails.get(i).getChildCount();

            tvGuestCount.setText(roomGuestsCount + " " + getResources().getString(R.string.guests));
            linearRoomHeader.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the current coupon amount, the SMS choice and the refundable choice as extras.
     * isCoupon is passed as false here.
     */
    @OnClick(R.id.btn_pay)
    public void onNextApply() {
        // The response goes through a static field rather than the intent.
        paymentResponse_ = paymentResponse;
        Intent intent = new Intent(this, HotelPaymentActivity.class);
        intent.putExtra("title", tvTitle.getText().toString());
        intent.putExtra("subTitle", tvSubTitle.getText().toString());
        intent.putExtra("RedeemAmnt", couponCodeAmount);
        intent.putExtra("smsAlert", smsAlert);
        intent.putExtra("isCoupon", false);
        intent.putExtra("isRefundableBooking", cbRefundableBooking.isChecked());
        startActivity(intent);
    }

    /**
     * Tapping the whole SMS row flips the checkbox itself and then runs the same logic as
     * oBookingSMSClick.
     */
    @OnClick(R.id.ll_booking_sms)
    public void onBookingSMSApply() {
        cbSmsActive.setChecked(!cbSmsActive.isChecked());
        if (cbSmsActive.isChecked()) {
            smsAlert = true;
            ll_smsCharge.setVisibility(View.VISIBLE);
            ivSms.setVisibility(View.VISIBLE);
            smsFee = 0.0;
            ShowNotificationAlert();
        } else {
            smsAlert = false;
            ll_smsCharge.setVisibility(View.GONE);
            ivSms.setVisibility(View.GONE);
            smsFee = 0.0;
        }
        calculatePaymentDetails();
    }

    /**
     * Bound by a numeric resource id, and reopens the same SMS explanation dialog.
     */
    @OnClick(2131296778)
    public void onIvQuestionClick() {
        ShowNotificationAlert();
    }

    /**
     * Builds a full-screen translucent dialog pinned to the top that shows the SMS booking
     * message.
     */
    private void ShowNotificationAlert() {
        final Dialog dialogNotification = new Dialog(this, android.R.style.Theme_Translucent);
        dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNotification.getWindow().setGravity(Gravity.TOP);
        dialogNotification.setContentView(R.layout.sms_alert);
        // Not cancelable, so back cannot close it; a tap on either the inner holder or the outer
        // area dismisses it.
        dialogNotification.setCancelable(false);
        TextView valTxt = (TextView) dialogNotification.findViewById(R.id.sms_msg);
        valTxt.setText(getResources().getString(R.string.sms_book_re));
        dialogNotification.show();

        dialogNotification.findViewById(R.id.ll_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotification.dismiss();
            }
        });
        dialogNotification.findViewById(R.id.ll_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotification.dismiss();
            }
        });
    }

    /**
     * Validates that a code was entered, then picks the operation from the button label. The apply
     * label sends DECREMENT, and any other label, meaning the reset state, sends INCREMENT. After
     * success the label flips, so the same button alternates between applying and resetting.
     */
    @OnClick(R.id.btnCouponCodeApply)
    public void onCouponCodeApply() {
        String enteredCouponCode = etCouponCode.getText().toString();
        String buttonText = btnCouponCodeApply.getText().toString();

        boolean isFormDataValid = true;
        if (TextUtils.isEmpty(enteredCouponCode)) {
            etCouponCode.setError(getString(R.string.error_coupon_code));
            isFormDataValid = false;
        }

        if (isFormDataValid) {
            // The loader is dismissed in couponCodeResponse, whatever the outcome.
            loaderDialog.show();
            if (TextUtils.equals(getString(R.string.apply), buttonText)) {
                new CouponCode(this, this).apply("DECREMENT", enteredCouponCode, 3, "", PreferenceUtils.getSearchId(this));
            } else {
                new CouponCode(this, this).apply("INCREMENT", enteredCouponCode, 3, "", PreferenceUtils.getSearchId(this));
            }
        }
    }

    /**
     * On success with data, stores the response, flips the button label, shows a toast and
     * recalculates. Success without data shows an alert with reason 0, which only dismisses. When
     * isFail is true, this method only hides the loader.
     */
    @Override
    public void couponCodeResponse(String operation, CouponCodeResponse couponCodeResponse, boolean isFail) {
        loaderDialog.dismiss();
        if (!isFail) {
            if (couponCodeResponse != null && couponCodeResponse.getData() != null) {
                this.couponCodeResponse = couponCodeResponse;
                if (TextUtils.equals(operation, "DECREMENT")) {
                    btnCouponCodeApply.setText(getString(R.string.reset));
                    Utils.showToast(this, getString(R.string.coupon_code_applied_msg));
                } else {
                    btnCouponCodeApply.setText(getString(R.string.apply));
                    // Clears the code field after a reset, so the next tap of the apply button
                    // needs a new entry.
                    etCouponCode.setText("");
                    Utils.showToast(this, getString(R.string.coupon_code_reset_msg));
                }
                calculatePaymentDetails();
            } else {
                showAlertDialog(0, getString(R.string.error_coupon_code));
            }
        }
    }

    /**
     * Adds one card per room, numbered from 1. Each card is filled with that room's slice of the
     * flat passenger list from HotelPaxActivity.
     */
    private void showPassengerList() {
        LinearLayout ll_passenger_details = findViewById(R.id.ll_passenger_details);
        RoomTypeDetail[] roomTypeDetails = HotelPaxActivity.roomTypeDetail.toArray(new RoomTypeDetail[0]);
        int guestOffset = 0;
        // The index starts at 1 so it can be used directly as the room number. The switch handles
        // rooms 1 to 5.
        for (int i = 1; i <= roomTypeDetails.length; i++) {
            View inflatedLayout = getLayoutInflater().inflate(R.layout.item_hotel_passenger_details, null);
            LinearLayout ll_hotel_passenger_details = inflatedLayout.findViewById(R.id.ll_hotel_passenger_details);
            TextView tv_room_no = inflatedLayout.findViewById(R.id.tv_room_no);
            tv_room_no.setText(getResources().getString(R.string.room) + " " + i);

            switch (i) {
                case 1:
                    guestOffset = 0;
                    // Passenger details form one flat list for all rooms. guestOffset is the running
                    // offset where each room's guests start. Example: room 1 with 2 adults and 1
                    // child uses indices 0 to 2, then guestOffset becomes 3. Room 2 with 2 guests uses 3
                    // and 4, and guestOffset becomes 5.
                    for (int i1 = guestOffset; i1 < (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount()); i1++) {
                        View inflatedLayout2 = getLayoutInflater().inflate(R.layout.item_passenger, null);
                        String name = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i1).getTittle() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i1).getFirstName() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i1).getLastName();
                        TextView tvName = inflatedLayout2.findViewById(R.id.tvName);
                        TextView tvType = inflatedLayout2.findViewById(R.id.tvType);
                        tvName.setText(name);
                        // Passenger type 0 is shown as adult and any other value as child.
                        // Math.toIntExact throws ArithmeticException if the value does not fit in
                        // an int.
                        if (Math.toIntExact(HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i1).getPassengerType()) == 0) {
                            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
                        } else {
                            tvType.setText("(" + getResources().getString(R.string.child) + ")");
                        }
                        ll_hotel_passenger_details.addView(inflatedLayout2);
                    }
                    guestOffset += (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount());
                    break;
                case 2:
                    // Same as room 1, except the bound adds guestOffset, so the index runs only
                    // over this room's guests.
                    for (int i2 = guestOffset; i2 < ((roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount()) + guestOffset); i2++) {
                        View inflatedLayout2 = getLayoutInflater().inflate(R.layout.item_passenger, null);
                        String name = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i2).getTittle() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i2).getFirstName() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i2).getLastName();
                        TextView tvName = inflatedLayout2.findViewById(R.id.tvName);
                        TextView tvType = inflatedLayout2.findViewById(R.id.tvType);
                        tvName.setText(name);
                        if (Math.toIntExact(HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i2).getPassengerType()) == 0) {
                            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
                        } else {
                            tvType.setText("(" + getResources().getString(R.string.child) + ")");
                        }
                        ll_hotel_passenger_details.addView(inflatedLayout2);
                    }
                    guestOffset += (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount());
                    break;
                case 3:
                    for (int i3 = guestOffset; i3 < ((roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount()) + guestOffset); i3++) {
                        View inflatedLayout2 = getLayoutInflater().inflate(R.layout.item_passenger, null);
                        String name = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i3).getTittle() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i3).getFirstName() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i3).getLastName();
                        TextView tvName = inflatedLayout2.findViewById(R.id.tvName);
                        tvName.setText(name);
                        TextView tvType = inflatedLayout2.findViewById(R.id.tvType);
                        if (Math.toIntExact(HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i3).getPassengerType()) == 0) {
                            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
                        } else {
                            tvType.setText("(" + getResources().getString(R.string.child) + ")");
                        }
                        ll_hotel_passenger_details.addView(inflatedLayout2);
                    }
                    guestOffset += (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount());
                    break;
                case 4:
                    for (int i4 = guestOffset; i4 < ((roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount()) + guestOffset); i4++) {
                        View inflatedLayout2 = getLayoutInflater().inflate(R.layout.item_passenger, null);
                        String name = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i4).getTittle() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i4).getFirstName() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i4).getLastName();
                        TextView tvName = inflatedLayout2.findViewById(R.id.tvName);
                        TextView tvType = inflatedLayout2.findViewById(R.id.tvType);
                        if (Math.toIntExact(HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i4).getPassengerType()) == 0) {
                            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
                        } else {
                            tvType.setText("(" + getResources().getString(R.string.child) + ")");
                        }
                        tvName.setText(name);
                        ll_hotel_passenger_details.addView(inflatedLayout2);
                    }
                    guestOffset += (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount());
                    break;
                case 5:
                    for (int i5 = guestOffset; i5 < ((roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount()) + guestOffset); i5++) {
                        View inflatedLayout2 = getLayoutInflater().inflate(R.layout.item_passenger, null);
                        String name = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i5).getTittle() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i5).getFirstName() + " " +
                                HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i5).getLastName();
                        TextView tvName = inflatedLayout2.findViewById(R.id.tvName);
                        TextView tvType = inflatedLayout2.findViewById(R.id.tvType);
                        tvName.setText(name);
                        if (Math.toIntExact(HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(i5).getPassengerType()) == 0) {
                            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
                        } else {
                            tvType.setText("(" + getResources().getString(R.string.child) + ")");
                        }
                        ll_hotel_passenger_details.addView(inflatedLayout2);
                    }
                    guestOffset += (roomTypeDetails[i - 1].getAdultCount() + roomTypeDetails[i - 1].getChildCount());
                    break;
            }
            // The room card is attached only after all its passenger rows have been added to it.
            ll_passenger_details.addView(inflatedLayout);
        }
    }

    /**
     * Posts the passenger data as JSON, with the access token and search id in the headers. A
     * successful response feeds calculatePaymentDetails, and failures show an alert that closes
     * the screen.
     */
    void getPaymentDetails() {
        loaderDialog.show();
        JSONObject jsonObject = getPaymentDetailsJsonObject();
        String json = String.valueOf(jsonObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-agency.example/api/Hotel/GetHotelPaymentDetails", response -> {
            loaderDialog.dismiss();
            Log.d("PaymentDetails", "response == " + response);
            Gson gson = new Gson();
            // An empty response body leaves paymentResponse unset, so later recalculations return
            // early.
            if (!TextUtils.isEmpty(response)) {
                paymentResponse = gson.fromJson(response, PaymentResponse.class);
                hotelPrice = paymentResponse.getFinalTotal();

                // The refund-protect default comes from the server configuration: when it is
                // active the refundable box starts checked, otherwise the non-refundable box does.
                if (paymentResponse != null && paymentResponse.getRefundProtectConfiguration() != null) {

                    if (paymentResponse.getRefundProtectConfiguration().isActiveRefundProtect()) {
                        cbRefundableBooking.setChecked(true);
                        cbNonRefundableBooking.setChecked(false);
                    } else {
                        cbRefundableBooking.setChecked(false);
                        cbNonRefundableBooking.setChecked(true);
                    }
                }
                // Runs only after paymentResponse and the checkbox defaults are set, so the first
                // totals match the server defaults.
                calculatePaymentDetails();
            }
        }, error -> {
            loaderDialog.dismiss();
            Log.e("HotelPaymentActivity", "VolleyError == " + error);
            // When there is an HTTP response, an auth error is handled by AppUtils and stops here.
            // Status 500 shows the app error, and any other status shows the network error; both
            // close the screen on OK.
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(this, error)) {
                    return;
                }
                if (error.networkResponse.statusCode == 500) {
                    showAlertDialog(ISFINISH, getString(R.string.error_app));
                } else {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                }
            } else {
                // With no HTTP response, cause 1 shows the network error and cause 2 the timeout
                // error. Any other value shows nothing, and the loader is already gone.
                int cause = Utils.checkInternetStateError(HotelPaymentReviewActivity.this, error);
                if (cause == 1) {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                } else if (cause == 2) {
                    showAlertDialog(ISFINISH, getString(R.string.connection_time_out_error));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The access token is sent as a bearer token, and the search id ties the request
                // to the current hotel search.
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaymentReviewActivity.this));
                headers.put("SearchId", PreferenceUtils.getSearchId(HotelPaymentReviewActivity.this));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Encodes the JSON text as UTF-8 to match the content type declared below.
                return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    /**
     * Non-cancelable alert, so the user must press OK. The reason code then decides whether the
     * screen only dismisses, finishes, or opens the results.
     */
    private void showAlertDialog(final int reason, String message) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    switch (reason) {
                        case ISFINISH:
                            finish();
                            break;
                        case ISRESULT:
                            HotelResultActivity.start(this, true);
                            break;
                    }
                })
                .show();
    }

    /**
     * Recomputes every displayed amount from paymentResponse. Until the payment-details response
     * has been stored there is nothing to compute, so a tap that comes earlier changes only the
     * checkboxes, and the response handler computes the amounts with them. Example: hotelPrice 100,
     * coupon 10 and SMS fee 0.5 give a total of 90.5. A 5 percent refund-protect charge adds 4.525,
     * so the total shown is 95.025 when refundable booking is checked.
     */
    void calculatePaymentDetails() {
        if (paymentResponse == null)
            return;
        // Loops over the available gateways. Each payment id compared below updates its own charge
        // and flag, and ids not listed are ignored.
        List<AvailablePaymentGateway> availablePaymentGatewayList = paymentResponse.getPaymentModel().getAvailablePaymentGateways();
        double rate = Double.parseDouble(PreferenceUtils.getSharedValue(this, "Currency_ratio", "1.0"));
        // Without a coupon response, couponCodeAmount keeps its current value, which is zero from
        // onCreate.
        if (couponCodeResponse != null && couponCodeResponse.getData() != null) {
            couponCodeAmount = couponCodeResponse.getData().getDiscountAmt();
        }
        for (AvailablePaymentGateway availablePaymentGateway : availablePaymentGatewayList) {

            if (availablePaymentGateway.getPaymentId() == 2) {
                // Percentage charge on the discounted price plus the SMS fee. For example, 2
                // percent of (100 - 10 + 0.5) gives 1.81. smsFee here still holds its value from
                // before the update further down in this method.
                if (availablePaymentGateway.isIsPercentage()) {
                    knetServiceCharge = (availablePaymentGateway.getServiceCharge() * ((hotelPrice - couponCodeAmount) + smsFee)) / 100;
                } else {
                    // A flat charge applies only when the amount it would be charged on is not
                    // zero; otherwise the charge is 0.
                    knetServiceCharge = (hotelPrice - couponCodeAmount) + smsFee != 0 ? availablePaymentGateway.getServiceCharge() : 0.0;
                }
                isKNET = true;
            } else if (availablePaymentGateway.getPaymentId() == 30) {
                if (availablePaymentGateway.isIsPercentage()) {
                    // These gateways take their percentage of the discounted price without the SMS
                    // fee. For example, 2.5 percent of 90 gives 2.25.
                    tapknetServiceCharge = (availablePaymentGateway.getServiceCharge() * (hotelPrice - couponCodeAmount)) / 100;
                } else {
                    tapknetServiceCharge = (hotelPrice - couponCodeAmount) != 0 ? availablePaymentGateway.getServiceCharge() : 0.0;
                }
                istapknet = true;
            } else if (availablePaymentGateway.getPaymentId() == 15) {
                if (availablePaymentGateway.isIsPercentage()) {
                    tapServiceCharge = (availablePaymentGateway.getServiceCharge() * (hotelPrice - couponCodeAmount)) / 100;
                } else {
                    tapServiceCharge = (hotelPrice - couponCodeAmount) != 0 ? availablePaymentGateway.getServiceCharge() : 0.0;
                }
                istap = true;
            }
            //kfh
            else if (availablePaymentGateway.getPaymentId() == 23) {
                if (availablePaymentGateway.isIsPercentage()) {
                    kfhServiceCharge = (availablePaymentGateway.getServiceCharge() * (hotelPrice - couponCodeAmount)) / 100;
                } else {
                    kfhServiceCharge = (hotelPrice - couponCodeAmount) != 0 ? availablePaymentGateway.getServiceCharge() : 0.0;
                }
                iskfh = true;
            }
        }
        // Takes the SMS charge from the response's SMS settings while the box is checked, and uses
        // 0 when those settings are missing or the box is off.
        if (cbSmsActive.isChecked()) {
            smsFee = (paymentResponse.getPaymentModel().getsMSSettingsInfo() != null) ? paymentResponse.getPaymentModel().getsMSSettingsInfo().getSMSCharge() : 0.0;
        } else {
            smsFee = 0.0;
        }

        CommonFunctions.setPriceCurrency(getApplicationContext(), tvHotelPrice, hotelPrice);
        // The coupon row and its icon appear only for a positive discount.
        llCouponCode.setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
        ivCoupon.setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);

        totalPrice = hotelPrice;
        totalPrice = totalPrice - couponCodeAmount + smsFee;

        // The fee is a percentage of the total after the coupon and the SMS fee. It is computed
        // and shown even when the box is unchecked, but it is added to the total only when
        // refundable booking is checked.
        final double refundProtectFees = (paymentResponse.getPaymentModel().getRefundProtectCharge() * totalPrice) / 100;
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvRefundableBookingFees, refundProtectFees);
        llRefundableBookingFees.setVisibility(cbRefundableBooking.isChecked() ? View.VISIBLE : View.GONE);

        CommonFunctions.setPriceCurrency(getApplicationContext(), tvCouponCodeFee, couponCodeAmount);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvTotalPrice, cbRefundableBooking.isChecked() ? (totalPrice + refundProtectFees) : totalPrice);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tv_sms_fees, smsFee);
        // Replaces the {0} placeholder in the localized charge text with the configured SMS
        // charge, whether or not SMS is selected, so the user sees the price before opting in.
        tvsmsFee.setText(getResources().getString(R.string.charge_0).replace("{0}", CommonFunctions.getPriceCurrencys(this, (paymentResponse.getPaymentModel().getsMSSettingsInfo() != null) ? paymentResponse.getPaymentModel().getsMSSettingsInfo().getSMSCharge() : 0.0)));
    }

    /**
     * Serializes the passenger response with Gson and parses the text into a JSONObject. On
     * JSONException the stack trace is printed and null is returned.
     */
    private JSONObject getPaymentDetailsJsonObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(passengerResponse));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
