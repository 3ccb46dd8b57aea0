/*
 * Loads the user's bookings from a booking service, turns the reply into a list of hotel bookings
 * and shows them in a RecyclerView, or shows an empty-state layout when there are none. Once the
 * view exists, onViewCreated builds a loader dialog and calls getBooking. getBooking posts the
 * JSON body from getParams with a bearer token and parses the reply with Gson into
 * bookingResponse. The list adapter calls back into onCancel and onReconfirm with the chosen
 * booking. Each of these first checks the stored membership expiry and then posts either a
 * cancellation-mail request or a reconfirmation request; the reconfirmation opens the returned
 * address in a web view screen. Failures of all three requests become alert dialogs, chosen by
 * HTTP status or by connectivity state.
 */
package com.travel.depkey.mybooking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.R;
import com.travel.depkey.hotel.activity.HotelWebViewActivity;
import com.travel.depkey.model.mybooking.BookFlightDetail;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.model.mybooking.MyBookInfo;
import com.travel.depkey.model.mybooking.RefBookingResponse;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's Callback, so each row's cancel and reconfirm actions arrive here
 * together with that row's booking and the response it came from.
 */
public class HotelBookingFragment extends Fragment implements HotelBookingAdapter.Callback {
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    View selectedView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    HotelBookingAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Hotel rows shown in the list; onViewCreated resets it to an empty list, and it is replaced
     * whenever a parsed reply is filtered.
     */
    List<MyBookHotelInfo> hotelInfos;
    /**
     * Static, so every instance of this fragment in the process shares one value; onViewCreated
     * sets it back to true each time a view is made.
     */
    private static boolean ISUPCOMING = true;
    /**
     * Last booking reply; getBooking sets it from the server, onCancel overwrites it with the
     * response passed by the adapter, and cancelTicket reads user info from it.
     */
    BookingResponse bookingResponse;
    /**
     * cancelTicket reads user info from this instead of bookingResponse when
     * MyBookingActivity.byReference is true.
     */
    RefBookingResponse refBookingResponse;
    MyBookInfo myBookInfo;
    BookFlightDetail bookFlightDetail;
    /**
     * Booking chosen for cancellation; onCancel sets it just before cancelTicket serializes it
     * into the request body.
     */
    MyBookHotelInfo bookInfo;
    /**
     * Loader shown during the booking and cancel requests; it is created in onViewCreated, so
     * getBooking and cancelTicket must not run before that.
     */
    public Dialog loaderDialog;

    public HotelBookingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HotelBookingFragment.
     */
    public static HotelBookingFragment newInstance(String param1, String param2) {
        HotelBookingFragment fragment = new HotelBookingFragment();
        // Values go into the arguments Bundle rather than constructor fields, so the framework can
        // restore them when it recreates the fragment through the empty constructor.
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

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_hotel_booking, container, false);
        // Fills ll_empty and mRecyclerView from rootView; the returned Unbinder clears them again.
        unbinder = ButterKnife.bind(this, rootView);
        // A RecyclerView lays out no rows without a layout manager, so the vertical one is set
        // before any adapter arrives.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(verticalLayoutManager);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Translucent full-screen dialog with no title, pinned to the top; setCancelable(false)
        // stops the back key from closing it while a request is pending.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);

        // State is reset before loading, so a recreated view starts with an empty list and a
        // hidden empty-state layout until the reply decides.
        ISUPCOMING = true;
        hotelInfos = new ArrayList<>();
        ll_empty.setVisibility(View.GONE);

        getBooking();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Rebuilds the adapter from the stored bookingResponse, or returns without touching the list
     * when nothing has been loaded yet.
     */
    private void populateData() {

        if (bookingResponse == null)
            return;

        hotelInfos = BookingFilter.getHotelBookings(bookingResponse);

        if (ISUPCOMING) {
            mAdapter = new HotelBookingAdapter(getContext(), hotelInfos, bookingResponse, this);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            mAdapter = new HotelBookingAdapter(getContext(), hotelInfos, bookingResponse, this);
            mRecyclerView.setAdapter(mAdapter);
        }


    }

    /**
     * Builds the booking-list body: a nested UserInfo object taken from stored preferences, plus
     * flags. The flags are sent as the strings "true" and "false", while IsLoggedIn is a real
     * boolean. The device id appears both inside UserInfo and at the top level.
     */
    private JSONObject getParams() {

        JSONObject UserInfo = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        try {

            UserInfo.put("Name", PreferenceUtils.getName(getActivity()));
            UserInfo.put("UserName", PreferenceUtils.getEmail(getActivity()));
            UserInfo.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getActivity()));
            UserInfo.put("DeviceId", Utils.getDeviceId(getActivity()));
            jsonParams.put("DeviceId", Utils.getDeviceId(getActivity()));
            jsonParams.put("UserInfo", UserInfo);
            jsonParams.put("EnableToCancelTicket", "true");
            jsonParams.put("EnableToViewVoucher", "true");
            jsonParams.put("RequestType", "AllVoucher");
            jsonParams.put("IsReferenceNumberLogin", "false");
            jsonParams.put("TabName", "all");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParams;
    }


    private void getBooking() {

        loaderDialog.show();

        if (loaderDialog != null && !loaderDialog.isShowing()) {
            loaderDialog.show();
        }

        // The body is serialized once here; getBody encodes this same string as UTF-8 each time
        // Volley asks for it.
        final String requestBody = getParams().toString();
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://api.travel-service.example/api/MyBooking/GetUserBooking",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        loaderDialog.dismiss();

                        // An empty body or the literal text null counts as no bookings, and Gson
                        // is not called.
                        if (TextUtils.isEmpty(response) || TextUtils.equals("null", response)) {
                            ll_empty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            Gson gson = new Gson();
                            bookingResponse = gson.fromJson(response, BookingResponse.class);

                            // If parsing gives null, hotelInfos keeps whatever list it already
                            // held, which is the empty list from onViewCreated on a first load.
                            if (bookingResponse != null)
                                hotelInfos = BookingFilter.getHotelBookings(bookingResponse);
                            // A null or zero-size list shows ll_empty; otherwise a new adapter
                            // replaces any earlier one and the list is made visible.
                            if (hotelInfos == null || (hotelInfos != null && hotelInfos.size() <= 0))
                            {
                                ll_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mAdapter = new HotelBookingAdapter(getContext(), hotelInfos, bookingResponse, HotelBookingFragment.this);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                        }

                        // The dialog was already dismissed at the top of onResponse; this guarded
                        // call leaves it closed either way.
                        if (loaderDialog != null && loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    @SuppressWarnings("ALL")
                    public void onErrorResponse(VolleyError error) {
                        // The loader is dismissed before the isAdded check, so it does not stay up
                        // when the screen has gone.
                        loaderDialog.dismiss();
                        if (loaderDialog != null && loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        // A screen already left shows no alert.
                        if (!isAdded())
                            return;

                        // With an HTTP status, nothing more happens when AppUtils.checkAuthError
                        // returns true, and only status 500 shows an alert. Without a status,
                        // Utils.checkInternetStateError returning 1 or 2 picks the network or the
                        // timeout message, and any other value shows nothing.
                        if (error != null && error.networkResponse != null) {
                            if (AppUtils.checkAuthError(getActivity(), error))
                                return;

                            if (error.networkResponse.statusCode == 500)
                                showAlertDialog(true, getString(R.string.error_app));

                        } else if (Utils.checkInternetStateError(getActivity(), error) == 1)
                            showAlertDialog(true, getString(R.string.error_network));
                        else if (Utils.checkInternetStateError(getActivity(), error) == 2)
                            showAlertDialog(true, getString(R.string.connection_time_out_error));
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the access token is read
                // at send time rather than when the request is built.
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext() ));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError
            {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType()
            {
                // Declares JSON to match the body that getBody returns.
                return "application/json; charset=utf-8";
            }
        };

        // Queued with an empty tag on the queue that SyncUtils.get() provides.
        SyncUtils.get().addToRequestQueue(strRequest , "");


    }

    /**
     * Shows the message with a single OK button; because it is not cancelable, only that button
     * closes it.
     */
    private void showAlertDialog(boolean isError, String string) {

        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setMessage(string)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * When CommonFunctions.getDateExpiry returns true for the stored membership expiry, only an
     * alert is shown. Otherwise the booking and response are stored in fields, because
     * cancelTicket reads them from there rather than taking parameters.
     */
    @Override
    public void onCancel(MyBookHotelInfo bookInfo, BookingResponse bookingResponse) {

        if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(getActivity()))) {
            showAlertDialog(false, getString(R.string.continue_services));

        } else {
            this.bookInfo = bookInfo;
            this.bookingResponse = bookingResponse;
            cancelTicket();
        }
    }

    private void cancelTicket() {

        try {

            // serializeNulls writes null fields as explicit JSON nulls, so every key of the user
            // info and voucher reaches the server.
            Gson gson = new GsonBuilder().serializeNulls().create();

            JSONObject jsonParams = new JSONObject();
            // Each model goes through Gson to a string and back into a JSONObject, so it nests as
            // a JSON object rather than as a quoted string.
            jsonParams.put("UserInfo", !MyBookingActivity.byReference ? new JSONObject(gson.toJson(bookingResponse.getUserInfo())) :
                    new JSONObject(gson.toJson(refBookingResponse.getUserInfo())));
            jsonParams.put("HotelVoucherInfo", new JSONObject(gson.toJson(bookInfo)));

            // The loader appears only after the body is built, so a JSONException above leaves it
            // hidden and queues no request.
            loaderDialog.show();

            final String requestBody = jsonParams.toString();
            StringRequest strRequest = new StringRequest(Request.Method.POST,
                    "https://api.travel-service.example/api/MyBooking/SendHotelCancellationMail",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loaderDialog.dismiss();

                            // Any successful reply, whatever its body, shows the cancellation
                            // message.
                            showAlertDialog(false, getString(R.string.cancel_voucher_msg));
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        @SuppressWarnings("ALL")
                        public void onErrorResponse(VolleyError error) {

                            // The error mapping follows getBooking: an auth check, a message for
                            // status 500 only, then connectivity codes 1 and 2.
                            loaderDialog.dismiss();

                            if (error != null && error.networkResponse != null) {
                                if (AppUtils.checkAuthError(getActivity(), error))
                                    return;

                                if (error.networkResponse.statusCode == 500)
                                    showAlertDialog(true, getString(R.string.error_app));

                            } else if (Utils.checkInternetStateError(getActivity(), error) == 1)
                                showAlertDialog(true, getString(R.string.error_network));
                            else if (Utils.checkInternetStateError(getActivity(), error) == 2)
                                showAlertDialog(true, getString(R.string.connection_time_out_error));
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    // Sends the stored common search id as a header alongside the token.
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

            SyncUtils.get().addToRequestQueue(strRequest, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No loader is shown for this request, and nothing is stored in fields; the body is built from
     * the arguments directly.
     */
    @Override
    public void onReconfirm(MyBookHotelInfo bookInfo, BookingResponse bookingResponse) {

        if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(getActivity()))) {
            showAlertDialog(false, getString(R.string.continue_services));

        } else {

            try {

                JSONObject jsonParams = new JSONObject();
                // Amount is sent as a string, PaymentActionID is fixed at 0 and PhoneNumber is
                // empty; email and name come from the response's user info.
                jsonParams.put("Amount", String.valueOf(bookInfo.getTotalAmount()));
                jsonParams.put("Currency", bookInfo.getCurrency());
                jsonParams.put("Email", bookingResponse.getUserInfo().getUserName());
                jsonParams.put("CustomerName", bookingResponse.getUserInfo().getName());
                jsonParams.put("TransactionID", bookInfo.getTransactionID());
                jsonParams.put("TransactionTypeDetailId", bookInfo.getTransactionTypeDetailId());
                jsonParams.put("PaymentActionID", 0);
                jsonParams.put("Transactionststus", bookInfo.getTransactionStatusName());
                jsonParams.put("BookingId", bookInfo.getBookingId());
                jsonParams.put("PhoneNumber", "");
                jsonParams.put("IsApp", true);
                // Culture is the stored Language value, or en when none is stored.
                jsonParams.put("Culture", PreferenceUtils.getSharedValue(getContext(), "Language", "en"));

                final String requestBody = jsonParams.toString();
                StringRequest strRequest = new StringRequest(Request.Method.POST,
                        "https://api.travel-service.example/api/MyBooking/ReconfirmHotelBooking",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // A non-empty reply is taken as an address. Every double quote is
                                // stripped, so a JSON string reply "abc" becomes abc. The result
                                // is passed to HotelWebViewActivity under the extra key url.
                                if (!TextUtils.isEmpty(response)) {
                                    Intent intent = new Intent(getContext(), HotelWebViewActivity.class);
                                    intent.putExtra("url", response.replaceAll("\"", ""));
                                    startActivity(intent);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            @SuppressWarnings("ALL")
                            public void onErrorResponse(VolleyError error) {

                                // Unlike the other two requests, any status other than 500 shows
                                // the network message. A ParseError without a status shows the
                                // no-result message, and only connectivity code 1 is checked.
                                if (error != null && error.networkResponse != null) {
                                    if (AppUtils.checkAuthError(getContext(), error))
                                        return;

                                    if (error.networkResponse.statusCode == 500)

                                        showAlertDialog(false, getResources().getString(R.string.error_app));
                                    else
                                        showAlertDialog(false, getString(R.string.error_network));

                                } else if (error instanceof ParseError) {
                                    showAlertDialog(false, getString(R.string.no_result));
                                } else if (Utils.checkInternetStateError(getContext(), error) == 1)
                                    showAlertDialog(false, getString(R.string.error_network));
                            }
                        }
                ) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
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

                SyncUtils.get().addToRequestQueue(strRequest, "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
