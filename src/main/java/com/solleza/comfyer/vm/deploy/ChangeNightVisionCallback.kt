/*
 * Bridges the SDK's IResultCallback for a night-vision change to a suspended coroutine, resuming
 * the given continuation once: a status-200 ResponseBean on success, an exception on error.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 *  修改夜视模式
 */
class ChangeNightVisionCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        // The SDK's code and error text are not put into the exception; both fields are empty
        // strings.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
