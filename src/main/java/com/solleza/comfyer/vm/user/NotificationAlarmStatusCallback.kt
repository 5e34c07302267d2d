/*
 * Adapts the SDK's Boolean data callback to a suspended coroutine. An error resumes it with a
 * TuyaErrorException, and success publishes the Boolean and resumes it with status 200.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 通知警报消息状态回调
 */
internal class NotificationAlarmStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any?>>,
    private val model: AppMsgNotificationViewModel,
) : IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        // The SDK's error code and message are not passed on to the exception.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean?) {
        // The possibly null Boolean goes only to the view model's result; the resumed response
        // carries just the status.
        model.getNotificationAlarmMsgResult.postValue(ResponseBean(status = 200, data = result))
        continuation.safeResume(ResponseBean(status = 200))
    }
}
