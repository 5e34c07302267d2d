/*
 * Turns each upstream value into a fresh fetch of the do-not-disturb list and forwards that result
 * downstream; the incoming value is cast but otherwise ignored.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NoDisturbListCollector(
    private val collector: FlowCollector<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val position = value as ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>
        // Suspends until NoDisturbListCallback resumes cont, so results go downstream in upstream
        // order and cancelling the collecting coroutine also ends the wait.
        val bean = suspendCancellableCoroutine<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>> { cont ->
            PersonalMessageCore.newThingSmartMessageSettingCore()
                .getNodisturbList(NoDisturbListCallback(cont))
        }
        collector.emit(bean)
    }
}
