/*
 * Connects EditProfileFragment's fields to views in the given tree and wires seven of those views
 * to the fragment's click handlers. The constructor looks up each view by id, failing if any is
 * missing or of the wrong type. It keeps the clickable views so unbind can detach their listeners.
 * unbind nulls every bound field, removes the listeners and releases the kept views, and it can
 * succeed only once per binding.
 */
package com.travel.depkey.myprofile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Spinner;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EditProfileFragment target;

  /**
   * These seven fields keep the views that received click listeners, so unbind can detach the
   * listeners after it has nulled the fragment's own fields.
   */
  private View dobView;

  private View passIssuedView;

  private View countryCodeView;

  private View nationalityView;

  private View passExpiryView;

  private View editProfileView;

  private View changePasswordView;

  /**
   * target is final so that the click listeners created below can call the fragment's handlers.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, kept in a local
    // field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // named class; the quoted text names the field in that error message.
    target.Spn_title = Utils.findRequiredViewAsType(source, R.id.Spn_title, "field 'Spn_title'", Spinner.class);
    target.SpnNationality = Utils.findRequiredViewAsType(source, R.id.spn_nationality, "field 'SpnNationality'", Spinner.class);
    target.EdtFname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'EdtFname'", CustomEditText.class);
    target.EdtLname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'EdtLname'", CustomEditText.class);
    // For clickable views the message names both the field and the handler, because one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.edt_dob, "field 'edt_dob' and method 'onSelectDOBClick'");
    target.edt_dob = Utils.castView(view, R.id.edt_dob, "field 'edt_dob'", CustomTextView.class);
    dobView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onSelectDOBClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDOBClick();
      }
    });
    target.edt_mob = Utils.findRequiredViewAsType(source, R.id.edt_Mobileno, "field 'edt_mob'", CustomEditText.class);
    target.edt_passportno = Utils.findRequiredViewAsType(source, R.id.edt_passportno, "field 'edt_passportno'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass_issued, "field 'tvPassIssued' and method 'onPassportIssuedClick'");
    target.tvPassIssued = Utils.castView(view, R.id.tv_pass_issued, "field 'tvPassIssued'", CustomTextView.class);
    passIssuedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassportIssuedClick();
      }
    });
    target.txt_passportday = Utils.findRequiredViewAsType(source, R.id.txt_passportday, "field 'txt_passportday'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_countrycode, "field 'tvCountryCode' and method 'onCountryCodeClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_countrycode, "field 'tvCountryCode'", CustomTextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nationality, "field 'tvNationality' and method 'onNationalityClick'");
    target.tvNationality = Utils.castView(view, R.id.tv_nationality, "field 'tvNationality'", CustomTextView.class);
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNationalityClick();
      }
    });
    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", CustomTextView.class);
    target.ll_edit_pro = Utils.findRequiredViewAsType(source, R.id.ll_edit_pro, "field 'll_edit_pro'", LinearLayout.class);
    target.ll_change_pass = Utils.findRequiredViewAsType(source, R.id.ll_change_pass, "field 'll_change_pass'", LinearLayout.class);
    // Here the whole passport-expiry row, a LinearLayout, is the click target rather than a text
    // view.
    view = Utils.findRequiredView(source, R.id.ll_passportexpiry, "field 'll_passportexpiry' and method 'onPassExpiryClick'");
    target.ll_passportexpiry = Utils.castView(view, R.id.ll_passportexpiry, "field 'll_passportexpiry'", LinearLayout.class);
    passExpiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassExpiryClick();
      }
    });
    // Same pattern as above: edit_profile is cast to CustomTextView, and its clicks go to
    // onEditProfileClick.
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onEditProfileClick'");
    target.edit_profile = Utils.castView(view, R.id.edit_profile, "field 'edit_profile'", CustomTextView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClick();
      }
    });
    // These three text fields get no listeners, so unbind only clears their fragment fields.
    target.edt_emailid = Utils.findRequiredViewAsType(source, R.id.edt_emailid, "field 'edt_emailid'", CustomEditText.class);
    target.edt_new_pass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edt_new_pass'", CustomEditText.class);
    target.edt_c_pass = Utils.findRequiredViewAsType(source, R.id.edt_c_pass, "field 'edt_c_pass'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'change_password' and method 'onChangePasswordClick'");
    target.change_password = Utils.castView(view, R.id.change_password, "field 'change_password'", CustomTextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated call fails at the
    // check below instead of touching the views again.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references stops the fragment from holding views from a layout it no
    // longer shows.
    target.Spn_title = null;
    target.SpnNationality = null;
    target.EdtFname = null;
    target.EdtLname = null;
    target.edt_dob = null;
    target.edt_mob = null;
    target.edt_passportno = null;
    target.tvPassIssued = null;
    target.txt_passportday = null;
    target.tvCountryCode = null;
    target.tvNationality = null;
    target.toolbar_text = null;
    target.ll_edit_pro = null;
    target.ll_change_pass = null;
    target.ll_passportexpiry = null;
    target.edit_profile = null;
    target.edt_emailid = null;
    target.edt_new_pass = null;
    target.edt_c_pass = null;
    target.change_password = null;

    // Each kept view drops its anonymous listener, which references the fragment, and then the
    // view reference itself is released.
    dobView.setOnClickListener(null);
    dobView = null;
    passIssuedView.setOnClickListener(null);
    passIssuedView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    passExpiryView.setOnClickListener(null);
    passExpiryView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
