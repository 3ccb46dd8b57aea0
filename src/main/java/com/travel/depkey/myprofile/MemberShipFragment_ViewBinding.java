/*
 * Connects MemberShipFragment to its inflated layout. The constructor finds each view in source,
 * casts it into the matching fragment field, and attaches click listeners that call onCancelClick,
 * onBackClick and onRenewalClick. A missing view or a view of the wrong type makes the Utils
 * lookups throw while binding. unbind reverses all of this and may be called only once per
 * binding.
 */
package com.travel.depkey.myprofile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

public class MemberShipFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null here to detect a second call.
   */
  private MemberShipFragment target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View btnCancelView;
  private View ivBackView;
  private View llRenewelBtnView;

  @UiThread
  public MemberShipFragment_ViewBinding(final MemberShipFragment target, View source) {
    this.target = target;

    target.llRenewalList = Utils.findRequiredViewAsType(source, R.id.llRenewalList, "field 'llRenewalList'", FlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", CustomTextView.class);
    target.txtExpiredDate = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredDate'", CustomTextView.class);
    target.txtAccountExpired = Utils.findRequiredViewAsType(source, R.id.txt_account_expired, "field 'txtAccountExpired'", CustomTextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", AppCompatCheckBox.class);
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txtPayNow, "field 'txtPayNow'", CustomTextView.class);
    // ivBack and llRenewel_btn get click listeners but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRenewel_btn, "method 'onRenewalClick'");
    llRenewelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipFragment target = this.target;
    // Throws on a second unbind. The fragment's onDestroyView calls it only when unbinder is set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRenewalList = null;
    target.btnCancel = null;
    target.btnRenewal = null;
    target.txtExpiredDate = null;
    target.txtAccountExpired = null;
    target.tvTerms = null;
    target.cbTerms = null;
    target.txtPayNow = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRenewelBtnView.setOnClickListener(null);
    llRenewelBtnView = null;
  }
}
