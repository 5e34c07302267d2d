/*
 * For each DistrictBean received, sends a verification code to newEmail through the SDK user
 * instance and emits the result downstream. The callback-based call is bridged with
 * suspendCancellableCoroutine, so requests run one at a time, in emission order.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/** 内部收集器：将 DistrictBean 流转换为发送验证码请求 */
internal class SendVerifyCodeTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val newEmail: String,
    private val type: Int,
) : FlowCollector<DistrictBean> {

    override suspend fun emit(value: DistrictBean) {
        val user = ThingHomeSdk.getUserInstance()
        // Null when there is no logged-in user or domain, and passed to the SDK as is.
        val regionCode = ThingHomeSdk.getUserInstance().user?.domain?.regionCode
        // Suspends until VerifyCodeCallback resumes; an SDK error is thrown here as
        // TuyaErrorException.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            user.sendVerifyCodeWithUserName(
                newEmail,
                regionCode,
                value.countryCode,
                type,
                VerifyCodeCallback(continuation)
            )
        }
        collector.emit(result)
    }
}
