/*
 * Adapts the business result of an offline dp publish to IResultCallback, logging each outcome
 * with the dps. A failure forwards the response's error code and message. Unlike
 * LowPowerPublishCallback, success is passed on without checking bizResult, whose value is only
 * logged.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.sdk.api.IResultCallback

class OfflinePublishCallback(
    private val dps: String?,
    private val callback: IResultCallback?
) : Business.ResultListener<Boolean> {
    override fun onFailure(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        // bizResult may be null on failure, so it defaults to false before the callback
        // runs.
        val dbResult = bizResult ?: false
        L.i(
            DpHelper.TAG,
            "publishDPForOffline,$dps dpOperate fail, " + response?.errorCode + " msg " + response?.errorMsg
        )
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        // The cast assumes bizResult is present on success, unlike onFailure, which defaults it to
        // false.
        val dbResult = bizResult as Boolean
        L.i(
            DpHelper.TAG,
            "publishDPForOffline, $dps dpOperate success, bizResult=$dbResult"
        )
        callback?.onSuccess()
    }
}
