/*
 * Shows search hits as a plain list in the item-row layout, each row with only a caption, and
 * forwards taps to the hosting SportsEntitySearch. The adapter holds the same ArrayList object
 * that the activity fills. The activity updates the rows by changing that list and calling
 * notifyDataSetChanged.
 */
package com.travel.depkey.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.R;
import com.travel.depkey.model.Sports.sportsEntity.Hit;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

public class SportsEntityAdapter extends RecyclerView.Adapter<SportsEntityAdapter.ViewHolder> {
    Context context;
    ArrayList<Hit> sportsList;

    public SportsEntityAdapter(Context context, ArrayList<Hit> sportsList) {
        this.context = context;
        this.sportsList = sportsList;
    }

    @Override
    public SportsEntityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsEntityAdapter.ViewHolder holder, int position) {

        holder.bind(sportsList.get(position));
    }

    @Override
    public int getItemCount() {

        // Logs the size on every call; the count comes straight from the shared list.
        Logger.e("SportsEntityAdapter","sportsList"+sportsList.size());
        return sportsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_holder)
        LinearLayout llitemholder;
        @BindView(R.id.tv_list_code)
        CustomTextView tvListcode;
        @BindView(R.id.tv_list_name)
        CustomTextView tvListname;
        @BindView(R.id.tv_list_subname)
        CustomTextView tv_listsubname;
        /**
         * The Hit last bound to this holder. The click listener reads it, so a recycled holder
         * reports its current row.
         */
        Hit sItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Hit sportsItem){

            sItem = sportsItem;
            tv_listsubname.setVisibility(View.GONE);
            tvListcode.setVisibility(View.GONE);
            // The padding values are in pixels.
            llitemholder.setPadding(5,5,5,5);
            // The English caption shows when the stored Language preference, defaulting to "en",
            // equals "en" in any case. Any other value shows the Arabic caption.
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equalsIgnoreCase("en")) {
                tvListname.setText(sportsItem.getSource().getCaption());
            } else {
                tvListname.setText(sportsItem.getSource().getCaptionarabic());
            }

            // The context passed to the constructor must be a SportsEntitySearch, since it is cast
            // to one on every tap.
            llitemholder.setOnClickListener(v ->{
                ((SportsEntitySearch) context).selectedItem(sItem);
            });


        }

    }
}
