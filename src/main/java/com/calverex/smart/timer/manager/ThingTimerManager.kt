/*
 * Forwards timer requests to two use cases created with each manager. Adds and edits go to the
 * setting use case, while deletes, list queries and status changes go to the other one. Results
 * reach callers through the callback inside each TimerManagerBuilder, not through return values.
 */
package com.calverex.smart.timer.manager

import androidx.annotation.Keep

import com.calverex.smart.timer.manager.api.IThingTimerManager
import com.calverex.smart.timer.manager.api.IThingTimerSettingUseCase
import com.calverex.smart.timer.manager.api.IThingTimerUseCase
import com.calverex.smart.timer.sdk.model.TimerManagerBuilder

@Keep
class ThingTimerManager: IThingTimerManager {

    private var timerService: IThingTimerUseCase? = ThingTimerUseCase()
    private var timerSettingService: IThingTimerSettingUseCase? = ThingTimerSettingUseCase()

    override fun addTimer(builder: TimerManagerBuilder) {
        timerSettingService?.addTimer(builder)
    }

    override fun deleteTimer(builder: TimerManagerBuilder) {
        timerService?.deleteTimer(builder)
    }

    override fun editTimer(builder: TimerManagerBuilder) {
       // An edit maps to the setting use case's updateTimer.
       timerSettingService?.updateTimer(builder)
    }

    override fun getTimerList(builder: TimerManagerBuilder) {
        timerService?.getTimerList(builder)
    }

    /**
     * Releases both delegates, the general use case first.
     */
    override fun onDestroy() {
        timerService?.onDestroy()
        timerSettingService?.onDestroy()
    }

    override fun updateTimerStatus(builder: TimerManagerBuilder) {
       timerService?.updateTimerStatus(builder)
    }
}
