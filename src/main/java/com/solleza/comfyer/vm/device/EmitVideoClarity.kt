/*
 * Emits one clarity value for the selected device: HD only when its stored resolutionIdx equals
 * CLARITY_HD, and SD otherwise, including when no device matches.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Int>.emitVideoClarity(viewModel: DeviceLivePanelViewModel) {
    //获取当前选中的设备
    if (viewModel.homeID <= 0L)
        viewModel.homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
    viewModel.mDeviceDao.getSelectDevice(
        viewModel.mUserInfo.value?.uid ?: "", viewModel.homeID, true
    )?.apply {
        emit(if (resolutionIdx == TuYaCommon.CLARITY_HD) TuYaCommon.CLARITY_HD
        else TuYaCommon.CLARITY_SD)
    } ?: emit(TuYaCommon.CLARITY_SD)
}
