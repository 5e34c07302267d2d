/*
 * Writes each changePushStatus result that reaches the collector into the view model's
 * changePushStatusResult LiveData, where observers read it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for changePushStatus: emit values to viewModel.
 */
class ChangePushStatusCollector(
    private val viewModel: MsgNotificationSettingViewModel
) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(value: ResponseBean<Boolean>) {
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        viewModel.changePushStatusResult.value = value
    }
}
