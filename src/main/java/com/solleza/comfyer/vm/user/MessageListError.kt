/*
 * Reports a message list failure by setting the view model's getMsgListResult to a ResponseBean
 * with status -1.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<MessageListBean>>.messageListError(viewModel: MessageCenterViewModel, e: Throwable) {
    viewModel.getMsgListResult.value = ResponseBean<MessageListBean>().apply {
        status = -1
    }
}
