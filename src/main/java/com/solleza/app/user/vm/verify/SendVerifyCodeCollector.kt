/*
 * Writes each send-verify-code response from the flow into the view model's result holder.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Flow 收集器：将发送验证码结果写入 LiveData */
internal class SendVerifyCodeCollector(
    private val model: SendVerifyCodeViewModel,
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        // Assigned with value rather than posted, so emit is expected to run on the main thread.
        model.sendVerifyCodeResult.value = value
    }
}
