/*
 * Connects the fragment's two view fields to its layout: the constructor finds ll_empty and
 * mRecyclerView by id in source and throws if either is absent or of another type. unbind nulls
 * both fields, and a second call throws because the target is already cleared.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class SportBookingFragment_ViewBinding implements Unbinder {
  private SportBookingFragment target;

  public SportBookingFragment_ViewBinding(SportBookingFragment target, View source) {
    this.target = target;

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.mRecyclerView = null;
  }
}
