/*
 * Reads one device's mute flag for the current user from local storage and emits it once.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**
 *define:获取静音状态
 */
internal suspend inline fun DeviceLivePanelViewModel.muteStatusBody(
    collector : FlowCollector<Boolean> , devId : String
) {
    val user = userInfoDao.queryUserInfo(true) ?: UserInfoBean()
    // A null query result counts as not muted, and a missing uid is queried as an empty string.
    val isMute = mDeviceDao.queryDeviceMuteByDevice(user.uid.orEmpty(), devId) == true
    LogUtils.e("getMuteStatusResult->uid=${user.uid},devID->${devId},isMute=$isMute->")
    collector.emit(isMute)
}
