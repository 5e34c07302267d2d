/*
 * Opens the loading dialog for a move-tracking change by giving the view model a show request
 * flagged "changeScreenFlip". ChangeMoveTrackingAlarmDismissHandler uses the same flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动追踪告警: 显示加载对话框处理
 */
internal class ChangeMoveTrackingAlarmShowHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        val showBean = LoadingChangeBean().apply {
            flag = "changeScreenFlip"
        }
        // Assigned directly through value, while the dismiss handlers call postValue.
        viewModel.loadingChange.showDialog.value = showBean
    }
}
