/*
 * Wraps the start and completion steps of the message-list flow as function objects, in the shapes
 * that Flow's onStart and onCompletion take. Each object keeps showLoading, the view model and the
 * message type, and hands them, with the collector, to messageListStart or messageListCompletion.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.FlowCollector

/** Start and end steps of [RequestMessageListByTypeBlock]: the list's loading dialog. */
internal class MessageListStartHandler(
    private val showLoading: Boolean, private val viewModel: MessageCenterViewModel, private val msgType: MessageType
) : suspend (FlowCollector<ResponseBean<MessageListBean>>) -> Unit {
    /**
     * Forwards the stored arguments; messageListStart decides what is shown or emitted.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<MessageListBean>>) =
        collector.messageListStart(showLoading, viewModel, msgType)
}

internal class MessageListCompletionHandler(
    private val showLoading: Boolean, private val viewModel: MessageCenterViewModel, private val msgType: MessageType
) : suspend (FlowCollector<ResponseBean<MessageListBean>>, Throwable?) -> Unit {
    /**
     * cause is null after a normal end and set after a failure or cancellation, and it is passed
     * on unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<MessageListBean>>, cause: Throwable?) =
        collector.messageListCompletion(showLoading, viewModel, msgType, cause)
}
