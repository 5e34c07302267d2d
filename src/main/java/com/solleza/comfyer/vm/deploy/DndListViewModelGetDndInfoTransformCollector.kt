/*
 * Maps each Int trigger to one SDK do-not-disturb status request. The coroutine suspends until
 * getBoolCallback resumes it, and then the resulting status bean is emitted to collector; the
 * trigger value itself is unused.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

fun DndListViewModel.flowTransformEmit(collector: FlowCollector<ResponseBean<Any>>) = FlowCollector<Int>{
    // 处理收集到的值
    collector.emit(
        suspendCancellableCoroutine {cancellableContinuation->
            PersonalMessageCore.newThingSmartMessageSettingCore().getNoDisturbStatus(
                getBoolCallback(cancellableContinuation)
            )
        }
    )
}
