/*
 * Shows the loading dialog before the on/off request starts, tagging it changePumpDeviceOffOn so
 * ChangeDeviceOffOnLoadingDismisser can hide that dialog later.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步转换 preAction 加载对话框展示器
 */
internal class ChangeDeviceOffOnLoadingShower(
    private val viewModel: PumpDeviceControlViewModel,
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "changePumpDeviceOffOn"
        }
    }
}
