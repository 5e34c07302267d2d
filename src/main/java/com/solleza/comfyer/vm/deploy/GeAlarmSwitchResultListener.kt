/*
 * Adapts a Business result listener for the alarm switch status query to a suspended coroutine.
 * Success posts the Boolean result to the view model's LiveData and then resumes the continuation
 * with status 200 and no data; failure resumes it with an exception instead, so the caller's flow
 * goes to its catch.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class GeAlarmSwitchResultListener(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    private val model: SystemNotificationViewModel
) : Business.ResultListener<Boolean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?, apiName: String?
    ) {
        //失敗時は例外で再開する
        continuation.resumeWithException(
            TuyaErrorException(
                "",
                ""
            )
        )
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        // bizResult may be null and is stored as given.
        val value = ResponseBean<Boolean>().also {
            it.status = 200
            it.data = bizResult
        }
        model.geAlarmSwitchStatusWithPushChannelResult.postValue(value)

        safeResume(continuation, ResponseBean<Any>().also {
            it.status = 200
        })
    }

}
