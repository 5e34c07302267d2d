/*
 * Bridges a user-info flow to verify-code responses: invoke collects thisTransform, and for each
 * UserInfoBean, SendVerifyCodeTransformCollector sends one code request and forwards its result
 * downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取邮箱验证码
 */
class SendVerifyCodeTransform(
    private val thisTransform: Flow<UserInfoBean>,
    private val newEmail: String,
    private val type: Int
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        thisTransform.collect(
            SendVerifyCodeTransformCollector(
                flowCollector, newEmail, type
            )
        )
    }
}
