/*
 * Shows the loading dialog tagged playOrStopLullaby, the same tag PlayOrStopLullabyDismissDialog
 * uses to hide it; the collector is unused and nothing is emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放或停止哄睡
 */
class PlayOrStopLullabyShowDialog(
    private val model: DeviceLivePanelViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "playOrStopLullaby" }
    }
}
