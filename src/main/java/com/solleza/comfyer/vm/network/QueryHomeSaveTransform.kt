/*
 * Wraps a flow so that collecting it sends each value through QueryHomeSaveCollector, which may
 * save homes through the model's dao before forwarding.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询家庭转换，在确保有家庭数据时，保存数据库
 */
class QueryHomeSaveTransform<T>(
    private val flow: Flow<T>,
    private val model: ConnectWifViewModel
) {

    /**
     * Suspends until the wrapped flow finishes.
     */
    suspend fun collectTo(collector: FlowCollector<ResponseBean<List<HomeBean>>>) =
        flow.collect(QueryHomeSaveCollector(collector, model))
}
