// Stand-in for com.squareup.timessquare.HotelCalendarPickerView, a class that android-times-square 1.6.5
// (on the class path) does not have. Built on that library's CalendarPickerView; only what the app calls.
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;
import java.util.Locale;

/**
 * The hotel search's check-in/check-out calendar: a {@link CalendarPickerView} whose selection mode
 * is chosen with its own {@link SelectionMode} (so that callers can static-import the modes by this
 * class's name). Everything else (selected dates, listener, scrolling) is the CalendarPickerView's.
 */
public class HotelCalendarPickerView extends CalendarPickerView {

    /** How many dates a tap selects: one date, or a range from the first to the second tap. */
    public enum SelectionMode {
        SINGLE(CalendarPickerView.SelectionMode.SINGLE),
        RANGE(CalendarPickerView.SelectionMode.RANGE);

        private final CalendarPickerView.SelectionMode calendarMode;

        SelectionMode(CalendarPickerView.SelectionMode calendarMode) {
            this.calendarMode = calendarMode;
        }
    }

    public HotelCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the date bounds and locale; the returned initializer sets mode and selection. */
    @Override
    public HotelFluentInitializer init(Date minDate, Date maxDate, Locale locale) {
        super.init(minDate, maxDate, locale);
        return new HotelFluentInitializer();
    }

    /** The CalendarPickerView initializer, taking this class's {@link SelectionMode}. */
    public class HotelFluentInitializer extends FluentInitializer {

        public HotelFluentInitializer inMode(SelectionMode mode) {
            super.inMode(mode.calendarMode);
            return this;
        }
    }
}
