/*
 * Resumes a suspended coroutine with the SDK's outcome for a push-status update. Unlike
 * LoggingSetStatusCallback, it logs only on success.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SetStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Failures resume with a TuyaErrorException holding the SDK code and message, which
        // handleSetDeviceStatusError can read for msgCode.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }

    override fun onSuccess(result: Boolean) {
        LogUtils.e("setPushStatus -> result=$result")
        // A success is wrapped as status 200, with the boolean as data.
        safeResume(continuation, ResponseBean<Boolean>().apply {
            status = 200
            data = result
        })
    }
}
