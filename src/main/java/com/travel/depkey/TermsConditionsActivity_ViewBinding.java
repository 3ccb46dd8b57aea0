/*
 * Binds TermsConditionsActivity's annotated fields to views found under a root view and routes
 * taps on the back icon to onBackClick; unbind reverses both steps.
 */
package com.travel.depkey;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.utilities.CustomTextView;

public class TermsConditionsActivity_ViewBinding implements Unbinder {

    private TermsConditionsActivity target;

    private View ivBackView;

    public TermsConditionsActivity_ViewBinding(TermsConditionsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TermsConditionsActivity_ViewBinding(final TermsConditionsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the view is missing or has the wrong type, naming the field in
        // the message.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        TermsConditionsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvText = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

}
