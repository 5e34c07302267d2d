/*
 * Decides when to ask RemoteWorker to check the config center, driven by activity creation and
 * destruction plus process-wide resume and stop events. checkConfigUpdate sets the suspending flag
 * to block activity-triggered checks. The flag is cleared waitToMin minutes after the request's
 * finish callback, or at once when the priority list changes. The wait time and priority list come
 * from the "tangram:config" entry of ThingConfig, and listeners keep both current. HotExitHandler
 * skips the flag check once more than hot_time_limit seconds have passed since the last request.
 */
package com.calverex.smart.android.tangram.scheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calverex.smart.android.tangram.api.ThingConfig;
import com.calverex.smart.android.tangram.api.ValueChangeEvent;
import com.calverex.smart.android.tangram.api.ValueChanged;
import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.model.ChangeType;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.remote.RemoteWorker;
import com.calverex.smart.base.utils.ThingNetworkUtils;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class TangramConfigSchedulerInner
        implements Application.ActivityLifecycleCallbacks, TangramCoreDependenceInterface.StartUpInterface {
    private static final String TAG = "Tangram";
    private static final String PATH = "tangram:config";
    private static final String WAIT_KEY = "wait";
    private static final int WAIT_DEFAULT = 5;
    private static final String PRIORITY_KEY = "priority";
    private static final String HOT_TIME_LIMIT = "hot_time_limit";
    private static final String HOT_EXIT = "hot_exit_fetch";
    private static final String PRIVACY_HAS_AGREE = "privacy_has_agree";
    private static final String USER_AGREE_TERMS = "user_agree_terms";
    /**
     * Paths handed to RemoteWorker.checkUpdate; every set built here starts with the
     * tangram:config path itself.
     */
    private volatile Set<ConfigPath> priorityConfig;
    /**
     * Minutes to wait after a finished request before activity events may start another; 5 unless
     * the config supplies wait.
     */
    private volatile int waitToMin;
    private ThingConfig config;
    /**
     * While true, the activity callbacks skip checkConfigUpdate.
     */
    private boolean suspending = false;
    /**
     * Start time of the last request in milliseconds; -1 before the first one, which keeps
     * overLimit false.
     */
    private volatile long lastUpdate = -1;
    /**
     * Main-looper handler that posts changeStatus once the wait window ends.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable changeStatus = new Runnable() {
        @Override
        public void run() {
            suspending = false;
        }
    };

    private ValueChanged<Integer> waitChanged = new ValueChanged<Integer>() {
        @Override
        public void onChanged(ValueChangeEvent<Integer> event) {
            // Only CHANGE and INSERT update the wait; on DELETE the last value stays in effect.
            if (event.getType() == ChangeType.CHANGE || event.getType() == ChangeType.INSERT) {
                waitToMin = event.getNewValue();
            }
        }
    };


    private ValueChanged<List<String>> priorityChanged = new ValueChanged<List<String>>() {
        @Override
        public void onChanged(ValueChangeEvent<List<String>> event) {
            // Any change to the priority list clears the flag, so the next activity event can
            // fetch with the new set.
            suspending = false;
            if (event.getType() == ChangeType.CHANGE || event.getType() == ChangeType.INSERT) {
                makePriorityConfig(event.getNewValue());
            } else if (event.getType() == ChangeType.DELETE) {
                // After deletion only the tangram:config path remains.
                priorityConfig = new HashSet<>();
                priorityConfig.add(ConfigPath.parse(PATH));
            }
        }
    };

    public TangramConfigSchedulerInner() {
        init();
        this.config = ThingConfig.path(PATH);
        this.waitToMin = this.config.value(WAIT_KEY, WAIT_DEFAULT, waitChanged);
        makePriorityConfig(this.config.value(PRIORITY_KEY, new ArrayList<String>(), priorityChanged));
        // The first request goes out during construction, so suspending starts true whenever the
        // network is available.
        checkConfigUpdate();
        // Observes the whole process lifecycle, so app-level resumes and stops can force a
        // refresh.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new HotExitHandler());
    }

    private boolean callUpdate(Context context) {
        // Only the suspending flag decides the result.
        return !suspending;
    }

    private void checkConfigUpdate() {
        // Without network nothing changes: suspending keeps its value and lastUpdate stays where
        // it was.
        if (!ThingNetworkUtils.isAvailable()) {
            return;
        }
        // Set before the request starts, so activity events arriving while it runs do not start a
        // second one.
        suspending = true;
        TangramCoreDependenceInterface.LogUtilInterface log = TangramCoreDependence.getInstance().getLogUtilInterface();
        if (log != null) {
            log.d(TAG, "Begin request config center");
        }
        lastUpdate = System.currentTimeMillis();
        RemoteWorker.get(TangramCoreDependence.getInstance().getMicroContextInterface().getContext())
                .checkUpdate(priorityConfig, new RemoteWorker.Callback() {
                    @Override
                    public void finish() {
                        TangramCoreDependenceInterface.LogUtilInterface log = TangramCoreDependence.getInstance().getLogUtilInterface();
                        if (log != null) {
                            log.d(TAG, "Request config center finish");
                        }
                        // Clears the flag waitToMin minutes later; with the default 5 that is 5 *
                        // 60 * 1000 = 300000 ms.
                        handler.postDelayed(changeStatus, waitToMin * 60 * 1000);
                    }
                });
    }

    /**
     * A null list leaves priorityConfig as it was; empty strings are skipped, and the set drops
     * duplicate paths.
     */
    private void makePriorityConfig(List<String> pro) {
        if (pro == null) {
            return;
        }
        Set<ConfigPath> priority = new HashSet<>();
        priority.add(ConfigPath.parse(PATH));
        for (String s : pro) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            ConfigPath path = ConfigPath.parse(s);
            if (!priority.contains(path)) {
                priority.add(path);
            }
        }
        priorityConfig = priority;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (callUpdate(activity.getApplicationContext())) {
            checkConfigUpdate();
        }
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
        if (callUpdate(activity.getApplicationContext())) {
            checkConfigUpdate();
        }
    }

    public class HotExitHandler implements LifecycleEventObserver {

        private HotExitHandler() {
        }

        private boolean overLimit() {
            // True only after a first request, and only when the whole seconds elapsed exceed
            // hot_time_limit (default 30). Because toSeconds truncates, 30999 ms gives 30, which
            // does not qualify, while 31000 ms gives 31, which does.
            return lastUpdate > 0 && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastUpdate)
                    > config.valueLong(HOT_TIME_LIMIT, 30L);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // ON_RESUME always qualifies; ON_STOP qualifies only while hot_exit_fetch is true,
            // which is its default.
            if (overLimit() && (event == Lifecycle.Event.ON_RESUME
                    || (config.valueBoolean(HOT_EXIT, true) && event == Lifecycle.Event.ON_STOP))) {
                // Drops any pending clear, so an old timer cannot reset suspending while the new
                // request runs.
                handler.removeCallbacks(changeStatus);
                checkConfigUpdate();
            }
        }
    }
}
