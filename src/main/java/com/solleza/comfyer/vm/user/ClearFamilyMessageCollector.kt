/*
 * Turns one upstream value into a read-all request for family messages and forwards the wrapped
 * outcome downstream. The coroutine suspends until ClearUnRedMessageResultListener resumes it with
 * a ResponseBean. The downstream emit runs only after that resume.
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
 * [MessageCenterViewModel.clearAllUnRedMessage]：等待 1 秒后调用 readAllMessage 清除
 * [MessageType.MSG_FAMILY] 类型消息，再把结果 [emit] 给下游收集器。
 */
class ClearFamilyMessageCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
        val responseBean = value as ResponseBean<Any>
        // Waits 1000 ms before the request. Cancelling during this wait means the request is never
        // sent.
        delay(1000)
        val responseBean1 = suspendCancellableCoroutine { continuation ->
            LogUtils.e("clearUnRedMessage-> type=${MessageType.MSG_FAMILY.value}")
            PersonalMessageCore.newThingSmartMessageCore()
                .readAllMessage(MessageType.MSG_FAMILY.value, ClearUnRedMessageResultListener(continuation))
        }
        collector.emit(responseBean1)
    }
}
