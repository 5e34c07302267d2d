/*
 * Polls the SDK for one push type's status. Each element from the view model's source triggers a
 * callback-based SDK query, and the coroutine waits until PushStatusCallback resumes it. The
 * result then passes to the view model's collector, bracketed by its start, error and completion
 * handlers.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/** Queries the push status of [type] each time the source flow emits and passes the result to the collector. */
internal suspend fun MsgNotificationSettingViewModel.collectPushStatus(type: PushType) {
    // The two flowOn calls split the work: the source runs on IO, and the SDK query in transform
    // runs on Main.
    flow(pushStatusSource()).flowOn(Dispatchers.IO)
        .transform {
            // Suspends until the callback resumes the continuation; the value each source element
            // carried is ignored.
            val res = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
                ThingHomeSdk.getPushInstance().getPushStatusByType(type, PushStatusCallback(continuation))
            }
            emit(res)
        }.flowOn(Dispatchers.Main).catch(pushStatusErrorHandler(this)).onStart(pushStatusStarter(this))
        .onCompletion(pushStatusCompletion(this)).collect(pushStatusCollector(this))
}
