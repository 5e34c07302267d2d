/*
 * Flow source for the check. It reads the stored user info, falls back to an empty UserInfoBean
 * when the query returns null, and emits it once.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SendVerifyCodeAction(private val model: AccountVerifyCodeViewModel, private val showLoading: Boolean) :
    suspend (FlowCollector<UserInfoBean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserInfoBean>) {
        val userInfoBean = model.mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
        // When loading is shown, this pause lets the loading animation play for
        // AppConfig.LOADING_ANIMATION_TIME before the check begins.
        if (showLoading) delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(userInfoBean)
    }
}
