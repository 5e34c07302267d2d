/*
 * Implements IDeviceTimerManager by forwarding each call, including onDestroy, unchanged to a
 * DeviceTimerBusiness instance. Because business is a public nullable var, setting it to null
 * makes every later call do nothing, and the listeners passed in are then never invoked.
 */
package com.calverex.smart.device.timer

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerTypeEnum

class DeviceTimerManager : IDeviceTimerManager {
    var business: DeviceTimerBusiness? = DeviceTimerBusiness()

    override fun getUTCTimerList(
        deviceId: String,
        timerIds: String,
        listener: Business.ResultListener<BleTimerUTCBean>
    ) {
        business?.getUTCTimerList(deviceId, timerIds, listener)
    }

    override fun isSupportTimerNotice(
        bizId: String,
        timerTypeEnum: TimerTypeEnum,
        listener: Business.ResultListener<Boolean>
    ) {
        business?.isSupportTimerNotice(bizId, timerTypeEnum, listener)
    }

    override fun onDestroy() {
        business?.onDestroy()
    }

    override fun updateDeviceTimeZone(deviceId: String, timezoneId: String) {
        business?.updateDeviceTimeZone(deviceId, timezoneId)
    }

}
