/*
 * Marks a failed volume adjustment by setting a response with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

private fun DeviceLivePanelViewModel.failVolumeAdjustment() {
    changeVolumeAdjustmentResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
