/*
 * Used as a flow builder body: invoking it collects the source flow through
 * CreateDefHomeCollector, so each home is stored locally before the response reaches the given
 * collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateDefHomeTransform(
    private val flow: Flow<ResponseBean<UserHomeBean>>,
    private val model: ProductListViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<UserHomeBean>>) {
        flow.collect(CreateDefHomeCollector(collector, model))
    }

}
