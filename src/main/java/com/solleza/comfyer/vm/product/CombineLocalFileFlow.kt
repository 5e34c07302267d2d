// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow that, when collected, runs all the given local-file query flows through combineInternal.
 * The transform first runs once every flow has emitted, and runs again on each later emission.
 * Each run fills a per-flow slot array and updates the device list in place before emitting
 * response.
 */
internal class CombineLocalFileFlow(
    private val flows: Array<out Flow<ResponseBean<*>>>,
    private val response: ResponseBean<ArrayList<UserDeviceBean>>,
    private val deviceList: ArrayList<UserDeviceBean>?,
) : Flow<ResponseBean<ArrayList<UserDeviceBean>>> {
    override suspend fun collect(collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>) {
        collector.combineInternal(
            flows,
            CombineResultArrayFactory(flows),
            CombineLocalFileTransform(response, deviceList),
        )
    }
}
