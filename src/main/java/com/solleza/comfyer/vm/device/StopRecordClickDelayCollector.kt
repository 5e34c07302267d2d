/*
 * Wraps a collector so each value is forwarded after an 800 ms pause; if the coroutine is
 * cancelled during the delay, that value is never emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StopRecordClickDelayCollector(
    private val collector: FlowCollector<ResponseBean<LocalFileBean>>
) : FlowCollector<ResponseBean<LocalFileBean>> {

    override suspend fun emit(it: ResponseBean<LocalFileBean>) {
        delay(800)
        collector.emit(it)
    }
}
