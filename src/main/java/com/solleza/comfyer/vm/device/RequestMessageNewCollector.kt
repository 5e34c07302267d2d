/*
 * Turns the SDK's callback-based new-message query into a single flow emission: the coroutine
 * suspends until the message instance answers, then emits exactly one response. Success gives
 * status 200 with the SDK result as data. An SDK error gives status -1 with no data, and its code
 * and message are dropped, so failures reach collectors as values rather than exceptions.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.sdk.api.IThingDataCallback

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<MessageHasNew>>.emitMessageNew() {
    emit(suspendCancellableCoroutine { cont ->
        ThingHomeSdk.getMessageInstance().requestMessageNew(object : IThingDataCallback<MessageHasNew> {
            override fun onSuccess(result: MessageHasNew) {
                cont.safeResume(
                    ResponseBean<MessageHasNew>().apply {
                        status = 200
                        data = result
                    }
                )
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                cont.safeResume(
                    ResponseBean<MessageHasNew>().apply { status = -1 }
                )
            }

        })
    })
}
