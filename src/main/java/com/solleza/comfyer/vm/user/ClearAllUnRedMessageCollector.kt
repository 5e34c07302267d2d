/*
 * For each upstream value, waits one second, then starts a mark-all-read request for notification
 * messages and sends the listener's result downstream in place of the incoming value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 清空全部未读
 */
class ClearAllUnRedMessageCollector(private val collector: FlowCollector<ResponseBean<Any>>) :
    FlowCollector<ResponseBean<Any?>> {
    override suspend fun emit(value: ResponseBean<Any?>) {
        // This pause comes first, so each result reaches the downstream collector at least one
        // second after its value arrives.
        delay(1000L)
        collector.emit(
            suspendCancellableCoroutine { c ->
                val type = MessageType.MSG_NOTIFY
                LogUtils.e("clearUnRedMessage-> type=${type.value}")

                // The listener resumes this suspended block with a status -1 or 200 bean.
                val messageListener = ClearUnRedMessageResultListener(c)
                PersonalMessageCore.newThingSmartMessageCore().readAllMessage(type.value, messageListener)
            }
        )
    }
}
