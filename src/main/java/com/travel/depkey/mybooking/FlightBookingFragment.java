/*
 * Loads the signed-in user's flight bookings into a list and handles the cancel and reconfirm
 * actions for one chosen booking. When the view is created, it builds a blocking loader dialog and
 * posts a JSON description of the user to the booking endpoint. The reply is parsed with Gson,
 * reduced to flight entries by BookingFilter, and shown in the RecyclerView, or the empty layout
 * is shown instead. Row actions come back through onCancel or onReconfirm. After a membership
 * expiry check, these store the chosen booking and response in fields. Then getFlightDetails
 * fetches the selected ticket and passes control to cancelTicket or reconfirmBooking based on a
 * type code. Those later steps read the shared fields bookInfo, bookingResponse and
 * bookFlightDetail, so they rely on being called in that order.
 */
package com.travel.depkey.mybooking;

import android.app.Activity;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.FlightWebActivity;
import com.travel.depkey.model.mybooking.BookFlightDetail;
import com.travel.depkey.model.mybooking.BookingResponse;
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

public class FlightBookingFragment extends Fragment implements FlightBookingAdapter.Callback {

    /**
     * Bundle keys for the two factory arguments; onCreate reads the values back under the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance of this fragment shares it; onViewCreated sets it back to true
     * each time a view is built, and populateData reads it.
     */
    private static boolean ISUPCOMING = true;
    FlightBookingAdapter mAdapter;

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Rows handed to the adapter; each successful list reply with a parsed response replaces it
     * with the filtered flight entries.
     */
    List<MyBookInfo> flightInfos;
    public Dialog loaderDialog;
    /**
     * Last booking response. onCancel and onReconfirm overwrite it with the one the adapter passes
     * back, and reconfirmBooking and cancelTicket read its user info.
     */
    BookingResponse bookingResponse;
    /**
     * Read by cancelTicket in place of bookingResponse when MyBookingActivity.byReference is true.
     */
    RefBookingResponse refBookingResponse;
    /**
     * Detail record parsed from the SelectedTicket reply; it must be set before cancelTicket runs.
     */
    BookFlightDetail bookFlightDetail;
    /**
     * Booking chosen in the list; getFlightDetails and reconfirmBooking read its transaction
     * fields.
     */
    MyBookInfo bookInfo;

    public FlightBookingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FlightBookingFragment.
     */
    public static FlightBookingFragment newInstance(String param1, String param2) {
        // Passing values through setArguments rather than the constructor lets them survive the
        // framework recreating the fragment with the empty constructor.
        FlightBookingFragment fragment = new FlightBookingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flight_booking, container, false);
        // Fills mRecyclerView and ll_empty from the inflated view; they are usable only after this
        // call.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The loader is not cancelable, so the back key cannot close it while a request runs; only
        // the response and error callbacks dismiss it.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);

        // Reset here because the static flag outlives any single instance.
        ISUPCOMING = true;
        // Starts empty. If Gson yields no response object, the size check below sees this empty
        // list and shows the empty layout.
        flightInfos = new ArrayList<>();
        // Kept hidden until the first reply decides between the list and the empty layout.
        ll_empty.setVisibility(View.GONE);
        getBooking();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Posts the list request and fills the screen from the reply. The body from getParams goes out
     * as UTF-8 JSON, with a bearer token header taken from stored preferences.
     */
    private void getBooking() {
        loaderDialog.show();
        if (loaderDialog != null && !loaderDialog.isShowing())
            loaderDialog.show();
        // String.valueOf on a JSONObject gives its compact JSON text; getParams always returns an
        // object, so requestBody is not null here.
        String requestBody = String.valueOf(getParams());
        StringRequest bookingRequest = new StringRequest(Request.Method.POST, "https://api.travel-service.example/api/MyBooking/GetUserBooking",
                response -> {
                    loaderDialog.dismiss();
                    // An empty reply and the literal text "null" are both treated as no bookings.
                    if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                        bookingResponse = new Gson().fromJson(response, BookingResponse.class);
                        if (bookingResponse != null) {
                            flightInfos = BookingFilter.getFlightBookings(bookingResponse);
                        }
                        if (flightInfos != null && flightInfos.size() > 0) {
                            ll_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // A new adapter is built for each reply. It receives the full response
                            // and this fragment as its callback, so row actions arrive at onCancel
                            // and onReconfirm with that response.
                            mAdapter = new FlightBookingAdapter(getContext(), flightInfos, bookingResponse, this);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    if (loaderDialog != null && loaderDialog.isShowing())
                        loaderDialog.dismiss();
                }, error -> {
            loaderDialog.dismiss();
            if (loaderDialog != null && loaderDialog.isShowing())
                loaderDialog.dismiss();
            // Status codes, auth checks and connection states are sorted into alerts by
            // showRequestError.
            showRequestError(error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it performs the request, so the token is read at
                // send time rather than when the request object is built.
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
                return headers;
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
        // The call returns at once; the response or error lambda runs later, after the request
        // completes.
        SyncUtils.get().addToRequestQueue(bookingRequest, "");

    }

    /**
     * Builds the list request body. It nests a UserInfo object taken from preferences and adds
     * flags sent as the strings "true" or "false", while IsLoggedIn inside UserInfo is a JSON
     * boolean. Shape: {"DeviceId":…, "UserInfo":{"Name":…, "UserName":<email>, "IsLoggedIn":true,
     * "DeviceId":…}, "RequestType":"AllTickets", "TabName":"all", …}.
     */
    private JSONObject getParams() {
        JSONObject userInfo = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            userInfo.put("Name", PreferenceUtils.getName(getActivity()));
            userInfo.put("UserName", PreferenceUtils.getEmail(getActivity()));
            userInfo.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getActivity()));
            userInfo.put("DeviceId", Utils.getDeviceId(getActivity()));
            // The device id is sent both at the top level and inside UserInfo.
            body.put("DeviceId", Utils.getDeviceId(getActivity()));
            body.put("UserInfo", userInfo);
            body.put("EnableToCancelTicket", "true");
            body.put("EnableToViewVoucher", "true");
            body.put("RequestType", "AllTickets");
            body.put("IsReferenceNumberLogin", "false");
            body.put("TabName", "all");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * Rebuilds the adapter from the stored bookingResponse without a network call; it does nothing
     * until a response has been stored.
     */
    private void populateData() {
        if (bookingResponse == null) return;
        flightInfos = BookingFilter.getFlightBookings(bookingResponse);
        if (ISUPCOMING) {
            mAdapter = new FlightBookingAdapter(getContext(), flightInfos, bookingResponse, this);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            mAdapter = new FlightBookingAdapter(getContext(), flightInfos, bookingResponse, this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Fetches the full record for bookInfo's transaction from the same endpoint, with RequestType
     * SelectedTicket. bookInfo must already be set. No loader is shown, and failures show the same
     * alerts as the list request.
     */
    private void getFlightDetails(final String type) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("Name", PreferenceUtils.getName(getActivity()));
            userInfo.put("UserName", PreferenceUtils.getEmail(getActivity()));
            userInfo.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getActivity()));
            JSONObject body = new JSONObject();
            body.put("TransactionId", bookInfo.getTransactionId());
            // Unlike the list body, this one carries no DeviceId or flags; TransactionId picks the
            // single record.
            body.put("RequestType", "SelectedTicket");
            body.put("UserInfo", userInfo);
            String requestBody = String.valueOf(body);
            StringRequest bookingRequest = new StringRequest(Request.Method.POST, "https://api.travel-service.example/api/MyBooking/GetUserBooking",
                    response -> {
                        if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                            bookFlightDetail = new Gson().fromJson(response, BookFlightDetail.class);
                            // Type "1" leads to cancellation and any other value to
                            // reconfirmation. Both need bookFlightDetail, which is set just above.
                            // An empty or "null" reply runs neither and shows nothing.
                            if (type.equalsIgnoreCase("1"))
                                cancelTicket();
                            else
                                reconfirmBooking(bookFlightDetail);
                        }
                    }, error -> {
                showRequestError(error);
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    return headers;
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
            SyncUtils.get().addToRequestQueue(bookingRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts payment details for the chosen booking to the reconfirm endpoint and opens the
     * returned address in FlightWebActivity. Amount and transaction fields come from bookInfo,
     * currency from the detail record, and email and name from bookingResponse's user info.
     */
    private void reconfirmBooking(BookFlightDetail bookFlightDetail) {
        try {
            JSONObject body = new JSONObject();
            // The amount is sent as text, not as a JSON number.
            body.put("Amount", String.valueOf(bookInfo.getTotalAmount()));
            body.put("Currency", bookFlightDetail.getFlightTicketInfo().getBaseCurrency());
            body.put("Email", bookingResponse.getUserInfo().getUserName());
            body.put("CustomerName", bookingResponse.getUserInfo().getName());
            body.put("TransactionID", bookInfo.getTransactionId());
            body.put("TransactionTypeDetailId", bookInfo.getTransactionTypeDetailId());
            body.put("PaymentActionID", 1);
            body.put("Transactionststus", bookInfo.getTransactionStatusText());
            body.put("BookingId", bookInfo.getBookingId());
            body.put("PhoneNumber", "");
            body.put("IsApp", true);
            // Culture falls back to "en" when no Language value is stored.
            body.put("Culture", PreferenceUtils.getSharedValue(getContext(), "Language", "en"));
            String requestBody = String.valueOf(body);
            StringRequest bookingRequest = new StringRequest(Request.Method.POST, "https://api.travel-service.example/api/MyBooking/ReconfirmFlightBooking",
                    response -> {
                        if (!TextUtils.isEmpty(response)) {
                            Intent intent = new Intent(getContext(), FlightWebActivity.class);
                            // The reply arrives as a JSON string literal; removing every double
                            // quote turns it into the bare address, along with any quotes inside
                            // it.
                            intent.putExtra("url", response.replaceAll("\"", ""));
                            startActivity(intent);
                        }

                    }, error -> {
                // This handler sorts errors differently from showRequestError. Any status other
                // than 500 shows error_network, a ParseError shows no_result, and only connection
                // state 1 shows an alert.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(getContext(), error)) return;
                    if (error.networkResponse.statusCode == 500)
                        showAlertDialog(false, getResources().getString(R.string.error_app));
                    else
                        showAlertDialog(false, getString(R.string.error_network));
                } else if (error instanceof ParseError) {
                    showAlertDialog(false, getString(R.string.no_result));
                } else if (Utils.checkInternetStateError(getContext(), error) == 1) {
                    showAlertDialog(false, getString(R.string.error_network));
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
                    return headers;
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
            SyncUtils.get().addToRequestQueue(bookingRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal alert with one OK button; it is not cancelable, so only OK closes it.
     */
    private void showAlertDialog(boolean isError, String msg) {
        new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (arg0, arg1) -> {
                    arg0.dismiss();
                }).show();
    }


    private void cancelTicket() {
        try {
            // serializeNulls writes null fields as explicit JSON nulls, so every key of the user
            // and ticket objects reaches the server.
            Gson gson = new GsonBuilder().serializeNulls().create();
            JSONObject detailInfo = new JSONObject();
            detailInfo.put("UserInfo",
                    !MyBookingActivity.byReference ? new JSONObject(gson.toJson(bookingResponse.getUserInfo())) : new JSONObject(gson.toJson(refBookingResponse.getUserInfo())));
            detailInfo.put("FlightTicketInfo", new JSONObject(gson.toJson(bookFlightDetail.getFlightTicketInfo())));
            // The loader is shown only after the body is built, so a JSONException above leaves it
            // hidden.
            loaderDialog.show();
            String requestBody = String.valueOf(detailInfo);
            StringRequest bookingRequest = new StringRequest(Request.Method.POST, "https://api.travel-service.example/api/MyBooking/SendCancellationMail",
                    response -> {
                        loaderDialog.dismiss();
                        if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                            showAlertDialog(false, getString(R.string.cancel_ticket_msg));
                        }
                    }, error -> {
                loaderDialog.dismiss();
                showRequestError(error);
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
                    // Only this request adds the stored common search id as a SearchId header.
                    headers.put("SearchId", PreferenceUtils.getCommonSearchId(getContext()));
                    return headers;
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
            SyncUtils.get().addToRequestQueue(bookingRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCancel(MyBookInfo bookInfo, BookingResponse bookingResponse) {
        // When getDateExpiry returns true for the stored membership expiry value, only the
        // continue_services alert shows; nothing is stored or requested.
        if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(getActivity())))
            showAlertDialog(false, getString(R.string.continue_services));
        else {
            // Both are stored before the request because getFlightDetails, cancelTicket and
            // reconfirmBooking read these fields, not parameters.
            this.bookInfo = bookInfo;
            this.bookingResponse = bookingResponse;
            // "1" makes getFlightDetails continue to cancelTicket.
            getFlightDetails("1");
        }
    }

    @Override
    public void onReconfirm(MyBookInfo bookInfo, BookingResponse bookingResponse) {
        if (CommonFunctions.getDateExpiry(PreferenceUtils.getMemberShipExpiry(getActivity())))
            showAlertDialog(false, getString(R.string.continue_services));
        else {
            this.bookInfo = bookInfo;
            this.bookingResponse = bookingResponse;
            // "2", like any value other than "1", makes getFlightDetails continue to
            // reconfirmBooking.
            getFlightDetails("2");
        }
    }

    /**
     * Shows the alert for a failed booking request. When a status code is present, checkAuthError
     * runs first and ends handling if it returns true. After that only status 500 shows an alert;
     * other codes show nothing. Without a response, state 1 shows error_network and state 2 shows
     * the timeout message.
     */
    private void showRequestError(VolleyError error) {
        // A screen already left shows no alert.
        if (!isAdded())
            return;
        if (error != null && error.networkResponse != null) {
            if (AppUtils.checkAuthError(getActivity(), error)) return;
            if (error.networkResponse.statusCode == 500)
                showAlertDialog(true, getString(R.string.error_app));
        } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
            showAlertDialog(true, getString(R.string.error_network));
        } else if (Utils.checkInternetStateError(getActivity(), error) == 2) {
            showAlertDialog(true, getString(R.string.connection_time_out_error));
        }
    }
}
