/*
 * Runs readMessageByIdsSource for a message type and source id, with start and completion hooks,
 * draining results into ReadMessageByIdsSink.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun readMessageByIds(msgType: Int, msgSrcId: String) {
    val readMessageByIdsFlow = flow {
        readMessageByIdsSource(msgType, msgSrcId)
    }.flowOn(Dispatchers.IO)
            .onStart {
                readMessageByIdsOnStart()
            }.onCompletion {
                readMessageByIdsOnCompletion(it)
            }
    readMessageByIdsFlow.collect(ReadMessageByIdsSink)
}
