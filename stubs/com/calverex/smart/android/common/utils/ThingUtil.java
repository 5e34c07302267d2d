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
}
