/*
 * Adapts a user-info flow into a response flow: each user-info value goes to
 * ChangeUserEmailTransformCollector, which calls the SDK with the stored code and new email and
 * emits the outcome downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailTransform(
    private val thisTransform: Flow<UserInfoBean>,
    private val code: String,
    private val newEmail: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>
    ) {
        thisTransform.collect(
            ChangeUserEmailTransformCollector(
                collector, code, newEmail
            )
        )
    }
}
