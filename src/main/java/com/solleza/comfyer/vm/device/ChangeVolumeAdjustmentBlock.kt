/*
 * Runs the volume change as one flow chain: the source runs on IO, its transform on Main, and the
 * chain fails if no value arrives within AppConfig.FLOW_TIMEOUT.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout

/**
 *define:音量调整
 */
internal suspend inline fun DeviceLivePanelViewModel.changeVolumeAdjustmentBody(
    showLoading : Boolean ,value : Int
) {
    // catch sits above onStart and onCompletion, so it handles failures from the source, transform
    // and timeout but not from those hooks.
    changeVolumeAdjustmentFlow(showLoading).flowOn(Dispatchers.IO)
        .changeVolumeAdjustmentTransform(this@changeVolumeAdjustmentBody, value).flowOn(
            Dispatchers.Main
        )
        .timeout(AppConfig.FLOW_TIMEOUT)
        .catch { this@changeVolumeAdjustmentBody.changeVolumeAdjustmentError(it) }
        .onStart { this@changeVolumeAdjustmentBody.changeVolumeAdjustmentStart(showLoading) }
        .onCompletion { this@changeVolumeAdjustmentBody.changeVolumeAdjustmentCompletion(showLoading) }
        .collect { this@changeVolumeAdjustmentBody.changeVolumeAdjustmentCollector() }
}
