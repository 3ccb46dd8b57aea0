/*
 * Connects a MainFragment to the views under a root view. The constructor looks up each id under
 * source, casts the view to the declared type and stores it in the fragment's field; for clickable
 * views it also attaches a listener that forwards to a fragment method. ButterKnife's Utils throws
 * IllegalStateException, naming the description string, when an id is missing or the view has
 * another type, so the layout must contain every id used here. unbind() undoes this once: it
 * clears the fragment's fields and detaches every listener, and the binding cannot be reused
 * afterwards.
 */
package com.travel.depkey.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

/**
 * Binds MainFragment's views and click handlers to fragment_main: the two pagers with their
 * indicators, the header buttons, the three search tiles and every drawer row. Every clickable view
 * is also kept here so unbind can detach its listener.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind(), which also uses
   * its null value to tell that the bindings are already gone.
   */
  private MainFragment target;

  /**
   * These references to the click targets exist only so unbind can remove their listeners.
   */
  private View ivMenuView;

  private View imgNotificationView;

  /**
   * This row is the click target for the notification setting; the cbNotification checkbox inside
   * the fragment is bound as a plain field and gets no listener here.
   */
  private View navCbNotificationView;

  private View navLogoutView;

  private View llFlightView;

  private View llHotelView;

  private View llSportsView;

  private View llMemberView;

  private View llNavEditProfileView;

  private View llNavChangePasswordView;

  private View llNavMyBookingView;

  private View llNavOffersView;

  private View llNavNotificationView;

  private View llNavLoyalityProgramView;

  private View llNavEnglishView;

  private View llNavArabicView;

  private View rlCurrencyView;

  private View rlCountryView;

  private View llNavEmailView;

  private View llNavCallView;

  private View llNavTermsOfConditionsView;

  private View llNavPrivacyPolicyView;

  /**
   * source is the root whose subtree is searched. Bindings happen in the order below, so if one
   * lookup throws, the fields and listeners already set stay in place and no binding object is
   * returned that could release them.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for every lookup that needs a listener; each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, for views that only need a
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerOffers, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.viewPagerDeals = Utils.findRequiredViewAsType(source, R.id.viewPagerDeals, "field 'viewPagerDeals'", ViewPager.class);
    target.pageIndicatorViewDeals = Utils.findRequiredViewAsType(source, R.id.pageIndicatorViewDeals, "field 'pageIndicatorViewDeals'", PageIndicatorView.class);
    // A single lookup serves both the field and the click handler. The message names both so a
    // missing view reports its whole use.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onMenuClick'");
    // castView only checks the type of the view already found; the lookup has succeeded, so its
    // message names only the field.
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
    ivMenuView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers called without an argument don't receive the clicked view; those called with p0
        // get the same view that was stored for unbind.
        target.onMenuClick();
      }
    });
    // The drawer layout and its content panel are bound as fields only, with no click handler.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigation_drawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'navigation_drawer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgNotification, "field 'imgNotification' and method 'onNotificationClick'");
    target.imgNotification = Utils.castView(view, R.id.imgNotification, "field 'imgNotification'", AppCompatImageView.class);
    imgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This call uses the no-argument onNotificationClick; the drawer's notification row below
        // calls the overload that takes the view, so the two entry points stay separate.
        target.onNotificationClick();
      }
    });
    target.tvNavName = Utils.findRequiredViewAsType(source, R.id.tvNavName, "field 'tvNavName'", CustomTextView.class);
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.txtMemberId, "field 'txtMemberId'", CustomTextView.class);
    target.llMembers = Utils.findRequiredViewAsType(source, R.id.llMembers, "field 'llMembers'", LinearLayout.class);
    target.llMemberId = Utils.findRequiredViewAsType(source, R.id.llMemberId, "field 'llMemberId'", LinearLayout.class);
    // Bound as a field only; its clicks reach the fragment through the navCbNotification listener
    // below.
    target.cbNotification = Utils.findRequiredViewAsType(source, R.id.cbNotification, "field 'cbNotification'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.navCbNotification, "field 'navCbNotification' and method 'onCBNotificationClick'");
    target.navCbNotification = Utils.castView(view, R.id.navCbNotification, "field 'navCbNotification'", RelativeLayout.class);
    navCbNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCBNotificationClick(p0);
      }
    });
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", CustomTextView.class);
    // tvCountry is cast to a plain TextView while tvCurrency uses CustomTextView; if the layout
    // changes the type of either view, castView throws at bind time.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navLogout, "field 'navLogout' and method 'onLogoutClick'");
    target.navLogout = Utils.castView(view, R.id.navLogout, "field 'navLogout'", RelativeLayout.class);
    navLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
    // The general settings block is only exposed as a field; it has no click handler.
    target.llNavGeneralSetting = Utils.findRequiredViewAsType(source, R.id.llNavGeneralSetting, "field 'llNavGeneralSetting'", LinearLayout.class);
    // The three search tiles are both fields and click targets; ids written with underscores map
    // to fields of the same spelling.
    view = Utils.findRequiredView(source, R.id.ll_flight, "field 'll_flight' and method 'onFlightClick'");
    target.ll_flight = Utils.castView(view, R.id.ll_flight, "field 'll_flight'", LinearLayout.class);
    llFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotel, "field 'll_hotel' and method 'onHotelClick'");
    target.ll_hotel = Utils.castView(view, R.id.ll_hotel, "field 'll_hotel'", LinearLayout.class);
    llHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSports, "field 'llSports' and method 'onSportsClick'");
    target.llSports = Utils.castView(view, R.id.llSports, "field 'llSports'", LinearLayout.class);
    llSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsClick();
      }
    });
    // The drawer rows below only get click handlers, with no fragment field.
    view = Utils.findRequiredView(source, R.id.llMember, "method 'onMemberClick'");
    // llMember has no fragment field, so this stored reference is the only way unbind can reach
    // the view to clear its listener.
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavEditProfile, "method 'onEditProfileClick'");
    llNavEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed through as p0, the same view stored in llNavEditProfileView.
        target.onEditProfileClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavChangePassword, "method 'onChangePasswordClick'");
    llNavChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavMyBooking, "method 'onMyBookingClick'");
    llNavMyBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBookingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavOffers, "method 'onOffersClick'");
    llNavOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffersClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavNotification, "method 'onNotificationClick'");
    llNavNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the one-argument overload, separate from the header icon's no-argument
        // onNotificationClick.
        target.onNotificationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavLoyalityProgram, "method 'onLoyaltyClick'");
    llNavLoyalityProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavEnglish, "method 'onEnglishClick'");
    llNavEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // English and Arabic have separate handlers; this binding does not pick or store a
        // language.
        target.onEnglishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavArabic, "method 'onArabicClick'");
    llNavArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArabicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCurrency, "method 'onCurrencyClick'");
    rlCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click lands on the rlCurrency row, while the tvCurrency text inside the fragment is
        // a separate field bound earlier.
        target.onCurrencyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCountry, "method 'onCountryClick'");
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavEmail, "method 'onEmailClick'");
    llNavEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavCall, "method 'onCallClick'");
    llNavCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavTermsOfConditions, "method 'onTermsClick'");
    llNavTermsOfConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNavPrivacyPolicy, "method 'onPrivacyPolicyClick'");
    llNavPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the last binding. When the constructor returns, all 22 listener views are stored
        // and all 21 fragment fields are set.
        target.onPrivacyPolicyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fragment's fields are reset
    // through it.
    MainFragment target = this.target;
    // target is nulled first, so a second unbind() fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 21 fields the constructor assigned are cleared; drawer rows bound only for their
    // clicks have no fragment field.
    target.viewPager = null;
    target.pageIndicatorView = null;
    target.viewPagerDeals = null;
    target.pageIndicatorViewDeals = null;
    target.ivMenu = null;
    target.mDrawerLayout = null;
    target.navigation_drawer = null;
    target.imgNotification = null;
    target.tvNavName = null;
    target.txtMemberId = null;
    target.llMembers = null;
    target.llMemberId = null;
    target.cbNotification = null;
    target.navCbNotification = null;
    target.tvCurrency = null;
    target.tvCountry = null;
    target.navLogout = null;
    target.llNavGeneralSetting = null;
    target.ll_flight = null;
    target.ll_hotel = null;
    target.llSports = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
    navCbNotificationView.setOnClickListener(null);
    navCbNotificationView = null;
    navLogoutView.setOnClickListener(null);
    navLogoutView = null;
    llFlightView.setOnClickListener(null);
    llFlightView = null;
    llHotelView.setOnClickListener(null);
    llHotelView = null;
    llSportsView.setOnClickListener(null);
    llSportsView = null;
    // Views kept only for their listeners, from llMemberView onward, are released the same way as
    // the ones with fields.
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    llNavEditProfileView.setOnClickListener(null);
    llNavEditProfileView = null;
    llNavChangePasswordView.setOnClickListener(null);
    llNavChangePasswordView = null;
    llNavMyBookingView.setOnClickListener(null);
    llNavMyBookingView = null;
    llNavOffersView.setOnClickListener(null);
    llNavOffersView = null;
    llNavNotificationView.setOnClickListener(null);
    llNavNotificationView = null;
    llNavLoyalityProgramView.setOnClickListener(null);
    llNavLoyalityProgramView = null;
    llNavEnglishView.setOnClickListener(null);
    llNavEnglishView = null;
    llNavArabicView.setOnClickListener(null);
    llNavArabicView = null;
    rlCurrencyView.setOnClickListener(null);
    rlCurrencyView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    llNavEmailView.setOnClickListener(null);
    llNavEmailView = null;
    llNavCallView.setOnClickListener(null);
    llNavCallView = null;
    llNavTermsOfConditionsView.setOnClickListener(null);
    llNavTermsOfConditionsView = null;
    llNavPrivacyPolicyView.setOnClickListener(null);
    llNavPrivacyPolicyView = null;
  }
}
