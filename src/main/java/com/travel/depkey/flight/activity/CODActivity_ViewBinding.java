/*
 * Binds CODActivity's view fields to views found under a root view, wires the back icon to
 * OnBackClick, and clears it all again in unbind. The one-argument constructor uses the window's
 * decor view as that root. The required-view lookups throw if an id is missing or has the wrong
 * type. unbind may run only once and throws on a second call.
 */
package com.travel.depkey.flight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class CODActivity_ViewBinding implements Unbinder {
  private CODActivity target;

  /**
   * Keeps the back icon so unbind can detach its click listener.
   */
  private View view7f0901b9;

  public CODActivity_ViewBinding(CODActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CODActivity_ViewBinding(final CODActivity target, View source) {
    this.target = target;

    View view;
    target.codText = Utils.findRequiredViewAsType(source, R.id.codText, "field 'codText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0901b9 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before they
    // reach OnBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.codHeading = Utils.findRequiredViewAsType(source, R.id.codHeading, "field 'codHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    CODActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.codText = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.codHeading = null;

    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
