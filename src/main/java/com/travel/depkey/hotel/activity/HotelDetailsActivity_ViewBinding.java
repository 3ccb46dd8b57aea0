/*
 * Binds HotelDetailsActivity's layout views to its fields and wires seven of them to click
 * handlers, in the form ButterKnife's Unbinder expects. Either constructor finds each view by id
 * inside a root view, failing if an id is missing, and keeps the clickable views in its own
 * fields. unbind nulls the activity's view fields, detaches every listener it set and can run only
 * once. Several field names differ from their layout ids, so the id in each lookup, not the field
 * name, decides which view a field gets.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

public class HotelDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private HotelDetailsActivity target;
    /**
     * These seven view fields exist only so unbind can detach the listeners the constructor
     * attached.
     */
    private View viewIvBack;
    private View viewBtnContinue;
    private View viewLlHotelAmenities;
    private View viewLlSelectRooms;
    private View viewLlMap;
    private View viewTvImageCount;
    private View viewIvHome;

    public HotelDetailsActivity_ViewBinding(HotelDetailsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HotelDetailsActivity_ViewBinding(final HotelDetailsActivity target, View source) {
        this.target = target;
        // tvTitle is filled from the tv_Hotel_city view and tvSubTitle from tv_checkin_date;
        // renaming either id in the layout breaks these lookups.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Hotel_city, "field 'tvTitle'", CustomTextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkin_date, "field 'tvSubTitle'", CustomTextView.class);
        // The image count text view doubles as the tap target that opens photos, so it is fetched
        // untyped, cast for the field and stored for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_image_count, "field 'tv_image_count' and method 'onPhotosClick'");
        target.tv_image_count = Utils.castView(view, R.id.tv_image_count, "field 'tv_image_count'", CustomTextView.class);
        this.viewTvImageCount = view ;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotosClick();
            }
        });
        target.llRoom = Utils.findRequiredViewAsType(source, R.id.llRoom, "field 'llRoom'", LinearLayout.class);
        target.tv_hotel_name = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tv_hotel_name'", CustomTextView.class);
        target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tv_details_title'", CustomTextView.class);
        // rbRating is looked up by the id rb_hotel_ratng, spelled as it is in the layout.
        target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_hotel_ratng, "field 'rbRating'", RatingBar.class);
        // btnContinue comes from btn_continue and calls onContinueClick; rlContinue, bound further
        // down, is a separate container view.
        View view2 = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
        target.btnContinue = Utils.castView(view2, R.id.btn_continue, "field 'btnContinue'", CustomButton.class);
        this.viewBtnContinue = view2 ;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
        // Taps on the select-rooms row call onSelectedRoomsClick.
        View view3 = Utils.findRequiredView(source, R.id.ll_select_rooms, "field 'll_select_rooms' and method 'onSelectedRoomsClick'");
        target.ll_select_rooms = Utils.castView(view3, R.id.ll_select_rooms, "field 'll_select_rooms'", LinearLayout.class);
        this.viewLlSelectRooms = view3 ;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectedRoomsClick();
            }
        });
        // Taps on the amenities row call onOverViewClick, not a handler named after amenities.
        View view4 = Utils.findRequiredView(source, R.id.ll_hotel_amenities, "field 'll_hotel_amenities' and method 'onOverViewClick'");
        target.ll_hotel_amenities = Utils.castView(view4, R.id.ll_hotel_amenities, "field 'll_hotel_amenities'", LinearLayout.class);
        this.viewLlHotelAmenities = view4 ;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverViewClick();
            }
        });
        // Taps on the map row call onMapClick.
        View view5 = Utils.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onMapClick'");
        target.ll_map = Utils.castView(view5, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        this.viewLlMap = view5 ;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapClick();
            }
        });
        // These text views, including the check-in and check-out dates, are bound as fields only,
        // with no listeners.
        target.tv_select_rooms = Utils.findRequiredViewAsType(source, R.id.tv_select_rooms, "field 'tv_select_rooms'", CustomTextView.class);
        target.tv_hotel_amenties = Utils.findRequiredViewAsType(source, R.id.tv_hotel_amenties, "field 'tv_hotel_amenties'", CustomTextView.class);
        target.tv_map = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tv_map'", CustomTextView.class);
        target.tv_hotel_location = Utils.findRequiredViewAsType(source, R.id.tv_hotel_location, "field 'tv_hotel_location'", CustomTextView.class);
        target.tv_hotel_fax = Utils.findRequiredViewAsType(source, R.id.tv_hotel_fax, "field 'tv_hotel_fax'", CustomTextView.class);
        target.tv_hotel_phone = Utils.findRequiredViewAsType(source, R.id.tv_hotel_phone, "field 'tv_hotel_phone'", CustomTextView.class);
        target.tv_hotel_mail = Utils.findRequiredViewAsType(source, R.id.tv_hotel_mail, "field 'tv_hotel_mail'", CustomTextView.class);
        target.tv_hotel_desc = Utils.findRequiredViewAsType(source, R.id.tv_hotel_desc, "field 'tv_hotel_desc'", CustomTextView.class);
        // btn_seemore is bound as a field only; no click listener is set on it in this class.
        target.btn_seemore = Utils.findRequiredViewAsType(source, R.id.btn_seemore, "field 'btn_seemore'", CustomButton.class);
        target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", CustomTextView.class);
        target.tv_check_out_date = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tv_check_out_date'", CustomTextView.class);
        // tvRoom is looked up by the id tv_rooms.
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRoom'", CustomTextView.class);
        // The back and home icons are both fields and click targets, so each is stored for
        // listener removal.
        View view6 = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view6, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        this.viewIvBack = view6 ;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onHomeClick'");
        target.ivHome = Utils.castView(view7, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
        this.viewIvHome = view7 ;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeClick();
            }
        });
        // rlContinue, llFacility and flFacility are bound as fields only; flFacility is typed as a
        // FlowLayout.
        target.rlContinue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
        target.llFacility = Utils.findRequiredViewAsType(source, R.id.llFacility, "field 'llFacility'", LinearLayout.class);
        target.flFacility = Utils.findRequiredViewAsType(source, R.id.flFacility, "field 'flFacility'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields are cleared, so a second unbind finds null and
        // reaches the exception below.
        HotelDetailsActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the fields lets the activity drop its references to the views once bindings
            // are cleared.
            target.tvTitle = null;
            target.tvSubTitle = null;
            target.tv_image_count = null;
            target.llRoom = null;
            target.tv_hotel_name = null;
            target.tv_details_title = null;
            target.rbRating = null;
            target.btnContinue = null;
            target.ll_select_rooms = null;
            target.ll_hotel_amenities = null;
            target.ll_map = null;
            target.tv_select_rooms = null;
            target.tv_hotel_amenties = null;
            target.tv_map = null;
            target.tv_hotel_location = null;
            target.tv_hotel_fax = null;
            target.tv_hotel_phone = null;
            target.tv_hotel_mail = null;
            target.tv_hotel_desc = null;
            target.btn_seemore = null;
            target.tv_check_in_date = null;
            target.tv_check_out_date = null;
            target.tvRoom = null;
            target.ivBack = null;
            target.ivHome = null;
            target.rlContinue = null;
            target.llFacility = null;
            target.flFacility = null;
            // Removing each listener stops the views from holding the anonymous listeners that
            // reference the activity.
            this.viewTvImageCount.setOnClickListener(null);
            this.viewTvImageCount = null;
            this.viewBtnContinue.setOnClickListener(null);
            this.viewBtnContinue = null;
            this.viewLlSelectRooms.setOnClickListener(null);
            this.viewLlSelectRooms = null;
            this.viewLlHotelAmenities.setOnClickListener(null);
            this.viewLlHotelAmenities = null;
            this.viewLlMap.setOnClickListener(null);
            this.viewLlMap = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewIvHome.setOnClickListener(null);
            this.viewIvHome = null;
            return;
        }
        // Reached when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
