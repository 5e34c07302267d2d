// Stand-in for the SDK's number helper: a string as a long, 0 when it is no number.
package com.calverex.smart.utils;

public class NumberUtils {
    public static long toLong(String value) {
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
