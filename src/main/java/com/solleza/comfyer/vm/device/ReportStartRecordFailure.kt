/*
 * Publishes a failure bean with status -1 to startRecordClickResult by direct value assignment.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun reportStartRecordFailure(model: CameraPlaybackViewModel) {
    model.startRecordClickResult.value = ResponseBean<Any>().apply { status = -1 }
}
