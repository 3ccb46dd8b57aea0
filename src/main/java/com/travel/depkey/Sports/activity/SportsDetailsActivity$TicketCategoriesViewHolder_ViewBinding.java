/*
 * Fills the nine view fields of a TicketCategoriesViewHolder from one inflated ticket row (seven
 * text views, the quantity Spinner and the buy Button) and clears them again on unbind(). The
 * holder's bind method uses all of them, so this constructor must run first, which
 * ButterKnife.bind(this, view) in the holder's constructor ensures.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsDetailsActivity$TicketCategoriesViewHolder_ViewBinding implements Unbinder {
  private SportsDetailsActivity.TicketCategoriesViewHolder target;

  public SportsDetailsActivity$TicketCategoriesViewHolder_ViewBinding(
      SportsDetailsActivity.TicketCategoriesViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the ticket row layout must provide
    // every one of these ids with the listed types.
    target.tvSeatSection = Utils.findRequiredViewAsType(source, R.id.tvSeatSection, "field 'tvSeatSection'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
    target.tvSeatSectionSub1 = Utils.findRequiredViewAsType(source, R.id.tvSeatSectionSub1, "field 'tvSeatSectionSub1'", CustomTextView.class);
    target.tvSeatSectionSub2 = Utils.findRequiredViewAsType(source, R.id.tvSeatSectionSub2, "field 'tvSeatSectionSub2'", CustomTextView.class);
    target.tvSeatSectionSub3 = Utils.findRequiredViewAsType(source, R.id.tvSeatSectionSub3, "field 'tvSeatSectionSub3'", CustomTextView.class);
    target.tvSeatSectionSub4 = Utils.findRequiredViewAsType(source, R.id.tvSeatSectionSub4, "field 'tvSeatSectionSub4'", CustomTextView.class);
    target.tvSeatSectionSub5 = Utils.findRequiredViewAsType(source, R.id.tvSeatSectionSub5, "field 'tvSeatSectionSub5'", CustomTextView.class);
    target.spn = Utils.findRequiredViewAsType(source, R.id.spnTicket, "field 'spn'", Spinner.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    SportsDetailsActivity.TicketCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views, so a repeated unbind stops at the check
    // above and throws.
    this.target = null;

    target.tvSeatSection = null;
    target.tvPrice = null;
    target.tvSeatSectionSub1 = null;
    target.tvSeatSectionSub2 = null;
    target.tvSeatSectionSub3 = null;
    target.tvSeatSectionSub4 = null;
    target.tvSeatSectionSub5 = null;
    target.spn = null;
    target.btnBuy = null;
  }
}
