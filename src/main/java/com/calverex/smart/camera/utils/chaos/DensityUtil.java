/*
 * Screen-size helpers: one converts dp to pixels with the system display density, one reads the
 * default display's pixel size and one looks up the status bar height.
 */
package com.calverex.smart.camera.utils.chaos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DensityUtil {
    private final static float DIFF = 0.5f;

    private DensityUtil() {
    }

    /**
     * dp转px
     *
     * @param dp dp
     * @return px
     */
    public static int dip2px(float dp) {
        // Uses the system Resources rather than an app Context. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, which casts to 28; the added 0.5 makes positive values round to
        // nearest instead of truncating.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + DIFF);
    }


    public static int[] getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] resolution = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        resolution[0] = displayMetrics.widthPixels;
        resolution[1] = displayMetrics.heightPixels;
        return resolution;
    }

    public static int getStatusBarHeight(Context context) {
        @SuppressLint({"InternalInsetResource", "DiscouragedApi"}) int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists, and the method then returns 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
