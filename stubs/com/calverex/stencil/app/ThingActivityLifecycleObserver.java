// Stand-in for the stencil's ThingActivityLifecycleObserver: logs the activities' lifecycle (the
// app's AppManager keeps the activity stack).
package com.calverex.stencil.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calverex.smart.android.common.utils.L;

public class ThingActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ThingActivityLifecycle";
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        L.d(TAG, "created " + activity.getLocalClassName());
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        L.d(TAG, "destroyed " + activity.getLocalClassName());
    }
}
