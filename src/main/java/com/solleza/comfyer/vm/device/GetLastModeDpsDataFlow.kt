/*
 * Flow body that asks the service's current device for the dp named in the dps holder, suspends
 * until GetLastModeDpsDataCallback resumes, then emits that single bean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class GetLastModeDpsDataFlow(private val model: PumpDeviceControlViewModel, private val dps: Ref.ObjectRef<String>) {

    suspend operator fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        // Because dps is an ObjectRef, the id read is whatever the holder holds when invoke runs.
        flowCollector.emit(
                suspendCancellableCoroutine {
                    (model.mAppService!!.getDevice())?.getDp(dps.element, GetLastModeDpsDataCallback(it))
                })
    }
}
