/*
 * Wraps a flow of home-list responses so that invoking it with a Long collector runs each response
 * through UserBindDeviceSelectCollector, which emits the chosen home id or 0L.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceSelectTransform(
    private val thisTransform: Flow<ResponseBean<List<HomeBean>>>,
    private val model: ProductListViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Long>) {
        // The same model is passed on, so the collector's selectHomeId updates are visible to
        // later stages.
        thisTransform.collect(UserBindDeviceSelectCollector(collector,model))
    }

}
