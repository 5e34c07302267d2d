/*
 * Takes a flow collector and the thrown error, reads neither, and posts a dismiss request tagged
 * "changeMotionDetectionAlarm" to the view model's loading state.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private data class ChangeMotionDetectionAlarmDismissLoading(private val viewModel: DetectionAlarmViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            // This is the same flag the show step sets.
            flag = "changeMotionDetectionAlarm"
        })
    }
}
