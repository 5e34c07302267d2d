/*
 * Clears the view model's isStartRecording flag, after logging a dotted marker line at error
 * level.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils

internal fun markStartRecordingEnded(model: CameraPlaybackViewModel) {
    LogUtils.e(".............................................startRecordClick...........................................")
    model.isStartRecording = false
}
