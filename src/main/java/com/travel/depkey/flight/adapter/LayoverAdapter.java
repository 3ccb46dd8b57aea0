/*
 * Shows layover airport names as radio buttons in a RecyclerView and toggles each name in or out
 * of the selection list supplied by the caller. The list is shared rather than copied, so
 * selections persist across rebinds and the caller sees them directly.
 */
package com.travel.depkey.flight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.R;

import java.util.ArrayList;

public class LayoverAdapter extends RecyclerView.Adapter<LayoverAdapter.AirlineViewHolder> {


    ArrayList<String> layoverAirports;
    Context context;
    /**
     * Holds the currently chosen airports. This adapter both reads it to set check state and
     * changes it on click.
     */
    ArrayList<String> selectedlayoverAirPorts;


    public LayoverAdapter(ArrayList<String> layoverAirports, Context context, ArrayList<String> selectedlayoverAirPorts) {
        this.layoverAirports = layoverAirports;
        this.context = context;
        this.selectedlayoverAirPorts = selectedlayoverAirPorts;
    }

    @Override
    public AirlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.airline_row, parent, false);
        return new AirlineViewHolder(itemLayoutView);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final AirlineViewHolder holder, final int position) {

        //if the airport at this position is in selectedlayoverAirPorts then set the RadioButton checked
        if (selectedlayoverAirPorts.size() > 0 && selectedlayoverAirPorts.contains(layoverAirports.get(position))) {
            holder.rbtn.setChecked(true);
        } else {
            holder.rbtn.setChecked(false);
        }

        holder.rbtn.setText(layoverAirports.get(position));

        holder.rbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping toggles the selection. A selected airport is removed and unchecked;
                // otherwise it is checked and its text, which is the airport name set above, is
                // added.
                if (selectedlayoverAirPorts.contains(layoverAirports.get(position))) {
                    // remove the array item that already added
                    selectedlayoverAirPorts.remove(layoverAirports.get(position));
                    holder.rbtn.setChecked(false);

                } else {
                    holder.rbtn.setChecked(true);
                    selectedlayoverAirPorts.add(holder.rbtn.getText().toString());

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return layoverAirports.size();
    }

    public static class AirlineViewHolder extends RecyclerView.ViewHolder {

        protected RadioButton rbtn;


        public AirlineViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            rbtn = (RadioButton) itemLayoutView.findViewById(R.id.text_id);

        }
    }
}
