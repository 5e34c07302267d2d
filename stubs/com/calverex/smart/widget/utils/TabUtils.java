// Stand-in for the SDK widget helper: screen sizes in pixels.
package com.calverex.smart.widget.utils;

import android.content.Context;

public class TabUtils {
    public static int getScreenDispalyHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int calculateScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
