/*
 * Formats UTC offsets as "+HH:MM" strings. The default zone's offset comes from a "Z" date pattern
 * or from its display name, and a zone id's offset comes from ICU, with "+08:00" as the fallback.
 */
package com.calverex.smart.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneUtils {

    public static String getTimeZone() {
        String result = "+08:00";
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone != null) {
            // Pattern "Z" yields an RFC 822 offset such as "-0530" for the default zone. Splitting
            // it after the sign and hours gives "-05:30".
            SimpleDateFormat sdf = new SimpleDateFormat("Z");
            String zone = sdf.format(new Date());
            if (!TextUtils.isEmpty(zone)) {
                result = zone.substring(0, 3) + ":" + zone.substring(3);
            }
        }

        return result;
    }

    public static String getTimeZone2() {
        String timeZone = "+08:00";
        TimeZone tz = TimeZone.getDefault();
        if (tz != null) {
            // getDisplayName() is the long standard-time name in the default locale, so names like
            // "India Standard Time" carry no sign and take the offset branch.
            String timeZoneString = tz.getDisplayName();
            if (!TextUtils.isEmpty(timeZoneString)) {
                // This takes everything from the first "+", or failing that the first "-", so a
                // display name like "GMT+05:30" gives "+05:30". With neither sign, the zone's
                // current offset is used. A ":" is inserted after the third character if missing.
                int start = timeZoneString.indexOf("+");
                if (start == -1) {
                    start = timeZoneString.indexOf("-");
                }
                if (start != -1) {
                    timeZone = timeZoneString.substring(start);
                } else {
                    timeZone = getTimeZoneByRawOffset(tz.getOffset(System.currentTimeMillis()));
                }
                if (!timeZone.contains(":")) {
                    timeZone = timeZone.substring(0, 3) + ":" + timeZone.substring(3);
                }
            }
        }
        return timeZone;
    }

    /**
     * Get UTC time zone
     *
     * @param rawOffset rawOffset  timeZone.getRawOffset() + timeZone.getDSTSavings()
     * @return String
     */
    private static String getTimeZoneByRawOffset(int rawOffset) {
        // Example: -19800000 ms gives "-", 5 whole hours and 1800000 ms left over, which is 30
        // minutes, so the result is "-05:30".
        String operator = rawOffset >= 0 ? "+" : "-";
        int absOffset = Math.abs(rawOffset);
        return operator + String.format(
                Locale.getDefault(),
                "%02d:%02d",
                absOffset / 1000 / 3600,
                (absOffset - absOffset / 1000 / 3600 * 3600 * 1000) / 1000 / 60
        );
    }


    public static String getTimezoneGCMById(String id) {
        android.icu.util.TimeZone timeZone = android.icu.util.TimeZone.getTimeZone(id);
        // The DST saving is added whether or not it is in effect now, so "America/New_York" (raw
        // -5h, DST 1h) always yields "-04:00".
        return getTimeZoneByRawOffset(timeZone.getRawOffset() + timeZone.getDSTSavings());
    }
}
