/*
 * Runs one message deletion as a chain of flows. An upstream built from deleteMessageFlow runs on
 * IO, and DeleteMessageTransform turns its emissions into SDK delete calls on Main. The results
 * then reach the view model through DeleteMessageResultCollector.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class DeleteMessageWithTypeBlock(
    private val msgType: Int,
    private val mIds: List<String>,
    private val mSrcIds: List<String>,
    private val signSelect: Boolean,
    private val model: MessageCenterViewModel
) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        val upstream = flow<Int>(deleteMessageFlow()).flowOn(
            Dispatchers.IO
        )
        // onStart and onCompletion wrap the whole collection. catch sees only errors thrown above
        // it in the chain, not errors thrown by the final collector.
        flow(DeleteMessageTransform(upstream, msgType, mIds, mSrcIds, signSelect))
            .flowOn(Dispatchers.Main)
            .catch(deleteMessageErrorHandler(model))
            .onStart(deleteMessageStartHandler(model, msgType))
            .onCompletion(deleteMessageCompletionHandler(model, msgType))
            .collect(DeleteMessageResultCollector<Any>(model))
    }
}
