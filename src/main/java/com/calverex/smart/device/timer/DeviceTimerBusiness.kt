/*
 * Builds server requests for device timer operations and hands each to the inherited asyncRequest:
 * fetching a device's local timer UTC data, asking whether timer notice management is supported,
 * and updating a device's timezone. Each method creates ApiParams with an API name and version,
 * adds its post fields, then sends the request asynchronously.
 */
package com.calverex.smart.device.timer

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerTypeEnum

class DeviceTimerBusiness : Business() {
    /**
     * 获取设备本地定时 UTC 数据
     */
    fun getUTCTimerList(
        deviceId: String,
        timerIds: String,
        listener: ResultListener<BleTimerUTCBean>
    ) {
        val api: ThingApiParams = ApiParams("thing.m.timer.clean.local.list", "1.0")
        api.putPostData("devId", deviceId)
        api.putPostData("timerIds", timerIds)
        asyncRequest(api, BleTimerUTCBean::class.java, listener)
    }

    /**
     * 获取服务器是否支持定时通知管理接口
     */
    fun isSupportTimerNotice(
        bizId: String,
        timerTypeEnum: TimerTypeEnum,
        listener: ResultListener<Boolean>
    ) {
        val api: ThingApiParams = ApiParams("thing.m.timer.support.notice", "2.0")
        // Only this request here is marked as needing a logged-in session.
        api.isSessionRequire = true
        api.putPostData("bizId", bizId)
        // Device timers send bizType 0; every other TimerTypeEnum value sends 1.
        api.putPostData("bizType", if (timerTypeEnum == TimerTypeEnum.DEVICE) 0 else 1)
        asyncRequest(api, Boolean::class.java, listener)
    }


    /*
     * update the timezone of device
     */
    fun updateDeviceTimeZone(
        deviceId: String,
        timezoneId: String
    ) {
        val api: ThingApiParams = ApiParams("thing.m.device.timezone.update", "1.0")
        api.putPostData("devId", deviceId)
        api.putPostData("timezoneId", timezoneId)
        // No listener is passed, so the outcome of this request never reaches the caller.
        asyncRequest(api)
    }
}
