/*
 * Last stage of stopTalkFlow: each stop result reaching it is written unchanged to the view
 * model's stopTalkResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class StopTalkResultCollector(
    private val viewModel: DeviceLivePanelViewModel,
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {

        viewModel
            .stopTalkResult
            .value = value

    }

}
