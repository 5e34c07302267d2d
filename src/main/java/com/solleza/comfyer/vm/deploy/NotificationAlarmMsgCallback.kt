/*
 * Lets a coroutine wait on the notification alarm message setting. onSuccess publishes the Boolean
 * on getNotificationAlarmMsgResult and then resumes the waiting coroutine with a status-200
 * response that has no data.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class NotificationAlarmMsgCallback(
    val continuation: CancellableContinuation<ResponseBean<Any>>,
    val viewModel: MsgNotificationSettingViewModel
) : IThingDataCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        viewModel.getNotificationAlarmMsgResult.postValue(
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


    /**
     * Fails the waiting coroutine with a TuyaErrorException; the code and error arguments are not
     * carried into it.
     */
    override fun onError(code: String?, error: String?) {
        continuation
            .resumeWithException(TuyaErrorException("", ""))
    }

}
