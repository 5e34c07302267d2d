/*
 * Links the SDK result callback for a DPS publish to a coroutine continuation and logs each
 * outcome. Success resumes with a ResponseBean of status 200. Failure resumes with a
 * TuyaErrorException that carries the SDK's code and message.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** 声音检测 DPS 发布回调 */
class SoundDetectionCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        // Either code or error may be null, and both are interpolated as they stand.
        LogUtils.e("移动追踪失败   code=${code} err=${error}")
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("移动追踪成功   ")
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
