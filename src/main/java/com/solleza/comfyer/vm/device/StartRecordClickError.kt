/*
 * Marks a recording start as failed: status is set to -1, and the data holds the error code only
 * when the error is a TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

//录像失败
internal fun startRecordClickError(error: Throwable, viewModel: DeviceLivePanelViewModel) {
    viewModel.startRecordClickResult.value = ResponseBean<Any>().apply {
        status = -1
        if (error is TuyaErrorException) this.data = error.errorCode
    }
}
