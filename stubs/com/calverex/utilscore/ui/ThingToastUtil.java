// Stand-in for the SDK's core-utils toast facade: keeps the toast set at start-up, or the
// platform one.
package com.calverex.utilscore.ui;

public class ThingToastUtil {
    private static IToast toast = new DefaultToast();

    public static void setToast(IToast iToast) {
        if (iToast != null) toast = iToast;
    }
}
