/*
 * Handles a failure in the remove-bind flow by logging the throwable's message and setting the
 * view model's removal result to a response with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class RemoveBindDeviceCatch(private val viewModel: DevicePumpSettingViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        LogUtils.e("removeBindDevice  -> catch = ${e.message} ")
        viewModel.userRemoveDevice.value = ResponseBean(status = -1)
    }
}
