/*
 * For each user-info value, it calls the SDK's check-code API with that user's email and country
 * code plus the entered code and type.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CheckVerifyCodeTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val code: String,
    private val type: Int
) :
    FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        // The coroutine stays suspended until CheckVerifyCodeCallback resumes it. SDK errors
        // arrive as a status -1 response, not as a thrown exception.
        val response = suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
            ThingHomeSdk.getUserInstance()
                .checkCodeWithUserName(
                    value.email,
                    "",
                    value.countryCode,
                    code,
                    type,
                    CheckVerifyCodeCallback(continuation)
                )
        }
        // Results are emitted only after resumption, so they follow the order of the incoming user
        // values.
        collector.emit(response)
    }
}
