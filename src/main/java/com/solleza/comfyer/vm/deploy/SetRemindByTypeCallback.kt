/*
 * Callback that completes the suspended SDK request started by NonRepeatRemindCollector, reporting
 * success both to the view model and to the waiting coroutine.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SetRemindByTypeCallback(
    private val model: SystemNotificationViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {

    override fun onSuccess(data: Boolean?) {
        val responseBean = ResponseBean<Boolean>().apply {
            status = 200
        }
        // Two separate beans with status 200 are built: one is posted to observers, and the other
        // is returned through the continuation.
        model.setNonRepeatRemindByTypeResult.postValue(responseBean)
        val res = ResponseBean<Boolean>().apply {
            status = 200
        }
        continuation.safeResume(res)
    }

    override fun onError(code: String?, error: String?) {
        // A failure resumes the coroutine with an exception, so the downstream emit in
        // NonRepeatRemindCollector never runs.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

}
