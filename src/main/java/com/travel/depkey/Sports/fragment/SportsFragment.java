/*
 * Runs a sports search form: the user picks a team or sport entity and a location on a separate
 * search screen, then picks a date range in calendar dialogs, and the form turns these into a
 * query string that opens the results screen. On view creation it shows today and tomorrow as
 * defaults. A background task then reads two bundled JSON files into suggestion lists and, back on
 * the main thread, restores the last search cached in internal storage. The chosen dates are held
 * twice in fields, as Date objects and as "dd MMM yyyy" text, and every picker updates both;
 * searchSports copies the fields into the search model, caches it and starts the results activity.
 */
package com.travel.depkey.Sports.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.Sports.Model.SportsSearchModel;
import com.travel.depkey.Sports.activity.SportsResultActivity;
import com.travel.depkey.autocomplete.SportsEntitySearch;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener; onClick dispatches on the ids of the team label, the
 * location label, both date panels and the search button, all registered in onCreateView.
 */
public class SportsFragment extends Fragment implements View.OnClickListener {

    TextView tvCheckInDate, tvCheckinMonth, tvCheckinDay;
    TextView tvCheckOutDate, tvCheckOutMonth, tvCheckOutDay;
    RelativeLayout ll_start_date, ll_end_date;
    CustomTextView tvSearch, tvTeamName, tvLocationName,tvNoResult;
    /**
     * Date form of the chosen range; each picker updates these together with strCheckinDate and
     * strCheckoutDate.
     */
    Date selcheckindate, selCheckoutdate;
    Calendar currday, tomorrow;
    /**
     * The chosen range as "dd MMM yyyy" text in sdfUrl's pattern; searchSports turns them into
     * dd/MM/yyyy through parseDate for the query and stores them in the model.
     */
    String strCheckinDate, strCheckoutDate;
    /**
     * One day after the chosen check-in; both check-in pickers set it and use it as the default
     * checkout, and searchSports puts it in header as the end date.
     */
    Date minCheckout;
    /**
     * Upper bounds for the calendars of showCheckinDialog and showCheckoutDialog, set in
     * onViewCreated to 312 and 726 days after today.
     */
    Date nextYearCheckin, nextYearCheckout;
    Date date1Check, date2Check;
    private Dialog dialogDate, dialogSuggestion, dialogProgressLoader;
    private SimpleDateFormat sdfUrl,sdfPrint;
    SimpleDateFormat sdf_for_Url,sdf_for_UrlFormat;
    SportsSearchModel sportsSearchModel;
    AutoCompleteTextView actSuggestion;
    TextWatcher suggestionWatcher;
    ImageView iv_clearEntity, iv_clearLocation,iv_header_menu;
    CommonFunctions mCommonFunctions;
    String lang;
    /**
     * Suggestion entries built by loadAssets, each being a caption, then "~ type name", then ",
     * id" on three lines; showTeamDialog filters arrayTeam and splits the chosen entry back on "~"
     * and ",".
     */
    ArrayList<String> arrayTeam,arrayLocation;
    AssetManager assetManager;
    /**
     * Request codes for the two SportsEntitySearch launches; onActivityResult tells the team
     * result from the location result by them.
     */
    final int REQUEST_ENTITY = 1;
    final int REQUEST_CITY = 2;
    String Teamtype = null, Locatiopntype = null, StrTeamNametemp = null,Types="";
    String strSportsLocation,strSportsLocationTemp=null,strTeamName,strLocationID,strTeamID;
    TextView tv_heading,tvDuration;
    /**
     * Reused list of preselected days for showCheckoutDialog, cleared and refilled on each call.
     */
    ArrayList<Date> dates = new ArrayList<Date>();
    String strTeamType = "Sports", strLocationType = "All";
    /**
     * Zero means nothing chosen; searchSports refuses to search while both are zero, and a zero
     * location id is sent as an empty LocID.
     */
    int intTeamId = 0, intLocationId = 0;
    /**
     * Internal storage key under which cacheSearchModel writes the last submitted search model and
     * getCachedModel reads it back.
     */
    String KEY_RECENT_SEARCH = "Recent_Search_Data_Sports";
    /**
     * Type ids from the search screen's results; searchSports sends teamTypeId as searchType and
     * Location_typeId as locsearchtype.
     */
    String  teamId="",teamTypeId="",Location_typeId="";
    /**
     * Labels of the last search, filled in searchSports with the team name, location, check-in
     * date and minCheckout.
     */
    Map header = new HashMap<>();
    public SportsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated and bound here, while dialogs, formatters and default dates are
        // set up in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_sports, container, false);

        // Language code from preferences, "en" when unset; it becomes the locale of every
        // calendar, while the choice between English and Arabic name fields rereads the preference
        // each time.
        lang = PreferenceUtils.getSharedValue(getActivity(), "Language", "en");

        tvTeamName = (CustomTextView) view.findViewById(R.id.tvTeam);
        tvTeamName.setOnClickListener(this);
        tvLocationName = (CustomTextView) view.findViewById(R.id.tvLocation);
        tvLocationName.setOnClickListener(this);
        ll_start_date = (RelativeLayout) view.findViewById(R.id.rlChekIn);
        ll_start_date.setOnClickListener(this);
        ll_end_date = (RelativeLayout) view.findViewById(R.id.rlCheckOut);
        ll_end_date.setOnClickListener(this);
        tvCheckInDate = (TextView) view.findViewById(R.id.tvCheckInDate);
        tvCheckinMonth = (TextView) view.findViewById(R.id.tvCheckInMonth);
        tvCheckinDay = (TextView) view.findViewById(R.id.tvCheckInDay);
        tvCheckOutDate = (TextView) view.findViewById(R.id.tvCheckOutDate);
        tvCheckOutMonth = (TextView) view.findViewById(R.id.tvCheckOutMonth);
        tvCheckOutDay = (TextView) view.findViewById(R.id.tvCheckOutDay);
        tvSearch = (CustomTextView) view.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three dialogs are built once here and reused: a loader, the team suggestion box and
        // dialogDate for the check-in and checkout pickers; each uses a translucent theme, has no
        // title and sits at the top of the window.
        mCommonFunctions = new CommonFunctions(getActivity().getApplicationContext());
        assetManager = getActivity().getAssets();

        dialogProgressLoader = new Dialog(getContext(), android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogProgressLoader.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        window.setAttributes(wlp);
        dialogProgressLoader.setContentView(R.layout.dialog_loader);
        // The loader cannot be closed with back; only backMethod's onPostExecute dismisses it.
        dialogProgressLoader.setCancelable(false);


        dialogSuggestion = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window suggestionWindow = dialogSuggestion.getWindow();
        WindowManager.LayoutParams params = suggestionWindow.getAttributes();
        params.gravity = Gravity.TOP;
        suggestionWindow.setAttributes(params);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);

        // Both views live inside the suggestion dialog, so they are looked up on the dialog rather
        // than on the fragment view.
        tvNoResult = (CustomTextView) dialogSuggestion.findViewById(R.id.tvNoMatch);
        actSuggestion = (AutoCompleteTextView) dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
        // Starts empty; getCachedModel replaces it with the cached model when one can be read.
        sportsSearchModel = new SportsSearchModel();

        dialogDate = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window windowDate = dialogDate.getWindow();
        WindowManager.LayoutParams parg = windowDate.getAttributes();
        parg.gravity = Gravity.TOP;
        windowDate.setAttributes(parg);
        dialogDate.setContentView(R.layout.sports_dialog_date_picker);

        // Every formatter uses an English locale, so month abbreviations stay the same whatever
        // the app language and text made by sdfUrl parses back with sdfUrl. sdfPrint joins day,
        // month abbreviation, year and weekday with commas so split(",") yields the four parts
        // setDateToView reads.
        sdfUrl = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));
        sdfPrint = new SimpleDateFormat("dd,MMM,yyyy,EEE", new Locale("en"));
        sdf_for_Url = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        sdf_for_UrlFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));

        // Both are fixed at view creation, time of day included; later defaults for today and
        // tomorrow come from these and not from a fresh clock.
        currday = Calendar.getInstance();
        tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        nextYearCheckin = currday.getTime();
        // The check-in calendar of showCheckinDialog ends 312 days from today.
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.add(Calendar.DAY_OF_YEAR, 312);
        nextYearCheckin = tmpCal.getTime();

        // Default check-in is today, shown in the three check-in views, kept as text and as a
        // Date, and written into the model.
        String[] strCheckInDate = sdfPrint.format(currday.getTime()).split(",");
        setDateToView(tvCheckInDate, tvCheckinDay, tvCheckinMonth, strCheckInDate);
        strCheckinDate = sdfUrl.format(currday.getTime());
        selcheckindate = currday.getTime();
        sportsSearchModel.setCheckinDate(currday.getTime());

        // Default checkout is the day after today, which is also the first checkout allowed after
        // a check-in of today.
        Calendar tmpTomorrow = Calendar.getInstance();
        tmpTomorrow.add(Calendar.DAY_OF_YEAR, 1);
        minCheckout = tmpTomorrow.getTime();
        selCheckoutdate = minCheckout;

        String strCheckout = sdfPrint.format(minCheckout.getTime());
        sportsSearchModel.setCheckoutDate(minCheckout);

        String[] strCheckOutDate = strCheckout.split(",");
        setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, strCheckOutDate);
        strCheckoutDate = sdfUrl.format(minCheckout.getTime());

        // The checkout calendar of showCheckoutDialog ends 726 days from today.
        Calendar tmpNextYear = Calendar.getInstance();
        tmpNextYear.add(Calendar.DAY_OF_YEAR, 726);
        nextYearCheckout = tmpNextYear.getTime();


        // Asset reading runs off the main thread on the shared pool; backMethod restores the
        // cached search only after both lists are built.
        new backMethod().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Expects the four parts from splitting an sdfPrint string: index 0 is the day of month, 1 the
     * month abbreviation and 3 the weekday, while the year at index 2 is not shown. An array of
     * fewer than four parts throws ArrayIndexOutOfBoundsException.
     */
    private void setDateToView(TextView tvDate, TextView tvDay, TextView tvMonth, String[] strDate) {
        tvDate.setText(strDate[0]);
        tvDay.setText(strDate[3]);
        tvMonth.setText(strDate[1]);
    }

    /**
     * Write failures are only printed, so a search still starts when caching fails.
     */
    private void cacheSearchModel(Object searchModel) {
        try {
            InternalStorage.writeObject(getActivity(), KEY_RECENT_SEARCH, searchModel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the last submitted search. Read, cast or parse failures are printed and leave the
     * defaults from onViewCreated in place; otherwise the cached model replaces the current one
     * whole, so its team and location always come back, while its dates are reused only when still
     * valid.
     */
    private void getCachedModel() {
        try {
            SportsSearchModel cachedModel = (SportsSearchModel) InternalStorage.readObject(getActivity().getApplicationContext(),
                    KEY_RECENT_SEARCH);

            boolean isCheckInValid = false;
            Calendar tmpToday = Calendar.getInstance();
            String strToday = "";
            Date parsedDateStart;

            // Formatting today and parsing it back gives today's midnight, and the cached start
            // also parses to a midnight, so a start of today counts as valid and only earlier days
            // fail.
            strToday = sdfUrl.format(tmpToday.getTime());
            parsedDateStart = sdfUrl.parse(cachedModel.getStartDate());
            Date todaysDate = sdfUrl.parse(strToday);
            // a cached search is only reused when its start date is not in the past
            if(!parsedDateStart.before(todaysDate))
                isCheckInValid = true;

            sportsSearchModel = cachedModel;
            setViewData(isCheckInValid);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same day at 00:00:00.000 in the default time zone, so comparisons against it
     * ignore the time of day.
     */
    private static Date getZeroTimeDate(Date myDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(myDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();

    }

    /**
     * Pushes the model into the fields and views. With a valid check-in the model's start and
     * until text is parsed into both field forms and shown; otherwise the dates reset to today and
     * the following day, in the fields and in the model.
     */
    private void setViewData(boolean isCheckInValid) {
        if (isCheckInValid) {

            String strStartDateMonYear = "", strEndDateMonYear = "";

            try {
                Date parsedStartDate = sdfUrl.parse(sportsSearchModel.getStartDate());
                strStartDateMonYear = sdfPrint.format(parsedStartDate);
                strCheckinDate = sportsSearchModel.getStartDate();
                selcheckindate = parsedStartDate;

                Date parsedEndDate = sdfUrl.parse(sportsSearchModel.getUntilDate());
                strEndDateMonYear = sdfPrint.format(parsedEndDate);
                strCheckoutDate = sportsSearchModel.getUntilDate();
                selCheckoutdate = parsedEndDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String[] fromDate = strStartDateMonYear.split(",");
            setDateToView(tvCheckInDate, tvCheckinDay, tvCheckinMonth, fromDate);

            String[] strEndDate = strEndDateMonYear.split(",");
            setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, strEndDate);

        } else {
            strCheckinDate = sdfUrl.format(currday.getTime());
            strCheckoutDate = sdfUrl.format(minCheckout.getTime());

            sportsSearchModel.setCheckinDate(currday.getTime());
            sportsSearchModel.setCheckoutDate(minCheckout);

            sportsSearchModel.setStartDate(DateToString(currday.getTime(), sdfUrl));
            sportsSearchModel.setUntilDate(DateToString(tomorrow.getTime(), sdfUrl));
        }

        boolean isTeamLocationValid = false;
        boolean isTeamValid = false;

        // A team counts as chosen when the name field for the current language is non-empty:
        // getTeamName for "en", getTeamName_ar for any other language code.
        String teamName = "";
        String teamNameAr = "";
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
            teamName = sportsSearchModel.getTeamName();
        else
            teamNameAr = sportsSearchModel.getTeamName_ar();

        if (!(teamName == null || teamName.equals("")))
            isTeamValid = true;
        else if (!(teamNameAr == null || teamNameAr.equals("")))
            isTeamValid = true;

        // The location follows the same rule with getLocation and getLocation_ar.
        String template = "";
        String templateAr = "";
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
            template = sportsSearchModel.getLocation();
        else
            templateAr = sportsSearchModel.getLocation_ar();

        if (!(template == null || template.equals("")))
            isTeamLocationValid = true;
        else if (!(templateAr == null || templateAr.equals("")))
            isTeamLocationValid = true;


        // searchSports stores names with spaces encoded as "%20", so the English label decodes
        // them, e.g. "Club%20A" becomes "Club A". In the other branch the label shows the Arabic
        // name while strTeamName still takes the stored English form for the query.
        if (isTeamValid) {
            if (PreferenceUtils.getSharedValue(getActivity(), "Language",
                    "en").equals("en")) {
                tvTeamName.setText(sportsSearchModel.getTeamName());
                strTeamName = sportsSearchModel.getTeamName();
                tvTeamName.setText(strTeamName.replaceAll("%20", " "));
            }

            else {
                tvTeamName.setText(sportsSearchModel.getTeamName_ar());
                strTeamName = sportsSearchModel.getTeamName();
            }

            // Restoring the id and type id lets searchSports pass its non-zero id check and send
            // the same searchType without the user choosing the team again.
            intTeamId = sportsSearchModel.getTeamId();
            tvTeamName.setSelected(true);
            strTeamType = sportsSearchModel.getTeamtype();
            intTeamId = sportsSearchModel.getTeamId();
            teamTypeId = sportsSearchModel.getTeamtype();
        }

        // The same restoration for the location: "%20" decoded in the English label, the stored
        // form kept in strSportsLocation, and id and type id put back for the query.
        if (isTeamLocationValid) {
            if (PreferenceUtils.getSharedValue(getActivity(), "Language",
                    "en").equals("en")) {
                tvLocationName.setText(sportsSearchModel.getLocation());
                strSportsLocation = sportsSearchModel.getLocation();
                tvLocationName.setText(strSportsLocation.replaceAll("%20"," "));
            }

            else {
                tvLocationName.setText(sportsSearchModel.getLocation_ar());
                strSportsLocation = sportsSearchModel.getLocation();
            }

            intLocationId = sportsSearchModel.getLocationId();
            tvLocationName.setSelected(true);
            strLocationType = sportsSearchModel.getLocationtype();
            intLocationId = sportsSearchModel.getLocationId();
            Location_typeId = sportsSearchModel.getLocationtype();
        }

    }

    /**
     * Opens a fresh range picker dialog, separate from dialogDate, with tabs for the start and end
     * date; startApply 1 opens on the start tab and 2 on the end tab. Its calendar limits are
     * local: the start tab runs to 366 days ahead and the end tab to 367. Unlike
     * showCheckinDialog, its listeners also write the chosen dates into sportsSearchModel.
     */
    private void showDatePickerWithApply(int startApply) {
        ArrayList<Date> dates = new ArrayList<Date>();
        Calendar tmpCheckout = Calendar.getInstance();
        tmpCheckout.add(Calendar.DAY_OF_YEAR, 366);
        Date nextYearCheckin = tmpCheckout.getTime();

        Calendar tmpEndDate = Calendar.getInstance();
        tmpEndDate.add(Calendar.DAY_OF_YEAR, 367);
        Date nextYearCheckout = tmpEndDate.getTime();

        final Dialog dialogDate = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        dialogDate.setContentView(R.layout.dialog_date_picker);
        TextView tvFrom = ((TextView) dialogDate.findViewById(R.id.tv_from_date));
        tvFrom.setText(getResources().getString(R.string.start_date));
        TextView tvTo = ((TextView) dialogDate.findViewById(R.id.tv_to_date));
        tvTo.setText(getResources().getString(R.string.end_date));

        // Missing dates are filled with today and tomorrow so every StringToDate call below has
        // text to parse.
        if (sportsSearchModel.getStartDate() == null) {
            sportsSearchModel.setStartDate(DateToString(currday.getTime(), sdfUrl));
            sportsSearchModel.setCheckinDate(currday.getTime());
        }
        if (sportsSearchModel.getUntilDate() == null) {
            sportsSearchModel.setUntilDate(DateToString(tomorrow.getTime(), sdfUrl));
            sportsSearchModel.setCheckoutDate(tomorrow.getTime());
        }

        dialogDate.findViewById(R.id.ll_to_date).setVisibility(View.VISIBLE);

        if (startApply == 1) {
            ((TextView) dialogDate.findViewById(R.id.header)).setText(getResources().getString(R.string.checkin_date));
            dialogDate.findViewById(R.id.tv_duration).setVisibility(View.INVISIBLE);
        } else if (startApply == 2) {
            ((TextView) dialogDate.findViewById(R.id.header)).setText(getResources().getString(R.string.checkout_date));
        }

        final LinearLayout llFromDate = (LinearLayout) dialogDate.findViewById(R.id.ll_from_date);
        final LinearLayout llToDate = (LinearLayout) dialogDate.findViewById(R.id.ll_to_date);
        final TextView tvFromDate = (TextView) dialogDate.findViewById(R.id.tv_from);
        TextView tvToDate = (TextView) dialogDate.findViewById(R.id.tv_to);
        final CalendarPickerView calendar = (CalendarPickerView) dialogDate.findViewById(R.id.calendar_view);
        TextView tvApply = (TextView) dialogDate.findViewById(R.id.tv_apply);
        ImageView ivClose = (ImageView) dialogDate
                .findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.cancel();
            }
        });

        // Shows the length of the stored range in days through daysBetween, e.g. a start and until
        // one day apart give 1.
        if (sportsSearchModel.getStartDate() != null && sportsSearchModel.getUntilDate() != null) {
            int duration = daysBetween(StringToDate(sportsSearchModel.getStartDate(), sdfUrl),
                    StringToDate(sportsSearchModel.getUntilDate(), sdfUrl));
            ((TextView) dialogDate.findViewById(R.id.tv_duration)).setText(getResources().getString(R.string.trip_dur) + " "
                    + duration + " " + getResources().getString(R.string.days));
        }

        dialogDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The start date, plus the until date only when it differs, so a single-day range is not
        // handed to the calendar twice; the end-tab handler rebuilds this list itself.
        dates.clear();
        dates.add(StringToDate(sportsSearchModel.getStartDate(), sdfUrl));
        if (!sportsSearchModel.getStartDate().equals(sportsSearchModel.getUntilDate())) {
            dates.add(StringToDate(sportsSearchModel.getUntilDate(), sdfUrl));
        }

        // Picking a start sets the check-in, moves the checkout to the following day, updates the
        // fragment's views and both model strings, then clicks the end tab after 250 ms so the
        // calendar reopens in range mode from the new start.
        final CalendarPickerView.OnDateSelectedListener startDateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                selcheckindate = calendar.getSelectedDate();
                String strCheckIn = sdfPrint.format(date);

                String[] chkInTime = strCheckIn.split(",");
                setDateToView(tvCheckInDate, tvCheckinDay, tvCheckinMonth, chkInTime);

                strCheckinDate = sdfUrl.format(date.getTime());

                sportsSearchModel.setCheckinDate(date);
                Calendar tmpCheckout = Calendar.getInstance();
                tmpCheckout.setTime(calendar.getSelectedDate());
                tmpCheckout.add(Calendar.DAY_OF_YEAR, 1);
                minCheckout = tmpCheckout.getTime();

                sportsSearchModel.setCheckoutDate(minCheckout);
                String strCheckOut = sdfPrint.format(minCheckout);
                String[] chkOutTime = strCheckOut.split(",");
                setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, chkOutTime);
                strCheckoutDate = sdfUrl.format(minCheckout.getTime());

                selCheckoutdate = minCheckout;

                sportsSearchModel.setStartDate(strCheckinDate);
                sportsSearchModel.setUntilDate(strCheckoutDate);

                tvFromDate.setText(sportsSearchModel.getStartDate());

                // move on to picking the end date
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llToDate.performClick();
                    }
                }, 250);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        };

        // In range mode each tap reports a date; this handler takes it as the end, shows it in the
        // fragment and the dialog, stores it as the model's until date and closes the dialog.
        final CalendarPickerView.OnDateSelectedListener checkoutDateSelceted = new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                if(sportsSearchModel.getStartDate()==null)
                    tvFromDate.setText(sportsSearchModel.getStartDate());

                selCheckoutdate = date;

                String strCheckOut = sdfPrint.format(date);
                String[] chkOutTime = strCheckOut.split(",");
                setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, chkOutTime);
                strCheckoutDate = sdfUrl.format(date.getTime());

                sportsSearchModel.setUntilDate(strCheckoutDate);

                tvToDate.setText(sportsSearchModel.getUntilDate());

                dialogDate.dismiss();

                String strTripDuration = getResources().getString(R.string.trip_dur);
                int days = CommonFunctions.getDaysBetween(selcheckindate, selCheckoutdate);
                String strNights = getResources().getString(R.string.days);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        };

        // The calendar is initialised only in these tab handlers, so each tab click rebuilds it
        // for its mode and moves the highlight bar under the active tab.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_from_date:
                        // The start tab lets any single day from now up to the local 366-day limit
                        // be picked, with the stored start preselected.
                        final CalendarPickerView.FluentInitializer fluentFrom = calendar.init(currday.getTime(), nextYearCheckin, new Locale(lang))
                                .inMode(CalendarPickerView.SelectionMode.SINGLE);
                        fluentFrom.withSelectedDate(StringToDate(sportsSearchModel.getStartDate(), sdfUrl));
                        calendar.setOnDateSelectedListener(startDateSelectedListener);

                        dialogDate.findViewById(R.id.tv_duration).setVisibility(View.INVISIBLE);
                        llToDate.setBackgroundResource(android.R.color.transparent);

                        dialogDate.findViewById(R.id.v_from).setBackgroundResource(R.color.theme_sports);
                        dialogDate.findViewById(R.id.v_to).setBackgroundResource(R.color.transparent);

                        int duration = daysBetween(StringToDate(sportsSearchModel.getStartDate(), sdfUrl),
                                StringToDate(sportsSearchModel.getUntilDate(), sdfUrl));
                        ((TextView) dialogDate.findViewById(R.id.tv_duration)).setText(getResources().getString(R.string.trip_dur) + " "
                                + duration + " " + getResources().getString(R.string.days));
                        break;

                    // The end tab opens a range calendar that begins at the stored start, so no
                    // end before the start can be picked. The until date is preselected only when
                    // it differs from the start and the dialog was opened on the end tab, so after
                    // a fresh start pick only the start is highlighted.
                    case R.id.ll_to_date:
                        dates.clear();
                        dates.add(StringToDate(sportsSearchModel.getStartDate(), sdfUrl));
                        if (!sportsSearchModel.getStartDate().equals(sportsSearchModel.getUntilDate()))
                            if (startApply == 2)
                                dates.add(StringToDate(sportsSearchModel.getUntilDate(), sdfUrl));
                        CalendarPickerView.FluentInitializer fluentFluent = calendar
                                .init(StringToDate(sportsSearchModel.getStartDate(), sdfUrl), nextYearCheckout, new Locale(lang))
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSelectedDates(dates);
                        calendar.setOnDateSelectedListener(checkoutDateSelceted);

                        dialogDate.findViewById(R.id.v_from).setBackgroundResource(R.color.transparent);
                        dialogDate.findViewById(R.id.v_to).setBackgroundResource(R.color.theme_sports);
                        break;
                }
            }
        };

        llFromDate.setOnClickListener(onClickListener);
        llToDate.setOnClickListener(onClickListener);

        // Apply only closes the dialog; the date listeners have already stored every choice.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });

        dialogDate.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {

            }
        });
        tvFromDate.setText(getHeaderDateyearFormat(
                StringToDate(sportsSearchModel.getStartDate(), sdfUrl)));

        // The dialog is shown first and the click then runs the tab handler, which is where the
        // calendar's range and selection are set.
        dialogDate.show();
        switch (startApply) {
            case 1:
                llFromDate.performClick();
                break;

            case 2:
                llToDate.performClick();
                break;
        }
    }


    /**
     * Builds a new English "dd MMM yyyy" formatter on each call, the same pattern as sdfUrl.
     */
    public static String getHeaderDateyearFormat(Date date) {
        SimpleDateFormat formatAr = new SimpleDateFormat("dd MMM yyyy",
                new Locale("en"));
        return formatAr.format(date);

    }
    /**
     * Like getHeaderDateyearFormat but without the year.
     */
    public static String getHeaderDateFormat(Date date) {
        SimpleDateFormat formatAr = new SimpleDateFormat("dd MMM",
                new Locale("en"));
        return formatAr.format(date);

    }
    /**
     * Whole days between two instants. Each instant's zone offset is added so a daylight-saving
     * change does not cut a day: two local midnights 23 hours apart across a spring change differ
     * by 1 hour in offset, giving 24 hours and 1 day instead of 0. The conversion truncates, so 47
     * hours gives 1.
     */
    public int daysBetween(Date earlierDate, Date laterDate) {
        TimeZone tz = TimeZone.getDefault();
        long diffInMillisec = laterDate.getTime() - earlierDate.getTime()
                + tz.getOffset(laterDate.getTime()) - tz.getOffset(earlierDate.getTime());
        return (int) TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS);
    }

    public String DateToString(Date dateTime, SimpleDateFormat sdf) {
        String result = "";
        result = sdf.format(dateTime);
        return result;
    }

    /**
     * Returns null when the text does not match the pattern, after printing the error; a null
     * string makes SimpleDateFormat.parse throw NullPointerException, which is not caught here.
     */
    public Date StringToDate(String date, SimpleDateFormat sdf) {
        Date result = null;
        try {
            result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses and re-formats with the same pattern, so leniently parsed text comes back in the
     * exact pattern; returns an empty string when parsing fails.
     */
    public String StringToString(String date, SimpleDateFormat sdf) {
        String strResult;
        Date result = null;
        try {
            result = sdf.parse(date);
            strResult = sdf.format(result);
        } catch (ParseException e) {
            strResult = "";
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * Opens dialogDate as a single-day check-in picker starting today. After a pick it moves the
     * checkout to the following day and, 250 ms later, opens showCheckoutDialog on the same
     * dialog. It updates only the fragment's fields and views, which searchSports later copies
     * into the model.
     */
    public void showCheckinDialog() {

        final CalendarPickerView calendar = (CalendarPickerView) dialogDate.findViewById(R.id.calendar_view);
        // When the current check-in lies on or after the day of the usual limit, the limit moves
        // to one day past the check-in so the preselected date stays inside the calendar's range.
        Date maxCheckin = nextYearCheckin;
        if (!selcheckindate.before(getZeroTimeDate(maxCheckin))) {
            Calendar tmpMax = Calendar.getInstance();
            tmpMax.setTime(selcheckindate);
            tmpMax.add(Calendar.DAY_OF_YEAR, 1);
            maxCheckin = tmpMax.getTime();
        }
        calendar.init(currday.getTime(), maxCheckin, new Locale(lang))
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(selcheckindate);

        ((TextView) dialogDate.findViewById(R.id.header)).setText(getResources().getString(R.string.checkin_date));
        dialogDate.findViewById(R.id.header).setVisibility(View.VISIBLE);

        dialogDate.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });

        // Parses the model's stored range into date1Check and date2Check; a parse failure leaves
        // their earlier values.
        if (sportsSearchModel.getStartDate() != null && sportsSearchModel.getUntilDate() != null) {
            try {
                date1Check = sdfUrl.parse(sportsSearchModel.getStartDate());
                date2Check = sdfUrl.parse(sportsSearchModel.getUntilDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String strTripDuration = getResources().getString(R.string.trip_dur);
            int days = CommonFunctions.getDaysBetween(date1Check, date2Check);
            String strNights = getResources().getString(R.string.days);

        }

        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                // In single mode the calendar's selected date is the tapped date.
                selcheckindate = calendar.getSelectedDate();
                String strCheckIn = sdfPrint.format(date);

                String[] chkInTime = strCheckIn.split(",");
                setDateToView(tvCheckInDate, tvCheckinDay, tvCheckinMonth, chkInTime);

                strCheckinDate = sdfUrl.format(date.getTime());

                Calendar tmpCheckout = Calendar.getInstance();
                tmpCheckout.setTime(calendar.getSelectedDate());
                tmpCheckout.add(Calendar.DAY_OF_YEAR, 1);
                minCheckout = tmpCheckout.getTime();

                String strCheckOut = sdfPrint.format(minCheckout);
                String[] chkOutTime = strCheckOut.split(",");
                setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, chkOutTime);
                strCheckoutDate = sdfUrl.format(minCheckout.getTime());

                selCheckoutdate = minCheckout;

                dialogDate.dismiss();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCheckoutDialog(false);
                    }
                }, 250);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        dialogDate.show();
    }

    /**
     * Opens dialogDate in multiple-selection mode starting at the check-in, with check-in and
     * checkout preselected, so no day before the check-in can be picked.
     */
    public void showCheckoutDialog(boolean isCheckout) {

        dates.clear();
        dates.add(selcheckindate);
        dates.add(selCheckoutdate);

        final CalendarPickerView calendar = (CalendarPickerView) dialogDate.findViewById(R.id.calendar_view);
        ((TextView) dialogDate.findViewById(R.id.header)).setText(getResources().getString(R.string.checkout_date));
        calendar.init(selcheckindate, nextYearCheckout, new Locale(lang))
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(dates);

        if (sportsSearchModel.getStartDate() != null && sportsSearchModel.getUntilDate() != null) {
            String strTripDuration = getResources().getString(R.string.trip_dur);
            int days = CommonFunctions.getDaysBetween(selcheckindate, selCheckoutdate);
            String strNights = getResources().getString(R.string.days);
        } else {
            String strTrip = sportsSearchModel.getUntilDate();
        }

        dialogDate.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });

        // A tap on a new day selects it and makes it the checkout. A tap on an already highlighted
        // day unselects it, and onDateUnselected still makes that day the checkout; both paths
        // close the dialog.
        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                selCheckoutdate = date;

                String strCheckOut = sdfPrint.format(date);
                String[] chkOutTime = strCheckOut.split(",");
                setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, chkOutTime);
                strCheckoutDate = sdfUrl.format(date.getTime());
                dialogDate.dismiss();

                String strTripDuration = getResources().getString(R.string.trip_dur);
                int days = CommonFunctions.getDaysBetween(selcheckindate, selCheckoutdate);
                String strNights = getResources().getString(R.string.days);
            }

            @Override
            public void onDateUnselected(Date date) {
                selCheckoutdate = date;

                String strCheckOut = sdfPrint.format(date);
                String[] chkOutTime = strCheckOut.split(",");
                setDateToView(tvCheckOutDate, tvCheckOutDay, tvCheckOutMonth, chkOutTime);
                strCheckoutDate = sdfUrl.format(date.getTime());
                dialogDate.dismiss();
            }
        });
        dialogDate.show();
    }



    /**
     * Opens the suggestion dialog for typing a team name, with the input cleared, the hint set and
     * the soft keyboard forced open.
     */
    public void showTeamDialog() {
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.select_team_sports_nane);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Once an entry is chosen the keyboard is hidden and the entry's text, now in the
                // input, is split back into name, type and id.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                // entries look like "name\n ~ type\n , id"
                String strTeam = actSuggestion.getText().toString();
                String[] strTeamName1 = strTeam.split("~");
                String strTeamName = strTeamName1[0];
                SportsFragment.this.strTeamName = strTeamName.replace(" ","");
                SportsFragment.this.strTeamName = SportsFragment.this.strTeamName.replace("\n","");
                tvTeamName.setText(strTeamName1[0].replace(" ",""));
                if(!tvTeamName.getText().toString().equalsIgnoreCase("")){
                    tvTeamName.setSelected(true);
                }

                // Worked through an entry: the part after "~" reads like " Sports\n  , 12";
                // splitting on "," gives the type before the comma, stripped of newlines and
                // spaces to "Sports", and the id after it, stripped of spaces and parsed to 12. A
                // non-numeric id throws NumberFormatException.
                String strTeamType = strTeamName1[1];
                String[] strTeamType1=strTeamType.split(",");
                SportsFragment.this.strTeamType = strTeamType1[0].replace("\n", "");
                SportsFragment.this.strTeamType = SportsFragment.this.strTeamType.replace(" ","");
                String strTeamid =  strTeamType1[1];
                intTeamId = Integer.parseInt(strTeamid.replace(" ",""));
                dialogSuggestion.dismiss();
            }
        };

        // Removing the previous watcher keeps a reopened dialog from running several filters on
        // each keystroke.
        if (suggestionWatcher != null)
            actSuggestion.removeTextChangedListener(suggestionWatcher);
        suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Case-insensitive substring match over every team entry on each change, so an
                // empty input matches all; the no-match label appears only when nothing matches,
                // and a new adapter is set each time.
                String value = charSequence.toString().toLowerCase();
                ArrayList<String> currentPredictionList = new ArrayList<String>();

                for (String itemString : arrayTeam) {
                    if (itemString.toLowerCase().contains(value))
                    {
                        currentPredictionList.add(itemString);
                    }
                }

                if (currentPredictionList.size() == 0){
                    if(tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                }
                else {
                    if(tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>
                        (
                                getActivity(),
                                R.layout.tv_autocomplete,
                                currentPredictionList
                        );

                actSuggestion.setAdapter(mArrayAdapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        actSuggestion.addTextChangedListener(suggestionWatcher);
        actSuggestion.setOnItemClickListener(onItemClickListener);
        dialogSuggestion.show();
    }

    /**
     * Runs on backMethod's worker thread. Reads both asset files whole into strings, then parses
     * the "SportsClass" array into arrayTeam and the "Locations" array into arrayLocation, each
     * entry formatted as caption, type name and id on three lines.
     */
    private void loadAssets() {

        // If either file fails to open, its stream stays null, building its reader below throws,
        // and the catch-all is reached before the lists are created.
        InputStream is = null, in = null;
        try {
            is = assetManager.open("SportsSearch.json");
            in = assetManager.open("SportsLocationSearch.json");
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedReader reader1 = null, reader2 = null;

        try {

            reader1 = new BufferedReader(new InputStreamReader(is));
            reader2 = new BufferedReader(new InputStreamReader(in));

            StringBuilder buf = new StringBuilder();
            StringBuilder buf2 = new StringBuilder();
            String str;
            while ((str = reader1.readLine()) != null) {
                buf.append(str);
            }
            while ((str = reader2.readLine()) != null) {
                buf2.append(str);
            }
            String strjsonArray = buf.toString();
            String strLocation = buf2.toString();

            // The lists are created only after both files were read in full, so a read failure
            // leaves them as they were.
            arrayTeam = new ArrayList<String>();
            arrayLocation = new ArrayList<String>();

            if (strjsonArray != null) {
                JSONObject json = new JSONObject(strjsonArray);
                JSONArray arrayJsonObject = json.getJSONArray("SportsClass");
                for (int i = 0; i < arrayJsonObject.length(); i++) {
                    JSONObject jsonObject = arrayJsonObject.getJSONObject(i);
                    // Each SearchType branch appends the same three-line form; getSearchType turns
                    // the number into its name.
                    if(jsonObject.getInt("SearchType") == 1){
                        arrayTeam.add(jsonObject.getString("Caption") +
                                "\n     ~ " + getSearchType(jsonObject.getInt("SearchType")) +
                                "\n" + "  , " + jsonObject.getString("Id"));
                    }
                    else if(jsonObject.getInt("SearchType") == 2){
                        arrayTeam.add(jsonObject.getString("Caption") +
                                "\n     ~ " + getSearchType(jsonObject.getInt("SearchType")) +
                                "\n" + "  , " + jsonObject.getString("Id"));
                    }
                    else{
                        arrayTeam.add(jsonObject.getString("Caption") +
                                "\n     ~ " + getSearchType(jsonObject.getInt("SearchType")) +
                                "\n" + "  , " + jsonObject.getString("Id"));
                    }

                }
            }
            if (strLocation != null) {
                JSONObject jsonLocation = new JSONObject(strLocation);
                JSONArray jArray = jsonLocation.getJSONArray("Locations");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj2 = jArray.getJSONObject(i);
                    // LocationType goes through getLocationType, which maps only 4 to 6; any other
                    // value throws inside the loop, and the catch-all ends loading with the
                    // entries added so far.
                    arrayLocation.add(jObj2.getString("LocationName") +
                            "\n      ~ " + getLocationType(jObj2.getInt("LocationType")) +
                            "\n" + " , " + jObj2.getString("LocationId"));
                }

            }

            is.close();
            in.close();
            reader1.close();
            reader2.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader1 != null) {
                try {
                    reader1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps 1 to "Sports", 2 to "Competitior" and 3 to "Tournament"; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getSearchType(int i) {
        String strType = "";
        strType = new String[]{"Sports","Competitior","Tournament"}[i - 1];
        return strType;
    }

    /**
     * Maps 4 to "Countries", 5 to "Cities" and 6 to "Stadiums"; the index is shifted by 4, so
     * other values throw ArrayIndexOutOfBoundsException.
     */
    private String getLocationType(int i) {
        String strType = "";
        strType = new String[]{"Countries","Cities","Stadiums"}[i - 4];
        return strType;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlChekIn:
                showCheckinDialog();
                break;
            case R.id.rlCheckOut:
                // The checkout panel opens the checkout picker directly, without going through
                // check-in.
                showCheckoutDialog(true);
                break;
            case R.id.tvSearch:
                searchSports();
                break;
            case R.id.tvTeam:
                // The team is chosen on the SportsEntitySearch screen; its result comes back to
                // onActivityResult under REQUEST_ENTITY.
                Intent intent = new Intent(getActivity(), SportsEntitySearch.class);
                intent.putExtra("hint",getResources().getString(R.string.search_sports));
                intent.putExtra("type","REQUEST_ENTITY");
                startActivityForResult(intent,REQUEST_ENTITY);

                break;
            case R.id.tvLocation:
                // The location is cleared before the search opens, its id and type with its text,
                // so backing out of the search leaves no place to search by.
                tvLocationName.setText("");
                strSportsLocationTemp = "";
                strSportsLocation="";
                intLocationId = 0;
                Location_typeId = "";

                // The location result comes back under REQUEST_CITY, and a non-empty label there
                // opens the range picker on its start tab.
                Intent intentLocation = new Intent(getActivity(), SportsEntitySearch.class);
                intentLocation.putExtra("hint",getResources().getString(R.string.search_location));
                intentLocation.putExtra("type","REQUEST_CITY");
                startActivityForResult(intentLocation,REQUEST_CITY);

                break;

        }

    }

    /**
     * Checks connectivity and requires a team or location id, then builds the query from the
     * fields, stores the same values in the model, caches it, and opens SportsResultActivity with
     * the query, the dates and a display label.
     */
    public void searchSports() {

        if (mCommonFunctions.isConnectingToInternet())
        {
            if (intTeamId == 0 && intLocationId == 0)
                showAlert(getActivity().getResources().getString(R.string.error_msg_sports));

            else {
                // Type ids chosen on the search screen, or restored from the cache, become the
                // query's searchType and locsearchtype.
                Teamtype = teamTypeId;
                Locatiopntype = Location_typeId;

                if (strTeamName != null) {

                    // Types is the display label for the results screen: the team name with "%20"
                    // turned into spaces and newlines removed.
                    Types = strTeamName.replaceAll("%20"," ").replaceAll("\n","");

                    // The query copy encodes spaces as "%20", e.g. "Club A" becomes "Club%20A";
                    // the same form is stored in the model, which setViewData decodes.
                    StrTeamNametemp = strTeamName.replace(" ", "%20");
                    StrTeamNametemp = StrTeamNametemp.replaceAll("\n","");
                } else {
                    StrTeamNametemp = "";
                    Types = "";
                }

                if (strSportsLocation != null)
                {
                    strSportsLocationTemp = strSportsLocation.replace(" ","%20");
                    strSportsLocationTemp = strSportsLocationTemp.replaceAll("\n","");
                }
                else
                    strSportsLocationTemp = "";

                if (strTeamName != null && strSportsLocation != null)
                {
                    String Type = strTeamName.replaceAll("%20","").replaceAll("\n","");
                    Types = Type;
                }

                // With a team id of 12 and no location, the query holds "sportsid=12", an empty
                // "LocID=" and an empty "SportsLocation=". Dates go out as dd/MM/yyyy through
                // parseDate, the currency is fixed and Culture comes from CommonFunctions.lang.
                String strNewSearchURL = "searchType=" + Teamtype +"&sportsid="+ intTeamId +
                        "&sportsEntity="+ StrTeamNametemp + "&locsearchtype=" + Locatiopntype
                        + "&LocID=" + (intLocationId == 0 ? "" : intLocationId)+ "&SportsLocation="
                        + strSportsLocationTemp + "&currency=" + "KWD" +
                        "&FromDate=" + (parseDate(strCheckinDate)) + "&ToDate="
                        + (parseDate(strCheckoutDate)) + "&Culture=" + CommonFunctions.lang;

                // Any newline or space still in the query is removed, so names must already be
                // "%20"-encoded by this point.
                strNewSearchURL = strNewSearchURL.replaceAll("\n","");
                strNewSearchURL = strNewSearchURL.replaceAll(" ","");

                System.out.println("strCheckinDate---"+strCheckinDate+", strCheckoutDate----"+strCheckoutDate);

                // The model gets the values just sent, names in their "%20" form, so
                // getCachedModel can rebuild the form next time; only with Arabic selected are the
                // shown labels stored as the Arabic names.
                sportsSearchModel.setTeamId(intTeamId);
                CommonFunctions.strTeamId = intTeamId;
                sportsSearchModel.setLocationId(intLocationId);
                sportsSearchModel.setStartDate(strCheckinDate);
                sportsSearchModel.setUntilDate(strCheckoutDate);
                sportsSearchModel.setTeamName(StrTeamNametemp);
                sportsSearchModel.setLocation(strSportsLocationTemp);
                sportsSearchModel.setTeamtype(Teamtype);
                sportsSearchModel.setLocationtype(Locatiopntype);

                if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("ar")) {
                    sportsSearchModel.setTeamName_ar(tvTeamName.getText().toString());
                    sportsSearchModel.setLocation_ar(tvLocationName.getText().toString());
                }
                cacheSearchModel(sportsSearchModel);

                try {
                    // Removes anything stored under "Recent_Pax_Data_Sports", so nothing saved
                    // there for an earlier search is carried over.
                    InternalStorage.DeleteFile(getActivity().getApplicationContext(), "Recent_Pax_Data_Sports");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                header.put("Team or Match", sportsSearchModel.getTeamName());
                header.put("Location", sportsSearchModel.getLocation());
                header.put("Start Date", sportsSearchModel.getCheckinDate());
                header.put("End date", minCheckout);

                // A chosen location is added to the label after a comma, e.g. team "Team" and
                // location "Town" give "Team,Town"; with no team the label is the location alone.
                if (!strSportsLocationTemp.equalsIgnoreCase("") || !strSportsLocationTemp.isEmpty())
                {
                    if (Types.equalsIgnoreCase("")){
                        Types = strSportsLocationTemp;
                    }else {
                        Types = Types +","+strSportsLocationTemp;
                    }
                }

                // SportsResultActivity gets the query, both dates in dd/MM/yyyy, the label and the
                // model itself.
                Intent i = new Intent(getActivity(), SportsResultActivity.class);
                i.putExtra("url",strNewSearchURL);
                i.putExtra("start_date",parseDate(strCheckinDate));
                i.putExtra("end_date",parseDate(strCheckoutDate));
                i.putExtra("type",Types);
                i.putExtra("sportsSearchModel",sportsSearchModel);
                startActivity(i);
            }

        } else {
            noInternetAlert();
        }
    }

    /**
     * The settings button opens the system wireless settings; cancel just closes the alert.
     */
    public void noInternetAlert() {
        AlertDialog.Builder aleBuilder = new AlertDialog.Builder(getActivity());
        aleBuilder.setTitle(getResources().getString(R.string.error_no_internet_title));
        aleBuilder.setMessage(getResources().getString(R.string.error_no_internet_msg));
        aleBuilder.setPositiveButton(getResources().getString(R.string.error_no_internet_settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        aleBuilder.setNegativeButton(getResources().getString(R.string.error_no_internet_cancel), null);
        aleBuilder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Converts "dd MMM yyyy" text to "dd/MM/yyyy", e.g. a month part "Jun" becomes "06" with day
     * and year kept; returns null when the text does not parse.
     */
    public String parseDate(String strDate) {
        SimpleDateFormat ifFormat = sdfUrl;
        SimpleDateFormat ofFormat = sdf_for_Url;
        String strNewDate=null;
        try {
            strNewDate = ofFormat.format(ifFormat.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }

    public void showAlert(String strMessage){
        String strTitle = getResources().getString(R.string.app_name);
        AlertDialog.Builder aleBuilder = new AlertDialog.Builder(getActivity());
        aleBuilder.setTitle(strTitle);
        aleBuilder.setMessage(strMessage);
        aleBuilder.setPositiveButton(getResources().getString(R.string.ok), null);
        aleBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing result intent, or any result other than RESULT_OK, changes nothing; for the
        // location that leaves it as cleared by onClick.
        if (data == null)
            return;

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ENTITY: // after getting autosuggestion
                    // The name from "Entity_name" is kept for the query, while the label comes
                    // from the "source" JSON: "caption" for English, "captionarabic" otherwise. If
                    // that JSON fails to parse the label keeps its previous text, yet the id and
                    // types below are still taken.
                    strTeamName = data.getStringExtra("Entity_name");
                    String ARATeam = data.getStringExtra("source");
                    try {
                        JSONObject object = new JSONObject(ARATeam);
                        if (PreferenceUtils.getSharedValue(getActivity(), "Language",
                                "en").equalsIgnoreCase("en"))
                            tvTeamName.setText(object.getString("caption"));
                        else
                            tvTeamName.setText(object.getString("captionarabic"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tvTeamName.setSelected(true);
                    teamId = data.getStringExtra("Entity_Id");
                    // "Entity_Id" must be numeric; otherwise Integer.parseInt throws
                    // NumberFormatException, which is not caught here.
                    intTeamId = Integer.parseInt(teamId);
                    strTeamType = data.getStringExtra("Entity_Type");
                    teamTypeId = data.getStringExtra("Entity_TypeId");
                    break;
                case REQUEST_CITY: // after getting autosuggestion
                    strSportsLocation = data.getStringExtra("Entity_name");
                    String ARALocation = data.getStringExtra("source");
                    try {
                        JSONObject object = new JSONObject(ARALocation);
                        if (PreferenceUtils.getSharedValue(getActivity(), "Language",
                                "en").equalsIgnoreCase("en"))
                            tvLocationName.setText(object.getString("caption"));
                        else
                            tvLocationName.setText(object.getString("captionarabic"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tvLocationName.setSelected(true);
                    intLocationId = Integer.parseInt(data.getStringExtra("Entity_Id"));
                    strLocationType = data.getStringExtra("Entity_Type");
                    Location_typeId = data.getStringExtra("Entity_TypeId");
                    // Once a location is shown the range picker opens on its start tab; the label
                    // was cleared in onClick, so a failed "source" parse leaves it empty and skips
                    // the picker.
                    if (!tvLocationName.getText().toString().equalsIgnoreCase("")) {
                        showDatePickerWithApply(1);
                    }
                    break;

            }
        }
    }

    /**
     * Shows the loader on the main thread, reads the assets on a worker thread, then back on the
     * main thread restores the cached search and hides the loader; getCachedModel touches views,
     * so it runs in onPostExecute and not in doInBackground.
     */
    public class backMethod extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!dialogProgressLoader.isShowing())
                dialogProgressLoader.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadAssets();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            getCachedModel();
            if (dialogProgressLoader.isShowing())
                dialogProgressLoader.dismiss();
        }
    }
}
