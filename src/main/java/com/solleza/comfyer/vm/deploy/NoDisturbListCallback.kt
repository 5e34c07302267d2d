/*
 * Bridges the SDK's callback for the do-not-disturb period list into a suspended coroutine. The
 * list arrives as data of a status-200 ResponseBean, and an error resumes the coroutine by
 * throwing. Each instance serves one suspendCancellableCoroutine call, since a continuation can be
 * resumed only once.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with the do-not-disturb periods as status 200, or with the cloud's error.
 */
internal class NoDisturbListCallback(
    private val continuation: CancellableContinuation<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>>
) : IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO>> {
    /**
     * A null list is passed on as null data while the status is still 200, so callers must check
     * the data and not only the status.
     */
    override fun onSuccess(result: ArrayList<DeviceAlarmNotDisturbVO>?) {
        continuation.safeResume(ResponseBean(status = 200, data = result))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // The error code and message travel inside the exception, which reaches the catch of the
        // waiting flow.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }
}
