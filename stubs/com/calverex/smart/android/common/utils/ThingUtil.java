// Stand-in for the IoT SDK's common ThingUtil: the language the app shows (the default locale's).
package com.calverex.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public class ThingUtil {
    public static String getLang(Context context) {
        return Locale.getDefault().getLanguage();
    }
}
