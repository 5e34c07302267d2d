/*
 * Turns each trigger value into one device publish: emit suspends until the SDK callback resumes
 * it, then passes the ResponseBean on to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChangeNightVisionTransformCollector(
    private val model: DeviceSettingViewModel,
    private val option: String,
    private val collector: FlowCollector<ResponseBean<Any>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The Int value is ignored. mAppService must be non-null or !! throws, and a callback
        // error is thrown out of emit.
        val r = suspendCancellableCoroutine<ResponseBean<Any>> {
            model.mAppService!!.publishDps("basic_nightvision", option, ChangeNightVisionCallback(it))
        }
        collector.emit(r)
    }
}
