/*
 * onStart hook for updateCategoryTimerStatus: it posts a LoadingChangeBean to the model's
 * loadingChange.showDialog. The flag "updateCategoryTimerStatus" ties this dialog request to this
 * operation.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * updateCategoryTimerStatus 的 onStart
 */
internal suspend fun FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>.updateCategoryTimerStatusLoading(
    model: TimingListViewModel,
) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "updateCategoryTimerStatus"
    }
}
