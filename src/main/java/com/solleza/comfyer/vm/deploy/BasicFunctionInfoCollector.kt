/*
 * Maps every upstream value to one firmware upgrade info request, suspends until
 * FirmwareUpgradeCallback resumes, and forwards that response to the wrapped downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 基本功能信息 Flow 的收集器，负责接收信号并获取设备 OTA 固件升级信息。
 */
class BasicFunctionInfoCollector(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val model: DeviceSettingViewModel
) : FlowCollector<Any> {

    /**
     * A non-Number value makes the cast throw ClassCastException before any request starts.
     */
    override suspend fun emit(value: Any) {
        // 上游发出的数值只作为触发信号，不参与后续处理
        (value as Number).toInt()
        val response = suspendCancellableCoroutine { continuation ->
            model.mAppService!!.otaService.getFirmwareUpgradeInfo(
                FirmwareUpgradeCallback(continuation, model)
            )
        }
        collector.emit(response as ResponseBean<Any?>)
    }
}
