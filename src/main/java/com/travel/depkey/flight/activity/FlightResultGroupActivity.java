/*
 * Lists the trips held in the static tripsTotal through FlightResultAdapter, under a header of
 * cities and dates built from the FlightSearchModel in the launching intent. The date header
 * follows the trip type: multi city uses a horizontally scrolling row of fixed-width cells, one
 * per leg, while one-way and round trip use equal-width cells. selectResult records the chosen
 * trip in FlightResultActivity.selectedFItemss and opens FlightDetails with the search model and
 * FlightResultActivity.requestInfo. Modify search returns to HomeActivity and closes the task's
 * activities, while the back icon just finishes this screen.
 */
package com.travel.depkey.flight.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.travel.depkey.BaseActivity;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.flight.adapter.FlightResultAdapter;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.utilities.CommonFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FlightResultGroupActivity extends BaseActivity implements AdapterView.OnItemClickListener {
   /**
    * Uses an English locale so the month abbreviation in ddMMMyyyy stays English whatever the app
    * language is.
    */
   SimpleDateFormat sdfTitleFormat ;
   /**
    * Static and shared: it must be assigned before this activity starts, because onCreate hands it
    * straight to the adapter.
    */
   public static ArrayList<FlightTrip> tripsTotal;
   String strPrice;
   FlightSearchModel searchModel;
   Bundle bundle;
   ListView lvFlightResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_result_group);
        SplashActivity.loadLocale(this);
        sdfTitleFormat = new SimpleDateFormat("ddMMMyyyy",new Locale("en"));

        // getExtras() must not be null, and the intent must carry "searchModel", because every
        // header step below dereferences it.
        strPrice = getIntent().getExtras().getString("price");
        searchModel =(FlightSearchModel) getIntent().getExtras().getSerializable("searchModel");

        LinearLayout llCityLabels = findViewById(R.id.ll_header_city);
        TextView tvTripInfo = findViewById(R.id.tv_date);
        new CommonFunctions(this).setHeader(this,searchModel,llCityLabels,tvTripInfo);

        LinearLayout llHeader = findViewById(R.id.llDates);
        HorizontalScrollView hsvMultiDateContainer = findViewById(R.id.hsv_multi_dateContainer);
        LinearLayout llHeaderMulti = findViewById(R.id.llDates_multi);
        // trip type: 1 = one way, 2 = round trip, 3 = multi city
        if(searchModel.getTripType() == FlightConstants.MULTICITY){
            hsvMultiDateContainer.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.GONE);
            // Status 3 selects the multi-city branch of addDateTitle; 2 adds a return cell, and
            // any other value shows a single departure cell.
            addDateTitle(llHeaderMulti,3);
        }else{
            hsvMultiDateContainer.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            if(searchModel.getTripType() == FlightConstants.ROUNDTRIP)
                addDateTitle(llHeader,2);
            else
                addDateTitle(llHeader,1);
        }

        LinearLayout llModify = findViewById(R.id.ll_modify_search);
        llModify.setVisibility(View.VISIBLE);
        llModify.setOnClickListener(v -> {
            Intent intent = new Intent(FlightResultGroupActivity.this, HomeActivity.class);
            startActivity(intent);
            // Home is started first, and then finishAffinity closes this activity and those below
            // it with the same affinity.
            finishAffinity();
        });

        lvFlightResult = (ListView)findViewById(R.id.lv_flight_result);
        // The adapter takes tripsTotal as it stands at this moment.
        lvFlightResult.setAdapter(new FlightResultAdapter(this, tripsTotal,null, searchModel,true,false,false,1));
        lvFlightResult.setOnItemClickListener(this);

        bundle = getIntent().getExtras();
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Status 3 builds one 400-pixel cell per multi-city leg: legs A and B always, C when tripCount
     * exceeds 2 and D when it exceeds 3, so a tripCount of 3 gives three cells. Any other status
     * builds weight-1 cells: status 1 shows onewayDate, status 2 shows departureDate plus a return
     * cell, and any other value shows departureDate alone.
     */
    private void addDateTitle(LinearLayout llHeader,int status)
    {
        if(status == 3){

            View lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
            // The width is in pixels, and the same params object is reused for every leg cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.MATCH_PARENT);
            lastView.setLayoutParams(params);
            ImageView ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
            ivFlightLogo.setImageResource(R.drawable.ic_departures_home_svg);
            TextView tvTitle = lastView.findViewById(R.id.tvHeaderType);
            tvTitle.setText(getResources().getString(R.string.travel_date));
            TextView tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
            // SimpleDateFormat.format throws on a null date, so legs A and B must always have
            // departure dates set.
            tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDateA()));
            llHeader.addView(lastView);

            lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
            lastView.setLayoutParams(params);
            ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
            ivFlightLogo.setImageResource(R.drawable.ic_departures_home_svg);
            tvTitle = lastView.findViewById(R.id.tvHeaderType);
            tvTitle.setText(getResources().getString(R.string.travel_date));
            tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
            tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDateB()));
            llHeader.addView(lastView);

            if(searchModel.getTripCount()>2) {

                lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
                lastView.setLayoutParams(params);
                ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
                ivFlightLogo.setImageResource(R.drawable.ic_departures_home_svg);
                tvTitle = lastView.findViewById(R.id.tvHeaderType);
                tvTitle.setText(getResources().getString(R.string.travel_date));
                tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDateC()));
                llHeader.addView(lastView);
            }

            if(searchModel.getTripCount()>3) {
                lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
                lastView.setLayoutParams(params);
                ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
                ivFlightLogo.setImageResource(R.drawable.ic_departures_home_svg);
                tvTitle = lastView.findViewById(R.id.tvHeaderType);
                tvTitle.setText(getResources().getString(R.string.travel_date));
                tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDateD()));
                llHeader.addView(lastView);
            }

        }else {
            View lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
            lastView.setBackground(getResources().getDrawable(R.drawable.bg_grey_border));
            // A width of 0 with weight 1 splits the row evenly, giving one full-width cell for
            // one-way and two halves for a round trip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            lastView.setLayoutParams(params);
            ImageView ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
            ivFlightLogo.setImageResource(R.drawable.ic_departures_home_svg);
            TextView tvTitle = lastView.findViewById(R.id.tvHeaderType);
            tvTitle.setText(getResources().getString(R.string.depart));
            TextView tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
            // One-way reads onewayDate, while the other statuses read departureDate.
            if(status == 1)
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getOnewayDate()));
            else
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getDepartureDate()));
            llHeader.addView(lastView);

            // Only a round trip adds this second cell, which uses the arrivals icon and the return
            // label.
            if(status == 2){
                lastView = getLayoutInflater().inflate(R.layout.item_flight_header_date,null);
                lastView.setBackground(getResources().getDrawable(R.drawable.bg_grey_border));
                lastView.setLayoutParams(params);
                ivFlightLogo = lastView.findViewById(R.id.iv_flight_logo);
                ivFlightLogo.setImageResource(R.drawable.ic_arrivals_home_svg);
                tvTitle = lastView.findViewById(R.id.tvHeaderType);
                tvTitle.setText(getResources().getString(R.string.retur));
                tvHeaderDate = lastView.findViewById(R.id.tvHeaderDate);
                tvHeaderDate.setText(sdfTitleFormat.format(searchModel.getReturnDate()));
                llHeader.addView(lastView);
            }
        }

    }

    /**
     * Opens the details screen. FlightResultActivity.requestInfo is read at this moment, so it
     * must already be set. The trip is also kept where the payment screen reads it.
     */
    public void selectResult(FlightTrip selectedFlight){
        FlightResultActivity.selectedFItemss = selectedFlight;
        Intent detailIntent = new Intent(this, FlightDetails.class);
        // sID is a new random 4-character string each time the details screen opens.
        detailIntent.putExtra("sID",CommonFunctions.getRandomString(4));
        detailIntent.putExtra("flight_type",searchModel.getTripType());
        detailIntent.putExtra("selected_item",selectedFlight);
        detailIntent.putExtra("searchModel", searchModel);
        detailIntent.putExtra("ReqInfo", FlightResultActivity.requestInfo);
        startActivity(detailIntent);
    }

    /**
     * The dialog is built on the given context, and its single OK button only dismisses it.
     */
    public void showAlert(Context context, String message)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message);
        String positiveText = context.getResources().getString(R.string.ok);
        alertDialog.setPositiveButton(positiveText,
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Left empty, so taps that reach this list listener do nothing; the details screen is opened
     * only through selectResult.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
