/*
 * Resumes the final PUSH_NOTIFY step of getDevicePushStatus. On success it posts the Boolean to
 * getNotificationAlarmMsgResult; on error the whole chain fails after the earlier states were
 * already posted.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class NotificationAlarmMsgCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>,private val  model:AppMsgNotificationViewModel):IThingDataCallback<Boolean>{
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("",""))
    }

    override fun onSuccess(result: Boolean) {
        model.getNotificationAlarmMsgResult.postValue(ResponseBean<Boolean>().apply { status = 200; data = result })
        // This status-only bean is what the collector posts to getDevicePushStatusResult.
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
