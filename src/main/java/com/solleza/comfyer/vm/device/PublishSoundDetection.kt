/*
 * Publishes the decibel_switch data point with the given flag, then emits the ResponseBean that
 * SoundDetectionCallback resumes with once the device answers.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun FlowCollector<ResponseBean<Any>>.publishSoundDetection(viewModel: DeviceLivePanelViewModel, flag: Boolean) {
    emit(suspendCancellableCoroutine { continuation ->
        viewModel.mAppService!!.publishDps("decibel_switch", flag, SoundDetectionCallback(continuation))
    })
}
