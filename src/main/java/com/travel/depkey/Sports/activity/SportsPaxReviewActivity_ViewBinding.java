/*
 * Looks up the views of a SportsPaxReviewActivity layout, stores them in the activity's fields,
 * and wires three click handlers; unbind later undoes all of it. The constructor finds each view
 * by resource id under a root view and casts it to the field's type. The click listeners forward
 * to the activity's onNextClick, onSmsBookingClick and onQuestionSmsClick. The binding keeps the
 * activity and the three clickable views so that unbind can null the fields and detach the
 * listeners. It is meant to be created once, after the layout is set, and unbound once.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class SportsPaxReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SportsPaxReviewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the next button.
   */
  private View btnNextView;

  /**
   * Clickable view with no matching activity field; this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View ivQuestionSmsView;

  /**
   * Same as the question view: it gets a listener but no activity field, so the binding holds it
   * for unbind.
   */
  private View llBookingSmsView;

  public SportsPaxReviewActivity_ViewBinding(SportsPaxReviewActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the window are found;
    // the content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SportsPaxReviewActivity_ViewBinding(final SportsPaxReviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view is not of the given class, so a layout change surfaces
    // here rather than as a later null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvHeaderDate = Utils.findRequiredViewAsType(source, R.id.tvHeaderDate, "field 'tvHeaderDate'", CustomTextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.Backrl = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'Backrl'", RelativeLayout.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", AppCompatImageView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", CustomTextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", CustomTextView.class);
    target.ivDepart = Utils.findRequiredViewAsType(source, R.id.ivDepart, "field 'ivDepart'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    target.ivQuantity = Utils.findRequiredViewAsType(source, R.id.ivQuantity, "field 'ivQuantity'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", CustomTextView.class);
    target.llGuestDetails = Utils.findRequiredViewAsType(source, R.id.llGuestDetails, "field 'llGuestDetails'", LinearLayout.class);
    target.llDeliveryOption = Utils.findRequiredViewAsType(source, R.id.llDeliveryOption, "field 'llDeliveryOption'", LinearLayout.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", CustomEditText.class);
    target.llPickupOption = Utils.findRequiredViewAsType(source, R.id.llPickupOption, "field 'llPickupOption'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", CustomTextView.class);
    target.rllayout = Utils.findRequiredViewAsType(source, R.id.rllayout, "field 'rllayout'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
    target.tvSeatSection = Utils.findRequiredViewAsType(source, R.id.tvSeatSection, "field 'tvSeatSection'", CustomTextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPrice, "field 'tvTicketPrice'", CustomTextView.class);
    target.tvShippingCost = Utils.findRequiredViewAsType(source, R.id.tvShippingCost, "field 'tvShippingCost'", CustomTextView.class);
    // The button is found once and used for both the field and the click handler, which is why the
    // description names both; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomButton.class);
    // Stored before the listener is attached so unbind always has the view whose listener it must
    // clear.
    btnNextView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap on the button calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.tvTournament = Utils.findRequiredViewAsType(source, R.id.tvTournament, "field 'tvTournament'", CustomTextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", CustomTextView.class);
    target.tvsmsFee = Utils.findRequiredViewAsType(source, R.id.tvsmsFee, "field 'tvsmsFee'", CustomTextView.class);
    target.tvNotificationSms = Utils.findRequiredViewAsType(source, R.id.tvNotificationSms, "field 'tvNotificationSms'", CustomTextView.class);
    target.cbSmsActive = Utils.findRequiredViewAsType(source, R.id.cbSmsActive, "field 'cbSmsActive'", CheckBox.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", CustomTextView.class);
    target.tvCovidText = Utils.findRequiredViewAsType(source, R.id.tvCovidText, "field 'tvCovidText'", CustomTextView.class);
    target.tvCovidMessage = Utils.findRequiredViewAsType(source, R.id.tvCovidMessage, "field 'tvCovidMessage'", CustomTextView.class);
    target.cbRefundableBooking = Utils.findRequiredViewAsType(source, R.id.cbRefundableBooking, "field 'cbRefundableBooking'", AppCompatCheckBox.class);
    target.cbNonRefundableBooking = Utils.findRequiredViewAsType(source, R.id.cbNonRefundableBooking, "field 'cbNonRefundableBooking'", AppCompatCheckBox.class);
    // Only a click handler is bound here; the `view` local is reused, so the reference must be
    // saved to the field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_booking_sms, "method 'onSmsBookingClick'");
    llBookingSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSmsBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_sms, "method 'onQuestionSmsClick'");
    ivQuestionSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestionSmsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportsPaxReviewActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing an activity it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops the activity even though the remaining steps
    // still use the local copy.
    this.target = null;

    // Nulling the fields lets the activity outlive its views without keeping the view tree
    // reachable.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeaderDate = null;
    target.ivSearch = null;
    target.Backrl = null;
    target.ivDate = null;
    target.tvCaption = null;
    target.tvCheckInDate = null;
    target.ivDepart = null;
    target.tvTime = null;
    target.ivQuantity = null;
    target.tvQuantity = null;
    target.tvName = null;
    target.tvType = null;
    target.llGuestDetails = null;
    target.llDeliveryOption = null;
    target.etNotes = null;
    target.llPickupOption = null;
    target.tvDiscountPrice = null;
    target.rllayout = null;
    target.tvPrice = null;
    target.tvSeatSection = null;
    target.tvTicketPrice = null;
    target.tvShippingCost = null;
    target.btnNext = null;
    target.tvTournament = null;
    target.tvVenue = null;
    target.tvsmsFee = null;
    target.tvNotificationSms = null;
    target.cbSmsActive = null;
    target.tvRecommended = null;
    target.tvCovidText = null;
    target.tvCovidMessage = null;
    target.cbRefundableBooking = null;
    target.cbNonRefundableBooking = null;

    // The anonymous listeners capture the activity, so detaching them breaks the path from the
    // views back to it.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llBookingSmsView.setOnClickListener(null);
    llBookingSmsView = null;
    ivQuestionSmsView.setOnClickListener(null);
    ivQuestionSmsView = null;
  }
}
