/*
 * Shows the user's bookings in one of two ways. The usual form is three tabs, flight, hotel and
 * sport, each loading its fragment into flContainer. When the launch intent carries an
 * INTENT_BUNDLE with byReference true, a single ViewBookingFragment is shown and the tabs are
 * hidden. Values from that bundle are copied into static fields, where any class can read them.
 * The pager adapter supplies only tab count and titles to the TabLayout, and fragments are
 * switched by loadFragment from the tab listener.
 */
package com.travel.depkey.mybooking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CommonFunctions;

public class MyBookingActivity extends BaseActivity {

    /**
     * Static fields outlive this activity. When no INTENT_BUNDLE is passed, byReference is reset
     * and the other values from an earlier launch stay in place.
     */
    public static boolean byReference = false;
    public static String reference, phone;
    public static String email = " ";
    /**
     * Package-private, unlike the other lookup fields, so only classes in this package can read
     * it.
     */
    static String countryCode = " ";
    /**
     * Key for the lookup bundle. onCreate reads its byReference, referenceByEmail, email,
     * reference, countryCode and phone entries.
     */
    public static final String INTENT_BUNDLE = "INTENT_BUNDLE";
    String CURRENT_TAG;
    RelativeLayout rl_back;

    /**
     * Tab index from the launch intent: 0 is flight, 1 is hotel, and every other value is sport.
     */
    int status = 0;
    String fromProfile;
    TabLayout tabLayout;
    private Bundle bundle;
    boolean referenceByEmail;
    public Dialog loaderDialog;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. fromProfile is stored as
     * text, so 1 becomes "1", and it is read back with getString. This helper never adds
     * INTENT_BUNDLE, so activities started through it show the tabs.
     */
    public static void startActivity(Context context, int status, int fromProfile) {
        Intent intent = new Intent(context, MyBookingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("status", status);
        intent.putExtra("fromProfile", String.valueOf(fromProfile));
        context.startActivity(intent);
    }

    /**
     * Any id other than 0 or 1 gives the sport list, so 2, 4 and -1 all load SportBookingFragment.
     * replace removes whatever fragment is in flContainer, including ViewBookingFragment.
     */
    private void loadFragment(int id) {

        Fragment fragment;
        String tag;

        if (id == 0) {
            fragment = new FlightBookingFragment();
            tag = "FlightBookingFragment";
        } else if (id == 1) {
            fragment = new HotelBookingFragment();
            tag = "HotelBookingFragment";
        } else {
            fragment = new SportBookingFragment();
            tag = "SportBookingFragment";
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //add animation here
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.flContainer, fragment, tag);
        fragmentTransaction.commit();
    }

    private void setupView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#588CC9"));
        MyBookingActivity.TabAdapter adapter = new MyBookingActivity.TabAdapter(getApplicationContext(), getSupportFragmentManager());
        // Creates one tab per adapter page, three in all, titled by getPageTitle; getItem is not
        // used on this path.
        tabLayout.setTabsFromPagerAdapter(adapter);

        // Only a newly selected tab loads a fragment, because reselecting the current tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_booking);
        CommonFunctions.loadAssets(getApplicationContext());
        setupView();
        // getExtras() must be non-null, so the intent needs extras such as those set by
        // startActivity. A missing status reads as 0, which is the flight list.
        status = getIntent().getExtras().getInt("status");
        fromProfile = getIntent().getExtras().getString("fromProfile");
        loadFragment(status);
        bundle = getIntent().getBundleExtra(INTENT_BUNDLE);
        byReference = false;
        if (bundle != null) {
            // Missing keys give false for the flags and null for the strings, and those nulls
            // overwrite any earlier static values.
            byReference = bundle.getBoolean("byReference", false);
            referenceByEmail = bundle.getBoolean("referenceByEmail", false);
            email = bundle.getString("email");
            reference = bundle.getString("reference");
            countryCode = bundle.getString("countryCode");
            phone = bundle.getString("phone");
        }
        // The lookup view replaces whatever loadFragment already put in flContainer, since both
        // use replace on the same container.
        if (byReference) {
            tabLayout.setVisibility(View.GONE);
            Fragment fragment = new ViewBookingFragment();
            CURRENT_TAG = "ViewBookingFragment";

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.replace(R.id.flContainer, fragment, CURRENT_TAG);
            fragmentTransaction.commit();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            loadFragment(status);
            // The tab is selected explicitly to match the fragment loaded on the previous line.
            tabLayout.getTabAt(status == 0 || status == 1 ? status : 2).select();
        }


    }

    /**
     * Holds the context it is given, the application context from setupView, for resolving title
     * strings.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        private Context mContext;

        public TabAdapter(Context mContext, FragmentManager fm) {
            super(fm);
            this.mContext = mContext;

        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return new FlightBookingFragment();
            } else if (position == 1) {
                return new HotelBookingFragment();
            } else {
                return new SportBookingFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return mContext.getString(R.string.flight);
                case 1:
                    return mContext.getString(R.string.hotel);
                case 2:
                    return mContext.getString(R.string.sport);
            }
            // Reached only for positions outside 0 to 2, which a count of 3 keeps the tabs from
            // requesting.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
