/*
 * Pairs a DistrictBean flow with the target email and code type; collectInto sends one
 * verification-code request per emitted district and forwards each response.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow 转换器：将 DistrictBean 流转换为发送验证码结果流 */
internal class SendVerifyCodeTransform(
    private val flow: Flow<DistrictBean>,
    private val newEmail: String,
    private val type: Int,
) {
    suspend fun collectInto(collector: FlowCollector<ResponseBean<Any>>) {
        // Suspends until the upstream flow completes, and a failed request propagates out of this
        // call.
        flow.collect(SendVerifyCodeTransformCollector(collector, newEmail, type))
    }
}
