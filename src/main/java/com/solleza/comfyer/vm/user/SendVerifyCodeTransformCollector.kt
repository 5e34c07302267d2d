/*
 * Turns each UserInfoBean into one verify-code request through the Thing Home SDK, suspending
 * until SendVerifyCodeCallback resumes the coroutine, then emitting that response downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 获取邮箱验证码
 */
class SendVerifyCodeTransformCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val newEmail: String,
    private val type: Int
) : FlowCollector<UserInfoBean> {

    override suspend fun emit(value: UserInfoBean) {
        val userInfo = value
        // Emitting waits for the SDK result, so a later user value is handled only after this
        // request returns.
        downstream.emit(
            suspendCancellableCoroutine { continuation ->
                val userInstance = ThingHomeSdk.getUserInstance()
                // This is null when no user or domain is loaded, and it is passed on as null.
                val regionCode = ThingHomeSdk.getUserInstance().user?.domain?.regionCode
                userInstance.sendVerifyCodeWithUserName(
                    newEmail,
                    regionCode,
                    userInfo.countryCode,
                    type,
                    SendVerifyCodeCallback(continuation)
                )
            }
        )
    }
}
