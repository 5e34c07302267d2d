/*
 * Turns the device SDK's IResultCallback into a suspended coroutine's result: onSuccess resumes
 * the continuation with a ResponseBean whose status is 200, and onError resumes it with a
 * TuyaErrorException that the waiting caller sees as a thrown exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 设置播放顺序
 */
internal class ChangePlayLullabyModeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        val bean = ResponseBean<Any>()
        bean.status = 200
        continuation.safeResume(bean)
    }
}
