/*
 * Bridges the SDK's IResultCallback for a privacy-mode change to a suspended coroutine: success
 * resumes with a status-200 ResponseBean, error with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 *  修改隐私模式
 */
class ChangePrivacyModeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("修改隐私模式失败   code=$code err=$error")
        // Here the SDK's code and error text go into the exception and the log, whereas the
        // night-vision callback discards them.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        // Success is also logged through LogUtils.e, the error-level call.
        LogUtils.e("修改隐私模式成功   ")
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
