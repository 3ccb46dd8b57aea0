/*
 * Shows a full-screen filter dialog for flight results, covering price range, stop count, refund
 * type, onward and return departure and arrival time slots, airlines, layover airports and layover
 * duration. showDialogFilter stores the trip list, selection lists and search model in fields,
 * seeds price and layover bounds on the caller's filter, builds a working filter from it, and
 * wires a single click listener to every control. setDisplayData then draws each control from that
 * working filter, and draws them again on Reset. Clicks and seek bars write only to the working
 * filter, and the activity receives it through FlightFilterInterface when Apply is pressed. The
 * fields are read by setDisplayData and the layover helpers, so showDialogFilter must run before
 * them.
 */
package com.travel.depkey.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.R;
import com.travel.depkey.flight.adapter.AirlineAdapter;
import com.travel.depkey.flight.adapter.LayoverAdapter;
import com.travel.depkey.flight.helper.FlightResultHelper;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightFilter;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.RangeSeekBar;

import java.util.ArrayList;

public class FlightFilterDialog {

    /**
     * The calling activity, cast in showDialogFilter; both Apply and Reset report through it.
     */
    public FlightFilterInterface flightFilterInterface;
    /**
     * The full result list that showDialogFilter receives. Every price bound and layover bound in
     * this class is computed from it, so it must be set before setDisplayData runs.
     */
    ArrayList<FlightTrip> FlightTripsTotal;
    /**
     * The two selection lists are handed to the airline and layover adapters and then passed back
     * by reference in every onFilterData call, so the activity sees whatever those adapters left
     * in them. airLineNames and layoverAirports are the rows those adapters show.
     */
    ArrayList<String> SelectedAirLines, SelectedlayoverAirPorts, airLineNames, layoverAirports;
    /**
     * Only its trip type is read here; it decides whether return layover bounds are computed and
     * which return sections stay visible.
     */
    FlightSearchModel searchModel;

    /**
     * The activity must implement FlightFilterInterface; otherwise the cast on the next line
     * throws ClassCastException before any dialog is built. flightSearchModel must be non-null,
     * because getTripType is called on it at once. The dialog is built anew on each call, and the
     * fields are overwritten each time.
     */
    public void showDialogFilter(final Activity activity, final FlightFilter flightFilter,
                                 ArrayList<FlightTrip> FlightTrips, ArrayList<String> SelectedAirLines, ArrayList<String> SelectedlayoverAirPorts,
                                 ArrayList<String> airLineNames, ArrayList<String> layoverAirports, FlightSearchModel flightSearchModel) {
        flightFilterInterface = (FlightFilterInterface) activity;
        this.FlightTripsTotal = FlightTrips;
        this.SelectedAirLines = SelectedAirLines;
        this.SelectedlayoverAirPorts = SelectedlayoverAirPorts;
        this.airLineNames = airLineNames;
        this.layoverAirports = layoverAirports;
        this.searchModel = flightSearchModel;
        // Seeds the selectable range with the cheapest and dearest fares in the list, and the
        // current selection too while no price filter is on.
        flightFilter.setMaxPrice(flightFilter.isPrice() ? flightFilter.getMaxPrice() : FlightFilterDialog.getMaxPrice(FlightTrips));
        flightFilter.setMinPrice(flightFilter.isPrice() ? flightFilter.getMinPrice() : FlightFilterDialog.getMinPrice(FlightTripsTotal));
        // The outer bounds always span the full list, whatever the current selection is. Example:
        // fares 120, 95 and 300 give MinValue 95 and MaxValue 300.
        flightFilter.setMinValue(FlightFilterDialog.getMinPrice(FlightTripsTotal));
        flightFilter.setMaxValue(FlightFilterDialog.getMaxPrice(FlightTripsTotal));

        // Onward layover bounds come from the first journey of each trip (the true argument),
        // measured in minutes.
        flightFilter.setMinLayoverTimeRange(getMinLayoverTime(FlightTripsTotal, true));
        flightFilter.setMaxLayoverTimeRange(getMaxLayoverTime(FlightTripsTotal, true));
        // Return bounds read the second journey of each trip, so they are computed only for round
        // trips. For other trip types the return range fields keep whatever values the filter
        // already holds.
        if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
            flightFilter.setMinLayoverTimeRangeReturn(getMinLayoverTime(FlightTripsTotal, false));
            flightFilter.setMaxLayoverTimeRangeReturn(getMaxLayoverTime(FlightTripsTotal, false));
        }
        // All clicks and seek bar listeners below write to this working filter and never to
        // flightFilter directly. Only Apply hands it to the activity, so closing the dialog drops
        // the edits as far as the callback is concerned.
        final FlightFilter tempFlightFilter = FlightResultHelper.getInitializeTempFilter(flightFilter);
        // A translucent full-window theme with no title bar. The outer area ll_free_outer is a
        // clickable view that closes the dialog.
        final Dialog dialogfilter = new Dialog(activity, android.R.style.Theme_Translucent);
        dialogfilter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfilter.setContentView(R.layout.layout_flight_filter);

        final Button btnReset = dialogfilter.findViewById(R.id.btnReset);
        final Button btnApply = dialogfilter.findViewById(R.id.btnApply);
        final TextView tv_layover_return = dialogfilter.findViewById(R.id.tv_layover_return);
        final TextView tv_close = dialogfilter.findViewById(R.id.tv_close);
        final LinearLayout ll_layover_seek_holder_return = dialogfilter.findViewById(R.id.ll_layover_seek_holder_return);
        final LinearLayout ll_layover_rangeholder = dialogfilter.findViewById(R.id.ll_layover_rangeholder);
        final LinearLayout ll_free_outer = dialogfilter.findViewById(R.id.ll_free_outer);
        final RadioButton
                rb_nonStop = dialogfilter.findViewById(R.id.rb_nonStop),
                rb_oneStop = dialogfilter.findViewById(R.id.rb_oneStop),
                rb_multiStop = dialogfilter.findViewById(R.id.rb_multiStop);
        final CheckBox
                cbRefundable = dialogfilter.findViewById(R.id.cbRefundable),
                cbNonRefundable = dialogfilter.findViewById(R.id.cbNonRefundable),
                cbPartialfundable = dialogfilter.findViewById(R.id.cbPartialfundable);
        // The return layover section only applies to round trips (trip type 2)
        if (this.searchModel.getTripType() != FlightConstants.ROUNDTRIP) {
            tv_layover_return.setVisibility(View.GONE);
            ll_layover_rangeholder.setVisibility(View.GONE);
            ll_layover_seek_holder_return.setVisibility(View.GONE);
        }
        final RadioButton
                rb_earlymorning = dialogfilter.findViewById(R.id.rb_earlymorning),
                rb_morning = dialogfilter.findViewById(R.id.rb_morning),
                rb_afternoon = dialogfilter.findViewById(R.id.rb_afternoon),
                rb_late_night = dialogfilter.findViewById(R.id.rb_late_night);
        final RadioButton
                rb_arrival_earlymorning = dialogfilter.findViewById(R.id.rb_arrival_earlymorning),
                rb_arrival_morning = dialogfilter.findViewById(R.id.rb_arrival_morning),
                rb_arrival_afternoon = dialogfilter.findViewById(R.id.rb_arrival_afternoon),
                rb_arrival_late_night = dialogfilter.findViewById(R.id.rb_arrival_late_night);

        LinearLayout ll_return_container=dialogfilter.findViewById(R.id.ll_return_container);
        TextView tv_onward_title=dialogfilter.findViewById(R.id.tv_onward_title);
        int currentTripType = this.searchModel.getTripType();
        // Switches on the raw trip type values 1 and 3, which hide the return time-slot container
        // and the onward heading. Any other value keeps both visible.
        switch (currentTripType) {
            case 1:
            case 3:
                ll_return_container.setVisibility(View.GONE);
                tv_onward_title.setVisibility(View.GONE);
                break;
        }

        final RadioButton
                rb_round_trip_earlymorning = dialogfilter.findViewById(R.id.rb_round_trip_earlymorning),
                rb_round_trip_morning = dialogfilter.findViewById(R.id.rb_round_trip_morning),
                rb_round_trip_afternoon = dialogfilter.findViewById(R.id.rb_round_trip_afternoon),
                rb_round_trip_late_night = dialogfilter.findViewById(R.id.rb_round_trip_late_night);
        final RadioButton
                rb_round_trip_arrival_earlymorning = dialogfilter.findViewById(R.id.rb_round_trip_arrival_earlymorning),
                rb_round_trip_arrival_morning = dialogfilter.findViewById(R.id.rb_round_trip_arrival_morning),
                rb_round_trip_arrival_afternoon = dialogfilter.findViewById(R.id.rb_round_trip_arrival_afternoon),
                rb_round_trip_arrival_late_night = dialogfilter.findViewById(R.id.rb_round_trip_arrival_late_night);

        // One listener serves every control, and each case is chosen by view id. Each toggle case
        // reads the flag from the working filter, flips it, and sets the checked state explicitly.
        // A plain RadioButton cannot be unchecked by tapping it again, so the explicit
        // setChecked(false) is what lets a second tap clear a stop or time-slot option. Each flag
        // is independent, so several options in a group can be on at once.
        View.OnClickListener mOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    // Closing through the outer area or the close label dismisses the dialog
                    // without calling onFilterData, so nothing set in the working filter reaches
                    // the activity.
                    case R.id.ll_free_outer:
                    case R.id.tv_close:
                        dialogfilter.dismiss();
                        break;
                    case R.id.btnReset:
                        // Reset reports a blank filter with isReset true and keeps the dialog
                        // open. It then clears the working filter and redraws every control from
                        // it, with zero values that setDisplayData fills from the trip list.
                        flightFilterInterface.onFilterData(true, false, new FlightFilter(), FlightFilterDialog.this.SelectedAirLines, FlightFilterDialog.this.SelectedlayoverAirPorts);
                        clearFilter(tempFlightFilter);
                        setResetData(activity, tempFlightFilter, dialogfilter);
                        break;
                    case R.id.btnApply:
                        // Apply reports isReset false and isTempFilter false with the working
                        // filter and the current selection lists, then closes the dialog.
                        flightFilterInterface.onFilterData(false, false, tempFlightFilter, FlightFilterDialog.this.SelectedAirLines, FlightFilterDialog.this.SelectedlayoverAirPorts);
                        dialogfilter.dismiss();
                        break;
                    case R.id.rb_nonStop:
                        // Flag and button are set together, so the filter and the control stay in
                        // step even if the button's own click toggling did not match.
                        if (tempFlightFilter.isNonStop()) {
                            rb_nonStop.setChecked(false);
                            tempFlightFilter.setNonStop(false);
                        } else {
                            rb_nonStop.setChecked(true);
                            tempFlightFilter.setNonStop(true);
                        }
                        break;
                    case R.id.rb_oneStop:
                        if (tempFlightFilter.isOneStop()) {
                            rb_oneStop.setChecked(false);
                            tempFlightFilter.setOneStop(false);
                        } else {
                            rb_oneStop.setChecked(true);
                            tempFlightFilter.setOneStop(true);
                        }
                        break;
                    case R.id.rb_multiStop:
                        if (tempFlightFilter.isMultiStop()) {
                            rb_multiStop.setChecked(false);
                            tempFlightFilter.setMultiStop(false);
                        } else {
                            rb_multiStop.setChecked(true);
                            tempFlightFilter.setMultiStop(true);
                        }
                        break;
                    // The three refund options are separate flags, so any combination of them,
                    // including none, can be sent.
                    case R.id.cbRefundable:
                        if (tempFlightFilter.isRefundable()) {
                            cbRefundable.setChecked(false);
                            tempFlightFilter.setRefundable(false);
                        } else {
                            cbRefundable.setChecked(true);
                            tempFlightFilter.setRefundable(true);
                        }
                        break;
                    case R.id.cbNonRefundable:
                        if (tempFlightFilter.isNonRefundable()) {
                            cbNonRefundable.setChecked(false);
                            tempFlightFilter.setNonRefundable(false);
                        } else {
                            cbNonRefundable.setChecked(true);
                            tempFlightFilter.setNonRefundable(true);
                        }
                        break;
                    case R.id.cbPartialfundable:
                        if (tempFlightFilter.isPartiallyfundable()) {
                            cbPartialfundable.setChecked(false);
                            tempFlightFilter.setPartiallyfundable(false);
                        } else {
                            cbPartialfundable.setChecked(true);
                            tempFlightFilter.setPartiallyfundable(true);
                        }
                        break;

                    // Onward departure time slots: four separate flags, one per part of the day.
                    case R.id.rb_earlymorning:
                        if (tempFlightFilter.isDepartureEarlyMorning()) {
                            rb_earlymorning.setChecked(false);
                            tempFlightFilter.setDepartureEarlyMorning(false);
                        } else {
                            rb_earlymorning.setChecked(true);
                            tempFlightFilter.setDepartureEarlyMorning(true);
                        }
                        break;
                    case R.id.rb_morning:
                        if (tempFlightFilter.isDepartureMorning()) {
                            rb_morning.setChecked(false);
                            tempFlightFilter.setDepartureMorning(false);
                        } else {
                            rb_morning.setChecked(true);
                            tempFlightFilter.setDepartureMorning(true);
                        }
                        break;
                    case R.id.rb_afternoon:
                        if (tempFlightFilter.isDepartureAfternoon()) {
                            rb_afternoon.setChecked(false);
                            tempFlightFilter.setDepartureAfternoon(false);
                        } else {
                            rb_afternoon.setChecked(true);
                            tempFlightFilter.setDepartureAfternoon(true);
                        }
                        break;
                    case R.id.rb_late_night:
                        if (tempFlightFilter.isDepartureLateNight()) {
                            rb_late_night.setChecked(false);
                            tempFlightFilter.setDepartureLateNight(false);
                        } else {
                            rb_late_night.setChecked(true);
                            tempFlightFilter.setDepartureLateNight(true);
                        }
                        break;
                    // Onward arrival time slots, handled the same way as the departure slots
                    // above.
                    case R.id.rb_arrival_earlymorning:
                        if (tempFlightFilter.isArrivalEarlyMorning()) {
                            rb_arrival_earlymorning.setChecked(false);
                            tempFlightFilter.setArrivalEarlyMorning(false);
                        } else {
                            rb_arrival_earlymorning.setChecked(true);
                            tempFlightFilter.setArrivalEarlyMorning(true);
                        }
                        break;
                    case R.id.rb_arrival_morning:
                        if (tempFlightFilter.isArrivalMorning()) {
                            rb_arrival_morning.setChecked(false);
                            tempFlightFilter.setArrivalMorning(false);
                        } else {
                            rb_arrival_morning.setChecked(true);
                            tempFlightFilter.setArrivalMorning(true);
                        }
                        break;
                    case R.id.rb_arrival_afternoon:
                        if (tempFlightFilter.isArrivalAfternoon()) {
                            rb_arrival_afternoon.setChecked(false);
                            tempFlightFilter.setArrivalAfternoon(false);
                        } else {
                            rb_arrival_afternoon.setChecked(true);
                            tempFlightFilter.setArrivalAfternoon(true);
                        }
                        break;
                    case R.id.rb_arrival_late_night:
                        if (tempFlightFilter.isArrivalLateNight()) {
                            rb_arrival_late_night.setChecked(false);
                            tempFlightFilter.setArrivalLateNight(false);
                        } else {
                            rb_arrival_late_night.setChecked(true);
                            tempFlightFilter.setArrivalLateNight(true);
                        }
                        break;

                    // The round-trip slots below are the return leg's departure and arrival times.
                    // Their controls stay in the layout for trip types 1 and 3, but are hidden
                    // there.
                    case R.id.rb_round_trip_earlymorning:
                        if (tempFlightFilter.isRoundTripDepartureEarlyMorning()) {
                            rb_round_trip_earlymorning.setChecked(false);
                            tempFlightFilter.setRoundTripDepartureEarlyMorning(false);
                        } else {
                            rb_round_trip_earlymorning.setChecked(true);
                            tempFlightFilter.setRoundTripDepartureEarlyMorning(true);
                        }
                        break;
                    case R.id.rb_round_trip_morning:
                        if (tempFlightFilter.isRoundTripDepartureMorning()) {
                            rb_round_trip_morning.setChecked(false);
                            tempFlightFilter.setRoundTripDepartureMorning(false);
                        } else {
                            rb_round_trip_morning.setChecked(true);
                            tempFlightFilter.setRoundTripDepartureMorning(true);
                        }
                        break;
                    case R.id.rb_round_trip_afternoon:
                        if (tempFlightFilter.isRoundTripDepartureAfternoon()) {
                            rb_round_trip_afternoon.setChecked(false);
                            tempFlightFilter.setRoundTripDepartureAfternoon(false);
                        } else {
                            rb_round_trip_afternoon.setChecked(true);
                            tempFlightFilter.setRoundTripDepartureAfternoon(true);
                        }
                        break;
                    case R.id.rb_round_trip_late_night:
                        if (tempFlightFilter.isRoundTripDepartureLateNight()) {
                            rb_round_trip_late_night.setChecked(false);
                            tempFlightFilter.setRoundTripDepartureLateNight(false);
                        } else {
                            rb_round_trip_late_night.setChecked(true);
                            tempFlightFilter.setRoundTripDepartureLateNight(true);
                        }
                        break;
                    case R.id.rb_round_trip_arrival_earlymorning:
                        if (tempFlightFilter.isRoundTripArrivalEarlyMorning()) {
                            rb_round_trip_arrival_earlymorning.setChecked(false);
                            tempFlightFilter.setRoundTripArrivalEarlyMorning(false);
                        } else {
                            rb_round_trip_arrival_earlymorning.setChecked(true);
                            tempFlightFilter.setRoundTripArrivalEarlyMorning(true);
                        }
                        break;
                    case R.id.rb_round_trip_arrival_morning:
                        if (tempFlightFilter.isRoundTripArrivalMorning()) {
                            rb_round_trip_arrival_morning.setChecked(false);
                            tempFlightFilter.setRoundTripArrivalMorning(false);
                        } else {
                            rb_round_trip_arrival_morning.setChecked(true);
                            tempFlightFilter.setRoundTripArrivalMorning(true);
                        }
                        break;
                    case R.id.rb_round_trip_arrival_afternoon:
                        if (tempFlightFilter.isRoundTripArrivalAfternoon()) {
                            rb_round_trip_arrival_afternoon.setChecked(false);
                            tempFlightFilter.setRoundTripArrivalAfternoon(false);
                        } else {
                            rb_round_trip_arrival_afternoon.setChecked(true);
                            tempFlightFilter.setRoundTripArrivalAfternoon(true);
                        }
                        break;
                    case R.id.rb_round_trip_arrival_late_night:
                        if (tempFlightFilter.isRoundTripArrivalLateNight()) {
                            rb_round_trip_arrival_late_night.setChecked(false);
                            tempFlightFilter.setRoundTripArrivalLateNight(false);
                        } else {
                            rb_round_trip_arrival_late_night.setChecked(true);
                            tempFlightFilter.setRoundTripArrivalLateNight(true);
                        }
                        break;
                }
            }
        };

        // A control works only when it is registered here and also has a matching case in the
        // listener above; otherwise its clicks are ignored.
        btnReset.setOnClickListener(mOnclickListener);
        btnApply.setOnClickListener(mOnclickListener);
        tv_close.setOnClickListener(mOnclickListener);
        ll_free_outer.setOnClickListener(mOnclickListener);
        rb_nonStop.setOnClickListener(mOnclickListener);
        rb_oneStop.setOnClickListener(mOnclickListener);
        rb_multiStop.setOnClickListener(mOnclickListener);
        cbRefundable.setOnClickListener(mOnclickListener);
        cbNonRefundable.setOnClickListener(mOnclickListener);
        cbPartialfundable.setOnClickListener(mOnclickListener);

        rb_earlymorning.setOnClickListener(mOnclickListener);
        rb_morning.setOnClickListener(mOnclickListener);
        rb_earlymorning.setOnClickListener(mOnclickListener);
        rb_afternoon.setOnClickListener(mOnclickListener);
        rb_late_night.setOnClickListener(mOnclickListener);
        rb_arrival_earlymorning.setOnClickListener(mOnclickListener);
        rb_arrival_morning.setOnClickListener(mOnclickListener);
        rb_arrival_afternoon.setOnClickListener(mOnclickListener);
        rb_arrival_late_night.setOnClickListener(mOnclickListener);

        // Return-leg slot buttons are registered for every trip type; hiding their container is
        // what keeps them out of reach for trip types 1 and 3.
        rb_round_trip_earlymorning.setOnClickListener(mOnclickListener);
        rb_round_trip_morning.setOnClickListener(mOnclickListener);
        rb_round_trip_afternoon.setOnClickListener(mOnclickListener);
        rb_round_trip_late_night.setOnClickListener(mOnclickListener);
        rb_round_trip_arrival_earlymorning.setOnClickListener(mOnclickListener);
        rb_round_trip_arrival_morning.setOnClickListener(mOnclickListener);
        rb_round_trip_arrival_afternoon.setOnClickListener(mOnclickListener);
        rb_round_trip_arrival_late_night.setOnClickListener(mOnclickListener);

        // The controls are drawn before show, so the dialog opens already showing the working
        // filter's state.
        setDisplayData(activity, tempFlightFilter, dialogfilter);
        dialogfilter.show();
    }

    /**
     * Draws every control from the given filter and fills unset values from the trip list. It runs
     * once when the dialog opens and again after Reset. Each call builds a fresh price seek bar
     * and fresh airline and layover adapters, and it rewrites the filter's bounds, so the filter
     * it receives is changed as well as displayed.
     */
    private void setDisplayData(Activity activity, final FlightFilter flightFilter, Dialog dialogfilter) {
        // A new bar on every call; the old one is removed from llSeekBar below so that a Reset
        // does not stack two bars.
        RangeSeekBar rangeSeekBar = new RangeSeekBar<Double>(activity);
        LinearLayout ll_layover_seek_holder = dialogfilter.findViewById(R.id.ll_layover_seek_holder);
        LinearLayout ll_layover_seek_holder_return = dialogfilter.findViewById(R.id.ll_layover_seek_holder_return);
        final TextView tv_layover_low = dialogfilter.findViewById(R.id.tv_layover_low);
        final TextView tv_layover_high = dialogfilter.findViewById(R.id.tv_layover_high);
        final TextView tv_layover_low_return = dialogfilter.findViewById(R.id.tv_layover_low_return);
        final TextView tv_layover_high_return = dialogfilter.findViewById(R.id.tv_layover_high_return);

        final LinearLayout llSeekBar = dialogfilter.findViewById(R.id.llSeekBar);
        // Without this, each Reset would add another price bar under the previous one.
        llSeekBar.removeAllViews();
        final TextView tvPriceMax = dialogfilter.findViewById(R.id.tvPriceMax);
        final TextView tvPriceMin = dialogfilter.findViewById(R.id.tvPriceMin);

        final RadioButton
                rb_nonStop = dialogfilter.findViewById(R.id.rb_nonStop),
                rb_oneStop = dialogfilter.findViewById(R.id.rb_oneStop),
                rb_multiStop = dialogfilter.findViewById(R.id.rb_multiStop);
        final CheckBox
                cbRefundable = dialogfilter.findViewById(R.id.cbRefundable),
                cbNonRefundable = dialogfilter.findViewById(R.id.cbNonRefundable),
                cbPartialfundable = dialogfilter.findViewById(R.id.cbPartialfundable);
        final RadioButton
                rb_earlymorning = dialogfilter.findViewById(R.id.rb_earlymorning),
                rb_morning = dialogfilter.findViewById(R.id.rb_morning),
                rb_afternoon = dialogfilter.findViewById(R.id.rb_afternoon),
                rb_late_night = dialogfilter.findViewById(R.id.rb_late_night);
        final RadioButton
                rb_arrival_earlymorning = dialogfilter.findViewById(R.id.rb_arrival_earlymorning),
                rb_arrival_morning = dialogfilter.findViewById(R.id.rb_arrival_morning),
                rb_arrival_afternoon = dialogfilter.findViewById(R.id.rb_arrival_afternoon),
                rb_arrival_late_night = dialogfilter.findViewById(R.id.rb_arrival_late_night);

        final RadioButton
                rb_round_trip_earlymorning = dialogfilter.findViewById(R.id.rb_round_trip_earlymorning),
                rb_round_trip_morning = dialogfilter.findViewById(R.id.rb_round_trip_morning),
                rb_round_trip_afternoon = dialogfilter.findViewById(R.id.rb_round_trip_afternoon),
                rb_round_trip_late_night = dialogfilter.findViewById(R.id.rb_round_trip_late_night);

        final RadioButton
                rb_round_trip_arrival_earlymorning = dialogfilter.findViewById(R.id.rb_round_trip_arrival_earlymorning),
                rb_round_trip_arrival_morning = dialogfilter.findViewById(R.id.rb_round_trip_arrival_morning),
                rb_round_trip_arrival_afternoon = dialogfilter.findViewById(R.id.rb_round_trip_arrival_afternoon),
                rb_round_trip_arrival_late_night = dialogfilter.findViewById(R.id.rb_round_trip_arrival_late_night);

        // Zero means unset here: after a Reset or with a fresh filter, both prices are 0 and widen
        // to the full list. Example: fares 95 to 300 with both prices 0 give a selection of 95 to
        // 300. A real selected price of exactly 0 cannot be told apart from unset.
        flightFilter.setMaxPrice(flightFilter.getMaxPrice() == 0 ? getMaxPrice(FlightTripsTotal) : flightFilter.getMaxPrice());
        flightFilter.setMinPrice(flightFilter.getMinPrice() == 0 ? getMinPrice(FlightTripsTotal) : flightFilter.getMinPrice());
        // The outer range always spans the full trip list, so a narrowed selection shows inside
        // it.
        flightFilter.setMinValue(getMinPrice(FlightTripsTotal));
        flightFilter.setMaxValue(getMaxPrice(FlightTripsTotal));
        flightFilter.setMinLayoverTimeRange(getMinLayoverTime(FlightTripsTotal, true));
        flightFilter.setMaxLayoverTimeRange(getMaxLayoverTime(FlightTripsTotal, true));
        if (searchModel.getTripType() == FlightConstants.ROUNDTRIP) {
            flightFilter.setMinLayoverTimeRangeReturn(getMinLayoverTime(FlightTripsTotal, false));
            flightFilter.setMaxLayoverTimeRangeReturn(getMaxLayoverTime(FlightTripsTotal, false));
        }

        // The bar's range is set from the outer bounds first, and the selected values from the
        // current prices after that.
        rangeSeekBar.setRangeValues(flightFilter.getMinValue(), flightFilter.getMaxValue());
        rangeSeekBar.setSelectedMinValue(flightFilter.getMinPrice());
        rangeSeekBar.setSelectedMaxValue(flightFilter.getMaxPrice());

        // The return layover bar is built for every trip type; for one-way searches its holder was
        // hidden in showDialogFilter.
        SetLayoverTimeSeekBar(activity, flightFilter, ll_layover_seek_holder, tv_layover_low, tv_layover_high);
        SetLayoverReturnTimeSeekBar(activity, flightFilter, ll_layover_seek_holder_return, tv_layover_low_return, tv_layover_high_return);

        // The labels are filled once here from the current prices, and the listener below
        // refreshes them on every change.
        CommonFunctions.setPriceCurrency(activity, tvPriceMin, flightFilter.getMinPrice());
        double maxPrice = flightFilter.getMaxPrice();
        CommonFunctions.setPriceCurrency(activity, tvPriceMax, maxPrice);

        // Writes the dragged values straight into the filter and turns the price flag on only when
        // the selection differs from the outer bounds, compared exactly as doubles. Example:
        // bounds 95 to 300, dragged to 120 to 300 gives isPrice true; dragged back to 95 to 300
        // gives false.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {
                flightFilter.setMinPrice(minValue);
                flightFilter.setMaxPrice(maxValue);

                CommonFunctions.setPriceCurrency(activity, tvPriceMin, flightFilter.getMinPrice());
                CommonFunctions.setPriceCurrency(activity, tvPriceMax, flightFilter.getMaxPrice());

                flightFilter.setPrice(flightFilter.getMinPrice() != flightFilter.getMinValue() ||
                        flightFilter.getMaxPrice() != flightFilter.getMaxValue());
            }
        });
        // Listener calls during a drag keep the price labels and the filter current while the
        // thumb moves, not only when it is released.
        rangeSeekBar.setNotifyWhileDragging(true);
        llSeekBar.addView(rangeSeekBar);
        // Mirror the seek bar for right-to-left languages
        llSeekBar.setRotationY(CommonFunctions.lang.equals("en") ? 0 : 180);

        // With one fare, or with every fare equal, min and max match and there is nothing to
        // narrow, so the bar is disabled.
        if (flightFilter.getMinPrice() == flightFilter.getMaxPrice()) {
            rangeSeekBar.setEnabled(false);
        }
        // Each flag is copied to its control explicitly in both directions, because after a Reset
        // the controls may still show the state from before.
        if (flightFilter.isNonStop()) {
            rb_nonStop.setChecked(true);
        } else {
            rb_nonStop.setChecked(false);
        }

        if (flightFilter.isOneStop()) {
            rb_oneStop.setChecked(true);
        } else {
            rb_oneStop.setChecked(false);
        }

        if (flightFilter.isMultiStop()) {
            rb_multiStop.setChecked(true);
        } else {
            rb_multiStop.setChecked(false);
        }

        // The airline list gets a new adapter on every call over airLineNames, with
        // SelectedAirLines as its selection. clearFilter does not touch that list, so airline
        // choices made before a Reset are shown again.
        RecyclerView mAirlineRecyclerView = dialogfilter.findViewById(R.id.mAirlineRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mAirlineRecyclerView.setLayoutManager(layoutManager);
        AirlineAdapter adapterArrival = new AirlineAdapter(airLineNames, activity, SelectedAirLines);
        layoutManager.setAutoMeasureEnabled(true);
        mAirlineRecyclerView.setAdapter(adapterArrival);
        // Nested scrolling is turned off on the list itself.
        mAirlineRecyclerView.setNestedScrollingEnabled(false);

        // The layover airport list is set up only when the results have layover airports.
        // Otherwise the whole layover container is hidden.
        if (layoverAirports.size() > 0) {
            RecyclerView mLayoverRecyclerView = dialogfilter.findViewById(R.id.mLayoverRecyclerView);
            mLayoverRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            LayoverAdapter AdapterDeparture = new LayoverAdapter(layoverAirports, activity, SelectedlayoverAirPorts);
            layoutManager.setAutoMeasureEnabled(true);
            mLayoverRecyclerView.setAdapter(AdapterDeparture);
            mLayoverRecyclerView.setNestedScrollingEnabled(false);
        } else {
            LinearLayout ll_layover_container = dialogfilter.findViewById(R.id.ll_layover_container);
            ll_layover_container.setVisibility(View.GONE);
        }
        // Refund checkboxes are synced the same way as the stop buttons above.
        if (flightFilter.isRefundable()) {
            cbRefundable.setChecked(true);
        } else {
            cbRefundable.setChecked(false);
        }

        if (flightFilter.isNonRefundable()) {
            cbNonRefundable.setChecked(true);
        } else {
            cbNonRefundable.setChecked(false);
        }

        if (flightFilter.isPartiallyfundable()) {
            cbPartialfundable.setChecked(true);
        } else {
            cbPartialfundable.setChecked(false);
        }

        // Onward departure and arrival slots follow, then the return slots, which are synced even
        // when their container is hidden.
        if (flightFilter.isDepartureEarlyMorning()) {
            rb_earlymorning.setChecked(true);
        } else {
            rb_earlymorning.setChecked(false);
        }

        if (flightFilter.isDepartureMorning()) {
            rb_morning.setChecked(true);
        } else {
            rb_morning.setChecked(false);
        }

        if (flightFilter.isDepartureAfternoon()) {
            rb_afternoon.setChecked(true);
        } else {
            rb_afternoon.setChecked(false);
        }

        if (flightFilter.isDepartureLateNight()) {
            rb_late_night.setChecked(true);
        } else {
            rb_late_night.setChecked(false);
        }

        if (flightFilter.isArrivalEarlyMorning()) {
            rb_arrival_earlymorning.setChecked(true);
        } else {
            rb_arrival_earlymorning.setChecked(false);
        }

        if (flightFilter.isArrivalMorning()) {
            rb_arrival_morning.setChecked(true);
        } else {
            rb_arrival_morning.setChecked(false);
        }

        if (flightFilter.isArrivalAfternoon()) {
            rb_arrival_afternoon.setChecked(true);
        } else {
            rb_arrival_afternoon.setChecked(false);
        }

        if (flightFilter.isArrivalLateNight()) {
            rb_arrival_late_night.setChecked(true);
        } else {
            rb_arrival_late_night.setChecked(false);
        }

        // Return-leg arrival slots.
        if (flightFilter.isRoundTripArrivalEarlyMorning()) {
            rb_round_trip_arrival_earlymorning.setChecked(true);
        } else {
            rb_round_trip_arrival_earlymorning.setChecked(false);
        }

        if (flightFilter.isRoundTripArrivalMorning()) {
            rb_round_trip_arrival_morning.setChecked(true);
        } else {
            rb_round_trip_arrival_morning.setChecked(false);
        }


        if (flightFilter.isRoundTripArrivalAfternoon()) {
            rb_round_trip_arrival_afternoon.setChecked(true);
        } else {
            rb_round_trip_arrival_afternoon.setChecked(false);
        }


        if (flightFilter.isRoundTripArrivalLateNight()) {
            rb_round_trip_arrival_late_night.setChecked(true);
        } else {
            rb_round_trip_arrival_late_night.setChecked(false);
        }
        // Return-leg departure slots.
        if (flightFilter.isRoundTripDepartureEarlyMorning()) {
            rb_round_trip_earlymorning.setChecked(true);
        } else {
            rb_round_trip_earlymorning.setChecked(false);
        }
        if (flightFilter.isRoundTripDepartureMorning()) {
            rb_round_trip_morning.setChecked(true);
        } else {
            rb_round_trip_morning.setChecked(false);
        }

        if (flightFilter.isRoundTripDepartureAfternoon()) {
            rb_round_trip_afternoon.setChecked(true);
        } else {
            rb_round_trip_afternoon.setChecked(false);
        }

        if (flightFilter.isRoundTripDepartureLateNight()) {
            rb_round_trip_late_night.setChecked(true);
        } else {
            rb_round_trip_late_night.setChecked(false);
        }
    }

    /**
     * Reset redraws through the same path as the first display; the caller must clear the filter
     * first, so that zero prices and layover values widen to the full bounds.
     */
    private void setResetData(Activity activity, FlightFilter flightFilter, Dialog dialogfilter) {
        setDisplayData(activity, flightFilter, dialogfilter);
    }

    // Clears every value the dialog controls, leaving zeros that setDisplayData fills again.
    private void clearFilter(FlightFilter f) {
        // Bounds such as MinValue, MaxValue and the layover ranges are left alone, because
        // setDisplayData recomputes them from the trip list on every call.
        f.setMinPrice(0.0);
        f.setMaxPrice(0.0);
        f.setPrice(false);
        f.setNonStop(false);
        f.setOneStop(false);
        f.setMultiStop(false);
        f.setRefundable(false);
        f.setNonRefundable(false);
        f.setPartiallyfundable(false);
        f.setDepartureEarlyMorning(false);
        f.setDepartureMorning(false);
        f.setDepartureAfternoon(false);
        f.setDepartureLateNight(false);
        f.setArrivalEarlyMorning(false);
        f.setArrivalMorning(false);
        f.setArrivalAfternoon(false);
        f.setArrivalLateNight(false);
        f.setRoundTripDepartureEarlyMorning(false);
        f.setRoundTripDepartureMorning(false);
        f.setRoundTripDepartureAfternoon(false);
        f.setRoundTripDepartureLateNight(false);
        f.setRoundTripArrivalEarlyMorning(false);
        f.setRoundTripArrivalMorning(false);
        f.setRoundTripArrivalAfternoon(false);
        f.setRoundTripArrivalLateNight(false);
        // Zero layover values make both layover seek bars fall back to their full range and show
        // the bounds in their labels.
        f.setMinLayoverTime(0.0);
        f.setMaxLayoverTime(0.0);
        f.setLayoverTime(false);
        f.setMinLayoverTimeReturn(0.0);
        f.setMaxLayoverTimeReturn(0.0);
        f.setLayoverTimeReturn(false);
    }

    /**
     * Largest final total fare in the list, starting from 0. Example: fares 120, 95 and 300 return
     * 300. An empty list, or one whose fares are all 0 or below, returns 0.
     */
    public static double getMaxPrice(ArrayList<FlightTrip> flightTrips) {
        double max = 0.0;
        for (int i = 0; i < flightTrips.size(); i++) {
            if (flightTrips.get(i).getFinalTotalFare() > max) {
                max = flightTrips.get(i).getFinalTotalFare();
            }
        }
        return max;
    }

    /**
     * Smallest final total fare, with 0 used as "not yet set", so the first fare seeds min.
     * Example: fares 120, 95 and 300 give 120, then 95, and the result is 95. An empty list
     * returns 0. A zero fare sets min to 0, and the next fare then seeds it again, so fares 0 and
     * 50 return 50 while fares 50 and 0 return 0.
     */
    public static double getMinPrice(ArrayList<FlightTrip> flightTrips) {
        double min = 0.0;
        for (int i = 0; i < flightTrips.size(); i++) {
            if (min == 0.0) {
                min = flightTrips.get(i).getFinalTotalFare();
            }
            if (flightTrips.get(i).getFinalTotalFare() < min) {
                min = flightTrips.get(i).getFinalTotalFare();
            }
        }

        return min;
    }

    /**
     * Rebuilds the onward layover bar in the given holder. It needs the range fields set first, as
     * showDialogFilter and setDisplayData do, and it writes back unset (zero) selected times as
     * the full range.
     */
    public void SetLayoverTimeSeekBar(Activity activity, final FlightFilter tempFlightFilter, LinearLayout ll_layover_seek_holder, final TextView tv_layover_low, final TextView tv_layover_high) {
        ll_layover_seek_holder.removeAllViews();
        RangeSeekBar rangeSeekBar = new RangeSeekBar<Double>(activity);
        rangeSeekBar.setRangeValues(tempFlightFilter.getMinLayoverTimeRange(), tempFlightFilter.getMaxLayoverTimeRange());

        // Zero means unset, as with prices. Example: range 45 to 600 minutes with both selected
        // values 0 gives a selection of 45 to 600, shown as "0:45" and "10:0".
        tempFlightFilter.setMinLayoverTime(tempFlightFilter.getMinLayoverTime() == 0 ? tempFlightFilter.getMinLayoverTimeRange() : tempFlightFilter.getMinLayoverTime());
        tempFlightFilter.setMaxLayoverTime(tempFlightFilter.getMaxLayoverTime() == 0 ? tempFlightFilter.getMaxLayoverTimeRange() : tempFlightFilter.getMaxLayoverTime());
        rangeSeekBar.setSelectedMinValue(tempFlightFilter.getMinLayoverTime());
        rangeSeekBar.setSelectedMaxValue(tempFlightFilter.getMaxLayoverTime());

        tv_layover_low.setText(getDuration(tempFlightFilter.getMinLayoverTime()));
        tv_layover_high.setText(getDuration(tempFlightFilter.getMaxLayoverTime()));

        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {
                // The flag below turns on only when the dragged range differs from the full range,
                // so returning both thumbs to the ends turns the layover filter off again.
                tempFlightFilter.setMinLayoverTime(minValue);
                tempFlightFilter.setMaxLayoverTime(maxValue);

                tv_layover_low.setText(getDuration(tempFlightFilter.getMinLayoverTime()));
                tv_layover_high.setText(getDuration(tempFlightFilter.getMaxLayoverTime()));
                tempFlightFilter.setLayoverTime(tempFlightFilter.getMinLayoverTime() != tempFlightFilter.getMinLayoverTimeRange() || tempFlightFilter.getMaxLayoverTime() != tempFlightFilter.getMaxLayoverTimeRange());
            }
        });

        rangeSeekBar.setNotifyWhileDragging(true);
        ll_layover_seek_holder.addView(rangeSeekBar);
        // The same right-to-left mirroring as the price bar, keyed on CommonFunctions.lang.
        ll_layover_seek_holder.setRotationY(CommonFunctions.lang.equals("en") ? 0 : 180);
        // When no trip has a connection, both bounds are 0, the selection stays 0 to 0, and the
        // bar is disabled.
        if (tempFlightFilter.getMinLayoverTime() == tempFlightFilter.getMaxLayoverTime()) {
            rangeSeekBar.setEnabled(false);
        }
    }


    /**
     * Same steps as SetLayoverTimeSeekBar, but it reads and writes the return-leg layover fields
     * and sets the return layover flag.
     */
    private void SetLayoverReturnTimeSeekBar(Activity activity, final FlightFilter tempFlightFilter, LinearLayout ll_layover_seek_holder, final TextView tv_layover_low, final TextView tv_layover_high) {
        ll_layover_seek_holder.removeAllViews();
        RangeSeekBar rangeSeekBar = new RangeSeekBar<Double>(activity);

        rangeSeekBar.setRangeValues(tempFlightFilter.getMinLayoverTimeRangeReturn(), tempFlightFilter.getMaxLayoverTimeRangeReturn());

        // Zero falls back to the return range. For non-round trips these range fields were not set
        // by this class and keep whatever the filter held.
        tempFlightFilter.setMinLayoverTimeReturn(tempFlightFilter.getMinLayoverTimeReturn() == 0 ? tempFlightFilter.getMinLayoverTimeRangeReturn() : tempFlightFilter.getMinLayoverTimeReturn());
        tempFlightFilter.setMaxLayoverTimeReturn(tempFlightFilter.getMaxLayoverTimeReturn() == 0 ? tempFlightFilter.getMaxLayoverTimeRangeReturn() : tempFlightFilter.getMaxLayoverTimeReturn());

        rangeSeekBar.setSelectedMinValue(tempFlightFilter.getMinLayoverTimeReturn());
        rangeSeekBar.setSelectedMaxValue(tempFlightFilter.getMaxLayoverTimeReturn());

        tv_layover_low.setText(getDuration(tempFlightFilter.getMinLayoverTimeReturn()));
        tv_layover_high.setText(getDuration(tempFlightFilter.getMaxLayoverTimeReturn()));

        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {
                tempFlightFilter.setMinLayoverTimeReturn(minValue);
                tempFlightFilter.setMaxLayoverTimeReturn(maxValue);

                tv_layover_low.setText(getDuration(tempFlightFilter.getMinLayoverTimeReturn()));
                tv_layover_high.setText(getDuration(tempFlightFilter.getMaxLayoverTimeReturn()));
                // Return flag: on only while the selection differs from the full return range.
                tempFlightFilter.setLayoverTimeReturn(tempFlightFilter.getMinLayoverTimeReturn() != tempFlightFilter.getMinLayoverTimeRangeReturn() || tempFlightFilter.getMaxLayoverTimeReturn() != tempFlightFilter.getMaxLayoverTimeRangeReturn());
            }
        });

        rangeSeekBar.setNotifyWhileDragging(true);
        ll_layover_seek_holder.addView(rangeSeekBar);
        ll_layover_seek_holder.setRotationY(CommonFunctions.lang.equals("en") ? 0 : 180);
        if (tempFlightFilter.getMinLayoverTimeReturn() == tempFlightFilter.getMaxLayoverTimeReturn()) {
            rangeSeekBar.setEnabled(false);
        }
    }

    // Formats a duration in minutes as "hours:minutes"
    private String getDuration(double min) {
        // Integer division and remainder after truncation. Example: 135 gives "2:15", and 605
        // gives "10:5", because minutes are not padded to two digits. Fractional minutes are
        // dropped.
        String str = "";
        int hour = (int) (min / 60);
        int minute = (int) (min % 60);
        str = hour + ":" + minute;
        return str;
    }

    /**
     * Longest transit time in minutes over the chosen journey of every trip: journey 0 when
     * isOneWay is true, journey 1 otherwise. Only journeys with more than one flight item are
     * read, and every item in such a journey counts. Example: 0 days, 2 hours and 30 minutes gives
     * 150; 1 day and 3 hours gives 1620. With no connecting journeys it returns 0.
     */
    private double getMaxLayoverTime(ArrayList<FlightTrip> FlightTrips, boolean isOneWay) {
        double max = 0.0;
        for (FlightTrip item : FlightTrips) {
            if (isOneWay) {
                if (item.getFlightJourneys().get(0).getFlightItems().size() > 1) {
                    for (FlightItem flightItem : item.getFlightJourneys().get(0).getFlightItems()) {
                        double time = (flightItem.getTransitTime().getDays() * 24 * 60) + (flightItem.getTransitTime().getHours() * 60) + flightItem.getTransitTime().getMinutes();
                        if (time > max) {
                            max = time;
                        }
                    }
                }
            } else {
                // The false branch reads the second journey, so callers use it only when each trip
                // has a return journey, as the round-trip checks in this class ensure.
                if (item.getFlightJourneys().get(1).getFlightItems().size() > 1) {
                    for (FlightItem flightItem : item.getFlightJourneys().get(1).getFlightItems()) {
                        double time = (flightItem.getTransitTime().getDays() * 24 * 60) + (flightItem.getTransitTime().getHours() * 60) + flightItem.getTransitTime().getMinutes();

                        if (time > max) {
                            max = time;
                        }
                    }
                }
            }
        }
        return max;
    }

    /**
     * Shortest positive transit time in minutes, using the same journey choice as
     * getMaxLayoverTime. Items with zero transit time are skipped, and 0 is used as "not yet set".
     * Example: items with 0, 90 and 45 minutes give 45. With no positive transit time it returns
     * 0, which matches the max and disables the bar.
     */
    private double getMinLayoverTime(ArrayList<FlightTrip> FlightTrips, boolean isOneWay) {
        double min = 0.0;

        for (FlightTrip item : FlightTrips) {
            if (isOneWay) {
                if (item.getFlightJourneys().get(0).getFlightItems().size() > 1) {
                    for (FlightItem flightItem : item.getFlightJourneys().get(0).getFlightItems()) {
                        int time = (flightItem.getTransitTime().getDays() * 24 * 60) + (flightItem.getTransitTime().getHours() * 60) + flightItem.getTransitTime().getMinutes();
                        if (time > 0) {
                            if (min == 0.0) {
                                min = time;
                            }
                            if (time < min) {
                                min = time;
                            }
                        }
                    }
                }
            } else {
                if (item.getFlightJourneys().get(1).getFlightItems().size() > 1) {
                    for (FlightItem flightItem : item.getFlightJourneys().get(1).getFlightItems()) {
                        int time = (flightItem.getTransitTime().getDays() * 24 * 60) + (flightItem.getTransitTime().getHours() * 60) + flightItem.getTransitTime().getMinutes();
                        if (time > 0) {
                            if (min == 0.0) {
                                min = time;
                            }
                            if (time < min) {
                                min = time;
                            }
                        }
                    }
                }
            }
        }
        return min;
    }

    /**
     * Implemented by the activity that opens the dialog. Reset sends isReset true with a new blank
     * filter, and Apply sends false with the working filter. Both calls in this class pass
     * isTempFilter false.
     */
    public interface FlightFilterInterface {
        void onFilterData(boolean isReset, boolean isTempFilter, FlightFilter filterData, ArrayList<String> SelectedAirLines, ArrayList<String> SelectedlayoverAirPorts);
    }
}
