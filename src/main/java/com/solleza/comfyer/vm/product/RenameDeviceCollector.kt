/*
 * Turns each position from an upstream flow into an SDK rename of one device and passes the
 * callback's result on to the wrapped collector. emit suspends until AlterNameCallback, which gets
 * the continuation, the position and the new name, resumes it.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that calls
 * ThingHomeSdk.newDeviceInstance(deviceId).renameDevice(...) for each received
 * position and emits the resulting ResponseBean downstream.
 */
internal class RenameDeviceCollector(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val deviceId: String,
    private val alterName: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a Number fails this cast, and the exception travels up the flow.
        val position = (value as Number).toInt()
        val result = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.newDeviceInstance(deviceId)
                .renameDevice(alterName, AlterNameCallback(continuation, position, alterName))
        }
        collector.emit(result)
    }
}
