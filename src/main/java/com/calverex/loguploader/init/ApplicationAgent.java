/*
 * Tracks the app's activities as a whole and turns per-activity lifecycle events into app-level
 * transitions for registered listeners. onCreate registers one ActivityLifecycleCallbacks with the
 * Application. That callback keeps three counters (created, started and resumed activities) and a
 * weak reference to the last created activity, and it notifies every listener only when a counter
 * moves between zero and one. A listener registered after activities already exist gets the missed
 * created, started and resumed events replayed through a Handler, using whatever activity the weak
 * reference holds when the post runs. onCreate must run before getApplication, which otherwise
 * throws.
 */
package com.calverex.loguploader.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
class ApplicationAgent {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApplicationAgent sApplicationAgent;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance. That thread must have a Looper or construction throws, and replayed
     * events run on that thread.
     */
    private final Handler sAppHandler = new Handler();
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and listeners added or removed
     * inside a callback do not disturb the loop in progress. Duplicates are allowed, so
     * registering the same listener twice delivers each event twice.
     */
    private final List<CrossActivityLifecycleCallback> crossActivityLifecycleCallbacks = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Set only in onActivityCreated, so it names the most recently created activity; it is weak so
     * this singleton does not keep that activity alive.
     */
    private WeakReference<Activity> mWeakActivity;

    private ApplicationAgent() {
    }

    public static ApplicationAgent getInstance() {
        if (sApplicationAgent == null) {
            synchronized (ApplicationAgent.class) {
                // Second check inside the lock, because another thread may have created the
                // instance between the first check and taking the lock.
                if (sApplicationAgent == null) {
                    sApplicationAgent = new ApplicationAgent();
                }
            }
        }
        return sApplicationAgent;
    }

    public Application getApplication() {
        if (application == null) {
            throw new RuntimeException("Must call ApplicationAgent.getInstance().onCreate(application) first");
        }
        return application;
    }

    /**
     * Each counter holds the number of activities currently inside one lifecycle pair
     * (created/destroyed, started/stopped, resumed/paused); only its 0→1 and 1→0 transitions reach
     * listeners.
     */
    private final AtomicInteger creationCount = new AtomicInteger();
    private final AtomicInteger startCount = new AtomicInteger();
    private final AtomicInteger resumeCount = new AtomicInteger();
    /**
     * Makes onCreate run once: later calls keep the first Application and register no second set
     * of lifecycle callbacks.
     */
    private volatile boolean created = false;

    public void onCreate(@NonNull Application application) {
        if (created) {
            return;
        }
        created = true;
        this.application = application;
        CrossActivityLifecycleCallbacks mLifecycleCallbacks = new CrossActivityLifecycleCallbacks();
        this.application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    /**
     * 注册跨Activity的生命周期回调，注册前已发生的创建、启动、恢复事件会通过Handler补发
     */
    public void registerCrossActivityLifecycleCallback(@NonNull CrossActivityLifecycleCallback crossActivityLifecycleCallback) {
        crossActivityLifecycleCallbacks.add(crossActivityLifecycleCallback);

        // Replay depends on the current counts, not on history: a count of zero means nothing is
        // replayed even if activities existed earlier. Because events are posted, they arrive
        // after this method returns, on the handler's thread.
        if (creationCount.get() > 0) {
            sAppHandler.post(new StickCrossRunnable(crossActivityLifecycleCallback, "onCreated"));
        }

        if (startCount.get() > 0) {
            sAppHandler.post(new StickCrossRunnable(crossActivityLifecycleCallback, "onStarted"));
        }

        if (resumeCount.get() > 0) {
            sAppHandler.post(new StickCrossRunnable(crossActivityLifecycleCallback, "onResumed"));
        }
    }

    /**
     * 反注册Activity生命周期
     */
    public void unregisterCrossActivityLifecycleCallback(@NonNull CrossActivityLifecycleCallback crossActivityLifecycleCallback) {
        // Removes only the first matching entry, so a listener registered twice stays registered
        // once; a replay already posted for it still runs.
        crossActivityLifecycleCallbacks.remove(crossActivityLifecycleCallback);
    }

    @Keep
    public interface CrossActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }


    /**
     * Replays one stored event name, reading the activity when run executes rather than when it
     * was posted, so a cleared or never-set weak reference delivers nothing. Names other than the
     * three checked are ignored. The fields are nulled afterward, so a second run delivers
     * nothing.
     */
    public class StickCrossRunnable implements Runnable {
        private CrossActivityLifecycleCallback callback;
        private String eventName;

        public StickCrossRunnable(@NonNull CrossActivityLifecycleCallback callback, @NonNull String eventName) {
            this.callback = callback;
            this.eventName = eventName;
        }

        @Override
        public void run() {
            if (mWeakActivity != null) {
                Activity localActivity = mWeakActivity.get();
                if (localActivity != null && callback != null) {
                    if ("onCreated".equals(eventName)) {
                        callback.onCreated(localActivity);
                    } else if ("onStarted".equals(eventName)) {
                        callback.onStarted(localActivity);
                    } else if ("onResumed".equals(eventName)) {
                        callback.onResumed(localActivity);
                    }
                }
            }
            callback = null;
            eventName = null;
        }
    }

    /**
     * Inner class, so it updates the enclosing agent's counters and weak reference directly.
     */
    public class CrossActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private CrossActivityLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            mWeakActivity = new WeakReference<>(activity);
            // getAndIncrement returns the old value, so only the first created activity (0→1)
            // notifies listeners; opening a second activity moves the count 1→2 silently.
            if (creationCount.getAndIncrement() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onCreated(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startCount.getAndIncrement() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onStarted(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (resumeCount.getAndIncrement() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onResumed(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // decrementAndGet returns the new value. The platform pauses the current activity
            // before resuming the next, so switching from A to B goes 1→0 (onPaused with A) and
            // then 0→1 (onResumed with B), giving listeners a pause/resume pair on each switch.
            if (resumeCount.decrementAndGet() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onPaused(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The next activity starts before the previous one stops (1→2→1), so a switch between
            // activities fires no onStopped; it fires only when no activity remains started.
            if (startCount.decrementAndGet() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onStopped(activity);
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Fires once every created activity has been destroyed, passing the one destroyed
            // last.
            if (creationCount.decrementAndGet() == 0) {
                if (!crossActivityLifecycleCallbacks.isEmpty()) {
                    for (CrossActivityLifecycleCallback crossActivityLifecycleCallback : crossActivityLifecycleCallbacks) {
                        crossActivityLifecycleCallback.onDestroyed(activity);
                    }
                }
            }
        }
    }
}
