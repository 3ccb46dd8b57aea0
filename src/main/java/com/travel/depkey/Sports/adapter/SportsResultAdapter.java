/*
 * Shows sports search results as list rows and opens a details screen when a row is tapped.
 * onCreateViewHolder inflates list_item_sport_result, and onBindViewHolder hands the model at that
 * position to ViewHolder.bind, which fills the views and keeps the model and a description string.
 * onClick later reads those kept values to build the Intent. The adapter keeps the list reference
 * it was given, so getItemCount reports that list's current size.
 */
package com.travel.depkey.Sports.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.R;
import com.travel.depkey.Sports.Model.SportsResultItemModel;
import com.travel.depkey.Sports.activity.SportsDetailsActivity;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;

public class SportsResultAdapter extends RecyclerView.Adapter<SportsResultAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SportsResultItemModel> items;

    public SportsResultAdapter(Context context, ArrayList<SportsResultItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_sport_result,viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, non-static class, so bind and onClick can use the adapter's context to format the
     * price and to start the details activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tvCaption) CustomTextView tvCaption;
        @BindView(R.id.tvTeamName) CustomTextView tvTeamName;
        @BindView(R.id.tvTournamentName) CustomTextView tvTournamentName;
        @BindView(R.id.tvDate) CustomTextView tvDate;
        @BindView(R.id.tvTime) CustomTextView tvTime;
        @BindView(R.id.tvPrice) CustomTextView tvPrice;

        /**
         * Set in bind and read in onClick; when a recycled holder is bound to another row both are
         * replaced, so a tap always uses the row bound last.
         */
        SportsResultItemModel sItem;
        String Desc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void bind(SportsResultItemModel item) {
            sItem = item;
            // Format is date, space, time, space, country, comma, tournament; with time 18:00,
            // country Spain and tournament Liga the tail reads "18:00 Spain,Liga".
            Desc = item.getEventDate()+" "+item.getEventtime()+" "+item.getCountry()+","+item.getTournament();
            // Writes this row's decimal places to a shared static field before the price is set
            // below; every bind overwrites it with the latest row's value.
            CommonFunctions.strDecimalPlace=String.valueOf(item.getDecimalPlace());
            tvCaption.setText(item.getTournament()+" "+item.getSport());
            tvTeamName.setText(item.getCaption());
            tvTournamentName.setText(item.getCity()+"-"+item.getCountry()+"-"+item.getVenue());
            // parseDouble throws NumberFormatException if the final price text is not numeric, and
            // NullPointerException if it is null.
            CommonFunctions.setPriceCurrency(context, tvPrice, Double.parseDouble(item.getFinalPrice()));
            item.getEventDate().split(",");
            tvDate.setText(item.getEventDate());
            // The time is shown with a suffix, so "18:00" appears as "18:00 Hrs".
            tvTime.setText(item.getEventtime() + " Hrs");
            Log.e("hhhh", " " + item.getEventtime());

        }

        @Override
        public void onClick(View v) {
            // The search id goes into a shared static field as well as into the Intent extras.
            CommonFunctions.strSportsSID = sItem.getSearchID();
            Intent i = new Intent(context, SportsDetailsActivity.class);
            i.putExtra("searchID", sItem.getSearchID());
            // The numeric item id is sent as a String extra.
            i.putExtra("itemid", String.valueOf(sItem.getItemId()));
            i.putExtra("title", sItem.getCaption());
            i.putExtra("Desc", Desc);
            i.putExtra("Sport", sItem.getSport());
            context.startActivity(i);
        }
    }
}
