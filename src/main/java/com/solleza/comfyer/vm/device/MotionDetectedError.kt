/*
 * Turns a motion-detection failure into a ResponseBean with status -1 in
 * changeMotionDetectedResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

private fun DeviceLivePanelViewModel.onMotionDetectedError(e: Throwable) {
    changeMotionDetectedResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
