/*
 * Turns the SDK's removal callback into a resumed coroutine. On failure, the coroutine is resumed
 * with an exception carrying the SDK's code and message. On success, it gets a response holding
 * the removed device.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class RemoveDeviceResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<DeviceBean>>,
    private val deviceBean: DeviceBean
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        val obj = ResponseBean<DeviceBean>()
        // Status 200 marks success for callers reading the ResponseBean.
        obj.status = 200
        obj.data = deviceBean
        continuation.safeResume(obj)
    }
}
