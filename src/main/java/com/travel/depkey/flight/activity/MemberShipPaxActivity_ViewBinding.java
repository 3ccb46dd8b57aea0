/*
 * Binds the views and click handlers that a MemberShipPaxActivity uses into that activity's
 * fields, using ButterKnife's Utils lookups, and undoes this in unbind. The constructor finds each
 * view by id in source and assigns it to the activity's field. For the renew, cancel and back
 * views it also sets a DebouncingOnClickListener that calls the activity's handler. Those three
 * views are kept in this object so unbind can later detach their listeners. unbind clears the
 * target, nulls every bound field and removes the three listeners; it can succeed only once per
 * binding.
 */
package com.travel.depkey.flight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

/**
 * ButterKnife binding for MemberShipPaxActivity: the plan list, expiry texts, terms and the back,
 * cancel and renew clicks. Every view is required, so a layout missing one of these ids makes
 * binding throw.
 */
public class MemberShipPaxActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MemberShipPaxActivity target;

  private View imgbackView;

  private View btnRenewalView;

  private View btnCancelView;

  public MemberShipPaxActivity_ViewBinding(MemberShipPaxActivity target) {
    // Looks up views in the window's decor view, so the activity's content view must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MemberShipPaxActivity_ViewBinding(final MemberShipPaxActivity target, View source) {
    this.target = target;

    View view;
    target.llRenewalList = Utils.findRequiredViewAsType(source, R.id.llRenewalList, "field 'llRenewalList'", FlowLayout.class);
    target.txtAccountExpired = Utils.findRequiredViewAsType(source, R.id.txt_account_expired, "field 'txtAccountExpired'", CustomTextView.class);
    target.txtExpiredDate = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredDate'", CustomTextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", AppCompatCheckBox.class);
    // This view is both a field and a click target, so it is found once and then cast. The
    // description string names both uses, for the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnRenewal, "field 'btnRenewal' and method 'onRenewalClick'");
    target.btnRenewal = Utils.castView(view, R.id.btnRenewal, "field 'btnRenewal'", CustomTextView.class);
    btnRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalClick();
      }
    });
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txtPayNow, "field 'txtPayNow'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The back view has no field on the activity, only a click handler, so the only reference to
    // it is imgbackView.
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onBackClick'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberShipPaxActivity target = this.target;
    // A second call finds target null and throws here, before it touches fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRenewalList = null;
    target.txtAccountExpired = null;
    target.txtExpiredDate = null;
    target.tvTerms = null;
    target.cbTerms = null;
    target.btnRenewal = null;
    target.txtPayNow = null;
    target.btnCancel = null;

    // The listeners are removed because each anonymous listener captures the activity; afterwards
    // neither the views nor this binding hold a path to it.
    btnRenewalView.setOnClickListener(null);
    btnRenewalView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
