package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Step one of alterDevName flow: transforms upstream values into the rename result. */
internal class AlterDevNameFlowOne(
    private val source: Flow<ResponseBean<String>>,
    private val deviceId: String,
    private val alterName: String,
) {
    /**
     * Values reach the caller only through AlterDevNameInner; this class adds no buffering, so
     * each upstream emit suspends until the inner collector returns.
     */
    suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        source.collect(AlterDevNameInner(collector, deviceId, alterName))
    }
}
