/*
 * For each upstream value, requires a Number, asks a newly created message core for the push
 * switch status of type 0, suspends until the callback resumes, and passes the result downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PushSwitchStatusCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: SystemNotificationViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The upstream value is only a numeric trigger; its content is not used.
        (value as Number).toInt()
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            val personalMessageCore = PersonalMessageCore.newThingSmartMessageCore()
            personalMessageCore.getPushSwitchStatusByType(
                0,
                PushSwitchStatusCallback(cont, model),
            )
        }
        collector.emit(result)
    }
}
