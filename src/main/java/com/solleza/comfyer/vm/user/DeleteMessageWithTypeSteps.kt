/*
 * Builds the lambdas of the message-type delete flow. The source hands over to
 * deleteMessageWithTypeDelay. The start, error and completion steps each call back into
 * MessageCenterViewModel.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** The steps of [DeleteMessageWithTypeBlock], each handing on to the delete step that holds it. */
internal fun deleteMessageFlow(): suspend FlowCollector<Int>.() -> Unit = { deleteMessageWithTypeDelay() }

internal fun deleteMessageErrorHandler(model: MessageCenterViewModel):
    suspend FlowCollector<ResponseBean<DelResultBean>>.(Throwable) -> Unit = { model.deleteMessageWithTypeError() }

internal fun deleteMessageStartHandler(model: MessageCenterViewModel, msgType: Int):
    suspend FlowCollector<ResponseBean<DelResultBean>>.() -> Unit = { model.deleteMessageWithTypeStart(msgType) }

/**
 * The Throwable is ignored, so deleteMessageWithTypeFinish runs with msgType whether the delete
 * failed or succeeded.
 */
internal fun deleteMessageCompletionHandler(model: MessageCenterViewModel, msgType: Int):
    suspend FlowCollector<ResponseBean<DelResultBean>>.(Throwable?) -> Unit = { model.deleteMessageWithTypeFinish(msgType) }
