/*
 * Supplies the IThingThemeManager colors by forwarding each getter to a value read from
 * ThingTheme. The ThingOptimusService annotation declares this class against that interface. No
 * color is stored here, so each call returns whatever ThingTheme yields at that moment. init
 * passes a non-null context on to initialize and skips it when the context is null.
 */
package com.calverex.smart.theme.open

import android.content.Context
import com.calverex.smart.optimus.annotation.ThingOptimusService
import com.calverex.smart.optimus.sdk.AbstractOptimusManager
import com.calverex.smart.theme.ThingTheme

@ThingOptimusService(value = [IThingThemeManager::class])
class ThingThemeManager : AbstractOptimusManager(), IThingThemeManager {
    /**
     * The getters do not follow one pattern: some read a lowercase property, while others read a
     * field from the result of a call. Check each mapping before reordering or reusing it.
     */
    override fun getAlertBgColor(): Int {
        return ThingTheme.b4
    }

    override fun getAlertMaskColor(): Int {
        // The call is made again on every getter call, and the color is then read from its result.
        return ThingTheme.B4().n8
    }

    override fun getAuxiLibiaryColor(): Int {
        return ThingTheme.B1().n3
    }

    override fun getBackgroundColor(): Int {
        return ThingTheme.b1
    }

    override fun getBottomTabBarBgColor(): Int {
        return ThingTheme.b5
    }

    override fun getCardBgColor(): Int {
        return ThingTheme.b3
    }

    override fun getDisableColor(): Int {
        return ThingTheme.B1().n4
    }

    override fun getGuideColor(): Int {
        return ThingTheme.m4
    }

    override fun getGuideTextColor(): Int {
        return ThingTheme.M4().n1
    }

    override fun getHeadLineColor(): Int {
        return ThingTheme.B1().n1
    }

    override fun getListCellBgColor(): Int {
        return ThingTheme.b6
    }

    override fun getNavigatorBgColor(): Int {
        return ThingTheme.b2
    }

    override fun getNavigatorTextColor(): Int {
        return ThingTheme.B2().n1
    }

    override fun getSubHeadColor(): Int {
        return ThingTheme.B1().n2
    }

    override fun getTabBarSelectedColor(): Int {
        return ThingTheme.m5
    }

    override fun getThemeColor(): Int {
        return ThingTheme.m1
    }

    override fun getThemeTextColor(): Int {
        return ThingTheme.M1().n1
    }

    override fun getTipsColor(): Int {
        return ThingTheme.m3
    }

    override fun getTipsTextColor(): Int {
        return ThingTheme.M3().n1
    }

    override fun getWarningColor(): Int {
        return ThingTheme.m2
    }

    override fun getWarningTextColor(): Int {
        return ThingTheme.M2().n1
    }

    /**
     * A null context never reaches initialize, which takes a non-null Context.
     */
    override fun init(context: Context?) {
        context?.let { initialize(it) }
    }

    fun initialize(context: Context) {
    }

    /**
     * Returns a constant string that does not change from call to call.
     */
    override fun version(): String {
        return "4.4.0-feature-anonymize-4.4.0-SNAPSHOT"
    }

    /**
     * The identifier is a constant, so every instance reports 100.
     */
    override fun identifier(): Long {
        return 100L
    }

    companion object {
        private const val TAG = "ThingThemeManager"
    }
}
