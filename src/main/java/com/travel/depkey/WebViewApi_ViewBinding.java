/*
 * Wires the activity's views by id for ButterKnife. The constructor looks up each required view,
 * assigns it to the activity's field, and gives the back arrow a debouncing click listener that
 * calls onBackClick. unbind undoes this by clearing the fields and the listener, and a second call
 * throws.
 */
package com.travel.depkey;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewApi_ViewBinding implements Unbinder {
  private WebViewApi target;

  private View view7f0901b9;

  public WebViewApi_ViewBinding(WebViewApi target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewApi_ViewBinding(final WebViewApi target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The back view is kept so unbind can remove its click listener.
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewApi target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvText = null;

    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
