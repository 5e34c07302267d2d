/*
 * Bridges a callback-based firmware upgrade query into a flow. For each Int received, it suspends
 * until FirmwareUpgradeInfoCallback resumes the continuation, then forwards that response to the
 * wrapped collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class BasicFunctionInfoTransformCollector(
    private val collector: FlowCollector<ResponseBean<List<UpgradeInfoBean>>>,
    private val model: DevicePumpSettingViewModel
) : FlowCollector<Int> {

    /**
     * The received value is never read. The downstream emit waits for the callback, and cancelling
     * the collecting coroutine ends that wait with a CancellationException.
     */
    override suspend fun emit(value: Int) {
        // 每个上游值都查询一次固件升级信息
        collector.emit(
            suspendCancellableCoroutine { continuation ->
                model.mAppService!!.getOTAService()!!.getFirmwareUpgradeInfo(
                    FirmwareUpgradeInfoCallback(
                        continuation
                    )
                )
            }
        )
    }

}
