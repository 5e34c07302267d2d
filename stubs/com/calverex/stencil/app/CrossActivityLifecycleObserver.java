// Stand-in for the stencil's CrossActivityLifecycleObserver: follows the activities across the
// app's processes (here, the app's one process) and logs them.
package com.calverex.stencil.app;

import android.app.Activity;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.start.LauncherApplicationAgent;

public class CrossActivityLifecycleObserver implements LauncherApplicationAgent.CrossActivityLifecycleCallback {
    private static final String TAG = "CrossActivityLifecycle";

    @Override
    public void onCreated(Activity activity) {
        L.d(TAG, "created " + activity.getLocalClassName());
    }

    @Override
    public void onStarted(Activity activity) {
        L.d(TAG, "started " + activity.getLocalClassName());
    }

    @Override
    public void onStopped(Activity activity) {
        L.d(TAG, "stopped " + activity.getLocalClassName());
    }

    @Override
    public void onDestroyed(Activity activity) {
        L.d(TAG, "destroyed " + activity.getLocalClassName());
    }
}
