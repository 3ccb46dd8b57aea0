/*
 * Shows hotel search results for the search saved in preferences and lets the user sort, filter,
 * search by name or switch to a clustered map. onCreate fetches the list of supplier APIs unless
 * the saved search already holds one, then obtains a search id, then posts the search to each API
 * in turn, adding every response's hotels to alHotels. Each stage of that chain starts the next
 * from its own callback, so apiCallPosition and apiList decide when the chain ends. Results reach
 * the screen through setDefaultValues, which snapshots alHotels and runs SortAsyncTask to apply
 * modelSort and modelFilter and build a fresh list adapter, and in map mode a fresh map. Public
 * static fields carry the chosen hotel and the search context beyond this activity.
 */
package com.travel.depkey.hotel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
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
import com.google.gson.GsonBuilder;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.hotel.HotelFilter;
import com.travel.depkey.hotel.adapter.HotelResultAdapter;
import com.travel.depkey.hotel.dialog.FilterDialog;
import com.travel.depkey.hotel.dialog.HotelSortDialog;
import com.travel.depkey.model.ApiResponse;
import com.travel.depkey.model.hotel.GuestDetails;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.HotelResponse;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.model.hotel.ModelFilter;
import com.travel.depkey.model.hotel.ModelSort;
import com.travel.depkey.model.hotel.PreferedHotelResponse;
import com.travel.depkey.model.hotel.RequestInfo;
import com.travel.depkey.model.hotel.request.HotelRequestModel;
import com.travel.depkey.model.hotel.request.RequestRoom;
import com.travel.depkey.model.hotel.request.RequestRoomDetails;
import com.travel.depkey.sync.JSONObjectRequest;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the map's ready callback and its info-window click listener. Search-id results come
 * back through the BaseActivity onSuccess and onError callbacks, keyed by request id. The other
 * requests handle their replies in Volley lambdas.
 */
public class HotelResultActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Parses and formats the check-in and check-out strings as "dd MMM yyyy". Fixing the English
     * locale makes month names parse the same on every device language.
     */
    SimpleDateFormat sdfParse = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Six-character value made in onCreate and sent as SearchID in every hotel search body from
     * this screen, so all API calls of one visit share it.
     */
    String randomString = "";
    /**
     * Index into apiList of the API being queried. It only grows, and reaching apiList.size() - 1
     * marks the final call of the chain.
     */
    int apiCallPosition = 0;
    /**
     * Every hotel gathered so far across API responses. The map, the preferred section and the
     * Reset action read from it.
     */
    ArrayList<Hotel> alHotels = new ArrayList<>();
    /**
     * Gathers the hotels handed to removeDuplicate, which compares them with alHotels.
     */
    ArrayList<Hotel> alHotelsNew = new ArrayList<>();
    /**
     * Copy of alHotels taken in setDefaultValues. Sorting starts from it, so hotels appended to
     * alHotels later do not change a list being sorted in the background.
     */
    ArrayList<Hotel> alHotelsTemp = new ArrayList<>();
    /**
     * Latest sorted or filtered list, copied here by SortAsyncTask only in map mode, so that
     * onMapReady clusters these hotels instead of all of them.
     */
    ArrayList<Hotel> temp = new ArrayList<>();
    public static Hotel hotel;
    GoogleMap googleMap;
    public static HotelSearchModel searchModel;
    public static RequestInfo requestInfo;
    public static String roomCount;
    public static int nightCount;
    /**
     * Most recently parsed search response, from whichever API answered last; selectHotel takes
     * requestInfo from it.
     */
    HotelResponse hotelResponse;
    private ModelSort modelSort = new ModelSort();
    private ModelFilter modelFilter = new ModelFilter();
    /**
     * Flag returned by the filter dialog. When true, the dialog's callback runs filter(), and
     * onFilterClick keeps the user's price bounds instead of refreshing them from the results.
     */
    boolean resetfilter = false;
    /**
     * hotelLoader stays true from the first search call until the first SortAsyncTask records
     * price bounds, names and locations. isSort is passed to setRecommendedHotel, and isMapview
     * decides whether sorting also rebuilds the map.
     */
    boolean blCurr = false, isFilter = false, isFirstSort = true, hotelLoader = false, isMapview = false, isSort = false;
    int check = 0;
    /**
     * Only alPreferedHotel starts as an empty list. alHotelNames and alHotelLocation stay null
     * until the first SortAsyncTask fills them.
     */
    private ArrayList<String> alHotelNames, alHotelLocation, alPreferedHotel = new ArrayList<>();
    String DisplayRAteString;
    boolean isPreferedHotel = true;
    /**
     * Hotel whose cluster marker was clicked last. The info window reads its content from here,
     * not from the marker.
     */
    Hotel clusterManagerItem;
    /**
     * Kept so onDestroy can cancel a pending search-id request.
     */
    JSONObjectRequest searchIdRequest;
    /**
     * Replaced by each call of getHotelList, so onDestroy cancels only the latest search request.
     */
    StringRequest request;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvSubTitle)
    CustomTextView tvSubTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced with a new adapter each time SortAsyncTask or filter() finishes. The search box
     * filters whichever adapter is current.
     */
    HotelResultAdapter mAdapter;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.llMapFragment)
    LinearLayout llMapFragment;
    @BindView(R.id.ivSort)
    AppCompatImageView ivSort;
    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;
    @BindView(R.id.ivMap)
    AppCompatImageView ivMap;
    @BindView(R.id.ivList)
    AppCompatImageView ivList;
    @BindView(R.id.tvSort)
    CustomTextView tvSort;
    @BindView(R.id.tvFilter)
    CustomTextView tvFilter;
    @BindView(R.id.tvMap)
    CustomTextView tvMap;
    @BindView(R.id.tvList)
    CustomTextView tvList;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llPreferedHotel)
    LinearLayout llPreferedHotel;
    @BindView(R.id.llPreferedHotelItem)
    LinearLayout llPreferedHotelItem;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivCloseSearch)
    AppCompatImageView ivCloseSearch;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    /**
     * Supplier API ids, queried in list order, one request at a time.
     */
    private ArrayList<Integer> apiList = new ArrayList<>();


    Unbinder unbinder;

    private Marker marker;
    /**
     * Result of the last filter() run. SortAsyncTask sorts this list instead of the full snapshot
     * whenever any filter flag is set.
     */
    ArrayList<Hotel> alFilterHotels;

    private ArrayList<Marker> markers = new ArrayList<>();

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * With isClearTop, FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing
     * instance of this screen instead of opening a second one.
     */
    public static void start(Context context, boolean isClearTop) {
        Intent intent = new Intent(context, HotelResultActivity.class);
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_result);
        unbinder = ButterKnife.bind(this);
        // The map is requested before any hotels exist. setDefaultValues asks for it again at the
        // final API, so onMapReady can cluster the full result.
        setUpMap();
        randomString = CommonFunctions.getRandomString(6);
        searchModel = PreferenceUtils.getHotelSearchModel(HotelResultActivity.this);

        // Preferred hotel names are fetched alongside the search. They take effect only in a
        // SortAsyncTask that runs after they arrive.
        getPreferedHotel();
        // A saved API list skips the SearchAPIs call. Otherwise getApiList fills apiList and
        // stores the list on searchModel before requesting the search id.
        if (searchModel.getApiList() != null) {
            apiList.addAll(searchModel.getApiList());
            getSearchId();
        } else {
            getApiList();
        }

        // Requests only answer on the main thread after onCreate returns, so this adapter exists
        // before any response handler uses mAdapter.
        mAdapter = new HotelResultAdapter(HotelResultActivity.this, alHotels);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HotelResultActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Night count from the check-in and check-out dates. For example, check-in on the 10th and
        // check-out on the 13th gives 3.
        nightCount = daysBetween(HotelResultActivity.searchModel.getCheckIn(), HotelResultActivity.searchModel.getCheckOut());
        setHeader();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence hotelName, int start, int before, int count) {
                // Blank or whitespace-only text clears the adapter's filter. Any other text hides
                // the preferred section and filters by the untrimmed text.
                if (hotelName.toString().trim().length() == 0) {
                    ivCloseSearch.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.getFilter().filter("");
                    }
                } else {
                    llPreferedHotel.setVisibility(View.GONE);
                    ivCloseSearch.setVisibility(View.VISIBLE);
                    mAdapter.getFilter().filter(hotelName.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.ivCloseSearch)
    public void onCloseSearch() {
        etSearch.setText("");
        ivCloseSearch.setVisibility(View.GONE);
        mAdapter.getFilter().filter("");
        setPreferHotelListVisibility();
    }

    @OnClick(R.id.ivHome)
    public void onHomeClick() {
        startActivity(new Intent(HotelResultActivity.this, HomeActivity.class));
        finishAffinity();
    }

    public void setUpMap() {
        // Each call makes onMapReady run again, and that builds a new ClusterManager with new
        // listeners and items.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    /**
     * Whole days, rounded to the nearest day so a stay across a clock change counts in full. For
     * example, 48 hours gives 2 and 47 hours gives 2.
     */
    public int daysBetween(Date d1, Date d2) {
        return (int) Math.round((d2.getTime() - d1.getTime()) / (1000d * 60 * 60 * 24));
    }

    private void setHeader() {
        // A search for one hotel shows the hotel's name; a city search shows the city.
        tvTitle.setText(searchModel.isHotel() ? searchModel.getHotelName() : searchModel.getCity_());
        tvSubTitle.setSelected(true);
        // The check-in date is stored separately in preferences in dd/MM/yyyy form.
        PreferenceUtils.setHotelStartDate(this, new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(searchModel.getCheckIn()));

        Date dateStart = null, dateEnd = null;
        try {
            // Parsing and then formatting again normalises the stored strings, for example adding
            // a leading zero to a single-digit day.
            dateStart = sdfParse.parse(searchModel.getCheckInDate());
            dateEnd = sdfParse.parse(searchModel.getCheckOutDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String strCheckIn = sdfParse.format(dateStart);
        String strCheckOut = sdfParse.format(dateEnd);

        String date = strCheckIn + " - " + strCheckOut;

        // For Arabic the range is written check-out first. Read right to left, check-in still
        // comes first.
        if (CommonFunctions.lang.equals("ar")) {
            date = strCheckOut + " - " + strCheckIn;
        }

        tvSubTitle.setText(date);
    }

    public void selectHotel(Hotel hotelitem) {
        // requestInfo comes from the response parsed last. The static requestInfo and hotel fields
        // are set before the details screen starts.
        requestInfo = hotelResponse.getRequestInfo();
        hotel = hotelitem;
        Intent hotelDetails = new Intent(HotelResultActivity.this, HotelDetailsActivity.class);
        hotelDetails.putExtra("title", tvTitle.getText().toString());
        hotelDetails.putExtra("subTitle", tvSubTitle.getText().toString());
        // Coordinates are passed as the strings the geo point holds.
        hotelDetails.putExtra("latitude", hotelitem.getGeoPoint().getLatitude());
        hotelDetails.putExtra("longitude", hotelitem.getGeoPoint().getLongitude());
        hotelDetails.putExtra("isDeal", false);
        startActivity(hotelDetails);
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        onBackPressed();
    }


    @OnClick(R.id.llSort)
    public void onSortClick() {
        mRecyclerView.setVisibility(View.VISIBLE);
        ivFilter.setVisibility(View.GONE);
        ivSort.setVisibility(View.VISIBLE);
        tvSort.setTextColor(ContextCompat.getColor(this, R.color.theme_hotel));
        llList.setVisibility(View.GONE);
        ivMap.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(this, R.color.drk_grey));
        HotelSortDialog.newInstance(modelSort, check, resetfilter, searchModel, isFirstSort, (dialog, modelSort, isFirstSort1) -> {
            llPreferedHotel.setVisibility(View.GONE);
            HotelResultActivity.this.modelSort = modelSort;
            isFilter = true;
            HotelResultActivity.this.isFirstSort = isFirstSort1;
            isSort = true;
            new SortAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }).show(getSupportFragmentManager(), "HotelSortDialog");
    }


    @OnClick(R.id.llFilter)
    public void onFilterClick() {
        isFilter = true;
        mRecyclerView.setVisibility(View.VISIBLE);
        ivFilter.setVisibility(View.VISIBLE);
        ivFilter.setImageResource(isMapview ? R.drawable.ic_hotel_map_tick : R.drawable.ic_hotel_theme_tick_svg);
        tvFilter.setTextColor(ContextCompat.getColor(HotelResultActivity.this, isMapview ? R.color.theme_flight : R.color.theme_hotel));
        ivSort.setVisibility(View.GONE);
        tvSort.setTextColor(ContextCompat.getColor(this, R.color.drk_grey));
        ivMap.setVisibility(View.INVISIBLE);
        if (alHotels == null) {
            return;
        }
        ArrayList<Hotel> sorted = HotelFilter.sortByPrice(alHotels);
        // Unless the previous dialog ended with resetfilter set, the price bounds are refreshed
        // from HotelFilter.getMinPrice and getMaxPrice of the price-ordered copy.
        if (!resetfilter) {
            modelFilter.setFilterMinPrice(HotelFilter.getMinPrice(sorted));
            modelFilter.setFilterMaxPrice(HotelFilter.getMaxPrice(sorted));
        }

        FilterDialog.newInstance(modelFilter, sorted, resetfilter, searchModel, (dialog, modelFilter1, resetfilter1) -> {
            llPreferedHotel.setVisibility(View.GONE);
            isFilter = true;
            isSort = false;
            HotelResultActivity.this.modelFilter = modelFilter1;
            HotelResultActivity.this.resetfilter = resetfilter1;
            // When the dialog reports resetfilter, filter() rebuilds alFilterHotels first.
            // Otherwise sorting runs on the existing alFilterHotels or on the full snapshot, as
            // the filter flags decide.
            if (resetfilter1) {
                filter();
            } else {
                new SortAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }).show(getSupportFragmentManager(), "FilterDialog");

    }

    @OnClick(R.id.llMap)
    public void onMapClick() {
        isMapview = true;
        mRecyclerView.setVisibility(View.VISIBLE);
        llMapFragment.setVisibility(View.VISIBLE);
        ivFilter.setImageResource(isMapview ? R.drawable.ic_hotel_map_tick : R.drawable.ic_hotel_theme_tick_svg);
        tvFilter.setTextColor(isFilter ? getResources().getColor(R.color.theme_flight) : getResources().getColor(R.color.drk_grey));
        tvSort.setTextColor(getResources().getColor(R.color.drk_grey));
        llSort.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        llMap.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        ivMap.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.llList)
    public void onListClick() {
        isMapview = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        llSort.setVisibility(View.VISIBLE);
        llFilter.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        llMap.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        llMapFragment.setVisibility(View.GONE);

        if (isFilter) {
            tvFilter.setTextColor(getResources().getColor(R.color.theme_hotel));
            ivFilter.setImageResource(R.drawable.ic_hotel_theme_tick_svg);
        }

        ivFilter.setImageResource(isMapview ? R.drawable.ic_hotel_map_tick : R.drawable.ic_hotel_theme_tick_svg);

        if (isFilter && isMapview)
            tvFilter.setTextColor(getResources().getColor(R.color.theme_hotel));

    }


    /**
     * GET with an empty parameter map. The reply arrives in onSuccess or onError under
     * REQUEST_GET_HOTEL_SEARCH_ID.
     */
    private void getSearchId() {
        final String url = "https://api.travel-app.example/api/Hotel/GetSearchId";
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelResultActivity.this));
        searchIdRequest = SyncUtils.get().sendRequests(Request.Method.GET, url, SyncUtils.REQUEST_GET_HOTEL_SEARCH_ID, map, header);
    }

    @Override
    public void onSend(int REQ_ID) {
        super.onSend(REQ_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int REQ_ID, Map<String, String> headers, Object response) {
        super.onSuccess(REQ_ID, headers, response);
        if (REQ_ID == SyncUtils.REQUEST_GET_HOTEL_SEARCH_ID) {
            try {
                JSONObject obj = (JSONObject) response;
                PreferenceUtils.setSearchId(HotelResultActivity.this, obj.getString("SearchId"));
                getHotelList(apiList.get(apiCallPosition));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int REQ_ID, VolleyError error) {
        super.onError(REQ_ID, error);
        if (REQ_ID == SyncUtils.REQUEST_GET_HOTEL_SEARCH_ID) {
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(HotelResultActivity.this, error)) {
                    return;
                } else if (error.networkResponse.statusCode == 500) {
                    noResultAlert(false, getString(R.string.error_app));
                } else {
                    noResultAlert(false, getString(R.string.error_network));
                }
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                noResultAlert(false, getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(this, error) == 2) {
                noResultAlert(false, getString(R.string.connection_time_out_error));
            }
        }
    }

    private void getApiList() {
        // Asks for the hotel APIs with transactionType fixed at 3. The result is saved on
        // searchModel and in apiList, and the search id is then requested.
        final String url = Utils.format("https://api.travel-app.example/api/Common/SearchAPIs?transactionType=%d", 3);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
            searchModel.setApiList(apiResponse.getResult());
            apiList.addAll(apiResponse.getResult());
            getSearchId();
        }, error -> {
            // These errors only show a dialog, and the screen stays open with no search started.
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(HotelResultActivity.this, error)) {
                    return;
                } else if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(HotelResultActivity.this, getString(R.string.error_app));
                } else {
                    Utils.showAlertDialog(HotelResultActivity.this, getString(R.string.error_network));
                }
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                Utils.showAlertDialog(HotelResultActivity.this, getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(this, error) == 2) {
                Utils.showAlertDialog(HotelResultActivity.this, getString(R.string.connection_time_out_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelResultActivity.this));
                return params;
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    // Queries the APIs one after another; each response requests the next API until the list is exhausted.
    private void getHotelList(int apiID) {
        // The body is built once per call and captured by the request's getBody.
        String hotelListRequest = getHotelResultRequest(apiID);
        isFilter = false;
        // The loader shows only while no hotels have arrived. hotelLoader marks that the first
        // sort run must record price bounds, names and locations.
        if (alHotels.size() == 0) {
            if (!isFinishing()) {
                loaderDialog.show();
            }
            hotelLoader = true;
        }
        final String url = "https://api.travel-app.example/api/hotel/Search";
        request = new StringRequest(Request.Method.POST, url, response -> {
            System.out.println("hotelResponseList----------" + response);
            // An empty body or the literal text "null" counts as "no hotels from this API".
            if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                hotelResponse = new Gson().fromJson(response, HotelResponse.class);
                System.out.println("hotelResponse----------" + hotelResponse);
                // Not the last API. With three APIs, positions 0 and 1 take this branch and
                // position 2 the final one.
                if (apiCallPosition + 1 != apiList.size()) {
                    if (alHotels.size() > 0) {
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        // Hotels added here, once some are already listed, reach the screen only
                        // at the next setDefaultValues, which this chain calls at the final API.
                        if (hotelResponse.getHotels() != null)
                            alHotels.addAll(hotelResponse.getHotels());
                    } else {
                        if (hotelResponse.getHotels() != null)
                            alHotels.addAll(hotelResponse.getHotels());
                        // Runs on the first response even when it added nothing, so the list and
                        // its defaults are set up early.
                        setDefaultValues();
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                    }
                    apiCallPosition++;
                    getHotelList(apiList.get(apiCallPosition));
                } else {
                    // Final API: any collected hotels are shown. If none came from any API, the
                    // no-result alert closes the screen on OK.
                    if (alHotels.size() > 0) {
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        alHotels.addAll(hotelResponse.getHotels());
                        setDefaultValues();
                    } else {
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        if (hotelResponse.getHotels() != null && hotelResponse.getHotels().size() > 0) {
                            alHotels.addAll(hotelResponse.getHotels());
                            setDefaultValues();
                        } else {
                            noResultAlert(false, getString(R.string.no_result));
                        }
                    }
                }
            } else {
                // An empty body at the final API ends the search with what was collected. Earlier,
                // it just moves on to the next API.
                if (apiCallPosition + 1 == apiList.size()) {
                    if (alHotels.size() == 0) {
                        if (loaderDialog.isShowing()) {
                            loaderDialog.dismiss();
                        }
                        noResultAlert(false, getString(R.string.no_result));
                    } else {
                        setDefaultValues();
                    }
                } else {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    apiCallPosition++;
                    getHotelList(apiList.get(apiCallPosition));
                }
            }
        }, error -> {
            // Every error dismisses the loader. An auth error stops the chain; any other kind is
            // mapped to a message and passed on, so one failing API does not end the search.
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(HotelResultActivity.this, error)) {
                    return;
                } else if (error.networkResponse.statusCode == 500) {
                    oneByOneHotelResultHandle(getString(R.string.error_app));
                } else {
                    oneByOneHotelResultHandle(getString(R.string.error_network));
                }
            } else if (error instanceof ParseError) {
                oneByOneHotelResultHandle(getString(R.string.no_result));
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                oneByOneHotelResultHandle(getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(this, error) == 2) {
                oneByOneHotelResultHandle(getString(R.string.connection_time_out_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelResultActivity.this));
                // The search id stored in onSuccess goes with every search request as a header.
                params.put("SearchId", PreferenceUtils.getSearchId(HotelResultActivity.this));
                params.put("removegzip", "true");
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The request body is the JSON from getHotelResultRequest, encoded as UTF-8.
                return hotelListRequest == null ? null : hotelListRequest.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        SyncUtils.get().addToRequestQueue(request, "");
    }

    /**
     * At the final API, the message shows only when no API returned hotels; otherwise the
     * collected hotels are displayed. Before the final API, the chain moves to the next one.
     */
    private void oneByOneHotelResultHandle(String msg) {
        if (apiCallPosition + 1 == apiList.size()) {
            if (alHotels.size() == 0) {
                noResultAlert(false, msg);
            } else {
                setDefaultValues();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            apiCallPosition++;
            getHotelList(apiList.get(apiCallPosition));
        }
    }

    /**
     * Builds the JSON body for one API call from searchModel, the chosen currency and the shared
     * SearchID.
     */
    private String getHotelResultRequest(int apiID) {
        HotelRequestModel hotelRequestModel = new HotelRequestModel();

        hotelRequestModel.setSearchID(randomString);
        hotelRequestModel.setApiID(String.valueOf(apiID));

        hotelRequestModel.setLocationDetails(searchModel.getSource());
        hotelRequestModel.setLocation(searchModel.getCityRequest());

        hotelRequestModel.setCheckIn(searchModel.getCheckInRequest());
        hotelRequestModel.setCheckOut(searchModel.getCheckOutRequest());

        // Any spaces inside the nationality and residence codes are removed before sending.
        hotelRequestModel.setNationality(searchModel.getNationalityCode().replace(" ", "").trim());
        hotelRequestModel.setCountryOfResidence(searchModel.getCountryOfResidenceCode().replace(" ", "").trim());
        hotelRequestModel.setSelectedCurrency(PreferenceUtils.getCurrency(HotelResultActivity.this));
        hotelRequestModel.setStarRating(searchModel.getStarRating());
        hotelRequestModel.setCompressedResult(true);

        RequestRoomDetails RequestRoomDetails = new RequestRoomDetails();
        RequestRoomDetails.setNoOfRoom(searchModel.getRoomCount());
        // The room count is also kept in the static roomCount field.
        HotelResultActivity.roomCount = String.valueOf(searchModel.getRoomCount());
        List<RequestRoom> alRequestRooms = new ArrayList<>();
        int totalPassengers = 0;
        // guestDetailsList must hold at least getRoomCount() entries. For example, room 1 with 2
        // adults and 1 child and room 2 with 1 adult give totals 3 and 1, and totalPassengers 4.
        for (int i = 0; i < HotelResultActivity.searchModel.getRoomCount(); i++) {
            RequestRoom requestRoom = new RequestRoom();
            requestRoom.setAdultcount(String.valueOf(HotelResultActivity.searchModel.guestDetailsList.get(i).getAdultCount()));
            requestRoom.setChildCount(String.valueOf(HotelResultActivity.searchModel.guestDetailsList.get(i).getChildCount()));
            int total = HotelResultActivity.searchModel.guestDetailsList.get(i).getAdultCount() + HotelResultActivity.searchModel.guestDetailsList.get(i).getChildCount();
            GuestDetails guests = HotelResultActivity.searchModel.guestDetailsList.get(i);
            // Only five age slots exist, so each room's child count must not exceed five.
            int[] ages = {guests.getAge1(), guests.getAge2(), guests.getAge3(), guests.getAge4(), guests.getAge5()};
            requestRoom.setTotal(total);
            totalPassengers = totalPassengers + total;
            List<String> childAge = new ArrayList<>();
            // One age is sent for each child of the room, in the order the form took them. For
            // example, two children aged 4 and 9 send ["4","9"], and no children send none.
            for (int c = 0; c < guests.getChildCount(); c++)
                childAge.add(String.valueOf(ages[c]));
            requestRoom.setChildAgeList(childAge);
            alRequestRooms.add(requestRoom);
        }
        RequestRoomDetails.setTotalPassengers(totalPassengers);
        RequestRoomDetails.setRequestRooms(alRequestRooms);

        hotelRequestModel.setRequestRoomDetails(RequestRoomDetails);
        // serializeNulls sends fields that were never set as explicit nulls instead of leaving
        // them out.
        final Gson gson = new GsonBuilder().serializeNulls().create();
        Log.e("HotelResultActivity", "HotelResultActivity == " + gson.toJson(hotelRequestModel));
        return gson.toJson(hotelRequestModel);
    }

    public void setDefaultValues() {
        // The snapshot gives SortAsyncTask a list that later appends to alHotels cannot change
        // while it sorts.
        alHotelsTemp = new ArrayList<>(alHotels);
        // The map is rebuilt only at the final API, once every hotel is present.
        if (apiCallPosition + 1 == apiList.size())
            setUpMap();
        new SortAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the loader, then sorts in the background, then on the main thread installs the result
     * as a new adapter and, in map mode, redraws the map.
     */
    private class SortAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * This task's own result list, which hides the activity's temp field. It is copied out
         * only in map mode.
         */
        ArrayList<Hotel> temp = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loaderDialog != null)
                loaderDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Runs once for the first result set: records the price range, hotel names and
                // locations used by the filter dialog, then clears hotelLoader.
                if (hotelLoader) {
                    modelFilter.setFilterMinPrice(HotelFilter.getMinPrice(temp));
                    modelFilter.setFilterMaxPrice(HotelFilter.getMaxPrice(temp));
                    alHotelNames = HotelFilter.getHotelNames(temp);
                    alHotelLocation = HotelFilter.getHotelLocation(temp);
                    hotelLoader = false;
                }
                Log.e("SortAsyncTask", "SortAsyncTask == " + temp.size());
                // When preferred names are known, setRecommendedHotel processes the list together
                // with isSort. Otherwise setPreferHotelListVisibility runs, which hides the
                // section because no names are known.
                if (alPreferedHotel != null && alPreferedHotel.size() > 0) {
                    temp = HotelFilter.setRecommendedHotel(temp, alPreferedHotel, isSort);
                } else {
                    setPreferHotelListVisibility();
                }

                Log.e("SortAsyncTask", "SortAsyncTask == " + temp.size());

                mAdapter = new HotelResultAdapter(HotelResultActivity.this, temp);
                mRecyclerView.setAdapter(mAdapter);

                // In map mode the map is cleared, and setUpMap makes onMapReady cluster this
                // result through the outer temp.
                if (isMapview) {
                    HotelResultActivity.this.temp = temp;
                    googleMap.clear();
                    setUpMap();
                }
                if (loaderDialog != null && loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            // With no filter flag set, the whole snapshot is sorted. Any set flag sorts
            // alFilterHotels from the last filter() run instead.
            if (!modelFilter.isBlNoStar() && !modelFilter.isBlOneStar()
                    && !modelFilter.isBlTwoStar() && !modelFilter.isBlThreeStar()
                    && !modelFilter.isBlFourStar() && !modelFilter.isBlFiveStar()
                    && !modelFilter.getBlFilterPrice() && !modelFilter.getBlFilterName()
                    && !modelFilter.getBlFilterBoardTypes() && !modelFilter.isBlFilterAddress()
                    && !modelFilter.isBlFilterLocation()) {

                temp = HotelFilter.sortHotel(alHotelsTemp, modelSort.isBlPrice(), modelSort.isBlRating(), modelSort.isBlName(),
                        modelSort.getStrSortPriceType(), modelSort.getStrSortRatingType(), modelSort.getStrSortHotelNameType());
            } else {
                temp = HotelFilter.sortHotel(alFilterHotels, modelSort.isBlPrice(), modelSort.isBlRating(), modelSort.isBlName(),
                        modelSort.getStrSortPriceType(), modelSort.getStrSortRatingType(), modelSort.getStrSortHotelNameType());
            }
            return null;
        }
    }

    /**
     * Narrows the snapshot in a fixed order: stars, then price, name, location and address, each
     * working on the previous result. A non-empty result is sorted by SortAsyncTask. An empty one
     * shows an empty list and an alert whose Reset button clears the filters.
     */
    private void filter() {
        alFilterHotels = new ArrayList<>();
        System.out.println("hotelResultItemTemp size" + alHotelsTemp.size());
        alFilterHotels = HotelFilter.starFilter(alHotelsTemp,
                modelFilter.isBlOneStar(), modelFilter.isBlTwoStar(), modelFilter.isBlThreeStar(),
                modelFilter.isBlFourStar(), modelFilter.isBlFiveStar());

        if (modelFilter.getBlFilterPrice()) {
            alFilterHotels = HotelFilter.priceFilter(alFilterHotels,
                    modelFilter.getFilterMinPrice(), modelFilter.getFilterMaxPrice());
        }
        if (modelFilter.getBlFilterName()) {
            alFilterHotels = HotelFilter.nameFilter(alFilterHotels, modelFilter.getStrSearchName());
        }

        if (modelFilter.isBlFilterLocation()) {
            alFilterHotels = HotelFilter.locationFilter(alFilterHotels, modelFilter.getStrLocation());
        }

        if (modelFilter.isBlFilterAddress()) {
            alFilterHotels = HotelFilter.addressFilter(alFilterHotels, modelFilter.getStrAddress());
        }

        if (alFilterHotels.size() > 0) {
            Log.e("filter", "filter == " + alFilterHotels.size());
            new SortAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            mAdapter = new HotelResultAdapter(HotelResultActivity.this, alFilterHotels);
            mRecyclerView.setAdapter(mAdapter);
            noResultAlert(true, getString(R.string.no_result));
        }

    }

    /**
     * Null input does nothing. Otherwise the hotels join alHotelsNew, and a background task
     * compares them with alHotels.
     */
    private void removeDuplicate(List<Hotel> alAppendHotelNew) {

        if (alAppendHotelNew != null) {
            alHotelsNew.addAll(alAppendHotelNew);
            new RemoveDuplicateAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private class RemoveDuplicateAsyncTask extends AsyncTask<Void, Void, String> {
        ArrayList<Hotel> temp = new ArrayList<>();

        @Override
        protected String doInBackground(Void... voids) {

            // HotelFilter.removeDuplicateItem compares alHotels with every hotel gathered in
            // alHotelsNew.
            temp = HotelFilter.removeDuplicateItem(alHotels, alHotelsNew);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // An empty result leaves alHotels as it was. A non-empty one replaces it with a new
            // list.
            if (temp.size() != 0) {
                alHotels = new ArrayList<>();
                alHotels.addAll(temp);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws each hotel marker as a bitmap of the marker layout, showing the price and star rating.
     */
    public class MyRenderer extends DefaultClusterRenderer<Hotel> {
        Context mContext;

        public MyRenderer(Context context, GoogleMap map, ClusterManager<Hotel> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(Hotel item, MarkerOptions markerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions);
            IconGenerator iconGenerator = new IconGenerator(HotelResultActivity.this);
            iconGenerator.setColor(Color.WHITE);
            View markerView = getLayoutInflater().inflate(R.layout.layout_marker, null);
            TextView tvPrice = (TextView) markerView.findViewById(R.id.tvPrice);
            RatingBar rbRating = (RatingBar) markerView.findViewById(R.id.rbRating);
            // The first room's per-night price is shown, so each clustered hotel needs at least
            // one room.
            Currency.setPriceCurrency(HotelResultActivity.this, tvPrice, item.getRoomDetails().get(0).getFareDetails().getPerNightPrice());
            if (!TextUtils.isEmpty(item.getRating())) {
                rbRating.setRating(item.getRatingValue());
            }
            iconGenerator.setContentView(markerView);
            // IconGenerator renders the inflated view on a white background into the marker's
            // bitmap.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.setOnMapLoadedCallback(() -> {
            LatLng centerLatLngPos = new LatLng(0.0, 0.0);

            for (Hotel item : alHotels) {
                // A null or empty coordinate is read as "0.0", which the check below skips.
                double lat = Double.parseDouble(!TextUtils.isEmpty(item.getGeoPoint().getLatitude()) && item.getGeoPoint().getLatitude() != null ? item.getGeoPoint().getLatitude() : "0.0");
                double lng = Double.parseDouble(!TextUtils.isEmpty(item.getGeoPoint().getLongitude()) && item.getGeoPoint().getLongitude() != null ? item.getGeoPoint().getLongitude() : "0.0");

                // Both values must be non-zero; a hotel at latitude 25.2 and longitude 0 is passed
                // over.
                if (lat != 0.0 && lng != 0.0) {
                    centerLatLngPos = new LatLng(lat, lng);
                    DisplayRAteString = item.getRating();
                    break;
                }
            }
            // Bounds around a single point, with 50 px of padding, only centre the camera; the
            // zoom that follows sets the scale.
            LatLngBounds bounds = new LatLngBounds.Builder().include(centerLatLngPos).build();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(8));
        });

        ClusterManager<Hotel> clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setOnClusterClickListener(cluster -> {
            // A cluster click zooms in one level, floor(zoom + 1), over 300 ms. For example, zoom
            // 8.4 becomes 9.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), (float) Math.floor(googleMap.getCameraPosition().zoom + 1)),
                    300,
                    null);
            return true;
        });

        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<Hotel>() {
            @Override
            public boolean onClusterItemClick(Hotel item) {
                clusterManagerItem = item;
                // The clicked item is kept for the info window. Returning false leaves the click
                // unconsumed, so default handling continues.
                return false;
            }
        });

        clusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<Hotel>() {
            @Override
            public void onClusterItemInfoWindowClick(Hotel item) {
                selectHotel(item);
            }
        });

        googleMap.setOnMarkerClickListener(marker -> {
            // Opens the marker's window, and returning false lets the map's default click handling
            // run as well.
            marker.showInfoWindow();
            return false;
        });

        // The ClusterManager reclusters whenever the camera comes to rest.
        googleMap.setOnCameraIdleListener(clusterManager);
        clusterManager.addItems(alHotels);
        // In map mode the clusters show the last sorted or filtered list instead of every hotel.
        if (isMapview) {
            clusterManager.clearItems();
            clusterManager.addItems(temp);
        }
        clusterManager.setRenderer(new MyRenderer(this, googleMap, clusterManager));
        InfoWindowAdapter infoWindowAdapter = new InfoWindowAdapter(this);
        // The adapter is set on the cluster manager's marker collection, so it serves the
        // single-hotel markers.
        clusterManager.getMarkerCollection().setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * Fills one inflated view, reused for every info window, from the hotel last clicked.
     */
    public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View view;
        private Target target;
        private boolean loading;

        public InfoWindowAdapter(Context context) {
            view = getLayoutInflater().inflate(R.layout.list_item_hotel_map, null);
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            // A marker with a null title gets no window. Otherwise the content comes from
            // clusterManagerItem, not from the marker itself.
            if (marker.getTitle() == null) {
                marker.hideInfoWindow();
            } else if (view != null) {
                final CustomTextView tvName = (CustomTextView) view.findViewById(R.id.tvName);
                final CustomTextView tvAddress = (CustomTextView) view.findViewById(R.id.tvAddress);
                final RatingBar rating = (RatingBar) view.findViewById(R.id.rating);
                final CustomTextView tvPrice = (CustomTextView) view.findViewById(R.id.tvPrice);
                final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.ivLogo);

                tvName.setText(clusterManagerItem.getHotelName());
                tvAddress.setText(clusterManagerItem.getAddress());
                if (!TextUtils.isEmpty(clusterManagerItem.getRating())) {
                    rating.setRating(clusterManagerItem.getRatingValue());
                } else {
                    rating.setRating(0);
                }
                if (clusterManagerItem.getRoomDetails() != null) {
                    // Rooms are reordered on the hotel by HotelFilter.sortRoomByPrice, and the
                    // first room's per-night price is shown.
                    clusterManagerItem.setRoomDetails(HotelFilter.sortRoomByPrice(clusterManagerItem.getRoomDetails()));
                }
                Currency.setPriceCurrency(HotelResultActivity.this, tvPrice, clusterManagerItem.getRoomDetails().get(0).getFareDetails().getPerNightPrice());

                if (clusterManagerItem.getImages() != null && clusterManagerItem.getImages().getImage() != null && clusterManagerItem.getImages().getImage().size() > 0) {
                    // loading is true only while into() runs. A bitmap delivered at once from
                    // cache then skips the redraw, and one arriving later sees false and redraws
                    // the open window.
                    loading = true;
                    // A valid URL is loaded as it is; anything else is treated as a path and
                    // prefixed with a fixed image host.
                    Picasso.get()
                            .load(URLUtil.isValidUrl(clusterManagerItem.getImages().getImage().get(0).getUrl()) ? clusterManagerItem.getImages().getImage().get(0).getUrl() : "http://cdn.travel-app.example/GiataImages/" + clusterManagerItem.getImages().getImage().get(0).getUrl())
                            .placeholder(R.mipmap.ic_hotel_placeholder)
                            .into(target = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    final int width = bitmap.getWidth();
                                    final int height = bitmap.getHeight();
                                    // A bitmap with either side of 1 px or less gets the
                                    // placeholder instead.
                                    if (width > 1 && height > 1) {
                                        ivIcon.setImageBitmap(bitmap);
                                    } else {
                                        ivIcon.setImageResource(R.mipmap.ic_hotel_placeholder);
                                    }
                                    // A bitmap that arrives after the window was drawn redraws it.
                                    if (!loading && marker.isInfoWindowShown()) {
                                        marker.showInfoWindow();
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                    loading = false;
                } else {
                    ivIcon.setImageResource(R.mipmap.ic_hotel_placeholder);
                }
            }

            // The view is returned even when the window was hidden above.
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * The dialog cannot be cancelled, so only its button closes it. With hidebtn, Reset clears
     * every filter flag and text, takes the price bounds from alHotels, selects all stars and
     * sorts the whole snapshot again. Without it, OK closes the screen unless blCurr is set.
     */
    public void noResultAlert(boolean hidebtn, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(HotelResultActivity.this);
        builder1.setMessage(message);
        if (hidebtn) {
            builder1.setNegativeButton(getString(R.string.reset), (dialogInterface, i) -> {
                modelFilter.setBlFilterPrice(false);
                modelFilter.setBlFilterName(false);
                modelFilter.setFilterMinPrice(HotelFilter.getMinPrice(alHotels));
                modelFilter.setFilterMaxPrice(HotelFilter.getMaxPrice(alHotels));
                modelFilter.setBlAllStar(true);
                modelFilter.setBlNoStar(false);
                modelFilter.setBlOneStar(false);
                modelFilter.setBlTwoStar(false);
                modelFilter.setBlThreeStar(false);
                modelFilter.setBlFourStar(false);
                modelFilter.setBlFiveStar(false);
                modelFilter.setStrSearchName("");
                modelFilter.setBlFilterBoardTypes(false);
                modelFilter.setBlFilterLocation(false);
                modelFilter.setStrLocation("");
                modelFilter.setBlFilterAddress(false);
                modelFilter.setStrAddress("");
                new SortAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
        } else {
            builder1.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (!blCurr) {
                    finish();
                }
            });
        }
        builder1.setCancelable(false);
        builder1.show();
    }

    @Override
    protected void onDestroy() {
        if (searchIdRequest != null && !searchIdRequest.isCanceled()) {
            searchIdRequest.cancel();
        }
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Builds a result row for each preferred hotel: a recommended badge, name, address, rating,
     * the first room's price after sorting rooms, and an image loaded by Glide. Tapping a row
     * opens that hotel.
     */
    private void populatePreferedHotel(ArrayList<Hotel> alPreferHotelDetails) {
        // The section is shown only with at least one hotel to list.
        llPreferedHotel.setVisibility(alPreferHotelDetails != null && alPreferHotelDetails.size() > 0 ? View.VISIBLE : View.GONE);
        if (alPreferHotelDetails == null || alPreferHotelDetails.size() == 0) {
            return;
        }

        Log.e("populatePreferedHotel", "populatePreferedHotel ====" + alPreferHotelDetails.size());
        // Old rows are removed first, so calling this again does not stack duplicates.
        llPreferedHotelItem.removeAllViews();

        for (final Hotel item : alPreferHotelDetails) {

            View view = getLayoutInflater().inflate(R.layout.list_item_hotel_result, null);
            AppCompatImageView ivLogo = (AppCompatImageView) view.findViewById(R.id.ivLogo);
            CustomTextView tvRecommended = (CustomTextView) view.findViewById(R.id.tvRecommended);
            CustomTextView tvName = (CustomTextView) view.findViewById(R.id.tvName);
            RatingBar rating = (RatingBar) view.findViewById(R.id.rating);
            CustomTextView tvAddress = (CustomTextView) view.findViewById(R.id.tvAddress);
            CustomTextView tvCurrency = (CustomTextView) view.findViewById(R.id.tvCurrency);
            CustomTextView tvDiscount = (CustomTextView) view.findViewById(R.id.tvDiscount);
            CustomTextView tvPrice = (CustomTextView) view.findViewById(R.id.tvPrice);
            LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.llContainer);
            tvRecommended.setVisibility(View.VISIBLE);
            tvName.setText(item.getHotelName());
            tvAddress.setText(item.getAddress());
            if (!TextUtils.isEmpty(item.getRating())) {
                rating.setRating(item.getRatingValue());
            }

            if (item.getRoomDetails() != null) {
                item.setRoomDetails(HotelFilter.sortRoomByPrice(item.getRoomDetails()));
            }
            // The first room's per-night price is shown, so each hotel needs at least one room.
            Currency.setPriceCurrency(HotelResultActivity.this, tvPrice, item.getRoomDetails().get(0).getFareDetails().getPerNightPrice());
            if (item.getImages() != null && item.getImages().getImage() != null && item.getImages().getImage().size() > 0) {
                Glide.with(this).load(URLUtil.isValidUrl(item.getImages().getImage().get(0).getUrl()) ? item.getImages().getImage().get(0).getUrl() : "http://cdn.travel-app.example/GiataImages/" + item.getImages().getImage().get(0).getUrl()).placeholder(R.mipmap.ic_hotel_placeholder).error(R.mipmap.ic_no_image).into(ivLogo);
            } else {
                ivLogo.setImageResource(R.mipmap.ic_hotel_placeholder);
            }
            llContainer.setOnClickListener(v -> selectHotel(item));
            llPreferedHotelItem.addView(view);
        }
    }

    private void getPreferedHotel() {
        // Fetches the preferred hotel names for the searched city. A failure does nothing, which
        // leaves the list empty and keeps the section hidden.
        String cityName = searchModel.getDisplayname();
        // The city name is percent-encoded, spaces as %20, before it goes into the URL.
        cityName = Uri.encode(cityName);
        final String url = Utils.format("https://api.travel-app.example/api/Hotel/GetPreferedHotel?cityname=%s", cityName);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            Logger.e("PreferedHotel", "PreferedHotel == " + response);
            if (!TextUtils.isEmpty(response)) {
                PreferedHotelResponse preferedHotelResponse = new Gson().fromJson(response, PreferedHotelResponse.class);
                // Names are appended, so every successful response adds to the list.
                alPreferedHotel.addAll(preferedHotelResponse.getPreferedHotel());
            }
        }, error -> {
            if (error != null && error.networkResponse != null) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(HotelResultActivity.this));
                return params;
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    private void setPreferHotelListVisibility() {
        try {
            // Once preferred hotels have been received, the section lists the results that
            // setRecommendedHotel marked as preferred.
            if (alPreferedHotel != null && alPreferedHotel.size() > 0) {
                ArrayList<Hotel> alPreferHotelDetails = new ArrayList<>();
                // Only hotels whose getRecommended() is 1 are listed, taken from all results
                // rather than the filtered ones.
                for (Hotel item : alHotels) {
                    if (item.getRecommended() == 1) {
                        alPreferHotelDetails.add(item);
                    }
                }
                populatePreferedHotel(alPreferHotelDetails);
            } else {
                llPreferedHotel.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (isMapview && isFilter) {
            marker.hideInfoWindow();
        }

    }
}
