/*
 * Turns each upstream Int into one ResponseBean<Boolean> for the overall push switch. When isOpen
 * is false it emits a local success; otherwise it waits for the SDK result. The Int itself is
 * never read.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushStatusOpenCollector<T> constructor(private val collector: FlowCollector<ResponseBean<Boolean>>, private val isOpen: Boolean) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (!isOpen) {
            // 关闭时不调用 SDK，直接返回成功结果
            collector.emit(ResponseBean<Boolean>().apply {
                this.status=200
                this.data= true
            })
        } else {
            // Suspends until the continuation handed to SetPushStatusCallback is resumed. If the
            // collecting coroutine is cancelled, the wait ends with cancellation.
            collector.emit(suspendCancellableCoroutine<ResponseBean<Boolean>> {
                ThingHomeSdk.getPushInstance().setPushStatus(true, SetPushStatusCallback(it))
            })
        }
    }
}
