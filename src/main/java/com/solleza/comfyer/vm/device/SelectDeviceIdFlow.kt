/*
 * Resolves the selected device id for the current user and home, then emits it to the caller's
 * collector, or emits an empty string if no device is found.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.flow.FlowCollector

class SelectDeviceIdFlow(private val model: MessageVideoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val uid = model.userInfoDao.queryUserInfo(true)?.uid
        // homeID 未设置时，从数据库读取当前选中的家庭
        if (model.homeID <= 0)
            // This writes the home id back to the model, so later calls skip the lookup.
            model.homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
        model.userDeviceDao.getSelectDevice(uid ?: "", model.homeID, true)?.devId
            .let {
                collector.emit(it ?: "")
            }
    }
}
