/*
 * Computes foreground colors for the N1–N9 slots over a background, either as ARGB ints or as CSS
 * rgba strings. Each slot is black over a light background and white otherwise, except N8, which
 * is always black. Opacity comes from the bean's colorAlpha entry or, when that is null, from a
 * per-slot default chosen by the background's lightness. The int path and the CSS path hold
 * matching default tables that must change together. The overload taking a background ThemeType
 * resolves it through ThemeColorTransformer.getColor and turns on the M rule for N1 text on an M
 * background; that rule forces opaque white over a dark color.
 */
package com.calverex.smart.theme.config.core

import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.exception.UnsupportedConfigException
import com.calverex.smart.theme.config.type.ThemeType
import com.calverex.smart.theme.config.util.ColorUtil.appendAlphaChannel
import com.calverex.smart.theme.config.util.ColorUtil.argb
import com.calverex.smart.theme.config.util.ColorUtil.floatToString
import com.calverex.smart.theme.config.util.ColorUtil.getBlackWithAlphaRGBA
import com.calverex.smart.theme.config.util.ColorUtil.getWhiteWithAlphaRGBA
import com.calverex.smart.theme.config.util.ColorUtil.isDarkColor
import com.calverex.smart.theme.config.util.ColorUtil.isLightColor
import com.calverex.smart.theme.config.util.ColorUtil.parseColor

/**
 * 配置转换类，增加业务逻辑
 *
 */
object ThemeForegroundColorTransformer {
    /**
     * N8 color config
     */
    private fun getN8Color(alpha: Float?, bg: Int, defaultLightAlpha: Float, defaultDarkAlpha: Float): Int {
        // The background only picks which default alpha applies when none is configured; the base
        // stays black. Example: n8 null over a light background gives "#000000" with alpha
        // floatToString(0.4f), and 0.7f otherwise.
        val defaultBlackColorWithOpacity = "#000000"
        val isLight = isLightColor(bg)
        val opacity = if (alpha == null) {
            val lightTransparency = defaultLightAlpha
            val darkTransparency = defaultDarkAlpha
            if (isLight) lightTransparency else darkTransparency
        } else {
            alpha
        }
        val alphaStr = floatToString(opacity)
        return parseColor(appendAlphaChannel(defaultBlackColorWithOpacity, alphaStr))
    }

    /**
     * N8 color config for css
     */
    private fun getN8ColorRGBAForCSS(alpha: Float?, bg: Int, defaultLightAlpha: Float, defaultDarkAlpha: Float): String {
        // Makes the same opacity choice as getN8Color and returns a black CSS rgba string instead
        // of a parsed int.
        val isLight = isLightColor(bg)
        val opacity = if (alpha == null) {
            val lightTransparency = defaultLightAlpha
            val darkTransparency = defaultDarkAlpha
            if (isLight) lightTransparency else darkTransparency
        } else {
            alpha
        }
        return getBlackWithAlphaRGBA(opacity)
    }

    /**
     * N1 to N9, excluding N8, color config
     */
    private fun getTextColor(alpha: Float?, bg: Int, defaultLightAlpha: Float, defaultDarkAlpha: Float): Int {
        // A configured alpha replaces only the default opacity, and the base still flips between
        // black and white by isLightColor(bg). Example: N1 with n1 null is black at 0.9 over a
        // light background and white at 1.0 otherwise. With n1 set to 0.5, it is black or white at
        // 0.5.
        val isLight = isLightColor(bg)
        val opacity = if (alpha == null) {
            val lightTransparency = defaultLightAlpha
            val darkTransparency = defaultDarkAlpha
            if (isLight) lightTransparency else darkTransparency
        } else {
            alpha
        }
        val alphaStr = floatToString(opacity)
        val colorQualityWithOpacity = appendAlphaChannel(if (isLight) "#000000" else "#FFFFFF", alphaStr)
        return parseColor(colorQualityWithOpacity)
    }

    /**
     * N1 to N9, excluding N8, color config for css
     */
    private fun getTextColorRGBAForCSS(alpha: Float?, bg: Int, defaultLightAlpha: Float, defaultDarkAlpha: Float): String {
        // Mirrors getTextColor, making the same opacity choice, but returns a black or white CSS
        // rgba string.
        val isLight = isLightColor(bg)
        val opacity = if (alpha == null) {
            val lightTransparency = defaultLightAlpha
            val darkTransparency = defaultDarkAlpha
            if (isLight) lightTransparency else darkTransparency
        } else {
            alpha
        }
        return if (isLight) getBlackWithAlphaRGBA(opacity) else getWhiteWithAlphaRGBA(opacity)
    }

    /**
     * True for all fifteen M types, which are the plain, "_1" and "_2" variants of M1–M5. Every
     * other type gives false.
     */
    private fun isMThemeColor(type: ThemeType): Boolean {
        return type == ThemeType.M1 || type == ThemeType.M1_1 || type == ThemeType.M1_2 ||
         type == ThemeType.M2 || type == ThemeType.M2_1 || type == ThemeType.M2_2 ||
         type == ThemeType.M3 || type == ThemeType.M3_1 || type == ThemeType.M3_2 ||
         type == ThemeType.M4 || type == ThemeType.M4_1 || type == ThemeType.M4_2 ||
         type == ThemeType.M5 || type == ThemeType.M5_1 || type == ThemeType.M5_2
    }

    /**
     * 返回前景色的颜色值（包含 N8 背景色和透明度的组合策略）
     *
     * @param foregroundThemeType  ThemeType
     * @param backgroundThemeType 背景色类型
     * @param themeBean  主题包的配置项
     *
     * @return 对应的foregroundIntColor
     */
    fun getColor(foregroundThemeType: ThemeType, backgroundThemeType: ThemeType, themeBean: ThemeBean) : Int {
        // background color
        val bg = ThemeColorTransformer.getColor(backgroundThemeType, themeBean)
        // enhance m theme text color
        val enhanceMrule = isMThemeColor(backgroundThemeType) && foregroundThemeType == ThemeType.N1
        // A background type outside the B and M families makes ThemeColorTransformer.getColor
        // throw before this point is reached.
        return getColor(foregroundThemeType, bg, themeBean, enhanceMrule)
    }

    /**
     * 返回CSS RGBA前景色的颜色值（包含 N8 背景色和透明度的组合策略）
     *
     * @param foregroundThemeType  ThemeType
     * @param bgColor 背景色
     * @param themeBean  主题包的配置项
     * @param forceMRule 是否需要处理M主题
     *
     * @return 对应的css的颜色 rgba(r.g.b.a)
     */
    @Throws(UnsupportedConfigException::class)
    fun getColorRGBAForCSS(foregroundThemeType: ThemeType, bgColor: Int, themeBean: ThemeBean, forceMRule: Boolean): String {
        // 增强版M色主题文本色彩处理
        if (forceMRule && isDarkColor(bgColor)) {
            // The M rule returns before the slot lookup. Under it, any foreground type, even one
            // the when below would reject, yields opaque white whenever isDarkColor(bgColor)
            // holds.
            return "rgba(255,255,255,1.0)"
        }
        // 根据不同文本色值类型处理
        return when (foregroundThemeType) {
            // 主体文字
            ThemeType.N1 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n1, bgColor, defaultLightAlpha = 0.9f, defaultDarkAlpha = 1.0f)
            // 次级文字
            ThemeType.N2 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n2, bgColor, defaultLightAlpha = 0.7f, defaultDarkAlpha = 0.7f)
            // 说明性文字
            ThemeType.N3 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n3, bgColor, defaultLightAlpha = 0.5f, defaultDarkAlpha = 0.5f)
            // 禁用文字
            ThemeType.N4 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n4, bgColor, defaultLightAlpha = 0.3f, defaultDarkAlpha = 0.3f)
            // 交互态禁用文字
            ThemeType.N5 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n5, bgColor, defaultLightAlpha = 0.7f, defaultDarkAlpha = 0.7f)
            // 次级分割线
            ThemeType.N6 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n6, bgColor, defaultLightAlpha = 0.2f, defaultDarkAlpha = 0.2f)
            // list分割线、阴影等
            ThemeType.N7 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n7, bgColor, defaultLightAlpha = 0.1f, defaultDarkAlpha = 0.1f)
            // 标题文字，固定为黑色加透明度
            ThemeType.N8 -> getN8ColorRGBAForCSS(themeBean.colorAlpha.n8, bgColor, 0.4f, 0.7f)
            // 背景阴影
            ThemeType.N9 -> getTextColorRGBAForCSS(themeBean.colorAlpha.n9, bgColor, defaultLightAlpha = 0.03f, defaultDarkAlpha = 0.1f)
            else ->  throw UnsupportedConfigException("Unsupported type: ${foregroundThemeType.name}")
        }
    }

    /**
     * 返回前景色的颜色值（包含 N8 背景色和透明度的组合策略）
     *
     * @param foregroundThemeType  ThemeType
     * @param bgColor 背景色
     * @param themeBean  主题包的配置项
     * @param forceMRule 是否需要处理M主题
     *
     * @return 对应的foregroundIntColor
     */
    fun getColor(foregroundThemeType: ThemeType, bgColor: Int, themeBean: ThemeBean, forceMRule: Boolean) : Int {
        // 增强版M色主题文本色彩处理
        if (forceMRule && isDarkColor(bgColor)) {
            // This is the int counterpart of the CSS short-circuit and ignores colorAlpha
            // entirely. The rule tests isDarkColor, while the slot helpers test isLightColor.
            return argb(1.0f, 1.0f, 1.0f, 1.0f)
        }

        // 根据不同文本色值类型处理
        return when (foregroundThemeType) {
            // 主体文字
            ThemeType.N1 -> getTextColor(themeBean.colorAlpha.n1, bgColor, defaultLightAlpha = 0.9f, defaultDarkAlpha = 1.0f)
            // 次级文字
            ThemeType.N2 -> getTextColor(themeBean.colorAlpha.n2, bgColor, defaultLightAlpha = 0.7f, defaultDarkAlpha = 0.7f)
            // 说明性文字
            ThemeType.N3 -> getTextColor(themeBean.colorAlpha.n3, bgColor, defaultLightAlpha = 0.5f, defaultDarkAlpha = 0.5f)
            // 禁用文字
            ThemeType.N4 -> getTextColor(themeBean.colorAlpha.n4, bgColor, defaultLightAlpha = 0.3f, defaultDarkAlpha = 0.3f)
            // 交互态禁用文字
            ThemeType.N5 -> getTextColor(themeBean.colorAlpha.n5, bgColor, defaultLightAlpha = 0.7f, defaultDarkAlpha = 0.7f)
            // 次级分割线
            ThemeType.N6 -> getTextColor(themeBean.colorAlpha.n6, bgColor, defaultLightAlpha = 0.2f, defaultDarkAlpha = 0.2f)
            // list分割线、阴影等
            ThemeType.N7 -> getTextColor(themeBean.colorAlpha.n7, bgColor, defaultLightAlpha = 0.1f, defaultDarkAlpha = 0.1f)
            // 标题文字，固定为黑色加透明度
            ThemeType.N8 -> getN8Color(themeBean.colorAlpha.n8,bgColor, 0.4f, 0.7f)
            // 背景阴影
            ThemeType.N9 -> getTextColor(themeBean.colorAlpha.n9, bgColor, defaultLightAlpha = 0.03f, defaultDarkAlpha = 0.1f)
            else ->  throw UnsupportedConfigException("Unsupported type: ${foregroundThemeType.name}")
        }
    }

    /**
     * Leaves the M rule off, for callers that already hold a background int.
     */
    fun getColor(foregroundThemeType: ThemeType, bgColor: Int, themeBean: ThemeBean) = getColor(foregroundThemeType, bgColor, themeBean, false)
}
