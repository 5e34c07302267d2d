/*
 * Runs one paged message-list request as a flow pipeline. MessageListDelayFlow triggers it,
 * MessageListCollector turns each value into a request, and MessageListSink receives the results,
 * while start, completion and error handlers update the view model around the run.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RequestMessageListByTypeBlock(
    private val showLoading: Boolean,
    private val offset: Int,
    private val limit: Int,
    private val msgType: MessageType,
    private val viewModel: MessageCenterViewModel
) {

    suspend fun run() {
        flow(MessageListDelayFlow(showLoading))
            .flowOn(Dispatchers.IO)
            // Each upstream value triggers one paged message request.
            .let { upstream ->
                flow<ResponseBean<MessageListBean>> {
                    upstream.collect(MessageListCollector(this, offset, limit, msgType))
                }
            }
            .flowOn(Dispatchers.Main)
            .catch(MessageListErrorHandler(viewModel))
            .onStart(MessageListStartHandler(showLoading, viewModel, msgType))
            .onCompletion(MessageListCompletionHandler(showLoading, viewModel, msgType))
            .collect(MessageListSink(viewModel))
    }
}
