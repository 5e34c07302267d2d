/*
 * Collects the motion-message days: each emitted ResponseBean is set on the view model's
 * msgDateResult, so observers see the latest one.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MotionDaysResultCollector(private val viewModel: DeviceLiveMessageListViewModel) :
    FlowCollector<ResponseBean<List<String>>> {
    @Throws(Exception::class)
    override suspend fun emit(value: ResponseBean<List<String>>) {
        viewModel.msgDateResult.value = value
    }
}
