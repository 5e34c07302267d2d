/*
 * Parses a font spec such as "14-M" into a two-element array of text size in dp and a Typeface
 * style. The size part is either a literal number or a theme token, and it is rounded to an int.
 */
package com.calverex.smart.utils;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.calverex.smart.theme.ThingTheme;

public class ThingFontUtils {
    private static final String FORMAT_SYMBOL = "-";

    public static int[] getFont(String fontValue) {
        // Index 0 holds the size and index 1 the style. Both default to 0, which is
        // Typeface.NORMAL, so an empty value or a value with more than one "-" (split length not
        // 2) returns [0, 0].
        int[] ints = new int[2];
        if (TextUtils.isEmpty(fontValue)) return ints;
        if (fontValue.contains(FORMAT_SYMBOL)) {
            String[] split = fontValue.split(FORMAT_SYMBOL);
            if (split.length == 2) {
                //noinspection ConstantConditions
                int textSizeDp = parseFontSize(split[0]);
                ints[0] = textSizeDp;
                String weight = split[1];
                // Only the weights "S" and "M" map to bold. "14-M" gives [14, BOLD] and "14-R"
                // gives [14, NORMAL].
                if ("S".equalsIgnoreCase(weight) || "M".equalsIgnoreCase(weight)) {
                    ints[1] = Typeface.BOLD;
                } else {
                    ints[1] = Typeface.NORMAL;
                }
            }
        } else {
            //noinspection ConstantConditions
            int textSizeDp = parseFontSize(fontValue);
            ints[0] = textSizeDp;
        }
        return ints;
    }

    private static int parseFontSize(String fontValue) {
        if (fontValue == null || fontValue.isEmpty()) {
            return 0;
        }
        float textSizeDp;
        if (ThingDimenUtils.isFloat(fontValue)) {
            textSizeDp = Float.parseFloat(fontValue);
        } else {
            // Tokens are looked up directly in ThingTheme, not through the proxy set on
            // ThingDimenUtils. Rounding then turns 13.6 into 14.
            textSizeDp = ThingTheme.INSTANCE.getDimen(fontValue);
        }
        return Math.round(textSizeDp);
    }
}
