package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeVoiceCheckCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: DetectionAlarmViewModel,
    private val isOn: Boolean
) : FlowCollector<Int>{
    // For every upstream item, publishes the decibel switch state and forwards the device's response downstream
    override suspend fun emit(value: Int) {
        // Suspends until ChangeVoiceCheckCallback resumes it, so publishes never overlap; the
        // upstream Int value is ignored.
        val responseBean = suspendCancellableCoroutine<ResponseBean<Any>> {
            // Throws NullPointerException if mAppService is null when an item arrives.
            model.mAppService!!.publishDps("decibel_switch", isOn, ChangeVoiceCheckCallback(it))
        }
        collector.emit(responseBean)
    }
}
