/*
 * Turns the SDK's do-not-disturb callback into the result of a suspended coroutine. A failure
 * resumes the waiting caller with an exception. A success wraps the reported Boolean in a
 * ResponseBean with status 200.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DndSwitchCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {
    override fun onError(errCode: String?, errMsg: String?) {
        LogUtils.e("$errCode  $errMsg")
        // The SDK error code and message reach only the log, and the exception makes the suspended
        // emit in DndSwitchTransformCollector throw rather than wait forever.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(isSuccess: Boolean?) {
        LogUtils.e("changePushStatus   $isSuccess  ")
        val result = ResponseBean<Boolean>().apply {
            status = 200
            data = isSuccess
        }
        continuation.safeResume(result)
    }
}
