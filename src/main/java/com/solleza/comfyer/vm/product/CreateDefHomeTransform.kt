/*
 * Flow body that collects the Int trigger flow and uses CreateDefHomeTransformCollector to turn
 * each Int into a default-home creation, whose response goes to the given collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateDefHomeTransform(private val flow: Flow<Int>, private val viewModel: ProductListViewModel) :
    suspend (FlowCollector<ResponseBean<UserHomeBean?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<UserHomeBean?>>) {
        flow.collect(CreateDefHomeTransformCollector(collector,viewModel))
    }

}
