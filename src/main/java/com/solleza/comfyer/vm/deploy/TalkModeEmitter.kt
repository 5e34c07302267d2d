/*
 * Reads the selected device's talk-mode settings from the local database and emits exactly one
 * bean. It first resolves the user id and home id and caches them on the view model, so later
 * calls skip those lookups.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.DeviceSettingsCommon
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.flow.FlowCollector

internal class TalkModeEmitter(
    private val viewModel: BasicFunctionsViewModel,
) {
    suspend fun emitTalkMode(collector: FlowCollector<DeviceSettingsBean>) {
        // If the query finds no user, mUserID stays null and the lookup is retried on the next
        // call.
        if (viewModel.mUserID == null) {
            viewModel.mUserID =
                viewModel.mUserInfoDao.queryUserInfo(true)?.uid
        }
        // Zero or negative counts as unset.
        if (viewModel.homeID <= 0) {
            // 从数据库获取当前选中家庭homeId
            viewModel.homeID = DbManager.getDb().userHomeDao().getHomeIdBySelect(true)
        }
        // 从数据库获取当前选中设备
        val currentDevice = viewModel.mDeviceDao.getSelectDevice(
            viewModel.mUserID ?: "",
            viewModel.homeID,
            true
        )
        // With no selected device, the id "-1" is queried. With no stored row, a default bean is
        // emitted, so the collector always receives a value.
        val talkModeSettings = viewModel.mDeviceSettingsDao.queryDeviceSettings(
            currentDevice?.devId ?: "-1", DeviceSettingsCommon.TALK_MODE
        ) ?: DeviceSettingsBean()

        collector.emit(talkModeSettings)
    }
}
