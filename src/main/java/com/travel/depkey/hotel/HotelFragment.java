/*
 * Builds the hotel search form and gathers its inputs into one HotelSearchModel, created in
 * onViewCreated and written by every handler: destination from CityActivity, nationality from the
 * stored ISO code or ListFilterActivity, check-in and check-out from a calendar dialog, and guest
 * counts per room. The room-count spinner drives setRooms, which keeps the room views in llRooms
 * and the model's guestDetailsList entries aligned by zero-based index. addRoom wires each room's
 * pickers to that index. Views are bound in onCreateView and must exist before onViewCreated and
 * the click handlers use them. Searching enqueues an API-list request, then validates the model
 * and opens HotelResultActivity with it.
 */
package com.travel.depkey.hotel;

import static com.squareup.timessquare.CalendarPickerView.SelectionMode.RANGE;
import static com.squareup.timessquare.CalendarPickerView.SelectionMode.SINGLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.autocomplete.CityActivity;
import com.travel.depkey.autocomplete.ListFilterActivity;
import com.travel.depkey.hotel.activity.HotelResultActivity;
import com.travel.depkey.hotel.dialog.CalendarDailog;
import com.travel.depkey.model.ApiResponse;
import com.travel.depkey.model.hotel.GuestDetails;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment hosting the search form. Its fields hold the bound views, the shared search model and
 * scratch values for the guest pickers.
 */
public class HotelFragment extends Fragment {

    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tvCity)
    CustomTextView tvCity;
    @BindView(R.id.llCheckIn)
    LinearLayout llCheckIn;
    @BindView(R.id.tvCheckInDate)
    CustomTextView tvCheckInDate;
    @BindView(R.id.tvCheckInDay)
    CustomTextView tvCheckInDay;
    @BindView(R.id.tvCheckInMonth)
    CustomTextView tvCheckInMonth;
    @BindView(R.id.llCheckOut)
    LinearLayout llCheckOut;
    @BindView(R.id.tvCheckOutDate)
    CustomTextView tvCheckOutDate;
    @BindView(R.id.tvCheckOutDay)
    CustomTextView tvCheckOutDay;
    @BindView(R.id.tvCheckOutMonth)
    CustomTextView tvCheckOutMonth;
    @BindView(R.id.llNationality)
    LinearLayout llNationality;
    @BindView(R.id.tvNationality)
    CustomTextView tvNationality;
    @BindView(R.id.spRoomCount)
    Spinner spRoomCount;
    @BindView(R.id.llRooms)
    LinearLayout llRooms;
    Unbinder unbinder;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the two
     * must stay distinct.
     */
    private final int REQUEST_CITY = 1;
    private final int REQUEST_NATION = 2;
    /**
     * The one model that every handler reads and writes. It is created anew in onViewCreated and
     * replaced as a whole by the showDatePickerDialog callback.
     */
    HotelSearchModel searchModel;
    /**
     * Selectors for setCount's isFrom argument. CHILD is singled out there because the child list
     * begins at 0, while the adult and age lists begin at 1.
     */
    private final int ADULT = 1;
    private final int CHILD = 2;
    private final int CHILD_AGE1 = 3;
    private final int CHILD_AGE2 = 4;
    private final int CHILD_AGE3 = 5;
    private final int CHILD_AGE4 = 6;
    /**
     * Copied from the tapped room's GuestDetails just before each setCount call, so they hold the
     * last tapped room's values rather than per-room state.
     */
    private int childCount;
    private int adultCount;
    private int childAge1;
    private int childAge2;
    private int childAge3;
    private int childAge4;
    /**
     * Reset to 0 each time the date dialog opens and incremented on every check-out selection.
     */
    int isCalender;
    /**
     * Dates handed to the calendar in RANGE mode. The list is cleared and refilled before each
     * use, so its content only lasts for the current tab switch or selection.
     */
    ArrayList<Date> dates = new ArrayList<>();
    /**
     * When true, setRooms keeps the existing GuestDetails for rooms it adds instead of putting
     * fresh ones. setRooms resets it to false after every call.
     */
    private boolean isFromRecent = false;
    /**
     * Static, so the last parsed API list response is shared by all instances of this fragment and
     * outlives any one of them.
     */
    public static ApiResponse apiResponse;
    View view = null;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public HotelFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the container adds it. The root is also kept in the
        // view field.
        view= inflater.inflate(R.layout.fragment_hotel, container, false);
        // Binding happens here so that the @BindView fields are set before onViewCreated uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called before setNationality, which reads CommonFunctions.arrayCountry.
        CommonFunctions.loadAssets(getContext());

        // A fresh model for each view creation. setDates below reads its check-in and check-out
        // right away, so the model must supply both before the user picks anything.
        searchModel = new HotelSearchModel();
        // Room choices come from the rooms string array. Position p in it means p + 1 rooms.
        String[] rooms = getResources().getStringArray(R.array.rooms);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_spinner_blue, rooms);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spRoomCount.setAdapter(adapter);
        // sdfPrint labels the dialog dates. It is also used to test whether two Date values fall
        // on the same day, by comparing formatted strings regardless of time of day.
        sdfPrint = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        sdfPrint1 = new SimpleDateFormat("EEE MMM dd yyyy", new Locale("en"));
        // A Spinner reports its initial selection once it is laid out, so position 0 calls
        // setRooms(1) and builds the first room without any tap. Choosing position 2 later gives
        // three rooms.
        spRoomCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setRooms((position + 1));
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fills the check-in and check-out labels from the model's starting values.
        setDates(searchModel);
        // Preselects nationality from the stored ISO code. It runs after searchModel exists
        // because it writes into it.
        setNationality();
    }



    @OnClick(R.id.llCity)
    public void onCityClick() {
        // The hint is passed as a string resource id, not as text. The picked place returns
        // through onActivityResult with REQUEST_CITY.
        Intent intent = new Intent(getActivity(), CityActivity.class);
        intent.putExtra("hint", R.string.search_hotel);
        intent.putExtra("type", "hotel");
        startActivityForResult(intent, REQUEST_CITY);
    }

    @OnClick(R.id.llCheckIn)
    public void onCheckInClick() {
        // 1 makes showDatePickerWithApply open on the check-in tab; onCheckOut passes 2 for the
        // check-out tab.
        showDatePickerWithApply(1);
    }

    @OnClick(R.id.llCheckOut)
    public void onCheckOut() {
        showDatePickerWithApply(2);
    }

    SimpleDateFormat sdfPrint;
    SimpleDateFormat sdfPrint1;

    /**
     * Opens a full-screen calendar dialog with check-in and check-out tabs. Selections write
     * straight into searchModel, so the model changes while the dialog is open. Apply keeps those
     * changes and copies them into the form. Closing or cancelling puts back the check-in and
     * check-out captured at open. Tapping a check-in day jumps to the check-out tab, and picking a
     * valid check-out returns to the check-in tab.
     */
    private void showDatePickerWithApply(final int isFrom){
        isCalender = 0;
        // One-element array so the anonymous listener below can change the flag. It is set when a
        // check-out different from check-in is chosen, and cleared after the tab switch.
        final boolean[] modeSingle = {false};
        // Calendar month and weekday names follow the app language in CommonFunctions.lang.
        Locale localedate = new Locale(CommonFunctions.lang);
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.TOP);
        dialog.setContentView(R.layout.hotel_dialog_date_picker);
        // Captured before any selection so that the cancel listener can restore them.
        Date sDate = searchModel.getCheckIn();
        Date eDate = searchModel.getCheckOut();
        LinearLayout ll_from_date = dialog.findViewById(R.id.ll_from_date);
        LinearLayout ll_to_date = dialog.findViewById(R.id.ll_to_date);
        TextView tv_from_date = (TextView) dialog.findViewById(R.id.tv_from_date);
        tv_from_date.setText(getResources().getString(R.string.check_in));
        TextView tv_to_date = (TextView) dialog.findViewById(R.id.tv_to_date);
        tv_to_date.setText(getResources().getString(R.string.check_out));
        TextView tvFromDate = (TextView) dialog.findViewById(R.id.tv_from);
        TextView tvToDate = (TextView) dialog.findViewById(R.id.tv_to);
        CalendarPickerView pvCalender = dialog.findViewById(R.id.calendar_view);
        TextView tv_apply = (TextView) dialog.findViewById(R.id.tv_apply);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        // Uses cancel rather than dismiss so that the cancel listener undoes the selections.
        iv_close.setOnClickListener(view -> dialog.cancel());

        // Runs for the close icon and for back-press or outside-touch cancels, but not for Apply,
        // which calls dismiss. The form labels are redrawn from the restored values.
        dialog.setOnCancelListener(dialogInterface -> {
            searchModel.setCheckIn(sDate);
            searchModel.setCheckOut(eDate);
            setDates(searchModel);
        });
        // Seeds the range with the current stay so the check-out tab can show both ends selected.
        dates.clear();
        dates.add(searchModel.getCheckIn());
        dates.add(searchModel.getCheckOut());
        // Check-in listener: stores the tapped day and refreshes both header labels. After 250 ms
        // it clicks the check-out tab so the user picks the end of the stay next.
        CalendarPickerView.OnDateSelectedListener startDateSelected = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                searchModel.setCheckIn(date);
                String from = sdfPrint.format(searchModel.getCheckIn());
                tvFromDate.setText(from);
                String to = sdfPrint.format(searchModel.getCheckOut());
                tvToDate.setText(to);
                new Handler().postDelayed(() -> ll_to_date.performClick(), 250);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        };
        // Check-out listener. A tap on the check-in day is rejected by rebuilding the range
        // calendar with the previous dates. Any other day becomes the check-out and the nights
        // count is recomputed. The dialog then switches back to the check-in tab while the
        // calendar still shows the chosen range.
        CalendarPickerView.OnDateSelectedListener endDateSelected = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                isCalender++;
                Date today = Calendar.getInstance().getTime();
                // Same-day test by formatted string, so differing times within one day still
                // match. This rebuild starts the range at today rather than at getMinCheckIn.
                if (sdfPrint.format(searchModel.getCheckIn()).equals(sdfPrint.format(date))) {
                    pvCalender.init(today, searchModel.getMaxCheckOut(), localedate)
                            .inMode(RANGE)
                            .withSelectedDates(dates);
                } else {
                    try {
                        // Formatting and then parsing with a day-only pattern drops check-in's
                        // time of day before the later equals test against check-out. On a parse
                        // failure the old value stays.
                        String checkin = sdfPrint.format(searchModel.getCheckIn());
                        searchModel.setCheckIn(sdfPrint.parse(checkin));
                    } catch (ParseException e) {
                        // keep the check-in date as it is
                    }
                    searchModel.setCheckOut(date);
                    String to = sdfPrint.format(searchModel.getCheckOut());
                    tvToDate.setText(to);

                    // Nights label: the trip_dur text, then the CommonFunctions.getDaysBetween
                    // count between check-in and check-out, then the nights text.
                    String tripDuration = getResources().getString(R.string.trip_dur) + " " + CommonFunctions.getDaysBetween(searchModel.getCheckIn()
                            , searchModel.getCheckOut()) + " " + getResources().getString(R.string.nights);
                    TextView tv_duration = dialog.findViewById(R.id.tv_duration);
                    tv_duration.setText(tripDuration);
                    dates.clear();
                    dates.add(searchModel.getCheckIn());
                    // Check-out is added to the range only when it differs from check-in.
                    // modeSingle records that the check-in tab should be reopened.
                    if (!searchModel.getCheckIn().equals(searchModel.getCheckOut())) {
                        dates.add(searchModel.getCheckOut());
                        modeSingle[0] = true;
                    }
                    // Reopens the check-in tab: SINGLE mode with startDateSelected. The tab click
                    // then re-inits the calendar on check-in and moves the highlight to v_from.
                    if (modeSingle[0]) {
                        pvCalender.init(searchModel.getMinCheckIn(), searchModel.getMaxCheckOut(), localedate)
                                .inMode(SINGLE)
                                .withSelectedDate(searchModel.getCheckOut());
                        pvCalender.setOnDateSelectedListener(startDateSelected);
                        modeSingle[0] = false;
                        ll_from_date.performClick();
                    }
                    // When the calendar holds a single selected date, as it does after the tab
                    // switch, it is rebuilt in RANGE mode from dates, showing both ends, and
                    // scrolled to check-out.
                    if (pvCalender.getSelectedDates().size() == 1) {
                        pvCalender.init(today, searchModel.getMaxCheckOut(), localedate)
                                .inMode(RANGE)
                                .withSelectedDates(dates);
                        pvCalender.scrollToDate(searchModel.getCheckOut());
                    }
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        };

        // Tab handler shared by both headers. Each branch re-inits the calendar, swaps the
        // selection listener, moves the highlight bar and refreshes the nights label.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {

                case R.id.ll_from_date:
                    // The second init below is the one left showing: a check-in range from
                    // getMinCheckIn to getMaxCheckIn with check-in selected.
                    pvCalender.init(searchModel.getMinCheckIn(), searchModel.getMaxCheckOut(), localedate)
                            .inMode(SINGLE)
                            .withSelectedDate(searchModel.getCheckOut());
                    pvCalender.setOnDateSelectedListener(startDateSelected);

                    //Show min check-in date as check-in date if the selected one is already past.
                    if (searchModel.getCheckIn().before(new Date())) {
                        // The test compares against the current instant, so a check-in at midnight
                        // of the current day also counts as past and is replaced.
                        searchModel.setCheckIn((searchModel.getMinCheckIn()));
                    }

                    pvCalender.init(searchModel.getMinCheckIn(), searchModel.getMaxCheckIn(), localedate)
                            .inMode(SINGLE)
                            .withSelectedDate(searchModel.getCheckIn());
                    pvCalender.setOnDateSelectedListener(startDateSelected);

                    // v_from and v_to act as the active-tab markers. The active one gets
                    // theme_hotel and the other goes transparent.
                    ll_to_date.setBackgroundResource(android.R.color.transparent);

                    dialog.findViewById(R.id.v_from).setBackgroundResource(R.color.theme_hotel);
                    dialog.findViewById(R.id.v_to).setBackgroundResource(R.color.transparent);
                    String tripDuration = getResources().getString(R.string.trip_dur) + " " + CommonFunctions.getDaysBetween(searchModel.getCheckIn()
                            , searchModel.getCheckOut()) + " " + getResources().getString(R.string.nights);
                    TextView tv_duration = dialog.findViewById(R.id.tv_duration);
                    tv_duration.setText(tripDuration);

                    break;

                case R.id.ll_to_date:
                    // Refills the range with the current check-in and check-out so both appear
                    // selected, spanning getMinCheckIn to getMaxCheckOut. endDateSelected takes
                    // the next tap.
                    dates.clear();
                    dates.add(searchModel.getCheckIn());
                    dates.add(searchModel.getCheckOut());
                    pvCalender.init(searchModel.getMinCheckIn(), searchModel.getMaxCheckOut(), localedate)
                            .inMode(RANGE)
                            .withSelectedDates(dates);
                    pvCalender.setOnDateSelectedListener(endDateSelected);

                    dialog.findViewById(R.id.v_from).setBackgroundResource(R.color.transparent);
                    dialog.findViewById(R.id.v_to).setBackgroundResource(R.color.theme_hotel);
                    String tripDuration1 = getResources().getString(R.string.trip_dur) + " " + CommonFunctions.getDaysBetween(searchModel.getCheckIn()
                            , searchModel.getCheckOut()) + " " + getResources().getString(R.string.nights);
                    TextView tv_duration1 = dialog.findViewById(R.id.tv_duration);
                    tv_duration1.setText(tripDuration1);

                    break;
            }
        };
        ll_from_date.setOnClickListener(listener);
        ll_to_date.setOnClickListener(listener);

        // dismiss does not fire the cancel listener, so the new dates stay in the model and
        // setDates copies them to the form.
        tv_apply.setOnClickListener(view -> {
            dialog.dismiss();
            setDates(searchModel);
        });
        // llCheckOut stays disabled while the dialog is open. Any dismissal re-enables it, and a
        // cancel also ends in a dismissal.
        dialog.setOnDismissListener(dialogInterface -> llCheckOut.setEnabled(true));
        llCheckOut.setEnabled(false);
        // Header labels start from the model's current dates before the calendar is set up.
        tvFromDate.setText(sdfPrint.format(searchModel.getCheckIn()));
        tvToDate.setText(sdfPrint.format(searchModel.getCheckOut()));
        dialog.show();
        // The tab click comes after the listeners are attached because it is what inits the
        // calendar and binds its selection listener. An isFrom other than 1 or 2 opens no tab.
        switch (isFrom) {
            case 1:
                ll_from_date.performClick();
                break;
            case 2:
                ll_to_date.performClick();
                break;
        }


    }

    /**
     * Alternative picker using the CalendarDailog fragment. Its callback swaps in the returned
     * model as the new searchModel, so other references to the old model no longer see changes.
     */
    private void showDatePickerDialog(int isFrom) {
        CalendarDailog.newInstance(isFrom, searchModel, (dialogInterface, calendarModel) -> {
            searchModel = calendarModel;
            setDates(searchModel);
        }).show(getChildFragmentManager(), "PackageCalendarDailog");
    }

    /**
     * Splits each date into three labels: two-digit day of month, short English weekday and short
     * English month. The parameter shadows the field, so the caller chooses which model is drawn.
     */
    private void setDates(HotelSearchModel searchModel) {
        SimpleDateFormat dd = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat day = new SimpleDateFormat("EEE", Locale.ENGLISH);
        SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.ENGLISH);
        tvCheckInDate.setText(dd.format(searchModel.getCheckIn()));
        tvCheckInDay.setText(day.format(searchModel.getCheckIn()));
        tvCheckInMonth.setText(month.format(searchModel.getCheckIn()));
        tvCheckOutDate.setText(dd.format(searchModel.getCheckOut()));
        tvCheckOutDay.setText(day.format(searchModel.getCheckOut()));
        tvCheckOutMonth.setText(month.format(searchModel.getCheckOut()));
    }

    @OnClick(R.id.llNationality)
    public void onNationalityClick() {
        // Offers CommonFunctions.alItemObject as the list. The choice returns through
        // onActivityResult with REQUEST_NATION.
        Intent intent = new Intent(getActivity(), ListFilterActivity.class);
        intent.putExtra("hint", R.string.search_nationality);
        intent.putExtra("type", "others");
        intent.putExtra("list", CommonFunctions.alItemObject);
        startActivityForResult(intent, REQUEST_NATION);
    }

    /**
     * Scans the country entries for the first one whose last two characters contain the stored ISO
     * code. It then sets both nationality and country of residence from that entry.
     */
    private void setNationality() {
        for (String item : CommonFunctions.arrayCountry) {
            // Math.max keeps substring in range for entries shorter than two characters, which are
            // then compared whole.
            String result = item.substring(Math.max(item.length() - 2, 0));
            if (result.contains(PreferenceUtils.getISOCODE(getActivity()))) {
                // Text before the first hyphen is the display name and the next part is the code.
                // For an entry Name-XY matching code XY, the label reads nationality - Name and
                // both codes become XY.
                String[] names = item.split("-");
                tvNationality.setText(getString(R.string.nationality) + " - " + names[0]);
                searchModel.setNationality(item);
                searchModel.setNationalityCode(names[1]);
                searchModel.setCountryOfResidence(item);
                searchModel.setCountryOfResidenceCode(names[1]);
                // The first match wins. If none matches, the model and label keep their earlier
                // values.
                break;
            }
        }
    }

    /**
     * Brings the room views and guestDetailsList in line with the chosen count. Going from 3 rooms
     * to 1 removes views at indices 2 then 1. Going from 1 to 3 adds rooms 1 and 2, each with a
     * fresh GuestDetails unless isFromRecent is set. Entries of removed rooms stay in
     * guestDetailsList, but searchHotel reads only indices below getRoomCount.
     */
    private void setRooms(int roomCount) {
        searchModel.setRoomCount(roomCount);
        if (llRooms.getChildCount() > roomCount) { // If reducing rooms
            for (int i = llRooms.getChildCount() - 1; i >= roomCount; i--) { //Start removing views from index 'roomCount'
                llRooms.removeViewAt(i);
            }
        } else {//If add rooms
            // Starts at the current child count so existing rooms keep their views and guest
            // values.
            for (int i = llRooms.getChildCount(); i < roomCount; i++) {
                if (!isFromRecent) {
                    // put replaces any entry left at this index by an earlier, larger room count,
                    // so a re-added room starts from a new GuestDetails.
                    searchModel.guestDetailsList.put(i, new GuestDetails());
                }
                addRoom(i);
            }
        }
        // Cleared here so that only the one call after it is set preserves guest details.
        isFromRecent = false;
    }

    /**
     * Builds one room's view and wires it to guestDetailsList at the given index; the parameter is
     * the zero-based room index, not a count. Each picker reads and writes the entry at that
     * index, so the entry must exist before any callback fires. setRooms puts it there before
     * calling here, unless isFromRecent is set.
     */
    private void addRoom(int roomCount) {
        // Inflated with no parent because it is appended to llRooms at the end.
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_hotel_rooms, null);
        // The view id is the room index.
        view.setId(roomCount);
        // Each room except index 1 requests focus when added.
        if (roomCount!=1){
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }

        TextView tvTextCount = view.findViewById(R.id.tvTextCount);
        // The displayed room number is index + 1, so index 0 reads as room 1.
        String text = getString(R.string.room) + " " + (roomCount + 1);
        tvTextCount.setText(text);
        Spinner spAdultCount = view.findViewById(R.id.spAdultCount);
        Spinner spChildCount = view.findViewById(R.id.spChildCount);
        TextView tvAdultCount = view.findViewById(R.id.tvAdultCount);
        TextView tvChildCount = view.findViewById(R.id.tvChildCount);
        TextView tvChildAge1 = view.findViewById(R.id.tvChild1Age);
        TextView tvChildAge2 = view.findViewById(R.id.tvChild2Age);
        TextView tvChildAge3 = view.findViewById(R.id.tvChild3Age);
        TextView tvChildAge4 = view.findViewById(R.id.tvChild4Age);
        TextView tvChildAge5 = view.findViewById(R.id.tvChild5Age);
        Spinner spChild1Age = view.findViewById(R.id.spChild1Age);
        Spinner spChild2Age = view.findViewById(R.id.spChild2Age);
        Spinner spChild3Age = view.findViewById(R.id.spChild3Age);
        Spinner spChild4Age = view.findViewById(R.id.spChild4Age);
        Spinner spChild5Age = view.findViewById(R.id.spChild5Age);
        LinearLayout llChildView = view.findViewById(R.id.llChildView);
        LinearLayout llChild1Detail = view.findViewById(R.id.llChild1Detail);
        LinearLayout llChild2Detail = view.findViewById(R.id.llChild2Detail);
        LinearLayout llChild3Detail = view.findViewById(R.id.llChild3Detail);
        LinearLayout llChild4Detail = view.findViewById(R.id.llChild4Detail);
        LinearLayout llChild5Detail = view.findViewById(R.id.llChild5Detail);

        // Starting label text, set here independently of the values in the room's GuestDetails.
        tvAdultCount.setText("2" + " " + getString(R.string.adult));
        tvChildCount.setText("0" + " " + getString(R.string.child));
        // Dialog lists for setCount. Adult index i means i + 1 adults, child index i means i
        // children, and age index i means i + 1 years, up to 11.
        String[] arrAdult = {"1", "2", "3", "4", "5", "6", "7", "8"};
        String[] arrChild = {"0", "1", "2", "3", "4"};
        String[] age = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};

        tvChildAge1.setText(getString(R.string.child_1_age) + " " + 1 + " " + getString(R.string.years));
        tvChildAge2.setText(getString(R.string.child_2_age) + " " + 1 + " " + getString(R.string.years));
        tvChildAge3.setText(getString(R.string.child_3_age) + " " + 1 + " " + getString(R.string.years));
        tvChildAge4.setText(getString(R.string.child_4_age) + " " + 1 + " " + getString(R.string.years));

        // Stores the spinner position itself as the adult count. Position 0 shows the label with
        // no number.
        spAdultCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAdultCount(position);
                if (position == 0) {
                    tvAdultCount.setText(getString(R.string.adult));
                } else
                    tvAdultCount.setText(position + " " + getString(R.string.adult));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The position is the child count. llChildView appears only when it is above 0, and detail
        // rows 1 to n are shown. Age spinners of hidden rows are put back to position 0. For 2
        // children, rows 1 and 2 show and spinners 3 to 5 are reset.
        spChildCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position1, long l) {
                searchModel.guestDetailsList.get(roomCount).setChildCount(position1);
                tvChildCount.setText(position1 + " " + getString(R.string.child));

                // use to display the all the child age if child count greater than '0' else hide all.
                if (position1 == 0) {
                    llChildView.setVisibility(View.GONE);
                } else {
                    llChildView.setVisibility(View.VISIBLE);
                }

                // use to display the number of child detail as per child count
                if (position1 == 0) {
                    llChild1Detail.setVisibility(View.GONE);
                    llChild2Detail.setVisibility(View.GONE);
                    llChild3Detail.setVisibility(View.GONE);
                    llChild4Detail.setVisibility(View.GONE);
                    llChild5Detail.setVisibility(View.GONE);

                    spChild1Age.setSelection(0);
                    spChild2Age.setSelection(0);
                    spChild3Age.setSelection(0);
                    spChild4Age.setSelection(0);
                    spChild5Age.setSelection(0);
                } else if (position1 == 1) {
                    llChild1Detail.setVisibility(View.VISIBLE);
                    llChild2Detail.setVisibility(View.GONE);
                    llChild3Detail.setVisibility(View.GONE);
                    llChild4Detail.setVisibility(View.GONE);
                    llChild5Detail.setVisibility(View.GONE);

                    spChild2Age.setSelection(0);
                    spChild3Age.setSelection(0);
                    spChild4Age.setSelection(0);
                    spChild5Age.setSelection(0);
                } else if (position1 == 2) {
                    llChild1Detail.setVisibility(View.VISIBLE);
                    llChild2Detail.setVisibility(View.VISIBLE);
                    llChild3Detail.setVisibility(View.GONE);
                    llChild4Detail.setVisibility(View.GONE);
                    llChild5Detail.setVisibility(View.GONE);

                    spChild3Age.setSelection(0);
                    spChild4Age.setSelection(0);
                    spChild5Age.setSelection(0);
                } else if (position1 == 3) {
                    llChild1Detail.setVisibility(View.VISIBLE);
                    llChild2Detail.setVisibility(View.VISIBLE);
                    llChild3Detail.setVisibility(View.VISIBLE);
                    llChild4Detail.setVisibility(View.GONE);
                    llChild5Detail.setVisibility(View.GONE);

                    spChild4Age.setSelection(0);
                    spChild5Age.setSelection(0);
                } else if (position1 == 4) {
                    llChild1Detail.setVisibility(View.VISIBLE);
                    llChild2Detail.setVisibility(View.VISIBLE);
                    llChild3Detail.setVisibility(View.VISIBLE);
                    llChild4Detail.setVisibility(View.VISIBLE);
                    llChild5Detail.setVisibility(View.GONE);

                    spChild5Age.setSelection(0);
                } else if (position1 == 5) {
                    llChild1Detail.setVisibility(View.VISIBLE);
                    llChild2Detail.setVisibility(View.VISIBLE);
                    llChild3Detail.setVisibility(View.VISIBLE);
                    llChild4Detail.setVisibility(View.VISIBLE);
                    llChild5Detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Age spinners store position + 1, so position 0 is age 1 and position 10 is age 11. The
        // same rule applies to children 2 to 5 below.
        spChild1Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAge1(position + 1);
                Log.e("child1....", " " + position + 1);
                tvChildAge1.setText(getString(R.string.child_1_age) + " " + (position + 1) + " " + getString(R.string.years));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spChild2Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAge2(position + 1);
                Log.e("child2....", " " + position + 1);
                tvChildAge2.setText(getString(R.string.child_2_age) + " " + (position + 1) + " " + getString(R.string.years));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spChild3Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAge3(position + 1);
                Log.e("child3....", " " + position + 1);
                tvChildAge3.setText(getString(R.string.child_3_age) + " " + (position + 1) + " " + getString(R.string.years));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spChild4Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAge4(position + 1);
                Log.e("child4....", " " + position + 1);
                tvChildAge4.setText(getString(R.string.child_4_age) + " " + (position + 1) + " " + getString(R.string.years));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spChild5Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchModel.guestDetailsList.get(roomCount).setAge5(position + 1);
                tvChildAge5.setText(getString(R.string.child_5_age) + " " + (position + 1) + " " + getString(R.string.years));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Row taps read the current value from the room's GuestDetails and hand it to setCount,
        // which checks the matching list item.
        view.findViewById(R.id.llAdultCount).setOnClickListener(view12 -> {
            adultCount = searchModel.guestDetailsList.get(roomCount).getAdultCount();
            setCount(ADULT, roomCount, tvAdultCount, getString(R.string.adult), arrAdult, adultCount, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });
        view.findViewById(R.id.llChildCount).setOnClickListener(view1 -> {
            childCount = searchModel.guestDetailsList.get(roomCount).getChildCount();
            setCount(CHILD, roomCount, tvChildCount, getString(R.string.child), arrChild, childCount, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });
        llChild1Detail.setOnClickListener(view13 -> {
            childAge1 = searchModel.guestDetailsList.get(roomCount).getAge1();
            setCount(CHILD_AGE1, roomCount, tvChildAge1, getString(R.string.child_1_age), age, childAge1, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });
        llChild2Detail.setOnClickListener(view14 -> {
            childAge2 = searchModel.guestDetailsList.get(roomCount).getAge2();
            setCount(CHILD_AGE2, roomCount, tvChildAge2, getString(R.string.child_2_age), age, childAge2, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });
        llChild3Detail.setOnClickListener(view15 -> {
            childAge3 = searchModel.guestDetailsList.get(roomCount).getAge3();
            setCount(CHILD_AGE3, roomCount, tvChildAge3, getString(R.string.child_3_age), age, childAge3, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });
        llChild4Detail.setOnClickListener(view16 -> {
            childAge4 = searchModel.guestDetailsList.get(roomCount).getAge4();
            setCount(CHILD_AGE4, roomCount, tvChildAge4, getString(R.string.child_4_age), age, childAge4, llChild1Detail, llChild2Detail, llChild3Detail, llChild4Detail, llChild5Detail);
        });

        llChild5Detail.setOnClickListener(view17 -> {
        });
        // Appended last, so the child index in llRooms equals the room index. setRooms relies on
        // this when removing from the end.
        llRooms.addView(view);
    }

    // Shows a single-choice list for the given guest field and stores the picked value for the room.
    private void setCount(int isFrom, int roomCount, TextView textView, String title, String[] array, int count, LinearLayout llChild1Detail, LinearLayout llChild2Detail, LinearLayout llChild3Detail, LinearLayout llChild4Detail, LinearLayout llChild5Detail) {
        // Converts the stored value to a list index: the child list begins at 0, the others at 1.
        // Two adults check index 1, and age 1 checks index 0. A stored 0 for an adult count or an
        // age gives -1, and AlertDialog then checks nothing.
        int selectedCount;
        if (isFrom == CHILD)
            selectedCount = count;
        else
            selectedCount = count - 1;
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(title);
        // A tap stores the value for that room, updates the row label and closes the dialog at
        // once, so there is no confirm step.
        adb.setSingleChoiceItems(array, selectedCount, (dialogInterface, i) -> {
            switch (isFrom) {
                case ADULT:
                    searchModel.guestDetailsList.get(roomCount).setAdultCount(i + 1);
                    textView.setText((i + 1) + " " + getString(R.string.adult));
                    break;
                // The picked index is the child count. Detail rows 1 to i are shown and the rest
                // hidden, matching the spinner listener's layout.
                case CHILD:
                    searchModel.guestDetailsList.get(roomCount).setChildCount(i);
                    textView.setText(i + " " + getString(R.string.child));
                    if (i == 1) {
                        llChild1Detail.setVisibility(View.VISIBLE);
                        llChild2Detail.setVisibility(View.GONE);
                        llChild3Detail.setVisibility(View.GONE);
                        llChild4Detail.setVisibility(View.GONE);
                        llChild5Detail.setVisibility(View.GONE);
                    } else if (i == 2) {
                        llChild1Detail.setVisibility(View.VISIBLE);
                        llChild2Detail.setVisibility(View.VISIBLE);
                        llChild3Detail.setVisibility(View.GONE);
                        llChild4Detail.setVisibility(View.GONE);
                        llChild5Detail.setVisibility(View.GONE);
                    } else if (i == 3) {
                        llChild1Detail.setVisibility(View.VISIBLE);
                        llChild2Detail.setVisibility(View.VISIBLE);
                        llChild3Detail.setVisibility(View.VISIBLE);
                        llChild4Detail.setVisibility(View.GONE);
                        llChild5Detail.setVisibility(View.GONE);
                    } else if (i == 4) {
                        llChild1Detail.setVisibility(View.VISIBLE);
                        llChild2Detail.setVisibility(View.VISIBLE);
                        llChild3Detail.setVisibility(View.VISIBLE);
                        llChild4Detail.setVisibility(View.VISIBLE);
                        llChild5Detail.setVisibility(View.GONE);
                    } else if (i == 5) {
                        llChild1Detail.setVisibility(View.VISIBLE);
                        llChild2Detail.setVisibility(View.VISIBLE);
                        llChild3Detail.setVisibility(View.VISIBLE);
                        llChild4Detail.setVisibility(View.VISIBLE);
                        llChild5Detail.setVisibility(View.VISIBLE);
                    } else if (i == 0) {
                        llChild1Detail.setVisibility(View.GONE);
                        llChild2Detail.setVisibility(View.GONE);
                        llChild3Detail.setVisibility(View.GONE);
                        llChild4Detail.setVisibility(View.GONE);
                        llChild5Detail.setVisibility(View.GONE);
                    }
                    break;
                // Ages are stored as index + 1, so index 0 stores age 1.
                case CHILD_AGE1:
                    searchModel.guestDetailsList.get(roomCount).setAge1(i + 1);
                    textView.setText(getString(R.string.child_1_age) + " " + (i + 1));
                    break;
                case CHILD_AGE2:
                    searchModel.guestDetailsList.get(roomCount).setAge2(i + 1);
                    textView.setText(getString(R.string.child_2_age) + " " + (i + 1));
                    break;
                case CHILD_AGE3:
                    searchModel.guestDetailsList.get(roomCount).setAge3(i + 1);
                    textView.setText(getString(R.string.child_3_age) + " " + (i + 1));
                    break;
                case CHILD_AGE4:
                    searchModel.guestDetailsList.get(roomCount).setAge4(i + 1);
                    textView.setText(getString(R.string.child_4_age) + " " + (i + 1));
                    break;
            }
            dialogInterface.dismiss();
        });

        AlertDialog dialog = adb.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (data == null || resultCode != Activity.RESULT_OK)
            return;
        // Extras shared by both pickers are read before the switch. Those used only by the city
        // picker are read inside its case.
        String code = data.getStringExtra("code");
        String name = data.getStringExtra("name");
        String nameAr = data.getStringExtra("nameAr");
        String subname = data.getStringExtra("subname");
        String displayName = data.getStringExtra("displayname");

        switch (requestCode) {
            case REQUEST_CITY:
                String source = data.getStringExtra("source");
                String displayNameAr = data.getStringExtra("displaynameAr");
                String hotelName = data.getStringExtra("hotelname");
                String hotelNameAr = data.getStringExtra("hotelnamear");
                boolean isHotel = data.getBooleanExtra("isHotel", false);
                searchModel.setSource(source);
                searchModel.setCity(name);
                searchModel.setCityAr(nameAr);
                searchModel.setCityCode(code);
                searchModel.setCountry(subname);
                searchModel.setCountry(subname);
                searchModel.setDisplayname(displayName);
                searchModel.setDisplaynameAr(displayNameAr);
                searchModel.setHotelName(hotelName);
                searchModel.setHotelnameAr(hotelNameAr);
                searchModel.setHotel(isHotel);
                // Hotel results show the display name, others the city name. The Ar variant is
                // used whenever CommonFunctions.lang is not en.
                if (isHotel) {
                    tvCity.setText(CommonFunctions.lang.equals("en") ? displayName : displayNameAr);
                } else {
                    tvCity.setText(CommonFunctions.lang.equals("en") ? name : nameAr);
                }
                // After a destination is chosen, the check-in picker opens on its own 250 ms
                // later, chaining destination then dates.
                new Handler().postDelayed(() -> onCheckInClick(), 250);
                break;
            case REQUEST_NATION:
                // Only nationality changes here; country of residence keeps the value set by
                // setNationality.
                tvNationality.setText(getString(R.string.nationality) + " - " + name);
                searchModel.setNationality(name);
                searchModel.setNationalityCode(code);
                break;
        }
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        // getApiList only enqueues a request. searchHotel runs at once, without waiting for the
        // response that fills the model's API list.
        getApiList();
        searchHotel();
    }

    private void searchHotel() {
        // Checks run in order: network, city, nationality, then each room's adult count. The first
        // failing check shows an alert and nothing is launched.
        if (Utils.isNetworkAvailable(getContext())) {
            if (searchModel.getCity().equals("")) {
                Utils.showErrorAlertDialog(getContext(), getString(R.string.err_msg_select_city));
            } else if (searchModel.getNationality().equals("")) {
                Utils.showErrorAlertDialog(getContext(), getString(R.string.err_msg_select_nation));
            } else {
                for (int i = 0; i < searchModel.getRoomCount(); i++) {
                    int adult = searchModel.guestDetailsList.get(i).getAdultCount();
                    int child = searchModel.guestDetailsList.get(i).getChildCount();
                    // The first room with zero adults stops the search.
                    if (searchModel.guestDetailsList.get(i).getAdultCount() == 0) {
                        Utils.showErrorAlertDialog(getContext(), getString(R.string.error_guest_count_validation_msg));
                        return;
                    }

                }
                // Stored passenger data from an earlier search is cleared before the new model is
                // saved and sent.
                if (PreferenceUtils.getHotelPaxData(getActivity()) != null) {
                    PreferenceUtils.clearHotelPaxData(getActivity());
                }
                PreferenceUtils.setHotelSearchModel(getContext(), searchModel);
                Intent intent = new Intent(getActivity(), HotelResultActivity.class);
                // The model goes in the intent, and the visible city label goes in as
                // display_city.
                intent.putExtra("search_model", searchModel);
                intent.putExtra("display_city", tvCity.getText().toString());
                startActivity(intent);
            }
        } else {
            Utils.showAlertDialog(getContext(), false);
        }
    }


    private void getApiList() {
        // transactionType is filled with 3 by Utils.format.
        String gethotelapis = Utils.format("https://api.booking-service.example/api/Common/SearchAPIs?transactionType=%d", 3);
        // Creating volley request obj
        StringRequest apiRequest = new StringRequest(Request.Method.GET,
                gethotelapis,
                response -> {
                    Log.e("response", "response == " + response);
                    // Gson maps the body into ApiResponse. The result is kept in the static field
                    // and copied into the model's API list.
                    apiResponse = new Gson().fromJson(response, ApiResponse.class);
                    searchModel.setApiList(apiResponse.getResult());
                }, error -> {
            // With an HTTP response, AppUtils.checkAuthError gets the first say, and a true return
            // skips the alerts. Status 500 shows error_app; any other status shows error_network.
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(getActivity(), error))
                    return;
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(getContext(), getString(R.string.error_app));
                } else {
                    Utils.showAlertDialog(getContext(), getString(R.string.error_network));
                }
            } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                // Without a response, checkInternetStateError is asked twice. 1 means a network
                // alert, 2 means a timeout alert, and any other value shows nothing.
                Utils.showAlertDialog(getContext(), getString(R.string.error_network));
            } else if (Utils.checkInternetStateError(getActivity(), error) == 2) {
                Utils.showAlertDialog(getContext(), getString(R.string.connection_time_out_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley asks for headers when it runs the request, so the access token is read
                // from preferences at that point.
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getContext()));
                return headers;
            }
        };

        // Queued on the shared SyncUtils queue with an empty tag.
        SyncUtils.get().addToRequestQueue(apiRequest, "");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Bound fields must not be used after this until
        // onCreateView binds again.
        unbinder.unbind();
    }


}
