/*
 * Shows notification offers in a RecyclerView list, each row holding a name, a description,
 * validity dates and an icon. Tapping a row that has a link opens NotificationActivity with that
 * link and the offer's property type and search id. Rows are created in onCreateViewHolder and
 * filled in onBindViewHolder from the list, which is held by reference; getItemCount reads the
 * same list, so it must not be null.
 */
package com.travel.depkey.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.travel.depkey.R;
import com.travel.depkey.home.model.notification.NotificationResponse;
import com.travel.depkey.notification.NotificationActivity;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<NotificationResponse> notificationResponseList;
    Context context;

    /**
     * Looks up the row's child views once when the row is created, so binding a recycled row does
     * not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,tv_start_date,tv_end_date,description;
        ImageView icon;
        LinearLayout llresult;

        public MyViewHolder(View view) {
            super(view);


            icon=(ImageView)view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_offer_name);
            tv_start_date = view.findViewById(R.id.tv_start_date);
            tv_end_date = view.findViewById(R.id.tv_end_date);
            description = view.findViewById(R.id.tv_offer_description);

            llresult=(LinearLayout)view.findViewById(R.id.ll_result);

        }
    }


    public NotificationAdapter(List<NotificationResponse> notificationResponseList,  Context context) {
        this.notificationResponseList= notificationResponseList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NotificationResponse offerListModel = notificationResponseList.get(position);

        holder.name.setText(offerListModel.getOfferName());

        holder.description.setText(offerListModel.getDescription());

        holder.tv_start_date.setText(offerListModel.getValidFrom());
        holder.tv_end_date.setText(offerListModel.getValidTo());

        // The icon address is the offer's home image path appended to the site base, and a failed
        // load shows the no-image icon.
        String imgVectorUrl = "https://www.trip-site.example/"+offerListModel.getHomeImageUrl();
        Picasso.get()
                .load(imgVectorUrl)
                .error(R.mipmap.ic_no_image)
                .into(holder.icon);

        // Notifications without a link are not clickable.
        if(!TextUtils.isEmpty(offerListModel.getUrls())){
            holder.llresult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context, NotificationActivity.class);
                    i.putExtra("notifyLink",offerListModel.getUrls());
                    // The property type is turned into a string by concatenation, because the
                    // extra is stored as text.
                    i.putExtra("property",offerListModel.getPropertyType()+"");
                    i.putExtra("searchId",offerListModel.getSearchId());
                    i.putExtra("fromMessaginservice", true);
                    context.startActivity(i);
                }
            });
        } else {
            // Recycled rows may still carry a listener from an earlier linked offer, so the
            // listener is removed and the row made unclickable; setting a listener in the other
            // branch makes the row clickable again.
            holder.llresult.setOnClickListener(null);
            holder.llresult.setClickable(false);
        }


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so entries added to it show up only once
        // the adapter is notified.
        return notificationResponseList.size();
    }


}
