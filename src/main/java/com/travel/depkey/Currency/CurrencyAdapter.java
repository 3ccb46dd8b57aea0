/*
 * Lists currencies in a RecyclerView built from Bundles. Each row shows a flag and a label and is
 * highlighted when its "currencyCode" equals the stored currency. A tap hands the row's Bundle to
 * the callback. The highlight is read from preferences only at bind time, so rows redraw after the
 * selection changes only when the adapter is notified.
 */
package com.travel.depkey.Currency;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.MyViewHolder> {

    /**
     * Each Bundle needs "flag" (an int drawable resource), "currency" (the label text) and
     * "currencyCode" (compared with the stored code).
     */
    private ArrayList<Bundle> items;
    private Context context;
    private Callback callback;

    public interface Callback {
        void onItemClick(Bundle item);
    }

    public CurrencyAdapter(Context context, ArrayList<Bundle> items, Callback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_currency, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivCurrency)
        AppCompatImageView ivCurrency;
        @BindView(R.id.tvCurrency)
        CustomTextView tvCurrency;
        @BindView(R.id.llCurrency)
        LinearLayout llCurrency;

        Bundle item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, with the holder itself as the listener.
            view.setOnClickListener(this);
        }

        public void bind(Bundle item) {
            this.item = item;
            ivCurrency.setImageResource(item.getInt("flag"));
            tvCurrency.setText(item.getString("currency"));

            if (TextUtils.equals(PreferenceUtils.getCurrency(context), item.getString("currencyCode"))) {
                llCurrency.setBackgroundResource(R.drawable.border_with_background);
            } else {
                // Resource 0 removes the background, so a recycled row does not keep an earlier
                // highlight.
                llCurrency.setBackgroundResource(0);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the Bundle most recently bound to this holder; with a null callback, taps do
            // nothing.
            if (callback != null) {
                callback.onItemClick(item);
            }
        }

    }

}
