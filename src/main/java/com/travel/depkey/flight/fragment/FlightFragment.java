/*
 * Drives the flight search screen, where three tabs switch between one-way, round-trip and
 * multi-city forms shown as child fragments in one holder view. onCreateView wires the tabs and
 * creates a fresh static search model set to round trip. It then highlights that tab, loads the
 * airport and airline lists from assets into static lists, and shows the round-trip form. onClick
 * stores the chosen trip type on the shared model, replaces the child fragment and then recolours
 * the tabs through setHeader. Every child fragment receives the same model object and api list, so
 * values written to the model survive a tab switch.
 */
package com.travel.depkey.flight.fragment;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.travel.depkey.R;
import com.travel.depkey.autocomplete.ItemObject;
import com.travel.depkey.flight.model.FlightConstants;
import com.travel.depkey.flight.model.FlightSearchModel;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightFragment extends Fragment implements View.OnClickListener {

    /**
     * Local tab codes passed to setHeader and to RoundtripFragment; they are separate from the
     * FlightConstants values stored on the search model.
     */
    int oneway = 1;
    int roundtrip =2;
    int multicity =3;
    /**
     * Static, so both lists outlive this fragment and are shared by every instance; loadAssets
     * refills them each time the view is created.
     */
    public static ArrayList<ItemObject> arrayAirports = new ArrayList<>(),arrayAirlineList =new ArrayList<>();

    View rootView = null;

    LinearLayout llOneWayTab, llRoundTripTab, llMultiTab;
    TextView tv_title_oneway, tv_title_roundtrip, tv_title_multicity;
    ArrayList<String> apilist;

    /**
     * The system recreates fragments through this no-argument constructor; apilist then stays
     * null, and null is what the child fragments receive.
     */
    public FlightFragment(){

    }

    public FlightFragment(ArrayList<String> apilist){
    this.apilist = apilist;
    }
    /**
     * Replaced with a new object on every onCreateView, so the model from an earlier view is
     * dropped and the trip type goes back to round trip.
     */
    public static FlightSearchModel searchModel;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    android.app.Fragment fragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flight, container, false);

        llOneWayTab = rootView.findViewById(R.id.ll_tab_one_way);
        llRoundTripTab = rootView.findViewById(R.id.ll_tab_round);
        llMultiTab = rootView.findViewById(R.id.ll_tab_multi);

        tv_title_oneway = rootView.findViewById(R.id.tv_title_oneway);
        llOneWayTab.setOnClickListener(this);

        tv_title_roundtrip = rootView.findViewById(R.id.tv_title_roundtrip);
        llRoundTripTab.setOnClickListener(this);

        tv_title_multicity = rootView.findViewById(R.id.tv_title_multicity);
        llMultiTab.setOnClickListener(this);

        searchModel = new FlightSearchModel();
        searchModel.setTripType(FlightConstants.ROUNDTRIP);

        // Must run after the tab views are looked up above, because setHeader sets their colours
        // and backgrounds directly.
        setHeader(roundtrip);
        // Reads both asset files synchronously, so the static lists are filled before the
        // round-trip form is committed below.
        loadAssets();

        fragmentManager=getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The round-trip form gets mode 2 here; the one-way tab reuses the same fragment class
        // with mode 1.
        fragmentTransaction.replace(R.id.ll_flight_search_holder,new RoundtripFragment(getActivity(),roundtrip,searchModel,apilist));
        fragmentTransaction.commit();

        return rootView;
    }

    @Override
    public void onClick(View view) {

        // Each branch follows the same order: set the model's trip type, replace the child
        // fragment, then recolour the tabs. Clicks on any other view do nothing.
        switch (view.getId()){
            case R.id.ll_tab_multi:
                searchModel.setTripType(FlightConstants.MULTICITY);

                fragmentManager=getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Multi-city is the only tab with its own fragment class, and it takes no mode
                // argument.
                fragmentTransaction.replace(R.id.ll_flight_search_holder,new MulticityFragment(getActivity(),searchModel,apilist));
                fragmentTransaction.commit();

                setHeader(multicity);
            break;
            case R.id.ll_tab_round:
                searchModel.setTripType(FlightConstants.ROUNDTRIP);

                fragmentManager=getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.ll_flight_search_holder,new RoundtripFragment(getActivity(),roundtrip,searchModel,apilist));
                fragmentTransaction.commit();

                setHeader(roundtrip);
            break;
            case R.id.ll_tab_one_way:
                searchModel.setTripType(FlightConstants.ONEWAY);

                fragmentManager=getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.ll_flight_search_holder,new RoundtripFragment(getActivity(),oneway,searchModel,apilist));
                fragmentTransaction.commit();

                setHeader(oneway);
            break;
        }
    }

    /**
     * Any value other than roundtrip or multicity falls through to the one-way branch. The
     * selected tab gets white text on the blue background, and the other two get black text on the
     * gray one.
     */
    private void setHeader(int tripType) {

        if(tripType == roundtrip) {
            tv_title_roundtrip.setTextColor(Color.WHITE);
            tv_title_oneway.setTextColor(Color.BLACK);
            tv_title_multicity.setTextColor(Color.BLACK);
            llOneWayTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
            llRoundTripTab.setBackground(getResources().getDrawable(R.drawable.blue_roud_bg));
            llMultiTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
        } else if(tripType == multicity) {
            tv_title_multicity.setTextColor(Color.WHITE);
            tv_title_oneway.setTextColor(Color.BLACK);
            tv_title_roundtrip.setTextColor(Color.BLACK);
            llOneWayTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
            llRoundTripTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
            llMultiTab.setBackground(getResources().getDrawable(R.drawable.blue_roud_bg));
        } else {
            tv_title_oneway.setTextColor(Color.WHITE);
            tv_title_roundtrip.setTextColor(Color.BLACK);
            tv_title_multicity.setTextColor(Color.BLACK);
            llOneWayTab.setBackground(getResources().getDrawable(R.drawable.blue_roud_bg));
            llRoundTripTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
            llMultiTab.setBackground(getResources().getDrawable(R.drawable.gray_curved_bg));
        }
    }

    /**
     * Fills arrayAirports and arrayAirlineList from two asset files whose names depend on
     * CommonFunctions.lang. "en" in any letter case picks the English files, and every other value
     * picks the Arabic ones.
     */
    private void loadAssets(){

        AssetManager am = getActivity().getAssets();

        InputStream inputStream = null, istreamAirline = null;
        try {

            if(CommonFunctions.lang.equalsIgnoreCase("en")) {
                inputStream = am.open("airportslist.txt");
                istreamAirline = am.open("preferredairlinelist.txt");
            } else {
                inputStream = am.open("airportslistarabic.txt");
                istreamAirline = am.open("preferredairlinelist_arabic.txt");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.e("Testing","Starting to read");

        BufferedReader r = null, rAirline = null;

        try {
            rAirline = new BufferedReader(new InputStreamReader(istreamAirline));
            r = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sbuilder = new StringBuilder(), sbuilder_airline = new StringBuilder();
            String line1, line2;

            // Lines are appended with no separator, so each file must still be valid JSON once its
            // line breaks are removed.
            while ((line2 = rAirline.readLine())!=null) {
                sbuilder_airline.append(line2);
            }

            while ((line1=r.readLine())!=null) {
                sbuilder.append(line1);
            }

            String json_airline = sbuilder_airline.toString();
            String json = sbuilder.toString();;
            // The airport list is emptied in place, so any code holding that object sees the new
            // contents. The airline list gets a new object, so references taken earlier keep the
            // old airlines.
            arrayAirports.clear();
            arrayAirlineList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String arr = jsonArray.getString(i);
                // Each entry must have at least four parts joined by " - ". For "A - B - C - D"
                // the item text is "A - B - C" and the second value is "D", and any fifth part is
                // dropped. An entry with fewer parts throws, and the catch stops loading with the
                // list only partly filled.
                String[] ar = arr.split(" - ");
                ItemObject _item = new ItemObject(ar[0] + " - " + ar[1] + " - " + ar[2], ar[3]);
                arrayAirports.add(_item);
            }

            if(json_airline != null) {
                // The airline file must be an object whose "airline" array holds objects with
                // "Name" and "Code" strings; a missing key throws into the same catch.
                JSONObject reader = new JSONObject(json_airline);
                JSONArray array = reader.getJSONArray("airline");

                ItemObject _item;
                for(int i=0; i<array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    _item = new ItemObject(object.getString("Name"), object.getString("Code"), true);

                    arrayAirlineList.add(_item);
                }
            }

            inputStream.close();
            r.close();

            istreamAirline.close();
            rAirline.close();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The airline reader is closed again here whether or not reading succeeded; closing an
            // already closed BufferedReader has no effect.
            if (rAirline != null) {
                try {
                    rAirline.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        }
    }
