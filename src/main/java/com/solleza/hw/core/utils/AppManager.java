package com.solleza.hw.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in creation order (BaseApplication registers it for the
 * activity lifecycle), so that all of them can be closed at once, e.g. after sign-out.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    public static final AppManager instance = new AppManager();

    /**
     * Guarded by this object's lock; every method that touches it is synchronized.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * The newest created activity still alive, not necessarily the one in front; null when none.
     */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** The activities alive, oldest first. */
    public synchronized List<Activity> activities() {
        // A copy, so callers can iterate without holding the lock.
        return new ArrayList<>(mActivities);
    }

    /** Finishes every activity that is alive. */
    public synchronized void finishAllActivity() {
        // Loops over a copy, so the list may change while activities finish.
        List<Activity> activities = new ArrayList<>(mActivities);
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied at once; the later destroy callbacks then find nothing to remove.
        mActivities.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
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
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
