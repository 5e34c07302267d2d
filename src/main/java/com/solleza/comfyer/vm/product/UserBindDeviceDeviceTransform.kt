/*
 * Used as an invokable block: calling it with a downstream collector collects the home-id flow
 * into a UserBindDeviceDeviceCollector that holds that collector and the view model.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each home id of the upstream flow to UserBindDeviceDeviceCollector with the view model,
 * which answers the devices of that home.
 */
class UserBindDeviceDeviceTransform(private val thisTransform: Flow<Long>, private val model: ProductListViewModel) {
   suspend operator fun invoke(collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>){
        thisTransform.collect(UserBindDeviceDeviceCollector(collector,model))
    }
}
