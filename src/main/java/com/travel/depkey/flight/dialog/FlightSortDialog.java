/*
 * Builds and shows a full-screen sort dialog for flight results, where the user picks one sort key
 * (price, departure, arrival, duration or airline) and a direction for each key. showSortDialog
 * copies the caller's SortModel into a working copy, and only that copy is edited; the caller's
 * model is only read. A radio click goes through setValueAdapter, which makes that key the only
 * checked radio, enabled direction label and set flag, then calls setSpinnerValue to refresh the
 * label listeners and texts. A label click goes through setCount, which opens a single-choice list
 * that writes the direction into the copy. Apply sends the copy to the host activity, reset sends
 * a fresh SortModel, and an outside tap or the close icon dismisses with no callback.
 */
package com.travel.depkey.flight.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.travel.depkey.R;
import com.travel.depkey.flight.helper.FlightResultHelper;
import com.travel.depkey.flight.model.SortModel;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FlightSortDialog {
/**
 * Holds the dialog built by the latest showSortDialog call; every listener created there dismisses
 * this same instance.
 */
Dialog dialogSort;
    /**
     * Keys passed to setValueAdapter and matched by its switch; each one selects one sort
     * criterion.
     */
    public static final String PRICE = "price";
    public static final String DEPARTURE = "departure";
    public static final String ARRIVAL = "arrival";
    public static final String DURATION = "duration";
    public static final String AIRLINE = "airline";
    /**
     * Set from the host activity on every showSortDialog call, so apply and reset results always
     * go to the activity that opened the dialog.
     */
    public FlightSortInterface flightSortInterface;
    /**
     * Direction labels shared by setValueAdapter and setSpinnerValue, which read these fields
     * rather than the dialog argument, so they must be looked up before either method runs.
     */
    TextView sp_price_select, sp_arrival_select, sp_departure_select, sp_duration_select, sp_airline_select;

    /**
     * Casts the activity to FlightSortInterface, so a host that doesn't implement it throws
     * ClassCastException here before the dialog is built.
     */
    public void showSortDialog(final Activity activity, SortModel sortModel) {
        flightSortInterface = (FlightSortInterface) activity;
        // The translucent full-screen theme makes the outer layout cover the screen, which lets a
        // tap on it act as "dismiss" further down.
        dialogSort = new Dialog(activity, android.R.style.Theme_Translucent);
        dialogSort.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSort.setContentView(R.layout.dialog_sort);
        // Copies all ten flags so that radio and direction edits change only this copy; if the
        // user dismisses without applying, sortModel keeps its old values.
        SortModel tempsortModel = new SortModel();
        tempsortModel.setPrice(sortModel.isPrice());
        tempsortModel.setDeparture(sortModel.isDeparture());
        tempsortModel.setArrival(sortModel.isArrival());
        tempsortModel.setDuration(sortModel.isDuration());
        tempsortModel.setAirline(sortModel.isAirline());
        tempsortModel.setPrice_L_H(sortModel.isPrice_L_H());
        tempsortModel.setDeparture_L_H(sortModel.isDeparture_L_H());
        tempsortModel.setArrival_L_H(sortModel.isArrival_L_H());
        tempsortModel.setDuration_L_H(sortModel.isDuration_L_H());
        tempsortModel.setAirline_A_Z(sortModel.isAirline_A_Z());

        // Taps on the outer area close the dialog without calling onSortData, so any edits to the
        // copy are dropped.
        LinearLayout ll_free_outer = dialogSort.findViewById(R.id.ll_free_outer);
        ll_free_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSort.dismiss();
            }
        });

        LinearLayout llPrice = dialogSort.findViewById(R.id.llPrice);
        LinearLayout llDeparture = dialogSort.findViewById(R.id.llDeparture);
        LinearLayout llArrival = dialogSort.findViewById(R.id.llArrival);
        LinearLayout llDuration = dialogSort.findViewById(R.id.llDuration);
        LinearLayout llAirline = dialogSort.findViewById(R.id.llAirline);

        // These lookups must run before setValueAdapter is first called below, because it
        // dereferences these fields.
        sp_price_select = dialogSort.findViewById(R.id.sp_price_select);
        sp_departure_select = dialogSort.findViewById(R.id.sp_departure_select);
        sp_arrival_select = dialogSort.findViewById(R.id.sp_arrival_select);
        sp_duration_select = dialogSort.findViewById(R.id.sp_duration_select);
        sp_airline_select = dialogSort.findViewById(R.id.sp_airline_select);

        // Each radio routes through setValueAdapter, which unchecks the other four itself, so the
        // buttons need no RadioGroup to stay exclusive.
        RadioButton rb_price_select = dialogSort.findViewById(R.id.rb_price_select);
        RadioButton rb_departure_select = dialogSort.findViewById(R.id.rb_departure_select);
        RadioButton rb_arrival_select = dialogSort.findViewById(R.id.rb_arrival_select);
        RadioButton rb_duration_select = dialogSort.findViewById(R.id.rb_duration_select);
        RadioButton rb_airline_select = dialogSort.findViewById(R.id.rb_airline_select);

        rb_price_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdapter(dialogSort, PRICE, tempsortModel, activity, sortModel);
            }
        });

        rb_departure_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdapter(dialogSort, DEPARTURE, tempsortModel, activity, sortModel);
            }
        });

        rb_arrival_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdapter(dialogSort, ARRIVAL, tempsortModel, activity, sortModel);
            }
        });

        rb_duration_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdapter(dialogSort, DURATION, tempsortModel, activity, sortModel);
            }
        });

        rb_airline_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdapter(dialogSort, AIRLINE, tempsortModel, activity, sortModel);
            }
        });

        // Reset ignores the working copy. It passes a new SortModel with the flag true through
        // FlightResultHelper.setSortModel and delivers the result to the host.
        Button btn_reset = dialogSort.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flightSortInterface.onSortData(FlightResultHelper.setSortModel(true, new SortModel()));
                dialogSort.dismiss();
            }
        });

        // Apply passes the edited copy with the flag false. This callback and reset are the only
        // places where the host receives a result.
        Button btn_apply = dialogSort.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flightSortInterface.onSortData(FlightResultHelper.setSortModel(false, tempsortModel));
                dialogSort.dismiss();
            }
        });
        
        // The close icon dismisses with no callback, just like a tap on the outer area.
        ImageView iv_close_dialog = dialogSort.findViewById(R.id.iv_close_dialog);
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSort.dismiss();
            }
        });

        // Restores the saved key by checking the flags in a fixed order, so only the first true
        // flag is selected if more than one is set. If all five are false, setValueAdapter never
        // runs: no radio is checked, and the direction labels keep their layout text and get no
        // click listeners until the user picks a radio.
        if (sortModel.isPrice()) {
            setValueAdapter(dialogSort, PRICE, tempsortModel, activity, sortModel);
        } else if (sortModel.isDeparture()) {
            setValueAdapter(dialogSort, DEPARTURE, tempsortModel, activity, sortModel);
        } else if (sortModel.isArrival()) {
            setValueAdapter(dialogSort, ARRIVAL, tempsortModel, activity, sortModel);
        } else if (sortModel.isDuration()) {
            setValueAdapter(dialogSort, DURATION, tempsortModel, activity, sortModel);
        } else if (sortModel.isAirline()) {
            setValueAdapter(dialogSort, AIRLINE, tempsortModel, activity, sortModel);
        }
        dialogSort.show();
    }

    /**
     * Selects one sort key. It clears every radio and key flag, then the switch checks the
     * matching radio, enables only that key's direction label, and sets its flag in tempModel. A
     * key outside the five constants leaves everything cleared. Example: the user taps departure
     * while price was active. Price is unchecked, its label is disabled, and the copy ends with
     * departure true and the other four key flags false.
     */
    private void setValueAdapter(Dialog dialog, String key, SortModel tempModel,Activity activity,
                                 SortModel sortModel){

        ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(false);
        ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(false);
        ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(false);
        ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(false);
        ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(false);

        ((RadioButton) dialog.findViewById(R.id.rb_price_select))
                .setTextColor(activity.getResources().getColor(R.color.black));
        ((RadioButton) dialog.findViewById(R.id.rb_departure_select))
                .setTextColor(activity.getResources().getColor(R.color.black));
        ((RadioButton) dialog.findViewById(R.id.rb_arrival_select))
                .setTextColor(activity.getResources().getColor(R.color.black));
        ((RadioButton) dialog.findViewById(R.id.rb_duration_select))
                .setTextColor(activity.getResources().getColor(R.color.black));
        ((RadioButton) dialog.findViewById(R.id.rb_airline_select))
                .setTextColor(activity.getResources().getColor(R.color.black));
        // Clearing all five key flags first keeps exactly one key set in the copy after a valid
        // key, so apply never sends two active criteria.
        tempModel.setPrice(false);
        tempModel.setDeparture(false);
        tempModel.setArrival(false);
        tempModel.setDuration(false);
        tempModel.setAirline(false);

        // The switch compares the key by string equality against the constants, so passing the
        // constants themselves keeps the match exact.
        switch (key) {
            case PRICE:
                ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(false);

                // Only the active key's label stays enabled and clickable, so the direction picker
                // can open only for the chosen criterion.
                sp_price_select.setEnabled(true);
                sp_price_select.setClickable(true);
                sp_departure_select.setEnabled(false);
                sp_departure_select.setClickable(false);
                sp_arrival_select.setEnabled(false);
                sp_arrival_select.setClickable(false);
                sp_duration_select.setEnabled(false);
                sp_duration_select.setClickable(false);
                sp_airline_select.setEnabled(false);
                sp_airline_select.setClickable(false);

                tempModel.setPrice(true);
                break;
            case DEPARTURE:
                ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(false);

                sp_price_select.setEnabled(false);
                sp_price_select.setClickable(false);
                sp_departure_select.setEnabled(true);
                sp_departure_select.setClickable(true);
                sp_arrival_select.setEnabled(false);
                sp_arrival_select.setClickable(false);
                sp_duration_select.setEnabled(false);
                sp_duration_select.setClickable(false);
                sp_airline_select.setEnabled(false);
                sp_airline_select.setClickable(false);

                tempModel.setDeparture(true);
                break;
            case ARRIVAL:
                ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(false);

                sp_price_select.setEnabled(false);
                sp_price_select.setClickable(false);
                sp_departure_select.setEnabled(false);
                sp_departure_select.setClickable(false);
                sp_arrival_select.setEnabled(true);
                sp_arrival_select.setClickable(true);
                sp_duration_select.setEnabled(false);
                sp_duration_select.setClickable(false);
                sp_airline_select.setEnabled(false);
                sp_airline_select.setClickable(false);

                tempModel.setArrival(true);
                break;
            case DURATION:
                ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(false);

                sp_price_select.setEnabled(false);
                sp_price_select.setClickable(false);
                sp_departure_select.setEnabled(false);
                sp_departure_select.setClickable(false);
                sp_arrival_select.setEnabled(false);
                sp_arrival_select.setClickable(false);
                sp_duration_select.setEnabled(true);
                sp_duration_select.setClickable(true);
                sp_airline_select.setEnabled(false);
                sp_airline_select.setClickable(false);

                tempModel.setDuration(true);
                break;
            case AIRLINE:
                ((RadioButton) dialog.findViewById(R.id.rb_airline_select)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rb_price_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_departure_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_arrival_select)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rb_duration_select)).setChecked(false);

                sp_price_select.setEnabled(false);
                sp_price_select.setClickable(false);
                sp_departure_select.setEnabled(false);
                sp_departure_select.setClickable(false);
                sp_arrival_select.setEnabled(false);
                sp_arrival_select.setClickable(false);
                sp_duration_select.setEnabled(false);
                sp_duration_select.setClickable(false);
                sp_airline_select.setEnabled(true);
                sp_airline_select.setClickable(true);

                tempModel.setAirline(true);
                break;
        }
        // The labels are refreshed after every key change, so their texts always show the copy's
        // direction flags.
        setSpinnerValue(dialog, tempModel,activity, sortModel);
    }

    /**
     * Sets click listeners and texts on the five direction labels from the working copy's
     * direction flags. It runs on every key change, and each call replaces the previous listeners
     * on the same labels.
     */
    private void setSpinnerValue(Dialog dialog, SortModel tempsortModel, Activity activity, SortModel sortModel) {
        // Price and duration use the low-to-high list, departure and arrival use the
        // early-to-later list, and airline uses the A-Z list. The same array is later shown in
        // setCount and written back into the label.
        final String[] items_lowto_high = activity.getResources().getStringArray(R.array.sort_low_high);
        final String[] items_early_to_later = activity.getResources().getStringArray(R.array.early_to_later);
        final String[] items_atoz = activity.getResources().getStringArray(R.array.sort_a_z);

        // Each label passes its own method string, which setCount matches to choose which
        // direction flag to update.
        sp_price_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCount(sp_price_select, items_lowto_high, activity, tempsortModel, "price");
            }
        });

        sp_departure_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCount(sp_departure_select, items_early_to_later, activity, tempsortModel, "departure");
            }
        });

        sp_arrival_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCount(sp_arrival_select, items_early_to_later, activity, tempsortModel, "arrival");
            }
        });
        sp_duration_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCount(sp_duration_select, items_lowto_high, activity, tempsortModel, "duration");
            }
        });
        sp_airline_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCount(sp_airline_select, items_atoz, activity, tempsortModel, "airline");
            }
        });

        // Label text is picked by comparing the stored "Language" preference with "en"; any other
        // value gets the non-English text. A true flag shows the ascending wording, and false
        // shows the descending one.
        if (tempsortModel.isPrice_L_H()) {
            sp_price_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "Low to High" : "من الاقل الى الاعلى");
        } else {
            sp_price_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "High to Low" : "من الاعلى الى الاقل");
        }

        if (tempsortModel.isDeparture_L_H()) {
            sp_departure_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "Low to High" : "من الاقل الى الاعلى");
        } else {
            sp_departure_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "High to Low" : "من الاعلى الى الاقل");
        }

        if (tempsortModel.isArrival_L_H()) {
            sp_arrival_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "Low to High" : "من الاقل الى الاعلى");
        } else {
            sp_arrival_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "High to Low" : "من الاعلى الى الاقل");
        }

        if (tempsortModel.isDuration_L_H()) {
            sp_duration_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "Low to High" : "من الاقل الى الاعلى");
        } else {
            sp_duration_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "High to Low" : "من الاعلى الى الاقل");
        }

        // Airline uses its own A-Z or Z-A wording instead of the low/high labels.
        if (tempsortModel.isAirline_A_Z()) {
            sp_airline_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "A-Z Order" : "من ألف الى الياء");
        } else {
            sp_airline_select.setText(PreferenceUtils.getSharedValue(activity, "Language", "en")
                    .equals("en") ? "Z-A Order" : "من الياء الى الالف");
        }
    }
    /**
     * Opens a single-choice list of the given items for one direction label. The preselected row
     * is where the label's current text sits in the items. A pick writes that item into the label
     * and sets the direction flag chosen by Method, then closes the list.
     */
    private void setCount(TextView tv_count, final String item[], Activity activity, SortModel tempsortModel, String Method) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The list is built as an ArrayList copy only to call indexOf. If the label text matches
        // no item, indexOf gives -1, and AlertDialog then shows no row as checked.
        builder.setSingleChoiceItems(item, new ArrayList<>(Arrays.asList(item)).indexOf(tv_count.getText().toString()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                // Writes the picked item's text into the label, so the next time this list opens,
                // indexOf finds this row and shows it preselected.
                tv_count.setText(item[pos]);
                // Method must be one of the five literal strings used in setSpinnerValue; any
                // other value changes only the label text and no flag.
                switch (Method){
                    case "airline":
                        // Position 0 means ascending (low-to-high or A-Z), and any other position
                        // sets false. This assumes each array lists its ascending entry first.
                        // Example: picking row 1 of the low-to-high list for price sets Price_L_H
                        // false.
                        if(pos==0){
                            tempsortModel.setAirline_A_Z(true);
                        } else
                            tempsortModel.setAirline_A_Z(false);
                        break;
                    case "departure":
                        if(pos==0){
                            tempsortModel.setDeparture_L_H(true);
                        } else
                            tempsortModel.setDeparture_L_H(false);
                        break;
                    case "arrival":
                        if(pos==0){
                            tempsortModel.setArrival_L_H(true);
                        } else
                            tempsortModel.setArrival_L_H(false);
                        break;
                    case "price":
                        if(pos==0){
                            tempsortModel.setPrice_L_H(true);
                        } else
                            tempsortModel.setPrice_L_H(false);
                        break;
                    case "duration":
                        if(pos==0){
                            tempsortModel.setDuration_L_H(true);
                        } else
                            tempsortModel.setDuration_L_H(false);
                        break;
                }
                // The list is closed after one pick, and only the copy changes; nothing reaches
                // the host until apply.
                dialogInterface.dismiss();
            }
        });
        // The list opens on top of the sort dialog, which stays open underneath with its current
        // state.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The host activity must implement this interface to receive the chosen SortModel from either
     * the apply or the reset button.
     */
    public interface FlightSortInterface{
        void onSortData(SortModel sortModel);
    }
}
