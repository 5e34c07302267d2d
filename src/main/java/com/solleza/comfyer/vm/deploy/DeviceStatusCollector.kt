/*
 * For each upstream element, whose value is ignored, sets the offline reminder of devId to flag
 * through the view model's device service and passes the callback's response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DeviceStatusCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DeviceSettingViewModel,
    private val devId: String,
    private val flag: Boolean
) : FlowCollector<Any> {
    override suspend fun emit(it: Any) {
        // Suspends until the SDK callback delivers the response.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            viewModel.mAppService!!.device!!.setOfflineReminderStatus(
                devId,
                flag,
                `DeviceSettingViewModel$setOfflineReminderStatus$1$3$obj$1$1`(cont)
            )
        }
        // Runs only once the callback resumes, so requests go out one element at a time.
        collector.emit(result)
    }
}
