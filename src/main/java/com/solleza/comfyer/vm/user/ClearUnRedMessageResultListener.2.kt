/*
 * Turns the SDK's success and failure callbacks into the result of a suspended coroutine. Each
 * callback resumes the continuation with a ResponseBean: status 200 with the boolean result on
 * success, status -1 on failure.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * 标记消息已读
 */
class ClearUnRedMessageResultListener(private val c: CancellableContinuation<ResponseBean<Any?>>) :
    Business.ResultListener<Boolean> {
    override fun onFailure(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        LogUtils.e("clearUnRedMessage error->${response?.result}")
        // On failure, the response's result is only logged; the bean carries no data.
        c.safeResume(
            ResponseBean<Any?>().apply {
                status = -1
            }
        )
    }

    override fun onSuccess(response: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        LogUtils.e("clearUnRedMessage onSuccess")
        c.safeResume(
            ResponseBean<Any?>().apply {
                status = 200
                // bizResult is nullable and is passed through as data without a check.
                data = bizResult
            }
        )
    }
}
