// Stand-in for the SDK's ui-spec font helper: the font numbers are shown in (the platform's
// condensed sans serif).
package com.calverex.smart.uispecs.component.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtil {
    public static Typeface getNumberFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }
}
