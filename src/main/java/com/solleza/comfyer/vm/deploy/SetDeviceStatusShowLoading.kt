/*
 * Shows the loading dialog tagged "setDeviceStatus", the same flag SetDeviceStatusDismissLoading
 * posts, and ignores the collector argument.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SetDeviceStatusShowLoading(
    private val viewModel: MsgNotificationSettingViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        // Unlike the dismiss step, this assigns the value directly rather than posting it.
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "setDeviceStatus" }
    }
}
