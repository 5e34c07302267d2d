package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean

/**
 * Publish a failed delete result when the delete flow throws.
 */
internal fun DeviceLiveMessageListViewModel.onDeleteMessageError() {
    // Uses the same -1 status as the SDK error callback, so observers handle both failures alike.
    delMessageResult.value = ResponseBean<DelResultBean>().apply { status = -1 }
}
