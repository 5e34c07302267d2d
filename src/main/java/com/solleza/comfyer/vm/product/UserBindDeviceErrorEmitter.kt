/*
 * Flow body that emits the given response once, unchanged; the mapper uses it for responses whose
 * status is not 200.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserBindDeviceErrorEmitter(
    private val bean: ResponseBean<ArrayList<UserDeviceBean>>,
) : suspend (FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>) {
        collector.emit(bean)
    }
}
