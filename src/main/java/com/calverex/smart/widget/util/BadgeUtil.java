/*
 * Checks whether a string is made only of ASCII digits, compiling the pattern on first use.
 */
package com.calverex.smart.widget.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BadgeUtil {


    private static Pattern pattern;

    public static boolean isNumeric(String str) {
        if (pattern == null) {
            pattern = Pattern.compile("[0-9]*");
        }
        // The pattern uses *, so an empty string counts as numeric; a sign, space or decimal point
        // makes the result false.
        Matcher match = pattern.matcher(str);
        if (!match.matches()) {
            return false;
        }
        return true;
    }

}
