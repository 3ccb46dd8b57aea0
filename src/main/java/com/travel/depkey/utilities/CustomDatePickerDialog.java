/*
 * A DatePickerDialog that keeps the chosen date between a minimum and a maximum fixed at
 * construction. The minimum is the initial date and the maximum comes from the last three
 * arguments; a pick outside the range snaps back to the nearer bound. On API 24 only, the first
 * constructor inflates its own layout and picker, and this class then handles date changes and
 * button clicks through that picker itself. mYear, mMonth and mDate hold the last accepted date;
 * they survive a save and restore of instance state and are read by the getters. The static flags
 * are reset to 0 and 1 on construction and set to 1 and 1 on each date change.
 */
package com.travel.depkey.utilities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.travel.depkey.R;

import java.util.Calendar;

public class CustomDatePickerDialog extends DatePickerDialog {

    /**
     * Upper bound for the clamp. Months are zero-based, as in DatePicker and Calendar.
     */
    public int maxYear;
    public int maxMonth;
    public int maxDay;
    public int minYear;
    public int minMonth;
    public int minDay;
    /**
     * Last accepted, already clamped date. Only the clamp and a restore write it after
     * construction.
     */
    public int mYear;
    public int mMonth;
    public int mDate;
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    /**
     * Set while onDateChanged pushes a clamped date back into the picker. That push can call
     * onDateChanged again, and the flag makes the nested call skip the clamp.
     */
    private boolean mIgnoreEvent = false;
    /**
     * Set only by the first constructor on API 24. getDatePicker falls back to the base picker
     * while this is null.
     */
    private DatePicker mDatePicker;
    private OnDateSetListener mDateSetListener;
    public static int dateflag;
    public static int dateflag2;


    public CustomDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int month, int dayOfMonth, int myear, int mmonth, int mday) {
        super(context, themeResId, listener, year, month, dayOfMonth);
        // On API 24 a replacement layout and picker are used. Both buttons route to this class's
        // onClick, which handles that API itself.
        if (android.os.Build.VERSION.SDK_INT == 24) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View custom_dialog = inflater.inflate(R.layout.old_date_picker_dialog, null);
            setView(custom_dialog);
            setButton(BUTTON_POSITIVE, getContext().getString(R.string.ok), this);
            setButton(BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);
            mDatePicker = (DatePicker) custom_dialog.findViewById(R.id.datePicker);
            mDatePicker.init(year, month, dayOfMonth, this);
            this.mDateSetListener = listener;
        }
        dateflag = 0;
        dateflag2 = 1;
        this.mYear = year;
        this.mMonth = month;
        this.mDate = dayOfMonth;
        Log.i("Hello World ::", "Please Its Updating At Every time");

        maxYear = myear;
        maxMonth = mmonth;
        maxDay = mday;

        // The initial date doubles as the earliest date that may be picked.
        minYear = year;
        minMonth = month;
        minDay = dayOfMonth;
    }

    /**
     * The final DatePicker parameter is never stored. On API 25 and up the inflated picker stays
     * local, so getDatePicker still returns the base picker.
     */
    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, int myear, int mmonth, int mday, DatePicker mDatePicker) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        dateflag = 0;
        dateflag2 = 1;
        this.mYear = year;
        this.mMonth = monthOfYear;
        this.mDate = dayOfMonth;

        maxYear = myear;
        maxMonth = mmonth;
        maxDay = mday;

        minYear = year;
        minMonth = monthOfYear;
        minDay = dayOfMonth;
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View custom_dialog = inflater.inflate(R.layout.old_date_picker_dialog, null);
            this.setView(custom_dialog);
            setButton(BUTTON_POSITIVE, getContext().getString(R.string.ok), this);
            setButton(BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);
            DatePicker datePickerTemp = (DatePicker) custom_dialog.findViewById(R.id.datePicker);
            datePickerTemp.init(year, monthOfYear, dayOfMonth, this);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (android.os.Build.VERSION.SDK_INT != 24) {
            super.onDateChanged(view, year, month, day);
        } else {
            // Re-initialising the replacement picker keeps this dialog as its change listener.
            mDatePicker.init(year, month, day, this);
        }
        dateflag = 1;
        dateflag2 = 1;
        if (!mIgnoreEvent) {
            mIgnoreEvent = true;
            // Clamp the selected date into the [min, max] range
            if (year <= maxYear && (month <= maxMonth || year != maxYear) && (day <= maxDay || year != maxYear || month != maxMonth)) {
                // The same check against the minimum, with comparisons reversed. It is reached
                // only for dates already at or below the maximum.
                if (year >= minYear && (month >= minMonth || year != minYear) && (day >= minDay || year != minYear || month != minMonth)) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, day);
                    this.mYear = year;
                    this.mMonth = month;
                    this.mDate = day;
                    view.updateDate(year, month, day);

                } else {
                    // Snapping to the minimum also records it as the accepted date.
                    this.mYear = minYear;
                    this.mMonth = minMonth;
                    this.mDate = minDay;
                    view.updateDate(mYear, mMonth, mDate);
                }
            } else {
                this.mYear = maxYear;
                this.mMonth = maxMonth;
                this.mDate = maxDay;
                view.updateDate(mYear, mMonth, mDate);
            }
            // Cleared only after updateDate returns, so the nested callback saw the flag set.
            mIgnoreEvent = false;
        }
    }


    @Override
    public void setOnDateSetListener(OnDateSetListener listener) {
        // The listener is stored for the API 24 click path. It is handed to the base dialog only
        // above API 24.
        this.mDateSetListener = listener;
        if (android.os.Build.VERSION.SDK_INT > 24) {
            super.setOnDateSetListener(listener);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (android.os.Build.VERSION.SDK_INT != 24) {
            // On API 24, OK clears focus so typed input in the picker is committed before its
            // values are read. It then reports the replacement picker's values, not the clamped
            // fields. Cancel dismisses; any other button does nothing.
            super.onClick(dialog, which);
        } else {

            switch (which) {
                case BUTTON_POSITIVE:
                    if (mDateSetListener != null) {
                        mDatePicker.clearFocus();
                        mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(),
                                mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                    }
                    break;
                case BUTTON_NEGATIVE:
                    cancel();
                    break;
            }
        }
    }

    /**
     * Below API 24 the arguments are ignored and cp receives the stored clamped selection. From 24
     * up the given values go to the dialog's picker.
     */
    public void updateDate(DatePicker cp, int year, int month, int day) {
        if (android.os.Build.VERSION.SDK_INT < 24) {
            cp.updateDate(this.mYear, this.mMonth, this.mDate);

        } else {
            // getDatePicker resolves to the replacement picker on API 24 and to the base picker
            // elsewhere.
            getDatePicker().updateDate(year, month, day);
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        // The clamped date is stored next to the base dialog's state under the year, month and day
        // keys.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mYear);
        state.putInt(MONTH, mMonth);
        state.putInt(DAY, mDate);
        return state;
    }

    @Override
    public DatePicker getDatePicker() {
        return mDatePicker != null ? mDatePicker : super.getDatePicker();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Base state is restored first, then the clamped date overwrites the picker. Missing keys
        // read as 0.
        super.onRestoreInstanceState(savedInstanceState);
        mYear = savedInstanceState.getInt(YEAR);
        mMonth = savedInstanceState.getInt(MONTH);
        mDate = savedInstanceState.getInt(DAY);
        getDatePicker().init(mYear, mMonth, mDate, this);
    }

    public int getSelectedYear() {
        return mYear;
    }

    public int getSelectedMonth() {
        return mMonth;
    }

    public int getSelectedDate() {
        return mDate;
    }
}
