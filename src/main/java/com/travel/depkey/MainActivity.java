/*
 * Hosts one of three search screens (flight, hotel or sports) in a single container, chosen by the
 * "Fragment" intent extra, and offers a side drawer that lists saved flight searches. onCreate
 * reads the extra through getIntentValues, which also tints the status bar and sets the theme. It
 * then maps the name to an index, and loadFragment swaps in the matching fragment before
 * loadHeader paints the header. For flights, apiList is shared: the same list object is handed to
 * FlightFragment, filled by onApiListComplete and attached to each result intent started from the
 * history drawer. The drawer rows are rebuilt from internal storage each time the drawer opens.
 */
package com.travel.depkey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.travel.depkey.Sports.fragment.SportsFragment;
import com.travel.depkey.flight.activity.FlightResultActivity;
import com.travel.depkey.flight.fragment.FlightFragment;
import com.travel.depkey.flight.fragment.MulticityFragment;
import com.travel.depkey.flight.fragment.RoundtripFragment;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.flight.support.ApiList;
import com.travel.depkey.hotel.HotelFragment;
import com.travel.depkey.notification.NotificationActivity;
import com.travel.depkey.utilities.InternalStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity implements ApiList.ApiListInterface {
    /**
     * Index of the screen to load: 0 is flight, 1 hotel and 2 sports. It stays 0 when the extra
     * matches none of the names, so flight is the fallback.
     */
    int position = 0;
    String fragmentName;
    private DrawerLayout mDrawerLayout;
    Window window;
    /**
     * Flight API identifiers as decimal strings. This one instance is passed by reference to
     * FlightFragment and read when a history row is tapped, so entries added later by
     * onApiListComplete are seen by the fragment, and each result intent carries what the list
     * holds at tap time.
     */
    ArrayList<String> apiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*Loading locale*/
        SplashActivity.loadLocale(this);
        setContentView(R.layout.activity_main);
        window = getWindow();

        // Translucent status must be cleared and system-bar background drawing enabled, otherwise
        // the colour set later by setStatusBarColor in getIntentValues is not drawn. window must
        // be assigned before getIntentValues runs, since that method uses it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        /*
         * Handling Notification link
         * */
        if(getIntent().getBooleanExtra("fromNotificaton",false)){
            String notificationLink = getIntent().getStringExtra("notifyLink");
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("notifyLink",notificationLink);
            startActivity(intent);
        }

        // Must run before the switch: it replaces a missing extra with an empty string, so the
        // switch never receives null, which would throw.
        getIntentValues();

        // An empty or unknown name matches no case and leaves position at 0.
        switch (fragmentName) {
            case "Flight" :
                position = 0;
                break;
            case "Hotel" :
                position = 1;
                break;
            case "Sports" :
                position = 2;
                break;
        }

        // These views are looked up once here because onBackPressed, onSearchClick and the history
        // row clicks all rely on them.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        ll_previous_search = findViewById(R.id.ll_previous_search);
        ll_previous_data_holder = findViewById(R.id.ll_previous_data_holder);
        iv_search_history = findViewById(R.id.iv_search_history);

        iv_search_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });

        loadFragment(position);
    }

    /**
     * Launches this activity without a "Fragment" extra, so it opens on the flight screen with the
     * flight status colour and the layout's default header. With clearStack set, the new task
     * replaces any existing back stack.
     */
    public static void start(Context context, boolean clearStack) {
        Intent intent = new Intent(context, MainActivity.class);
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Tag under which loadFragment registers the current fragment in the container.
     */
    String CURRENT_TAG;
    Fragment fragment = null;

    @Override
    public void onBackPressed() {
        try {
            // Back first closes the history drawer if it is open; otherwise the activity finishes,
            // since no fragment back stack is kept to pop.
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(ll_previous_search)) {
                mDrawerLayout.closeDrawer(ll_previous_search);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LinearLayout ll_previous_search,ll_previous_data_holder;
    ImageView iv_search_history;

    /**
     * Toggles the history drawer. On opening, the old rows are removed before getSearchHistory
     * adds fresh ones; otherwise each opening would append duplicates.
     */
    public void onSearchClick() {
        if (mDrawerLayout.isDrawerOpen(ll_previous_search)) {
            mDrawerLayout.closeDrawer(ll_previous_search);
        } else {
            ll_previous_data_holder.removeAllViews();
            getSearchHistory();
            mDrawerLayout.openDrawer(ll_previous_search);
        }
    }

    /**
     * Reads the fragment name from the intent and applies its theme
     */
    private void getIntentValues() {
        fragmentName = getIntent().getStringExtra("Fragment");
        if (fragmentName == null) fragmentName = "";

        // Each known name gets its own status colour and theme. An empty or unknown name only gets
        // the flight colour and keeps the default theme.
        if (fragmentName.equals("Flight")){
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.theme_flight));
            setTheme(R.style.AppThemeCustomFlight);
        }
        else if (fragmentName.equals("Hotel")){
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.theme_hotel));
            setTheme(R.style.AppThemeCustomHotel);
        }
        else if (fragmentName.equals("Sports")){
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.theme_sports));
            setTheme(R.style.SportsTheme);
        }
        else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.theme_flight));
        }
    }

    /**
     * Builds one drawer row per saved FlightSearchModel read from internal storage under
     * "Search_history". If the read throws, the empty list created here is kept and no rows are
     * added.
     */
    private void getSearchHistory() {
        ArrayList<FlightSearchModel> flightSearchModels = new ArrayList<>();
        try {
            flightSearchModels = (ArrayList<FlightSearchModel>) InternalStorage.readObject(getApplicationContext(), "Search_history");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (flightSearchModels.size() > 0) {
            for (FlightSearchModel flightSearchModel : flightSearchModels) {
                View child = getLayoutInflater().inflate(R.layout.previous_search_item, null);
                TextView tv_history_departure = (TextView) child.findViewById(R.id.tv_history_departure);
                TextView tv_history_arrival = (TextView) child.findViewById(R.id.tv_history_arrival);
                TextView tv_history_date = (TextView) child.findViewById(R.id.tv_history_date);
                TextView tv_history_passenger = (TextView) child.findViewById(R.id.tv_history_passenger);
                TextView tv_history_class = (TextView) child.findViewById(R.id.tv_history_class);
                // The model is stored as the row's tag so the click handler can read back which
                // search was tapped.
                child.setTag(flightSearchModel);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDrawerLayout.isDrawerOpen(ll_previous_search)) {
                            mDrawerLayout.closeDrawer(ll_previous_search);
                        }
                        FlightSearchModel flightSearchModel = (FlightSearchModel) v.getTag();

                        Intent intent = new Intent(getApplicationContext(), FlightResultActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("SEARCH_MODEL", flightSearchModel);
                        intent.putStringArrayListExtra("APILIST", apiList);
                        // Multicity searches get their URL from MulticityFragment; round-trip
                        // searches and every other trip type use RoundtripFragment's builder.
                        if (flightSearchModel.getTripType() == FlightConstants.MULTICITY) {
                            String url = MulticityFragment.prepareUrl(flightSearchModel);
                            intent.putExtra("url", url);
                        } else {
                            String url = RoundtripFragment.prepareUrl(flightSearchModel);
                            intent.putExtra("url", url);
                        }
                        startActivity(intent);
                    }
                });
                // Each trip type keeps its passenger counts and class in separate fields, so the
                // text is read from the set matching the type. The passenger text starts with
                // adults and appends children and infants only when above zero. For example, 2
                // adults, 1 child and 0 infants gives "2 <adult> 1 <child>".
                if (flightSearchModel.getTripType() == FlightConstants.ROUNDTRIP) {
                    tv_history_departure.setText(flightSearchModel.getDepartureAirportCity() + "(" + flightSearchModel.getDepartureAirportCode() + ")");
                    tv_history_arrival.setText(flightSearchModel.getReturnAirportCity() + "(" + flightSearchModel.getReturnAirportCode() + ")");
                    // A round trip shows both dates, outbound then return, separated by " - ".
                    tv_history_date.setText(getDateString(flightSearchModel.getDepartureDateString() ) + " - " + getDateString(flightSearchModel.getReturnDateString()));
                    tv_history_passenger.setText(flightSearchModel.getAdultCount() + " " + getResources().getString(R.string.adult));
                    if (flightSearchModel.getChildCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getChildCount() + " " + getResources().getString(R.string.child));

                    if (flightSearchModel.getInfantCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getInfantCount() + " " + getResources().getString(R.string.infant));

                    tv_history_class.setText(flightSearchModel.getFlightClass());

                } else if (flightSearchModel.getTripType() == FlightConstants.MULTICITY) {
                    // Multicity lists every leg in the departure view, so the arrival view is
                    // hidden.
                    setMulticityDeparture(flightSearchModel, tv_history_departure);

                    tv_history_arrival.setVisibility(View.GONE);
                    setMulticityDate(flightSearchModel, tv_history_date);

                    tv_history_passenger.setText(flightSearchModel.getMultiAdultCount() + " " + getResources().getString(R.string.adult));
                    if (flightSearchModel.getMultiChildCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getMultiChildCount() + " " + getResources().getString(R.string.child));

                    if (flightSearchModel.getMultiInfantCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getMultiInfantCount() + " " + getResources().getString(R.string.infant));

                    tv_history_class.setText(flightSearchModel.getFlightClassMulti());

                } else {
                    // Any other trip type is shown with a single outbound date and the one-way
                    // passenger counts and class.
                    tv_history_departure.setText(flightSearchModel.getDepartureAirportCity() + "(" + flightSearchModel.getDepartureAirportCode() + ")");
                    tv_history_arrival.setText(flightSearchModel.getReturnAirportCity() + "(" + flightSearchModel.getReturnAirportCode() + ")");
                    tv_history_date.setText(getDateString(flightSearchModel.getDepartureDateString() ));
                    tv_history_passenger.setText(flightSearchModel.getOneway_adultCount() + " " + getResources().getString(R.string.adult));
                    if (flightSearchModel.getOneway_childCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getOneway_childCount() + " " + getResources().getString(R.string.child));

                    if (flightSearchModel.getOneway_infantCount() > 0)
                        tv_history_passenger.setText(tv_history_passenger.getText().toString() + " " + flightSearchModel.getOneway_infantCount() + " " + getResources().getString(R.string.infant));

                    tv_history_class.setText(flightSearchModel.getOnewayClass());

                }

                ll_previous_data_holder.addView(child);
            }
        }
    }

    /**
     *Date formatting
     * */
    private String getDateString(String dateString){
        // Reformats a stored date from the weekday, month abbreviation, day, year pattern to day,
        // month abbreviation, year, dropping the weekday. Both formats use English, so the stored
        // month and day names parse whatever the device locale is.
        SimpleDateFormat input = new SimpleDateFormat("EEE, MMM dd yyyy", new Locale("en"));
        SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy", new Locale("en"));
        Date date_from = null;
        try {
            date_from = input.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output.format(date_from);
    }

    private void setMulticityDeparture(FlightSearchModel flightSearchModel, TextView textView) {
        // Writes each leg as "City(CODE) - City(CODE)" and joins legs with ", ". Legs A and B are
        // always shown; C to F are appended in turn while getTripCount exceeds 2 to 5, so a trip
        // count of 4 shows legs A to D.
        textView.setText(flightSearchModel.getDepartureAirportCityA() + "(" + flightSearchModel.getDepartureAirportCodeA() + ") - "
                + flightSearchModel.getArrivalAirportCityA() + "(" + flightSearchModel.getArrivalAirportCodeA() + ")" +
                ", " + flightSearchModel.getDepartureAirportCityB() + "(" + flightSearchModel.getDepartureAirportCodeB() + ") - "
                + flightSearchModel.getArrivalAirportCityB() + "(" + flightSearchModel.getArrivalAirportCodeB() + ")");
        if (flightSearchModel.getTripCount() > 2) {
            textView.setText(textView.getText().toString() + ", " + flightSearchModel.getDepartureAirportCityC() + "(" + flightSearchModel.getDepartureAirportCodeC() + ") - "
                    + flightSearchModel.getArrivalAirportCityC() + "(" + flightSearchModel.getArrivalAirportCodeC() + ")");
        }
        if (flightSearchModel.getTripCount() > 3) {
            textView.setText(textView.getText().toString() + ", " + flightSearchModel.getDepartureAirportCityD() + "(" + flightSearchModel.getDepartureAirportCodeD() + ") - "
                    + flightSearchModel.getArrivalAirportCityD() + "(" + flightSearchModel.getArrivalAirportCodeD() + ")");
        }
        if (flightSearchModel.getTripCount() > 4) {
            textView.setText(textView.getText().toString() + ", " + flightSearchModel.getDepartureAirportCityE() + "(" + flightSearchModel.getDepartureAirportCodeE() + ") - "
                    + flightSearchModel.getArrivalAirportCityE() + "(" + flightSearchModel.getArrivalAirportCodeE() + ")");
        }
        if (flightSearchModel.getTripCount() > 5) {
            textView.setText(textView.getText().toString() + ", " + flightSearchModel.getDepartureAirportCityF() + "(" + flightSearchModel.getDepartureAirportCodeF() + ") - "
                    + flightSearchModel.getArrivalAirportCityF() + "(" + flightSearchModel.getArrivalAirportCodeF() + ")");
        }

    }

    private void setMulticityDate(FlightSearchModel flightSearchModel, TextView textView) {
        // Follows the same leg rule as setMulticityDeparture: dates of legs A and B, then C to F
        // for trip counts above 2 to 5, all joined by " - ".
        textView.setText(getDateString(flightSearchModel.getDepartureDateStringA()) + " - " + getDateString(flightSearchModel.getDepartureDateStringB()));

        if (flightSearchModel.getTripCount() > 2) {
            textView.setText(textView.getText().toString() + " - " + getDateString(flightSearchModel.getDepartureDateStringC()));
        }
        if (flightSearchModel.getTripCount() > 3) {
            textView.setText(textView.getText().toString() + " - " + getDateString(flightSearchModel.getDepartureDateStringD()));
        }
        if (flightSearchModel.getTripCount() > 4) {
            textView.setText(textView.getText().toString() + " - " + getDateString(flightSearchModel.getDepartureDateStringE()));
        }
        if (flightSearchModel.getTripCount() > 5) {
            textView.setText(textView.getText().toString() + " - " + getDateString(flightSearchModel.getDepartureDateStringF()));
        }
    }

    /**
     * Loading the screen
     */
    private void loadFragment(int i) {
        // Only the flight case builds an ApiList, constructed with this activity, which implements
        // the interface whose onApiListComplete fills apiList.
        switch(i){
            case 0 :
                fragment = new FlightFragment(apiList);
                CURRENT_TAG = "FlightFragment";
                new ApiList(this, 1);
                break;
            case 1 :
                fragment = new HotelFragment();
                CURRENT_TAG = "HotelFragment";
                break;
            case 2 :
                fragment = new SportsFragment();
                CURRENT_TAG = "SportsFragment";
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Replace active_screen with fragment
        // Note that we're not using add() method, we're
        // replacing the content of View container
        fragmentTransaction.replace(R.id.frame_container, fragment,CURRENT_TAG);
        fragmentTransaction.commit();
        // Update header
        loadHeader();
    }

    /**
     * Header title and colour follow the same names as getIntentValues. With an empty or unknown
     * name, the layout's own title and colour remain.
     */
    private void loadHeader() {
        //Header text and colour
        if (fragmentName.equals("Flight")){
            TextView tv_heading = (TextView) findViewById(R.id.tv_heading);
            tv_heading.setText(getResources().getString(R.string.search_flights));
            findViewById(R.id.rlheader).setBackgroundColor(getResources().getColor(R.color.theme_flight));
        }
        else if (fragmentName.equals("Hotel")){
            findViewById(R.id.rlheader).setBackgroundColor(getResources().getColor(R.color.theme_hotel));
            TextView tv_heading = (TextView) findViewById(R.id.tv_heading);
            tv_heading.setText(getResources().getString(R.string.search_hotel));
        }
        else if (fragmentName.equals("Sports")){
            findViewById(R.id.rlheader).setBackgroundColor(getResources().getColor(R.color.theme_sports));
            TextView tv_heading = (TextView) findViewById(R.id.tv_heading);
            tv_heading.setText(getResources().getString(R.string.search_sports));
        }

        /**
         * Click on back arrow
         * */
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // The back arrow and the home button both just finish this activity, returning to whatever
        // screen started it.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * Click on Home button
         * */
        RelativeLayout rl_home = (RelativeLayout) findViewById(R.id.rl_home);
        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives the list of flight search APIs through the interface
     */
    @Override
    public void onApiListComplete(boolean response, List<Integer> list) {
        // When the response flag is false, nothing is added. Each Integer is turned into its
        // decimal string, so 3 becomes "3", and appended to the shared list without clearing it
        // first.
        if (response) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    apiList.add("" + list.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
