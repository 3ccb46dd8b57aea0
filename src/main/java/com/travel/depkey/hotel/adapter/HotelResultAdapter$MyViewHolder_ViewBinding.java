/*
 * Connects the views of one hotel result row to the holder's fields and sends taps on the row
 * container to the holder's details handler, then undoes both on unbind. The constructor finds
 * each view by id in the row's root and casts it to the field's type, failing at once if any view
 * is absent. The container view is also kept here so unbind can still detach its listener after
 * the holder reference is cleared. unbind may run only once after construction.
 */
package com.travel.depkey.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class HotelResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotelResultAdapter.MyViewHolder target;

  /**
   * Kept apart from target.llContainer because unbind clears the holder's fields and the holder
   * reference before it removes the click listener.
   */
  private View llContainerView;

  public HotelResultAdapter$MyViewHolder_ViewBinding(HotelResultAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rbRating'", RatingBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", CustomTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
    // Looked up as a plain View first because the same view feeds both the field and the click
    // method, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer' and method 'onDetailsClick'");
    target.llContainer = Utils.castView(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    llContainerView = view;
    // The debouncing listener forwards a tap to onDetailsClick and drops taps that come too
    // quickly after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClick();
      }
    });
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HotelResultAdapter.MyViewHolder target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.rbRating = null;
    target.tvAddress = null;
    target.tvCurrency = null;
    target.tvDiscount = null;
    target.tvPrice = null;
    target.llContainer = null;
    target.tvRecommended = null;

    // Removing the listener drops the view's hold on the anonymous class, which refers to the
    // holder.
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
