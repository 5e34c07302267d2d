/*
 * Bridges the SDK's push-status callback into a suspended coroutine: success resumes it with a
 * ResponseBean, and an error resumes it with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Logic for changePushStatus: Tuya callback implementation.
 */
class ChangePushStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errMsg: String?) {
        // Resuming with an exception makes the caller's suspendCancellableCoroutine throw, so the
        // flow's catch stage handles the failure.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }
    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   $result  ")
        // Status 200 marks success, and data may be null because the SDK passes a nullable
        // Boolean.
        continuation.safeResume(ResponseBean<Boolean>().apply {
            status = 200
            data = result
        })
    }
}
