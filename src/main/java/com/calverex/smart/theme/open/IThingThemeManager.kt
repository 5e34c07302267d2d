/*
 * Declares getters for each color a theme provides, such as accent, text and background colors,
 * each returned as a packed color int.
 */
package com.calverex.smart.theme.open

import androidx.annotation.ColorInt

/**
 * Adding a member without a default body forces every implementing class to add it.
 */
interface IThingThemeManager {

    @ColorInt
    fun getThemeColor(): Int

    @ColorInt
    fun getTipsColor(): Int

    @ColorInt
    fun getGuideColor(): Int

    @ColorInt
    fun getWarningColor(): Int

    @ColorInt
    fun getAuxiLibiaryColor(): Int

    @ColorInt
    fun getHeadLineColor(): Int

    @ColorInt
    fun getSubHeadColor(): Int

    @ColorInt
    fun getDisableColor(): Int

    @ColorInt
    fun getAlertMaskColor(): Int

    @ColorInt
    fun getAlertBgColor(): Int

    @ColorInt
    fun getCardBgColor(): Int

    @ColorInt
    fun getNavigatorBgColor(): Int

    @ColorInt
    fun getBottomTabBarBgColor(): Int

    @ColorInt
    fun getListCellBgColor(): Int

    @ColorInt
    fun getBackgroundColor(): Int

    @ColorInt
    fun getTipsTextColor(): Int

    @ColorInt
    fun getGuideTextColor(): Int

    fun getWarningTextColor(): Int

    @ColorInt
    fun getThemeTextColor(): Int

    @ColorInt
    fun getNavigatorTextColor(): Int

    @ColorInt
    fun getTabBarSelectedColor(): Int
}
