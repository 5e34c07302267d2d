/*
 * Formats epoch milliseconds as date strings with SimpleDateFormat instances cached per thread and
 * per pattern, and reports whether the device clock uses 12-hour mode.
 */
package com.calverex.smart.base.utils;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.calverex.utilscore.config.ThingAppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ThingTimeUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own pattern-to-formatter map,
     * created empty on first use.
     */
    private final static ThreadLocal<Map<String, SimpleDateFormat>> SDF_THREAD_LOCAL = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private static SimpleDateFormat getDefaultFormat() {
        return getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取一个安全的SimpleDateFormat对象
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        SimpleDateFormat sdf;
        Map<String, SimpleDateFormat> currentDateFormat = SDF_THREAD_LOCAL.get();
        sdf = currentDateFormat.get(pattern);
        // Repeated calls with one pattern on one thread return the same cached instance, so a
        // change made to it, such as setTimeZone, persists for later callers on that thread.
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern);
            currentDateFormat.put(pattern, sdf);
        }
        return sdf;
    }

    /**
     * Is the 12-hour time mode.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isTimeMode12Hour() {
        return !DateFormat.is24HourFormat(ThingAppConfig.getApplication());
    }

    /**
     * Formats in the formatter's time zone, the default zone unless it was changed; for example, 0
     * under UTC gives 1970-01-01 00:00:00.
     */
    public static String millis2String(long millis) {
        return millis2String(millis, getDefaultFormat());
    }

    public static String millis2String(long millis, @NonNull final String pattern) {
        return millis2String(millis, getSafeDateFormat(pattern));
    }

    public static String millis2String(long millis, @NonNull final java.text.DateFormat format) {
        return format.format(new Date(millis));
    }

    private ThingTimeUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
