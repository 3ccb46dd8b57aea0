/*
 * Pages through a list of hotel images in a ViewPager, inflating one image view per page and
 * loading it with Glide. A tap on any page calls the optional callback. Each page is keyed by its
 * own view, so destroyItem removes exactly the view that instantiateItem added. Nothing is saved
 * or restored with the pager's state.
 */
package com.travel.depkey.hotel.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.Image;

import java.util.List;

public class ImageSlideAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Image> items;
     /**
      * May be null; the click handler checks it before each call.
      */
     Callback callback;

    public ImageSlideAdapter(Context context, List<Image> items, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback=callback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_image_details, container, false);
        AppCompatImageView ivHotel = view.findViewById(R.id.iv_hotel);
        // A value that is not a full URL gets the fixed image-server base put in front of it. A
        // failed load shows the same placeholder that appears while loading.
        Glide.with(context)
                .load(URLUtil.isValidUrl(items.get(position).getUrl())? items.get(position).getUrl() : "http://images.example/GiataImages/"+items.get(position).getUrl())
                .placeholder(R.mipmap.ic_hotel_placeholder)
                .error(R.mipmap.ic_hotel_placeholder)
                .into(ivHotel);
        container.addView(view, 0);
        view.setOnClickListener(v->{
            if(callback!=null)
                callback.onCallback();
        });
        return view;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
    @Override
    public Parcelable saveState() {
        // Returning null and leaving restoreState empty means the pager keeps no adapter state.
        return null;
    }


    public interface Callback {
       void onCallback();
    }
}
