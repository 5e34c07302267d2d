/*
 * Adapts the SDK's list callback to a suspended coroutine: the do-not-disturb list goes to
 * dndListResult, and the continuation resumes with a bare status 200 or with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO

import java.util.ArrayList

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 设备免打扰列表
 */
fun DndListViewModel.getListCallback(
    continuation: CancellableContinuation<ResponseBean<Any>>,
) = object : IThingDataCallback<ArrayList<DeviceAlarmNotDisturbVO>> {

    override fun onSuccess(result: ArrayList<DeviceAlarmNotDisturbVO>?) {
        LogUtils.e("changePushStatus   $result  ")
        // A null list is posted unchanged inside the status 200 result.
        dndListResult.postValue(
            ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>(status = 200, data = result)
        )
        continuation.safeResume(
            ResponseBean<Any>(status = 200)
        )
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("$errorCode  $errorMessage")
        // The error code and message are only logged; the thrown exception holds empty strings.
        continuation.resumeWithException(
            TuyaErrorException("", "")
        )
    }
}
