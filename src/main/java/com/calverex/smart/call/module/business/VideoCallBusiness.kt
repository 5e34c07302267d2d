/*
 * Asks the server whether a device supports two-way video calling and reports the answer through
 * an optional result callback. getTwoWayCallAbility builds a version 1.0 request bound to a
 * session, sends it asynchronously, and maps the listener's failure or success onto the callback.
 */
package com.calverex.smart.call.module.business

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.callback.IThingResultCallback

class VideoCallBusiness : Business() {

    companion object {
        const val API_GET_IPC_TWOWAY_CALL = "m.ipc.twoway.call.ability.get"//查询设备是否支持视频呼叫
    }

    /**
     * 根据ID获取IPC是否支持视频呼叫
     * @param devId 设备ID
     * @param callback 返回 支持否
     */
    fun getTwoWayCallAbility(devId: String, callback: IThingResultCallback<Boolean>?) {
        val apiParams = ApiParams(API_GET_IPC_TWOWAY_CALL, "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("devId", devId)
        asyncRequest(apiParams, object : ResultListener<JSONObject> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: JSONObject?,
                apiName: String?
            ) {
                // Both error fields are null-safe reads, so a missing response object passes nulls
                // to onError.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: JSONObject?,
                apiName: String?
            ) {
                // A missing enable field or null result passes null to onSuccess, while a
                // non-boolean value throws ClassCastException.
                val result = bizResult?.get("enable") as Boolean?
                callback?.onSuccess(result)
            }
        })
    }
}
