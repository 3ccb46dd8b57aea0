package com.travel.depkey.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app fonts from the assets root by name ("HelveticaNeueLTStd-Lt" reads
 * "HelveticaNeueLTStd-Lt.ttf") and keeps each one, so every custom view shares one Typeface per
 * font.
 */
public class TypeFaceProvider {

    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Null when the font file cannot be loaded; setTypeface(null) then keeps the default font.
     */
    public static Typeface getTypeFace(Context context, String name) {
        synchronized (cache) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), name + ".ttf");
                    cache.put(name, typeface);
                } catch (RuntimeException e) {
                    Log.e("TypeFaceProvider", "font " + name + " not loaded: " + e);
                }
            }
            return typeface;
        }
    }
}
