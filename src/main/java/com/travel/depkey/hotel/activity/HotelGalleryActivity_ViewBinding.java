/*
 * Wires HotelGalleryActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id and casts it into the activity's field. For the three
 * image buttons it also installs a debounced listener that calls the matching handler. It keeps
 * those three views so unbind can remove their listeners, and unbind also nulls every field it
 * set, so the activity no longer holds them.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class HotelGalleryActivity_ViewBinding implements Unbinder {
    private HotelGalleryActivity target;

    private View ivBackClickView;
    private View ivLeftClickView;
    private View ivRightClickView;

    /**
     * Searches the activity's whole window, so the content view must already be set.
     */
    public HotelGalleryActivity_ViewBinding(HotelGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string names the field and method, and it appears in the exception thrown
     * when the id is missing or the view has the wrong type.
     */
    public HotelGalleryActivity_ViewBinding(final HotelGalleryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackClickView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.vFlipper = Utils.findRequiredViewAsType(source, R.id.vFlipper, "field 'vFlipper'", ViewFlipper.class);
        target.llScroll = Utils.findRequiredViewAsType(source, R.id.llScroll, "field 'llScroll'", LinearLayout.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftSlideClick'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
        ivLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftSlideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onRightSlideClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
        ivRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightSlideClick();
            }
        });
    }

    @Override
    public void unbind() {
        HotelGalleryActivity target = this.target;
        // The target is cleared first, so a second call fails here instead of touching views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vFlipper = null;
        target.llScroll = null;
        target.mHorizontalScrollView = null;
        target.ivLeft = null;
        target.ivRight = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivLeftClickView.setOnClickListener(null);
        ivLeftClickView = null;
        ivRightClickView.setOnClickListener(null);
        ivRightClickView = null;
    }
}
