/*
 * Dismisses the loading dialog when a message list flow completes, if showLoading was set. The
 * flag is built the same way as in messageListStart, from the message type.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<MessageListBean>>.messageListCompletion(showLoading: Boolean, viewModel: MessageCenterViewModel, msgType: MessageType, cause: Throwable?) {
    if (showLoading) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "getMessageCenterList${msgType}"
        })
    }
}
