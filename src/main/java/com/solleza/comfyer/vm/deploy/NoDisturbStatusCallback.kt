/*
 * Turns the do-not-disturb switch query into a coroutine result while handing the switch to the
 * view model. A success posts the Boolean to getDndSwitchResult and then resumes with a bare
 * status 200. An error resumes the coroutine by throwing.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Posts the do-not-disturb switch to getDndSwitchResult, then resumes the waiting request.
 */
class NoDisturbStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    private val viewModel: MsgNotificationSettingViewModel
) : IThingDataCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // postValue lets this run off the main thread. The page reads the switch from here,
        // because the value that resumes the coroutine carries no data.
        viewModel.getDndSwitchResult.postValue(ResponseBean(status = 200, data = result))
        continuation.safeResume(ResponseBean(status = 200))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Nothing is posted on failure, so getDndSwitchResult keeps its previous value.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }
}
