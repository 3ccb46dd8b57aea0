/*
 * Shows a list of offers fetched from a remote endpoint, or an alert that closes the screen.
 * onCreate starts OfferTask at once, then binds the back button and prepares a translucent,
 * non-cancelable loader dialog. OfferTask downloads and parses the offer array off the main
 * thread. On success, onPostExecute fills the RecyclerView with an OfferAdapter. On failure,
 * doInBackground posts a numeric code to handler, which dismisses the loader if it is showing and
 * calls showAlertWithExit, whose OK button finishes the activity.
 */
package com.travel.depkey.notification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import java.io.IOException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;

public class OfferActivity extends AppCompatActivity {
    ImageView iv_back;
    Dialog loaderDialog;
    OfferTask offerTask;
    /**
     * This Handler is created during field initialisation on the main thread, so it is bound to
     * the main looper. handleMessage therefore runs there even though doInBackground sends from
     * its worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes map to messages: 1 is a network failure, 2 an unexpected error, 3 no result
            // and 4 a generic error. Each dismisses the loader first, then shows an alert that
            // ends the screen.
            if (msg.what == 1) {
                if (OfferActivity.this.loaderDialog.isShowing()) {
                    OfferActivity.this.loaderDialog.dismiss();
                }
                OfferActivity.this.showAlertWithExit("There is a problem on your Network. Please try again later.");
            } else if (msg.what == 2) {
                if (OfferActivity.this.loaderDialog.isShowing()) {
                    OfferActivity.this.loaderDialog.dismiss();
                }
                OfferActivity.this.showAlertWithExit("There is a problem on your application. Please report it.");
            } else if (msg.what == 3) {
                if (OfferActivity.this.loaderDialog.isShowing()) {
                    OfferActivity.this.loaderDialog.dismiss();
                }
                OfferActivity.this.showAlertWithExit(OfferActivity.this.getResources().getString(R.string.no_result));
            } else if (msg.what == 4) {
                if (OfferActivity.this.loaderDialog.isShowing()) {
                    OfferActivity.this.loaderDialog.dismiss();
                }
                OfferActivity.this.showAlertWithExit("Something went wrong. Please try again later");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        this.offerTask = new OfferTask();
        // The task starts before the views and the loader dialog below are set up. The endpoint
        // path uses the value of CommonFunctions.lang at this moment.
        this.offerTask.execute(new String[]{"https://api.offers-host.example/" + CommonFunctions.lang + "/Home/AndroidOffers"});
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.loaderDialog = new Dialog(this, android.R.style.Theme_Translucent);
        // Feature 1 is Window.FEATURE_NO_TITLE and gravity 48 is Gravity.TOP, so the loader is a
        // title-less overlay pinned to the top. requestWindowFeature must be called before
        // setContentView.
        this.loaderDialog.requestWindowFeature(1);
        this.loaderDialog.getWindow().setGravity(48);
        this.loaderDialog.setContentView(R.layout.dialog_loader);
        this.loaderDialog.setCancelable(false);
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferActivity.this.finish();
            }
        });
    }

    /**
     * Shows the message in a dialog that back presses and outside touches cannot dismiss. Its OK
     * button closes the dialog and finishes the activity. Any exception while building or showing
     * it is printed and swallowed.
     */
    public void showAlertWithExit(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    OfferActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the endpoint URL as params[0]. It yields the parsed offers, or null once it has
     * already reported an error through handler.
     */
    private class OfferTask extends AsyncTask<String, Void, List<OfferListModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<OfferListModel> doInBackground(String... params) {
            try {
                // The access token is read from preferences on each run. If the response yields no
                // array, Gson returns null and Arrays.asList throws NullPointerException, reported
                // as code 3. A body Gson cannot parse makes it throw a runtime exception, reported
                // as code 2.
                OfferListModel[] offerListModels = new Gson().fromJson(new HttpHandler().makeServiceCallget(params[0], PreferenceUtils.getAccessToken(OfferActivity.this.getApplicationContext())), OfferListModel[].class);
                return Arrays.asList(offerListModels);
            } catch (SocketException e) {
                e.printStackTrace();
                OfferActivity.this.handler.sendEmptyMessage(1);
            } catch (NullPointerException e) {
                e.printStackTrace();
                OfferActivity.this.handler.sendEmptyMessage(3);
            } catch (IOException e) {
                e.printStackTrace();
                OfferActivity.this.handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
                OfferActivity.this.handler.sendEmptyMessage(2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<OfferListModel> offers) {
            // Null means the handler has already alerted; an empty list ends the screen with the no-offers alert.
            if (offers != null && offers.size() <= 0) {
                OfferActivity.this.showAlertWithExit(OfferActivity.this.getResources().getString(R.string.no_offers_msg));
            } else if (offers != null) {
                // The list is wired only once offers exist, using a vertical LinearLayoutManager.
                // The activity itself is passed as the adapter's context, and the adapter uses it
                // to start screens.
                RecyclerView rv_offer = (RecyclerView) OfferActivity.this.findViewById(R.id.recycler_view);
                OfferAdapter offerAdapter = new OfferAdapter(offers, OfferActivity.this);
                rv_offer.setLayoutManager(new LinearLayoutManager(OfferActivity.this.getApplicationContext()));
                rv_offer.setItemAnimator(new DefaultItemAnimator());
                rv_offer.setAdapter(offerAdapter);
            }
            super.onPostExecute(offers);
        }
    }
}
