/*
 * Reads cancel-button styling from a theme configuration and caches it in one static PopWindowBean
 * that is shared across all callers. getConfig loads and replaces the cache, or returns the cached
 * value when the themeId is empty. Each getter converts one cached field and returns 0 when
 * nothing is cached.
 */
package com.calverex.smart.widget;

import android.text.TextUtils;

import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.utils.ThingColorUtils;
import com.calverex.smart.utils.ThingDimenUtils;
import com.calverex.smart.utils.ThingFontUtils;

class UiConfigTool {

    /**
     * Shared process-wide; the last successful or failed getConfig call decides what every getter
     * reads.
     */
    private static PopWindowBean popWindowBean;

    public UiConfigTool() {
    }

    public static PopWindowBean getConfig(String themeId) {
        // An empty or null id reuses the last loaded bean, which is null if no load has happened.
        if (TextUtils.isEmpty(themeId)) {
            return popWindowBean;
        } else {
            // A null result from the loader also replaces the cache, so the getters return 0 after
            // it.
            popWindowBean = (PopWindowBean) UiConfigLoader.getConfig(themeId, PopWindowBean.class);
            return popWindowBean;
        }
    }

    /**
     * 背景颜色
     *
     * @return int
     */
    public static int getBgColor() {
        if (null != popWindowBean) {
            return ThingColorUtils.getColor(popWindowBean.cancelBackgroundColor);
        }
        return 0;
    }

    /**
     * 圆角大小
     */
    public static int getRadius() {
        if (null != popWindowBean) {
            return Math.round(ThingDimenUtils.getCorner(popWindowBean.cornerRadius));
        }
        return 0;
    }

    /**
     * 文字颜色
     */
    public static int getTextColor() {
        if (null != popWindowBean) {
            return ThingColorUtils.getColor(popWindowBean.cancelColor);
        }
        return 0;
    }

    /**
     * 文字大小
     */
    public static int getTextSize() {
        if (null != popWindowBean) {
            // getFont returns a pair in which index 0 is the size and index 1 is the style, so
            // getTextStyle parses the same string a second time.
            return ThingFontUtils.getFont(popWindowBean.cancelFont)[0];
        }
        return 0;
    }

    /**
     * 文字样式
     */
    public static int getTextStyle() {
        if (null != popWindowBean) {
            return ThingFontUtils.getFont(popWindowBean.cancelFont)[1];
        }
        return 0;
    }
}
