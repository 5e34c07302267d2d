/*
 * Resumes a waiting coroutine with the SDK's offline reminder result: a response bean on success,
 * an exception on error.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 离线提醒状态取消息回调，接收设备返回的离线提醒状态并传递给请求的协程，进而被 Flow 发出
 */
class OfflineReminderCallback(private val continuation: CancellableContinuation<ResponseBean<Boolean>>) : IThingResultCallback<Boolean> {
    /**
     * A success is wrapped with status 200 and the returned flag as data.
     */
    override fun onSuccess(result: Boolean) {
        ResponseBean<Boolean>().apply {
            status = 200
            data = result
            continuation.safeResume(this)
        }
    }

    /**
     * The SDK code and message are not passed on to the exception.
     */
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("",""))
    }

}
