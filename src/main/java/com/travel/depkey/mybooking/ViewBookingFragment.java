/*
 * Looks up one booking by its reference number and shows it in a single container as a flight,
 * hotel or sports card, with buttons to open the ticket or voucher in a web view and, for
 * confirmed bookings, to request cancellation. onViewCreated builds a loader dialog and then calls
 * getBookingByReference, whose response chooses one of setFlightItem, setHotelItem or
 * setSportsDataToView by transaction type. A hotel cancel goes straight to cancelTicket, while a
 * flight cancel first calls getFlightDetails, which calls cancelTicket from its response.
 * cancelTicket reads fields left by the earlier responses (refBookingResponse, transID,
 * bookFlightDetail, myBookHotelInfo), so it only works after those requests have returned.
 */
package com.travel.depkey.mybooking;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.R;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.model.mybooking.BookFlightDetail;
import com.travel.depkey.model.mybooking.BookingModuleSports;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.JourneyItem;
import com.travel.depkey.model.mybooking.Journeydetail;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.model.mybooking.MyBookInfo;
import com.travel.depkey.model.mybooking.RefBookingResponse;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewBookingFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes the bundle, and onCreate, which reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Container that each render method empties and then fills with one inflated booking view; it
     * is bound in onCreateView.
     */
    @BindView(R.id.llDetails)
    LinearLayout llDetails;

    /**
     * Held so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    MyBookInfo myBookInfo;
    MyBookHotelInfo myBookHotelInfo;
    /**
     * Parsed reference lookup; cancelTicket takes the UserInfo for its request body from here.
     */
    RefBookingResponse refBookingResponse;
    /**
     * Set only by getFlightDetails' response, just before it calls cancelTicket for a flight.
     */
    BookFlightDetail bookFlightDetail;

    /**
     * Built in onViewCreated with setCancelable(false), so only the code's own dismiss calls close
     * it.
     */
    public Dialog loaderDialog;

    /**
     * Transaction type of the loaded booking: 0 until a reference response arrives, then 1 for
     * flights or 3 for hotels; sports bookings leave it unchanged. cancelTicket and its response
     * handler branch on it.
     */
    int transID = 0;

    private String mParam1;
    private String mParam2;

    BookingResponse bookingResponse;

    public ViewBookingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, so they are still there when the system
     * recreates the fragment with the empty constructor.
     */
    public static ViewBookingFragment newInstance(String param1, String param2) {
        ViewBookingFragment fragment = new ViewBookingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_booking, container, false);
        // Binding fills llDetails, so it must run before any render method touches that field.
        unbinder = ButterKnife.bind(this, view);
        CommonFunctions.loadAssets(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after unbinding makes a later call skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The dialog has to exist before getBookingByReference runs, because that method calls
        // show on it first.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow()
                .setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.loader);
        loaderDialog.setCancelable(false);
        // Loading starts once the view and its bound container exist, so the response handlers can
        // add views to llDetails.
        getBookingByReference();
    }

    /**
     * Sends the stored reference, email and phone values to the lookup endpoint and renders the
     * result; an empty or "null" response leaves the screen empty with no message.
     */
    private void getBookingByReference() {
        loaderDialog.show();
        final Map<String, String> params = new HashMap<String, String>();

        params.put("ReferenceNo", Uri.encode(ManageBookingFragment.reference));
        params.put("email", Uri.encode(ManageBookingFragment.email));
        params.put("mobNo", Uri.encode(ManageBookingFragment.phone));
        params.put("mobCode", Uri.encode(ManageBookingFragment.countryCode));

        // Sent as a literal, so it is the one value not passed through Uri.encode.
        params.put("IsApp", "true");

        // The parameters come from a HashMap, so their order in the query string is not fixed; the
        // result looks like ...?ReferenceNo=AB12&IsApp=true&email=... in some order.
        String mURL = "https://api.travelagency.example/api/MyBooking/MyBookingsDetailsByReferenceNo?" + Joiner.on("&").withKeyValueSeparator("=").join(params);
        // Joiner does no URL encoding, so the values are encoded when they are put into params;
        // any space left would become %20 here.
        mURL = mURL.replace(" ", "%20");
        // Everything is sent in the query string; this request overrides getHeaders and
        // getBodyContentType but not getBody.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mURL, response -> {
            loaderDialog.dismiss();
            Log.e("BookingByReference", "BookingByReference == " + response);
            // The server can answer with the text "null"; that case and an empty body are both
            // ignored.
            if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                Gson gson = new Gson();
                refBookingResponse = gson.fromJson(response, RefBookingResponse.class);
                // Transaction type 1 is a flight, 3 a hotel, anything else a sports booking
                if (refBookingResponse.getTransactionTypeId() == 1) {
                    transID = 1;
                    MyBookInfo myBookInfo = refBookingResponse.getFlightTicketInfo();
                    setFlightItem(myBookInfo);
                } else if (refBookingResponse.getTransactionTypeId() == 3) {
                    transID = 3;
                    MyBookHotelInfo myBookHotelInfo = refBookingResponse.getHotelVoucherInfo();
                    setHotelItem(myBookHotelInfo);
                }
                else {
                    try {
                        // Sports bookings are read from the raw JSON by
                        // BookingModuleSports.parseDetails, not by Gson; a JSONException is only
                        // logged and nothing is shown.
                        JSONObject jsonObject = new JSONObject(response);
                        BookingModuleSports.SportsDetails sportsDetails = BookingModuleSports.parseDetails(jsonObject);
                        setSportsDataToView(sportsDetails);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, error -> {
            // The loader is dismissed before showRequestError opens any alert, so the two dialogs
            // do not stack.
            loaderDialog.dismiss();
            showRequestError(error);

        }) {
            @NonNull
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    /**
     * Replaces the container content with one sports card. It shows the loader if it is not
     * already up and dismisses it at the end, even if building the card throws.
     */
    public void setSportsDataToView(BookingModuleSports.SportsDetails sportsDetails) {
        llDetails.removeAllViews();
        if (loaderDialog != null && !loaderDialog.isShowing())
            loaderDialog.show();

        try {
            // Inflated with no parent, so llDetails.addView later gives the card default
            // LinearLayout parameters.
            View view = getLayoutInflater().inflate(R.layout.list_item_sports_booking, null);
            ((TextView) view.findViewById(R.id.tvSportsName)).setText(sportsDetails.getEventName());
            ((TextView) view.findViewById(R.id.tvEventName)).setText(sportsDetails.getSports());
            ((TextView) view.findViewById(R.id.tvVenueAddress)).setText(sportsDetails.getVenue());

            TextView tvDate = ((TextView) view.findViewById(R.id.tvDate));
            // For English the date comes before the time, as "<date> <time>"; for any other
            // language the order is reversed.
            if (CommonFunctions.lang.equalsIgnoreCase("en")) {
                tvDate.setText(getStringDate(sportsDetails.getEventDate()) + " " + sportsDetails.getEventTime());
            } else {
                tvDate.setText(sportsDetails.getEventTime() + " " + getStringDate(sportsDetails.getEventDate()));
            }

            // Compares the mapped, localized status with "booked" case-insensitively. On a match
            // the label reads "Reconfirmed"; otherwise it shows whatever getStatusMsg returned.
            if ((getStatusMsg(sportsDetails.getTransactionStatus())).toLowerCase().equals(("Booked").toLowerCase())) {
                ((TextView) view.findViewById(R.id.tvStatus)).setText("Reconfirmed");
            } else {
                ((TextView) view.findViewById(R.id.tvStatus)).setText(getStatusMsg(sportsDetails.getTransactionStatus()));
            }

            LinearLayout llViewVoucher = view.findViewById(R.id.llViewVoucher);
            llViewVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Voucher page address built from the current language and the transaction ID,
                    // then opened in WebViewActivity, the same way viewTicket does.
                    String mURL = "https://www.travelagency.example/" + CommonFunctions.lang + "/Mobile_Sports_Voucher/" + sportsDetails.getTransactionID();
                    Intent i = new Intent(getContext(), WebViewActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("url", mURL);
                    Log.e("url........", mURL);
                    startActivity(i);
                }
            });

            llDetails.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
    }

    /**
     * Turns a timestamp in the pattern "yyyy-MM-dd'T'hh:mm:ss" into "dd MMM yyyy" with English
     * month names, so output has a two-digit day, a three-letter month and a year. If parsing
     * fails the input comes back unchanged: "TBA" returns "TBA", and null makes parse throw, so
     * null is returned.
     */
    private String getStringDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", new Locale("en"));
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));
        try {
            return outFormat.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Maps a raw status to a localized string by lowercasing it and matching known keys. Unknown
     * keys fall through and the raw msg is returned, since status stays empty. A null msg throws
     * inside the try, is caught, and null is returned.
     */
    private String getStatusMsg(String msg) {
        String status = "";
        try {
            switch (msg.toLowerCase()) {
                case "booked":
                    // getResources throws IllegalStateException when the fragment is detached; the
                    // catch then makes the method return the raw msg.
                    status = getResources().getString(R.string.Booked);
                    break;
                case "bookingfailed":
                    status = getResources().getString(R.string.BookingFailed);
                    break;
                case "ticketed":
                    status = getResources().getString(R.string.Ticketed);
                    break;
                case "ticketingfailed":
                    status = getResources().getString(R.string.TicketingFailed);
                    break;
                case "cancellationrequested":
                    status = getResources().getString(R.string.CancellationRequested);
                    break;
                case "cancelandrefundrequestedtoho":
                    status = getResources().getString(R.string.CancelAndRefundRequestedToHO);
                    break;
                case "cancelandrefundrequestedtosupplier":
                    status = getResources().getString(R.string.CancelAndRefundRequestedToSupplier);
                    break;
                case "refundedtocustomer":
                    status = getResources().getString(R.string.RefundedToCustomer);
                    break;
                case "paymentdone":
                    status = getResources().getString(R.string.PaymentDone);
                    break;
                // "cancelledbooking" and "cancelled" map to the same string.
                case "cancelledbooking":
                    status = getResources().getString(R.string.CancelledBooking);
                    break;
                case "refunded":
                    status = getResources().getString(R.string.Refunded);
                    break;
                case "reconfirmed":
                    status = getResources().getString(R.string.reconfirmed);
                    break;
                case "cancelled":
                    status = getResources().getString(R.string.CancelledBooking);
                    break;
                // These two keys contain spaces, so "cancellation requested" and
                // "cancellationrequested" are different keys that map to different strings.
                case "waiting for refund":
                    status = getResources().getString(R.string.waiting_refund);
                    break;
                case "cancellation requested":
                    status = getResources().getString(R.string.waiting_cancellation);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (status.length() > 0) ? status : msg;
    }

    /**
     * Renders the hotel card and keeps the info in a field, because cancelTicket serializes that
     * field as the HotelVoucherInfo body.
     */
    private void setHotelItem(final MyBookHotelInfo myBookHotelInfo) {
        if (loaderDialog != null && !loaderDialog.isShowing())
            loaderDialog.show();
        this.myBookHotelInfo = myBookHotelInfo;
        llDetails.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.list_item_hotel_booking, null);

        AppCompatImageView ivLogo = view.findViewById(R.id.ivLogo);
        CustomTextView tvName = view.findViewById(R.id.tvName);
        CustomTextView tvCheckInDate = view.findViewById(R.id.tvCheckInDate);
        CustomTextView tvCheckOutDate = view.findViewById(R.id.tvCheckOutDate);
        CustomTextView tvStatus = view.findViewById(R.id.tvStatus);
        LinearLayout llViewVoucher = view.findViewById(R.id.llViewVoucher);
        LinearLayout llCancelVoucher = view.findViewById(R.id.llCancelVoucher);

        tvName.setText(myBookHotelInfo.getPropertyName());

        // A value that URLUtil accepts as a URL is loaded as is; anything else is treated as a
        // file name on the image host. The placeholder shows while loading, and the no-image icon
        // shows if loading fails.
        Glide.with(this)
                .load(URLUtil.isValidUrl(myBookHotelInfo.getImageUrl()) ? myBookHotelInfo.getImageUrl() : "http://cdn.imagehost.example/GiataImages/" + myBookHotelInfo.getImageUrl())
                .placeholder(R.mipmap.ic_hotel_placeholder)
                .error(R.mipmap.ic_no_image)
                .into(ivLogo);

        tvCheckInDate.setText(Utils.getBookTravelDate(myBookHotelInfo.getCheckInDate()));
        tvCheckOutDate.setText(Utils.getBookTravelDate(myBookHotelInfo.getCheckOutDate()));

        tvStatus.setText(myBookHotelInfo.getTransactionStatusName());
        // A "Reconfirmed" status (any case) is shown as "Booked"; every other status is shown as
        // received.
        if (!TextUtils.isEmpty(myBookHotelInfo.getTransactionStatusName())
                && TextUtils.equals(myBookHotelInfo.getTransactionStatusName().toLowerCase(), "Reconfirmed".toLowerCase())) {
            tvStatus.setText("Booked");
        }

        // INVISIBLE rather than GONE, so the row keeps its layout space while the button is
        // hidden.
        llCancelVoucher.setVisibility(View.INVISIBLE);

        // Cancellation is offered only for confirmed bookings
        if (!TextUtils.isEmpty(myBookHotelInfo.getTransactionStatusName())) {

            // Case-insensitive match on four statuses: PayLaterPaymentDone, Booked, Reconfirmed
            // and Ticketed. Any other value, or an empty one, keeps the cancel button hidden.
            if (TextUtils.equals(myBookHotelInfo.getTransactionStatusName().toLowerCase(), "PayLaterPaymentDone".toLowerCase())
                    || TextUtils.equals(myBookHotelInfo.getTransactionStatusName().toLowerCase(), "Booked".toLowerCase())
                    || TextUtils.equals(myBookHotelInfo.getTransactionStatusName().toLowerCase(), "Reconfirmed".toLowerCase())
                    || TextUtils.equals(myBookHotelInfo.getTransactionStatusName().toLowerCase(), "Ticketed".toLowerCase())) {
                llCancelVoucher.setVisibility(View.VISIBLE);
            }

        }

        // The voucher address comes from the SyncUtils hotel voucher template, filled with the
        // language and transaction ID.
        llViewVoucher.setOnClickListener(view12 -> viewTicket(Utils.format(SyncUtils.URL_HOTEL_VIEW_VOUCHER,
                CommonFunctions.lang, myBookHotelInfo.getTransactionID())));

        // Hotels cancel straight away because all the data cancelTicket needs is already in
        // myBookHotelInfo and refBookingResponse.
        llCancelVoucher.setOnClickListener(v -> {
            cancelTicket();
        });
        llDetails.addView(view);
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
    }

    /**
     * Renders the flight card with one row per journey and keeps the info in a field, because
     * getFlightDetails reads its transaction ID.
     */
    private void setFlightItem(final MyBookInfo myBookInfo) {
        if (loaderDialog != null && !loaderDialog.isShowing())
            loaderDialog.show();
        this.myBookInfo = myBookInfo;
        llDetails.removeAllViews();

        View view = getLayoutInflater().inflate(R.layout.list_item_mybooking_flight, null);

        LinearLayout llFlightItem = view.findViewById(R.id.llFlightItem);
        CustomTextView tvStatus = view.findViewById(R.id.tvStatus);

        llFlightItem.removeAllViews();

        // Some responses fill bookedJourneys instead of journeydetails; copying it across lets the
        // loop below read a single list.
        if (myBookInfo.getJourneydetails() == null && myBookInfo.getBookedJourneys() != null) {
            myBookInfo.setJourneydetails(myBookInfo.getBookedJourneys());
        }

        if (myBookInfo.getJourneydetails() != null) {
            LinearLayout llViewTicket = null;
            LinearLayout llCancelTicket = null;

            // One row per journey, so a return trip gives two rows. Each row takes departure data
            // from the journey's first item and arrival data from its last, so legs A→B and B→C
            // show as A to C.
            for (int i = 0; i < myBookInfo.getJourneydetails().size(); i++) {

                Journeydetail journeydetail = myBookInfo.getJourneydetails().get(i);

                View view1 = getLayoutInflater().inflate(R.layout.list_item_mybooking_flight_content, null);

                CustomTextView tvTitle = view1.findViewById(R.id.tvTitle);
                AppCompatImageView ivLogo = view1.findViewById(R.id.ivLogo);
                CustomTextView tvDateDepart = view1.findViewById(R.id.tvDateDepart);
                CustomTextView tvAirportDepart = view1.findViewById(R.id.tvAirportDepart);
                CustomTextView tvDateArrival = view1.findViewById(R.id.tvDateArrival);
                CustomTextView tvAirportArrival = view1.findViewById(R.id.tvAirportArrival);
                // These references are overwritten on every pass, so after the loop they point to
                // the last row's buttons. Only that row gets the visibility rule and the click
                // listeners below.
                llViewTicket = view1.findViewById(R.id.llViewTicket);
                llCancelTicket = view1.findViewById(R.id.llCancelTicket);

                // get(0) needs each journey to have at least one item.
                JourneyItem departFlight = journeydetail.getJourneyItems().get(0);
                JourneyItem arriveFlight = journeydetail.getJourneyItems().get(journeydetail.getJourneyItems().size() - 1);

                try {
                    String reqURL = "https://www.travelagency.example/assets/images/" + departFlight.getFlightLogo();
                    // Glide is given the application context, so the image load is tied to the
                    // app's lifecycle, not this fragment's. If the call throws right away, the
                    // no-image icon is set instead.
                    Glide.with(FacebookSdk.getApplicationContext())
                            .load(reqURL)
                            .into(ivLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                    ivLogo.setImageResource(R.mipmap.ic_no_image);
                }

                tvDateDepart.setText(Utils.getBookFlightDate(departFlight.getDepartureDateTime()));
                tvAirportDepart.setText("(" + departFlight.getDepartureCityCode() + "), " + departFlight.getDepartureCityName());
                tvDateArrival.setText(Utils.getBookFlightDate(arriveFlight.getArrivalDateTime()));
                tvAirportArrival.setText("(" + arriveFlight.getArrivalCityCode() + "), " + arriveFlight.getArrivalCityName());

                llFlightItem.addView(view1);
            }

            // Unlike the sports card, the flight status text is shown as received, without
            // getStatusMsg.
            tvStatus.setText(myBookInfo.getTransactionStatusText());

            llCancelTicket.setVisibility(View.INVISIBLE);

            // Cancellation is offered only for confirmed bookings
            if (!TextUtils.isEmpty(myBookInfo.getTransactionStatusText())) {

                // Same four statuses and the same case-insensitive rule as the hotel card.
                if (TextUtils.equals(myBookInfo.getTransactionStatusText().toLowerCase(), "PayLaterPaymentDone".toLowerCase()) || TextUtils.equals(myBookInfo.getTransactionStatusText().toLowerCase(), "Booked".toLowerCase())
                        || TextUtils.equals(myBookInfo.getTransactionStatusText().toLowerCase(), "Reconfirmed".toLowerCase()) || TextUtils.equals(myBookInfo.getTransactionStatusText().toLowerCase(), "Ticketed".toLowerCase())) {
                    llCancelTicket.setVisibility(View.VISIBLE);
                }

            }

            llViewTicket.setOnClickListener(view12 -> viewTicket(Utils.format(SyncUtils.URL_FLIGHT_VIEW_TICKET,
                    CommonFunctions.lang, myBookInfo.getTransactionId())));

            llCancelTicket.setOnClickListener(v -> {
                // A flight cancel needs the full ticket record, so it is fetched first; its
                // response then calls cancelTicket.
                getFlightDetails();
            });
        }

        llDetails.addView(view);

        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
    }

    /**
     * POSTs the transaction ID, the "SelectedTicket" request type and the stored user info, and
     * stores the parsed BookFlightDetail before calling cancelTicket. No loader is shown for this
     * request; cancelTicket shows one when it starts. An empty or "null" response stops the chain
     * with no message.
     */
    private void getFlightDetails() {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("Name", PreferenceUtils.getName(getActivity()));
            userInfo.put("UserName", PreferenceUtils.getEmail(getActivity()));
            // isLoggedIn is put as a JSON boolean, not a string.
            userInfo.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getActivity()));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransactionId", myBookInfo.getTransactionId());
            jsonObject.put("RequestType", "SelectedTicket");
            jsonObject.put("UserInfo", userInfo);

            final String requestBody = jsonObject.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travelagency.example/api/MyBooking/GetUserBooking", response -> {

                if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                    Gson gson = new Gson();
                    bookFlightDetail = gson.fromJson(response, BookFlightDetail.class);
                    cancelTicket();
                }
            }, error -> {
                showRequestError(error);

            }) {
                @NonNull
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The body is sent as UTF-8 bytes of the JSON text, to match the charset in
                    // the content type.
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };

            SyncUtils.get().addToRequestQueue(stringRequest, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a cancellation request built from the user info plus either the flight ticket or the
     * hotel voucher, chosen by transID, and shows a confirmation when the server answers.
     */
    private void cancelTicket() {

        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // serializeNulls writes null fields as JSON null instead of leaving them out, so the
            // body keeps every field of the model.
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();

            JSONObject object = new JSONObject();
            // Converting the Gson text back into a JSONObject nests UserInfo as an object; putting
            // the string would embed it as quoted text.
            object.put("UserInfo", new JSONObject(gson.toJson(refBookingResponse.getUserInfo())));

            String URL = "";

            // Flights (1) use the record fetched by getFlightDetails and the flight cancellation
            // endpoint; hotels (3) use the stored hotel info and the hotel endpoint.
            if (transID == 1) {
                object.put("FlightTicketInfo", new JSONObject(gson.toJson(bookFlightDetail.getFlightTicketInfo())));
                URL = "https://api.travelagency.example/api/MyBooking/SendCancellationMail";
            } else if (transID == 3) {
                object.put("HotelVoucherInfo", new JSONObject(gson.toJson(myBookHotelInfo)));
                URL = "https://api.travelagency.example/api/MyBooking/SendHotelCancellationMail";
            }

            // The loader is shown only after the body has been built, so a JSONException above
            // never leaves it open.
            loaderDialog.show();

            final String requestBody = object.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
                loaderDialog.dismiss();
                if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                    // The message is chosen by transID: 1 gets the ticket text and any other value
                    // the voucher text. An empty or "null" response shows nothing.
                    if (transID == 1) {
                        showAlertDialog(false, getString(R.string.cancel_ticket_msg));
                    } else {
                        showAlertDialog(false, getString(R.string.cancel_voucher_msg));
                    }
                }
            }, error -> {
                loaderDialog.dismiss();

                showRequestError(error);

            }) {
                @NonNull
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    // This request also sends the common search ID from preferences, which the
                    // other requests here do not.
                    params.put("SearchId", PreferenceUtils.getCommonSearchId(getActivity()));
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

            SyncUtils.get().addToRequestQueue(stringRequest, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given page in WebViewActivity; NEW_TASK lets getContext start the activity even
     * when it is not an Activity context.
     */
    private void viewTicket(String url) {
        Intent i = new Intent(getContext(), WebViewActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        startActivity(i);
    }

    /**
     * Shows a message with one OK button; setCancelable(false) means only OK closes it.
     */
    private void showAlertDialog(boolean isError, String msg) {
        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    /**
     * Shows the alert for a failed booking request. If checkAuthError reports that it handled the
     * error, no dialog is shown here, and of the other HTTP errors only status 500 shows one.
     * Without a network response, the network state decides the message: 1 means no network, 2
     * means a timeout, and any other value shows nothing.
     */
    private void showRequestError(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            if (AppUtils.checkAuthError(getActivity(), error)) return;
            if (error.networkResponse.statusCode == 500) {
                showAlertDialog(true, getString(R.string.error_app));
            }
        } else {
            // checkInternetStateError is called again for the second comparison, so the two checks
            // can return different values.
            if (Utils.checkInternetStateError(getActivity(), error) == 1)
                showAlertDialog(true, getString(R.string.error_network));
            else if (Utils.checkInternetStateError(getActivity(), error) == 2)
                showAlertDialog(true, getString(R.string.connection_time_out_error));
        }
    }
}
