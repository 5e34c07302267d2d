/*
 * Resumes a suspended set-push-status call with the SDK's outcome: a status 200 response holding
 * its boolean, or an exception.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SetDeviceStatusRetryCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>,
) : IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        // The exception is built from empty strings, so the SDK's error code and message are not
        // passed on.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean) {
        LogUtils.e("setPushStatus -> result=$result")
        safeResume(
            continuation,
            ResponseBean<Boolean>().apply {
                // 200 marks success here, while the failure helpers in this package use -1.
                status = 200
                data = result
            },
        )
    }
}
