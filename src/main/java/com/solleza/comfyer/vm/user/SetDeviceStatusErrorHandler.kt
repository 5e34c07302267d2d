/*
 * Matches the (collector, Throwable) block taken by the catch operator. On any failure it only
 * posts a dialog-dismiss event tagged "setDeviceStatus".
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetDeviceStatusErrorHandler constructor(private val viewModel: AppMsgNotificationViewModel) :
    suspend (FlowCollector<ResponseBean<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {
        // The Throwable is neither rethrown nor emitted, so collectors receive no result bean for
        // the failure.
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply { flag = "setDeviceStatus" }
        )
    }
}
