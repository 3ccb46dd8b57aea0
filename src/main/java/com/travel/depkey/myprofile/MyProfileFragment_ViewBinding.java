/*
 * Wires the profile screen's views to MyProfileFragment. The constructor looks up each required id
 * under source, casts it to the field's type and stores it on the fragment. For clickable rows it
 * also attaches a debouncing listener that forwards the click to a no-argument fragment method.
 * The fragment and the click views are held in this object's fields, which unbind reads. The
 * binding must be built once against an inflated layout and unbound at most once afterwards; after
 * unbind, every fragment field set here is null again.
 */
package com.travel.depkey.myprofile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

/**
 * Binds MyProfileFragment's views and click handlers to fragment_my_profile. Every clickable view
 * is also kept here so unbind can detach its listener.
 */
public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeat call.
   */
  private MyProfileFragment target;

  /**
   * These references to the click targets exist only so unbind can remove their listeners.
   */
  private View englishView;

  private View arabicView;

  private View countryView;

  private View currencyView;

  private View emailView;

  private View changePasswordView;

  private View editProfileView;

  private View privacyView;

  private View callUsView;

  private View logoutView;

  private View renewalPlanView;

  private View backView;

  private View offerView;

  private View bookingView;

  private View notificationView;

  /**
   * Lookups run in the order written, and each fails on a missing or wrongly typed view. A faulty
   * layout therefore stops binding midway and leaves the fields already set on the fragment.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    // One local is reused for every click row, so it must be copied into that row's own field
    // before the next lookup overwrites it.
    View view;
    // Display-only views: these are bound to fields and get no listener.
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", CustomTextView.class);
    target.tvemail = Utils.findRequiredViewAsType(source, R.id.tvemail, "field 'tvemail'", CustomTextView.class);
    target.tvcountry = Utils.findRequiredViewAsType(source, R.id.tvcountry, "field 'tvcountry'", CustomTextView.class);
    target.tvfullname = Utils.findRequiredViewAsType(source, R.id.tvfullname, "field 'tvfullname'", CustomTextView.class);
    // A single lookup serves both the field and the click handler. The message names both so a
    // missing view reports its whole use.
    view = Utils.findRequiredView(source, R.id.tvEnglish, "field 'tvEnglish' and method 'onChangeEnglishClick'");
    // castView checks the looked-up view against CustomButton, so tvEnglish must be that class in
    // the layout.
    target.tvEnglish = Utils.castView(view, R.id.tvEnglish, "field 'tvEnglish'", CustomButton.class);
    englishView = view;
    // The anonymous listener reads the final target parameter, not this.target, so it keeps
    // calling the fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEnglishClick();
      }
    });
    // Same pattern as the English button: set the field, keep the click view, attach a forwarding
    // listener; the handler name is called exactly as it stands.
    view = Utils.findRequiredView(source, R.id.tvArabic, "field 'tvArabic' and method 'onChangeArabiclick'");
    target.tvArabic = Utils.castView(view, R.id.tvArabic, "field 'tvArabic'", CustomButton.class);
    arabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeArabiclick();
      }
    });
    // Country and currency are LinearLayout rows, and the listener is set on the row layout
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country' and method 'onCoutryClick'");
    target.ll_country = Utils.castView(view, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoutryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'll_currency' and method 'onCurrencyClick'");
    target.ll_currency = Utils.castView(view, R.id.ll_currency, "field 'll_currency'", LinearLayout.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmail, "field 'llEmail' and method 'onEmailClick'");
    target.llEmail = Utils.castView(view, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'll_change_password' and method 'onChangePasswordClick'");
    target.ll_change_password = Utils.castView(view, R.id.ll_change_password, "field 'll_change_password'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "field 'll_edit_profile' and method 'onEditProfileClick'");
    target.ll_edit_profile = Utils.castView(view, R.id.ll_edit_profile, "field 'll_edit_profile'", LinearLayout.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onPrivacyClick'");
    target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallUs, "field 'llCallUs' and method 'onCallUsClick'");
    target.llCallUs = Utils.castView(view, R.id.llCallUs, "field 'llCallUs'", LinearLayout.class);
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallUsClick();
      }
    });
    // The logout row only forwards to onLgOutClick; what happens on logout is left entirely to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_my_prof_logout, "field 'll_my_prof_logout' and method 'onLgOutClick'");
    target.ll_my_prof_logout = Utils.castView(view, R.id.ll_my_prof_logout, "field 'll_my_prof_logout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLgOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRenewalPlan, "field 'llRenewalPlan' and method 'onRenewalClick'");
    target.llRenewalPlan = Utils.castView(view, R.id.llRenewalPlan, "field 'llRenewalPlan'", LinearLayout.class);
    renewalPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenewalClick();
      }
    });
    // The back control is an image, bound as AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Two more display-only fields follow the click rows; their position only affects which
    // missing id is reported first.
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", CustomTextView.class);
    // Field txtMemberId maps to id txtmemberId; the differing case is part of the id name and must
    // match the layout.
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.txtmemberId, "field 'txtMemberId'", CustomTextView.class);
    // The last three rows only get a click handler; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.llOffer, "method 'onOffersClick'");
    offerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOffersClick();
      }
    });
    // Booking and notification rows follow the handler-only pattern of the offer row.
    view = Utils.findRequiredView(source, R.id.ll_booking, "method 'onMyBookingClick'");
    bookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotification, "method 'onNotificationClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    MyProfileFragment target = this.target;
    // A second unbind throws, because the click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat unbind is still refused even if a later step
    // throws.
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.tv_currency = null;
    target.tvemail = null;
    target.tvcountry = null;
    target.tvfullname = null;
    target.tvEnglish = null;
    target.tvArabic = null;
    target.ll_country = null;
    target.ll_currency = null;
    target.llEmail = null;
    target.ll_change_password = null;
    target.ll_edit_profile = null;
    target.llPrivacy = null;
    target.llCallUs = null;
    target.ll_my_prof_logout = null;
    target.llRenewalPlan = null;
    target.ivBack = null;
    target.tv_nationality = null;
    target.txtMemberId = null;

    // The anonymous listeners capture the fragment. Detaching them stops the views from holding
    // the fragment after unbind.
    englishView.setOnClickListener(null);
    // Each click view is detached first and then forgotten, so this binding holds no views
    // afterwards.
    englishView = null;
    arabicView.setOnClickListener(null);
    arabicView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    renewalPlanView.setOnClickListener(null);
    renewalPlanView = null;
    backView.setOnClickListener(null);
    backView = null;
    // The handler-only rows from the end of the constructor need the same detaching.
    offerView.setOnClickListener(null);
    offerView = null;
    bookingView.setOnClickListener(null);
    bookingView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
