/*
 * Shows hotel search results in a RecyclerView and narrows them by hotel name through a Filter.
 * Two lists are shared. filterItems keeps the full list given to the constructor, and items holds
 * the rows on screen. Filtering always searches filterItems, and publishResults swaps items and
 * refreshes the list. Each holder fills its row from a Hotel, sorts the hotel's rooms by price and
 * shows room 0's per-night price. A tap on the row passes the hotel to the HotelResultActivity
 * that must be the context, but only when room 0's price is above zero.
 */
package com.travel.depkey.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.R;
import com.travel.depkey.hotel.HotelFilter;
import com.travel.depkey.hotel.activity.HotelResultActivity;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HotelResultAdapter extends RecyclerView.Adapter<HotelResultAdapter.MyViewHolder> implements Filterable {
    /**
     * Rows on screen; onBindViewHolder and getItemCount read this list, and the filter results
     * replace it.
     */
    private List<Hotel> items;
    private Context context;
    /**
     * Full unfiltered list; it starts as the same list instance as items and is never reassigned.
     */
    private List<Hotel> filterItems;

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<Hotel> filterlist = new ArrayList<>();
            // A null or empty query gives back the full list object itself, so every hotel shows
            // again.
            if (constraint == null || constraint.length() == 0) {
                filterlist = filterItems;
            } else {
                // A query of "  Grand " becomes "grand", so "The Grand Hotel" matches because the
                // name is lower-cased before the substring test.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Hotel item : filterItems) {
                    if(item.getHotelName().toLowerCase().contains(filterPattern) || item.getHotelName().contains(constraint.toString())){
                    filterlist.add(item);
                }
                    }
            }
            FilterResults results = new FilterResults();
            results.values = filterlist;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on, adapter positions index into the filtered list, not the full one.
            items = (List<Hotel>) results.values;
            notifyDataSetChanged();
        }
    };



    public HotelResultAdapter(Context context, List<Hotel> items) {
        this.items = items;
        this.filterItems = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hotel_result, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        CustomTextView tvName;

        @BindView(R.id.rating)
        RatingBar rbRating;

        @BindView(R.id.tvAddress)
        CustomTextView tvAddress;

        @BindView(R.id.tvCurrency)
        CustomTextView tvCurrency;

        @BindView(R.id.tvDiscount)
        CustomTextView tvDiscount;

        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;

        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        @BindView(R.id.tvRecommended)
        CustomTextView tvRecommended;


        @BindView(R.id.ivLogo)
        AppCompatImageView ivIcon;

        Hotel item;

        public MyViewHolder(View v) {
            super(v);
            // Fills the fields marked with @BindView through the generated binding and sends taps
            // on llContainer to onDetailsClick.
            ButterKnife.bind(this, v);
        }

        public void bind(Hotel item) {

            tvName.setText(item.getHotelName());
            tvAddress.setText(item.getAddress());

            // A null or empty rating string shows zero stars and does not call getRatingValue.
            if (!TextUtils.isEmpty(item.getRating()))
                rbRating.setRating(item.getRatingValue());
            else
                rbRating.setRating(0);

            if (item.getRoomDetails() != null) {
                // The sorted list is written back into the hotel, so index 0 here and in
                // onDetailsClick refers to the first room after sorting by price.
                item.setRoomDetails(HotelFilter.sortRoomByPrice(item.getRoomDetails()));
            }
            // Requires the hotel to have at least one room with fare details.
            Currency.setPriceCurrency(context, tvPrice, item.getRoomDetails().get(0).getFareDetails().getPerNightPrice());

            // Only the first image is shown. A value that is not a full URL gets a fixed
            // image-server base put in front of it.
            if (item.getImages() != null && item.getImages().getImage() != null && item.getImages().getImage().size() > 0) {
                Glide.with(context)
                        .load(URLUtil.isValidUrl(item.getImages().getImage().get(0).getUrl())? item.getImages().getImage().get(0).getUrl() : "http://images.example/GiataImages/"+item.getImages().getImage().get(0).getUrl())
                        .placeholder(R.mipmap.ic_hotel_placeholder)
                        .error(R.mipmap.ic_no_image)
                        .into(ivIcon);
            } else {
                // A recycled holder may still have a load running for an earlier hotel, so
                // clearing it stops that image from landing in this row.
                Glide.with(context).clear(ivIcon);
                ivIcon.setImageResource(R.mipmap.ic_hotel_placeholder);
            }

            // The badge shows only when the flag is exactly 1; any other value hides it.
            tvRecommended.setVisibility(item.getRecommended()==1?View.VISIBLE:View.GONE);

            // Kept for onDetailsClick, which reads the last hotel bound to this row.
            this.item = item;
        }

        @OnClick(R.id.llContainer)
        public void onDetailsClick() {
            // Taps on hotels whose first room price is zero or less are ignored. The cast fails
            // unless the adapter's context is a HotelResultActivity.
            if (item.getRoomDetails().get(0).getFareDetails().getPrice() > 0)
                ((HotelResultActivity) context).selectHotel(item);
        }
    }
}
