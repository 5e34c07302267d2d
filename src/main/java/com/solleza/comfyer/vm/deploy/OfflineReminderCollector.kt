/*
 * Flow collector that publishes each offline reminder response to the view model.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 离线提醒状态取消息回调，负责专门处理设备拉取的离线提醒状态信息
 */
class OfflineReminderCollector(private val model: DeviceSettingViewModel) : FlowCollector<ResponseBean<Boolean>> {
    /**
     * Each new value overwrites the previous result.
     */
    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.getOfflineReminderStatusResult.value = value
    }
}
