/*
 * Adapts the Int color extensions and the current theme's corner settings to IThemeToolBox. The
 * color methods forward one-to-one to the extension functions. The three isRectangular checks read
 * ThemeConfig.getCurrentThemeBean() on every call, so they follow theme changes without caching.
 */
package com.calverex.smart.theme.core.extension

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.type.CornerType
import java.util.Locale

/**
 * 主题相关简单逻辑支持
 */
internal class ThemeToolBox : IThemeToolBox {
    override fun blendColor(colorA: Int, colorB: Int): Int {
        // colorA is the receiver, so this ends up calling ColorUtil.blendARGB(colorB, colorA).
        return colorA.blendColor(colorB)
    }

    override fun colorWithAlpha(color: Int, alpha: Float): Int {
        return color.asColorWithAlpha(alpha)
    }

    override fun disableColor(color: Int): Int {
        return color.disableColor()
    }

    override fun greyColor(color: Int): Int {
        return color.greyColor()
    }

    override fun isDarkColor(colorRGB: Int): Boolean = colorRGB.isDarkColor()

    override fun isLightColor(colorRGB: Int): Boolean = colorRGB.isLightColor()
    /**
     * True only when the configured type equals STRAIGHT's name lowercased;
     * any other value gives false.
     */
    override fun isRectangularAlert(): Boolean {
        // The equality is case-sensitive, so a configured "STRAIGHT" or "Straight" does not match.
        return ThemeConfig.getCurrentThemeBean().corner.alertCornerType == CornerType.STRAIGHT.name.lowercase(
            Locale.ROOT
        )
    }

    override fun isRectangularButton(): Boolean {
        // Same lowercase-name comparison as the alert check, applied to the button corner type.
        return ThemeConfig.getCurrentThemeBean().corner.buttonCornerType== CornerType.STRAIGHT.name.lowercase(
            Locale.ROOT)
    }

    override fun isRectangularCard(): Boolean {
        // Same comparison again, applied to the card corner type.
        return ThemeConfig.getCurrentThemeBean().corner.cardCornerType== CornerType.STRAIGHT.name.lowercase(
            Locale.ROOT)
    }

    override fun pressedColor(color: Int): Int {
        return color.pressedColor()
    }
}
