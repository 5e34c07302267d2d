/*
 * Shows the loading dialog tagged changeScreenFlip by assigning value directly, unlike the dismiss
 * handler, which posts.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 显示 Loading 处理
 */
internal class ShowLoadingHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    suspend fun handle() {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { this.flag = "changeScreenFlip" }
    }
}
