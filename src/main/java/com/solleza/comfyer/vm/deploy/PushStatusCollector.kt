/*
 * Collector that writes each push-status response it receives into the view model's
 * getPushStatusResult, so the latest emission replaces the earlier one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.flow.FlowCollector

internal class PushStatusCollector(
    private val viewModel: MsgNotificationSettingViewModel,
) : FlowCollector<ResponseBean<PushStatusBean>> {
    override suspend fun emit(value: ResponseBean<PushStatusBean>) {
        viewModel.getPushStatusResult.value = value
    }
}
