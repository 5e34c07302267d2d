// Stand-in for the IoT SDK's ThingCommonUtil: the phone's time zone id.
package com.calverex.smart.android.common.utils;

import java.util.TimeZone;

public class ThingCommonUtil {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
