package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Callback for the device sort request in `updateSortDeviceRoom`.
 * Resumes [continuation] on success / error.
 */
internal class SortDeviceRoomCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    /**
     * Bridges an `IResultCallback` into a suspended coroutine. Each path resumes the continuation
     * once: errors as a thrown `TuyaErrorException`, success as a status-200 bean.
     */
    override fun onError(code: String?, error: String?) {
        LogUtils.e("更新设备排序失败: $error")
        // The SDK code and message travel in the exception, so the awaiting caller sees a throw
        // rather than a bean.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        // Success carries no payload, so status 200 alone marks it.
        safeResume(continuation, ResponseBean<Any>().apply { status = 200 })
    }
}
