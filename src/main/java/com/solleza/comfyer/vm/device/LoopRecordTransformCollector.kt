/*
 * Each Int received, whatever its value, publishes record_loop as isOn and forwards the SDK's
 * ResponseBean to the wrapped collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class LoopRecordTransformCollector constructor(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: DeviceLivePanelViewModel,
    private val isOn: Boolean,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // On an error callback this throws, so nothing is forwarded.
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { con->
            model.mAppService!!.publishDps(
                "record_loop",
                isOn,
                LoopRecordResultCallback(con)
            )
        }
        collector.emit(bean)
    }
}
