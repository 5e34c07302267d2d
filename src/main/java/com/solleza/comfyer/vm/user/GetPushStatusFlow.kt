/*
 * Turns the SDK's callback-based push-status query into one flow emission by suspending until
 * GetPushStatusCallback resumes the coroutine.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FlowCollector<ResponseBean<String>>.collectPushStatus() {
    emit(
        suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getPushInstance().getPushStatus(GetPushStatusCallback(continuation))
        },
    )
}
