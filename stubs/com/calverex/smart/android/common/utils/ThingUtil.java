// Stand-in for the IoT SDK's common ThingUtil: the language the app shows (the default locale's)
// and the application's name (its label).
package com.calverex.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public class ThingUtil {
    public static String getLang(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Whether this is the app's main process. */
    public static boolean isMainProgress(android.app.Application application) {
        return application != null && application.getPackageName().equals(android.app.Application.getProcessName());
    }

    /** Whether a device's kept place differs from where the phone is (a phone place of 0, 0 is unknown). */
    public static boolean needUpdateLocation(double deviceLat, double deviceLon, double phoneLat, double phoneLon) {
        if (phoneLat == 0 && phoneLon == 0) {
            return false;
        }
        return Math.abs(deviceLat - phoneLat) > 0.01 || Math.abs(deviceLon - phoneLon) > 0.01;
    }
}
