// Stand-in for the IoT SDK timer module's BleTimerUseCases: the timers of a Bluetooth device, listed
// and changed as the module's TimerUseCase does for any device.
package com.calverex.smart.timer.usecase.impl

import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.timer.sdk.repository.api.ITimerRepository
import com.calverex.smart.timer.usecase.api.ITimerUseCase

class BleTimerUseCases(repository: ITimerRepository<AlarmTimerBean>?, callback: ITimerUseCase.ICallback?) :
    TimerUseCase<AlarmTimerBean>(repository, callback) {
    companion object {
        val TAG = BleTimerUseCases::class.simpleName
    }
}
