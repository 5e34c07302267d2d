/*
 * Handles a failed by-date playback query by building a fresh ResponseBean with status -1 and
 * storing it in the view model's queryPlaybackByDateResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.flow.FlowCollector

internal class ByDateFailureHandler(private val model: CameraPlaybackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Pair<String, MonthDays>>>, e: Throwable) {
        val responseBean = ResponseBean<Pair<String, MonthDays>>()
        responseBean.status = -1
        model.queryPlaybackByDateResult.value = responseBean
    }
}
