/*
 * Steering command callback that ignores success and only logs any error code and message.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.sdk.api.IResultCallback

internal class DirectionResultCallback : IResultCallback {
    override fun onSuccess() {}
    override fun onError(code: String?, error: String?) {
        LogUtils.e("deviceSteering-error  ->  code=$code  error=$error")
    }
}
