/*
 * Runs when the by-date playback query starts, showing the view model's loading dialog with a
 * LoadingChangeBean whose flag names that query.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.flow.FlowCollector

internal class ByDateLoadingHandler(private val model: CameraPlaybackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Pair<String, MonthDays>>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "queryPlaybackByDate" }
    }
}
