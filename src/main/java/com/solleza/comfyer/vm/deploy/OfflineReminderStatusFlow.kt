/*
 * Fetches one device's offline reminder setting through the app service and emits the single
 * response to the collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 离线提醒状态信息 Flow，负责获取设备的离线提醒设置状态
 */
class OfflineReminderStatusFlow(private val model: DeviceSettingViewModel, private val devId: String) {

    suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        // Suspends until OfflineReminderCallback resumes; an SDK error is rethrown here, so
        // nothing is emitted.
        val response = suspendCancellableCoroutine { continuation ->
            model.mAppService!!.device.getOfflineReminderStatus(devId, OfflineReminderCallback(continuation))
        }
        collector.emit(response)
    }
}
