/*
 * Collects the given flow into the downstream collector through StopRecordClickDelayCollector, so
 * each item arrives 800 ms late; invoke returns once the source completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopRecordClickTransform(private val flow: Flow<ResponseBean<LocalFileBean>>) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<LocalFileBean>>) {
        flow.collect(StopRecordClickDelayCollector(collector))
    }

}
