/*
 * Hides the loading dialog tagged "setDeviceStatus", whatever collector or cause is passed in, so
 * a null cause and a non-null cause are handled alike.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SetDeviceStatusDismissLoading(
    private val viewModel: MsgNotificationSettingViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, cause: Throwable?) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "setDeviceStatus" })
    }
}
