package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Publish the loading-dialog event when the delete flow starts.
 */
internal fun DeviceLiveMessageListViewModel.showDeleteLoading(msgType: Int) {
    // The flag embeds the message type, e.g. type 1 gives "deleteMessageWithType1", so each type's
    // dialog can be told apart.
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "deleteMessageWithType$msgType"
    }
}
