/*
 * Turns an SDK data callback into a resumed coroutine. On error, the caller is resumed with an
 * exception. On success, a status-200 ResponseBean is posted to the model's
 * setPushStatusByTypeResult and another is resumed.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class SetPushStatusCallback(
    private val model: SystemNotificationViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>,
) : IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(success: Boolean?) {
        // The received Boolean is ignored, so every success reports status 200 whatever its value.
        model.setPushStatusByTypeResult.postValue(ResponseBean<Boolean>().apply {
            status = 200
        })
        val result = ResponseBean<Boolean>().apply {
            status = 200
        }
        continuation.safeResume(result)
    }
}
