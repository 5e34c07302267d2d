/*
 * Adapts the device SDK's result callback to a suspended coroutine: success resumes it with a
 * status-200 ResponseBean, and any error resumes it with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class TimeWatermarkCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) :
    IResultCallback {
  override fun onError(code: String?, error: String?) {
    // Resuming with an exception makes the waiting caller throw instead of getting a response.
    continuation.resumeWithException(TuyaErrorException("", ""))
  }

  override fun onSuccess() {
    safeResume(continuation, ResponseBean<Any>().apply { status = 200 })
  }
}
