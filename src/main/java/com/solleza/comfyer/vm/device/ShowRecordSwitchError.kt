/*
 * Marks a failed record-switch change by publishing a ResponseBean with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLivePanelViewModel.showRecordSwitchError() {
    changeLiveRecordSwitchResult.value = ResponseBean<Any>().apply { status = -1 }
}
