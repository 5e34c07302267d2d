// Stand-in for the SDK's size helper: dp to whole pixels.
package com.calverex.smart.base.utils;

import android.content.Context;

public class ThingSizeUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
