/*
 * Binds the terms and conditions screen's back icon, title and body text onto the activity, and
 * later releases them. Construction fills the fields and wires the back icon to the activity's
 * back handler. unbind nulls the fields, removes the listener, and rejects a second call.
 */
package com.travel.depkey.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class TermsConditionHomeActivity_ViewBinding implements Unbinder {
  private TermsConditionHomeActivity target;

  private View ivBackView;

  public TermsConditionHomeActivity_ViewBinding(TermsConditionHomeActivity target) {
    // The decor view serves as the search root, so the content view has to be set before this runs
    // or the required views are missing.
    this(target, target.getWindow().getDecorView());
  }

  public TermsConditionHomeActivity_ViewBinding(final TermsConditionHomeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // Stored apart from the field so the listener can be removed during unbind.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // The terms text comes from the same tvText id that the privacy screen uses for its body text.
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tv_terms'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TermsConditionHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_terms = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
