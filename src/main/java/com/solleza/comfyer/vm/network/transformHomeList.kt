/*
 * Collects the trigger flow, running one home-list query for each emitted Int and emitting each
 * response into the given collector in order.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConnectWifViewModel.transformHomeList(flow: Flow<Int>, it: FlowCollector<ResponseBean<MutableList<HomeBean>>>) {
    flow.collect(HomeListFlowCollector(it))
}
