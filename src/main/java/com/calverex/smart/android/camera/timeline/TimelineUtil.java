/*
 * Static helpers for the timeline: dp-to-pixel conversion using the system display density, screen
 * size in pixels, day boundaries in a given time zone, and reading the device's 12/24-hour
 * setting. The class is final with a private constructor, so it is never instantiated; the format
 * strings are shared pattern constants.
 */
package com.calverex.smart.android.camera.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

final class TimelineUtil {
    public static final String FORMAT_HHMM_12  = "hh:mm";
    public static final String FORMAT_HHMMSS_12 = "hh:mm:ss";
    public static final String FORMAT_HHMMSS_24 = "HH:mm:ss";
    public static final String FORMAT_HHMM = "HH:mm";
    private static final float DIFF = 0.5f;

    private TimelineUtil() {

    }

    /**
     * Uses the system resources rather than a Context, so it works before any view exists. Adding
     * 0.5 before the int cast rounds positive results to the nearest pixel: density 2.75 and 10 dp
     * give 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(float f) {
        return (int) ((Resources.getSystem().getDisplayMetrics().density * f) + TimelineUtil.DIFF);
    }

    /**
     * Returns width at index 0 and height at index 1, in pixels of the default display.
     */
    public static int[] getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] resolution = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        resolution[0] = width;
        resolution[1] = height;
        return resolution;
    }

    /**
     * Clears hour of day (Calendar field 11), minute (12) and second (13) in the zone's calendar,
     * then adds one day (field 5): an input at 15:30:20 local time becomes 00:00:00 of the
     * following day.
     */
    public static long getTodayEnd(long time, TimeZone timeZone) {
        Calendar instance = Calendar.getInstance(timeZone);
        instance.setTime(new Date(time));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.add(5, 1);
        return instance.getTimeInMillis();
    }

    /**
     * Same truncation as getTodayEnd without the day step, giving midnight that starts the day
     * containing time in timeZone.
     */
    public static long getTodayStart(long time, TimeZone timeZone) {
        Calendar instance = Calendar.getInstance(timeZone);
        instance.setTime(new Date(time));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        return instance.getTimeInMillis();
    }

    public static boolean is24hoursModel(Context context) {
        // True only when the system setting is exactly "24"; a missing setting (null) or "12"
        // gives false.
        return "24".equals(Settings.System.getString(context.getContentResolver(), "time_12_24"));
    }
}
