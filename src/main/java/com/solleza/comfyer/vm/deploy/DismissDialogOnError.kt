package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal error handler that dismisses the dialog by posting a bean flagged requestHelpCenter.
 */
internal class DismissDialogOnError(
    private val model: DeviceSettingViewModel
) : suspend (FlowCollector<ResponseBean<String>>, Throwable) -> Unit {
    /**
     * The thrown error is not inspected or forwarded; every failure only posts the dismiss bean
     * with flag "requestHelpCenter", so nothing reaches downstream collectors.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) {
        model.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply { flag = "requestHelpCenter" }
        )
    }
}
