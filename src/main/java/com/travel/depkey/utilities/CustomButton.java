/*
 * Button that replaces its typeface based on the app language in CommonFunctions.lang and the XML
 * textStyle, using one font pair when the language is "ar" and another pair otherwise. Every
 * constructor stores the context and calls init, passing the textStyle read from the android
 * namespace, or NORMAL when there are no attributes.
 */
package com.travel.depkey.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {

    Context mContext;

    public CustomButton(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL));
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL) : Typeface.NORMAL);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (CommonFunctions.lang.equals("ar")) {
            // Any style other than NORMAL, italic included, selects the heavier face of the pair.
            setTypeface(TypeFaceProvider.getTypeFace(mContext, defStyle == Typeface.NORMAL ? "DroidKufi-Regular" : "DroidKufi-Bold"));
        } else {
            setTypeface(TypeFaceProvider.getTypeFace(mContext, defStyle == Typeface.NORMAL ? "HelveticaNeueLTStd-Lt" : "HelveticaNeueLTStd-Md"));
        }
    }
}
