/*
 * Terminal collector for message list flows; every emitted ResponseBean, success or failure, is
 * stored directly in the view model's getMsgListResult.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListSink(private val viewModel: MessageCenterViewModel) : FlowCollector<ResponseBean<MessageListBean>> {
    override suspend fun emit(value: ResponseBean<MessageListBean>) {
        viewModel.getMsgListResult.value = value
    }
}
