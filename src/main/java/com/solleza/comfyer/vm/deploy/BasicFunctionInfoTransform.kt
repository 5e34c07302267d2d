/*
 * Wraps an upstream flow so that collecting it fetches firmware upgrade info once per upstream
 * value and emits each response to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 基本功能信息 Flow 的变换器，负责在上游发出信号时获取设备 OTA 固件升级信息。
 */
class BasicFunctionInfoTransform(
    private val flow: Flow<Any>,
    private val model: DeviceSettingViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        flow.collect(BasicFunctionInfoCollector(collector, model))
    }
}
