/*
 * Turns a Business.ResultListener callback for the alarm switch status with push channel into a
 * result a suspended coroutine can wait for. On success it posts the Boolean result to the view
 * model and then resumes the coroutine with a status-200 response. On failure it resumes the
 * coroutine with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class AlarmSwitchPushChannelCallback(
    val continuation: CancellableContinuation<ResponseBean<Any>>,
    val viewModel: MsgNotificationSettingViewModel
) : Business.ResultListener<Boolean> {

    /**
     * The failure details in bizResponse are not forwarded to the coroutine.
     */
    override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
        continuation
            .resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
        // Observers get the actual flag here, because the response handed to the continuation
        // carries only a status and no data.
        viewModel.geAlarmSwitchStatusWithPushChannelResult.postValue(
            ResponseBean<Boolean>().apply {
                status = 200
                data = result
            }
        )
        continuation
            .safeResume(
                ResponseBean<Any>().apply {
                    status = 200
                }
            )
    }

}
