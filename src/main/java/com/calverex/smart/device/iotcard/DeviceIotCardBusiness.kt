/*
 * Sends session-bound requests about a device's IOT card: card details, real-name authentication
 * data, and a real-name state sync. Each method fills an ApiParams with an API name and version,
 * adds post fields, and hands it to the inherited asyncRequest, so results reach the listener
 * instead of being returned.
 */
package com.calverex.smart.device.iotcard

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.device.iotcard.bean.IotCardInfoBean
import com.calverex.smart.device.iotcard.bean.RealNameAuthBean

/**
 * 4g设备IOT卡相关业务
 *
 */
class DeviceIotCardBusiness : Business() {

    fun queryIotCardInfo(iccid: String, deviceId: String, listener: ResultListener<IotCardInfoBean>) {
        val apiParams: ThingApiParams = ApiParams("thing.m.simcenter.card.info", "2.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("iccid", iccid)
        apiParams.putPostData("deviceId", deviceId)
        asyncRequest(apiParams, IotCardInfoBean::class.java, listener)
    }

    /**
     * The device id is posted under the key devId here, while the other two requests post it as
     * deviceId.
     */
    fun queryRealNameAuthData(deviceId: String, listener: ResultListener<RealNameAuthBean>) {
        val apiParams: ThingApiParams = ApiParams("thing.m.app.dev.authInfo.get", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("devId", deviceId)
        asyncRequest(apiParams, RealNameAuthBean::class.java, listener)
    }

    fun syncRealNameState(iccid: String, deviceId: String, userSource: Int, listener: ResultListener<Boolean>) {
        val apiParams: ThingApiParams = ApiParams("thing.m.simcenter.card.auth.sync", "2.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("iccid", iccid)
        apiParams.putPostData("deviceId", deviceId)
        // userSource is boxed to an Integer before it is put in the post data.
        apiParams.putPostData("userSource", Integer.valueOf(userSource))
        // The primitive boolean class is passed as the result type, so the listener gets the
        // response parsed as a Boolean.
        asyncRequest(apiParams, java.lang.Boolean.TYPE, listener)
    }
}
