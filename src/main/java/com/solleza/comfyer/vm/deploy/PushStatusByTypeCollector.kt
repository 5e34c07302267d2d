/*
 * Writes each collected ResponseBean straight into the view model's getPushStatusByTypeResult, so
 * observers see the most recent value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PushStatusByTypeCollector(
    private val viewModel: MsgNotificationSettingViewModel
) : FlowCollector<ResponseBean<Boolean>> {

    override suspend fun emit(value: ResponseBean<Boolean>) {
        viewModel.getPushStatusByTypeResult.value = value
    }
}
