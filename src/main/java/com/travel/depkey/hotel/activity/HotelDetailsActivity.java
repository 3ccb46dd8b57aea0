/*
 * Shows one hotel's details for a search and lets the user pick rooms to book, either now or with
 * pay later. On create it either posts the stored hotel and search request to the hotel-detail
 * endpoint with Volley, or, for a deal, parses a JSON string already held in CommonFunctions. On
 * success both paths build the image slider, header and room lists from the resulting
 * HotelDetails. Room clicks update shared counters, a running price and per-list chosen ids, and
 * booking writes the choice to preferences and static fields before opening HotelPaxActivity.
 * Three tabs switch between rooms, amenities and a Google map that is created on first use and
 * marks the hotel.
 */
package com.travel.depkey.hotel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.hotel.HotelFilter;
import com.travel.depkey.hotel.adapter.ImageSlideAdapter;
import com.travel.depkey.hotel.dialog.CancellationDialog;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.HotelDetails;
import com.travel.depkey.model.hotel.Image;
import com.travel.depkey.model.hotel.RequestInfo;
import com.travel.depkey.model.hotel.RoomDetail;
import com.travel.depkey.model.hotel.RoomTypeDetail;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the image adapter's callback, the marker click listener and the map-ready callback, so
 * all three events come back into this activity and read the same hotelDetails field.
 */
public class HotelDetailsActivity extends BaseActivity implements ImageSlideAdapter.Callback, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Set by populateData from the hotel name; because it is static, it keeps the value from the
     * last hotel shown on any instance.
     */
    public static String strHotelName;
    /**
     * Set by setHeaderData from the hotel's geo point strings; an empty latitude or longitude
     * string becomes 0.
     */
    public static double lat, lon;
    /**
     * Marker position built from lat and lon in setHeaderData and read by addMarkersToMap, so the
     * header must be filled before the map is ready; onMapReady builds its own point for the
     * camera.
     */
    private static LatLng HOTEL;
    /**
     * Assigned in onBookClick to the details being booked, after the selected room id has been set
     * on its hotel.
     */
    public static HotelDetails hotelDetails_;
    /**
     * Room and night counts copied from the request in setHeaderData, kept apart from the instance
     * roomCount used by the click logic.
     */
    public static int roomCount_;
    public static int nightCount;
    /**
     * Parsed from the request strings by Utils.getDateFromString in setHeaderData and formatted
     * there for the header and date fields.
     */
    public static Date checkInDate, checkOutDate;
    /**
     * Written by onBookClick: zeroed first, then set to the price passed in for this booking.
     */
    public static double hotelTotalPrice;
    /**
     * The views below are bound by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.tv_rooms)
    CustomTextView tvRoom;
    @BindView(R.id.tv_checkin_date)
    CustomTextView tvSubTitle;
    @BindView(R.id.tv_Hotel_city)
    CustomTextView tvTitle;
    @BindView(R.id.ll_select_rooms)
    LinearLayout ll_select_rooms;
    @BindView(R.id.tv_select_rooms)
    CustomTextView tv_select_rooms;
    @BindView(R.id.ll_hotel_amenities)
    LinearLayout ll_hotel_amenities;
    @BindView(R.id.tv_hotel_amenties)
    CustomTextView tv_hotel_amenties;
    @BindView(R.id.tv_details_title)
    CustomTextView tv_details_title;
    @BindView(R.id.tv_map)
    CustomTextView tv_map;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.llFacility)
    LinearLayout llFacility;
    @BindView(R.id.flFacility)
    FlowLayout flFacility;
    @BindView(R.id.llRoom)
    LinearLayout llRoom;
    @BindView(R.id.tv_hotel_location)
    CustomTextView tv_hotel_location;
    @BindView(R.id.tv_hotel_name)
    CustomTextView tv_hotel_name;
    @BindView(R.id.tv_hotel_fax)
    CustomTextView tv_hotel_fax;
    @BindView(R.id.tv_hotel_phone)
    CustomTextView tv_hotel_phone;
    @BindView(R.id.tv_hotel_mail)
    CustomTextView tv_hotel_mail;
    @BindView(R.id.tv_image_count)
    CustomTextView tv_image_count;
    @BindView(R.id.rb_hotel_ratng)
    RatingBar rbRating;
    @BindView(R.id.tv_hotel_desc)
    CustomTextView tv_hotel_desc;
    @BindView(R.id.btn_seemore)
    CustomButton btn_seemore;
    @BindView(R.id.btn_continue)
    CustomButton btnContinue;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.tv_check_in_date)
    CustomTextView tv_check_in_date;
    @BindView(R.id.tv_check_out_date)
    CustomTextView tv_check_out_date;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    /**
     * Null until onMapReady stores the map; onMapClick checks it to decide whether setUpMap runs
     * again.
     */
    private GoogleMap mMap;
    private ViewPager mViewPager;
    /**
     * Image count and the next page the auto-slide shows; currentPage wraps to 0 when it reaches
     * NUM_PAGES.
     */
    private int NUM_PAGES = 0;
    private int currentPage = 0;
    /**
     * Created in setUpImageSlide and cancelled in onDestroy so the periodic task stops with the
     * screen.
     */
    private Timer swipeTimer;
    /**
     * Points at the latest instance of this screen, set in onCreate.
     */
    public static HotelDetailsActivity hotelDetailsActivity;
    /**
     * Parsed details for this screen; every room builder, populateData, the cancellation request
     * and the map read from it, so it must be set before any of them runs.
     */
    HotelDetails hotelDetails;
    /**
     * hotel is the search result sent in the detail request; cancellationHotel holds the last
     * parsed cancellation-policy response.
     */
    Hotel hotel, cancellationHotel;
    RequestInfo requestInfo;
    /**
     * Running sum of room prices inside one combination option, reset to 0 at the start of each
     * option in populateRoom; onBookClick also forwards it as total_price.
     */
    double roomPrice = 0;
    /**
     * roomCount is the requested number of rooms. payLaterRoomCount is only assigned in the
     * per-room-type branch of populateRoom and stays 0 elsewhere, so the Pay later buttons of the
     * all-rooms lists book at once.
     */
    int roomCount = 0, payLaterRoomCount = 0;
    /**
     * Number of rooms currently picked with Choose and with Pay later; the continue bar appears
     * when a pick brings the count up to the matching room count.
     */
    int roomClickCount = 0, payLaterRoomClickCount = 0;
    /**
     * Total of picked room prices: a room's fare is added on a pick and subtracted on Change, or
     * the field is set to one room's price for a direct booking.
     */
    double hotelPrice = 0;
    boolean isDeal;
    /**
     * Picked room id per room list, indexed by that list's view id 0 to 4; a list whose pick was
     * undone holds -1 and an untouched slot stays null.
     */
    String[] selectRoomIds = new String[5];
    String[] payLaterSelectRoomIds = new String[5];
    boolean expandable = true;
    /**
     * Header texts shown on this screen and forwarded to HotelPaxActivity as extras.
     */
    String title, subTitle;
    SimpleDateFormat sdfPrint;
    Dialog dialogProgressLoader;
    Unbinder unbinder;
    /**
     * Mode of the last handled booking click: false after a Choose click, true after a Pay later
     * click. It decides which id array onContinueClick reads and is saved to preferences by
     * onBookClick.
     */
    boolean isPayLater = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details);
        CommonFunctions.loadAssets(this);
        // Publishes this instance through the static field before the views are bound.
        hotelDetailsActivity = this;
        // Binding must come before any code below touches the annotated views, including
        // setHeaderData on the deal path.
        unbinder = ButterKnife.bind(this);

        mViewPager = findViewById(R.id.vf_gallery);
        // Progress dialog with a translucent theme and no title bar, pinned to the top and not
        // dismissable with back.
        dialogProgressLoader = new Dialog((this), android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressLoader.getWindow().setGravity(Gravity.TOP);
        dialogProgressLoader.setContentView(R.layout.hotel_dialog_loader);
        dialogProgressLoader.setCancelable(false);
        // A deal arrives with its details already fetched; any other entry depends on
        // HotelResultActivity having set its static hotel and requestInfo.
        isDeal = getIntent().getBooleanExtra("isDeal", false);
        if (!isDeal) {
            hotel = HotelResultActivity.hotel;
            requestInfo = HotelResultActivity.requestInfo;
            // Everything else for this path is built in the response callback of the request.
            getHotelDetails();
        } else {
            String marketLinkeResponse = CommonFunctions.marketLinKeResponse;

            // The deal JSON already holds the selected hotel and the request, so no network call
            // is made; facilities are not populated on this path.
            hotelDetails = new Gson().fromJson(marketLinkeResponse, HotelDetails.class);
            hotel = hotelDetails.getSelectedHotel();
            requestInfo = hotelDetails.getRequestInfo();

            // Set before setHeaderData so the header's room text and the click logic use the
            // request's room count.
            roomCount = hotelDetails.getRequestInfo().getRoomCount();

            setHeaderData();
            // A non-empty errorInfo shows the message, and OK closes the screen.
            if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getErrorInfo())) {
                if (hotelDetails.getSelectedHotel() != null && hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null) {
                    setUpImageSlide(hotelDetails.getSelectedHotel().getImages().getImage());
                }
                populateRoom();

            } else
                showAlertDialog(true, hotelDetails.getSelectedHotel().getErrorInfo());
        }
    }

    /**
     * Fills the title bar, the date fields and the static search values from hotelDetails, and
     * does nothing while hotelDetails is null.
     */
    private void setHeaderData() {
        if (hotelDetails != null) {
            // The pattern gives a two-digit day, a short English month and a four-digit year
            // regardless of the device locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

            checkInDate = Utils.getDateFromString(hotelDetails.getRequestInfo().getCheckInDate());
            checkOutDate = Utils.getDateFromString(hotelDetails.getRequestInfo().getCheckOutDate());
            roomCount_ = hotelDetails.getRequestInfo().getRoomCount();
            nightCount = hotelDetails.getRequestInfo().getNoOfNights();

            // A deal has no caller-supplied title, so the destination city from the request is
            // used.
            if (isDeal) {
                title = hotelDetails.getRequestInfo().getDestinationCity();
            } else title = getIntent().getStringExtra("title");

            subTitle = getIntent().getStringExtra("subTitle");
            // A non-numeric coordinate throws from Double.parseDouble; on the result path that
            // exception reaches the response catch and shows the retry alert that closes the
            // screen.
            lat = !TextUtils.isEmpty(hotelDetails.getSelectedHotel().getGeoPoint().getLatitude()) ? Double.parseDouble(hotelDetails.getSelectedHotel().getGeoPoint().getLatitude()) : 0;
            lon = !TextUtils.isEmpty(hotelDetails.getSelectedHotel().getGeoPoint().getLongitude()) ? Double.parseDouble(hotelDetails.getSelectedHotel().getGeoPoint().getLongitude()) : 0;
            HOTEL = new LatLng(lat, lon);

            // The date range replaces the intent subtitle read above; when the Arabic language
            // setting is active the check-out date is written first.
            subTitle = inputFormat.format(checkInDate) + " - " + inputFormat.format(checkOutDate);
            if(CommonFunctions.lang.equals("ar"))
                subTitle = inputFormat.format(checkOutDate) + " - " + inputFormat.format(checkInDate);

            tvTitle.setText(title);
            tvSubTitle.setText(subTitle);
            tv_check_in_date.setText(inputFormat.format(checkInDate));
            tv_check_out_date.setText(inputFormat.format(checkOutDate));
            // Uses the instance roomCount, which both callers set before this runs.
            tvRoom.setText(roomCount + " " + getString(R.string.rooms));
        }
    }

    /**
     * Posts the stored hotel and request to the detail endpoint and, on a usable response, builds
     * the slider, facilities, rooms and header in that order. A failure ends in an alert whose OK
     * closes the screen. The exceptions are auth errors, which AppUtils.checkAuthError handles,
     * and HTTP errors other than 500, which show nothing.
     */
    void getHotelDetails() {
        try {
            // The guard avoids calling show on a loader that is already visible.
            if (!loaderDialog.isShowing())
                loaderDialog.show();
            // The body is built once here and sent by getBody below.
            String body = String.valueOf(getJsonObject());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-host.example/api/Hotel/GetHotelDetail",
                    response -> {
                        if (loaderDialog.isShowing())
                            loaderDialog.dismiss();
                        Log.e("HotelDetailsActivity", "response==" + response);
                        // An empty body and any exception while parsing or building views both end
                        // in the retry alert that closes the screen.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                hotelDetails = new Gson().fromJson(response, HotelDetails.class);
                                // A response without a selected hotel throws a
                                // NullPointerException here, and the catch below turns it into the
                                // retry alert.
                                if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getErrorInfo())) {
                                    if (hotelDetails.getSelectedHotel() != null && hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null) {
                                        setUpImageSlide(hotelDetails.getSelectedHotel().getImages().getImage());
                                    }
                                    // Facilities and roomCount are filled whether or not the
                                    // hotel has images.
                                    HotelFilter.populateFacility(HotelDetailsActivity.this, hotelDetails.getSelectedHotel(), llFacility, flFacility);
                                    // Must precede populateRoom, whose multi-room click logic
                                    // compares pick counts with it.
                                    roomCount = hotelDetails.getRequestInfo().getRoomCount();
                                    populateRoom();
                                    // The header runs after the rooms have been built; the rooms
                                    // take their night count from this hotel's request.
                                    setHeaderData();
                                } else
                                    showAlertDialog(true, hotelDetails.getSelectedHotel().getErrorInfo());
                            } catch (Exception e) {
                                e.printStackTrace();
                                showAlertDialog(true, getString(R.string.please_try_again_later));
                            }
                        } else
                            showAlertDialog(true, getString(R.string.please_try_again_later));
                    }, error -> {
                Log.e("HotelDetailsActivity", "VolleyError==" + error);
                if (loaderDialog.isShowing())
                    loaderDialog.dismiss();
                // With an HTTP response, auth failures are handled by AppUtils and stop here,
                // status 500 shows the app error, and other codes show nothing.
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(this, error)) return;
                    else if (error.networkResponse.statusCode == 500)
                        showAlertDialog(true, getString(R.string.error_app));
                } else if (Utils.checkInternetStateError(this, error) == 1) {
                    showAlertDialog(true, getString(R.string.error_network));
                } else if (Utils.checkInternetStateError(this, error) == 2) {
                    showAlertDialog(true, getString(R.string.connection_time_out_error));
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelDetailsActivity.this));
                    headers.put("SearchId", PreferenceUtils.getSearchId(HotelDetailsActivity.this));
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the JSON as UTF-8 bytes to match the charset declared in the content
                    // type.
                    return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Queued with an empty tag through the shared SyncUtils queue; the callbacks above run
            // when it completes.
            SyncUtils.get().addToRequestQueue(stringRequest, "");
        } catch (Exception e) {
            // Only errors while building or queuing the request land here; network failures go to
            // the error listener.
            Log.e("Exception", e.toString());
        }
    }

    @OnClick(R.id.ivHome)
    public void onHomeClick() {
        // Home is started before finishAffinity, so it remains once this activity and those below
        // it in the task are finished.
        startActivity(new Intent(this, HomeActivity.class));
        finishAffinity();
    }

    @OnClick(R.id.ll_select_rooms)
    public void onSelectedRoomsClick() {
        // Tab switch: shows only the room panel and bolds its label. Its indicator takes the hotel
        // theme colour, while the other two go light grey with a minimum height of 1.
        findViewById(R.id.llRoom).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_amenties).setVisibility(View.GONE);
        findViewById(R.id.ll_map_view).setVisibility(View.GONE);
        tv_select_rooms.setTypeface(null, Typeface.BOLD);
        tv_hotel_amenties.setTypeface(null, android.graphics.Typeface.NORMAL);
        tv_map.setTypeface(null, android.graphics.Typeface.NORMAL);

        findViewById(R.id.v_overview).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_overview).setMinimumHeight(1);
        findViewById(R.id.v_select_room).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
        findViewById(R.id.v_location).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_location).setMinimumHeight(1);
    }

    @OnClick(R.id.tv_hotel_amenties)
    public void onOverViewClick() {
        // Same tab pattern, with the amenities panel visible and its indicator coloured.
        findViewById(R.id.llRoom).setVisibility(View.GONE);
        findViewById(R.id.ll_amenties).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_map_view).setVisibility(View.GONE);
        tv_select_rooms.setTypeface(null, android.graphics.Typeface.NORMAL);
        tv_hotel_amenties.setTypeface(null, Typeface.BOLD);
        tv_map.setTypeface(null, android.graphics.Typeface.NORMAL);

        findViewById(R.id.v_overview).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
        findViewById(R.id.v_select_room).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_select_room).setMinimumHeight(1);
        findViewById(R.id.v_location).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_location).setMinimumHeight(1);
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }

    /**
     * The map is requested on a tab click until it is ready.
     */
    @OnClick(R.id.tv_map)
    public void onMapClick() {
        if (mMap == null) setUpMap();
        // Same panel and indicator pattern as the other tabs, with the map panel shown.
        findViewById(R.id.llRoom).setVisibility(View.GONE);
        findViewById(R.id.ll_amenties).setVisibility(View.GONE);
        findViewById(R.id.ll_map_view).setVisibility(View.VISIBLE);
        tv_select_rooms.setTypeface(null, android.graphics.Typeface.NORMAL);
        tv_hotel_amenties.setTypeface(null, android.graphics.Typeface.NORMAL);
        tv_map.setTypeface(null, Typeface.BOLD);

        findViewById(R.id.v_overview).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_overview).setMinimumHeight(1);
        findViewById(R.id.v_select_room).setBackgroundColor(getResources().getColor(R.color.light_grey));
        findViewById(R.id.v_select_room).setMinimumHeight(1);
        findViewById(R.id.v_location).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
    }

    /**
     * Looks up the map fragment in the layout and requests the map asynchronously, with onMapReady
     * receiving it; without Google Play services nothing is requested and mMap stays null.
     */
    private void setUpMap() {
        if (isGooglePlayServicesAvailable(this)) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Returns true only when Google Play services report SUCCESS. When the error is one the user
     * can resolve, it also shows the library's error dialog with request code 2404.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the room section from the rooms ordered by HotelFilter.sortRoomByPrice. Combination
     * hotels get one block per allocation option with a combined price, except API id 29, whose
     * rooms are all listed. Other hotels get one list per requested room type with that type's
     * option ids, except API id 68, whose rooms all go into one list. Nothing is built when the
     * hotel has no room details.
     */
    private void populateRoom() {
        // Container for the combination paths; it is inflated without a parent, so it only appears
        // once added to llRoom.
        View view = getLayoutInflater().inflate(R.layout.layout_detail_room, null);
        LinearLayout llRoomList = view.findViewById(R.id.llRoomList);
        Hotel selectedHotel = hotelDetails.getSelectedHotel();
        if (selectedHotel.getRoomDetails() != null) {
            final List<RoomDetail> roomDetails = HotelFilter.sortRoomByPrice(hotelDetails.getSelectedHotel().getRoomDetails());

            if (selectedHotel.isCombination()) {
                if (selectedHotel.getApiId() == 29) {
                    setRooms(roomDetails, llRoomList);
                    llRoom.addView(view);
                } else {
                    if (selectedHotel.getAllocationDetails() != null && selectedHotel.getAllocationDetails().getOptions().size() > 0) {
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // One vertical layout per allocation option, tagged with the option's room
                        // ids joined by Utils.convertLongArrayToString.
                        final LinearLayout linerLayout[] = new LinearLayout[selectedHotel.getAllocationDetails().getOptions().size()];
                        for (int j = 0; j < linerLayout.length; j++) {
                            linerLayout[j] = new LinearLayout(this);
                            linerLayout[j].setLayoutParams(param);
                            linerLayout[j].setOrientation(LinearLayout.VERTICAL);
                            linerLayout[j]
                                    .setTag(Utils.convertLongArrayToString(selectedHotel.getAllocationDetails().getOptions().get(j).getIds()));
                            // Reset per option so each option's total starts from zero.
                            roomPrice = 0;
                            final List<Long> ids = selectedHotel.getAllocationDetails().getOptions().get(j).getIds();
                            // For each id of the option, the matching room is inflated, so rows
                            // follow the option's id order rather than the price order.
                            for (Long roomId : ids) {
                                for (int m = 0; m < roomDetails.size(); m++) {
                                    final RoomDetail roomDetail = roomDetails.get(m);
                                    if (roomId == roomDetail.getRoomUniqueId()) {

                                        final View v = getLayoutInflater().inflate(R.layout.hotel_details_item, null);

                                        hotelDetails.getSelectedHotel().getRoomDetails().get(m).getRoomCode();
                                        ImageView ivHotelImage = v.findViewById(R.id.iv_hotel_img);
                                        // Image order: the placeholder is set first, then the
                                        // hotel's first image, then any room-specific image whose
                                        // room code matches this room. A hotel image path that is
                                        // not a valid URL gets a fixed image host prefix.
                                        ivHotelImage.setImageResource(R.mipmap.ic_hotel_placeholder);
                                        if (hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null && hotelDetails.getSelectedHotel().getImages().getImage().size() > 0) {
                                            Glide.with(getApplicationContext())
                                                    .load(URLUtil.isValidUrl(hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl()) ? hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl() : "http://cdn.image-host.example/GiataImages/" + hotelDetails.getSelectedHotel().getImages().getImage()
                                                            .get(0).getUrl())
                                                    .placeholder(R.mipmap.ic_hotel_placeholder)
                                                    .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
                                        } else {
                                            ivHotelImage.setImageResource(R.mipmap.ic_no_image);
                                        }

                                        if (hotelDetails.getSelectedHotel().getRoomSpecificImage() != null) {
                                            for (int i = 0; i < hotelDetails.getSelectedHotel().getRoomSpecificImage().size(); i++) {
                                                if (hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getRoomCode().equals(hotelDetails.getSelectedHotel().getRoomDetails().get(m).getRoomCode()))
                                                    Glide.with(getApplicationContext())
                                                            .load(hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getPath())
                                                            .placeholder(R.mipmap.ic_hotel_placeholder)
                                                            .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
                                            }
                                        } else {
                                            ivHotelImage.setImageResource(R.mipmap.ic_no_image);
                                        }

                                        ((TextView) v.findViewById(R.id.tv_room_name)).setText(roomDetail.getRoomName());
                                        TextView tvDate = v.findViewById(R.id.tv_night_counts);
                                        // The night count comes from the request and is the same
                                        // for every room.
                                        tvDate.setText(String.valueOf(hotelDetails.getRequestInfo().getNoOfNights()));
                                        if (roomDetail.getAdultCount() != 0) {
                                            String adultText = roomDetail.getAdultCount() + " " + getString(R.string.adult);
                                            if (roomDetail.getAdultCount() > 1)
                                                adultText = roomDetail.getAdultCount() + " " + getString(R.string.adults);
                                        }

                                        if (roomDetail.getChildCount() != 0) {
                                            String childText = roomDetail.getChildCount() + " " + getString(R.string.child);
                                            if (roomDetail.getChildCount() > 1)
                                                childText = roomDetail.getChildCount() + " " + getString(R.string.children);
                                        }
                                        CustomTextView tvCancelPolicy = v.findViewById(R.id.tv_cancellation_policy);
                                        CustomButton btnBuy = v.findViewById(R.id.btn_buy);
                                        CustomButton btnPayLater = v.findViewById(R.id.btnPayLater);
                                        CustomTextView tvPayValidity = v.findViewById(R.id.tvPayValidity);
                                        View vView = v.findViewById(R.id.vView);
                                        CustomTextView tvRoomPrice = v.findViewById(R.id.tv_room_price_per_night);
                                        // The tag stores the option's running total after this
                                        // room. Example: for an option with rooms priced 100 and
                                        // 80, the first row is tagged 100 and the second 180. Only
                                        // the second, last row is shown, so a click books 180.
                                        tvRoomPrice.setTag(roomPrice += roomDetail.getFareDetails().getPrice());

                                        // Pay later and its deadline appear only for rooms that
                                        // can be invoiced.
                                        btnPayLater.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
                                        tvPayValidity.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);

                                        if (roomDetail.isCanInvoice())
                                            tvPayValidity.setText(getString(R.string.last_date_to_pay) + " " + Utils.getPayLaterDate(roomDetail.getPaylaterDates().getLastDatetoPay()));

                                        // Only the last room of an option shows the combined price and the actions
                                        if (ids.size() == linerLayout[j].getChildCount() + 1) {
                                            // Only the first option fills the hotel info section.
                                            if (j == 0) {
                                                populateData(roomPrice);
                                            }

                                            CommonFunctions.setPriceCurrency(this, tvRoomPrice, roomPrice);
                                            // Buy and Pay later both pass the option's ids, read
                                            // from btnBuy's tag, and the total from the price tag;
                                            // they differ only in the isPayLater value set before
                                            // onBookClick.
                                            btnBuy.setTag(Utils.convertLongArrayToString(selectedHotel.getAllocationDetails().getOptions().get(j).getIds()));
                                            btnBuy.setOnClickListener(v1 -> {
                                                isPayLater = false;
                                                onBookClick(btnBuy.getTag().toString(), Double.parseDouble(tvRoomPrice.getTag().toString()));
                                            });
                                            // The cancellation policy is requested for all ids of
                                            // the option at once.
                                            tvCancelPolicy.setOnClickListener(v1 -> getCancellationPolicy(btnBuy.getTag().toString()));
                                            btnPayLater.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
                                            btnPayLater.setTag(Utils.convertLongArrayToString(selectedHotel.getAllocationDetails().getOptions().get(j).getIds()));
                                            btnPayLater.setOnClickListener(v1 -> {
                                                isPayLater = true;
                                                onBookClick(btnBuy.getTag().toString(), Double.parseDouble(tvRoomPrice.getTag().toString()));
                                            });
                                        } else {
                                            // Earlier rooms of an option keep only their name,
                                            // image and nights.
                                            tvCancelPolicy.setVisibility(View.GONE);
                                            btnBuy.setVisibility(View.GONE);
                                            btnPayLater.setVisibility(View.GONE);
                                            tvPayValidity.setVisibility(View.GONE);
                                            vView.setVisibility(View.GONE);
                                            tvRoomPrice.setVisibility(View.GONE);
                                        }
                                        linerLayout[j].addView(v);
                                        // Leaves the room scan once the option holds as many rows
                                        // as it has ids.
                                        if (linerLayout[j].getChildCount() == ids.size())
                                            break;
                                    }
                                }
                            }
                            // Options appear in the order the allocation lists them.
                            llRoomList.addView(linerLayout[j]);
                        }
                        llRoom.addView(view);
                    }
                }
            } else {
                if (selectedHotel.getApiId() == 68) {
                    setRooms(roomDetails, llRoomList);
                } else {
                    // Clears earlier lists so a rebuild does not stack duplicates.
                    llRoom.removeAllViews();
                    // Both counts come from the request, so either booking mode needs one pick per
                    // requested room.
                    roomCount = hotelDetails.getRequestInfo().getRoomCount();
                    payLaterRoomCount = hotelDetails.getRequestInfo().getRoomCount();
                    // One list per requested room type, each fed with the room ids of the
                    // allocation option at the same index; option j must exist for every room type
                    // j.
                    final List<RoomTypeDetail> roomTypeDetails = hotelDetails.getRequestInfo().getRoomTypeDetails();
                    for (int j = 0; j < roomTypeDetails.size(); j++) {
                        View view1 = getLayoutInflater().inflate(R.layout.layout_detail_room, null);
                        LinearLayout linearLayout = view1.findViewById(R.id.llRoomList);
                        CustomTextView tvTitleRoom = view1.findViewById(R.id.tvTitleRoom);
                        // The view id equals the room index. setNonCombinationView and its
                        // pay-later twin use it to find this list and to choose the slot for its
                        // picked id.
                        linearLayout.setId(j);
                        // Only indexes 0 to 4 get a title and tag, matching the five slots of the
                        // chosen-id arrays.
                        switch (j) {
                            case 0:
                                tvTitleRoom.setText(getString(R.string.choose_first_room));
                                linearLayout.setTag(roomTypeDetails.get(j).getRoomTypeIdentifier());
                                break;
                            case 1:
                                (llRoom.getChildAt(0).findViewById(R.id.tvTitleRoom)).setVisibility(View.VISIBLE);
                                tvTitleRoom.setVisibility(View.VISIBLE);
                                tvTitleRoom.setText(getString(R.string.choose_second_room));
                                linearLayout.setTag(roomTypeDetails.get(j).getRoomTypeIdentifier());
                                break;
                            case 2:
                                tvTitleRoom.setVisibility(View.VISIBLE);
                                tvTitleRoom.setText(getString(R.string.choose_third_room));
                                linearLayout.setTag(roomTypeDetails.get(j).getRoomTypeIdentifier());
                                break;
                            case 3:
                                tvTitleRoom.setVisibility(View.VISIBLE);
                                tvTitleRoom.setText(getString(R.string.choose_fourth_room));
                                linearLayout.setTag(roomTypeDetails.get(j).getRoomTypeIdentifier());
                                break;
                            case 4:
                                tvTitleRoom.setVisibility(View.VISIBLE);
                                tvTitleRoom.setText(getString(R.string.choose_fifth_room));
                                linearLayout.setTag(roomTypeDetails.get(j).getRoomTypeIdentifier());
                                break;
                        }
                        setRooms(roomDetails, linearLayout, selectedHotel.getAllocationDetails().getOptions().get(j).getIds());
                        llRoom.addView(view1);
                    }
                }
            }
        }
    }

    /**
     * Shows the cancellation dialog fragment with the response hotel and the room ids it was asked
     * for.
     */
    private void showCancellationDialog(Hotel hotel, String selectedRoomID) {
        CancellationDialog cancellationDialog = CancellationDialog.newInstance(hotel, selectedRoomID);
        cancellationDialog.show(getSupportFragmentManager(), "CancellationDialog");
    }

    /**
     * Adds one row per room whose unique id is in ids, for one room list. Choose and Pay later
     * either book a single room at once or, with several rooms, toggle the row's pick and update
     * the shared counts, price and chosen-id arrays. The two modes exclude each other: a click in
     * one mode is refused with an alert while the other mode holds picks.
     */
    private void setRooms(List<RoomDetail> roomDetails, LinearLayout linearLayout, List<Long> ids) {

        for (int l = 0; l < ids.size(); l++) {
            for (int m = 0; m < roomDetails.size(); m++) {
                final RoomDetail roomDetail = roomDetails.get(m);
                if (ids.get(l) == roomDetail.getRoomUniqueId()) {

                    final View v = getLayoutInflater().inflate(R.layout.hotel_details_item, null);

                    hotelDetails.getSelectedHotel().getRoomDetails().get(m).getRoomCode();
                    new ArrayList<>();

                    ImageView ivHotelImage = v.findViewById(R.id.iv_hotel_img);
                    // Same image order as the combination rows.
                    ivHotelImage.setImageResource(R.mipmap.ic_hotel_placeholder);
                    if (hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null && hotelDetails.getSelectedHotel().getImages().getImage().size() > 0) {
                        Glide.with(getApplicationContext())
                                .load(URLUtil.isValidUrl(hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl()) ? hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl() : "http://cdn.image-host.example/GiataImages/" + hotelDetails.getSelectedHotel().getImages().getImage()
                                        .get(0).getUrl())
                                .placeholder(R.mipmap.ic_hotel_placeholder)
                                .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
                    } else {
                        ivHotelImage.setImageResource(R.mipmap.ic_no_image);
                    }

                    if (hotelDetails.getSelectedHotel().getRoomSpecificImage() != null) {
                        for (int i = 0; i < hotelDetails.getSelectedHotel().getRoomSpecificImage().size(); i++) {
                            if (hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getRoomCode().equals(hotelDetails.getSelectedHotel().getRoomDetails().get(m).getRoomCode()))
                                Glide.with(getApplicationContext())
                                        .load(hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getPath())
                                        .placeholder(R.mipmap.ic_hotel_placeholder)
                                        .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
                        }
                    } else {
                        ivHotelImage.setImageResource(R.mipmap.ic_no_image);
                    }

                    ((TextView) v.findViewById(R.id.tv_room_name)).setText(roomDetail.getRoomName());
                    TextView tvDate = v.findViewById(R.id.tv_night_counts);
                    tvDate.setText(String.valueOf(hotelDetails.getRequestInfo().getNoOfNights()));
                    if (roomDetail.getAdultCount() != 0) {
                        String adultText = roomDetail.getAdultCount() + " " + getString(R.string.adult);
                        if (roomDetail.getAdultCount() > 1)
                            adultText = roomDetail.getAdultCount() + " " + getString(R.string.adults);
                    }

                    if (roomDetail.getChildCount() != 0) {
                        String childText = roomDetail.getChildCount() + " " + getString(R.string.child);
                        if (roomDetail.getChildCount() > 1)
                            childText = roomDetail.getChildCount() + " " + getString(R.string.children);
                    }

                    // Each row shows its own fare price, not a running total.
                    CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) v.findViewById(R.id.tv_room_price_per_night), roomDetail.getFareDetails().getPrice());
                    // Rows matching the first id in ids refresh the hotel info section.
                    if (l == 0) populateData(roomDetail.getFareDetails().getPrice());
                    CustomTextView tvCancelPolicy = v.findViewById(R.id.tv_cancellation_policy);
                    CustomButton btnBuy = v.findViewById(R.id.btn_buy);
                    CustomButton btnPayLater = v.findViewById(R.id.btnPayLater);
                    CustomTextView tvPayValidity = v.findViewById(R.id.tvPayValidity);
                    // The unique id in the tag lets setNonCombinationView keep this row visible
                    // and record it as the pick.
                    v.setTag(roomDetail.getRoomUniqueId());
                    btnPayLater.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
                    tvPayValidity.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
                    if (roomDetail.isCanInvoice())
                        tvPayValidity.setText(getString(R.string.last_date_to_pay) + " " + Utils.getPayLaterDate(roomDetail.getPaylaterDates().getLastDatetoPay()));
                    btnBuy.setOnClickListener(v1 -> {
                        // Refused while the mode is Pay later and pay-later picks exist.
                        if (isPayLater && payLaterRoomClickCount != 0) {
                            showAlertDialog(false, getString(R.string.paylater_validation_msg));
                            return;
                        }
                        boolean canproceed = false;
                        // With several rooms the button toggles between Choose and Change.
                        // Example: picking rooms priced 100 and 150 in two lists gives
                        // roomClickCount 2 and hotelPrice 250; pressing Change on the first drops
                        // them to 1 and 150.
                        if (roomCount > 1) {
                            if (TextUtils.equals(btnBuy.getText(), getString(R.string.choose))) {
                                canproceed = true;
                                roomClickCount++;
                                btnBuy.setText(getString(R.string.change));
                                hotelPrice += roomDetail.getFareDetails().getPrice();
                            } else {
                                canproceed = false;
                                roomClickCount--;
                                btnBuy.setText(getString(R.string.choose));
                                hotelPrice -= roomDetail.getFareDetails().getPrice();
                            }
                            // The row's parent is the list whose view id is the room index.
                            setNonCombinationView(((View) v.getParent()).getId(), v.getTag().toString(), canproceed);
                        } else {
                            // A single room books immediately at its own price.
                            isPayLater = false;
                            hotelPrice = roomDetail.getFareDetails().getPrice();
                            onBookClick(String.valueOf(roomDetail.getRoomUniqueId()), hotelPrice);
                        }
                        // Leaves the mode at Choose after any handled click.
                        isPayLater = false;
                    });
                    btnPayLater.setOnClickListener(v1 -> {
                        // Refused while the mode is Choose and Choose picks exist.
                        if (!isPayLater && roomClickCount != 0) {
                            showAlertDialog(false, getString(R.string.paylater_validation_msg));
                            return;
                        }
                        boolean canproceed = false;
                        // Same toggle as Choose, but against the Pay later label and the pay-later
                        // counters.
                        if (payLaterRoomCount > 1) {
                            if (TextUtils.equals(btnPayLater.getText(), getString(R.string.pay_later))) {
                                canproceed = true;
                                payLaterRoomClickCount++;
                                btnPayLater.setText(getString(R.string.change));
                                hotelPrice += roomDetail.getFareDetails().getPrice();
                            } else {
                                canproceed = false;
                                payLaterRoomClickCount--;
                                btnPayLater.setText(getString(R.string.pay_later));
                                hotelPrice -= roomDetail.getFareDetails().getPrice();
                            }
                            setPayLaterNonCombinationView(((View) v.getParent()).getId(), v.getTag().toString(), canproceed);
                        } else {
                            isPayLater = true;
                            hotelPrice = roomDetail.getFareDetails().getPrice();
                            onBookClick(String.valueOf(roomDetail.getRoomUniqueId()), hotelPrice);
                        }
                        // Leaves the mode at Pay later after any handled click.
                        isPayLater = true;
                    });
                    // The policy is requested for this room alone.
                    tvCancelPolicy.setOnClickListener(v1 -> getCancellationPolicy(String.valueOf(roomDetail.getRoomUniqueId())));
                    linearLayout.addView(v);
                }
            }
        }
    }

    /**
     * Adds a row for every room in the list, with the same image, price and button behaviour as
     * the three-argument version. It matches no option ids and does not touch the hotel info
     * section; its refusal alerts use the pay_later_msg text.
     */
    private void setRooms(List<RoomDetail> roomDetails, LinearLayout linearLayout) {
        for (int m = 0; m < roomDetails.size(); m++) {
            final RoomDetail roomDetail = roomDetails.get(m);
            final View v = getLayoutInflater().inflate(R.layout.hotel_details_item, null);
            ((TextView) v.findViewById(R.id.tv_room_name)).setText(roomDetail.getRoomName());
            TextView tvDate = v.findViewById(R.id.tv_night_counts);
            tvDate.setText(String.valueOf(hotelDetails.getRequestInfo().getNoOfNights()));
            ImageView ivHotelImage = v.findViewById(R.id.iv_hotel_img);
            ivHotelImage.setImageResource(R.mipmap.ic_hotel_placeholder);
            if (hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null && hotelDetails.getSelectedHotel().getImages().getImage().size() > 0) {
                Glide.with(getApplicationContext())
                        .load(URLUtil.isValidUrl(hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl()) ? hotelDetails.getSelectedHotel().getImages().getImage().get(0).getUrl() : "http://cdn.image-host.example/GiataImages/" + hotelDetails.getSelectedHotel().getImages().getImage()
                                .get(0).getUrl())
                        .placeholder(R.mipmap.ic_hotel_placeholder)
                        .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
            } else {
                ivHotelImage.setImageResource(R.mipmap.ic_no_image);
            }

            if (hotelDetails.getSelectedHotel().getRoomSpecificImage() != null) {
                for (int i = 0; i < hotelDetails.getSelectedHotel().getRoomSpecificImage().size(); i++) {

                    if (hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getRoomCode().equals(hotelDetails.getSelectedHotel().getRoomDetails().get(m).getRoomCode()))
                        Glide.with(getApplicationContext())
                                .load(hotelDetails.getSelectedHotel().getRoomSpecificImage().get(i).getPath())
                                .placeholder(R.mipmap.ic_hotel_placeholder)
                                .error(R.mipmap.ic_hotel_placeholder).into(ivHotelImage);
                }
            } else {
                ivHotelImage.setImageResource(R.mipmap.ic_no_image);
            }

            if (roomDetail.getAdultCount() != 0) {
                String adultText = roomDetail.getAdultCount() + " " + getString(R.string.adult);
                if (roomDetail.getAdultCount() > 1)
                    adultText = roomDetail.getAdultCount() + " " + getString(R.string.adults);
            }
            if (roomDetail.getChildCount() != 0) {
                String childText = roomDetail.getChildCount() + " " + getString(R.string.child);
                if (roomDetail.getChildCount() > 1)
                    childText = roomDetail.getChildCount() + " " + getString(R.string.children);
            }

            CommonFunctions.setPriceCurrency(getApplicationContext(), (TextView) v.findViewById(R.id.tv_room_price_per_night), roomDetail.getFareDetails().getPrice());
            CustomTextView tvCancelPolicy = v.findViewById(R.id.tv_cancellation_policy);
            CustomButton btnBuy = v.findViewById(R.id.btn_buy);
            CustomButton btnPayLater = v.findViewById(R.id.btnPayLater);
            CustomTextView tvPayValidity = v.findViewById(R.id.tvPayValidity);
            btnPayLater.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
            tvPayValidity.setVisibility(roomDetail.isCanInvoice() ? View.VISIBLE : View.GONE);
            if (roomDetail.isCanInvoice())
                tvPayValidity.setText(getString(R.string.last_date_to_pay) + " " + Utils.getPayLaterDate(roomDetail.getPaylaterDates().getLastDatetoPay()));
            // The unique id in the tag is what the selection view methods compare rows against.
            v.setTag(roomDetail.getRoomUniqueId());
            btnBuy.setOnClickListener(v1 -> {
                if (isPayLater && payLaterRoomClickCount != 0) {
                    showAlertDialog(false, getString(R.string.pay_later_msg));
                    return;
                }
                boolean canproceed = false;
                // With several rooms the toggle works as in the three-argument version, using the
                // id of the list this row was added to.
                if (roomCount > 1) {
                    if (TextUtils.equals(btnBuy.getText(), getString(R.string.choose))) {
                        canproceed = true;
                        roomClickCount++;
                        btnBuy.setText(getString(R.string.change));
                        hotelPrice += roomDetail.getFareDetails().getPrice();
                    } else {
                        canproceed = false;
                        roomClickCount--;
                        btnBuy.setText(getString(R.string.choose));
                        hotelPrice -= roomDetail.getFareDetails().getPrice();
                    }
                    setNonCombinationView(((View) v.getParent()).getId(), v.getTag().toString(), canproceed);
                } else {
                    isPayLater = false;
                    hotelPrice = roomDetail.getFareDetails().getPrice();
                    onBookClick(String.valueOf(roomDetail.getRoomUniqueId()), hotelPrice);
                }
                isPayLater = false;
            });

            btnPayLater.setOnClickListener(v1 -> {
                boolean canproceed = false;
                // Refused while the mode is Choose and Choose picks exist.
                if (!isPayLater && roomClickCount != 0) {
                    showAlertDialog(false, getString(R.string.pay_later_msg));
                    return;
                }
                if (payLaterRoomCount > 1) {
                    if (TextUtils.equals(btnPayLater.getText(), getString(R.string.pay_later))) {
                        canproceed = true;
                        payLaterRoomClickCount++;
                        btnPayLater.setText(getString(R.string.change));
                        hotelPrice += roomDetail.getFareDetails().getPrice();
                    } else {
                        canproceed = false;
                        payLaterRoomClickCount--;
                        btnPayLater.setText(getString(R.string.pay_later));
                        hotelPrice -= roomDetail.getFareDetails().getPrice();
                    }
                    setPayLaterNonCombinationView(((View) v.getParent()).getId(), v.getTag().toString(), canproceed);
                } else {
                    isPayLater = true;
                    hotelPrice = roomDetail.getFareDetails().getPrice();
                    onBookClick(String.valueOf(roomDetail.getRoomUniqueId()), hotelPrice);
                }
                isPayLater = true;
            });
            tvCancelPolicy.setOnClickListener(v1 -> {
                getCancellationPolicy(String.valueOf(roomDetail.getRoomUniqueId()));
            });
            linearLayout.addView(v);
        }
    }

    /**
     * Records or clears the pick for the list with the given view id, shows or hides that list's
     * rows, and sets the continue bar. Example: picking the row tagged 205 in list 1 stores 205 in
     * slot 1 and hides the other rows; pressing Change stores -1 and shows every row again.
     */
    private void setNonCombinationView(int id, String tag, boolean canProceed) {
        LinearLayout linearLayout = findViewById(id);
        // Ids outside 0 to 4 record nothing.
        switch (id) {
            case 0:
                selectRoomIds[0] = canProceed ? tag : "-1";
                break;
            case 1:
                selectRoomIds[1] = canProceed ? tag : "-1";
                break;
            case 2:
                selectRoomIds[2] = canProceed ? tag : "-1";
                break;
            case 3:
                selectRoomIds[3] = canProceed ? tag : "-1";
                break;
            case 4:
                selectRoomIds[4] = canProceed ? tag : "-1";
                break;
        }

        // Once a room is chosen, hide the other rooms of the same list
        for (int n = 0; n < linearLayout.getChildCount(); n++) {
            View child = linearLayout.getChildAt(n);
            if (TextUtils.equals(String.valueOf(child.getTag()), String.valueOf(tag)) || !canProceed)
                child.setVisibility(View.VISIBLE);
            else child.setVisibility(View.GONE);
        }
        // The continue bar appears only on a pick that brings the count up to the room count; any
        // Change hides it.
        if (canProceed && roomClickCount == roomCount)
            rlContinue.setVisibility(View.VISIBLE);
        else rlContinue.setVisibility(View.GONE);


    }


    /**
     * Pay-later twin of setNonCombinationView: it writes payLaterSelectRoomIds and compares
     * payLaterRoomClickCount with payLaterRoomCount.
     */
    private void setPayLaterNonCombinationView(int id, String tag, boolean canProceed) {
        LinearLayout linearLayout = findViewById(id);

        switch (id) {
            case 0:
                payLaterSelectRoomIds[0] = canProceed ? tag : "-1";
                break;
            case 1:
                payLaterSelectRoomIds[1] = canProceed ? tag : "-1";
                break;
            case 2:
                payLaterSelectRoomIds[2] = canProceed ? tag : "-1";
                break;
            case 3:
                payLaterSelectRoomIds[3] = canProceed ? tag : "-1";
                break;
            case 4:
                payLaterSelectRoomIds[4] = canProceed ? tag : "-1";
                break;
        }

        for (int n = 0; n < linearLayout.getChildCount(); n++) {
            View child = linearLayout.getChildAt(n);
            if (TextUtils.equals(String.valueOf(child.getTag()), String.valueOf(tag)) || !canProceed)
                child.setVisibility(View.VISIBLE);
            else child.setVisibility(View.GONE);
        }
        if (canProceed && payLaterRoomClickCount == payLaterRoomCount)
            rlContinue.setVisibility(View.VISIBLE);
        else rlContinue.setVisibility(View.GONE);
    }

    /**
     * Joins the picked ids of the current mode in slot order with commas, skipping null slots; a
     * -1 slot is still included. Example: slots 101, 205, null, null, null give 101,205. The
     * joined ids and the accumulated hotelPrice go to onBookClick.
     */
    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        String selectRoomId = "";
        if (!isPayLater) {
            for (int n = 0; n < selectRoomIds.length; n++)
                if (selectRoomIds[n] != null)
                    selectRoomId = TextUtils.isEmpty(selectRoomId) ? selectRoomIds[n] : selectRoomId + "," + selectRoomIds[n];
        } else {
            for (int n = 0; n < payLaterSelectRoomIds.length; n++)
                if (payLaterSelectRoomIds[n] != null)
                    selectRoomId = TextUtils.isEmpty(selectRoomId) ? payLaterSelectRoomIds[n] : selectRoomId + "," + payLaterSelectRoomIds[n];
        }
        onBookClick(selectRoomId, hotelPrice);
    }

    /**
     * Stores the booking choice in preferences, on the selected hotel and in static fields, then
     * opens HotelPaxActivity. The extras carry the price, the header texts and the night count,
     * plus the roomPrice field as total_price and fromRegister as the string false.
     */
    void onBookClick(String selectedRoomId, double hotelTotalPrice) {
        HotelDetailsActivity.hotelTotalPrice = 0;

        PreferenceUtils.setisPayLater(this, isPayLater);
        PreferenceUtils.setSelectRoomId(this, selectedRoomId);
        HotelDetailsActivity.hotelTotalPrice = hotelTotalPrice;
        // The selected id lives on the hotel object that hotelDetails_ now shares.
        hotelDetails.getSelectedHotel().setSelectedRoomId(selectedRoomId);
        hotelDetails_ = hotelDetails;
        startActivity(new Intent(this, HotelPaxActivity.class)
                .putExtra("hotelTotalPrice", hotelTotalPrice)
                .putExtra("title", title)
                .putExtra("subTitle", subTitle)
                .putExtra("subTitle", subTitle)
                .putExtra("total_price", roomPrice).putExtra("fromRegister", "false")
                .putExtra("NightCount", hotelDetails.getRequestInfo().getNoOfNights()));
    }

    /**
     * Posts the whole hotelDetails, with the given ids set as its selected room, to the
     * cancellation-policy endpoint, and shows the parsed Hotel in a dialog. Errors follow the same
     * mapping as the detail request, so a failure alert also closes the screen; an empty response
     * only dismisses the loader.
     */
    private void getCancellationPolicy(String selectedRoomID) {
        if (!loaderDialog.isShowing())
            loaderDialog.show();
        // This overwrites the selected room id on the shared hotel; onBookClick sets it again
        // before booking.
        hotelDetails.getSelectedHotel().setSelectedRoomId(selectedRoomID);
        String body = String.valueOf(new Gson().toJson(hotelDetails));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-host.example/api/Hotel/GetCancellationPolicy",
                response -> {
                    if (loaderDialog.isShowing())
                        loaderDialog.dismiss();
                    Log.d("response", "response==" + response);
                    if (!TextUtils.isEmpty(response)) {
                        cancellationHotel = new Gson().fromJson(response, Hotel.class);
                        showCancellationDialog(cancellationHotel, selectedRoomID);
                    }
                }, error -> {
            Log.e("HotelDetailsActivity", "VolleyError==" + error);
            if (loaderDialog.isShowing())
                loaderDialog.dismiss();
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(this, error))
                    return;
                else if (error.networkResponse.statusCode == 500)
                    showAlertDialog(true, getString(R.string.error_app));
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                showAlertDialog(true, getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(this, error) == 2) {
                showAlertDialog(true, getString(R.string.connection_time_out_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelDetailsActivity.this));
                headers.put("SearchId", PreferenceUtils.getSearchId(HotelDetailsActivity.this));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    /**
     * Fills the hotel name, contact fields, rating and description from hotelDetails; empty
     * contact fields show not_available, and an empty description shows no_info_added. The room
     * builders call it, so it can run more than once; each call collapses the description to four
     * lines and sets a fresh listener.
     */
    void populateData(double totalPrice) {
        tv_hotel_name.setText(hotelDetails.getSelectedHotel().getHotelName());
        strHotelName = hotelDetails.getSelectedHotel().getHotelName();
        if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getAddress())) {
            tv_hotel_location.setText(getResources().getString(R.string.not_available));
        } else {
            tv_hotel_location.setText(hotelDetails.getSelectedHotel().getAddress());
        }

        if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getFax())) {
            tv_hotel_fax.setText(getResources().getString(R.string.not_available));
        } else {
            tv_hotel_fax.setText(hotelDetails.getSelectedHotel().getFax());
        }

        if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getHotelPhone())) {
            tv_hotel_phone.setText(getResources().getString(R.string.not_available));
        } else {
            tv_hotel_phone.setText(hotelDetails.getSelectedHotel().getHotelPhone());
        }

        if (TextUtils.isEmpty(hotelDetails.getSelectedHotel().getEmail())) {
            tv_hotel_mail.setText(getResources().getString(R.string.not_available));
        } else {
            tv_hotel_mail.setText(hotelDetails.getSelectedHotel().getEmail());
        }

        rbRating.setRating(hotelDetails.getSelectedHotel().getRatingValue());
        if (!TextUtils.isEmpty(hotelDetails.getSelectedHotel().getDescriptionText())) {
            // CommonFunctions.removeNextLine is applied before the text is read as HTML.
            tv_hotel_desc.setText(Html.fromHtml(CommonFunctions.removeNextLine(hotelDetails.getSelectedHotel().getDescriptionText())));
        } else {
            tv_hotel_desc.setText(getResources().getString(R.string.no_info_added));
        }
        btn_seemore.setVisibility(View.VISIBLE);
        tv_hotel_desc.setMaxLines(4);
        btn_seemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text holds the state: Read more expands to all lines, and any other
                // text collapses to four.
                if (btn_seemore.getText().equals(getString(R.string.read_more))) {
                    tv_hotel_desc.setMaxLines(Integer.MAX_VALUE);
                    btn_seemore.setText(getString(R.string.read_less));
                } else {
                    tv_hotel_desc.setMaxLines(4);
                    btn_seemore.setText(getString(R.string.read_more));
                }
            }
        });

    }

    /**
     * Attaches the gallery adapter, shows the image count and starts the auto-slide.
     */
    private void setUpImageSlide(List<Image> imagesArray) {

        Log.e("HotelDetailsActivity", "setUpImageSlide ====" + imagesArray.size());
        mViewPager.setAdapter(new ImageSlideAdapter(this, imagesArray, this));

        NUM_PAGES = imagesArray.size();
        tv_image_count.setText(NUM_PAGES + " " + getResources().getString(R.string.images));
        // The Handler binds to the calling thread's looper, so page changes posted from the Timer
        // thread run on that thread.
        final Handler handler = new Handler();
        // Advances the gallery every 2.5 seconds, wrapping to the first image
        final Runnable Update = () -> {
            // Example with three images: ticks show pages 0, 1 and 2, then currentPage reaches 3,
            // is reset, and page 0 shows again.
            if (currentPage == NUM_PAGES) currentPage = 0;
            if (mViewPager != null) mViewPager.setCurrentItem(currentPage++, true);
        };
        swipeTimer = new Timer();

        // The TimerTask runs on the Timer's own background thread and only posts to the handler,
        // because views may not be changed from that thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2500, 2500);
    }

    /**
     * Builds the detail request body with the hotel and requestInfo, each serialized by Gson and
     * parsed back as a JSON object. On a JSONException the keys added so far are kept and the
     * partial object is returned.
     */
    private JSONObject getJsonObject() {

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("hotel", new JSONObject(new Gson().toJson(hotel)));
            jObj.put("requestInfo", new JSONObject(new Gson().toJson(requestInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Shows a message that only OK dismisses; with isFinish true, OK also closes this screen.
     */
    private void showAlertDialog(boolean isFinish, String strSubTitle) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(strSubTitle)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinish)
                        finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-slide timer, whose thread would otherwise keep posting page changes after
        // the screen is gone.
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCallback() {
        onPhotosClick();
    }

    @OnClick(R.id.tv_details_title)
    public void onPhotosClick() {
        if (hotelDetails.getSelectedHotel().getImages() != null && hotelDetails.getSelectedHotel().getImages().getImage() != null && hotelDetails.getSelectedHotel().getImages().getImage().size() > 0) {
            Intent intent = new Intent(this, HotelGalleryActivity.class);
            intent.putExtra("list", (ArrayList) hotelDetails.getSelectedHotel().getImages().getImage());
            startActivity(intent);
        } else {
            Utils.showAlertDialog(this, getString(R.string.no_data), false);
        }
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        mMap.getUiSettings().setAllGesturesEnabled(true);
        // Coordinates are read again here; empty strings become 0.
        Double lat = !TextUtils.isEmpty(hotelDetails.getSelectedHotel().getGeoPoint().getLatitude()) ? Double.valueOf(hotelDetails.getSelectedHotel().getGeoPoint().getLatitude()) : 0;
        Double lon = !TextUtils.isEmpty(hotelDetails.getSelectedHotel().getGeoPoint().getLongitude()) ?
                Double.valueOf(hotelDetails.getSelectedHotel().getGeoPoint().getLongitude()) : 0;
        LatLng HOTE = new LatLng(lat, lon);
        if (findViewById(R.id.ll_map_view).getViewTreeObserver().isAlive())
            findViewById(R.id.ll_map_view).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The bounds hold a single point, so the 50-pixel padding only centres the
                    // hotel; the animation to zoom level 16 then sets the scale.
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(HOTE).build();
                    // The listener is removed on its first call so the camera moves once; below
                    // Jelly Bean only the older removal method exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        findViewById(R.id.ll_map_view).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        findViewById(R.id.ll_map_view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));

                }
            });

        addMarkersToMap();
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mMap.setOnMarkerClickListener(this);
    }

    /**
     * Adds one marker at HOTEL with the hotel name as title and the address as snippet, which
     * CustomInfoWindowAdapter then displays.
     */
    private void addMarkersToMap() {
        mMap.addMarker(new MarkerOptions()
                .position(HOTEL)
                .title(hotelDetails.getSelectedHotel().getHotelName()).snippet(hotelDetails.getSelectedHotel().getAddress())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location)));
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        return false;
    }


    /**
     * Renders marker info from the custom_info_contents layout; each of the two views is inflated
     * once and reused for every marker.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View mWindow;

        private final View mContents;

        CustomInfoWindowAdapter() {
            mWindow = HotelDetailsActivity.this.getLayoutInflater().inflate(R.layout.custom_info_contents, null);
            mContents = HotelDetailsActivity.this.getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning a non-null view makes this layout the whole info window, frame included.
            render(marker, mWindow);
            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);
            return mContents;
        }

        /**
         * Copies the title and snippet into the view and uses an empty string when either is
         * missing, so no text from an earlier marker remains.
         */
        private void render(Marker marker, View view) {
            String title = marker.getTitle();
            TextView titleUi = view.findViewById(R.id.title);

            if (title != null) {
                titleUi.setText(title);
            } else {
                titleUi.setText("");
            }

            String snippet = marker.getSnippet();
            TextView snippetUi = view.findViewById(R.id.snippet);
            if (snippet != null) {
                snippetUi.setText(snippet);
            } else {
                snippetUi.setText("");
            }
        }
    }
}
