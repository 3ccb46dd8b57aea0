/*
 * Points WebRegisterActivity's view fields at views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * the given view. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.travel.depkey.login_register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class WebRegisterActivity_ViewBinding implements Unbinder {
  private WebRegisterActivity target;

  public WebRegisterActivity_ViewBinding(WebRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebRegisterActivity_ViewBinding(WebRegisterActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // error when it does not.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.pbLine = Utils.findRequiredViewAsType(source, R.id.pbLine, "field 'pbLine'", ProgressBar.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvContact, "field 'wvWeb'", WebView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.pbLine = null;
    target.wvWeb = null;
    target.rlLoader = null;
  }
}
