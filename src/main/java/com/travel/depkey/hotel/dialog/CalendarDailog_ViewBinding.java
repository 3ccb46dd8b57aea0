/*
 * Binds CalendarDailog's view fields and click handlers to an inflated layout;
 * ButterKnife.bind(this, view) finds this class through its _ViewBinding name suffix. The
 * constructor finds each id under the source view, casts it to the field's type and assigns it
 * into the dialog. For four of those views it also installs a click listener that calls a dialog
 * method. unbind reverses this, nulling the fields and detaching the listeners, and may run only
 * once.
 */
package com.travel.depkey.hotel.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;
import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class CalendarDailog_ViewBinding implements Unbinder {
  private CalendarDailog target;

  /**
   * The four views that got click listeners, kept so unbind can detach them.
   */
  private View ivCloseView;
  private View llFromDateView;
  private View llToDateView;
  private View tvApplyView;

  @UiThread
  public CalendarDailog_ViewBinding(CalendarDailog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the description text goes into that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a quick double tap runs onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Views with no handler are found and cast in a single call.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", CustomTextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", CustomTextView.class);
    target.vFrom = Utils.findRequiredView(source, R.id.v_from, "field 'vFrom'");
    view = Utils.findRequiredView(source, R.id.llFromDate, "field 'llFromDate' and method 'onFromClick'");
    target.llFromDate = Utils.castView(view, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
    llFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", CustomTextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", CustomTextView.class);
    target.vTo = Utils.findRequiredView(source, R.id.vTo, "field 'vTo'");
    view = Utils.findRequiredView(source, R.id.llToDate, "field 'llToDate' and method 'onToClick'");
    target.llToDate = Utils.castView(view, R.id.llToDate, "field 'llToDate'", LinearLayout.class);
    llToDateView = view;
    // The delayed performClick in the dialog's check-in listener reaches onToClick through this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarPickerView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onApplyClick'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", CustomTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.llApply = Utils.findRequiredViewAsType(source, R.id.llApply, "field 'llApply'", LinearLayout.class);
    target.ivFrom = Utils.findRequiredViewAsType(source, R.id.iv_from, "field 'ivFrom'", ImageView.class);
    target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'ivTo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDailog target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the calendar and other views be released after the view is
    // destroyed.
    target.ivClose = null;
    target.header = null;
    target.tvFromDate = null;
    target.tvFrom = null;
    target.vFrom = null;
    target.llFromDate = null;
    target.tvToDate = null;
    target.tvTo = null;
    target.vTo = null;
    target.llToDate = null;
    target.llHeader = null;
    target.mCalendarView = null;
    target.tvDuration = null;
    target.tvApply = null;
    target.llApply = null;
    target.ivFrom = null;
    target.ivTo = null;

    // Detaching the listeners leaves the views holding no reference to this binding or to the
    // dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llFromDateView.setOnClickListener(null);
    llFromDateView = null;
    llToDateView.setOnClickListener(null);
    llToDateView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
