/*
 * Turns each Int trigger into one push-status request. emit ignores the value and suspends until
 * the SDK callback resumes the continuation with a ResponseBean. It then passes that result to the
 * wrapped collector. The isOpen flag is fixed when the collector is built.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val isOpen: Boolean
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 通过suspendCancellableCoroutine将回调接口的写法重构，变成顺序执行的形式
        val result = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
            ThingHomeSdk.getPushInstance().setPushStatus(isOpen, SetPushStatusCallback(continuation))
        }
        collector.emit(result)
    }
}
