/*
 * An AppCompatEditText whose typeface follows CommonFunctions.lang. "ar" selects the DroidKufi
 * faces and any other value selects the Helvetica faces. The XML android:textStyle picks the
 * weight: 0 (normal) gives the regular or light face, and any other value gives the bold or medium
 * one.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    Context mContext;

    public CustomEditText(final Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The textStyle integer is read straight from the XML attributes: normal is 0, bold 1,
        // italic 2.
        int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        init(attrs, textStyle);
    }

    public CustomEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0));
    }

    /**
     * Only zero selects the light face. Italic (2) or bold|italic (3) also get the heavier face,
     * since no italic face is chosen.
     */
    private void init(AttributeSet attrs, final int value) {
        if (CommonFunctions.lang.equals("ar")) {
            setTypeface(TypeFaceProvider.getTypeFace(mContext, value == 0 ? "DroidKufi-Regular" : "DroidKufi-Bold"));
        }
        else {
            setTypeface(TypeFaceProvider.getTypeFace(mContext, value == 0 ? "HelveticaNeueLTStd-Lt" : "HelveticaNeueLTStd-Md"));
        }

    }
}
