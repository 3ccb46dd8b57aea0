/*
 * Binds HomeActivity's views and click handlers, and later releases them. The constructor looks up
 * each required view under a root view, stores four LinearLayouts and the login CustomTextView on
 * the activity's fields, and attaches debounced listeners that call the activity's handler
 * methods. It also keeps its own references to the seven clicked views. unbind then clears the
 * activity's fields and those listeners, and it may run only once per binding.
 */
package com.travel.depkey;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.utilities.CustomTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View llLoginView;
  private View llMyProfileView;
  private View llMyBookingView;
  private View llHomeView;
  private View ivHomeClickView;
  private View llRegisterView;
  private View llOffersView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout change that drops any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onLoginlick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    // Kept here because unbind needs the view to remove its listener, even after the activity
    // field is cleared.
    llLoginView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onLoginlick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myprofile, "field 'll_myprofile' and method 'onMyProfilelick'");
    target.ll_myprofile = Utils.castView(view, R.id.ll_myprofile, "field 'll_myprofile'", LinearLayout.class);
    llMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProfilelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybooking, "field 'll_mybooking' and method 'onMyBookinglick'");
    target.ll_mybooking = Utils.castView(view, R.id.ll_mybooking, "field 'll_mybooking'", LinearLayout.class);
    llMyBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBookinglick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onHomelick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomelick();
      }
    });
    // This view is only stored as a field; it gets no click listener and needs no view reference
    // for unbind.
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'txtLogin'", CustomTextView.class);
    // This view and the next two get a listener but no activity field, so only the binding holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_home_click, "method 'onHomebuttonlick'");
    ivHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomebuttonlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onRegisterlick'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offers, "method 'onOfferslick'");
    llOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferslick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_login = null;
    target.ll_myprofile = null;
    target.ll_mybooking = null;
    target.ll_home = null;
    target.txtLogin = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity alive.
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llMyProfileView.setOnClickListener(null);
    llMyProfileView = null;
    llMyBookingView.setOnClickListener(null);
    llMyBookingView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    ivHomeClickView.setOnClickListener(null);
    ivHomeClickView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llOffersView.setOnClickListener(null);
    llOffersView = null;
  }
}
