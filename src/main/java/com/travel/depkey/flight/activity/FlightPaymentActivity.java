/*
 * Runs the last step of flight checkout. It rebuilds the booking request from the JSON passed in
 * the intent, then shows the passengers, each journey's legs, the offered gateways or a COD
 * delivery form, and a fare summary that is recalculated on every selection. Selection state lives
 * in fields that are shared by the click listeners, showSummary and the AsyncTasks:
 * selectedPayment, selectedPaymentInfo, the COD ids and the fee amounts. BackService posts the
 * model to the booking's process URL and turns the reply into a status code. onPostExecute then
 * acts on that status: it opens a payment page, a pay-later screen or KFHmethod, resubmits after a
 * fare change, or shows an error. Whenever the server re-prices the booking, flightPaxPaymentModel
 * is replaced by the server's reply before the next submit.
 */
package com.travel.depkey.flight.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.datahandler.FlightDataHandler;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.AreaList;
import com.travel.depkey.flight.model.Flightmodel.CashOnDeliveryTimeTableModel;
import com.travel.depkey.flight.model.Flightmodel.Codservicelist;
import com.travel.depkey.flight.model.Flightmodel.CouponModal;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightPaxPaymentModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.Flightmodel.PassengerInfo;
import com.travel.depkey.flight.model.Flightmodel.PaymentInfo;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.model.FlightCommonHelper;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that collects the payment choice and submits the booking; the integer constants below are
 * the status codes that BackService.doInBackground returns and onPostExecute switches on.
 */
public class FlightPaymentActivity extends BaseActivity {
    /**
     * Status codes. FLIGHT_TICKET has two roles: it is the selectedPayment value for the COD row,
     * and it is the status meaning "open the returned payment URL". A null status and any code not
     * handled in onPostExecute both show the common error dialog.
     */
    public static final int PAYLATER = 109;
    public static final int SKIP_PAYMENT = 99;
    public static final int FARE_CHANGE = 1;
    public static final int PAYLATER_FARECHANGE = 111;
    public static final int FLIGHT_CHANGE = 2;
    public static final int FLIGHT_UNAVAILABLE = 3;
    public static final int Booking_Failed = 5;
    public static final int BOOKING_FAILED_NO_REQUEST_TYPE = 55;
    public static final int PaymentRequest = 4;
    public static final int KFH_GATEWAY = 10;
    public static final int COD_PLACED = 108;
    public static final int FLIGHT_TICKET = 0;
    /**
     * Raw JSON from the "json" extra; Gson parses it into flightPaxPaymentModel in getIntentValue.
     */
    String strJson = "";
    /**
     * Full-screen loader created in initialization; each AsyncTask shows it in onPreExecute and
     * dismisses it in onPostExecute, and it cannot be cancelled by the user while a request runs.
     */
    Dialog loaderDialog;
    LinearLayout ll_pay_later_container;
    CheckBox cb_paylater;


    FlightDataHandler flightDataHandler;
    RadioButton rbTimeCOD;
    EditText edtCouponCode;
    Button btnCouponCode;
    LinearLayout llKNET;
    LinearLayout llMIGS;
    LinearLayout llTAPKNET;
    LinearLayout llTAP;
    LinearLayout llCODHolder;
    LinearLayout llCODContainer;
    LinearLayout llTransactionFees;
    LinearLayout llRefundableBookingFees;
    CheckBox cbSmsActive;
    CheckBox cbReminderNotification;
    ImageView ivKnet;
    ImageView ivMigs;
    ImageView ivTapKnet;
    ImageView ivTap;
    LinearLayout llFlightitem;
    LinearLayout llFlightitem_round;
    private FlightSearchModel searchModel;
    FlightTrip selectedItem;
    ArrayList<FlightJourney> seleItem;
    ArrayList<String> Notes = new ArrayList<>();
    /**
     * City and area ids set by the city and area dialogs and copied into CashOnDeliveryInfo by
     * setCashOnDeliveryValue; they stay 0 if the dialogs were never used.
     */
    int selectedCityID, selectedAreaID;
    /**
     * Request model that is changed in place before each submit; after a fare change or a
     * PaymentRequest status it is replaced by flightPaymentResultModel.
     */
    FlightPaxPaymentModel flightPaxPaymentModel;
    CommonFunctions mCommonFunctions;
    /**
     * PaymentInfo last passed to showSummary; it is reused when the summary is redrawn after a
     * resubmit and checked for its payment id in the FLIGHT_TICKET status branch.
     */
    PaymentInfo selectedPaymentInfo;
    /**
     * Add-on fees read from the intent; each one shows its summary row only when it is above zero.
     */
    Double baggageFee = 0.0;
    Double CheckInFee = 0.0;
    Double BoardingFee = 0.0;
    /**
     * Starts from the "RedeemAmnt" extra; showSummary overwrites it with the model's coupon
     * discount when isCoupon is set, and a value above zero makes BackService attach a coupon
     * model.
     */
    Double couponCodeAmount = 0d;
    /**
     * Subtracted from the total in showSummary, which resets it to 0 when it would push the
     * payable amount to 1 or below.
     */
    Double loyaltyAmount = 0d;
    Double insuranceAmount = 0d;
    /**
     * Filled in by showSummary from the payment model's SMS and reminder charges, and only when
     * the matching notification flag is selected.
     */
    Double smsFee = 0d;
    Double reminderFee = 0d;
    /**
     * Service charge of the area chosen in showAreaDialog; while COD is selected, showSummary uses
     * it as the transaction fee.
     */
    Double codServiceCharge = 0d;
    boolean smsActive, reminderActive;
    /**
     * Refund-protect amount computed by showSummary as a percentage of the total; BackService
     * sends it only when isRefundableBooking is true.
     */
    double refundableBookingFee = 0.0;
    /**
     * Id of the chosen COD time slot; 0 means no slot was picked, and validateCODDetails rejects
     * that.
     */
    int selectedCodID = 0;
    /**
     * Copied into the coupon model's BinEnable flag by getCouponCodeModel.
     */
    boolean isBinSpecific = false;
    /**
     * Set from the "paylater_selected" extra and toggled by the pay-later row; when true,
     * showSummary charges no transaction fee and BackService sends payment id 0 with the pay-later
     * flags.
     */
    boolean isPaylaterChecked = false;
    boolean isRefundableBooking = false;
    /**
     * Parsed reply of the last BackService call, written on the background thread. onPostExecute,
     * the alert dialogs and CancelPayLaterTransaction read it afterwards.
     */
    FlightPaxPaymentModel flightPaymentResultModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it runs before the layout is inflated.
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_flight_payment);
        // getIntentValue must run first because it builds searchModel, flightPaxPaymentModel and
        // selectedItem, which every later step reads. initialization must come before setHeader
        // because it creates mCommonFunctions and looks up the views.
        getIntentValue();
        initialization();
        setHeader();
        showPassengerList();
        // Pay later chosen on an earlier screen: no gateway rows or COD slots are built and the
        // row is locked. selectedPaymentInfo is still null here, but showSummary never touches
        // paymentInfo while isPaylaterChecked is true.
        if (isPaylaterChecked) {
            cb_paylater.setChecked(true);
            ll_pay_later_container.setClickable(false);
            showSummary(selectedPaymentInfo);
        } else {
            // Otherwise the pay-later row is hidden. showPaymentMethods preselects a gateway
            // through performClick, and that click draws the summary.
            ll_pay_later_container.setVisibility(View.GONE);
            showPaymentMethods();
            setCODItems();
        }
        setTermsConditions();
        setFlightItems();
    }

    /**
     * Set by showPaymentMethods when a matching gateway is in the list; used only to pick a
     * fallback when KNET is not offered.
     */
    boolean isKnetAcitve = false;

    boolean isMigsActive = false;

    boolean isTapKnetActive = false;

    boolean isTapActive = false;

    private void getIntentValue() {
        try {
            // Everything below sits in one try block, so an exception part way through leaves the
            // remaining fields unset and is only printed.
            flightDataHandler = new FlightDataHandler();
            isDeal = getIntent().getBooleanExtra("isDeal", false);
            isCoupon = getIntent().getBooleanExtra("isCoupon", false);
            strJson = getIntent().getExtras().getString("json", "");
            Notes = getIntent().getStringArrayListExtra("NotesArray");
            searchModel = (FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");
            baggageFee = getIntent().getExtras().getDouble("BaggageFee", 0.0);
            CheckInFee = getIntent().getExtras().getDouble("CheckingFee", 0.0);
            BoardingFee = getIntent().getExtras().getDouble("PriorityFee", 0.0);
            smsActive = getIntent().getBooleanExtra("smsActive", false);
            reminderActive = getIntent().getBooleanExtra("reminderActive", false);
            couponCodeAmount = getIntent().getDoubleExtra("RedeemAmnt", 0d);
            isRefundableBooking = getIntent().getBooleanExtra("isRefundableBooking", false);
            isPaylaterChecked = getIntent().getBooleanExtra("paylater_selected", false);
            flightPaxPaymentModel = new Gson().fromJson(strJson, FlightPaxPaymentModel.class);
            // For deals the trip is the first trip of the parsed model; otherwise it is the static
            // FlightResultActivity.selectedFItemss, so the results screen must have set it.
            selectedItem = isDeal ? flightPaxPaymentModel.getFlightTrips().get(0) : FlightResultActivity.selectedFItemss;
            seleItem = selectedItem.getFlightJourneys();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialization() {
        mCommonFunctions = new CommonFunctions(this);

        llFlightitem = (LinearLayout) findViewById(R.id.llFlightitem);
        llFlightitem_round = (LinearLayout) findViewById(R.id.llFlightitem_round);
        llCODHolder = (LinearLayout) findViewById(R.id.ll_cod_outer_holder);
        llCODContainer = (LinearLayout) findViewById(R.id.ll_cod_container);
        edtCouponCode = (EditText) findViewById(R.id.et_apply_points);
        btnCouponCode = (Button) findViewById(R.id.button_redeem);
        cbSmsActive = (CheckBox) findViewById(R.id.cbSmsActive);
        cbReminderNotification = (CheckBox) findViewById(R.id.cbReminderActive);
        ivKnet = (ImageView) findViewById(R.id.iv_knet);
        ivMigs = (ImageView) findViewById(R.id.iv_migs);
        ivTapKnet = (ImageView) findViewById(R.id.iv_tapknet);
        ivTap = (ImageView) findViewById(R.id.iv_tap);
        llKNET = (LinearLayout) findViewById(R.id.llKnet);
        llMIGS = (LinearLayout) findViewById(R.id.llMigs);
        llTAPKNET = (LinearLayout) findViewById(R.id.llTapKnet);
        cb_paylater = (CheckBox) findViewById(R.id.cb_paylater);
        ll_pay_later_container = (LinearLayout) findViewById(R.id.ll_pay_later_container);
        llTAP = (LinearLayout) findViewById(R.id.llTap);
        llTransactionFees = (LinearLayout) findViewById(R.id.ll_transaction_fees);
        llRefundableBookingFees = (LinearLayout) findViewById(R.id.llRefundableBookingFees);

        // The COD row and the pay-later row share payMethodListener from the start; gateway rows
        // get it later in showPaymentMethods, and only when their PaymentInfo is present.
        llCODContainer.setOnClickListener(payMethodListener);
        ll_pay_later_container.setOnClickListener(payMethodListener);
        // Translucent full-screen dialog pinned to the top with no title; setCancelable(false)
        // keeps back presses from closing it during a request.
        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
    }

    private void setHeader() {
        LinearLayout llCity = (LinearLayout) findViewById(R.id.ll_header_city);
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        // Both header variants are filled from searchModel by CommonFunctions: a city strip with a
        // date, and a scrollable title.
        mCommonFunctions.setHeader(this, searchModel, llCity, tvDate);

        LinearLayout llCity1 = (LinearLayout) findViewById(R.id.ll_header_city1);
        HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
        TextView tvDate1 = (TextView) findViewById(R.id.tv_date1);
        mCommonFunctions.setTitle(this, searchModel, llCity1, hScrollView, tvDate1, true);
    }

    private void showPassengerList() {
        LinearLayout llPassengers = (LinearLayout) findViewById(R.id.llPassengersdetails);
        try {
            // One item_passenger row per passenger, showing title, first and last name, and a
            // localized type in parentheses.
            ArrayList<PassengerInfo> passengerInfos = flightPaxPaymentModel.getPassengerModel().getPassengerInfos();
            for (int i = 0; i < passengerInfos.size(); i++) {
                View vi = getLayoutInflater().inflate(R.layout.item_passenger, null);
                String title = passengerInfos.get(i).getTitle() + " " + passengerInfos.get(i).getFirstName() + " " + passengerInfos.get(i).getLastName();
                ((TextView) vi.findViewById(R.id.tvName)).setText(title);
                // The type label is chosen by substring: contains "Adult" gives the adult string,
                // contains "Child" gives the child string, and anything else falls back to the
                // infant string.
                String pType = passengerInfos.get(i).getPassengerType().contains("Adult") ? getResources().getString(R.string.adult) : passengerInfos.get(i).getPassengerType().contains("Child") ? getResources().getString(R.string.child) : getResources().getString(R.string.infant);
                ((TextView) vi.findViewById(R.id.tvType)).setText("(" + pType + ")");
                llPassengers.addView(vi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds either a SyncUtils gateway constant or FLIGHT_TICKET for COD, and starts at KNET; it
     * is sent as the selected payment id unless pay later is checked.
     */
    int selectedPayment = SyncUtils.KNET;

    private void showPaymentMethods() {
        // All gateway rows are hidden first, so only the gateways present in this model's payment
        // list reappear.
        llKNET.setVisibility(View.GONE);
        llMIGS.setVisibility(View.GONE);
        llTAPKNET.setVisibility(View.GONE);
        llTAP.setVisibility(View.GONE);
        ArrayList<PaymentInfo> paymentInfos = flightPaxPaymentModel.getPaymentModel().getPaymentInfos();
        // With an empty gateway list, showErrorAlertToResult(..., false) closes this screen
        // together with the FlightPaxActivity and FlightDetails screens once OK is pressed.
        if (paymentInfos.size() == 0) {
            showErrorAlertToResult(getResources().getString(R.string.no_gateway_avail), false);
            return;
        } else {
            // Each of the four payment ids maps to one row. The row's tag keeps its PaymentInfo so
            // the click handler can pass it on to showSummary. Ids outside these four get no row
            // but can still become the default.
            for (PaymentInfo paymentInfo : paymentInfos) {
                if (paymentInfo.getPaymentId() == 2) {
                    llKNET.setTag(paymentInfo);
                    llKNET.setVisibility(View.VISIBLE);
                    llKNET.setOnClickListener(payMethodListener);
                    isKnetAcitve = true;
                } else if (paymentInfo.getPaymentId() == 23) {
                    llMIGS.setTag(paymentInfo);
                    llMIGS.setVisibility(View.VISIBLE);
                    llMIGS.setOnClickListener(payMethodListener);
                    isMigsActive = true;
                } else if (paymentInfo.getPaymentId() == 30) {
                    llTAPKNET.setTag(paymentInfo);
                    llTAPKNET.setVisibility(View.VISIBLE);
                    llTAPKNET.setOnClickListener(payMethodListener);
                    isTapKnetActive = true;
                } else if (paymentInfo.getPaymentId() == 15) {
                    llTAP.setTag(paymentInfo);
                    llTAP.setVisibility(View.VISIBLE);
                    llTAP.setOnClickListener(payMethodListener);
                    isTapActive = true;
                }
                // If several entries are flagged default, the last one in list order wins.
                if (paymentInfo.getDefault()) {
                    selectedPayment = paymentInfo.getPaymentId();
                }
            }
            // When the default is KNET (or nothing was flagged) but KNET is not offered, the
            // fallback order is MIGS, then TAPKNET, then TAP. For example, with only the rows for
            // ids 23 and 15 present and no default, isMigsActive is true, so selectedPayment
            // becomes SyncUtils.MIGS.
            if (selectedPayment == SyncUtils.KNET && !isKnetAcitve) {
                selectedPayment = isMigsActive ? SyncUtils.MIGS : isTapKnetActive ? SyncUtils.TAPKNET : isTapActive ? SyncUtils.TAP : SyncUtils.KNET;
            }
            // performClick runs payMethodListener, which highlights the row and draws the summary.
            // If selectedPayment matches none of these four constants, no row is clicked and no
            // summary is drawn yet.
            if (selectedPayment == SyncUtils.KNET) {
                llKNET.performClick();
            } else if (selectedPayment == SyncUtils.TAPKNET) {
                llTAPKNET.performClick();
            } else if (selectedPayment == SyncUtils.TAP) {
                llTAP.performClick();
            } else if (selectedPayment == SyncUtils.MIGS) {
                llMIGS.performClick();
            }
        }
    }

    /**
     * Handles every selectable payment row. A gateway case records the constant, highlights its
     * row and recalculates the summary with that row's tagged PaymentInfo.
     */
    View.OnClickListener payMethodListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llKnet:
                    selectedPayment = SyncUtils.KNET;
                    setAdapterGateway(selectedPayment);
                    showSummary((PaymentInfo) llKNET.getTag());
                    break;
                case R.id.llMigs:
                    selectedPayment = SyncUtils.MIGS;
                    setAdapterGateway(selectedPayment);
                    showSummary((PaymentInfo) llMIGS.getTag());
                    break;
                case R.id.llTapKnet:
                    selectedPayment = SyncUtils.TAPKNET;
                    setAdapterGateway(selectedPayment);
                    showSummary((PaymentInfo) llTAPKNET.getTag());
                    break;
                // COD is ignored while pay later is checked. Otherwise it clears and rebinds the
                // delivery form, shows the COD holder through setAdapterGateway, and passes an
                // empty PaymentInfo because the fee comes from codServiceCharge.
                case R.id.ll_cod_container:
                    if (!isPaylaterChecked) {
                        selectedPayment = FLIGHT_TICKET;
                        clearCODFields();
                        setAdapterGateway(selectedPayment);
                        showSummary(new PaymentInfo());
                    }
                    break;
                case R.id.ll_pay_later_container:
                    // Pay later can only be toggled while COD is not selected; the checkbox and
                    // isPaylaterChecked are flipped together so they stay in step.
                    if (selectedPayment != FLIGHT_TICKET) {
                        if (cb_paylater.isChecked()) {
                            cb_paylater.setChecked(false);
                            isPaylaterChecked = false;
                        } else {
                            cb_paylater.setChecked(true);
                            isPaylaterChecked = true;
                        }
                    }
                    break;
                case R.id.llTap:
                    selectedPayment = SyncUtils.TAP;
                    setAdapterGateway(selectedPayment);
                    showSummary((PaymentInfo) llTAP.getTag());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears the delivery form, checks Villa by default, and binds the three category checkboxes
     * as one exclusive group that writes selectedCategory.
     */
    private void clearCODFields() {
        ((EditText) findViewById(R.id.edt_firstname)).getText().clear();
        ((EditText) findViewById(R.id.edt_lastname)).getText().clear();
        ((EditText) findViewById(R.id.edt_block)).getText().clear();
        ((EditText) findViewById(R.id.edt_city)).getText().clear();
        ((EditText) findViewById(R.id.edt_judda)).getText().clear();
        ((EditText) findViewById(R.id.edt_house_name)).getText().clear();
        ((EditText) findViewById(R.id.edt_mobile_num)).getText().clear();
        ((EditText) findViewById(R.id.edt_landline)).getText().clear();
        ((EditText) findViewById(R.id.edt_extra_direction)).getText().clear();
        ((CheckBox) findViewById(R.id.cb_villa)).setChecked(true);
        ((CheckBox) findViewById(R.id.cb_villa)).setOnClickListener((v -> {
            // Each category listener sets its own box and unchecks the other two, so exactly one
            // box stays checked even when the user taps the one already checked.
            selectedCategory = "Villa";
            ((CheckBox) findViewById(R.id.cb_villa)).setChecked(true);
            ((CheckBox) findViewById(R.id.cb_building)).setChecked(false);
            ((CheckBox) findViewById(R.id.cb_office)).setChecked(false);
        }));
        ((CheckBox) findViewById(R.id.cb_building)).setOnClickListener((v -> {
            selectedCategory = "Building";
            ((CheckBox) findViewById(R.id.cb_villa)).setChecked(false);
            ((CheckBox) findViewById(R.id.cb_building)).setChecked(true);
            ((CheckBox) findViewById(R.id.cb_office)).setChecked(false);
        }));
        ((CheckBox) findViewById(R.id.cb_office)).setOnClickListener((v -> {
            selectedCategory = "Office";
            ((CheckBox) findViewById(R.id.cb_villa)).setChecked(false);
            ((CheckBox) findViewById(R.id.cb_building)).setChecked(false);
            ((CheckBox) findViewById(R.id.cb_office)).setChecked(true);
        }));
    }

    /**
     * Removes the highlight from every payment row, then highlights only the chosen one.
     */
    private void setAdapterGateway(int payment_id) {
        llTAPKNET.setBackgroundColor(Color.TRANSPARENT);
        llKNET.setBackgroundColor(Color.TRANSPARENT);
        llMIGS.setBackgroundColor(Color.TRANSPARENT);
        llTAP.setBackgroundColor(Color.TRANSPARENT);
        llCODContainer.setBackgroundColor(Color.TRANSPARENT);
        // The fee row is always made visible here; showSummary hides it again when the computed
        // fee is 0.
        llTransactionFees.setVisibility(View.VISIBLE);
        // The COD form is hidden for every choice except FLIGHT_TICKET, which shows it again
        // below.
        if (llCODHolder.getVisibility() == View.VISIBLE)
            llCODHolder.setVisibility(View.GONE);
        switch (payment_id) {
            case SyncUtils.KNET:
                llKNET.setBackgroundColor(Color.parseColor("#C5D7EC"));
                break;
            case SyncUtils.TAPKNET:
                llTAPKNET.setBackgroundColor(Color.parseColor("#C5D7EC"));
                break;
            case SyncUtils.MIGS:
                llMIGS.setBackgroundColor(Color.parseColor("#C5D7EC"));
                break;
            case SyncUtils.TAP:
                llTAP.setBackgroundColor(Color.parseColor("#C5D7EC"));
                break;
            case FLIGHT_TICKET:
                llCODContainer.setBackgroundColor(Color.parseColor("#C5D7EC"));
                llCODHolder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds one view per journey of selectedItem. One-way trips use time_travel_container and
     * other trip types use item_flight_result. Any exception stops the loop, leaving the journeys
     * built so far on screen.
     */
    private void setFlightItems() {
        try {
            int index = 0;
            for (FlightJourney journey : selectedItem.getFlightJourneys()) {
                int totnoofDay = 0, totnoofhrs = 0, totnoofmints = 0;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = searchModel.getTripType() == FlightConstants.ONEWAY ? inflater.inflate(R.layout.time_travel_container, null) : inflater.inflate(R.layout.item_flight_result, null);
                LinearLayout.LayoutParams params = null;
                // Round trips get width 0 and weight 1 so that the outbound and return views share
                // the row equally.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    view.setLayoutParams(params);
                }
                // Departure data comes from the first leg and arrival data from the last leg,
                // index legs - 1; a journey with 2 items shows item 0's departure and item 1's
                // arrival.
                int legs = journey.getFlightItems().size();
                ImageView ivLogo;
                String airlineName = journey.getFlightItems().get(0).getFlightName();
                if (searchModel.getTripType() == FlightConstants.ONEWAY) {
                    ivLogo = (ImageView) view.findViewById(R.id.iv_flight_logo_details);
                    ivLogo.setVisibility(View.VISIBLE);
                } else {
                    // Non-one-way layouts show the airline name from the first leg next to the
                    // logo; setSelected(true) lets a marquee scroll a long name.
                    view.findViewById(R.id.ll_flight_name).setVisibility(View.VISIBLE);
                    ivLogo = (ImageView) view.findViewById(R.id.iv_flight_logo);
                    ((TextView) view.findViewById(R.id.tvHeaderType)).setText(airlineName);
                    (view.findViewById(R.id.tvHeaderType)).setSelected(true);
                }
                try {
                    // The logo is loaded with Glide from the first leg's logo file name; a failure
                    // is only printed and the logo stays empty.
                    final String url = "https://www.booking-site.example/assets/images/" + journey.getFlightItems().get(0).getFlightLogo();
                    Glide.with(this).load(url).into(ivLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String departure = journey.getFlightItems().get(0).getDepartureDateString();
                String departure_ccode = journey.getFlightItems().get(0).getFlightInfo().getDepartureCityCode();
                ((TextView) view.findViewById(R.id.tv_depart_ccode)).setText(departure_ccode);
                String departure_cname = journey.getFlightItems().get(0).getDepartureCityName();
                // Builds "hours:minutes meridian" from the time parts and converts it with
                // FlightCommonHelper.getTime24Format before display.
                String departure_time = journey.getFlightItems().get(0).getDepartureTimeFormat().getHours() + ":" + journey.getFlightItems().get(0).getDepartureTimeFormat().getMinutes() + " " + journey.getFlightItems().get(0).getDepartureTimeFormat().getMeridian();
                departure_time = FlightCommonHelper.getTime24Format(departure_time);
                ((TextView) view.findViewById(R.id.tv_depart_time)).setText(departure_time);
                String arrival_ccode = journey.getFlightItems().get(legs - 1).getFlightInfo().getArrivalCityCode();
                ((TextView) view.findViewById(R.id.tv_arrival_ccode)).setText(arrival_ccode);
                String arrival_cname = journey.getFlightItems().get(legs - 1).getArrivalCityName();

                String arrival_time = journey.getFlightItems().get(legs - 1).getArrivalTimeFormat().getHours() + ":" + journey.getFlightItems().get(legs - 1).getArrivalTimeFormat().getMinutes() + " " + journey.getFlightItems().get(legs - 1).getArrivalTimeFormat().getMeridian();
                arrival_time = FlightCommonHelper.getTime24Format(arrival_time);
                ((TextView) view.findViewById(R.id.tv_arrival_time)).setText(arrival_time);
                String totalduration1 = "";
                String totalduration2 = "";
                String totalduration3 = "";

                // Zero parts are dropped: 0 days, 7 hours and 15 minutes gives "7h:15m". With 0
                // minutes the trailing colon is removed from the hours part, so 7 hours alone
                // shows as "7h".
                totalduration1 = journey.getTotalDurations().getDays() == 0 ? "" : journey.getTotalDurations().getDays() + "D:";
                totalduration2 = journey.getTotalDurations().getHours() == 0 ? "" : journey.getTotalDurations().getHours() + "h:";
                totalduration3 = journey.getTotalDurations().getMinutes() == 0 ? "" : journey.getTotalDurations().getMinutes() + "m";
                if (journey.getTotalDurations().getMinutes() == 0)
                    totalduration2 = totalduration2.replace(":", "");

                String totalStops = journey.getTotalStops().toString();
                Log.e("Stops", totalStops);
                String total_stops = "";
                // The stop count is compared as text: "0" means direct, "1" means one stop, and
                // any other value uses the "more stops" label.
                if (totalStops.equals("0"))
                    total_stops = getResources().getString(R.string.direct_flight);
                else if (totalStops.equals("1"))
                    total_stops = getResources().getString(R.string.one_stop);
                else
                    total_stops = getResources().getString(R.string.more_stop);

                String totalTime = totalduration1 + totalduration2 + totalduration3;
                // Multi-city layouts write into tvstops_time_holder and hide the one-way text
                // view; all other trip types use tv_stop_time_holder_oneway.
                if (searchModel.getTripType() == FlightConstants.MULTICITY) {
                    ((TextView) view.findViewById(R.id.tvstops_time_holder)).setText(totalTime);
                    // With stops, the text becomes the stop count, its label and the duration,
                    // such as "2 Stops - 7h:15m".
                    if (journey.getTotalStops() > 0)
                        ((TextView) view.findViewById(R.id.tvstops_time_holder)).setText(totalStops + " " + total_stops + " - " + totalTime);
                    ((TextView) view.findViewById(R.id.tv_stop_time_holder_oneway)).setVisibility(View.GONE);
                } else {
                    ((TextView) view.findViewById(R.id.tv_stop_time_holder_oneway)).setText(totalTime);
                    if (journey.getTotalStops() > 0)
                        ((TextView) view.findViewById(R.id.tv_stop_time_holder_oneway)).setText(totalStops + " " + total_stops + " - " + totalTime);
                }
                LinearLayout llViewLine = (LinearLayout) view.findViewById(R.id.ll_transit_time_view);
                LinearLayout llViewDots = (LinearLayout) view.findViewById(R.id.ll_transittime_holder);
                LinearLayout llViewCity = (LinearLayout) view.findViewById(R.id.ll_stops_holder);
                // A single-leg journey gets a centered "direct flight" label in the stops row.
                if (journey.getFlightItems().size() == 1) {
                    TextView emptyLineEnd = new TextView(this);
                    emptyLineEnd.setGravity(Gravity.CENTER);
                    emptyLineEnd.setTextSize(9);
                    LinearLayout.LayoutParams paramEmpty = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramEmpty.gravity = Gravity.CENTER;
                    emptyLineEnd.setGravity(Gravity.CENTER);
                    emptyLineEnd.setText(getResources().getString(R.string.direct_flight));
                    emptyLineEnd.setLayoutParams(paramEmpty);
                    llViewCity.addView(emptyLineEnd);
                }
                // Counts legs from 1 and decides which legs get a dot and a via-city code.
                int legsIndex = 1;
                for (FlightItem item : journey.getFlightItems()) {
                    item.getDurationPerLeg().getHours().intValue();
                    item.getDurationPerLeg().getMinutes().intValue();
                    // For every leg, a weighted empty spacer goes into the city row and a 1-pixel
                    // grey line segment goes into the dots row, so the two rows line up.
                    TextView emptyLineStart = new TextView(this);
                    emptyLineStart.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams paramEmpty1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    paramEmpty1.gravity = Gravity.CENTER;
                    emptyLineStart.setLayoutParams(paramEmpty1);
                    llViewCity.addView(emptyLineStart);

                    TextView tvRecycleLine = new TextView(this);
                    tvRecycleLine.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams paramRecyclerLine = new LinearLayout.LayoutParams(0, 1, 1);
                    paramRecyclerLine.gravity = Gravity.CENTER;
                    tvRecycleLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    tvRecycleLine.setBackgroundResource(R.color.grey);
                    tvRecycleLine.setLayoutParams(paramRecyclerLine);
                    llViewDots.addView(tvRecycleLine);

                    // Transit time of the leg in minutes. Only legs with a positive transit add to
                    // the totals and draw a stop marker.
                    int finalRTTT = (item.getTransitTime().getDays() * 24 * 60) + (item.getTransitTime().getHours() * 60) + (item.getTransitTime().getMinutes());
                    if (finalRTTT > 0) {
                        totnoofDay += item.getTransitTime().getDays();
                        totnoofhrs += item.getTransitTime().getHours();
                        totnoofmints += item.getTransitTime().getMinutes();
                        // Legs 1 to 3 with transit get a dot and their arrival city code. From leg
                        // 4 on, tv_more_stops shows legsIndex - 3 followed by "+ stops", so a 5th
                        // leg with transit sets "2+ stops".
                        if (legsIndex < 4) {
                            TextView dots = new TextView(this);
                            dots.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(15, 15);
                            dots.setBackgroundResource(R.drawable.ic_flight_dot);
                            params1.gravity = Gravity.CENTER;
                            dots.setLayoutParams(params1);
                            llViewDots.addView(dots);
                            //City code display
                            TextView tvViaCitycode = new TextView(this);
                            tvViaCitycode.setGravity(Gravity.CENTER);
                            tvViaCitycode.setTextSize(9);
                            LinearLayout.LayoutParams paramsCity = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            paramsCity.gravity = Gravity.CENTER;
                            tvViaCitycode.setText(item.getFlightInfo().getArrivalCityCode());
                            tvViaCitycode.setLayoutParams(paramsCity);
                            llViewCity.addView(tvViaCitycode);
                        } else {
                            ((TextView) view.findViewById(R.id.tv_more_stops)).setText((legsIndex - 3) + "+ " + getResources().getString(R.string.stops));
                        }
                    }
                    legsIndex++;
                }


                // Days, hours and minutes are summed separately without carrying, so transits of
                // 1h40m and 0h30m are shown as "1h:70m".
                String finalTransitTime = getTotalTransitTime(totnoofDay, totnoofhrs, totnoofmints);
                TextView tvTotalTransitTime = new TextView(getApplicationContext());
                tvTotalTransitTime.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams paramRecyclerLine = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                paramRecyclerLine.gravity = Gravity.CENTER;
                tvTotalTransitTime.setTextSize(12);
                tvTotalTransitTime.setTextColor(getResources().getColor(R.color.text_color));
                tvTotalTransitTime.setText(finalTransitTime);
                tvTotalTransitTime.setLayoutParams(paramRecyclerLine);
                llViewLine.addView(tvTotalTransitTime);


                // Round trips hide the single container and place journeys side by side in
                // llFlightitem_round, with a 2-pixel grey divider after the first journey. Other
                // trip types stack their journeys in llFlightitem.
                if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    View v = new View(this);
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = 2;
                    params.setMargins(2, 0, 2, 0);
                    v.setLayoutParams(params);
                    v.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                    llFlightitem.setVisibility(View.GONE);
                    if (index == 0) {
                        llFlightitem_round.addView(view);
                        llFlightitem_round.addView(v);

                    } else {
                        llFlightitem_round.addView(view);
                    }
                } else {
                    llFlightitem_round.setVisibility(View.GONE);
                    llFlightitem.addView(view);
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the non-zero parts with "d:", "h:" and "m" suffixes: (0, 2, 5) gives "2h:5m", (0, 2,
     * 0) keeps the colon as "2h:", and all zeros give an empty string.
     */
    private String getTotalTransitTime(int totnoofDay, int totnoofhrs, int totnoofmints) {
        String totaltransit1 = "", totaltransit2 = "", totaltransit3 = "";
        totaltransit1 = totnoofDay == 0 ? "" : totnoofDay + "d:";
        totaltransit2 = totnoofhrs == 0 ? "" : totnoofhrs + "h:";
        totaltransit3 = totnoofmints == 0 ? "" : totnoofmints + "m";
        return (totaltransit1 + totaltransit2 + totaltransit3);
    }


    private void setTermsConditions() {
        TextView tvTerms = (TextView) findViewById(R.id.tvTerms);
        // The link, color, underline and bold spans use fixed character offsets for each language.
        // The terms_and_condition_new text must keep the link words at those positions, and
        // setSpan throws IndexOutOfBoundsException if the text is shorter than an end offset.
        SpannableString ss = new SpannableString(getResources().getString(R.string.terms_and_condition_new));
        // Both spans open an info screen with the Flight flag true and the Hotel and Sports flags
        // false.
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), TermsConditionHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);
            }
        };
        ClickableSpan ps = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), PrivacyPolicyHomeActivity.class);
                intent.putExtra("Flight", true);
                intent.putExtra("Hotel", false);
                intent.putExtra("Sports", false);
                startActivity(intent);
            }
        };
        // Offsets are chosen by CommonFunctions.lang: one set for "en" and the other set for every
        // other language.
        if (CommonFunctions.lang.equals("en")) {
            ss.setSpan(termsSpan, 68, 91, 0);
            ss.setSpan(ps, 115, 127, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 69, 92, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 114, 128, 0);
            ss.setSpan(new UnderlineSpan(), 114, 128, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 69, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 114, 128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(termsSpan, 66, 82, 0);
            ss.setSpan(ps, 97, 115, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 66, 82, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_flight)), 97, 115, 0);
            ss.setSpan(new UnderlineSpan(), 97, 115, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 66, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 97, 115, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what makes the TextView pass taps to the ClickableSpans.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(ss, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);
    }


    /**
     * onClick target wired from the layout for the pay button, modify search, and both back
     * controls.
     */
    public void clicker(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // COD must pass validateCODDetails first; after that the terms checkbox must be
                // checked before BackService starts, otherwise an alert asks for it.
                if (selectedPayment == FLIGHT_TICKET && !validateCODDetails())
                    return;
                if (((CheckBox) findViewById(R.id.cbTerms)).isChecked())
                    new BackService().execute();
                else
                    mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
                break;
            case R.id.ll_modify_search:
                // Returns to HomeActivity, and finishAffinity clears the activities of this task
                // below it.
                Intent i1 = new Intent(this, HomeActivity.class);
                startActivity(i1);
                finishAffinity();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Checks every field instead of stopping at the first error, so all errors show at once. First
     * name, last name, block, city, house and mobile are required. Text fields are limited to 40
     * characters and phone numbers to 15. Judda and landline are optional but still
     * length-checked.
     */
    private boolean validateCODDetails() {
        EditText edtFirstName = (EditText) findViewById(R.id.edt_firstname);
        EditText edtLastName = (EditText) findViewById(R.id.edt_lastname);
        EditText edtBlock = (EditText) findViewById(R.id.edt_block);
        EditText edtCity = (EditText) findViewById(R.id.edt_city);
        EditText edtHouseName = (EditText) findViewById(R.id.edt_house_name);
        EditText edtMobileNum = (EditText) findViewById(R.id.edt_mobile_num);
        EditText edtJudda = (EditText) findViewById(R.id.edt_judda);
        EditText edtLandline = (EditText) findViewById(R.id.edt_landline);
        boolean isValid = true;
        if (edtFirstName.getText().toString().equals("")) {
            edtFirstName.setError(getResources().getString(R.string.error_first_name_req));
            // Adds a watcher that clears this field's error on the next edit.
            setTvChangeListener(edtFirstName);
            isValid = false;
        } else if (edtFirstName.getText().toString().length() > 40) {
            edtFirstName.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
            setTvChangeListener(edtFirstName);
            isValid = false;
        }
        if (edtLastName.getText().toString().equals("")) {
            edtLastName.setError(getResources().getString(R.string.error_last_name_req));
            setTvChangeListener(edtLastName);
            isValid = false;
        } else if (edtLastName.getText().toString().length() > 40) {
            edtLastName.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
            setTvChangeListener(edtLastName);
            isValid = false;
        }
        if (edtBlock.getText().toString().equals("")) {
            edtBlock.setError(getResources().getString(R.string.error_block_req));
            setTvChangeListener(edtBlock);
            isValid = false;
        } else if (edtBlock.getText().toString().length() > 40) {
            edtBlock.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
            setTvChangeListener(edtBlock);
            isValid = false;
        }
        if (edtCity.getText().toString().equals("")) {
            edtCity.setError(getResources().getString(R.string.error_city_req));
            setTvChangeListener(edtCity);
            isValid = false;
        } else if (edtCity.getText().toString().length() > 40) {
            edtCity.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
            setTvChangeListener(edtCity);
            isValid = false;
        }
        if (edtHouseName.getText().toString().equals("")) {
            edtHouseName.setError(getResources().getString(R.string.error_house_no_req));
            setTvChangeListener(edtHouseName);
            isValid = false;
        } else if (edtHouseName.getText().toString().length() > 40) {
            edtHouseName.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
            setTvChangeListener(edtHouseName);
            isValid = false;
        }
        if (edtMobileNum.getText().toString().equals("")) {
            edtMobileNum.setError(getResources().getString(R.string.error_mobile_num_req));
            setTvChangeListener(edtMobileNum);
            isValid = false;
        } else if (edtMobileNum.getText().toString().length() > 15) {
            edtMobileNum.setError(getResources().getString(R.string.pls_enter_no_more_than_15_numbers));
            setTvChangeListener(edtMobileNum);
            isValid = false;
        }
        if (!edtJudda.getText().toString().equals("")) {
            if (edtJudda.getText().toString().length() > 40) {
                edtJudda.setError(getResources().getString(R.string.pls_enter_no_more_than_40_characters));
                setTvChangeListener(edtJudda);
                isValid = false;
            }
        }
        if (!edtLandline.getText().toString().equals("")) {
            if (edtLandline.getText().toString().length() > 15) {
                edtLandline.setError(getResources().getString(R.string.pls_enter_no_more_than_15_numbers));
                setTvChangeListener(edtLandline);
                isValid = false;
            }
        }
        // A delivery slot is also required; when none was picked, a toast explains it and the form
        // is rejected.
        if (selectedCodID == 0) {
            Toast.makeText(getApplicationContext(), R.string.choose_time_for_delivery, Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    /**
     * On any change to the text, removes the error from the field and gives it focus again.
     */
    public void setTvChangeListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                editText.setError(null);
                editText.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editText.setError(null);
                editText.requestFocus();
            }
        });
    }

    /**
     * Runs only when the payment model reports COD available. It builds a row for each delivery
     * slot, fills the city picker, and wires the morning/afternoon toggle.
     */
    private void setCODItems() {
        if (flightPaxPaymentModel != null) {
            if (flightPaxPaymentModel.getPaymentModel().getCodAvailable()) {
                llCODContainer.setVisibility(View.VISIBLE);
                LinearLayout llMorningContainer = (LinearLayout) findViewById(R.id.ll_morning_list_container);
                LinearLayout llAfternoonContainer = (LinearLayout) findViewById(R.id.ll_afternoon_list_container);
                // Each slot row shows "from - to" and keeps its time-table model as the row tag.
                ArrayList<CashOnDeliveryTimeTableModel> timeList = flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().getCashOnDeliveryTimeTableModel();
                for (CashOnDeliveryTimeTableModel timeModel : timeList) {
                    View view = getLayoutInflater().inflate(R.layout.cod_mor_aft_row, null);
                    LinearLayout llCOD = (LinearLayout) view.findViewById(R.id.llCOD);
                    TextView availColor = (TextView) view.findViewById(R.id.tv_avail_holder);
                    RadioButton rbCodService = (RadioButton) view.findViewById(R.id.rb_cod_selected);
                    TextView timeText = (TextView) view.findViewById(R.id.tv_time_holder);
                    timeText.setText(timeModel.getFromTime() + " - " + timeModel.getToTime());
                    view.setTag(timeModel);
                    // A slot with capacity 0 is labeled not available, its radio is hidden, and
                    // its children are disabled two levels deep; no click listener is attached.
                    if (timeModel.getCapacity() == 0) {
                        availColor.setText(getResources().getString(R.string.not_available));
                        rbCodService.setVisibility(View.INVISIBLE);
                        // a slot without capacity cannot be picked, so disable its row and nested views
                        for (int i = 0; i < llCOD.getChildCount(); i++) {
                            View row = llCOD.getChildAt(i);
                            row.setEnabled(false);
                            if (row instanceof ViewGroup) {
                                ViewGroup vg = (ViewGroup) row;
                                for (int j = 0; j < vg.getChildCount(); j++) {
                                    View child = vg.getChildAt(j);
                                    child.setEnabled(false);
                                }
                            }
                        }
                    } else {
                        availColor.setText(getResources().getString(R.string.available));
                        // Selecting a slot unchecks the previously chosen radio stored in
                        // rbTimeCOD, checks this one, and stores the slot's time id in
                        // selectedCodID.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (rbTimeCOD != null)
                                    rbTimeCOD.setChecked(false);
                                RadioButton rbCODSelected = (RadioButton) v.findViewById(R.id.rb_cod_selected);
                                rbCODSelected.setChecked(true);
                                CashOnDeliveryTimeTableModel timeCOD = (CashOnDeliveryTimeTableModel) v.getTag();
                                selectedCodID = timeCOD.getTimeId();
                                rbTimeCOD = rbCODSelected;
                            }
                        });
                    }
                    // Slots go to the morning list when their start time contains "AM" and to the
                    // afternoon list when it contains "PM"; a slot with neither is never added.
                    if (timeModel.getFromTime().contains("AM")) {
                        llMorningContainer.addView(view);
                    } else if (timeModel.getFromTime().contains("PM")) {
                        llAfternoonContainer.addView(view);
                    }
                }
                final EditText edtCityCOD = (EditText) findViewById(R.id.edt_city);
                // The city field opens the city dialog, and the area dialog that follows writes
                // the final text.
                edtCityCOD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCityDialog(edtCityCOD);
                    }
                });
                final RadioButton rbAfternoon = (RadioButton) findViewById(R.id.rb_afternoon);
                final RadioButton rbMorning = (RadioButton) findViewById(R.id.rb_morning);
                // The two radios act as a pair: each unchecks the other and shows only its own
                // slot list.
                rbAfternoon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rbMorning.setChecked(false);
                        llMorningContainer.setVisibility(View.GONE);
                        llAfternoonContainer.setVisibility(View.VISIBLE);
                    }
                });
                rbMorning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rbAfternoon.setChecked(false);
                        llMorningContainer.setVisibility(View.VISIBLE);
                        llAfternoonContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Lists the COD cities. The "Language" preference, default "en", picks the English or the
     * Arabic name. With a null list the dialog opens empty.
     */
    private void showCityDialog(final EditText edtCodCity) {
        final Dialog dialog = new Dialog(FlightPaymentActivity.this);
        dialog.setContentView(R.layout.list_cod_city_dialog);
        dialog.setTitle(getResources().getString(R.string.select_city));
        LinearLayout llAreaContainer = (LinearLayout) dialog.findViewById(R.id.ll_area_listholder);
        if (flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().getCodServiceLists() != null) {
            ArrayList<Codservicelist> list = flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().getCodServiceLists();
            for (Codservicelist cityAreaList : list) {
                View view = getLayoutInflater().inflate(R.layout.row_item, null);
                final CustomTextView textView = (CustomTextView) view.findViewById(R.id.name);
                textView.setTag(cityAreaList);
                String lang = PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en");
                textView.setText(lang.equals("en") ? cityAreaList.getCityAreaListCOD().getCityName() : cityAreaList.getCityAreaListCOD().getCityNameArabic());
                // Picking a city closes this dialog, stores the city id, and opens the area dialog
                // with the displayed city name.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        selectedCityID = ((Codservicelist) textView.getTag()).getCityAreaListCOD().getCityID();
                        showAreaDialog((Codservicelist) textView.getTag(), edtCodCity, textView.getText().toString());
                    }
                });
                llAreaContainer.addView(view);
            }
        }
        dialog.show();
    }

    private void showAreaDialog(Codservicelist cityAreaListCOD, final EditText edtCodCity, final String cityName) {
        final Dialog dialog = new Dialog(FlightPaymentActivity.this);
        dialog.setContentView(R.layout.list_cod_city_dialog);
        dialog.setTitle(getResources().getString(R.string.select_area));
        LinearLayout llAreaContainer = (LinearLayout) dialog.findViewById(R.id.ll_area_listholder);
        // Lists the areas of the chosen city with names in the language stored in preferences.
        ArrayList<AreaList> list = cityAreaListCOD.getCityAreaListCOD().getAreaList();
        for (AreaList cityAreaList : list) {
            View view = getLayoutInflater().inflate(R.layout.row_item, null);
            final CustomTextView textView = (CustomTextView) view.findViewById(R.id.name);
            textView.setTag(cityAreaList);
            String lang = PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en");
            textView.setText(lang.equals("en") ? cityAreaList.getAreaName() : cityAreaList.getAreaNameArabic());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking an area stores its id and service charge and writes "City - Area"
                    // into the field. It then recalculates the summary so the new COD fee shows.
                    selectedAreaID = ((AreaList) textView.getTag()).getAreaID();
                    codServiceCharge = ((AreaList) textView.getTag()).getServiceCharge();
                    edtCodCity.setText(cityName + " - " + textView.getText().toString());
                    showSummary(new PaymentInfo());
                    dialog.dismiss();
                }
            });
            llAreaContainer.addView(view);
        }
        dialog.show();
    }

    /**
     * Read from the intent. isCoupon is also set to true after every BackService completion.
     */
    private boolean isDeal;
    private boolean isCoupon;
    /**
     * Matches the Villa box, which clearFCODFields' initial check marks; the category listeners
     * keep it in step with the boxes.
     */
    private String selectedCategory = "Villa";

    /**
     * Recalculates the whole price summary from the fee fields and the given PaymentInfo. The COD
     * form is hidden first and shown again only when COD is selected and pay later is off.
     */
    private void showSummary(PaymentInfo paymentInfo) {
        llCODHolder.setVisibility(View.GONE);
        try {
            selectedPaymentInfo = paymentInfo;
            // The base fare is always the first trip's final total fare.
            double total_fare = flightPaxPaymentModel.getFlightTrips().get(0).getFinalTotalFare();
            // With isCoupon set, the model's coupon discount replaces whatever amount came from
            // the intent.
            if (isCoupon && flightPaxPaymentModel.getCouponModal() != null) {
                couponCodeAmount = flightPaxPaymentModel.getCouponModal().getDiscount();
            }
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_price), total_fare);
            // Each add-on row and its icon are shown only for a fee above zero.
            findViewById(R.id.ivBaggage).setVisibility(baggageFee > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_baggage).setVisibility(baggageFee > 0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_baggage_fees), baggageFee > 0 ? baggageFee : 0d);
            findViewById(R.id.ivCheckin).setVisibility(CheckInFee > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_checkin).setVisibility(CheckInFee > 0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_checkin_fees), CheckInFee > 0 ? CheckInFee : 0d);
            findViewById(R.id.ivBoarding).setVisibility(BoardingFee > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_boarding).setVisibility(BoardingFee > 0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_boarding_fees), BoardingFee > 0 ? BoardingFee : 0d);
            findViewById(R.id.ll_coupon).setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.ivCoupon).setVisibility(couponCodeAmount > 0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_coupon_fees), couponCodeAmount > 0 ? couponCodeAmount : 0d);

            // The SMS and reminder charges are taken from the payment model only when their
            // notification flag is selected.
            if (flightPaxPaymentModel.getPaymentModel().getSMSNotificationSelected()) {
                this.smsFee = flightPaxPaymentModel.getPaymentModel().getsMSCharge();
            }
            if (flightPaxPaymentModel.getPaymentModel().getReminderSMSNotificationSelected()) {
                this.reminderFee = flightPaxPaymentModel.getPaymentModel().getRemainderSMSCharge();

            }
            if (smsFee > 0) {
                findViewById(R.id.ll_smsCharge).setVisibility(View.VISIBLE);
                findViewById(R.id.ivSms).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_smsCharge).setVisibility(View.GONE);
                findViewById(R.id.ivSms).setVisibility(View.GONE);
            }
            if (reminderFee > 0) {
                findViewById(R.id.ll_ReminderCharge).setVisibility(View.VISIBLE);
                findViewById(R.id.ivSmsReminder).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_ReminderCharge).setVisibility(View.GONE);
                findViewById(R.id.ivSmsReminder).setVisibility(View.GONE);
            }
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_sms_fees), smsFee > 0 ? smsFee : 0d);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_sms_feesReminder), reminderFee > 0 ? reminderFee : 0d);


            // Fare minus coupon and loyalty, plus all add-ons. For example, fare 100, coupon 10,
            // loyalty 0 and baggage 5 give 95.
            Double total_payable = total_fare - couponCodeAmount - loyaltyAmount + (baggageFee + CheckInFee + BoardingFee + smsFee + reminderFee);
            // If loyalty would bring the amount to 1 or less, loyalty is reset to 0 and the method
            // returns before the fee and total views are updated.
            if (total_payable <= 1 && loyaltyAmount > 0) {
                loyaltyAmount = 0d;
                return;
            }
            Double transFees = 0d;
            // Pay later charges no fee and COD charges codServiceCharge. A percentage gateway
            // charges total times rate divided by 100, so 95 at 2 gives 1.9. A flat gateway
            // charges its amount unless the payable total is exactly 0.
            if (!isPaylaterChecked) {
                if (selectedPayment == FLIGHT_TICKET) {
                    llCODHolder.setVisibility(View.VISIBLE);
                    transFees = codServiceCharge;
                } else if (paymentInfo.getPercentage()) {
                    transFees = transFees + total_payable * paymentInfo.getServiceCharge() / 100;
                } else
                    transFees = total_payable == 0.0 ? 0.0 : paymentInfo.getServiceCharge();
            }
            findViewById(R.id.ll_transaction_fees).setVisibility(transFees > 0.0 ? View.VISIBLE : View.GONE);
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_trans_fees), transFees);
            // Insurance is added after the transaction fee.
            total_payable = total_payable + transFees + insuranceAmount;
            llRefundableBookingFees.setVisibility(isRefundableBooking ? View.VISIBLE : View.GONE);
            // Refund protection is a percentage of the total including fees, computed even when
            // its row is hidden. For example, 96.9 at 5 percent gives 4.845, which is added only
            // when isRefundableBooking is true.
            refundableBookingFee = (total_payable * flightPaxPaymentModel.getPaymentModel().getRefundProtectCharge()) / 100;
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tvRefundableBookingFees), refundableBookingFee);
            total_payable = isRefundableBooking ? refundableBookingFee + total_payable : total_payable;
            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) findViewById(R.id.tv_total_price), total_payable);
        } catch (Exception e) {
            // Any exception shows the common error, and dismissing it finishes this activity
            // because dofinish is true.
            e.printStackTrace();
            showAlert(getResources().getString(R.string.error_common), false, true, false, false);
        }
    }

    /**
     * Simple OK dialog whose flags decide what happens after dismissal: dofinish closes this
     * screen, fromResult also finishes the FlightPaxActivity and FlightDetails screens, and
     * order_status opens HomeActivity with CLEAR_TOP.
     */
    public void showAlert(String message, final boolean fromResult, final boolean dofinish, final boolean fromLoyalty, final boolean order_status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (dofinish)
                    finish();
                if (fromResult) {
                    FlightPaxActivity.activityFlightPax.finish();
                    FlightDetails.activityFlightDetails.finish();
                }
                if (order_status) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public void showErrorAlertToResult(String message, final boolean do_finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because && binds tighter than ||, any null or empty message falls back to the
        // flight_booking_failed string, whatever do_finish is.
        builder.setMessage(TextUtils.isEmpty(message) || message.equals("") && do_finish ? getResources().getString(R.string.flight_booking_failed) : message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // This screen always closes. do_finish true opens HomeActivity with CLEAR_TOP;
                // false instead finishes the FlightPaxActivity and FlightDetails screens.
                finish();
                if (do_finish) {
                    Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    FlightPaxActivity.activityFlightPax.finish();
                    FlightDetails.activityFlightDetails.finish();
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public void KFHsubmitValue() {
        new KFHmethod().execute();

    }

    /**
     * Posts the prepared model to the KFH form endpoint for the current language and opens the
     * returned form URL; it is started from BackService's KFH_GATEWAY status.
     */
    private class KFHmethod extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog.show();
        }

        @Override
        protected String doInBackground(Void... args) {

            try {

                // The preparation mirrors BackService, except that pay later is sent with
                // payLaterActive true.
                if (selectedPayment == FLIGHT_TICKET) {
                    setCashOnDeliveryValue();
                }
                String moduleUrl = "https://www.booking-site.example/" + CommonFunctions.lang + "/ApiFlightKfhForm";
                if (isPaylaterChecked) {
                    flightPaxPaymentModel.getPaymentModel().setPayLaterActive(true);
                    flightPaxPaymentModel.getPaymentModel().setFlightPayLaterChecked(true);
                    flightPaxPaymentModel.getPaymentModel().setSelectedPaymentId(0);
                } else {
                    flightPaxPaymentModel.getPaymentModel().setSelectedPaymentId(selectedPayment);
                }
                flightPaxPaymentModel.getRequestInfo().setCurrentCulture(PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en"));
                if (couponCodeAmount > 0.0) {
                    if (flightPaxPaymentModel.getCouponModal() == null) {
                        flightPaxPaymentModel.setCouponModal(getCouponCodeModel());
                    }
                }
                // serializeNulls keeps null fields in the body as JSON nulls instead of leaving
                // them out.
                String jsonBody = new GsonBuilder().serializeNulls().create().toJson(flightPaxPaymentModel);
                HttpHandler httpHandler = new HttpHandler();
                // Passes the access token, the common search id and
                // FlightResultActivity.strUniqueID along with the body; the trimmed reply is
                // returned, or null after any exception.
                String kfhHTML = httpHandler.MakeKFHRequest(moduleUrl, jsonBody, PreferenceUtils.getAccessToken(getApplicationContext()), PreferenceUtils.getCommonSearchId(getApplicationContext()), FlightResultActivity.strUniqueID);
                System.out.println("------------------KFH result-------------" + kfhHTML);
                return kfhHTML.trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strHTMl) {
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            if (strHTMl != null) {
                try {
                    JSONObject result = new JSONObject(strHTMl);
                    // The response's "Response" field is the URL opened in FlightWebActivity. With
                    // a null or unparsable response, the loader is dismissed and a common error is
                    // shown.
                    String strValue = result.getString("Response");
                    Log.e("strHTMl", strValue);
                    Intent intent = new Intent(FlightPaymentActivity.this, FlightWebActivity.class);
                    intent.putExtra("url", strValue);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorAlert(getResources().getString(R.string.error_common));
                }
            } else {
                showErrorAlert(getResources().getString(R.string.error_common));
            }
        }
    }

    /**
     * Submits the booking request and converts the server's reply into one of the status codes;
     * onPostExecute acts on that code on the UI thread.
     */
    private class BackService extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... args) {
            try {
                // The process URL is read from the current model before any field is changed;
                // after a resubmit it is the URL the previous reply carried.
                String processUrl = flightPaxPaymentModel.getBookingAction().getProcessUrl();
                // The COD delivery details are copied into the model before it is serialized.
                if (selectedPayment == FLIGHT_TICKET) {
                    setCashOnDeliveryValue();
                }
                // Pay later sends payment id 0 with FlightPayLaterChecked true and payLaterActive
                // false; otherwise selectedPayment is sent, which is FLIGHT_TICKET for COD.
                if (isPaylaterChecked) {
                    flightPaxPaymentModel.getPaymentModel().setPayLaterActive(false);
                    flightPaxPaymentModel.getPaymentModel().setFlightPayLaterChecked(true);
                    flightPaxPaymentModel.getPaymentModel().setSelectedPaymentId(0);
                } else {
                    flightPaxPaymentModel.getPaymentModel().setSelectedPaymentId(selectedPayment);

                }
                flightPaxPaymentModel.getRequestInfo().setCurrentCulture(PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en"));
                // A coupon model is built only when there is a discount and the model does not
                // already have a coupon.
                if (couponCodeAmount > 0.0) {
                    if (flightPaxPaymentModel.getCouponModal() == null) {
                        flightPaxPaymentModel.setCouponModal(getCouponCodeModel());
                    }
                }
                flightPaxPaymentModel.getPaymentModel().setRefundProtectSelected(isRefundableBooking);
                flightPaxPaymentModel.getPaymentModel().setRefundProtectAmount(isRefundableBooking ? refundableBookingFee : 0.0);
                String jsonBody = new GsonBuilder().serializeNulls().create().toJson(flightPaxPaymentModel);
                HttpHandler handler = new HttpHandler();
                String jsonStr = handler.makeServiceCall_UTF_Res(processUrl, jsonBody, PreferenceUtils.getAccessToken(getApplicationContext()), PreferenceUtils.getCommonSearchId(getApplicationContext()));
                // The reply is kept in flightPaymentResultModel for onPostExecute and the dialogs;
                // a reply that does not parse makes a later call throw, and the status becomes
                // null.
                flightPaymentResultModel = new Gson().fromJson(jsonStr, FlightPaxPaymentModel.class);
                // Pay-later replies that are booked are settled here. A fare change or second fare
                // update gives 113 when the service also changed and PAYLATER_FARECHANGE
                // otherwise; no change gives PAYLATER. Unbooked replies go on to the general
                // checks.
                if (isPaylaterChecked) {
                    if (flightPaymentResultModel.getBookingAction().getBooked()) {
                        if (flightPaymentResultModel.getBookingAction().getFareChanged()) {
                            if (flightPaymentResultModel.getBookingAction().getFareChanged() && flightPaymentResultModel.getBookingAction().getServiceChanged()) {
                                return 113;
                            } else {
                                return PAYLATER_FARECHANGE;
                            }
                        } else if (flightPaymentResultModel.getBookingAction().getSecondFareUpdate()) {
                            if (flightPaymentResultModel.getBookingAction().getSecondFareUpdate() && flightPaymentResultModel.getBookingAction().getServiceChanged()) {
                                return 113;
                            } else {
                                return PAYLATER_FARECHANGE;
                            }
                        } else {
                            return PAYLATER;
                        }
                    }
                }
                // A booked COD order ends immediately with COD_PLACED.
                if (selectedPayment == FLIGHT_TICKET) {
                    if (flightPaymentResultModel.getBookingAction().getBooked()) {
                        return COD_PLACED;
                    }
                }
                Logger.println("------------------Received result-------------" + jsonStr);
                // A null request type ends here with BOOKING_FAILED_NO_REQUEST_TYPE, before the
                // equals calls below would dereference it.
                if (flightPaymentResultModel.getBookingAction().getRequestType() == null && TextUtils.isEmpty(flightPaymentResultModel.getBookingAction().getRequestType())) {
                    return BOOKING_FAILED_NO_REQUEST_TYPE;
                }
                // First branch: an unknown request type, or a service change. A real payment URL,
                // meaning neither empty nor the text "null", wins first: KFH_GATEWAY for a booked
                // MIGS payment, FLIGHT_TICKET otherwise. After that come skip, fare change, flight
                // change, unavailable and failure, in that order.
                if ((!flightPaymentResultModel.getBookingAction().getRequestType().equals("PaymentRequest") && !flightPaymentResultModel.getBookingAction().getRequestType().equals("FareQuoteRequest") && !flightPaymentResultModel.getBookingAction().getRequestType().equals("BookingRequest")) || flightPaymentResultModel.getBookingAction().getServiceChanged()) {
                    if (flightPaymentResultModel.getPaymentResults() != null && flightPaymentResultModel.getPaymentResults().getPaymentUrl() != null && !flightPaymentResultModel.getPaymentResults().getPaymentUrl().equals("") && !flightPaymentResultModel.getPaymentResults().getPaymentUrl().equals("null")) {
                        if ((selectedPayment == SyncUtils.MIGS) && flightPaymentResultModel.getBookingAction().getBooked())
                            return KFH_GATEWAY;
                        return FLIGHT_TICKET;
                    }
                    if (flightPaymentResultModel.getBookingAction().getSkipPayment()) {
                        return SKIP_PAYMENT;
                    }
                    if (flightPaymentResultModel.getBookingAction().getFareChanged() || flightPaymentResultModel.getBookingAction().getSecondFareUpdate()) {
                        return FARE_CHANGE;
                    }
                    if (flightPaymentResultModel.getBookingAction().getServiceChanged()) {
                        return FLIGHT_CHANGE;
                    }
                    if (flightPaymentResultModel.getBookingAction().getUnAvail()) {
                        return FLIGHT_UNAVAILABLE;
                    }
                    // If none of these checks match, control falls through to return null, which
                    // shows the common error.
                    if (!flightPaymentResultModel.getBookingAction().getBooked() && flightPaymentResultModel.getBookingAction().getProcessUrl().equals("")) {
                        return Booking_Failed;
                    }
                } else if (!flightPaymentResultModel.getBookingAction().getFareChanged() && !flightPaymentResultModel.getBookingAction().getSecondFareUpdate()) {
                    try {
                        if (selectedPayment != SyncUtils.MIGS) {
                            if (flightPaymentResultModel.getBookingAction().getBookingAttempted() && !flightPaymentResultModel.getBookingAction().getBooked())
                                return Booking_Failed;
                            return PaymentRequest;
                        }
                        // MIGS reaches the KFH form only when booked and the payment URL contains
                        // the form marker; otherwise it falls through to null.
                        if (flightPaymentResultModel.getBookingAction().getBooked() && flightPaymentResultModel.getPaymentResults().getPaymentUrl().contains("set_apps_flight_kfh_form"))
                            return KFH_GATEWAY;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (flightPaymentResultModel.getBookingAction().getBookingAttempted() && !flightPaymentResultModel.getBookingAction().getBooked())
                            return Booking_Failed;
                        return PaymentRequest;
                    }
                } else {
                    // Known request type with a fare change: non-MIGS gives FARE_CHANGE, and MIGS
                    // follows the same KFH check as above.
                    try {
                        if (selectedPayment != SyncUtils.MIGS) {
                            return FARE_CHANGE;
                        }
                        if (flightPaymentResultModel.getBookingAction().getBooked() && flightPaymentResultModel.getPaymentResults().getPaymentUrl().contains("set_apps_flight_kfh_form"))
                            return KFH_GATEWAY;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return FARE_CHANGE;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer status) {
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            // From now on showSummary takes the discount from the model's coupon.
            isCoupon = true;
            if (status != null && status == KFH_GATEWAY) {
                KFHsubmitValue();
            } else if (status != null) {
                if (status == PaymentRequest) {
                    // PaymentRequest makes doActionMethod adopt the reply and submit again,
                    // repeating until the server returns another status.
                    doActionMethod();
                } else if (status == Booking_Failed) {
                    showErrorAlertToResult(flightPaymentResultModel.getBookingAction().getMessage(), true);
                } else if (status == BOOKING_FAILED_NO_REQUEST_TYPE) {
                    showErrorAlertToResult(getString(R.string.booking_failed), true);
                } else if (status == PAYLATER) {
                    startActivity(new Intent(FlightPaymentActivity.this, PayLaterActivity.class).putExtra("flightPaymentResultModel", flightPaymentResultModel).putExtra("paylater", flightPaymentResultModel.getBookingAction().getMessage()));
                } else if (status == FLIGHT_UNAVAILABLE) {
                    showErrorAlertToResult(flightPaymentResultModel.getBookingAction().getMessage(), true);
                } else if (status == FARE_CHANGE) {
                    // The "AMOUNT" placeholder in the farechange string is replaced with the new
                    // formatted total. OK adopts the new price and resubmits; Cancel closes the
                    // booking flow.
                    String strMsg = getResources().getString(R.string.farechange).replace("AMOUNT", CommonFunctions.getPriceCurrency(getApplicationContext(), flightPaymentResultModel.getFlightTrips().get(0).getFinalTotalFare()));
                    showAlert(strMsg);
                } else if (status == PAYLATER_FARECHANGE) {
                    String strMsg = getResources().getString(R.string.farechange).replace("AMOUNT", CommonFunctions.getPriceCurrency(getApplicationContext(), flightPaymentResultModel.getFlightTrips().get(0).getFinalTotalFare()));
                    showAlertPayLater(strMsg);
                } else if (status == 113) {

                    // Lists every schedule change that has a non-empty departure time as
                    // "airline-code from-to time", then offers the pay-later dialog.
                    String scheduleChangeMsg = "";
                    if (flightPaymentResultModel.getBookingAction().getScheduleChangedList().size() > 0) {
                        for (int i = 0; i < flightPaymentResultModel.getBookingAction().getScheduleChangedList().size(); i++) {

                            if (!"".equals(flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getDepartureDateTime())) {
                                String airlines = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getAirline();
                                String flightCode = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFlightCode();
                                String DeptCity = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFrom();
                                String arriveCity = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getTo();
                                scheduleChangeMsg = scheduleChangeMsg + "\n" + airlines + "-" + flightCode + " " + DeptCity + "-" + arriveCity + " " + getTimeString(flightPaymentResultModel, i) + "\n";
                            }
                        }
                    }
                    showAlertPayLater(flightPaymentResultModel.getBookingAction().getMessage() + scheduleChangeMsg);
                } else if (status == FLIGHT_UNAVAILABLE) {
                    String scheduleChangeMsg = "";
                    String timeString = "";
                    if (flightPaymentResultModel.getBookingAction().getScheduleChangedList().size() > 0) {
                        for (int i = 0; i < flightPaymentResultModel.getBookingAction().getScheduleChangedList().size(); i++) {

                            String dateString;
                            if (!flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getArrivalDateTime().equals("")) {
                                dateString = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getArrivalDateTime();
                            } else {
                                dateString = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getDepartureDateTime();
                            }

                            timeString = getTime(dateString);
                            scheduleChangeMsg = scheduleChangeMsg + "\n" + flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getAirline() + "-" + flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFlightCode() + " " + flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFrom() + "-" + flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getTo() + " " + flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getArrivalDateTime() + timeString + "\n";


                        }
                    }
                    showAlert(flightPaymentResultModel.getBookingAction().getMessage() + scheduleChangeMsg);
                } else if (status == FLIGHT_CHANGE) {
                    // Lists every schedule change with its formatted time; OK in showAlert
                    // resubmits with the changed model.
                    String scheduleChangeMsg = "";
                    if (flightPaymentResultModel.getBookingAction().getScheduleChangedList().size() > 0) {
                        for (int i = 0; i < flightPaymentResultModel.getBookingAction().getScheduleChangedList().size(); i++) {
                            String airlines = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getAirline();
                            String flightCode = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFlightCode();
                            String DeptCity = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getFrom();
                            String arriveCity = flightPaymentResultModel.getBookingAction().getScheduleChangedList().get(i).getTo();
                            scheduleChangeMsg = scheduleChangeMsg + "\n" + airlines + "-" + flightCode + " " + DeptCity + "-" + arriveCity + "  " + getTimeString(flightPaymentResultModel, i);

                        }
                    }
                    showAlert(flightPaymentResultModel.getBookingAction().getMessage() + scheduleChangeMsg);
                } else if (status == FLIGHT_TICKET) {
                    String redirectUrl = flightPaymentResultModel.getPaymentResults().getPaymentUrl();
                    String formUrl = flightPaymentResultModel.getPaymentResults().getPaymentForm();
                    // Payment ids 2, 15, 30 and 23 open the returned payment URL in
                    // FlightWebActivity; other ids only show an error when the payment form is
                    // empty or "null".
                    if ((selectedPaymentInfo.getPaymentId() == 2) || (selectedPaymentInfo.getPaymentId() == 15) || (selectedPaymentInfo.getPaymentId() == 30) || (selectedPaymentInfo.getPaymentId() == 23)) {
                        Intent intent = new Intent(FlightPaymentActivity.this, FlightWebActivity.class);
                        intent.putExtra("url", flightPaymentResultModel.getPaymentResults().getPaymentUrl());
                        startActivity(intent);
                    } else {
                        if (TextUtils.isEmpty(formUrl) || TextUtils.equals("null", formUrl)) {
                            showErrorAlert(getResources().getString(R.string.error_common));
                        }
                    }
                } else if (status == COD_PLACED) {
                    // Shows the order-placed alert, which leads to HomeActivity on OK, and opens
                    // CODActivity with the first trip's transaction id when booking results exist.
                    showAlert(getResources().getString(R.string.order_placed), false, false, false, true);
                    if (flightPaymentResultModel.getFlightTrips().size() > 0) {
                        if (flightPaymentResultModel.getFlightTrips().get(0).getBookingResults() != null) {
                            startActivity(new Intent(FlightPaymentActivity.this, CODActivity.class).putExtra("transactionId", flightPaymentResultModel.getFlightTrips().get(0).getBookingResults().getTransactionId()));
                        }
                    }
                } else {
                    showErrorAlert(getResources().getString(R.string.error_common));
                }
            } else {
                showErrorAlert(getResources().getString(R.string.error_common));
            }
        }
    }

    /**
     * Builds a flat, non-percentage coupon for couponCodeAmount, with the stored user id, zero
     * apply and transaction ids, transaction type 1 and the BIN flag.
     */
    private CouponModal getCouponCodeModel() {
        CouponModal couponModal = new CouponModal();
        try {
            couponModal.setUserId(PreferenceUtils.getUserID(this));
            couponModal.setCouponCodeApplyID(0);
            couponModal.setIspercentage(false);
            couponModal.setTransactionId(0);
            couponModal.setDiscount(couponCodeAmount);
            couponModal.setCouponCode(true);
            couponModal.setTransactionType(1);
            couponModal.setBinEnable(isBinSpecific);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponModal;
    }


    /**
     * Takes the server's reply as the new request, picks up its coupon discount, redraws the
     * summary with the current gateway, and submits again.
     */
    public void doActionMethod() {
        flightPaxPaymentModel = flightPaymentResultModel;
        if (flightPaxPaymentModel.getCouponModal() != null) {
            couponCodeAmount = flightPaymentResultModel.getCouponModal().getDiscount();
        }
        showSummary(selectedPaymentInfo);
        new BackService().execute();
    }

    private String getTime(String TimeString) {
        // Reformats a "M/dd/yyyy h:mm:ss a" time as "MMM dd, yyyy kk:mm" in English, where kk
        // counts hours 1 to 24; if parsing fails, the input is returned unchanged.
        SimpleDateFormat parser = new SimpleDateFormat("M/dd/yyyy h:mm:ss a", new Locale("en"));
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy kk:mm", new Locale("en"));
        try {
            return formatter.format(parser.parse(TimeString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TimeString;
    }

    /**
     * Informational error dialog that only dismisses itself, so the user stays on this screen and
     * can try again.
     */
    public void showErrorAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FlightPaymentActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Fare or flight change prompt. OK adopts the reply, redraws and resubmits; Cancel closes this
     * screen along with the FlightPaxActivity and FlightDetails screens.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FlightPaymentActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                flightPaxPaymentModel = flightPaymentResultModel;
                showSummary(selectedPaymentInfo);
                new BackService().execute();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                FlightPaxActivity.activityFlightPax.finish();
                FlightDetails.activityFlightDetails.finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Pay-later change prompt. OK adopts the reply and opens PayLaterActivity with the reply model
     * and its message; Cancel asks the server to cancel the pay-later transaction.
     */
    private void showAlertPayLater(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FlightPaymentActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                flightPaxPaymentModel = flightPaymentResultModel;
                showSummary(selectedPaymentInfo);
                startActivity(new Intent(FlightPaymentActivity.this, PayLaterActivity.class).putExtra("flightPaymentResultModel", flightPaymentResultModel).putExtra("paylater", flightPaymentResultModel.getBookingAction().getMessage()));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new CancelPayLaterTransaction().execute();
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Prefers the departure time and falls back to the arrival time; it returns null when both are
     * null, and an empty departure string comes back unchanged from getTime.
     */
    private String getTimeString(FlightPaxPaymentModel flightPaxPaymentModel, int pos) {
        String timeString = null;
        if (flightPaxPaymentModel.getBookingAction().getScheduleChangedList().get(pos).getDepartureDateTime() != null) {
            String dateString = flightPaxPaymentModel.getBookingAction().getScheduleChangedList().get(pos).getDepartureDateTime();
            timeString = getTime(dateString);
        } else if (flightPaxPaymentModel.getBookingAction().getScheduleChangedList().get(pos).getArrivalDateTime() != null) {
            String dateString = flightPaxPaymentModel.getBookingAction().getScheduleChangedList().get(pos).getArrivalDateTime();
            timeString = getTime(dateString);
        }
        return timeString;
    }

    /**
     * Copies the delivery form and the chosen slot, category, city, area and service charge into
     * CashOnDeliveryInfo. Street, floor and apartment are always sent as empty strings.
     */
    private void setCashOnDeliveryValue() {
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setTimeId(selectedCodID);
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setCategory(selectedCategory);
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setFirstName(((EditText) findViewById(R.id.edt_firstname)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setLastName(((EditText) findViewById(R.id.edt_lastname)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setBlock(((EditText) findViewById(R.id.edt_block)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setJudda(((EditText) findViewById(R.id.edt_judda)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setStreet("");
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setBuildingName(((EditText) findViewById(R.id.edt_house_name)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setFloorNumber("");
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setApartmentName("");
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setMobileNumber(((EditText) findViewById(R.id.edt_mobile_num)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setPhoneNumber(((EditText) findViewById(R.id.edt_landline)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setRemarks(((EditText) findViewById(R.id.edt_extra_direction)).getText().toString());
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setCityID(selectedCityID);
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setAreaID(selectedAreaID);
        flightPaxPaymentModel.getPaymentModel().getCashOnDeliveryInfo().setcODServiceCharge(codServiceCharge);

    }

    /**
     * Cancels a pending pay-later booking on the server, identified by the reply's first trip.
     */
    protected class CancelPayLaterTransaction extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {


            String strResult = null;
            try {
                // The transaction id, the transaction detail id and the api id all come from the
                // first trip of flightPaymentResultModel.
                String apiUrl = "https://api.booking-site.example/api/Flight/CancelePaylater?transactionId=" + flightPaymentResultModel.getFlightTrips().get(0).getBookingResults().getTransactionId() + "&transactionDetailId=" + flightPaymentResultModel.getFlightTrips().get(0).getBookingResults().getTransactionTypeDetailId() + "&apiid=" + flightPaymentResultModel.getFlightTrips().get(0).getApiId();


                HttpHandler handler = new HttpHandler();
                strResult = handler.makegetServiceCallWithHeaderPOST(apiUrl, PreferenceUtils.getAccessToken(FlightPaymentActivity.this));
                Logger.d("Cancel Pay Later", strResult);

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            return strResult;


        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();

            }
            // Only a reply that reads "true" after trimming closes this screen together with the
            // review, passenger and details screens; any other reply, or null, leaves the user
            // here with the loader dismissed.
            if (s != null && s.trim().equals("true")) {
                finish();
                FlightPaxReviewActivity.activityFlightPaxReview.finish();
                FlightPaxActivity.activityFlightPax.finish();
                FlightDetails.activityFlightDetails.finish();
            }
        }
    }
}
