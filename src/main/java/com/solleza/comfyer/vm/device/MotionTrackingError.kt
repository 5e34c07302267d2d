/*
 * Turns a motion-tracking failure into a ResponseBean with status -1 in
 * changeMotionTrackingResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

private fun DeviceLivePanelViewModel.onMotionTrackingError(e: Throwable) {
    changeMotionTrackingResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
