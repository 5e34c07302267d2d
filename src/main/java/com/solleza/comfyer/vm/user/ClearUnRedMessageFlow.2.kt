/*
 * Marks every message of a given type as read: each type the source emits triggers readAllMessage,
 * and the coroutine suspends until the continuation handed to clearUnRedMessageCallback is resumed
 * with a ResponseBean, which is then emitted. The view-model's start, catch, completion and
 * collector hooks run around this flow.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 全部设为已读
 */
internal suspend fun MessageCenterViewModel.clearUnRedMessageFlow(type: Int) {
    // The first flowOn moves only the source to IO; the transform runs on Main because of the
    // later flowOn.
    flow<Int>(clearUnRedMessageSource(type)).flowOn(Dispatchers.IO).transform { msgType ->
        LogUtils.e("clearUnRedMessage-> type=$msgType")
        // Cancelling the collecting coroutine also cancels this wait.
        val messageCore = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            PersonalMessageCore.newThingSmartMessageCore().readAllMessage(
                msgType, clearUnRedMessageCallback(continuation)
            )
        }
        emit(messageCore)
    }.flowOn(Dispatchers.Main)
        .catch(clearUnRedMessageCatch(this))
        .onStart(clearUnRedMessageStart(this))
        .onCompletion(clearUnRedMessageFinish(this))
        .collect(clearUnRedMessageCollector(this))
}
