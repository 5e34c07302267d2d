/*
 * Links the SDK result callback to a coroutine continuation: success resumes with a ResponseBean
 * of status 200, and failure resumes with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** 直播录像开关 DPS 发布回调 */
class RecordSwitchCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {

    /**
     * The failure is thrown from publishRecordSwitch's suspend point, so callers must catch it.
     */
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(
            TuyaErrorException("", ""),
        )
    }

    /**
     * Status 200 marks success; showRecordSwitchError uses -1 for failure.
     */
    override fun onSuccess() {
        continuation.safeResume(
            ResponseBean<Any>().apply { status = 200 },
        )
    }
}
