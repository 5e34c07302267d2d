// Stand-in for the IoT SDK timer module's IThingTimerManager: the timers of a device or group as the
// device detail kit hands them out (served by the module's ThingTimerManager).
package com.calverex.smart.timer.manager.api

import com.calverex.smart.timer.sdk.model.TimerManagerBuilder

interface IThingTimerManager {
    fun addTimer(builder: TimerManagerBuilder)

    fun deleteTimer(builder: TimerManagerBuilder)

    fun editTimer(builder: TimerManagerBuilder)

    fun getTimerList(builder: TimerManagerBuilder)

    fun onDestroy()

    fun updateTimerStatus(builder: TimerManagerBuilder)
}
