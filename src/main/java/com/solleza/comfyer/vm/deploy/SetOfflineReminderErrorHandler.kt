/*
 * Handles a failure in the offline-reminder setting flow by publishing a status -1 ResponseBean to
 * model.setOfflineReminderStatusResult, so observers see the failure; nothing is emitted to the
 * collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal error handler for setOfflineReminderStatus.
 */
internal class SetOfflineReminderErrorHandler(
    private val model: DeviceSettingViewModel
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        model.setOfflineReminderStatusResult.value = ResponseBean<Any>().apply { status = -1 }
    }
}
