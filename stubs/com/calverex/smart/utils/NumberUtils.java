// Stand-in for the IoT SDK's NumberUtils: a number from text, 0 when the text is no number.
package com.calverex.smart.utils;

public class NumberUtils {
    public static long toLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
