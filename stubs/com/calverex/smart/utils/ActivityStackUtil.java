// Stand-in for the SDK's activity stack: follows the app's activities from its first use on and
// finishes them on request.
package com.calverex.smart.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackUtil {
    private static final List<Activity> STACK = new ArrayList<>();

    static {
        MicroContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                STACK.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                STACK.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    public static Activity getForeActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public static void finishActivity() {
        Activity top = getForeActivity();
        if (top != null) top.finish();
    }

    public static void finishLastActivity(int number) {
        for (int i = STACK.size() - 1; i >= 0 && number > 0; i--, number--) {
            STACK.get(i).finish();
        }
    }

    /** Finishes every activity but the one on top. */
    public static void finishOtherActivity() {
        Activity top = getForeActivity();
        for (Activity activity : new ArrayList<>(STACK)) {
            if (activity != top) activity.finish();
        }
    }

    /** Finishes every activity but those of the named class. */
    public static void finishOtherActivity(String className) {
        for (Activity activity : new ArrayList<>(STACK)) {
            if (!activity.getClass().getName().equals(className)) activity.finish();
        }
    }

    public static void exitApplication() {
        for (Activity activity : new ArrayList<>(STACK)) activity.finish();
    }
}
