/*
 * Adapts the SDK's callback into a suspended coroutine that is resumed exactly once per call.
 * onError resumes with a TuyaErrorException carrying the SDK's code and message. onSuccess resumes
 * with a status-200 ResponseBean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * @description: 回调
 */
class SettingOffTimeCallback(private val continuation: CancellableContinuation<ResponseBean<Int>>,
                             private val time: Int) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // The caller's await throws instead of returning, so failures reach the flow's catch
        // stage.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Int>().apply {
            status = 200
            // Echoes back the requested time so observers learn which value was applied.
            data = time
        })
    }
}
