/*
 * Adapts the SDK's overall push-status callback to the coroutine in getDevicePushStatus. It
 * resumes with the status string when push is enabled. When it is disabled, it first marks all
 * three per-type toggles as off and then fails the continuation, ending the chain.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.Gson
import com.solleza.hw.core.error.DataErrorException
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DevicePushStatusCallback(private val continuation: CancellableContinuation<ResponseBean<String>>,private val  model:AppMsgNotificationViewModel):IThingResultCallback<PushStatusBean>{
    override fun onError(code: String?, error: String?) {
        // The SDK's code and message are not passed on; the flow's catch turns this into an error
        // bean.
        continuation.resumeWithException(TuyaErrorException("",""))
    }

    override fun onSuccess(result: PushStatusBean) {
        // Serializes the whole result with Gson for the log.
        LogUtils.e("getDevicePushStatus->  result= " + Gson().toJson(result))
        // Example: isPushEnable "0" posts false to the system, family and notify LiveData, and
        // getDevicePushStatusResult then receives an error bean.
        if (result.isPushEnable == "0") {
            model.getSystemAlarmMsgResult.postValue(ResponseBean<Boolean>().apply { status = 200; data = false })
            model.getFamilyAlarmMsgResult.postValue(ResponseBean<Boolean>().apply { status = 200; data = false })
            model.getNotificationAlarmMsgResult.postValue(ResponseBean<Boolean>().apply { status = 200; data = false })
            continuation.resumeWithException(DataErrorException("",""))
        } else {
            val responseBean = ResponseBean<String>()
            responseBean.status = 200
            // Any value other than "0" is passed through unchanged as the bean's data.
            responseBean.data = result.isPushEnable
            continuation.safeResume(responseBean)
        }
    }
}
