/*
 * Each call builds a new ThingTimerManager, so callers share no timer state.
 */
package com.calverex.smart.timer.manager

import androidx.annotation.Keep

import com.calverex.smart.timer.manager.api.IThingTimerManager

import kotlin.jvm.JvmStatic

@Keep
object ThingTimerBizKit {
    @JvmStatic
    fun getThingTimerManager(): IThingTimerManager {
        return ThingTimerManager()
    }
}
