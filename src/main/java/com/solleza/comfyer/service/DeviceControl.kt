package com.solleza.comfyer.service

import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Commands to one device, each waiting for the device's one answer.
 */
class DeviceControl(private val device: IThingDevice) {

    /** Sends [request] and waits for the answer: status 200, or the device's error thrown. */
    suspend fun await(request: (IThingDevice, IResultCallback) -> Unit): ResponseBean<Any> =
        suspendCancellableCoroutine { cont ->
            request(device, object : IResultCallback {
                // The answer carries an empty body; only the status matters to callers.
                override fun onSuccess() = cont.safeResume(ResponseBean.success(""))
                override fun onError(code: String?, error: String?) =
                    cont.resumeWithException(TuyaErrorException(code, error))
            })
        }

    /** Publishes the data points [dps] (JSON) and waits for the answer; true when the device took them. */
    suspend fun sendCommandCallbackOnlyOne(dps: String): Boolean =
        try {
            await { d, callback -> d.publishDps(dps, callback) }
            true
        } catch (e: TuyaErrorException) {
            // Only the device's error maps to false. Any other exception, cancellation included,
            // reaches the caller.
            false
        }
}
