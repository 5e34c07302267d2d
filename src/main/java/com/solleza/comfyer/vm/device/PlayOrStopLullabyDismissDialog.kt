/*
 * Hides the lullaby loading dialog; the collector and throwable parameters are unused.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放或停止哄睡
 */
class PlayOrStopLullabyDismissDialog(
    private val model: DeviceLivePanelViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable?
    ) {
        // The flag matches PlayOrStopLullabyShowDialog; postValue allows calling from a background
        // thread.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "playOrStopLullaby" })
    }
}
