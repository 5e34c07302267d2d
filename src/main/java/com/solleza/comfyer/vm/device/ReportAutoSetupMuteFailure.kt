/*
 * Publishes a ResponseBean with status -1 to autoSetupMuteResult without setting its data.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceLivePanelViewModel.reportAutoSetupMuteFailure() {
    autoSetupMuteResult.value = ResponseBean<Int>().also {
        it.status = -1
    }
}
