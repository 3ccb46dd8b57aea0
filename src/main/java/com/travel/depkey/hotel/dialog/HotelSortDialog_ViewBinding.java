/*
 * Connects HotelSortDialog's layout to the dialog's fields and click handlers in the ButterKnife
 * manner. The constructor finds each view by id in the inflated layout, stores it in the dialog's
 * package-visible fields, and attaches click listeners that call the dialog's handler methods.
 * unbind undoes both and may run only once. The dialog obtains an instance from ButterKnife.bind
 * in onCreateView and calls unbind from onDestroyView.
 */
package com.travel.depkey.hotel.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;

public class HotelSortDialog_ViewBinding implements Unbinder {
  private HotelSortDialog target;

  /**
   * Views that were given click listeners are kept here so unbind can remove those listeners
   * later.
   */
  private View rbPriceView;

  private View rbRatingView;

  private View rbNameView;

  private View btnApplyView;

  private View ivCloseView;

  private View llContainerView;

  @UiThread
  public HotelSortDialog_ViewBinding(final HotelSortDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rbPrice, "field 'rbPrice' and method 'onPriceClick'");
    target.rbPrice = Utils.castView(view, R.id.rbPrice, "field 'rbPrice'", AppCompatRadioButton.class);
    rbPriceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so handlers are not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    // Spinners and llRating have no click handler, so each is looked up and type-checked in a
    // single call.
    target.spPrice = Utils.findRequiredViewAsType(source, R.id.spPrice, "field 'spPrice'", Spinner.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbRating, "field 'rbRating' and method 'onRatingClick'");
    target.rbRating = Utils.castView(view, R.id.rbRating, "field 'rbRating'", AppCompatRadioButton.class);
    rbRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClick();
      }
    });
    target.spRating = Utils.findRequiredViewAsType(source, R.id.spRating, "field 'spRating'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.rbName, "field 'rbName' and method 'onNameClick'");
    target.rbName = Utils.castView(view, R.id.rbName, "field 'rbName'", AppCompatRadioButton.class);
    rbNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    target.spName = Utils.findRequiredViewAsType(source, R.id.spName, "field 'spName'", Spinner.class);
    // Views that carry only a click handler are kept in this binding and not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onApplyClick'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llContainer, "method 'onDismissClick'");
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSortDialog target = this.target;
    // The first call clears target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.rbPrice = null;
    target.spPrice = null;
    target.llRating = null;
    target.rbRating = null;
    target.spRating = null;
    target.rbName = null;
    target.spName = null;

    // Removing the listeners stops the views from holding the lambdas that reference the dialog.
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbRatingView.setOnClickListener(null);
    rbRatingView = null;
    rbNameView.setOnClickListener(null);
    rbNameView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
