/*
 * Lets a coroutine wait on the system alarm message setting. Success posts the Boolean result to
 * getSystemAlarmMsgResult before resuming with a status-200 response that has no data, so
 * observers receive the value while the waiting caller only learns that the call finished.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SystemAlarmMsgCallback(
    val continuation: CancellableContinuation<ResponseBean<Any>>,
    val viewModel: MsgNotificationSettingViewModel
) : IThingDataCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        viewModel.getSystemAlarmMsgResult.postValue(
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
     * Failure ends the wait with a TuyaErrorException that carries none of the SDK's details.
     */
    override fun onError(code: String?, error: String?) {
        continuation
            .resumeWithException(TuyaErrorException("", ""))
    }

}
