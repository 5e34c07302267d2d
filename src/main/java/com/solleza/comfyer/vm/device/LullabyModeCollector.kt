/*
 * Uses the same trigger pattern as the on/off collector, but publishes the integer mode under
 * "ipc_lullaby_mode" as a decimal string.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下发儿歌模式，并把结果发给下游
 */
internal class LullabyModeCollector<T>(private val collector: FlowCollector<ResponseBean<Any>>,private val model: DeviceLivePanelViewModel,private val mode:Int) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {

        // The downstream emit waits until the continuation passed to LullabyModeCallback is
        // resumed, so replies keep the order of their triggers.
        val response = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            model.mAppService!!.publishDps("ipc_lullaby_mode",mode.toString(),LullabyModeCallback(continuation))
        }
        collector.emit(response)
    }
}
