/*
 * Shows the loading dialog for the motion-detection alarm change by setting the view model's
 * showDialog value; the collector argument is not read.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private data class ChangeMotionDetectionAlarmShowLoading(private val viewModel: DetectionAlarmViewModel) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Uses the same flag that the dismiss step posts.
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "changeMotionDetectionAlarm" }
    }

}
