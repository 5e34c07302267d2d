/*
 * Marks a failed sound-detection change by posting a bean with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

fun DeviceLivePanelViewModel.reportSoundDetectionFailure() {
    changeSoundDetectionResult.value = ResponseBean<Any>().apply { status = -1 }
}
