/*
 * Stores each timer-list response in the view model's getAllTimerListResult, so every new emission
 * overwrites the previous one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateCategoryTimerStatusCollector(val model: TimingListViewModel): FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>> {
    override suspend fun emit(value: ResponseBean<ArrayList<TimingTaskBean>>) {
        model.getAllTimerListResult.value = value
    }
}
