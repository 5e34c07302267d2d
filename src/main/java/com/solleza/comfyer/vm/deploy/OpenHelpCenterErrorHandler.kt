/*
 * Catch handler that replaces any failure with a response whose status is -1. It writes that
 * response straight to the view model instead of emitting downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * catch 块：写入失败结果。
 */
internal class OpenHelpCenterErrorHandler(
    private val model: DeviceSettingViewModel,
) : suspend (FlowCollector<ResponseBean<String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) {
        model.openHelpCenterResult.value = ResponseBean<String>().apply { status = -1 }
    }
}
