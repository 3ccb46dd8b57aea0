/*
 * Runs the last step of a hotel booking. It shows the stay, rooms and guests, lets the user pick a
 * payment gateway, and sends the booking to the server. Prices start from the PaymentResponse held
 * statically by HotelPaymentReviewActivity. calculatePaymentDetails works out one service charge
 * per gateway, then each row handler sets totalPrice and setPrices adds the SMS charge and takes
 * off the coupon. Paying calls preBooking, whose result feeds paymentRequest, then checkErrorInfo
 * and handlePaymentResult, which open a web view or run KFHmethod. The screen also reads static
 * state of HotelPaxActivity and HotelDetailsActivity, so that state must be filled before this
 * screen starts.
 */
package com.travel.depkey.hotel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.google.gson.GsonBuilder;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.hotel.dialog.ProviderCancellationDialog;
import com.travel.depkey.model.hotel.AvailablePaymentGateway;
import com.travel.depkey.model.hotel.CouponCodeResponse;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.PassengerDetail;
import com.travel.depkey.model.hotel.PassengerResponse;
import com.travel.depkey.model.hotel.PaymentRequestResponse;
import com.travel.depkey.model.hotel.PaymentResponse;
import com.travel.depkey.model.hotel.PreBookingResponse;
import com.travel.depkey.model.hotel.Result;
import com.travel.depkey.model.hotel.RoomTypeDetail;
import com.travel.depkey.model.hotel.SelectedPaymentGateway;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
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
 * Screen state lives in fields shared by the click handlers, the price calculation and the network
 * callbacks. Volley delivers its callbacks on the main thread, so those fields are updated there.
 * KFHmethod.doInBackground is the one part that runs on a worker thread.
 */
public class HotelPaymentActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvRefundableBookingFees)
    CustomTextView tvRefundableBookingFees;

    @BindView(R.id.llCouponCode)
    LinearLayout llCouponCode;
    @BindView(R.id.tvCouponCodeFee)
    CustomTextView tvCouponCodeFee;
    @BindView(R.id.llPayLater)
    LinearLayout llPayLater;
    @BindView(R.id.cbPayLater)
    AppCompatCheckBox cbPayLater;
    @BindView(R.id.tv_Hotel_city)
    CustomTextView tvTitle;

    @BindView(R.id.tv_checkin_date)
    CustomTextView tvSubTitle;

    @BindView(R.id.tv_rooms)
    CustomTextView tvRoom;

    @BindView(R.id.ll_tap)
    LinearLayout ll_tap;
    @BindView(R.id.ll_tapknet)
    LinearLayout ll_tapknet;
    @BindView(R.id.ll_smsCharge)
    LinearLayout ll_smsCharge;

    @BindView(R.id.tv_hotel_name)
    CustomTextView tv_hotel_name;

    @BindView(R.id.ivCoupon)
    AppCompatImageView ivCoupon;

    @BindView(R.id.ivSms)
    AppCompatImageView ivSms;
    @BindView(R.id.tv_sms_fees)
    CustomTextView tvSmsFees;

    @BindView(R.id.llRefundableBookingFees)
    LinearLayout llRefundableBookingFees;

    @BindView(R.id.ivService)
    AppCompatImageView ivService;
    @BindView(R.id.llServiceCharge)
    LinearLayout llServiceCharge;
    @BindView(R.id.tvTransactionFee)
    CustomTextView tvTransactionFee;

    @BindView(R.id.tv_price)
    CustomTextView tvHotelPrice;

    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;

    @BindView(R.id.tv_room1_guest)
    CustomTextView tvGuestCount;

    @BindView(R.id.txt_room1_caption)
    CustomTextView tvRoomCaption;

    @BindView(R.id.txt_room1_category)
    CustomTextView tvRoomCategory;

    @BindView(R.id.l1_room_header1)
    LinearLayout linearRoomHeader;

    @BindView(R.id.tv_check_out_date)
    CustomTextView tv_check_out_date;

    @BindView(R.id.tv_check_in_date)
    CustomTextView tv_check_in_date;

    @BindView(R.id.llKnet)
    LinearLayout llKnet;

    @BindView(R.id.llKfh)
    LinearLayout llKfh;

    @BindView(R.id.rlTerms)
    LinearLayout rlTerms;

    @BindView(R.id.cbTerms)
    AppCompatCheckBox cbTerms;

    @BindView(R.id.tvTerms)
    CustomTextView tvTerms;

    @BindView(R.id.btn_pay)
    CustomButton btn_pay;
    /**
     * Formats check-in and check-out dates as day, short month name and year, always with English
     * month names whatever the app language is.
     */
    SimpleDateFormat sdfPrint;

    Unbinder unbinder;

    /**
     * Follow-up actions for showAlertDialog after OK is tapped: NORMAL only closes the dialog,
     * ISFINISH also closes this screen, and ISRESULT opens the hotel results screen.
     */
    private final int NORMAL = 0;
    private final int ISFINISH = 1;
    private final int ISRESULT = 2;

    /**
     * Server price of the stay before the gateway charge, SMS charge and coupon are applied. It is
     * replaced when the server reports a price update.
     */
    private double hotelPrice = 0.0;
    /**
     * Discount subtracted from the total in setPrices. It is taken first from
     * HotelPaymentReviewActivity and overwritten by any CouponModal discount found in the payment
     * response.
     */
    private double couponCodeAmount = 0.0;
    /**
     * Refund-protection fee last computed by setPrices as a percentage of the total. It goes into
     * the pre-booking request only when isRefundableBooking is set.
     */
    double refundableBookingFees = 0.0;

    String currency;
    PassengerResponse passengerResponse;
    /**
     * Full payment-request response, kept so that KFHmethod can post it again.
     */
    JSONObject JobjKFHOBJ;
    PaymentResponse paymentResponse;
    CouponCodeResponse couponCodeResponse;

    /**
     * The four gateway flags become true when calculatePaymentDetails finds that gateway in the
     * list, and they decide which rows showPaymentDetails shows. isTerms flips on each tap of the
     * terms row, while onPayClick reads the checkbox itself.
     */
    boolean isKNET = false, istapknet = false, istap = false, iskfh = false, isRefundableBooking, isTerms = false;
    boolean isPreBooking = true, isPayLater, isFareUpdate = false;
    /**
     * One charge per gateway row, filled by calculatePaymentDetails. serviceCharge is the charge
     * of the selected row, set by setPrices and sent as the gateway charge. totalPrice is the
     * payable total without the refund-protection fee.
     */
    double knetServiceCharge, tapknetServiceCharge, tapServiceCharge, kfhServiceCharge, serviceCharge, totalPrice;
    String title, subTitle, rulesAndRestriction, privacyPolicy;
    /**
     * Gateway id sent in the pre-booking request; it becomes 0 when pay later is on.
     */
    int selectPGId = SyncUtils.KNET;
    // Id of the gateway shown in the fourth row.
    int kfhPGId = SyncUtils.MIGS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_payment);
        CommonFunctions.loadAssets(this);
        // Binding must happen before initViews and setRoomDetails, because both write to the bound
        // views.
        unbinder = ButterKnife.bind(this);
        // Copied before calculatePaymentDetails runs, so that setPrices subtracts it from the
        // first total shown.
        couponCodeAmount = HotelPaymentReviewActivity.couponCodeAmount;
        initViews();
        // Both link texts are cut from the same string resource using fixed character ranges that
        // differ by language. substring throws StringIndexOutOfBoundsException if a translated
        // string is shorter than the end of its range. A cut that does not appear in the tvTerms
        // text produces no link.
        rulesAndRestriction = getString(R.string.terms_and_condition_new);
        privacyPolicy = getString(R.string.terms_and_condition_new);
        if (CommonFunctions.lang.equals("en")) {
            rulesAndRestriction = rulesAndRestriction.substring(68, 91);
            privacyPolicy = privacyPolicy.substring(113, 128);
        } else {
            rulesAndRestriction = rulesAndRestriction.substring(66, 82);
            privacyPolicy = privacyPolicy.substring(97, 112);
        }
        // Must be set before getPreBookingJsonObject runs, since it copies these passenger details
        // into the booking request.
        passengerResponse = HotelPaxActivity.passengerResponse_;
        // Runs after the two link texts are cut, because the links are built from them.
        linkBuilder();
        // Pay later is a stored preference. When it is on, calculatePaymentDetails skips the
        // gateway charges entirely.
        isRefundableBooking = getIntent().getBooleanExtra("isRefundableBooking", false);
        isPayLater = PreferenceUtils.isPayLater(this);
        paymentResponse = HotelPaymentReviewActivity.paymentResponse_;
        // Without a payment response there is nothing to price, so the screen closes. Otherwise
        // the calculation fills the gateway rows and selects one.
        if (paymentResponse != null) {
            hotelPrice = paymentResponse.getFinalTotal();
            calculatePaymentDetails();
        } else {
            finish();
        }
    }

    private void initViews() {
        // Any exception in this block is only printed, so one failure leaves the later views in
        // this block unset.
        try {
            title = getIntent().getStringExtra("title");
            subTitle = getIntent().getStringExtra("subTitle");
            sdfPrint = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            tv_check_in_date.setText(sdfPrint.format(HotelDetailsActivity.checkInDate));
            tv_check_out_date.setText(sdfPrint.format(HotelDetailsActivity.checkOutDate));
            tvRoom.setText(HotelDetailsActivity.roomCount_ + " " + getResources().getString(R.string.rooms));
            tvTitle.setText(title);
            tvSubTitle.setText(subTitle);
            tv_hotel_name.setText(HotelDetailsActivity.strHotelName);

            // Tags name each gateway row; the click handlers select gateways by id, not by these
            // tags.
            llKnet.setTag("KNET");
            ll_tapknet.setTag("TAP KNET");
            ll_tap.setTag("TAP");
            llKfh.setTag("MIGS");


            // Currency code from preferences; it is shown with prices and sent in the booking
            // request.
            currency = PreferenceUtils.getCurrency(this);

            // Both methods read HotelPaxActivity.roomTypeDetail, which must be non-null when this
            // screen opens.
            setRoomDetails();
            showPassengerList();
            // The SMS row shows only if SMS alerts were chosen on the review screen. setPrices
            // later overwrites the fee text with the real charge.
            if (HotelPaymentReviewActivity.smsAlert) {
                ll_smsCharge.setVisibility(View.VISIBLE);
                if (CommonFunctions.lang.equalsIgnoreCase("en")) {
                    ((TextView) findViewById(R.id.tv_sms_fees)).setText(currency + "0.00");
                }
            } else {
                ll_smsCharge.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_sms_fees)).setText("0.00" + currency);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_KNET)
    public void onKnetClick() {
        // Each gateway handler follows the same order: store the id, set totalPrice to the price
        // plus this gateway's charge, and let setPrices finish the total. It then highlights its
        // own row and clears the other three. Example: hotelPrice 100 and knetServiceCharge 1.5
        // give totalPrice 101.5 before setPrices runs.
        selectPGId = SyncUtils.KNET;
        totalPrice = hotelPrice + knetServiceCharge;
        setPrices(knetServiceCharge);
        llKnet.setBackgroundColor(Color.parseColor("#FEEAB3"));
        ll_tapknet.setBackgroundColor(0);
        ll_tap.setBackgroundColor(0);
        llKfh.setBackgroundColor(0);
        llServiceCharge.setVisibility(knetServiceCharge > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_KFH)
    public void onKfhClick() {
        // The fourth row uses kfhPGId, which calculatePaymentDetails sets to the id of the listed
        // gateway that is none of the other three.
        selectPGId = kfhPGId;
        totalPrice = hotelPrice + kfhServiceCharge;
        setPrices(kfhServiceCharge);
        llKfh.setBackgroundColor(Color.parseColor("#FEEAB3"));
        ll_tapknet.setBackgroundColor(0);
        ll_tap.setBackgroundColor(0);
        llKnet.setBackgroundColor(0);
    }

    @OnClick(R.id.ll_tapknet)
    public void onTapknetClick() {
        // Same steps as onKnetClick, using the tapknet charge and row.
        selectPGId = SyncUtils.TAPKNET;
        totalPrice = hotelPrice + tapknetServiceCharge;
        setPrices(tapknetServiceCharge);
        ll_tapknet.setBackgroundColor(Color.parseColor("#FEEAB3"));
        llKnet.setBackgroundColor(0);
        ll_tap.setBackgroundColor(0);
        llKfh.setBackgroundColor(0);
    }

    @OnClick(R.id.ll_tap)
    public void onTapClick() {
        // Same steps as onKnetClick, using the tap charge and row.
        selectPGId = SyncUtils.TAP;
        totalPrice = hotelPrice + tapServiceCharge;
        setPrices(tapServiceCharge);
        ll_tap.setBackgroundColor(Color.parseColor("#FEEAB3"));
        ll_tapknet.setBackgroundColor(0);
        llKnet.setBackgroundColor(0);
        llKfh.setBackgroundColor(0);
    }

    @OnClick(R.id.rlTerms)
    public void onTermsClick() {
        // Sets the flag and the box together so they stay in step when the row is tapped.
        isTerms = !isTerms;
        cbTerms.setChecked(isTerms);
    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        // Paying proceeds only with the terms box ticked. isFareUpdate is cleared so that any
        // recalculation uses the coupon from couponCodeResponse again.
        if (cbTerms.isChecked()) {
            isFareUpdate = false;
            preBooking();
        } else {
            showAlertDialog(NORMAL, getString(R.string.error_check_box));
        }
    }


    private JSONObject getPreBookingJsonObject() {
        JSONObject jsonObject = null;
        try {
            // Gateway choice sent to the server. The terms flag is always sent as true without
            // reading the checkbox, and the third-party flag is always false.
            SelectedPaymentGateway selectedPaymentGateway = new SelectedPaymentGateway();
            selectedPaymentGateway.setSelectedPaymentGatewayId(String.valueOf(selectPGId));
            selectedPaymentGateway.setPaymentGatewayCharge(serviceCharge);
            selectedPaymentGateway.setCurrency(currency);
            selectedPaymentGateway.setTermsAndConditionAccepted(true);
            selectedPaymentGateway.setThirdParty(false);

            // passengerResponse must be non-null here; a NullPointerException is not caught by the
            // JSONException handler.
            List<PassengerDetail> passengerDetails = passengerResponse.getPassengerModel().getPassengerDetails();

            // The request is built by changing the shared paymentResponse in place, so these
            // values stay on it after the call.
            paymentResponse.getPassengerModel().setPassengerDetails(passengerDetails);
            paymentResponse.getPaymentModel().setSelectedPaymentGateway(selectedPaymentGateway);

            paymentResponse.getPaymentModel().setCancellationPolicyTermsAccepted(true);
            paymentResponse.getPaymentModel().setSMSNotificationActive(HotelPaymentReviewActivity.smsAlert);

            paymentResponse.getPaymentModel().setRefundProtectSelected(isRefundableBooking);
            // The amount is 0 unless refund protection was chosen. It is sent separately from the
            // final total, which leaves it out.
            paymentResponse.getPaymentModel().setRefundProtectAmount(isRefundableBooking ? refundableBookingFees : 0.0);
            paymentResponse.getPaymentModel().setPaylater(isPayLater);
            // serializeNulls below makes this and every other null field appear as JSON null
            // instead of being dropped.
            paymentResponse.setSessionKey(null);
            paymentResponse.getRequestInfo().setCurrentCulture(PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en"));
            // The final total passes through CommonFunctions.getConvertedPrice before it is sent.
            paymentResponse.setFinalTotal(CommonFunctions.getConvertedPrice(this, totalPrice));
            paymentResponse.getRequestInfo().setSourceInfo("Android");
            paymentResponse.getRequestInfo().setDeviceId(Utils.getDeviceId(this));
            paymentResponse.getRequestInfo().setMobileApp(true);
            paymentResponse.getRequestInfo().setCurrency(currency);
            Gson gson = new GsonBuilder().serializeNulls().create();
            // Returns null if Gson output cannot be parsed as a JSONObject.
            jsonObject = new JSONObject(gson.toJson(paymentResponse));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    void preBooking() {
        // The loader stays up until either callback dismisses it.
        loaderDialog.show();
        final String requestBody = String.valueOf(getPreBookingJsonObject());
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://api.travel-app.example/api/Hotel/PreBookHotel", response -> {
            loaderDialog.dismiss();
            Log.d("PreBooking response", "PreBooking response == " + response);
            // An empty response body only hides the loader.
            if (!TextUtils.isEmpty(response)) {
                try {
                    PreBookingResponse preBookingResponse = new Gson().fromJson(response, PreBookingResponse.class);
                    // A response without hotel booking info or a payment model is ignored with no
                    // message.
                    if (preBookingResponse == null || preBookingResponse.getHotelBookInfo() == null || preBookingResponse.getHotelBookInfo().getPaymentModel() == null)
                        return;
                    // The returned model gets the refund-protection choice again before it is
                    // posted back.
                    preBookingResponse.getHotelBookInfo().getPaymentModel().setRefundProtectSelected(isRefundableBooking);
                    preBookingResponse.getHotelBookInfo().getPaymentModel().setRefundProtectAmount(isRefundableBooking ? refundableBookingFees : 0.0);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectHotelBookInfo = jsonObject.getJSONObject("hotelBookInfo");
                    JSONObject jsonObjectSelectedHotel = jsonObjectHotelBookInfo.getJSONObject("SelectedHotel");
                    // The server's own pre-booking result, changed only in its refund fields,
                    // becomes the payment request body.
                    paymentRequest(preBookingResponse.getHotelBookInfo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            loaderDialog.dismiss();
            Log.e("HotelPaymentActivity", "VolleyError == " + error);
            // Error handling shared by all three requests. An auth error handled by AppUtils ends
            // here. Otherwise a 500 shows the app error and any other HTTP status shows the
            // network error, and both close the screen. With no HTTP response,
            // Utils.checkInternetStateError picks network (1) or timeout (2), and any other result
            // shows nothing.
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(this, error))
                    return;
                if (error.networkResponse.statusCode == 500) {
                    showAlertDialog(ISFINISH, getString(R.string.error_app));
                } else {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                }
            } else {
                if (Utils.checkInternetStateError(this, error) == 1) {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(this, error) == 2) {
                    showAlertDialog(ISFINISH, getString(R.string.connection_time_out_error));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Every request carries the stored access token as a bearer token, plus the
                // current search id.
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaymentActivity.this));
                params.put("SearchId", PreferenceUtils.getSearchId(HotelPaymentActivity.this));
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is the JSON text as UTF-8 bytes, matching the declared content type.
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Queued on the shared Volley queue with an empty tag.
        SyncUtils.get().addToRequestQueue(getRequest, "");
    }

    void paymentRequest(Result preBookingModel) {
        try {
            isPreBooking = false;
            // preBooking's success callback has already hidden the loader, so it is shown again
            // for this second request.
            if (!loaderDialog.isShowing())
                loaderDialog.show();
            Gson gson = new GsonBuilder().serializeNulls().create();
            // Serialized with nulls kept, so the server gets back every field of the pre-booking
            // result.
            final String requestBody = String.valueOf(new JSONObject(gson.toJson(preBookingModel)));
            StringRequest getRequest = new StringRequest(Request.Method.POST, "https://api.travel-app.example/api/Hotel/HotelPaymentRequest", responses -> {
                if (loaderDialog.isShowing())
                    loaderDialog.dismiss();
                Log.d("Book response", "Book response == " + responses);
                if (!TextUtils.isEmpty(responses)) {
                    try {
                        PaymentRequestResponse paymentRequestResponse = new Gson().fromJson(responses, PaymentRequestResponse.class);
                        // Pay later is refused only when all three hold: the user chose pay later,
                        // the response marks the booking as pay later, and the server reports pay
                        // later as not active. The refusal dialog then leads back to the results
                        // screen.
                        if (paymentRequestResponse != null && paymentRequestResponse.getHotelBookInfo() != null && paymentRequestResponse.getHotelBookInfo().getPaymentModel() != null && isPayLater && paymentRequestResponse.getHotelBookInfo().getPaymentModel().isPaylater() && !paymentRequestResponse.getHotelBookInfo().getPaymentModel().isPayLaterActive()) {
                            showAlertDialog(ISRESULT, getString(R.string.pay_later_inactive_msg));
                        } else {
                            JSONObject jObj = new JSONObject(responses);
                            // A second parse of the same text is kept for KFHmethod, while jObj is
                            // used for the checks below.
                            JobjKFHOBJ = new JSONObject(responses);
                            JSONObject jsonObjectSelectedHotel = jObj.getJSONObject("hotelBookInfo").getJSONObject("SelectedHotel");
                            // For pay later, and for provider ids 53, 16 and 6, the user must
                            // first confirm the provider's cancellation terms. The dialog gets the
                            // hotel parsed from SelectedHotel and the stored selected room id.
                            if (isPayLater || paymentResponse.getSelectedHotel().getApiId() == 53 || paymentResponse.getSelectedHotel().getApiId() == 16 || paymentResponse.getSelectedHotel().getApiId() == 6) {
                                ProviderCancellationDialog.newInstance(new Gson().fromJson(String.valueOf(jsonObjectSelectedHotel), Hotel.class), PreferenceUtils.getSelectRoomId(this), isContinue -> {
                                    if (isContinue) {
                                        checkErrorInfo(jObj);
                                    } else {
                                        // Declining closes the review, passenger and details
                                        // screens through their static references, then this one.
                                        if (HotelPaymentReviewActivity.hotelPaymentReviewActivity != null)
                                            HotelPaymentReviewActivity.hotelPaymentReviewActivity.finish();
                                        if (HotelPaxActivity.hotelPaxActivity != null)
                                            HotelPaxActivity.hotelPaxActivity.finish();
                                        if (HotelDetailsActivity.hotelDetailsActivity != null)
                                            HotelDetailsActivity.hotelDetailsActivity.finish();
                                        finish();
                                    }
                                }).show(getSupportFragmentManager(), "ProviderCancellationDialog");
                            } else {
                                checkErrorInfo(jObj);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, error -> {
                if (loaderDialog.isShowing())
                    loaderDialog.dismiss();
                Log.e("HotelPaymentActivity", "VolleyError == " + error);
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(this, error))
                        return;
                    if (error.networkResponse.statusCode == 500) {
                        showAlertDialog(ISFINISH, getString(R.string.error_app));
                    } else {
                        showAlertDialog(ISFINISH, getString(R.string.error_network));
                    }
                } else {
                    if (Utils.checkInternetStateError(this, error) == 1) {
                        showAlertDialog(ISFINISH, getString(R.string.error_network));
                    } else if (Utils.checkInternetStateError(this, error) == 2) {
                        showAlertDialog(ISFINISH, getString(R.string.connection_time_out_error));
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaymentActivity.this));
                    params.put("SearchId", PreferenceUtils.getSearchId(HotelPaymentActivity.this));
                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            SyncUtils.get().addToRequestQueue(getRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A coupon discount in the response, when present, replaces couponCodeAmount before any
     * recalculation. Then ErrorInfo decides the path: Price Update reprices and asks again,
     * Selected_hotel_unavailable leads back to results, and any other value or no ErrorInfo goes
     * on to payment. A missing hotelBookInfo or SelectedHotel throws, and the exception is only
     * printed.
     */
    private void checkErrorInfo(JSONObject jObj) {
        try {
            JSONObject jObjOBJ = jObj.getJSONObject("hotelBookInfo");
            JSONObject jsonObjectSelectedHotel = jObjOBJ.getJSONObject("SelectedHotel");
            if (jObjOBJ.has("PaymentModel")) {
                JSONObject jsonObjectPaymentModel = jObjOBJ.getJSONObject("PaymentModel");
                if (jsonObjectPaymentModel.has("CouponModal")) {
                    JSONObject jsonObjectCouponModal = jsonObjectPaymentModel.getJSONObject("CouponModal");
                    couponCodeAmount = jsonObjectCouponModal.getDouble("discount");
                }
            }
            if (jsonObjectSelectedHotel.has("ErrorInfo")) {
                String ErrorInfo = jsonObjectSelectedHotel.getString("ErrorInfo");
                if (TextUtils.equals("Price Update", ErrorInfo)) {
                    JSONObject jsonObjectFareDetails = jsonObjectSelectedHotel.getJSONObject("FareDetails");
                    // Example: a FareDetails Price of 120 replaces hotelPrice 100. With
                    // isFareUpdate true, calculatePaymentDetails keeps the coupon from the
                    // response and recomputes every charge and the total for 120.
                    hotelPrice = jsonObjectFareDetails.getDouble("Price");
                    isFareUpdate = true;
                    calculatePaymentDetails();
                    // The dialog message shows the new price with its currency. The same response
                    // is passed along so that OK can continue to payment without another request.
                    fareUpdateDialog(getString(R.string.hotel_fare_update, CommonFunctions.getPriceCurrency(this, hotelPrice)), jObj);
                } else if (TextUtils.equals("Selected_hotel_unavailable", ErrorInfo)) {
                    showAlertDialog(ISRESULT, getString(R.string.selected_hotel_unavailable));
                } else {
                    handlePaymentResult(jObj);
                }
            } else {
                handlePaymentResult(jObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers PaymentUrl over PaymentForm. org.json's getString returns the text null for a JSON
     * null, hence the second check. A missing key throws JSONException, which is only printed.
     */
    private void handlePaymentResult(JSONObject jObj) {
        try {
            JSONObject jsonObjectHotelBookInfo = jObj.getJSONObject("hotelBookInfo");
            JSONObject jsonObjectPaymentResults = jsonObjectHotelBookInfo.getJSONObject("PaymentResults");
            if (!TextUtils.isEmpty(jsonObjectPaymentResults.getString("PaymentUrl")) && !TextUtils.equals("null", jsonObjectPaymentResults.getString("PaymentUrl"))) {
                String paymentUrl = jsonObjectPaymentResults.getString("PaymentUrl");
                // A value containing this marker is not opened directly; KFHmethod posts the
                // stored response and opens what comes back instead. Any other value opens in
                // HotelWebViewActivity flagged as a hotel payment.
                if (paymentUrl.contains("set_apps_hotel_kfh_form")) {
                    new KFHmethod().execute();
                } else {
                    Intent intent = new Intent(this, HotelWebViewActivity.class);
                    intent.putExtra("Hotel", true);
                    intent.putExtra("url", paymentUrl);
                    startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(jsonObjectPaymentResults.getString("PaymentForm")) && !TextUtils.equals("null", jsonObjectPaymentResults.getString("PaymentForm"))) {
                String paymentForm = jsonObjectPaymentResults.getString("PaymentForm");
                if (paymentForm.contains("set_apps_hotel_kfh_form")) {
                    new KFHmethod().execute();
                } else {
                    Intent intent = new Intent(this, HotelWebViewActivity.class);
                    intent.putExtra("url", paymentForm);
                    intent.putExtra("Hotel", true);
                    startActivity(intent);
                }
            } else {
                // Neither field carries a value, so only the common error is shown and the screen
                // stays open.
                showAlertDialog(NORMAL, getString(R.string.error_common));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. OK goes on to payment with the same
     * response; Cancel returns to the hotel results screen.
     */
    private void fareUpdateDialog(String msg, JSONObject jObj) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    isFareUpdate = false;
                    handlePaymentResult(jObj);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                    isFareUpdate = false;
                    dialog.dismiss();
                    HotelResultActivity.start(this, true);
                })
                .setCancelable(false)
                .show();

    }

    /**
     * Posts passengerResponse as JSON to fetch a fresh payment response, then reprices from its
     * final total. Errors are handled as in preBooking.
     */
    void getPaymentDetails() {
        loaderDialog.show();
        final String requestBody = String.valueOf(getPaymentDetailsJsonObject());
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://api.travel-app.example/api/Hotel/GetHotelPaymentDetails", responses -> {
            loaderDialog.dismiss();
            Log.d("PaymentDetails", "response == " + responses);
            if (!TextUtils.isEmpty(responses)) {
                paymentResponse = new Gson().fromJson(responses, PaymentResponse.class);

                hotelPrice = paymentResponse.getFinalTotal();
                calculatePaymentDetails();

            }
        }, error -> {
            loaderDialog.dismiss();
            Log.e("HotelPaymentActivity", "VolleyError == " + error);
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(this, error))
                    return;
                if (error.networkResponse.statusCode == 500) {
                    showAlertDialog(ISFINISH, getString(R.string.error_app));
                } else {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                }
            } else {
                if (Utils.checkInternetStateError(this, error) == 1) {
                    showAlertDialog(ISFINISH, getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(this, error) == 2) {
                    showAlertDialog(ISFINISH, getString(R.string.connection_time_out_error));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelPaymentActivity.this));
                params.put("SearchId", PreferenceUtils.getSearchId(HotelPaymentActivity.this));
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(getRequest, "");
    }

    /**
     * Each gateway's charge follows one rule. Percentage gateways take their rate of (price minus
     * coupon plus SMS charge). Flat gateways take their fixed fee unless price minus coupon is
     * exactly 0. Example: rate 2, hotelPrice 100, coupon 10 and SMS 1 give 2 × 91 / 100 = 1.82. A
     * flat fee of 0.5 stays 0.5 unless the coupon equals the price.
     */
    void calculatePaymentDetails() {
        List<AvailablePaymentGateway> availablePaymentGatewayList = paymentResponse.getPaymentModel().getAvailablePaymentGateways();
        Double.parseDouble(PreferenceUtils.getSharedValue(this, "Currency_ratio", "1.0"));
        // The coupon from couponCodeResponse wins, except right after a price update, when the
        // CouponModal discount from the response is kept.
        if (couponCodeResponse != null && !isFareUpdate && couponCodeResponse.getData() != null) {
            couponCodeAmount = couponCodeResponse.getData().getDiscountAmt();
        }
        // With pay later on, no charge is computed and no gateway flag changes. The flags start
        // false, so showPaymentDetails hides every gateway row.
        if (!isPayLater) {
            double smsCharge = 0;
            if (HotelPaymentReviewActivity.smsAlert) {
                smsCharge = paymentResponse.getPaymentModel().getsMSSettingsInfo().getSMSCharge();
            }
            for (AvailablePaymentGateway availablePaymentGateway : availablePaymentGatewayList) {
                if (availablePaymentGateway.getPaymentId() == SyncUtils.KNET) {
                    knetServiceCharge = availablePaymentGateway.isIsPercentage() ? (availablePaymentGateway.getServiceCharge() * ((hotelPrice - couponCodeAmount) + smsCharge)) / 100.0 : ((hotelPrice - couponCodeAmount) == 0.0) ? 0.0 : availablePaymentGateway.getServiceCharge();
                    isKNET = true;
                } else if (availablePaymentGateway.getPaymentId() == SyncUtils.TAPKNET) {
                    tapknetServiceCharge = availablePaymentGateway.isIsPercentage() ? (availablePaymentGateway.getServiceCharge() * ((hotelPrice - couponCodeAmount) + smsCharge)) / 100.0 : ((hotelPrice - couponCodeAmount) == 0.0) ? 0.0 : availablePaymentGateway.getServiceCharge();
                    istapknet = true;
                } else if (availablePaymentGateway.getPaymentId() == SyncUtils.TAP){
                    tapServiceCharge = availablePaymentGateway.isIsPercentage() ? (availablePaymentGateway.getServiceCharge() * ((hotelPrice - couponCodeAmount) + smsCharge)) / 100.0 : ((hotelPrice - couponCodeAmount) == 0.0) ? 0.0 : availablePaymentGateway.getServiceCharge();
                    istap = true;
                } else {
                    kfhServiceCharge = availablePaymentGateway.isIsPercentage() ? (availablePaymentGateway.getServiceCharge() * ((hotelPrice - couponCodeAmount) + smsCharge)) / 100.0 : ((hotelPrice - couponCodeAmount) == 0.0) ? 0.0 : availablePaymentGateway.getServiceCharge();
                    iskfh = true;
                    kfhPGId = (int) availablePaymentGateway.getPaymentId();
                }
                // The last gateway marked default decides the selection. If none is default,
                // selectPGId keeps its previous value, which starts at 2, unless KNET is not offered.
                if (availablePaymentGateway.isDefault())
                    selectPGId = (int) availablePaymentGateway.getPaymentId();
            }
            // If the chosen id is KNET but no KNET gateway was listed, the first offered of
            // tapknet, tap and the fourth row is chosen, in that order.
            if (selectPGId == SyncUtils.KNET && !isKNET)
                selectPGId = istapknet ? 30 : istap ? 15 : iskfh ? kfhPGId : selectPGId;
        }
        showPaymentDetails();
    }

    /**
     * Shows only the rows of gateways that were found. It then applies the selected gateway
     * through its click handler, so the totals, charge and highlight match the selection.
     */
    void showPaymentDetails() {
        llKnet.setVisibility(isKNET ? View.VISIBLE : View.GONE);
        ll_tapknet.setVisibility(istapknet ? View.VISIBLE : View.GONE);
        ll_tap.setVisibility(istap ? View.VISIBLE : View.GONE);
        llKfh.setVisibility(iskfh ? View.VISIBLE : View.GONE);
        llPayLater.setVisibility(isPayLater ? View.VISIBLE : View.GONE);
        if (!isPayLater) {
            // Only ids 2, 30, 15 and the fourth-row id have handlers. For any other id, totalPrice and the price
            // rows are left unchanged.
            if (selectPGId == SyncUtils.KNET) {
                onKnetClick();
            } else if (selectPGId == SyncUtils.TAPKNET) {
                onTapknetClick();
            } else if (selectPGId == SyncUtils.TAP) {
                onTapClick();
            } else if (selectPGId == kfhPGId) {
                onKfhClick();
            }
        } else {
            // Pay later sends gateway id 0 with no service charge, and uses the plain price as the
            // base of the total.
            selectPGId = 0;
            cbPayLater.setChecked(true);
            llPayLater.setBackgroundColor(Color.parseColor("#FEEAB3"));
            totalPrice = hotelPrice;
            setPrices(0.0);
        }
    }

    /**
     * The dialog can only be closed with OK; the type then decides the follow-up.
     */
    private void showAlertDialog(int type, String msg) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (type == ISFINISH) {
                        finish();
                    } else if (type == ISRESULT) {
                        HotelResultActivity.start(this, true);
                    }
                })
                .show();
    }

    /**
     * Uses Gson without serializeNulls, so null fields of passengerResponse are left out of this
     * body, unlike in the booking requests. Returns null when parsing fails.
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

    /**
     * Turns the two cut texts inside tvTerms into underlined bold links in the hotel theme colour.
     * Each link opens its page with only the hotel flag set.
     */
    private void linkBuilder() {
        Link linkTermsConditions = new Link(this.rulesAndRestriction)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_hotel))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(getApplicationContext(), TermsConditionHomeActivity.class);
                    intent.putExtra("Flight", false);
                    intent.putExtra("Hotel", true);
                    intent.putExtra("Sports", false);
                    startActivity(intent);
                });

        Link linkPrivacyPolicy = new Link(this.privacyPolicy)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_hotel))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {
                    Intent intent = new Intent(getApplicationContext(), PrivacyPolicyHomeActivity.class);
                    intent.putExtra("Flight", false);
                    intent.putExtra("Hotel", true);
                    intent.putExtra("Sports", false);
                    startActivity(intent);
                });

        LinkBuilder.on(tvTerms)
                .addLink(linkTermsConditions)
                .addLink(linkPrivacyPolicy)
                .build();
    }

    /**
     * Call only after totalPrice has been set to hotelPrice plus the chosen charge. The SMS charge
     * is added and the coupon subtracted on totalPrice in place, so a second call without that
     * reset applies them twice.
     */
    void setPrices(double serviceChargeValue) {
        serviceCharge = serviceChargeValue;
        if (HotelPaymentReviewActivity.smsAlert) {
            totalPrice = (totalPrice + paymentResponse.getPaymentModel().getsMSSettingsInfo().getSMSCharge()) - couponCodeAmount;
        } else {
            totalPrice = totalPrice - couponCodeAmount;
        }
        // Example: hotelPrice 100, charge 1.82, SMS 1 and coupon 10 leave totalPrice 92.82. A
        // RefundProtectCharge of 5 gives a fee of 4.641, and the shown total is 97.461 with refund
        // protection or 92.82 without it.
        refundableBookingFees = (paymentResponse.getPaymentModel().getRefundProtectCharge() * totalPrice) / 100;
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvRefundableBookingFees, refundableBookingFees);
        llRefundableBookingFees.setVisibility(isRefundableBooking ? View.VISIBLE : View.GONE);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvHotelPrice, hotelPrice);
        llServiceCharge.setVisibility(serviceChargeValue > 0 ? View.VISIBLE : View.GONE);
        ivService.setVisibility(serviceChargeValue > 0 ? View.VISIBLE : View.GONE);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvTransactionFee, serviceChargeValue);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvTotalPrice, isRefundableBooking ? (totalPrice + refundableBookingFees) : totalPrice);
        // The coupon row and icon show only for a positive discount.
        llCouponCode.setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
        ivCoupon.setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvCouponCodeFee, couponCodeAmount);
        // The SMS settings are read even when alerts are off, so the payment model must always
        // carry them.
        CommonFunctions.setPriceCurrency(getApplicationContext(), tvSmsFees, paymentResponse.getPaymentModel().getsMSSettingsInfo().getSMSCharge());
        ll_smsCharge.setVisibility(HotelPaymentReviewActivity.smsAlert ? View.VISIBLE : View.GONE);
        ivSms.setVisibility(HotelPaymentReviewActivity.smsAlert ? View.VISIBLE : View.GONE);
    }

    /**
     * Views found for each room index replace the bound room fields, so after the loop those
     * fields point at the last room shown. An empty list leaves every room header as the layout
     * defines it.
     */
    private void setRoomDetails() {
        List<RoomTypeDetail> roomTypeDetail = HotelPaxActivity.roomTypeDetail;
        int size = roomTypeDetail.size();
        for (int i = 0; i < size; i++) {
            // rooms beyond the fifth reuse the fifth room's views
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
            tvRoomCategory.setText(roomTypeDetail.get(i).getRoomTypeName());
            tvRoomCategory.setVisibility(TextUtils.isEmpty(roomTypeDetail.get(i).getRoomTypeName()) ? View.GONE : View.VISIBLE);
            // The guest count sums the adults and children of each room.
            int guestCount = roomTypeDetail.get(i).getAdultCount() + roomTypeDetail.get(i).getChildCount();
            tvGuestCount.setText(guestCount + " " + getResources().getString(R.string.guests));
            linearRoomHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one freshly inflated block per room. passengerIndex walks the flat passenger list
     * across rooms: a room with 2 adults followed by a room with 1 adult and 1 child takes
     * positions 0–1, then 2–3. The list must hold as many passengers as the guests counted in the
     * first five rooms, or get throws IndexOutOfBoundsException.
     */
    private void showPassengerList() {
        LinearLayout llPassengerDetails = findViewById(R.id.ll_passenger_details);
        List<RoomTypeDetail> roomTypeDetails = HotelPaxActivity.roomTypeDetail;
        int roomCount = roomTypeDetails.size();
        int passengerIndex = 0;
        for (int roomNo = 1; roomNo <= roomCount; roomNo++) {
            View roomView = getLayoutInflater().inflate(R.layout.item_hotel_passenger_details, null);
            LinearLayout llRoomPassengers = roomView.findViewById(R.id.ll_hotel_passenger_details);
            ((TextView) roomView.findViewById(R.id.tv_room_no)).setText(getResources().getString(R.string.room) + " " + roomNo);
            // guests are listed for the first five rooms only
            if (roomNo <= 5) {
                RoomTypeDetail roomTypeDetail = roomTypeDetails.get(roomNo - 1);
                int roomGuests = roomTypeDetail.getAdultCount() + roomTypeDetail.getChildCount();
                for (int position = passengerIndex; position < passengerIndex + roomGuests; position++) {
                    llRoomPassengers.addView(getPassengerView(position));
                }
                passengerIndex += roomGuests;
            }
            llPassengerDetails.addView(roomView);
        }
    }

    /**
     * Reads HotelPaxActivity.passengerResponse_ directly, the same object stored in
     * passengerResponse by onCreate. Passenger type 0 shows as adult and any other value as child.
     * toIntExact throws ArithmeticException if the value is outside the int range.
     */
    private View getPassengerView(int position) {
        View passengerView = getLayoutInflater().inflate(R.layout.item_passenger, null);
        PassengerDetail passengerDetail = HotelPaxActivity.passengerResponse_.getPassengerModel().getPassengerDetails().get(position);
        TextView tvName = passengerView.findViewById(R.id.tvName);
        TextView tvType = passengerView.findViewById(R.id.tvType);
        tvName.setText(passengerDetail.getTittle() + " " + passengerDetail.getFirstName() + " " + passengerDetail.getLastName());
        if (Math.toIntExact(passengerDetail.getPassengerType()) == 0) {
            tvType.setText("(" + getResources().getString(R.string.adult) + ")");
        } else {
            tvType.setText("(" + getResources().getString(R.string.child) + ")");
        }
        return passengerView;
    }

    /**
     * Posts the stored payment response off the main thread with the token, the search id and a
     * 6-character random string. It then opens the reply's Response field in HotelWebViewActivity.
     * The loader shows from onPreExecute until onPostExecute.
     */
    private class KFHmethod extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                getPreBookingJsonObject();
                HttpHandler httpHandler = new HttpHandler();
                final String result = httpHandler.MakeKFHRequest("https://www.travel-app.example/" + CommonFunctions.lang + "/ApiHotelKfhForm", JobjKFHOBJ.toString(),
                        PreferenceUtils.getAccessToken(HotelPaymentActivity.this),
                        PreferenceUtils.getSearchId(HotelPaymentActivity.this),
                        CommonFunctions.getRandomString(6));
                System.out.println("------------------KFH result-------------" + result);
                // Any exception, including a null result, returns null, so onPostExecute only
                // hides the loader.
                return result.trim();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            if (result != null) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // The reply must be JSON with a Response string; otherwise the JSONException
                    // is printed and nothing opens.
                    String strHTMl = jobj.getString("Response");
                    Log.e("strHTMl", strHTMl);
                    Intent intent = new Intent(HotelPaymentActivity.this, HotelWebViewActivity.class);
                    intent.putExtra("url", strHTMl);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @OnClick(R.id.btnHome)
    public void onHomeClick() {
        Intent intent1 = new Intent(this, HomeActivity.class);
        startActivity(intent1);
        // finishAffinity closes the activities below this one in the task, so pressing back from
        // home does not return to the booking flow.
        finishAffinity();
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
