/*
 * Terminal collector that writes each response into getAllTimerListResult with setValue, so
 * collection must run on the main thread.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.FlowCollector

internal class AllTimerListResultCollector(
    private val viewModel: TimingListViewModel
) : FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>> {
    override suspend fun emit(value: ResponseBean<ArrayList<TimingTaskBean>>) {
        viewModel.getAllTimerListResult.value = value
    }
}
