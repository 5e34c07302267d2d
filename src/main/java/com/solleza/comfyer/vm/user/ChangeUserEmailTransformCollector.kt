/*
 * Turns each user-info value into a call to the SDK user instance's changeUserName, passing the
 * bean's country code, the verification code, the current SDK user's sid (null when there is no
 * user) and the new email, then emits the callback's response downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.app.user.vm.verify.ChangeUserEmailCallback
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChangeUserEmailTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val code: String, private val newEmail: String
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        // Waits for the SDK callback and passes its result downstream.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            val userCenter = ThingHomeSdk.getUserInstance()
            // Taken from the upstream bean, not from the SDK user.
            val countryCode = value.countryCode
            userCenter.changeUserName(
                countryCode,
                code,
                ThingHomeSdk.getUserInstance().user?.sid,
                newEmail, ChangeUserEmailCallback(continuation)
            )
        }
        collector.emit(result)
    }
}
