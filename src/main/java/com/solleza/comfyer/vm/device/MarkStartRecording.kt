/*
 * Raises the view model's isStartRecording flag, after logging a banner line at error level.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils

internal fun markStartRecording(model: CameraPlaybackViewModel) {
    LogUtils.e("=============================================startRecordClick==========================================")
    model.isStartRecording = true
}
