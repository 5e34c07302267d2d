/*
 * Logs which thread delivered the selected device id, then stores the id in the view model's
 * result.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 用于接收查询选中的设备id
 */
class SelectDeviceIdCollector constructor(val model: MessageVideoViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        LogUtils.e("thread = ${Thread.currentThread().name}")
        model.getSelectDeviceIdResult.value = value
    }
}
