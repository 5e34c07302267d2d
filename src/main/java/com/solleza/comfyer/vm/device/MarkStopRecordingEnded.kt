/*
 * Clears the view model's isStopRecording flag, after logging a dotted marker line at error level.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils

internal fun markStopRecordingEnded(model: CameraPlaybackViewModel) {
    LogUtils.e(".............................................stopRecordClick..........................................")
    model.isStopRecording = false
}
