/*
 * Connects an OverViewViewHolder to the two text views inside an inflated overview row, and
 * releases them again; ButterKnife.bind(holder, view) constructs it and unbind() undoes it.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsDetailsActivity$OverViewViewHolder_ViewBinding implements Unbinder {
  private SportsDetailsActivity.OverViewViewHolder target;

  public SportsDetailsActivity$OverViewViewHolder_ViewBinding(SportsDetailsActivity.OverViewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not a CustomTextView;
    // the quoted string names the field in that error.
    target.tvOverviewTitle = Utils.findRequiredViewAsType(source, R.id.txt_overview_title, "field 'tvOverviewTitle'", CustomTextView.class);
    target.tvOverviewDes = Utils.findRequiredViewAsType(source, R.id.txt_overview_description, "field 'tvOverviewDes'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SportsDetailsActivity.OverViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOverviewTitle = null;
    target.tvOverviewDes = null;
  }
}
