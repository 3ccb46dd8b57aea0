/*
 * Looks up the views of a SportsPaymentActivity layout by resource id and assigns them to the
 * activity's fields, with no click handlers; unbind nulls those fields again. The binding holds
 * only the activity, so unbind is the single place that must mirror the constructor's list of
 * fields. Several fields take a different id from their own name, so the id passed in each lookup,
 * not the field name, decides which view a field holds.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

public class SportsPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a repeated unbind throw.
   */
  private SportsPaymentActivity target;

  public SportsPaymentActivity_ViewBinding(SportsPaymentActivity target) {
    // The decor view is the search root, so the layout must be inflated before this constructor
    // runs or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SportsPaymentActivity_ViewBinding(SportsPaymentActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an
    // IllegalStateException naming the quoted field.
    target.tvQuantityP = Utils.findRequiredViewAsType(source, R.id.tvQuantityP, "field 'tvQuantityP'", CustomTextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", CustomTextView.class);
    target.llKnetcard = Utils.findRequiredViewAsType(source, R.id.llKnetcard, "field 'llKnetcard'", LinearLayout.class);
    target.llTapKnet = Utils.findRequiredViewAsType(source, R.id.ll_tapknet, "field 'llTapKnet'", LinearLayout.class);
    // The field is named llMigs but holds the view with id llMigscard.
    target.llMigs = Utils.findRequiredViewAsType(source, R.id.llMigscard, "field 'llMigs'", LinearLayout.class);
    target.llTap = Utils.findRequiredViewAsType(source, R.id.ll_tap, "field 'llTap'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", CustomButton.class);
    // tvTicketPrice holds the view with id tvPricePerTicket, while tvTicketPriceView further down
    // holds the view whose id is tvTicketPrice; the same crossing applies to tvShippingCost and
    // tvShippingCostView.
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvPricePerTicket, "field 'tvTicketPrice'", CustomTextView.class);
    target.tvShippingCost = Utils.findRequiredViewAsType(source, R.id.tvShippingFees, "field 'tvShippingCost'", CustomTextView.class);
    // The coupon fee field holds the view with id tvCouponFees.
    target.tvCouponCodeFee = Utils.findRequiredViewAsType(source, R.id.tvCouponFees, "field 'tvCouponCodeFee'", CustomTextView.class);
    target.tvSmsFees = Utils.findRequiredViewAsType(source, R.id.tvSmsFees, "field 'tvSmsFees'", CustomTextView.class);
    target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.llCouponCode, "field 'llCouponCode'", LinearLayout.class);
    target.llSmsFee = Utils.findRequiredViewAsType(source, R.id.llSmsFee, "field 'llSmsFee'", LinearLayout.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    // The third-party checkbox is bound through id cbIsThirdParty and typed as an
    // AppCompatCheckBox, unlike cbTerms, which is a plain CheckBox.
    target.cbThirdParty = Utils.findRequiredViewAsType(source, R.id.cbIsThirdParty, "field 'cbThirdParty'", AppCompatCheckBox.class);
    target.tvTournament = Utils.findRequiredViewAsType(source, R.id.tvTournament, "field 'tvTournament'", CustomTextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", CustomTextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", CustomTextView.class);
    target.tvSeatSection = Utils.findRequiredViewAsType(source, R.id.tvSeatSection, "field 'tvSeatSection'", CustomTextView.class);
    // Pairs with tvTicketPrice above: the id tvTicketPrice belongs to this field, not to the field
    // of that name.
    target.tvTicketPriceView = Utils.findRequiredViewAsType(source, R.id.tvTicketPrice, "field 'tvTicketPriceView'", CustomTextView.class);
    target.tvShippingCostView = Utils.findRequiredViewAsType(source, R.id.tvShippingCost, "field 'tvShippingCostView'", CustomTextView.class);
    target.llRefundableBookingFee = Utils.findRequiredViewAsType(source, R.id.llRefundableBookingFee, "field 'llRefundableBookingFee'", LinearLayout.class);
    target.tvRefundableBookingFee = Utils.findRequiredViewAsType(source, R.id.tvRefundableBookingFee, "field 'tvRefundableBookingFee'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SportsPaymentActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, while the local copy is still used to clear each field
    // below.
    this.target = null;

    // Each field the constructor assigned is nulled here, so the activity keeps no views after
    // unbinding; a field added to the constructor needs a matching line here.
    target.tvQuantityP = null;
    target.tvCheckInDate = null;
    target.tvTime = null;
    target.tvQuantity = null;
    target.tvTotalPrice = null;
    target.llKnetcard = null;
    target.llTapKnet = null;
    target.llMigs = null;
    target.llTap = null;
    target.btnPay = null;
    target.tvTicketPrice = null;
    target.tvShippingCost = null;
    target.tvCouponCodeFee = null;
    target.tvSmsFees = null;
    target.llCouponCode = null;
    target.llSmsFee = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.cbThirdParty = null;
    target.tvTournament = null;
    target.tvCaption = null;
    target.tvVenue = null;
    target.tvSeatSection = null;
    target.tvTicketPriceView = null;
    target.tvShippingCostView = null;
    target.llRefundableBookingFee = null;
    target.tvRefundableBookingFee = null;
    target.tvName = null;
  }
}
