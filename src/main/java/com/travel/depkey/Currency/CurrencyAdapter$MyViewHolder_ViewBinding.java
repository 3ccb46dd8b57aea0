/*
 * Finds the three views of a CurrencyAdapter.MyViewHolder by id and assigns them to its fields;
 * the lookup fails if a view is missing or has the wrong type. unbind clears those fields again.
 */
package com.travel.depkey.Currency;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomTextView;

public class CurrencyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.MyViewHolder target;

  public CurrencyAdapter$MyViewHolder_ViewBinding(CurrencyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.ivCurrency, "field 'ivCurrency'", AppCompatImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", CustomTextView.class);
    target.llCurrency = Utils.findRequiredViewAsType(source, R.id.llCurrency, "field 'llCurrency'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurrencyAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrency = null;
    target.tvCurrency = null;
    target.llCurrency = null;
  }
}
