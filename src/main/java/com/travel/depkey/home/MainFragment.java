/*
 * Builds the home screen inside HomeActivity. It shows two auto-advancing carousels, special
 * offers and featured deals, both fetched over HTTP. It also has tiles that open the flight, hotel
 * and sports flows, and a side drawer for profile, language, currency, country and notification
 * settings. onCreateView binds the views, applies the stored notification preference to the
 * Firebase topic, fills the drawer from PreferenceUtils, builds the loader and country dialogs,
 * then starts both AsyncTasks. Both tasks share loaderDialog: each shows it in onPreExecute and
 * dismisses it at the end of onPostExecute. The carousels keep their next index in currentPage and
 * deal_count, which onResume resets, and onDestroyView stops their Timer and Handler.
 */
package com.travel.depkey.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.MainActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.adapter.FeatureDealAdapter;
import com.travel.depkey.home.adapter.SpecialOfferAdapter;
import com.travel.depkey.home.model.featureddeals.FeaturedDealsResponse;
import com.travel.depkey.home.model.featureddeals.FlightDeal;
import com.travel.depkey.home.model.featureddeals.HotelDeal;
import com.travel.depkey.home.model.specialoffers.SpecialOfferResponse;
import com.travel.depkey.mybooking.ManageBookingFragment;
import com.travel.depkey.myprofile.EditProfileFragment;
import com.travel.depkey.myprofile.LoginFragment;
import com.travel.depkey.myprofile.MyProfileFragment;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Expects to be hosted by HomeActivity, because onAttach casts its context to that type.
 * Navigation from here replaces ll_main_container in the host activity's fragment manager.
 */
public class MainFragment extends Fragment {

    String CURRENT_TAG;
    Fragment fragment = null;
    /**
     * The special-offers swipe Timer, kept so onDestroyView can cancel it; it stays null until
     * GetSpecialOffers receives a non-empty list.
     */
    Timer timer;
    FrameLayout flContainer;
    /**
     * Result of ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    SpecialOfferAdapter specialOfferAdapter;
    @BindView(R.id.viewPagerOffers)
    ViewPager viewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.viewPagerDeals)
    ViewPager viewPagerDeals;
    @BindView(R.id.pageIndicatorViewDeals)
    PageIndicatorView pageIndicatorViewDeals;
    @BindView(R.id.ivMenu)
    AppCompatImageView ivMenu;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_drawer)
    LinearLayout navigation_drawer;
    @BindView(R.id.imgNotification)
    AppCompatImageView imgNotification;
    @BindView(R.id.tvNavName)
    CustomTextView tvNavName;
    @BindView(R.id.txtMemberId)
    CustomTextView txtMemberId;
    @BindView(R.id.llMembers)
    LinearLayout llMembers;
    @BindView(R.id.llMemberId)
    LinearLayout llMemberId;
    @BindView(R.id.cbNotification)
    CheckBox cbNotification;
    @BindView(R.id.navCbNotification)
    RelativeLayout navCbNotification;
    @BindView(R.id.tvCurrency)
    CustomTextView tvCurrency;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.navLogout)
    RelativeLayout navLogout;
    @BindView(R.id.llNavGeneralSetting)
    LinearLayout llNavGeneralSetting;
    @BindView(R.id.ll_flight)
    LinearLayout ll_flight;
    @BindView(R.id.ll_hotel)
    LinearLayout ll_hotel;
    @BindView(R.id.llSports)
    LinearLayout llSports;

    /**
     * Views of dialogSuggestion, looked up once in intializeDialog and reused by every
     * showCountryDialog call.
     */
    AutoCompleteTextView actSuggestion;
    /**
     * The watcher currently attached to actSuggestion, kept so the next showCountryDialog can
     * remove it before adding a new one.
     */
    TextWatcher suggestionWatcher;
    CustomTextView tvHeader, tvNoResult;
    AppCompatImageView ibClose;
    /**
     * Both dialogs are built once per view creation; loaderDialog must exist before either
     * AsyncTask starts.
     */
    Dialog dialogSuggestion, loaderDialog;
    Activity activity;
    ArrayList<String> apiList = new ArrayList<>();
    /**
     * Index of the next special-offer page. The swipe Runnable shows this page, then increments
     * it, and wraps it to 0 when it equals NUM_PAGES.
     */
    private int currentPage = 0;
    /**
     * Number of special offers from the last non-empty response; 0 until one arrives.
     */
    private int NUM_PAGES = 0;
    /**
     * Index of the next featured-deal page, advanced by the updateTime loop and reset to 0 in
     * onResume.
     */
    int deal_count = 0;
    /**
     * Handler running the featured-deals loop, stored so onDestroyView can remove its pending
     * callbacks.
     */
    private Handler dealsHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to come first: setUpNavData, intializeDialog and both tasks' callbacks all
        // use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Replaces the value set in onAttach with the same host, read through getActivity().
        activity = getActivity();
        CommonFunctions.loadAssets(activity);

        // This runs before setUpNavData, so the checkbox still holds its layout default here. The
        // stored NOTIFICATION_CHECKED value is read directly to decide the topic subscription.
        if (PreferenceUtils.getSharedValue(getActivity(),"NOTIFICATION_CHECKED",true)){
            // The topic is subscribed only when Play services report success; otherwise
            // checkPlayServices may show a resolution dialog and nothing is subscribed.
            if (checkPlayServices()) {
                FirebaseMessaging.getInstance().subscribeToTopic("offerTopic");
            }
        }else{
            // Unsubscribing does not check Play services first.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("offerTopic");
        }

        // The order matters: both tasks call loaderDialog.show() in onPreExecute, so
        // initializeLoaderDialog must run before getSpecialOffers and getFeaturedDeals.
        setUpNavData();
        initializeLoaderDialog();
        intializeDialog();
        // Two independent tasks share loaderDialog; each hides it only if it is still showing, so
        // the first to finish dismisses it for both.
        getSpecialOffers();
        getFeaturedDeals();

        return view;
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a HomeActivity.
        activity = (HomeActivity) context;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Both carousels restart from their first page on resume; the running Timer and Handler
        // keep ticking and pick up the reset indexes on their next tick.
        currentPage = 0;
        deal_count = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the offer swipes, and the deals Runnable that would otherwise keep reposting
        // itself every 4 seconds against a destroyed layout. removeCallbacksAndMessages(null)
        // clears every pending item on that Handler.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dealsHandler != null) {
            dealsHandler.removeCallbacksAndMessages(null);
            dealsHandler = null;
        }
    }

    /**
     * Switches the drawer between signed-in and guest states based on PreferenceUtils.isLogined.
     * Both branches set the visibility of the same group of views, so calling it again after a
     * login change fully redraws the header.
     */
    private void setUpNavData(){

        if (PreferenceUtils.isLogined(getActivity())){
            llNavGeneralSetting.setVisibility(View.VISIBLE);
            navCbNotification.setVisibility(View.VISIBLE);
            // Unset means on, as MyFirebaseMessagingService reads it.
            boolean ischecked = PreferenceUtils.getSharedValue(getActivity(),"NOTIFICATION_CHECKED",true);
            // Only the checkbox is updated here; the Firebase topic is handled in onCreateView.
            cbNotification.setChecked(ischecked);

            navLogout.setVisibility(View.VISIBLE);

            tvNavName.setText(PreferenceUtils.getName(getActivity()));
            // For members the name is display-only; the guest branch enables the same view and
            // shows the sign-in text instead.
            tvNavName.setClickable(false);
            tvNavName.setFocusable(false);
            tvNavName.setEnabled(false);

            llMemberId.setVisibility(View.VISIBLE);
            txtMemberId.setText(PreferenceUtils.getMemberShipId(getActivity()));

            // Members get the member_green header; guests get the fixed colour parsed below.
            llMembers.setBackgroundColor(getResources().getColor(R.color.member_green));
        }else{
            llNavGeneralSetting.setVisibility(View.GONE);
            navCbNotification.setVisibility(View.VISIBLE);
            // Guests see the same stored value, with the same default of true.
            cbNotification.setChecked(PreferenceUtils.getSharedValue(getActivity(),"NOTIFICATION_CHECKED",true));

            navLogout.setVisibility(View.GONE);
            tvNavName.setText(getString(R.string.sign_in_sign_up));
            tvNavName.setClickable(true);
            tvNavName.setFocusable(true);
            tvNavName.setEnabled(true);

            llMemberId.setVisibility(View.GONE);

            llMembers.setBackgroundColor(Color.parseColor("#2075BC"));
        }
    }

    /**
     * Creates the translucent, title-less loader pinned to the top. setCancelable(false) stops the
     * back key from dismissing it while a request runs.
     */
    private void initializeLoaderDialog() {
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
    }

    /**
     * Builds the reusable country-search dialog and also seeds tvCountry from the stored ISO code.
     */
    private void intializeDialog() {
        dialogSuggestion = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        dialogSuggestion.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        tvHeader = dialogSuggestion.findViewById(R.id.tvTitle);
        tvNoResult = dialogSuggestion.findViewById(R.id.tvNoMatch);
        ibClose = dialogSuggestion.findViewById(R.id.ivBack);
        actSuggestion = dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);

        // Each entry is expected to look like name-code, and it matches when its last two
        // characters contain the stored ISO code. For example, 'FRANCE-FR' with a stored code 'FR'
        // gives the country 'FRANCE'. If no entry matches, tvCountry keeps its layout text.
        for (String s : CommonFunctions.arrayIso) {
            // Math.max keeps the start index at 0 for entries shorter than two characters, so
            // substring returns the whole entry instead of throwing.
            String lastTwoDigits = s.substring(Math.max(s.length() - 2, 0));
            if (lastTwoDigits.contains(PreferenceUtils.getISOCODE(getActivity()))) {
                String country = s.split("-")[0];
                // A blank name, or the literal text 'null', does not overwrite the stored Country;
                // the saved value is shown instead, defaulting to KUWAIT.
                if (!country.trim().equals("null") && !TextUtils.isEmpty(country.trim()) && !country.trim().equals(null)) {
                    tvCountry.setText(country);
                    PreferenceUtils.putSharedValue(getActivity(), "Country", country);
                } else {
                    tvCountry.setText(PreferenceUtils.getSharedValue(getActivity(), "Country", "KUWAIT"));
                }
                // Only the first matching entry is used.
                break;
            }
        }

        // Shows the currency from PreferenceUtils, the same view that onCurrencyClick hands to the
        // currency dialog.
        tvCurrency.setText(PreferenceUtils.getCurrency(getActivity()));
    }

    private void getSpecialOffers() {
        new GetSpecialOffers().execute();
    }

    /**
     * Fetches the special-offer list off the main thread. On a non-empty result it fills the
     * offers ViewPager and starts a Timer that moves it forward every 2.5 seconds.
     */
    protected class GetSpecialOffers extends AsyncTask<Void, Void, List<SpecialOfferResponse>> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected List<SpecialOfferResponse> doInBackground(Void... voids) {
            List<SpecialOfferResponse> responces = null;
            try {
                // Culture comes from the stored Language preference, defaulting to 'en'.
                String url = "https://api.holidays-app.example/api/Common/GetSpecialOffersHomePage?Culture=" + PreferenceUtils.getSharedValue(getActivity(), "Language", "en") + "&OfferId=0";
                HttpHandler httpHandler = new HttpHandler();
                // The request carries the stored access token. HttpHandler.statuscode, checked in
                // onPostExecute, is read through the class rather than from this httpHandler
                // instance.
                String response = httpHandler.makegetServiceCallWithHeaderPOST(url, PreferenceUtils.getAccessToken(getActivity()));
                Logger.d("SpecialOffers Response", response);
                Gson gson = new Gson();
                // Any exception from the request or from parsing is only printed, leaving
                // responces null, which onPostExecute treats as no offers.
                responces = gson.fromJson(response, new TypeToken<List<SpecialOfferResponse>>() {
                }.getType());
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return responces;
        }

        @Override
        protected void onPostExecute(List<SpecialOfferResponse> specialOfferResponses) {
            super.onPostExecute(specialOfferResponses);
            try {
                // On a 401, AppUtils.checkAuthError decides. When it returns true the method
                // returns before the loader dismissal below; when false, control falls through to
                // that dismissal.
                if (HttpHandler.statuscode == 401) {
                    if (AppUtils.checkAuthError(getActivity())) {
                        return;
                    }
                } else {
                    // A null or empty list leaves the pager as it was and only dismisses the
                    // loader.
                    if (specialOfferResponses != null) {
                        if (specialOfferResponses.size() > 0) {
                            try {
                                specialOfferAdapter = new SpecialOfferAdapter(getActivity(), specialOfferResponses, true, true);
                                viewPager.setAdapter(specialOfferAdapter);
                                specialOfferAdapter.notifyDataSetChanged();

                                pageIndicatorView.setViewPager(viewPager);

                                // The indicator radius is 5 dp in pixels: at density 2.0 that is
                                // 10 px.
                                final float density = getResources().getDisplayMetrics().density;

                                pageIndicatorView.setRadius(5 * density);

                                NUM_PAGES = specialOfferResponses.size();

                                // The Handler is created in onPostExecute, which runs on the main
                                // thread, so Update always runs on the UI thread even though the
                                // Timer fires on its own background thread.
                                final Handler handler = new Handler();
                                final Runnable Update = () -> {

                                    // With 3 offers, the ticks show pages 0, 1 and 2. currentPage
                                    // then reaches 3, is reset to 0, and page 0 is shown again.
                                    if (currentPage == NUM_PAGES) {
                                        currentPage = 0;
                                    }
                                    if (viewPager != null) {
                                        viewPager.setCurrentItem(currentPage++, true);
                                    }
                                };

                                // The first swipe comes 2.5 seconds after setup, then one every
                                // 2.5 seconds. The Timer is kept in the field so onDestroyView can
                                // cancel it.
                                Timer swipeTimer = new Timer();
                                swipeTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(Update);
                                    }
                                }, 2500, 2500);
                                timer = swipeTimer;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs on the normal path and after a 401 that checkAuthError did not claim.
                if (loaderDialog != null)
                    if (loaderDialog.isShowing())
                        loaderDialog.dismiss();
            } catch (Exception e) {
                // Any failure while setting up the pager still dismisses the loader here.
                e.printStackTrace();
                loaderDialog.dismiss();
            }
        }
    }

    public void getFeaturedDeals() {
        new GetFeaturedDeals().execute();
    }

    /**
     * Fetches featured deals as a raw string, then parses it on the main thread into flight and
     * hotel lists. It fills the deals pager and starts a Handler loop that advances it every 4
     * seconds.
     */
    protected class GetFeaturedDeals extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loaderDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String responces = null;
            try {
                String url = "https://api.holidays-app.example/api/Common/GetCombinationFeaturedDeals?EnableElasticData=false&enableLocation=false";
                HttpHandler httpHandler = new HttpHandler();
                // Any exception is printed and leaves the result null, and onPostExecute then
                // skips all pager work.
                responces = httpHandler.makegetServiceCallWithHeaderPOST(url, PreferenceUtils.getAccessToken(getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responces;
        }

        @Override
        protected void onPostExecute(String featured_deal_responce) {
            super.onPostExecute(featured_deal_responce);
            // Both lists stay null unless parsing gets that far; updateTime treats a null list as
            // nothing to page through.
            List<FlightDeal> finalFlightDeals = null;
            List<HotelDeal> finalHotelDeals = null;

            // A null response skips the indicator and the loop entirely and only dismisses the
            // loader.
            if (featured_deal_responce != null) {
                Logger.d("FeaturedDeals Response", featured_deal_responce);

                if (!TextUtils.isEmpty(featured_deal_responce)) {
                    Log.e("getOffers_responce", "responce=" + featured_deal_responce);
                    try {
                        Gson gson = new Gson();
                        // If getFlightDeals or getHotelDeal yields null, the size check throws
                        // into the catch below and no adapter is set. The lists keep whatever was
                        // assigned before the throw.
                        FeaturedDealsResponse featuredDealsResponse = gson.fromJson(featured_deal_responce, FeaturedDealsResponse.class);
                        finalFlightDeals = featuredDealsResponse.getFlightDeals();
                        finalHotelDeals = featuredDealsResponse.getHotelDeal();
                        if (finalFlightDeals.size() > 0 || finalHotelDeals.size() > 0) {
                            // Any language other than 'en', ignoring case, gets a minimum pager
                            // height of 180 pixels.
                            if (!PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equalsIgnoreCase("en")) {
                                viewPagerDeals.setMinimumHeight(180);
                            }
                            // The adapter gets both lists and the fragment manager; it is set only
                            // when at least one list has entries.
                            FeatureDealAdapter offerAdapter = new FeatureDealAdapter(getActivity(), finalFlightDeals, finalHotelDeals, getFragmentManager());
                            viewPagerDeals.setAdapter(offerAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The indicator is attached, and updateTime started, for every non-null response,
                // including an empty string or one that failed to parse.
                pageIndicatorViewDeals.setViewPager(viewPagerDeals);

                //change layout according to language
                pageIndicatorView.setRotation(CommonFunctions.lang.equalsIgnoreCase("en") ? 0 : 180);

                updateTime(finalFlightDeals, finalHotelDeals);
            }

            if (loaderDialog != null)
                if (loaderDialog.isShowing())
                    loaderDialog.dismiss();
        }

        /**
         * Kept as a field so the Runnable can post itself again by reference.
         */
        Runnable updater;

        /**
         * Starts a self-rescheduling loop on a main-thread Handler stored in dealsHandler, so
         * onDestroyView can remove it. The first tick runs at once and each later tick 4 seconds
         * after the previous one.
         */
        public void updateTime(List<FlightDeal> finalFlightDeals, List<HotelDeal> finalHotelDeals) {
            final Handler timerHandler = new Handler();
            dealsHandler = timerHandler;
            updater = new Runnable() {
                @Override
                public void run() {
                    // advance the deals pager, wrapping back to the first page
                    if ((finalFlightDeals != null && finalHotelDeals != null)) {
                        // With 2 flights and 1 hotel (3 in total), the ticks show pages 0, 1 and 2
                        // while deal_count becomes 1, 2 and 3. On the next tick 3 is not above 3,
                        // so deal_count resets to 0 and page 0 is shown. The following tick shows
                        // page 0 again before moving on.
                        if (((finalFlightDeals.size()) + (finalHotelDeals.size())) > deal_count) {
                            if (viewPagerDeals.getCurrentItem() < ((finalFlightDeals.size()) + (finalHotelDeals.size()))) {
                                viewPagerDeals.setCurrentItem(deal_count, true);
                                deal_count++;
                                Log.d("Count_deal", "run: " + deal_count);
                            } else {
                                deal_count = 0;
                                Log.d("Count_deal", "run: " + "000000000");
                                viewPagerDeals.setCurrentItem(deal_count, true);

                            }
                        } else {
                            deal_count = 0;
                            Log.d("Count_deal", "run: " + "000000000");
                            viewPagerDeals.setCurrentItem(deal_count, true);

                        }
                    }
                    // The loop reschedules even when either list is null, so it runs until
                    // dealsHandler's callbacks are removed.
                    timerHandler.postDelayed(updater, 4000);
                }
            };
            timerHandler.post(updater);
        }
    }

    /**
     * The flight, hotel and sports tiles each start MainActivity with a 'Fragment' extra of
     * Flight, Hotel or Sports respectively.
     */
    @OnClick(R.id.ll_flight)
    public void onFlightClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("Fragment", "Flight");
        startActivity(intent);
    }

    @OnClick(R.id.ll_hotel)
    public void onHotelClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("Fragment", "Hotel");
        startActivity(intent);
    }

    @OnClick(R.id.llSports)
    public void onSportsClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("Fragment", "Sports");
        startActivity(intent);
    }

    /**
     * Members go to MyProfileFragment, and guests to LoginFragment with 'register'. Both replace
     * ll_main_container and are added to the back stack, so back returns here.
     */
    @OnClick(R.id.llMember)
    public void onMemberClick() {
        if (PreferenceUtils.isLogined(getActivity())){
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ll_main_container, new MyProfileFragment())
                    .addToBackStack(null)
                    .commit();
        }else{
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ll_main_container, new LoginFragment("register"))
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Toggles the drawer, so the same button both opens and closes it.
     */
    @OnClick(R.id.ivMenu)
    public void onMenuClick() {
        if (mDrawerLayout.isDrawerOpen(navigation_drawer)) {
            mDrawerLayout.closeDrawer(navigation_drawer);
        } else {
            mDrawerLayout.openDrawer(navigation_drawer);
        }
    }

    /**
     * The header bell and the drawer's notification row open the same NotificationFragment with
     * fromProfile '0'; this one does not close the drawer first.
     */
    @OnClick(R.id.imgNotification)
    public void onNotificationClick() {
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, notificationFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Edit profile and change password share EditProfileFragment. The constructor argument tells
     * them apart and is also used as the back-stack entry name.
     */
    @OnClick(R.id.llNavEditProfile)
    void onEditProfileClick(View view) {
        doCloseDrawer();
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        EditProfileFragment editProfileFragment = new EditProfileFragment("edit_profile");
        editProfileFragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, editProfileFragment)
                .addToBackStack("edit_profile")
                .commit();
    }

    @OnClick(R.id.llNavChangePassword)
    void onChangePasswordClick(View view) {
        doCloseDrawer();
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        EditProfileFragment editProfileFragment = new EditProfileFragment("change_password");
        editProfileFragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, editProfileFragment)
                .addToBackStack("change_password")
                .commit();
    }

    /**
     * The 'manageBooking' tag and back-stack name let this entry be found with findFragmentByTag
     * or popped by name.
     */
    @OnClick(R.id.llNavMyBooking)
    void onMyBookingClick(View view) {
        doCloseDrawer();
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        ManageBookingFragment managebooking_fragment = new ManageBookingFragment();
        managebooking_fragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, managebooking_fragment, "manageBooking")
                .addToBackStack("manageBooking")
                .commit();
    }

    @OnClick(R.id.llNavOffers)
    void onOffersClick(View view) {
        doCloseDrawer();
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        OffersFragment manageOffers_fragment = new OffersFragment();
        manageOffers_fragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, manageOffers_fragment)
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.llNavNotification)
    void onNotificationClick(View view) {
        doCloseDrawer();
        Bundle args = new Bundle();
        args.putString("fromProfile", "0");
        NotificationFragment notification_fragment = new NotificationFragment();
        notification_fragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_main_container, notification_fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Only closes the drawer; no screen is opened.
     */
    @OnClick(R.id.llNavLoyalityProgram)
    void onLoyaltyClick(View view) {
        doCloseDrawer();
    }

    /**
     * LANGCHANGE is set only when the stored value is exactly 'ar'. changeLang runs for any stored
     * value other than 'en', ignoring case; otherwise the drawer just closes.
     */
    @OnClick(R.id.llNavEnglish)
    void onEnglishClick(View view) {
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("ar")) {
            PreferenceUtils.putSharedValue(getActivity(), "LANGCHANGE", true);
        }
        if (!PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equalsIgnoreCase("en")) {
            changeLang("en");
        } else {
            doCloseDrawer();
        }
    }

    /**
     * Works like onEnglishClick with the roles swapped: LANGCHANGE is set only when the stored
     * value is exactly 'en', and changeLang('ar') runs unless the language is already 'ar',
     * ignoring case.
     */
    @OnClick(R.id.llNavArabic)
    void onArabicClick(View view) {
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en")) {
            PreferenceUtils.putSharedValue(getActivity(), "LANGCHANGE", true);
        }
        if (!PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equalsIgnoreCase("ar")) {
            changeLang("ar");
        } else {
            doCloseDrawer();
        }
    }

    /**
     * Flips the checkbox and stores the new state. The Firebase topic itself only changes on the
     * next onCreateView, which reads NOTIFICATION_CHECKED.
     */
    @OnClick(R.id.navCbNotification)
    void onCBNotificationClick(View view) {
        if (cbNotification.isChecked()) {
            cbNotification.setChecked(false);
            PreferenceUtils.putSharedValue(getActivity(), "NOTIFICATION_CHECKED", false);
        } else {
            cbNotification.setChecked(true);
            PreferenceUtils.putSharedValue(getActivity(), "NOTIFICATION_CHECKED", true);
        }
    }

    @OnClick(R.id.rlCurrency)
    void onCurrencyClick(View view) {
        // Passes tvCurrency and a null third argument to Currency.dialogCurrency, then closes the
        // drawer without waiting for a choice.
        Currency.dialogCurrency(getContext(), tvCurrency, null);
        doCloseDrawer();
    }

    @OnClick(R.id.rlCountry)
    void onCountryClick(View view) {
        // The drawer stays open; the search dialog opens over it.
        showCountryDialog();
    }

    @OnClick(R.id.llNavEmail)
    void onEmailClick(View view) {
        doCloseDrawer();
        // ACTION_SENDTO with a mailto URI offers only apps that handle email; the chooser title is
        // empty.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:support@holidays-app.example"));
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    @OnClick(R.id.llNavCall)
    void onCallClick(View view) {
        doCloseDrawer();
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + "0096500000000"));
        startActivity(callIntent);
    }


    @OnClick(R.id.navLogout)
    void onLogoutClick(View view) {
        doCloseDrawer();
        // Logout is handed to the static HomeActivity.logoutUsers after the drawer closes.
        HomeActivity.logoutUsers();
    }

    @OnClick(R.id.llNavTermsOfConditions)
    void onTermsClick(View view) {
        doCloseDrawer();
        // The intent is built with FacebookSdk's application context, but startActivity is still
        // called on this fragment.
        Intent termsActivity = new Intent(FacebookSdk.getApplicationContext(), TermsConditionHomeActivity.class);
        termsActivity.putExtra("Flight", true);
        termsActivity.putExtra("Hotel", false);
        termsActivity.putExtra("Sports", false);
        startActivity(termsActivity);
    }

    @OnClick(R.id.llNavPrivacyPolicy)
    void onPrivacyPolicyClick(View view) {
        doCloseDrawer();
        Intent privacyPolicyActivity = new Intent(FacebookSdk.getApplicationContext(), PrivacyPolicyHomeActivity.class);
        privacyPolicyActivity.putExtra("Flight", true);
        privacyPolicyActivity.putExtra("Hotel", false);
        privacyPolicyActivity.putExtra("Sports", false);
        startActivity(privacyPolicyActivity);
    }


    /**
     * Does nothing when the drawer is already closed, which lets the click handlers call it
     * unconditionally.
     */
    public void doCloseDrawer() {
        if (mDrawerLayout.isDrawerOpen(navigation_drawer)) {
            mDrawerLayout.closeDrawer(navigation_drawer);
        }
    }

    /**
     * Stores the language, clears the saved flight search locations, applies the language through
     * SplashActivity.changeLang, then launches the host activity's own intent again.
     */
    public void changeLang(String lang) {
        PreferenceUtils.putSharedValue(getActivity(), "Language", lang);
        doClearlocations();

        // Reads back the value written at the top, so the stored string and the applied language
        // are the same.
        SplashActivity.changeLang(PreferenceUtils.getSharedValue(getActivity(), "Language", "en"), getActivity());
        // setFlags replaces any flags already on that intent with FLAG_ACTIVITY_CLEAR_TOP alone.
        getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(getActivity().getIntent());
    }

    /**
     * Blanks 52 saved keys so none carries over after a language switch. These are the code, city
     * and airport for one-way, return and six multi-city legs, in both directions, plus the 'all
     * airport' entries.
     */
    private void doClearlocations() {
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_DEP_ALL_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_TRIP_RET_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "ONEWAY_RET_ALL_AIRPORT", "");

        PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "DEPARTURE_ALL_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "TRIP_RET_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "RETURN_ALL_AIRPORT", "");

        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_ARR_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_ARR_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_ARR_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_ARR_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_ARR_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_ARR_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_ARR_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_ARR_AIRPORT", "");

        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIRST_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "SECOND_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "THIRD_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FOURTH_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "FIFTH_TRIP_DEP_AIRPORT", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_DEP_CODE", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_DEP_CITY", "");
        PreferenceUtils.putSharedValue(getActivity(), "SIXTH_TRIP_DEP_AIRPORT", "");
    }

    /**
     * Returns true only when Play services report SUCCESS. For a user-resolvable error it shows
     * Google's error dialog, and otherwise it logs that the device is unsupported; in both failure
     * cases the caller skips the subscription.
     */
    private boolean checkPlayServices() {
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(FacebookSdk.getApplicationContext());
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(getActivity(), result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("ContentValues", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Reopens the shared search dialog for choosing a country, resetting its title, hint, text and
     * no-result label on each call.
     */
    public void showCountryDialog() {

        tvHeader.setText(R.string.nationality);
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_nation);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED raises the keyboard at once; the item and close handlers below toggle it
        // back with HIDE_IMPLICIT_ONLY.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        AdapterView.OnItemClickListener mAutocompleteClickListener
                = (parent, view, position, id) -> {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

            // Reads the chosen entry back from the field and splits it on '-'. For example,
            // 'FRANCE - FR' gives the name 'FRANCE' after trim and the ISO code 'FR' once spaces
            // are removed.
            String[] country = actSuggestion.getText().toString().split("-");
            String isocode = country[1].replace(" ", "");
            tvCountry.setText(country[0].trim());
            // Stores the ISO code that intializeDialog matches against on the next view creation,
            // together with the Country fallback name.
            PreferenceUtils.setISOCODE(getActivity(), isocode);
            PreferenceUtils.putSharedValue(getActivity(), "Country", country[0].trim());
            dialogSuggestion.dismiss();
        };

        // Removing the previous watcher first keeps exactly one filter on actSuggestion across
        // repeated openings.
        if (suggestionWatcher != null)
            actSuggestion.removeTextChangedListener(suggestionWatcher);
        suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A case-insensitive substring search over arrayCountry: typing 'an' would keep
                // any entry containing 'an' anywhere, such as 'FRANCE' or 'JAPAN'.
                String text = charSequence.toString().toLowerCase();
                ArrayList<String> matches = new ArrayList<>();
                for (String s : CommonFunctions.arrayCountry) {
                    if (s.toLowerCase().contains(text)) {
                        matches.add(s);
                    }
                }
                // The no-result label is shown only while the filtered list is empty.
                if (matches.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }

                // A new adapter holding only the current matches is set on every text change.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.tv_autocomplete, matches);

                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        actSuggestion.addTextChangedListener(suggestionWatcher);

        // Closing hides the keyboard and dismisses without changing the stored country.
        ibClose.setOnClickListener(view -> {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            dialogSuggestion.dismiss();
        });
        actSuggestion.setOnItemClickListener(mAutocompleteClickListener);
        dialogSuggestion.show();
    }

}
