/*
 * Bridges an alarm-remind data callback into a coroutine suspended in SystemNotificationViewModel:
 * success publishes the bean to the view model's LiveData and resumes with a bare status-200
 * response, while an error resumes the continuation with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.push.AlarmRemindBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class AlarmRemindDataCallback(
    private val model: SystemNotificationViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IThingDataCallback<AlarmRemindBean> {
    override fun onError(code: String?, error: String?) {
        //失敗時は例外で再開する
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * The remind bean reaches observers only through the LiveData; the continuation receives no
     * data, just status 200.
     */
    override fun onSuccess(data: AlarmRemindBean?) {
        val value = ResponseBean<AlarmRemindBean>().also {
            it.status = 200
            it.data = data
        }
        model.getNonRepeatRemindByTypeResult.postValue(value)

        safeResume(continuation, ResponseBean<Any>().also {
            it.status = 200
        })
    }

}
