/*
 * Sets the push switch to isOpen once for each value that pushStatusSource emits, and reports each
 * stage back to the view model. The source runs on IO, and the second flowOn puts the SDK call and
 * the coroutine suspension on Main. Each call suspends until the callback resumes it, and its
 * ResponseBean goes to onSetPushStatusSuccess. Because catch sits above onCompletion, an error it
 * handles reaches onCompletion as a normal finish.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun MsgNotificationSettingViewModel.collectPushStatusChange(isOpen: Boolean) {
    pushStatusSource()
        .flowOn(Dispatchers.IO)
        .transform<Int, ResponseBean<Boolean>> {
            it.toInt()
            // Suspends until ChangePushStatusCallback resumes this continuation, so only one
            // request per emitted value is in flight.
            emit(suspendCancellableCoroutine {
                ThingHomeSdk.getPushInstance().setPushStatus(isOpen, ChangePushStatusCallback(it))
            })
        }
        .flowOn(Dispatchers.Main)
        .catch {
            onSetPushStatusError(it)
        }
        .onStart {
            onSetPushStatusStart()
        }
        .onCompletion {
            onSetPushStatusComplete(it)
        }
        .collect {
            onSetPushStatusSuccess(it)
        }
}
