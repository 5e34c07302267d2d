// Stand-in for the IoT SDK interface IDeviceTimerManager: the members that DeviceTimerManager
// implements.
package com.calverex.smart.device.timer

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerTypeEnum

interface IDeviceTimerManager {
    fun getUTCTimerList(
        deviceId: String,
        timerIds: String,
        listener: Business.ResultListener<BleTimerUTCBean>
    )

    fun isSupportTimerNotice(
        bizId: String,
        timerTypeEnum: TimerTypeEnum,
        listener: Business.ResultListener<Boolean>
    )

    fun onDestroy()

    fun updateDeviceTimeZone(deviceId: String, timezoneId: String)
}
