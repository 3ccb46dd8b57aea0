/*
 * Connects the adapter's row holder to its nine views. The constructor finds each id inside the
 * inflated row and casts it to the field's type, and findRequiredViewAsType throws when an id is
 * absent or the view has another type, so the row layout must contain all nine. unbind nulls every
 * field and drops the holder reference. A second call throws IllegalStateException because target
 * is already null.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportsBookingAdapter.ViewHolder target;

  public SportsBookingAdapter$ViewHolder_ViewBinding(SportsBookingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tvBookingDate, "field 'tvBookingDate'", CustomTextView.class);
    target.tvSportsName = Utils.findRequiredViewAsType(source, R.id.tvSportsName, "field 'tvSportsName'", CustomTextView.class);
    target.tvVenueAddress = Utils.findRequiredViewAsType(source, R.id.tvVenueAddress, "field 'tvVenueAddress'", CustomTextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    target.tvReferenceNum = Utils.findRequiredViewAsType(source, R.id.tvReferenceNum, "field 'tvReferenceNum'", CustomTextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.llViewVoucher = Utils.findRequiredViewAsType(source, R.id.llViewVoucher, "field 'llViewVoucher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsBookingAdapter.ViewHolder target = this.target;
    // The holder is copied to a local before this.target is cleared, so its fields can still be
    // nulled after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingDate = null;
    target.tvSportsName = null;
    target.tvVenueAddress = null;
    target.tvEventName = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvReferenceNum = null;
    target.llStatus = null;
    target.llViewVoucher = null;
  }
}
