/*
 * Connects the fragment to its layout. The constructor looks up each bound view in source, writes
 * it into the matching fragment field and, for clickable views, attaches a listener that calls the
 * fragment's handler. Views that receive listeners are also kept here, so unbind can detach them.
 * unbind reverses all of this and may run only once per binding.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class ManageBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ManageBookingFragment target;

  /**
   * Kept only so unbind can remove the click listeners; views without a handler are not stored.
   */
  private View btnLoginView;
  private View tvForgotPasswordView;
  private View tvCountryCodeView;
  private View btnViewBookingView;
  private View btnForgotSubmitView;
  private View btnLoginHereView;
  private View ivBackView;

  /**
   * Every lookup is required: an id missing from source throws at once, and the quoted description
   * names the field and handler in the message. Fragment fields are assigned directly, so they
   * cannot be private.
   */
  public ManageBookingFragment_ViewBinding(final ManageBookingFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", CustomEditText.class);
    // Clickable views are fetched as plain views and then cast, so the same reference can take the
    // listener; the cast throws if the view is not a CustomButton.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", CustomButton.class);
    btnLoginView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a rapid double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPasswordClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", CustomTextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPasswordClick();
      }
    });
    // The field is named rlLogin, but the layout id llLoginMyBookingFragment is what gets looked
    // up.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.llLoginMyBookingFragment, "field 'rlLogin'", LinearLayout.class);
    target.etReferenceNo = Utils.findRequiredViewAsType(source, R.id.etReferenceNo, "field 'etReferenceNo'", CustomEditText.class);
    target.etRefEmail = Utils.findRequiredViewAsType(source, R.id.etRefEmail, "field 'etRefEmail'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCountryCode, "field 'tvCountryCode' and method 'onCountryCodeClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tvCountryCode, "field 'tvCountryCode'", CustomTextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountryCodeClick();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btnViewBooking, "field 'btnViewBooking' and method 'onViewBooking'");
    target.btnViewBooking = Utils.castView(view, R.id.btnViewBooking, "field 'btnViewBooking'", CustomButton.class);
    btnViewBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewBooking();
      }
    });
    target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.etForgotEmail, "field 'etForgotEmail'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btnForgotSubmit, "field 'btnForgotSubmit' and method 'onSubmitClick'");
    target.btnForgotSubmit = Utils.castView(view, R.id.btnForgotSubmit, "field 'btnForgotSubmit'", CustomButton.class);
    btnForgotSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginHere, "field 'btnLoginHere' and method 'onLoginHereClick'");
    target.btnLoginHere = Utils.castView(view, R.id.btnLoginHere, "field 'btnLoginHere'", CustomButton.class);
    btnLoginHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginHereClick();
      }
    });
    target.llForgot = Utils.findRequiredViewAsType(source, R.id.llForgot, "field 'llForgot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageBookingFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps marks the binding as released even if a later
    // step fails.
    this.target = null;

    // Fragment code that reads these fields after unbind sees null.
    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgotPassword = null;
    target.rlLogin = null;
    target.etReferenceNo = null;
    target.etRefEmail = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.btnViewBooking = null;
    target.etForgotEmail = null;
    target.btnForgotSubmit = null;
    target.btnLoginHere = null;
    target.llForgot = null;
    target.ivBack = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    btnViewBookingView.setOnClickListener(null);
    btnViewBookingView = null;
    btnForgotSubmitView.setOnClickListener(null);
    btnForgotSubmitView = null;
    btnLoginHereView.setOnClickListener(null);
    btnLoginHereView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
