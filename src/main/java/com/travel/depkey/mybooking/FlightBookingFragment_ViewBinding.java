/*
 * Connects the two view fields of FlightBookingFragment to views in an inflated layout and later
 * releases them. The constructor finds ll_empty and mRecyclerView by id, requiring each to exist
 * with the expected type. unbind clears both fields and the stored target, so calling it a second
 * time throws IllegalStateException.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class FlightBookingFragment_ViewBinding implements Unbinder {
  private FlightBookingFragment target;

  public FlightBookingFragment_ViewBinding(FlightBookingFragment target, View source) {
    this.target = target;

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.mRecyclerView = null;
  }
}
