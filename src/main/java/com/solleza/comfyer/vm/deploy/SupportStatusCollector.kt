/*
 * Records each support-status response in the view model and passes it downstream only when its
 * data is true.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.DataErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SupportStatusCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val viewModel: DeviceSettingViewModel
) : FlowCollector<Any> {
    override suspend fun emit(it: Any) {
        val value = it as ResponseBean<Boolean>
        // Null data is stored as false.
        viewModel.getOfflineReminderSupportStatusResult.value = value.data ?: false
        if (value.data == true) {
            collector.emit(value)
        } else {
            // False or null data aborts the flow with an error instead of emitting.
            throw DataErrorException()
        }
    }
}
