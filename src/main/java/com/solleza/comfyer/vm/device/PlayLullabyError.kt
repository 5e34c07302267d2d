/*
 * Turns a lullaby playback failure into a ResponseBean with status -1 in changePlayLullabyResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLivePanelViewModel.onPlayLullabyError(e: Throwable) {
    changePlayLullabyResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
