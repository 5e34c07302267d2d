/*
 * Replaces the offline reminder result with a failure bean when the flow throws.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 离线提醒状态 Flow 的异常处理
 */
class OfflineReminderErrorHandler(private val model: DeviceSettingViewModel) {
    /**
     * The exception is not recorded; only status -1 reaches the model.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {
        model.getOfflineReminderStatusResult.value = ResponseBean<Boolean>().apply { status = -1 }
    }
}
