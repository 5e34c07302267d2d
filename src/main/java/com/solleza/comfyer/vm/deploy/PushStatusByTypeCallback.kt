/*
 * Bridges the SDK's Boolean data callback to a suspended coroutine: success wraps the result in a
 * ResponseBean with status 200 and resumes the continuation, while an error resumes it with a
 * TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class PushStatusByTypeCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {

    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("$errorCode  $errorMessage")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   ${result}  ")
        val wrapped = ResponseBean<Boolean>().apply {
            status = 200
            // A null result is stored as is, so status 200 does not guarantee non-null data.
            data = result
        }
        continuation.safeResume(wrapped)
    }
}
