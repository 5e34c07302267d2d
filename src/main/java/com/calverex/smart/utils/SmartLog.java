package com.calverex.smart.utils;

import com.calverex.smart.android.common.utils.L;

@Deprecated
public final class SmartLog {
    /**
     * Starts on; setLogSwitcher turns every method of this class on or off at once.
     */
    private static boolean isLogOn = true;

    /**
     * LOG d type
     */
    public static void d(String tag, String info) {
        // Null tag or message is dropped silently instead of being passed to L.
        if (tag != null && info != null && isLogOn)
            L.d(tag, info);
    }

    /**
     * LOG e type
     */
    public static void e(String tag, String info) {
        if (tag != null && info != null && isLogOn)
            L.e(tag, info);
    }

    /**
     * LOG i type
     */
    public static void i(String tag, String info) {
        if (tag != null && info != null && isLogOn)
            L.i(tag, info);
    }

    /**
     * LOG v type
     */
    public static void v(String tag, String info) {
        if (tag != null && info != null && isLogOn)
            L.v(tag, info);
    }

    /**
     * LOG w type
     */
    public static void w(String tag, String info) {
        if (tag != null && info != null && isLogOn)
            L.w(tag, info);
    }

    /**
     * Log get status boolean.
     *
     * @return the boolean
     */
    public static boolean getLogStatus() {
        return isLogOn;
    }

    /**
     * Sets log switcher.
     *
     * @param isSwitcherOn the is switcher on
     */
    public static void setLogSwitcher(boolean isSwitcherOn) {
        isLogOn = isSwitcherOn;
    }
}
