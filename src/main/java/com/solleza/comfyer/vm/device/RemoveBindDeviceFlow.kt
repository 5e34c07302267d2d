/*
 * Waits the loading-animation delay, loads mUserID from stored user info if it is unset, then
 * emits 0.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.removeBindDeviceFlow(model: DevicePumpSettingViewModel) {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    if (model.mUserID == null) {
        val userInfoBean = model.userInfoDao.queryUserInfo(true)
        // mUserID stays null if queryUserInfo returns nothing, and 0 is still emitted.
        model.mUserID = userInfoBean?.uid
    }
    emit(0)
}
