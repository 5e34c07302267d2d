// Stand-in for the SDK's ui-spec thread helper.
package com.calverex.smart.uispecs.component.util;

import android.os.Looper;

public class UiThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
