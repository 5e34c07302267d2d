/*
 * Turns each upstream value, expected to be a Number, into a read-all request for report messages.
 * It forwards the resulting ResponseBean to the wrapped collector. Unlike the family variant, it
 * sends the request without waiting first. Suspension ends when ClearUnRedMessageResultListener
 * resumes the continuation.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [MessageCenterViewModel.clearAllUnRedMessage]：调用 readAllMessage 清除
 * [MessageType.MSG_REPORT] 类型消息，再把结果 [emit] 给下游收集器。
 */
class ClearReportMessageCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val numberIndex = (value as Number).toInt()
        val responseBean = suspendCancellableCoroutine { continuation ->
            LogUtils.e("clearUnRedMessage-> type=MSG_REPORT")
            PersonalMessageCore.newThingSmartMessageCore()
                .readAllMessage(MessageType.MSG_REPORT.value, ClearUnRedMessageResultListener(continuation))
        }
        // Failures are emitted too, so downstream must check status.
        collector.emit(responseBean)
    }
}
