/*
 * Looks up every view LoginFragment needs in the given root, casts each one to the fragment's
 * field type and stores it, then wires click handlers that call back into the fragment. The
 * constructor must run before the fragment touches any of those fields, and unbind must run once
 * afterwards to clear them. Each clickable view is found once, used both as a field and as a
 * listener host, and remembered so unbind can reach it. A missing or wrongly typed view makes the
 * constructor throw with a message that names the field and method.
 */
package com.travel.depkey.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

/**
 * Binds LoginFragment's views and click handlers to fragment_login, the layout it shares with
 * RegisterActivity. The ids are the ones LoginFragment's annotations name. Every clickable view is
 * also kept here so unbind can detach its listener.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a call that already ran.
   */
  private LoginFragment target;

  /**
   * These references to the click targets exist only so unbind can remove their listeners.
   */
  private View forgotSubmitView;

  private View loginView;

  private View forgotTextView;

  private View nationalityView;

  private View countryCodeView;

  private View cancelView;

  private View renewalView;

  private View loginTabView;

  private View signInView;

  private View registerTabView;

  private View dobView;

  private View facebookView;

  private View twitterView;

  private View googleView;

  private View registerView;

  /**
   * The constructor writes target's fields directly, so each must be visible from this package and
   * of a type the cast accepts. It registers fifteen click handlers, one for each private View
   * field above.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, so it must be saved into the matching private field before
    // the next lookup overwrites it.
    View view;
    // A single lookup serves both the field and the click handler. The message names both so a
    // missing view reports its whole use.
    view = Utils.findRequiredView(source, R.id.btn_forgotsubmit, "field 'btn_forgotsubmit' and method 'onForgotSubmitClick'");
    // castView checks the found view against the field's type; findRequiredViewAsType below does
    // the lookup and the cast in one step for views that have no click handler.
    target.btn_forgotsubmit = Utils.castView(view, R.id.btn_forgotsubmit, "field 'btn_forgotsubmit'", CustomTextView.class);
    forgotSubmitView = view;
    // ButterKnife's debounce flag is shared by all its listeners. After one click, any further tap
    // on this or another bound view is dropped until the re-enable that the view posted has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so the listener holds the fragment itself,
        // not this binding; a click after unbind would still reach it if the listener stayed
        // attached.
        target.onForgotSubmitClick();
      }
    });
    // Plain fields like this one get no listener, so their View is not remembered for unbind.
    target.edt_forgotemailid = Utils.findRequiredViewAsType(source, R.id.edt_forgotemailid, "field 'edt_forgotemailid'", CustomEditText.class);
    target.login_email = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'login_email'", CustomEditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", CustomEditText.class);
    // The field llRegister is bound to the id llRegister_btn; field and id names differ, so a
    // rename must follow the id.
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister_btn, "field 'llRegister'", LinearLayout.class);
    target.llExpiryRenewal = Utils.findRequiredViewAsType(source, R.id.llExpiryRenewal, "field 'llExpiryRenewal'", LinearLayout.class);
    target.ll_loginlayout = Utils.findRequiredViewAsType(source, R.id.ll_loginlayout, "field 'll_loginlayout'", LinearLayout.class);
    // The field llForgotLayout reads the id ll_forgotlayout; here too the field name and id
    // differ.
    target.llForgotLayout = Utils.findRequiredViewAsType(source, R.id.ll_forgotlayout, "field 'llForgotLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", CustomTextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgotpassword, "field 'txt_forgotpassword' and method 'onForgotTextClick'");
    target.txt_forgotpassword = Utils.castView(view, R.id.txt_forgotpassword, "field 'txt_forgotpassword'", CustomTextView.class);
    forgotTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nationality, "field 'tv_nationality' and method 'onNationalityClick'");
    target.tv_nationality = Utils.castView(view, R.id.tv_nationality, "field 'tv_nationality'", CustomTextView.class);
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_countrycode, "field 'reg_countrycode' and method 'onCountryCodeClick'");
    target.reg_countrycode = Utils.castView(view, R.id.reg_countrycode, "field 'reg_countrycode'", CustomTextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClick();
      }
    });
    // Cast to CustomButton, unlike the CustomTextView buttons around it, so the layout must
    // declare that type.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRenewal, "field 'btnRenewal' and method 'onRenewalClick'");
    target.btnRenewal = Utils.castView(view, R.id.btnRenewal, "field 'btnRenewal'", CustomTextView.class);
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenewalClick();
      }
    });
    // Every lookup is required, so leaving any of these registration views out of fragment_login
    // makes this constructor throw, even if the login flow never shows that view.
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", AppCompatCheckBox.class);
    target.reg_password = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'reg_password'", CustomEditText.class);
    target.reg_cpassword = Utils.findRequiredViewAsType(source, R.id.reg_cpassword, "field 'reg_cpassword'", CustomEditText.class);
    target.llDotRegister = Utils.findRequiredViewAsType(source, R.id.llDotRegister, "field 'llDotRegister'", LinearLayout.class);
    target.llSocialMedia = Utils.findRequiredViewAsType(source, R.id.llSocialMedia, "field 'llSocialMedia'", LinearLayout.class);
    // The account-expiry and pay-now texts are only fields; no click handler is bound to them
    // here.
    target.txtAccountExpired = Utils.findRequiredViewAsType(source, R.id.txt_account_expired, "field 'txtAccountExpired'", CustomTextView.class);
    target.txtExpiredDate = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredDate'", CustomTextView.class);
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txtPayNow, "field 'txtPayNow'", CustomTextView.class);
    target.txtExpirePayNow = Utils.findRequiredViewAsType(source, R.id.txtExpirePayNow, "field 'txtExpirePayNow'", CustomTextView.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.llTopTab, "field 'llTopTab'", LinearLayout.class);
    // ll_login_btn and ll_register_btn act as the two tabs; their handlers, onLoginTabClick and
    // onRegisterTabClick, are separate from onLoginClick on btn_login.
    view = Utils.findRequiredView(source, R.id.ll_login_btn, "field 'll_login_btn' and method 'onLoginTabClick'");
    target.ll_login_btn = Utils.castView(view, R.id.ll_login_btn, "field 'll_login_btn'", LinearLayout.class);
    loginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginTabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_btn, "field 'll_register_btn' and method 'onRegisterTabClick'");
    target.ll_register_btn = Utils.castView(view, R.id.ll_register_btn, "field 'll_register_btn'", LinearLayout.class);
    registerTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterTabClick();
      }
    });
    // Bound as a field but, unlike btnRenewal, given no click handler.
    target.llLoginRenewal = Utils.findRequiredViewAsType(source, R.id.ll_login_renewal, "field 'llLoginRenewal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_signin, "field 'txt_signin' and method 'onSignInClick'");
    target.txt_signin = Utils.castView(view, R.id.txt_signin, "field 'txt_signin'", CustomTextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInClick();
      }
    });
    target.ll_register_tab = Utils.findRequiredViewAsType(source, R.id.ll_register_tab, "field 'll_register_tab'", LinearLayout.class);
    // reg_dob is an edit text with a click handler, so taps go to onDOBClick; whether it also
    // takes typing is set by the layout, not here.
    view = Utils.findRequiredView(source, R.id.reg_dob, "field 'reg_dob' and method 'onDOBClick'");
    target.reg_dob = Utils.castView(view, R.id.reg_dob, "field 'reg_dob'", CustomEditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDOBClick();
      }
    });
    target.ll_login_ly = Utils.findRequiredViewAsType(source, R.id.ll_login_ly, "field 'll_login_ly'", LinearLayout.class);
    target.iv_register = Utils.findRequiredViewAsType(source, R.id.iv_register, "field 'iv_register'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
    // Cast to FlowLayout from the nex3z library, so the layout must use that exact view class.
    target.llRenewalList = Utils.findRequiredViewAsType(source, R.id.llRenewalList, "field 'llRenewalList'", FlowLayout.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    // Each social icon gets its own handler, and all three are cast to AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "field 'ivFacebook' and method 'onFaceBookClick'");
    target.ivFacebook = Utils.castView(view, R.id.ivFacebook, "field 'ivFacebook'", AppCompatImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaceBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTwitter, "field 'ivTwitter' and method 'onTwitterClick'");
    target.ivTwitter = Utils.castView(view, R.id.ivTwitter, "field 'ivTwitter'", AppCompatImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoogle, "field 'ivGoogle' and method 'onGoogleClick'");
    target.ivGoogle = Utils.castView(view, R.id.ivGoogle, "field 'ivGoogle'", AppCompatImageView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleClick();
      }
    });
    target.reg_fname = Utils.findRequiredViewAsType(source, R.id.reg_fname, "field 'reg_fname'", CustomEditText.class);
    target.reg_lname = Utils.findRequiredViewAsType(source, R.id.reg_lname, "field 'reg_lname'", CustomEditText.class);
    target.reg_phoneno = Utils.findRequiredViewAsType(source, R.id.reg_phoneno, "field 'reg_phoneno'", CustomEditText.class);
    target.reg_emailaddress = Utils.findRequiredViewAsType(source, R.id.reg_emailaddress, "field 'reg_emailaddress'", CustomEditText.class);
    // Only a field; it gets no click handler here, and register clicks go to btnRegister below.
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", CustomTextView.class);
    // btnRegister fills the llRegister_btn row, whose own click RegisterActivity's binding uses; the
    // fragment has no field for it, so only registerView holds it.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  /**
   * Call it once, after the fragment stops using its views; from then on every bound field of the
   * fragment is null, so any later access throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still write the
    // fragment's fields.
    LoginFragment target = this.target;
    // A second unbind throws, because the click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call stops at the guard above.
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds the layout's views;
    // this list must match the constructor's one to one.
    target.btn_forgotsubmit = null;
    target.edt_forgotemailid = null;
    target.login_email = null;
    target.login_password = null;
    target.llRegister = null;
    target.llExpiryRenewal = null;
    target.ll_loginlayout = null;
    target.llForgotLayout = null;
    target.btn_login = null;
    target.txt_forgotpassword = null;
    target.tv_nationality = null;
    target.reg_countrycode = null;
    target.btnCancel = null;
    target.btnRenewal = null;
    target.cbTerms = null;
    target.reg_password = null;
    target.reg_cpassword = null;
    target.llDotRegister = null;
    target.llSocialMedia = null;
    target.txtAccountExpired = null;
    target.txtExpiredDate = null;
    target.txtPayNow = null;
    target.txtExpirePayNow = null;
    target.ll_register = null;
    target.llTopTab = null;
    target.ll_login_btn = null;
    target.ll_register_btn = null;
    target.llLoginRenewal = null;
    target.txt_signin = null;
    target.ll_register_tab = null;
    target.reg_dob = null;
    target.ll_login_ly = null;
    target.iv_register = null;
    target.ivBack = null;
    target.iv_login = null;
    target.llRenewalList = null;
    target.tvTerms = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivGoogle = null;
    target.reg_fname = null;
    target.reg_lname = null;
    target.reg_phoneno = null;
    target.reg_emailaddress = null;
    // The last field; btnRegister was never given a field, so none is cleared for it.
    target.btn_register = null;

    // The anonymous listeners capture the fragment. Detaching them stops the views from holding
    // the fragment after unbind.
    forgotSubmitView.setOnClickListener(null);
    // Dropping the reference after the listener is detached also stops this binding from holding
    // the view.
    forgotSubmitView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotTextView.setOnClickListener(null);
    forgotTextView = null;
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
    loginTabView.setOnClickListener(null);
    loginTabView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    registerTabView.setOnClickListener(null);
    registerTabView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    // The last of the fifteen click views, matching the fifteen handlers set in the constructor.
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
