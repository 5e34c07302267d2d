/*
 * Terminal collector for the lullaby pipeline that writes every received response straight to the
 * view model's playOrStopLullabyResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放或停止哄睡 -结果响应
 */
class PlayOrStopLullabyResultCollector(
    private val model: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(bean: ResponseBean<Any>) {
        model.playOrStopLullabyResult.value = bean
    }
}
