/*
 * For each trigger value, sets do-not-disturb to isOpen through the SDK. It suspends until
 * DndSwitchCallback resumes and then forwards the result.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DndSwitchTransformCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val isOpen: Boolean
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The incoming value is ignored, and cancelling the collecting coroutine ends this wait.
        val result = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
            PersonalMessageCore.newThingSmartMessageSettingCore()
                .nodisturbSetting(isOpen, DndSwitchCallback(continuation))
        }
        collector.emit(result)
    }
}
