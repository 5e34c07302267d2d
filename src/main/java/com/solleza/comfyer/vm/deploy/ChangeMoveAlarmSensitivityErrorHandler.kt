/*
 * Ignores the collector and the exception, and sets changeMoveAlarmSensitivityResult to a
 * ResponseBean with status -1, unlike the status 200 used for success.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private data class ChangeMoveAlarmSensitivityErrorHandler(private val viewModel: DetectionAlarmViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        viewModel.changeMoveAlarmSensitivityResult.value = ResponseBean<Any>().apply {
            status = -1
        }
    }
}
