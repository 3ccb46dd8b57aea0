/*
 * Lists home-screen offers in a RecyclerView, showing a title, one image and a validity range on
 * each card. Tapping a card opens OfferWebActivity on a details page built from the offer id.
 * onBindViewHolder first fills the holder with fallback text and then overwrites the date fields
 * when parsing succeeds.
 */
package com.travel.depkey.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.travel.depkey.R;
import com.travel.depkey.home.OfferWebActivity;
import com.travel.depkey.home.model.offers.Offer;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    /**
     * The empty starting list is replaced by the constructor's argument, which is held by
     * reference.
     */
    List<Offer> alDeals = new ArrayList<>();
    Context context;

    public OffersAdapter(List<Offer> alDeals, Context context) {
        this.alDeals = alDeals;
        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_offers, parent, false);

        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {

        final Offer alData = alDeals.get(position);

        holder.txtSourceCode.setText(alData.getOfferTitle());

        // The title and the currency string are fallbacks that stay visible only if the matching
        // date below fails to parse.
        holder.txtStartFrom.setText(alData.getOfferTitle());
        holder.txtEndFrom.setText(CommonFunctions.strCurrency);

        // Only the first image URL is used, so an offer with an empty image list throws here.
        String strImg = alData.getMainImageUrl().get(0);
        Log.e("image url",strImg);
        Picasso.get()
                .load(strImg)
                .error(R.drawable.no_image)
                .into(holder.imgOffer);

        // Server dates in the yyyy-MM-ddTHH:mm:ss form are shown as day, short month name and
        // year.
        SimpleDateFormat indianFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);


        Date newDate_fromDate = null;
        Date newDate_toDate = null;
        try {
            newDate_fromDate = indianFmt.parse(alData.getOfferFromDate());

        } catch (ParseException e){
            Log.d("Exception", e.getMessage());
        }

        if (newDate_fromDate != null) {
            String fileFromName = postFormater.format(newDate_fromDate);
            holder.txtStartFrom.setText(fileFromName);
        }

        // Parsed in its own try block, so a bad from date does not stop the to date from being
        // shown.
        try {
            newDate_toDate = indianFmt.parse(alData.getOfferToDate());
        } catch (ParseException e1) {
            Log.d("Exception", e1.getMessage());
        }

        if (newDate_toDate != null) {
            String strToName = postFormater.format(newDate_toDate);
            holder.txtEndFrom.setText(strToName);
        }

        holder.llContainer.setOnClickListener(v -> {
            // Marks a flight offer in preferences before the details page opens.
            PreferenceUtils.setIsFlightOffer(v.getContext(),true);
            // The stored currency value becomes the last segment of the details path, after the
            // language code, the offer id and a fixed 0.
            String strEmail = PreferenceUtils.getCurrency(context);
            String url = "https://www.trip-site.example/" + CommonFunctions.lang + "/viewPackageDetails/" +alData.getOfferID()+"/0/"+strEmail;

            Intent intent = new Intent(context, OfferWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", context.getString(R.string.offers_details));
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        // The held list sets the item count, so it must not be null.
        return alDeals.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card and reused on every later bind.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        ImageView imgOffer;
        TextView tv_discount,txtSourceCode,txtStartFrom,txtEndFrom;
        LinearLayout llContainer;

        public OfferViewHolder(View itemView) {
            super(itemView);
            imgOffer = itemView.findViewById(R.id.offerImage);
            txtSourceCode = itemView.findViewById(R.id.txtSourceCode);
            txtStartFrom = itemView.findViewById(R.id.txtStartFrom);
            txtEndFrom = itemView.findViewById(R.id.txtEndFrom);
            llContainer = itemView.findViewById(R.id.llContainer);
        }
    }
}
