package com.calverex.smart.theme.open

import android.content.Context
import com.calverex.smart.optimus.annotation.ThingOptimusService
import com.calverex.smart.optimus.sdk.AbstractOptimusManager
import com.calverex.smart.theme.ThingTheme

/**
 * Each semantic colour maps to a ThingTheme token. getX() returns the base colour, while
 * X().getNy() returns a text or foreground shade meant to sit on that base, for example headline,
 * subhead, auxiliary and disabled text on B1.
 */
@ThingOptimusService(value = [IThingThemeManager::class])
class ThingThemeManager : AbstractOptimusManager(), IThingThemeManager {
    override fun getAlertBgColor(): Int {
        return ThingTheme.getB4()
    }

    override fun getAlertMaskColor(): Int {
        // The mask colour is taken from a shade on B4, the alert background, instead of being a
        // base token of its own.
        return ThingTheme.B4().getN8()
    }

    override fun getAuxiLibiaryColor(): Int {
        return ThingTheme.B1().getN3()
    }

    override fun getBackgroundColor(): Int {
        return ThingTheme.getB1()
    }

    override fun getBottomTabBarBgColor(): Int {
        return ThingTheme.getB5()
    }

    override fun getCardBgColor(): Int {
        return ThingTheme.getB3()
    }

    override fun getDisableColor(): Int {
        return ThingTheme.B1().getN4()
    }

    override fun getGuideColor(): Int {
        return ThingTheme.getM4()
    }

    override fun getGuideTextColor(): Int {
        return ThingTheme.M4().getN1()
    }

    override fun getHeadLineColor(): Int {
        return ThingTheme.B1().getN1()
    }

    override fun getListCellBgColor(): Int {
        return ThingTheme.getB6()
    }

    override fun getNavigatorBgColor(): Int {
        return ThingTheme.getB2()
    }

    override fun getNavigatorTextColor(): Int {
        return ThingTheme.B2().getN1()
    }

    override fun getSubHeadColor(): Int {
        return ThingTheme.B1().getN2()
    }

    override fun getTabBarSelectedColor(): Int {
        return ThingTheme.getM5()
    }

    override fun getThemeColor(): Int {
        return ThingTheme.getM1()
    }

    override fun getThemeTextColor(): Int {
        return ThingTheme.M1().getN1()
    }

    override fun getTipsColor(): Int {
        return ThingTheme.getM3()
    }

    override fun getTipsTextColor(): Int {
        return ThingTheme.M3().getN1()
    }

    override fun getWarningColor(): Int {
        return ThingTheme.getM2()
    }

    override fun getWarningTextColor(): Int {
        return ThingTheme.M2().getN1()
    }

    override fun init(context: Context?) {
        // A null context skips initialization without raising an error.
        context?.let { initialize(it) }
    }

    fun initialize(context: Context) {
    }

    override fun version(): String {
        return "4.4.0-feature-anonymize-4.4.0-SNAPSHOT"
    }

    /**
     * A fixed identifier returned to the Optimus framework for this manager.
     */
    override fun identifier(): Long {
        return 100L
    }

    companion object {
        private const val TAG = "ThingThemeManager"
    }
}
