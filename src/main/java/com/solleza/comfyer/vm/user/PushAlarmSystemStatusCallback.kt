/*
 * Turns the SDK's boolean callback into the end of a suspended step. On success, the switch's
 * value is published to the view model before the step resumes with status 200. On failure, the
 * step resumes with an exception that carries the SDK's code and message.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * The alarm-system switch's answer: its value goes to getSystemAlarmMsgResult, the step goes on.
 */
internal class PushAlarmSystemStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any?>>,
    private val model: AppMsgNotificationViewModel,
) : IThingDataCallback<Boolean> {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess(result: Boolean?) {
        // postValue lets this run from a callback thread that is not the main thread.
        model.getSystemAlarmMsgResult.postValue(ResponseBean(status = 200, data = result))
        continuation.safeResume(ResponseBean(status = 200))
    }
}
