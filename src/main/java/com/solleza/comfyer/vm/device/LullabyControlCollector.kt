/*
 * Each upstream value triggers one lullaby on/off command; the value itself is ignored, and only
 * the device reply is forwarded downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal class LullabyControlCollector<T>(private val collector: FlowCollector<ResponseBean<Any>>,private val model: DeviceLivePanelViewModel,private val isOn: Boolean) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Suspends until the continuation handed to LullabyControlCallback is resumed; isOn true
        // sends "1", false sends "0".
        val response = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            model.mAppService!!.publishDps("ipc_lullaby_control",if (isOn)"1" else "0",LullabyControlCallback(continuation))
        }
        collector.emit(response)
    }
}
