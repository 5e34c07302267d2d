/*
 * Publishes status -1, a code no callback result uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

fun CameraPlaybackViewModel.postStartPlayBackError() {
    startPlayBackResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
