/*
 * Terminal collector that writes each emitted push-status response into the view model's
 * setPushStatusByTypeResult, so the latest emission replaces earlier ones.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PushStatusResultCollector(
    private val viewModel: MsgNotificationSettingViewModel
) : FlowCollector<ResponseBean<Boolean>> {

    override suspend fun emit(value: ResponseBean<Boolean>) {
        viewModel.setPushStatusByTypeResult.value = value
    }
}
