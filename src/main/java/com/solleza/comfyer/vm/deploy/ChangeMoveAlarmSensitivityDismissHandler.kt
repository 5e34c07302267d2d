/*
 * Closes the loading dialog once the motion-sensitivity change ends in error by posting a dismiss
 * request to the view model. The collector and the throwable are accepted but never read.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动告警敏感度: 关闭加载对话框处理
 */
internal class ChangeMoveAlarmSensitivityDismissHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>, 
        e: Throwable
    ) {
        val dismissBean = LoadingChangeBean().apply {
            flag = "changeCameraCalibration"
        }
        // The dismiss is sent with postValue rather than a direct value assignment.
        viewModel.loadingChange.dismissDialog.postValue(dismissBean)
    }
}
