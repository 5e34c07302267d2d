/*
 * Catch handler for the message list flow. Any thrown error is replaced by a status -1
 * ResponseBean posted to getMsgListResult, and nothing is emitted through the collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户界面视图模型消息列表错误处理
 */
internal class MessageListErrorHandler(private val model: MessageCenterViewModel) : suspend (FlowCollector<ResponseBean<MessageListBean>>, Throwable)->Unit{
    override suspend fun invoke(collector: FlowCollector<ResponseBean<MessageListBean>>, t: Throwable) {
        model.getMsgListResult.value= ResponseBean<MessageListBean>().apply {
            status=-1
        }
    }
}
