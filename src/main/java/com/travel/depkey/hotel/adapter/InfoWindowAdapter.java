/*
 * Supplies the window shown for hotel markers on a Google map, reusing the hotel result row
 * layout. That layout is inflated once in the constructor and reused for every marker.
 * getInfoWindow hides the window for markers with no title; otherwise it looks up the row's views
 * but fills none of them. Both methods return null, so the map falls back to its default window
 * and contents.
 */
package com.travel.depkey.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;
    private View view;

    public InfoWindowAdapter(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the root attributes of the layout are not applied as layout params.
        this.view = inflater.inflate(R.layout.list_item_hotel_result, null);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Markers with no title get no window at all.
        if (marker.getTitle() == null) {
            marker.hideInfoWindow();
        } else {
            if (view != null) {
                CustomTextView tvName = (CustomTextView) view.findViewById(R.id.tvName);
                CustomTextView tvAddress = (CustomTextView) view.findViewById(R.id.tvAddress);
                RatingBar rbRating = (RatingBar) view.findViewById(R.id.rbRating);
                CustomTextView tvPrice = (CustomTextView) view.findViewById(R.id.tvPrice);
                AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.ivLogo);
            }

        }
        // Returning null here and from getInfoContents makes the map draw its default info window.
        return null;
    }

    @Override
    public android.view.View getInfoContents(Marker marker) {
        return null;
    }
}
