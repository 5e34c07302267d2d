/*
 * Marks messages of one type and source id as read through the personal message core, and turns
 * the callback result into one emitted ResponseBean. invoke suspends until
 * ReadMessageResultListener resumes it, so the collector receives the response only after the core
 * answers.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ReadMessageFlow(
    private val msgType: Int,
    private val msgSrcId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        LogUtils.e("readMessageByIds-> msgType=${msgType},msgSrcId=${msgSrcId}")
        // The listener logs the outcome and resumes this continuation with status 200 or -1.
        val response = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            PersonalMessageCore.newThingSmartMessageCore()
                .readMessageList(
                    msgType, msgSrcId,
                    ReadMessageResultListener(
                        msgType, msgSrcId, cont
                    )
                )
        }
        collector.emit(response)
    }
}
