/*
 * Binds the dialog's view fields to views found by id in the inflated layout and wires the OK and
 * cancel containers to the dialog's click handlers. Each required lookup fails with a message
 * naming the field if the view is missing or of the wrong type. The two containers are kept so
 * unbind can detach their listeners. unbind clears every field it set on the dialog and may run
 * only once.
 */
package com.travel.depkey.hotel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class ProviderCancellationDialog_ViewBinding implements Unbinder {
  private ProviderCancellationDialog target;

  /**
   * The OK container is kept here only so unbind can remove its listener.
   */
  private View view2131296883;

  private View view2131296819;

  public ProviderCancellationDialog_ViewBinding(final ProviderCancellationDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.llRoomDetails = Utils.findRequiredViewAsType(source, R.id.llRoomDetails, "field 'llRoomDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llOK, "field 'llOK' and method 'onOkClick'");
    target.llOK = Utils.castView(view, R.id.llOK, "field 'llOK'", LinearLayout.class);
    view2131296883 = view;
    // The debouncing listener drops a click that comes in right after another, so a double tap
    // reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", CustomTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llCancel, "field 'llCancel' and method 'onCancelClick'");
    target.llCancel = Utils.castView(view, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProviderCancellationDialog target = this.target;
    // target is nulled after the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRoomDetails = null;
    target.llOK = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.llCancel = null;

    // The listeners are detached because they hold the dialog through target.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
