/*
 * Turns a failure of the verify-code request into a result on the view model, so observers get an
 * error response rather than seeing the flow fail.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取邮箱验证码
 */
internal class SendVerifyCodeCatch(
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseBean<Any>>,
        throwable: Throwable,
    ) {
        // Status -1 marks failure; any other exception type leaves msgCode and message unset here.
        val response = ResponseBean<Any>().apply { status = -1 }
        if (throwable is TuyaErrorException) {
            response.msgCode = throwable.errorCode
            response.message = throwable.errorMessage
        }
        model.sendVerifyCodeResult.value = response
    }
}
