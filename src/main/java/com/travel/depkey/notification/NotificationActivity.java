/*
 * Opens the right screen for a tapped push link. onCreate reads the link, property code and search
 * id from the intent, using one of two key sets chosen by the fromMessaginservice flag. For web
 * links with property 1, 3 or 12 it takes the number after the second '=' and asks HotelMarketLink
 * for details while a loader shows; other web links close the screen, and non-web links go to
 * OfferActivity. marketLinKeResponse then sends the reply to the flight, hotel or sports detail
 * screen, or to an error dialog whose OK button leads home.
 */
package com.travel.depkey.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsDetailsActivity;
import com.travel.depkey.flight.activity.FlightDetails;
import com.travel.depkey.hotel.activity.HotelDetailsActivity;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.HotelMarketLink;
import com.travel.depkey.utilities.Utils;

public class NotificationActivity extends BaseActivity implements HotelMarketLink.Callback {
    String property,searchId;
    String url;
    boolean fromMessaginservice =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Intent intent = getIntent();
         // MyFirebaseMessagingService sets this flag. NotificationUtils uses the key
         // "fromNotificaton" instead, so its intents take the else branch and supply the link as
         // "notifyLink".
         fromMessaginservice = intent.getBooleanExtra("fromMessaginservice", false);
        if (fromMessaginservice){
            url = getIntent().getStringExtra("notifyLink");
            property = getIntent().getStringExtra("property");
            searchId = getIntent().getStringExtra("searchId");
        }else {
            getIntent().getStringExtra("title");
            getIntent().getStringExtra("message");
            getIntent().getStringExtra("imageurl");
            property = getIntent().getStringExtra("property");
            // A raw payload carries "MarketingUrl"; the app's own screens pass the link as "notifyLink".
            url = getIntent().hasExtra("MarketingUrl") ? getIntent().getStringExtra("MarketingUrl") : getIntent().getStringExtra("notifyLink");
            searchId = getIntent().getStringExtra("SearchId");

        }


        // The link counts as web if either scheme appears anywhere in it; links without either
        // scheme open OfferActivity instead.
        if (url.contains("http://") || url.contains("https://")) {
            int id =0;
            if (TextUtils.equals(property, "1")){
                // Example: a link ending "?a=b&id=42" splits on '=' into three parts, and the
                // third, "42", becomes the id. An empty third part gives 0, and any other text
                // there must be digits for parseInt.
                String[] parts = url.split("=");
                id =TextUtils.isEmpty(parts[2]) ? 0 : Integer.parseInt(parts[2]);

                HotelMarketLink hotelMarketLink = new HotelMarketLink(this, this);
                // The type code matches the property (1, 3 or 12) and comes back as the type
                // argument of marketLinKeResponse, which uses it to pick the target screen.
                hotelMarketLink.getMarketLinkDetails(1, id,searchId);
                loaderDialog.show();
            }else if (TextUtils.equals(property, "3")){
                String[] parts = url.split("=");
                id =TextUtils.isEmpty(parts[2]) ? 0 : Integer.parseInt(parts[2]);
                HotelMarketLink hotelMarketLink = new HotelMarketLink(this, this);
                hotelMarketLink.getMarketLinkDetails(3, id,searchId);
                loaderDialog.show();
            }else if (TextUtils.equals(property, "12")){
                String[] parts = url.split("=");
                id =TextUtils.isEmpty(parts[2]) ? 0 : Integer.parseInt(parts[2]);

                HotelMarketLink hotelMarketLink = new HotelMarketLink(this, this);
                hotelMarketLink.getMarketLinkDetails(12, id,searchId);
                loaderDialog.show();
            }else {
                // Unknown property: the screen closes and the home screen starts only when
                // HomeActivity.activity is null.
                finish();
                if (HomeActivity.activity == null) {
                    HomeActivity.start(getApplicationContext(), true);
                }
            }
        }else {
            Intent i = new Intent(NotificationActivity.this, OfferActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }


    }

    @Override
    public void marketLinKeResponse(String response, int type, VolleyError error, boolean status) {

        // The loader is dismissed first on every outcome.
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        // The failure path runs when status is true or the body is null or the text "null"; the
        // success path needs status false and a real body.
        if (status || response == null || response.equals("null")) {
            if (error != null && error.networkResponse != null) {
                // When checkAuthError returns true, the screen closes without a dialog. Otherwise
                // a 500 shows the app error text and any other HTTP code shows the network text.
                if (AppUtils.checkAuthError(this, error)) {
                    finish();
                    return;
                } else if (error.networkResponse.statusCode == 500) {
                    showAlert(getString(R.string.error_app));
                } else {
                    showAlert(getString(R.string.error_network));
                }
            } else if (error instanceof ParseError) {
                showAlert(getString(R.string.no_result));
            } else if (Utils.checkInternetStateError(this, error) == 1) {
                showAlert(getString(R.string.error_network));
            } else {
                finish();
                if (HomeActivity.activity == null) {
                    HomeActivity.start(getApplicationContext(), true);
                }
            }
        } else {
            // The flight and sports screens get the body as the "deals" extra. The hotel screen
            // reads it from the static CommonFunctions.marketLinKeResponse, so that field is set
            // before the start. Any other type leaves this screen open.
            if (type == 1) {
                Intent intent = new Intent(NotificationActivity.this, FlightDetails.class);
                intent.putExtra("isDeal",true);
                intent.putExtra("deals",response);
                startActivity(intent);
                finish();
            }else if (type == 3)
            {

                CommonFunctions.marketLinKeResponse = response;
                Intent i1 = new Intent(NotificationActivity.this, HotelDetailsActivity.class);
                i1.putExtra("isDeal",true);
                startActivity(i1);
                finish();
            }else  if (type == 12) {
                Intent i1 = new Intent(NotificationActivity.this, SportsDetailsActivity.class);
                i1.putExtra("isDeal",true);
                i1.putExtra("deals", response);
                startActivity(i1);
                finish();
            }

        }
    }
    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK closes this screen and starts
     * home when HomeActivity.activity is null.
     */
    public void showAlert(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatAlertDialogStyle);
        builder.setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                finish();
                                if (HomeActivity.activity == null) {
                                    HomeActivity.start(getApplicationContext(), true);
                                }
                            }
                        }).setCancelable(false).show();
    }

}
