/*
 * Turns each upstream Int into one no-disturb status request and forwards that request's response
 * downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class NoDisturbStatusCollector(val collector: FlowCollector<ResponseBean<Any>>, val viewModel: MsgNotificationSettingViewModel): FlowCollector<Int> {

    /**
     * The value itself is ignored. emit suspends until NoDisturbStatusCallback resumes the
     * continuation, so requests run one at a time and results keep the upstream order.
     */
    override suspend fun emit(value: Int) {
        suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            PersonalMessageCore.newThingSmartMessageSettingCore()
                .getNoDisturbStatus(NoDisturbStatusCallback(continuation, viewModel))
        }.let {
            collector.emit(it)
        }
    }

}
