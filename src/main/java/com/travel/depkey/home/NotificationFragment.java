/*
 * Fetches and shows a list of notifications. onCreateView inflates the layout, sets up the list
 * and back button, builds the loader dialog and starts GetNotifications with the SyncUtils address
 * plus a Culture query. The task shows the dialog, then fetches the data with the stored access
 * token on a worker thread and parses it as a JSON array of NotificationResponse. It then
 * dismisses the dialog and shows either the adapter-backed list or the empty view. The back button
 * swaps the main container for the profile or main fragment according to fromProfile.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.home.adapter.NotificationAdapter;
import com.travel.depkey.home.model.notification.NotificationResponse;
import com.travel.depkey.myprofile.MyProfileFragment;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the in-app notifications (the offers also sent as push messages), fetched from the
 * notifications address of SyncUtils in the app's language. Back returns to the profile screen or
 * the main screen, depending on the "fromProfile" argument.
 */
public class NotificationFragment extends Fragment {

    /**
     * These views are assigned in onCreateView; onPostExecute checks rvNotifications for null
     * before it touches any of them.
     */
    RecyclerView rvNotifications;
    LinearLayout vEmpty;
    CustomTextView tvTitle;
    CustomTextView tvEmptyTitle;
    RelativeLayout rlBack;
    /**
     * Holds "1" when opened from the profile screen, otherwise another value; the default is "0",
     * and onBackClick only compares it with "1".
     */
    String fromProfile;
    /**
     * Built once per view creation; GetNotifications shows it before the request and dismisses it
     * afterwards.
     */
    Dialog dialogProgressLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Callers always pass "fromProfile"; without arguments the back button goes home.
        fromProfile = getArguments() != null ? getArguments().getString("fromProfile", "0") : "0";

        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.notifications));
        rvNotifications = view.findViewById(R.id.rv_notification_holder);
        rvNotifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotifications.setItemAnimator(new DefaultItemAnimator());
        vEmpty = view.findViewById(R.id.vEmpty);
        tvEmptyTitle = view.findViewById(R.id.tvEmptyTitle);
        rlBack = view.findViewById(R.id.rl_back);
        rlBack.setOnClickListener(v -> onBackClick());

        // This must run before execute, because onPreExecute calls show() on dialogProgressLoader
        // and that field would still be null otherwise.
        initializeDialog();
        // With CommonFunctions.lang set to "en", the task gets URL_GET_NOTIFICATION followed by
        // "?Culture=en" as urls[0].
        new GetNotifications().execute(SyncUtils.URL_GET_NOTIFICATION + "?Culture=" + CommonFunctions.lang);
        return view;
    }

    /**
     * "1" means the list was opened from the profile screen; any other value returns to
     * MainFragment, as OffersFragment does.
     */
    void onBackClick() {
        if ("1".equals(fromProfile)) {
            // Because the replacement is added to the back stack, the system back button pops it
            // and brings this list back.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_main_container, new MyProfileFragment(), "myprofile")
                    .addToBackStack("myprofile")
                    .commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_main_container, new MainFragment(), "main")
                    .addToBackStack("main")
                    .commit();
        }
    }

    /**
     * The dialog is not cancelable, so the user cannot dismiss it while the request runs; only
     * onPostExecute does.
     */
    private void initializeDialog() {
        dialogProgressLoader = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressLoader.getWindow().setGravity(Gravity.TOP);
        dialogProgressLoader.setContentView(R.layout.hotel_dialog_loader);
        dialogProgressLoader.setCancelable(false);
    }

    /**
     * Fetches the notifications off the main thread; the view updates happen in onPostExecute.
     */
    protected class GetNotifications extends AsyncTask<String, Void, List<NotificationResponse>> {

        @Override
        protected void onPreExecute() {
            dialogProgressLoader.show();
            super.onPreExecute();
        }

        @Override
        protected List<NotificationResponse> doInBackground(String... urls) {
            try {
                String response = new HttpHandler().makeServiceCallget(urls[0], PreferenceUtils.getAccessToken(getActivity()));
                // If the body is not valid JSON for an array, Gson throws, the catch below returns
                // null, and the empty view is shown.
                NotificationResponse[] notifications = new Gson().fromJson(response, NotificationResponse[].class);
                // Gson gives null for an empty body; that is shown as an empty list.
                return notifications == null ? null : Arrays.asList(notifications);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<NotificationResponse> notifications) {
            super.onPostExecute(notifications);
            if (dialogProgressLoader != null && dialogProgressLoader.isShowing()) {
                dialogProgressLoader.dismiss();
            }
            // The fragment may have been left while the request ran.
            if (!isAdded() || rvNotifications == null) {
                return;
            }
            // A response of "[]" gives a list of size 0, so it takes the same empty-view branch as
            // a null result.
            if (notifications != null && notifications.size() > 0) {
                // Each fetch builds a new adapter from the parsed list instead of updating an
                // existing one.
                rvNotifications.setAdapter(new NotificationAdapter(notifications, getActivity()));
                rvNotifications.setVisibility(View.VISIBLE);
                vEmpty.setVisibility(View.GONE);
            } else {
                rvNotifications.setVisibility(View.GONE);
                vEmpty.setVisibility(View.VISIBLE);
                tvEmptyTitle.setText(getString(R.string.no_offers_msg));
            }
        }
    }
}
