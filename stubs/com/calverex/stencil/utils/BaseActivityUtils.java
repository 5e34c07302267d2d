// Stand-in for the SDK's page helper: leaves the page as the back key does.
package com.calverex.stencil.utils;

import android.app.Activity;

public class BaseActivityUtils {
    public static void back(Activity activity) {
        activity.finish();
    }
}
