/*
 * Publishes the basic_osd switch once for every upstream value, suspending until the publish
 * callback answers, then forwards that response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeTimeWatermarkCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val model: BasicFunctionsViewModel,
    private val isOn: Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // The coroutine resumes only when the PublishDpsCallback wrapping cont resumes it. A null
        // mAppService throws here.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            model.mAppService!!.publishDps(
                "basic_osd",
                isOn,
                PublishDpsCallback(cont)
            )
        }
        downstream.emit(result)
    }
}
