/*
 * Routes every upstream rename result through an AlterDevNameWriter before it reaches the
 * downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Step two of alterDevName flow: persists rename when result is 200. */
internal class AlterDevNameFlowTwo(
    private val source: Flow<ResponseBean<String>>,
    private val viewModel: DeviceSettingViewModel,
    private val uid: String,
    private val deviceId: String,
    private val alterName: String,
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        // Collection suspends until the source completes; each value goes to the writer, which
        // forwards it downstream.
        source.collect(AlterDevNameWriter(collector, viewModel, uid, deviceId, alterName))
    }
}
