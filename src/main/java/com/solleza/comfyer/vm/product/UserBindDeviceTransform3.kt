package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream response flow so each response is handed to UserBindDeviceTransform3Collector
 * with the view model; the element type is unchanged.
 */
class UserBindDeviceTransform3(private val thisTransform: Flow<ResponseBean<ArrayList<UserDeviceBean>>>, private val model: ProductListViewModel) {
   suspend operator fun invoke(collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>){
        thisTransform.collect(UserBindDeviceTransform3Collector(collector,model))
    }
}
