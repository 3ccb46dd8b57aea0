/*
 * Connects a SportsEntityAdapter.ViewHolder to its row views through ButterKnife. The constructor
 * finds four views by id in the given source view and stores them in the holder's fields. It fails
 * through Utils.findRequiredViewAsType when a view is missing or of the wrong type.
 */
package com.travel.depkey.autocomplete;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class SportsEntityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportsEntityAdapter.ViewHolder target;

  public SportsEntityAdapter$ViewHolder_ViewBinding(SportsEntityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvListcode = Utils.findRequiredViewAsType(source, R.id.tv_list_code, "field 'tvListcode'", CustomTextView.class);
    target.tvListname = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListname'", CustomTextView.class);
    target.tv_listsubname = Utils.findRequiredViewAsType(source, R.id.tv_list_subname, "field 'tv_listsubname'", CustomTextView.class);
    target.llitemholder = Utils.findRequiredViewAsType(source, R.id.ll_item_holder, "field 'llitemholder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsEntityAdapter.ViewHolder target = this.target;
    // unbind may run only once. It clears the holder's view fields, and a second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListcode = null;
    target.tvListname = null;
    target.tv_listsubname = null;
    target.llitemholder = null;
  }
}
