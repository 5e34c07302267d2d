// Stand-in for the SDK's DensityUtil: pixels to density-independent pixels.
package com.calverex.smart.utils;

import android.content.Context;

public class DensityUtil {
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
