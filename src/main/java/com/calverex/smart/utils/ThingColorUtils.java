/*
 * Turns a color string into an int color. @Color(...) references are resolved through
 * ThemeColorMethodUtils, and anything else is parsed as a literal by Color.parseColor, which
 * throws on a string it rejects instead of returning 0.
 */
package com.calverex.smart.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色获取类
 */

public class ThingColorUtils {
    private final static String ALPHA_SPLIT_SYMBOL = ".";
    private static final String THEME_COLOR_PREFIX = "@Color(";


    /**
     * @param colorStr
     * @return 获取颜色值
     * 1, 主题下的颜色值 @Color(White)
     * 2, 带透明度的主题颜色值 @Color(White.Alpha)
     * 3, 自定义颜色 @Color(b_xxx)
     * 4, 颜色字符串 #123131 或 #12313112
     * 自定义的颜色必须以“b_”开头
     * 主题的xml下，不允许以 B_或者 b_开头
     */
    public static int getColor(String colorStr) {
        int result = 0;
        // Null or empty input gives 0, which is also what a failed theme lookup returns.
        if (TextUtils.isEmpty(colorStr))
            return result;
        else if (colorStr.startsWith(THEME_COLOR_PREFIX)) {
            //主题色
            colorStr = colorStr.replace(THEME_COLOR_PREFIX, "");
            // Drops the closing parenthesis: @Color(White.Alpha) becomes White.Alpha, which is
            // then routed by its dot and otherwise by a b_ or B_ prefix.
            colorStr = colorStr.substring(0, colorStr.length() - 1);
            if (colorStr.contains(ALPHA_SPLIT_SYMBOL))
                result = ThemeColorMethodUtils.getColorWithAlpha(colorStr);
            else {
                //自定义色
                if (colorStr.startsWith(ThemeColorMethodUtils.CUSTOM_COLOR_PREFIX) || colorStr.startsWith(ThemeColorMethodUtils.CUSTOM_COLOR_PREFIX_UPPER))
                    result = ThemeColorMethodUtils.getThemeColorByKey(colorStr);
                else
                    result = ThemeColorMethodUtils.getThemeColor(colorStr);
            }
        } else
            result = Color.parseColor(colorStr);
        return result;
    }


}
