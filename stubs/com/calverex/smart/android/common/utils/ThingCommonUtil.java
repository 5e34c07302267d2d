// Stand-in for the IoT SDK's ThingCommonUtil: the phone's time zone id.
package com.calverex.smart.android.common.utils;

import java.util.TimeZone;

public class ThingCommonUtil {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /** The language of the app's locale (e.g. "en"). */
    public static String getLang(android.content.Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
