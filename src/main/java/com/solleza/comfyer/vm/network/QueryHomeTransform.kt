/*
 * Wraps a flow so that collecting it sends each value through QueryHomeTransformCollector, which
 * creates a default home when a successful response has none.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询家庭转换，没有家庭数据时创建默认家庭
 */
class QueryHomeTransform<T>(
    private val flow: Flow<T>,
    private val model: ConnectWifViewModel
) {

    /**
     * Suspends until the wrapped flow finishes.
     */
    suspend fun collectTo(collector: FlowCollector<ResponseBean<List<HomeBean>>>) =
        flow.collect(QueryHomeTransformCollector(collector, model))
}
