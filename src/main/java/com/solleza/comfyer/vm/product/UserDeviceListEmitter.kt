/*
 * A flow builder body that emits one prebuilt device-list response and then completes, so an
 * already built response can be used as a single-item flow.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserDeviceListEmitter(private val response: ResponseBean<ArrayList<UserDeviceBean>>) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>) {
        collector.emit(response)
    }

}
