/*
 * For each UserInfoBean received, calls the SDK's changeUserName with that bean's country code,
 * the given verification code, the current user's sid and the new email, then suspends until
 * ChangeUserEmailCallback resumes the continuation and forwards the resulting ResponseBean
 * downstream.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChangeUserEmailRequestCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val code: String,
    private val newEmail: String,
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        // Suspends until the SDK callback delivers the result.
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            ThingHomeSdk.getUserInstance().changeUserName(
                value.countryCode,
                code,
                ThingHomeSdk.getUserInstance().user?.sid,
                newEmail,
                ChangeUserEmailCallback(continuation),
            )
        }
        // Runs only after the continuation has resumed, so downstream gets one result per upstream
        // bean.
        collector.emit(bean)
    }
}
