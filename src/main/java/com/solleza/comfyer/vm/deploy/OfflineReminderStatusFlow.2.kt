/*
 * Suspends the collecting coroutine until the device SDK reports whether offline reminders are
 * enabled for devId, then emits that answer as a status-200 ResponseBean<Boolean>. The request
 * goes through model.mAppService and its device, so both must be non-null when the flow runs, or a
 * NullPointerException is thrown. An SDK error resumes with a TuyaErrorException, which propagates
 * through the flow instead of being emitted.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.IsSupportOffLineBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * FlowAction that gets offline reminder support status via suspendCancellableCoroutine.
 */
internal class OfflineReminderStatusFlow(
    private val model: DeviceSettingViewModel,
    private val devId: String
) : suspend FlowCollector<ResponseBean<Boolean>>.() -> Unit {
    override suspend fun FlowCollector<ResponseBean<Boolean>>.invoke() {
        val result: ResponseBean<Boolean> = suspendCancellableCoroutine { continuation ->
            val appService = model.mAppService!!
            val device = appService.device!!
            val callback = object : IThingResultCallback<IsSupportOffLineBean> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(TuyaErrorException("", ""))
                }
                override fun onSuccess(result: IsSupportOffLineBean) {
                    val responseBean = ResponseBean<Boolean>()
                    responseBean.status = 200
                    // data carries the bean's isOfflineReminder flag.
                    responseBean.data = result.isOfflineReminder
                    safeResume(continuation, responseBean)
                }
            }
            device.getOfflineReminderSupportStatus(devId, callback)
        }
        // This runs only after the callback resumes the coroutine, so each collection emits at
        // most one value.
        emit(result)
    }
}
