/*
 * Lists special offers. On view creation, it shows a blocking loader dialog and starts
 * GetOfflineOffers. The task fetches the offer list in the background, using the stored language
 * and access token, and parses the JSON with Gson. On the main thread, it then fills the
 * RecyclerView through OffersAdapter, or shows the empty view when no offers arrive. The back
 * control replaces the main container with either the profile or the main fragment, depending on
 * the "fromProfile" argument.
 */
package com.travel.depkey.home;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.adapter.OffersAdapter;
import com.travel.depkey.home.model.offers.Offer;
import com.travel.depkey.myprofile.MyProfileFragment;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.List;

public class OffersFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.rv_offers_holder)
    RecyclerView rvOffers;
    OffersAdapter offersAdapter;
    @BindView(R.id.vEmpty)
    LinearLayout vEmpty;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    CustomTextView tvEmptyTitle;
    /**
     * The "fromProfile" argument. "1" sends back to MyProfileFragment and any other value to
     * MainFragment; it must not be null, or onBackClick throws.
     */
    String fromProfile;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    Dialog dialogProgressLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments, otherwise getArguments() returns null and
        // this line throws.
        fromProfile = getArguments().getString("fromProfile");


        // The dialog must exist before the task starts, because onPreExecute shows it and
        // onPostExecute dismisses it.
        initializeDialog();
        tvTitle.setText(getString(R.string.offers));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOffers.setLayoutManager(linearLayoutManager);

        // Started after the layout manager is set, so the adapter can be attached as soon as
        // results arrive.
        getOfflineEnquiryOffers();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so the check only matters if the view was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.rl_back})
    void onBackClick(View v) {

        if (fromProfile.equals("1")) {
            Fragment mNextprofile = new MyProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_main_container, mNextprofile, "myprofile")
                    .addToBackStack("myprofile")
                    .commit();
        } else {
            Fragment mNextHome = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_main_container, mNextHome, "main")
                    .addToBackStack("main")
                    .commit();
        }
    }

    private void initializeDialog() {
        // A full-window, top-aligned translucent dialog that cannot be cancelled by the user; only
        // onPostExecute dismisses it.
        dialogProgressLoader = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressLoader.getWindow().setGravity(Gravity.TOP);
        dialogProgressLoader.setContentView(R.layout.hotel_dialog_loader);
        dialogProgressLoader.setCancelable(false);
        dialogProgressLoader.show();

    }

    protected class GetOfflineOffers extends AsyncTask<Void, Void, List<Offer>> {

        @Override
        protected void onPreExecute() {
            dialogProgressLoader.show();
            super.onPreExecute();
        }

        @Override
        protected List<Offer> doInBackground(Void... voids) {
            try {
                // Culture comes from the stored "Language" preference and defaults to "en";
                // OfferId and type are always sent as 0.
                String url_createInquiry = "https://api.booking-portal.example/api/Common/GetSpecialOffers?Culture=" + PreferenceUtils.getSharedValue(getActivity(), "Language", "en") + "&OfferId=0&type=0";
                HttpHandler httpHandler = new HttpHandler();
                // The request carries the stored access token, and the response body comes back as
                // a string for Gson.
                String jsonStr_createInquiry = httpHandler.makegetServiceCallWithHeaderPOST(url_createInquiry, PreferenceUtils.getAccessToken(getActivity()));
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List<Offer> element type, which Gson
                // needs to build Offer objects instead of generic maps.
                Type listType = new TypeToken<List<Offer>>() {
                }.getType();
                return gson.fromJson(jsonStr_createInquiry, listType);

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Any failure in the request or parsing yields null, which onPostExecute handles
                // like an empty list.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Offer> offersList) {
            super.onPostExecute(offersList);
            try {

                // The dialog is dismissed only if it still exists and is showing.
                if (dialogProgressLoader != null && dialogProgressLoader.isShowing()) {
                    dialogProgressLoader.dismiss();
                }
                // Only a non-empty list is shown. Null or empty shows the empty view with its
                // image hidden and a "no data" text.
                if (offersList != null && offersList.size() > 0) {
                    offersAdapter = new OffersAdapter(offersList, getActivity());
                    rvOffers.setAdapter(offersAdapter);
                    rvOffers.setVisibility(View.VISIBLE);
                    vEmpty.setVisibility(View.GONE);
                    tvTitle.setText(getString(R.string.offers));

                } else {
                    rvOffers.setVisibility(View.GONE);
                    vEmpty.setVisibility(View.VISIBLE);
                    ivEmptyImage.setVisibility(View.GONE);
                    tvEmptyTitle.setText(getString(R.string.no_data_available));
                    tvTitle.setText(getString(R.string.offers));
                }
            } catch (Exception e) {
                // Any exception while updating the views is printed, and the screen is left as it
                // was.
                e.printStackTrace();
            }
        }
    }

    private void getOfflineEnquiryOffers() {
        // A new task is created on each call, since an AsyncTask instance can be executed only
        // once.
        new GetOfflineOffers().execute();
    }

}
