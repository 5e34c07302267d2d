/*
 * Marks a failed stop-talk by posting a bean with status -1 to stopTalkResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

internal fun stopTalkErrorHandler(
    viewModel: DeviceLivePanelViewModel,
) {
    viewModel
        .stopTalkResult
        .value = ResponseBean<Any>().apply {
        status = -1
    }

}
