/*
 * Connects a HotelBookingAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds each child view by resource id in the source view, stores it in the matching holder field,
 * and attaches click listeners that forward to the holder's cancel, reconfirm and pay-later cancel
 * methods. unbind reverses this by clearing the holder fields and detaching those three listeners.
 * unbind may run only once per binding, because it nulls target and then refuses a second call.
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
import com.travel.depkey.utilities.CustomTextView;

public class HotelBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HotelBookingAdapter.ViewHolder target;

  /**
   * The three View fields keep the views that received a click listener, so unbind can detach
   * those listeners without going through the holder's fields.
   */
  private View llCancelVoucherView;

  private View btnReconfirmView;

  private View btnCancelView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * description string names the field for that error. Lookups run in order, so a failure leaves
   * the fields before it already set.
   */
  public HotelBookingAdapter$ViewHolder_ViewBinding(final HotelBookingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tvBookingDate, "field 'tvBookingDate'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", CustomTextView.class);
    target.llDepart = Utils.findRequiredViewAsType(source, R.id.llDepart, "field 'llDepart'", LinearLayout.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDate, "field 'tvCheckOutDate'", CustomTextView.class);
    target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.llReturnDate, "field 'llReturnDate'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    target.tvReferenceNum = Utils.findRequiredViewAsType(source, R.id.tvReferenceNum, "field 'tvReferenceNum'", CustomTextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.tvViewVoucher = Utils.findRequiredViewAsType(source, R.id.tvViewVoucher, "field 'tvViewVoucher'", CustomTextView.class);
    target.llViewVoucher = Utils.findRequiredViewAsType(source, R.id.llViewVoucher, "field 'llViewVoucher'", LinearLayout.class);
    // A clickable view is fetched once, then cast into the field, kept locally and given a
    // listener. The description names both the field and the method because this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.llCancelVoucher, "field 'llCancelVoucher' and method 'onCancelClick'");
    target.llCancelVoucher = Utils.castView(view, R.id.llCancelVoucher, "field 'llCancelVoucher'", LinearLayout.class);
    llCancelVoucherView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick and drops repeat clicks that arrive in
    // quick succession, so a double tap leads to one onCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
    target.view_gap = Utils.findRequiredView(source, R.id.view_gap, "field 'view_gap'");
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.llVoucher, "field 'llVoucher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnReconfirm, "field 'btnReconfirm' and method 'onReconfirmClick'");
    target.btnReconfirm = Utils.castView(view, R.id.btnReconfirm, "field 'btnReconfirm'", CustomButton.class);
    btnReconfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelPayLaterClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    // btnCancel forwards to onCancelPayLaterClick, not onCancelClick, although both end in the
    // same onCancel callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPayLaterClick();
      }
    });
    target.llPayLater = Utils.findRequiredViewAsType(source, R.id.llPayLater, "field 'llPayLater'", LinearLayout.class);
    target.tvPayValidity = Utils.findRequiredViewAsType(source, R.id.tvPayValidity, "field 'tvPayValidity'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HotelBookingAdapter.ViewHolder target = this.target;
    // Reading target and nulling it first makes a second unbind fail at once instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingDate = null;
    target.tvName = null;
    target.tvCheckInDate = null;
    target.llDepart = null;
    target.tvCheckOutDate = null;
    target.llReturnDate = null;
    target.tvStatus = null;
    target.tvReferenceNum = null;
    target.llStatus = null;
    target.tvViewVoucher = null;
    target.llViewVoucher = null;
    target.llCancelVoucher = null;
    target.ivLogo = null;
    target.view_gap = null;
    target.llVoucher = null;
    target.btnReconfirm = null;
    target.btnCancel = null;
    target.llPayLater = null;
    target.tvPayValidity = null;

    // Detaching the listeners drops their captured reference to the holder, so a view that
    // outlives the binding no longer calls into it.
    llCancelVoucherView.setOnClickListener(null);
    llCancelVoucherView = null;
    btnReconfirmView.setOnClickListener(null);
    btnReconfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
