/*
 * Wires a RegisterActivity to its layout: the constructor looks up each required view in a source
 * hierarchy, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods. Each clickable view is also kept in a field of this object so that
 * unbind can later detach exactly those listeners. The expected order is one construction after
 * the layout is in place, then at most one unbind call, which nulls the activity's view fields and
 * this object's own references.
 */
package com.travel.depkey.login_register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the "still bound" flag: unbind reads
   * it first and throws if it is already null.
   */
  private RegisterActivity target;

  /**
   * Each View field of this kind holds one view that got a click listener in the constructor; they
   * exist so unbind can call setOnClickListener(null) on the same instances.
   */
  private View view7f090456;

  private View view7f090611;

  private View view7f090093;

  private View view7f090695;

  private View view7f090092;

  private View view7f0906a9;

  /**
   * Assigned last in the constructor, for the cancel button, which has no matching field on the
   * activity and is reachable only through this reference.
   */
  private View view7f090077;

  private View view7f090086;

  private View view7f0901c8;

  private View view7f0901e8;

  private View view7f0901cd;

  private View view7f090458;

  private View view7f090326;

  private View view7f090357;

  private View view7f09028a;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; before that the lookups would not find the views and the constructor would throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the requested class, and the quoted description goes into that message. Assignments run in
   * sequence, so a failure partway leaves earlier activity fields set and later ones untouched.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused temporary for every view that needs both a field and a listener: it holds the untyped
    // lookup result so the same instance can be cast into the activity field, saved here, and
    // given a listener.
    View view;
    target.reg_fname = Utils.findRequiredViewAsType(source, R.id.reg_fname, "field 'reg_fname'", CustomEditText.class);
    target.reg_lname = Utils.findRequiredViewAsType(source, R.id.reg_lname, "field 'reg_lname'", CustomEditText.class);
    target.reg_phoneno = Utils.findRequiredViewAsType(source, R.id.reg_phoneno, "field 'reg_phoneno'", CustomEditText.class);
    // The two-step form (findRequiredView, then castView) is used instead of
    // findRequiredViewAsType because the raw View is still needed afterwards for the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.reg_countrycode, "field 'reg_countrycode' and method 'onCountryCodeClick'");
    target.reg_countrycode = Utils.castView(view, R.id.reg_countrycode, "field 'reg_countrycode'", CustomTextView.class);
    view7f090456 = view;
    // DebouncingOnClickListener drops repeated clicks until its debounce resets, so a quick double
    // tap runs the handler once. The listener captures the final target parameter, not this
    // object's field, so it keeps calling the activity until unbind removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClick();
      }
    });
    target.reg_emailaddress = Utils.findRequiredViewAsType(source, R.id.reg_emailaddress, "field 'reg_emailaddress'", CustomEditText.class);
    target.reg_password = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'reg_password'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nationality, "field 'tv_nationality' and method 'onNationlaityClick'");
    target.tv_nationality = Utils.castView(view, R.id.tv_nationality, "field 'tv_nationality'", CustomTextView.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationlaityClick();
      }
    });
    target.reg_cpassword = Utils.findRequiredViewAsType(source, R.id.reg_cpassword, "field 'reg_cpassword'", CustomEditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", CustomTextView.class);
    target.login_email = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'login_email'", CustomEditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", CustomEditText.class);
    // The login button, forgot-password text, forgot-submit button and sign-in text all follow the
    // same find, cast, store, listen sequence; each click calls one no-argument handler on the
    // activity and ignores the clicked view p0.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", CustomTextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgotpassword, "field 'txt_forgotpassword' and method 'onForgotTextClick'");
    target.txt_forgotpassword = Utils.castView(view, R.id.txt_forgotpassword, "field 'txt_forgotpassword'", CustomTextView.class);
    view7f090695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotTextClick();
      }
    });
    // Views that only need a field get no listener, so findRequiredViewAsType is enough and this
    // object keeps no reference to them.
    target.llForgotLayout = Utils.findRequiredViewAsType(source, R.id.ll_forgotlayout, "field 'llForgotLayout'", LinearLayout.class);
    target.ll_login_ly = Utils.findRequiredViewAsType(source, R.id.ll_login_ly, "field 'll_login_ly'", LinearLayout.class);
    target.edt_forgotemailid = Utils.findRequiredViewAsType(source, R.id.edt_forgotemailid, "field 'edt_forgotemailid'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgotsubmit, "field 'btn_forgotsubmit' and method 'onForgotSubmitClick'");
    target.btn_forgotsubmit = Utils.castView(view, R.id.btn_forgotsubmit, "field 'btn_forgotsubmit'", CustomTextView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_signin, "field 'txt_signin' and method 'onSignInClick'");
    target.txt_signin = Utils.castView(view, R.id.txt_signin, "field 'txt_signin'", CustomTextView.class);
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    // The two tab containers are LinearLayouts rather than text views, but the click binding works
    // the same way because setOnClickListener is defined on View.
    view = Utils.findRequiredView(source, R.id.ll_login_btn, "field 'll_login_btn' and method 'onLoginTabClick'");
    target.ll_login_btn = Utils.castView(view, R.id.ll_login_btn, "field 'll_login_btn'", LinearLayout.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_btn, "field 'll_register_btn' and method 'onRegisterTabClick'");
    target.ll_register_btn = Utils.castView(view, R.id.ll_register_btn, "field 'll_register_btn'", LinearLayout.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterTabClick();
      }
    });
    target.ll_register_tab = Utils.findRequiredViewAsType(source, R.id.ll_register_tab, "field 'll_register_tab'", LinearLayout.class);
    target.ll_loginlayout = Utils.findRequiredViewAsType(source, R.id.ll_loginlayout, "field 'll_loginlayout'", LinearLayout.class);
    // Each of the three social icons is an AppCompatImageView and forwards to its own handler on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "field 'ivFacebook' and method 'onFaceBookClick'");
    target.ivFacebook = Utils.castView(view, R.id.ivFacebook, "field 'ivFacebook'", AppCompatImageView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTwitter, "field 'ivTwitter' and method 'onTwitterClick'");
    target.ivTwitter = Utils.castView(view, R.id.ivTwitter, "field 'ivTwitter'", AppCompatImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoogle, "field 'ivGoogle' and method 'onGoogleClick'");
    target.ivGoogle = Utils.castView(view, R.id.ivGoogle, "field 'ivGoogle'", AppCompatImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    // The date-of-birth input is bound as an edit text and also gets a click handler, onDOBClick,
    // through the same sequence as the buttons.
    view = Utils.findRequiredView(source, R.id.reg_dob, "field 'reg_dob' and method 'onDOBClick'");
    target.reg_dob = Utils.castView(view, R.id.reg_dob, "field 'reg_dob'", CustomEditText.class);
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDOBClick();
      }
    });
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", AppCompatCheckBox.class);
    // The view under this id must be a com.nex3z FlowLayout; any other class makes the typed
    // lookup throw.
    target.llRenewalList = Utils.findRequiredViewAsType(source, R.id.llRenewalList, "field 'llRenewalList'", FlowLayout.class);
    target.llExpiryRenewal = Utils.findRequiredViewAsType(source, R.id.llExpiryRenewal, "field 'llExpiryRenewal'", LinearLayout.class);
    // The field name llLoginRenewal differs from its id ll_login_renewal: the description string
    // names the activity field, while the R.id constant selects the view.
    target.llLoginRenewal = Utils.findRequiredViewAsType(source, R.id.ll_login_renewal, "field 'llLoginRenewal'", LinearLayout.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    target.txtExpiredDate = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredDate'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRenewal, "field 'btnRenewal' and method 'onRenewalClick'");
    target.btnRenewal = Utils.castView(view, R.id.btnRenewal, "field 'btnRenewal'", CustomTextView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalClick();
      }
    });
    target.txtAccountExpired = Utils.findRequiredViewAsType(source, R.id.txt_account_expired, "field 'txtAccountExpired'", CustomTextView.class);
    target.llDotRegister = Utils.findRequiredViewAsType(source, R.id.llDotRegister, "field 'llDotRegister'", LinearLayout.class);
    target.llSocialMedia = Utils.findRequiredViewAsType(source, R.id.llSocialMedia, "field 'llSocialMedia'", LinearLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.llTopTab, "field 'llTopTab'", LinearLayout.class);
    // The activity field llRegister is bound to the id llRegister_btn, which is a different id
    // from the ll_register and ll_register_btn views bound above.
    view = Utils.findRequiredView(source, R.id.llRegister_btn, "field 'llRegister' and method 'onRegisterClick'");
    target.llRegister = Utils.castView(view, R.id.llRegister_btn, "field 'llRegister'", LinearLayout.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txtPayNow, "field 'txtPayNow'", CustomTextView.class);
    target.txtExpirePayNow = Utils.findRequiredViewAsType(source, R.id.txtExpirePayNow, "field 'txtExpirePayNow'", CustomTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The cancel button is bound only for its click: no activity field is assigned, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has completed. It releases the activity's
   * view fields, then detaches every listener this object attached.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call ends here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps so the "already cleared" check holds even if a later step
    // throws.
    this.target = null;

    // Only activity fields that the constructor assigned are nulled here. The cancel button has no
    // activity field, so it appears only in the listener section.
    target.reg_fname = null;
    target.reg_lname = null;
    target.reg_phoneno = null;
    target.reg_countrycode = null;
    target.reg_emailaddress = null;
    target.reg_password = null;
    target.tv_nationality = null;
    target.reg_cpassword = null;
    target.btn_register = null;
    target.login_email = null;
    target.login_password = null;
    target.btn_login = null;
    target.txt_forgotpassword = null;
    target.llForgotLayout = null;
    target.ll_login_ly = null;
    target.edt_forgotemailid = null;
    target.btn_forgotsubmit = null;
    target.txt_signin = null;
    target.ll_login_btn = null;
    target.ll_register_btn = null;
    target.ll_register_tab = null;
    target.ll_loginlayout = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivGoogle = null;
    target.reg_dob = null;
    target.tvTerms = null;
    target.cbTerms = null;
    target.llRenewalList = null;
    target.llExpiryRenewal = null;
    target.llLoginRenewal = null;
    target.ll_register = null;
    target.txtExpiredDate = null;
    target.btnRenewal = null;
    target.txtAccountExpired = null;
    target.llDotRegister = null;
    target.llSocialMedia = null;
    target.llTopTab = null;
    target.llRegister = null;
    target.txtPayNow = null;
    target.txtExpirePayNow = null;
    target.ivBack = null;

    // Removing each listener releases the anonymous class that captured the activity, so these
    // views stop calling into it. Every saved view is non-null here, because unbind can only be
    // reached on an object whose constructor assigned all of them without throwing.
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
