/*
 * This is the start handler for the remove-bind flow. It raises a show-dialog request tagged
 * removeBindDevice, the same tag the completion handler dismisses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class RemoveBindDeviceStart(private val viewModel: DevicePumpSettingViewModel) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean(flag = "removeBindDevice")

    }
}
