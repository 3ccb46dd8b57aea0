/*
 * An AppCompatTextView that picks its typeface the same way as the edit text: "ar" gives
 * DroidKufi, anything else gives Helvetica, and a non-zero textStyle gives the heavier face. Font
 * padding is always removed. Arabic text also gets tighter line spacing.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    Context mContext;

    public CustomTextView(final Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Unlike the context-only constructor, which passes 0, this reads android:textStyle from
        // the XML.
        int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        init(attrs, textStyle);
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    private void init(AttributeSet attrs, final int value) {
        if (CommonFunctions.lang.equals("ar")) {
            setTypeface(TypeFaceProvider.getTypeFace(mContext, value == 0 ? "DroidKufi-Regular" : "DroidKufi-Bold"));
            // A -4 dp extra is added with multiplier 1, pulling Arabic lines closer. The dp value
            // is converted to pixels using the current display density.
            setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4, getResources().getDisplayMetrics()), 1);
            setIncludeFontPadding(false);
        } else {
            setTypeface(TypeFaceProvider.getTypeFace(mContext, value == 0 ? "HelveticaNeueLTStd-Lt" : "HelveticaNeueLTStd-Md"));
            setIncludeFontPadding(false);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int w, int h) {
        // Only delegates; layout behaviour is the parent's.
        super.onLayout(changed, l, t, w, h);
    }
}
