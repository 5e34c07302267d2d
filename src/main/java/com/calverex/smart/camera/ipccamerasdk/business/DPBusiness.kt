/*
 * Wraps three device data-point requests to the backend, each sent through the inherited
 * asyncRequest, with the caller's listener receiving the typed result. getDeviceCache fetches the
 * server's cached data-point records as a JSONArray. publishDP pushes a dps payload for an offline
 * device, and publishDPForLowPower sends a payload to a separate IPC message API.
 */
package com.calverex.smart.camera.ipccamerasdk.business

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONArray
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business

@Keep
class DPBusiness : Business() {
    /**
     * Sent as dpCacheType by both getDeviceCache and publishDP; nothing here reassigns it, so it
     * stays 0.
     */
    private var dpCacheType: Int = 0

    fun getDeviceCache(devId: String?, listener: Business.ResultListener<JSONArray>) {
        val apiParams = ApiParams("thing.m.device.cache.dp.get", "2.0")

        apiParams.putPostData("devId", devId)
        apiParams.putPostData("dpCacheType", dpCacheType)

        asyncRequest(apiParams, JSONArray::class.java, listener)
    }

    fun publishDP(devId: String?, dps: String?, listener: Business.ResultListener<Boolean>) {
        // Null or empty input is only logged; no request is sent and the listener gets no
        // callback.
        if (devId.isNullOrEmpty() || dps.isNullOrEmpty()) {
            L.e(
                TAG,
                "devId:" + devId + ", dps:" + dps
            )
            return
        }

        val apiParams = ApiParams("thing.m.device.dp.publish", "2.0")
        apiParams.setSessionRequire(true)
        // The device id fills both gwId and devId.
        apiParams.putPostData("gwId", devId)
        apiParams.putPostData("devId", devId)
        apiParams.putPostData("dps", dps)
        apiParams.putPostData("reason", "offline_device")
        apiParams.putPostData("validity", 2147483)
        apiParams.putPostData("dpCacheType", dpCacheType)
        asyncRequest(apiParams, Boolean::class.javaPrimitiveType, listener)
    }

    fun publishDPForLowPower(devId: String?, dps: String?, listener: Business.ResultListener<Boolean>) {
        val apiParams = ApiParams("m.ipc.dp.msg.push", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("devId", devId)
        apiParams.putPostData("dpMessage", dps)
        asyncRequest(apiParams, Boolean::class.javaPrimitiveType, listener)
    }

    companion object {
        const val TAG: String = "DPBusiness"
    }
}
