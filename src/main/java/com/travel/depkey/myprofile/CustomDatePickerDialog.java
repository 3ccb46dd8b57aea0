/*
 * Date picker dialog that keeps the chosen date between a lower bound, taken from the initial
 * date, and an upper bound passed to the constructor. Each picker change reaches onDateChanged,
 * which snaps a pick outside the range back to the nearest bound and mirrors the result into
 * mYear, mMonth and mDate. The getters and the saved state read those fields. On API 24 the dialog
 * can host its own picker from a layout and report the date to its own listener on OK; other
 * levels use the platform dialog's handling.
 */
package com.travel.depkey.myprofile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.travel.depkey.R;

import java.util.Calendar;

public class CustomDatePickerDialog extends DatePickerDialog {

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    /**
     * Inclusive bounds for the clamp in onDateChanged, with months zero-based as in DatePicker.
     * The min values always start as the constructor's initial date, so no earlier date can stay
     * selected.
     */
    public int maxYear, maxMonth, maxDay, minYear, minMonth, minDay;
    /**
     * True while onDateChanged is moving the picker itself, so the change event that this move
     * fires is not clamped a second time.
     */
    private boolean mIgnoreEvent = false;
    /**
     * Set only where a constructor inflates its own layout; otherwise it stays null.
     */
    private DatePicker mDatePicker;
    private OnDateSetListener mDateSetListener;
    /**
     * Last accepted date after clamping. onDateChanged and onRestoreInstanceState update it, and
     * the getters return it.
     */
    public int mYear;
    public int mMonth;
    public int mDate;
    /**
     * Static, so every instance shares them: each constructor resets them to 0 and 1, and any date
     * change sets both to 1.
     */
    public static int dateflag, dateflag2;

    /**
     * The upper bound comes from maxyear, maxmonth and maxday; the lower bound is the initial date
     * itself.
     */
    public CustomDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, int maxyear, int maxmonth, int maxday) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);

        // On API 24 the dialog hosts its own picker from old_date_picker_dialog and handles its buttons itself
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            View ll = LayoutInflater.from(getContext()).inflate(R.layout.old_date_picker_dialog, null);
            setView(ll);
            setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), this);
            setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);

            mDatePicker = (DatePicker) ll.findViewById(R.id.datePicker);

            // init sets the starting date and registers this dialog as the change listener, so
            // every pick is routed into onDateChanged.
            mDatePicker.init(year, monthOfYear, dayOfMonth, this);
            mDateSetListener = listener;
        }

        dateflag = 0;
        dateflag2 = 1;
        mYear = year;
        mMonth = monthOfYear;
        mDate = dayOfMonth;
        Log.i("Hello World ::", "Please Its Updating At Every time");
        maxYear = maxyear;
        maxMonth = maxmonth;
        maxDay = maxday;
        minYear = year;
        minMonth = monthOfYear;
        minDay = dayOfMonth;
    }

    /**
     * Same bounds as the other constructor, but this one swaps in the layout picker on API 24 and
     * every newer level. The picker argument is not read.
     */
    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, int maxyear, int maxmonth, int maxday, DatePicker picker) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        dateflag = 0;
        dateflag2 = 1;
        mYear = year;
        mMonth = monthOfYear;
        mDate = dayOfMonth;
        maxYear = maxyear;
        maxMonth = maxmonth;
        maxDay = maxday;
        minYear = year;
        minMonth = monthOfYear;
        minDay = dayOfMonth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            View ll = LayoutInflater.from(getContext()).inflate(R.layout.old_date_picker_dialog, null);
            setView(ll);
            setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), this);
            setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);

            mDatePicker = (DatePicker) ll.findViewById(R.id.datePicker);
            mDatePicker.init(year, monthOfYear, dayOfMonth, this);
            mDateSetListener = listener;
        }
    }
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // On API 24 the hosted picker is re-initialised with the new date, which also re-attaches
        // this dialog as its listener. On other levels the platform dialog handles the change.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            super.onDateChanged(view, year, month, day);
        } else {
            mDatePicker.init(year, month, day, this);
        }
        dateflag = 1;
        dateflag2 = 1;

        // Clamp the selection to the [min, max] range; mIgnoreEvent guards against re-entry from updateDate
        if (!mIgnoreEvent) {
            mIgnoreEvent = true;

            // Upper-bound checks run first, field by field. With a max of 2020, month 5, day 15,
            // picking 2020/6/1 hits the month test, and the whole date becomes 2020/5/15, not just
            // the month.
            if (year > maxYear) {
                mYear = maxYear;
                mMonth = maxMonth;
                mDate = maxDay;
                view.updateDate(mYear, mMonth, mDate);
            } else if ((month > maxMonth) && year == maxYear) {
                mYear = maxYear;
                mMonth = maxMonth;
                mDate = maxDay;
                view.updateDate(mYear, mMonth, mDate);
            } else if ((day > maxDay) && year == maxYear && month == maxMonth) {
                mYear = maxYear;
                mMonth = maxMonth;
                mDate = maxDay;
                view.updateDate(mYear, mMonth, mDate);
            }
            else if (year < minYear) {
                mYear = minYear;
                mMonth = minMonth;
                mDate = minDay;
                view.updateDate(mYear, mMonth, mDate);
            } else if (month < minMonth && year == minYear) {
                mYear = minYear;
                mMonth = minMonth;
                mDate = minDay;
                view.updateDate(mYear, mMonth, mDate);
            } else if ((day < minDay) && year == minYear && month == minMonth) {
                mYear = minYear;
                mMonth = minMonth;
                mDate = minDay;
                view.updateDate(mYear, mMonth, mDate);
            } else {

                // An in-range pick is stored as given and pushed back to the picker; under
                // mIgnoreEvent this causes no second clamp.
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                mYear = year;
                mMonth = month;
                mDate = day;
                view.updateDate(mYear, mMonth, mDate);
            }
            // Reset only after every updateDate call, so later user changes are clamped again.
            mIgnoreEvent = false;
        }
    }

    /**
     * Replaces the listener that the API 24 branch of onClick calls; other levels use the listener
     * given to the super constructor.
     */
    public void setOnDateSetListener(OnDateSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only API 24 handles the buttons here. OK reads the date straight from the hosted picker,
        // so it reports what the picker shows, and nothing is sent when no listener is set.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            super.onClick(dialog, which);
        } else {
            switch (which) {
                case BUTTON_POSITIVE:
                    if (mDateSetListener != null) {
                        mDatePicker.clearFocus();
                        mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(),mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                    }
                    break;
                case BUTTON_NEGATIVE:
                    cancel();
                    break;
            }
        }
    }

    /**
     * Below API 24 the year, month and day arguments are ignored, and the given picker is set to
     * the stored date. From API 24 the arguments go to the hosted picker instead.
     */
    public void updateDate(DatePicker picker,int year,int month,int dayOfMonth){

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            picker.updateDate(mYear, mMonth, mDate);
        }else{
            mDatePicker.updateDate(year, month, dayOfMonth);
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Adds the stored date to the platform's saved state under the YEAR, MONTH and DAY keys,
        // which onRestoreInstanceState reads back.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mYear);
        state.putInt(MONTH, mMonth);
        state.putInt(DAY, mDate);
        return state;
    }
    /**
     * mDatePicker is assigned by the first constructor on API 24 and by the second on API 24 or
     * newer. Otherwise this returns null.
     */
    public DatePicker getDatePicker() {return mDatePicker;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without these entries yields year 0,
        // month 0 and day 0.
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        mYear = year;
        mMonth = month;
        mDate = day;
        // Re-initialising also re-registers this dialog as the listener. Without a hosted picker,
        // only the fields are restored.
        if (mDatePicker != null) {
            mDatePicker.init(mYear, mMonth, mDate, this);
        }
    }

    /**
     * These return the clamped date from the last change or restore, with months zero-based.
     */
    public int getSelectedYear(){
        return mYear;
    }

    public int getSelectedMonth(){
        return mMonth;
    }

    public int getSelectedDate(){
        return mDate;
    }
}
