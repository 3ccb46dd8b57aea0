/*
 * Feeds a ViewPager with one page per special offer, showing the offer image (loaded through
 * Glide) and its title; tapping a page opens a dialog with the title, the HTML-rendered
 * description and the image. The pager calls getCount to size itself, instantiateItem to inflate
 * and attach a page, and destroyItem to detach it. isViewFromObject pairs these calls because each
 * page view is its own key object. The offer list is held by reference and read by position, both
 * when a page is built and when it is tapped.
 */
package com.travel.depkey.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.travel.depkey.R;
import com.travel.depkey.home.model.specialoffers.SpecialOfferResponse;
import com.travel.depkey.utilities.CustomTextView;

import java.util.List;

public class SpecialOfferAdapter extends PagerAdapter {
    Context context;
    List<SpecialOfferResponse> specialOffersResponse;
    int width;
    private LayoutInflater mLayoutInflater;
    boolean limit, frmHome;
// Specials Offers Adapters
    public SpecialOfferAdapter(Context context, List<SpecialOfferResponse> specialOffersResponse, boolean limit, boolean frmHomeScreen) {
        this.context = context;
        this.specialOffersResponse = specialOffersResponse;
        this.limit = limit;
        this.frmHome = frmHomeScreen;

        // The inflater is fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
            // The page count is the list size, so a null list throws here.
            return specialOffersResponse.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so identity is enough to
        // match a page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the key object is that same view.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View itemView = mLayoutInflater.inflate(R.layout.item_special_offer, container, false);

        AppCompatImageView imgdeals = itemView.findViewById(R.id.img_specialoffers);
        TextView txtcity = itemView.findViewById(R.id.text_offer_city);

        LinearLayout llItemOffers = itemView.findViewById(R.id.ll_itemOffers);
        LinearLayout llBestOffers = itemView.findViewById(R.id.llBestOffers);

        // Glide shows ic_no_image while loading and when loading fails; an exception while setting
        // up the load is only printed, so the page still gets its title.
        try {
                Glide.with(context)
                        .load(specialOffersResponse.get(position).getAppImageUrl())
                        .placeholder(R.mipmap.ic_no_image)
                        .error(R.mipmap.ic_no_image)
                        .into(imgdeals);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtcity.setText(specialOffersResponse.get(position).getOfferTitle());

        // The page must be attached here, since the pager expects instantiateItem to add it to the
        // container.
        container.addView(itemView, 0);

        // The listener captures the final position and reads the list only on tap, so each page
        // opens its own offer with the list's current contents.
        llItemOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogSpecialOffer = new Dialog(context);
                // requestWindowFeature must come before setContentView or Android throws; the
                // transparent window lets the dialog layout's own background show.
                dialogSpecialOffer.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSpecialOffer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSpecialOffer.setContentView(R.layout.dialog_special_offers);

                CustomTextView txtTitle = dialogSpecialOffer.findViewById(R.id.txtTitle);
                CustomTextView txtDescription = dialogSpecialOffer.findViewById(R.id.txtDescription);
                AppCompatImageView imgOffer = dialogSpecialOffer.findViewById(R.id.imgOffer);
                AppCompatImageView imgClose = dialogSpecialOffer.findViewById(R.id.imgClose);

                txtTitle.setText(specialOffersResponse.get(position).getOfferTitle());
                // The description is treated as HTML markup and shown as styled text.
                txtDescription.setText(Html.fromHtml(specialOffersResponse.get(position).getOfferDescription()));
                Glide.with(context)
                        .load(specialOffersResponse.get(position).getAppImageUrl())
                        .placeholder(R.mipmap.ic_no_image)
                        .error(R.mipmap.ic_no_image)
                        .into(imgOffer);

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSpecialOffer.dismiss();
                    }
                });
                // A new dialog is built on every tap; the close icon dismisses it.
                dialogSpecialOffer.show();
            }
        });

        return itemView;
    }
}
