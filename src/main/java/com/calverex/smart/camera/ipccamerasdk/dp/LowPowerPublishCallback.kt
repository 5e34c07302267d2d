/*
 * Adapts the business result of a low-power publish to IResultCallback, logging each outcome with
 * the dps. A transport failure forwards the response's error code and message. A successful
 * response counts only when bizResult is true; a null or false bizResult becomes error -1302 with
 * an empty message.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.sdk.api.IResultCallback

class LowPowerPublishCallback(
    private val dps: String?,
    private val callback: IResultCallback?
) : Business.ResultListener<Boolean> {
    override fun onFailure(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        val dbResult = bizResult as Boolean?
        L.i(
            DpHelper.TAG,
            "publishDPForLowPower,$dps dpOperate fail, " + response?.errorCode + " msg " + response?.errorMsg
        )
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        val dbResult = bizResult as Boolean?
        L.i(
            DpHelper.TAG,
            "publishDPForLowPower, $dps dpOperate success, bizResult=$dbResult"
        )

        // For example, a successful response with bizResult null ends in onError("-1302", "").
        if (dbResult != null && dbResult) {
            callback?.onSuccess()
        } else {
            callback?.onError((-1302).toString(), "")
        }
    }
}
