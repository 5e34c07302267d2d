// Stand-in for the SDK theme module's IThemeToolBox: colour helpers and the corner style of the theme
// (ThemeToolBox is the committed implementation).
package com.calverex.smart.theme.core.extension

interface IThemeToolBox {
    fun blendColor(colorA: Int, colorB: Int): Int
    fun colorWithAlpha(color: Int, alpha: Float): Int
    fun disableColor(color: Int): Int
    fun greyColor(color: Int): Int
    fun isDarkColor(colorRGB: Int): Boolean
    fun isLightColor(colorRGB: Int): Boolean
    fun isRectangularAlert(): Boolean
    fun isRectangularButton(): Boolean
    fun isRectangularCard(): Boolean
    fun pressedColor(color: Int): Int
}
