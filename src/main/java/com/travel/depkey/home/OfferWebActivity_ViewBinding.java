/*
 * Fills OfferWebActivity's six bound view fields. The constructor looks each id up in a source
 * view, by default the window's decor view, and casts it to the field's type. unbind clears the
 * fields again and can run only once.
 */
package com.travel.depkey.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class OfferWebActivity_ViewBinding implements Unbinder {
  private OfferWebActivity target;

  /**
   * With no source given, views are looked up in the activity window's decor view, so
   * setContentView must have run first.
   */
  public OfferWebActivity_ViewBinding(OfferWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfferWebActivity_ViewBinding(OfferWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field. Note that id wvContact fills the field wvWeb.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.pbLine = Utils.findRequiredViewAsType(source, R.id.pbLine, "field 'pbLine'", ProgressBar.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvContact, "field 'wvWeb'", WebView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OfferWebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.pbLine = null;
    target.wvWeb = null;
    target.rlLoader = null;
    target.rlHome = null;
  }
}
