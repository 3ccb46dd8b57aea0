/*
 * Binds each OfferListModel to an item_notification row. The name and description are shown as
 * text, the valid-from and valid-to values as "dd MMM yyyy" dates, and a remote image in the icon.
 * Rows whose offer has a non-empty link open NotificationActivity on tap, through the context
 * given to the constructor, which OfferActivity supplies as itself. The list is kept as passed and
 * its size drives getItemCount, so it must be non-null.
 */
package com.travel.depkey.notification;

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
import com.travel.depkey.utilities.CommonFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {
    Context context;
    private List<OfferListModel> offerListModels;

    public OfferAdapter(List<OfferListModel> offerListModels, Context applicationContext) {
        this.offerListModels = offerListModels;
        this.context = applicationContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OfferListModel offerListModel = this.offerListModels.get(position);
        holder.name.setText(offerListModel.getOfferName());
        holder.description.setText(offerListModel.getDescription());
        Date sDate = null;
        // The result of CommonFunctions.getDate is made into text with String.valueOf, then parsed
        // with a pattern laid out like java.util.Date.toString(). A null result becomes "null",
        // which fails to parse, and the null check below then leaves the field blank.
        String strNewDate = String.valueOf(CommonFunctions.getDate(offerListModel.getValidFrom()));
        // Locale.ENGLISH keeps day and month names both parseable and printed in English, whatever
        // the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
        SimpleDateFormat newDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            sDate = simpleDateFormat.parse(strNewDate);
        } catch (ParseException e) {
            Log.d("Exception", e.getMessage());
        }
        holder.tv_start_date.setText(sDate != null ? newDateFormat.format(sDate) : "");
        // Applies the same conversion to the end date, with its own pair of formatters.
        Date Date = null;
        String strNewDate1 = String.valueOf(CommonFunctions.getDate(offerListModel.getValidTo()));
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
        SimpleDateFormat newDateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date = simpleDateFormat1.parse(strNewDate1);
        } catch (ParseException e2) {
            Log.d("Exception", e2.getMessage());
        }
        holder.tv_end_date.setText(Date != null ? newDateFormat1.format(Date) : "");
        // The offer's image path is appended to a fixed host, and a failed load shows ic_no_image.
        // Picasso replaces any load still pending on this recycled ImageView.
        Picasso.get().load("https://www.offers-host.example/" + offerListModel.getHomeImageUrl()).error(R.mipmap.ic_no_image).into(holder.icon);
        // Offers without a link are not clickable; clear any listener left from a recycled row
        if (offerListModel.getUrl() == null || offerListModel.getUrl().equals("")) {
            holder.llresult.setOnClickListener(null);
            return;
        }
        holder.llresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is passed to NotificationActivity as the "notifyLink" extra, with the
                // property type that decides which deal screen it opens.
                Intent it = new Intent(OfferAdapter.this.context, NotificationActivity.class);
                it.putExtra("notifyLink", offerListModel.getUrl());
                // Appending "" turns the Integer into text, so a missing property type is sent as
                // the string "null".
                it.putExtra("property", offerListModel.getPropertyType() + "");
                OfferAdapter.this.context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.offerListModels.size();
    }

    /**
     * Finds the row's views once per inflated row, so rebinding a recycled row does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        LinearLayout llresult;
        TextView name;
        TextView tv_start_date;
        TextView tv_end_date;
        TextView description;

        public MyViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.name = (TextView) view.findViewById(R.id.tv_offer_name);
            this.tv_start_date = (TextView) view.findViewById(R.id.tv_start_date);
            this.tv_end_date = (TextView) view.findViewById(R.id.tv_end_date);
            this.description = (TextView) view.findViewById(R.id.tv_offer_description);
            this.llresult = (LinearLayout) view.findViewById(R.id.ll_result);
        }
    }
}
