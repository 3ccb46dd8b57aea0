/*
 * Binds the five views WebActivity uses from its layout into its fields and clears them again on
 * unbind. Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is
 * missing or the view is not of the named type, and the "field '...'" text names the field in that
 * error.
 */
package com.travel.depkey;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.utilities.CustomTextView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.pbLine = Utils.findRequiredViewAsType(source, R.id.pbLine, "field 'pbLine'", ProgressBar.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvContact, "field 'wvWeb'", WebView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.pbLine = null;
    target.wvWeb = null;
    target.rlLoader = null;
  }
}
