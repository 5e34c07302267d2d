/*
 * Bridges the SDK's data callback to a suspended coroutine, so the waiting caller resumes once,
 * with either a response or an exception.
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
 * 通知回调实现类，负责将 SDK 返回的结果转换为协程的 Result。
 */
class PushStatusCallback(private val continuation: CancellableContinuation<ResponseBean<Boolean>>) :
    IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("${errorCode}  $errorMessage")
        // The error code and message reach only the log; the caller sees a TuyaErrorException
        // thrown at its suspension point, which a flow's catch stage can handle.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   ${result}  ")
        continuation.safeResume(ResponseBean<Boolean>()
            .apply {
                this.status = 200
                this.data = result
            })
    }
}
