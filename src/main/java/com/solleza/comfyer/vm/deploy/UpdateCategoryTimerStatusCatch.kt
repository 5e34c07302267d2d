/*
 * Failure handler for updateCategoryTimerStatus: it does not rethrow, but posts a ResponseBean
 * with status -1 to getAllTimerListResult, where observers can see the failure.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * updateCategoryTimerStatus 的 catch
 */
internal suspend fun FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>.updateCategoryTimerStatusCatch(
    model: TimingListViewModel,
    e: Throwable,
) {
    model.getAllTimerListResult.value = ResponseBean<ArrayList<TimingTaskBean>>().apply {
        status = -1
    }
}
