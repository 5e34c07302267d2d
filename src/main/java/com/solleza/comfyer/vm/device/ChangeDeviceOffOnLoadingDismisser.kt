/*
 * Hides the loading dialog when the on/off flow ends, with or without an error. The error argument
 * is never read.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载对话框（正确/异常）消失
 */
internal class ChangeDeviceOffOnLoadingDismisser(
    private val viewModel: PumpDeviceControlViewModel,
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, error: Throwable?) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            // The flag is the same one ChangeDeviceOffOnLoadingShower sets, which pairs this
            // dismissal with the dialog shown before the request.
            flag = "changePumpDeviceOffOn"
        })
    }
}
