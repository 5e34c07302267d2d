/*
 * Bridges the SDK's result callback to a suspended coroutine. On success the caller resumes with a
 * ResponseBean holding status 200 and the bean. On error it resumes by throwing
 * TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class PushStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<PushStatusBean>>,
) : IThingResultCallback<PushStatusBean> {
    /**
     * The SDK's error code and message are written only to the log.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        LogUtils.e("$errorCode  $errorMessage")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * A null bean is not rejected; it is stored as the response data unchanged.
     */
    override fun onSuccess(pushStatusBean: PushStatusBean?) {
        LogUtils.e("$pushStatusBean  ")
        continuation.safeResume(
            ResponseBean<PushStatusBean>().apply {
                status = 200
                data = pushStatusBean
            }
        )
    }
}
