/*
 * Start hook that shows the loading dialog. It sets the value directly, with the flag
 * "openHelpCenter" that the dismisser later posts to hide it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart 钩子：弹出 loading。
 */
internal class OpenHelpCenterLoadingShower(
    private val model: DeviceSettingViewModel,
) : suspend (FlowCollector<ResponseBean<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "openHelpCenter" }
    }
}
