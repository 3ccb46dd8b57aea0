/*
 * Connects a CancellationDialog to its inflated layout. The constructor finds the title text, the
 * room-details container and the close icon in the root view, stores them in the dialog's fields,
 * and sends close-icon clicks to onCloseClick. unbind later clears those fields and removes the
 * listener, and it may run only once.
 */
package com.travel.depkey.hotel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class CancellationDialog_ViewBinding implements Unbinder {
  private CancellationDialog target;

  /**
   * Kept only so that unbind can take the click listener off the close icon.
   */
  private View closeClick;

  public CancellationDialog_ViewBinding(CancellationDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.llRoomDetails = Utils.findRequiredViewAsType(source, R.id.llRoomDetails, "field 'llRoomDetails'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancellationDialog target = this.target;
    // A second unbind call fails here instead of quietly running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRoomDetails = null;
    target.ivClose = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
