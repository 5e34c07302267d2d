/*
 * Reads the saved mute flag for this device and the current user, then emits it as 1 or 0.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DeviceLivePanelViewModel.collectAutoSetupMute(collector: FlowCollector<Int>, devId: String) {
    // 设备静音
    val userInfo = userInfoDao.queryUserInfo(true)?:UserInfoBean()
    // A null query result counts as not muted and gives 0.
    collector.emit(
        if (mDeviceDao.queryDeviceMuteByDevice(userInfo.uid?:"", devId) == true) 1 else 0
    )
}
