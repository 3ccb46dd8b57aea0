/*
 * Looks up the two views that HotelBookingFragment marks with BindView and assigns them into its
 * fields. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class HotelBookingFragment_ViewBinding implements Unbinder {
  private HotelBookingFragment target;

  public HotelBookingFragment_ViewBinding(HotelBookingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the id is missing or the view is of
    // another type.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotelBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.mRecyclerView = null;
  }
}
