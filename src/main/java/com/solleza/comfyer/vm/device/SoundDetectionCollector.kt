/*
 * Copies each sound-detection response into changeSoundDetectionResult, the same holder that
 * reportSoundDetectionFailure writes its status -1 bean to.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SoundDetectionCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeSoundDetectionResult.value = value
    }
}
