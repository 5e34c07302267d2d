/*
 * Routes an upstream home-list flow through HomeListCollector. That collector stores a default
 * selection when one is missing, then forwards each response to the caller's collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeListTransform(
    private val flow: Flow<ResponseBean<MutableList<HomeBean>>>,
    private val viewModel: AddPumpDeviceListViewModel
) {
    suspend fun transform(collector: FlowCollector<ResponseBean<MutableList<HomeBean>>>) {
        flow.collect(HomeListCollector(collector, viewModel))
    }
}
