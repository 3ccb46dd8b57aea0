/*
 * Shows the last review step of a sports ticket booking before payment: event details, guest name,
 * delivery choice, SMS notification option and refund protection, with a running total. onCreate
 * reads the ticket, event, shipping methods and guest map from the launching Intent, then builds
 * the screen in a fixed order. shippingmethods shows a radio button for each offered delivery
 * method and clicks the one with the lowest id, which runs onRadioButtonClicked and fills the
 * static shipping fields. setPrice recomputes the total from the ticket price, the SMS fee and a
 * refund-protection fee fetched over the network. nextClick checks the delivery choice and any
 * hotel form, fills the shared PaymentRequestModel, caches it and starts SportsPaymentActivity
 * with the same extras.
 */
package com.travel.depkey.Sports.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.Model.CustomerModel;
import com.travel.depkey.Sports.Model.DeliveryAddressModel;
import com.travel.depkey.Sports.Model.PaymentRequestModel;
import com.travel.depkey.Sports.Model.SportsSmsModel;
import com.travel.depkey.Sports.Model.SportspaxRecentModel;
import com.travel.depkey.Sports.dataHandler.UrlClasses;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.model.Sports.GenQuoteDetails;
import com.travel.depkey.model.Sports.ProvshipCost;
import com.travel.depkey.model.Sports.RefundProtectSetting;
import com.travel.depkey.model.Sports.ShippingMethod;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomDatePickerDialog;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsPaxReviewActivity extends AppCompatActivity {


    /**
     * Set to the newest instance in onCreate and not reset by any code in this class.
     */
    public static SportsPaxReviewActivity instance;
    public static ArrayList<CustomerModel> CusData = new ArrayList<>();
    /**
     * Last shipping cost chosen in onRadioButtonClicked, kept as text in English number format so
     * that Double.parseDouble can read it back.
     */
    public static String ShippingCost;
    /**
     * Id of the chosen delivery method. nextClick compares it with the hotel-type ids to decide
     * whether the hotel form must be checked.
     */
    public static String strTicketId;
    /**
     * Settings from the last successful response of getRefundProtectSettings.
     */
    static RefundProtectSetting refundProtectSetting;
    /**
     * Payment request shared with SportsPaxActivity. onCreate replaces it with that activity's
     * static model, so the values nextClick sets land on the same object.
     */
    static PaymentRequestModel paymodel = new PaymentRequestModel();
    /**
     * Ticket count from the Intent (0 when the extra is absent). It is shown in the summary and
     * sent in the payment request.
     */
    int quantity;
    @BindView(R.id.tvTicketPrice)
    CustomTextView tvTicketPrice;
    /**
     * Shipping cost text for each delivery method, taken by shippingmethods from the first
     * ProvshipCost entry of that method and parsed by the matching case of onRadioButtonClicked. A
     * method that is not offered leaves its string null. strProvShipId holds the selected id that
     * goes into the payment request.
     */
    String strShipngEticket, strMobTicket, strShipping1017, strShipngHotelDel, strShipngcitycenter, strShipnghotlevent, strShipngpickup, strProvShipId, strShipPickupNapo, strShipng18, strShipngweekdays, strShipnghotelltr, strShipngboxoffice, strShipngFlashSeat, strShipngprivateaddr, strShipHomeDelivery, strHomeDeliveryCity;
    @BindView(R.id.tvShippingCost)
    CustomTextView tvShippingCost;
    @BindView(R.id.rl_back)
    RelativeLayout Backrl;
    String ShippingCostConvert;
    @BindView(R.id.llDeliveryOption)
    LinearLayout llDeliveryOption;
    /**
     * Converted cost of the last matched shipping method. Both loops over alShippingMethod
     * overwrite it.
     */
    double shippingCostConverted;
    UrlClasses urlObj;
    public boolean IsSMSNotificationActive;
    HashMap<String, String> hashMap;
    @BindView(R.id.tvSeatSection)
    CustomTextView tvSeatSection;
    @BindView(R.id.llPickupOption)
    LinearLayout llPickupOption;
    @BindView(R.id.tvRecommended)
    CustomTextView tvRecommended;
    @BindView(R.id.tvCovidText)
    CustomTextView tvCovidText;
    @BindView(R.id.tvCovidMessage)
    CustomTextView tvCovidMessage;
    @BindView(R.id.cbRefundableBooking)
    AppCompatCheckBox cbRefundableBooking;
    @BindView(R.id.cbNonRefundableBooking)
    AppCompatCheckBox cbNonRefundableBooking;
    /**
     * Storage key that cacheSearchModel writes the payment request under, and that getCachedModel
     * reads back.
     */
    String KEY_RECENT_SEARCH = "Recent_Pax_Data_Sports";
    /**
     * Both formats use an English locale, so day and month names parse and print the same whatever
     * the device language is.
     */
    SimpleDateFormat sdfResponce, sdfShow;
    Context context;
    /**
     * Filled by setPaxDefaultDate. The current fields hold today, hmax holds today plus 100 years,
     * and max and min hold 12 and 80 years before the stored sports start date. Months are
     * zero-based, as in Calendar.
     */
    int currentYear, currentMonth, currentDay;
    int maxYear, maxMonth, maxDay;
    int hmaxYear, hmaxMonth, hmaxDay;
    int minYear, minMonth, minDay;
    String strDate;
    /**
     * Refund fee as an amount, computed from a percentage once the settings arrive. It stays 0.0
     * until then, so any total shown earlier leaves it out.
     */
    double refundProtectFee = 0.0;
    /**
     * Ticket price plus the current SMS fee, as last set by setPrice. The refund fee is derived
     * from this value.
     */
    double price = 0.0;
    private SportsDetails sportsDetails;
    @BindView(R.id.tvDiscountPrice)
    CustomTextView tvDiscountPrice;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvHeaderDate)
    CustomTextView tvHeaderDate;
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvPrice)
    CustomTextView tvPrice;
    @BindView(R.id.tvCheckInDate)
    CustomTextView tvCheckInDate;
    @BindView(R.id.tvTime)
    CustomTextView tvTime;
    @BindView(R.id.tvQuantity)
    CustomTextView tvQuantity;
    @BindView(R.id.tvType)
    CustomTextView tvType;
    @BindView(R.id.tvTournament)
    CustomTextView tvTournament;
    @BindView(R.id.tvCaption)
    CustomTextView tvCaption;
    @BindView(R.id.tvVenue)
    CustomTextView tvVenue;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivQuantity)
    AppCompatImageView ivQuantity;
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    @BindView(R.id.ivDate)
    AppCompatImageView ivDate;
    @BindView(R.id.ivDepart)
    AppCompatImageView ivDepart;
    @BindView(R.id.btnNext)
    CustomButton btnNext;
    @BindView(R.id.etNotes)
    CustomEditText etNotes;
    @BindView(R.id.llGuestDetails)
    LinearLayout llGuestDetails;
    @BindView(R.id.rllayout)
    RelativeLayout rllayout;
    Ticket ticket;
    AssetManager assetManager;
    /**
     * Full-screen loader built in initialize. The handler, the error path of the settings request
     * and onDestroy all dismiss it, so it must exist before any of them runs.
     */
    Dialog loaderDialog;
    public String[] arrTitle = {"Title"
            , "Mr"
            , "Ms"
            , "Miss"
            , "Mrs"};

    public boolean blispaxlogin = false;
    /**
     * Three lists that loadAssets builds together, one entry per country in the same order. They
     * stay null if the asset can't be read.
     */
    ArrayList<String> arrayCountry;
    ArrayList<String> arrayIsdCode;
    /**
     * Guest details from the Intent, read with the keys "Title", "Firstname" and "Lastname" and
     * passed on unchanged to the payment screen.
     */
    HashMap<String, String> mapDetails = new HashMap<>();
    ArrayList<String> arraycontrydata;
    /**
     * False until onSmsBookingClick first turns SMS on. That first switch-on shows no explanation
     * dialog; later ones do.
     */
    boolean isFirstCheck;
    @BindView(R.id.tvsmsFee)
    CustomTextView tvsmsFee;
    /**
     * SMS fee from the Intent (default 0.0). isSmsFee is the part currently added to the price,
     * either this amount or 0.0.
     */
    public double SmsAmnt = 0.0;
    @BindView(R.id.tvNotificationSms)
    CustomTextView tvNotificationSms;
    @BindView(R.id.cbSmsActive)
    CheckBox cbSmsActive;
    public double isSmsFee = 0.0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so it may touch views. Codes 1, 2 and 3 each dismiss the loader and pass a
     * message to showAlert; any other code is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // process incoming messages here
            if (msg.what == 1) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("There is a problem on your Network. Please try again later.");
            } else if (msg.what == 2) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("There is a problem on your application. Please report it.");
            } else if (msg.what == 3) {
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                showAlert("Something went wrong. Please try again later");
            }
        }
    };
    /**
     * Delivery methods from the Intent. Each ProvShipId is a numeric string that is compared with
     * the fixed ids in setViewValues, shippingmethods and onRadioButtonClicked.
     */
    private ArrayList<ShippingMethod> alShippingMethod = new ArrayList<>();
    SportspaxRecentModel sportspaxRecentModel;
    private DatePickerDialog datePickerDialog;
    /**
     * Set by nextClick. It is true only when the expanded hotel details were read, and it is
     * copied into the delivery address.
     */
    private boolean isAddressAvilable = false;
    SportsSmsModel sportsSmsModel;
    /**
     * Decides which stored date the header shows, and is forwarded to the payment screen.
     */
    private boolean isDeal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_pax_review);
        SplashActivity.loadLocale(this);
        ButterKnife.bind(this);
        CommonFunctions.loadAssets(this);
        context = this;
        instance = this;
        final Intent mIntent = getIntent();
        // These extras come from the launching screen. nextClick passes them on unchanged to
        // SportsPaymentActivity.
        alShippingMethod = (ArrayList<ShippingMethod>) mIntent.getSerializableExtra("shippingMethods");
        sportsDetails = (SportsDetails) mIntent.getSerializableExtra("sportsDetails");
        mapDetails = (HashMap<String, String>) getIntent().getSerializableExtra("mapDetails");
        SmsAmnt = mIntent.getDoubleExtra("SmsAmnt", 0.0);
        // The SMS fee is shown as a currency amount at once. Whether it counts toward the total
        // depends on the checkbox.
        tvsmsFee.setText(CommonFunctions.getPriceCurrencys(context, SmsAmnt));

        // Arabic gets a smaller text size for the SMS label.
        if (CommonFunctions.lang.equalsIgnoreCase("ar")) {
            tvNotificationSms.setTextSize(11);
        }

        quantity = mIntent.getIntExtra("quantity", 0);
        // Sets the class loader used when the Intent's extras are unparceled. The ticket extra
        // below is read after this call.
        mIntent.setExtrasClassLoader(GenQuoteDetails.class.getClassLoader());
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        // From here on, paymodel is the object that SportsPaxActivity filled, so the booking data
        // from both screens ends up in one request.
        paymodel = SportsPaxActivity.paymodel;
        sdfResponce = new SimpleDateFormat("EEE,dd MMM yyyy", new Locale("en"));

        sdfShow = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));
        // The order matters. setPrice needs ticket and SmsAmnt. initialize must follow loadAssets
        // because the country adapter takes arrayCountry. shippingmethods clicks a radio button
        // and so runs onRadioButtonClicked. onSmsBookingClick flips the SMS checkbox once.
        // getRefundProtectSettings comes last and calls setPrice again when the fee arrives.
        setPrice();
        setPaxDefaultDate();
        loadAssets();
        initialize();
        popupGuestDetails();
        setHeader();
        setViewValues();
        shippingmethods();
        onSmsBookingClick();
        setRefundableProtectLayout();
        getRefundProtectSettings();
    }

    /**
     * Reads the SMS checkbox and stores the choice and the charge on the first customer in
     * SportsPaxActivity.CusData, which must hold at least one entry, then shows the total.
     * Example: ticket 100.0 and SMS 2.0 checked give price 102.0. With a refund fee of 10.2 and
     * refundable checked, tvPrice shows 112.2; with refundable unchecked it shows 102.0.
     */
    private void setPrice() {
        if (cbSmsActive.isChecked()) {

            SportsPaxActivity.CusData.get(0).setSMSNotificationActive(true);
            SportsPaxActivity.CusData.get(0).setSMSCharge(SmsAmnt);
            isSmsFee = SmsAmnt;
            // price stays without the refund fee because getRefundProtectSettings computes that
            // fee as a percentage of this value.
            price = (ticket.getGenQuoteDetails().getTicketPrice() + (isSmsFee));
            CommonFunctions.setPriceCurrency(context, tvPrice, cbRefundableBooking.isChecked() ? price + refundProtectFee : price);
        } else {
            SportsPaxActivity.CusData.get(0).setSMSNotificationActive(false);
            SportsPaxActivity.CusData.get(0).setSMSCharge(0.0);
            isSmsFee = 0.0;
            price = (ticket.getGenQuoteDetails().getTicketPrice() + (isSmsFee));
            CommonFunctions.setPriceCurrency(context, tvPrice, cbRefundableBooking.isChecked() ? price + refundProtectFee : price);

        }

    }

    /**
     * Styles the recommended badge, turns one slice of each refund text into a tappable link, and
     * wires the two refund checkboxes.
     */
    private void setRefundableProtectLayout() {
        tvRecommended.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_green));
        String covidText = getString(R.string.covid_text);
        String covidMessage = getString(R.string.covid_msg);

        // The link words are cut from the string resources at fixed character offsets, and English
        // uses different offsets from other languages. Any edit to those resource texts needs
        // matching offsets. A string shorter than the end offset makes substring throw
        // StringIndexOutOfBoundsException.
        String text1 = "", text;
        if (CommonFunctions.lang.equals("en")) {
            text1 = covidText.substring(34, 45);
            text = covidMessage.substring(113, 133);
        } else {
            text1 = covidText.substring(25, 38);
            text = covidMessage.substring(102, 117);
        }
        // Each link opens WebViewActivity and passes its page address in the "url" extra.
        Link covidLink = new Link(text1)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {

                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("url", "https://www.refundable.me/covid/");
                    startActivity(intent1);
                });

        LinkBuilder.on(tvCovidText)
                .addLink(covidLink)
                .build();

        Link extendedCoverLink = new Link(text)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_sports))
                .setUnderlined(true)
                .setBold(true)
                .setOnClickListener(clickedText -> {

                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("url", "https://www.refundable.me/extended/en/");
                    startActivity(intent1);
                });

        LinkBuilder.on(tvCovidMessage)
                .addLink(extendedCoverLink)
                .build();

        // The two checkboxes act as one choice. Clicking either one checks it, clears the other
        // and recomputes the total with or without the refund fee.
        cbRefundableBooking.setOnClickListener(view -> {
            cbNonRefundableBooking.setChecked(false);
            cbRefundableBooking.setChecked(true);
            setPrice();
        });

        cbNonRefundableBooking.setOnClickListener(view -> {
            cbRefundableBooking.setChecked(false);
            cbNonRefundableBooking.setChecked(true);
            setPrice();
        });
    }

    /**
     * Shows the guest as title, first name and last name. Without a map the view keeps its layout
     * text. A missing key appears as "null" because Java string concatenation turns null into that
     * word.
     */
    private void popupGuestDetails() {

        if (mapDetails != null) {

            tvName.setText(mapDetails.get("Title") + " " + mapDetails.get("Firstname") + " " + mapDetails.get("Lastname"));

        }
    }


    /**
     * Shows the SMS booking explanation in a full-screen translucent dialog pinned to the top.
     * Tapping the holder area or pressing back closes it.
     */
    private void ShowNotificationAlert() {


        final android.app.Dialog dialogNotification = new android.app.Dialog(this, android.R.style.Theme_Translucent);
        dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNotification.getWindow().setGravity(Gravity.TOP);
        dialogNotification.setContentView(R.layout.sms_alert);

        dialogNotification.setCancelable(true);
        TextView txtSmsMsg = dialogNotification.findViewById(R.id.sms_msg);
        txtSmsMsg.setText(getResources().getString(R.string.sms_book_re));
        dialogNotification.show();
        dialogNotification.findViewById(R.id.ll_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotification.dismiss();
            }
        });
    }

    /**
     * Computes the date limits kept in the current, hmax, max and min fields. The start date comes
     * from preferences in "dd/MM/yyyy" form. If it doesn't parse, the exception is only logged and
     * currentTime keeps the present moment, so the limits are counted from today.
     */
    private void setPaxDefaultDate() {

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        // c moves 100 years ahead for hmax and is then reset to the start date before each later
        // step, so the later offsets don't build on this one.
        c.add(Calendar.YEAR, 100);
        hmaxYear = c.get(Calendar.YEAR);
        hmaxMonth = c.get(Calendar.MONTH);
        hmaxDay = c.get(Calendar.DAY_OF_MONTH);

        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        Date dateInDate = null;
        Calendar currentTime = Calendar.getInstance();
        try {
            dateInDate = sdf.parse(PreferenceUtils.getSportsStartDate(this));
            currentTime.setTime(dateInDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        c.setTime(currentTime.getTime());
        // Example: a start date in year Y gives max in Y − 12 and min in Y − 80, with the same
        // month and day. A start on 29 February becomes 28 February when the target year is not a
        // leap year.
        c.add(Calendar.YEAR, -12);
        maxYear = c.get(Calendar.YEAR);
        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);

        c.setTime(currentTime.getTime());
        c.add(Calendar.YEAR, -80);
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Wires the header. Search opens HomeActivity and closes every activity of this task. Back
     * closes only this screen. The title comes from the static SportsResultActivity.headTitle.
     */
    private void setHeader() {
        ImageView backArrow = findViewById(R.id.ivBack);
        CustomTextView YourTripHeader = findViewById(R.id.tvHeaderDate);

        ImageView mSearch = findViewById(R.id.ivSearch);
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goBackIntent = new Intent(getApplicationContext(), HomeActivity.class);

                startActivity(goBackIntent);
                SportsPaxReviewActivity.this.finishAffinity();
            }
        });

        // Deal bookings show the stored notification date; other bookings show the stored sports
        // date.
        if (isDeal) {
            YourTripHeader.setText(PreferenceUtils.getSportsNotificationDate(this));
        } else {
            YourTripHeader.setText(PreferenceUtils.getSportsDate(this));
        }
        backArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SportsPaxReviewActivity.this.finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(SportsResultActivity.headTitle);
    }

    /**
     * Reads the "countrylist.txt" asset into one string, joining lines without separators. It then
     * parses the "countrylist" JSON array and fills the three country lists in step. English uses
     * the "MobileCode" field. Other languages use "MobileCodeArabc" and put the country code
     * first.
     */
    private void loadAssets() {
        assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open("countrylist.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader reader = null;
        try {
            // If the asset can't be opened, istr is null and the InputStreamReader constructor
            // throws. The outer catch then logs it, and the three lists stay null.
            reader = new BufferedReader(
                    new InputStreamReader(istr));
            StringBuilder sb = new StringBuilder();
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine);
            }


            String DataString = sb.toString();
            arrayCountry = new ArrayList<String>();
            arrayIsdCode = new ArrayList<String>();
            arraycontrydata = new ArrayList<String>();
            if (DataString != null) {
                JSONObject obj = new JSONObject(DataString);
                // getJSONArray throws when the key is missing. The outer catch handles it and the
                // lists stay empty.
                JSONArray m_jArry = obj.getJSONArray("countrylist");

                // A malformed entry stops the loop and returns, keeping the entries read so far.
                // The finally block still closes the reader, and with it the stream.
                try {
                    for (int j = 0; j < m_jArry.length(); j++) {

                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                        // Example: an entry with CountryName A, CountryCode B and MobileCode C
                        // gives "A - B", "C" and "C-B" in English.
                        arrayCountry.add(jo_inside.getString("CountryName") + " - " + jo_inside.getString("CountryCode"));
                        arrayIsdCode.add(CommonFunctions.lang.equals("en") ? jo_inside.getString("MobileCode") : jo_inside.getString("MobileCodeArabc"));
                        arraycontrydata.add(CommonFunctions.lang.equals("en") ? jo_inside.getString("MobileCode") + "-" + jo_inside.getString("CountryCode") : jo_inside.getString("CountryCode") + "-" + jo_inside.getString("MobileCodeArabc"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            istr.close();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a message that tapping outside can't dismiss. OK closes every activity of the task and
     * starts HomeActivity with FLAG_ACTIVITY_NEW_TASK. Cancel closes only this screen.
     */
    public void showAlert(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SportsPaxReviewActivity.this);
        builder.setMessage(result);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SportsPaxReviewActivity.this.finishAffinity();
                Intent i = new Intent(
                        SportsPaxReviewActivity.this,
                        HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SportsPaxReviewActivity.this.finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Fills the event summary, walks the shipping methods to set shippingCostConverted, and shows
     * the ticket price, the discount and the total. Nothing happens without sportsDetails.
     */
    private void setViewValues() {
        if (sportsDetails != null) {
            sportspaxRecentModel = new SportspaxRecentModel();
            try {
                // If the event date doesn't match sdfResponce, the raw string is shown instead.
                Date date = sdfResponce.parse(sportsDetails.getEventDate());
                String strDate = sdfShow.format(date);
                tvCheckInDate.setText(strDate);
            } catch (ParseException e) {
                tvCheckInDate.setText(sportsDetails.getEventDate());
                e.printStackTrace();
            }
            // The time is shown as delivered, with an " Hrs" suffix.
            tvTime.setText(sportsDetails.getEventtime() + " Hrs");
            tvQuantity.setText(String.valueOf(quantity));
            tvTournament.setText(sportsDetails.getTournament() + " " + sportsDetails.getSport());
            tvCaption.setText(sportsDetails.getCaption());
            // English lists city, country and venue; other languages reverse the order.
            if (CommonFunctions.lang.equalsIgnoreCase("en"))
                tvVenue.setText(sportsDetails.getCity() + "," + sportsDetails.getCountry() + "-" + sportsDetails.getVenue());
            else
                tvVenue.setText(sportsDetails.getVenue() + "-" + sportsDetails.getCountry() + "," + sportsDetails.getCity());
            tvSeatSection.setText(getString(R.string.section) + ticket.getSeatSection());


            ShippingMethod method = null;
            ProvshipCost mCosting = null;
            // Every branch takes only the first ProvshipCost of its method, so each matched method
            // needs at least one cost entry. mCosting keeps its value across iterations. After the
            // loop, shippingCostConverted holds the value of the last matched method, even if
            // later methods carry ids not listed here. Example: methods 1006 then 1001 leave the
            // 1001 value.
            for (int i = 0; i < alShippingMethod.size(); i++) {
                method = alShippingMethod.get(i);


                if (method.getProvShipId().equals("1000")) {
                    Logger.e("ProvShipId", "Hotel delivery (event city)");

                    mCosting = method.getProvshipCost().get(0);

                } else if (method.getProvShipId().equals("1001")) {
                    Logger.e("ProvShipId", "Pick up at the venue");

                    mCosting = method.getProvshipCost().get(0);

                } else if (method.getProvShipId().equals("1002")) {
                    Logger.e("ProvShipId", "Home Delivery");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1003")) {
                    Logger.e("ProvShipId", "Pick up at the box office");
                    mCosting = method.getProvshipCost().get(0);

                } else if (method.getProvShipId().equals("1004")) {
                    Logger.e("ProvShipId", "Pick up at city centre");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1005")) {
                    Logger.e("ProvShipId", "Hotel Delivery");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1006")) {
                    Logger.e("ProvShipId", "E-Ticket");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1008")) {
                    Logger.e("ProvShipId", "City center collection (Monday - Saturday only!)");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1009")) {
                    Logger.e("ProvShipId", "Pick up- Napoli suburb");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1011")) {
                    Logger.e("ProvShipId", "Hotel Delivery (only if all attendees are over 18 years old!)");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().trim().equals("1012")) {
                    Logger.e("ProvShipId", "Mobile tickets");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1013")) {
                    Logger.e("ProvShipId", "Pick up at city centre (choose if you do not intend to stay at a hotel in the city)");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1014")) {
                    Logger.e("ProvShipId", "Flash seats tickets");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1015")) {
                    Logger.e("ProvShipId", "Hotel Delivery (Not a private address)");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1017")) {
                    Logger.e("ProvShipId", "Hotel Delivery (might change to E-Ticket / Collection point)");

                    mCosting = method.getProvshipCost().get(0);


                } else if (method.getProvShipId().equals("1018")) {
                    Logger.e("ProvShipId", "Home Delivery (might change to collection at the event city)- Please add your home address in the no");

                    mCosting = method.getProvshipCost().get(0);
                }
                if (mCosting != null) {
                    shippingCostConverted = mCosting.getShippingCostConverted();

                }

            }

            //set price
            double price = ticket.getGenQuoteDetails().getTicketPrice();
            // The local price hides the field of that name. This total adds only the SMS fee,
            // because refundProtectFee is still 0.0 at this point of onCreate.
            double amt = (price + isSmsFee);
            CommonFunctions.setPriceCurrencyWithLabel(context, "", tvTicketPrice, price);

            CommonFunctions.setPriceCurrency(context, tvDiscountPrice, ticket.getGenQuoteDetails().getDiscount());

            CommonFunctions.setPriceCurrency(context, tvPrice, amt);
            // The discount line is hidden when the discount is zero or negative.
            tvDiscountPrice.setVisibility(ticket.getGenQuoteDetails().getDiscount() > 0
                    ? View.VISIBLE : View.GONE);
            // With a non-zero base fare, the discount view is reused to show the price before the
            // discount, struck through. Example: ticket 90.0 and discount 10.0 show 100.0 crossed
            // out.
            if (ticket.getGenQuoteDetails().getBaseFare() != 0) {
                double totalTicketPrice = ticket.getGenQuoteDetails().getTicketPrice() + ticket.getGenQuoteDetails().getDiscount();
                CommonFunctions.setPriceCurrency(context, tvDiscountPrice, totalTicketPrice);
                tvDiscountPrice.setPaintFlags(tvDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }


        }
    }

    /**
     * Creates the URL holder and the loader dialog, which the back key can't close. It then builds
     * the title adapter from a resource array and the country adapter from arrayCountry, so
     * loadAssets must run first.
     */
    public void initialize() {
        urlObj = new UrlClasses();

        loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);

        ArrayAdapter<CharSequence> adapterTitle = ArrayAdapter.createFromResource(
                this, R.array.title_spinner_items_sports, R.layout.tv_spinner);
        adapterTitle.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);

        ArrayAdapter<String> adapterCountry = new ArrayAdapter<String>(this, R.layout.sports_spinner_first_item, arrayCountry);
        adapterCountry.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences LoginPref = getApplicationContext().getSharedPreferences("MyLoginPref", 0); // 0 - for private mode
        String strCountryCode = LoginPref.getString("ISO_Code", "");
    }

    /**
     * Writes the payment request under KEY_RECENT_SEARCH through InternalStorage. A write failure
     * is only logged and doesn't stop the booking.
     */
    private void cacheSearchModel(PaymentRequestModel model) {
        try {
            InternalStorage.writeObject(this, KEY_RECENT_SEARCH, model);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the object stored under KEY_RECENT_SEARCH. A missing file, an unknown class or a
     * different type is only logged.
     */
    private void getCachedModel() {
        try {
            PaymentRequestModel model = (PaymentRequestModel) InternalStorage.readObject(this, KEY_RECENT_SEARCH);
            Logger.d("readmodel", "data readed");
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a delivery address into the hotel form, so the form from layouthotel must already
     * be in llDeliveryOption. With an address it clicks the hotel-stay row, which expands the
     * details, then fills name, hotel, address and check-in date. Without one it clicks the
     * unknown-stay row.
     */
    private void setDeliveraddress(DeliveryAddressModel model, String homedel) {

        if ((model.getAddressAvilable())) {
            LinearLayout mLinearLayout = findViewById(R.id.llHotelStay);
            mLinearLayout.performClick();

            CustomEditText tvGuestname = findViewById(R.id.etGuestName);
            tvGuestname.setText(model.getFullName());

            CustomEditText tvHotelname = findViewById(R.id.eHotelName);
            tvHotelname.setText(model.getHotelName());

            CustomEditText tvHotelAddress = findViewById(R.id.eHotelAddress);
            tvHotelAddress.setText(model.getHotelAddress());

            CustomTextView mTextView = findViewById(R.id.tvCheckinDate);
            mTextView.setText(model.getCheckinDate());

        } else {

            LinearLayout mLinearLayout = findViewById(R.id.llUnknownStay);
            mLinearLayout.performClick();
        }

    }


    /**
     * Hands the Next button click to nextClick.
     */
    @OnClick(R.id.btnNext)
    public void onNextClick() {
        nextClick();
    }


    /**
     * This inverts the checkbox's current state and applies the matching SMS fee. The total shown
     * here adds the refund fee when the refundable box is checked, as setPrice does.
     */
    @OnClick(R.id.cbSmsActive)
    public void onSmsBookingClick() {

        // onCreate also calls this once, so the checkbox starts in the opposite state from the
        // layout's.
        if (cbSmsActive.isChecked()) {
            cbSmsActive.setChecked(false);

            // The choice is kept on the first customer in SportsPaxActivity.CusData, as setPrice
            // does, so this list must hold at least one entry.
            SportsPaxActivity.CusData.get(0).setSMSNotificationActive(false);
            SportsPaxActivity.CusData.get(0).setSMSCharge(0.0);
            isSmsFee = 0.0;
            //set price
            double ticketPrice = ticket.getGenQuoteDetails().getTicketPrice();
            double amt = (ticketPrice + isSmsFee);
            CommonFunctions.setPriceCurrency(context, tvPrice, cbRefundableBooking.isChecked() ? amt + refundProtectFee : amt);
        } else {
            cbSmsActive.setChecked(true);
            SportsPaxActivity.CusData.get(0).setSMSNotificationActive(true);
            SportsPaxActivity.CusData.get(0).setSMSCharge(SmsAmnt);
            isSmsFee = SmsAmnt;

            //set price
            double ticketPrice = ticket.getGenQuoteDetails().getTicketPrice();
            double amt = (ticketPrice + isSmsFee);
            CommonFunctions.setPriceCurrency(context, tvPrice, cbRefundableBooking.isChecked() ? amt + refundProtectFee : amt);

            // The first switch-on only sets isFirstCheck, so it shows no dialog; each later
            // switch-on calls ShowNotificationAlert. When the box starts unchecked, that first
            // switch-on is the call from onCreate.
            if (isFirstCheck) {
                ShowNotificationAlert();
            } else {
                isFirstCheck = true;
            }
        }
    }

    /**
     * Tapping the SMS label explains the option without changing it.
     */
    @OnClick(R.id.tvNotificationSms)
    public void onQuestionSmsClick() {
        ShowNotificationAlert();
    }

    /**
     * Checks the input, then builds the delivery address and the payment request and opens
     * SportsPaymentActivity. isValid starts false, and any failing check sets it to true. Only a
     * run in which it stays false goes on.
     */
    private void nextClick() {
        boolean isValid = false;
        isAddressAvilable = false;
        String str_guestname = "";
        String str_hotelname = "";
        String str_hotelAddress = "";
        String checkInDate = "";
        // Hotel details are checked only for the hotel-type ids 1000, 1005, 1015 and 1017. They
        // are checked only while the delivery form is visible and its detail block is expanded,
        // that is, after the hotel-stay row was chosen. With unknown stay, the address strings
        // stay empty and isAddressAvilable stays false.
        if (!TextUtils.isEmpty(strTicketId)) {
            if (strTicketId.equals("1000")
                    || strTicketId.equals("1005")
                    || strTicketId.equals("1015")
                    || strTicketId.equals("1017")) {
                if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                    llDeliveryOption.getChildAt(0);
                    LinearLayout llExpandable = findViewById(R.id.llExpandable);
                    if (llExpandable.getVisibility() == View.VISIBLE) {
                        isAddressAvilable = true;
                        CustomEditText tvGuestname = findViewById(R.id.etGuestName);
                        str_guestname = tvGuestname.getText().toString();
                        CustomEditText tvHotelname = findViewById(R.id.eHotelName);
                        str_hotelname = tvHotelname.getText().toString();
                        CustomEditText tvHotelAddress = findViewById(R.id.eHotelAddress);
                        str_hotelAddress = tvHotelAddress.getText().toString();
                        CustomTextView mTextView = findViewById(R.id.tvCheckinDate);
                        checkInDate = mTextView.getText().toString();

                        // The guest name must be 2 to 49 characters long; hotel name and address
                        // need at least 2. Each failure sets an error and adds a TextWatcher that
                        // clears it on the next edit. Another watcher is added on every failed
                        // tap.
                        if ((str_guestname.equals("")) || (str_guestname.length() < 2) || (str_guestname.length() >= 50)) {
                            isValid = true;
                            tvGuestname.setError(getResources().getString(R.string.error_guestname_length));
                            tvGuestname.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    tvGuestname.setError(null);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    tvGuestname.setError(null);
                                }
                            });


                        }
                        if ((str_hotelname.equals("") || str_hotelname.length() < 2)) {

                            isValid = true;
                            tvHotelname.setError(getResources().getString(R.string.error_field_req));
                            tvHotelname.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    tvHotelname.setError(null);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    tvHotelname.setError(null);
                                }
                            });


                        }

                        if ((str_hotelAddress.equals("") || str_hotelAddress.length() < 2)) {
                            isValid = true;
                            tvHotelAddress.setError(getResources().getString(R.string.error_field_req));
                            tvHotelAddress.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    tvHotelAddress.setError(null);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    tvHotelAddress.setError(null);
                                }
                            });


                        }

                    }

                }


            }
        }


        // Notes are optional; an empty field is sent as an empty string.
        String AddNotes = "";
        if (!TextUtils.isEmpty(etNotes.getText())) {
            AddNotes = etNotes.getText().toString();
        }

        //VALIDATION OF Deliver method
        if (!checked) {
            // checked holds the state of the last clicked delivery radio button. With none
            // clicked, a toast asks for a delivery option and the booking stops.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_delivery_optn), Toast.LENGTH_SHORT).show();
            isValid = true;
        }


        if (!isValid) {

            // The address is sent as a one-element list, even when no hotel details were entered.
            ArrayList<DeliveryAddressModel> mDeliveryAddressModels = new ArrayList<>();
            DeliveryAddressModel mDeliveryAddressModel = new DeliveryAddressModel();
            mDeliveryAddressModel.setFullName(str_guestname);
            mDeliveryAddressModel.setHotelName(str_hotelname);
            mDeliveryAddressModel.setCheckinDate(checkInDate);
            mDeliveryAddressModel.setHotelAddress(str_hotelAddress);
            mDeliveryAddressModel.setAddressAvilable(isAddressAvilable);
            mDeliveryAddressModel.setFullName(str_guestname);
            mDeliveryAddressModel.setHotelName(str_hotelname);
            mDeliveryAddressModel.setCheckinDate(checkInDate);
            mDeliveryAddressModel.setHotelAddress(str_hotelAddress);
            mDeliveryAddressModel.setAdditionalNote(AddNotes);
            mDeliveryAddressModels.add(mDeliveryAddressModel);

            // The request receives the item id, the ticket count, the selected delivery id and the
            // ticket data id. CommonFunctions.strTeamId is sent as the sport id.
            paymodel.setItemId(sportsDetails.getItemId());
            paymodel.setNoOfTickets(quantity);
            paymodel.setPaymentId("SelectedPaymentGateway");

            paymodel.setSportId(String.valueOf(CommonFunctions.strTeamId));

            paymodel.setProvShipId(strProvShipId);
            paymodel.setKfhSessionId("");
            paymodel.setTicketDataId(ticket.getTicketDataId());
            paymodel.setDeliveryAddress(mDeliveryAddressModels);
            // The request is cached before the payment screen starts.
            cacheSearchModel(paymodel);
            // The payment screen receives the extras this screen was given, plus sportsSmsModel,
            // the SMS fee in effect and whether the refundable option is checked.
            Intent mIntent = new Intent(SportsPaxReviewActivity.this, SportsPaymentActivity.class);
            mIntent.putExtra("smsmodel", sportsSmsModel);

            mIntent.putExtra("shippingMethods", alShippingMethod);
            mIntent.putExtra("sportsDetails", sportsDetails);
            mIntent.putExtra("quantity", quantity);
            mIntent.putExtra("isSmsFee", isSmsFee);
            mIntent.putExtra("ticket", ticket);
            mIntent.putExtra("mapDetails", mapDetails);
            mIntent.putExtra("isDeal", isDeal);
            mIntent.putExtra("isDeal", isDeal);
            mIntent.putExtra("isRefundableBooking", cbRefundableBooking.isChecked());
            startActivity(mIntent);
        }
    }

    @Override
    protected void onDestroy() {

        // A dialog still showing when its activity is destroyed leaks its window, so the loader is
        // closed first.
        dismissProgressDialog();

        super.onDestroy();
    }

    /**
     * Checks for null, so it also works when initialize never ran.
     */
    private void dismissProgressDialog() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    /**
     * State of the last clicked delivery radio button. nextClick won't go on while it is false.
     */
    boolean checked = false;

    /**
     * Handles a delivery radio button. It records the id in strTicketId and strProvShipId and
     * formats that method's cost into ShippingCost with CommonFunctions.strDecimalPlace decimals
     * in English format. Example: cost text "12.5" with 2 decimal places gives "12.50". Hotel-type
     * choices rebuild the hotel form in llDeliveryOption; the other choices remove it.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        checked = ((RadioButton) view).isChecked();
        // rbHoteldel is enabled again first and disabled only by the hotel-type choices, so it
        // stays disabled while one of them is selected.
        findViewById(R.id.rbHoteldel).setEnabled(true);
        switch (view.getId()) {
            case R.id.rbHoteldelEvent:
                if (checked) {
                    strTicketId = "1000";
                    // strShipnghotlevent is filled by shippingmethods just before it clicks this
                    // button.
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipnghotlevent));
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    // Old views are removed before layouthotel adds a new form.
                    llDeliveryOption.removeAllViews();

                    strProvShipId = "1000";
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbPickup:
                if (checked) {
                    strTicketId = "1001";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngpickup));
                    strProvShipId = "1001";
                    // The other choices clear the container only when it is visible.
                    // removeAllViews doesn't change visibility, so an emptied container stays
                    // VISIBLE.
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbHomeDelivery:
                if (checked) {
                    strTicketId = "1002";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipHomeDelivery));
                    strProvShipId = "1002";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbPickupbox:
                if (checked) {
                    strTicketId = "1003";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngboxoffice));
                    strProvShipId = "1003";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbPickupcity:
                if (checked) {
                    strTicketId = "1004";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngcitycenter));
                    strProvShipId = "1004";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbHoteldel:
                if (checked) {
                    strTicketId = "1005";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngHotelDel));
                    strProvShipId = "1005";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    llDeliveryOption.removeAllViews();
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHticket:
                if (checked) {
                    strTicketId = "1006";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngEticket));
                    strProvShipId = "1006";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbMobTicket:
                if (checked) {
                    strTicketId = "1012";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strMobTicket));
                    strProvShipId = "1012";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbCitycenter:
                if (checked) {
                    strTicketId = "1008";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngweekdays));
                    strProvShipId = "1008";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbPickUpNapo:
                if (checked) {
                    strTicketId = "1009";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipPickupNapo));
                    strProvShipId = "1009";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbHoteldelAge:
                if (checked) {
                    strTicketId = "1011";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipng18));
                    strProvShipId = "1011";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbPickupHotel:
                if (checked) {
                    strTicketId = "1013";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipnghotelltr));
                    strProvShipId = "1013";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rb_Flash_seats_tickets:
                if (checked) {
                    strTicketId = "1014";
                    // This case and the 1018 case skip the format when their cost text is null,
                    // which leaves ShippingCost at its previous value.
                    if (strShipngFlashSeat != null) {
                        ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngFlashSeat));
                    }
                    strProvShipId = "1014";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
            case R.id.rbPrivateAddr:
                if (checked) {
                    strTicketId = "1015";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipngprivateaddr));
                    strProvShipId = "1015";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    llDeliveryOption.removeAllViews();
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHotelECancelPnt:
                if (checked) {
                    strTicketId = "1017";
                    ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strShipping1017));
                    strProvShipId = "1017";
                    findViewById(R.id.rbHoteldel).setEnabled(false);
                    // Unlike the other hotel-type choices, 1017 clears the container only when it
                    // is visible before adding the form.
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                    layouthotel();
                } else {
                    findViewById(R.id.rbHoteldel).setEnabled(true);
                }
                break;
            case R.id.rbHomeDeliveryCity:
                if (checked) {
                    strTicketId = "1018";
                    if (strHomeDeliveryCity != null) {
                        ShippingCost = String.format(new Locale("en"), "%." + CommonFunctions.strDecimalPlace + "f", Double.parseDouble(strHomeDeliveryCity));
                    }
                    strProvShipId = "1018";
                    if (llDeliveryOption.getVisibility() == View.VISIBLE) {
                        llDeliveryOption.removeAllViews();
                    }
                }
                break;
        }
        // ShippingCost is static and keeps the last selection, also across instances of this
        // screen. The label is hidden when the cost is zero, whatever the decimal places applied
        // above.
        if (Double.parseDouble(ShippingCost) != 0) {
            tvShippingCost.setVisibility(View.VISIBLE);
            CommonFunctions.setPriceCurrencyWithLabel(context, "", tvShippingCost, Double.parseDouble(ShippingCost));
        } else {
            tvShippingCost.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the hotel-stay form to llDeliveryOption. Two rows choose between unknown stay and hotel
     * stay, and the hotel-stay row expands the detail fields. The check-in field starts at today's
     * date and, when tapped, opens a date picker built from today and the event date.
     */
    public void layouthotel() {
        llDeliveryOption.setVisibility(View.VISIBLE);
        String CheckinDate = "";
        Calendar calendar = Calendar.getInstance();

        View mView = getLayoutInflater().inflate(R.layout.item_sports_hotel_detail, null);
        final LinearLayout llUnknwnStay = mView.findViewById(R.id.llUnknownStay);
        final LinearLayout llHotelStay = mView.findViewById(R.id.llHotelStay);
        final LinearLayout llHotelDetailspage = mView.findViewById(R.id.llExpandable);
        // The details start hidden, so nextClick reads no hotel data until the hotel-stay row is
        // chosen.
        llHotelDetailspage.setVisibility(View.GONE);
        final RadioButton rbUnknwnStay = mView.findViewById(R.id.rbUnknwnStay);
        final RadioButton rbHotelStay = mView.findViewById(R.id.rbHotelStay);
        final CustomEditText tvGuestname = mView.findViewById(R.id.etGuestName);
        final CustomEditText tvHotelAddress = mView.findViewById(R.id.eHotelAddress);
        final TextView tvCheckin = mView.findViewById(R.id.tvCheckinDate);
        final RadioButton lastChecked = mView.findViewById(R.id.rbUnknwnStay);
        final RadioButton isChekedFor = mView.findViewById(R.id.rbHotelStay);
        // lastChecked and isChekedFor are the unknown-stay and hotel-stay buttons, looked up by id
        // again. The listener sets both by hand so that exactly one is checked.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.llUnknownStay:
                        lastChecked.setChecked(true);
                        isChekedFor.setChecked(false);
                        llHotelDetailspage.setVisibility(View.GONE);
                        break;
                    case R.id.llHotelStay:
                        lastChecked.setChecked(false);
                        isChekedFor.setChecked(true);
                        llHotelDetailspage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };
        llUnknwnStay.setOnClickListener(listener);
        llHotelStay.setOnClickListener(listener);

        // Example: day 5 of month index 2 in year Y gives "05/3/Y", because only the day is
        // zero-padded.
        String str = String.valueOf(currentDay);
        str = (str.length() == 1) ? "0" + currentDay : str;
        // Calendar months are zero-based, the shown date uses day/month/year
        CheckinDate = str + "/" + (currentMonth + 1) + "/" + currentYear;


        tvCheckin.setText(CheckinDate);
        try {
            // The event date is read like the header's (sdfResponce). If it doesn't parse, the
            // catch skips addView and no hotel form appears.
            Date mDate = sdfResponce.parse(sportsDetails.getEventDate());
            // The event date is reformatted as "yyyy/MM/dd" and split on "/" to get year, month
            // and day strings for the picker. The toast shows this date.
            String mDatetest = new SimpleDateFormat("yyyy/MM/dd").format(mDate);
            Toast.makeText(getApplicationContext(), mDatetest, Toast.LENGTH_SHORT).show();
            String[] StrDate = mDatetest.split("/");
            String StrYears = StrDate[0];
            String StrMonths = StrDate[1];
            String StrDays = StrDate[2];

            // Each tap builds a new dialog. The month arguments subtract 1 because the parsed
            // strings are one-based.
            tvCheckin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePickerDialog = new CustomDatePickerDialog(SportsPaxReviewActivity.this, R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Pads day and month to two digits and makes the month one-based
                            // before writing strDate into the field. Any exception here is only
                            // logged.
                            try {

                                Logger.e("DAta SEt", "" + dayOfMonth + "  " + monthOfYear + "  " + year);

                                String str = String.valueOf(dayOfMonth);

                                str = (str.length() == 1) ? "0" + dayOfMonth : str;
                                monthOfYear = monthOfYear + 1;

                                String strMonth = String.valueOf(monthOfYear);

                                strMonth = (strMonth.length() == 1) ? "0" + monthOfYear : strMonth;

                                String strYear = String.valueOf(year);

                                strYear = (strYear.length() == 1) ? "0" + year : str;

                                strDate = strYear + "/" + strMonth + "/" + year;

                                tvCheckin.setText(strDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, currentYear, currentMonth, currentDay, Integer.parseInt(StrYears), Integer.parseInt(StrMonths) - 1, Integer.parseInt(StrDays));
                    datePickerDialog.updateDate(Integer.parseInt(StrYears), Integer.parseInt(StrMonths) - 1, Integer.parseInt(StrDays));
                    // The title comes from the check_in resource.
                    datePickerDialog.setTitle(getResources().getString(R.string.check_in));
                    datePickerDialog.show();

                    // When the field holds text, its "/"-separated parts are passed to updateDate
                    // to preset the picker.
                    if ((tvCheckin.getText().toString() != null && !tvCheckin.getText().toString().equals(""))) {
                        String[] StrChekiin = tvCheckin.getText().toString().split("/");
                        String StrYear = StrChekiin[0];
                        String StrMonth = StrChekiin[1];
                        String StrDay = StrChekiin[2];
                        datePickerDialog.updateDate(Integer.parseInt(StrDay), Integer.parseInt(StrMonth) - 1, Integer.parseInt(StrYear));

                    }
                }
            });


            // The form is added only after the event date parses. The row click then starts it in
            // the unknown-stay state with the details hidden.
            llDeliveryOption.addView(mView);
            llUnknwnStay.performClick();

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the radio button of every offered method, stores its cost text and clicks the button
     * with the lowest id. Example: ids "1006", "1001" and "1012" give AutoSelect 1001, so the
     * pickup button is clicked and onRadioButtonClicked sets ShippingCost from strShipngpickup.
     * Any exception, such as parseInt on a non-numeric id, is logged and ends the setup for the
     * remaining methods.
     */
    public void shippingmethods() {
        ProvshipCost mCosting = null;
        try {
            int AutoSelect = 0;
            ShippingMethod method = null;
            Logger.e("alShippingMethod", "alShippingMethod == " + alShippingMethod.size());
            // With an empty list AutoSelect stays 0 and no button is clicked, so checked stays
            // false until the user picks a method.
            if (alShippingMethod.size() > 0) {
                AutoSelect = Integer.parseInt(alShippingMethod.get(0).getProvShipId());
                for (int i = 0; i < alShippingMethod.size(); i++) {
                    if (AutoSelect > Integer.parseInt(alShippingMethod.get(i).getProvShipId())) {
                        AutoSelect = Integer.parseInt(alShippingMethod.get(i).getProvShipId());
                    }
                }
            }

            for (int i = 0; i < alShippingMethod.size(); i++) {
                method = alShippingMethod.get(i);


                if (method.getProvShipId().equals("1000")) {
                    Logger.e("ProvShipId", "Hotel delivery (event city)");

                    // The cost text is stored before performClick because onRadioButtonClicked
                    // parses it during the click.
                    mCosting = method.getProvshipCost().get(0);
                    strShipnghotlevent = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHoteldelEvent).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHoteldelEvent);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1001")) {
                    Logger.e("ProvShipId", "Pick up at the venue");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngpickup = String.valueOf(mCosting.getShippingCost());

                    findViewById(R.id.rbPickup).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPickup);
                        mRadioButton.performClick();
                    }
                } else if (method.getProvShipId().equals("1002")) {
                    Logger.e("ProvShipId", "Home Delivery");

                    mCosting = method.getProvshipCost().get(0);
                    strShipHomeDelivery = String.valueOf(mCosting.getShippingCost());

                    findViewById(R.id.rbHomeDelivery).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHomeDelivery);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1003")) {
                    Logger.e("ProvShipId", "Pick up at the box office");
                    mCosting = method.getProvshipCost().get(0);
                    strShipngboxoffice = String.valueOf(mCosting.getShippingCost());

                    findViewById(R.id.rbPickupbox).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPickupbox);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1004")) {
                    Logger.e("ProvShipId", "Pick up at city centre");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngcitycenter = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbPickupcity).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPickupcity);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1005")) {
                    Logger.e("ProvShipId", "Hotel Delivery");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngHotelDel = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHoteldel).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHoteldel);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1006")) {
                    Logger.e("ProvShipId", "E-Ticket");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngEticket = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHticket).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHticket);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1008")) {
                    Logger.e("ProvShipId", "City center collection (Monday - Saturday only!)");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngweekdays = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbCitycenter).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbCitycenter);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1009")) {
                    Logger.e("ProvShipId", "Pick up- Napoli suburb");

                    mCosting = method.getProvshipCost().get(0);
                    strShipPickupNapo = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbPickUpNapo).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPickUpNapo);
                        mRadioButton.performClick();
                    }
                } else if (method.getProvShipId().equals("1011")) {
                    Logger.e("ProvShipId", "Hotel Delivery (only if all attendees are over 18 years old!)");

                    mCosting = method.getProvshipCost().get(0);
                    strShipng18 = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHoteldelAge).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHoteldelAge);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1012")) {
                    Logger.e("ProvShipId", "Mobile Tickets");

                    mCosting = method.getProvshipCost().get(0);
                    strMobTicket = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbMobTicket).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbMobTicket);
                        mRadioButton.performClick();
                    }
                } else if (method.getProvShipId().equals("1013")) {
                    Logger.e("ProvShipId", "Pick up at city centre (choose if you do not intend to stay at a hotel in the city)");

                    mCosting = method.getProvshipCost().get(0);
                    strShipnghotelltr = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbPickupHotel).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPickupHotel);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1014")) {
                    Logger.e("ProvShipId", "Flash seats tickets");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngFlashSeat = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rb_Flash_seats_tickets).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rb_Flash_seats_tickets);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1015")) {
                    Logger.e("ProvShipId", "Hotel Delivery (Not a private address)");

                    mCosting = method.getProvshipCost().get(0);
                    strShipngprivateaddr = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbPrivateAddr).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbPrivateAddr);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1017")) {
                    Logger.e("ProvShipId", "Hotel Delivery (might change to E-Ticket / Collection point)");

                    mCosting = method.getProvshipCost().get(0);
                    strShipping1017 = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHotelECancelPnt).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHotelECancelPnt);
                        mRadioButton.performClick();
                    }

                } else if (method.getProvShipId().equals("1018")) {
                    Logger.e("ProvShipId", "Home Delivery (might change to collection at the event city)- Please add your home address in the no");

                    mCosting = method.getProvshipCost().get(0);
                    strHomeDeliveryCity = String.valueOf(mCosting.getShippingCost());
                    findViewById(R.id.rbHomeDeliveryCity).setVisibility(View.VISIBLE);
                    if (AutoSelect == Integer.parseInt(method.getProvShipId())) {
                        RadioButton mRadioButton = findViewById(R.id.rbHomeDeliveryCity);
                        mRadioButton.performClick();
                    }
                }
                // As in setViewValues, shippingCostConverted ends with the value of the last
                // matched method.
                if (mCosting != null) {
                    shippingCostConverted = mCosting.getShippingCostConverted();
                }


            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches refund-protection settings with a GET request. The language code is part of the
     * path, and the headers carry the access token as a bearer Authorization value and the sports
     * search id.
     */
    private void getRefundProtectSettings() {
        String strMyReq = "https://api.sportsbooking.example/" + CommonFunctions.lang + "/Sports/RefundProtectSettings";
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, strMyReq, (com.android.volley.Response.Listener<String>) response -> {

            // Volley delivers this listener on the main thread, so it sets the checkboxes
            // directly. An active setting preselects refundable; otherwise non-refundable is
            // selected.
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                RefundProtectSetting refundProtectSetting1 = gson.fromJson(response, RefundProtectSetting.class);
                refundProtectSetting = refundProtectSetting1;
                if (refundProtectSetting != null && refundProtectSetting.isActiveRefundProtect()) {
                    cbRefundableBooking.setChecked(true);
                    cbNonRefundableBooking.setChecked(false);
                } else {
                    cbRefundableBooking.setChecked(false);
                    cbNonRefundableBooking.setChecked(true);
                }
                // The charge is a percentage of the current price field. Example: charge 10 and
                // price 102.0 give a fee of 10.2, and setPrice then shows 112.2 while refundable
                // is checked.
                refundProtectFee = ((refundProtectSetting.getRefundProtectCharge() * price) / 100);
                setPrice();
            }

        }, error -> {
            // Failures close the loader. A server response goes to AppUtils.checkAuthError.
            // Otherwise Utils.checkInternetStateError decides: 1 shows the network error text, 2
            // shows the time-out text, and any other result shows nothing.
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();

            if (error != null && error.networkResponse != null) {
                AppUtils.checkAuthError(SportsPaxReviewActivity.this, error);
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                Utils.showAlertDialog(this, getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(this, error) == 2) {
                Utils.showAlertDialog(this, getString(R.string.connection_time_out_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(SportsPaxReviewActivity.this));
                params.put("SearchId", CommonFunctions.strSportsSID);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }
}
