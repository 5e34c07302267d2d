/*
 * Wraps an upstream flow so that invoking it with a downstream collector collects that flow
 * through UserBindDeviceHomeCollector, which turns each upstream value into one home-list query.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBindDeviceHomeTransform<T>(private val thisTransform: Flow<T>) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<List<HomeBean>>>) {
        thisTransform.collect(UserBindDeviceHomeCollector(collector))
    }

}
