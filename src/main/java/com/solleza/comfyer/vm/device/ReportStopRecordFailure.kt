/*
 * Posts a failure bean with status -1 to stopRecordClickResult through postValue rather than
 * direct assignment.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun reportStopRecordFailure(model: CameraPlaybackViewModel) {
    model.stopRecordClickResult.postValue(ResponseBean<Any>().apply { status = -1 })
}
