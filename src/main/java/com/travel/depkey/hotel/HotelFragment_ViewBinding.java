/*
 * Binds HotelFragment's layout views to its fields and routes clicks on five views to its handler
 * methods, in the form ButterKnife's Unbinder expects. The constructor looks up each view by id
 * inside the given root and keeps the clickable ones in its own fields. unbind later uses those
 * fields to detach the listeners and nulls the fragment's view fields; it works once and throws on
 * any later call.
 */
package com.travel.depkey.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class HotelFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here marks the bindings as already cleared.
     */
    private HotelFragment target;
    /**
     * These five view fields exist only so unbind can remove the listeners set in the constructor.
     */
    private View viewLlCheckOut;
    private View viewLlCity;
    private View viewLlCheckIn;
    private View viewLlNationality;
    private View viewBtnSearch;

    /**
     * source is the fragment's root view; findRequiredView throws when an id is absent, and the
     * quoted text describes the missing binding in that error.
     */
    public HotelFragment_ViewBinding(final HotelFragment target, View source) {
        this.target = target;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", CustomTextView.class);
        // llCity is both a field and a click target, so it is fetched untyped, cast for the field
        // and kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onCityClick'");
        target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
        this.viewLlCity = view ;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not call onCityClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", CustomTextView.class);
        target.tvCheckInMonth = Utils.findRequiredViewAsType(source, R.id.tvCheckInMonth, "field 'tvCheckInMonth'", CustomTextView.class);
        target.tvCheckInDay = Utils.findRequiredViewAsType(source, R.id.tvCheckInDay, "field 'tvCheckInDay'", CustomTextView.class);
        // The check-in and check-out rows follow the same fetch, cast, store and listen pattern as
        // llCity.
        View view2 = Utils.findRequiredView(source, R.id.llCheckIn, "field 'llCheckIn' and method 'onCheckInClick'");
        target.llCheckIn = Utils.castView(view2, R.id.llCheckIn, "field 'llCheckIn'", LinearLayout.class);
        this.viewLlCheckIn = view2 ;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckInClick();
            }
        });
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDate, "field 'tvCheckOutDate'", CustomTextView.class);
        target.tvCheckOutMonth = Utils.findRequiredViewAsType(source, R.id.tvCheckOutMonth, "field 'tvCheckOutMonth'", CustomTextView.class);
        target.tvCheckOutDay = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDay, "field 'tvCheckOutDay'", CustomTextView.class);
        View view3 = Utils.findRequiredView(source, R.id.llCheckOut, "field 'llCheckOut' and method 'onCheckOut'");
        target.llCheckOut = Utils.castView(view3, R.id.llCheckOut, "field 'llCheckOut'", LinearLayout.class);
        this.viewLlCheckOut = view3 ;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckOut();
            }
        });
        // The spinner, rooms container, nationality text and hotel container are bound as fields
        // only, with no click handlers.
        target.spRoomCount = Utils.findRequiredViewAsType(source, R.id.spRoomCount, "field 'spRoomCount'", Spinner.class);
        target.llRooms = Utils.findRequiredViewAsType(source, R.id.llRooms, "field 'llRooms'", LinearLayout.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", CustomTextView.class);
        View view4 = Utils.findRequiredView(source, R.id.llNationality, "field 'llNationality' and method 'onNationalityClick'");
        target.llNationality = Utils.castView(view4, R.id.llNationality, "field 'llNationality'", LinearLayout.class);
        this.viewLlNationality = view4 ;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNationalityClick();
            }
        });
        target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
        // btnSearch has no fragment field; the view is kept only in viewBtnSearch so its listener
        // can be removed.
        View view5 = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearchClick'");
        this.viewBtnSearch = view5 ;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields are cleared, so a second unbind finds null and
        // reaches the exception below.
        HotelFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tvCity = null;
            target.llCity = null;
            target.tvCheckInDate = null;
            target.tvCheckInMonth = null;
            target.tvCheckInDay = null;
            target.llCheckIn = null;
            target.tvCheckOutDate = null;
            target.tvCheckOutMonth = null;
            target.tvCheckOutDay = null;
            target.llCheckOut = null;
            target.spRoomCount = null;
            target.llRooms = null;
            target.tvNationality = null;
            target.llNationality = null;
            target.llHotel = null;
            // Removing each listener stops the views from holding the anonymous listeners that
            // reference the fragment.
            this.viewLlCity.setOnClickListener(null);
            this.viewLlCity = null;
            this.viewLlCheckIn.setOnClickListener(null);
            this.viewLlCheckIn = null;
            this.viewLlCheckOut.setOnClickListener(null);
            this.viewLlCheckOut = null;
            this.viewLlNationality.setOnClickListener(null);
            this.viewLlNationality = null;
            this.viewBtnSearch.setOnClickListener(null);
            this.viewBtnSearch = null;
            return;
        }
        // Reached when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
