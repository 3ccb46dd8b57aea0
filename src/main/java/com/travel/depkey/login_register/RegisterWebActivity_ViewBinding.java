/*
 * Binds the five view fields of RegisterWebActivity by id and clears them again on unbind.
 * Utils.findRequiredViewAsType throws if an id is absent from the layout or its view has another
 * type.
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

public class RegisterWebActivity_ViewBinding implements Unbinder {
  private RegisterWebActivity target;

  public RegisterWebActivity_ViewBinding(RegisterWebActivity target) {
    // Searches the whole window through the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWebActivity_ViewBinding(RegisterWebActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.pbLine = Utils.findRequiredViewAsType(source, R.id.pbLine, "field 'pbLine'", ProgressBar.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvContact, "field 'wvWeb'", WebView.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisterWebActivity target = this.target;
    // unbind works once; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.pbLine = null;
    target.wvWeb = null;
    target.rlLoader = null;
  }
}
