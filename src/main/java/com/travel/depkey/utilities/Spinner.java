/*
 * Spinner that also notifies its item-selected listener when code selects the position that is
 * already selected, which the base AdapterView skips because it reports only changes.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSpinner;

public class Spinner extends AppCompatSpinner {

    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Spinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Re-selecting the current item still notifies the listener
    @Override
    public void setSelection(int position, boolean animate) {
        // Read before super.setSelection, since afterwards it would match the requested position.
        boolean isSameItem = (position == getSelectedItemPosition());
        super.setSelection(position, animate);
        if (isSameItem && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // This overload has no listener check; with no listener set, the call throws and the catch
        // only logs it, as it does any other exception.
        try {
            boolean isSameItem = (position == getSelectedItemPosition());
            super.setSelection(position);
            if (isSameItem) {
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

}
