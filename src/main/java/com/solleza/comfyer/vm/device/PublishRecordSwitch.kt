/*
 * Wraps the callback-based DPS publish in a suspend call that returns the callback's ResponseBean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine

/** 向设备发布直播录像开关 DPS */
internal suspend fun DeviceLivePanelViewModel.publishRecordSwitch(isOn: Boolean): ResponseBean<Any> {
    // Suspends until RecordSwitchCallback resumes; if mAppService is null, !! throws
    // NullPointerException.
    return suspendCancellableCoroutine { c ->
        mAppService!!.publishDps(
            "record_switch",
            isOn,
            RecordSwitchCallback(c),
        )
    }
}
