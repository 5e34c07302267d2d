/*
 * Turns each signal from the loading flow into one SDK call that adds the device to the room,
 * suspending until the callback answers. Success becomes a status-200 result carrying the device
 * and is forwarded downstream. Failure is thrown as an exception for the view model's catch to
 * handle.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AddDeviceToRoomTransformCollector(
    private val downstream: FlowCollector<ResponseBean<DeviceBean>>,
    private val roomId: Long,
    private val deviceBean: DeviceBean
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        suspendCancellableCoroutine<ResponseBean<DeviceBean>> { continuation ->
            ThingHomeSdk.newRoomInstance(roomId).addDevice(
                deviceBean.devId,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        // Thrown out of emit, so it ends the upstream collection and reaches the
                        // catch in the view model.
                        continuation.resumeWithException(TuyaErrorException(code, error))
                    }

                    override fun onSuccess() {
                        val result = (ResponseBean<DeviceBean>()).apply {
                            status = 200
                            data = deviceBean
                        }
                        continuation.safeResume(result)
                    }
                })
        }.let {
            // Reached only after the callback resumed with a result; the incoming Int is never
            // used.
            downstream.emit(it)
        }
    }
}
