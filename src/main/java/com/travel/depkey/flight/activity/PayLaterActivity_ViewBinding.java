/*
 * Connects PayLaterActivity's bound fields to the views in its layout and routes clicks on the
 * back arrow and the home button to OnBackClick and OnHomeClick. unbind() undoes both. The
 * one-argument constructor searches the window's decor view, and each required lookup throws if
 * its id is missing or has the wrong type.
 */
package com.travel.depkey.flight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;

public class PayLaterActivity_ViewBinding implements Unbinder {
  private PayLaterActivity target;

  /**
   * Kept so unbind() can detach this view's click listener after the target's fields are cleared.
   */
  private View ivBackView;

  private View btnHomePageView;

  public PayLaterActivity_ViewBinding(PayLaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayLaterActivity_ViewBinding(final PayLaterActivity target, View source) {
    this.target = target;

    target.codText = Utils.findRequiredViewAsType(source, R.id.codText, "field 'codText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap starts HomeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.codHeading = Utils.findRequiredViewAsType(source, R.id.codHeading, "field 'codHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHomePage, "field 'btnHomePage' and method 'OnHomeClick'");
    target.btnHomePage = Utils.castView(view, R.id.btnHomePage, "field 'btnHomePage'", CustomButton.class);
    btnHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHomeClick();
      }
    });
    target.ll_flight_1 = Utils.findRequiredViewAsType(source, R.id.ll_flight_1, "field 'll_flight_1'", LinearLayout.class);
    target.ll_flight_2 = Utils.findRequiredViewAsType(source, R.id.ll_flight_2, "field 'll_flight_2'", LinearLayout.class);
    target.ll_flight_3 = Utils.findRequiredViewAsType(source, R.id.ll_flight_3, "field 'll_flight_3'", LinearLayout.class);
    target.ll_flight_4 = Utils.findRequiredViewAsType(source, R.id.ll_flight_4, "field 'll_flight_4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayLaterActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codText = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.codHeading = null;
    target.btnHomePage = null;
    target.ll_flight_1 = null;
    target.ll_flight_2 = null;
    target.ll_flight_3 = null;
    target.ll_flight_4 = null;

    // Clearing the listeners releases the inner classes that hold the old target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnHomePageView.setOnClickListener(null);
    btnHomePageView = null;
  }
}
