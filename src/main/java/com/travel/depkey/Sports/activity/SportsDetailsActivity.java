/*
 * Shows one sports event: a header image, caption, date and venue, and three switchable panels
 * listing ticket categories, overview entries and seating arrangement entries. The event arrives
 * either as JSON in the "deals" intent extra or from a GET request run on a background AsyncTask,
 * and both paths end in setSportsView, which fills all panels. Failures during the request are
 * reported through a main-thread Handler that swaps the progress dialog for an alert that closes
 * the screen. The loaded event and item id live in static fields that ticket row holders copy when
 * built, and tapping a ticket's price posts a selection request before opening the passenger
 * screen.
 */
package com.travel.depkey.Sports.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.Model.CustomerModel;
import com.travel.depkey.Sports.Model.DeliveryAddressModel;
import com.travel.depkey.Sports.Model.PaymentRequestModel;
import com.travel.depkey.Sports.dataHandler.UrlClasses;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.model.Sports.OverViewApp;
import com.travel.depkey.model.Sports.SportsDetails;
import com.travel.depkey.model.Sports.Ticket;
import com.travel.depkey.model.Sports.TicketCountList;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivBg)
    AppCompatImageView ivBg;
    @BindView(R.id.tvCaption)
    CustomTextView tvCaption;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    @BindView(R.id.tvVenue)
    CustomTextView tvVenue;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    /**
     * Full-screen, non-cancelable loader built in onCreate; it must exist before backMethod runs,
     * because onPreExecute shows it and onPostExecute and every handler code dismiss it.
     */
    Dialog dialogProgressLoader;
    Context _cxt;
    CommonFunctions mCommonFunctions;
    /**
     * Static so the nested static TicketCategoriesViewHolder can read it in its constructor;
     * setSportsView assigns it before any ticket row is built.
     */
    static SportsDetails sportDetails;
    /**
     * Item id from the "itemid" extra, replaced by the deal's item id on the deal path; appended
     * to the details URL and copied into each ticket holder.
     */
    public static String sID;
    public static String searchId;
    private UrlClasses urlObj ;
    /** Set by makePostRequest when it fails and has already posted its own handler code. */
    private volatile boolean requestFailed = false;
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * messages sent from the worker thread run on the UI thread. Each code dismisses the loader if
     * shown and opens a non-filter alert whose OK button finishes the activity: 1 network trouble,
     * 2 an unexpected error, 3 the no_result string, 4 a generic retry message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (dialogProgressLoader.isShowing())
                    dialogProgressLoader.dismiss();
                noResultAlert(false,"There is a problem on your Network. Please try again later.");
            } else if (msg.what == 2) {
                if (dialogProgressLoader.isShowing())
                    dialogProgressLoader.dismiss();
                noResultAlert(false,"There is a problem on your application. Please report it.");
            } else if (msg.what == 3) {
                if (dialogProgressLoader.isShowing())
                    dialogProgressLoader.dismiss();
                noResultAlert(false,getResources().getString(R.string.no_result));
            }else if (msg.what == 4) {
                if (dialogProgressLoader.isShowing())
                    dialogProgressLoader.dismiss();
                noResultAlert(false,"Something went wrong. Please try again later");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_details);
        SplashActivity.loadLocale(this);
        _cxt = this;
        ButterKnife.bind(this);
        mCommonFunctions = new CommonFunctions(this);
        urlObj = new UrlClasses();
        sID = getIntent().getStringExtra("itemid");
        searchId = getIntent().getStringExtra("searchID");

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_sports));
        // Tab order matters: positions 0, 1 and 2 map to panels tab1, tab2 and tab3 through
        // setTabLayout(position + 1).
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText(getString(R.string.ticket_categories));
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText(getString(R.string.overview));
        tabLayout.addTab(secondTab);

        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText(getString(R.string.seating_arrangement));
        tabLayout.addTab(thirdTab);

        // The first tab is selected before the listener is attached, so the first panel is shown
        // by the explicit setTabLayout(1) call rather than by the listener.
        tabLayout.getTabAt(0).select();
        setTabLayout(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab positions are 0-based while setTabLayout expects 1 to 3; selecting Overview
                // at position 1 calls setTabLayout(2), which shows only tab2.
                setTabLayout(++position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Must be built before backMethod executes below, because its onPreExecute calls show() on
        // this dialog.
        dialogProgressLoader = new Dialog(this, android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressLoader.getWindow().setGravity(Gravity.TOP);
        dialogProgressLoader.setContentView(R.layout.dialog_loader);
        dialogProgressLoader.setCancelable(false);
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        // Deal path: the whole event comes serialized in the intent, so no network request is
        // made; the search id, item id and sport id it carries are published to CommonFunctions
        // and sID for later requests such as the ticket selection POST.
        if (isDeal) {
            String _gson = getIntent().getStringExtra("deals");
            try {
                SportsDetails deals = new Gson().fromJson(_gson, SportsDetails.class);
                CommonFunctions.strSportsSID = deals.getSearchId();
                sID = deals.getItemId();
                // parseInt throws NumberFormatException on a non-numeric sport id; like a JSON
                // failure or a null extra (fromJson then returns null), this is caught below and
                // closes the activity.
                CommonFunctions.strTeamId = Integer.parseInt(deals.getSportId());
                setSportsView(deals);


            } catch (Exception e) {
                e.printStackTrace();
                finish();
                // Returning skips setHeader, which on the deal path reads the static sportDetails.
                return;

            }
        } else {
            // When the modify flag is set, it is consumed and the search id cleared; no request is
            // made here and setSportsView is not called.
            if(CommonFunctions.modify) {
                CommonFunctions.modify = false;
                CommonFunctions.strSearchId=null;
            }else {
                new backMethod().execute("");
            }
        }
        // Runs after setSportsView on the deal path, which matters because setHeader reads the
        // sport and search dates from the static sportDetails assigned there.
        setHeader();
    }

    /**
     * Fills the header area from one event; called only from setSportsView.
     */
    private void setViewDetails(SportsDetails sportDetails) {
        tvCaption.setText(sportDetails.getCaption());

        // The event date is expected as weekday, comma with no space, day, short month and year,
        // and is rewritten without the weekday; on a ParseException formattedDate stays null and
        // the concatenation shows the text null in its place.
        SimpleDateFormat writeFormat = new SimpleDateFormat("EEEE,dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat writeFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String formattedDate=null;
        try {

            Date date = writeFormat.parse(sportDetails.getEventDate());
            formattedDate = writeFormat1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvDate.setText(formattedDate + ", " + sportDetails.getEventtime() + " Hrs");
        // English shows city, country, then venue; every other language shows the same three parts
        // in reverse order with the separators moved to match.
        if(CommonFunctions.lang.equalsIgnoreCase("en")){
            tvVenue.setText(sportDetails.getCity()+","+sportDetails.getCountry()+"-"+sportDetails.getVenue());
        }else{
            tvVenue.setText(sportDetails.getVenue()+"-"+sportDetails.getCountry()+","+sportDetails.getCity());
        }

        // Captured as a final local so the click listener opens the full-image screen with the
        // same URL that Picasso loaded.
        final String imageUrl=sportDetails.getVenueImageUrl();
        Picasso.get().load(imageUrl).into(ivBg);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SportsDetailsActivity.this,SportsImageViewActivity.class).putExtra("imageUrl",imageUrl));
            }
        });
    }

    /**
     * Shows exactly one of the three panels for positions 1 to 3; any other value leaves
     * visibility unchanged.
     */
    private void setTabLayout(int position) {
        switch (position) {
            case 1:
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                break;
            case 2:
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                tab3.setVisibility(View.GONE);
                break;
            case 3:
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wires the back and home icons and fills the header title and date range.
     */
    private void setHeader() {

        final ImageView backButton = findViewById(R.id.ivBack);
        ImageView notification = findViewById(R.id.ivSearch);

        notification.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(SportsDetailsActivity.this.getApplicationContext(), HomeActivity.class);
                                                startActivity(intent);
                                                // finishAffinity finishes this activity and the ones
                                                // below it in the task that share its affinity, so
                                                // HomeActivity is left as the screen the user sees.
                                                finishAffinity();
                                            }
                                        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CustomTextView date = (CustomTextView) findViewById(R.id.tvHeaderDate);
        TextView sportsName = (TextView) findViewById(R.id.tvTitle);
        // On the deal path the title comes from the deal's sport and is also stored in
        // SportsResultActivity.headTitle, the same field the other branch reads.
        if (isDeal) {
            SportsResultActivity.headTitle = sportDetails.getSport();
            // Search dates arrive as day/month/year and are shown as day, short month name and
            // year; English lists the from-date first, other languages the to-date first, and the
            // same string is saved as the sports notification date. A parse failure leaves the
            // header date unset.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
                    new Locale("en"));
            SimpleDateFormat writeFormat = new SimpleDateFormat("dd MMM yyyy",
                    new Locale("en"));

            sportsName.setText(SportsResultActivity.headTitle);
            try {
                Date Fromdate = sdf.parse(sportDetails.getSearchRequest().getFromDate());
                Date Todate = sdf.parse(sportDetails.getSearchRequest().getToDate());

                if(CommonFunctions.lang.equals("en")) {
                    date.setText(writeFormat.format(Fromdate) + " - " + writeFormat.format(Todate));
                    PreferenceUtils.setSportsNotificationDate(this,writeFormat.format(Fromdate) + " - " + writeFormat.format(Todate));
                }else{
                    date.setText( writeFormat.format(Todate)+" - "+writeFormat.format(Fromdate));
                    PreferenceUtils.setSportsNotificationDate(this,writeFormat.format(Todate)+" - "+writeFormat.format(Fromdate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Off the deal path the date text is read from the sports date preference and the
            // title is whatever headTitle already holds.
            date.setText(PreferenceUtils.getSportsDate(this));
            sportsName.setText(SportsResultActivity.headTitle);
        }
    }

    /**
     * Loads the event details off the main thread: shows the loader, runs makePostRequest, maps
     * the JSON with Gson, and hands the result to setSportsView back on the main thread.
     */
    private class backMethod extends AsyncTask<String, String, SportsDetails> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!dialogProgressLoader.isShowing())
                dialogProgressLoader.show();
        }

        @Override
        protected SportsDetails doInBackground(String... strings) {
            SportsDetails details = null;
            String resultDetails = makePostRequest();
            // A null or empty body, or JSON that Gson cannot map, all yield null, which
            // onPostExecute treats as no result unless makePostRequest already reported its own
            // error.
            if (!TextUtils.isEmpty(resultDetails)) {
                try {
                    details = new Gson().fromJson(resultDetails, SportsDetails.class);
                } catch (Exception e) {
                }
            }
            return details;
        }

        @Override
        protected void onPostExecute(SportsDetails sportsDetails) {
            super.onPostExecute(sportsDetails);
            if (dialogProgressLoader.isShowing())
                dialogProgressLoader.dismiss();
            // The 401 check comes first because makePostRequest posts no message for that status;
            // AppUtils.checkAuthError takes over instead of the no-result alert. The status is
            // read from the static HttpHandler.statuscode.
            if (HttpHandler.statuscode==401){
                AppUtils.checkAuthError(SportsDetailsActivity.this);
            }else {

                // requestFailed prevents a second alert when the request itself already posted
                // code 1, 2 or 3.
                if (sportsDetails != null) {
                    setSportsView(sportsDetails);
                } else if (!requestFailed)
                    handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Runs on the AsyncTask worker thread, so it reports failures through handler rather than
     * touching views. The URL is the API base, the current language, the sports-select path and
     * sID; the GET carries the saved access token and the current sports search id. On success the
     * raw body is returned.
     */
    private String makePostRequest() {
        try {
            String WebURL = "https://api.travel.example/"+CommonFunctions.lang + urlObj.getSportsSelect() + sID;
            HttpHandler httpHandler = new HttpHandler();
            String resultDetails = httpHandler.makeServiceCallGET(WebURL,PreferenceUtils.getAccessToken(SportsDetailsActivity.this),CommonFunctions.strSportsSID);
            System.out.println("------------------Received resultDetails-------------" + resultDetails);
            return resultDetails;
        } catch (NullPointerException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        } catch (IOException e) {
            // a 401 is handled in onPostExecute
            if (HttpHandler.statuscode!=401){
                e.printStackTrace();
                handler.sendEmptyMessage(1);

            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
        // Reached by every catch branch, including a 401 that posted nothing, so onPostExecute
        // never adds its own no-result alert after a failed request.
        requestFailed = true;
        return null;
    }

    /**
     * One ticket category row. It copies the static sportDetails and sID when constructed, so it
     * must be built after setSportsView assigns them; qnty holds the quantity picked in the
     * spinner and goes into both the buy intent and the selection request.
     */
    static class TicketCategoriesViewHolder {
        private PaymentRequestModel paymentRequestModel;
        int qnty = 0;
        boolean isDeal = false;
        View view;
        Activity _context;
        @BindView(R.id.tvSeatSection)
        CustomTextView tvSeatSection;
        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;
        @BindView(R.id.tvSeatSectionSub1)
        CustomTextView tvSeatSectionSub1;
        @BindView(R.id.tvSeatSectionSub2)
        CustomTextView tvSeatSectionSub2;
        @BindView(R.id.tvSeatSectionSub3)
        CustomTextView tvSeatSectionSub3;
        @BindView(R.id.tvSeatSectionSub4)
        CustomTextView tvSeatSectionSub4;
        @BindView(R.id.tvSeatSectionSub5)
        CustomTextView tvSeatSectionSub5;
        @BindView(R.id.spnTicket)
        Spinner spn;
        @BindView(R.id.btnBuy)
        Button btnBuy;
        ArrayList<Integer> intdata;
        Ticket tickets;
        SportsDetails eventDetails;
        String itemId;

        TicketCategoriesViewHolder(View view, Activity activity, boolean isDeal) {
            this.view = view;
            _context = activity;
            this.isDeal = isDeal;
            this.eventDetails = sportDetails;
            this.itemId = sID;
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row and installs three listeners; called once per row by
         * populateTicketCategories right after construction.
         */
        public void bind(Ticket tickets) {
            this.tickets = tickets;
            tvSeatSection.setText(tickets.getSeatSection());
            CommonFunctions.setPriceCurrency(_context, tvPrice, tickets.getGenQuoteDetails().getTicketPrice());

            ArrayList<String> data = new ArrayList<>();
            intdata = new ArrayList<>();

            // Both values must be numeric strings, otherwise parseInt throws NumberFormatException
            // out of bind.
            int maxQtyTicket = Integer.parseInt(tickets.getMaxQtyTicket());
            int AvailableTicket = Integer.parseInt(tickets.getDoubleQty());
            // Spinner entries are the ticket counts as strings in list order, so spinner index i
            // matches getTicketCountList().get(i) in the listener below.
            for (TicketCountList item : tickets.getTicketCountList()) {
                if (CommonFunctions.lang.equalsIgnoreCase("en")) {
                    data.add(String.valueOf(item.getTicketCount()));
                } else {
                    data.add(String.valueOf(item.getTicketCount()));
                }

            }
            int i = 0;
            int seatsectionsize = tickets.getSeatSectionText().size();

            // Only the exact string 1 shows the immediate-confirmation line; any other value hides
            // it.
            if (tickets.getImmediateConfirmation().equals("1")) {
                tvSeatSectionSub5.setText(R.string.immediate_confirmation);
                tvSeatSectionSub5.setVisibility(View.VISIBLE);
            } else {
                tvSeatSectionSub5.setVisibility(View.GONE);
            }
            if(tickets.getSeatSectionText().size()>0) {
                // Entries 0 to 3 fill the four sub-lines. Any other entry is not displayed.
                for (i = 0; i < seatsectionsize; i++) {

                    // Sub-lines beyond the list size are left untouched and keep the visibility
                    // the freshly inflated row gives them; with two entries only Sub1 and Sub2 are
                    // filled and made visible.
                    switch (i) {
                        case 0:
                            tvSeatSectionSub1.setText(tickets.getSeatSectionText().get(i).getItemValue());
                            tvSeatSectionSub1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tvSeatSectionSub2.setText(tickets.getSeatSectionText().get(i).getItemValue());
                            tvSeatSectionSub2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvSeatSectionSub3.setText(tickets.getSeatSectionText().get(i).getItemValue());
                            tvSeatSectionSub3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvSeatSectionSub4.setText(tickets.getSeatSectionText().get(i).getItemValue());
                            tvSeatSectionSub4.setVisibility(View.VISIBLE);
                            break;
                    }
                }

            }

            // The closed spinner uses the app's tv_spinner layout and the open list the platform
            // dropdown item layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(_context,
                    R.layout.tv_spinner,
                    data);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn.setAdapter(adapter);
            // One-element array so the anonymous listener can update it despite the
            // effectively-final rule for captured locals.
            int[] ticketCount = {0};
            spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Logger.e("spn", "quantity: " + data.get(i));
                    // Reads the count from the source list rather than parsing the display string;
                    // the Spinner also reports its initial selection, so qnty holds the first
                    // count before any tap and is 0 only until then.
                    qnty = Integer.parseInt(String.valueOf(tickets.getTicketCountList().get(i).getTicketCount()));
                    ticketCount[0] = Integer.parseInt(String.valueOf(tickets.getTicketCountList().get(i).getTicketCount()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Opens the passenger screen directly with this row's ticket, the event copied at
            // construction, the chosen quantity and the deal flag.
            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(view.getContext(), SportsPaxActivity.class);
                    intent.putExtra("fromRegister", "false");
                    intent.putExtra("shippingMethods", tickets.getShippingMethods());

                    intent.putExtra("sportsDetails", eventDetails);
                    intent.putExtra("quantity", qnty);
                    intent.putExtra("ticket", tickets);
                    intent.putExtra("isDeal", isDeal);
                    view.getContext().startActivity(intent);
                }
            });
            // Tapping the price instead registers the selection with the server first; the
            // passenger screen opens only if that succeeds.
            tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String itemprice=String.valueOf(tickets.getGenQuoteDetails().getTicketPrice());
                    String ticitemDataId=tickets.getTicketDataId();
                    getPaymentRequestModel();
                }
            });
        }

        /**
         * Builds the ticket-selection body and posts it with Volley; the response arrives later on
         * the main thread, and only a Status containing success in any letter case opens
         * SportsPaxActivity with the same extras as the buy button. Errors and other statuses are
         * only logged.
         */
        private void getPaymentRequestModel() {
            // Customer and delivery address are each a single default-constructed entry.
            ArrayList<CustomerModel> customerList = new ArrayList<>();
            customerList.add(new CustomerModel());

            ArrayList<DeliveryAddressModel> deliveryAddressList = new ArrayList<>();
            deliveryAddressList.add(new DeliveryAddressModel());

            paymentRequestModel = new PaymentRequestModel();
            paymentRequestModel.setSearchId(CommonFunctions.strSportsSID);
            paymentRequestModel.setItemId(itemId);
            paymentRequestModel.setSportId(String.valueOf(CommonFunctions.strTeamId));
            paymentRequestModel.setSportId(String.valueOf(CommonFunctions.strTeamId));
            paymentRequestModel.setTicketDataId(tickets.getTicketDataId());
            paymentRequestModel.setNoOfTickets(qnty);
            paymentRequestModel.setPaymentId("SelectedPaymentGateway");
            paymentRequestModel.setKfhSessionId("");
            paymentRequestModel.setProvShipId("");
            paymentRequestModel.setCurrency(CommonFunctions.strCurrency);
            paymentRequestModel.setCurrentCulture(CommonFunctions.lang);
            paymentRequestModel.setCustomer(customerList);
            paymentRequestModel.setDeliveryAddress(deliveryAddressList);

            // serializeNulls makes unset model fields appear as JSON null instead of being omitted
            // from the body.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String jsonBody = gson.toJson(paymentRequestModel);

            StringRequest strReq = new StringRequest(Request.Method.POST, "https://api.travel.example/api/Sports/SportsSelectTicket", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.e("getPaymentRequestModel", "onResponse =" + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws JSONException when Status is missing, which is caught
                        // and logged below, so the screen stays where it is.
                        String status = obj.getString("Status");
                        if (status.toLowerCase().contains("success")) {
                            Logger.e("getPaymentRequestModel", "status:success");
                            Intent intent = new Intent(view.getContext(), SportsPaxActivity.class);
                            intent.putExtra("fromRegister", "false");
                            intent.putExtra("shippingMethods", tickets.getShippingMethods());

                            intent.putExtra("sportsDetails", eventDetails);
                            intent.putExtra("quantity", qnty);
                            intent.putExtra("ticket", tickets);
                            intent.putExtra("isDeal", isDeal);
                            view.getContext().startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e("getPaymentRequestModel", "onErrorResponse =" + error);

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The same access token as the details GET, sent with the bearer scheme, plus
                    // the sports search id as a SearchId header.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(_context));
                    headers.put("SearchId", CommonFunctions.strSportsSID);
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Encodes as UTF-8 to match the charset declared in getBodyContentType.
                    return jsonBody == null ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Queued on the shared request queue; the method returns at once without waiting for
            // the response.
            SyncUtils.get().addToRequestQueue(strReq);
        }

    }

    /**
     * One overview entry: its name fills the title view and its description the body view.
     */
    static class OverViewViewHolder {

        OverViewApp overViewApp;
        View view;
        @BindView(R.id.txt_overview_title)
        CustomTextView tvOverviewTitle;
        @BindView(R.id.txt_overview_description)
        CustomTextView tvOverviewDes;

        OverViewViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bind(OverViewApp overViewApp) {
            this.overViewApp = overViewApp;
            tvOverviewTitle.setText(overViewApp.getNameValue());
            tvOverviewDes.setText(overViewApp.getDescriptionValue());
        }
    }

    static class SeatingArrangementviewHolder {

        OverViewApp seatingArrangement;
        View view;
        @BindView(R.id.txt_seating_header)
        CustomTextView tvSeatingHeader;
        @BindView(R.id.txt_seating_title)
        CustomTextView tvSeatingTitle;
        @BindView(R.id.txt_seating_desc)
        CustomTextView tvSeatingDes;

        SeatingArrangementviewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        /**
         * The header line is always hidden, so each seating entry shows only its name and
         * description.
         */
        public void bind(OverViewApp seatingArrangement, int position) {
            this.seatingArrangement = seatingArrangement;
            tvSeatingHeader.setVisibility(View.GONE);
            tvSeatingTitle.setText(seatingArrangement.getNameValue());
            tvSeatingDes.setText(seatingArrangement.getDescriptionValue());
        }
    }

    /**
     * Set from the isDeal extra in onCreate before any panel is populated, then handed to each
     * ticket holder and read by setHeader.
     */
    private boolean isDeal = false;

    /**
     * Each populate method clears its panel first, so calling it again replaces rows instead of
     * appending. Rows are inflated against the panel for its layout parameters but not attached,
     * then bound and added in list order.
     */
    private void populateTicketCategories(ArrayList<Ticket> tickets) {
        tab1.removeAllViews();
        for (int i = 0; i < tickets.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.list_item_sports_ticket_categories, tab1,false);
            TicketCategoriesViewHolder holder = new TicketCategoriesViewHolder(view, this, isDeal);
            holder.bind(tickets.get(i));
            tab1.addView(view);
        }
    }

    private void populateOverview(ArrayList<OverViewApp> overViews) {
        tab2.removeAllViews();
        for (int i = 0; i < overViews.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.list_item_sports_overview, tab2,false);
            OverViewViewHolder holder = new OverViewViewHolder(view);
            holder.bind(overViews.get(i));
            tab2.addView(view);
        }
    }

    private void populateSeatingArrangement(ArrayList<OverViewApp> seatingArrangements) {
        tab3.removeAllViews();
        for (int i = 0; i < seatingArrangements.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.list_item_sports_seating_arrangemnet, tab3,false);
            com.travel.depkey.Sports.activity.SportsDetailsActivity.SeatingArrangementviewHolder holder = new com.travel.depkey.Sports.activity.SportsDetailsActivity.SeatingArrangementviewHolder(view);
            holder.bind(seatingArrangements.get(i), i);
            tab3.addView(view);
        }
    }

    /**
     * Builds a non-cancelable alert. With isFilter false the OK button dismisses it and finishes
     * the activity; with true a reset-filter button is shown whose listener does nothing, so
     * pressing it only closes the dialog. Every call in this class passes false.
     */
    public void noResultAlert(boolean isFilter, String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(msg);

        if (isFilter) {
            builder1.setNegativeButton(getResources().getString(R.string.reset_filter), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            builder1.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
        }

        builder1.setCancelable(false);
        builder1.show();
    }
    /**
     * Common end point of both load paths. It stores the event in the static field before building
     * any ticket row, because TicketCategoriesViewHolder copies sportDetails in its constructor. A
     * panel whose list is empty is not repopulated and keeps its current rows.
     */
    private void setSportsView(SportsDetails sportsDetails) {
        this.sportDetails = sportsDetails;
        setViewDetails(sportsDetails);
        if (sportsDetails.getTickets().size() > 0) {
            populateTicketCategories(sportsDetails.getTickets());
        }
        if (sportsDetails.getOverViewApp().size() > 0) {
            populateOverview(sportsDetails.getOverViewApp());
        }
        if (sportsDetails.getSeatingArrangementApp().size() > 0) {
            populateSeatingArrangement(sportsDetails.getSeatingArrangementApp());
        }
    }
}
