/*
 * Binds the fragment's llDetails field to the required LinearLayout in the given view tree at
 * construction. unbind clears that field, and a second unbind throws IllegalStateException because
 * the stored target is already null.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class ViewBookingFragment_ViewBinding implements Unbinder {
  private ViewBookingFragment target;

  public ViewBookingFragment_ViewBinding(ViewBookingFragment target, View source) {
    this.target = target;

    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetails = null;
  }
}
