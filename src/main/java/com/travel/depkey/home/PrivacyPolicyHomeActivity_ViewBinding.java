/*
 * Binds the privacy policy screen's back icon and its two text views onto the activity, and
 * releases them on unbind. Either constructor fills the activity's fields and connects the back
 * icon to the activity's back handler. unbind clears the fields and the listener, and throws if it
 * is called again.
 */
package com.travel.depkey.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class PrivacyPolicyHomeActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyHomeActivity target;

  private View ivBackView;

  public PrivacyPolicyHomeActivity_ViewBinding(PrivacyPolicyHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyHomeActivity_ViewBinding(final PrivacyPolicyHomeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // Held separately so unbind can still remove the listener after the activity's field is
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // The policy text field is filled from the shared tvText id rather than an id matching the
    // field's name.
    target.tv_privacy_txt = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tv_privacy_txt'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_privacy_txt = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
