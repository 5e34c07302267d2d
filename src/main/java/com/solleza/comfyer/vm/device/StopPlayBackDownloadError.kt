/*
 * Sets the stop-download result to an otherwise default response with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

private fun MessageVideoViewModel.stopPlayBackDownloadError() {
    stopPlayBackDownloadResult.value = ResponseBean<Any>().also {
        it.status = -1
    }
}
