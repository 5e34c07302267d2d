/*
 * Emits the stored user info, or a new empty UserInfoBean when none is found.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun DeviceLivePanelViewModel.userInfoBody(collector : FlowCollector<UserInfoBean>) {
    val result = userInfoDao.queryUserInfo(true) ?: UserInfoBean()
    collector.emit(result)
}
