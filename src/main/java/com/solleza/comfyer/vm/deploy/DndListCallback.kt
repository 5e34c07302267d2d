/*
 * Bridges the SDK's do-not-disturb list callback to a suspended coroutine. Success resumes it with
 * a status-200 ResponseBean carrying the list. An error resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class DndListCallback(private val continuation: CancellableContinuation<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO?>?>>) :
    IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO?>?> {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("$code  $error")
        // The SDK code and message are only logged; the thrown exception carries empty strings.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: ArrayList<DeviceAlarmNotDisturbVO?>?) {
        LogUtils.e("changePushStatus   $result  ")
        val r = ResponseBean<ArrayList<DeviceAlarmNotDisturbVO?>?>()
        r.status = 200
        // result may be null and is stored as is.
        r.data = result
        continuation.safeResume(r)
    }
}
