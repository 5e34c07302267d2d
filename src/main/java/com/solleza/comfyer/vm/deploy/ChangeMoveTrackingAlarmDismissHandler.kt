/*
 * Closes the loading dialog after a move-tracking change fails by posting a dismiss request. The
 * collector and the throwable are accepted but never read.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动追踪告警: 关闭加载对话框处理
 */
internal class ChangeMoveTrackingAlarmDismissHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>, 
        e: Throwable
    ) {
        val dismissBean = LoadingChangeBean().apply {
            flag = "changeScreenFlip"
        }
        // Uses the same "changeScreenFlip" flag that ChangeMoveTrackingAlarmShowHandler sets when
        // it opens the dialog.
        viewModel.loadingChange.dismissDialog.postValue(dismissBean)
    }
}
