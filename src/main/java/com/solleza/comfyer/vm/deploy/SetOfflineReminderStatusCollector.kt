/*
 * Terminal collector that stores each offline reminder response in the view model's
 * setOfflineReminderStatusResult, replacing the previous value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SetOfflineReminderStatusCollector(
    private val viewModel: DeviceSettingViewModel
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.setOfflineReminderStatusResult.value = value
    }
}
