// Stand-in for the SDK's activity stack, handed on to the app's AppManager, which follows every
// activity from the app's start.
package com.calverex.smart.utils;

import android.app.Activity;

import com.solleza.hw.core.utils.AppManager;

import java.util.List;

public class ActivityStackUtil {

    public static Activity getForeActivity() {
        return AppManager.getInstance().currentActivity();
    }

    public static void finishActivity() {
        Activity top = getForeActivity();
        if (top != null) top.finish();
    }

    public static void finishLastActivity(int number) {
        List<Activity> stack = AppManager.getInstance().activities();
        for (int i = stack.size() - 1; i >= 0 && number > 0; i--, number--) {
            stack.get(i).finish();
        }
    }

    /** Finishes every activity but the one on top. */
    public static void finishOtherActivity() {
        Activity top = getForeActivity();
        for (Activity activity : AppManager.getInstance().activities()) {
            if (activity != top) activity.finish();
        }
    }

    /** Finishes every activity but those of the named class. */
    public static void finishOtherActivity(String className) {
        for (Activity activity : AppManager.getInstance().activities()) {
            if (!activity.getClass().getName().equals(className)) activity.finish();
        }
    }

    public static void exitApplication() {
        AppManager.getInstance().finishAllActivity();
    }
}
