/*
 * Turns a failure in the send-verify-code flow into a ResponseBean with status -1 and stores it as
 * the result.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

/** 发送验证码异常兜底：标记为失败 */
internal class SendVerifyCodeErrorHandler(
    private val model: SendVerifyCodeViewModel,
) {
    operator fun invoke(e: Throwable) {
        model.sendVerifyCodeResult.value = ResponseBean<Any>().apply {
            status = -1
            // Only TuyaErrorException, thrown by VerifyCodeCallback.onError, carries the SDK code
            // and message; other throwables leave both unset.
            if (e is TuyaErrorException) {
                msgCode = e.errorCode
                message = e.errorMessage
            }
        }
    }
}
