/*
 * Finds the selected device for the current user and home, and emits its id.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.room.DbManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询选中的设备id
 */
suspend fun FlowCollector<String>.emitSelectedDeviceId(model: MessageVideoViewModel) {
    delay(AppConfig.LOADING_ANIMATION_TIME)

    val uid = model.userInfoDao.queryUserInfo(true)?.uid
    // A homeID of zero or below counts as unset and is loaded from the selected home.
    if (model.homeID <= 0) {
        model.homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
    }

    // Falls back to an empty id when no user or selected device is found.
    val deviceId = model.userDeviceDao.getSelectDevice(uid ?: "", model.homeID, true)?.devId ?: ""

    emit(deviceId)
}
