/*
 * Fetches the user's sports bookings from a booking service and lists them. onCreateView inflates
 * the layout, binds the two views and sets a vertical layout manager. onViewCreated then builds a
 * blocking loader dialog and starts one POST whose JSON body comes from getParams. The success
 * callback parses the reply with Gson, chooses between the list and the ll_empty placeholder, and
 * attaches a SportsBookingAdapter. The error callback dismisses the loader and picks an alert
 * message from the status code or a connectivity check.
 */
package com.travel.depkey.mybooking;

import android.app.Dialog;
import android.content.Context;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.mybooking.BookFlightDetail;
import com.travel.depkey.model.mybooking.BookingModuleSports;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.model.mybooking.MyBookInfo;
import com.travel.depkey.model.mybooking.RefBookingResponse;
import com.travel.depkey.model.mybooking.mybookingsports.BookingSports;
import com.travel.depkey.model.mybooking.mybookingsports.MyBookSportsInfo;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SportBookingFragment extends Fragment {

    /**
     * Filled by ButterKnife in onCreateView and null before it; the fields are not private because
     * SportBookingFragment_ViewBinding assigns them directly.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

        private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public SportBookingFragment() {

    }

    /**
     * Puts both strings in the argument bundle, which the system keeps when it recreates the
     * fragment, so onCreate can read them back under the same keys.
     */
    public static SportBookingFragment newInstance(String param1, String param2) {
        SportBookingFragment fragment = new SportBookingFragment();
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sport_booking, container, false);
        // Binding must come before the next lines touch mRecyclerView; the returned Unbinder is
        // kept in the unbinder field.
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        return v;
    }

    SportsBookingAdapter mAdapter;
    /**
     * Static, so its value is shared by every instance of this class; onViewCreated sets it back
     * to true each time the view is built.
     */
    public static boolean ISUPCOMING = true;
    BookFlightDetail bookFlightDetail;
    Unbinder unbinder;
    MyBookInfo myBookInfo;
    MyBookHotelInfo bookInfo;
    /**
     * Created in onViewCreated; getCompletedBooking and both callbacks call it directly, so no
     * request may start before that.
     */
    public Dialog loaderDialog;
    RefBookingResponse refBookingResponse;
    View selectedView;
    BookingResponse bookingResponse;
    List<BookingModuleSports.Sports> sportsInfos;

    /**
     * Each response replaces the list, so a load repeated when the view is created again shows
     * each booking once.
     */
    ArrayList<MyBookSportsInfo> alSportsList = new ArrayList();
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A translucent, title-less dialog pinned to the top. With cancelable false the back key
        // cannot close it, so only the response or error callback dismisses it.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);

        ISUPCOMING = true;
        ll_empty.setVisibility(View.GONE);
        getCompletedBooking();

    }

    /**
     * Queues one POST and returns at once; the body is built now from stored preferences, and the
     * listeners below run later with the reply. Each call starts a new request, so calling it
     * again reloads the list.
     */
    private void getCompletedBooking() {
        loaderDialog.show();
        if (loaderDialog != null && !loaderDialog.isShowing()) {
            loaderDialog.show();
        }
        // String.valueOf turns the JSONObject into its compact JSON text; getParams always returns
        // an object, so the body here is never null.
        final String requestBody = String.valueOf(getParams());
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, "https://api.booking-service.example/api/MyBooking/GetUserBooking",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String snapshot) {
                        loaderDialog.dismiss();
                        // An empty body or the literal text null skips parsing entirely and leaves
                        // the list as it was; the loader is still dismissed below.
                        if (!TextUtils.isEmpty(snapshot)) {
                            if (!TextUtils.equals("null", snapshot)) {
                                try {
                                    BookingSports tempResponse = new Gson().fromJson(snapshot,
                                            BookingSports.class);
                                    // If getMyBookSportsInfos returns null, the copy throws
                                    // NullPointerException, the catch below absorbs it, and the
                                    // list stays unchanged.
                                    alSportsList = new ArrayList<>(tempResponse.getMyBookSportsInfos());
                                    // Example: a reply with three bookings shows the list and
                                    // hides the placeholder; a reply with an empty array hides the
                                    // list and shows the placeholder.
                                    if (alSportsList.size() > 0) {
                                        ll_empty.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                    } else {
                                        ll_empty.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    // An adapter is attached only for one or more bookings, so
                                    // with zero the last adapter stays attached but its
                                    // RecyclerView is hidden.
                                    if (alSportsList!=null&&alSportsList.size()>=1) {


                                        mAdapter = new SportsBookingAdapter(getContext(), alSportsList);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (loaderDialog != null && loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loaderDialog.dismiss();
                if (loaderDialog != null && loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
                // A screen already left shows no alert.
                if (!isAdded())
                    return;
                // A networkResponse means the server answered with a status. When
                // AppUtils.checkAuthError returns true nothing more is shown; otherwise only
                // status 500 raises the generic app error, and other statuses show no alert.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(getActivity(), error))
                        return;
                    else if (error.networkResponse.statusCode == 500) {
                        showAlertDialog(true, getString(R.string.error_app));
                    }
                } else {
                    // With no status, the check's result picks the message: 1 gives the network
                    // error and 2 the timeout, and any other value shows nothing. The check runs a
                    // second time when the first result is not 1.
                    if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                        showAlertDialog(true, getString(R.string.error_network));
                    } else if (Utils.checkInternetStateError(getActivity(), error) == 2) {
                        showAlertDialog(true, getString(R.string.connection_time_out_error));
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built each time Volley asks for them, so they carry the token and
                // search id stored in preferences at send time, not at queue time.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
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
        SyncUtils.get().addToRequestQueue(jsonRequest, "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Builds the request body from a nested UserInfo object plus top-level flags. The flags go out
     * as the strings true and false, while IsLoggedIn is a real boolean, and DeviceId appears both
     * inside UserInfo and at the top level. If a put fails, the exception is printed and the
     * object built so far is still returned.
     */
    private JSONObject getParams() {

        JSONObject params = new JSONObject();
        JSONObject userParam = new JSONObject();
        try {
            userParam.put("Name", PreferenceUtils.getName(getActivity()));
            userParam.put("UserName", PreferenceUtils.getEmail(getActivity()));
            userParam.put("IsLoggedIn", PreferenceUtils.isLoggedIn(getActivity()));
            userParam.put("DeviceId", Utils.getDeviceId(getActivity()));
            params.put("UserInfo", userParam);
            params.put("EnableToCancelTicket", "true");
            params.put("EnableToViewVoucher", "true");
            // With TabName all, the request asks for every sports ticket rather than one tab's
            // subset.
            params.put("RequestType", "SportsAllTickets");
            params.put("IsReferenceNumberLogin", "false");
            params.put("TabName", "all");
            params.put("DeviceId", Utils.getDeviceId(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows a dialog that only its OK button can close; it needs an attached activity for its
     * builder and strings.
     */
    private void showAlertDialog(boolean isError, String alertMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(alertMessage)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> dialog.dismiss()).show();
    }   
}
