/*
 * Full-screen dialog where the user picks hotel check-in and check-out dates on a
 * CalendarPickerView and gets the edited HotelSearchModel back through Callback. newInstance
 * stores the model, the starting side and the callback in fields. onViewCreated saves the original
 * dates and opens either the check-in or the check-out side. The check-in side is a single-date
 * calendar: a pick writes check-in to the model and, 250 ms later, clicks the check-out tab. The
 * check-out side is a range calendar that starts at check-in. The model is edited in place as
 * dates are picked, so Apply returns it as it is, while Close first restores the saved dates.
 */
package com.travel.depkey.hotel.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarDailog extends DialogFragment {


    /**
     * Values for selectionType: FROMDATE opens the check-in side first; any other value, not only
     * TODATE, opens the check-out side.
     */
    final int FROMDATE = 1, TODATE = 2;
    SimpleDateFormat sdfPrintCalendar;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.header)
    CustomTextView header;
    @BindView(R.id.tvFromDate)
    CustomTextView tvFromDate;
    @BindView(R.id.tvFrom)
    CustomTextView tvFrom;

    @BindView(R.id.v_from)
    View vFrom;

    @BindView(R.id.llFromDate)
    LinearLayout llFromDate;

    @BindView(R.id.tvToDate)
    CustomTextView tvToDate;

    @BindView(R.id.tvTo)
    CustomTextView tvTo;

    @BindView(R.id.vTo)
    View vTo;

    @BindView(R.id.llToDate)
    LinearLayout llToDate;

    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    @BindView(R.id.mCalendarView)
    CalendarPickerView mCalendarView;

    @BindView(R.id.tvDuration)
    CustomTextView tvDuration;

    @BindView(R.id.tvApply)
    CustomTextView tvApply;

    @BindView(R.id.llApply)
    LinearLayout llApply;


    @BindView(R.id.iv_from)
    ImageView ivFrom;
    @BindView(R.id.iv_to)
    ImageView ivTo;
    Locale locale;
    private int selectionType;
    private HotelSearchModel searchModel;
    /**
     * Dates the model held when the view was built; onCloseClick writes them back, undoing any
     * picks made in the dialog.
     */
    private Date checkIn, checkOut;
    private Callback callback;
    private Unbinder mUnbinder;


    /**
     * The model and callback are kept in plain fields, not in an argument Bundle, so they exist
     * only on the instance built here.
     */
    public static CalendarDailog newInstance(int selectedpos, HotelSearchModel searchModel, Callback callback) {
        CalendarDailog fragment = new CalendarDailog();
        fragment.setArguments(selectedpos, searchModel);
        fragment.setCallback(callback);
        return fragment;
    }

    public Callback getCallback() {
        return callback;
    }

    private void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Private overload, separate from Fragment.setArguments(Bundle), so nothing set here is saved
     * with the fragment's state.
     */
    private void setArguments(int selectedpos, HotelSearchModel searchModel) {
        this.selectionType = selectedpos;
        this.searchModel = searchModel;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        // The Unbinder is kept so onDestroyView can clear every bound view field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system (after a rotation, say), the dialog has lost the model and the
        // callback that newInstance gave it, so it closes.
        if (searchModel == null) {
            dismiss();
            return;
        }


        tvFromDate.setText(getString(R.string.check_in));
        tvToDate.setText(getString(R.string.check_out));

        // Date labels always use English month abbreviations with a trailing space, while the
        // calendar itself uses the locale built from CommonFunctions.lang.
        sdfPrintCalendar = new SimpleDateFormat("dd MMM, yyyy ", Locale.ENGLISH);
        locale = new Locale(CommonFunctions.lang);


        // Seeds the range list with the model's current dates before either side is shown.
        dates.clear();
        dates.add(searchModel.getCheckIn());
        dates.add(searchModel.getCheckOut());

        checkIn = searchModel.getCheckIn();
        checkOut = searchModel.getCheckOut();
        tvFrom.setText(sdfPrintCalendar.format(searchModel.getCheckIn()));
        tvTo.setText(sdfPrintCalendar.format(searchModel.getCheckOut()));


        // Calls the handler directly rather than through a click, so the chosen side's calendar,
        // listener and tab colours are set from the start.
        if (selectionType == FROMDATE)
            onFromClick();
        else
            onToClick();

    }


    @OnClick(R.id.llFromDate)
    public void onFromClick() {

        // Rebuilding in SINGLE mode limits check-in to the model's min and max check-in and
        // preselects the current check-in.
        mCalendarView.init(searchModel.getMinCheckIn(), searchModel.getMaxCheckIn(), locale)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(searchModel.getCheckIn());

        // The listener is swapped on every side change, so each pick reaches the handler of the
        // side that is open.
        mCalendarView.setOnDateSelectedListener(checkInListener);

        llToDate.setBackgroundResource(android.R.color.transparent);
        vFrom.setBackgroundResource(R.color.theme_hotel);
        vTo.setBackgroundResource(R.color.transparent);

        int daysBetween = CommonFunctions.getDaysBetween(searchModel.getCheckIn(), searchModel.getCheckOut());
        // The plural label is used above one night and the singular one otherwise: 3 gives
        // number_of_nights followed by " 3", while 1 or 0 use number_of_night.
        tvDuration.setText(daysBetween > 1 ? getString(R.string.number_of_nights) + " " + daysBetween : getString(R.string.number_of_night) + " " + daysBetween);

        // The active tab gets the theme colour with white text and icon, and the other tab gets
        // white with text_color; onToClick mirrors this.
        llFromDate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_hotel));
        tvFromDate.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvFrom.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        ivFrom.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));


        llToDate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvToDate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        tvTo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        ivTo.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color));


    }




    /**
     * Handles a check-in pick: writes it into the model, refreshes both labels, then moves on to
     * the check-out side.
     */
    private CalendarPickerView.OnDateSelectedListener checkInListener = new CalendarPickerView.OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
            searchModel.setCheckIn(date);
            String fromDate = sdfPrintCalendar.format(searchModel.getCheckIn());
            tvFrom.setText(fromDate);

            String toDate = sdfPrintCalendar.format(searchModel.getCheckOut());
            tvTo.setText(toDate);
            // After 250 ms the check-out tab's click runs onToClick, which rebuilds the calendar
            // from the new check-in; the null check covers views unbound by onDestroyView in the
            // meantime.
            new Handler().postDelayed(() -> {
                if (llToDate != null)
                    llToDate.performClick();
            }, 250);

        }

        @Override
        public void onDateUnselected(Date date) {

        }
    };

    /**
     * Check-in and check-out, in that order, for withSelectedDates; after a check-out pick it
     * holds the latest range, which the same-day branch puts back.
     */
    private ArrayList<Date> dates = new ArrayList<>();


    @OnClick(R.id.llToDate)
    public void onToClick() {

        // Refills the list from the model, since a check-in pick may have changed it since
        // onViewCreated.
        dates.clear();
        dates.add(searchModel.getCheckIn());
        dates.add(searchModel.getCheckOut());
        // The calendar starts at check-in, so no check-out earlier than check-in can be picked,
        // and it ends at the model's max check-out.
        mCalendarView.init(searchModel.getCheckIn(), searchModel.getMaxCheckOut(), locale)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(dates);

        mCalendarView.setOnDateSelectedListener(checkOutListener);

        vFrom.setBackgroundResource(R.color.transparent);
        vTo.setBackgroundResource(R.color.theme_hotel);


        int daysBetween = CommonFunctions.getDaysBetween(searchModel.getCheckIn(), searchModel.getCheckOut());
        tvDuration.setText(daysBetween > 1 ? getString(R.string.number_of_nights) + " " + daysBetween : getString(R.string.number_of_night) + " " + daysBetween);

        llFromDate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvFromDate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        tvFrom.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        ivFrom.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color));


        llToDate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_hotel));
        tvToDate.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvTo.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        ivTo.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));


    }


    private CalendarPickerView.OnDateSelectedListener checkOutListener = new CalendarPickerView.OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
            // compare day-of-week, month, day and year of check-in and the picked date
            String[] days1 = searchModel.getCheckIn().toString().split(" ");
            // Date.toString tokens 3 and 4 (time of day and zone) are left out, so a pick on
            // check-in's calendar day matches at any hour.
            String c = days1[0] + days1[1] + days1[2] + days1[5];

            String[] days2 = date.toString().split(" ");
            String d = days2[0] + days2[1] + days2[2] + days2[5];

            if (c.equals(d)) {

                // check-out on the check-in day: restore the previous range
                mCalendarView.init(searchModel.getCheckIn(), searchModel.getMaxCheckOut(), locale)
                        .inMode(CalendarPickerView.SelectionMode.RANGE)
                        .withSelectedDates(dates);

            } else {

                // A different day becomes check-out, and the label, night count and stored range
                // are updated to match it.
                searchModel.setCheckOut(date);

                String toDate = sdfPrintCalendar.format(searchModel.getCheckOut());
                tvTo.setText(toDate);


                int daysBetween = CommonFunctions.getDaysBetween(searchModel.getCheckIn(), searchModel.getCheckOut());
                tvDuration.setText(daysBetween > 1 ? getString(R.string.number_of_nights) + " " + daysBetween : getString(R.string.number_of_night) + " " + daysBetween);

                dates.clear();
                dates.add(searchModel.getCheckIn());
                dates.add(searchModel.getCheckOut());

                // When the calendar holds only the tapped date, it is rebuilt from check-in to the
                // new check-out so both ends show as a range, then scrolled to check-out.
                if (mCalendarView.getSelectedDates().size() == 1) {
                    mCalendarView.init(searchModel.getCheckIn(), searchModel.getMaxCheckOut(), locale)
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(dates);

                    mCalendarView.scrollToDate(searchModel.getCheckOut());

                }

            }

        }

        @Override
        public void onDateUnselected(Date date) {

        }
    };


    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.tvApply)
    public void onApplyClick() {
        // Closes first, then hands back the same model object the listeners already edited; even
        // with no callback, those edits remain in that object.
        dismiss();
        if (callback != null)
            callback.callback(this, searchModel);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.ivClose)
    public void onCloseClick() {
        dismiss();
        // Puts back the dates saved in onViewCreated before the callback runs, so the caller gets
        // the dates the dialog opened with.
        searchModel.setCheckIn(checkIn);
        searchModel.setCheckOut(checkOut);
        if (callback != null)
            callback.callback(this, searchModel);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which is why the delayed click in checkInListener checks
        // llToDate for null.
        mUnbinder.unbind();
    }

    /**
     * Called from both Apply and Close with the same model object, with the dialog itself as the
     * first argument.
     */
    public interface Callback {
        void callback(CalendarDailog dialogFragment, HotelSearchModel searchModel);
    }


}
