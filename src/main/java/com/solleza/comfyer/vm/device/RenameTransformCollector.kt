/*
 * For each trigger value, creates a device instance for deviceID, asks the SDK to rename it,
 * suspends until RenameResultCallback resumes, and then forwards the response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RenameTransformCollector(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val deviceID: String,
    private val alterName: String,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The trigger value is unused. The coroutine resumes only through the callback, so emit
        // stays suspended until the SDK answers or the coroutine is cancelled.
        val result = suspendCancellableCoroutine<ResponseBean<String>> { cont ->
            val mThingSmartDevice = ThingHomeSdk.newDeviceInstance(deviceID)
            mThingSmartDevice.renameDevice(alterName, RenameResultCallback(cont, alterName))
        }
        // An error resumption throws before this line, so only successful responses reach the
        // downstream collector.
        collector.emit(result)
    }
}
