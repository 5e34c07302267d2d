/*
 * Lets a coroutine wait on the family alarm message setting through an IThingDataCallback. Success
 * posts the Boolean to the view model and resumes the coroutine with a status-200 response, and an
 * error resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FamilyAlarmMsgCallback(
    val continuation: CancellableContinuation<ResponseBean<Any>>,
    val viewModel: MsgNotificationSettingViewModel
) : IThingDataCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        viewModel.getFamilyAlarmMsgResult.postValue(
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
     * The SDK's code and error text are not passed on, so callers see only the exception type.
     */
    override fun onError(code: String?, error: String?) {
        continuation
            .resumeWithException(TuyaErrorException("", ""))
    }

}
