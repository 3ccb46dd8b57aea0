/*
 * Binds the offers fragment's views from a given root view and releases them later. The
 * constructor looks up each view by id, casts it to its field type and stores it on the fragment,
 * then connects the back row to the fragment's back handler. unbind clears those fields and the
 * listener so the fragment no longer holds the views, and calling it a second time throws.
 */
package com.travel.depkey.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  private View rlBackView;

  public OffersFragment_ViewBinding(final OffersFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent from source, so a
    // layout without this row fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onBackClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept in its own field so unbind can still detach the listener after the fragment's field has
    // been cleared.
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps, and the tapped view is passed on to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers_holder, "field 'rvOffers'", RecyclerView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", CustomTextView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.vEmpty, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvOffers = null;
    target.tvEmptyTitle = null;
    target.ivEmptyImage = null;
    target.vEmpty = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
