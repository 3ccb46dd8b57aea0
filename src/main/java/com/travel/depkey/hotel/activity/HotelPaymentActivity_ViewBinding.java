/*
 * Connects the hotel payment screen's views to fields of HotelPaymentActivity and routes their
 * clicks to the activity's handler methods, then undoes both on unbind. The two-argument
 * constructor looks up each view by resource id under a root view. It casts each view to the
 * field's declared type and stores it on the activity. Views that have a handler also get a
 * debouncing click listener and are kept in the private *Clickable fields. unbind must run once,
 * after binding, and clears every activity field it set and every listener those saved views hold.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

public class HotelPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it; null means the bindings are
   * already cleared, so a second unbind throws.
   */
  private HotelPaymentActivity target;

  /**
   * Views that received a click listener, kept apart from the activity's fields so unbind can
   * detach the listeners later. ivHomeClickable and rlBackClickable are the only references kept
   * to the ivHome and rl_back views, since the activity gets no field for them.
   */
  private View llKnetClickable;
  private View llKfhClickable;
  private View llTapknetClickable;
  private View llTapClickable;
  private View btnPayClickable;
  private View rlTermsClickable;
  private View ivHomeClickable;
  private View rlBackClickable;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   * Calling this before setContentView makes the first required lookup throw.
   */
  public HotelPaymentActivity_ViewBinding(HotelPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, throws
   * IllegalStateException carrying the quoted description. Fields assigned before that failure
   * stay set on the activity.
   */
  public HotelPaymentActivity_ViewBinding(final HotelPaymentActivity target, View source) {
    this.target = target;

    View view;
    // The id, not the field name, picks the view: tvTitle reads tv_Hotel_city and tvSubTitle reads
    // tv_checkin_date. Renaming either side must keep this pairing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Hotel_city, "field 'tvTitle'", CustomTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkin_date, "field 'tvSubTitle'", CustomTextView.class);
    target.tv_hotel_name = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tv_hotel_name'", CustomTextView.class);
    target.tvRoomCaption = Utils.findRequiredViewAsType(source, R.id.txt_room1_caption, "field 'tvRoomCaption'", CustomTextView.class);
    target.linearRoomHeader = Utils.findRequiredViewAsType(source, R.id.l1_room_header1, "field 'linearRoomHeader'", LinearLayout.class);
    target.tvRoomCategory = Utils.findRequiredViewAsType(source, R.id.txt_room1_category, "field 'tvRoomCategory'", CustomTextView.class);
    target.tvGuestCount = Utils.findRequiredViewAsType(source, R.id.tv_room1_guest, "field 'tvGuestCount'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvTransactionFee = Utils.findRequiredViewAsType(source, R.id.tvTransactionFee, "field 'tvTransactionFee'", CustomTextView.class);
    target.llServiceCharge = Utils.findRequiredViewAsType(source, R.id.llServiceCharge, "field 'llServiceCharge'", LinearLayout.class);
    target.tvCouponCodeFee = Utils.findRequiredViewAsType(source, R.id.tvCouponCodeFee, "field 'tvCouponCodeFee'", CustomTextView.class);
    target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.llCouponCode, "field 'llCouponCode'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", CustomTextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", CustomTextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", AppCompatCheckBox.class);
    // A click target is found once as a plain View and then cast for the field, and that same
    // instance gets the listener. The field and the listener therefore always refer to one view.
    view = Utils.findRequiredView(source, R.id.llKnet, "field 'llKnet' and method 'onKnetClick'");
    target.llKnet = Utils.castView(view, R.id.llKnet, "field 'llKnet'", LinearLayout.class);
    llKnetClickable = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable has
    // run, so a fast double tap calls onKnetClick once. The anonymous class captures the final
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKfh, "field 'llKfh' and method 'onKfhClick'");
    target.llKfh = Utils.castView(view, R.id.llKfh, "field 'llKfh'", LinearLayout.class);
    llKfhClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKfhClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tapknet, "field 'll_tapknet' and method 'onTapknetClick'");
    target.ll_tapknet = Utils.castView(view, R.id.ll_tapknet, "field 'll_tapknet'", LinearLayout.class);
    llTapknetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapknetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tap, "field 'll_tap' and method 'onTapClick'");
    target.ll_tap = Utils.castView(view, R.id.ll_tap, "field 'll_tap'", LinearLayout.class);
    llTapClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapClick();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onPayClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", CustomButton.class);
    btnPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTerms, "field 'rlTerms' and method 'onTermsClick'");
    // rlTerms is cast to LinearLayout, so the view with id rlTerms must be a LinearLayout or a
    // subclass of it, or binding throws.
    target.rlTerms = Utils.castView(view, R.id.rlTerms, "field 'rlTerms'", LinearLayout.class);
    rlTermsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.ivCoupon, "field 'ivCoupon'", AppCompatImageView.class);
    target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", CustomTextView.class);
    target.tv_check_out_date = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tv_check_out_date'", CustomTextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRoom'", CustomTextView.class);
    target.ll_smsCharge = Utils.findRequiredViewAsType(source, R.id.ll_smsCharge, "field 'll_smsCharge'", LinearLayout.class);
    target.tvSmsFees = Utils.findRequiredViewAsType(source, R.id.tv_sms_fees, "field 'tvSmsFees'", CustomTextView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.ivSms, "field 'ivSms'", AppCompatImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", AppCompatImageView.class);
    target.cbPayLater = Utils.findRequiredViewAsType(source, R.id.cbPayLater, "field 'cbPayLater'", AppCompatCheckBox.class);
    target.llPayLater = Utils.findRequiredViewAsType(source, R.id.llPayLater, "field 'llPayLater'", LinearLayout.class);
    target.llRefundableBookingFees = Utils.findRequiredViewAsType(source, R.id.llRefundableBookingFees, "field 'llRefundableBookingFees'", LinearLayout.class);
    target.tvRefundableBookingFees = Utils.findRequiredViewAsType(source, R.id.tvRefundableBookingFees, "field 'tvRefundableBookingFees'", CustomTextView.class);
    // ivHome and rl_back are bound only for their click handlers. The description names just the
    // method, and no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'onHomeClick'");
    ivHomeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBackClick'");
    rlBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field. The clearing below can still reach
    // the activity, while any further unbind sees null and throws.
    HotelPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity holds no view after unbind. Activity code that touches
    // these fields afterwards gets a NullPointerException.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tv_hotel_name = null;
    target.tvRoomCaption = null;
    target.linearRoomHeader = null;
    target.tvRoomCategory = null;
    target.tvGuestCount = null;
    target.tvHotelPrice = null;
    target.tvTransactionFee = null;
    target.llServiceCharge = null;
    target.tvCouponCodeFee = null;
    target.llCouponCode = null;
    target.tvTotalPrice = null;
    target.tvTerms = null;
    target.cbTerms = null;
    target.llKnet = null;
    target.llKfh = null;
    target.ll_tapknet = null;
    target.ll_tap = null;
    target.ivBack = null;
    target.btn_pay = null;
    target.rlTerms = null;
    target.ivCoupon = null;
    target.tv_check_in_date = null;
    target.tv_check_out_date = null;
    target.tvRoom = null;
    target.ll_smsCharge = null;
    target.tvSmsFees = null;
    target.ivSms = null;
    target.ivService = null;
    target.cbPayLater = null;
    target.llPayLater = null;
    target.llRefundableBookingFees = null;
    target.tvRefundableBookingFees = null;

    // Listeners are removed through the saved views rather than through the activity fields, which
    // are already null. Removing each listener breaks the link from the view back to the activity
    // that the anonymous class holds.
    llKnetClickable.setOnClickListener(null);
    llKnetClickable = null;
    llKfhClickable.setOnClickListener(null);
    llKfhClickable = null;
    llTapknetClickable.setOnClickListener(null);
    llTapknetClickable = null;
    llTapClickable.setOnClickListener(null);
    llTapClickable = null;
    btnPayClickable.setOnClickListener(null);
    btnPayClickable = null;
    rlTermsClickable.setOnClickListener(null);
    rlTermsClickable = null;
    ivHomeClickable.setOnClickListener(null);
    ivHomeClickable = null;
    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
  }
}
