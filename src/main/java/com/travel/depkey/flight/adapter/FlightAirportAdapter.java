/*
 * Shows airport search results as item_list_item rows in a RecyclerView and reports a tapped row
 * to the FlightSearch activity through FlightAirportInterface. The language is read once, in the
 * constructor, and each bind picks the English or Arabic city, airport and country fields from
 * that flag, so a language change needs a new adapter. The adapter holds the caller's list itself
 * rather than a copy, so changes to that list show only after a notify call.
 */
package com.travel.depkey.flight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.R;
import com.travel.depkey.flight.support.FlightSearch;
import com.travel.depkey.model.FlightListItem;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

/**
 * Lists the airports found by the airport search: city and airport, country and code, in the
 * language of the "Language" preference. A tapped row goes to the listener.
 */
public class FlightAirportAdapter extends RecyclerView.Adapter<FlightAirportAdapter.ViewHolder> {

    /**
     * Implemented by the host screen; it receives the FlightListItem of the tapped row.
     */
    public interface FlightAirportInterface {
        void onSelectItem(FlightListItem item);
    }

    private ArrayList<FlightListItem> items;
    private FlightAirportInterface listener;
    /**
     * True only when the "Language" preference equals "en", which is also its default when unset;
     * any other value shows the Arabic fields.
     */
    private boolean english;

    public FlightAirportAdapter(FlightSearch activity, ArrayList<FlightListItem> items) {
        this.items = items;
        // The activity is both the context for the preference read and the listener, so
        // FlightSearch has to implement FlightAirportInterface for this assignment to compile.
        this.listener = activity;
        this.english = PreferenceUtils.getSharedValue(activity, "Language", "en").equals("en");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FlightListItem item = items.get(position);
        String city = english ? item.getCity() : item.getArabiccity();
        String name = english ? item.getName() : item.getArabicname();
        // A city with all its airports reads "City Name"; a single airport "City - Name".
        holder.tv_list_name.setText(item.isIsallairport() ? city + " " + name : city + " - " + name);
        holder.tv_list_subname.setText(english ? item.getCountryname() : item.getArabiccountryname());
        // The subname and code views are made visible on every bind, whatever visibility the row
        // layout gives them.
        holder.tv_list_subname.setVisibility(View.VISIBLE);
        holder.tv_list_code.setText(item.getCode());
        holder.tv_list_code.setVisibility(View.VISIBLE);
        // The lambda captures this position's item, so when a recycled row is bound again its
        // click handler is replaced and reports the new item.
        holder.ll_item_holder.setOnClickListener(v -> listener.onSelectItem(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tv_list_name;
        CustomTextView tv_list_subname;
        CustomTextView tv_list_code;
        LinearLayout ll_item_holder;

        ViewHolder(View itemView) {
            super(itemView);
            tv_list_name = itemView.findViewById(R.id.tv_list_name);
            tv_list_subname = itemView.findViewById(R.id.tv_list_subname);
            tv_list_code = itemView.findViewById(R.id.tv_list_code);
            ll_item_holder = itemView.findViewById(R.id.ll_item_holder);
        }
    }
}
