package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The push switches of the SDK's push service, as AppMsgNotificationViewModel asks for them:
 * each call waits for the service's answer through the callbacks of the same steps.
 */
object PushApi {

    /**
     * Each call suspends until its callback resumes it. Cancelling the caller cancels the wait.
     */
    suspend fun getPushStatus(): ResponseBean<String> = suspendCancellableCoroutine {
        ThingHomeSdk.getPushInstance().getPushStatus(GetPushStatusCallback(it))
    }

    suspend fun setPushStatus(isOpen: Boolean): ResponseBean<Boolean> = suspendCancellableCoroutine {
        ThingHomeSdk.getPushInstance().setPushStatus(isOpen, SetPushStatusCallback(it))
    }

    suspend fun setDevicePushStatus(isOpen: Boolean, type: PushType): ResponseBean<Boolean> =
        suspendCancellableCoroutine {
            // The SDK takes type first, then isOpen.
            ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, SetPushStatusByTypeCallback(it))
        }
}
