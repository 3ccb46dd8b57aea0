/*
 * Connects a FilterDialog to its inflated layout. The constructor finds each required view in the
 * root and casts it into the matching dialog field. For Reset, Apply, the five star rows, the All
 * row and the dismiss area, it also installs a click listener that calls the dialog's handler.
 * unbind reverses all of this by nulling the fields and removing every listener, and it may run
 * only once.
 */
package com.travel.depkey.hotel.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * Click targets are kept so that unbind can detach their listeners. The dismiss area has no
   * dialog field, so this is the only reference to it.
   */
  private View resetClick;

  private View applyClick;

  private View rating5Click;

  private View rating4Click;

  private View rating3Click;

  private View rating2Click;

  private View rating1Click;

  private View allClick;

  private View dismissClick;

  /**
   * Each lookup throws if the id is absent from the layout, and its description string names the
   * field or method in the error. castView also fails when the view is not of the expected class.
   */
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onResetClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", CustomTextView.class);
    resetClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a quick double tap does not run Reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onApplyClick'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", CustomTextView.class);
    applyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.llPriceBar = Utils.findRequiredViewAsType(source, R.id.llPriceBar, "field 'llPriceBar'", LinearLayout.class);
    target.tvPriceMin = Utils.findRequiredViewAsType(source, R.id.tvPriceMin, "field 'tvPriceMin'", CustomTextView.class);
    // The tvPriceMax field reads the view with id tvPiceMax, and renaming either side must keep
    // the two matched.
    target.tvPriceMax = Utils.findRequiredViewAsType(source, R.id.tvPiceMax, "field 'tvPriceMax'", CustomTextView.class);
    target.cbRating5 = Utils.findRequiredViewAsType(source, R.id.cbRating5, "field 'cbRating5'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.llRating5, "field 'llRating5' and method 'onFiveClick'");
    target.llRating5 = Utils.castView(view, R.id.llRating5, "field 'llRating5'", LinearLayout.class);
    rating5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiveClick();
      }
    });
    target.cbRating4 = Utils.findRequiredViewAsType(source, R.id.cbRating4, "field 'cbRating4'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.llRating4, "field 'llRating4' and method 'onFourClick'");
    target.llRating4 = Utils.castView(view, R.id.llRating4, "field 'llRating4'", LinearLayout.class);
    rating4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourClick();
      }
    });
    target.cbRating3 = Utils.findRequiredViewAsType(source, R.id.cbRating3, "field 'cbRating3'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.llRating3, "field 'llRating3' and method 'onThreeClick'");
    target.llRating3 = Utils.castView(view, R.id.llRating3, "field 'llRating3'", LinearLayout.class);
    rating3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick();
      }
    });
    target.cbRating2 = Utils.findRequiredViewAsType(source, R.id.cbRating2, "field 'cbRating2'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.llRating2, "field 'llRating2' and method 'onTwoClick'");
    target.llRating2 = Utils.castView(view, R.id.llRating2, "field 'llRating2'", LinearLayout.class);
    rating2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick();
      }
    });
    // This box is cast to a plain CheckBox because that is the field's declared type. The other
    // four star boxes use AppCompatCheckBox.
    target.cbRating1 = Utils.findRequiredViewAsType(source, R.id.cbRating1, "field 'cbRating1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llRating1, "field 'llRating1' and method 'onOneClick'");
    target.llRating1 = Utils.castView(view, R.id.llRating1, "field 'llRating1'", LinearLayout.class);
    rating1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick();
      }
    });
    target.cbRatingAll = Utils.findRequiredViewAsType(source, R.id.cbRatingAll, "field 'cbRatingAll'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onAllClick'");
    target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
    allClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    // This view has no field and only its click is bound. onDismissClick restores the filter
    // snapshot and closes the dialog.
    view = Utils.findRequiredView(source, R.id.vDismiss, "method 'onDismissClick'");
    dismissClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind call fails here rather than running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the torn-down views. The dialog's click
    // handlers use these fields, so they must not run after this point.
    target.tvReset = null;
    target.tvApply = null;
    target.llPriceBar = null;
    target.tvPriceMin = null;
    target.tvPriceMax = null;
    target.cbRating5 = null;
    target.llRating5 = null;
    target.cbRating4 = null;
    target.llRating4 = null;
    target.cbRating3 = null;
    target.llRating3 = null;
    target.cbRating2 = null;
    target.llRating2 = null;
    target.cbRating1 = null;
    target.llRating1 = null;
    target.cbRatingAll = null;
    target.llAll = null;

    // Removing each listener stops a late click on a detached view from calling into the dialog
    // after unbind.
    resetClick.setOnClickListener(null);
    resetClick = null;
    applyClick.setOnClickListener(null);
    applyClick = null;
    rating5Click.setOnClickListener(null);
    rating5Click = null;
    rating4Click.setOnClickListener(null);
    rating4Click = null;
    rating3Click.setOnClickListener(null);
    rating3Click = null;
    rating2Click.setOnClickListener(null);
    rating2Click = null;
    rating1Click.setOnClickListener(null);
    rating1Click = null;
    allClick.setOnClickListener(null);
    allClick = null;
    dismissClick.setOnClickListener(null);
    dismissClick = null;
  }
}
