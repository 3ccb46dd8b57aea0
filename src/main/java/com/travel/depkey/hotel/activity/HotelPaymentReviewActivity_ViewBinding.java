/*
 * Connects the hotel payment review screen's views to HotelPaymentReviewActivity. Each view is
 * looked up by id under a root, cast to the field's type and stored on the activity. Debouncing
 * click listeners call the activity's handlers for back, coupon apply, booking SMS, the SMS
 * checkbox, pay, home and the SMS question icon. The views carrying listeners are also kept in
 * private *Clickable fields. unbind reverses everything once: it nulls every activity field it
 * set, detaches each listener and clears the saved views, and a second call throws.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class HotelPaymentReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private HotelPaymentReviewActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity fields are nulled.
   * ivQuestionSmsClickable is the only reference to the iv_question_sms view, which has no
   * activity field.
   */
  private View ivBackClickable;
  private View btnCouponCodeApplyClickable;
  private View llBookingSmsClickable;
  private View cbSmsActiveClickable;
  private View btnPayClickable;
  private View ivHomeClickable;
  private View ivQuestionSmsClickable;

  public HotelPaymentReviewActivity_ViewBinding(HotelPaymentReviewActivity target) {
    // Searches from the window's decor view, so it only works once the activity's content view is
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws IllegalStateException with the quoted description on a
   * missing id or wrong view class. Fields assigned before the failing lookup stay assigned.
   */
  public HotelPaymentReviewActivity_ViewBinding(final HotelPaymentReviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The id decides the view, not the field name. For example, tvTitle shows tv_Hotel_city and
    // tvNotificationSms shows tvHotelSms.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Hotel_city, "field 'tvTitle'", CustomTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkin_date, "field 'tvSubTitle'", CustomTextView.class);
    // Here ivBack is both a field and the view that triggers onBackClick, whereas
    // HotelPaymentActivity binds its back handler to rl_back.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickable = view;
    // Debounced, so rapid repeat taps produce one onBackClick. The anonymous listener holds the
    // final target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvCouponCodeFee = Utils.findRequiredViewAsType(source, R.id.tvCouponCodeFee, "field 'tvCouponCodeFee'", CustomTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", CustomTextView.class);
    target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.llCouponCode, "field 'llCouponCode'", LinearLayout.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.ivCoupon, "field 'ivCoupon'", AppCompatImageView.class);
    target.tv_hotel_name = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tv_hotel_name'", CustomTextView.class);
    target.linearRoomHeader = Utils.findRequiredViewAsType(source, R.id.l1_room_header1, "field 'linearRoomHeader'", LinearLayout.class);
    target.tvRoomCategory = Utils.findRequiredViewAsType(source, R.id.txt_room1_category, "field 'tvRoomCategory'", CustomTextView.class);
    target.tvGuestCount = Utils.findRequiredViewAsType(source, R.id.tv_room1_guest, "field 'tvGuestCount'", CustomTextView.class);
    target.tvRoomCaption = Utils.findRequiredViewAsType(source, R.id.txt_room1_caption, "field 'tvRoomCaption'", CustomTextView.class);
    target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", CustomTextView.class);
    target.tv_check_out_date = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tv_check_out_date'", CustomTextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRoom'", CustomTextView.class);
    target.tv_sms_fees = Utils.findRequiredViewAsType(source, R.id.tv_sms_fees, "field 'tv_sms_fees'", CustomTextView.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCouponCodeApply, "field 'btnCouponCodeApply' and method 'onCouponCodeApply'");
    target.btnCouponCodeApply = Utils.castView(view, R.id.btnCouponCodeApply, "field 'btnCouponCodeApply'", CustomButton.class);
    btnCouponCodeApplyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponCodeApply();
      }
    });
    target.rlCouponCode = Utils.findRequiredViewAsType(source, R.id.rlCouponCode, "field 'rlCouponCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_booking_sms, "field 'll_booking_sms' and method 'onBookingSMSApply'");
    target.ll_booking_sms = Utils.castView(view, R.id.ll_booking_sms, "field 'll_booking_sms'", LinearLayout.class);
    llBookingSmsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingSMSApply();
      }
    });
    target.ll_smsCharge = Utils.findRequiredViewAsType(source, R.id.ll_smsCharge, "field 'll_smsCharge'", LinearLayout.class);
    // cbSmsActive is a CheckBox, and the framework toggles its checked state inside performClick
    // before this listener runs, so oBookingSMSClick sees the new state. A second click dropped by
    // the debouncer still toggles the box without calling the handler.
    view = Utils.findRequiredView(source, R.id.cbSmsActive, "field 'cbSmsActive' and method 'oBookingSMSClick'");
    target.cbSmsActive = Utils.castView(view, R.id.cbSmsActive, "field 'cbSmsActive'", CheckBox.class);
    cbSmsActiveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oBookingSMSClick();
      }
    });
    // Uses the same btn_pay id as the payment screen, but here a click calls onNextApply.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onNextApply'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", CustomButton.class);
    btnPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onHomeClick'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.ivSms, "field 'ivSms'", AppCompatImageView.class);
    target.tvsmsFee = Utils.findRequiredViewAsType(source, R.id.tvsmsFee, "field 'tvsmsFee'", CustomTextView.class);
    target.tvNotificationSms = Utils.findRequiredViewAsType(source, R.id.tvHotelSms, "field 'tvNotificationSms'", CustomTextView.class);
    target.tvCovidText = Utils.findRequiredViewAsType(source, R.id.tvCovidText, "field 'tvCovidText'", CustomTextView.class);
    target.tvCovidMessage = Utils.findRequiredViewAsType(source, R.id.tvCovidMessage, "field 'tvCovidMessage'", CustomTextView.class);
    // Both booking checkboxes are bound as plain fields with no listener, so any reaction to their
    // state happens in the activity's own code.
    target.cbRefundableBooking = Utils.findRequiredViewAsType(source, R.id.cbRefundableBooking, "field 'cbRefundableBooking'", AppCompatCheckBox.class);
    target.cbNonRefundableBooking = Utils.findRequiredViewAsType(source, R.id.cbNonRefundableBooking, "field 'cbNonRefundableBooking'", AppCompatCheckBox.class);
    target.tvRefundableBookingFees = Utils.findRequiredViewAsType(source, R.id.tvRefundableBookingFees, "field 'tvRefundableBookingFees'", CustomTextView.class);
    target.llRefundableBookingFees = Utils.findRequiredViewAsType(source, R.id.llRefundableBookingFees, "field 'llRefundableBookingFees'", LinearLayout.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", CustomTextView.class);
    // Bound only for its click handler, with no activity field, so the saved view is the sole
    // reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_question_sms, "method 'onIvQuestionClick'");
    ivQuestionSmsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before nulling the field, so the clearing below still reaches the activity
    // while a repeated unbind finds null and throws.
    HotelPaymentReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the constructor stored. Activity code that uses these fields after
    // unbind will find null.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivBack = null;
    target.tvHotelPrice = null;
    target.tvCouponCodeFee = null;
    target.tvTotalPrice = null;
    target.llCouponCode = null;
    target.ivCoupon = null;
    target.tv_hotel_name = null;
    target.linearRoomHeader = null;
    target.tvRoomCategory = null;
    target.tvGuestCount = null;
    target.tvRoomCaption = null;
    target.tv_check_in_date = null;
    target.tv_check_out_date = null;
    target.tvRoom = null;
    target.tv_sms_fees = null;
    target.etCouponCode = null;
    target.btnCouponCodeApply = null;
    target.rlCouponCode = null;
    target.ll_booking_sms = null;
    target.ll_smsCharge = null;
    target.cbSmsActive = null;
    target.btn_pay = null;
    target.ivHome = null;
    target.ivSms = null;
    target.tvsmsFee = null;
    target.tvNotificationSms = null;
    target.tvCovidText = null;
    target.tvCovidMessage = null;
    target.cbRefundableBooking = null;
    target.cbNonRefundableBooking = null;
    target.tvRefundableBookingFees = null;
    target.llRefundableBookingFees = null;
    target.tvRecommended = null;

    // Detaches each listener through the saved views, because the anonymous listeners hold the
    // activity and the activity fields are already null.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    btnCouponCodeApplyClickable.setOnClickListener(null);
    btnCouponCodeApplyClickable = null;
    llBookingSmsClickable.setOnClickListener(null);
    llBookingSmsClickable = null;
    cbSmsActiveClickable.setOnClickListener(null);
    cbSmsActiveClickable = null;
    btnPayClickable.setOnClickListener(null);
    btnPayClickable = null;
    ivHomeClickable.setOnClickListener(null);
    ivHomeClickable = null;
    ivQuestionSmsClickable.setOnClickListener(null);
    ivQuestionSmsClickable = null;
  }
}
