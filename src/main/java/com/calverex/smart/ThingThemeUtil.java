/*
 * Converts between dp, sp and pixels with the context's display metrics, and reads one styled
 * attribute from an AttributeSet through a TypedArray.
 */
package com.calverex.smart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.calverex.smart.baseuicomponents.R;

/**
 * Helps theme
 */
@Keep
public class ThingThemeUtil {

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest: 10dp at density 1.5 gives
     * 15.5, cast to 15. Zero returns before context is used.
     */
    public static int dp2px(Context context, float dp) {
        if (dp == 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of dp2px: 45px at density 3.0 gives 15.0, plus 0.5 is 15.5, cast to 15.
     */
    public static int px2dp(Context context, float px) {
        if (px == 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, unlike density.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5);
    }

    public static int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) ((pxValue / scale) + 0.5);
    }

    /**
     * Returns the resource id corresponding to the property in the Attribute object
     *
     * @param context
     * @param attributeSet
     * @param styledID
     * @return
     */
    public static int getResourceId(Context context, AttributeSet attributeSet, int styledID) {
        if(attributeSet != null)
        {
            // Recycled right after the single read at index 0; an unset attribute yields 0.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{styledID});
            int resourceId = typedArray.getResourceId(0, 0);
            typedArray.recycle();
            return resourceId;
        }
        return 0;
    }

    /**
     * theme id
     * @return R.attr.thingThemeID  attr
     */
    public static String getThingThemeID(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.thingThemeID});
            // May be null when the attribute is unset, while a null attributeSet yields an empty
            // string instead.
            String themeId = typedArray.getString(0);
            typedArray.recycle();
            return themeId;
        }
        return "";
    }
}
