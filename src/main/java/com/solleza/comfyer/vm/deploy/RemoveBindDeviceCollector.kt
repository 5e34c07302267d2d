/*
 * Reports success by replacing every collected response, whatever its own status, with a status
 * 200 bean on userRemoveDevice. This pairs with the -1 from onRemoveBindDeviceError.
 */
package com.solleza.comfyer.vm.deploy

import com.orhanobut.logger.Logger
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveBindDeviceCollector(val viewModel: DeviceSettingViewModel) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        Logger.w("removeBindDevice  ->collect")
        viewModel.userRemoveDevice.value = ResponseBean(status = 200)
    }
}
