/*
 * Fills the SportsWebActivity view fields from its layout by id and clears them again. The
 * one-argument constructor searches under the activity window's decor view. Each lookup fails if
 * the id is missing or the view has a different type.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsWebActivity_ViewBinding implements Unbinder {
    private SportsWebActivity target;

    public SportsWebActivity_ViewBinding(SportsWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SportsWebActivity_ViewBinding(SportsWebActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.pbLine = Utils.findRequiredViewAsType(source, R.id.pbLine, "field 'pbLine'", ProgressBar.class);
        // The layout id wvContact backs the wvWeb field.
        target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvContact, "field 'wvWeb'", WebView.class);
        target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
        target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SportsWebActivity target = this.target;
        // target is set to null below, so a second unbind call throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.pbLine = null;
        target.wvWeb = null;
        target.rlLoader = null;
        target.llHome = null;
    }
}
