/*
 * Adapts the SDK's result callback for a home rename to a suspended continuation, keeping the bean
 * and the new name so that success can return the updated bean.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * IResultCallback 回调适配器：成功时更新 home 名称并以 ResponseBean 恢复，失败时以 TuyaErrorException 恢复。
 */
internal class UpDataHomeNameCallback(
    private val continuation: CancellableContinuation<ResponseBean<UserHomeBean>>,
    private val userHomeBean: UserHomeBean,
    private val homeName: String,
) : IResultCallback {
    override fun onError(errorCode: String, error: String) {
        // Resuming with the exception makes the awaiting coroutine throw TuyaErrorException from
        // its suspension point.
        continuation.resumeWithException(TuyaErrorException(errorCode, error))
    }

    override fun onSuccess() {
        // The passed-in bean is changed in place, so the caller's own instance also carries the
        // new name.
        userHomeBean.name = homeName
        continuation.safeResume(ResponseBean<UserHomeBean>().also {
            // 200 marks success; the error path in onUpdateHomeNameError uses -1.
            it.status = 200
            it.data = userHomeBean
        })
    }
}
