/*
 * Handles a failure only by posting a LoadingChangeBean flagged updateCategoryTimerStatus to the
 * view model's dismissDialog.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateCategoryTimerStatusError(val model: TimingListViewModel): suspend (FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>,
    Throwable
)-> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>,
        e: Throwable
    ) {
        // Neither the collector nor the throwable is used, so nothing is emitted downstream and
        // the error is dropped.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "updateCategoryTimerStatus"
        })
    }
}
