/*
 * Links a SeatingArrangementviewHolder to the three text views of one seating row: the constructor
 * fills the holder's fields from the row view, and unbind() clears them so the row can be dropped.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsDetailsActivity$SeatingArrangementviewHolder_ViewBinding implements Unbinder {
  private SportsDetailsActivity.SeatingArrangementviewHolder target;

  public SportsDetailsActivity$SeatingArrangementviewHolder_ViewBinding(
      SportsDetailsActivity.SeatingArrangementviewHolder target, View source) {
    this.target = target;

    target.tvSeatingHeader = Utils.findRequiredViewAsType(source, R.id.txt_seating_header, "field 'tvSeatingHeader'", CustomTextView.class);
    target.tvSeatingTitle = Utils.findRequiredViewAsType(source, R.id.txt_seating_title, "field 'tvSeatingTitle'", CustomTextView.class);
    target.tvSeatingDes = Utils.findRequiredViewAsType(source, R.id.txt_seating_desc, "field 'tvSeatingDes'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SportsDetailsActivity.SeatingArrangementviewHolder target = this.target;
    // Reading and nulling target first makes unbinding one-shot: a second call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeatingHeader = null;
    target.tvSeatingTitle = null;
    target.tvSeatingDes = null;
  }
}
