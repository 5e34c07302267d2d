/*
 * Turns theme dimension expressions into dp values. getCorner accepts either an @Corner(...)
 * wrapper, whose inner token goes through getNormalDimen, or a plain number; any other input gives
 * 0. getNormalDimen resolves a token through the global proxy if one has been set, otherwise
 * through ThingTheme. isFloat is the numeric check used before such lookups.
 */
package com.calverex.smart.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Dimension;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.theme.ThingTheme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ThingDimenUtils {

    private static final Pattern sCornerRe =
            Pattern.compile("^@Corner\\((.+)\\)$");

    /**
     * Matches an optional minus sign followed by either digits with one to three decimals or
     * digits only, so "8", "-1.25" and ".5" match but "1.2345" and "1." do not.
     */
    private static final Pattern sFloatRe =
            Pattern.compile("^-?(([0-9]*(\\.[0-9]{1,3})$)|([0-9]+$))");

    private static final String TAG = "ThingDimenUtils";

    /**
     * 全局尺寸计算代理，设置后优先于 ThingTheme 使用
     */
    private static IThingDimenCalculationProxy globalProxy;

    /**
     * 获取圆角.
     *
     * @param cornerExp Corner support float and @Corner() declared.
     *                  eg.
     *                  @Corner(): @Corner(cornerSize-S)
     *                  float: 8
     * @return Return value in dp.
     */
    @SuppressLint("all")
    @Dimension(unit = Dimension.DP)
    public static float getCorner(String cornerExp) {
        if (TextUtils.isEmpty(cornerExp)) {
            return 0f;
        }
        try {
            // For "@Corner(cornerSize-S)" the group is "cornerSize-S". Input without the wrapper
            // falls through to the numeric parse below.
            Matcher m = sCornerRe.matcher(cornerExp);
            if (m.find()) {
                String cornerId = m.group(1);
                return (cornerId != null && cornerId.length() > 0) ?
                        getNormalDimen(cornerId) : 0f;
            }
        } catch (PatternSyntaxException | IllegalStateException | IndexOutOfBoundsException e) {
            if (e.getLocalizedMessage() != null) {
                L.d(TAG, e.getLocalizedMessage());
            }
        }
        // A plain "8" gives 8f here, while an unknown token such as "abc" is logged and gives 0f.
        try {
            return Float.parseFloat(cornerExp);
        } catch (NumberFormatException nfe) {
            if (nfe.getLocalizedMessage() != null) {
                L.d(TAG, nfe.getLocalizedMessage());
            }
        }
        return 0f;
    }

    /**
     * 获取常规尺寸.
     *
     * @param dimenExp 尺寸表达式，由全局代理或 ThingTheme 解析
     * @return Return value in dp.
     */
    @Dimension(unit = Dimension.DP)
    public static float getNormalDimen(String dimenExp) {
        if (TextUtils.isEmpty(dimenExp)) {
            return 0;
        }

        // The field is copied into a local once, so a concurrent
        // setGlobalDimenCalculationProxy(null) cannot clear it between the null check and the
        // call.
        IThingDimenCalculationProxy proxy = globalProxy;
        if (proxy != null) {
            return proxy.getDimen(dimenExp);
        } else {
            return ThingTheme.INSTANCE.getDimen(dimenExp);
        }

    }

    public static boolean isFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Matcher m = sFloatRe.matcher(str);
        return m.find();
    }

    public static void setGlobalDimenCalculationProxy(IThingDimenCalculationProxy proxy) {
        globalProxy = proxy;
    }
}
