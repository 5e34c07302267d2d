/*
 * Passes each verify-code response straight into the view model's sendVerifyCodeResult, the same
 * field the error handler writes to.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取邮箱验证码
 */
internal class SendVerifyCodeCollector(
    private val model: AccountVerifyCodeViewModel
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        model.sendVerifyCodeResult.value = value
    }
}
