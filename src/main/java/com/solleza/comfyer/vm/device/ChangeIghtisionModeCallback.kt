/*
 * Adapts a basic_nightvision publish callback to a coroutine. Success resumes it with a status-200
 * ResponseBean, and an error resumes it with an exception carrying the reported code and message.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ChangeIghtisionModeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("夜视模式   code=$code err=$error")
        // Unlike ChangeDeviceModeCallback, this passes the code and message through to the
        // exception.
        continuation.resumeWithException(
            TuyaErrorException(
                code,
                error
            )
        )
    }

    override fun onSuccess() {
        LogUtils.e("夜视模式   ")
        val data = ResponseBean<Any>()
        data.status = 200
        continuation.safeResume(data)
    }
}
