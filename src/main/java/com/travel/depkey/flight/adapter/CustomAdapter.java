package com.travel.depkey.flight.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.travel.depkey.R;

import java.util.ArrayList;

/**
 * List adapter of plain texts, one row_item row each; used for the baggage and check-in choices
 * of a passenger.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(ArrayList<String> items, Activity activity) {
        super(activity, R.layout.row_item, R.id.name, items);
    }
}
