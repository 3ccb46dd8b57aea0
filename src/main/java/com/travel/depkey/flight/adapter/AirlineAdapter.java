package com.travel.depkey.flight.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the airlines of the results as toggle buttons in the filter. It works as LayoverAdapter
 * does: selectedAirlines is the caller's list and is edited in place as rows are tapped.
 */
public class AirlineAdapter extends LayoverAdapter {

    public AirlineAdapter(ArrayList<String> airlines, Context context, ArrayList<String> selectedAirlines) {
        super(airlines, context, selectedAirlines);
    }
}
