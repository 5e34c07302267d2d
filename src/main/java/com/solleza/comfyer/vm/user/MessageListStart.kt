/*
 * Shows the loading dialog before a message list flow starts, when requested. Its flag joins a
 * fixed prefix with the message type, matching the flag messageListCompletion dismisses.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<MessageListBean>>.messageListStart(showLoading: Boolean, viewModel: MessageCenterViewModel, msgType: MessageType) {
    if (showLoading) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "getMessageCenterList${msgType}"
        }
    }
}
