/*
 * Attaches click listeners that drop repeat clicks within a time window. applySingleDebouncing
 * wraps a listener for each view in an OnDebouncingClickListener in per-view mode. That listener
 * asks DebouncingUtils whether the view's key has passed its stored deadline. Global mode instead
 * shares one static flag across all global listeners: a click clears the flag, and a runnable
 * posted to the clicked view sets it again. DebouncingUtils keeps the deadlines in a concurrent
 * map and prunes expired entries once the map holds 64 or more.
 */
package com.calverex.smart.base.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingClickUtils {

    private static final long DEBOUNCING_DEFAULT_VALUE = 1000;
    private static int sClickCount = 0;
    private static long sLastClickMillis;
    private static final long TIP_DURATION = 2000;

    private ThingClickUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void applySingleDebouncing(View.OnClickListener listener, View... views) {
        // Uses a 1000 ms window.
        applySingleDebouncing(DebouncingUtils.DEBOUNCING_DEFAULT_VALUE, listener, views);
    }

    public static void applySingleDebouncing(@IntRange(from = 0) final long duration, final View.OnClickListener listener, View... views) {
        applyDebouncing(views, false, duration, listener);
    }

    /**
     * Returns without changes when views is null or empty, or when the listener is null, and skips
     * null entries. Each view gets its own wrapper, but per-view timing lives in the shared map,
     * not in the wrapper.
     */
    private static void applyDebouncing(View[] views, boolean isGlobal, @IntRange(from = 0) long duration, final View.OnClickListener onClickListener) {
        if (views == null || views.length == 0) {
            return;
        }
        if (onClickListener == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new OnDebouncingClickListener(isGlobal, duration) {
                @Override
                public void onDebouncingClick(View v) {
                    onClickListener.onClick(v);
                }
            });
        }
    }

    public static class DebouncingUtils {

        private static final int CACHE_SIZE = 64;
        private static final long DEBOUNCING_DEFAULT_VALUE = 1000;

        // key -> time (elapsedRealtime) until which further clicks are ignored
        private static final Map<String, Long> KEY_MILLIS_MAP = new ConcurrentHashMap<>(CACHE_SIZE);

        private DebouncingUtils() {
            throw new UnsupportedOperationException("u can't instantiate me...");
        }

        public static boolean isValid(@NonNull final View view) {
            return isValid(view, DEBOUNCING_DEFAULT_VALUE);
        }

        public static boolean isValid(@NonNull final View view, final long duration) {
            // The key is the view's hashCode as decimal text, so views with equal hash codes share
            // one window.
            return isValid(String.valueOf(view.hashCode()), duration);
        }

        /**
         * With duration 1000: a click at 5000 stores 6000 and returns true. A click at 5500 sees
         * 5500 < 6000 and returns false without moving the deadline. A click at 6000 passes and
         * stores 7000. A duration of 0 lets every click through.
         */
        public static boolean isValid(@NonNull final String key, long duration) {
            if (TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("The key is null.");
            }
            if (duration < 0) {
                throw new IllegalArgumentException("The duration is less than 0.");
            }
            // elapsedRealtime is monotonic, so wall-clock changes don't shift deadlines.
            long curTime = SystemClock.elapsedRealtime();
            clearIfNecessary(curTime);
            Long lastMillis = KEY_MILLIS_MAP.get(key);
            if (lastMillis != null && curTime < lastMillis) {
                return false;
            }
            KEY_MILLIS_MAP.put(key, curTime + duration);
            return true;
        }

        /**
         * Prunes only once the map has 64 or more entries, and removes only entries whose deadline
         * has passed. Keys still inside their window stay, so the map can exceed 64.
         */
        private static void clearIfNecessary(long curTime) {
            if (KEY_MILLIS_MAP.size() < CACHE_SIZE) {
                return;
            }
            Iterator<Map.Entry<String, Long>> entryIterator = KEY_MILLIS_MAP.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, Long> entry = entryIterator.next();
                if (curTime >= entry.getValue()) {
                    entryIterator.remove();
                }
            }
        }
    }

    public static abstract class OnDebouncingClickListener implements View.OnClickListener {


        /**
         * Shared by every global-mode listener, so a click on any globally debounced view blocks
         * all of them until ENABLE_AGAIN runs.
         */
        private static boolean mEnabled = true;

        private boolean mIsGlobal;
        private long mDuration;

        /**
         * With no arguments the listener runs in global mode with a 1000 ms window.
         */
        public OnDebouncingClickListener() {
            this(true, DebouncingUtils.DEBOUNCING_DEFAULT_VALUE);
        }

        public OnDebouncingClickListener(boolean isGlobal) {
            this(isGlobal, DebouncingUtils.DEBOUNCING_DEFAULT_VALUE);
        }

        public OnDebouncingClickListener(long duration) {
            this(true, duration);
        }

        public OnDebouncingClickListener(boolean isGlobal, long duration) {
            mIsGlobal = isGlobal;
            mDuration = duration;
        }


        /**
         * One shared runnable that re-enables global clicks; it is posted to whichever view was
         * clicked, with that listener's duration.
         */
        private static final Runnable ENABLE_AGAIN = new Runnable() {
            @Override
            public void run() {
                mEnabled = true;

            }
        };

        /**
         * Final so subclasses cannot bypass debouncing; they receive accepted clicks through
         * onDebouncingClick. In global mode the flag is cleared before the callback runs, so a
         * click triggered inside the callback is dropped.
         */
        @Override
        public final void onClick(View v) {
            if (mIsGlobal) {
                if (mEnabled) {
                    // block all debounced clicks until ENABLE_AGAIN runs
                    mEnabled = false;
                    v.postDelayed(ENABLE_AGAIN, mDuration);
                    onDebouncingClick(v);
                }
            } else {
                // Per-view mode is decided entirely by DebouncingUtils, keyed on this view with
                // this listener's duration.
                if (isValid(v, mDuration)) {
                    onDebouncingClick(v);
                }
            }
        }

        public abstract void onDebouncingClick(View v);

        private static boolean isValid(@NonNull View v, long duration) {
            return DebouncingUtils.isValid(v, duration);
        }
    }
}
