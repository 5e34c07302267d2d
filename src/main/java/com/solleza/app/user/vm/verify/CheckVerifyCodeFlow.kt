/*
 * Emits exactly one UserInfoBean and then returns. Only its email, verification code and country
 * code are set, taken from the constructor arguments.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerifyCodeFlow(
    private val emailStr: String,
    private val code: String,
    private val countryCodeStr: String,
) {
    suspend operator fun invoke(collector: FlowCollector<UserInfoBean>) {
        val bean = UserInfoBean().apply {
            email = emailStr
            verifyCode = code
            countryCode = countryCodeStr
        }
        collector.emit(bean)
    }
}
