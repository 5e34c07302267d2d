/*
 * On a failed lullaby request, publishes a response with status -1 to the view model instead of
 * emitting anything downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放或停止哄睡
 */
class PlayOrStopLullabyErrorHandler(
    private val model: DeviceLivePanelViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        model.playOrStopLullabyResult.value = ResponseBean<Any>().apply { status = -1 }
    }
}
