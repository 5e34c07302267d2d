/*
 * Adapts the SDK's Boolean callback to a suspended coroutine: the fetched do-not-disturb flag goes
 * to dndSwitch, while the continuation only learns of success or failure.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 设备免打扰开关
 */
fun DndListViewModel.getBoolCallback(
    continuation: CancellableContinuation<ResponseBean<Any>>
) = object : IThingDataCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   $result  ")
        // The result may be null and is posted as is.
        dndSwitch.postValue(
            ResponseBean<Boolean>(status = 200, data =result )
        )
        continuation.safeResume(
            ResponseBean<Any>(status = 200)
        )
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("$errorCode  $errorMessage")
        // The error code and message reach only the log; the exception carries empty strings.
        continuation.resumeWithException(
            TuyaErrorException("", "")
        )
    }
}
