/*
 * Turns a callback-based paged message query into a flow stage. For each Int received, it suspends
 * until MessageListCallback resumes the continuation, then passes that ResponseBean downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MessageListCollector(
    private val collector: FlowCollector<ResponseBean<MessageListBean>>,
    private val offset: Int,
    private val limit: Int,
    private val msgType: MessageType
) : FlowCollector<Int> {

    /**
     * The received value is ignored, because offset, limit and msgType are fixed at construction,
     * so every emit repeats the same page query.
     */
    override suspend fun emit(value: Int) {
        val result = suspendCancellableCoroutine<ResponseBean<MessageListBean>> { continuation ->
            val messageCore = PersonalMessageCore
                .newThingSmartMessageCore()
            messageCore.requestMessageListByType(
                offset,
                limit,
                msgType,
                MessageListCallback(
                    continuation,
                    msgType.value
                )
            )
        }
        collector.emit(result)
    }
}
