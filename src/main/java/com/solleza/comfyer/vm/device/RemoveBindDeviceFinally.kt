/*
 * This is the completion handler for the remove-bind flow. On success or failure alike, it posts a
 * dismiss request tagged removeBindDevice to the view model's loading-dialog state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class RemoveBindDeviceFinally(private val viewModel: DevicePumpSettingViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable?
    ) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean(flag = "removeBindDevice"))

    }
}
