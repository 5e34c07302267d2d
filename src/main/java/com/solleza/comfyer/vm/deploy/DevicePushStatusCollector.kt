/*
 * A FlowCollector that ignores each emitted value and sets getDevicePushStatusResult to a new
 * ResponseBean with status 200 and no data.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class DevicePushStatusCollector(val viewModel: MsgNotificationSettingViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.getDevicePushStatusResult
            .setValue(ResponseBean<Any>().also {
                it.status = 200
            })
    }
}
