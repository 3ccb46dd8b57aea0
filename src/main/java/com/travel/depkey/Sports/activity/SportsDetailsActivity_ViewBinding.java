/*
 * Connects SportsDetailsActivity's view fields to the views in its layout and disconnects them
 * again, following ButterKnife's Unbinder contract. The constructor looks up every view by id and
 * assigns it, and unbind clears the same fields. The one-argument constructor searches the
 * window's decor view, so it must run after the activity has set its content view.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsDetailsActivity_ViewBinding implements Unbinder {
    private SportsDetailsActivity target;

    public SportsDetailsActivity_ViewBinding(SportsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SportsDetailsActivity_ViewBinding(SportsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is of another type, and the quoted field text is used in that message.
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", CustomTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
        target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", CustomTextView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", LinearLayout.class);
        // tabcontent is looked up by the platform id android.R.id.tabcontent rather than an app
        // id, so the layout must use that id.
        target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        SportsDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here, because this.target is
        // cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvDate = null;
        target.tvVenue = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tabcontent = null;
        target.tabLayout = null;
        target.ivBg = null;
    }
}
