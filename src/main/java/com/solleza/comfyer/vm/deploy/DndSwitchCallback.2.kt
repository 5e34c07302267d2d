/*
 * Links the SDK's data callback to a suspended coroutine. On success it publishes the Boolean
 * result to getDndSwitchResult and resumes with status 200. On error it resumes with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DndSwitchCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    private val viewModel: MsgNotificationSettingViewModel
) :
    IThingDataCallback<Any> {

    override fun onError(code: String?, error: String?) {
        // The SDK code and message are not passed on, so the caller cannot tell one failure from
        // another.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Any?) {

        viewModel.getDndSwitchResult
            .postValue(ResponseBean<Boolean>().also {
                it.status = 200
                // The cast throws if result is null or not a Boolean, and that happens before the
                // continuation is resumed.
                it.data = result as Boolean
            })

        safeResume(
            continuation,
            ResponseBean<Any>().also {
                it.status = 200
            })
    }
}
