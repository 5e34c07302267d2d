/*
 * Invokable stage that passes every server response of the upstream flow to a new
 * UserBindDeviceMergeCollector. That collector reads and rewrites the stored device list through
 * the view model's DAO before it emits.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceMergeTransform(
    private val thisTransform: Flow<ResponseBean<ArrayList<UserDeviceBean>>>,
    private val model: ProductListViewModel,
) {
    /**
     * Collects the server response and emits a merged device list, or null when the response
     * status is not 200.
     */
    suspend operator fun invoke(collector: FlowCollector<ArrayList<UserDeviceBean>?>) {
        thisTransform.collect(UserBindDeviceMergeCollector(collector, model))
    }
}
