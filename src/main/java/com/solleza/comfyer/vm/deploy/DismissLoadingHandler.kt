/*
 * Hides the loading dialog tagged changeScreenFlip by posting a new LoadingChangeBean to the view
 * model's dismissDialog.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 关闭 Loading 处理
 */
internal class DismissLoadingHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    suspend fun handle() {
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply { this.flag = "changeScreenFlip" }
        )
    }
}
