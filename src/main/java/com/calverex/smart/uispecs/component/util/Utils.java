package com.calverex.smart.uispecs.component.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.calverex.basic.split.LargeScreen;

public class Utils {

    /**
     * Calculate screen resolution (width)
     */
    public static int calculateScreenWidth(Context context) {
        // Reads the current display metrics, not the maximum window size that getScreenWidth uses.
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    /**
     * Convert dp to pixel
     */
    public static int convertDpToPixel(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // convert dp to pixel
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * get available width
     *
     * @param context
     *            context
     * @return available width in pixel
     */
    public static int getAvailableWidth(Context context) {
        // In split mode only the safe area is usable, so the full window width would overflow it.
        if (LargeScreen.isSplitMode(context)) {
            // split mode; return the safe area width
            return LargeScreen.getSafeAreaSize(context)[0];
        }

        // full screen mode
        return getScreenWidth(context);
    }

    public static int getCustomDialogWidth(Context context, int sideMargin) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Subtracts the margin on both sides. For example, 1080px wide with a 16dp margin at
        // density 3 gives 1080 - 96 = 984.
        return displayMetrics.widthPixels - Math.round(sideMargin * 2.0f * displayMetrics.density);
    }

    /**
     * get screen width
     */
    public static int getScreenWidth(Context context) {
        return LargeScreen.getMaxWindowSizeInt(context)[0];
    }

    /**
     * get screen height
     */
    public static int getScreenHeight(Context context) {
        return LargeScreen.getMaxWindowSizeInt(context)[1];
    }

    @Deprecated
    public static int getScreenDispalyWidth(Context context) {
        return getScreenWidth(context);
    }

    @Deprecated
    public static int getScreenDispalyHeight(Context context) {
        return getScreenHeight(context);
    }


    /**
     * Sp To px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting. Adding 0.5 before truncating rounds
        // positive values.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
