// Stand-in for the IoT SDK timer module's IThingTimerSettingUseCase: adding and changing timers
// (served by the module's ThingTimerSettingUseCase).
package com.calverex.smart.timer.manager.api

import com.calverex.smart.timer.sdk.model.TimerManagerBuilder

interface IThingTimerSettingUseCase {
    fun addTimer(builder: TimerManagerBuilder)

    fun updateTimer(builder: TimerManagerBuilder)

    fun onDestroy()
}
