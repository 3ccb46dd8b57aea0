/*
 * Shows the sports-ticket booking summary and lets the user pick a payment gateway, apply a coupon
 * and start payment. onCreate reads the booking from intent extras and from static fields of
 * earlier screens, fills the summary, then starts GetPaymentDetails to load the gateway list.
 * calculatePaymentDetails prices every returned gateway, and showSummary wires the gateway rows
 * and shows the selected gateway's figures. Pressing pay runs PaxSubmit and then Paxfun, which
 * either opens SportsWebActivity on the returned payment URL or runs KFHmethod to fetch a page to
 * open there. Every request body is built by getJsonParams from the shared
 * SportsPaxActivity.paymodel, and the coupon callback re-prices and redraws through the same two
 * methods.
 */
package com.travel.depkey.Sports.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.Model.CustomerModel;
import com.travel.depkey.Sports.Model.DeliveryAddressModel;
import com.travel.depkey.Sports.Model.PaymentRequestModel;
import com.travel.depkey.Sports.dataHandler.SportsDataHandler;
import com.travel.depkey.Sports.dataHandler.UrlClasses;
import com.travel.depkey.flight.support.ApplyCouponCode;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.home.TermsConditionHomeActivity;
import com.travel.depkey.model.hotel.CouponCodeResponse;
import com.travel.depkey.model.PaymentModel;
import com.travel.depkey.model.Sports.ProvshipCost;
import com.travel.depkey.model.Sports.RefundProtectSetting;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to ApplyCouponCode and gets the coupon result back through onCouponadded.
 * Background tasks report failures to the main thread through the handler field. Most fields below
 * are shared state read and written by the tasks and the pricing methods, not values passed as
 * arguments.
 */
public class SportsPaymentActivity extends AppCompatActivity implements ApplyCouponCode.CouponCodeInterface {

    /**
     * Gateway-list endpoint built once in onCreate from the current language; only
     * GetPaymentDetails reads it.
     */
    String strUrl;
    @BindView(R.id.tvCouponFees)
    CustomTextView tvCouponCodeFee;
    /**
     * Static, so the shipping cost set in setUpView outlives this instance and is visible to other
     * classes. Every total in calculatePaymentDetails reads it, and negative server values are
     * clamped to zero before it is set.
     */
    public static double shipingcost=0;
    /**
     * Converted shipping cost of the method whose ProvShipId matches the shared pay model. It
     * stays 0 when no method matches.
     */
    double shippingCostConverted;
    /**
     * Translucent, non-cancelable loader. Each AsyncTask shows it in onPreExecute, and
     * onPostExecute or the handler dismisses it.
     */
    Dialog loaderDialog;
    CommonFunctions mCommonFunctions;
    UrlClasses urlObj;
    @BindView(R.id.llSmsFee)
    LinearLayout llSmsFee;
    @BindView(R.id.tvSmsFees)
    CustomTextView tvSmsFees;
    @BindView(R.id.tvTerms)
    CustomTextView tvTerms;

    @BindView(R.id.cbIsThirdParty)
    AppCompatCheckBox cbThirdParty;

    @BindView(R.id.cbTerms)
    CheckBox cbTerms;

    @BindView(R.id.ll_tap)
    LinearLayout llTap;

    @BindView(R.id.llKnetcard)
    LinearLayout llKnetcard;
    @BindView(R.id.llMigscard)
    LinearLayout llMigs;

    @BindView(R.id.ll_tapknet)
    LinearLayout llTapKnet;


    private SportsDetails sportsDetails;
    int quantity;
    Ticket ticket;
    /**
     * couponAmt, isSmsFee and TotalAmtperTicket feed every gateway total. The Serv fields hold
     * each gateway's rounded service charge, and paymentChrg is displayed only when a service
     * charge is null. Example: price 50, two tickets, shipping 10, coupon 5 and SMS fee 1 give a
     * base of 106 before the gateway charge.
     */
    Double couponAmt = 0.0, isSmsFee = 0.0, ServKnet, ServMigs, ServTapKnet, paymentChrg = 0.0, TotalAmtperTicket = 0.0;
    /**
     * Full amount per gateway: shipping plus service charge plus price times count, minus coupon,
     * plus SMS fee. Each is kept separately so switching rows only redisplays a stored value and
     * does not recompute it.
     */
    Double totalPriceKnet = 0.00, totalPriceTapKnet = 0.00,totalPriceMigs = 0.00,totalPriceTapNew = 0.00;
    /**
     * Set true in calculatePaymentDetails for each gateway the server returns; once set, a flag
     * stays true for the life of the activity. They decide which rows showSummary makes visible
     * and which row calculatePaymentDetails may auto-select.
     */
    boolean isKnetAcitve = false,isTapActive = false, isTapActiveNew = false,isMigsActive = false,isTapKnetActive = false;
    /**
     * Ticket count used by every price formula, copied from the quantity extra in setUpView.
     */
    int Ticketcount = 0;
    Button btn_couponCode;
    /**
     * Sent as PaymentId in every request. The server's default gateway overwrites it on the first
     * pricing pass, and each row click overwrites it again. While it is 0 the coupon button
     * refuses with a message.
     */
    int selectedPayment = 2;// default-net (knet)
    SportsDataHandler sportsdatahandler;
    /**
     * Gateway list parsed by GetPaymentDetails. It stays null until that task parses successfully,
     * which is why getIsThirdParty checks for null.
     */
    PaymentModel paymentModel;
    CouponCodeResponse couponCodeResponse;

    @BindView(R.id.btnPay)
    CustomButton btnPay;

    public static final int LOYALITY_INITIAL = 322;
    public static final int LOYALITY_APPLY = 323;
    public static final int LOYALITY_RESET = 324;


    /**
     * True until the pay button is pressed; getResponce uses it to choose between loading gateways
     * and submitting the booking.
     */
    boolean isFirstCall = true;
    /**
     * Set to SportsPaxActivity.paymodel by each task, which then writes into that shared object,
     * so the values stamped by one task remain for the next.
     */
    PaymentRequestModel paymeantModel;
    boolean isPay = true;
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvSeatSection)
    CustomTextView tvSeatSection;
    @BindView(R.id.tvCaption)
    CustomTextView tvCaption;
    @BindView(R.id.tvCheckInDate)
    CustomTextView tvCheckInDate;
    @BindView(R.id.tvTime)
    CustomTextView tvTime;
    @BindView(R.id.tvQuantity)
    CustomTextView tvQuantity;


    @BindView(R.id.tvQuantityP)
    CustomTextView tvQuantityP;
    @BindView(R.id.tvTournament)
    CustomTextView tvTournament;

    @BindView(R.id.tvVenue)
    CustomTextView tvVenue;
    @BindView(R.id.tvShippingCost)
    CustomTextView tvShippingCostView;
    @BindView(R.id.tvTicketPrice)
    CustomTextView tvTicketPriceView;
    @BindView(R.id.tvPricePerTicket)
    CustomTextView tvTicketPrice;
    @BindView(R.id.tvShippingFees)
    CustomTextView tvShippingCost;

    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;

    @BindView(R.id.llCouponCode)
    LinearLayout llCouponCode;

    @BindView(R.id.llRefundableBookingFee)
    LinearLayout llRefundableBookingFee;

    @BindView(R.id.tvRefundableBookingFee)
    CustomTextView tvRefundableBookingFee;

    EditText et_couponCode;
    SimpleDateFormat sdfResponce;
    SimpleDateFormat sdfShow;

    /**
     * Shipping methods passed in the intent; setUpView scans them for the cost of the method
     * chosen on the earlier screen.
     */
    private ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();

    /**
     * Guest name parts under the keys Title, Firstname and Lastname, shown by popupGuestDetails.
     */
    HashMap<String ,String> hashMap;
    int couponcodePaymentGatewayId = 0;
    boolean isDeal = false;
    /**
     * Whether refund protection was chosen earlier. It controls the fee row, whether the fee is
     * added to the shown total, and the selected flag Paxfun sends.
     */
    boolean isRefundableBooking = false;
    RefundProtectSetting refundProtectSetting;
    /**
     * Refund protection fee of the last clicked gateway row, recomputed as a percentage of that
     * row's total. getJsonParams sends it as RefundProtectAmount in every request body.
     */
    double refundableProtectFee=0;

    /**
     * Created with the activity on the main thread, so messages sent from doInBackground are
     * handled on that thread and may touch views. Code 1 comes from an IOException, 2 from a
     * MalformedURLException and 3 from any other failure. Each code hides the loader and shows an
     * alert whose OK returns home and whose Cancel closes this screen.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                // Passing true makes OK close every activity of the task and restart home.
                showAlert("There is a problem on your Network. Please try again later.", true);

            } else if (msg.what == 2) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("There is a problem on your application. Please report it.", true);

            } else if (msg.what == 3) {

                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("Something went wrong. Please try again later", true);

            }

        }

    };
    /**
     * Rounded service charge of the TAP gateway, computed in calculatePaymentDetails and shown
     * when the TAP row is clicked.
     */
    Double servTapNew;
    boolean isDecrement = true;
    /**
     * Reads the booking, builds the loader, fills the static parts of the summary and starts
     * loading gateways; the terms text and coupon button are wired last. setUpView runs before
     * getResponce, and the pricing that runs when the gateway list arrives reads the shipping
     * cost, ticket price and count that setUpView stores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_payment);
        SplashActivity.loadLocale(SportsPaymentActivity.this);
        // Binds the @BindView fields to the layout set above; every later use of those views
        // depends on this call.
        ButterKnife.bind(SportsPaymentActivity.this);

        urlObj = new UrlClasses();
        mCommonFunctions = new CommonFunctions(SportsPaymentActivity.this);

        sportsdatahandler = new SportsDataHandler();

         btnPay.setEnabled(true);

        // Unchecked casts of serializable extras; a missing extra leaves the field null.
        alShippingMethod=(ArrayList<ShippingMethod>)getIntent().getSerializableExtra("shippingMethods");

        sportsDetails = (SportsDetails) getIntent().getSerializableExtra("sportsDetails");
        // A missing quantity defaults to 0, which makes the ticket part of every total zero.
        quantity = getIntent().getIntExtra("quantity",0);
        ticket = (Ticket)getIntent().getSerializableExtra("ticket") ;
        isDeal =   getIntent().getBooleanExtra("isDeal",false) ;
        hashMap=(HashMap<String, String>)getIntent().getSerializableExtra("mapDetails");
        isRefundableBooking=getIntent().getBooleanExtra("isRefundableBooking",false);
        // Read from a static field of the review screen. When it is null, showSummary computes no
        // refund fee and getJsonParams sends no refund configuration.
        refundProtectSetting = SportsPaxReviewActivity.refundProtectSetting;

        strUrl  = "https://api.travel-booking.example/"+CommonFunctions.lang+urlObj.getPaymentGateWays();

        // Defaults to 0, and showSummary hides the SMS fee row when it is exactly 0.
        isSmsFee = getIntent().getDoubleExtra("isSmsFee",0);

        // progress bar
        loaderDialog = new Dialog(SportsPaymentActivity.this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        // Back presses cannot close the loader; only the tasks and the handler dismiss it.
        loaderDialog.setCancelable(false);


        // The English locale keeps parsing and display fixed whatever the app language is. The
        // input pattern expects the weekday, a comma with no space, then day, month and year.
        sdfResponce = new SimpleDateFormat("EEE,dd MMM yyyy", new Locale("en"));
        sdfShow = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));


        setHeader();
        setUpView();
        popupGuestDetails();
        // isFirstCall is still true here, so this starts GetPaymentDetails rather than a
        // submission.
        getResponce();

        // The links are spans over fixed character ranges of this string resource. If the text of
        // either translation changes, the offsets below must change with it.
        SpannableString ss=new SpannableString(getResources().getString(R.string.terms_and_condition_new));

        // Opens the terms page with only the sports flag set.
        ClickableSpan termsCOnditionsClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                Intent intent = new Intent(getApplicationContext(), TermsConditionHomeActivity.class);
                intent.putExtra("Flight",false);
                intent.putExtra("Hotel",false);
                intent.putExtra("Sports",true);
                startActivity(intent);
            }
        };
        // Opens the privacy policy page with the same flags as the terms link.
        ClickableSpan PrivacyPolicyClick = new ClickableSpan() {

            @Override
            public void onClick(View textView) {

                Intent intent = new Intent(getApplicationContext(), PrivacyPolicyHomeActivity.class);
                intent.putExtra("Flight",false);
                intent.putExtra("Hotel",false);
                intent.putExtra("Sports",true);
                startActivity(intent);
            }
        };
        // The two branches use different offsets because each translation puts the link words at
        // different positions.
        if(CommonFunctions.lang.equals("en")) {
            ss.setSpan(termsCOnditionsClick, 68, 91, 0);
            ss.setSpan(PrivacyPolicyClick, 113, 128, 0);

            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_sports)), 69, 92, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_sports)), 113, 128, 0);

            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 69, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 113, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            ss.setSpan(termsCOnditionsClick, 66, 82, 0);
            ss.setSpan(PrivacyPolicyClick, 97, 115, 0);

            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_sports)), 66, 82, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_sports)), 97, 115, 0);

            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 66, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 97, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the styled
        // words would not respond.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(ss, TextView.BufferType.SPANNABLE);
        tvTerms.setSelected(true);

        btn_couponCode = (Button) findViewById(R.id.btnCouponCode);
        et_couponCode = (EditText) findViewById(R.id.etCoupon);
         btn_couponCode.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // This check runs before the input is read, so while the gateway is 0 the message
                 // appears even with an empty field.
                 if (selectedPayment == 0) {
                     showAlert(getResources().getString(R.string.no_coupon_for_cod), false,false,false,false);
                 }
                 else {
                     String couponCode = et_couponCode.getText().toString().trim();
                     if (!couponCode.equals("")) {
                         et_couponCode.setError(null);
                         // The button label stores the coupon state. onCouponadded switches it to
                         // the reset label after a successful apply, so a press then sends
                         // INCREMENT with false to remove the coupon. Otherwise the press sends
                         // DECREMENT with true to apply the code.
                         if (btn_couponCode.getText().toString().equals(getResources().getString(R.string.reset))) {
                             new ApplyCouponCode(SportsPaymentActivity.this,"INCREMENT", couponCode, 12,"",false).execute();
                         } else {
                             new ApplyCouponCode(SportsPaymentActivity.this,"DECREMENT", couponCode, 12,"",true).execute();
                         }

                     } else {
                         // Empty or whitespace-only input only marks the field with an error and
                         // sends nothing.
                         et_couponCode.setError(getResources().getString(R.string.enter_coupon_code));
                     }
                 }

             }
         });
    }

    /**
     * Pay button handler for the view it receives. It disables the button first so repeated taps
     * cannot start a second submission while one runs. The button is enabled again when the terms
     * box is unchecked, when Paxfun gets no usable payment URL, and in onResume.
     */
    public void clicker(View view) {

        if (view.getId() == R.id.btnPay) {
            btnPay.setEnabled(false);
            if (cbTerms.isChecked()) {
                // With these flags set, getResponce submits the booking instead of reloading the
                // gateway list.
                isFirstCall = false;
                isPay = true;
                getResponce();
            } else {

                mCommonFunctions.showAlertDialog(getResources().getString(R.string.error_check_box));
                btnPay.setEnabled(true);
            }
        }

    }


    /**
     * Chooses by state: the call from onCreate loads gateways, and a call after the pay button
     * submits the booking through PaxSubmit. With isFirstCall false and isPay false it does
     * nothing.
     */
    private void getResponce() {

        if (isFirstCall) {
            new GetPaymentDetails().execute();
        }
        else if (!isFirstCall && isPay) {
            new PaxSubmit().execute();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Makes paying possible again when the user comes back to this screen, for example from
        // the payment web page.
        btnPay.setEnabled(true);

    }


    /**
     * Wires the back and home icons and fills the header date and title from shared state.
     */
    private void setHeader() {
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        CustomTextView tvHeaderDate = (CustomTextView) findViewById(R.id.tvHeaderDate);
        ImageView ivSearch=(ImageView) findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts home and closes every activity in this task.
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                SportsPaymentActivity.this.startActivity(intent);
                finishAffinity();
            }
        });

         // Deal bookings read their date from a different preference than normal searches.
         if(isDeal) {
              tvHeaderDate.setText(PreferenceUtils.getSportsNotificationDate(SportsPaymentActivity.this));
         }else {
             tvHeaderDate.setText(PreferenceUtils.getSportsDate(SportsPaymentActivity.this));
         }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitles = (TextView) findViewById(R.id.tvTitle);
        // The title comes from a static field of the results screen.
        tvTitles.setText(SportsResultActivity.headTitle);


    }


    /**
     * Fills the event and ticket summary, picks the shipping cost, and sets the per-ticket price
     * and count that every later total uses. All of it is skipped when sportsDetails is null,
     * which leaves the prices at zero.
     */
    private void setUpView() {

        if (sportsDetails != null) {
            try {
                // If parsing fails, the raw server date is shown instead.
                Date date = sdfResponce.parse(sportsDetails.getEventDate());
                String text = sdfShow.format(date);
                tvCheckInDate.setText(text);
            } catch (ParseException e) {
                tvCheckInDate.setText(sportsDetails.getEventDate());
                e.printStackTrace();
            }

            // Shows the server time string with a fixed "Hrs" suffix.
            tvTime.setText(sportsDetails.getEventtime()+" "+"Hrs");
            tvQuantity.setText(String.valueOf(quantity));
            tvQuantityP.setText(String.valueOf(quantity));
            tvTournament.setText(sportsDetails.getTournament()+" "+sportsDetails.getSport());
            tvCaption.setText(sportsDetails.getCaption());
            // English shows city, country, then venue; other languages use the reverse order.
            if(CommonFunctions.lang.equalsIgnoreCase("en")) {
                tvVenue.setText(sportsDetails.getCity()+","+sportsDetails.getCountry()+"-"+sportsDetails.getVenue());
            }else {
                tvVenue.setText(sportsDetails.getVenue()+"-"+sportsDetails.getCountry()+","+sportsDetails.getCity());
            }
            tvSeatSection.setText(getString(R.string.section) + ticket.getSeatSection());
            ProvshipCost provshipCost=null;
            // Each recognised ProvShipId takes the first entry of its cost list.
            // shippingCostConverted is the cost of the method chosen for the booking (the shared
            // model's ProvShipId). IDs are compared as exact strings; only 1012 is trimmed first.
            for(int i=0;i<alShippingMethod.size();i++){
                // Each recognised branch takes get(0), so it needs at least one cost entry for
                // that method.
                ShippingMethod method=alShippingMethod.get(i);
                  if(method.getProvShipId().equals("1000")){
                      Logger.e("ProvShipId","Hotel delivery (event city)");

                      provshipCost=method.getProvshipCost().get(0);
                  }else if(method.getProvShipId().equals("1001")){
                      Logger.e("ProvShipId","Pick up at the venue");

                      provshipCost=method.getProvshipCost().get(0);
                  }else if(method.getProvShipId().equals("1002")){
                      Logger.e("ProvShipId","Home Delivery");

                      provshipCost=method.getProvshipCost().get(0);
                  }else if(method.getProvShipId().equals("1003")){
                      Logger.e("ProvShipId","Pick up at the box office");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1004")){
                      Logger.e("ProvShipId","Pick up at city centre");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1005")){
                      Logger.e("ProvShipId","Hotel Delivery");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1006")){
                      Logger.e("ProvShipId","E-Ticket");

                      provshipCost=method.getProvshipCost().get(0);
                  }

                  else if(method.getProvShipId().equals("1008")){
                      Logger.e("ProvShipId","City center collection (Monday - Saturday only!)");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1009")){
                      Logger.e("ProvShipId","Pick up- Napoli suburb");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1011")){
                      Logger.e("ProvShipId","Hotel Delivery (only if all attendees are over 18 years old!)");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().trim().equals("1012")){
                      Logger.e("ProvShipId","Mobile tickets");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1013")){
                      Logger.e("ProvShipId","Pick up at city centre (choose if you do not intend to stay at a hotel in the city)");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1014")){
                      Logger.e("ProvShipId","Flash seats tickets");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1015")){
                      Logger.e("ProvShipId","Hotel Delivery (Not a private address)");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1017")){
                      Logger.e("ProvShipId","Hotel Delivery (might change to E-Ticket / Collection point)");

                      provshipCost=method.getProvshipCost().get(0);
                  }
                  else if(method.getProvShipId().equals("1018")){
                      Logger.e("ProvShipId","Hotel Delivery (might change to E-Ticket / Collection point)");

                      provshipCost=method.getProvshipCost().get(0);
                  }


                if (method.getProvShipId().equals(SportsPaxActivity.paymodel.getProvShipId()))
                    shippingCostConverted = method.getProvshipCost().get(0).getShippingCostConverted();

            }
            // Without a ticket, the per-ticket price stays 0 and the shipping views are not
            // filled.
            if (ticket != null) {
                TotalAmtperTicket = ticket.getGenQuoteDetails().getTicketPrice();
                CommonFunctions.setPriceCurrency(getApplicationContext(),tvTicketPrice,ticket.getGenQuoteDetails().getTicketPrice());
                CommonFunctions.setPriceCurrencyWithLabel(getApplicationContext(),getString(R.string.price_per_ticket),tvTicketPriceView,ticket.getGenQuoteDetails().getTicketPrice());
                // The value is clamped before it is copied into the static field, so a negative
                // server cost cannot lower any total.
                if (shippingCostConverted < 0) {
                    shippingCostConverted = 0;
                }
                shipingcost=shippingCostConverted;
                CommonFunctions.setPriceCurrency(getApplicationContext(),tvShippingCost,shippingCostConverted);
                CommonFunctions.setPriceCurrencyWithLabel(getApplicationContext(),getString(R.string.shipping_cost),tvShippingCostView,shippingCostConverted);
            }

            // Pricing multiplies by Ticketcount, which here equals the quantity extra.
            Ticketcount = quantity;


        }
    }


    /**
     * Shows the guest's title and names joined by spaces. When the map is absent the view keeps
     * its layout text, and a missing key appears as the text "null".
     */
    private void popupGuestDetails() {

        if (hashMap != null) {
            tvName.setText(hashMap.get("Title") + " " +hashMap.get("Firstname")+ " " + hashMap.get("Lastname"));
        }

    }

    /**
     * Prices every gateway in the server list. For each one it sets the service charge, as a
     * percentage of the base or a flat amount, rounds it, writes it to the shared charge view, and
     * stores that gateway's total and active flag. isFromCouponCode true keeps the user's current
     * gateway; false lets the server's default gateway become selected. The charge view ends up
     * holding the last gateway's figure until a row click rewrites it.
     */
    private void calculatePaymentDetails(boolean isFromCouponCode) {
        PaymentModel.AvailablePaymentGateways[] arr = paymentModel.getAvailablePaymentGateways();
            for (PaymentModel.AvailablePaymentGateways item : arr) {
                // If the list marks several gateways as default, the last one wins.
                if (!isFromCouponCode && item.isDefault()) {
                    selectedPayment = item.getPaymentGateWayId();
                }

                if (item.getPaymentGateWayId() == SyncUtils.KNET) {

                    if (item.isIsPercentage()) {
                        // Example: price 50, 2 tickets, shipping 10, coupon 5 and SMS 1 give a
                        // base of 106; a 2.5 percent charge is then 2.65.
                        double netTotal = TotalAmtperTicket * Ticketcount + shipingcost - couponAmt  + isSmsFee;
                        ServKnet = (netTotal * item.getServiceCharge()) / 100;
                    } else {
                        ServKnet = item.getServiceCharge();
                    }

                    if (ServKnet != null) {

                        // Rounds half up to two decimals: 2.654 becomes 265.4, rounds to 265, and
                        // ends as 2.65. The negative clamp runs after display, so only the total
                        // below sees the clamped value.
                        ServKnet = (Math.round(ServKnet * 100.0) / 100.0);
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServKnet);
                        if (ServKnet < 0) {
                            ServKnet = 0.00;
                        }
                    } else {
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                        if (paymentChrg < 0) {
                            paymentChrg = 0.00;
                        }
                    }
                    // Continuing the example: 10 + 2.65 + 100 - 5 + 1 = 108.65.
                    totalPriceKnet = shipingcost + ServKnet + TotalAmtperTicket * Ticketcount - couponAmt + isSmsFee;
                    isKnetAcitve = true;
                }
                else if (item.getPaymentGateWayId() == SyncUtils.TAP) {

                    // Same steps as the KNET branch, stored in the TAP fields.
                    if (item.isIsPercentage()) {
                        double netTotal = TotalAmtperTicket * Ticketcount + shipingcost - couponAmt  + isSmsFee;
                        servTapNew = (netTotal * item.getServiceCharge()) / 100;
                    } else {
                        servTapNew = item.getServiceCharge();
                    }
                    if (servTapNew != null) {

                        servTapNew = (Math.round(servTapNew * 100.0) / 100.0);
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),servTapNew);
                        if (servTapNew < 0) {
                            servTapNew = 0.00;
                        }
                    } else {
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                        if (paymentChrg < 0) {
                            paymentChrg = 0.00;
                        }
                    }
                    // Same formula as the KNET total, using the TAP charge.
                    totalPriceTapNew = shipingcost + servTapNew + TotalAmtperTicket * Ticketcount - couponAmt + isSmsFee;
                    isTapActiveNew = true;
                }

                else  if (item.getPaymentGateWayId() == SyncUtils.TAPKNET) {

                    // Same steps as the KNET branch, stored in the TAPKNET fields.
                    if (item.isIsPercentage()) {
                        double netTotal = TotalAmtperTicket * Ticketcount + shipingcost - couponAmt  + isSmsFee;
                        ServTapKnet = (netTotal * item.getServiceCharge()) / 100;
                    } else {
                        ServTapKnet = item.getServiceCharge();
                    }
                    if (ServTapKnet != null) {

                        ServTapKnet = (Math.round(ServTapKnet * 100.0) / 100.0);
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServTapKnet);
                        if (ServTapKnet < 0) {
                            ServTapKnet = 0.00;
                        }
                    } else {
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                        if (paymentChrg < 0) {
                            paymentChrg = 0.00;
                        }
                    }
                    totalPriceTapKnet = shipingcost + ServTapKnet + TotalAmtperTicket * Ticketcount - couponAmt + isSmsFee;
                    isTapKnetActive = true;
                }

                else  if (item.getPaymentGateWayId() == SyncUtils.MIGS) {

                    // Same steps as the KNET branch, stored in the MIGS fields.
                    if (item.isIsPercentage()) {
                        double netTotal = TotalAmtperTicket * Ticketcount + shipingcost - couponAmt  + isSmsFee;
                        ServMigs = (netTotal * item.getServiceCharge()) / 100;
                    } else {
                        ServMigs = item.getServiceCharge();
                    }
                    if (ServMigs != null) {

                        ServMigs = (Math.round(ServMigs * 100.0) / 100.0);
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServMigs);
                        if (ServMigs < 0) {
                            ServMigs = 0.00;
                        }
                    } else {
                        CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                        if (paymentChrg < 0) {
                            paymentChrg = 0.00;
                        }
                    }
                    totalPriceMigs = shipingcost + ServMigs + TotalAmtperTicket * Ticketcount - couponAmt + isSmsFee;
                    isMigsActive = true;
                }

            }

        String strTotalAmt = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", paymentModel.getTotalAmount());

        // Clicks the row of the selected gateway only if that gateway was returned. These clicks
        // run the listener that showSummary attaches, so on the coupon path they refresh the
        // figures before showSummary clicks the row again.
        if(isKnetAcitve && selectedPayment==SyncUtils.KNET) llKnetcard.performClick();
        else if(isMigsActive && selectedPayment==SyncUtils.MIGS) llMigs.performClick();
        else if(isTapKnetActive && selectedPayment==SyncUtils.TAPKNET) llTapKnet.performClick();
        else if(isTapActiveNew && selectedPayment==SyncUtils.TAP) llTap.performClick();


    }

    /**
     * Returns the text without its first and last characters, for example "[a,b]" becomes "a,b"
     * and "ab" becomes "". Input shorter than two characters, or null, throws.
     */
    public static String removeFirstandLast(String str)
    {
        str = str.substring(1, str.length() - 1);

        return str;
    }
    /**
     * Tags each gateway row with its id, attaches one shared click listener, shows only the active
     * rows and clicks the selected one. The literal tags must equal SyncUtils.KNET, TAP, TAPKNET
     * and MIGS, because the switch compares the tag to those constants and an unmatched tag does
     * nothing. It runs after each pricing pass and after an alert closed with iscoupon set.
     */
    public void showSummary() {
         llKnetcard.setTag(2);
         llTap.setTag(15);
         llTapKnet.setTag(30);
         llMigs.setTag(23);

         // The fee row is shown only when protection was chosen, but each click still computes the
         // fee.
         llRefundableBookingFee.setVisibility(isRefundableBooking?View.VISIBLE:View.GONE);

        View.OnClickListener onPaymethodClick = new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // Unboxes the tag set above, so a row without an Integer tag would throw here.
                 switch ((Integer) v.getTag()) {
                     case SyncUtils.KNET:
                         //knet
                         String strTotalPriceKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", ServKnet);
                         String strTotalEachTicketKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", shipingcost);
                         String strTotalAmtKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", totalPriceKnet);

                        // The fee is a percentage of the gateway total: a total of 108.65 with a
                        // charge of 5 gives 5.4325, and the shown total is 114.0825 when
                        // protection is chosen. Without a setting, the previous fee value is kept.
                        if (refundProtectSetting != null) {
                            refundableProtectFee = (refundProtectSetting.getRefundProtectCharge() * totalPriceKnet) / 100;
                         }

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvRefundableBookingFee,refundableProtectFee);
                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvTotalPrice,isRefundableBooking ? (totalPriceKnet+refundableProtectFee) : totalPriceKnet);


                         if(ServKnet!=null) {

                ServKnet = (Math.round(ServKnet * 100.0) / 100.0);
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServKnet);
                if (ServKnet < 0) {
                                 ServKnet = 0.00;
                }
            } else {
                            CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                if (paymentChrg < 0) {
                                 paymentChrg = 0.00;
                }
            }


                         // The id sent as PaymentId; it equals this row's tag.
                         selectedPayment = 2;

                        CommonFunctions.setPriceCurrency(getApplicationContext(),tvCouponCodeFee,couponAmt);
                        // The coupon and SMS rows are hidden when their amount is exactly 0.
                        llCouponCode.setVisibility(couponAmt==0.00?View.GONE:View.VISIBLE);
                                llSmsFee.setVisibility(isSmsFee==0.00?View.GONE:View.VISIBLE);
                        CommonFunctions.setPriceCurrency(getApplicationContext(),tvSmsFees,isSmsFee);

                        // A total of exactly 0 makes the pay button unclickable; any other total,
                        // including a negative one, leaves it clickable and visible.
                        if(totalPriceKnet==0.00) {
                             btnPay.setClickable(false);
                         }else {
                             btnPay.setClickable(true);
                             btnPay.setVisibility(View.VISIBLE);
                         }

                        // The third-party checkbox appears only if the selected gateway is marked
                        // third-party; getJsonParams sends its checked state as IsThirdParty.
                        cbThirdParty.setVisibility(getIsThirdParty(selectedPayment)?View.VISIBLE:View.GONE);


                    // Tints the chosen row and clears the others, so exactly one gateway row looks
                    // selected.
                    llKnetcard.setBackgroundColor(Color.parseColor("#E9FCF5"));
                    llMigs.setBackgroundColor(Color.TRANSPARENT);
                    llTapKnet.setBackgroundColor(Color.TRANSPARENT);
                    llTap.setBackgroundColor(Color.TRANSPARENT);
                         break;
                     // Same steps as the KNET case, using the TAPKNET charge and total.
                     case SyncUtils.TAPKNET:
                         //Tap KNET
                         String strTotalPriceTapKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", ServTapKnet);
                         String strTotalEachTicketTapKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", shipingcost);
                         String strTotalAmtTapKnet = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", totalPriceTapKnet);

                         if (refundProtectSetting != null) {
                            refundableProtectFee = (refundProtectSetting.getRefundProtectCharge() * totalPriceTapKnet) / 100;
                         }

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvRefundableBookingFee,refundableProtectFee);
                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvTotalPrice,isRefundableBooking ? (totalPriceTapKnet+refundableProtectFee) : totalPriceTapKnet);


                         if(ServTapKnet!=null) {

                             ServTapKnet = (Math.round(ServTapKnet * 100.0) / 100.0);
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServTapKnet);
                             if (ServTapKnet < 0) {
                                 ServTapKnet = 0.00;
                             }
                         } else {
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                             if (paymentChrg < 0) {
                                 paymentChrg = 0.00;
                             }
                         }


                         // Matches the tag given to the TAPKNET row.
                         selectedPayment = 30;

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvCouponCodeFee,couponAmt);
                         llCouponCode.setVisibility(couponAmt==0.00?View.GONE:View.VISIBLE);
                         llSmsFee.setVisibility(isSmsFee==0.00?View.GONE:View.VISIBLE);
                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvSmsFees,isSmsFee);

                         if(totalPriceTapKnet==0.00) {
                             btnPay.setClickable(false);
                         }else {
                             btnPay.setClickable(true);
                             btnPay.setVisibility(View.VISIBLE);
                         }

                         cbThirdParty.setVisibility(getIsThirdParty(selectedPayment)?View.VISIBLE:View.GONE);


                         llTapKnet.setBackgroundColor(Color.parseColor("#E9FCF5"));
                         llMigs.setBackgroundColor(Color.TRANSPARENT);
                         llKnetcard.setBackgroundColor(Color.TRANSPARENT);
                         llTap.setBackgroundColor(Color.TRANSPARENT);
                         break;
                     // Same steps as the KNET case, using the TAP charge and total.
                     case SyncUtils.TAP:
                         //TAP
                         String strTotalPriceTap = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", servTapNew);
                         String strTotalEachTicketTap = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", shipingcost);
                         String strTotalAmtTap = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", totalPriceTapNew);

                         if (refundProtectSetting != null) {
                                refundableProtectFee = (refundProtectSetting.getRefundProtectCharge() * totalPriceTapNew) / 100;
                         }

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvRefundableBookingFee,refundableProtectFee);

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvTotalPrice,isRefundableBooking ? (totalPriceTapNew+refundableProtectFee) : totalPriceTapNew);
                         if(servTapNew!=null) {

                             servTapNew = (Math.round(servTapNew * 100.0) / 100.0);
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),servTapNew);
                             if (servTapNew < 0) {
                                 servTapNew = 0.00;
                             }
                         } else {
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                             if (paymentChrg < 0) {
                                 paymentChrg = 0.00;
                             }
                         }

                         // Matches the tag given to the TAP row.
                         selectedPayment = 15;

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvCouponCodeFee,couponAmt);
                         llCouponCode.setVisibility(couponAmt==0.00?View.GONE:View.VISIBLE);
                         llSmsFee.setVisibility(isSmsFee==0.00?View.GONE:View.VISIBLE);
                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvSmsFees,isSmsFee);

                         if(totalPriceTapNew==0.00) {
                             btnPay.setClickable(false);
                         }else {
                             btnPay.setClickable(true);
                             btnPay.setVisibility(View.VISIBLE);
                         }


                         cbThirdParty.setVisibility(getIsThirdParty(selectedPayment)?View.VISIBLE:View.GONE);


                         llTap.setBackgroundColor(Color.parseColor("#E9FCF5"));
                         llMigs.setBackgroundColor(Color.TRANSPARENT);
                         llTapKnet.setBackgroundColor(Color.TRANSPARENT);
                         llKnetcard.setBackgroundColor(Color.TRANSPARENT);

                         break;
                     // Same steps as the KNET case, using the MIGS charge and total.
                     case SyncUtils.MIGS:
                         //migs
                         String strTotalPriceMigs= String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", ServMigs);
                         String strTotalEachTicketMigs = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", shipingcost);
                         String strTotalAmtMigs = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", totalPriceMigs);

                         if (refundProtectSetting != null) {
                            refundableProtectFee = (refundProtectSetting.getRefundProtectCharge() * totalPriceMigs) / 100;
                         }

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvRefundableBookingFee,refundableProtectFee);

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvTotalPrice,isRefundableBooking ? (totalPriceMigs+refundableProtectFee) : totalPriceMigs);
                         if(ServMigs!=null) {

                             ServMigs = (Math.round(ServMigs * 100.0) / 100.0);
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),ServMigs);
                             if (ServMigs < 0) {
                                 ServMigs = 0.00;
                             }
                         } else {
                             CommonFunctions.setPriceCurrency(getApplicationContext(),(TextView) findViewById(R.id.tvPaymentGatewayCharge),paymentChrg);
                             if (paymentChrg < 0) {
                                 paymentChrg = 0.00;
                             }
                         }



                         // Matches the tag given to the MIGS row.
                         selectedPayment = 23;

                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvCouponCodeFee,couponAmt);
                         llCouponCode.setVisibility(couponAmt==0.00?View.GONE:View.VISIBLE);
                         llSmsFee.setVisibility(isSmsFee==0.00?View.GONE:View.VISIBLE);
                         CommonFunctions.setPriceCurrency(getApplicationContext(),tvSmsFees,isSmsFee);

                         if(totalPriceMigs==0.00) {
                             btnPay.setClickable(false);
                         }else {
                             btnPay.setClickable(true);
                             btnPay.setVisibility(View.VISIBLE);
                         }

                         cbThirdParty.setVisibility(getIsThirdParty(selectedPayment)?View.VISIBLE:View.GONE);


                         llMigs.setBackgroundColor(Color.parseColor("#E9FCF5"));
                         llKnetcard.setBackgroundColor(Color.TRANSPARENT);
                         llTapKnet.setBackgroundColor(Color.TRANSPARENT);
                         llTap.setBackgroundColor(Color.TRANSPARENT);
                         break;
                 }
             }
         };
        llKnetcard.setOnClickListener(onPaymethodClick);
        llTap.setOnClickListener(onPaymethodClick);
        llTapKnet.setOnClickListener(onPaymethodClick);
        llMigs.setOnClickListener(onPaymethodClick);
        // Rows for gateways the server did not return are hidden, although they keep the listener.
        llKnetcard.setVisibility(isKnetAcitve?View.VISIBLE:View.GONE);
        llTap.setVisibility(isTapActiveNew?View.VISIBLE:View.GONE);
        llTapKnet.setVisibility(isTapKnetActive?View.VISIBLE:View.GONE);
        llMigs.setVisibility(isMigsActive?View.VISIBLE:View.GONE);

        // Clicks the row of the current gateway id so its figures and highlight appear at once.
        if(selectedPayment==SyncUtils.KNET) llKnetcard.performClick();
        else if(selectedPayment==SyncUtils.TAP) llTap.performClick();
        else if(selectedPayment==SyncUtils.TAPKNET) llTapKnet.performClick();
        else if(selectedPayment==SyncUtils.MIGS) llMigs.performClick();
    }

    /**
     * Finds the gateway with the given id and returns its third-party flag. It returns false when
     * the list is not loaded or no gateway matches.
     */
    private boolean getIsThirdParty(int selectedPayment) {
        boolean isThirparty = false;
        if(paymentModel==null) return false;
        for (PaymentModel.AvailablePaymentGateways item : paymentModel.getAvailablePaymentGateways()) {
            if(item.getPaymentGateWayId()==selectedPayment) {
                isThirparty = item.isThirdParty();
                break;
            }
        }
        return isThirparty;
    }

    /**
     * Non-cancelable alert used by the handler. OK dismisses it and, when isfinishCall is set,
     * closes every activity of the task and starts home in a new task. Cancel always closes this
     * screen.
     */
    public void showAlert(String message, boolean isfinishCall) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SportsPaymentActivity.this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(getResources()
                .getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isfinishCall) {
                    finishAffinity();
                    Intent intent = new Intent(SportsPaymentActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialogBuilder.setCancelable(false);

        // show it
        alertDialogBuilder.show();
    }

    /**
     * Final payment request. It stamps the gateway, search id, culture, app flag, currency and
     * refund settings onto the shared pay model, posts it with the search id and access token, and
     * returns the raw body. Failures other than a 401 are reported through the handler, and the
     * body then stays empty.
     */
    private class Paxfun extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            try {
                String domainName = "https://api.travel-booking.example/";
                String url = domainName+CommonFunctions.lang + "/Sports/Pay";

                // Writes into the shared model, so PaxSubmit and KFHmethod see these values too.
                paymeantModel=SportsPaxActivity.paymodel;
                paymeantModel.setPaymentId("" + selectedPayment);

                paymeantModel.setSearchId(CommonFunctions.strSportsSID);
                paymeantModel.setCurrentCulture(CommonFunctions.lang);
                paymeantModel.setApp(true);
                paymeantModel.setCurrency(PreferenceUtils.getCurrency(SportsPaymentActivity.this));
                // Records the fee of the last clicked row and whether protection was chosen.
                if (refundProtectSetting != null) {
                    refundProtectSetting.setRefundProtectAmount(refundableProtectFee);
                    refundProtectSetting.setRefundProtectSelected(isRefundableBooking);

                    paymeantModel.setRefundProtectSetting(refundProtectSetting);
                }
                String jsonParams = getJsonParams(paymeantModel,true,false);

                Logger.d("json","json ----"+jsonParams);
                HttpHandler sh = new HttpHandler();
                response = sh.makeServiceCallWithParamsHeaderWithContentType(url, jsonParams, CommonFunctions.strSportsSID, PreferenceUtils.getAccessToken(SportsPaymentActivity.this));

            } catch (MalformedURLException murle) {
                // HttpHandler.statuscode is shared static state. On a 401 no error alert is sent,
                // so onPostExecute can run the auth check instead.
                if (HttpHandler.statuscode != 401)
                   {
                    murle.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            } catch (IOException ioe) {
                if (HttpHandler.statuscode != 401){
                    ioe.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                if (HttpHandler.statuscode != 401){
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On a 401 control passes to AppUtils.checkAuthError without dismissing the loader
            // here.
            if (HttpHandler.statuscode != 401){
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                Logger.d("SportsPaymentActivity", "onPostExecute == " + result);
                // An empty body shows nothing further here; doInBackground has already sent the
                // handler message.
                if (!TextUtils.isEmpty(result)) {

                    boolean isHandled = false;
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.has("PaymentUrl")) {
                            // A payment URL counts only when it is non-empty and not the literal
                            // text "null".
                            if (!TextUtils.isEmpty(obj.getString("PaymentUrl")) && !obj.getString("PaymentUrl").equals(null) && !TextUtils.equals("null", obj.getString("PaymentUrl"))) {
                                isHandled = true;

                                // URLs containing this marker go through KFHmethod to fetch the
                                // page; any other URL opens directly in SportsWebActivity.
                                if(obj.getString("PaymentUrl").contains("set_apps_sports_kfh_form")) {
                                    new KFHmethod().execute();
                                }else {

                                    Intent intent = new Intent(SportsPaymentActivity.this, SportsWebActivity.class);
                                    intent.putExtra("url", obj.getString("PaymentUrl"));
                                    startActivity(intent);

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A missing, null or unparsable URL re-enables the pay button and shows a
                    // generic error.
                    if (!isHandled) {
                        btnPay.setEnabled(true);
                        mCommonFunctions.showAlertDialog("Something went wrong. Please try again later");
                    }
                }
            }else {

                AppUtils.checkAuthError(SportsPaymentActivity.this);
            }
        }

    }

    /**
     * First submission step. It stamps the gateway, device id, search id, culture, SMS flag and
     * currency onto the shared model and posts it without the Culture and IsApp fields. Errors
     * follow the same handler rules as Paxfun.
     */
    private class PaxSubmit extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            try {
                String domainName = "https://api.travel-booking.example/";
                String url = domainName + CommonFunctions.lang + "/Sports/PaxSubmit";

                paymeantModel = SportsPaxActivity.paymodel;
                paymeantModel.setPaymentId("" + selectedPayment);

                paymeantModel.setDeviceId(Utils.getDeviceId(SportsPaymentActivity.this));
                paymeantModel.setSearchId(CommonFunctions.strSportsSID);
                paymeantModel.setCurrentCulture(CommonFunctions.lang);
                // Copies the SMS flag from the first customer, so the customer list must hold at
                // least one entry.
                paymeantModel.setSMSNotificationActive(paymeantModel.getCustomer().get(0).isSMSNotificationActive());

                paymeantModel.setCurrency(PreferenceUtils.getCurrency(SportsPaymentActivity.this));

                String jsonParams = getJsonParams(paymeantModel, false,false);



                Logger.d("json","json ----"+jsonParams);


                HttpHandler sh = new HttpHandler();
                response = sh.makeServiceCallWithParamsHeaderWithContentType(url, jsonParams, CommonFunctions.strSportsSID, PreferenceUtils.getAccessToken(SportsPaymentActivity.this));
            } catch (MalformedURLException murle) {
                if (HttpHandler.statuscode != 401){
                    murle.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            } catch (IOException ioe) {
                if (HttpHandler.statuscode != 401){
                    ioe.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                if (HttpHandler.statuscode != 401){
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (HttpHandler.statuscode != 401){
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                Logger.d("SportsPaymentActivity", "onPaxSubmit PostExecute == " + result);
                // Any non-empty body starts Paxfun without being inspected; the loader is hidden
                // and then shown again by Paxfun.
                if (!TextUtils.isEmpty(result)) {

                    new Paxfun().execute();


                }
            }else {

                AppUtils.checkAuthError(SportsPaymentActivity.this);
            }
        }

    }

    /**
     * Handles the marker URL case. It stamps the same fields as Paxfun, sends the body with the
     * gateway list added, the access token, the search id and a fresh 6-character random string,
     * and returns the trimmed response.
     */
    private class KFHmethod extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loaderDialog.show();
        }

        @SuppressWarnings("resource")

        @Override
        protected String doInBackground(Void... params) {

            try {

                paymeantModel=SportsPaxActivity.paymodel;

                paymeantModel.setPaymentId("" + selectedPayment);
                paymeantModel.setSearchId(CommonFunctions.strSportsSID);
                paymeantModel.setCurrentCulture(CommonFunctions.lang);
                paymeantModel.setApp(true);
                paymeantModel.setCurrency(PreferenceUtils.getCurrency(SportsPaymentActivity.this));

                String jsonParams = getJsonParams(paymeantModel,true,true);

                HttpHandler sh = new HttpHandler();
                String response =sh.MakeKFHRequest("https://www.travel-booking.example/" + CommonFunctions.lang +"/ApiSportsKfhForm",jsonParams, PreferenceUtils.getAccessToken(SportsPaymentActivity.this),CommonFunctions.strSportsSID,CommonFunctions.getRandomString(6)) ;
                System.out.println("------------------KFH result-------------" + response);
                // A null response throws here, and the catch below reports it.
                return response.trim();

            } catch (Exception e) {

                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }
            // Any failure reports an error and returns null, and onPostExecute then only hides the loader.
            return null;
        }

        @Override
        protected void onPostExecute(String strHTMl) {

            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }

// A null result means doInBackground has already reported the error, so only the loader is hidden.
if(strHTMl!=null){
try {
    JSONObject jsonObjResponse = new JSONObject(strHTMl);

    // The Response string of the JSON is passed to SportsWebActivity as its url extra. A missing
    // key or a body that is not JSON shows the generic error instead.
    String strHTML = jsonObjResponse.getString("Response");
    Log.e("strHTMl",strHTML);
    Intent intent = new Intent(SportsPaymentActivity.this, SportsWebActivity.class);
    intent.putExtra("url",strHTML);
    startActivity(intent);

}catch (JSONException e) {
    e.printStackTrace();
    handler.sendEmptyMessage(3);
}
}

        }
    }

    /**
     * Loads the gateway list with a GET that carries the access token and search id, parses it
     * into paymentModel, and returns the raw body only when parsing succeeds. Other failures go
     * through the handler unless the status is 401.
     */
    private class GetPaymentDetails extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... strings) {

            String strDetails = null;
            try {
                Logger.d("GetPaymentDetails Url", strUrl);

                HttpHandler sh = new HttpHandler();
                strDetails = sh.makeServiceCallGET(strUrl, PreferenceUtils.getAccessToken(SportsPaymentActivity.this), CommonFunctions.strSportsSID);

                Logger.d("GetPaymentDetails res", strDetails);
                try {
                    // A parse failure reports an error and returns null.
                    paymentModel = sportsdatahandler.getSportsPaymentDetails(strDetails);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                    return null;
                }
                return strDetails;

            } catch (MalformedURLException murle) {
                if (HttpHandler.statuscode != 401)
                   {
                    murle.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            } catch (IOException ioe) {
                if (HttpHandler.statuscode != 401)
               {
                    ioe.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                if (HttpHandler.statuscode != 401)
                   {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strDetails) {

            if (HttpHandler.statuscode != 401){
                // Pricing and the summary run only after a successful parse; otherwise the gateway
                // rows stay as laid out.
                if (strDetails != null) {

                    calculatePaymentDetails(false);
                    showSummary();

                }

                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                super.onPostExecute(strDetails);
            }else {

                AppUtils.checkAuthError(SportsPaymentActivity.this);
            }

        }
    }

    /**
     * Builds the request body from the model. isCulture adds Culture and IsApp, which Paxfun and
     * KFHmethod request; isKFH also adds the server's gateway list, for KFHmethod only. PaxSubmit
     * sends neither. kfhSessionId and TapPaymentToken are always JSON null, and a JSONException
     * stops filling and returns the fields added so far.
     */
    private String getJsonParams(PaymentRequestModel model,boolean isCulture,boolean isKFH) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("SportId",model.getSportId());
            obj.put("ItemId",model.getItemId());
           // CustomerModel
            obj.put("Customer",getCustomerJson(model.getCustomer()));
            obj.put("DeliveryAddress",getDeliveryJson(model.getDeliveryAddress()));
            obj.put("TicketDataId",model.getTicketDataId());
            obj.put("NoOfTickets",model.getNoOfTickets());
            obj.put("PaymentId",model.getPaymentId());
            obj.put("SearchId",model.getSearchId());
            obj.put("kfhSessionId",JSONObject.NULL);
            obj.put("ProvShipId",model.getProvShipId());
            obj.put("Currency",model.getCurrency());
            obj.put("TapPaymentToken",  JSONObject.NULL);
            obj.put("CurrentCulture",model.getCurrentCulture());
            obj.put("IsSMSNotificationActive",model.getIsSMSNotificationActive());
            // Read from the checkbox at the moment the body is built.
            obj.put("IsThirdParty",cbThirdParty.isChecked());
            if (model.getRefundProtectSetting() != null)
                obj.put("RefundProtectConfiguration",new JSONObject(new Gson().toJson(model.getRefundProtectSetting())));
            obj.put("RefundProtectAmount",refundableProtectFee);

            if(isCulture) {
                obj.put("Culture", CommonFunctions.lang);
                obj.put("IsApp", true);


                if(isKFH) {

                    String repGW=new Gson().toJson(paymentModel.getAvailablePaymentGateways()).replace("\\","");


                    // The same Gson round trip makes the gateways nest as a JSON array.
                    obj.put("AvailablePaymentGateways", new JSONArray(new Gson().toJson(paymentModel.getAvailablePaymentGateways())));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The serialized text is sent as produced, escapes included.
        return obj.toString();
    }

    /**
     * Serialises only the first delivery address. An empty list throws IndexOutOfBoundsException,
     * which this catch does not take, so it reaches the calling task's general catch and shows the
     * generic error.
     */
    private JSONObject getDeliveryJson(ArrayList<DeliveryAddressModel> list) {
        JSONObject object=new JSONObject();

        try {
            object.put("AddressAvilable",list.get(0).getAddressAvilable());
            object.put("FullName",list.get(0).getFullName());
            object.put("HotelName",list.get(0).getHotelName());
            object.put("CheckinDate",list.get(0).getCheckinDate());
            object.put("HotelAddress",list.get(0).getHotelAddress());
            object.put("AdditionalNote",list.get(0).getAdditionalNote());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return object;
    }

    /**
     * Serialises only the first customer, with the server's key names as they stand, including
     * "Tittle"; MiddleName and UK are always JSON null. An empty list throws past this catch, as
     * in getDeliveryJson.
     */
    private JSONObject getCustomerJson(ArrayList<CustomerModel> list){

        JSONObject obj=new JSONObject();
        try {

            obj.put("UserName",list.get(0).getUserName());
            obj.put("IsLoggedIn",list.get(0).getLoggedIn());
            obj.put("Tittle",list.get(0).getTittle());
            obj.put("FirstName",list.get(0).getFirstName());
            obj.put("LastName",list.get(0).getLastName());
            obj.put("MiddleName",  JSONObject.NULL);
            obj.put("Gender",list.get(0).getGender());
            obj.put("Email",list.get(0).getEmail());
            obj.put("MobileCode",list.get(0).getMobileCode());
            obj.put("MobileNumber",list.get(0).getMobileNumber());
            obj.put("PhoneNumber",list.get(0).getPhoneNumber());
            obj.put("Citizenship",list.get(0).getCitizenship());
            obj.put("DateOfBirth",list.get(0).getDateOfBirth());
            obj.put("Address",list.get(0).getAddress());
            obj.put("PassengerId",list.get(0).getPassengerId());
            obj.put("UK", JSONObject.NULL);
            obj.put("IsSMSNotificationActive",list.get(0).isSMSNotificationActive());
            obj.put("SMSCharge",list.get(0).getSMSCharge());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * Non-cancelable alert whose OK runs the flagged actions in order: close the screen, rebuild
     * the summary, then go home clearing the activities above it. The coupon messages pass all
     * flags false, so OK only dismisses.
     */
    public void showAlert(String message, boolean isBack, boolean isFinish, boolean iscoupon, boolean isOrder) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SportsPaymentActivity.this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(getResources()
                .getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(isFinish){
                    finish();

                }
                  if(iscoupon){
                    showSummary();
                }

                if(isOrder){
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            }
        });
        alertDialogBuilder.setCancelable(false);

        // show it
        alertDialogBuilder.show();
    }

    /**
     * Receives ApplyCouponCode's result. On success it reads the discount from Data.DiscountAmt,
     * locks the input and switches the button to reset; on removal it clears the input and sets
     * the discount to 0. It then re-prices with isFromCouponCode true, so the current gateway
     * stays selected, and redraws. Removing a coupon of 5 raises the example base from 106 to 111.
     */
    @Override
    public void onCouponadded(String couponData, boolean isCodeApplyed) {

        try {

            JSONObject couponObject=new JSONObject(couponData);

            if(isCodeApplyed){

                // A missing Data object or DiscountAmt throws before couponAmt changes, which
                // leads to the invalid-coupon alert below.
                couponAmt = couponObject.getJSONObject("Data").getDouble("DiscountAmt");
                btn_couponCode.setText(getResources().getText(R.string.reset));
                et_couponCode.setEnabled(false);
                showAlert(getResources().getString(R.string.coupon_code_applied), false,false, false,false);
              }
             else {
                et_couponCode.setEnabled(true);
                et_couponCode.setText("");
                couponAmt = 0.00;
                btn_couponCode.setText(getResources().getText(R.string.apply));
           }
            // Totals must be recomputed before showSummary, because row clicks only display stored
            // totals.
            calculatePaymentDetails(true);
            showSummary();

        } catch (Exception e) {
            e.printStackTrace();
            showAlert(getResources().getString(R.string.couponcode_invalid), false, false, false,false);
        }

    }
}
