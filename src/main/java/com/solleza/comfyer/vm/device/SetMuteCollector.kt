/*
 * Final collector of the mute flow, storing each response as it is in model.setMuteResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteCollector(
    private val model: CameraPlaybackViewModel
) : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        model.setMuteResult.value = value
    }
}
