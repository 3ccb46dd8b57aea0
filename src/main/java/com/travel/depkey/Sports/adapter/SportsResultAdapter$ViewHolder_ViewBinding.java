/*
 * Binds the six text views of a sports-result row to its ViewHolder, then clears them again. The
 * constructor looks up each view by id in the inflated row and assigns it to the matching holder
 * field. unbind nulls the same fields and can succeed only once per binding.
 */
package com.travel.depkey.Sports.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportsResultAdapter.ViewHolder target;

  public SportsResultAdapter$ViewHolder_ViewBinding(SportsResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // CustomTextView; the quoted field name appears in that error.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", CustomTextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", CustomTextView.class);
    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tvTournamentName, "field 'tvTournamentName'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SportsResultAdapter.ViewHolder target = this.target;
    // The first call nulls this.target, so any later call ends here with an exception instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvCaption = null;
    target.tvTournamentName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
