/*
 * Starts one playback per value from source and re-emits each result into the calling flow.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.collectPlayBack(
    source: Flow<Int>,
    viewModel: CameraPlaybackViewModel,
    startTime: Int,
    endTime: Int,
    playTime: Int
) {
    // Suspends until source completes.
    source.collect(
        PlayBackCollector(viewModel, startTime, endTime, playTime, this)
    )
}
